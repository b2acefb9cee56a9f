/*
 * Keeps the app's local data in one SQLCipher-encrypted database shared through a single instance:
 * contacts, students, crash logs and calendar reminders, plus table schemas for cache, scores,
 * class scores and push records. getInstance builds the instance once. It opens the database with
 * HttpConstants.E_KEY and creates every table, and all later methods work on that one mDatabase
 * connection. Contacts and students are upserted by id and bulk-synced inside transactions that
 * record the sync time in shared preferences under the current teacher's school id. Calendar
 * writes first compare the item with its stored row, and only new or changed items go on to
 * ClockUtils.
 */
package com.lorvarel.content.common.database;

import android.content.ContentValues;
import android.content.Context;

import com.lorvarel.content.bean.app.AppCrashLog;
import com.lorvarel.content.bean.department.Department;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.utils.CharacterParserUtils;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.widget.view.calendar.BasicCalendar;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

/**
 * Lazily created singleton; every public method assumes the constructor has already opened
 * mDatabase and created the tables.
 */
public class CipherDataBase {
    /**
     * The one connection used by all methods, including the background threads started by add and
     * insertContact(List).
     */
    private SQLiteDatabase mDatabase;
    
    
    /**
     * Every schema string uses "create table if not exists", so createTable can run on each
     * construction without failing on tables that already exist.
     */
    private static final String CACHE_TABLE_CREATE = 
            "create table if not exists cache(" +
            "service text not null,"+
            "body text not null" +
            ")" ;
    
    private static final String STUDENT_SCORE_CREATE = 
            "create table if not exists score(" +
            "examId text not null," +
            "sid text," +
            "examDate text not null," +
            "examGrade text not null," +
            "examName text not null," +
            "examSubject text not null," +
            "examScore real," +
            "averageScore real," +
            "scoreWave integer," +
            "examRank interger," +
            "subjectFullmarks integer" +
            ")" ;
    
    private static final String CLASS_SCORE_CREATE = 
            "create table if not exists class_score("+
            "examId text not null," +
            "banJiId text," +
            "examDate text not null," +
            "examGrade text not null," +
            "examName text not null," +
            "examSubject text not null," +
            "highestScore real," +
            "lowestScore real," +
            "averageScore real," +
            "subjectFullmarks integer" +
            ")" ;
    
    /**
     * times is a usage counter that add increments; update never writes it, so a re-sync of an
     * existing contact keeps its count.
     */
    private static final String CONTACT_CREATE = 
            "create table if not exists contact(" +
            "id text not null," +
            "name text not null," +
            "phone text not null," +
            "headPortrait text," +
            "department text," +
            "position text," +
            "times integer," +
            "schoolId text not null" +
            ")" ;
    
    private static final String PUSH_CREATE = 
            "create table if not exists push(" +
            "type integer," +
            "content text not null," +
            "notificationId integer not null," +
            "time integer not null" +
            ")" ;
    
    
    /**
     * The class column holds the student's BanJiId, which selectStudentList filters on; chinese
     * holds the converted name, which it sorts on and reduces to an initial.
     */
    private static final String STUDENT_CREATE = 
            "create table if not exists student(" +
            "number text not null," +
            "name text not null," +
            "class text not null," +
            "className text," +
            "id text not null," +
            "headPortrait text," +
            "chinese text not null," +
            "schoolId text not null" +
            ")" ;
    
    private static final String LOG_CREATE = 
            "create table if not exists log("+
            "time integer not null,"+
            "version text ,"+
            "model text,"+
            "log text not null"+
            ")";
    
    /**
     * alterTime is the column that the calendar queries read back into the alert time; every
     * calendar lookup, update and delete matches rows by id.
     */
    private static final String CALENDAR_CREATE = 
            "create table if not exists calendar("+
            "uid text not null,"+
            "id text not null,"+
            "type integer,"+
            "title text not null,"+
            "content text not null,"+
            "startTime integer not null,"+
            "endTime integer not null,"+
            "repeat text not null,"+
            "alterTime text not null"+
            ")";
    
