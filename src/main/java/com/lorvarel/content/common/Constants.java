/*
 * Collects the app's shared string constants in one static holder: a logout action name, short
 * APP_ identifier strings, file paths built under the device's external storage directory, and a
 * long list of SERVICE_ names whose values mostly end in "Service". Nearly every member is a
 * static final string literal, so the compiler copies its text into each class that reads it. The
 * path fields instead depend on Environment when this class is initialized, and other classes read
 * them from here at run time. SERVICE_SYSTEM_TIME is the exception: it is mutable shared state
 * rather than a constant.
 */
package com.lorvarel.content.common;

import android.os.Environment;

/**
 * Holds only static members; the implicit public constructor still exists, but an instance carries
 * no state of its own.
 */
public class Constants {

	/**
	 * A reverse-domain style string. As a compile-time constant its text is inlined into callers,
	 * so a changed value reaches other classes only after they are recompiled; the same holds for
	 * every literal constant here.
	 */
	public static final String LOGOUT_ACTION = "com.lorvarel.teacher.logout";

	public final static String APP_CONFIG = "app_config";
	/**
	 * Unlike its snake_case neighbours this value is camelCase, so match the text exactly, case
	 * included, wherever it is compared.
	 */
	public final static String APP_TO_MAIN = "toMain";
	public final static String APP_FIRST_LAUNCHER = "app_first_launcher";
	/**
	 * The student and teacher update values differ only in their first word; keep them distinct,
	 * since equal values would make the two indistinguishable.
	 */
	public final static String APP_STUDENT_UPDATE = "student_list_update";
	public final static String APP_TEACHER_UPDATE = "teacher_list_update";
	public final static String APP_MODULES_NUM = "app_module_num";
	public final static String APP_SCHOOL_ICON = "school_icon";
	public final static String APP_COOKIE = "cookie";
	public final static String APP_VERSION = "app_version";
	public final static String APP_USER_INFO = "user_info";
	public final static String APP_STUDENT_LIST_VERSION = "student_list_version";

	/**
	 * Read once at class initialization, not on each use. If the storage root is /sdcard, this
	 * gives /sdcard/obletra/. The trailing slash lets the child paths below append a name
	 * directly.
	 */
	public static final String ROOT_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/obletra/";
	/**
	 * With ROOT_PATH as /sdcard/obletra/, this gives /sdcard/obletra/images/. Its trailing slash
	 * is what lets the thumbnail and head paths below append a name directly.
	 */
	public static final String IMAGE_ROOT_PATH = ROOT_PATH + "images/";
	/**
	 * With ROOT_PATH as /sdcard/obletra/, this gives /sdcard/obletra/images/thumbnail/.
	 */
	public static final String IMAGE_THUMBNAIL_PATH = IMAGE_ROOT_PATH
			+ "thumbnail/";
	/**
	 * A file, not a directory: with the example root it is /sdcard/obletra/images/head.jpg. It has
	 * no trailing slash, so nothing should be appended to it.
	 */
	public static final String IMAGE_HEAD_PATH = IMAGE_ROOT_PATH + "head.jpg";
	/**
	 * Gives /sdcard/obletra/cache/ under the example root; APK_PATH below is built on it, so
	 * moving this directory moves the APK path too.
	 */
	public static final String CACHE_PATH = ROOT_PATH + "cache/";
	/**
	 * Spells out the same file name as APK_NAME instead of reusing that field, so changing
	 * APK_NAME alone leaves this path at /sdcard/obletra/cache/obletra_edu.apk.
	 */
	public static final String APK_PATH = CACHE_PATH + "obletra_edu.apk";
	public static final String APK_NAME = "obletra_edu.apk";
	/**
	 * A bare file name with no directory part; unlike APK_NAME it has no matching full-path
	 * constant in this class.
	 */
	public static final String PLUGIN_NAME = "content.apk";
	/**
	 * The only non-final field, so any code can reassign it and every reader in the process sees
	 * the same value. It stays 0 until something assigns it. Despite the SERVICE_ prefix it is a
	 * long, not a service name.
	 */
	public static long SERVICE_SYSTEM_TIME = 0;

