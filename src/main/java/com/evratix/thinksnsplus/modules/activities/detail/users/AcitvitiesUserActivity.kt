package com.evratix.thinksnsplus.modules.activities.detail.users

import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract

/**
 * Hosts the users tabs of the activity whose id the extra "bundle_source_id" gives (a number or its text).
 */
class AcitvitiesUserActivity : TSActivity<FollowFansListContract.Presenter, AcitvitiesUserViewPagerFragment>() {

    override fun getFragment(): AcitvitiesUserViewPagerFragment = AcitvitiesUserViewPagerFragment.newInstance(Bundle().apply {
        // The extra is read with get and toString, so an Int and a String both work, e.g. "42"
        // gives 42. A missing or non-numeric extra gives 0.
        putInt(AcitvitiesUserViewPagerFragment.SOURCE_ID_KEY, intent.extras?.get(AcitvitiesUserViewPagerFragment.SOURCE_ID_KEY)?.toString()?.toIntOrNull() ?: 0)
    })

    /**
     * Empty: nothing is injected here.
     */
    override fun componentInject() {
    }
}
