/*
 * Exercises the search screen and the settings screen against the test server that the shared base
 * class runs. The search test follows one screen instance through server hot words, a typed
 * search, a hot-word search, clearing the history and an empty-box search. Each search is checked
 * through searchResult, which pops the next started intent, so every search must be checked in the
 * order it was made. The settings test needs a logged-in user. It checks the version label, the
 * push switch's round trip to the server, the update dialog, the suggestions screen and the
 * dialer.
 */
package com.dd2007.app.ddlife2018.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.ddlife2018.MVP.activity.UpdateTranparentBg;
import com.dd2007.app.ddlife2018.MVP.activity.my.suggestions.SuggestionsActivity;
import com.dd2007.app.ddlife2018.MVP.activity.search.SearchActivity;
import com.dd2007.app.ddlife2018.MVP.activity.setting.SettingActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shop.secondary_classification_shop.SecondaryClassificationActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UpdateContentBean;
import com.dd2007.app.ddlife2018.tools.HistoryStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchAndSettingsTest extends HomeTestBase {

    /**
     * Uses getNextStartedActivity, which consumes the queued intent, so a second call checks the
     * following search. It fails unless the intent targets SecondaryClassificationActivity with
     * the word in "searchName". The intent is returned so callers can check other extras.
     */
    private static Intent searchResult(SearchActivity activity, String word) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondaryClassificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("searchName"));
        return next;
    }

    @Test
    public void searchShowsTheServersWordsKeepsHistoryAndOpensTheResults() throws Exception {
        SearchActivity search = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        EditText box = search.findViewById(R.id.edt_search);
        ViewGroup hot = search.findViewById(R.id.hotSearch);
        // The hint and the hot words come from the server asynchronously, so the test polls until
        // both have arrived before it reads either of them.
        waitFor(() -> "五常大米".equals(String.valueOf(box.getHint())) && hot.getChildCount() > 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hotSearch).getVisibility());
        assertEquals("鸡蛋", ((TextView) hot.getChildAt(0)).getText().toString());

        // The padded text shows that the surrounding spaces are trimmed. " 牛奶 " becomes "牛奶" in
        // both result extras and is stored that way as the only history record.
        box.setText(" 牛奶 ");
        click(search.findViewById(R.id.btn_search));
        assertEquals("牛奶", searchResult(search, "牛奶").getStringExtra("categoryName"));
        assertEquals(Collections.singletonList("牛奶"), HistoryStore.getDefaultRecords());
        ViewGroup history = search.findViewById(R.id.historySearch);
        assertEquals("牛奶", ((TextView) history.getChildAt(0)).getText().toString());

        // a hot word searches without entering the history
        click(findText(hot, "水果"));
        // The search intent is still started, but the history stays at the single typed word.
        searchResult(search, "水果");
        assertEquals(Collections.singletonList("牛奶"), HistoryStore.getDefaultRecords());

        // Clearing empties both the stored records and the history view's children.
        click(search.findViewById(R.id.clearHistory));
        assertTrue(HistoryStore.getDefaultRecords().isEmpty());
        assertEquals(0, history.getChildCount());

        // an empty box searches the default word
        box.setText("");
        // With the box empty, the hint word loaded from the server is searched instead, and unlike
        // a hot word it is written to the history.
        click(search.findViewById(R.id.btn_search));
        searchResult(search, "五常大米");
        assertEquals(Arrays.asList("五常大米"), HistoryStore.getDefaultRecords());
    }

    @Test
    public void settingsShowVersionAndServersSwitchWhichTogglesThroughTheServerAndOpenTheirTargets() throws Exception {
        logIn("13800000000");
        SettingActivity settings = launch(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // The "" + concatenation compares as text even if the version name is null, in which case
        // the label would have to read "null".
        assertEquals("" + AppUtils.getAppVersionName(), ((TextView) settings.findViewById(R.id.tv_version_name)).getText().toString());
        Switch message = settings.findViewById(R.id.switch_isMessage);
        // The switch's initial state is loaded from the server, so the test waits for it to turn
        // checked before toggling.
        waitFor(message::isChecked);

        click(message);
        // The toggle is only confirmed once the server's userSettings record for u10001 holds
        // plushmessage 0, not just by the switch's own state.
        waitFor(() -> backend.state().find("userSettings", "userId", "u10001").get("plushmessage").getAsInt() == 0);

        click(settings.findViewById(R.id.tv_checkUpdate));
        // The update check answers asynchronously, so peek, which does not consume, waits for the
        // intent before getNextStartedActivity takes it.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent update = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdateTranparentBg.class.getName(), update.getComponent().getClassName());
        assertEquals("https://download.community.example/ddlife/ddlife-3.0.0.apk",
                ((UpdateContentBean) update.getSerializableExtra("data_bean")).getDownloadUrl());

        click(settings.findViewById(R.id.ll_suggestions));
        assertEquals(SuggestionsActivity.class.getName(), nextStarted(settings));

        // opened without a service phone: the dialer gets the phone the label shows
        TextView phone = settings.findViewById(R.id.tv_phone);
        // No service phone is passed in the launch intent, so the number dialled must be whatever
        // the label already shows, prefixed with "tel:".
        click(phone);
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());
    }
}
