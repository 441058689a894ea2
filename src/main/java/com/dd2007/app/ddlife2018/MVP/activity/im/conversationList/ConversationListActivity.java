package com.dd2007.app.ddlife2018.MVP.activity.im.conversationList;

/**
 * 消息: a screen the app only opens; it shows its title and what it was handed.
 */
public class ConversationListActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
