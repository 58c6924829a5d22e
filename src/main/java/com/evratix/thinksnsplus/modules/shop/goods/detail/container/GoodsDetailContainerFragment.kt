package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.BadgeView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerVideoFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsCommentDynamicFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.VideoCommentFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils

/**
 * A goods item: its picture or video, title and prices, collect and add-to-cart, the cart count, and
 * the feeds commenting on it (with a line to send one).
 */
class GoodsDetailContainerFragment : TSFragment<GoodsDetailPresenter>(), DynamicFragment.OnCommentClickListener {

    private var goods: GoodsBean? = null
    private lateinit var cartBadge: BadgeView
    private var commentFragment: GoodsCommentDynamicFragment? = null

    override fun getBodyLayoutId() = R.layout.fragment_goods_detail

    override fun setCenterTitle(): String = getString(R.string.goods_detail)

    override fun setRightImg() = R.mipmap.ico_title_basket

    /**
     * The toolbar's right basket icon opens the shopping cart.
     */
    override fun setRightClick() = ShoppingCartActivity.start(mActivity)

    override fun initView(rootView: View) {
        // The badge sits on the toolbar's right icon and shows the cart count.
        cartBadge = BadgeView(context)
        cartBadge.setTargetView(mToolbarRight)
        // Taps before any goods has arrived are ignored.
        rootView.findViewById<View>(R.id.tv_goods_collect).setOnClickListener { goods?.let { mPresenter.handleCollect(it) } }
        rootView.findViewById<View>(R.id.tv_add_cart).setOnClickListener { goods?.let { mPresenter.addToShoppingCart(it) } }
        rootView.findViewById<View>(R.id.tv_send).setOnClickListener {
            val input = rootView.findViewById<EditText>(R.id.et_comment)
            // A blank comment is not sent. The box is cleared only after a send.
            if (input.text.isNotBlank()) {
                commentFragment?.sendDynamic(input.text.toString())
                input.setText("")
            }
        }
    }

    override fun initData() {
        // Shows the goods passed in straight away, then asks the server for its current state.
        val given = arguments?.getParcelable<GoodsBean>(GoodsDetailActivity.BUNDLE_GOODS)
        given?.let { showGoods(it) }
        // With neither a goods nor an id there is nothing to load, so the cart count is not
        // fetched either. The id extra must be a decimal string, or toLong throws.
        val id = given?.id ?: arguments?.getString(GoodsDetailActivity.BUNDLE_GOODS_ID)?.toLong() ?: return
        mPresenter.getGoods(id)
        mPresenter.getShoppingCartCount()
    }

    fun showGoods(goods: GoodsBean) {
        // This must be read before the field is overwritten. It is what keeps the media and the
        // comment feed from being added again on later refreshes.
        val first = this.goods == null
        this.goods = goods
        // Without a view, the goods is only remembered.
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_goods_title).text = goods.title
        root.findViewById<TextView>(R.id.tv_goods_price).text = GoodsListAdapter.priceText(mActivity, goods)
        // A member price of 0 or less hides the line.
        root.findViewById<TextView>(R.id.tv_goods_member_price).text = if (goods.member_price > 0)
            getString(R.string.goods_member_price_format, ShopUtils.convertPriceToStr(mActivity, goods.member_price)) else ""
        root.findViewById<TextView>(R.id.tv_goods_collect).setText(if (goods.isLiked) R.string.goods_collected else R.string.goods_collect)
        // Change 0 only redraws the count from the goods just set.
        updateCommentCount(0)
        // Later calls (the server refresh, a collect toggle) update only the texts above.
        if (!first) return
        val media = goods.photos?.firstOrNull()
        // A video in the first photo plays in its own child fragment. Otherwise the first picture
        // is shown, or the default image if there are no photos.
        if (media?.video != null) {
            childFragmentManager.beginTransaction().add(R.id.fl_goods_video, GoodsBannerVideoFragment.newInstanceWithGoods(goods)).commit()
        } else {
            ImageUtils.loadImageDefault(root.findViewById<ImageView>(R.id.iv_goods_photo), media?.image?.url)
        }
        commentFragment = GoodsCommentDynamicFragment.newInstance(goods.id, this)
        // Kept in a field so the send button can post comments through it.
        childFragmentManager.beginTransaction().add(R.id.fl_goods_comment, commentFragment!!).commit()
    }

    fun updateShoppingCartCount(count: Int) = cartBadge.setBadgeCountNopading(count)

    /**
     * The goods has that many more (or fewer) comment feeds.
     */
    fun updateCommentCount(change: Int) {
        // Does nothing before a goods is shown. The change is written into the goods itself, so
        // later redraws keep it; 5 with a change of -1 becomes 4.
        val goods = goods ?: return
        goods.comment_count += change
        view?.findViewById<TextView>(R.id.tv_comment_count)?.text = getString(R.string.goods_comment_count_format, goods.comment_count)
    }

    fun onCommentDynamicDeleted() = updateCommentCount(-1)

    override fun showCommentView(dynamicBean: DynamicDetailBean, position: Int, onCommentCountUpdateListener: CommentFragment.OnCommentCountUpdateListener) {
        // Opens the chosen feed's comments in place, replacing any list that was open.
        val comments = VideoCommentFragment.newInstance(Bundle().apply { putParcelable("dynamic", dynamicBean) })
        comments.setOnCommentCountUpdateListener(onCommentCountUpdateListener)
        childFragmentManager.beginTransaction().replace(R.id.fl_comment_view, comments).commit()
    }
}
