/*
 * Maps each binding name to an int ID, from _all at 0 up to week at 115, as compile-time constants
 * that switch case labels can use. The shown bindings use title, size, right, name and _all:
 * setVariable dispatches on the first four, and the change callback matches _all. Callers hand
 * these IDs to setVariable, which returns false for any ID its binding does not handle, so an ID
 * that matches no case is ignored rather than raising an error.
 */
package com.obletra.imageselect;

/**
 * Data binding IDs imported by the generated bindings in this package, whose setVariable switches
 * on them. Values are alphabetical from 1 and equal to com.obletra.bind.BR, so either class can
 * supply a variableId. Changing a number here without changing the other class splits the two.
 */
public class BR {
    /**
     * Zero is reserved for change notifications that cover the whole observable rather than one
     * property. ActivityImageListBinding.onChangeTitleLayout matches it to flag its include for
     * rebinding.
     */
    public static final int _all = 0;

    public static final int accept = 1;

    public static final int activityTitle = 2;

    public static final int address = 3;

    public static final int alter = 4;

    public static final int attendance = 5;

    public static final int before = 6;

    public static final int behavior = 7;

    public static final int benchMark = 8;

    public static final int bonus = 9;

    public static final int canDelete = 10;

    public static final int chapter = 11;

    public static final int check = 12;

    public static final int checkIn = 13;

    public static final int className = 14;

    public static final int click = 15;

    public static final int codeObservable = 16;

    public static final int contact = 17;

    public static final int content = 18;

    public static final int courseWare = 19;

    public static final int curve = 20;

    public static final int data = 21;

    public static final int dateText = 22;

    public static final int day = 23;

    public static final int desc = 24;

    public static final int editAble = 25;

    public static final int end = 26;

    public static final int endTime = 27;

    public static final int event = 28;

    public static final int folder = 29;

    public static final int format = 30;

    public static final int function = 31;

    public static final int grade = 32;

    public static final int groupText = 33;

    public static final int hasNew = 34;

    public static final int headPortrait = 35;

    public static final int hint = 36;

    public static final int image = 37;

    public static final int imageId = 38;

    public static final int images = 39;

    public static final int input = 40;

    public static final int isAudit = 41;

    public static final int isCheck = 42;

    public static final int isChecked = 43;

    public static final int isCommented = 44;

    public static final int isDay = 45;

    public static final int isEditMode = 46;

    public static final int isOwner = 47;

    public static final int isTeacherNotice = 48;

    public static final int isToday = 49;

    public static final int leave = 50;

    public static final int leaveType = 51;

    public static final int lecture = 52;

    public static final int lesson = 53;

    public static final int lessonNum = 54;

    public static final int listener = 55;

    public static final int map = 56;

    public static final int medically = 57;

    public static final int message = 58;

    public static final int mode = 59;

    public static final int modeText = 60;

    /**
     * The value 61 selects setName in ActivityImageListBinding.setVariable. The string ends up as
     * the text of idChooseDir the next time executeBindings runs.
     */
    public static final int name = 61;

    public static final int news = 62;

    public static final int notice = 63;

    public static final int noticeTitle = 64;

    public static final int num = 65;

    public static final int object = 66;

    public static final int observable = 67;

    public static final int operation = 68;

    public static final int out = 69;

    public static final int outDor = 70;

    public static final int password = 71;

    public static final int peopleNum = 72;

    public static final int phone = 73;

    public static final int position = 74;

    public static final int pwdObservable = 75;

    public static final int rate = 76;

    public static final int realyText = 77;

    public static final int receiver = 78;

    public static final int reduceText = 79;

    public static final int remark = 80;

    public static final int reminder = 81;

    public static final int repeat = 82;

    public static final int report = 83;

    /**
     * The value 84 selects setRight, whose value ActivityImageListBinding forwards to the included
     * DefaultTitleBinding rather than showing directly.
     */
    public static final int right = 84;

    public static final int rightImageId = 85;

    public static final int search = 86;

    public static final int section = 87;

    public static final int selectPosition = 88;

    public static final int sexId = 89;

    public static final int shouldText = 90;

    public static final int showLine = 91;

    /**
     * The value 92 selects setSize, the one int-typed variable here. Its boxed argument must be a
     * non-null Integer, or the (int) cast throws an exception.
     */
    public static final int size = 92;

    public static final int start = 93;

    public static final int startTime = 94;

    public static final int student = 95;

    public static final int subject = 96;

    public static final int suggestion = 97;

    public static final int tag = 98;

    public static final int teacher = 99;

    public static final int text = 100;

    public static final int texts = 101;

    public static final int theme = 102;

    public static final int time = 103;

    /**
     * The value 104 selects setTitle in both ActivityImageListBinding and
     * ActivityShowBigImageBinding. The first hands the title on to its title include, and the
     * second writes it into its own TextView.
     */
    public static final int title = 104;

    public static final int titleActive = 105;

    public static final int titleAudit = 106;

    public static final int titleRemark = 107;

    public static final int toastTitle = 108;

    public static final int top = 109;

    public static final int type = 110;

    public static final int uri = 111;

    public static final int url = 112;

    public static final int user = 113;

    public static final int visible = 114;

    public static final int week = 115;
}
