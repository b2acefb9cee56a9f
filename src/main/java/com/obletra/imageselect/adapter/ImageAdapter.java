/*
 * Shows the images of one folder in a RecyclerView and keeps a selection list that is static, so
 * every ImageAdapter instance reads and writes the same list. onBindViewHolder builds each image's
 * full path and passes it to ImageHolder.bind, which loads the file through Fresco and wires two
 * clicks: the item opens ShowBigImageActivity, and the select button toggles the path in that
 * list. Each toggle reports +1 or -1 to the ImageSelectListener. The constructor replaces the
 * shared list with an empty one, so setChecks must be called after construction if earlier
 * selections are to be kept.
 */
package com.obletra.imageselect.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obletra.imageselect.R;
import com.obletra.imageselect.databinding.ItemGridBinding;
import com.obletra.imageselect.listener.ImageSelectListener;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    private Context mContext;
    //每个文件夹的地址
    private String head;
    //文件夹下全部图片的文件名
    private List<String> mList;

    /**
     * Receives the change in the selection count (+1 or -1) on every toggle, never the total, so
     * the receiver must keep its own running count.
     */
    private ImageSelectListener mListener;
    //图片选择最大值
    private int mMax;

    //所有文件夹中被选中的图片
    private static List<String> mChecks;
    private LayoutInflater mInflater;

    public ImageAdapter(Context context, String dirPath, List<String> mList, ImageSelectListener mListener, int max) {
        this.mContext = context;
        this.head = dirPath;
        this.mList = mList;
        this.mListener = mListener;
        this.mMax = max;
        this.mInflater = LayoutInflater.from(context);
        mChecks = new ArrayList<>();
    }


    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(mInflater.inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // 当前图片名字
        String path0 = mList.get(position);
        //判断是否选中了图片夹，如果选择了图片夹需要加上文件夹路径
        String path = head != null ? head + "/" + path0 : path0;
        //绑定数据
        holder.bind(path, position);

    }

    public boolean contains(String url) {
        return mChecks.contains(url);
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ItemGridBinding mBinding;

        /**
         * DataBindingUtil.bind needs item_grid to be a data binding layout; the generated
         * ItemGridBinding supplies the image and idItemSelect views and setIsCheck.
         */
        public ImageHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void select(String url) {
            //已经选择--取消
            if (contains(url)) {
                mChecks.remove(url);
                mBinding.setIsCheck(false);
                //通知标题中的标示
                mListener.add(-1);
                //未选择--选中
            } else {
                //判断是否超过了设定的最大值
                if (mMax != 0 && mChecks.size() >= mMax) {
                    Toast.makeText(itemView.getContext(), "最多只能选择" + mMax + "张图片哦,亲", Toast.LENGTH_SHORT).show();
                } else {
                    // Inserting at index 0 keeps the newest selection first. With mMax 9 and nine
                    // paths already selected, the branch above shows the toast and nothing is
                    // added or reported.
                    mChecks.add(0, url);
                    mBinding.setIsCheck(true);
                    //通知标题中的标示
                    mListener.add(1);
                }

            }

        }

        public void bind(String url, int position) {
            Uri mUri = Uri.parse("file://" + Uri.encode(url, "/"));
            ImageRequestBuilder mBuilder = ImageRequestBuilder.newBuilderWithSource(mUri);
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(mBuilder.build())
                    .setOldController(mBinding.image.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            mBinding.image.setController(draweeController);
            //设置选择按钮的图标是否选中
            mBinding.setIsCheck(contains(url));

            //点击去大图
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, ShowBigImageActivity.class);
                    // The cast requires mList to implement Serializable, as ArrayList does. The
                    // viewer receives bare names together with head, so it can rebuild full paths
                    // the same way onBindViewHolder does.
                    mIntent.putExtra("urls", (Serializable) mList);
                    mIntent.putExtra("head", head);
                    //开始显示的图片位置
                    mIntent.putExtra("position", position);
                    mContext.startActivity(mIntent);
                }
            });
            //选择按钮点击事件
            mBinding.idItemSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(url);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<String> getChecks() {
        // Returns the shared list itself, so changes a caller makes to it alter the selection
        // state for every adapter.
        return mChecks;
    }

    public void setChecks(List<String> mChecks) {
        ImageAdapter.mChecks = mChecks;
    }
}
