package com.evratix.thinksnsplus.modules.activities.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.ITSListView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A user's activities of one kind (type -7 published, -5 interested, -6 want to join): title and place.
 */
class ActivitiesListFragment : TSListFragment<ActivitiesListFragment.Presenter, ActivitiesBean>() {

    override fun showToolbar() = false

    override fun initView(rootView: View) {
        // The presenter is made from the fragment's arguments before the base list setup runs.
        // requireArguments throws when the fragment was not made by newInstance.
        Presenter(this, requireArguments().getLong(TYPE), requireArguments().getLong(USER_ID))
        super.initView(rootView)
    }

    /**
     * Reuses the knowledge row: the title holds the title, the description holds the place.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<ActivitiesBean>(mActivity, R.layout.item_kown_row, mListDatas) {
        override fun convert(holder: ViewHolder, activity: ActivitiesBean, position: Int) {
            holder.setText(R.id.tv_title, activity.title)
            holder.setText(R.id.tv_desc, activity.location)
        }
    }

    class Presenter(view: ITSListView<ActivitiesBean, Presenter>, private val type: Long, private val userId: Long) :
            AppListPresenter<ITSListView<ActivitiesBean, Presenter>, ActivitiesBean>(view) {

        /**
         * maxId from the list is the paging cursor; pages have the default size and arrive on the
         * main thread.
         */
        override fun load(maxId: Long) = mServiceManager.activitiesClient
                .getActivities(type, userId, maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val TYPE = "type"
        private const val USER_ID = "user_id"

        /**
         * The only way these arguments are set; type and user id are Longs and are read back with
         * getLong.
         */
        fun newInstance(type: Long, userId: Long): Fragment = ActivitiesListFragment().apply {
            arguments = Bundle().apply {
                putLong(TYPE, type)
                putLong(USER_ID, userId)
            }
        }
    }
}
