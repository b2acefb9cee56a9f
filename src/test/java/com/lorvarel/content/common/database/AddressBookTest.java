/*
 * Opens a CipherDataBase for a teacher with a fixed school id, fills it through insert and reads
 * it back through the pickers' queries. CipherDataBase.mInstance is static and already holds the
 * book an earlier test's app opened. The @Before therefore saves and clears it before getInstance
 * builds a new one, and the @After puts the saved one back and clears the teacher.
 */
package com.lorvarel.content.common.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorvarel.content.bean.department.Department;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.common.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local address book (CipherDataBase) as the login's updates fill it and the contact and
 * student pickers read it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressBookTest {
    /**
     * The contact query filters on this id, the same one given to the teacher.
     */
    private static final String SCHOOL = "school-address-book";
    private Object mAppDataBase;
    private CipherDataBase mDataBase;

    @Before
    public void ownBookForOneSchool() throws Exception {
        // The process keeps the book an earlier test's app opened: set it aside.
        mAppDataBase = instance().get(null);
        instance().set(null, null);
        // With mInstance cleared, getInstance opens a book for this test's application.
        mDataBase = CipherDataBase.getInstance(RuntimeEnvironment.getApplication());
        Teacher teacher = new Teacher();
        teacher.setSchoolId(SCHOOL);
        MyApplication.setTeacher(teacher);
    }

    @After
    public void restore() throws Exception {
        instance().set(null, mAppDataBase);
        MyApplication.setTeacher(null);
    }

    private static Field instance() throws NoSuchFieldException {
        Field instance = CipherDataBase.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        return instance;
    }

    private static Student student(String id, String name) {
        Student student = new Student();
        student.setId(id);
        student.setName(name);
        // All the students share class c1.
        student.setBanJiId("c1");
        return student;
    }

    private static Contact contact(String id, String name) {
        Contact contact = new Contact();
        contact.setId(id);
        contact.setName(name);
        Department department = new Department();
        department.setStructuralName("教务处");
        department.setPosition("主任");
        contact.getDepartment().add(department);
        return contact;
    }

    @Test
    public void studentsListInPinyinOrderUnderTheirInitial() {
        for (Student s : Arrays.asList(student("1", "王五"), student("2", "安然"), student("3", "张三"),
                student("4", "单田芳"), student("5", "Tom"), student("6", "陈七"))) {
            mDataBase.insert(s);
        }

        List<String> names = new ArrayList<>();
        StringBuilder letters = new StringBuilder();
        // An empty filter lists every student.
        for (Student s : mDataBase.selectStudentList("")) {
            names.add(s.getName());
            letters.append(s.getChinese());
        }

        // 单田芳 is filed under S, so the letters run A, C, S, T, W, Z in step with the names, and
        // the Latin name Tom sits under T between them.
        assertEquals(Arrays.asList("安然", "陈七", "单田芳", "Tom", "王五", "张三"), names);
        assertEquals("ACSTWZ", letters.toString());
    }

    @Test
    public void contactsComeBackWithTheirDepartment() {
        mDataBase.insert(contact("a", "张三"));

        // The school id is passed as a bound argument, and the rows are sorted by times in
        // descending order.
        List<Contact> contacts = mDataBase.selectContacts(" where schoolId = ? order by times desc", SCHOOL);

        assertEquals(1, contacts.size());
        assertEquals("张三", contacts.get(0).getName());
        // The contact comes back with its department list, holding both the name and the position.
        assertEquals("教务处", contacts.get(0).getDepartment().get(0).getStructuralName());
        assertEquals("主任", contacts.get(0).getDepartment().get(0).getPosition());
    }
}
