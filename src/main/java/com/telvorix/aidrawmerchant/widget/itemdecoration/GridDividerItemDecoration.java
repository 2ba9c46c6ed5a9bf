/*
 * Adds grid spacing to a RecyclerView by giving each item left, right and top offsets from its
 * layout position and the span count of a GridLayoutManager or StaggeredGridLayoutManager. Column
 * comes from position modulo span count and row from position divided by span count, so span sizes
 * and staggered placement play no part. First-row items get no top offset and no item gets a
 * bottom offset.
 */
package com.telvorix.aidrawmerchant.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格布局的Item分割线
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int mHorizontalDivider;
    private int mVerticalDivider;

    public GridDividerItemDecoration(int dividier) {
        mHorizontalDivider = dividier;
        mVerticalDivider = dividier;
    }

    public GridDividerItemDecoration(int horizontalDivider, int verticalDivider) {
        mHorizontalDivider = horizontalDivider;
        mVerticalDivider = verticalDivider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Layout position, not adapter position, so offsets match the current layout pass.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);

        int left;
        int right;

        // 最左侧
        if (itemPosition % spanCount == 0) {
            // First column: a divider of exactly 1 gives no offset; otherwise half goes on the
            // right, e.g. divider 10 gives right 5.
            if (mHorizontalDivider == 1) {
                left = 0;
                right = 0;
            } else {
                left = 0;
                right = mHorizontalDivider / 2;
            }
        } else if ((itemPosition + 1) % spanCount == 0) {
            // 最右侧
            if (mHorizontalDivider == 1) {
                // Last column: divider 1 puts the whole unit on the left; otherwise half, e.g. 10
                // gives left 5, right 0.
                left = mHorizontalDivider;
            } else {
                left = mHorizontalDivider / 2;
            }
            right = 0;
        } else { // 中间
            if (mHorizontalDivider == 1) {
                // Middle columns with divider 1 also take it on the left only; larger dividers
                // split in half with integer division, e.g. 7 gives 3 and 3.
                left = mHorizontalDivider;
                right = 0;
            } else {
                left = mHorizontalDivider / 2;
                right = mHorizontalDivider / 2;
            }
        }

        int top = 0;

        // 非第一行
        if (itemPosition / spanCount != 0) {
            // Rows after the first get the vertical divider on top, e.g. span 3, position 4 is row
            // 1.
            top = mVerticalDivider;
        }

        int bottom = 0;
        outRect.set(left, top, right, bottom);
    }

    private int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            return manager.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            return staggeredGridLayoutManager.getSpanCount();
        }
        // With -1, position % -1 is always 0, so every item takes the first-column branch.
        return -1;
    }
}
