package com.evratix.thinksnsplus.modules.search.history

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.search.IHistoryCententClickListener

/**
 * The keywords searched before in a mode, newest first, kept on the device; a tap searches again.
 */
class SearchHistoryFragment : TSFragment<IBasePresenter>() {

    private var mListener: IHistoryCententClickListener? = null

    override fun getBodyLayoutId() = R.layout.fragment_search_history

    override fun showToolbar() = false

    override fun initView(rootView: View) {
        // Adds one tappable row per saved keyword, newest at the top.
        val list = rootView.findViewById<LinearLayout>(R.id.ll_history)!!
        val padding = ConvertUtils.dp2px(mActivity, 12f)
        // The mode comes only from newInstance; requireArguments throws if the fragment was built
        // any other way.
        for (keyword in getHistory(mActivity, requireArguments().getInt(KEY_MODE))) {
            list.addView(TextView(mActivity).apply {
                text = keyword
                setPadding(0, padding, 0, padding)
                // Taps do nothing until a listener is set.
                setOnClickListener { mListener?.onContentClick(keyword) }
            })
        }
    }

    fun setOnHistoryContentClickListener(listener: IHistoryCententClickListener) {
        mListener = listener
    }

    companion object {
        private const val KEY_MODE = "mode"
        private const val MAX_SIZE = 10

        fun newInstance(mode: Int) = SearchHistoryFragment().apply { arguments = Bundle().apply { putInt(KEY_MODE, mode) } }

        /**
         * All modes share one private preferences file, with one entry per mode keyed by the mode
         * number.
         */
        private fun preferences(context: Context) = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

        /**
         * The keywords are stored newline-joined. A mode with nothing saved reads as an empty
         * list, and blank entries are dropped.
         */
        fun getHistory(context: Context, mode: Int): List<String> =
                preferences(context).getString(mode.toString(), "")!!.split("\n").filter { it.isNotEmpty() }

        /**
         * Puts the keyword first in the mode's history, which keeps the last ten.
         */
        fun saveHistory(context: Context, mode: Int, keyword: String) {
            // Moves a repeated keyword to the front instead of keeping two copies. For example,
            // saving "b" over [a, b, c] gives [b, a, c]. An eleventh keyword drops the oldest.
            val history = (listOf(keyword) + getHistory(context, mode).filter { it != keyword }).take(MAX_SIZE)
            preferences(context).edit().putString(mode.toString(), history.joinToString("\n")).apply()
        }
    }
}