	/**
	 * OS_UI and PLUGIN are plain words without slashes, and nothing in this class joins them to
	 * the path constants above.
	 */
	public static final String OS_UI = "os";
	public static final String PLUGIN = "plugins";

	/**
	 * 设备接口
	 */
	public final static String SERVICE_CAR_LIST = "BusesListService";
	/**
	 * 电子流
	 */
	public final static String SERVICE_LEAVE = "ElectronicFlowService"; // 请假
	/**
	 * For each SERVICE_ constant the quoted value is the identifier; the field name is only a Java
	 * label. Renaming a field changes no behaviour, while editing the quoted text changes the
	 * value every caller uses.
	 */
	public final static String SERVICE_GET_ELECTRON = "ElectronicFlowGetService"; // 获取电子流
	public final static String SERVICE_USE_ROOM = "ClassroomElectronFlowCheckService"; // 教室使用
	public final static String SERVICE_USR_CAR = "BusElectronFlowCheckService"; // 校车
	public final static String SERVICE_EXPENSE = "ExpenseElectronFlowCheckService"; // 班费
	public final static String SERVICE_COMMIT_FLOW_RESULT = "ElectronicFlowResultService"; // 提交电子流结果

	/**
	 * 学生列表
	 */
	public final static String SERVICE_STUDENT_LIST = "StudentListService"; // 学生列表
	public final static String SERVICE_GET_CLASS_BEHAVIOR_MORAL = "GetClassMoralMultipleResultService"; // 获取班级德育多次结果
	public final static String SERVICE_GET_OPERATION_TAG = "GetAttendanceTypeService"; // 获取点名类型
	public final static String SERVICE_PUT_ATTENDANCE_STATUS = "TeacherOperationService"; // 提交点名结果
	public final static String SERVICE_GET_CLASS_ATTENDANCE_DAY = "GetAppointDayAttendanceService"; // 获取班级指定日期未到人数
	public final static String SERVICE_GET_CLASS_LESSON_BEHAVIOR = "GetInClassBehaviorCheckService"; // 获取老师课堂行为
	public final static String SERVICE_GET_WEEK_ATTENDANCE_COUNT = "GetThisWeekAttendanceService"; // 获取当前周出勤占比信息
	public final static String SERVICE_GET_NO_ATTENDANCE_LIST = "GetNoAttendanceStudentService"; // 获取未到学生名单
	public final static String SERVICE_GET_CLASS = "GetAllClassService"; // 获取班级列表
	public final static String SERVICE_GET_CLASS_STUDENT_MORAL = "TeacherGetStudentAllMoralService"; // 获取学生个人德育评比列表
	public final static String SERVICE_GET_STUDENT_LEAVE_LIST = "GetAllStudentsLeaveService"; // 获取学生请假流程列表
	public final static String SERVICE_GET_STUDENT_LEAVE_BY_ID = "GetStudentLeaveByIdService"; // 根据ID获取请假信息
	public final static String SERVICE_DELETE_STUDENT_LEAVE = "TeacherDeleteStudentLeaveService"; // 删除请假流程
	public final static String SERVICE_ADD_STUDENT_LEAVE = "TeacherCommitStudentLeaveService"; // 提交请假信息
	public final static String SERVICE_ADD_STUDENT_LEAVE_RESULT = "OperateStudentLeaveService"; // 批准或拒绝假单

