package com.evratix.thinksnsplus.modules.activities.detail.users

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.ITSListView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The users of an activity by their relation to it (type 4 interested, 3 want to join): name and intro.
 */
class ActivitiesUserListFragment : TSListFragment<ActivitiesUserListFragment.Presenter, UserInfoBean>() {

    override fun showToolbar() = false

    override fun initView(rootView: View) {
        // The presenter is made from the fragment's arguments before the base list setup runs.
        // requireArguments throws when the fragment was not made by newInstance.
        Presenter(this, requireArguments().getInt(SOURCE_ID), requireArguments().getInt(TYPE))
        super.initView(rootView)
    }

    /**
     * Reuses the knowledge row: the title holds the name, the description holds the intro.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<UserInfoBean>(mActivity, R.layout.item_kown_row, mListDatas) {
        override fun convert(holder: ViewHolder, user: UserInfoBean, position: Int) {
            holder.setText(R.id.tv_title, user.name)
            holder.setText(R.id.tv_desc, user.intro)
        }
    }

    class Presenter(view: ITSListView<UserInfoBean, Presenter>, private val sourceId: Int, private val type: Int) :
            AppListPresenter<ITSListView<UserInfoBean, Presenter>, UserInfoBean>(view) {

        /**
         * maxId from the list is the paging cursor; pages have the default size and arrive on the
         * main thread.
         */
        override fun load(maxId: Long) = mServiceManager.activitiesClient
                .getActivityUsers(sourceId, type, maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val SOURCE_ID = "source_id"
        private const val TYPE = "type"

        /**
         * The only way these arguments are set; initView reads both keys.
         */
        fun newInstance(sourceId: Int, type: Int): Fragment = ActivitiesUserListFragment().apply {
            arguments = Bundle().apply {
                putInt(SOURCE_ID, sourceId)
                putInt(TYPE, type)
            }
        }
    }
}
