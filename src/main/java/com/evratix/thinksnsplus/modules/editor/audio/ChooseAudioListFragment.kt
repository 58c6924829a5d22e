package com.evratix.thinksnsplus.modules.editor.audio

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.audio.AudioBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * 选择声音
 */
class ChooseAudioListFragment: TSListFragment<ChooseAudioListContract.Presenter, AudioBean>(),
        ChooseAudioListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Taps reach onItemClick on this fragment, which does nothing, so choosing a row has no effect
     * here.
     */
    override fun getAdapter(): CommonAdapter<AudioBean> {
        val adapter = AudioListAdapter(context!!, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }
    override fun sethasFixedSize(): Boolean {
        return true
    }

    /**
     * Refresh and load-more are off because the whole local audio list arrives in one response.
     */
    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    /**
     * Returning true lets an empty cache fall through to a network request, which here means the
     * local audio scan.
     */
    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration = LinearDecoration(
            ConvertUtils.dp2px(context!!, 15f),
            0,
            0,
            ConvertUtils.dp2px(context!!, 15f))

    /**
     * Starts the scan right after base setup; load-more is false, so the result replaces the list.
     */
    override fun initData() {
        super.initData()
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID,false)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
       return false
    }
    override fun setUseSatusbar(): Boolean {
        return true
    }
    override fun setUseStatusView(): Boolean {
        return true
    }
    override fun setCenterTitle(): String {
        return getString(R.string.choose_audio)
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }
    companion object {
        fun newInstance(bundle: Bundle?): ChooseAudioListFragment {
            val chooseAudioListFragment = ChooseAudioListFragment()
            chooseAudioListFragment.arguments = bundle
            return chooseAudioListFragment
        }
    }
}
