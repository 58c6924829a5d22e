package com.evratix.thinksnsplus.modules.activities.mine

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract

/**
 * Hosts my activities tabs.
 */
class MineAcitvitiesActivity : TSActivity<FollowFansListContract.Presenter, MineAcitvitiesViewPagerFragment>() {

    /**
     * A new fragment each time; it takes no arguments.
     */
    override fun getFragment(): MineAcitvitiesViewPagerFragment = MineAcitvitiesViewPagerFragment.newInstance()

    /**
     * Empty: nothing is injected here.
     */
    override fun componentInject() {
    }
}
