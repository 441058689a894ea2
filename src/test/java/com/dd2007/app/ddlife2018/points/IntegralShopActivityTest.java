/*
 * Tests the points screen end to end against a local backend, with the seed user logged in. It
 * checks the shown total, the seven-row sign-in strip, the task list and the paged goods list,
 * then what sign-in, task claims and clicks do. Every test starts from openLoaded, which builds
 * the activity and polls until the total of 120 shows and all three lists are filled. After each
 * action the tests compare the screen with the server's points account, its point details and its
 * sign-ins.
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
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integral.IntegralShopActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralConvert.IntegralCashCouponActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralDetail.IntegralDetailActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shopIntegral.integralInvite.IntegralInviteActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Backend;
import backend.State;
import backend.routes.PointsRoutes;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class IntegralShopActivityTest {
    private Backend backend;
    /**
     * The seed user as the server holds it, including the access token that lets a test call the
     * server directly as this user.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        backend = PointsTestSupport.startBackend();
        user = PointsTestSupport.logIn(backend);
    }

    @After
    public void tearDown() {
        PointsTestSupport.stopBackend(backend);
    }

    /**
     * The two overloads of text read a TextView's text, one inside a list row and one on the
     * activity itself.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(IntegralShopActivity shop, int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }

    private static View row(IntegralShopActivity shop, int listId, int position) {
        RecyclerView list = shop.findViewById(listId);
        // Idling the main looper briefly lets the list lay out its rows;
        // findViewHolderForAdapterPosition yields null for a row that has no holder yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(IntegralShopActivity shop, int listId) {
        RecyclerView list = shop.findViewById(listId);
        // Before an adapter is set the count is 0, so waitFor can poll this from the moment the
        // screen is built.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the shop and waits until the total, the sign row, the tasks and both goods pages are shown. */
    private static IntegralShopActivity openLoaded() throws InterruptedException {
        IntegralShopActivity shop = Robolectric.buildActivity(IntegralShopActivity.class).setup().get();
        // The goods list reaches 12 only after both pages, 10 and 2, have been added, so the wait
        // ends with the second page shown.
        waitFor(() -> "120".equals(text(shop, R.id.tv_integrl)) && count(shop, R.id.rv_sign_list) == 7
                && count(shop, R.id.rv_task_list) == 7 && count(shop, R.id.rv_recyclerview) == 12);
        return shop;
    }

    private long serverTotal() {
        // A missing account reads as -1, so no expected total matches it by chance, as 0 could.
        return State.num(backend.state().find("pointsAccounts", "userId", "u10001"), "integralSurvey", -1);
    }

    @Test
    public void pointsSignInTasksAndPagedGoods() throws Exception {
        IntegralShopActivity shop = openLoaded();
        assertEquals("积分", text(shop, R.id.tv_base_title));
        // The sign button offers 5 points; after signing, the total goes from 120 to 125.
        assertEquals("签到+5", text(shop, R.id.tv_sign_button));
        String today = new SimpleDateFormat("MM-dd", Locale.ROOT).format(new Date());
        // The strip's third row carries today's date as month-day, and the sixth row carries none.
        assertEquals(today, text(row(shop, R.id.rv_sign_list, 2), R.id.tv_sign_date));
        assertEquals("", text(row(shop, R.id.rv_sign_list, 5), R.id.tv_sign_date));
        View invite = row(shop, R.id.rv_task_list, 0);
        assertEquals("邀请好友注册", text(invite, R.id.tv_task_name));
        assertEquals("去完成", text(invite, R.id.tv_to_complete));
        // The sixth task is already done and waits to be claimed, unlike the first, which is still
        // open.
        assertEquals("领取", text(row(shop, R.id.rv_task_list, 5), R.id.tv_to_complete));
        // 12 goods on shelf come as a page of 10 and a page of 2
        assertEquals("洗衣液2kg", text(row(shop, R.id.rv_recyclerview, 0), R.id.tv_goods_name));
        assertEquals("300积分", text(row(shop, R.id.rv_recyclerview, 0), R.id.tv_goods_integral));
        assertEquals("大米5kg", text(row(shop, R.id.rv_recyclerview, 11), R.id.tv_goods_name));

        click(shop.findViewById(R.id.tv_sign_button));
        // The new total and the signed state both come from the server's answer, so the wait
        // covers both before the checks go on.
        waitFor(() -> "125".equals(text(shop, R.id.tv_integrl)) && "已签到".equals(text(shop, R.id.tv_sign_button)));
        assertTrue(toastShown("积分领取成功"));
        // Once signed, the button is disabled, and the server holds the sign-in under today's date
        // as year-month-day.
        assertFalse(shop.findViewById(R.id.tv_sign_button).isEnabled());
        assertEquals(125, serverTotal());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()),
                State.str(backend.state().find("pointsSignIns", "userId", "u10001"), "date"));

        // The shadow records started activities in order; each getNextStartedActivity call takes
        // the oldest one not yet read.
        ShadowActivity screen = shadowOf(shop);
        click(shop.findViewById(R.id.ll_integrl));
        assertEquals(IntegralDetailActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        click(shop.findViewById(R.id.tv_base_right));
        Intent rules = screen.getNextStartedActivity();
        assertEquals(WebWYActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page opens in the web screen, with its address passed in the wy_url extra.
        assertEquals("https://cos.community.example/commenPage/integrationRule.html?appType=ZXQ", rules.getStringExtra("wy_url"));
    }

    @Test
    public void signInMadeElsewhereTodayIsRefusedAsTheServerSays() throws Exception {
        IntegralShopActivity shop = openLoaded();
        // the same user signs in on another device while this screen is open
        try (Response other = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + PointsRoutes.RECEIVE.substring(1))
                .header("token", State.str(user, "accessToken")).post(new FormBody.Builder().add("ruleType", "5").build()).build()).execute()) {
            assertTrue(other.body().string().contains("\"state\":true"));
        }
        click(shop.findViewById(R.id.tv_sign_button));
        // The screen still offers sign-in, so the click goes to the server, which refuses it, and
        // the refusal shows as a toast.
        waitFor(() -> toastShown("今日已签到，请明天再来"));
        assertEquals(125, serverTotal());
        // The one point detail is the outside sign-in, so the refused click added nothing, and the
        // screen still shows the 120 it loaded.
        assertEquals(1, backend.state().findAll("pointsDetails", "userId", "u10001").size());
        assertEquals("120", text(shop, R.id.tv_integrl));
    }

    @Test
    public void doneTaskIsClaimedOnceOpenTaskAndGoodsOpenTheirScreens() throws Exception {
        IntegralShopActivity shop = openLoaded();
        ShadowActivity screen = shadowOf(shop);
        // the house is audited: its task is done and its 20 points are claimed
        click(row(shop, R.id.rv_task_list, 5).findViewById(R.id.tv_to_complete));
        waitFor(() -> "140".equals(text(shop, R.id.tv_integrl)) && "已完成".equals(text(row(shop, R.id.rv_task_list, 5), R.id.tv_to_complete)));
        assertTrue(toastShown("积分领取成功"));
        // The user's only point detail is this claim, recorded with rule type 6.
        assertEquals(6, State.num(backend.state().find("pointsDetails", "userId", "u10001"), "ruleType", 0));
        assertEquals(140, serverTotal());

        // one of three invitations: the task is under way and opens the invitation screen
        click(row(shop, R.id.rv_task_list, 0).findViewById(R.id.tv_to_complete));
        assertEquals(IntegralInviteActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());

        // Clicking the second goods row starts the coupon screen for a result with request code 7.
        // The row's goods, here the one with id g302, travel under IntegralData.
        click(row(shop, R.id.rv_recyclerview, 1));
        ShadowActivity.IntentForResult coupon = screen.getNextStartedActivityForResult();
        assertEquals(IntegralCashCouponActivity.class.getName(), coupon.intent.getComponent().getClassName());
        assertEquals(7, coupon.requestCode);
        assertEquals("g302", ((IntegralAueryItemsPreferentialBean.DataBean) coupon.intent.getSerializableExtra("IntegralData")).getId());
    }
}