	/**
	 * 德育评比
	 */
	public final static String SERVICE_GET_CLASS_COMPLEX_INSPECTION = "ClassGetMultipleInspectService"; // 获取班级综合评比次数
	public final static String SERVICE_GET_CHECK_IN_SCHOOL = "StudentSchoolInspectionService"; // 获取校内巡查信息
	public final static String SERVICE_GET_OUT_DOR_LIST = "GetStudentGoOutBarService"; // 班级显示
	/**
	 * ClassMoralService here and ClassMoralNewService on the next constant are distinct values.
	 * Choose between them by value, since the field suffixes BY_DAY and CHECK do not show that
	 * difference.
	 */
	public final static String SERVICE_GET_CLASS_MORAL_BY_DAY = "ClassMoralService"; // 获取按日显示班级评比得分
	public final static String SERVICE_GET_CLASS_MORAL_CHECK = "ClassMoralNewService"; // 新版获取班级评比
	public final static String SERVICE_GET_STUDENT_MORAL_CHECK = "GetStudentMoralNewService"; // 新版获取个人评比
	/**
	 * Shares the GoOutBar stem with SERVICE_GET_OUT_DOR_LIST but is a different value,
	 * StudentGoOutBarEffectiveService, so the two cannot be swapped.
	 */
	public final static String SERVICE_GET_SCHOOL_OUT_DOR_LIST = "StudentGoOutBarEffectiveService"; // 年级显示
	public final static String SERVICE_SUBMIT_CHECK_IN_SCHOOL = "StudentSchoolInspectionCommitService"; // 提交校内点名
	public final static String SERVICE_ADD_OUT_DOR = "StudentGoOutBarCommitService"; // 老师添加点名，提交班级纪律服务类
	public final static String SERVICE_DELETE_OUT_DOR = "TeacherDeleteOutBarService"; // 老师删除点名服务
	public final static String SERVICE_SUBMIT_CLASS_MORAL_CHECK = "ClassMoralCommitService"; // 提交班级德育
	public final static String SERVICE_TEACHER_MORAL_INSPECTION = "TeacherMoralCheckService"; // 获取教师点名评比列表
	public final static String SERVICE_MORAL_INSPECTION = "MoralEducationCheckService"; // 德育检查

	/**
	 * 家校圈
	 */
	public final static String SERVICE_GET_WALL = "CampusSpaceService"; // 家校圈列表
	public final static String SERVICE_GOOD_WALL = "CampusSpacePraiseService"; // 点赞
	public final static String SERVICE_SEND_NEWS_COMMENT = "CampusSpaceCommentService"; // 发送评论
	public final static String SERVICE_ADD_WALL = "CampusSpaceReceiveService"; // 添加家校圈信息
	public final static String SERVICE_DELETE_WALL = "CampusSpaceDeleteService"; // 删除家校圈信息

	public final static String SERVICE_GET_SUBJECT_LIST = "GetCourseListService"; // 科目列表
	
