package com.evratix.thinksnsplus.modules.home.message.messagelist;

import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's conversations (ChatGroupBean, the chat groups they are in), as the message
 * list shows them.
 */
public class MessageConversationPresenter {

    /**
     * One list for the whole process. Volatile, so each thread sees the latest replacement. It
     * starts as the shared immutable empty list, which cannot be added to.
     */
    private static volatile List sConversationList = Collections.EMPTY_LIST;

    /**
     * Keeps the list as the conversations shown, in place of the earlier ones.
     */
    public static void handleConversationList(List conversations) {
        // The list is stored, not copied, so later changes the caller makes to it show through.
        sConversationList = conversations;
    }

    public static List getConversationList() {
        return sConversationList;
    }
}
