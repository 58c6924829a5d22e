package com.evratix.common.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit conversions.
 */
public class ConvertUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A number's text to at most two decimals, without trailing zeros: "30.0" → "30",
     * "26.666666" → "26.67"; other text as it is.
     */
    public static String getPrettyNumber(String number) {
        try {
            return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static double fen2yuan(long fen) {
        return fen / 100.0;
    }

    public static int yuan2fen(float yuan) {
        return Math.round(yuan * 100);
    }
}
