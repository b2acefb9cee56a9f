/*
 * Shows a three-column grid of the images in one device folder, lets the user tick images, and
 * returns the ticked paths to the caller. onCreate reads the preselected paths and the limit from
 * the intent, then initViews starts the shared ImageScans scan. When that scan succeeds,
 * setImageAdapter(0) fills the grid from the first scanned folder. A popup folder list, opened by
 * onSelect, calls setImageAdapter with the tapped position, so each folder switch builds a fresh
 * ImageAdapter that reads mMaxNum and the preselection again. right returns the adapter's checked
 * paths under "urls" with RESULT_OK, and back returns RESULT_CANCELED.
 */
package com.obletra.imageselect.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obletra.imageselect.R;
import com.obletra.imageselect.adapter.DirAdapter;
import com.obletra.imageselect.adapter.ImageAdapter;
import com.obletra.imageselect.databinding.ActivityImageListBinding;
import com.obletra.imageselect.listener.ImageLoadListener;
import com.obletra.imageselect.listener.ImageSelectListener;
import com.obletra.imageselect.listener.RecyclerItemClickListener;
import com.obletra.imageselect.model.Folder;
import com.obletra.imageselect.utils.ImageScans;
import com.lorvarel.widget.divider.DividerGridItemDecoration;
import com.lorvarel.widget.divider.DividerItemDecoration;

import java.io.File;
import java.io.FilenameFilter;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ImageListActivity extends Activity {

    /**
     * Selection limit from the "max" extra; 0 means the confirm label shows no count.
     */
    int mMaxNum;
    /**
     * Paths the caller preselected through the "data" extra; may be null.
     */
    List<String> mList;
    int mScreenHeight;
    ActivityImageListBinding mBinding;
    ImageScans mImageScans;
    PopupWindow mPopupWindow;
    ImageAdapter mImageAdapter;

    //点击的文件夹
    RecyclerItemClickListener mListener = new RecyclerItemClickListener() {

        @Override
        public void onItemClick(int position) {
            // Rebuilds the grid for the tapped folder before closing the popup; the popup's
            // dismiss listener then restores the window brightness.
            setImageAdapter(position);
            mPopupWindow.dismiss();
        }
    };

    //选择的图片个数
    ImageSelectListener mSelectListener = new ImageSelectListener() {
        @Override
        public void add(int i) {
            // Rebuilt on every selection change: with max 3 and two ticked images the label reads
            // 确定(2/3), a null selection list gives 确定(0), and with mMaxNum 0 only the bare label
            // is shown.
            mBinding.setRight(mMaxNum == 0 ? "确定" : "确定("
                    + (mImageAdapter.getChecks() == null ? 0 : (mImageAdapter.getChecks().size() + "/" + mMaxNum)) + ")");
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_list);

        if (getIntent() != null) {
            mList = getIntent().getStringArrayListExtra("data");
            if (mList != null) {
                // Drops a null entry so the adapter gets no null path; List.remove(Object) takes
                // out only the first one.
                mList.remove(null);
            }
            mMaxNum = getIntent().getIntExtra("max", 0);
        }

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Kept for the popup, which initPopupWindow sizes from it, so it must be set before that
        // call.
        mScreenHeight = outMetrics.heightPixels;
        initViews();
        initPopupWindow();
    }

    //初始化Views
    private void initViews() {
        mBinding.setTitle("图片选择");
        // The first label counts the caller's preselection, e.g. 2 preselected paths with max 9
        // give 确定(2/9).
        mBinding.setRight(mMaxNum == 0 ? "确定" : "确定("
                + (mList == null ? 0 : (mList.size() + "/" + mMaxNum)) + ")");
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.e6e6e6_divider_line_shape));

        mImageScans = ImageScans.getInstance(this);
        // The scan reports back on its worker thread, so both callbacks hop to the UI thread
        // before touching views or the adapter.
        mImageScans.scan(new ImageLoadListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starts on the first folder, which holds the most recently added image
                        // because ImageScans adds folders in newest-first order.
                        setImageAdapter(0);
                    }
                });

            }

            @Override
            public void onFail(final String msg) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ImageListActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    //设置图片的adapter
    public void setImageAdapter(int position) {
        // The position indexes the folder list built by the last ImageScans scan.
        Folder mFolder = mImageScans.getList().get(position);
        File f = new File(mFolder.getPath());
        // Lists only the folder's own files whose names end in .jpg, .jpeg or .png, matching case
        // as written, the same filter ImageScans uses for the folder size.
        mImageAdapter = new ImageAdapter(ImageListActivity.this, f.getAbsolutePath(), Arrays.asList(f.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return (filename.endsWith(".jpg") || filename.endsWith(".jpeg") || filename.endsWith(".png"));
            }
        })), mSelectListener, mMaxNum);

        // The caller's preselection is applied first and the "urls" extra, when present, is
        // applied after it, so the later call takes effect last.
        if (mList != null && mList.size() > 0) {
            mImageAdapter.setChecks(mList);
        }
        mBinding.setName(mFolder.getName());
        mBinding.setSize(mFolder.getSize());

        List<String> mStrings = getIntent().getStringArrayListExtra("urls");
        if (mStrings != null) {
            mImageAdapter.setChecks(mStrings);
        }

        // Swapping in the new adapter replaces the grid contents with the chosen folder's images.
        mBinding.recyclerView.setAdapter(mImageAdapter);

    }

    //初始化PopupWindow
    private void initPopupWindow() {
        RecyclerView mRecyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.list_dir, null);
        // Full width and 70% of the screen height, e.g. 1344 px on a 1920 px screen; the last
        // argument makes the popup focusable.
        mPopupWindow = new PopupWindow(mRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (mScreenHeight * 0.7), true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        DirAdapter adapter = new DirAdapter(this, mListener);
        mRecyclerView.setAdapter(adapter);

        mPopupWindow.setOutsideTouchable(true);
        // The background drawable together with outside touches lets a tap outside close the
        // popup, which fires the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.3 dimming applied in onSelect.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    public void right(View v) {
        Intent mIntent = new Intent();
        // If no folder has loaded yet, the result intent carries no "urls" extra.
        if (mImageAdapter != null) {
            mIntent.putExtra("urls", (Serializable) mImageAdapter.getChecks());
        }
        setResult(RESULT_OK, mIntent);
        finish();
    }

    public void onBack(View v) {
        onBackPressed();
    }

    /** The shared title layout wires its title to titleClick; this picker has nothing to do on it. */
    public void titleClick(View v) {
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
        // Empties the adapter's selection list after finishing, so those ticks do not stay in that
        // list object.
        if (mImageAdapter != null && mImageAdapter.getChecks() != null) {
            mImageAdapter.getChecks().clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the scanner's Context and singleton, so the next getInstance call builds a new
        // scanner with a fresh Context.
        mImageScans.clear();

    }

    public void onSelect(View v) {
        //设置popupwindow消失时隐藏动画的style,这句代码要放在showAsDropDown之前
        mPopupWindow.setAnimationStyle(R.style.anim_popup_dir);
        // Drops the folder list down from the bottom bar and dims the rest of the window to 30%
        // until it is dismissed.
        mPopupWindow.showAsDropDown(mBinding.idBottomLy, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }
}
