/*
 * Round-trips app beans through a real Parcel inside an Intent, the way one screen hands data to
 * the next, and checks that the copies keep their fields. Most tests build the bean from JSON with
 * Gson, so nested lists and fields filled only by deserialization are covered too. Each bean then
 * goes through throughParcel and is read back under its extra's key. The assertions also compare
 * derived getters, so they pin the formatting those getters apply.
 */
package com.lorvarel.content.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.lorvarel.content.bean.app.ApkInfo;
import com.lorvarel.content.bean.app.Version;
import com.lorvarel.content.bean.department.Department;
import com.lorvarel.content.bean.electron.RoomEvent;
import com.lorvarel.content.bean.inspection.CheckInSchoolBean;
import com.lorvarel.content.bean.inspection.MoralBehavior;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.bean.subject.Subject;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.ContactGroup;
import com.lorvarel.content.bean.user.Teacher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Beans the screens hand each other in intents come out of a real parcel whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentExtrasTest {

    /**
     * Writes the intent into a fresh parcel and rebuilds it, so the extras are really marshalled
     * and unmarshalled rather than handed back as the same objects.
     */
    private static Intent throughParcel(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start, since reading from the write position would find no data.
            parcel.setDataPosition(0);
            Intent out = Intent.CREATOR.createFromParcel(parcel);
            // Without the test's class loader, the rebuilt bundle could not resolve the app's
            // Parcelable classes when an extra is first read.
            out.setExtrasClassLoader(IntentExtrasTest.class.getClassLoader());
            return out;
        } finally {
            // Recycling in finally returns the parcel to the pool even if unmarshalling throws.
            parcel.recycle();
        }
    }

    private static Contact contact(String id, String name, String department) {
        Contact contact = new Contact();
        contact.setId(id);
        contact.setName(name);
        // The phone is the fixed prefix plus the id, so id "1" gives "13800001", which the
        // toString check below expects right after the name.
        contact.setPhone("1380000" + id);
        Department d = new Department();
        d.setStructuralName(department);
        d.setPosition("组长");
        // The department is appended to the list that getDepartment returns, so that list must
        // already exist on a new Contact.
        contact.getDepartment().add(d);
        return contact;
    }

    @Test
    public void teacherKeepsContactFieldsAndItsOwnAfterThem() {
        // Gson fills the bean before it is parcelled, including the nested department and course
        // lists and the sex field.
        Teacher teacher = new Gson().fromJson("{\"id\":\"t1\",\"name\":\"王老师\",\"sex\":\"男\",\"schoolId\":\"s9\","
                + "\"department\":[{\"structuralName\":\"教务处\",\"position\":\"主任\"}],\"times\":3,"
                + "\"courseList\":[{\"id\":\"c1\",\"name\":\"语文\"}],\"token\":\"tk\"}", Teacher.class);

        Teacher back = throughParcel(new Intent().putExtra("teacher", teacher)).getParcelableExtra("teacher");

        assertEquals("s9", back.getSchoolId());
        assertEquals("教务处", back.getDepartment().get(0).getStructuralName());
        assertEquals(3, back.getTimes());
        // The expected true follows from sex "男", and getCurrentSubject is expected to come from
        // the course list, so both show that the nested data survived.
        assertTrue(back.isMan());
        assertEquals("语文", back.getCurrentSubject());
        assertEquals("tk", back.getToken());
    }

    @Test
    public void pickedContactsAndGroupsComeBackAsContacts() {
        ContactGroup group = new ContactGroup();
        group.setName("语文组");
        // The member contact is a Parcelable nested inside the group Parcelable, so it has to be
        // written and read within the group.
        group.setTeacherList(new ArrayList<>(Arrays.asList(contact("2", "李四", "语文组"))));
        Intent intent = new Intent()
                .putParcelableArrayListExtra("data", new ArrayList<Parcelable>(Arrays.asList(contact("1", "张三", "教务处"))))
                .putParcelableArrayListExtra("group", new ArrayList<Parcelable>(Arrays.asList(group)));

        Intent back = throughParcel(intent);
        ArrayList<Contact> contacts = back.getParcelableArrayListExtra("data");
        ArrayList<ContactGroup> groups = back.getParcelableArrayListExtra("group");

        // toString is expected to give the name followed by the phone: "张三" plus "13800001".
        assertEquals("张三13800001", contacts.get(0).toString());
        assertEquals("教务处", contacts.get(0).getDepartment().get(0).getStructuralName());
        Contact inGroup = groups.get(0).getTeacherList().get(0);
        assertEquals("李四", inGroup.getName());
        assertEquals("语文组", inGroup.getDepartment().get(0).getStructuralName());
        // equal by id, which is how selected contacts are matched again
        assertEquals(contact("2", "someone else", "x"), inGroup);
    }

    @Test
    public void pluginUpdateStaysApkInfoAndHostUpdateDoesNot() {
        ApkInfo plugin = new ApkInfo();
        plugin.setPackageName("com.lorvarel.content");
        plugin.setVersionNum(542);
        plugin.setFileMd5("0cc175b9c0f1b6a831c399e269772661");
        Version host = new Version();
        host.setVersionNum(7);
        host.setUrl("http://127.0.0.1/host.apk");

        // Both are read back as Version, so the parcel has to restore the class that was written.
        // The plugin must still be an ApkInfo with its package name, while the host update is a
        // plain Version.
        Version p = throughParcel(new Intent().putExtra("version", plugin)).getParcelableExtra("version");
        Version h = throughParcel(new Intent().putExtra("version", host)).getParcelableExtra("version");

        assertTrue(p instanceof ApkInfo);
        assertEquals("com.lorvarel.content", ((ApkInfo) p).getPackageName());
        assertEquals("0cc175b9c0f1b6a831c399e269772661", p.getFileMd5());
        assertEquals(542, p.getVersionNum());
        assertFalse(h instanceof ApkInfo);
        assertEquals("http://127.0.0.1/host.apk", h.getUrl());
    }

    @Test
    public void checkRecordKeepsItsBehaviours() {
        CheckInSchoolBean bean = new Gson().fromJson("{\"id\":\"r1\",\"stuName\":\"张三\",\"banJiName\":\"一班\","
                + "\"behavior\":[{\"id\":\"b1\",\"name\":\"迟到\",\"type\":\"纪律\"},{\"id\":\"b2\",\"name\":\"未戴红领巾\"}],"
                + "\"createAt\":1500000000000,\"remarks\":\"雨天\",\"photos\":[\"http://127.0.0.1/1.jpg\"]}",
                CheckInSchoolBean.class);

        CheckInSchoolBean back = throughParcel(new Intent().putExtra("data", bean)).getParcelableExtra("data");

        // formatBehavior is expected to join the behaviour names in order with "、". The second
        // behaviour has no type field, and that must not stop it from being restored.
        assertEquals("迟到、未戴红领巾", back.formatBehavior());
        assertEquals("b1", back.getBehavior().get(0).getId());
        assertEquals(1500000000000L, back.getCreateAt());
        assertEquals("http://127.0.0.1/1.jpg", back.getPhotos().get(0));
        // A bean with no behaviours formats to an empty string instead of failing.
        assertEquals("", new CheckInSchoolBean().formatBehavior());
    }

    @Test
    public void pushedCommentKeepsSenderAndReplyTarget() {
        Comment comment = new Gson().fromJson("{\"id\":\"post1\",\"pId\":\"c7\",\"fromId\":\"t2\",\"fromName\":\"李四\","
                + "\"toId\":\"t1\",\"toName\":\"王老师\",\"comment\":\"好\",\"time\":1}", Comment.class);

        // Reading the extra as a plain Parcelable lets the instanceof check prove that the runtime
        // class itself came back as Comment.
        Parcelable back = throughParcel(new Intent().putExtra("data", comment)).getParcelableExtra("data");

        assertTrue(back instanceof Comment);
        Comment c = (Comment) back;
        assertEquals("post1", c.getId());
        assertEquals("c7", c.getpId());
        assertEquals("李四", c.getFromName());
        assertEquals("t1", c.getToId());
        assertEquals("王老师", c.getToName());
        assertEquals("好", c.getComment());
    }

    @Test
    public void roomRequestCarriesItsRooms() {
        RoomEvent event = new Gson().fromJson("{\"id\":\"e1\",\"flowType\":6,\"roomNameList\":[\"101\",\"102\"],"
                + "\"roomList\":[{\"id\":\"r1\",\"name\":\"101\"},{\"id\":\"r2\",\"name\":\"102\"}]}", RoomEvent.class);

        RoomEvent back = throughParcel(new Intent().putExtra("data", event)).getParcelableExtra("data");

        assertEquals("e1", back.getId());
        // The flowType of 6 from the JSON must come back through getType after parcelling.
        assertEquals(6, back.getType());
        assertEquals("101\u3001102", back.getRoomTextList());
    }
}
