package com.obletra.imageselect.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.imageselect.R;
import com.obletra.imageselect.databinding.ItemDirBinding;
import com.obletra.imageselect.listener.RecyclerItemClickListener;
import com.obletra.imageselect.model.Folder;
import com.obletra.imageselect.utils.ImageScans;

import java.util.List;

/**
 * List of the image folders the shared {@link ImageScans} found: name, count and the newest image
 * as cover. A tap reports the folder's position to the listener.
 */
public class DirAdapter extends RecyclerView.Adapter<DirAdapter.DirHolder> {

    /** Longest side, in px, a cover is decoded to. */
    private static final int COVER_SIZE = 200;

    private final Context mContext;
    private final RecyclerItemClickListener mListener;
    private final LayoutInflater mInflater;

    public DirAdapter(Context context, RecyclerItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.mInflater = LayoutInflater.from(context);
    }

    /** The scanner's live list, so folders found after this adapter was built show too. */
    private List<Folder> getList() {
        return ImageScans.getInstance(mContext).getList();
    }

    @Override
    public DirHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirHolder(mInflater.inflate(R.layout.item_dir, parent, false));
    }

    @Override
    public void onBindViewHolder(DirHolder holder, int position) {
        holder.bind(getList().get(position));
    }

    @Override
    public int getItemCount() {
        List<Folder> list = getList();
        return list == null ? 0 : list.size();
    }

    class DirHolder extends RecyclerView.ViewHolder {
        ItemDirBinding mBinding;

        DirHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }

        void bind(Folder folder) {
            mBinding.setFolder(folder);
            mBinding.executePendingBindings();
            mBinding.idDirItemImage.setImageBitmap(decodeCover(folder.getFirst()));
        }
    }

    /**
     * The image at path scaled down by a power of two to about COVER_SIZE px, or null when it
     * can't be read.
     */
    static Bitmap decodeCover(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= COVER_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
