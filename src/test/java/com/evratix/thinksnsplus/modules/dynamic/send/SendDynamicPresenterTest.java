package com.evratix.thinksnsplus.modules.dynamic.send;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import app.dynamic.send.DynamicSendAction;

@RunWith(AppTestRunner.class)
public class SendDynamicPresenterTest {

    @Test
    public void sentFeedsGoIntoTheFeedCache() {
        DynamicDetailBeanGreenDaoImpl cache = new DynamicDetailBeanGreenDaoImpl(AppApplication.getContext());
        DynamicDetailBean feed = new DynamicDetailBean();
        feed.setId(9L);
        feed.setFeed_content("Hello");

        // Given the sent feeds, the action stores them in the presenter's cache, read back here by
        // id 9.
        new DynamicSendAction(new SendDynamicPresenter(cache)).call(Collections.singletonList(feed));

        assertEquals("Hello", cache.getSingleDataFromCache(9L).getFeed_content());
    }
}
