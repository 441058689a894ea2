/*
 * Drives BalanceActivity through Robolectric against the in-process backend that CarTestBase
 * starts, and checks what the screen shows and which screens it starts. One test follows a package
 * purchase: an option is picked, then the payment portal and the result screen run, and the
 * account screen reloads its balance after the backend is notified that the order was paid.
 * Another checks a house card's turn-out and detail shortcuts. The last makes the server's answers
 * arrive only after the screen has gone to the background.
 */
package com.dd2007.app.ddlife2018.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.dd2007.app.ddlife2018.MVP.planA.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance_turn_out.BalanceTurnOutActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.smart.PayResultActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account.ChargeAccountActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChairClubCardBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;

import backend.State;
import backend.routes.CarCardRoutes;

public class BalanceTest extends CarTestBase {

    /**
     * Puts the card fields into the intent under the keys the screen reads. It returns only once
     * the "100.0元" package option, loaded from the backend, is on screen, so callers can tap
     * options at once. The balance argument is not checked here.
     */
    private BalanceActivity open(String cardNo, String cardType, String houseId, double balance) {
        BalanceActivity activity = launch(BalanceActivity.class, new Intent().putExtra("card_no", cardNo)
                .putExtra("card_type", cardType).putExtra("house_id", houseId).putExtra("card_balance", balance)
                .putExtra("operator_id", "op7001"));
        waitForText(activity, "100.0元");
        return activity;
    }

    @Test
    public void packageIsPaidAndTheAccountReloadsOnReturn() {
        // Kept as a controller rather than a bare activity so the test can pause and resume it
        // later to bring it back to the front.
        ActivityController<ChargeAccountActivity> account = controller(ChargeAccountActivity.class, new Intent()
                .putExtra("bean", new ChairClubCardBean.DataBean("op7001", "CZ13800000000", "400-800-1234")));
        waitFor("account", () -> "35.5".equals(text(account.get(), R.id.tv_balanceMoney)));
        BalanceActivity activity = open("CZ13800000000", "0", "p1001", 40.0);
        assertEquals("充电余额", text(activity, R.id.tv_base_title));
        assertEquals("卡号: CZ13800000000", text(activity, R.id.cardNumber));
        assertEquals("40.0元", text(activity, R.id.balance));
        waitForText(activity, "到账230元");
        // A tap before any package is chosen is expected to give a toast instead of going on.
        activity.findViewById(R.id.btn_recharge).performClick();
        waitForToast("请选择余额充值");

        ((View) findText(activity.getWindow().getDecorView(), "100.0元").getParent()).performClick();
        // Waits 600 ms so the app's double-click guard lets the second tap on the same button
        // through.
        pause();
        activity.findViewById(R.id.btn_recharge).performClick();
        Intent portal = nextStarted(activity);
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), portal.getComponent().getClassName());
        PayMapBean payMap = (PayMapBean) portal.getSerializableExtra("map_bean");
        HashMap<String, String> map = payMap.getMap();
        // The request asks 100.0 as payment while recording 110 as the total, 10 above the
        // payment.
        assertTrue(payMap.getUrl().endsWith("newCreateServiceDealRecord.do"));
        assertEquals("pkg8002", map.get("packageId"));
        assertEquals("100.0", map.get("payMoney"));
        assertEquals("110", map.get("totalMoney"));
        assertEquals("op7001", map.get("operatorId"));

        // PayTask's test status is set before the portal opens, so its confirm tap runs through to
        // the balance screen finishing and the result screen starting.
        PayTask.setTestResultStatus("9000");
        AppPayAndPayTypePortalActivity pay = launch(AppPayAndPayTypePortalActivity.class, portal);
        click(pay, "确认支付");
        waitFor("balance screen closes", activity::isFinishing);
        Intent result = nextStarted(activity);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("100.0", result.getStringExtra("money"));
        assertEquals("充电桩充值", result.getStringExtra("project"));

        // the provider's notice of the paid order, then the account screen comes back to the front
        assertTrue(CarCardRoutes.payNotify(state, State.str(state.find("payOrders", "cardNo", "CZ13800000000"), "orderNo")));
        // Pausing and resuming the stored controller brings the account screen back. Its balance
        // must go from 35.5, plus the 100.0 paid, to 135.5. Its gift figure must reach 14.50,
        // which is 10 above the 4.50 the account test shows and matches the gap between total 110
        // and payment 100.
        account.pause().resume();
        waitFor("reloaded balance", () -> "135.5".equals(text(account.get(), R.id.tv_balanceMoney)));
        assertEquals("14.50", text(account.get(), R.id.tv_giveMoney));
    }

    @Test
    public void turnOutListsTheOtherCardsOfTheHouse() {
        BalanceActivity activity = open("YKT20001", "1", "h5001", 18.0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_turn_out).getVisibility());
        // Each try waits out the double-click guard before tapping. The loop ends once a started
        // activity is recorded, so taps made before the screen starts one are simply repeated.
        waitFor("turn-out screen", () -> {
            pause();
            activity.findViewById(R.id.btn_turn_out).performClick();
            return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent turnOut = nextStarted(activity);
        assertEquals(BalanceTurnOutActivity.class.getName(), turnOut.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<AllChargeCardResponse.DataBean> cards = (List<AllChargeCardResponse.DataBean>) turnOut.getSerializableExtra("card_list");
        // The house's list is expected to hold only YKT20002, without the opened card, and the
        // 18.0 balance passes through unchanged.
        assertEquals(1, cards.size());
        assertEquals("YKT20002", cards.get(0).getCardNo());
        assertEquals(18.0, turnOut.getDoubleExtra("card_balance", 0), 0.001);

        click(activity, "余额明细");
        Intent details = nextStarted(activity);
        assertEquals(BalanceRecordListCommonActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("YKT20001", details.getStringExtra("card_no"));
    }

    @Test
    public void leavingBeforeTheCardsArriveClosesQuietly() throws InterruptedException {
        ActivityController<BalanceActivity> screen;
        synchronized (state) {
            // the server's state is held, so its answers come only once the screen is in the background
            screen = controller(BalanceActivity.class, new Intent()
                    .putExtra("card_no", "YKT20001").putExtra("card_type", "1").putExtra("house_id", "h5001"));
            // Pausing and stopping inside the lock puts the screen in the background before the
            // backend, held by the same lock, can answer.
            screen.pause().stop();
        }
        // both answers are in; they are handled after the screen is gone
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Polls up to 300 times at 20 ms, about 6 seconds, until OkHttp reports no running calls.
        for (int i = 0; i < 300 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        // Destroying the screen and then idling runs the answers' main-thread callbacks after it
        // is gone. The test passes when nothing throws. CarTestBase's teardown ignores any
        // RuntimeException from destroying it again.
        screen.destroy();
        idle();
        assertTrue(screen.get().isDestroyed());
    }
}
