/*
 * Lists the students of the teacher's current class, lets the user search them, switch class from
 * a wheel popup and replace a student's portrait. The student list is fetched through mRepository,
 * kept whole in mList and narrowed by class name into mClassList, which SearchAdapter shows and
 * filters as the search text changes. A portrait change runs from updateHeadIcon through the
 * inherited photo picker, onActivityResult, startCrop, a preview dialog and send. The upload
 * result comes back through mFileUpdatable, and mStudent and mImagePath carry the chosen student
 * and image file between these steps.
 */
package com.lorvarel.content.ui.student.list;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.bean.classes.Classes;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.bean.user.StudentAll;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityListStudentBinding;
import com.lorvarel.content.databinding.DialogCustomUploadHeadIconBinding;
import com.lorvarel.content.ui.home.ClassListWheelAdapter;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.SharedPreferencesUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;
import com.lorvarel.utils.http.file.HttpFileRepository;
import com.lorvarel.widget.divider.DividerItemDecoration;
import com.lorvarel.widget.view.layout.SuperSwipeRefreshUtils;
import com.lorvarel.widget.view.layout.wheelview.OnWheelClickedListener;
import com.lorvarel.widget.view.layout.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生列表
 */
@ActivityId(id = "学生列表")
public class ListStudentActivity extends BasicCameraActivity<ActivityListStudentBinding> {

  private WheelView mWheelView;
  private PopupWindow mPopupWindow;

  /**
   * mList holds every loaded student, while mClassList holds only the current class's students and
   * is the list handed to the adapter.
   */
  private List<Student> mList;
  private List<Student> mClassList;

  private SearchAdapter mAdapter;

  private Student mStudent;

  private BindString mName;

  protected static final int REQUEST_CROP = 1010;

  private HttpRepository mRepository;
  /**
   * Runs on each repository change. An absent result means nothing has arrived yet, so the refresh
   * spinner is only stopped once a value or failure exists; success goes to mReceiver and failure
   * to the activity itself.
   */
  private Updatable mUpdatable = new Updatable() {
    @Override public void update() {
      if (!mRepository.get().isAbsent()) {
        mBinding.swipeRefreshLayout.setRefreshing(false);
        mRepository.get().ifSucceededSendTo(mReceiver).ifFailedSendTo(ListStudentActivity.this);
      }
    }
  };
  /**
   * Only a StudentAll response is used. Its list replaces mList even when empty, but rows are
   * rebuilt only for a non-empty list, so an empty reply leaves the previous rows on screen.
   */
  private Receiver<Object> mReceiver = new Receiver<Object>() {
    @Override public void accept(@NonNull Object value) {
      if (value != null) {
        if (value instanceof StudentAll) {
          mList = ((StudentAll) value).getStudentList();
          if (StringUtils.isNotEmpty(mList)) {
            setList();
          }
        }
      }
    }
  };

  private HttpFileRepository mFileRepository;
  /**
   * Closes the upload progress shown by send once the upload has a result, then routes success to
   * mFileReceiver and failure to the activity.
   */
  private Updatable mFileUpdatable = new Updatable() {
    @Override public void update() {
      if (!mFileRepository.get().isAbsent()) {
        dismiss();
        mFileRepository.get().ifSucceededSendTo(mFileReceiver).ifFailedSendTo(ListStudentActivity.this);
      }
    }
  };
  private Receiver<Object> mFileReceiver = new Receiver<Object>() {
    @Override public void accept(@NonNull Object value) {
      showToast("头像上传成功");
      // The row is found with contains and indexOf on the adapter's current list, which may be a
      // search result, so a student not in it gets no visible update. The image shown becomes the
      // local cropped file in mImagePath, not a server address.
      if (StringUtils.isNotEmpty(mAdapter.getList()) && mAdapter.getList().contains(mStudent)) {
        int index = mAdapter.getList().indexOf(mStudent);
        mAdapter.getList().get(index).setHeadPortrait(Uri.parse("file://" + mImagePath).toString());
        mAdapter.notifyItemChanged(index);
      }
    }
  };