	/**
	 * 教师点名
	 */
	public final static String SERVICE_TEACHER_LIST = "TeacherListNewService"; // 获取教师点名列表
	/**
	 * Field names and values cross here: SERVICE_TEACHER_CONTACTS holds TeacherListService, while
	 * SERVICE_TEACHER_LIST holds TeacherListNewService, so go by the value.
	 */
	public final static String SERVICE_TEACHER_CONTACTS = "TeacherListService"; // 获取关联班级通讯录
	public final static String SERVICE_GET_COMMENT_LIST = "GetAllCommentListService"; // 获取评论列表
	public final static String SERVICE_GET_SUBMIT_COURSE_WARE = "PrepareCheckGetPPTService"; // 获取上传及最新课件
	public final static String SERVICE_GET_HOMEWORK_CHECK = "CorrectingCheckService"; // 获取作业检查信息
	public final static String SERVICE_GET_NOTICE_RECEIVER_LIST = "GetRecipientGroupService"; // 获取接收者群组消息
	public final static String SERVICE_GET_NOTICE_COMMENT_LIST = "GetNoticeCommentByIdService"; // 获取消息评论
	public final static String SERVICE_GET_MESSAGE_CENTER = "GetAllMessageService"; // 获取消息中心
	public final static String SERVICE_SEND_HOMEWORK_CHECK_RESULT = "CorrectingCheckScoreService"; // 提交作业检查结果
	public final static String SERVICE_UPDATE_COURSE_WARE = "CourseWareUpdateService"; // 更新PPT
	public final static String SERVICE_GET_SECTION_ACTIVE = "TeachingActivitiesService"; // 教学活动列表
	public final static String SERVICE_GET_SCHOOL_NOTICE = "SchoolTipService"; // 校园通知列表
	public final static String SERVICE_MEDICALLY = "MorningCheckService"; // 晨检
	public final static String SERVICE_GET_MEDICALLY_BY_DAY = "MorningCheckAppointDayService"; // 日期晨检
	public final static String SERVICE_GET_MEDICALLY_BY_TYPE = "MorningCheckAbnormalOrNormalService"; // 分类型晨检
	/**
	 * This value lacks the Service suffix that most values carry, as does
	 * GetGradeAndCourseOfTeacher further down. Code that builds or parses these names must not
	 * assume that suffix.
	 */
	public final static String SERVICE_GET_MORAL_BEHAVIOR = "MoralEducationBehavior";// 获取德育行为评比
	public final static String SERVICE_GET_MEDICALLY_BY_STATE = "MorningCheckDataGetByTypeService"; // 根据状态晨检
	public final static String SERVICE_ADD_HOMEWORK_CHECK = "CorrectingCheckReceiveService"; // 添加作业检查信息
	public final static String SERVICE_ADD_SECTION_ACTIVE = "TeachingActiveCheckService"; // 添加教学活动信息
	public final static String SERVICE_AUDIT_SECTION_ACTIVE = "TeachingActiveAuditService"; // 审核教学活动
	public final static String SERVICE_SEND_MODULE_NUM = "SaveGeneralFunctionsService"; // 提交常用功能数字
	public final static String SERVICE_GET_PREPARATION_CHECK = "PrepareCheckService"; // 获取备课检查
	public final static String SERVICE_GET_TEACHER_SUBJECT = "GetGradeAndCourseOfTeacher"; // 获取教师年级科目信息
	public final static String SERVICE_ADD_PREPARATION_CHECK = "PrepareCheckReceiveService"; // 添加备课检查信息
	public final static String SERVICE_SEND_PREPARATION_CHECK_RESULT = "PrepareCheckScoreService"; // 提交备课检查信息
	public final static String SERVICE_PUBLISH_CLASS_NOTICE = "BanJiNoticeCheckService"; // 发布班级通知服务
	public final static String SERVICE_ADD_COMMENT_NOTICE = "BanJiNoticeCommentService"; // 评论班级子自通知服务
	public final static String SERVICE_DELETE_COMMENT_NOTICE = "BanJiNoticeDeleteService"; // 删除班级消息
	public final static String SERVICE_GET_CLASS_NOTICE_DETAIL = "BanJiNoticeGetByIdService"; // 按ID获取班级通知
	public final static String SERVICE_ADD_COURSE_WARE_COMMENT = "CourseWareCommentService"; // 课件评论
	public final static String SERVICE_GET_CLASS_TEACHER_NOTICE = "BanJiNoticeService"; // 家长获取老师接收的班级通知
	public final static String SERVICE_GET_COURSE_WARE_COMMENT = "CourseWareCommentGetService"; // 获取课件评论
	public final static String SERVICE_DELETE_COURSE_WARE = "CourseWareDeleteService"; // 删除课件
	public final static String SERVICE_GET_COURSE_WARE = "CourseWareService"; // 获取课件
	public final static String SERVICE_SUBMIT_COURSE_WARE = "PrepareCheckCommitPPTService"; // 提交课件
	public final static String SERVICE_UPLOAD_COURSE_WARE = "CourseWareReceiveService"; // 上传课件
	public final static String SERVICE_SUBMIT_SECTION_ACTIVE = "TeachingActiveReportService"; // 提交教学活动
	public final static String SERVICE_CONTINUE_SECTION_ACTIVE = "TeachingActiveGoOrNotService"; // 是否继续教学活动
	public final static String SERVICE_COMMENT_SECTION_ACTIVE = "TeachingActiveScoreService"; // 教学活动评分
	public final static String SERVICE_SAFE_INSPECTION = "SafetyInspectionService"; // 安全检查
	public final static String SERVICE_FIRE_INSPECTION = "FireInspectionCheckService"; // 消防检查
	public final static String SERVICE_PUBLISH_NOTICE = "ReceiveSchoolTipService"; // 发布校园公告
	public final static String SERVICE_GET_DYNAMIC = "SchoolDynamicNoticeService"; // 家长端获取校园动态
	public final static String SERVICE_GET_TEACHER_BY_TYPE = "GetTeacherByTypeService"; // 获取老师信息
	public final static String SERVICE_GET_SCHOOL_NOTICE_DETAIL = "GetSchoolTipByIdService"; // 获取校园公告

