package com.evratix.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a text's parts: what stands between the two separator characters in the inner colour (the
 * separators dropped), the rest in the outer colour. "You joined <3> circles" with "<>".
 */
public class ColorPhrase {

    private final CharSequence mPattern;
    /**
     * By default '{' opens and '}' closes.
     */
    private String mSeparator = "{}";
    private int mInnerColor;
    private int mOuterColor;

    private ColorPhrase(CharSequence pattern) {
        mPattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * Two characters: the opening and the closing one.
     */
    public ColorPhrase withSeparator(String separator) {
        mSeparator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        mInnerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        mOuterColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean inner = false;
        int start = 0;
        // The loop runs one past the end so the text after the last separator is flushed too.
        for (int i = 0; i <= mPattern.length(); i++) {
            boolean end = i == mPattern.length();
            char c = end ? 0 : mPattern.charAt(i);
            // Outside a part it looks for the opening character, inside for the closing one. A
            // part left open runs to the end in the inner colour.
            if (end || c == mSeparator.charAt(inner ? 1 : 0)) {
                // For example, "You joined {3} circles" gives "You joined " in the outer colour,
                // "3" in the inner one and " circles" in the outer one.
                int from = builder.length();
                builder.append(mPattern.subSequence(start, i));
                builder.setSpan(new ForegroundColorSpan(inner ? mInnerColor : mOuterColor), from, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                inner = !inner;
                // Skips the separator itself.
                start = i + 1;
            }
        }
        return builder;
    }
}
