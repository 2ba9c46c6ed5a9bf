/*
 * Shows a live countdown to mEndTime and refreshes it once per second. A static Handler holds the
 * view only weakly and reschedules itself after each tick. Counting starts on attach or on setTime
 * and stops on detach. The view and the handler share the start and end times and the mIsCounting
 * flag: clearing the flag halts the tick chain. Before the start time the text is empty. From the
 * end time on, it shows the canceled message and stops ticking.
 */
package com.telvorix.aidrawmerchant.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.utils.TimeUtils;

import java.lang.ref.WeakReference;

public class AlbumTimeTextView extends AppCompatTextView {

    private long mStartTime;
    private long mEndTime;
    /**
     * True while a tick chain is scheduled; it keeps startCount from queuing a second one.
     */
    private boolean mIsCounting;
    private TimeHandler mTimeHandler;



    public AlbumTimeTextView(Context context) {
        super(context);
    }

    public AlbumTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCount();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCount();
    }

    public void setTime(long startTime, long endTime) {
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        // Called again on every new time pair, so the text updates at once instead of on the next
        // tick.
        startCount();
    }

    private void startCount() {
        // Zero for either time means not set yet, so nothing is shown or scheduled.
        if (mStartTime == 0 || mEndTime == 0 )
            return;
        long currentTime = System.currentTimeMillis();
        if (currentTime < mStartTime) {
            setText("");
        } else if (currentTime >= mEndTime) {
            mIsCounting = false;
            setText(R.string.order_has_canceled);
            return;
        } else {
            long cancelTime = mEndTime - currentTime;
            String[] timeString = TimeUtils.getFormatTime(cancelTime);
            String remainingTime = getContext().getString(R.string.time_format, timeString[0], timeString[1], timeString[2]);
            String cancelText = getContext().getString(R.string.order_cancel_format, remainingTime);
            SpannableString span = new SpannableString(cancelText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.C_FF6B71));
            // Colors characters from index 3 over the length of the remaining time. This lines up
            // only when order_cancel_format places its argument at that offset.
            span.setSpan(colorSpan, 3, 3 + remainingTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(span);
        }
        // If a chain is already running, this call only refreshes the text. Otherwise stale
        // messages are removed or the handler is created, and the first tick is queued one second
        // later.
        if (!mIsCounting) {
            mIsCounting = true;
            if (mTimeHandler != null) {
                mTimeHandler.removeCallbacksAndMessages(null);
            } else {
                mTimeHandler = new TimeHandler(this);
            }
            mTimeHandler.sendMessageDelayed(Message.obtain(),1000);
        }
    }

    private void stopCount() {
        mIsCounting = false;
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static with a weak reference, so queued messages do not keep a detached view from being
     * collected.
     */
    private static class TimeHandler extends Handler {
        private WeakReference<AlbumTimeTextView> reference;

        private TimeHandler(AlbumTimeTextView textView) {
            this.reference = new WeakReference<AlbumTimeTextView>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            AlbumTimeTextView textView = reference.get();
            // Ends the chain when the view is gone or stopCount has cleared the flag, even if this
            // message was already queued.
            if (textView == null || textView.getContext() == null || !textView.mIsCounting)  {
                return;
            }
            long currentTime = System.currentTimeMillis();
            if (currentTime < textView.mStartTime) {
                textView.setText("");
            } else if (currentTime > textView.mEndTime) {
                textView.mIsCounting = false;
                textView.setText(R.string.order_has_canceled);
                return;
            } else {
                long cancelTime = textView.mEndTime - currentTime;
                String[] timeString = TimeUtils.getFormatTime(cancelTime);
                String remainingTime = textView.getContext().getString(R.string.time_format, timeString[0], timeString[1], timeString[2]);
                String cancelText = textView.getContext().getString(R.string.order_cancel_format, remainingTime);
                SpannableString span = new SpannableString(cancelText);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(),R.color.C_FF6B71));
                span.setSpan(colorSpan, 3, 3 + remainingTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(span);
            }
            // Keeps ticking while the start time is still ahead, showing empty text until the
            // countdown begins.
            sendMessageDelayed(Message.obtain(), 1000);
        }
    }

}
