package com.evratix.thinksnsplus.modules.heze_video.list

import android.os.Bundle
import com.evratix.thinksnsplus.base.AppApplication
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Video list screen. Its presenter is injected, right away or in the background, depending on
 * autoLoadInitData().
 */
@Suppress("UNCHECKED_CAST")
open class HezeVideoListFragment : BaseHezeVideoListFragment<HezeVideoListContract.Presenter>() {
    companion object {
        @JvmOverloads
        @JvmStatic
        fun create(type:String,userId: Long?=null):HezeVideoListFragment{
            return HezeVideoListFragment().apply {
                arguments = Bundle().also{
                    if (type=="users"&&userId==null){
                        throw IllegalArgumentException("userId params not right!!!")
                    }
                    // The user id is stored only when given, so readers must handle the key being
                    // absent.
                    userId?.run { it.putLong(BaseHezeVideoListFragment.USER_ID_KEY, this) }
                    it.putString(BaseHezeVideoListFragment.DYNAMIC_TYPE_KEY, type)
                }
            }
        }
    }

    @Inject
    lateinit var mListPresenter: HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>,HezeVideoListContract.Presenter>

    override fun initView(rootView: android.view.View?) {
        super.initView(rootView)
        // With auto-load, injection runs synchronously here and the base class is expected to load
        // the data.
        if (autoLoadInitData()){
            DaggerHezeVideoListComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .hezeVideoListPresenterModule(HezeVideoListPresenterModule(this))
                    .build()
                    .inject(this)

        }else{
            // Otherwise injection runs on an IO thread, and initData() runs on the main thread
            // only after it completes. Touching mListPresenter before then throws, because it is
            // lateinit.
            Observable.create<Any>({ emitter ->
                DaggerHezeVideoListComponent
                        .builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .hezeVideoListPresenterModule(HezeVideoListPresenterModule(this))
                        .build()
                        .inject(this)
                emitter.onCompleted()
            }, Emitter.BackpressureMode.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            initData()
                        }

                        // If injection fails, the error is only printed and initData() never runs.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(t: Any) {
                        }
                    })
        }

    }

    /**
     * Intentionally empty override.
     */
    override fun doNothing() {
    }
}
