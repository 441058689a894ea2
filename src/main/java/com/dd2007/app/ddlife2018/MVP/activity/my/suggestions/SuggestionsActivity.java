package com.dd2007.app.ddlife2018.MVP.activity.my.suggestions;

/**
 * 意见反馈: a screen the app only opens; it shows its title and what it was handed.
 */
public class SuggestionsActivity extends com.dd2007.app.ddlife2018.base.PlainActivity {
}