    /**
     * Set once under the class lock in getInstance and never cleared, so the Context passed to the
     * first call is the only one used to open the database.
     */
    private static CipherDataBase mInstance;
    
    private CipherDataBase(Context mContext){
        CipherSQLiteHelper mHelper = new CipherSQLiteHelper(mContext);
        try{
            // Opens with the configured key; if that fails with SQLiteException, the catch below
            // retries.
            mDatabase = mHelper.getWritableDatabase(HttpConstants.E_KEY);
        }catch(SQLiteException me){
            me.printStackTrace();
            // Retries with an empty passphrase, and if a database comes back and E_KEY is
            // non-empty, re-keys it to E_KEY so the next open succeeds on the first path.
            mDatabase = mHelper.getWritableDatabase("");
            if (mDatabase != null && !StringUtils.isEmpty(HttpConstants.E_KEY)) {
                mDatabase.changePassword(HttpConstants.E_KEY);
            }
        }
        // Runs after either open path, so every table exists before any other method can use
        // mDatabase.
        createTable();
    }
    
    private void createTable(){
    	mDatabase.execSQL(CACHE_TABLE_CREATE);
        mDatabase.execSQL(STUDENT_SCORE_CREATE);
        mDatabase.execSQL(CLASS_SCORE_CREATE);
        mDatabase.execSQL(CONTACT_CREATE);
        mDatabase.execSQL(PUSH_CREATE);
        mDatabase.execSQL(STUDENT_CREATE);
        mDatabase.execSQL(LOG_CREATE);
        //提醒事项表
        mDatabase.execSQL(CALENDAR_CREATE);
    }
    
    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building two instances.
     */
    public static CipherDataBase getInstance(Context mContext){
        if (mInstance == null) {
            synchronized (CipherDataBase.class) {
                if (mInstance == null) {
                    mInstance = new CipherDataBase(mContext);
                }
            }
        }
        return mInstance;
    }
    
    /**
     * Treats a null cursor as empty. It closes an empty cursor itself but leaves a non-empty one
     * open, so each caller that gets false must call closeCursor after reading.
     */
    private boolean isEmpty(Cursor mCursor) {
        boolean isEmpty = true;
        if (mCursor != null) {
            if (mCursor.getCount() <= 0) {
                closeCursor(mCursor);
            } else {
                isEmpty = false;
            }
        }
        return isEmpty;
    }
    
    private void closeCursor(Cursor mCursor) {
        mCursor.close();
    }
    
    
    /**
     * 加入联系人信息
     * 
     * @param mContact
     */
    public void insert(Contact mContact) {
        // Upsert keyed on id: an existing row is overwritten through update, otherwise a new row
        // is inserted with null fields stored as empty strings so the not-null columns accept
        // them.
        if (mContact != null) {//id唯一
            if (isExist("contact", "where id = ?",
                    mContact.getId())) {
                update(mContact, "id = ?", mContact.getId());
            } else {
                ContentValues cv = new ContentValues();
                cv.put("id", getNotNullString(mContact.getId()));
                cv.put("name",
                        getNotNullString(mContact.getName()));
                cv.put("phone",
                        getNotNullString(mContact.getPhone()));
                cv.put("headPortrait",
                        getNotNullString(mContact.getHeadPortrait()));
                
                // schoolId comes from the current teacher, not from the contact, so
                // selectStudentList and the sync timestamps all stay scoped to that teacher's
                // school.
                cv.put("schoolId",
                        getNotNullString(MyApplication.getTeacher().getSchoolId()));
                // 只保存第一个部门
                if(!StringUtils.isEmpty(mContact.getDepartment())){
                    // Only the first department's name and position are stored; selectContacts
                    // rebuilds a single Department from these two columns.
                    cv.put("department",
                            mContact.getDepartment().get(0).getStructuralName());
                    cv.put("position",
                            mContact.getDepartment().get(0).getPosition());
                }
                // times is written only when the row is first created; later updates leave it
                // alone.
                cv.put("times",
                        mContact.getTimes());
                mDatabase.insert("contact", "", cv);
            }
        }
    }
    
