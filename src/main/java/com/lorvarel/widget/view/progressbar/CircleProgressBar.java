/*
 * Draws a circular progress indicator: a full ring or disc in the border paint, then an arc that
 * starts at the top and sweeps clockwise by progress/max of a full turn, shaded with a linear
 * gradient. The constructor reads widths and colors from styled attributes, and init builds the
 * paints from them. On every frame, onDraw re-resolves percentage widths against the parent's
 * measured size and picks the paint styles. Setters store the value and invalidate, and some of
 * them also rebuild the paints through init.
 */
package com.lorvarel.widget.view.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvarel.widget.R;

public class CircleProgressBar extends View {

    private Paint mBorderPaint;// 外边框画笔
    private Paint mFillPaint;//填充满画笔
    private Paint mCornerPaint;//圆角画笔

    /**
     * A value of -1 marks a width as unset: a -1 border draws a solid disc, and a -1 fill width
     * falls back to the border width in onDraw.
     */
    private int mBorderWidth = -1;//外边框宽度
    private int mFillWidth = -1;//填充部分宽度
    private final int DEFAULT_WIDTH = 10;
    private final int DEFAULT_BORDER_COLOR = Color.WHITE;//默认外边框颜色
    private final int DEFAULT_FILL_COLOR = Color.BLUE;//默认填充满颜色

    private int mBorderColor;//外边框颜色
    private int mFillColor;//实际填充满颜色值(原始颜色值,此处应与填充颜色开始的值相同)
    private int mFillCenterColor;//(渐变的时候中点颜色值)
    private int mFillEndColor;//(填满后最后面的颜色值)

    /**
     * Holds strings such as "30%", "30%w" or "30%h"; when one resolves to a positive size, it
     * replaces the pixel width at draw time.
     */
    private String mBorderPercent;//边框外层宽度占父布局宽度的比例
    private String mFillPercent;//填充满宽度占父布局宽度的比例

    private int mProgress = 0;
    private int mMax = 100;

    public int getMax() {
        return mMax;
    }

    /**
     * 设置进度的最大值,不能为负数
     *
     * @param max
     */
    public void setMax(int max) {
        this.mMax = max;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CircleProgressBar, defStyle, 0);
        mBorderWidth = ta.getDimensionPixelSize(R.styleable.CircleProgressBar_cpb_border_width, DEFAULT_WIDTH);
        mBorderColor = ta.getColor(R.styleable.CircleProgressBar_cpb_border_color, DEFAULT_BORDER_COLOR);

        // Passing the current -1 as the default leaves the fill width unset when the attribute is
        // absent.
        mFillWidth = ta.getDimensionPixelSize(R.styleable.CircleProgressBar_cpb_fill_width, mFillWidth);
        mFillColor = ta.getColor(R.styleable.CircleProgressBar_cpb_fill_color, DEFAULT_FILL_COLOR);
        // Without a center color attribute, every gradient stop equals the fill color, so the arc
        // draws flat.
        mFillCenterColor = ta.getColor(R.styleable.CircleProgressBar_cpb_fill_center_color, mFillColor);
        mFillEndColor = ta.getColor(R.styleable.CircleProgressBar_cpb_fill_end_color, mFillColor);

