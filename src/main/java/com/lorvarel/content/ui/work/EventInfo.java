/*
 * Wraps one Event for the item_event data binding, turning its fields into display strings. Each
 * getter reads the wrapped event when it is called, so setEvent changes what the next binding pass
 * shows.
 */
package com.lorvarel.content.ui.work;

import com.lorvarel.content.bean.electron.Event;
import com.lorvarel.utils.StringUtils;

public class EventInfo {
    Event mEvent;

    public EventInfo(Event mEvent) {
        this.mEvent = mEvent;
    }

    public String getStatus(){
        return mEvent == null ? null : mEvent.getStatus();
    }

    /**
     * A "未审批" event shows who submitted it and its commit date, as "由" + name + "于" + date + "提交";
     * every other status shows the reviewer and the deal-with date ending in "处理". Both dates use
     * the pattern yyyy年MM月dd日 HH:mm.
     */
    public String getTime(){
        return mEvent == null ? null : "未审批".equals(mEvent.getStatus()) ? "由"+mEvent.getName()+"于" +  StringUtils.format(mEvent.getCommitDate(), "yyyy年MM月dd日 HH:mm") + "提交" : "由"+mEvent.getReviewer()+"于" + StringUtils.format(mEvent.getDealWithDate(), "yyyy年MM月dd日 HH:mm") + "处理";
    }

    public String getDesc(){
        return mEvent == null ? null : mEvent.getDesc();
    }

    /**
     * Needs a non-null event, because it reads the type with no null check. Codes 0 to 4 and 6 get
     * a label; any other code, such as 5, gives an empty string.
     */
    public String getType(){
        String mType = "";

        switch (mEvent.getType()){
            case 0: //请假申请
                mType = "请假申请";
                break;
            case 1: //报修申请
                mType = "报修申请";
                break;
            case 2: //用车申请
                mType = "用车申请";
                break;
            case 3: //报销申请
                mType = "报销申请";
                break;
            case 4: //审核通知
                mType = "审核通知";
                break;
            case 6: //教室使用申请
                mType = "教室使用申请";
                break;
        }

        return mType;
    }

    public String getFrom(){
        // Returns an empty string for a null event, while the status and description getters
        // return null.
        return mEvent == null ? "" : mEvent.getName();
    }

    public Event getEvent() {
        return mEvent;
    }

    public void setEvent(Event mEvent) {
        this.mEvent = mEvent;
    }
}
