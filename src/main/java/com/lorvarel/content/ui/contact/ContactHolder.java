/*
 * Binds one contact row: it shows the contact and avatar and wires three taps. Call and message
 * first record the contact through the database DAO. Call then dials through a
 * permission-requesting activity, and message opens an SMS composer. A tap on the whole row works
 * only when the host is ListActivity: it returns the contact as that screen's result and closes
 * it.
 */
package com.lorvarel.content.ui.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.RequestPermissionActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.common.utils.ViewUtils;
import com.lorvarel.content.databinding.ItemContactsBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class ContactHolder extends BasicHolder<Contact, ItemContactsBinding> {

    public ContactHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Contact mContact, int position) {
        mHolderBinding.setContact(mContact);
        // A null avatar becomes an empty string so that Uri.parse is never handed null.
        mHolderBinding.headImage.setImageURI(Uri.parse(mContact.getHeadPortrait() == null ? "" : mContact.getHeadPortrait()));
        mHolderBinding.call.setOnClickListener(v -> {
            if (StringUtils.isNotEmpty(mContact.getPhone())) {
                // The contact is stored locally before the phone app takes over, so the record
                // exists even if the user never returns to this screen.
                MyApplication.getInstance().getDataBaseDao().add(mContact);
                // ACTION_CALL requires CALL_PHONE, so the call intent is not started here. It is
                // passed as the "intent" extra, with the permission name under "permission", to
                // RequestPermissionActivity.
                Intent mIntent = new Intent(itemView.getContext(), RequestPermissionActivity.class);
                Intent mIntent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mContact.getPhone()));
                mIntent.putExtra("intent", mIntent1);
                mIntent.putExtra("permission", Manifest.permission.CALL_PHONE);
                itemView.getContext().startActivity(mIntent);
            } else {
                ((BasicActivity) itemView.getContext()).showSnakeBar("该教师没有录入电话号码");
            }
        });
        mHolderBinding.chat.setOnClickListener(v1 -> {
            if (StringUtils.isNotEmpty(mContact.getPhone())) {
                MyApplication.getInstance().getDataBaseDao().add(mContact);
                Intent mIntent = new Intent(Intent.ACTION_SENDTO);
                mIntent.setData(Uri.parse("smsto:" + mContact.getPhone()));
                // A single space prefills the SMS body with a blank value.
                mIntent.putExtra("sms_body", " ");
                itemView.getContext().startActivity(mIntent);
            } else {
                ((BasicActivity) itemView.getContext()).showSnakeBar("该教师没有录入电话号码");
            }
        });
        itemView.setOnClickListener(v -> {
            // Only ListActivity uses these rows as a picker; under any other host, tapping the row
            // does nothing.
            if (itemView.getContext() instanceof ListActivity) {
                Intent mIntent = new Intent();
                mIntent.putExtra("contact", mContact);
                ((Activity) itemView.getContext()).setResult(Activity.RESULT_OK, mIntent);
                // The keyboard is hidden before finishing because the search field may still hold
                // focus.
                ViewUtils.hideKeyboard(((ListActivity) itemView.getContext()));
                ((ListActivity) itemView.getContext()).finish();
            }
        });
    }
}