	/**
	 * 获取老师课表, 教师端
	 */
	public final static String SERVICE_GET_LESSON = "TeacherCourseTableService";
	/**
	 * 获取加分项
	 */
	public final static String SERVICE_GET_SECTION_SCORE = "GetBonusItemsService";
	/**
	 * 教学申报
	 */
	public final static String SERVICE_GET_LECTURE = "LectureApplicationService";
	/**
	 * The lecture constants share the LectureApplication stem and differ only in their suffix,
	 * Score, Check or Enabled, after which each ends in Service.
	 */
	public final static String SERVICE_SEND_LECTURE = "LectureApplicationScoreService";
	public final static String SERVICE_ADD_LECTURE = "LectureApplicationCheckService";
	public final static String SERVICE_ADD_LECTURE_CHECK_STATE = "LectureApplicationEnabledService";
	/**
	 * 教师工资条
	 */
	public final static String SERVICE_GET_WAGES = "TeacherSalaryService";
	public final static String SERVICE_OTHER_WAGE = "TeacherOtherSalaryService";
	/**
	 * 修改密码
	 */
	public final static String SERVICE_CHANGE_PASSWORD = "PassWordChangeService";
	/**
	 * 教室列表
	 */
	public final static String SERVICE_GET_ROOM = "RoomListService";
	/**
	 * 短信验证码
	 */
	public final static String SERVICE_GET_SMS_CODE = "SendSmsVerificationCodeService";
	/**
	 * 登录接口
	 */
	public final static String SERVICE_LOGIN = "LoginService";
	/**
	 * 记录奖惩项 服务
	 */
	public final static String SERVICE_GET_BONUS_ITEMS = "BonusProjectService";
	/**
	 * The field named SERVICE_GET_BONUS_ITEMS holds BonusProjectService, while
	 * GetBonusItemsService sits under SERVICE_GET_SECTION_SCORE. Counting the audit and check
	 * values here, these are four distinct strings, so pick by value.
	 */
	public final static String SERVICE_SEND_BONUS_ITEMS_RESULT = "BonusProjectAuditService";
	public final static String SERVICE_ADD_BONUS_ITEMS = "BonusProjectCheckService";
	/**
	 * 查找密码服务
	 */
	public final static String SERVICE_FIND_BACK_PASSWORD = "SmsFindPassWordService";
	/**
	 * 版本更新服务
	 */
	public final static String SERVICE_APP_UPDATE = "AppVersionUpdateService";
	/**
	 * 提交DEBUG日志
	 */
	public final static String SERVICE_CRASH_LOG = "CrashLogService";

	/**
	 * 获取日历数据
	 */
	public final static String SERVICE_GET_CALENDAR = "ScheduleGetService";
	/**
	 * 日历审核
	 */
	public final static String SERVICE_ADD_CALENDAR = "ScheduleCheckService";
	/**
	 * 晨检提醒
	 */
	public final static String SERVICE_SEND_NOTIFICATION_MEDICALLY = "MorningCheckRemindService";
	/**
	 * 报修
	 */
	public final static String SERVICE_REPAIR = "AssetMaintenanceService";
	/**
	 * 获取教师端个人信息
	 */
	public final static String SERVICE_GET_USER_INFO = "GetUserInfoService";
	/**
	 * 上传头像
	 */
	public final static String SERVICE_UPLOAD_HEAD_PICTURE = "UploadPictureService";
	/**
	 * 获取应用分享二维码
	 */
	public final static String SERVICE_SHARE_APP = "GetTeacherAppQRCodeService";
	/**
	 * 版本介绍
	 */
	public final static String SERVICE_VERSION_INTRODUCTION = "VersionIntroductionService";
	/**
	 * 反馈建议
	 */
	public final static String SERVICE_FEEDBACK = "UserFeedbackService";

	/**
	 * The modifier order public static final here and public final static above mean the same in
	 * Java. Both make compile-time constants inlined into callers.
	 */
	public static final String SERVICE_GET_EDUCATION_NOTICE = "ParentEducationNoticeService"; // 获取家长教育通知
	public static final String SERVICE_GET_EDUCATION_NOTICE_DETAIL = "EducateNoticeByIdService"; // 按ID获取教育通知
	
}
