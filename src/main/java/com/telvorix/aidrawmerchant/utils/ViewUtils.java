/*
 * Scrolls a RecyclerView item to the list's horizontal centre, and parses a height/width ratio
 * from an image URL's query text.
 */
package com.telvorix.aidrawmerchant.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils {

    public static void scrollToPositionWithHorizontalCenter(RecyclerView recyclerView , final int n,
                                                            final boolean isSmooth){
        // Negative positions are ignored.
        if (n < 0){
            return;
        }
        // Posted so that it runs after pending layout, when item views and the list width have
        // been measured.
        recyclerView.post(() -> {
            // findViewByPosition returns null for positions not currently laid out.
            View firstItem = recyclerView.getLayoutManager().findViewByPosition(n);
            if (firstItem != null){
                // The offset is the item's centre minus the list's centre: an item at left 500
                // with width 200 in a list 1080 wide needs 600 - 540 = 60px of scroll to the
                // right.
                if (isSmooth){
                    // 将该项滚动到列表的水平中心位置
                    recyclerView.smoothScrollBy((firstItem.getLeft() + firstItem.getWidth() / 2)
                            - (recyclerView.getWidth() / 2) , 0);
                }else {
                    recyclerView.scrollBy((firstItem.getLeft() + firstItem.getWidth() / 2)
                            - (recyclerView.getWidth() / 2) , 0);
                }

            }else {
                // An item that is not laid out is only brought into view, not centred.
                if (isSmooth){
                    recyclerView.smoothScrollToPosition(n);
                }else {
                    recyclerView.scrollToPosition(n);
                }
            }
        });
    }

    /**
     * 从图片链接中解析h和w
     * @return h/w的值，若为0则代表解析失败
     */
    public static float parseImageRatio(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // Needs "&h=" directly followed by "&w=", so h must come first and must not be the
            // first query parameter. For example, "x.png?a=1&h=300&w=200" gives 1.5.
            Pattern compile = Pattern.compile("&h=(\\d+)&w=(\\d+)");
            Matcher matcher = compile.matcher(imageUrl);
            if (matcher.find()) {
                int height = Integer.parseInt(matcher.group(1));
                int width = Integer.parseInt(matcher.group(2));
                // A w of 0 gives Infinity (NaN if h is also 0) rather than 0; digit runs beyond
                // int range make parseInt throw NumberFormatException.
                return (float) height / width;
            }
        }

        return 0;
    }
}
