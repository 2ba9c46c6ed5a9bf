/*
 * Draws a progress arc from twelve o'clock, clockwise, as a ring or as a filled wedge, with an
 * optional centered percentage label. Size, stroke, color, fill mode and label come from XML
 * attributes or fixed dp defaults, and all geometry is computed once in the constructor. update
 * turns a percentage into a sweep angle and requests a redraw through postInvalidate.
 */
package com.telvorix.aidrawmerchant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

public class CircleProgressView extends View {


    private int size;
    private boolean isFilled;
    private boolean isShowText;
    private int percent;
    private int centerX;
    private int centerY;
    private int radius;

    private Paint paint;
    private TextPaint textPaint;
    private float sweepAngle = 0;


    public CircleProgressView(Context context) {
        this(context,null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode())
            return;
        int strokeWidth ;
        int viewColor ;
        int textSize ;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
            size = a.getDimensionPixelSize(R.styleable.CircleProgressView_size, CommonUtils.dip2px(40));
            strokeWidth = a.getDimensionPixelSize(R.styleable.CircleProgressView_stroke_width, CommonUtils.dip2px(4));
            // A color resource id, not a color value; ContextCompat resolves it below.
            viewColor = a.getResourceId(R.styleable.CircleProgressView_view_color, R.color.C_FF484F);
            isFilled = a.getBoolean(R.styleable.CircleProgressView_is_fill,false);
            isShowText = a.getBoolean(R.styleable.CircleProgressView_is_show_text,false);
            textSize = a.getDimensionPixelSize(R.styleable.CircleProgressView_text_size, CommonUtils.dip2px(14));
        } else {
            size = CommonUtils.dip2px(40);
            strokeWidth = CommonUtils.dip2px(4);
            viewColor = R.color.C_FF484F;
            isFilled = false;
            isShowText = false;
            textSize = CommonUtils.dip2px(14);
        }

        centerX  = size/2 ;
        centerY = size /2 ;
        // Inset by the whole stroke width. With size 40dp and stroke 4dp the radius is 16dp, and
        // half the stroke reaches 18dp, leaving 2dp inside the bounds.
        radius = size/2 - strokeWidth;

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context,viewColor));  //设置圆环的颜色
        paint.setStyle(isFilled ? Paint.Style.FILL : Paint.Style.STROKE);  //设置实心或空心
        paint.setAntiAlias(true);     //消除锯齿
        paint.setStrokeWidth(strokeWidth); //设置圆环的宽度

        // textPaint exists only when the label is enabled; onDraw reads it under the same flag.
        if (isShowText) {
            textPaint = new TextPaint();
            textPaint.setTextSize(textSize);
            textPaint.setColor(ContextCompat.getColor(context, viewColor));
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowText) {
            float textWidth = textPaint.measureText(percent + "%");
            // Half of the absolute ascent plus descent moves the baseline so the glyphs sit
            // centered, e.g. ascent -30 and descent 8 give 11 below centerY.
            float textHeight = Math.abs(textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(percent + "%", -textWidth / 2 + centerX, textHeight + centerY, textPaint);
        }
        // The isFilled argument is useCenter, so filled mode draws a pie slice rather than a
        // chord.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius, -90, sweepAngle, isFilled, paint);      //根据进度画圆弧
    }

    public void update(float percent) {
        // Maps 0 to 100 onto 0 to 360 degrees, e.g. 25 gives 90. The label truncates, so 37.8
        // shows "37%".
        sweepAngle = percent / 100 * 360;
        this.percent = (int) percent;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and padding and is always size by size.
        setMeasuredDimension(size,size);
    }
}
