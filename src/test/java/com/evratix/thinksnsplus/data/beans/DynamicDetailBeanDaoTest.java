package com.evratix.thinksnsplus.data.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evratix.thinksnsplus.data.beans.video.HezeVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailBeanDaoTest {

    @Test
    public void listAndObjectColumnsReadBackByFeedMark() {
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "test.db")
                .getWritableDb()).newSession();
        DynamicDetailBeanDao dao = session.getDynamicDetailBeanDao();

        DynamicDetailBean bean = new DynamicDetailBean();
        // feed_mark is the key that load() takes below.
        bean.setFeed_mark(42L);
        bean.setId(7L);
        bean.setFeed_content("hello");
        bean.setRecommendedTypes(Arrays.asList(new VideoRecommendType("home"), new VideoRecommendType("hot")));
        bean.setVideoBean(new HezeVideoBean("title", "v1", null, "75", "desc", null, 3, "/p"));
        dao.insertOrReplace(bean);
        // Clears the identity scope so load reads the row back from the database rather than
        // returning the same object.
        dao.detachAll();

        DynamicDetailBean read = dao.load(42L);
        assertEquals(Long.valueOf(7L), read.getId());
        assertEquals("hello", read.getFeed_content());
        // List and object columns must round-trip to equal values.
        assertEquals(bean.getRecommendedTypes(), read.getRecommendedTypes());
        assertEquals(bean.getVideoBean(), read.getVideoBean());
        // An object column never set reads back null.
        assertNull(read.getCommodity());
    }
}
