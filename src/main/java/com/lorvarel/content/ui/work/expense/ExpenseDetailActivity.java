/*
 * Shows one expense record read-only. The record comes from a "json" extra parsed with Gson, or
 * from a Parcelable "data" extra when the JSON is empty. The screen closes if there is no intent
 * or no event. onNewIntent swaps in the new intent and reruns initViews, so a reused instance
 * shows the newer record.
 */
package com.lorvarel.content.ui.work.expense;

import android.content.Intent;

import com.google.gson.Gson;
import com.lorvarel.content.R;
import com.lorvarel.content.basic.BasicActivity;
import com.lorvarel.content.bean.electron.ExpenseEvent;
import com.lorvarel.content.databinding.ActivityExpenseDetailBinding;
import com.lorvarel.utils.StringUtils;

public class ExpenseDetailActivity extends BasicActivity<ActivityExpenseDetailBinding> {
    ExpenseEvent mEvent;

    @Override
    public int getContentId() {
        return R.layout.activity_expense_detail;
    }

    @Override
    public void initViews() {
        mBinding.setTitle("报销详情");
        Intent mIntent = getIntent();
        if (mIntent == null) finish();
        else {
            String json = getIntent().getStringExtra("json");
            // A non-empty JSON string takes precedence over the parcelable extra.
            if (StringUtils.isNotEmpty(json)) {
                mEvent = new Gson().fromJson(json, ExpenseEvent.class);
            } else {
                mEvent = mIntent.getParcelableExtra("data");
            }
            if (mEvent == null)
                finish();
            else {
                mBinding.setEvent(mEvent);
                // An empty or missing remark shows a fixed placeholder; otherwise the remark is
                // shown after a label prefix.
                mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // initViews reads getIntent(), so the new intent is set first.
            setIntent(intent);
        }
        initViews();
    }
}
