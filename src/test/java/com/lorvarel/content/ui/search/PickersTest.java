/*
 * Opens each shared picker from a form that uses it and checks that the choice comes back to that
 * form: classes, students, behaviour items flat and grouped by type, rooms of one kind, and cars.
 * The photo tests go through the image picker, the full-screen viewer and the camera, and then
 * check the posted photos from another teacher's side. They run on a 360dp by 1600dp screen, so
 * more of each list is laid out at once. openAddNews, photosOf and views walk the current
 * activity's view tree through AppDriver.views; photosOf only sees the wall's rows that are laid
 * out.
 */
package com.lorvarel.content.ui.search;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.home.HomeActivity;
import com.lorvarel.content.ui.home.news.AddNewsActivity;
import com.lorvarel.content.ui.inspection.check.CheckInSchoolActivity;
import com.lorvarel.content.ui.inspection.check.ExpandMoralBehaviorListActivity;
import com.lorvarel.content.ui.inspection.check.MoralBehaviorListActivity;
import com.lorvarel.content.ui.inspection.check.MoralCheckActivity;
import com.lorvarel.content.ui.teaching.lecture.AddLectureActivity;
import com.lorvarel.content.ui.work.car.ListCarActivity;
import com.lorvarel.content.ui.work.car.ProcessUseCarEventActivity;
import com.lorvarel.content.ui.work.room.RoomSelectActivity;
import com.lorvarel.content.view.ui.LauncherActivity;
import com.lorvarel.widget.view.DataBindingImageView;
import com.lorvarel.widget.view.zoomable.zoomable.ZoomableDraweeView;
import com.obletra.imageselect.ui.ImageListActivity;
import com.obletra.imageselect.ui.ShowBigImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared pickers, each opened from a form that uses it, returning its choice to that form: classes, students,
 * behaviour items (flat and grouped by type), rooms of a kind and cars; and the photos of a form: from the gallery
 * (the image picker, whose shared title tap does nothing), full screen, and from the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PickersTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void classCheckPicksAClassAndGroupedBehaviours() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("班级检查");
        mDriver.waitFor(MoralCheckActivity.class, AppDriver.WAIT);
        // On the class check form, the student_id field opens the class list.
        mDriver.tap(R.id.student_id);
        mDriver.waitFor(ListClassActivity.class, AppDriver.WAIT);
        mDriver.waitForText("八年级(1)班");
        mDriver.tapText("七年级(2)班");
        mDriver.tapText("确定");
        mDriver.waitFor(MoralCheckActivity.class, AppDriver.WAIT);
        mDriver.waitForText("七年级(2)班");

        mDriver.tapText("选择检查项");
        mDriver.waitFor(ExpandMoralBehaviorListActivity.class, AppDriver.WAIT);
        // The class items, grouped by their type; no student or entry items.
        mDriver.waitForText("两操");
        // Only class items are listed, grouped by type.
        assertTrue(mDriver.texts().toString(), mDriver.texts().containsAll(Arrays.asList("卫生", "纪律")));
        // Tapping the group expands it; an item of another kind must not appear among its
        // children.
        mDriver.tapItem("纪律");
        assertFalse(mDriver.texts().contains("打架斗殴"));
        mDriver.tapText("课间喧哗");
        mDriver.tapText("确定");
        mDriver.waitFor(MoralCheckActivity.class, AppDriver.WAIT);
        mDriver.waitForText("课间喧哗");
    }

    @Test
    public void entryCheckPicksStudentsAndEntryBehaviours() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("进校检查");
        mDriver.waitFor(CheckInSchoolActivity.class, AppDriver.WAIT);
        mDriver.tap(R.id.student_id);
        mDriver.waitFor(SelectStudentActivity.class, AppDriver.WAIT);
        mDriver.waitForText("钱晓雨");
        mDriver.tapText("钱晓雨");
        mDriver.tapText("孙浩然");
        // Both students are confirmed at once, and the form then shows each name.
        mDriver.tapText("确定");
        mDriver.waitFor(CheckInSchoolActivity.class, AppDriver.WAIT);
        mDriver.waitForText("钱晓雨");
        assertTrue(mDriver.texts().contains("孙浩然"));

        mDriver.tapText("选择检查项");
        mDriver.waitFor(MoralBehaviorListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("未穿校服");
        // The entry check list holds entry items only, so a class item is absent.
        assertFalse(mDriver.texts().contains("课间喧哗"));
        mDriver.tapBeside("未穿校服", R.id.checkbox);
        mDriver.tapBeside("进校迟到", R.id.checkbox);
        mDriver.tapText("确定");
        mDriver.waitFor(CheckInSchoolActivity.class, AppDriver.WAIT);
        // The chosen items come back joined as the item, a semicolon and a newline, in the order
        // they were ticked.
        mDriver.waitForText("未穿校服;\n进校迟到");
    }

    @Test
    public void lecturePicksAClassroom() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("听课");
        mDriver.tapText("添加");
        mDriver.waitFor(AddLectureActivity.class, AppDriver.WAIT);
        mDriver.tapText("选择地点");
        mDriver.waitFor(RoomSelectActivity.class, AppDriver.WAIT);
        mDriver.waitForText("物理实验室");
        // Lectures are held in rooms of type 1 only.
        assertFalse(mDriver.texts().contains("第一会议室"));
        mDriver.tapText("物理实验室");
        mDriver.waitFor(AddLectureActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.fields().contains("物理实验室"));
    }

    @Test
    public void carApprovalPicksACar() {
        mDriver.login("13800000004", "222222");
        // Sends the launcher an intent shaped like a tapped push of type 4, carrying a car request
        // as JSON; the launcher routes it to ProcessUseCarEventActivity.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .putExtra("key_type", "xiaomi").putExtra("key_action", "key_click").putExtra("key_pushType", 4)
                .putExtra("key_data", "{\"id\":\"fc1\",\"userId\":\"t2\",\"userName\":\"李强\",\"flowType\":2,"
                        + "\"desc\":\"带学生参加市数学竞赛\",\"createAt\":1765000000000,\"startDate\":1765100000000,"
                        + "\"endDate\":1765110000000,\"peopleNum\":\"12\",\"currentState\":\"未审批\"}");
        mDriver.start(push);
        mDriver.waitFor(ProcessUseCarEventActivity.class, AppDriver.WAIT);
        mDriver.waitForText("用车事由：带学生参加市数学竞赛");
        mDriver.tapText("选择车辆");
        mDriver.waitFor(ListCarActivity.class, AppDriver.WAIT);
        mDriver.waitForText("大巴 A-10001");
        // Tapping a car returns straight to the approval screen, with no confirm step.
        mDriver.tapText("大巴 A-10001");
        mDriver.waitFor(ProcessUseCarEventActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.texts().contains("大巴 A-10001"));
    }

    @Test
    public void galleryPhotosArePostedOnTheWall() throws Exception {
        // The gallery holds two pictures, which the picker shows as two tick boxes.
        mDriver.gallery(mDriver.picture("snow1.png"), mDriver.picture("snow2.png"));
        openAddNews("13800000001", "123456");
        mDriver.tap(R.id.x_imageview_1);
        mDriver.tapText("从相册选择");
        mDriver.waitFor(ImageListActivity.class, AppDriver.WAIT);
        // The shared title's tap does nothing here (the picker has no class to switch).
        mDriver.tapText("图片选择");
        mDriver.waitForText("/DCIM");
        View[] ticks = views(com.obletra.imageselect.R.id.id_item_select);
        assertEquals(2, ticks.length);
        // Ticks only the first picture; the confirm button's label then counts one chosen photo.
        ticks[0].performClick();
        mDriver.waitForText("确定(1/9)");
        mDriver.tapText("确定(1/9)");
        mDriver.waitFor(AddNewsActivity.class, AppDriver.WAIT);
        // The photo, then the add tile.
        assertEquals(2, ((RecyclerView) mDriver.current().findViewById(R.id.grid_view)).getAdapter().getItemCount());
        mDriver.type("内容", "雪后的操场");
        mDriver.tapText("发送");
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("雪后的操场");

        mDriver.login("13800000002", "654321");
        mDriver.tapText("现象墙");
        mDriver.waitForText("雪后的操场");
        // The other teacher's wall shows the post with a single photo.
        assertEquals(1, photosOf("雪后的操场"));
    }

    @Test
    public void aFormPhotoShowsFullScreenAndSwipes() throws Exception {
        mDriver.gallery(mDriver.picture("board1.png"), mDriver.picture("board2.png"));
        openAddNews("13800000001", "123456");
        mDriver.tap(R.id.x_imageview_1);
        mDriver.tapText("从相册选择");
        mDriver.pickAllPictures();
        mDriver.waitFor(AddNewsActivity.class, AppDriver.WAIT);
        RecyclerView grid = mDriver.current().findViewById(R.id.grid_view);
        // Gives the RecyclerView time to lay out children before the first child is clicked.
        mDriver.idle(500);
        // A tap on the first photo (the row's click; its image has no click of its own).
        grid.getChildAt(0).performClick();
        mDriver.waitFor(ShowBigImageActivity.class, AppDriver.WAIT);
        mDriver.waitForText("1/2");
        ViewPager pager = mDriver.current().findViewById(com.obletra.imageselect.R.id.pager);
        mDriver.idle(300);
        // Moves the pager to the second photo, and the indicator then reads 2/2.
        pager.setCurrentItem(1);
        mDriver.waitForText("2/2");
        // Every page is zoomable, starting with the first.
        assertTrue(pager.getChildAt(0) instanceof ZoomableDraweeView);
    }

    @Test
    public void aCameraPhotoJoinsTheForm() throws Exception {
        // Grants the camera permission up front, as a user who had already allowed it would have.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // An empty gallery, so the one photo on the form can only come from the camera.
        mDriver.gallery();
        openAddNews("13800000003", "111111");
        mDriver.tap(R.id.x_imageview_1);
        mDriver.tapText("拍照");
        // Returns the capture intent the app sent to another app.
        Intent capture = mDriver.waitForOutside(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes its shot where it was asked to.
        File shot = mDriver.mediaFile((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shot.getParentFile().mkdirs();
        Files.copy(mDriver.picture("shot.png").toPath(), shot.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data intent; the photo is in the file the capture intent named.
        mDriver.answer(capture, Activity.RESULT_OK, null);
        // The shot and then the add tile.
        assertEquals(2, ((RecyclerView) mDriver.current().findViewById(R.id.grid_view)).getAdapter().getItemCount());
        mDriver.type("内容", "新出的黑板报");
        mDriver.tapText("发送");
        mDriver.waitFor(HomeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("新出的黑板报");
        assertEquals(1, photosOf("新出的黑板报"));
    }

    /**
     * Logs in, opens the wall, and clicks every shown DataBindingImageView that has a drawable,
     * then waits for AddNewsActivity.
     */
    private void openAddNews(String phone, String password) {
        mDriver.login(phone, password);
        mDriver.tapText("现象墙");
        for (View v : AppDriver.views(mDriver.current().getWindow().getDecorView())) {
            if (v instanceof DataBindingImageView && v.isShown() && ((DataBindingImageView) v).getDrawable() != null) {
                v.performClick();
            }
        }
        mDriver.waitFor(AddNewsActivity.class, AppDriver.WAIT);
    }

    /** The photos of the wall's post that shows this text. */
    private int photosOf(String text) {
        RecyclerView list = mDriver.current().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View v : AppDriver.views(list.getChildAt(i))) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    return ((ViewGroup) list.getChildAt(i).findViewById(R.id.grid_view)).getChildCount();
                }
            }
        }
        throw new AssertionError("no post " + text + " in " + mDriver.texts());
    }

    /**
     * Collects every view with this id in the current activity's tree, in traversal order.
     */
    private View[] views(int id) {
        List<View> out = new ArrayList<>();
        for (View v : AppDriver.views(mDriver.current().getWindow().getDecorView())) {
            if (v.getId() == id) {
                out.add(v);
            }
        }
        return out.toArray(new View[0]);
    }
}
