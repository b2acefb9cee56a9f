/*
 * Full-screen swipeable viewer for a list of images, given as local paths or http URLs, with a
 * zoomable view on each page. initViews reads "urls", an optional "head" prefix and a start
 * "position" from the intent, and finishes at once when the list is missing or empty. The pager
 * adapter is set inside a posted Runnable, which then jumps to the start page. The page-change
 * listener keeps the "n/total" title in step. GalleryAdapter turns each entry into a Fresco URI
 * and builds a fresh ZoomableDraweeView for it.
 */
package com.obletra.imageselect.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.imageselect.R;
import com.obletra.imageselect.databinding.ActivityShowBigImageBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.lorvarel.widget.view.zoomable.zoomable.ZoomableDraweeView;

import java.util.List;

public class ShowBigImageActivity extends Activity {

    List<String> mList;
    ActivityShowBigImageBinding mBinding;
    /**
     * Optional base prefix, joined to each entry with "/" when it is not empty.
     */
    String head;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_big_image);
        initViews();
    }

    private void initViews() {
        if (getIntent() == null) {
            finish();
        } else {
            mList = getIntent().getStringArrayListExtra("urls");
            head = getIntent().getExtras().getString("head");
            if (mList == null || mList.size() == 0) {
                finish();
            } else {
                // Keeps two pages on each side of the current one alive, so nearby swipes reuse
                // views that are already loading or loaded.
                mBinding.pager.setOffscreenPageLimit(2);
                mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The title is 1-based: page index 0 of 5 shows 1/5.
                        mBinding.setTitle((position + 1) + "/" + mList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                final int position = getIntent().getExtras().getInt("position", 0);
                // Removed before the size is read and before the adapter is created, so the title
                // and getCount use the same count.
                mList.remove(null);//防止null出现
                int size = mList.size();
                mBinding.setTitle((position + 1) + "/" + size);

                final LayoutInflater inflater = LayoutInflater.from(this);

                // Runs the adapter setup and the jump to the start page on a later turn of the UI
                // thread's queue, after the current layout work.
                mBinding.pager.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.pager.setAdapter(new GalleryAdapter());
                        mBinding.pager.setCurrentItem(position);
                    }
                });
            }
        }
    }

    public void onBack(View v) {
        finish();
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the view itself, as returned by instantiateItem.
            return view == o;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String url;

            if (head != null && !"".equals(head)) {
                url = head + "/" + mList.get(position);
            } else {
                url = mList.get(position);
            }

            ZoomableDraweeView zoomableDraweeView = new ZoomableDraweeView(container.getContext());

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();

            if (url == null) {
                url = "";
            } else {
                if (url.startsWith("http")) {
                    if (url.contains("@")) {
                        url = url.substring(0, url.indexOf("@"));
                    }
                } else {
                    url = "file://" + Uri.encode(url, "/");
                }
            }


            zoomableDraweeView.setController(controller.setUri(Uri.parse(url)).build());
            GenericDraweeHierarchyBuilder mBuilder = new GenericDraweeHierarchyBuilder(container.getResources());
            // Fits the whole image inside the page and shows a progress bar while Fresco loads it.
            GenericDraweeHierarchy hierarchy = mBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER).setProgressBarImage(new ProgressBarDrawable()).build();
            zoomableDraweeView.setHierarchy(hierarchy);
            container.addView(zoomableDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return zoomableDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view; returning to that page builds and loads it again.
            container.removeView((View) object);
        }
    }
}
