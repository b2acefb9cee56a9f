/*
 * Integer type codes kept as constants of an annotation type so they can be named in code. The
 * values are not contiguous and include zero.
 */
package com.lorvarel.content.basic;

public @interface JPushType {
    int TYPE_SEND_NOTICE = 1001;

    int TYPE_SCHOOL_NOTICE = 1;
    int TYPE_WAGE = 2;
    //事务推送
    int TYPE_EVENT_RESULT = 3;
    int TYPE_EVENT_PROCESS = 4;

    int TYPE_OTHER_WAGE = 5;
    int TYPE_TASK = 6;
    int TYPE_NEWS_REPLY = 7;
    int TYPE_CLASS_NOTICE = 8;
    int TYPE_NOTICE_COMMENT = 9;
    int TYPE_EDUCATION_NOTICE = 11;
    int TYPE_ATTENDANCE = 12;
    int TYPE_DYNAMIC = 14;
    int TYPE_CLASS_MORAL = 0;

}
