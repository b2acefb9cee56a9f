/*
 * Maps layout resource ids to data-binding classes and back. getDataBinder takes an inflated root
 * view and its layout id, picks the matching binding class with one switch, and returns that
 * class's bind result, or null when the id is unknown. getLayoutId works in the other direction:
 * it turns a root view tag of the form layout/<name>_0 into the layout id, so a caller holding
 * only a tagged view can find the id to hand to getDataBinder. convertBrIdToString turns a small
 * integer id into a property name by indexing a string table that is built on first use. No
 * instance fields are kept, so calls may come in any order and one instance can serve every
 * lookup.
 */
package android.databinding;

import com.obletra.imageselect.databinding.ActivityImageListBinding;
import com.obletra.imageselect.databinding.ActivityShowBigImageBinding;
import com.obletra.imageselect.databinding.DefaultTitleBinding;
import com.obletra.imageselect.databinding.ItemDirBinding;
import com.obletra.imageselect.databinding.ItemGridBinding;
import com.obletra.imageselect.databinding.ZoomImageViewBinding;
import com.lorvarel.content.R;
import com.lorvarel.content.databinding.ActivityAddBonusItemsBinding;
import com.lorvarel.content.databinding.ActivityAddCalendarBinding;
import com.lorvarel.content.databinding.ActivityAddLectureBinding;
import com.lorvarel.content.databinding.ActivityAddNewsBinding;
import com.lorvarel.content.databinding.ActivityAddOutDorBinding;
import com.lorvarel.content.databinding.ActivityAddPreparationCheckBinding;
import com.lorvarel.content.databinding.ActivityAddSectionActiveBinding;
import com.lorvarel.content.databinding.ActivityAddStudentLeaveBinding;
import com.lorvarel.content.databinding.ActivityAttendanceWeekCountBinding;
import com.lorvarel.content.databinding.ActivityAuditSectionActiveBinding;
import com.lorvarel.content.databinding.ActivityBonusItemsResultBinding;
import com.lorvarel.content.databinding.ActivityCalendarBinding;
import com.lorvarel.content.databinding.ActivityCalendarDetailBinding;
import com.lorvarel.content.databinding.ActivityChangePasswordBinding;
import com.lorvarel.content.databinding.ActivityCheckInSchoolBinding;
import com.lorvarel.content.databinding.ActivityCheckInSchoolDetailBinding;
import com.lorvarel.content.databinding.ActivityClassAttendanceBinding;
import com.lorvarel.content.databinding.ActivityClassBehaviorBinding;
import com.lorvarel.content.databinding.ActivityClassComplexReportBinding;
import com.lorvarel.content.databinding.ActivityClassNoticeDetailBinding;
import com.lorvarel.content.databinding.ActivityCommentListBinding;
import com.lorvarel.content.databinding.ActivityCommentSectionActiveBinding;
import com.lorvarel.content.databinding.ActivityCommentSectionActiveScoreBinding;
import com.lorvarel.content.databinding.ActivityContactsBinding;
import com.lorvarel.content.databinding.ActivityCourseWareCommentBinding;
import com.lorvarel.content.databinding.ActivityCourseWareDetailBinding;
import com.lorvarel.content.databinding.ActivityDefaultTabLayoutBinding;
import com.lorvarel.content.databinding.ActivityDynamicListBinding;
import com.lorvarel.content.databinding.ActivityEventBinding;
import com.lorvarel.content.databinding.ActivityExpandMoralBehaviorListBinding;
import com.lorvarel.content.databinding.ActivityExpenseBinding;
import com.lorvarel.content.databinding.ActivityExpenseDetailBinding;
import com.lorvarel.content.databinding.ActivityFeedBackBinding;
import com.lorvarel.content.databinding.ActivityFindPasswordPhoneBinding;
import com.lorvarel.content.databinding.ActivityFunctionIntroductionBinding;
import com.lorvarel.content.databinding.ActivityHomeBinding;
import com.lorvarel.content.databinding.ActivityJudgeLectureBinding;
import com.lorvarel.content.databinding.ActivityLauncherBinding;
import com.lorvarel.content.databinding.ActivityLeaveBinding;
import com.lorvarel.content.databinding.ActivityLeaveEventDetailBinding;
import com.lorvarel.content.databinding.ActivityLectureBinding;
import com.lorvarel.content.databinding.ActivityLessonBinding;
import com.lorvarel.content.databinding.ActivityListCalendarBinding;
import com.lorvarel.content.databinding.ActivityListCarBinding;
import com.lorvarel.content.databinding.ActivityListStudentBinding;
import com.lorvarel.content.databinding.ActivityLoginBinding;
import com.lorvarel.content.databinding.ActivityMedicallyAboutBinding;
import com.lorvarel.content.databinding.ActivityMedicallyBinding;
import com.lorvarel.content.databinding.ActivityMyWageBinding;
import com.lorvarel.content.databinding.ActivityNoAttendanceBinding;
import com.lorvarel.content.databinding.ActivityNoCommitMedicallyBinding;
import com.lorvarel.content.databinding.ActivityNoProcessNoticeDetailBinding;
import com.lorvarel.content.databinding.ActivityNoticeListBinding;
import com.lorvarel.content.databinding.ActivityOutDorDetailBinding;
import com.lorvarel.content.databinding.ActivityPreparationCheckResultBinding;
import com.lorvarel.content.databinding.ActivityProcessExpenseBinding;
import com.lorvarel.content.databinding.ActivityProcessLeaveEventBinding;
import com.lorvarel.content.databinding.ActivityProcessNoticeBinding;
import com.lorvarel.content.databinding.ActivityProcessRepairEventBinding;
import com.lorvarel.content.databinding.ActivityProcessUseCarEventBinding;
import com.lorvarel.content.databinding.ActivityProcessUseRoomEventBinding;
import com.lorvarel.content.databinding.ActivityPublishClassNoticeBinding;
import com.lorvarel.content.databinding.ActivityPublishNoticeBinding;
import com.lorvarel.content.databinding.ActivityPublishSchoolNoticeBinding;
import com.lorvarel.content.databinding.ActivityRepairBinding;
import com.lorvarel.content.databinding.ActivityRepairEventDetailBinding;
import com.lorvarel.content.databinding.ActivityRoomSelectBinding;
import com.lorvarel.content.databinding.ActivitySafeBinding;
import com.lorvarel.content.databinding.ActivitySchoolOutDorDetailBinding;
import com.lorvarel.content.databinding.ActivitySchoolOutDorListBinding;
import com.lorvarel.content.databinding.ActivitySectionActiveDetailBinding;
import com.lorvarel.content.databinding.ActivitySelectStudentBinding;
import com.lorvarel.content.databinding.ActivitySendNoticeBinding;
import com.lorvarel.content.databinding.ActivityShareBinding;
import com.lorvarel.content.databinding.ActivityStudentLeaveDetailBinding;
import com.lorvarel.content.databinding.ActivityStudentLeaveListBinding;
import com.lorvarel.content.databinding.ActivitySubmitCourseListBinding;
import com.lorvarel.content.databinding.ActivitySubmitCourseWareBinding;
import com.lorvarel.content.databinding.ActivitySubmitSectionActiveReportBinding;
import com.lorvarel.content.databinding.ActivityTypeSelectBinding;
import com.lorvarel.content.databinding.ActivityUploadCourseWareBinding;
import com.lorvarel.content.databinding.ActivityUseCarBinding;
import com.lorvarel.content.databinding.ActivityUseCarDetailBinding;
import com.lorvarel.content.databinding.ActivityUseRoomBinding;
import com.lorvarel.content.databinding.ActivityUseRoomDetailBinding;
import com.lorvarel.content.databinding.DefaultAuditBinding;
import com.lorvarel.content.databinding.DefaultRecyclerBinding;
import com.lorvarel.content.databinding.DefaultSquareImageViewBinding;
import com.lorvarel.content.databinding.DefaultTitleTextviewBinding;
import com.lorvarel.content.databinding.DialogCustomUploadHeadIconBinding;
import com.lorvarel.content.databinding.FragmentContactsBinding;
import com.lorvarel.content.databinding.FragmentHomeMessageCenterBinding;
import com.lorvarel.content.databinding.FragmentHomeNewsBinding;
import com.lorvarel.content.databinding.FragmentHomeWorkBinding;
import com.lorvarel.content.databinding.FragmentListContactTypeBinding;
import com.lorvarel.content.databinding.FragmentMedicallyCommitBinding;
import com.lorvarel.content.databinding.FragmentUserCenterBinding;
import com.lorvarel.content.databinding.HomeCustomTabBinding;
import com.lorvarel.content.databinding.ItemClassInfoBinding;
import com.lorvarel.content.databinding.ItemClassInfoWithCallBinding;
import com.lorvarel.content.databinding.ItemCommentBinding;
import com.lorvarel.content.databinding.ItemContactTypeBinding;
import com.lorvarel.content.databinding.ItemContactsBinding;
import com.lorvarel.content.databinding.ItemCourseWareBinding;
import com.lorvarel.content.databinding.ItemEventBinding;
import com.lorvarel.content.databinding.ItemGradeMedicallyBinding;
import com.lorvarel.content.databinding.ItemInspectionBinding;
import com.lorvarel.content.databinding.ItemLectureBinding;
import com.lorvarel.content.databinding.ItemMedicallyCommitBinding;
import com.lorvarel.content.databinding.ItemMedicallyErrorBinding;
import com.lorvarel.content.databinding.ItemNewsBinding;
import com.lorvarel.content.databinding.ItemOutDorStudentBinding;
import com.lorvarel.content.databinding.ItemSectionActiveBinding;
import com.lorvarel.content.databinding.ItemTeacherGridBinding;
import com.lorvarel.content.databinding.ItemTitleBinding;
import com.lorvarel.content.databinding.ItemWageDetailBinding;
import com.lorvarel.content.databinding.PopupWindowMatchRecyclerBinding;
import com.lorvarel.content.databinding.PopupWindowWageSelectDateBinding;
import com.lorvarel.content.databinding.PopupWindowWeekAttendanceTipBinding;
import com.lorvarel.content.databinding.RecyclerBinding;
import com.lorvarel.content.databinding.RecyclerHomeHeadLayoutBinding;
import com.lorvarel.content.databinding.RecyclerItemAttendanceErrorBinding;
import com.lorvarel.content.databinding.RecyclerItemAttendanceOperationTagBinding;
import com.lorvarel.content.databinding.RecyclerItemAttendanceStudentBinding;
import com.lorvarel.content.databinding.RecyclerItemBehaviorBinding;
import com.lorvarel.content.databinding.RecyclerItemCalendarBinding;
import com.lorvarel.content.databinding.RecyclerItemCheckInSchoolBinding;
import com.lorvarel.content.databinding.RecyclerItemCheckWithArrowNextBinding;
import com.lorvarel.content.databinding.RecyclerItemCheckboxBinding;
import com.lorvarel.content.databinding.RecyclerItemCommentListBinding;
import com.lorvarel.content.databinding.RecyclerItemComplexDayBinding;
import com.lorvarel.content.databinding.RecyclerItemComplexProjectBinding;
import com.lorvarel.content.databinding.RecyclerItemHomeBinding;
import com.lorvarel.content.databinding.RecyclerItemHomeItemBinding;
import com.lorvarel.content.databinding.RecyclerItemListStudentBinding;
import com.lorvarel.content.databinding.RecyclerItemMessageCenterBinding;
import com.lorvarel.content.databinding.RecyclerItemNoticeBinding;
import com.lorvarel.content.databinding.RecyclerItemOutDorBinding;
import com.lorvarel.content.databinding.RecyclerItemSchoolOutDorBinding;
import com.lorvarel.content.databinding.RecyclerItemSchoolReceiverBinding;
import com.lorvarel.content.databinding.RecyclerItemSearchStudentBinding;
import com.lorvarel.content.databinding.RecyclerItemSelectClassBinding;
import com.lorvarel.content.databinding.RecyclerItemSelectImageBinding;
import com.lorvarel.content.databinding.RecyclerItemSendNoticeBinding;
import com.lorvarel.content.databinding.RecyclerItemStudentLeaveBinding;
import com.lorvarel.content.databinding.RecyclerItemSubmitedCourseWareBinding;
import com.lorvarel.content.databinding.RecyclerItemTextWithArrowNextBinding;
import com.lorvarel.content.databinding.RecyclerItemTextWithDeleteBinding;
import com.lorvarel.content.databinding.RecyclerItemWageDateChangeBinding;
import com.lorvarel.content.databinding.SectionActiveInfoBinding;
import com.lorvarel.widget.databinding.CalendarBinding;
import com.lorvarel.widget.databinding.CustomCurveLayoutBinding;
import com.lorvarel.widget.databinding.CustomLessonLayoutBinding;
import com.lorvarel.widget.databinding.DefaultLoadMoreBinding;
import com.lorvarel.widget.databinding.DefaultRefreshHeadBinding;
import com.lorvarel.widget.databinding.DefaultWheelItemBinding;
import com.lorvarel.widget.databinding.EmptyRecyclerViewBinding;
import com.lorvarel.widget.databinding.ItemCurveCurveBinding;
import com.lorvarel.widget.databinding.ItemCurveLeftBinding;
import com.lorvarel.widget.databinding.ItemDayBinding;
import com.lorvarel.widget.databinding.ItemLessonBinding;
import com.lorvarel.widget.databinding.ItemLessonContentBinding;
import com.lorvarel.widget.databinding.ItemSideBarBinding;

