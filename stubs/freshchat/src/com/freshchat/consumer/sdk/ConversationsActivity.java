// Stand-in for the Freshchat SDK's conversations screen: there is no chat service here, so it opens with no conversations.
package com.freshchat.consumer.sdk;

import android.app.Activity;

public class ConversationsActivity extends Activity {
}
