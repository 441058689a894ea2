package com.dd2007.app.ddlife2018.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket.ParkingTicketActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public class ParkingTicketTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        JsonObject user = backend.state().userById("u10001");
        backend.state().issueToken(user);
        BaseApplication.setUser(new Gson().fromJson(State.publicUser(user), UserBean.class));
    }

    @After
    public void tearDown() {
        BaseApplication.setUser(null);
        System.clearProperty("backend.url");
        backend.stop();
    }

    @Test
    public void typeTabShowsCountsUnitAndDenominations() {
        Activity host = openHost();
        assertEquals("60", text(host, R.id.txt_parking_ticket_grantAmount));
        assertEquals("20", text(host, R.id.txt_parking_ticket_useAmount));
        assertEquals("元", text(host, R.id.txt_parking_ticket_stock_unit));
        assertEquals("元", text(host, R.id.txt_parking_ticket_useAmount_unit));
        RecyclerView grid = host.findViewById(R.id.rv_parking_ticket);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("5元", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_parking_top_money)).getText().toString());
        assertEquals("20元", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_parking_top_money)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private Activity openHost() {
        Intent intent = new Intent(BaseApplication.getContext(), ParkingTicketActivity.class).putExtra("merchantId", "mc3001");
        Activity host = Robolectric.buildActivity(ParkingTicketActivity.class, intent).setup().get();
        waitFor(() -> "200".equals(text(host, R.id.txt_parking_ticket_stock)));
        return host;
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
