/*
 * Draws a list of strings as a vertical wheel whose whole position is the single value mOffset.
 * Dragging changes mOffset directly. Flings and snaps are handed to an OverScroller, and
 * computeScroll copies the scroller's position back into mOffset on each frame. mState records
 * which animation is running, so that when the scroller finishes, a fling is followed by a snap
 * and a snap by onSettled. onSettled wraps the offset and reports a new index. onDraw derives
 * every row's position from mOffset alone.
 */
package com.telvorix.aidrawmerchant.widget.loopwheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.telvorix.aidrawmerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * Shows itemsVisibleCount rows with the selected one between two divider lines. Dragging scrolls
 * the rows, a fling keeps them going, and a tap on a row scrolls it to the centre. Once the wheel
 * stops on a row that differs from the last selection, the listener gets its index. With isLoop
 * the rows wrap around; otherwise the wheel stops at the first and last row.
 */
public class LoopWheelView extends View {

    /**
     * Receives the index of the row the wheel settled on.
     */
    public interface OnItemSelectedListener {
        /**
         * Called from onSettled only when the index changes; setItems never calls it.
         */
        void onItemSelected(int index);
    }

    /**
     * These tell computeScroll what the finished scroller was doing; STATE_IDLE means no pending
     * settle.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_FLING = 1;
    private static final int STATE_SNAP = 2;

    private final List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mVisibleCount;
    private final int mItemHeight;
    private final int mInitialPosition;
    private final boolean mLoop;

    /**
     * Scroll distance in px: row i is centred when mOffset == i * mItemHeight. In loop mode it can
     * leave [0, (n - 1) * mItemHeight] and is wrapped when the wheel settles.
     */
    private int mOffset;
    /**
     * onSettled compares against this value, so the listener fires only when the index changes.
     */
    private int mSelectedIndex = -1;
    private int mState = STATE_IDLE;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop, mMinFlingVelocity, mMaxFlingVelocity;
    private float mDownY, mLastY;
    /**
     * Set once the finger has moved past the touch slop; until then, an ACTION_UP counts as a tap.
     */
    private boolean mDragging;

