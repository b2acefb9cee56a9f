/*
 * Collects a notice's type, title, content and any images the camera base class has gathered in
 * mImages, then hands them to a publish screen. The type comes from a popup that is built on first
 * use; while it is open, the alpha overlay is shown, and closing the popup hides it again. right()
 * checks type, title and content in that order and starts either the school or the class publish
 * activity with request code 1. When that activity returns RESULT_OK, this one finishes with a
 * "type" extra of 0 for a school notice or 1 for a class notice.
 */
package com.lorvarel.content.ui.notice;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicCameraActivity;
import com.lorvarel.content.databinding.ActivitySendNoticeBinding;
import com.lorvarel.utils.StringUtils;

import java.io.Serializable;

public class SendNoticeActivity extends BasicCameraActivity<ActivitySendNoticeBinding> {
    /**
     * Bound to the title and content fields through the binding in initViews; right() reads what
     * was typed with get().
     */
    private BindString title, content;
    private PopupWindow mTypeWindow;

    @Override
    public int getContentId() {
        return R.layout.activity_send_notice;
    }

    @Override
    public void initViews() {
        mBinding.setTitle(title = new BindString());
        mBinding.setContent(content = new BindString());
    }

    public void selectNoticeType(View mView){
        // The popup is built once and reused on later calls.
        if(mTypeWindow == null)
            initPopupTypeWindow();
        mBinding.alpha.setVisibility(View.VISIBLE);
        // On API 24 only, the popup is shown as a drop-down under the first child of the content
        // view. Every other version places it with gravity 0 at x 0 and y mScreenHeight.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            mTypeWindow.showAsDropDown(((ViewGroup) getWindow().getDecorView()
                    .findViewById(android.R.id.content)).getChildAt(0));
        }else{
            mTypeWindow.showAtLocation(((ViewGroup) getWindow().getDecorView()
                    .findViewById(android.R.id.content)).getChildAt(0), 0, 0, mScreenHeight);
        }
    }

    private void initPopupTypeWindow(){
        View mView = LayoutInflater.from(this).inflate(R.layout.popup_window_notice_type, null);
        mTypeWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        mTypeWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // close it.
        mTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        mTypeWindow.setOutsideTouchable(true);
        mTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the overlay shown in selectNoticeType, however the popup is closed.
                mBinding.alpha.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void right(View view) {
        // The checks stop at the first empty field. The snackbar for a missing type has an action
        // that opens the type popup again.
        if(StringUtils.isEmpty(mBinding.getType())){
            showSnakeBar("请选择通知类型", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectNoticeType(v);
                }
            });
        }else if(StringUtils.isEmpty(title.get())){
            showSnakeBar("请输入通知标题");
        }else if(StringUtils.isEmpty(content.get())){
            showSnakeBar("请输入通知内容");
        }else{
            Intent mIntent = new Intent();
            mIntent.putExtra("title", title.get());
            mIntent.putExtra("content", content.get());
            mIntent.putExtra("type", mBinding.getType());
            // The images extra is added only when the list is non-empty, and the cast needs
            // mImages to be Serializable.
            if(StringUtils.isNotEmpty(mImages))
                mIntent.putExtra("list", (Serializable) mImages);
            // Any type other than the school one, which means the class type set in onTypeClass,
            // goes to PublishClassNoticeActivity.
            if(StringUtils.equals("学校通知", mBinding.getType()))
                mIntent.setClass(this, PublishSchoolNoticeActivity.class);
            else
                mIntent.setClass(this, PublishClassNoticeActivity.class);
            startActivityForResult(mIntent, 1);
        }

    }

    public void onTypeSchool(View mView){
        mBinding.setType("学校通知");
        // dismiss also fires the dismiss listener, which hides the overlay.
        mTypeWindow.dismiss();
    }

    public void onTypeClass(View mView){
        mBinding.setType("班级通知");
        mTypeWindow.dismiss();
    }

    public void onTypeCancel(View mView){
        mTypeWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1 && resultCode == RESULT_OK){
            Intent mIntent = new Intent();
            // Maps the type to an int: the school type gives 0 and anything else gives 1. These
            // match the 0 and 1 that SendNoticeListActivity passes to its NoticeListFragment tabs.
            mIntent.putExtra("type", "学校通知".equals(mBinding.getType()) ? 0 : 1);
            setResult(RESULT_OK, mIntent);
            finish();
        }else
            super.onActivityResult(requestCode, resultCode, data);
    }
}
