/*
 * Shows one car in a wheel-style list row as its type and bus number. Tapping the row hands that
 * car back to the screen that opened the list and closes it.
 */
package com.lorvarel.content.ui.work.car;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvarel.content.bean.electron.Car;
import com.lorvarel.widget.databinding.DefaultWheelItemBinding;
import com.lorvarel.widget.view.adapterView.BasicHolder;

public class CarHolder extends BasicHolder<Car, DefaultWheelItemBinding> {

    public CarHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Car t, int position) {
        mHolderBinding.setText(t.getType() + " " + t.getBusNum());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the row's context is the hosting Activity. ListCarActivity
                // inflates rows from itself, so a tap sets that screen's result under the "car"
                // extra with RESULT_OK and finishes it.
                Activity mActivity = (Activity) itemView.getContext();
                Intent mIntent = new Intent();
                mIntent.putExtra("car", t);
                mActivity.setResult(Activity.RESULT_OK, mIntent);
                mActivity.finish();
            }
        });
    }
}