    public LoopWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoopWheelView);
        float textSize = a.getDimension(R.styleable.LoopWheelView_awv_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        float lineSpace = a.getFloat(R.styleable.LoopWheelView_awv_lineSpace, 2.0f);
        int centerColor = a.getColor(R.styleable.LoopWheelView_awv_centerTextColor, 0xFF333333);
        int outerColor = a.getColor(R.styleable.LoopWheelView_awv_outerTextColor, 0xFFAFAFAF);
        int dividerColor = a.getColor(R.styleable.LoopWheelView_awv_dividerTextColor, 0xFFE5E5E5);
        int visibleCount = a.getInt(R.styleable.LoopWheelView_awv_itemsVisibleCount, 7);
        // Negative positions become 0; positions past the end of the list are clamped later, in
        // setItems.
        mInitialPosition = Math.max(0, a.getInt(R.styleable.LoopWheelView_awv_initialPosition, 0));
        mLoop = a.getBoolean(R.styleable.LoopWheelView_awv_isLoop, true);
        a.recycle();

        // An odd count keeps one row exactly in the middle.
        mVisibleCount = Math.max(3, visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount);
        // Row height is the text size times lineSpace, and never less than one text height. For
        // example, 32px text with lineSpace 2 gives 64px rows. The floor of 1 keeps the divisions
        // by mItemHeight from dividing by zero.
        mItemHeight = Math.max(1, Math.round(textSize * Math.max(1f, lineSpace)));
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setColor(centerColor);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        // Rows other than the centred one use text at 90% of the size.
        mOuterPaint.setTextSize(textSize * 0.9f);
        mOuterPaint.setColor(outerColor);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(dividerColor);
        // Divider lines are about one dp thick and never thinner than 1px.
        mDividerPaint.setStrokeWidth(Math.max(1f, density));

        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the rows and selects awv_initialPosition (clamped to the new list) without calling
     * the listener. A null list clears the wheel.
     */
    public void setItems(List<String> items) {
        // Stopping any fling or snap first keeps computeScroll from settling onto an offset that
        // belongs to the old list.
        mScroller.forceFinished(true);
        mState = STATE_IDLE;
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mSelectedIndex = mItems.isEmpty() ? -1 : Math.min(mInitialPosition, mItems.size() - 1);
        // Puts the selected row in the centre; an empty list leaves the offset at 0.
        mOffset = Math.max(0, mSelectedIndex) * mItemHeight;
        invalidate();
    }

    /**
     * Index of the row the wheel last settled on, or -1 while it has no rows.
     */
    public int getSelectedItem() {
        return mSelectedIndex;
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for exactly the visible rows plus padding, e.g. 7 rows of 64px give 448px,
        // and resolveSize lets an exact or at-most spec override it.
        int height = resolveSize(mItemHeight * mVisibleCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mItems.size();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = mItemHeight / 2f;
        // The two dividers sit half a row above and below the centre, framing the selected row.
        // They are drawn even when there are no items.
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, mDividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, mDividerPaint);
        if (size == 0) {
            return;
        }
        // floorDiv keeps negative loop offsets right. With 64px rows, an offset of -10 gives first
        // = -1 and shift = 54, not 0 and -10.
        int first = Math.floorDiv(mOffset, mItemHeight);
        int shift = mOffset - first * mItemHeight;
        // Draws one row more than half the visible count on each side, so rows entering at the
        // edges appear. With 7 visible rows, i runs from -4 to 4.
        int range = mVisibleCount / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int index = first + i;
            if (mLoop) {
                // In loop mode, indexes wrap: -1 in a 10-row list shows row 9. Otherwise, slots
                // before the first row or after the last stay blank.
                index = Math.floorMod(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            // Row `first` sits shift px above the centre, and each step of i moves one row height
            // down.
            float y = centerY + i * mItemHeight - shift;
            float distance = Math.abs(y - centerY);
            // Only the row within half a row of the centre, i.e. between the dividers, uses the
            // centre paint. The paint's alpha is reset for every row: with 7 rows of 64px the fade
            // span is 256px, so a row 128px off centre draws at alpha 128, and no row goes below
            // 40.
            Paint paint = distance < half ? mCenterPaint : mOuterPaint;
            // Rows fade out towards the top and bottom edges.
            paint.setAlpha(Math.max(40, Math.round(255 * (1f - distance / (range * mItemHeight)))));
            // Shifting by half of descent plus ascent centres the glyphs on y, instead of putting
            // the baseline there.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(mItems.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows, touches are not consumed, so the parent can handle them.
        if (mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        // Every event, including the down, feeds the tracker, so the velocity at ACTION_UP
        // reflects the whole gesture.
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or snap where it is. Resetting the state keeps
                // computeScroll from snapping or settling afterwards.
                mScroller.forceFinished(true);
                mState = STATE_IDLE;
                mDownY = mLastY = event.getY();
                mDragging = false;
                // Keeps scrolling parents from taking over the vertical gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger up brings later rows to the centre.
                    mOffset = clampOffset(mOffset + Math.round(mLastY - event.getY()));
                    invalidate();
                }
                // mLastY also updates while the finger is within the slop, so the first drag step
                // covers only the movement since the previous event.
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in px per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = Math.round(mVelocityTracker.getYVelocity());
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mState = STATE_FLING;
                        // In loop mode, half the int range leaves the fling practically unbounded
                        // with headroom against overflow. Otherwise, it stops at the first or last
                        // row.
                        int min = mLoop ? Integer.MIN_VALUE / 2 : 0;
                        int max = mLoop ? Integer.MAX_VALUE / 2 : (mItems.size() - 1) * mItemHeight;
                        // The velocity is negated because an upward finger movement (negative
                        // velocity) must raise the offset, as dragging does.
                        mScroller.fling(0, mOffset, 0, -velocity, 0, 0, min, max);
                        postInvalidateOnAnimation();
                    } else {
                        // A slow release snaps to the nearest row.
                        snap();
                    }
                } else {
                    // A tap scrolls the tapped row to the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // Converts the tap's distance from the centre into whole rows. With 64px rows,
                    // a tap 100px below the centre gives 2.
                    int rows = Math.round((event.getY() - centerY) / mItemHeight);
                    // The current offset is rounded to a row first, so a tap during a partial
                    // scroll still lands on a row boundary. Without looping, a tap past either end
                    // is clamped to the first or last row.
                    smoothScrollToOffset(clampOffset(Math.round(mOffset / (float) mItemHeight + rows) * mItemHeight));
                }
                // The tracker is released after each gesture and obtained anew on the next event.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is handled like a slow release.
                snap();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, its position becomes the offset and another frame is requested.
        if (mScroller.computeScrollOffset()) {
            mOffset = clampOffset(mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (mState == STATE_FLING) {
            snap();
        } else if (mState == STATE_SNAP) {
            mState = STATE_IDLE;
            onSettled();
        }
    }

    /**
     * Scrolls to the row nearest to the current offset.
     */
    private void snap() {
        // Rounds to the nearest row. With 64px rows, an offset of 100 goes to 128, which is row 2.
        smoothScrollToOffset(clampOffset(Math.round(mOffset / (float) mItemHeight) * mItemHeight));
    }

    private void smoothScrollToOffset(int target) {
        // When the offset is already on target there is nothing to animate, so the wheel settles
        // straight away.
        if (target == mOffset) {
            mState = STATE_IDLE;
            onSettled();
            return;
        }
        mState = STATE_SNAP;
        // Always a 250ms animation, whatever the distance.
        mScroller.startScroll(0, mOffset, 0, target - mOffset, 250);
        postInvalidateOnAnimation();
    }

    private void onSettled() {
        int size = mItems.size();
        if (size == 0) {
            return;
        }
        // With 10 rows of 64px, an offset of -128 rounds to -2, which wraps to row 8.
        int index = Math.floorMod(Math.round(mOffset / (float) mItemHeight), size);
        // Wraps the loop offset back into the list's range; the same row stays in the centre.
        mOffset = index * mItemHeight;
        invalidate();
        // Settling back on the selected row, e.g. after a drag that returns to it, does not call
        // the listener.
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }

    private int clampOffset(int offset) {
        // Loop offsets are never clamped; they can grow either way until onSettled wraps them.
        if (mLoop) {
            return offset;
        }
        // With an empty list, the upper bound is negative and the result is 0.
        return Math.max(0, Math.min(offset, (mItems.size() - 1) * mItemHeight));
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            // The tracker goes back to a shared pool, so the reference is dropped to avoid using
            // it again.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
