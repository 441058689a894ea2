/*
 * Drives the share sheet activity under Robolectric against a local backend and checks what it
 * hands to the share service, which the tests read back from the log under the JShare tag. Each
 * test starts a fresh backend and clears the log. It opens the sheet through open, which waits out
 * the slide-in, clicks platform buttons, then compares the last logged share, the toasts shown and
 * the server's shareRecords list. Link shares go out as given; a key share needs a logged-in user
 * and first creates a record on the server, whose id ends the shared link.
 */
package com.dd2007.app.ddlife2018.points;

import static com.dd2007.app.ddlife2018.points.PointsTestSupport.click;
import static com.dd2007.app.ddlife2018.points.PointsTestSupport.toastShown;
import static com.dd2007.app.ddlife2018.points.PointsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.dd2007.app.ddlife2018.MVP.planA.activity.DDShareBoard;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SerMap;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;

import backend.Backend;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public class DDShareBoardTest {
    /**
     * A fresh server for each test; its state shows which share records were written.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = PointsTestSupport.startBackend();
        // Clearing the log keeps a share logged by an earlier test from being read by lastShare as
        // this test's share.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // Stopping also clears the process-wide user and house, so no test starts logged in from
        // the one before.
        PointsTestSupport.stopBackend(backend);
    }

    private static DDShareBoard open(Intent intent) {
        // setup takes the activity through create, start and resume, so the sheet's views exist
        // once it returns.
        DDShareBoard board = Robolectric.buildActivity(DDShareBoard.class, intent).setup().get();
        // the sheet slides in (400 ms) and is shown at the end of it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return board;
    }

    private static String lastShare() {
        // Keeps the message of the newest entry under the JShare tag, or null when nothing has
        // been shared since setUp cleared the log.
        String shared = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JShare")) {
            shared = item.msg;
        }
        return shared;
    }

    @Test
    public void linkGoesToEachPlatformThroughTheShareService() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDShareBoard.class)
                .putExtra("share_title", "翠湖花园夏日社区活动报名开始啦，欢迎各位业主踊跃参加报名，报名截止到本周日晚")
                .putExtra("share_url", "https://m.community.example/act/1")
                .putExtra("share_content", "活动详情");
        DDShareBoard board = open(intent);
        assertEquals(View.VISIBLE, board.findViewById(R.id.ll_share_container).getVisibility());

        // The Wechat button first toasts that the app is starting. With no such app installed, a
        // second toast follows, and waitFor polls for it before the logged share is checked.
        click(board.findViewById(R.id.ll_share_wechat));
        assertTrue(toastShown("启动微信中"));
        waitFor(() -> toastShown("没有安装客户端"));
        // a title over 30 characters is cut to 26 and "..."
        assertEquals("share to Wechat: type=3 title=翠湖花园夏日社区活动报名开始啦，欢迎各位业主踊跃参加... text=活动详情 url=https://m.community.example/act/1",
                lastShare());

        click(board.findViewById(R.id.ll_share_qzone));
        assertTrue(toastShown("启动QQ中"));
        assertTrue(lastShare().startsWith("share to QZone:"));
        // the other app is not there: the board stays open
        assertFalse(board.isFinishing());
        // A plain link share never reaches the server, so the list stays empty.
        assertTrue(backend.state().list("shareRecords").size() == 0);
    }

    @Test
    public void keyShareCreatesARecordAndSharesItsLink() throws Exception {
        // Logging in stores the user and its first house, whose houseId and unitId the sheet adds
        // to the record it posts.
        PointsTestSupport.logIn(backend);
        HashMap<String, Object> params = new HashMap<>();
        params.put("lockId", "lk3001");
        params.put("validHours", 24);
        // The record's parameters travel in a SerMap inside a Bundle under the add_share_record
        // extra; lockId and validHours come back from the server as the record's params.
        SerMap serMap = new SerMap();
        serMap.setMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("add_share_record", serMap);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDShareBoard.class)
                .putExtra("share_title", "1栋1单元门禁")
                .putExtra("add_share_record", bundle);
        DDShareBoard board = open(intent);

        click(board.findViewById(R.id.ll_share_qq));
        // Creating the record takes a round trip to the server, so the share is logged only once
        // the answer arrives.
        waitFor(() -> lastShare() != null);
        JsonObject record = backend.state().all("shareRecords").get(0);
        JsonObject sent = record.getAsJsonObject("params");
        assertEquals("u10001", State.str(record, "userId"));
        assertEquals("h5001", State.str(sent, "houseId"));
        assertEquals("un7001", State.str(sent, "unitId"));
        assertEquals("lk3001", State.str(sent, "lockId"));
        // The 24 put in as an Integer reads back from the record as the string "24".
        assertEquals("24", State.str(sent, "validHours"));
        // The shared link ends with the id the server gave the new record, so the expected text is
        // completed only after the record is read back.
        assertEquals("share to QQ: type=3 title=点生活1栋1单元门禁 text=点生活手机钥匙 url=https://yun.iotcloud.example/smart/newsg/lock/shareFRTCView.dd?recordId="
                + State.str(record, "recordId"), lastShare());
        waitFor(() -> toastShown("没有安装客户端"));
    }

    @Test
    public void closeAndBackSlideTheBoardAway() {
        DDShareBoard board = open(new Intent(RuntimeEnvironment.getApplication(), DDShareBoard.class).putExtra("share_title", "t"));
        click(board.findViewById(R.id.fl_share_close));
        // The close button slides the sheet out before the board finishes; 500 ms covers the
        // slide, as on opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(board.isFinishing());

        // no link and no record to create: a platform button only closes the board
        DDShareBoard noRecord = open(new Intent(RuntimeEnvironment.getApplication(), DDShareBoard.class).putExtra("share_title", "t"));
        click(noRecord.findViewById(R.id.ll_share_wxcircle));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(noRecord.isFinishing());
        // No record was asked for, so nothing reaches the server.
        assertEquals(0, backend.state().list("shareRecords").size());

        DDShareBoard back = open(new Intent(RuntimeEnvironment.getApplication(), DDShareBoard.class).putExtra("share_title", "t"));
        // Back also ends with the board finishing, but only after the looper has idled through the
        // slide-out time.
        back.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(back.isFinishing());
    }
}
