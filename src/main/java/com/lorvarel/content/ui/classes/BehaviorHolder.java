/*
 * Binds one ClassBehavior to a recycler row through data binding and fills the row's photo grid
 * from its photos.
 */
package com.lorvarel.content.ui.classes;

import android.view.View;

import com.lorvarel.content.basic.ClassGridAdapter;
import com.lorvarel.content.bean.classes.ClassBehavior;
import com.lorvarel.content.databinding.RecyclerItemBehaviorBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class BehaviorHolder extends BasicHolder<ClassBehavior, RecyclerItemBehaviorBinding> {
    public BehaviorHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ClassBehavior mClassBehavior, int position) {
        mHolderBinding.setBehavior(mClassBehavior);
        // The grid adapter is set only when the item has photos.
        if (!StringUtils.isEmpty(mClassBehavior.getPhotos())) {
            mHolderBinding.gridView.setAdapter(new ClassGridAdapter(itemView.getContext(), mClassBehavior.getPhotos()));
        }
    }
}