/**
 * The class is package-private, so even its public constructor and public getDataBinder can be
 * reached only from code in the android.databinding package.
 */
class DataBinderMapper {
  /**
   * A static final int with a literal initializer is a compile-time constant, so Java inlines its
   * value into any class that reads it; changing it means recompiling those readers as well, not
   * just this file.
   */
  final static int TARGET_MIN_SDK = 14;
  /**
   * Takes no arguments and sets nothing, because the class has no instance fields; all lookup data
   * lives in switch labels and in the static holder class at the end.
   */
  public DataBinderMapper() {
  }

  /**
   * The view and component go unchanged to the chosen class's static bind. Nothing here checks
   * that the view was really inflated from layoutId, so a mismatched pair reaches bind unchecked
   * and any failure comes from there. The result is typed as ViewDataBinding, so callers cast it
   * to the concrete class to reach that layout's fields.
   */
  public ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // Stays null throughout: every matching case returns at once, so this local is only the value
    // handed back when no case matches.
    ViewDataBinding binding = null;
    // Java requires case labels to be distinct compile-time constants, so each R.layout field used
    // below must be a constant field and no two may share a value. A duplicate id stops
    // compilation instead of silently choosing one branch.
    switch(layoutId) {
      // Cases are listed in layout-name order. The switch does not need this order, but it shows
      // where a new layout belongs and makes a missing one easy to spot when comparing against
      // getLayoutId.
      case R.layout.activity_add_bonus_items:
        // Example: a view inflated from activity_add_bonus_items arrives with layoutId
        // R.layout.activity_add_bonus_items, matches this label, and comes back as the result of
        // ActivityAddBonusItemsBinding.bind(view, component).
        return ActivityAddBonusItemsBinding.bind(view, component);
      case R.layout.activity_add_calendar:
        return ActivityAddCalendarBinding.bind(view, component);
      case R.layout.activity_add_lecture:
        return ActivityAddLectureBinding.bind(view, component);
      case R.layout.activity_add_news:
        return ActivityAddNewsBinding.bind(view, component);
      case R.layout.activity_add_out_dor:
        return ActivityAddOutDorBinding.bind(view, component);
      case R.layout.activity_add_preparation_check:
        return ActivityAddPreparationCheckBinding.bind(view, component);
      case R.layout.activity_add_section_active:
        return ActivityAddSectionActiveBinding.bind(view, component);
      case R.layout.activity_add_student_leave:
        return ActivityAddStudentLeaveBinding.bind(view, component);
      case R.layout.activity_attendance_week_count:
        return ActivityAttendanceWeekCountBinding.bind(view, component);
      case R.layout.activity_audit_section_active:
        return ActivityAuditSectionActiveBinding.bind(view, component);
      case R.layout.activity_bonus_items_result:
        return ActivityBonusItemsResultBinding.bind(view, component);
      // Several layouts share the calendar stem: calendar, activity_calendar,
      // activity_calendar_detail, activity_list_calendar and recycler_item_calendar. Each has its
      // own id and binding class, and the switch matches only the exact id, never a related one.
      case R.layout.activity_calendar:
        return ActivityCalendarBinding.bind(view, component);
      case R.layout.activity_calendar_detail:
        return ActivityCalendarDetailBinding.bind(view, component);
      case R.layout.activity_change_password:
        return ActivityChangePasswordBinding.bind(view, component);
      case R.layout.activity_check_in_school:
        return ActivityCheckInSchoolBinding.bind(view, component);
      case R.layout.activity_check_in_school_detail:
        return ActivityCheckInSchoolDetailBinding.bind(view, component);
      case R.layout.activity_class_attendance:
        return ActivityClassAttendanceBinding.bind(view, component);
      case R.layout.activity_class_behavior:
        return ActivityClassBehaviorBinding.bind(view, component);
      case R.layout.activity_class_complex_report:
        return ActivityClassComplexReportBinding.bind(view, component);
      case R.layout.activity_class_notice_detail:
        return ActivityClassNoticeDetailBinding.bind(view, component);
      case R.layout.activity_comment_list:
        return ActivityCommentListBinding.bind(view, component);
      case R.layout.activity_comment_section_active:
        return ActivityCommentSectionActiveBinding.bind(view, component);
      case R.layout.activity_comment_section_active_score:
        return ActivityCommentSectionActiveScoreBinding.bind(view, component);
      case R.layout.activity_contacts:
        return ActivityContactsBinding.bind(view, component);
      case R.layout.activity_course_ware_comment:
        return ActivityCourseWareCommentBinding.bind(view, component);
      case R.layout.activity_course_ware_detail:
        return ActivityCourseWareDetailBinding.bind(view, component);
      case R.layout.activity_default_tab_layout:
        return ActivityDefaultTabLayoutBinding.bind(view, component);
      case R.layout.activity_dynamic_list:
        return ActivityDynamicListBinding.bind(view, component);
      case R.layout.activity_event:
        return ActivityEventBinding.bind(view, component);
      case R.layout.activity_expand_moral_behavior_list:
        return ActivityExpandMoralBehaviorListBinding.bind(view, component);
      case R.layout.activity_expense:
        return ActivityExpenseBinding.bind(view, component);
      case R.layout.activity_expense_detail:
        return ActivityExpenseDetailBinding.bind(view, component);
      case R.layout.activity_feed_back:
        return ActivityFeedBackBinding.bind(view, component);
      case R.layout.activity_find_password_phone:
        return ActivityFindPasswordPhoneBinding.bind(view, component);
      case R.layout.activity_function_introduction:
        return ActivityFunctionIntroductionBinding.bind(view, component);
      case R.layout.activity_home:
        return ActivityHomeBinding.bind(view, component);
      // ActivityImageListBinding is imported from a different package than its neighbours, yet its
      // label is read through the same R class as the rest. The only requirement is that the
      // constant equals the id the view was inflated from.
      case R.layout.activity_image_list:
        return ActivityImageListBinding.bind(view, component);
      case R.layout.activity_judge_lecture:
        return ActivityJudgeLectureBinding.bind(view, component);
      case R.layout.activity_launcher:
        return ActivityLauncherBinding.bind(view, component);
      case R.layout.activity_leave:
        return ActivityLeaveBinding.bind(view, component);
      case R.layout.activity_leave_event_detail:
        return ActivityLeaveEventDetailBinding.bind(view, component);
      case R.layout.activity_lecture:
        return ActivityLectureBinding.bind(view, component);
      case R.layout.activity_lesson:
        return ActivityLessonBinding.bind(view, component);
      case R.layout.activity_list_calendar:
        return ActivityListCalendarBinding.bind(view, component);
      case R.layout.activity_list_car:
        return ActivityListCarBinding.bind(view, component);
      case R.layout.activity_list_student:
        return ActivityListStudentBinding.bind(view, component);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, component);
      case R.layout.activity_medically:
        return ActivityMedicallyBinding.bind(view, component);
      case R.layout.activity_medically_about:
        return ActivityMedicallyAboutBinding.bind(view, component);
      case R.layout.activity_my_wage:
        return ActivityMyWageBinding.bind(view, component);
      case R.layout.activity_no_attendance:
        return ActivityNoAttendanceBinding.bind(view, component);
      case R.layout.activity_no_commit_medically:
        return ActivityNoCommitMedicallyBinding.bind(view, component);
      case R.layout.activity_no_process_notice_detail:
        return ActivityNoProcessNoticeDetailBinding.bind(view, component);
      case R.layout.activity_notice_list:
        return ActivityNoticeListBinding.bind(view, component);
      case R.layout.activity_out_dor_detail:
        return ActivityOutDorDetailBinding.bind(view, component);
      case R.layout.activity_preparation_check_result:
        return ActivityPreparationCheckResultBinding.bind(view, component);
      case R.layout.activity_process_expense:
        return ActivityProcessExpenseBinding.bind(view, component);
      case R.layout.activity_process_leave_event:
        return ActivityProcessLeaveEventBinding.bind(view, component);
      case R.layout.activity_process_notice:
        return ActivityProcessNoticeBinding.bind(view, component);
      case R.layout.activity_process_repair_event:
        return ActivityProcessRepairEventBinding.bind(view, component);
      case R.layout.activity_process_use_car_event:
        return ActivityProcessUseCarEventBinding.bind(view, component);
      case R.layout.activity_process_use_room_event:
        return ActivityProcessUseRoomEventBinding.bind(view, component);
      case R.layout.activity_publish_class_notice:
        return ActivityPublishClassNoticeBinding.bind(view, component);
      case R.layout.activity_publish_notice:
        return ActivityPublishNoticeBinding.bind(view, component);
      case R.layout.activity_publish_school_notice:
        return ActivityPublishSchoolNoticeBinding.bind(view, component);
      case R.layout.activity_repair:
        return ActivityRepairBinding.bind(view, component);
      case R.layout.activity_repair_event_detail:
        return ActivityRepairEventDetailBinding.bind(view, component);
      case R.layout.activity_room_select:
        return ActivityRoomSelectBinding.bind(view, component);
      case R.layout.activity_safe:
        return ActivitySafeBinding.bind(view, component);
      case R.layout.activity_school_out_dor_detail:
        return ActivitySchoolOutDorDetailBinding.bind(view, component);
      case R.layout.activity_school_out_dor_list:
        return ActivitySchoolOutDorListBinding.bind(view, component);
      case R.layout.activity_section_active_detail:
        return ActivitySectionActiveDetailBinding.bind(view, component);
      case R.layout.activity_select_student:
        return ActivitySelectStudentBinding.bind(view, component);
      case R.layout.activity_send_notice:
        return ActivitySendNoticeBinding.bind(view, component);
      case R.layout.activity_share:
        return ActivityShareBinding.bind(view, component);
      case R.layout.activity_show_big_image:
        return ActivityShowBigImageBinding.bind(view, component);
      case R.layout.activity_student_leave_detail:
        return ActivityStudentLeaveDetailBinding.bind(view, component);
      case R.layout.activity_student_leave_list:
        return ActivityStudentLeaveListBinding.bind(view, component);
      case R.layout.activity_submit_course_list:
        return ActivitySubmitCourseListBinding.bind(view, component);
      case R.layout.activity_submit_course_ware:
        return ActivitySubmitCourseWareBinding.bind(view, component);
      case R.layout.activity_submit_section_active_report:
        return ActivitySubmitSectionActiveReportBinding.bind(view, component);
      case R.layout.activity_type_select:
        return ActivityTypeSelectBinding.bind(view, component);
      case R.layout.activity_upload_course_ware:
        return ActivityUploadCourseWareBinding.bind(view, component);
      case R.layout.activity_use_car:
        return ActivityUseCarBinding.bind(view, component);
      case R.layout.activity_use_car_detail:
        return ActivityUseCarDetailBinding.bind(view, component);
      case R.layout.activity_use_room:
        return ActivityUseRoomBinding.bind(view, component);
      case R.layout.activity_use_room_detail:
        return ActivityUseRoomDetailBinding.bind(view, component);
      // CalendarBinding and the other bindings imported from the widget package (the custom curve
      // and lesson layouts, load-more, refresh head, wheel item, curve items, day, lesson items,
      // side bar) are matched through the same R as everything else here. Only empty_recycler_view
      // names the widget R class directly.
      case R.layout.calendar:
        return CalendarBinding.bind(view, component);
      case R.layout.custom_curve_layout:
        return CustomCurveLayoutBinding.bind(view, component);
      case R.layout.custom_lesson_layout:
        return CustomLessonLayoutBinding.bind(view, component);
      case R.layout.default_audit:
        return DefaultAuditBinding.bind(view, component);
      case R.layout.default_load_more:
        return DefaultLoadMoreBinding.bind(view, component);
      case R.layout.default_recycler:
        return DefaultRecyclerBinding.bind(view, component);
      case R.layout.default_refresh_head:
        return DefaultRefreshHeadBinding.bind(view, component);
      case R.layout.default_square_image_view:
        return DefaultSquareImageViewBinding.bind(view, component);
      case R.layout.default_title:
        return DefaultTitleBinding.bind(view, component);
      case R.layout.default_title_textview:
        return DefaultTitleTextviewBinding.bind(view, component);
      case R.layout.default_wheel_item:
        return DefaultWheelItemBinding.bind(view, component);
      case R.layout.dialog_custom_upload_head_icon:
        return DialogCustomUploadHeadIconBinding.bind(view, component);
      // This is the only label qualified with the widget package's R. Whichever R class supplies
      // the value, it must still be a constant and must differ from every other label in this
      // switch, or the switch will not compile.
      case com.lorvarel.widget.R.layout.empty_recycler_view:
        return EmptyRecyclerViewBinding.bind(view, component);
      case R.layout.fragment_contacts:
        return FragmentContactsBinding.bind(view, component);
      case R.layout.fragment_home_message_center:
        return FragmentHomeMessageCenterBinding.bind(view, component);
      case R.layout.fragment_home_news:
        return FragmentHomeNewsBinding.bind(view, component);
      case R.layout.fragment_home_work:
        return FragmentHomeWorkBinding.bind(view, component);
      case R.layout.fragment_list_contact_type:
        return FragmentListContactTypeBinding.bind(view, component);
      case R.layout.fragment_medically_commit:
        return FragmentMedicallyCommitBinding.bind(view, component);
      case R.layout.fragment_user_center:
        return FragmentUserCenterBinding.bind(view, component);
      case R.layout.home_custom_tab:
        return HomeCustomTabBinding.bind(view, component);
      case R.layout.item_class_info:
        return ItemClassInfoBinding.bind(view, component);
      case R.layout.item_class_info_with_call:
        return ItemClassInfoWithCallBinding.bind(view, component);
      case R.layout.item_comment:
        return ItemCommentBinding.bind(view, component);
      case R.layout.item_contact_type:
        return ItemContactTypeBinding.bind(view, component);
      case R.layout.item_contacts:
        return ItemContactsBinding.bind(view, component);
      case R.layout.item_course_ware:
        return ItemCourseWareBinding.bind(view, component);
      case R.layout.item_curve_curve:
        return ItemCurveCurveBinding.bind(view, component);
      case R.layout.item_curve_left:
        return ItemCurveLeftBinding.bind(view, component);
      case R.layout.item_day:
        return ItemDayBinding.bind(view, component);
      // ItemDirBinding and ItemGridBinding come from the same imported package as
      // ActivityImageListBinding, and their ids are also taken from the shared R. If one of these
      // layouts moves to another R class, both this label and the matching return in getLayoutId
      // must change together, or the two lookups will disagree.
      case R.layout.item_dir:
        return ItemDirBinding.bind(view, component);
      case R.layout.item_event:
        return ItemEventBinding.bind(view, component);
      case R.layout.item_grade_medically:
        return ItemGradeMedicallyBinding.bind(view, component);
      case R.layout.item_grid:
        return ItemGridBinding.bind(view, component);
      case R.layout.item_inspection:
        return ItemInspectionBinding.bind(view, component);
      case R.layout.item_lecture:
        return ItemLectureBinding.bind(view, component);
      case R.layout.item_lesson:
        return ItemLessonBinding.bind(view, component);
      case R.layout.item_lesson_content:
        return ItemLessonContentBinding.bind(view, component);
      case R.layout.item_medically_commit:
        return ItemMedicallyCommitBinding.bind(view, component);
      case R.layout.item_medically_error:
        return ItemMedicallyErrorBinding.bind(view, component);
      case R.layout.item_news:
        return ItemNewsBinding.bind(view, component);
      case R.layout.item_out_dor_student:
        return ItemOutDorStudentBinding.bind(view, component);
      case R.layout.item_section_active:
        return ItemSectionActiveBinding.bind(view, component);
      case R.layout.item_side_bar:
        return ItemSideBarBinding.bind(view, component);
      case R.layout.item_teacher_grid:
        return ItemTeacherGridBinding.bind(view, component);
      case R.layout.item_title:
        return ItemTitleBinding.bind(view, component);
      case R.layout.item_wage_detail:
        return ItemWageDetailBinding.bind(view, component);
      case R.layout.popup_window_match_recycler:
        return PopupWindowMatchRecyclerBinding.bind(view, component);
      case R.layout.popup_window_wage_select_date:
        return PopupWindowWageSelectDateBinding.bind(view, component);
      case R.layout.popup_window_week_attendance_tip:
        return PopupWindowWeekAttendanceTipBinding.bind(view, component);
      // recycler and default_recycler are different ids with different binding classes. The caller
      // must pass the id of the layout that was actually inflated, because the switch returns
      // whichever class that id names.
      case R.layout.recycler:
        return RecyclerBinding.bind(view, component);
      case R.layout.recycler_home_head_layout:
        return RecyclerHomeHeadLayoutBinding.bind(view, component);
      case R.layout.recycler_item_attendance_error:
        return RecyclerItemAttendanceErrorBinding.bind(view, component);
      case R.layout.recycler_item_attendance_operation_tag:
        return RecyclerItemAttendanceOperationTagBinding.bind(view, component);
      case R.layout.recycler_item_attendance_student:
        return RecyclerItemAttendanceStudentBinding.bind(view, component);
      case R.layout.recycler_item_behavior:
        return RecyclerItemBehaviorBinding.bind(view, component);
      case R.layout.recycler_item_calendar:
        return RecyclerItemCalendarBinding.bind(view, component);
      case R.layout.recycler_item_check_in_school:
        return RecyclerItemCheckInSchoolBinding.bind(view, component);
      case R.layout.recycler_item_check_with_arrow_next:
        return RecyclerItemCheckWithArrowNextBinding.bind(view, component);
      case R.layout.recycler_item_checkbox:
        return RecyclerItemCheckboxBinding.bind(view, component);
      case R.layout.recycler_item_comment_list:
        return RecyclerItemCommentListBinding.bind(view, component);
      case R.layout.recycler_item_complex_day:
        return RecyclerItemComplexDayBinding.bind(view, component);
      case R.layout.recycler_item_complex_project:
        return RecyclerItemComplexProjectBinding.bind(view, component);
      case R.layout.recycler_item_home:
        return RecyclerItemHomeBinding.bind(view, component);
      case R.layout.recycler_item_home_item:
        return RecyclerItemHomeItemBinding.bind(view, component);
      case R.layout.recycler_item_list_student:
        return RecyclerItemListStudentBinding.bind(view, component);
      case R.layout.recycler_item_message_center:
        return RecyclerItemMessageCenterBinding.bind(view, component);
      case R.layout.recycler_item_notice:
        return RecyclerItemNoticeBinding.bind(view, component);
      case R.layout.recycler_item_out_dor:
        return RecyclerItemOutDorBinding.bind(view, component);
      case R.layout.recycler_item_school_out_dor:
        return RecyclerItemSchoolOutDorBinding.bind(view, component);
      case R.layout.recycler_item_school_receiver:
        return RecyclerItemSchoolReceiverBinding.bind(view, component);
      case R.layout.recycler_item_search_student:
        return RecyclerItemSearchStudentBinding.bind(view, component);
      case R.layout.recycler_item_select_class:
        return RecyclerItemSelectClassBinding.bind(view, component);
      case R.layout.recycler_item_select_image:
        return RecyclerItemSelectImageBinding.bind(view, component);
      case R.layout.recycler_item_send_notice:
        return RecyclerItemSendNoticeBinding.bind(view, component);
      case R.layout.recycler_item_student_leave:
        return RecyclerItemStudentLeaveBinding.bind(view, component);
      case R.layout.recycler_item_submited_course_ware:
        return RecyclerItemSubmitedCourseWareBinding.bind(view, component);
      case R.layout.recycler_item_text_with_arrow_next:
        return RecyclerItemTextWithArrowNextBinding.bind(view, component);
      case R.layout.recycler_item_text_with_delete:
        return RecyclerItemTextWithDeleteBinding.bind(view, component);
      case R.layout.recycler_item_wage_date_change:
        return RecyclerItemWageDateChangeBinding.bind(view, component);
      case R.layout.section_active_info:
        return SectionActiveInfoBinding.bind(view, component);
      // Last case in name order; a layout whose name sorts after this one goes below it.
      case R.layout.zoom_image_view:
        return ZoomImageViewBinding.bind(view, component);
    }
    // Reached only when no case matched, for example an id of 0 or a layout with no binding class
    // listed above. The caller gets null and must handle it before using the result.
    return binding;
  }

  /**
   * This overload takes an array of views. It returns null for every argument, including a null or
   * empty array and any layout id. None of the layouts handled by the single-view overload can
   * therefore be bound through this path.
   */
  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout id. Every comparison below uses the pattern
   * layout/<layout name>_0, and equals requires an exact match. A tag ending in _1, with different
   * letter case, or without the layout/ prefix is not recognized and yields 0.
   */
  int getLayoutId(String tag) {
    // This check must run before hashCode, which would throw NullPointerException on a null tag.
    // Null maps to 0, the same result as any tag that is not recognized.
    if(tag == null) {
      // 0 is the not-found result. Android never assigns 0 to a real resource, so it cannot clash
      // with any layout id returned below, and callers can test for it directly.
      return 0;
    }
    // Dispatch on the tag's hash code first, then confirm with equals.
    final int code = tag.hashCode();
    // Each case constant must equal the hashCode of the literal compared inside it, or that branch
    // can never return. To add a layout, compute the hash of its full tag string and give it its
    // own case. Case labels must be distinct, so if two tags ever shared a hash, both equals
    // checks would have to sit in the same case block.
    switch(code) {
      // Cases run in ascending numeric order of the hash constant, from the most negative to the
      // most positive. The switch does not need this order, but it shows where a new case belongs
      // and where to look for an existing constant.
      case -2136285098: {
        // This equals check guards against a different string that happens to share this hash.
        // Without it, such a tag would be mistaken for activity_show_big_image and bound with the
        // wrong class.
        if(tag.equals("layout/activity_show_big_image_0")) {
          return R.layout.activity_show_big_image;
        }
        // On a hash hit whose text does not match, break leaves the switch, so control goes to the
        // final return 0. Without it, control would fall into the next case's comparison.
        break;
      }
      case -2116364906: {
        if(tag.equals("layout/activity_out_dor_detail_0")) {
          return R.layout.activity_out_dor_detail;
        }
        break;
      }
      case -2071985896: {
        if(tag.equals("layout/activity_add_calendar_0")) {
          return R.layout.activity_add_calendar;
        }
        break;
      }
      case -2037725220: {
        if(tag.equals("layout/default_load_more_0")) {
          return R.layout.default_load_more;
        }
        break;
      }
      case -1992826724: {
        if(tag.equals("layout/activity_judge_lecture_0")) {
          return R.layout.activity_judge_lecture;
        }
        break;
      }
      case -1984047688: {
        if(tag.equals("layout/default_refresh_head_0")) {
          return R.layout.default_refresh_head;
        }
        break;
      }
      case -1977363664: {
        if(tag.equals("layout/item_medically_commit_0")) {
          return R.layout.item_medically_commit;
        }
        break;
      }
      case -1958180714: {
        if(tag.equals("layout/activity_section_active_detail_0")) {
          return R.layout.activity_section_active_detail;
        }
        break;
      }
      case -1956078880: {
        if(tag.equals("layout/activity_event_0")) {
          return R.layout.activity_event;
        }
        break;
      }
      case -1951032531: {
        if(tag.equals("layout/recycler_item_school_out_dor_0")) {
          // A tag with a similar name, such as layout/recycler_item_out_dor_0, has a different
          // hash and is handled in its own case further down. equals compares the whole string, so
          // a partial match never returns this id.
          return R.layout.recycler_item_school_out_dor;
        }
        break;
      }
      case -1936169559: {
        if(tag.equals("layout/item_comment_0")) {
          return R.layout.item_comment;
        }
        break;
      }
      case -1930528936: {
        if(tag.equals("layout/activity_preparation_check_result_0")) {
          return R.layout.activity_preparation_check_result;
        }
        break;
      }
      case -1927531185: {
        if(tag.equals("layout/item_curve_left_0")) {
          return R.layout.item_curve_left;
        }
        break;
      }
      case -1914612657: {
        if(tag.equals("layout/activity_use_room_0")) {
          return R.layout.activity_use_room;
        }
        break;
      }
      case -1892146034: {
        if(tag.equals("layout/recycler_item_attendance_operation_tag_0")) {
          return R.layout.recycler_item_attendance_operation_tag;
        }
        break;
      }
      case -1891297637: {
        if(tag.equals("layout/activity_add_student_leave_0")) {
          return R.layout.activity_add_student_leave;
        }
        break;
      }
      case -1888563372: {
        if(tag.equals("layout/recycler_item_attendance_error_0")) {
          return R.layout.recycler_item_attendance_error;
        }
        break;
      }
      case -1888246561: {
        if(tag.equals("layout/activity_upload_course_ware_0")) {
          return R.layout.activity_upload_course_ware;
        }
        break;
      }
      case -1885315098: {
        if(tag.equals("layout/activity_room_select_0")) {
          return R.layout.activity_room_select;
        }
        break;
      }
      case -1879950761: {
        if(tag.equals("layout/recycler_item_select_class_0")) {
          return R.layout.recycler_item_select_class;
        }
        break;
      }
      case -1823218144: {
        if(tag.equals("layout/recycler_item_comment_list_0")) {
          return R.layout.recycler_item_comment_list;
        }
        break;
      }
      case -1821149838: {
        if(tag.equals("layout/activity_medically_about_0")) {
          return R.layout.activity_medically_about;
        }
        break;
      }
      case -1751841171: {
        if(tag.equals("layout/recycler_item_complex_day_0")) {
          return R.layout.recycler_item_complex_day;
        }
        break;
      }
      case -1734239621: {
        if(tag.equals("layout/recycler_item_submited_course_ware_0")) {
          return R.layout.recycler_item_submited_course_ware;
        }
        break;
      }
      case -1697258416: {
        if(tag.equals("layout/activity_change_password_0")) {
          return R.layout.activity_change_password;
        }
        break;
      }
      case -1644806978: {
        if(tag.equals("layout/item_grid_0")) {
          return R.layout.item_grid;
        }
        break;
      }
      case -1636945529: {
        if(tag.equals("layout/dialog_custom_upload_head_icon_0")) {
          return R.layout.dialog_custom_upload_head_icon;
        }
        break;
      }
      case -1601069816: {
        if(tag.equals("layout/activity_add_bonus_items_0")) {
          return R.layout.activity_add_bonus_items;
        }
        break;
      }
      case -1545806826: {
        if(tag.equals("layout/activity_list_student_0")) {
          return R.layout.activity_list_student;
        }
        break;
      }
      case -1510214165: {
        if(tag.equals("layout/recycler_item_check_with_arrow_next_0")) {
          return R.layout.recycler_item_check_with_arrow_next;
        }
        break;
      }
      case -1481529543: {
        if(tag.equals("layout/section_active_info_0")) {
          return R.layout.section_active_info;
        }
        break;
      }
      case -1455977205: {
        if(tag.equals("layout/item_news_0")) {
          return R.layout.item_news;
        }
        break;
      }
      case -1423016616: {
        if(tag.equals("layout/activity_bonus_items_result_0")) {
          return R.layout.activity_bonus_items_result;
        }
        break;
      }
      case -1406137241: {
        if(tag.equals("layout/activity_type_select_0")) {
          return R.layout.activity_type_select;
        }
        break;
      }
      case -1377800636: {
        if(tag.equals("layout/activity_publish_notice_0")) {
          return R.layout.activity_publish_notice;
        }
        break;
      }
      case -1374828762: {
        if(tag.equals("layout/default_title_0")) {
          return R.layout.default_title;
        }
        break;
      }
      case -1352861680: {
        if(tag.equals("layout/activity_use_car_detail_0")) {
          return R.layout.activity_use_car_detail;
        }
        break;
      }
      case -1341441784: {
        if(tag.equals("layout/item_lecture_0")) {
          return R.layout.item_lecture;
        }
        break;
      }
      case -1319265964: {
        if(tag.equals("layout/recycler_item_text_with_delete_0")) {
          return R.layout.recycler_item_text_with_delete;
        }
        break;
      }
      case -1299810879: {
        if(tag.equals("layout/zoom_image_view_0")) {
          return R.layout.zoom_image_view;
        }
        break;
      }
      case -1287075019: {
        if(tag.equals("layout/activity_check_in_school_detail_0")) {
          return R.layout.activity_check_in_school_detail;
        }
        break;
      }
      case -1260457006: {
        if(tag.equals("layout/item_wage_detail_0")) {
          return R.layout.item_wage_detail;
        }
        break;
      }
      // item_class_info_with_call and item_class_info have unrelated hashes and sit far apart in
      // this ordering, unlike in the binder switch, where they are adjacent. When checking that a
      // layout appears in both methods, search by tag text, not by position.
      case -1259249851: {
        if(tag.equals("layout/item_class_info_with_call_0")) {
          return R.layout.item_class_info_with_call;
        }
        break;
      }
      case -1227258999: {
        if(tag.equals("layout/activity_repair_0")) {
          return R.layout.activity_repair;
        }
        break;
      }
      case -1178464194: {
        if(tag.equals("layout/activity_add_out_dor_0")) {
          return R.layout.activity_add_out_dor;
        }
        break;
      }
      case -1145171505: {
        if(tag.equals("layout/recycler_item_send_notice_0")) {
          return R.layout.recycler_item_send_notice;
        }
        break;
      }
      case -1113327733: {
        if(tag.equals("layout/activity_school_out_dor_detail_0")) {
          return R.layout.activity_school_out_dor_detail;
        }
        break;
      }
      case -1113274012: {
        if(tag.equals("layout/item_event_0")) {
          return R.layout.item_event;
        }
        break;
      }
      case -1052363588: {
        if(tag.equals("layout/activity_comment_section_active_0")) {
          return R.layout.activity_comment_section_active;
        }
        break;
      }
      case -1044020830: {
        if(tag.equals("layout/item_title_0")) {
          return R.layout.item_title;
        }
        break;
      }
      case -1031760776: {
        if(tag.equals("layout/activity_calendar_detail_0")) {
          return R.layout.activity_calendar_detail;
        }
        break;
      }
      case -929073989: {
        if(tag.equals("layout/item_teacher_grid_0")) {
          return R.layout.item_teacher_grid;
        }
        break;
      }
      case -912402246: {
        if(tag.equals("layout/recycler_item_notice_0")) {
          return R.layout.recycler_item_notice;
        }
        break;
      }
      case -822194379: {
        if(tag.equals("layout/activity_class_behavior_0")) {
          return R.layout.activity_class_behavior;
        }
        break;
      }
      case -821637766: {
        if(tag.equals("layout/recycler_item_select_image_0")) {
          return R.layout.recycler_item_select_image;
        }
        break;
      }
      case -812843413: {
        if(tag.equals("layout/item_course_ware_0")) {
          return R.layout.item_course_ware;
        }
        break;
      }
      case -733808404: {
        if(tag.equals("layout/recycler_item_wage_date_change_0")) {
          return R.layout.recycler_item_wage_date_change;
        }
        break;
      }
      case -728830999: {
        if(tag.equals("layout/default_audit_0")) {
          return R.layout.default_audit;
        }
        break;
      }
      case -724998869: {
        if(tag.equals("layout/activity_course_ware_detail_0")) {
          return R.layout.activity_course_ware_detail;
        }
        break;
      }
      case -709277836: {
        if(tag.equals("layout/calendar_0")) {
          return R.layout.calendar;
        }
        break;
      }
      case -688010180: {
        if(tag.equals("layout/recycler_item_list_student_0")) {
          return R.layout.recycler_item_list_student;
        }
        break;
      }
      case -650967285: {
        if(tag.equals("layout/item_contacts_0")) {
          return R.layout.item_contacts;
        }
        break;
      }
      case -551130790: {
        if(tag.equals("layout/activity_leave_event_detail_0")) {
          return R.layout.activity_leave_event_detail;
        }
        break;
      }
      case -539496395: {
        if(tag.equals("layout/recycler_0")) {
          // layout/recycler_0 is one of the shortest tags in the table. Exact equality keeps it
          // from matching longer tags that begin with the same text, such as
          // layout/recycler_item_home_0.
          return R.layout.recycler;
        }
        break;
      }
      case -528686147: {
        if(tag.equals("layout/activity_leave_0")) {
          return R.layout.activity_leave;
        }
        break;
      }
      case -522061305: {
        if(tag.equals("layout/activity_course_ware_comment_0")) {
          return R.layout.activity_course_ware_comment;
        }
        break;
      }
      case -471213446: {
        if(tag.equals("layout/recycler_item_school_receiver_0")) {
          return R.layout.recycler_item_school_receiver;
        }
        break;
      }
      case -441007097: {
        if(tag.equals("layout/recycler_item_attendance_student_0")) {
          return R.layout.recycler_item_attendance_student;
        }
        break;
      }
      case -295562872: {
        if(tag.equals("layout/activity_add_preparation_check_0")) {
          return R.layout.activity_add_preparation_check;
        }
        break;
      }
      case -271977457: {
        if(tag.equals("layout/activity_contacts_0")) {
          return R.layout.activity_contacts;
        }
        break;
      }
      case -237232145: {
        // Example: the tag layout/activity_login_0 hashes to this case's constant, passes equals,
        // and returns R.layout.activity_login. Passing that id to getDataBinder then selects
        // ActivityLoginBinding.
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -137868623: {
        if(tag.equals("layout/item_medically_error_0")) {
          return R.layout.item_medically_error;
        }
        break;
      }
      case -133464514: {
        if(tag.equals("layout/activity_image_list_0")) {
          return R.layout.activity_image_list;
        }
        break;
      }
      case -129896765: {
        if(tag.equals("layout/activity_use_room_detail_0")) {
          return R.layout.activity_use_room_detail;
        }
        break;
      }
      case -126558407: {
        if(tag.equals("layout/custom_lesson_layout_0")) {
          return R.layout.custom_lesson_layout;
        }
        break;
      }
      case -123839436: {
        if(tag.equals("layout/activity_select_student_0")) {
          return R.layout.activity_select_student;
        }
        break;
      }
      case -79637234: {
        if(tag.equals("layout/activity_repair_event_detail_0")) {
          return R.layout.activity_repair_event_detail;
        }
        break;
      }
      case -73483734: {
        if(tag.equals("layout/item_lesson_content_0")) {
          return R.layout.item_lesson_content;
        }
        break;
      }
      case -63262156: {
        if(tag.equals("layout/fragment_home_message_center_0")) {
          return R.layout.fragment_home_message_center;
        }
        break;
      }
      case -39071062: {
        if(tag.equals("layout/recycler_item_complex_project_0")) {
          return R.layout.recycler_item_complex_project;
        }
        break;
      }
      case -27045215: {
        if(tag.equals("layout/activity_my_wage_0")) {
          return R.layout.activity_my_wage;
        }
        break;
      }
      // First positive constant. hashCode can be any int, so negative and positive labels are
      // equally valid, and a tag's hash has no link to the numeric value of the layout id it
      // returns.
      case 16810042: {
        if(tag.equals("layout/activity_calendar_0")) {
          return R.layout.activity_calendar;
        }
        break;
      }
      case 21670778: {
        if(tag.equals("layout/fragment_home_news_0")) {
          return R.layout.fragment_home_news;
        }
        break;
      }
      case 85247885: {
        if(tag.equals("layout/item_class_info_0")) {
          return R.layout.item_class_info;
        }
        break;
      }
      case 87038508: {
        if(tag.equals("layout/item_inspection_0")) {
          return R.layout.item_inspection;
        }
        break;
      }
      case 87937363: {
        if(tag.equals("layout/recycler_item_student_leave_0")) {
          return R.layout.recycler_item_student_leave;
        }
        break;
      }
      case 102616653: {
        if(tag.equals("layout/default_title_textview_0")) {
          return R.layout.default_title_textview;
        }
        break;
      }
      case 106678910: {
        if(tag.equals("layout/activity_expand_moral_behavior_list_0")) {
          return R.layout.activity_expand_moral_behavior_list;
        }
        break;
      }
      case 108103333: {
        if(tag.equals("layout/recycler_item_checkbox_0")) {
          return R.layout.recycler_item_checkbox;
        }
        break;
      }
      case 119556825: {
        if(tag.equals("layout/activity_publish_school_notice_0")) {
          return R.layout.activity_publish_school_notice;
        }
        break;
      }
      case 135070748: {
        if(tag.equals("layout/activity_launcher_0")) {
          return R.layout.activity_launcher;
        }
        break;
      }
      case 136178772: {
        if(tag.equals("layout/activity_expense_detail_0")) {
          return R.layout.activity_expense_detail;
        }
        break;
      }
      case 156771751: {
        if(tag.equals("layout/activity_function_introduction_0")) {
          return R.layout.activity_function_introduction;
        }
        break;
      }
      case 193691521: {
        if(tag.equals("layout/fragment_list_contact_type_0")) {
          return R.layout.fragment_list_contact_type;
        }
        break;
      }
      case 224466298: {
        if(tag.equals("layout/activity_process_use_room_event_0")) {
          return R.layout.activity_process_use_room_event;
        }
        break;
      }
      case 225377431: {
        if(tag.equals("layout/activity_submit_course_list_0")) {
          return R.layout.activity_submit_course_list;
        }
        break;
      }
      case 265504532: {
        if(tag.equals("layout/custom_curve_layout_0")) {
          return R.layout.custom_curve_layout;
        }
        break;
      }
      case 280484975: {
        if(tag.equals("layout/activity_list_car_0")) {
          return R.layout.activity_list_car;
        }
        break;
      }
      case 284224505: {
        if(tag.equals("layout/default_square_image_view_0")) {
          return R.layout.default_square_image_view;
        }
        break;
      }
      case 288411704: {
        if(tag.equals("layout/fragment_home_work_0")) {
          return R.layout.fragment_home_work;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 337265248: {
        if(tag.equals("layout/activity_attendance_week_count_0")) {
          return R.layout.activity_attendance_week_count;
        }
        break;
      }
      case 374831332: {
        if(tag.equals("layout/activity_process_notice_0")) {
          return R.layout.activity_process_notice;
        }
        break;
      }
      case 374950554: {
        if(tag.equals("layout/activity_no_commit_medically_0")) {
          return R.layout.activity_no_commit_medically;
        }
        break;
      }
      case 377101081: {
        if(tag.equals("layout/activity_student_leave_detail_0")) {
          return R.layout.activity_student_leave_detail;
        }
        break;
      }
      case 394136119: {
        if(tag.equals("layout/recycler_item_check_in_school_0")) {
          return R.layout.recycler_item_check_in_school;
        }
        break;
      }
      case 411718086: {
        if(tag.equals("layout/activity_no_process_notice_detail_0")) {
          return R.layout.activity_no_process_notice_detail;
        }
        break;
      }
      case 426710434: {
        if(tag.equals("layout/popup_window_wage_select_date_0")) {
          return R.layout.popup_window_wage_select_date;
        }
        break;
      }
      case 471899012: {
        if(tag.equals("layout/activity_lecture_0")) {
          return R.layout.activity_lecture;
        }
        break;
      }
      case 473261358: {
        if(tag.equals("layout/activity_feed_back_0")) {
          return R.layout.activity_feed_back;
        }
        break;
      }
      case 489725621: {
        if(tag.equals("layout/activity_send_notice_0")) {
          return R.layout.activity_send_notice;
        }
        break;
      }
      case 524095884: {
        if(tag.equals("layout/activity_class_attendance_0")) {
          return R.layout.activity_class_attendance;
        }
        break;
      }
      case 532865718: {
        if(tag.equals("layout/activity_submit_course_ware_0")) {
          return R.layout.activity_submit_course_ware;
        }
        break;
      }
      case 543065830: {
        if(tag.equals("layout/activity_add_lecture_0")) {
          return R.layout.activity_add_lecture;
        }
        break;
      }
      case 561031917: {
        if(tag.equals("layout/activity_process_use_car_event_0")) {
          return R.layout.activity_process_use_car_event;
        }
        break;
      }
      case 595429961: {
        if(tag.equals("layout/activity_safe_0")) {
          return R.layout.activity_safe;
        }
        break;
      }
      case 601720320: {
        if(tag.equals("layout/item_grade_medically_0")) {
          return R.layout.item_grade_medically;
        }
        break;
      }
      case 651932437: {
        if(tag.equals("layout/recycler_home_head_layout_0")) {
          return R.layout.recycler_home_head_layout;
        }
        break;
      }
      case 660606680: {
        if(tag.equals("layout/activity_school_out_dor_list_0")) {
          return R.layout.activity_school_out_dor_list;
        }
        break;
      }
      case 728695240: {
        if(tag.equals("layout/activity_submit_section_active_report_0")) {
          return R.layout.activity_submit_section_active_report;
        }
        break;
      }
      case 784891228: {
        if(tag.equals("layout/item_out_dor_student_0")) {
          return R.layout.item_out_dor_student;
        }
        break;
      }
      case 785734597: {
        if(tag.equals("layout/activity_list_calendar_0")) {
          return R.layout.activity_list_calendar;
        }
        break;
      }
      case 820749547: {
        if(tag.equals("layout/activity_publish_class_notice_0")) {
          return R.layout.activity_publish_class_notice;
        }
        break;
      }
      case 829666333: {
        if(tag.equals("layout/activity_check_in_school_0")) {
          return R.layout.activity_check_in_school;
        }
        break;
      }
      case 911369524: {
        if(tag.equals("layout/activity_process_repair_event_0")) {
          return R.layout.activity_process_repair_event;
        }
        break;
      }
      case 911848820: {
        if(tag.equals("layout/recycler_item_behavior_0")) {
          return R.layout.recycler_item_behavior;
        }
        break;
      }
      case 927785672: {
        if(tag.equals("layout/activity_process_leave_event_0")) {
          return R.layout.activity_process_leave_event;
        }
        break;
      }
      case 955984687: {
        if(tag.equals("layout/recycler_item_message_center_0")) {
          return R.layout.recycler_item_message_center;
        }
        break;
      }
      case 1045131123: {
        if(tag.equals("layout/home_custom_tab_0")) {
          return R.layout.home_custom_tab;
        }
        break;
      }
      case 1052472160: {
        if(tag.equals("layout/recycler_item_calendar_0")) {
          return R.layout.recycler_item_calendar;
        }
        break;
      }
      case 1061342253: {
        if(tag.equals("layout/activity_no_attendance_0")) {
          return R.layout.activity_no_attendance;
        }
        break;
      }
      case 1064299922: {
        if(tag.equals("layout/recycler_item_text_with_arrow_next_0")) {
          return R.layout.recycler_item_text_with_arrow_next;
        }
        break;
      }
      case 1102289747: {
        if(tag.equals("layout/fragment_medically_commit_0")) {
          return R.layout.fragment_medically_commit;
        }
        break;
      }
      case 1108195914: {
        if(tag.equals("layout/popup_window_week_attendance_tip_0")) {
          return R.layout.popup_window_week_attendance_tip;
        }
        break;
      }
      case 1130776262: {
        if(tag.equals("layout/activity_class_complex_report_0")) {
          return R.layout.activity_class_complex_report;
        }
        break;
      }
      case 1170896802: {
        if(tag.equals("layout/activity_use_car_0")) {
          return R.layout.activity_use_car;
        }
        break;
      }
      case 1190605862: {
        if(tag.equals("layout/item_day_0")) {
          return R.layout.item_day;
        }
        break;
      }
      // The constants for item_day and item_dir are close because their tags differ only in two
      // characters near the end, which carry small powers of 31. Distinct values are all the
      // switch needs, however close they are.
      case 1190837463: {
        if(tag.equals("layout/item_dir_0")) {
          return R.layout.item_dir;
        }
        break;
      }
      case 1246821995: {
        if(tag.equals("layout/default_wheel_item_0")) {
          return R.layout.default_wheel_item;
        }
        break;
      }
      case 1256570342: {
        if(tag.equals("layout/activity_student_leave_list_0")) {
          return R.layout.activity_student_leave_list;
        }
        break;
      }
      case 1261609518: {
        if(tag.equals("layout/fragment_contacts_0")) {
          return R.layout.fragment_contacts;
        }
        break;
      }
      case 1263500558: {
        if(tag.equals("layout/activity_process_expense_0")) {
          return R.layout.activity_process_expense;
        }
        break;
      }
      case 1298015393: {
        if(tag.equals("layout/popup_window_match_recycler_0")) {
          return R.layout.popup_window_match_recycler;
        }
        break;
      }
      case 1303466612: {
        if(tag.equals("layout/activity_lesson_0")) {
          return R.layout.activity_lesson;
        }
        break;
      }
      case 1307385087: {
        // The tag for empty_recycler_view, which uses the widget package's R.
        if(tag.equals("layout/empty_recycler_view_0")) {
          // Returns the widget package's R id, the same constant the binder switch tests for
          // empty_recycler_view. The two lookups therefore agree on this layout even though it is
          // read from a different R class.
          return com.lorvarel.widget.R.layout.empty_recycler_view;
        }
        break;
      }
      case 1331302800: {
        if(tag.equals("layout/fragment_user_center_0")) {
          return R.layout.fragment_user_center;
        }
        break;
      }
      case 1384220523: {
        if(tag.equals("layout/activity_notice_list_0")) {
          return R.layout.activity_notice_list;
        }
        break;
      }
      case 1417118742: {
        if(tag.equals("layout/activity_find_password_phone_0")) {
          return R.layout.activity_find_password_phone;
        }
        break;
      }
      case 1420502150: {
        if(tag.equals("layout/recycler_item_search_student_0")) {
          return R.layout.recycler_item_search_student;
        }
        break;
      }
      case 1431352378: {
        if(tag.equals("layout/activity_add_section_active_0")) {
          return R.layout.activity_add_section_active;
        }
        break;
      }
      case 1447692393: {
        if(tag.equals("layout/item_curve_curve_0")) {
          return R.layout.item_curve_curve;
        }
        break;
      }
      case 1474640613: {
        if(tag.equals("layout/activity_share_0")) {
          return R.layout.activity_share;
        }
        break;
      }
      case 1491352557: {
        if(tag.equals("layout/activity_add_news_0")) {
          return R.layout.activity_add_news;
        }
        break;
      }
      case 1499826511: {
        if(tag.equals("layout/activity_comment_section_active_score_0")) {
          return R.layout.activity_comment_section_active_score;
        }
        break;
      }
      case 1504577502: {
        if(tag.equals("layout/activity_expense_0")) {
          return R.layout.activity_expense;
        }
        break;
      }
      case 1554724086: {
        if(tag.equals("layout/recycler_item_out_dor_0")) {
          return R.layout.recycler_item_out_dor;
        }
        break;
      }
      case 1613952506: {
        if(tag.equals("layout/activity_comment_list_0")) {
          return R.layout.activity_comment_list;
        }
        break;
      }
      case 1636034451: {
        if(tag.equals("layout/recycler_item_home_item_0")) {
          return R.layout.recycler_item_home_item;
        }
        break;
      }
      case 1658443763: {
        if(tag.equals("layout/default_recycler_0")) {
          return R.layout.default_recycler;
        }
        break;
      }
      case 1660613744: {
        if(tag.equals("layout/item_lesson_0")) {
          return R.layout.item_lesson;
        }
        break;
      }
      case 1676739287: {
        if(tag.equals("layout/activity_class_notice_detail_0")) {
          return R.layout.activity_class_notice_detail;
        }
        break;
      }
      case 1699686721: {
        if(tag.equals("layout/recycler_item_home_0")) {
          return R.layout.recycler_item_home;
        }
        break;
      }
      case 1765783512: {
        if(tag.equals("layout/item_section_active_0")) {
          return R.layout.item_section_active;
        }
        break;
      }
      case 1896141233: {
        if(tag.equals("layout/item_contact_type_0")) {
          return R.layout.item_contact_type;
        }
        break;
      }
      case 1947933860: {
        if(tag.equals("layout/activity_medically_0")) {
          return R.layout.activity_medically;
        }
        break;
      }
      case 1999218714: {
        if(tag.equals("layout/activity_dynamic_list_0")) {
          return R.layout.activity_dynamic_list;
        }
        break;
      }
      case 2019939811: {
        if(tag.equals("layout/item_side_bar_0")) {
          return R.layout.item_side_bar;
        }
        break;
      }
      case 2112004622: {
        if(tag.equals("layout/activity_default_tab_layout_0")) {
          return R.layout.activity_default_tab_layout;
        }
        break;
      }
      // Largest constant in the switch; a tag whose hash is greater goes after this case to keep
      // the ascending order.
      case 2117375360: {
        if(tag.equals("layout/activity_audit_section_active_0")) {
          return R.layout.activity_audit_section_active;
        }
        break;
      }
    }
    // Reached when the tag's hash matches no case, or when a hash matches but the text differs.
    // Both outcomes give 0, the same as a null tag, so callers cannot tell these cases apart from
    // the return value.
    return 0;
  }

  /**
   * Turns an integer property id into its name by indexing the array directly: id 0 gives _all, 1
   * gives accept and 2 gives activityTitle. Ids below 0, or equal to or greater than the array
   * length, return null instead of throwing ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int id) {
    // Both bounds are needed: a negative id, or an id equal to the length, would otherwise index
    // outside the array. Reading sKeys here is the first use of InnerBrLookup, so the first call
    // triggers that class's initialization.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the array element itself. Strings are immutable, so a caller cannot change the
    // table's text through the result.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * A nested holder class, so the name table is built only when InnerBrLookup is first
   * initialized. That happens on the first read of sKeys, not when DataBinderMapper loads, and the
   * layout lookups never touch it.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the id: the name at index n is what convertBrIdToString(n)
     * returns. Entries are sorted by character code, with _all first because the underscore sorts
     * before lowercase letters. Inserting or removing a name shifts every later index by one, so
     * the order must stay in step with whatever numbering produced the ids passed in.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"accept"
      ,"activityTitle"
      ,"address"
      ,"alter"
      ,"attendance"
      ,"before"
      ,"behavior"
      ,"benchMark"
      ,"bonus"
      ,"canDelete"
      ,"chapter"
      ,"check"
      ,"checkIn"
      ,"className"
      ,"click"
      ,"codeObservable"
      ,"contact"
      ,"content"
      ,"courseWare"
      ,"curve"
      ,"data"
      ,"dateText"
      ,"day"
      ,"desc"
      ,"editAble"
      ,"end"
      ,"endTime"
      ,"event"
      ,"folder"
      ,"format"
      ,"function"
      ,"grade"
      ,"groupText"
      ,"hasNew"
      ,"headPortrait"
      ,"hint"
      ,"image"
      ,"imageId"
      ,"images"
      ,"input"
      ,"isAudit"
      ,"isCheck"
      ,"isChecked"
      ,"isCommented"
      ,"isDay"
      ,"isEditMode"
      ,"isOwner"
      ,"isTeacherNotice"
      ,"isToday"
      ,"leave"
      ,"leaveType"
      ,"lecture"
      ,"lesson"
      ,"lessonNum"
      ,"listener"
      ,"map"
      ,"medically"
      ,"message"
      ,"mode"
      ,"modeText"
      ,"name"
      ,"news"
      ,"notice"
      ,"noticeTitle"
      ,"num"
      ,"object"
      ,"observable"
      ,"operation"
      ,"out"
      ,"outDor"
      ,"password"
      ,"peopleNum"
      ,"phone"
      ,"position"
      ,"pwdObservable"
      ,"rate"
      ,"realyText"
      ,"receiver"
      ,"reduceText"
      ,"remark"
      ,"reminder"
      ,"repeat"
      ,"report"
      ,"right"
      ,"rightImageId"
      ,"search"
      ,"section"
      ,"selectPosition"
      ,"sexId"
      ,"shouldText"
      ,"showLine"
      ,"size"
      ,"start"
      ,"startTime"
      ,"student"
      ,"subject"
      ,"suggestion"
      ,"tag"
      ,"teacher"
      ,"text"
      ,"texts"
      ,"theme"
      ,"time"
      ,"title"
      ,"titleActive"
      ,"titleAudit"
      ,"titleRemark"
      ,"toastTitle"
      ,"top"
      ,"type"
      ,"uri"
      ,"url"
      ,"user"
      ,"visible"
      ,"week"
    };
  }
}
