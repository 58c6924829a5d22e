package com.evratix.thinksnsplus.modules.kownledge.create

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.BasePresenter_MembersInjector
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository

/**
 * Publishes a knowledge item, or edits the one in the extras ("bundle_kownledge", at "bundle_pos"
 * of the list it came from).
 */
class CreateKownledgeActivity : TSActivity<CreateKownledgePresenter, CreateKownledgeFragment>() {

    override fun getFragment(): CreateKownledgeFragment = CreateKownledgeFragment.newInstance(intent.extras)

    /**
     * The presenter is built by hand. Its context, DAO and repositories are all set before setup
     * is called.
     */
    override fun componentInject() {
        val serviceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager()
        mPresenter = CreateKownledgePresenter(mContanierFragment).apply {
            BasePresenter_MembersInjector.injectMContext(this, application)
            categoriesBeanDao = KownledgeCategoriesBeanGreenDaoImpl(application)
            upLoadRepository = UpLoadRepository(serviceManager)
            kownledgeRepository = KownledgeRepository(serviceManager)
            setup()
        }
    }

    companion object {
        fun startActivity(context: Context, kownledge: KownledgeBean? = null) {
            // The cast picks putExtra's Parcelable overload. With no item the extra is null, which
            // means creating, and the position is 0.
            context.startActivity(Intent(context, CreateKownledgeActivity::class.java)
                    .putExtra(CreateKownledgeFragment.KOWNLEDGE_BUNDLE_KEY, kownledge as Parcelable?)
                    .putExtra(CreateKownledgeFragment.POS_BUNDLE_KEY, kownledge?.pos ?: 0))
        }
    }
}
