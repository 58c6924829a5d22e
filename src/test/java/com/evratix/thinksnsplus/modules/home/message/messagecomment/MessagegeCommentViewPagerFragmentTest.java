package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.stubserver.ApiServer;
import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.chat.call.TSEMHyphenate;
import com.evratix.thinksnsplus.modules.qa.answer.recieve.QARecieveAnswerListFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MessagegeCommentViewPagerFragmentTest {

    private MessageCommentActivity mActivity;
    private MessagegeCommentViewPagerFragment mFragment;

    @Before
    public void setUp() throws Exception {
        Launcher.signIn("alice");
        mActivity = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        Launcher.settle();
        mFragment = (MessagegeCommentViewPagerFragment) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);
    }

    /**
     * Finds the page by its type among the pager's child fragments and throws AssertionError if no
     * such page exists yet.
     */
    private RecyclerView listOf(Class<? extends Fragment> page) {
        for (Fragment fragment : mFragment.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static String textAt(RecyclerView list, int position, int id) {
        // An exact 720x1280 box makes the layout manager place the first rows; findViewByPosition
        // gives null for any row it did not place.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void commentTabListsTheCommentsOthersLeftOnMyFeeds() {
        RecyclerView comments = listOf(MessageCommentFragment.class);

        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("bob", textAt(comments, 0, R.id.tv_name));
        assertEquals("How did you film this?", textAt(comments, 0, R.id.tv_content));
        assertEquals("On: Behind the scenes", textAt(comments, 0, R.id.tv_subject));
        assertEquals("Great video!", textAt(comments, 1, R.id.tv_content));
        // Loading the comments puts their feed, 103, into the local cache.
        assertNotNull(new DynamicDetailBeanGreenDaoImpl(AppApplication.getContext()).getSingleDataFromCache(103L));
    }

    @Test
    public void refreshListFragmentShowsANewComment() throws Exception {
        JsonObject comment = new JsonObject();
        comment.addProperty("user_id", 2);
        comment.addProperty("body", "Another one");
        comment.addProperty("commentable_type", "feeds");
        comment.addProperty("commentable_id", 101);
        ApiServer.shared().store().insert("comments", comment);

        // Page 0 is the comment tab; the new comment must come first in the list.
        mFragment.refreshListFragment(0);
        Launcher.settle();

        assertEquals("Another one", textAt(listOf(MessageCommentFragment.class), 0, R.id.tv_content));
    }

    @Test
    public void answerTabShowsTheAnswersIReceivedAndTheUnreadDot() throws Exception {
        TabSelectView tabs = mActivity.findViewById(R.id.tsv_toolbar);
        // Tab 1 is the answers tab; clicking it must move the pager to item 1.
        View answerTab = (View) tabs.getIpagerTitleView(1);
        answerTab.performClick();
        Launcher.settle();

        assertEquals(1, ((ViewPager) mActivity.findViewById(R.id.vp_fragment)).getCurrentItem());
        RecyclerView answers = listOf(QARecieveAnswerListFragment.class);
        assertEquals("A phone with a gimbal is enough.", textAt(answers, 0, R.id.tv_content));
        assertEquals("To: Which camera for short videos?", textAt(answers, 0, R.id.tv_subject));

        // The unread dot is the second child of the tab title's parent.
        BadgeView dot = (BadgeView) ((ViewGroup) answerTab.getParent()).getChildAt(1);
        assertEquals(View.GONE, dot.getVisibility());
        // A changed count shows nothing until updateBadgeCount runs; 3 makes the dot visible and 0
        // hides it again.
        TSEMHyphenate.getInstance().setUnreadCount(3);
        mFragment.updateBadgeCount();
        assertEquals(View.VISIBLE, dot.getVisibility());
        TSEMHyphenate.getInstance().setUnreadCount(0);
        mFragment.updateBadgeCount();
        assertEquals(View.GONE, dot.getVisibility());
    }
}
