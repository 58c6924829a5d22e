package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Every brand; the one tapped goes back to the caller under BUNDLE_BRAND ("bundle_edit_goods_brand_data"),
 * the one the caller had marked.
 */
class GoodsBrandListActivity : TSActivity<GoodsBrandListPresenter, GoodsBrandListFragment>() {

    override fun getFragment() = GoodsBrandListFragment()

    override fun componentInject() {}

    companion object {
        const val BUNDLE_BRAND = "bundle_edit_goods_brand_data"

        /**
         * The cast to Parcelable? lets a null brand go in as "nothing marked".
         */
        fun startForResult(activity: Activity, brand: BrandBean?, requestCode: Int) =
                activity.startActivityForResult(Intent(activity, GoodsBrandListActivity::class.java).putExtra(BUNDLE_BRAND, brand as Parcelable?), requestCode)
    }
}

class GoodsBrandListFragment : TSListFragmentForDownload<GoodsBrandListPresenter, BrandBean>() {

    override fun setCenterTitle(): String = getString(R.string.goods_brands)

    override fun initView(rootView: View) {
        GoodsBrandListPresenter(this)
        super.initView(rootView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<BrandBean>(mActivity, R.layout.item_goods_brand, mListDatas) {
        override fun convert(holder: ViewHolder, brand: BrandBean, position: Int) {
            // Compared by id, so the caller's copy need not be the same object as a row.
            val marked = mActivity.intent.getParcelableExtra<BrandBean>(GoodsBrandListActivity.BUNDLE_BRAND)?.id == brand.id
            holder.setText(R.id.tv_name, brand.name)
            holder.setTextColor(R.id.tv_name, getColor(if (marked) R.color.themeColor else R.color.important_for_content))
            // A tap returns that brand and closes the list. Nothing else is done with it.
            holder.convertView.setOnClickListener {
                mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(GoodsBrandListActivity.BUNDLE_BRAND, brand as Parcelable))
                mActivity.finish()
            }
        }
    }
}

class GoodsBrandListPresenter(rootView: GoodsBrandListFragment) : AppListPresenter<GoodsBrandListFragment, BrandBean>(rootView) {

    /**
     * maxId is used as an offset and cut to Int.
     */
    override fun load(maxId: Long) = ShopRepository(mServiceManager).getBrandList(offset = maxId.toInt(), limit = TSListFragment.DEFAULT_PAGE_SIZE)
}
