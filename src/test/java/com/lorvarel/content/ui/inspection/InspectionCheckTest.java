package com.lorvarel.content.ui.inspection;

import android.content.Intent;
import android.widget.AdapterView;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.inspection.check.CheckInSchoolActivity;
import com.lorvarel.content.ui.inspection.check.CheckInSchoolDetailActivity;
import com.lorvarel.content.ui.inspection.check.ExpandMoralBehaviorListActivity;
import com.lorvarel.content.ui.inspection.check.MoralBehaviorListActivity;
import com.lorvarel.content.ui.inspection.check.MoralCheckActivity;
import com.lorvarel.content.ui.inspection.complex.ClassComplexReportActivity;
import com.lorvarel.content.ui.search.ListClassActivity;
import com.lorvarel.content.ui.search.SelectStudentActivity;
import com.lorvarel.content.view.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks: a teacher records a school-entrance, student, teacher or class check from the
 * 办公 grid; the record is listed for the school's checkers and opens in full; a class check reaches the head
 * teacher's weekly report. The form refuses a check without people or without an item or remark.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionCheckTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void anEntryCheckIsListedForTheOtherCheckerAndOpensInFull() throws Exception {
        mDriver.login("13800000001", "123456");
        mDriver.gallery(mDriver.picture("gate.png"));
        open("进校检查", CheckInSchoolActivity.class);
        pick(SelectStudentActivity.class, "赵一鸣");
        mDriver.tapText("选择检查项");
        mDriver.waitFor(MoralBehaviorListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("未穿校服");
        mDriver.tapText("未穿校服");
        mDriver.tapText("确定");
        mDriver.waitFor(CheckInSchoolActivity.class, AppDriver.WAIT);
        // Opened again, the picker keeps the item picked before, and 确定 hands it back with its id.
        mDriver.tapText("选择检查项");
        mDriver.waitFor(MoralBehaviorListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("未穿校服");
        mDriver.tapText("确定");
        mDriver.waitFor(CheckInSchoolActivity.class, AppDriver.WAIT);
        mDriver.type("备注", "校门口登记");
        mDriver.tap(R.id.take_photo);
        mDriver.tapText("从相册选择");
        mDriver.pickAllPictures();
        mDriver.waitFor(CheckInSchoolActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        mDriver.waitForText("进校检查提交成功");
        mDriver.waitForText("赵一鸣");

        // t3 checks at the gate too: t1's record is in the list and opens in full.
        mDriver.login("13800000003", "111111");
        open("进校检查", CheckInSchoolActivity.class);
        mDriver.waitForText("赵一鸣");
        mDriver.tapText("赵一鸣");
        mDriver.waitFor(CheckInSchoolDetailActivity.class, AppDriver.WAIT);
        List<String> detail = mDriver.texts();
        assertTrue(detail.toString(), detail.contains("七年级(1)班") && detail.contains("未穿校服;\n校门口登记"));
        assertTrue(detail.toString(), detail.stream().anyMatch(t -> t.startsWith("王丽 提交于")));
        assertEquals(1, ((AdapterView<?>) mDriver.current().findViewById(R.id.grid_view)).getCount());
    }

    @Test
    public void aStudentMoralCheckIsListedWithItsItems() {
        mDriver.login("13800000001", "123456");
        open("学生德育", MoralCheckActivity.class);
        pick(SelectStudentActivity.class, "钱晓雨");
        checkItems("纪律", "上课迟到");
        mDriver.tapText("提交");
        mDriver.waitForText("德育检查提交成功");
        mDriver.waitForText("钱晓雨");
        assertTrue(mDriver.texts().contains("上课迟到"));

        // 钱晓雨 is in t1's own class: the class's student moral list (班级学生德育) shows the record too.
        mDriver.back();
        mDriver.tapText("班级");
        mDriver.tapText("班级学生德育");
        mDriver.waitForText("钱晓雨");
        assertTrue(mDriver.texts().contains("上课迟到"));
    }

    @Test
    public void aStudentMoralCheckWithAGalleryPhotoShowsThePhotoInItsDetail() throws Exception {
        mDriver.login("13800000001", "123456");
        mDriver.gallery(mDriver.picture("desk.png"));
        open("学生德育", MoralCheckActivity.class);
        pick(SelectStudentActivity.class, "孙浩然");
        mDriver.type("备注", "课桌乱涂画");
        mDriver.tap(R.id.take_photo);
        mDriver.tapText("从相册选择");
        mDriver.pickAllPictures();
        mDriver.waitFor(MoralCheckActivity.class, AppDriver.WAIT);
        mDriver.tapText("提交");
        mDriver.waitForText("德育检查提交成功");
        mDriver.waitForText("孙浩然");
        mDriver.tapText("孙浩然");
        mDriver.waitFor(CheckInSchoolDetailActivity.class, AppDriver.WAIT);
        assertEquals(1, ((AdapterView<?>) mDriver.current().findViewById(R.id.grid_view)).getCount());
    }

    @Test
    public void aTeacherConductCheckIsListedUnderTheTeacher() {
        mDriver.login("13800000001", "123456");
        open("教师德育", MoralCheckActivity.class);
        pick(SelectStudentActivity.class, "李强");
        checkItems("师德师风", "迟到早退");
        mDriver.type("备注", "早读未到");
        mDriver.tapText("提交");
        mDriver.waitForText("德育检查提交成功");
        mDriver.waitForText("李强");
        assertTrue(mDriver.texts().contains("迟到早退"));
    }

    @Test
    public void aClassInspectionReachesTheHeadTeachersWeeklyReport() {
        mDriver.login("13800000001", "123456");
        open("班级检查", MoralCheckActivity.class);
        pick(ListClassActivity.class, "八年级(1)班");
        checkItems("卫生", "教室不整洁");
        mDriver.tapText("提交");
        mDriver.waitForText("德育检查提交成功");
        mDriver.waitForText("教室不整洁");
        assertTrue(mDriver.texts().contains("八年级(1)班"));

        // t3 heads 八年级(1)班 and opens the weekly report through the launcher's "class" deep link.
        mDriver.login("13800000003", "111111");
        mDriver.start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("class", ClassComplexReportActivity.class.getName()));
        mDriver.waitFor(ClassComplexReportActivity.class, AppDriver.WAIT);
        mDriver.waitForText("教室不整洁");
        // The project's row has one cell per day of the week; today's names t1, who recorded it.
        mDriver.waitForText("王丽");
    }

    @Test
    public void aCheckWithoutPeopleOrWithoutAnItemIsRefused() {
        mDriver.login("13800000001", "123456");
        open("班级检查", MoralCheckActivity.class);
        mDriver.type("备注", "走廊有垃圾");
        mDriver.tapText("提交");
        mDriver.waitForText("还未选择被检查人员,请选择被检查人员");
        assertFalse(mDriver.texts().contains("正在提交评定结果，请稍候……"));

        mDriver.back();
        open("进校检查", CheckInSchoolActivity.class);
        mDriver.tapText("提交");
        mDriver.waitForText("还未选择被检查学生,请选择被检查学生");
        pick(SelectStudentActivity.class, "孙浩然");
        mDriver.tapText("提交");
        mDriver.waitForText("请选择检查项或输入检查项备注");
        // No request went out: no progress dialog, no success, the form keeps the student.
        mDriver.idle(2000);
        List<String> texts = mDriver.texts();
        assertFalse(texts.contains("正在提交进校检查,请稍候....") || texts.contains("进校检查提交成功"));
        assertTrue(texts.contains("孙浩然"));
    }

    private void open(String tile, Class<? extends android.app.Activity> screen) {
        mDriver.tapText(tile);
        mDriver.waitFor(screen, AppDriver.WAIT);
    }

    /** Taps 选择学生 (or the class line), ticks one name in the picker and confirms. */
    private void pick(Class<? extends android.app.Activity> picker, String name) {
        android.app.Activity form = mDriver.current();
        mDriver.tap(R.id.student_id);
        mDriver.waitFor(picker, AppDriver.WAIT);
        mDriver.waitForText(name);
        mDriver.tapText(name);
        mDriver.tapText("确定");
        mDriver.waitFor(form.getClass(), AppDriver.WAIT);
        mDriver.waitForText(name);
    }

    /** Opens the grouped item list, opens the group and ticks the item. */
    private void checkItems(String group, String item) {
        mDriver.tapText("选择检查项");
        mDriver.waitFor(ExpandMoralBehaviorListActivity.class, AppDriver.WAIT);
        mDriver.waitForText(group);
        mDriver.tapItem(group);
        mDriver.tapText(item);
        mDriver.tapText("确定");
        mDriver.waitFor(MoralCheckActivity.class, AppDriver.WAIT);
        mDriver.waitForText(item);
    }
}
