package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class DynamicVideoListActivity : TSActivity<DynamicVideoListPresenter, DynamicVideoListFragment>() {
    override fun getFragment(): DynamicVideoListFragment {
        return DynamicVideoListFragment.newInstance(intent.extras)
    }

    override fun initData() {
    }

    override fun componentInject() {
        // mContanierFragment is the presenter module's view, so it must exist when injection runs.
        DaggerDynamicVideoListPresenterComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .dynamicVideoListPresenterModule(
                DynamicVideoListPresenterModule(mContanierFragment)
            )
            .build()
            .inject(this)
    }


    companion object {

        fun start(context: Context) {
            val intent = Intent(context, DynamicVideoListActivity::class.java)
            // An empty bundle is passed, so the fragment receives non-null extras that carry no
            // keys.
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
