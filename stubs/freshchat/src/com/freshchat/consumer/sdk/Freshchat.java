// Stand-in for the Freshchat support-chat SDK entry point: one instance holding the config and the chat user in memory.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;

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
     * Opens the conversations screen; callers may pass the application context.
     */
    public static void showConversations(Context context) {
        context.startActivity(new Intent(context, ConversationsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) {
        this.user = user;
        return this;
    }
}
