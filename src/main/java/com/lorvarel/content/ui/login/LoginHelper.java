/*
 * Runs the login as a chain of three HttpRepository requests, each started by the callback of the
 * one before: login, then the student list, then the teacher list. The login result goes to
 * LoginListener.setTeacher and to initTeacher, which stores the teacher in MyApplication. The
 * student and teacher list results are written to the local database on HttpConstants.mPools, and
 * the listener's complete() fires as soon as the teacher list reply arrives. start begins the
 * chain; unRegisterListener detaches everything and nulls the repositories.
 */
package com.lorvarel.content.ui.login;

import android.support.annotation.NonNull;

import com.google.android.agera.BaseObservable;
import com.google.android.agera.Result;
import com.google.android.agera.Updatable;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.bean.user.StudentAll;
import com.lorvarel.content.bean.user.Teacher;
import com.lorvarel.content.bean.user.TeacherAll;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.aidl.ITeacherHelper;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpConstants;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoginHelper extends BaseObservable {

	private LoginListener     mListener;
	private HttpRepository mLoginRepository, mStudentListRepository, mTeacherListRepository;

	public LoginHelper(@NonNull LoginListener listener) {
		mListener = listener;
		// Each repository is built with the bean class its reply is parsed into and gets its
		// Updatable here, but no request runs until setParams is called on it.
		mLoginRepository = new HttpRepository(0, Teacher.class);
		mStudentListRepository = new HttpRepository(0, StudentAll.class);
		mTeacherListRepository = new HttpRepository(0, TeacherAll.class);
		mLoginRepository.addUpdatable(mLoginUpdatable);
		mTeacherListRepository.addUpdatable(mTeacherListUpdatable);
		mStudentListRepository.addUpdatable(mStudentListUpdatable);
	}

	public void start(final String name, final RequestParams params) {
		// The repository is null after unRegisterListener, so a late start call does nothing.
		if (mLoginRepository != null) {
			mLoginRepository.setParams(name, params);
		}
	}

	public void unRegisterListener() {
		// The listener is cleared first, so callbacks that still arrive return without touching
		// the destroyed activity.
		mListener = null;
		// Each removal has its own try, so one exception doesn't stop the remaining repositories
		// from being detached and nulled.
		try {
			mLoginRepository.removeUpdatable(mLoginUpdatable);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mLoginRepository = null;
		}
		try {
			mStudentListRepository.removeUpdatable(mStudentListUpdatable);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mStudentListRepository = null;
		}
		try {
			mTeacherListRepository.removeUpdatable(mTeacherListUpdatable);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mTeacherListRepository = null;
		}
		try {
			removeUpdatable(mUpdatable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private RequestParams getStudentListParams() {
		RequestParams params = new RequestParams();
		params.put("type", 0);
		// Older local student data versions request a full list
		if (SharedPreferencesUtils.getInt(MyApplication.getInstance(), MyApplication.getTeacher().getSchoolId(),
				"student_list_version", 0) < 42) {
			params.put("updateAt", 0);
		} else {
			params.put("updateAt", SharedPreferencesUtils.getLong(MyApplication.getInstance(), MyApplication
					.getTeacher().getSchoolId(),
					"student_list_update", 0L));
		}
		return params;
	}

	private RequestParams getTeacherListParams() {
		RequestParams params = new RequestParams();
		// A missing timestamp reads as 0L.
		params.put("updateAt", SharedPreferencesUtils.getLong(MyApplication.getInstance(), MyApplication.getTeacher()
				.getSchoolId(), "teacher_list_update", 0L));
		return params;
	}

	private Updatable mLoginUpdatable = new Updatable() {
		@Override
		public void update() {
			final Result<Object> result = mLoginRepository.get();
			// An absent result means no reply yet; update can fire before any result exists.
			if (result.isAbsent()) return;
			if (mListener != null) {
				if (result.succeeded()) {
					final Teacher teacher = (Teacher) result.get();
					if (teacher == null) {
						mListener.fail("获取教师信息失败");
					} else {
						mListener.setTeacher(teacher);
						// initTeacher must run before setParams, because getStudentListParams
						// reads MyApplication.getTeacher().
						initTeacher(teacher);
						mStudentListRepository.setParams("StudentListService",
								getStudentListParams());
					}
				} else if (result.failed()) {
					mListener.fail(result.getFailure().getMessage());
				}
			}
		}
	};

	private Updatable mTeacherListUpdatable = new Updatable() {
		@Override
		public void update() {
			if (mListener == null) return;
			final Result<Object> result = mTeacherListRepository.get();
			if (result.isAbsent()) return;
			// Detaches after the first real result, so a later repository update cannot call
			// complete() a second time.
			mTeacherListRepository.removeUpdatable(this);
			// The insert runs on the pool, so complete() below may open the next screen before the
			// contacts are saved. A failed reply is skipped without telling the listener.
			HttpConstants.mPools.submit(new Runnable() {
				@Override
				public void run() {
					if (result.succeeded()) {
						TeacherAll teacherAll = (TeacherAll) result.get();
						MyApplication.getInstance().getDataBaseDao().insertContact(teacherAll.getTeacherList(),
								teacherAll
										.getUpdateAt());
					}
				}
			});
			mListener.complete();
		}
	};
	private Updatable mStudentListUpdatable = new Updatable() {
		@Override
		public void update() {
			if (mListener == null) return;
			final Result<Object> result = mStudentListRepository.get();
			if (result.isAbsent()) return;
			mStudentListRepository.removeUpdatable(this);
			// The teacher list is requested whatever the student list result, while the student
			// insert runs on the pool in parallel.
			mTeacherListRepository.setParams("TeacherListNewService", "1.0",
					getTeacherListParams());
			HttpConstants.mPools.submit(new Runnable() {
				@Override
				public void run() {
					if (result.succeeded()) {
						StudentAll studentAll = (StudentAll) result.get();
						MyApplication
								.getInstance().getDataBaseDao().insertStudentList(studentAll.getStudentList(),
										studentAll.getUpdateAt());
					}
				}
			});
		}
	};

	private Updatable mUpdatable = new Updatable() {
		@Override
		public void update() {
			if (mListener != null) mListener.complete();
		}
	};

	public interface LoginListener {

		void setTeacher(@NonNull Teacher teacher);

		void fail(final String message);

		void complete();
	}

	private void initTeacher(@NonNull Teacher mTeacher) {
		HashMap<String, Object> map = new HashMap<>();
		// Prepares a fixed module entry with num 0 that is placed ahead of the server's modules.
		// When StringUtils.isEmpty reports the list empty, it is replaced first so add(0, …) has a
		// list to work on.
		map.put("id", "通讯录");
		map.put("name", "通讯录");
		map.put("num", 0);
		if (StringUtils.isEmpty(mTeacher.getGeneralModules())) {
			mTeacher.setGeneralModules(new ArrayList<HashMap>());
		}
		mTeacher.getGeneralModules().add(0, map);
		// The teacher is stored before the loop, because the comparison below reads the id back
		// through MyApplication.getTeacher().
		MyApplication.getInstance().setTeacher(mTeacher);
		try {
			ITeacherHelper.getInstance().getService().setPushAlias(mTeacher.getPhone());
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<Classes> list = new ArrayList<>();
		int index = -1;
		if (StringUtils.isNotEmpty(mTeacher.getBanJiList())) {
			// Collect the classes this teacher heads and remember the first one's position
			for (int i = 0; i < mTeacher.getBanJiList().size(); i++) {
				Classes mClass = mTeacher.getBanJiList().get(i);
				if (mClass.getHeadMasterId() != null && mClass.getHeadMasterId().equals(MyApplication.getTeacher()
						.getId())) {
					list.add(mClass);
					if (index == -1) {
						index = i;
					}
				}
			}
			// For classes [A headed by another teacher, B, C] where this teacher heads B and C,
			// the list becomes [B, C] and the position becomes 1. An empty list is still stored.
			MyApplication.getInstance().getTeacher().setHeadMasterClass(list);
			if (index >= 0) {
				MyApplication.getInstance().getTeacher().setPosition(index);
			}
		}
	}
}