        mBorderPercent = ta.getString(R.styleable.CircleProgressBar_cpb_border_width_percent);
        mFillPercent = ta.getString(R.styleable.CircleProgressBar_cpb_fill_width_percent);
        mProgress = ta.getInt(R.styleable.CircleProgressBar_cpb_progress, 0);
        mMax = ta.getInt(R.styleable.CircleProgressBar_cpb_max, 100);
        // init runs after the array is recycled because it copies the colors just read into the
        // paints.
        ta.recycle();
        init();
    }

    /**
     * Resolves a percentage against the parent's measured width (widthOrHeight 0) or height (1),
     * and a trailing "w" or "h" after the percent sign overrides the argument; "25%h" with a
     * parent 400 tall gives 100. Returns 0 for an empty string, a string without a percent sign,
     * an unparseable number or a missing parent.
     */
    private int getSize(String percentString, int widthOrHeight) {
        int size = 0;
        if (!TextUtils.isEmpty(percentString) && percentString.contains("%")) {
            String lastValidString = percentString.toLowerCase();
            if (lastValidString.endsWith("%")) {
                lastValidString = lastValidString.replace("%", "");
            } else if (lastValidString.endsWith("w")) {
                widthOrHeight = 0;
                lastValidString = lastValidString.toLowerCase().replace("%w", "");
            } else if (lastValidString.endsWith("h")) {
                widthOrHeight = 1;
                lastValidString = lastValidString.toLowerCase().replace("%h", "");
            }
            try {
                float percent = Float.parseFloat(lastValidString);
                ViewGroup viewGroup = (ViewGroup) getParent();
                if (viewGroup != null) {
                    if (widthOrHeight == 0) {
                        size = (int) (viewGroup.getMeasuredWidth() * percent / 100);
                    } else if (widthOrHeight == 1) {
                        size = (int) (viewGroup.getMeasuredHeight() * percent / 100);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 初始化画笔
     */
    private void init() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);

        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);

        mCornerPaint = new Paint();
        mCornerPaint.setAntiAlias(true);

        mBorderPaint.setColor(mBorderColor);
        mFillPaint.setColor(mFillColor);
        mCornerPaint.setColor(mFillColor);
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
        init();
        invalidate();
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setFillColor(int mFillColor) {
        this.mFillColor = mFillColor;
        invalidate();
    }

    public int getBorderWidth() {
        return mBorderWidth;
    }

    public void setBorderWidth(int mBorderWidth) {
        this.mBorderWidth = mBorderWidth;
        init();
        invalidate();
    }

    public int getFillWidth() {
        return mFillWidth;
    }

    public void setFillWidth(int mFillWidth) {
        this.mFillWidth = mFillWidth;
        init();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the parent's offered size, then remeasures with the measured width as an exact
        // spec for both dimensions, so the view ends up square.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The percent widths are resolved here because they depend on the parent's measured size;
        // a result of 0 keeps the pixel width, and passing 0 makes a bare "%" measure against
        // width.
        int borderWidth = getSize(mBorderPercent, 0);
        if (borderWidth > 0) {
            mBorderWidth = borderWidth;
        }
        int fillWidth = getSize(mFillPercent, 0);
        if (fillWidth > 0) {
            mFillWidth = fillWidth;
        }
        // 画外边框
        if (mBorderWidth == -1) {
            mBorderPaint.setStyle(Paint.Style.FILL);
        } else {
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }

        //设置填充画笔样式,填充宽度不超过边框宽度
        if (mFillWidth != -1 && (mFillWidth <= mBorderWidth || mBorderWidth == -1)) {
            mFillPaint.setStyle(Paint.Style.STROKE);
            mFillPaint.setStrokeWidth(mFillWidth);
            mFillPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            mFillWidth = mBorderWidth;
            if (mFillWidth == -1) {
                mFillPaint.setStyle(Paint.Style.FILL);
            } else {
                mFillPaint.setStrokeWidth(mFillWidth);
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeCap(Paint.Cap.ROUND);
            }
        }

        float cx, cy;
        cx = (float) (getMeasuredWidth() / 2.0);
        cy = (float) (getMeasuredHeight() / 2.0);

        // 画边框
        float radius;//半径
        // With the square size from onMeasure, cx equals cy, so the radius is the half-width minus
        // the border width and 1.5 px, which keeps the centered stroke inside the view.
        if (cx > cy) {
            radius = cy;
        } else {
            radius = cx - mBorderWidth - 1.5f;
        }
        RectF rectf = new RectF(
                cx - radius,
                cy - radius,
                cx + radius,
                cy + radius);
        canvas.drawArc(rectf,//画弧的矩形范围
                0,//起始角度
                360,//弧度
                false,//false为不与中心点(cx,cy)相连,true则相连
                mBorderPaint);
        // 填充画笔
        float degree = 1.0f * mProgress / mMax;

        boolean hasCenterColor = degree > 0.5f;//进度超过一半时使用三个颜色(中间显示另一个颜色)
        int[] colors = new int[hasCenterColor ? 3 : 2];
        float[] position = new float[colors.length];
        if (!hasCenterColor) {
            colors[0] = mFillColor;
            colors[1] = mFillCenterColor;
            position[0] = 0f;
            position[1] = 1 - position[0];
        } else {
            colors[0] = mFillCenterColor;
            colors[1] = mFillColor;
            colors[2] = mFillCenterColor;

            position[0] = 0f;
            // The middle stop moves toward the start as progress grows: progress 75 of 100 puts it
            // at about 0.44, and progress 100 at about 0.33.
            position[1] = 1.0f * mMax / 3 / mProgress;
            position[2] = 1 - position[0] * 2;
        }
        // Pins the last stop at 1 in both the two-color and three-color cases.
        position[position.length - 1] = 1f;
        // The end x of the gradient shrinks with progress, so a width of 200 at degree 0.75 ends
        // at 147.75; MIRROR reflects the colors beyond that point.
        LinearGradient linearGradient = new LinearGradient(3, 3, (getMeasuredWidth() - 3) * degree, getMeasuredHeight() - 3,
                colors, position
                , Shader.TileMode.MIRROR);

        mFillPaint.setShader(linearGradient);
        // Android measures angles clockwise from three o'clock, so 270 starts the arc at twelve
        // o'clock.
        canvas.drawArc(rectf,
                270,
                degree * 360,
                false,
                mFillPaint);
    }
}
