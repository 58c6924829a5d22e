package com.evratix.thinksnsplus.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.evratix.baseproject.widget.TabSelectView
import com.zycx.video.R

open class CollectTabSelectView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TabSelectView(context, attrs, defStyleAttr) {

    init {
        // The cast assumes the indicator sits in a RelativeLayout; anchoring it right of the
        // toolbar's left view keeps the tabs from overlapping that view.
        val layoutParams = mMagicIndicator.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_toolbar_left)
        mMagicIndicator.layoutParams = layoutParams
    }
}
