package com.evratix.thinksnsplus.modules.heze_video.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding.view.RxView
import com.klinker.android.link_builder.Link
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.flowtag.ExpandFlowLayout
import com.evratix.thinksnsplus.widget.flowtag.TagAdapter
import kotlinx.android.synthetic.main.header_video_detail.view.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * 视频详情头布局
 */
class VideoDetailHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var dynamicDetailBean: DynamicDetailBean? = null

    var followClick: (() -> Unit)? = null
    var likeClick: (() -> Unit)? = null
    var collectClick: (() -> Unit)? = null
    var shareClick: (() -> Unit)? = null
    var tagClick: ((FeedTypeBean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.header_video_detail, this, true)
        // Full width, height wrapping content, set before the header is attached to a parent.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Listeners bind once here because these views keep the same identity across data updates;
        // the callbacks read dynamicDetailBean when fired.
        bindClickListeners()
    }

    /**
     * Collected state uses the orange text colour and the filled icon; otherwise the default grey
     * colour and plain icon.
     */
    fun updateCollectState(hasCollect: Boolean, collectCount: Int) {
        tv_collect_count.setCompoundDrawablesRelativeWithIntrinsicBounds(if (hasCollect) R.mipmap.ico_video_detail_collect_on else R.mipmap.ico_video_detail_collect, 0, 0, 0)
        tv_collect_count.setTextColor(if (hasCollect) Color.parseColor("#FF9709") else
            ContextCompat.getColor(context, R.color.colorW3))
        tv_collect_count.text = "$collectCount"
    }

    /**
     * Liked state switches both the icon and the text colour; the count is shown as is.
     */
    fun updateDigState(dynamicDetailBean: DynamicDetailBean) {
        tv_dig_count.setCompoundDrawablesRelativeWithIntrinsicBounds(if (dynamicDetailBean.isHas_digg) R.mipmap.ico_video_detail_zan_on else R.mipmap.ico_video_detail_zan, 0, 0, 0)
        tv_dig_count.text = "${dynamicDetailBean.feed_digg_count}"
        tv_dig_count.setTextColor(if (dynamicDetailBean.isHas_digg) ContextCompat.getColor(context, R.color.colorShopMoney) else
            ContextCompat.getColor(context, R.color.colorW3))
    }

    fun updateFollowButton(userinfo: UserInfoBean?) {
        // A null user, or one where follower is false, gets the active "follow" button; otherwise
        // the disabled style is used, with following choosing between the mutual and one-way
        // label.
        val followTextAndBackground: Pair<Int, Int> = if (userinfo == null || !userinfo.follower)
            Pair(R.string.add_follow_for_dynamic_item, R.drawable.selector_button_corner_circle_solid_small)
        else {
            val text = if (userinfo.following) R.string.followed_eachother else R.string.followed
            val bg = R.drawable.shape_button_corner_circle_disable_solid_small
            Pair(text, bg)
        }
        tv_follow.text = context.getString(followTextAndBackground.first)
        tv_follow.setBackgroundResource(followTextAndBackground.second)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun setDynamicDetail(detail: DynamicDetailBean) {
        // Stored so click handlers that run later can see the current item.
        dynamicDetailBean = detail
        ImageUtils.loadCircleUserHeadPic(detail.userInfoBean, iv_user_avatar)
        tv_user_name.text = detail.userInfoBean.name
        // The verify badge appears only when status equals 1; slogan and icon are still set for
        // any other status, but the view stays hidden.
        tv_verify_name.visibility = if (detail.userInfoBean.verified?.status == 1) View.VISIBLE else View.GONE
        detail.userInfoBean.verified?.let {
            tv_verify_name.setTextStr(it.slogan)
            tv_verify_name.setIconRes(ImageUtils.getVerifyResourceIdForText(it.type))
        }
        tv_fans_count.text = "${detail.userInfoBean.extra.followers_count} 粉丝"
        // The follow button is hidden on the viewer's own video, and the report entry below is
        // hidden by the same user id check.
        tv_follow.visibility = if (detail.user_id == AppApplication.getCurrentUserId()) View.GONE else View.VISIBLE
        updateFollowButton(detail.userInfoBean)

        tv_video_title.text = detail.videoBean?.title
        // A missing video bean or play count displays "0" rather than "null".
        tv_watch_num.text = "${detail.videoBean?.play_count ?: "0"}"
        // 日期
        tv_publish_time.text = TimeUtils.getTime(TimeUtils.utc2LocalLong(detail.created_at), "yyyy.MM.dd HH:mm")
        tv_video_desc.text = detail.videoBean?.description
        applyContentLinks(tv_video_desc, detail.videoBean?.description ?: "")
        updateDigState(detail)
        updateCollectState(detail.has_collect, detail.collectCount)
        // a share count of zero shows the "share" label instead
        tv_share_count.text = detail.feed_share_count.takeIf { it > 0 }?.toString() ?: context.getString(R.string.share)
        tv_report.visibility = if (AppApplication.getCurrentUserId() == detail.user_id) View.GONE else View.VISIBLE
        // Each call installs a new adapter over detail.videoCategories, discarding any previous tag
        // selection.
        tag_video_category.adapter = object : TagAdapter<FeedTypeBean>(detail.videoCategories) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.spacing_normal)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.spacing_small)

            override fun getView(parent: ExpandFlowLayout?, position: Int, t: FeedTypeBean?): View {
                val tv = LayoutInflater.from(context).inflate(R.layout.item_video_list_tag, parent, false) as TextView
                tv.textSize = 12f
                tv.tag = position
                tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                tv.text = t?.name
                return tv
            }


            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                LogUtils.d("tag onSelected position: $position")
                // Guards the index lookup so an empty category list never raises
                // IndexOutOfBoundsException when a selection event arrives.
                if (detail.videoCategories.isNotEmpty()) {
                    tagClick?.invoke(detail.videoCategories[position])
                }
            }
        }.apply {
            // Preselects the first tag so the header opens with a category already highlighted;
            // this may fire onSelected, and with it tagClick, for index 0.
            setSelectedList(0)
        }
        // Subscribed on every setDynamicDetail call, so calling it again on the same header adds
        // another subscription and each title click then toggles once per subscription.
        RxView.clicks(tv_video_title).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    toggleExpand(it)
                }
    }

    private fun bindClickListeners() {
        // Each click stream accepts at most one click per second, dropping repeated taps so a
        // handler does not fire twice in a row.
        RxView.clicks(tv_follow).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    handleFollowClick(it)
                }
        RxView.clicks(tv_dig_count).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    handleLikeClick(it)
                }
        RxView.clicks(tv_collect_count).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    handleCollectClick(it)
                }
        RxView.clicks(tv_share_count).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    handleShareClick(it)
                }
        RxView.clicks(tv_report).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    handleReportClick(it)
                }
        RxView.clicks(iv_user_avatar).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    handleAvatarClick(it)
                }
    }

    private fun handleAvatarClick(v: Void?) {
        // Does nothing until setDynamicDetail has stored a bean with user info.
        if (dynamicDetailBean?.userInfoBean != null) {
            PersonalCenterFragment.startToPersonalCenter(context, dynamicDetailBean?.userInfoBean)
        }
    }

    private fun handleReportClick(v: Void?) {
        val userInfoBean = dynamicDetailBean?.userInfoBean
        if (userInfoBean != null) {
            // The non-null assertion holds because userInfoBean could only be read from a non-null
            // dynamicDetailBean; the fourth argument is an empty string.
            val reportResourceBean =
                ReportResourceBean(userInfoBean, dynamicDetailBean!!.id.toString(), dynamicDetailBean?.videoBean?.title, "", dynamicDetailBean?.videoBean?.description, ReportType.DYNAMIC)
            ReportActivity.startReportActivity(context, reportResourceBean)
        }
    }

    private fun handleShareClick(v: Void?) {
        shareClick?.invoke()
    }


    private fun handleFollowClick(v: Void?) {
        followClick?.invoke()
    }

    private fun handleLikeClick(v: Void?) {
        likeClick?.invoke()
    }

    private fun handleCollectClick(v: Void?) {
        collectClick?.invoke()
    }

    private fun toggleExpand(v: Void?) {
        tv_video_title.expandAndCollapse()
        tv_video_desc.expandAndCollapse()
        // The down arrow shows only when both title and description are collapsed; if either is
        // expanded the up arrow is shown.
        iv_arrow.setImageResource(if (tv_video_title.collapse && tv_video_desc.collapse) R.mipmap.ico_videotype_down_grey else R.mipmap.ico_videotype_up_grey)
    }


    private val urlRegex = "<{0,1}((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\" +
            ".[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[#a-zA-Z0-9\\&%_\\./-~-]*)?>{0,1}"
    private fun applyContentLinks(textView: TextView, content: String) {
        val links = ArrayList<Link>()
        val pattern =
            Pattern.compile(urlRegex)
        val matcher = pattern.matcher(content)
        val matchFound = matcher.find()

        // The link span is only added when at least one URL occurs in the description; with no
        // match an empty list is still passed so the text is converted without clickable links.
        if (matchFound) {
            val urlLink = Link(Pattern.compile(urlRegex))
                .setTextColor(ContextCompat.getColor(context, R.color.video_desc_link_color))
                .setTextColorOfHighlightedLink(ContextCompat.getColor(context, R.color.transparent))
                .setOnClickListener { s -> openLink(s) }
                .setOnLongClickListener { text -> onLinkLongClick(text) }
                .setUnderlined(false)
            links.add(urlLink)
        }
        ConvertUtils.stringLinkConvert(textView, links, false)
    }

    private fun onLinkLongClick(text: String?) {

    }

    private fun openLink(s: String) {
        CustomWEBActivity.start(context, s)
    }


}