  @Override public int getContentId() {
    return R.layout.activity_list_student;
  }

  @Override public void initViews() {
    max = 1;
    mName = new BindString();
    mBinding.setName(mName);
    start();
  }

  /**
   * Both repositories and their updatables are set up before the first request is posted, so the
   * reply has a listener. mList starts from the intent's "list" extra and may be replaced by the
   * network reply, while the adapter starts on the empty mClassList.
   */
  public void start() {
    mFileRepository = new HttpFileRepository(-1, String.class);
    mFileRepository.addUpdatable(mFileUpdatable);

    mBinding.setTitle(MyApplication.getInstance().getTeacher().getCurrentClass().getName());

    mRepository = new HttpRepository(0, StudentAll.class);
    mRepository.addUpdatable(mUpdatable);

    mList = getIntent().getParcelableArrayListExtra("list");
    mClassList = new ArrayList<>();

    mBinding.recyclerView.setEmptyView(findViewById(R.id.empty_view));
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    mBinding.recyclerView.addItemDecoration(
        new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
            R.drawable.e6e6e6_divider_line_shape));
    // SearchAdapter clones this list as its unfiltered copy, so it must be an ArrayList.
    mBinding.recyclerView.setAdapter(mAdapter = new SearchAdapter(this, mClassList));
    mBinding.searchAuto.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      // The query is read from mName, the BindString set on the binding, not from the text passed
      // in; the hint text and search icon show only while it is empty.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (StringUtils.isEmpty(mName.get())) {
          mBinding.text.setVisibility(View.VISIBLE);
          mBinding.searchFlag.setVisibility(View.VISIBLE);
        } else {
          mBinding.text.setVisibility(View.GONE);
          mBinding.searchFlag.setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable s) {
        // An empty query makes the adapter restore its full list instead of filtering.
        mAdapter.getFilter().filter(mName.get());

        if (StringUtils.isEmpty(mName.get())) {
          mBinding.text.setVisibility(View.VISIBLE);
          mBinding.searchFlag.setVisibility(View.VISIBLE);
          mBinding.searchAuto.setCursorVisible(false);
        } else {
          mBinding.searchAuto.setCursorVisible(true);
          mBinding.text.setVisibility(View.GONE);
          mBinding.searchFlag.setVisibility(View.GONE);
        }
      }
    });
    mBinding.searchAuto.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mBinding.searchAuto.setCursorVisible(true);
        mBinding.text.setVisibility(View.GONE);
        mBinding.searchFlag.setVisibility(View.GONE);
      }
    });

    new SuperSwipeRefreshUtils(this, mBinding.swipeRefreshLayout, false) {
      @Override public void startRefresh() {
        requestStudentList();
      }
    };

    // Posting defers the first load until the refresh layout is attached; pull-to-refresh calls
    // the same request.
    mBinding.swipeRefreshLayout.post(new Runnable() {
      @Override public void run() {
        requestStudentList();
      }
    });
  }

  /**
   * The popup is built once and reused. The dimming overlay shown here is hidden again by the
   * popup's dismiss listener, and the wheel is reset to the teacher's saved position each time it
   * opens.
   */
  @Override public void titleClick(View mView) {
    if (mPopupWindow == null) {
      initPopupWindow();
    }
    mBinding.alpha.setVisibility(View.VISIBLE);
    mWheelView.setCurrentItem(MyApplication.getInstance().getTeacher().getPosition());
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
      mPopupWindow.showAsDropDown(mBinding.getRoot());
    } else {
      mPopupWindow.showAtLocation(mBinding.getRoot(), 0, 0, ScreenUtils.getScreenHeight(this));
    }
  }

  /**
   * Keeps only students whose class name equals the current class's name. For example, with
   * current class A and students in A, in B and one null entry, only the A students are shown. It
   * is called after each load and after a class change, and it needs mList to be set.
   */
  private void setList() {
    mBinding.setTitle(MyApplication.getInstance().getTeacher().getCurrentClass().getName());
    mClassList.clear();
    // A null class name is turned into a non-null string so equals can be called on it.
    String name = StringUtils.getNotNullString(MyApplication.getInstance().getTeacher().getCurrentClass().getName());
    for (Student mStudent : mList) {
      if ((mStudent != null) && name.equals(mStudent.getBanJiName())) {
        mClassList.add(mStudent);
      }
    }
    mAdapter.setList(mClassList);
  }

  /**
   * The reply arrives through mUpdatable, registered in start(), which also stops the refresh
   * spinner.
   */
  public void requestStudentList() {
    RequestParams mParams = new RequestParams();
    mParams.put("type", 1);
    mRepository.setParams("StudentListService", mParams);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK is handled. A camera shot is cropped from mImagePath, a gallery pick crops
    // the first of the returned "urls", and a finished crop opens the preview dialog for the file
    // startCrop wrote.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case REQUEST_FROM_CAMERA:
          startCrop(mImagePath);
          break;
        case REQUEST_FROM_SD:
          List<String> mList = data.getStringArrayListExtra("urls");
          if (!StringUtils.isEmpty(mList)) {
            startCrop(mList.get(0));
          }
          break;
        case REQUEST_CROP:
          showDialog(mImagePath);
          break;
      }
    }
  }

  /**
   * Bound to the preview dialog's confirm action; the progress shown here is closed in
   * mFileUpdatable.
   */
  public void send(View mView) {
    if (mDialog != null) {
      mDialog.dismiss();
    }
    show("正在上传头像");
    sendHeadIcon(mImagePath);
  }

  /**
   * The upload is tied to the student remembered by updateHeadIcon, so mStudent must be set; an
   * empty path sends nothing.
   */
  public void sendHeadIcon(String path) {
    RequestParams mParams = new RequestParams();
    if (StringUtils.isNotEmpty(path)) {
      List<String> mStringList = new ArrayList<>();
      mStringList.add(path);
      mParams.put("userId", mStudent.getId());
      mFileRepository.setParams("UploadPictureService", "1.0", mParams, mStringList);
    }
  }

  /**
   * Forgetting the image path leaves a later send nothing to upload.
   */
  public void cancelSend(View mView) {
    mImagePath = null;
    if (mDialog != null) {
      mDialog.dismiss();
    }
  }

  /**
   * Asks a crop activity for a square image whose side is 70% of the screen width, capped at 750.
   * A 1080-pixel screen gives 756, which is cut to 750, and a 720-pixel one gives 504. The crop is
   * written to a new timestamped file whose path is stored in mImagePath before the activity
   * starts, so the REQUEST_CROP result can find it.
   */
  public void startCrop(String path) {
    if (!StringUtils.isEmpty(path)) {
      int w = (int) (ScreenUtils.getScreenWidth(this) * 0.7);
      Intent intent = new Intent();
      intent.setAction("com.android.camera.action.CROP");
      // Slashes are left unencoded so the path stays a path inside the file URI.
      intent.setDataAndType(Uri.parse("file://" + Uri.encode(path, "/")), "image/*");
      intent.putExtra("crop", "true");
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("outputX", w > 750 ? 750 : w);
      intent.putExtra("outputY", w > 750 ? 750 : w);
      intent.putExtra("output", Uri.parse("file://" + (mImagePath = Constants.IMAGE_ROOT_PATH + System.currentTimeMillis() + "_crop.jpg")));
      // With return-data false the image is read from the output file, not from the result intent.
      intent.putExtra("return-data", false);
      startActivityForResult(intent, REQUEST_CROP);
    }
  }

  /**
   * Needs mDialog to exist, so it is only called from showDialog after show(). Each call inflates
   * a fresh view, replaces mIconBinding and sets the dialog to half the screen width.
   */
  private void initDialog() {
    View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_upload_head_icon, null);
    mIconBinding = DataBindingUtil.bind(mDialogView);
    mDialog.setCanceledOnTouchOutside(true);
    Window mWindow = mDialog.getWindow();
    WindowManager.LayoutParams mParams = mWindow.getAttributes();
    mParams.width = (int) (ScreenUtils.getScreenWidth(this) * 0.5);
    mWindow.setAttributes(mParams);
    mDialog.setContentView(mDialogView);
  }

  private Dialog mDialog;
  private DialogCustomUploadHeadIconBinding mIconBinding;

  /**
   * The dialog is created once and reused, and the preview loads the image straight from the local
   * file.
   */
  public void showDialog(String path) {
    if (mDialog == null) {
      mDialog = new AlertDialog.Builder(this).setCustomTitle(null).create();
    }
    mDialog.show();
    initDialog();
    mImagePath = path;
    mIconBinding.headImage.setImageURI(Uri.parse("file://" + path));
  }

  /**
   * Fills a non-cyclic wheel with the teacher's classes, where tapping an item scrolls to it. The
   * popup takes 30% of the screen height and is focusable; the background drawable together with
   * outside-touchable lets a touch outside close it.
   */
  public void initPopupWindow() {
    View mView = LayoutInflater.from(this).inflate(R.layout.wheel_home_select_class, null);
    mWheelView = (WheelView) mView.findViewById(R.id.wheelView);

    List<Classes> banJiList = MyApplication.getInstance().getTeacher().getBanJiList();
    ClassListWheelAdapter mWheelAdapter = new ClassListWheelAdapter(this, banJiList);
    mWheelView.setViewAdapter(mWheelAdapter);
    mWheelView.setCurrentItem(MyApplication.getInstance().getTeacher().getPosition());
    mWheelView.setCyclic(false);
    mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));
    mWheelView.addClickingListener(new OnWheelClickedListener() {
      @Override public void onItemClicked(WheelView wheel, int itemIndex) {
        mWheelView.setCurrentItem(itemIndex, true);
      }
    });
    int popupHeight = (int) (ScreenUtils.getScreenHeight(this) * 0.3);
    mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
    mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        mBinding.alpha.setVisibility(View.GONE);
      }
    });
  }

  public void cancel(View mView) {
    if (mPopupWindow != null) {
      mPopupWindow.dismiss();
    }
  }

  /**
   * Stores the chosen class index on the teacher and in the "app_config" preferences under the
   * teacher's id, then rebuilds the rows from the already loaded mList without a new request. The
   * modulo keeps the index inside the class list.
   */
  public void conform(View mView) {
    if (mPopupWindow != null) {
      mPopupWindow.dismiss();
    }
    int position = mWheelView.getCurrentItem()
        % MyApplication.getInstance().getTeacher().getBanJiList().size();
    MyApplication.getInstance().getTeacher().setPosition(position);
    SharedPreferencesUtils.putInt(this, "app_config",
        MyApplication.getInstance().getTeacher().getId(), position);
    setList();
  }

  /**
   * Called from a row's portrait tap. The student is stored before addPhoto starts the picture
   * flow, because the results return later in onActivityResult.
   */
  public void updateHeadIcon(Student mStudent) {
    this.mStudent = mStudent;
    addPhoto(null);
  }

  /**
   * Dismissing the dialog avoids leaking its window, and removing the updatables stops the
   * repositories from calling into this destroyed activity.
   */
  @Override protected void onDestroy() {
    if (mDialog != null) {
      mDialog.dismiss();
    }
    super.onDestroy();
    mRepository.removeUpdatable(mUpdatable);
    mFileRepository.removeUpdatable(mFileUpdatable);
  }

  // The student whose portrait is being taken is kept across a rebuild while the camera is open,
  // as the photo path is.
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      mStudent = savedInstanceState.getParcelable("student");
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("student", mStudent);
  }
}
