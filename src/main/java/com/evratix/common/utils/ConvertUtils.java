package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Unit conversions.
 */
public class ConvertUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A count as shown: as it is below 10000, else in ten thousands with one decimal ("12.3w").
     */
    public static String numberConvert(int number) {
        return number < 10000 ? String.valueOf(number) : getPrettyNumber(String.valueOf(Math.round(number / 1000.0) / 10.0)) + "w";
    }

    /**
     * The drawable (or, without one, the picture resId) drawn on white, as a bitmap.
     */
    public static Bitmap drawable2BitmapWithWhiteBg(Context context, Drawable drawable, int resId) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, resId);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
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
     * Makes the matches of the links in the text view's text tappable; only the first match of each
     * when findOnlyFirst.
     */
    public static void stringLinkConvert(TextView textView, List<Link> links, boolean findOnlyFirst) {
        if (links.isEmpty()) {
            return;
        }
        LinkBuilder.on(textView).addLinks(links).setFindOnlyFirstMatchesForAnyLink(findOnlyFirst).build();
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

    public static double fen2yuan(long fen) {
        return fen / 100.0;
    }

    public static int yuan2fen(float yuan) {
        return Math.round(yuan * 100);
    }
}
