/*
 * Exercises the address book and the two teacher pickers as signed-in teachers through AppDriver.
 * The helpers page, field, names and row read the screen's views: names takes each row's first
 * non-empty label, and row returns the row holding a given name. The tall screen from @Config lets
 * more list rows be laid out, so these helpers, which only see laid-out children, can reach them.
 */
package com.lorvarel.content.ui.contact;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvarel.content.AppDriver;
import com.lorvarel.content.R;
import com.lorvarel.content.ui.teaching.SubjectSelectActivity;
import com.lorvarel.content.ui.teaching.preparation.AddPreparationCheckActivity;
import com.lorvarel.content.ui.work.leave.LeaveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address book (通讯录 tile): looking a colleague up, phoning and texting (the frequent list then puts them
 * first), and the two teacher pickers that forms use: one reviewer by authority, many teachers or whole groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ContactsTest {
    private final AppDriver mDriver = new AppDriver();

    @Test
    public void searchTheSchoolDirectory() {
        openContacts();
        mDriver.tapText("学校通讯录");
        // Tab 1 is the school directory; reading only its page keeps the frequent list's rows out
        // of the counts.
        View page = page(1);
        mDriver.waitForText("陈刚");
        assertEquals(4, names(page).size());
        ((EditText) field(page, "搜索")).setText("李");
        mDriver.idle(500);
        assertEquals("[李强]", names(page).toString());
    }

    @Test
    public void phoningAColleagueDialsAndMakesThemFrequent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        openContacts();
        mDriver.tapText("学校通讯录");
        mDriver.waitForText("陈刚");
        // The call button inside that row is clicked directly, without a text tap.
        row(page(1), "陈刚").findViewById(R.id.call).performClick();
        mDriver.waitFor(ContactsActivity.class, AppDriver.WAIT);
        // outside() gives the intent that left the app; here it must be a call to the colleague's
        // number.
        assertEquals(Intent.ACTION_CALL, mDriver.outside().getAction());
        assertEquals("tel:13800000004", mDriver.outside().getDataString());
        // Back in the book, the frequent contacts start with him.
        mDriver.idle(500);
        // Tab 0 is the frequent list, whose first row must now be the colleague just phoned.
        assertEquals("陈刚", names(page(0)).get(0));
    }

    @Test
    public void textingAColleagueOpensTheSmsApp() {
        openContacts();
        mDriver.tapText("学校通讯录");
        mDriver.waitForText("李强");
        row(page(1), "李强").findViewById(R.id.chat).performClick();
        mDriver.idle(300);
        assertEquals(Intent.ACTION_SENDTO, mDriver.outside().getAction());
        assertEquals("smsto:13800000002", mDriver.outside().getDataString());
    }

    @Test
    public void pickTheLeaveReviewer() {
        mDriver.login("13800000002", "654321");
        mDriver.tapText("请假");
        mDriver.waitFor(LeaveActivity.class, AppDriver.WAIT);
        tapChooser();
        mDriver.waitFor(ListActivity.class, AppDriver.WAIT);
        mDriver.waitForText("王丽");
        // Only the holders of 请假加班审核 are offered.
        assertEquals("[王丽]", names(mDriver.current().getWindow().getDecorView()).toString());
        mDriver.tapText("王丽");
        mDriver.waitFor(LeaveActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.texts().contains("王丽"));
    }

    @Test
    public void pickACourseTeachersAndAWholeGroup() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("备课检查");
        mDriver.tapText("添加");
        mDriver.waitFor(AddPreparationCheckActivity.class, AppDriver.WAIT);
        mDriver.tap(R.id.v_slot1);
        mDriver.waitFor(SubjectSelectActivity.class, AppDriver.WAIT);
        mDriver.waitForText("数学");
        mDriver.tapText("数学");
        mDriver.waitFor(AddPreparationCheckActivity.class, AppDriver.WAIT);
        assertTrue(mDriver.texts().contains("数学"));

        mDriver.tapText("添加老师");
        mDriver.waitFor(ListContactTypeActivity.class, AppDriver.WAIT);
        mDriver.waitForText("数学教研组");
        // The group's checkbox selects the whole group, which the header text then reports.
        mDriver.tapBeside("数学教研组", R.id.checkbox);
        mDriver.waitForText(" 数学教研组  已全选");
        mDriver.tapText("按人员岗位");
        mDriver.waitForText("主任");
        // tapItem is used here instead of tapText, and one teacher is then picked within that
        // post.
        mDriver.tapItem("主任");
        mDriver.tapText("陈刚");
        mDriver.waitForText(" 主任  已选中1个");
        mDriver.tapText("完成");
        mDriver.waitFor(AddPreparationCheckActivity.class, AppDriver.WAIT);
        // The group comes back whole, and the one teacher beside it.
        assertTrue(mDriver.texts().contains("陈刚"));
        assertTrue(mDriver.texts().contains("数学教研组"));
    }

    private void openContacts() {
        mDriver.login("13800000001", "123456");
        mDriver.tapText("通讯录");
        mDriver.waitFor(ContactsActivity.class, AppDriver.WAIT);
    }

    /** The leave form's reviewer line (no text until chosen). */
    private void tapChooser() {
        ((ViewGroup) mDriver.current().findViewById(R.id.desc).getParent())
                .getChildAt(((ViewGroup) mDriver.current().findViewById(R.id.desc).getParent())
                        .indexOfChild(mDriver.current().findViewById(R.id.desc)) + 1).performClick();
        // The short idle lets the click take effect before the caller waits on the next screen.
        mDriver.idle(200);
    }

    /** The tab's page of the address book. */
    private View page(int tab) {
        // mList is indexed by tab and holds fragments; getView is the page's root, and the cast
        // needs ContactsActivity to be the current screen.
        return ((ContactsActivity) mDriver.current()).mList.get(tab).getView();
    }

    /**
     * Returns the first EditText whose hint equals the given text, or raises an AssertionError.
     */
    private static View field(View root, String hint) {
        for (View v : AppDriver.views(root)) {
            if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) {
                return v;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** The names on the list's rows, top first. */
    private static List<String> names(View root) {
        // Each laid-out row contributes its first non-empty TextView in view order; EditTexts are
        // skipped so a search box is never taken as a name, and several lists are joined in view
        // order.
        List<String> names = new ArrayList<>();
        for (View v : AppDriver.views(root)) {
            if (v instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    List<View> row = AppDriver.views(list.getChildAt(i));
                    for (View t : row) {
                        if (t instanceof TextView && !(t instanceof EditText) && ((TextView) t).getText().length() > 0) {
                            names.add(((TextView) t).getText().toString());
                            break;
                        }
                    }
                }
            }
        }
        return names;
    }

    /**
     * Returns the list row that has a TextView with exactly this text, or raises an AssertionError
     * when none is laid out.
     */
    private static View row(View root, String name) {
        for (View v : AppDriver.views(root)) {
            if (v instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    for (View t : AppDriver.views(list.getChildAt(i))) {
                        if (t instanceof TextView && name.contentEquals(((TextView) t).getText())) {
                            return list.getChildAt(i);
                        }
                    }
                }
            }
        }
        throw new AssertionError("no row " + name);
    }
}
