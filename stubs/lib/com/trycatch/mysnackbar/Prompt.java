// Stands in for com.trycatch.mysnackbar.Prompt of the mysnackbar library (not on any registry
// here): the kind of a snack message, each with the background colour its bar is drawn in.
package com.trycatch.mysnackbar;

public enum Prompt {
    SUCCESS(0xFF2E9E5B),
    ERROR(0xFFD64541),
    WARNING(0xFFC77C0E),
    LOADING(0xFF4A5F8C);

    private final int mBackgroundColor;

    Prompt(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    /** The bar's background colour (ARGB). */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
