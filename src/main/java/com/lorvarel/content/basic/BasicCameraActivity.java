/*
 * Base for screens that collect up to nine images shown in a four-column grid. addPhoto opens a
 * popup whose buttons call fromCamera or fromSD. Each checks a permission, asks for it if missing,
 * and then launches either the camera, which writes to mImagePath, or ImageListActivity.
 * onActivityResult feeds the returned path or list into addImagePath, which keeps a null entry at
 * the end of mImages as the add tile. The grid adapter shares mImages, and tapping a tile opens
 * either the popup (add tile) or the full-size viewer.
 */
package com.lorvarel.content.basic;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obletra.imageselect.ui.ImageListActivity;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.lorvarel.content.R;
import com.lorvarel.content.common.Constants;
import com.lorvarel.content.databinding.RecyclerItemSelectImageBinding;
import com.lorvarel.utils.ScreenUtils;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.divider.DividerGridItemDecoration;
import com.lorvarel.widget.view.adapterView.BasicAdapter;
import com.lorvarel.widget.view.adapterView.BasicHolder;
import com.lorvarel.widget.view.adapterView.OnRecyclerItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BasicCameraActivity<T extends ViewDataBinding> extends BasicActivity<T> {

    /**
     * Request codes for startActivityForResult; permission requests use their own codes 1, 2, 10
     * and 11, handled in onRequestPermissionsResult.
     */
    protected static final int REQUEST_FROM_CAMERA = 1011;
    protected static final int REQUEST_FROM_SD = 1012;
    private PopupWindow mCameraPopupWindow1;
    /**
     * Target file of the current camera capture; saved in onSaveInstanceState so it survives
     * recreation while the camera is open, and cleared when the capture is cancelled.
     */
    protected String mImagePath;
    /**
     * The add button passed to addPhoto, hidden once images exist so only the grid's add tile
     * remains.
     */
    private View takePhotoView;

    /**
     * Overlay shown while the popup is open and hidden again by its dismiss listener.
     */
    private View mAlphaView;

    protected int mScreenHeight;

    private RecyclerView mRecyclerView;
    protected BasicAdapter mGridAdapter;
    /**
     * Backing list of the grid adapter; null entries are the add tile, and addImagePath(List) can
     * replace the list object itself.
     */
    protected List<String> mImages;

    /**
     * Limit handed to the picker; the tap check in the grid listener uses a fixed count instead.
     */
    protected int max = 9;

    private OnRecyclerItemClickListener<String> mItemClickListener = new OnRecyclerItemClickListener<String>() {
        @Override
        public void onItemClick(String item, int position) {
            // An empty item is the add tile; anything else is an image path or URL.
            if (StringUtils.isEmpty(item)) {
                // the trailing null entry is the "add" placeholder, so 10 items means 9 images
                if (mGridAdapter.getItemCount() >= 10) {
                    showToast("最多只能上传9张图片哦，亲！");
                    return;
                }
                addPhoto(null);
            } else {
                // The viewer gets mImages as it stands, including a trailing null when present,
                // plus the tapped position.
                Intent intent = new Intent(BasicCameraActivity.this, ShowBigImageActivity.class);
                intent.putExtra("urls", (Serializable) mImages);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate because that call runs initViews, where subclasses may
        // already use mImages.
        mImages = new ArrayList<>();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString("image_path");
        }
        mScreenHeight = ScreenUtils.getScreenHeight(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.grid_view);
        mAlphaView = findViewById(R.id.alpha);
        // Layouts without a grid_view skip the grid, and mGridAdapter then stays null.
        if (mRecyclerView != null) {
            initRecyclerView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_path", mImagePath);
    }

    protected void initRecyclerView() {
        // Four columns; the adapter is given the same mImages list, so edits to it appear after
        // notifyDataSetChanged.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        mGridLayoutManager.setSmoothScrollbarEnabled(true);
        mGridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.bg_divider_transport));
        mRecyclerView.setAdapter(mGridAdapter = new BasicAdapter<String>(this, mImages) {
            @Override
            public BasicHolder<String, ? extends ViewDataBinding> createHolder(ViewGroup parent, int viewType) {
                return new ImageSelectHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_item_select_image, parent, false));
            }
        });
        mGridAdapter.setItemClickListener(mItemClickListener);
    }

    private class ImageSelectHolder extends BasicHolder<String, RecyclerItemSelectImageBinding> {

        public ImageSelectHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final String item, final int position) {
            mHolderBinding.image.setImageURI(Uri.parse(item == null ?
                    "res://com.lorvarel.content/2130903040" : item.startsWith("http:") || item.startsWith("https:") ? item : "file://" + Uri.encode(item, "/")));
            if (StringUtils.isEmpty(item)) {
                mHolderBinding.delete.setVisibility(View.GONE);
            } else {
                mHolderBinding.delete.setVisibility(View.VISIBLE);
            }
            mHolderBinding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removal is by value rather than by the bound position, so a position
                    // captured by an earlier bind cannot remove the wrong entry.
                    mImages.remove(item);
                    mGridAdapter.notifyDataSetChanged();
                }
            });

            if (mItemClickListener != null) {
                mHolderBinding.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mItemClickListener.onItemClick(item, position);
                    }
                });
            }
        }
    }

    public void addPhoto(View v) {
        // Only a non-null view replaces the stored button; calls from the add tile pass null and
        // keep the earlier one.
        if (v != null) {
            takePhotoView = v;
        }
        if (!StringUtils.isEmpty(mImages)) {
            if (v != null && v.getVisibility() != View.GONE) {
                v.setVisibility(View.GONE);
            }
        }
        if (mCameraPopupWindow1 == null) {
            initCameraPopupWindow();
        }
        if (mAlphaView != null) {
            mAlphaView.setVisibility(View.VISIBLE);
        }

        // On API level 24 the popup is anchored below the root content view; elsewhere it is
        // placed at a y offset of the full screen height, pushing it to the bottom.
        if (Build.VERSION.SDK_INT == 24) {
            mCameraPopupWindow1.showAsDropDown((((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0)));
        } else {
            mCameraPopupWindow1.showAtLocation(
                    ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0),
                    Gravity.NO_GRAVITY, 0, mScreenHeight);
        }
    }


    public void fromCamera(View v) {
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startCamera();
        }
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds under Constants.IMAGE_ROOT_PATH, for
        // example the root plus 1234.jpg; keeping the path tells the result handler which file the
        // camera wrote.
        mImagePath = Constants.IMAGE_ROOT_PATH + System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + mImagePath));
        intent.putExtra("orientation", 0);
        startActivityForResult(intent, REQUEST_FROM_CAMERA);
        // mCameraPopupWindow1 is created only in addPhoto, so startCamera, startSD and
        // dismiss(View) require the popup to have been opened before.
        mCameraPopupWindow1.dismiss();
    }

    public void fromSD(View v) {
        // Only write permission is checked, but both storage permissions are requested together.
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
        } else {
            startSD();
        }

    }

    private void startSD() {
        Intent intent = new Intent(this, ImageListActivity.class);
        if (!StringUtils.isEmpty(mImages)) {
            // The current selection goes to the picker, and max caps how many may be chosen.
            intent.putExtra("data", (Serializable) mImages);
        }
        intent.putExtra("max", max);
        startActivityForResult(intent, REQUEST_FROM_SD);
        mCameraPopupWindow1.dismiss();
    }

    /**
     * Closes the chooser popup; distinct from the inherited dismiss(), which closes the progress
     * dialog.
     */
    public void dismiss(View v) {
        mCameraPopupWindow1.dismiss();
    }

    private void initCameraPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_take_photo, null);
        mCameraPopupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mCameraPopupWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set together with outside touchability so that touches outside
        // the popup close it.
        mCameraPopupWindow1.setBackgroundDrawable(new BitmapDrawable());
        mCameraPopupWindow1.setOutsideTouchable(true);
        mCameraPopupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mAlphaView != null) {
                    mAlphaView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addImagePath(String path) {
        if (takePhotoView != null && takePhotoView.getVisibility() != View.GONE) {
            takePhotoView.setVisibility(View.GONE);
        }
        // Takes the add tile off, prepends the new path unless it is already present and puts the
        // tile back last: [a, null] plus b gives [b, a, null], while adding a again leaves [a,
        // null].
        mImages.remove(null);
        if (!mImages.contains(path)) {
            mImages.add(0, path);
        }

        mImages.add(null);

        mGridAdapter.notifyDataSetChanged();
    }

    private void addImagePath(List<String> list) {
        if (takePhotoView != null && takePhotoView.getVisibility() != View.GONE) {
            takePhotoView.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(list)) {
            // Unlike the single-path overload, this replaces mImages with the picker's list
            // instead of merging, after adding the tile at its end; the returned list object is
            // modified and kept.
            list.add(null);
            mGridAdapter.setList(mImages = list);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results update the grid; a cancelled camera capture clears mImagePath,
        // while a cancelled pick leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FROM_CAMERA:
                    addImagePath(mImagePath);
                    break;
                case REQUEST_FROM_SD:
                    if (data != null) {
                        List<String> list = data.getStringArrayListExtra("urls");
                        if (!StringUtils.isEmpty(list)) {
                            addImagePath(list);
                        }
                    }
                    break;
            }
        } else if (REQUEST_FROM_CAMERA == requestCode) {
            mImagePath = null;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Codes 1 and 10 are first requests; on denial a dialog offers to ask again with codes 2
        // and 11, whose handlers start the action only if granted and otherwise do nothing, so one
        // tap asks at most twice. Only the first grant result is read, which for storage is write
        // permission.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                // Permission Denied
                showMessageOKCancel("没有拍照权限,将无法使用与照像相关的功能,确定拒绝吗?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(BasicCameraActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                            }
                        });
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            }
        } else if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSD();
            } else {
                showMessageOKCancel("没有读取SD卡权限,我们将无法上传照片,确定拒绝吗?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(BasicCameraActivity.this, new String[]
                                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
                            }
                        });
            }
        } else if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSD();
            }
        }
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        // The message gets an exclamation mark appended; the negative button has no listener and
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message + "!")
                .setPositiveButton("重新授于权限", okListener)
                .setNegativeButton("确定拒绝", null)
                .create()
                .show();
    }
}
