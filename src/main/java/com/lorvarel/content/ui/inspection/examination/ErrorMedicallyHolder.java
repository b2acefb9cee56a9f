/*
 * Binds one anomaly row and makes its call button dial the row's phone number through a
 * permission-requesting activity.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.RequestPermissionActivity;
import com.lorvarel.content.bean.examination.ClassMedically;
import com.lorvarel.content.databinding.ItemMedicallyErrorBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class ErrorMedicallyHolder extends BasicHolder<ClassMedically, ItemMedicallyErrorBinding> {
    public ErrorMedicallyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final ClassMedically mClassMedically, int position) {
        mHolderBinding.setMedically(mClassMedically);
        // The listener is reset on each bind, so a recycled row dials the phone of the record it
        // now shows.
        itemView.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // ACTION_CALL needs the CALL_PHONE permission, so the call intent is not started
                // directly; it is handed to RequestPermissionActivity along with the name of the
                // permission to ask for.
                final Intent mIntent = new Intent(itemView.getContext(), RequestPermissionActivity.class);
                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mClassMedically.getPhone()));
                mIntent.putExtra("intent", intent);
                mIntent.putExtra("permission", Manifest.permission.CALL_PHONE);
                itemView.getContext().startActivity(mIntent);
            }
        });
    }
}
