/*
 * Loads the teacher's course timetable once on creation and shows it in the lesson view. initViews
 * creates an HttpRepository, registers mUpdatable and calls start, which requests
 * TeacherCourseTableService with empty params. When a finished result arrives, success goes to
 * mReceiver and failure to the activity. mReceiver turns the JSON object into a map of string keys
 * to LessonBean lists and sets it as the lesson view's adapter.
 */
package com.lorvarel.content.ui.lesson;

import android.support.annotation.NonNull;

import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.databinding.ActivityLessonBinding;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.widget.view.layout.lesson.LessonBean;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@ActivityId(id = "课表")
public class LessonActivity extends BasicActivity<ActivityLessonBinding> {

    private HttpRepository mRepository;

    @Override
    public int getContentId() {
        return R.layout.activity_lesson;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("课程表");
        mRepository = new HttpRepository(2, JSONObject.class);
        mRepository.addUpdatable(mUpdatable);
        start();
    }

    /**
     * 数据更新
     */
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            if (!mRepository.get().isAbsent()) {
                mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(LessonActivity.this);
            }
        }
    };
    /**
     * 数据监听
     */
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            JSONObject json = (JSONObject) value;
            // TypeToken captures the generic Map<String, List<LessonBean>> type, which a class
            // literal cannot express, so Gson builds LessonBean lists instead of untyped maps.
            Type mType = new TypeToken<Map<String, List<LessonBean>>>() {
            }.getType();
            if (json != null) {
                // The org.json object is turned back into text so that Gson can parse it into the
                // typed map.
                Map<String, List<LessonBean>> result = new Gson().fromJson(json.toString(), mType);
                mBinding.lesson.setAdapter(result);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This detaches the listener so a late response does not update a destroyed view.
        mRepository.removeUpdatable(mUpdatable);
    }

    public void start() {
        RequestParams params = new RequestParams();
        mRepository.setParams("TeacherCourseTableService", "1.0", params);
    }
}
