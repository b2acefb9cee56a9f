/*
 * Draws a square text view with an optional filled circle and an optional ring behind its text.
 * onMeasure makes the height equal the measured width. onDraw paints the fill, then the ring, then
 * lets the text view draw its text on top. Each colour setter repaints, and a colour of -1 skips
 * that layer.
 */
package com.lorvarel.widget.view.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvarel.widget.R;

/**
 * 绘制圆形文本或者圆圈
 */
public class SquareTextView extends TextView {

    private Paint mPaint,mBorderPaint;

    /**
     * -1 means no fill is drawn, and it stays -1 until setCircleColor is called.
     */
    private int mCircleColor = -1;
    private int mBorderColor = -1;

    /**
     * Ring stroke width in pixels, also used as the inset for both radii.
     */
    private int mBorderWidth = 5;

    public SquareTextView(Context context) {
        this(context, null);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareTextView, defStyleAttr, 0);
        // The styleable circleColor attribute, white by default, sets the ring colour; the fill
        // colour comes only from setCircleColor.
        mBorderColor = typedArray.getColor(R.styleable.SquareTextView_circleColor,Color.WHITE);
        typedArray.recycle();
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
        invalidate();
    }
    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }
    public void setBorderColor(String color) {
        mBorderColor = Color.parseColor(color);
        invalidate();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        // Reuses the measured width as an exact spec for both dimensions, so a view measured 120
        // px wide ends up 120 x 120.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        float X = getMeasuredWidth() / 2.0f;
        float Y = getMeasuredHeight() / 2.0f;

        if (mCircleColor != -1) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCircleColor);
            // The fill radius leaves two stroke widths of inset: width 100 and stroke 5 give X 50
            // and radius 40, inside the ring drawn below at radius 45.
            float radius = X - mBorderWidth - mBorderWidth;
            canvas.drawCircle(X, Y, radius, mPaint);
        }

        if (mBorderColor != -1) {
            mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            float radius = X - mBorderWidth;
            canvas.drawCircle(X, Y, radius, mBorderPaint);
        }

        super.onDraw(canvas);
    }
}
