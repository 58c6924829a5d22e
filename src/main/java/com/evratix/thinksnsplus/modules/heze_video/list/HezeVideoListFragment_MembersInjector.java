package com.evratix.thinksnsplus.modules.heze_video.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fragment's mListPresenter field directly, so that field must stay non-private and keep
 * its name.
 */
@DaggerGenerated
public final class HezeVideoListFragment_MembersInjector implements MembersInjector<HezeVideoListFragment>
{
    private final Provider<HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>, HezeVideoListContract.Presenter>> presenterProvider;

    public HezeVideoListFragment_MembersInjector(Provider<HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>, HezeVideoListContract.Presenter>> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HezeVideoListFragment> create(Provider<HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>, HezeVideoListContract.Presenter>> presenterProvider)
    {
        return new HezeVideoListFragment_MembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListFragment.mListPresenter")
    public static void injectListPresenter(HezeVideoListFragment instance, HezeVideoListPresenter<HezeVideoListContract.View<HezeVideoListContract.Presenter>, HezeVideoListContract.Presenter> mListPresenter)
    {
        instance.mListPresenter = mListPresenter;
    }

    @Override
    public void injectMembers(HezeVideoListFragment instance)
    {
        // Each call asks the provider again, so whether instances are shared depends on the
        // provider passed in.
        injectListPresenter(instance, presenterProvider.get());
    }
}
