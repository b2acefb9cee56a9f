/*
 * Holds the fixed Chinese display labels for seven review and application types, such as leave,
 * classroom, expense and vehicle use.
 */
package com.lorvarel.utils.interfaces;

/**
 * @name ContactType
 * @package com.lorvarel.utils.interfaces
 */
public @interface ContactType {
    String TYPE_LEAVE = "请假加班审核";
    String TYPE_ROOM = "教室使用审核";
    String TYPE_EXPENSE = "报销审核";
    String TYPE_USE_CAR = "用车审核";
    String TYPE_REPAIR = "设备维修审核";
    String TYPE_SECTION = "教研活动申请";
    String TYPE_LECTURE = "听课申请";
}
