package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Paid knowledge on the server: categories, items, and their orders. Each request runs on the io
 * thread and answers on the main thread.
 */
public class KownledgeRepository {

    private final KownledgeClient mClient;

    @Inject
    public KownledgeRepository(ServiceManager serviceManager) {
        mClient = serviceManager.getKownledgeClient();
    }

    /**
     * Besides the io thread, this also delivers on the main thread, so subscribers may update
     * views directly.
     */
    private static <T> Observable<T> onIo(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SystemConfigBean.KownledgeConfigBean> getKownledgeModuleConfigs() {
        return onIo(mClient.getKownledgeModuleConfigs());
    }

    public Observable<List<KownCategorysBean>> getKnowledgeCategories() {
        return onIo(mClient.getKownledgeCategories());
    }

    /**
     * sort is passed through as given; its meaning is the server's.
     */
    public Observable<KownCategorysBean> addKownledgeCategoty(String name, int sort) {
        return onIo(mClient.addKownledgeCategoty(name, sort));
    }

    public Observable<KownledgeBean> addKownledge(SendKownledgeBean bean) {
        return onIo(mClient.addKownledge(bean));
    }

    public Observable<KownledgeBean> editKownledge(String id, SendKownledgeBean bean) {
        return onIo(mClient.editKownledge(id, bean));
    }

    /**
     * A page of items, newest first, of the category, author and keyword given.
     */
    public Observable<List<KownledgeBean>> getKownledgeList(Long categoryId, Long authorId, String keyword, long offset) {
        // The client takes the author before the category, the reverse of this method's order. The
        // offset is cast to int, so values above Integer.MAX_VALUE wrap.
        return onIo(mClient.getKownledgeList(authorId, categoryId, null, keyword, null, (int) offset,
                TSListFragment.DEFAULT_PAGE_SIZE, null));
    }

    public Observable<KownledgeBean> getKownledgeById(long id) {
        // The id goes over as text, with the second argument left null.
        return onIo(mClient.getKownledgeById(String.valueOf(id), null));
    }

    public Observable<KownledgeOrderBean> createKownOrder(long knowledgeId) {
        // Creates an order for the item; paying or activating it is a separate call.
        return onIo(mClient.createKownOrder(new CreateKownRequestBean(knowledgeId)));
    }

    public Observable<Object> activeKnowledge(long knowledgeId, String code) {
        // Both id and code go to the server as given.
        return onIo(mClient.activeKnowledge(String.valueOf(knowledgeId), code));
    }

    /**
     * The signed-in user's orders after the one of id after, newest first: those they made (role
     * "user") or those of their items (role "author").
     */
    public Observable<List<KownledgeOrderBean>> getMyKownOrderList(String role, Long after) {
        // Every other filter is left null. after pages the list; the page size is the list
        // default.
        return onIo(mClient.getMyKownOrderList(role, null, null, null, null, null, null, null, null, null, null,
                after, TSListFragment.DEFAULT_PAGE_SIZE, null));
    }
}
