/*
 * Feeds JSON replies through ResponseUtils.parseResult and checks the beans that come out: single
 * objects, flat lists, and event lists whose elements take their class from flowType. The parse
 * helper wraps each payload as the data field of a status-200 envelope, so the tests exercise how
 * parseResult handles data and not how it handles errors. Each test picks the reply type, bean
 * class and optional GsonBuilder that a repository would pass.
 */
package com.lorvarel.content.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorvarel.content.bean.electron.Event;
import com.lorvarel.content.bean.electron.EventDeserializer;
import com.lorvarel.content.bean.electron.EventDeserializerList;
import com.lorvarel.content.bean.electron.NoticeEvent;
import com.lorvarel.content.bean.electron.RoomEvent;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.bean.user.TeacherAll;
import com.lorvarel.utils.http.ResponseUtils;
import com.lorvarel.utils.http.ResultParam;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Decoded replies become beans the way the repositories ask for them: ResponseUtils.parseResult
 * with the reply type, the bean class and the screen's GsonBuilder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyParsingTest {

    /**
     * In these tests the type argument is 0 for a single bean and 1 for a list. get() unwraps the
     * parsed value, and the caller casts it to the expected bean or list.
     */
    private static Object parse(String data, int type, Class clazz, GsonBuilder builder) throws Exception {
        JSONObject reply = new JSONObject("{\"status\":200,\"data\":" + data + "}");
        return ResponseUtils.parseResult(reply, new ResultParam(type, clazz, builder)).get();
    }

    @Test
    public void loginReplyGivesTeacherWithItsContactFields() throws Exception {
        // No phone field is sent, so the assertion below checks the empty-string default for a
        // missing phone. Sex "女" makes isMan false.
        Teacher teacher = (Teacher) parse("{\"id\":\"t1\",\"name\":\"王老师\",\"sex\":\"女\",\"headPortrait\":\"h.jpg\","
                + "\"schoolId\":\"s9\",\"department\":[{\"structuralName\":\"教务处\",\"position\":\"主任\"}],"
                + "\"courseList\":[{\"id\":\"c1\",\"name\":\"数学\"}],\"banJiList\":[],\"token\":\"tk\"}",
                0, Teacher.class, null);

        assertEquals("t1", teacher.getId());
        assertEquals("s9", teacher.getSchoolId());
        assertEquals("主任", teacher.getDepartment().get(0).getPosition());
        assertEquals("数学", teacher.getCurrentSubject());
        assertEquals("", teacher.getPhone());
        assertEquals(false, teacher.isMan());
    }

    @Test
    public void contactUpdateMarksDeletedContacts() throws Exception {
        // The second contact carries only an id and a status, yet it must still parse as a Contact
        // with that status readable.
        TeacherAll all = (TeacherAll) parse("{\"updateAt\":1700000000000,\"teacherList\":["
                + "{\"id\":\"a\",\"name\":\"张三\",\"phone\":\"13800000001\",\"times\":2,\"department\":[{\"structuralName\":\"语文组\"}]},"
                + "{\"id\":\"b\",\"status\":\"DEL\"}]}", 0, TeacherAll.class, null);

        List<Contact> contacts = all.getTeacherList();
        assertEquals(1700000000000L, all.getUpdateAt());
        assertEquals("语文组", contacts.get(0).getDepartment().get(0).getStructuralName());
        assertEquals(2, contacts.get(0).getTimes());
        assertEquals("DEL", contacts.get(1).getStatus());
    }

    @Test
    public void flowListKeepsNoticesAndRoomsAndDropsUnknownTypes() throws Exception {
        // as EventActivity builds it
        GsonBuilder builder = new GsonBuilder();
        // The adapter is bound to List<Event> exactly, so Gson uses it only when a whole event
        // list is deserialized, not a single Event.
        builder.registerTypeAdapter(new TypeToken<List<Event>>() {}.getType(), new EventDeserializerList());
        builder.serializeNulls();

        @SuppressWarnings("unchecked")
        List<Event> events = (List<Event>) parse("["
                + "{\"id\":\"n1\",\"flowType\":4,\"userName\":\"李四\",\"title\":\"运动会\",\"desc\":\"周五举行\","
                + "\"auditPersonName\":\"王校长\",\"currentState\":\"未审批\",\"createAt\":1500000000000},"
                + "{\"id\":\"x\",\"flowType\":5},"
                + "{\"id\":\"r1\",\"flowType\":6,\"roomNameList\":[\"101\"],\"roomList\":[{\"id\":\"101\",\"name\":\"101\"}]}]",
                1, Event.class, builder);

        // Three items go in and two come out: the flowType 5 item is dropped, 4 becomes a
        // NoticeEvent and 6 a RoomEvent.
        assertEquals(2, events.size());
        NoticeEvent notice = (NoticeEvent) events.get(0);
        assertEquals("运动会", notice.getTitle());
        assertEquals("周五举行", notice.getDesc());
        // getReviewer is expected to return auditPersonName, and currentState "未审批" leaves
        // isAudited false.
        assertEquals("王校长", notice.getReviewer());
        assertEquals(4, notice.getType());
        assertEquals(false, notice.isAudited());
        // Only non-null is asserted, so the formatted text and its time zone are not pinned.
        assertNotNull(notice.getStringCommitTime());
        assertTrue(events.get(1) instanceof RoomEvent);
    }

    @Test
    public void pushedNoticeFlowIsANoticeEvent() {
        // as PushBeanUtils reads a pushed flow
        GsonBuilder builder = new GsonBuilder();
        // A single Event adapter is registered here, because the pushed payload is one flow object
        // rather than a list.
        builder.registerTypeAdapter(new TypeToken<Event>() {}.getType(), new EventDeserializer());

        Event event = builder.create().fromJson("{\"id\":\"n2\",\"flowType\":4,\"title\":\"开会\","
                + "\"currentState\":\"通过\",\"auditOpinion\":\"同意\"}", Event.class);

        assertEquals("开会", ((NoticeEvent) event).getTitle());
        // getDealWithMarks is expected to return the auditOpinion text.
        assertEquals("同意", event.getDealWithMarks());
    }

    @Test
    public void commentReplyIsTheWholeCommentList() throws Exception {
        @SuppressWarnings("unchecked")
        List<Comment> comments = (List<Comment>) parse("["
                + "{\"id\":\"p1\",\"pId\":\"c1\",\"fromId\":\"t1\",\"fromName\":\"王老师\",\"comment\":\"好\"},"
                + "{\"id\":\"p1\",\"pId\":\"c2\",\"fromId\":\"t2\",\"fromName\":\"李四\",\"toId\":\"t1\",\"toName\":\"王老师\",\"comment\":\"谢谢\"}]",
                1, Comment.class, null);

        // Both entries share id p1, and the list keeps both, told apart by pId.
        assertEquals(2, comments.size());
        assertEquals("c2", comments.get(1).getpId());
        assertEquals("王老师", comments.get(1).getToName());
        assertEquals("谢谢", comments.get(1).getComment());
        // A field missing from the JSON stays null here, unlike the empty-string phone in the
        // login test.
        assertEquals(null, comments.get(0).getToId());
    }
}
