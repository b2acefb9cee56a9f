/*
 * Draws a round badge over whatever the ImageView itself draws. The circle fits the smaller side
 * of the padded area, the fill sits inside the border ring, and the text is shrunk as needed to
 * fit the fill and centred on it. Each setter stores its value and calls invalidate, so every
 * change shows on the next onDraw.
 */
package com.lorvarel.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round badge: a filled circle with an optional border ring and a line of text centred on it.
 * An image set on it is drawn under the circle's fill.
 */
public class CircleTextImageView extends ImageView {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String mText;
    private int mFillColor = Color.TRANSPARENT;
    private int mBorderColor = Color.TRANSPARENT;
    /**
     * Border width in px; setBorderWidth keeps it at 0 or above.
     */
    private int mBorderWidth = 0;

    public CircleTextImageView(Context context) {
        this(context, null);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        // 14sp by default; onDraw shrinks it when the text would not fit the circle.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        mFillColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    /**
     * @param width ring width in px; 0 draws no border
     */
    public void setBorderWidth(int width) {
        // Negative widths clamp to 0.
        mBorderWidth = Math.max(0, width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A view with no room inside its padding draws only the image.
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // Example: a 100 by 80 px view with no padding gives a centre of (50, 40) and a radius of
        // 40.
        float radius = Math.min(w, h) / 2f;

        // A transparent fill colour skips the fill. With a 4 px border the fill radius is 40 - 4 =
        // 36.
        if (mFillColor != Color.TRANSPARENT) {
            mFillPaint.setColor(mFillColor);
            canvas.drawCircle(cx, cy, radius - mBorderWidth, mFillPaint);
        }
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // The stroke is centred on its path, so a radius of 40 - 4/2 = 38 spans 36 to 40,
            // meeting the fill's edge and the circle's bound.
            canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
        }
        if (mText != null && mText.length() > 0) {
            float size = mTextPaint.getTextSize();
            // Text may use 85% of the fill's diameter: 2 * 36 * 0.85 = 61.2 px. Text measuring 90
            // px is scaled by 61.2/90, about 0.68 of its size.
            float room = 2 * (radius - mBorderWidth) * 0.85f;
            float textWidth = mTextPaint.measureText(mText);
            if (textWidth > room && textWidth > 0) {
                mTextPaint.setTextSize(size * room / textWidth);
            }
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs' middle sits on cy.
            canvas.drawText(mText, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
            // Restores the set size, so the shrink applies to this draw only and never compounds
            // across draws.
            mTextPaint.setTextSize(size);
        }
    }
}
