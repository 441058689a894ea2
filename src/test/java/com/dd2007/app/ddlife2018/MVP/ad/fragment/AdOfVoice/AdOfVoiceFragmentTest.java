/*
 * Robolectric tests of choosing voice material inside ChooseAdActivity. Before each test the seed
 * user logs in against a fresh backend, ChooseAdActivity's static plan bean and earlier-chosen id
 * list are reset, and media info is registered for VOICE_2 so that ShadowMediaPlayer can prepare
 * it. Helpers wait until the first block's rows in list1 are bound and read a row's text; the
 * tests click rows and then check the choice marks, playback, the result intent, and whether a
 * choice survives a reload and a new activity.
 */
package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import static com.dd2007.app.ddlife2018.points.PointsTestSupport.click;
import static com.dd2007.app.ddlife2018.points.PointsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.ddlife2018.MVP.ad.activity.AdManage.UpVoice.UpVoiceActivity;
import com.dd2007.app.ddlife2018.MVP.ad.activity.ChooseAd.ChooseAdActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.PlanInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.WlBigListBean;
import com.dd2007.app.ddlife2018.points.PointsTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdOfVoiceFragmentTest {
    /**
     * The audio address the player must load after row 1 is clicked; setUp registers media info
     * for it.
     */
    private static final String VOICE_2 = "https://cdn.community.example/voice/m4002.mp3";
    private Backend backend;

    @Before
    public void setUp() {
        backend = PointsTestSupport.startBackend();
        PointsTestSupport.logIn(backend);
        // These static fields outlive each activity, so they are reset before every test to keep
        // one test's choices out of the next.
        ChooseAdActivity.bean = new PlanInfoBean();
        ChooseAdActivity.advertiserMaterialId04 = new ArrayList<>();
        // MediaInfo(3000, 10) gives the clip a 3000 ms duration and a 10 ms preparation delay in
        // the shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE_2), new ShadowMediaPlayer.MediaInfo(3000, 10));
    }

    @After
    public void tearDown() {
        PointsTestSupport.stopBackend(backend);
    }

    /** The material rows of the first (voice) block, once the server's list is shown. */
    private static ViewGroup voiceRows(ChooseAdActivity host) throws InterruptedException {
        RecyclerView list = host.findViewById(R.id.list1);
        // Polls in 20 ms looper steps until row 0 is bound and contains the voice group; the list
        // arrives from the server asynchronously.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_voice_group_items) != null;
        });
        // Rows are looked up afresh on each call because a reload can bind new item views.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_voice_group_items);
    }

    private static String rowText(ViewGroup rows, int i, int id) {
        // Expects row i to exist and to hold a TextView with that id; any other case throws.
        return ((TextView) rows.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void listChoosePreviewAndConfirm() throws Exception {
        ChooseAdActivity host = Robolectric.buildActivity(ChooseAdActivity.class).setup().get();
        ViewGroup rows = voiceRows(host);
        // only the user's checked voice materials
        assertEquals(1, ((RecyclerView) host.findViewById(R.id.list1)).getAdapter().getItemCount());
        assertEquals(2, rows.getChildCount());
        assertEquals("开业促销语音", rowText(rows, 0, R.id.tv_voice_name));
        assertEquals("周末特惠语音", rowText(rows, 1, R.id.tv_voice_name));
        assertEquals("选择", rowText(rows, 1, R.id.tv_voice_choose));

        click(rows.getChildAt(1));
        // The click rebinds the rows, so they are fetched again; the chosen mark is on the clicked
        // row and not on row 0.
        rows = voiceRows(host);
        assertEquals("已选择", rowText(rows, 1, R.id.tv_voice_choose));
        assertEquals("选择", rowText(rows, 0, R.id.tv_voice_choose));
        // its audio is prepared and played
        ShadowMediaPlayer player = lastPlayer(host);
        assertEquals(DataSource.toDataSource(VOICE_2), player.getDataSource());
        // 50 ms of app time covers the 10 ms preparation delay, so the player has been prepared
        // and started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        click(host.findViewById(R.id.add_item));
        // The start of UpVoiceActivity is read from the shadow; that activity is never launched.
        assertEquals(UpVoiceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // One second of app time lets posted looper work run before the confirm click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(host.findViewById(R.id.add));
        // Confirming finishes the host with result code 1 and the plan under the extra "bean"; in
        // bean4's first block both materials appear in row order, and only the clicked m4002 is
        // chosen, with material type 4.
        assertTrue(host.isFinishing());
        assertEquals(1, shadowOf(host).getResultCode());
        PlanInfoBean chosen = (PlanInfoBean) shadowOf(host).getResultIntent().getSerializableExtra("bean");
        List<WlBigListBean.MaterialDetail> details = chosen.getBean4().get(0).getMaterialDetail();
        assertFalse(details.get(0).isChoose());
        assertTrue(details.get(1).isChoose());
        assertEquals("m4002", details.get(1).getId());
        assertEquals(4, details.get(1).getMaterialType());
    }

    @Test
    public void earlierChoicesShowAsChosen() throws Exception {
        // An id already in the static list makes that material (row 0) show as chosen when the
        // list first loads.
        ChooseAdActivity.advertiserMaterialId04.add("m4001");
        ChooseAdActivity first = Robolectric.buildActivity(ChooseAdActivity.class).setup().get();
        ViewGroup rows = voiceRows(first);
        assertEquals("已选择", rowText(rows, 0, R.id.tv_voice_choose));
        click(rows.getChildAt(1));
        // the list reloads: the pick is kept
        View picked = voiceRows(first).getChildAt(1);
        // Posting this string event makes the fragment reload; the wait below detects the reload
        // when row 1 is a different view object than before.
        EventBus.getDefault().post("AdOfVoiceFragment");
        RecyclerView list = first.findViewById(R.id.list1);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && ((ViewGroup) holder.itemView.findViewById(R.id.ll_voice_group_items)).getChildAt(1) != picked;
        });
        assertEquals("已选择", rowText(voiceRows(first), 1, R.id.tv_voice_choose));

        // opened again: the kept choice (m4002) and the earlier id (m4001) both show as chosen
        ChooseAdActivity again = Robolectric.buildActivity(ChooseAdActivity.class).setup().get();
        ViewGroup shown = voiceRows(again);
        // In the second activity the kept choice on row 1 can appear after the first bind, so it
        // is polled rather than asserted at once.
        waitFor(() -> "已选择".equals(rowText(shown, 1, R.id.tv_voice_choose)));
        assertEquals("已选择", rowText(shown, 0, R.id.tv_voice_choose));
    }

    private static ShadowMediaPlayer lastPlayer(ChooseAdActivity host) {
        // Takes the fragment hosted in fl_choose_ad, reads its mediaPlayer field and returns that
        // player's shadow; the cast fails if a different fragment is shown there.
        return Shadow.extract(((AdOfVoiceFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_choose_ad)).mediaPlayer);
    }
}
