/*
 * Draws one column of a rank chart: the curve through this item's rank and its neighbours' ranks,
 * with a gradient fill beneath it. setItem supplies the ranks, scale and mode, then repaints.
 * onDraw turns each rank into a y pixel and calls onDrawCurve for each segment; that method fills
 * the area under the segment through onDrawCurveBg and then strokes the line on top. A negative
 * neighbour rank means there is no neighbour on that side.
 */
package com.lorvarel.widget.view.layout.curve;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.lorvarel.widget.R;

/**
 * 根据数值绘制背景阴影曲线
 */
public class CurveBackView extends View {
    private Paint mBackgroundPaint, mCurvePaint;

    private int mStartColor;
    private int mEndColor;
    private int mCurveColor;
    private int mBackgroundColor;

    private float mStart, mCurrent, mNext;  //前一排名、当前排名、下一排名
    private int mHItemHeight;   //单位高度
    private int mHItemCount;    //排名数量
    private int mOffset;    //偏移排名
    private int mMode;  //-1 前一名高画上半曲线 1 前一名低画下半曲线

    public CurveBackView(Context context) {
        this(context, null);
    }

    public CurveBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CurveBackView, defStyleAttr, 0);
        mCurveColor = typedArray.getColor(R.styleable.CurveBackView_curveColor, Color.parseColor("#76DC89"));
        mBackgroundColor = typedArray.getColor(R.styleable.CurveBackView_backgroundColor, Color.parseColor("#1A42f180"));
        // The gradient starts and ends at the background colour until setColors supplies other
        // colours.
        mStartColor = mEndColor = mBackgroundColor;
        typedArray.recycle();
        init();
    }

    private void init() {
        mCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurvePaint.setStyle(Paint.Style.STROKE);
        mCurvePaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.line_1_p_5_size));
        mCurvePaint.setStrokeCap(Paint.Cap.ROUND);//圆头
        mCurvePaint.setColor(mCurveColor);
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Does not repaint; the adapter calls setItem right after this, and setItem invalidates.
     */
    public void setColors(int startColor, int endColor, int curveColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        mCurveColor = curveColor;
        mCurvePaint.setColor(mCurveColor);
    }

    public void setItem(float start, float current, float next, int itemCount, @CurveLayout.MODE int mode, int mHItemHeight, int offset) {
        mStart = start;
        mCurrent = current;
        mNext = next;
        mHItemCount = itemCount;
        mMode = mode;
        this.mHItemHeight = mHItemHeight;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mHItemCount > 0) {
            float y, p, n;
            if (mMode == 1) {
                // Rank to pixel is rank / mOffset * mHItemHeight, where the adapter maps an offset
                // of 0 to 1. Rank 3, offset 1 and height 20 give y 60 here; with 10 ranks, the
                // else branch gives (10 - 3) * 20 = 140, which flips the chart.
                y = mCurrent / mOffset * mHItemHeight;
                p = mStart / mOffset * mHItemHeight;
                n = mNext / mOffset * mHItemHeight;
            } else {
                y = (mHItemCount - mCurrent) / mOffset * mHItemHeight;
                p = (mHItemCount - mStart) / mOffset * mHItemHeight;
                n = (mHItemCount - mNext) / mOffset * mHItemHeight;
            }

            // The next rank is placed half a width to the left of the view and the previous rank
            // half a width to the right; with neither, nothing is drawn.
            if (mStart < 0 && mNext < 0) {  //只有一名
            } else if (mStart < 0) {
                onDrawCurve(canvas, getMeasuredWidth() * 1.0f / 2, y, -getMeasuredWidth() * 1.0f / 2, n);
            } else if (mNext < 0) {
                onDrawCurve(canvas, getMeasuredWidth() * 1.5f, p, getMeasuredWidth() * 1.0f / 2, y);
            } else {
                // Each segment runs from one item's centre to its neighbour's centre, so half of
                // it falls outside this view, and the neighbouring item draws the other half.
                onDrawCurve(canvas, -getMeasuredWidth() * 1.0f / 2, n, getMeasuredWidth() * 1.0f / 2, y);
                onDrawCurve(canvas, getMeasuredWidth() * 1.0f / 2, y, getMeasuredWidth() * 1.5f, p);
            }
        }
    }

    private void onDrawCurve(Canvas canvas, float x_pre, float y_pre, float x_next, float y_next) {
        // Both control points share the midpoint x, which gives flat tangents at each end. The
        // curve passes through the average height at that x: for (-w/2, n) to (w/2, y) that is (n
        // + y) / 2 at x 0, where the neighbour's own segment crosses the shared edge.
        float x2 = (x_pre + x_next) / 2;

        Path mCurvePath = new Path();
        mCurvePath.reset();
        mCurvePath.moveTo(x_pre, y_pre);
        mCurvePath.cubicTo(x2, y_pre, x2, y_next, x_next, y_next);

        // The fill is drawn first so the stroke stays on top of it.
        onDrawCurveBg(canvas, x_pre, y_pre, x_next, y_next);

        canvas.drawPath(mCurvePath, mCurvePaint);
    }

    private void onDrawCurveBg(Canvas canvas, float x_pre, float y_pre, float x_next, float y_next) {
        float x2 = (x_pre + x_next) / 2;

        Path mCurvePath = new Path();
        mCurvePath.reset();
        mCurvePath.moveTo(x_pre, y_pre);
        mCurvePath.cubicTo(x2, y_pre, x2, y_next, x_next, y_next);
        // Closes the shape down to the bottom edge so the whole area under the segment is filled.
        mCurvePath.lineTo(x_next, getMeasuredHeight());
        mCurvePath.lineTo(x_pre, getMeasuredHeight());
        mCurvePath.close();

        // The gradient runs vertically from the higher endpoint down to the bottom, and MIRROR
        // repeats it reflected beyond those bounds.
        LinearGradient mGradient = new LinearGradient(
                getMeasuredWidth() / 2, Math.min(y_pre, y_next),
                getMeasuredWidth() / 2, getMeasuredHeight(),
                mStartColor, mEndColor, Shader.TileMode.MIRROR);
        mBackgroundPaint.setShader(mGradient);

        canvas.drawPath(mCurvePath, mBackgroundPaint);
    }
}
