package com.evratix.thinksnsplus.widget.popwindow

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.bumptech.glide.Glide

/**
 * Images shown large over the whole screen, on black; a tap closes them.
 */
class TSShowImageListPop {

    companion object {
        /**
         * The image of the url, large; the small view's picture shows until it has loaded.
         */
        fun showOneImage(activity: Activity, url: String, from: ImageView): PopupWindow {
            val image = ImageView(activity)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            image.setBackgroundColor(Color.BLACK)
            // Focusable, so the popup takes key events and the back key closes it.
            val pop = PopupWindow(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            pop.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            image.setOnClickListener { pop.dismiss() }
            // A null drawable on the small view just means no placeholder.
            Glide.with(activity).load(url).placeholder(from.drawable).into(image)
            // The small view only supplies the window token, so it must be attached when this is
            // called.
            pop.showAtLocation(from, Gravity.CENTER, 0, 0)
            return pop
        }
    }
}
