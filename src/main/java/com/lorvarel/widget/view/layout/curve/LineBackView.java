/*
 * Draws evenly spaced horizontal guide lines across the view's full width in one colour. Nothing
 * is drawn until setHeightDistance supplies a positive spacing, which also triggers a redraw.
 */
package com.lorvarel.widget.view.layout.curve;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorvarel.widget.R;

/**
 * @desc: 黑板的背景横线
 */

public class LineBackView extends View {

    private Paint mPaint;
    private int mHeightDistance;
    private float mStartRate;
    private int mLineColor;

    public LineBackView(Context context) {
        this(context, null);
    }

    public LineBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineBackView, defStyleAttr, 0);
        mLineColor = a.getColor(R.styleable.LineBackView_lineColor, Color.parseColor("#E5E1E1"));
        a.recycle();

        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke width comes from a dimension resource, so line thickness scales with screen
        // density.
        mPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.line_1_p_5_size));
    }

    public void setHeightDistance(float startRate, int distance) {
        mHeightDistance = distance;
        mStartRate = startRate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHeightDistance > 0) {
            int mHeight = getMeasuredHeight();
            int width = getMeasuredWidth();
            int h = 0;
            // One line sits at startRate times the spacing, then further lines are drawn at each
            // multiple of the spacing until one would pass the height. With spacing 50, rate 0.5
            // and height 180, lines fall at 25, 50, 100 and 150.
            canvas.drawLine(0, mStartRate * mHeightDistance, width, mStartRate * mHeightDistance, mPaint);
            while (true) {
                h += mHeightDistance;
                if (h > mHeight) {
                    return;
                }
                canvas.drawLine(0, h, width, h, mPaint);
            }
        }
    }
}
