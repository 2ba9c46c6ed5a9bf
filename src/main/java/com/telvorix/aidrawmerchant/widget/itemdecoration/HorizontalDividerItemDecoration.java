/*
 * Reserves a gap under list rows and paints it. getItemOffsets reserves the gap and onDraw fills
 * the same gaps. Both skip the last item and any view without an adapter position, so the painted
 * strips match the reserved space. Settings are made on the Builder and copied in at build();
 * after that the decoration keeps only a Paint and a size that never change.
 */
package com.telvorix.aidrawmerchant.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的行间分割线
 * Leaves size px below every row but the last and fills that gap with the colour. A transparent
 * colour only spaces the rows apart.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mSize;

    private HorizontalDividerItemDecoration(Builder builder) {
        mSize = builder.size;
        mPaint = new Paint();
        mPaint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the gap below them and position 4 gets none; a view
        // with no adapter position also gets none.
        int position = parent.getChildAdapterPosition(view);
        // No gap after the last row, so the list ends flush with its content.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no gap or a fully transparent colour there is nothing visible to paint, so the loop
        // over the children is skipped.
        if (mSize <= 0 || Color.alpha(mPaint.getColor()) == 0) {
            return;
        }
        // The strip spans the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, which is where the offset set in
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * By default the divider is transparent and 0 px, so a build() with no settings adds
         * neither a gap nor a line.
         */
        private int color = Color.TRANSPARENT;
        private int size = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(@ColorRes int colorResId) {
            // The colour resource is resolved here through the Context passed to the Builder.
            return color(ContextCompat.getColor(context, colorResId));
        }

        /**
         * Height of the gap in px.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
