package com.evratix.common.utils;

import android.content.Context;

import com.google.gson.Gson;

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

    /**
     * A value for a JSON text that the page receives inside a quoted JavaScript argument: escaped as
     * in a JSON string (quotes, backslashes, control characters, ' as \u0027), so that the
     * argument's own unescaping leaves valid JSON that reads back as the value.
     */
    public static String escapeJavaScriptFunctionParameter(String param) {
        if (param == null) {
            return null;
        }
        String json = new Gson().toJson(param);
        return json.substring(1, json.length() - 1);
    }
}