    /**
     * 更新联系人数据
     * 
     * @param mContact
     * @param where
     * @param args
     * @return
     */
    public int update(Contact mContact, String where, String... args) {
        // Returns the row count from SQLiteDatabase.update, 0 when mContact is null. Unlike
        // insert, it neither writes times nor clears department/position when the contact has no
        // department.
        int effect = 0;
        if (mContact != null) {
            ContentValues cv = new ContentValues();
            cv.put("id", mContact.getId());
            cv.put("name", getNotNullString(mContact.getName()));
            cv.put("phone", getNotNullString(mContact.getPhone()));
            cv.put("headPortrait",
                    getNotNullString(mContact.getHeadPortrait()));
            cv.put("schoolId",
                    getNotNullString(MyApplication.getTeacher().getSchoolId()));
            if(!StringUtils.isEmpty(mContact.getDepartment())){
                cv.put("department",
                        mContact.getDepartment().get(0).getStructuralName());
                cv.put("position",
                        mContact.getDepartment().get(0).getPosition());
            }
            // where is a bare condition such as "id = ?" here, whereas isExist and selectContacts
            // expect it to start with "where".
            effect = mDatabase.update("contact", cv, where, args);
        }
        return effect;
    }
    
    
    /**
     *增加通讯录联系人的次数
     */
    
