/*
 * Binds one student row and wires its three actions. Tapping the portrait hands the student to
 * ListStudentActivity for a new picture, the call button dials through RequestPermissionActivity,
 * and the chat button opens an SMS to the student's phone. Both phone actions show a snackbar
 * instead when no number is recorded.
 */
package com.lorvarel.content.ui.student.list;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.basic.RequestPermissionActivity;
import com.lorvarel.content.bean.user.Student;
import com.lorvarel.content.databinding.RecyclerItemListStudentBinding;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class ListStudentHolder extends BasicHolder<Student, RecyclerItemListStudentBinding> {

  public ListStudentHolder(View itemView) {
    super(itemView);
  }

  @Override public void bind(Student mStudent, int position) {
    mHolderBinding.setStudent(mStudent);

    mHolderBinding.headImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (itemView.getContext() instanceof ListStudentActivity) {
          ((ListStudentActivity) itemView.getContext()).updateHeadIcon(mStudent);
        }
      }
    });

    mHolderBinding.call.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (StringUtils.isNotEmpty(mStudent.getPhone())) {
          // The call intent is not started here; it travels as an extra to
          // RequestPermissionActivity together with the CALL_PHONE permission name.
          Intent permissionIntent = new Intent(itemView.getContext(), RequestPermissionActivity.class);
          Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mStudent.getPhone()));
          permissionIntent.putExtra("intent", callIntent);
          permissionIntent.putExtra("permission", "android.permission.CALL_PHONE");
          itemView.getContext().startActivity(permissionIntent);
        } else {
          ((BasicActivity) itemView.getContext()).showSnakeBar("该生没有录入电话号码");
        }
      }
    });

    mHolderBinding.chat.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (StringUtils.isNotEmpty(mStudent.getPhone())) {
          // The row position is used as the request code, and ListStudentActivity's
          // onActivityResult acts only on its own three codes. The message body is a single space.
          Intent mIntent = new Intent(Intent.ACTION_SENDTO);
          mIntent.setData(Uri.parse("smsto:" + mStudent.getPhone()));
          mIntent.putExtra("sms_body", " ");
          ((Activity) itemView.getContext()).startActivityForResult(mIntent, position);
        } else {
          ((BasicActivity) itemView.getContext()).showSnakeBar("该生没有录入电话号码");
        }
      }
    });
  }
}
