/*
 * Maps the Chinese menu labels on the home screen to mipmap icon ids, through one lazily created
 * shared instance whose private constructor fills the table once. Callers get the instance from
 * getInstance and look up an icon with getResourceId. A label the table does not hold falls back
 * to a default icon, so the lookup never yields a missing id.
 */
package com.lorvarel.content.ui.home;

import com.lorvarel.content.R;

import java.util.HashMap;
import java.util.Map;

public class HomeResourcesManager {
    private static HomeResourcesManager mInstance;

    /**
     * Creates the instance on the first call. The second null check inside the class lock stops a
     * thread that was waiting on the lock from building a second manager.
     */
    public static HomeResourcesManager getInstance() {
        if (mInstance == null) {
            synchronized (HomeResourcesManager.class) {
                if (mInstance == null) {
                    mInstance = new HomeResourcesManager();
                }
            }
        }
        return mInstance;
    }

    private HomeResourcesManager() {
        mResourceMap.put("请假", R.mipmap.home_work_leave);  //请假
        mResourceMap.put("审批", R.mipmap.home_work_approval);  //审批
        mResourceMap.put("进校检查", R.mipmap.home_work_check_in);  //进校检查
        mResourceMap.put("通讯录", R.mipmap.home_work_contacts);  //通讯录
        mResourceMap.put("课件", R.mipmap.home_work_course_ware);  //课件
        mResourceMap.put("消防巡检", R.mipmap.home_work_fire_inspection);  //消防巡检
        mResourceMap.put("作业检查", R.mipmap.home_work_homework_check);  //作业检查
        mResourceMap.put("听课", R.mipmap.home_work_lecture);  //听课
        mResourceMap.put("晨检报告", R.mipmap.home_work_morning_check_report);  //晨检报告
        mResourceMap.put("出门条", R.mipmap.home_work_out_dor);  //出门条
        mResourceMap.put("备课检查", R.mipmap.home_work_preparation_check);  //备课检查
        mResourceMap.put("维修", R.mipmap.home_work_repair);  //维修
        mResourceMap.put("安防巡检", R.mipmap.home_work_safe_inspection);  //安防巡检
        mResourceMap.put("学生德育", R.mipmap.home_work_student_moral);  //学生德育
        mResourceMap.put("教师德育", R.mipmap.home_work_teacher_moral);  //教师德育
        mResourceMap.put("教研活动", R.mipmap.home_work_teaching_activities);  //教研活动
        mResourceMap.put("已发起", R.mipmap.home_work_yours);  //已发起
        mResourceMap.put("班级检查", R.mipmap.home_work_class_inspection);  //班级检查

        // Class-level entries follow. Keys must match the label text exactly, and a later put with
        // an existing key would overwrite the earlier icon.
        mResourceMap.put("学生请假", R.mipmap.home_class_student_leave);
        mResourceMap.put("班级出门条", R.mipmap.home_class_out_dor);
        mResourceMap.put("班级学生德育", R.mipmap.home_class_student_moral);
        mResourceMap.put("学生列表", R.mipmap.home_class_student_list);
        mResourceMap.put("考勤", R.mipmap.home_class_attendance);
        mResourceMap.put("晨检", R.mipmap.home_class_moring_check);
        mResourceMap.put("德育通报", R.mipmap.home_class_moral);
        mResourceMap.put("课表", R.mipmap.home_class_lesson);
    }

    /**
     * Field initializers run before the constructor body, so this map already exists when the puts
     * above execute, even though it is declared below them.
     */
    private Map<String, Integer> mResourceMap = new HashMap<>();

    public int getResourceId(String key) {
        // A null or unlisted key, such as a label missing from the table above, yields
        // home_class_attendance; a listed key yields its own icon.
        return (mResourceMap.containsKey(key) ? mResourceMap.get(key) : R.mipmap.home_class_attendance);
    }
}