    public void add(Contact mContact) {
        // Contacts without an id are skipped because the statement matches on id.
        if (mContact != null && !StringUtils.isEmpty(mContact.getId())) {
            final String id = mContact.getId();
            // Runs on a new thread, so the method returns before the counter is incremented and
            // callers cannot see when it is done.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String sql = "update contact set times = times+1 where id = ? ";
                    mDatabase.execSQL(sql, new String[]{id});
                    
                }
            }).start();
        }
    } 
    
    /**
     * 移除联系人信息
     * 
     * @param mContact
     */
    public void delete(Contact mContact) {
        String sql = "delete from contact where id = ?";
        mDatabase.execSQL(sql, new String[] {
            mContact.getId()
        });
    }
    
    /**
     * 保存联系人信息
     */
    public void insertContact(final List<Contact> mContactList) {
        // Runs the whole batch on a background thread in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabase.beginTransaction();
                try {
                    for (Contact t : mContactList) {
                        insert(t);
                    }
                    mDatabase.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mDatabase.endTransaction();
                }
            }
        }).start();
    }
    
    /**
     * 保存联系人信息
     */
    public void insertContact(List<Contact> mList, long time) {
        // Runs on the caller's thread. Each contact with status "DEL" is deleted by id and every
        // other one is upserted, all in one transaction.
        mDatabase.beginTransaction();
        try {
            
            for (Contact mContact : mList) {
                if ("DEL".equals(mContact.getStatus())) {
                    delete(mContact);
                } else {
                    insert(mContact);
                }
            }
            mDatabase.setTransactionSuccessful();
            // Reached only if no insert or delete threw, so the stored sync time moves forward
            // only for a batch that commits.
            SharedPreferencesUtils.putLong(MyApplication.getInstance(),
                    MyApplication.getTeacher().getSchoolId(),
                    "teacher_list_update", time);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }
    
    /**
     * 选择联系人信息
     * 
     * @param where
     * @param args
     * @return 数据库无联系人信息则返回空的arraylist
     */
    public List<Contact> selectContacts(String where, String... args) {
        // Never returns null: with no matching rows the new empty list is returned.
        List<Contact> mContactList = new ArrayList<Contact>();
        String sql = "select * from contact ";
        if (!StringUtils.isEmpty(where)) {
            sql += where;
        }
        // where is appended directly after "select * from contact ", so it must include the where
        // keyword; args binds its ? placeholders.
        Cursor mCursor = mDatabase.rawQuery(sql, args);
        if (!isEmpty(mCursor)) {
            mCursor.moveToFirst();
            do {
                Contact mContact = new Contact();
                mContact.setId(mCursor.getString(mCursor
                        .getColumnIndex("id")));// id
                mContact.setName(mCursor.getString(mCursor
                        .getColumnIndex("name")));// 姓名
                mContact.setPhone(mCursor.getString(mCursor
                        .getColumnIndex("phone")));// 手机号码
                
                mContact.setHeadPortrait(mCursor.getString(mCursor
                        .getColumnIndex("headPortrait")));
                
                String department = mCursor.getString(mCursor
                        .getColumnIndex("department"));
                String position = mCursor.getString(mCursor
                        .getColumnIndex("position"));
                // A contact gets a Department only when a department name was stored; position
                // alone is ignored.
                if(!StringUtils.isEmpty(department)){
                    Department d = new Department();
                    d.setStructuralName(department);
                    d.setPosition(position);
                    mContact.getDepartment().add(d);
                }
                
                mContactList.add(mContact);
                
            } while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
        return mContactList;
    }
    
    /**
     * 判断是否存在
     * 
     * @param table
     * @param where
     * @return true表示存在（数据查询不为空） false表示不存在
     */
    public boolean isExist(String table, String where, String... args) {
        boolean isExist = false;
        // With no bind arguments no query runs and the result is false, so a where clause without
        // placeholders always reports "not present".
        if (!StringUtils.isEmpty(args)) {
            // table and where are concatenated into the SQL text; only args are bound.
            String sql = "select * from " + table + " ";
            if (!StringUtils.isEmpty(where)) {
                sql += where;
            }
            Cursor mCursor = mDatabase.rawQuery(sql, args);
            if (!isEmpty(mCursor)) {
                closeCursor(mCursor);
                isExist = true;
            }
        }
        return isExist;
    }
    
    /**
     * 保存学生
     * 
     * @param mStudent
     */
    public void insert(Student mStudent) {
        if (mStudent != null) {
            // A student with an empty id skips the existence check and is always inserted as a new
            // row, so repeated syncs of such a student add duplicates.
            if (!StringUtils.isEmpty(mStudent.getId())
                    && isExist("student",
                            "where id = ?",
                            mStudent.getId())) {
                update(mStudent);
            } else {
                ContentValues cv = new ContentValues();
                cv.put("number",
                        getNotNullString(mStudent.getEnrollmentNum()));
                
                cv.put("name",
                        getNotNullString(mStudent.getName()));
                cv.put("class",
                        getNotNullString(mStudent.getBanJiId()));
                cv.put("className",
                        getNotNullString(mStudent.getBanJiName()));
                
                cv.put("id",
                        getNotNullString(mStudent.getId()));
                cv.put("headPortrait",
                        getNotNullString(mStudent.getHeadPortrait()));
                
                // The chinese column is filled from CharacterParserUtils.getSelling on the name
                // and later drives alphabetical order and the index letter.
                cv.put("chinese",
                        getNotNullString(CharacterParserUtils.getInstance()
                                .getSelling(mStudent.getName()))); // 姓名转化为拼音
                
                cv.put("schoolId",
                        getNotNullString(MyApplication.getTeacher().getSchoolId()));
                mDatabase.insert("student", "", cv);
            }
        }
    }
    
    public void update(Student mStudent) {
        ContentValues cv = new ContentValues();
        cv.put("number",
                getNotNullString(mStudent.getEnrollmentNum()));

        cv.put("name",
                getNotNullString(mStudent.getName()));
        cv.put("class",
                getNotNullString(mStudent.getBanJiId()));
        cv.put("className",
                getNotNullString(mStudent.getBanJiName()));

        cv.put("id",
                getNotNullString(mStudent.getId()));
        cv.put("headPortrait",
                getNotNullString(mStudent.getHeadPortrait()));

        cv.put("chinese",
                getNotNullString(CharacterParserUtils.getInstance()
                        .getSelling(mStudent.getName()))); // 姓名转化为拼音

        cv.put("schoolId",
                getNotNullString(MyApplication.getTeacher().getSchoolId()));
        // Matches on the raw id with no null check, unlike the values written, which pass through
        // getNotNullString.
        mDatabase.update("student", cv, "id = ?",
                new String[] {mStudent.getId()});
    }
    
    /**
     * 移除学生信息
     * 
     * @param mStudent
     */
    public void delete(Student mStudent) {
        String sql = "delete from student where id = ?";
        mDatabase.execSQL(sql, new String[] {
            mStudent.getId()
        });
    }
    
    /**
     * 保存学生信息
     */
    public void insertStudentList(List<Student> mStudentList, long time) {
        // Same delete-or-upsert pattern as insertContact(List, long): students with status "DEL"
        // are removed by id, the rest are upserted, all in one transaction.
        mDatabase.beginTransaction();
        try {
            for (Student mStudent : mStudentList) {
                if ("DEL".equals(mStudent.getStatus())) {
                    delete(mStudent);
                } else {
                    insert(mStudent);
                }
            }
            mDatabase.setTransactionSuccessful();
            SharedPreferencesUtils.putLong(MyApplication.getInstance(),
                    MyApplication.getTeacher().getSchoolId(),
                    "student_list_update", time);
            // The version is written as a fixed constant next to the sync time, and only after the
            // batch succeeded.
            SharedPreferencesUtils.putInt(MyApplication.getInstance(),
                    MyApplication.getTeacher().getSchoolId(),
                    "student_list_version", 541);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDatabase.endTransaction();
        }
    }
    
    /**
     * Rewrites schoolId on every contact and student row, whatever school they were saved under,
     * to the current teacher's school id.
     */
    public void updateSchoolId(){
        String sql = "update contact set schoolId = ?";
        mDatabase.execSQL(sql, new String[]{MyApplication.getTeacher().getSchoolId()});
        
        sql = "update student set schoolId = ?";
        mDatabase.execSQL(sql, new String[]{MyApplication.getTeacher().getSchoolId()});
    }
    
    /**
     * 查询学生信息
     * 
     * @param className 班级id列表 如1,3,4,9,10，为空则查询所有
     * @return
     */
    public List<Student> selectStudentList(String className) {
        // Pages through the table 2000 rows at a time and returns all matching students in chinese
        // order; an empty className means every student of the current school.
        List<Student> mStudentList = new ArrayList<Student>();
        
        String sql;
        if (StringUtils.isEmpty(className)) {
            sql = "select number,name,className,id,headPortrait,chinese"
                    + " from student where schoolId =? order by chinese limit 2000 offset ?";
        } else {
            // className is spliced into the in (...) list as given, so it must be a
            // comma-separated list of class ids; the school id and offset are bound as the two
            // placeholders.
            sql = "select number,name,className,id,headPortrait,chinese"
                    + " from student where schoolId =? and class in (" + className + ")"
                    + "order by chinese limit 2000 offset ?";
        }
        
        /** 如果数据超过2000 则 逐批读取 */
        int offset = 0;
        List<Student> temp;
        // A page shorter than 2000 ends the loop. For example, 4500 rows are read as 2000 at
        // offset 0, 2000 at offset 2000, then 500 at offset 4000, which breaks the loop. Exactly
        // 4000 rows end with an empty third page.
        while(true){
            temp = selectStudentList(sql,offset);
            if(StringUtils.size(temp)<2000){
                break;
            }else{
                offset += StringUtils.size(temp);
                mStudentList.addAll(temp);
                // addAll has already copied the references into mStudentList, so clearing temp
                // does not remove them; temp is then replaced by the next page.
                temp.clear();
            }
        }
        // Adds the final short page that caused the break; it may be empty.
        if(temp!=null){
            mStudentList.addAll(temp);
        }
        return mStudentList;
    }
    
    /**
     * 获取学生信息,每次读取2000条数据
     * @param sql
     * @param offset
     */
    public List<Student> selectStudentList(String sql,int offset){
        // sql must select number, name, className, id, headPortrait and chinese in that order, and
        // must have exactly two placeholders, school id then offset, because columns are read by
        // position.
        List<Student> mStudentList = new ArrayList<Student>();
        Cursor mCursor = mDatabase.rawQuery(
                sql,
                new String[] {
                        MyApplication.getTeacher().getSchoolId(),offset+""
                });
        if (!isEmpty(mCursor)) {
            mCursor.moveToFirst();
            do {
                Student mStudent = new Student();
                mStudent.setEnrollmentNum(mCursor.getString(0));// 学籍号
                mStudent.setName(mCursor.getString(1));// 姓名
                mStudent.setBanJiName(mCursor.getString(2));// 班级名称
                mStudent.setId(mCursor.getString(3));// id
                mStudent.setHeadPortrait(mCursor.getString(4));//头像
                // Reduces the stored converted name to its upper-cased first character, e.g.
                // "zhangsan" gives "Z"; a null or empty value becomes "#".
                String temp = mCursor.getString(5);
                if(StringUtils.isEmpty(temp)){
                    temp = "#";
                }else{
                    temp = temp.substring(0, 1).toUpperCase();
                }
                mStudent.setChinese(temp);// 拼音首字母
                mStudentList.add(mStudent);
            } while (mCursor.moveToNext());
            closeCursor(mCursor);
        }
        return mStudentList;
    }
    
    /**
     * 查询所有学生信息
     * 
     * @return
     */
    public List<Student> selectStudentList() {
        return selectStudentList(null);
    }
    
    /**
     * 保存log
     */
    public void insert(AppCrashLog mLog) {
        // The row's time is the moment of saving, not a time taken from mLog, and it is also the
        // key that deleteLog matches.
        ContentValues cv = new ContentValues();
        cv.put("time",
                System.currentTimeMillis());
        cv.put("version",
                mLog.getAndroidVersion());
        cv.put("model",
                mLog.getDeviceName());
        cv.put("log", mLog.getLog());
        mDatabase.insert("log", "", cv);
    }
    
    public List<AppCrashLog> selectCrashLog(){
        // Returns null rather than an empty list when no log rows exist, so callers must check for
        // null.
        List<AppCrashLog> mList = null;
        String sql = "select time,version,model,log from log"; 
        Cursor mCursor = mDatabase.rawQuery(sql, null);
        if(!isEmpty(mCursor)){
            mList = new ArrayList<AppCrashLog>(mCursor.getCount());
            mCursor.moveToFirst();
            do{
                AppCrashLog mLog = new AppCrashLog();
                mLog.setTime(mCursor.getLong(0));
                mLog.setAndroidVersion(mCursor.getString(1));
                mLog.setDeviceName(mCursor.getString(2));
                mLog.setLog(mCursor.getString(3));
                mList.add(mLog);
            }while(mCursor.moveToNext());
            closeCursor(mCursor);
        }
        return mList;
    }
    
    /**
     * Deletes every log row whose time equals the given value, so two logs saved in the same
     * millisecond are removed together.
     */
    public void deleteLog(String time){
        String sql = "delete from log where time = ?";
        mDatabase.execSQL(sql, new String[] {time});
    }
    
    /**
     * 保存提醒事项
     * @param mContext
     * @param mCalendar
     */
    
    public void insert(Context mContext,BasicCalendar mCalendar) {
        // selectCalendar decides the path: 1 leaves an unchanged item as it is, a negative result
        // updates the stored row, and 0 inserts a new row.
        if (mCalendar != null) {
            int type = selectCalendar(mCalendar);
            if(type==1){//已存在
                
            }else if(type<0){
                // Passes the comparison result on, so -1 updates only the row while -2 also
                // reschedules through ClockUtils.
                update(mContext,mCalendar,type);
            }else{
                ContentValues cv = new ContentValues();
                // An item without a uid is stored under the current teacher's id.
                cv.put("uid",
                        StringUtils.isEmpty(mCalendar.getUid())?MyApplication.getTeacher().getId():mCalendar.getUid());
                cv.put("id",
                        mCalendar.getId());
                cv.put("alterTime",
                        getNotNullString(mCalendar.getAlertTime()));
                cv.put("repeat",
                        getNotNullString(mCalendar.getRepeatAlert()));
                cv.put("title",
                        getNotNullString(mCalendar.getTitle()));
                cv.put("content",
                        getNotNullString(mCalendar.getContent()));
                cv.put("startTime",
                        mCalendar.getStartTime());
                cv.put("endTime",
                        mCalendar.getEndTime());
                cv.put("type",
                        mCalendar.getType());
                // The row is inserted before ClockUtils.addClock is called; inside
                // insertCalendarList a later failure rolls back the row but does not undo that
                // call.
                mDatabase.insert("calendar", "", cv);
                //添加时钟
                ClockUtils.addClock(mContext, mCalendar);
            }
        }
    }
    /**
     * 保存提醒事项
     * @param mList
     */
    public boolean insertCalendarList(Context mContext,List<BasicCalendar> mList){
        // Returns true when the list is empty and false only when an insert threw, in which case
        // the whole batch is rolled back.
        boolean isSuccess = true;
        if(!StringUtils.isEmpty(mList)){
            mDatabase.beginTransaction();
            try {
                for (BasicCalendar mCalendar : mList) {
                    insert(mContext,mCalendar);
                }
                mDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                isSuccess = false;
                e.printStackTrace();
            } finally {
                mDatabase.endTransaction();
            }
        }
        return isSuccess;
    }
    
    /**
     * 获取提醒事项列表
     * @return
     */
    public List<BasicCalendar> selectCalendarList(){
        // Both placeholders are bound to the teacher's id, so the result is that teacher's items,
        // excluding any item whose own id equals the teacher id.
        return selectCalendarList("where id<>? and uid=?",MyApplication.getTeacher().getId(),MyApplication.getTeacher().getId());
    }
    public List<BasicCalendar> selectCalendarList(String where,String...args){
        String sql = "select id,type,title,content,startTime,endTime,alterTime,repeat from calendar "; 
        if(!StringUtils.isEmpty(where)){
            sql += where;
        }else{
            // Without a where clause there are no placeholders, so args are dropped to avoid
            // binding arguments to a query that has none.
            args = null;
        }
        // Newest start time first. The method returns null, not an empty list, when nothing
        // matches.
        sql += " order by startTime desc";
        List<BasicCalendar> mList = null;
        Cursor mCursor = mDatabase.rawQuery(sql, args);
        if(!isEmpty(mCursor)){
            mList = new ArrayList<BasicCalendar>(mCursor.getCount());
            mCursor.moveToFirst();
            do{
                BasicCalendar mCalendar = new BasicCalendar();
                mCalendar.setId(mCursor.getString(0));
                mCalendar.setType(mCursor.getInt(1));
                mCalendar.setTitle(mCursor.getString(2));
                mCalendar.setContent(mCursor.getString(3));
                mCalendar.setStartTime(mCursor.getLong(4));
                mCalendar.setEndTime(mCursor.getLong(5));
                mCalendar.setAlertTime(mCursor.getString(6));
                mCalendar.setRepeatAlert(mCursor.getString(7));
                mList.add(mCalendar);
            }while(mCursor.moveToNext());
            closeCursor(mCursor);
        }
        return mList;
    }
    
    /**
     * Returns null when no row has this id; with duplicate ids only the first row read is
     * returned.
     */
    public BasicCalendar selectCalendar(String id){
        String sql = "select id,type,title,content,startTime,endTime,alterTime,repeat"
                + " from calendar where id =? ";
        BasicCalendar mCalendar = null;
        Cursor mCursor = mDatabase.rawQuery(sql, new String[] {
            id
        });
        if (!isEmpty(mCursor)) {
            mCursor.moveToFirst();
            mCalendar = new BasicCalendar();
            mCalendar.setId(mCursor.getString(0));
            mCalendar.setType(mCursor.getInt(1));
            mCalendar.setTitle(mCursor.getString(2));
            mCalendar.setContent(mCursor.getString(3));
            mCalendar.setStartTime(mCursor.getLong(4));
            mCalendar.setEndTime(mCursor.getLong(5));
            mCalendar.setAlertTime(mCursor.getString(6));
            mCalendar.setRepeatAlert(mCursor.getString(7));
            closeCursor(mCursor);
        } 
        return mCalendar;
    }
    
    /**
     * 删除 提醒事项
     * 
     * @param id
     * @return
     */
    public int deleteCalendar(Context mContext,String id) {
    	// The row is read before it is deleted so that ClockUtils.cancelClock gets the stored
    	// data. If nothing was stored, result is 0 and the null item is never passed on.
    	BasicCalendar mCalendar = selectCalendar(id);
        int result = mDatabase.delete("calendar", "id=?", new String[] {
            id
        });
        if(result>0){
            //删除时钟
            ClockUtils.cancelClock(mContext, mCalendar);
        }
        
        return result;
    }
    
    /**
     * 保存的提醒事项是否与数据库相等 
     * @param mCalendar
     * @return 1表示相等 0表示数据库中不存在 -1表示只有提醒设置不同 -2表示关键字段不同，小于0一般情况下可以修改
     */
    public int selectCalendar(BasicCalendar mCalendar){
        // Only the first row with a matching id is compared; a missing row leaves the result at 0.
        int result = 0;
        String sql = "select id,type,title,content,startTime,endTime,alterTime,repeat"
                + " from calendar where id =? ";
        BasicCalendar old =  null;
        Cursor mCursor = mDatabase.rawQuery(sql, new String[] {
                mCalendar.getId()
            });
        if(!isEmpty(mCursor)){
            mCursor.moveToFirst();
            old = new BasicCalendar();
            old.setId(mCursor.getString(0));
            old.setType(mCursor.getInt(1));
            old.setTitle(mCursor.getString(2));
            old.setContent(mCursor.getString(3));
            old.setStartTime(mCursor.getLong(4));
            old.setEndTime(mCursor.getLong(5));
            old.setAlertTime(mCursor.getString(6));
            old.setRepeatAlert(mCursor.getString(7));
            closeCursor(mCursor);
            
            // allEquals is tested before equals, so an item that passes both is reported as 1 (no
            // change) rather than -1.
            if(old.allEquals(mCalendar)){
                //没有任何变化，不用处理
                result = 1;
            }else if(old.equals(mCalendar)){
                //只变动了是否提醒 或者 提醒时间
                result = -1;
            }else{
                //关键字段不同
                result = -2;
            }
        }
        
        return result;
    }
    
    /**
     * 按照BasicCalendar的关键字段值不等来更新数据库和闹钟<br>
     * 即允许更新部分数据
     * @param mContext 用来获取AlarmManager
     * @param mCalendar 要更新的提醒事项
     * @param result 为-1时不更新闹钟
     */
    
    public void update(Context mContext,BasicCalendar mCalendar,int result){
        // Overwrites every field except uid on rows with this id.
        ContentValues cv = new ContentValues();
        cv.put("id", mCalendar.getId());
        cv.put("alterTime",
                getNotNullString(mCalendar.getAlertTime()));
        cv.put("repeat",
                getNotNullString(mCalendar.getRepeatAlert()));
        cv.put("title",
                getNotNullString(mCalendar.getTitle()));
        cv.put("content",
                getNotNullString(mCalendar.getContent()));
        cv.put("startTime",
                mCalendar.getStartTime());
        cv.put("endTime",
                mCalendar.getEndTime());
        cv.put("type",
                mCalendar.getType());
        // The id is bound as mCalendar.getId()+"", so a null id is matched as the text "null".
        mDatabase.update("calendar", cv, "id=?",
                new String[] { mCalendar.getId()+""});
        // Only -1 skips the clock; any other value, such as -2, cancels the existing clock and
        // then adds it again, in that order, so the item ends up scheduled once.
        if(result!=-1){
            //先删除
            ClockUtils.cancelClock(mContext, mCalendar);
            //再添加
            ClockUtils.addClock(mContext, mCalendar);
        }
    }
    
    /**
     * Maps null to "" so values can go into the not-null text columns; any other string is
     * returned unchanged.
     */
    public String getNotNullString(String str) {
        return str == null ? "" : str;
    }
}
