package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.AppTestRunner;
import com.evratix.thinksnsplus.Launcher;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MessageGroupActivityTest {

    /**
     * findViewByPosition gives null until the list has been laid out, so this is only called after
     * setup and a settle.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersGroupsAndOpensAGroupsConversation() throws Exception {
        Launcher.signIn("alice");
        MessageGroupActivity activity = Robolectric.buildActivity(MessageGroupActivity.class).setup().get();
        Launcher.settle();

        RecyclerView list = activity.findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Video makers", text(row(activity, 0), R.id.tv_name));
        assertEquals("2 members", text(row(activity, 0), R.id.tv_content));

        row(activity, 0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen is built from the intent the row started, so it opens the group's
        // conversation.
        ChatActivity chatActivity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        Launcher.settle();

        // The chat screen uses the same list id, so the same helper reads its messages.
        assertEquals("alice", text(row(chatActivity, 0), R.id.tv_name));
        assertEquals("Hello everyone", text(row(chatActivity, 0), R.id.tv_content));
        assertEquals("Welcome, alice!", text(row(chatActivity, 1), R.id.tv_content));
    }
}
