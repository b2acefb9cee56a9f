/*
 * Binds one submitted-record row and tints its state badge according to whether the state reads
 * "按时".
 */
package com.lorvarel.content.ui.inspection.examination;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lorvarel.content.bean.examination.ClassMedically;
import com.lorvarel.content.databinding.ItemMedicallyCommitBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class CommitHolder extends BasicHolder<ClassMedically, ItemMedicallyCommitBinding> {

    public CommitHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ClassMedically mClassMedically, int position) {
        mHolderBinding.setMedically(mClassMedically);
        // mutate() gives this row its own drawable, so recolouring one badge does not recolour
        // other views that share the same background resource; the cast requires a shape
        // background.
        GradientDrawable mDrawable = ((GradientDrawable) mHolderBinding.state.getBackground().mutate());
        int color;
        // Comparing from the literal handles a null state, which falls through to the else colour.
        if("按时".equals(mClassMedically.getState())) {
            color = Color.parseColor("#7BD500");
        } else {
            color = Color.parseColor("#FA6D00");
        }
        mDrawable.setColor(color);
    }
}
