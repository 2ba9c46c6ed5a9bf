/*
 * Static, stateless string helpers for phone numbers, passwords, decimal formatting, clipboard
 * copying and paragraph-spaced rich text. Clipboard copying reports success through ToastManager.
 */
package com.telvorix.aidrawmerchant.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import java.text.DecimalFormat;

public class AppTextUtils {
    /**
     * 如果满足电话号码的位数要求，则验证其是否为正确格式
     *
     * @param phone 手机号
     * @return true满足，false不满足
     */
    public static boolean isValidatePhoneNum(String phone) {
        String regex = "1[0-9]{10}";
        // matches needs the whole string to fit: a '1' followed by exactly ten digits, 11
        // characters in all; "12345678901" passes, "+12345678901" fails. A null phone throws
        // NullPointerException.
        return phone.matches(regex);
    }

    /**
     * 密码是否合乎规范
     *
     * @param password 需要验证的密码
     * @return 满足格式true, 不满足格式false
     */
    public static boolean isPasswordValid(String password) {
        // Only length is checked: any string of six or more characters is accepted, and null gives
        // false.
        if (password != null && password.length() >= 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 格式化电话号码为  xxx xxxx xxxx
     * @param num 电话号码
     * @return 空格分割的号码
     */
    public static String formatPhoneNumber(String num) {
        // "12345678901" becomes "123 4567 8901"; input shorter than 7 characters throws
        // StringIndexOutOfBoundsException.
        return num.substring(0,3) + " " + num.substring(3,7) + " " + num.substring(7);
    }

    /**
     * Null or empty input gives null. With 11 or more characters, characters 3 to 6 become four
     * asterisks ("12345678901" -> "123****8901"). With 4 to 10 characters, everything after the
     * third becomes an asterisk ("12345" -> "123**"). With 1 to 3 characters the input is returned
     * unchanged.
     */
    public static String hideMobile(String mobileNum) {
        if (TextUtils.isEmpty(mobileNum)) {
            return null;
        }

        if (mobileNum.length() >= 11) {
            mobileNum = mobileNum.substring(0, 3) + "****" + mobileNum.substring(7);
        } else if (mobileNum.length() > 3) {
            StringBuilder replaceString = new StringBuilder();
            for (int i = 3; i < mobileNum.length(); i++) {
                replaceString.append("*");
            }
            mobileNum = mobileNum.substring(0, 3) + replaceString.toString();
        }

        return mobileNum;
    }

    /**
     * 复制文本到剪切板
     *
     * @param text 需要复制的文本
     */
    public static void copyTextToClipboard(Context context, String text, String successTip) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // "text" is only the clip's label; the copied content is plain text.
        ClipData mClipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(mClipData);

        if (!TextUtils.isEmpty(successTip)) {
            ToastManager.showToast(context, successTip, Toast.LENGTH_SHORT);
        }
    }

    public static String getFloatWithTwoDecimal(double value) {
        // '#' digits are optional, so at most two decimals are kept and trailing zeros are
        // dropped: 3.0 -> "3", 0.5 -> "0.5", 3.456 -> "3.46".
        DecimalFormat format = new DecimalFormat("##0.##");
        return format.format(value);
    }

    public static String getFloatWithOneDecimal(double value) {
        DecimalFormat format = new DecimalFormat("##0.#");
        return format.format(value);
    }

    /**
     * 富文本，去掉末尾换行符后将每个换行符变成两个，并为换行符设置字号作为段落间距
     */
    public static SpannableString getPureTextParagraphSpanned(String content, int textSize) {
        // Null or empty content gives null rather than an empty span.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        int len = content.length();
        // Trims every trailing newline so the text does not end in blank paragraph gaps.
        while (len > 0 && content.charAt(len - 1) == '\n') {
            len--;
        }
        content = content.substring(0, len);
        // Each remaining newline is doubled, so "a\nb" becomes "a\n\nb".
        SpannableString result = new SpannableString(content.replace("\n", "\n\n"));

        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == '\n') {
                // Each newline character gets its own size span in dp (the true flag), so the
                // blank line's height, and with it the paragraph gap, follows textSize rather than
                // the body font size.
                result.setSpan(new AbsoluteSizeSpan(textSize, true), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }

}
