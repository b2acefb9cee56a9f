/*
 * Lets the signed-in teacher file an expense request with a description, an amount and a reviewer,
 * then submits it. The description and amount are bound strings tied to the layout. The reviewer
 * comes back from the contact list screen through onActivityResult. send checks the input, and
 * addExpenseEvent builds the parameters and hands them to the HttpRepository. Its reply reaches
 * mUpdatable, which routes success to mReceiver and failure to this activity. initViews creates
 * the repository, so it must run before any submit, and onDestroy removes the observer.
 */
package com.lorvarel.content.ui.work.expense;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.obletra.bind.BindString;
import com.google.android.agera.Receiver;
import com.google.android.agera.Updatable;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.ActivityId;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.user.Contact;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.content.databinding.ActivityExpenseBinding;
import com.lorvarel.content.ui.contact.ListActivity;
import com.lorvarel.utils.StringUtils;
import com.lorvarel.utils.http.HttpRepository;
import com.lorvarel.utils.http.RequestParams;

@ActivityId(id = "报销")
public class ExpenseActivity extends BasicActivity<ActivityExpenseBinding> {
    /**
     * Created in initViews and bound to the layout, so get() returns whatever the user has typed.
     */
    BindString mDesc; // 描述
    BindString mNum; // 金额
    /**
     * Stays null until a contact comes back from the list screen, and send refuses to submit while
     * it is null.
     */
    Contact mAccept; // 接收人

    private HttpRepository mRepository;
    // agera
    private Updatable mUpdatable = new Updatable() {
        @Override
        public void update() {
            // Skips notifications while the repository still holds no result, so the progress
            // dialog stays up until a reply arrives.
            if (!mRepository.get().isAbsent()) {
                dismiss();
                mRepository.get()
                        .ifSucceededSendTo(mReceiver)
                        .ifFailedSendTo(ExpenseActivity.this);
            }
        }
    };
    private Receiver<Object> mReceiver = new Receiver<Object>() {
        @Override
        public void accept(@NonNull Object value) {
            showToast("提交成功");
            finish();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_expense;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("报销申请");
        // The header is the teacher's name, the request label and today's date in yyyy-MM-dd form.
        mBinding.setName(MyApplication.getInstance().getTeacher().getName() + " 报销申请 "
                + StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        mDesc = new BindString();
        mNum = new BindString();
        mBinding.setDesc(mDesc);
        mBinding.setNum(mNum);
        // The result type is String, and this registration is paired with removeUpdatable in
        // onDestroy.
        mRepository = new HttpRepository(-1, String.class);
        mRepository.addUpdatable(mUpdatable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRepository.removeUpdatable(mUpdatable);
    }

    // 报销申请的请求
    public void addExpenseEvent(String desc, String num, String reviewerId) {
        RequestParams mParams = new RequestParams();
        mParams.put("operType", "0");
        mParams.put("efType", "3");
        mParams.put("userId", MyApplication.getInstance().getTeacher().getId());
        mParams.put("auditPersonId", reviewerId);
        mParams.put("desc", desc);
        mParams.put("sum", num);
        show("正在提交报销申请，请稍候……");
        // The progress dialog shown above is closed by mUpdatable once the repository reports a
        // result for this service call.
        mRepository.setParams("ExpenseElectronFlowCheckService", "1.0", mParams);
    }

    public void chooseTo(View v) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, ListActivity.class);
        mIntent.putExtra("type", "报销审核");
        // Request code 1 is the one onActivityResult matches before it reads the chosen contact.
        startActivityForResult(mIntent, 1);
    }

    public void send(View v) {
        // Only the amount is checked for emptiness, and the description may be blank. The amount
        // is checked first, so if both fields are missing the amount message is the one shown.
        if (StringUtils.isEmpty(mNum.get())) {
            showToast("请输入正确的报销金额");
        } else if (mAccept == null) {
            showToast("请选择接收人");
        } else {
            addExpenseEvent(mDesc.get(), mNum.get(), mAccept.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The contact is kept for send, and its name is shown in the form.
            mAccept = data.getParcelableExtra("contact");
            mBinding.setAccept(mAccept.getName());
        }
    }
}
