/*
 * Draws progress as a filled bar anchored at the left edge, whose width is progress/max of the
 * view width and whose corner radius is half the height. The setters use postInvalidate, so they
 * may be called from threads other than the UI thread.
 */
package com.lorvarel.widget.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar drawn as a rounded rectangle.
 */
public class CornerProgressBar extends View {
    private int mMax = -1;
    private int mProgress = -1;
    private Paint mPaint;
    private int mProgressColor = -1;

    public CornerProgressBar(Context context) {
        this(context, null);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        postInvalidate();
    }

    public void setMax(int max) {
        this.mMax = max;
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
        postInvalidate();
    }

    public int getMax() {
        return mMax;
    }


    public CornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setMax replaces the -1 default.
        if (mMax == -1) {
            return;
        }
        // The paint is created on the first draw and reused after that.
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);
        }
        mPaint.setColor(mProgressColor);
        // Progress 40 of max 100 in a 300 px wide view gives a bar 120 px wide.
        RectF mRectF = new RectF(0, 0, 1.0f * mProgress / mMax * getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(mRectF, getMeasuredHeight() / 2, getMeasuredHeight() / 2, mPaint);
    }

}
