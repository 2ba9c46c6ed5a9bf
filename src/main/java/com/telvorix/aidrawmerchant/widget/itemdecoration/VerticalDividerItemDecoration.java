/*
 * Builds a RecyclerView item decoration from its nested builder, which hands a colour and a gap
 * width to the private constructor. The RecyclerView calls getItemOffsets for each child to
 * reserve the gap on its right, and calls onDraw once per frame to paint every reserved gap as a
 * rectangle. Both methods use the same test on the adapter position, so a gap is painted wherever
 * one was reserved and nowhere else.
 */
package com.telvorix.aidrawmerchant.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的列间分割线
 * Leaves size px to the right of every column but the last and fills that gap with the colour.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mSize;

    private VerticalDividerItemDecoration(Builder builder) {
        mSize = builder.size;
        mPaint = new Paint();
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a child that is being removed or is not yet bound. With 5 items,
        // positions 0 to 3 get the gap and position 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A width of zero or less, or a fully transparent colour (the builder's default), leaves
        // nothing to draw, so the loop is skipped.
        if (mSize <= 0 || Color.alpha(mPaint.getColor()) == 0) {
            return;
        }
        // The divider spans the list's height inside its padding, not only the child's height.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap starts past the child's right margin and includes its translation, so the
            // divider moves with a child that is being animated.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            c.drawRect(left, top, left + mSize, bottom, mPaint);
        }
    }

    public static class Builder {
        private int color = Color.TRANSPARENT;
        private int size = 0;

        /**
         * The context is taken for the same call shape as the horizontal builder; colours are
         * given as values here.
         */
        public Builder(Context context) {
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * Width of the gap in px.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
