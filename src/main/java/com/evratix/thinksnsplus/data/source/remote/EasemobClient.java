package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.ChatMessageBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 环信聊天
 */
public interface EasemobClient {

    /**
     * The chat groups the signed-in user is a member of.
     */
    @GET("api/v2/easemob/groups")
    Observable<List<ChatGroupBean>> getUserChatGroups();

    /**
     * A group's messages, oldest first.
     */
    @GET("api/v2/easemob/groups/{group_id}/messages")
    Observable<List<ChatMessageBean>> getGroupMessages(@Path("group_id") String groupId, @Query("offset") Long offset,
                                                       @Query("limit") Integer limit);
}
