/*
 * Binds one ClassMedically record to a list row and makes the row's call button dial that record's
 * phone number. The call is not started directly. The ACTION_CALL intent is wrapped as the
 * "intent" extra of an intent for RequestPermissionActivity, with the CALL_PHONE permission name
 * as the "permission" extra, so the launched activity receives both the call to make and the
 * permission it needs.
 */
package com.lorvarel.content.ui.inspection.examination;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarel.content.R;
import com.lorvarel.content.basic.RequestPermissionActivity;
import com.lorvarel.content.bean.examination.ClassMedically;
import com.lorvarel.content.databinding.ItemClassInfoWithCallBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class NoCommitHolder extends BasicHolder<ClassMedically, ItemClassInfoWithCallBinding>{
    public NoCommitHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final ClassMedically mClassMedically, int position) {
        mHolderBinding.setMedically(mClassMedically);
        // The listener is attached again on every bind, so a recycled row dials the phone of the
        // record it shows now; the record is captured through the final parameter.
        itemView.findViewById(R.id.call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                Intent mIntent = new Intent(itemView.getContext(), RequestPermissionActivity.class);
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mClassMedically.getPhone()));
                mIntent.putExtra("intent", callIntent);
                mIntent.putExtra("permission", Manifest.permission.CALL_PHONE);
                itemView.getContext().startActivity(mIntent);
            }
        });
    }
}
