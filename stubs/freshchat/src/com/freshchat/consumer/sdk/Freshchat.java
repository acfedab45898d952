// Stand-in for the Freshchat support-chat SDK entry point: one instance holding the config and the chat user in memory.
package com.freshchat.consumer.sdk;

import android.content.Context;

public class Freshchat {
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
    }

    /**
     * There is no chat service here, so no conversation screen opens.
     */
    public static void showConversations(Context context) {
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) {
        this.user = user;
        return this;
    }
}
