package com.dd2007.app.ddlife2018.MVP.activity.main_home.vote;

/**
 * 投票表决: a screen the app only opens; it shows its title and what it was handed.
 */
public class VoteActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
