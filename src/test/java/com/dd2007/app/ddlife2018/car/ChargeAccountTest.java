/*
 * Checks ChargeAccountActivity against the seeded backend: the figures it shows for each project,
 * the refund flow, and the screens its shortcuts start. Most tests go through open(), which waits
 * for the seeded 35.5 balance. Others change the backend's state first, or start the main screen
 * in the background to see where the account screen's shortcut leaves it.
 */
package com.dd2007.app.ddlife2018.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.one_card.OneCardActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.SmartQuery.SmartQueryActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account.ChargeAccountActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.smartRechargeNew.recharge_account.raffleCode.RaffleCodeChargeActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.ChairClubCardBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.State;

public class ChargeAccountTest extends CarTestBase {

    /**
     * The bean's second value is shown as the user name, and its third is what the dial intent
     * ends with. Returning only after 35.5 shows means the account's answer has been applied.
     */
    private ChargeAccountActivity open() {
        ChargeAccountActivity activity = launch(ChargeAccountActivity.class, new Intent()
                .putExtra("bean", new ChairClubCardBean.DataBean("op7001", "CZ13800000000", "400-800-1234")));
        waitFor("account", () -> "35.5".equals(text(activity, R.id.tv_balanceMoney)));
        return activity;
    }

    @Test
    public void accountShowsTheBalanceOfEachProject() {
        ChargeAccountActivity activity = open();
        assertEquals("云充电账户", text(activity, R.id.tv_base_title));
        assertEquals("CZ13800000000", text(activity, R.id.tv_userName));
        assertEquals("翠湖花园", text(activity, R.id.tv_totalMoney));
        // The gift figure is shown with two decimals, while the balance is not.
        assertEquals("4.50", text(activity, R.id.tv_giveMoney));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_apply_refund).getVisibility());
        waitForText(activity, "翠湖花园充电包月卡");

        // The pause lets the double-click guard pass the tap that opens the project picker.
        pause();
        activity.findViewById(R.id.tv_totalMoney).performClick();
        AlertDialog picker = latestDialog();
        // Item 1 is the second project. Once it is confirmed, all three figures change, and the
        // refund link is expected to hide where the balance is 0.0.
        shadowOf(picker).clickOnItem(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("翠湖花园二期", text(activity, R.id.tv_totalMoney));
        assertEquals("0.0", text(activity, R.id.tv_balanceMoney));
        assertEquals("2.00", text(activity, R.id.tv_giveMoney));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_apply_refund).getVisibility());
    }

    @Test
    public void refundWaitsForRunningOrdersThenEmptiesTheBalance() {
        // A charging order is put into the backend so that the first refund tap is refused with a
        // toast.
        JsonObject running = new JsonObject();
        running.addProperty("userId", "u10001");
        running.addProperty("orderNo", "CH9001");
        running.addProperty("state", "charging");
        state.add("chargingOrders", running);
        ChargeAccountActivity activity = open();
        activity.findViewById(R.id.tv_apply_refund).performClick();
        waitForToast("您有正在进行中的订单，请结束后重试");

        // The same object is set to finished, and the second tap, after the double-click pause, is
        // expected to pass the check.
        running.addProperty("state", "finished");
        pause();
        activity.findViewById(R.id.tv_apply_refund).performClick();
        waitFor("refund dialog", () -> latestDialog() != null && latestDialog().isShowing());
        // The dialog quotes the whole shown balance, 35.5, as the refund.
        assertEquals("您的退款金额为35.5元，将为您退款到\n点生活余额", shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The refund link hiding is taken as the sign that the account reloaded. The backend's
        // first refund then holds 35.50, the same balance written with two decimals.
        waitFor("reloaded account", () -> activity.findViewById(R.id.tv_apply_refund).getVisibility() == View.GONE);
        assertEquals("0.0", text(activity, R.id.tv_balanceMoney));
        assertEquals("35.50", State.str(state.list("chargeRefunds").get(0).getAsJsonObject(), "amount"));
    }

    @Test
    public void rechargeOpensForAnAccountWithoutBalances() {
        // An empty balance list is stored before launch, so open() can't be used here: it would
        // wait for a 35.5 that never shows. The test waits for the account number instead.
        state.find("chargeAccounts", "userId", "u10001").add("memberBalances", new JsonArray());
        ChargeAccountActivity activity = launch(ChargeAccountActivity.class, new Intent()
                .putExtra("bean", new ChairClubCardBean.DataBean("op7001", "CZ13800000000", "400-800-1234")));
        waitFor("account", () -> "CZ13800000000".equals(text(activity, R.id.tv_userName)));
        activity.findViewById(R.id.tv_recharge_money).performClick();
        Intent balance = nextStarted(activity);
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        // The default of -1 makes a missing extra fail, so the screen must pass 0.0 when there are
        // no balances.
        assertEquals(0.0, balance.getDoubleExtra("card_balance", -1), 0.001);
    }

    @Test
    public void rechargeShortcutsAndServiceCallOpenTheirScreens() {
        ChargeAccountActivity activity = open();
        activity.findViewById(R.id.tv_recharge_money).performClick();
        Intent balance = nextStarted(activity);
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        // These are the card values BalanceTest opens its screen with.
        assertEquals("CZ13800000000", balance.getStringExtra("card_no"));
        assertEquals("0", balance.getStringExtra("card_type"));
        assertEquals("p1001", balance.getStringExtra("house_id"));
        assertEquals(40.0, balance.getDoubleExtra("card_balance", 0), 0.001);

        // clickItem pauses before each tap, so the three shortcuts in a row are not blocked by the
        // double-click guard.
        clickItem(activity, "消费记录");
        Intent records = nextStarted(activity);
        assertEquals(SmartQueryActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("CZ13800000000", records.getStringExtra("userAccount"));
        assertEquals(0, records.getIntExtra("type", -1));
        clickItem(activity, "抽奖码");
        assertEquals(RaffleCodeChargeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        clickItem(activity, "我的一卡通");
        assertEquals(OneCardActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The call permission is granted first. The right title button then starts a dial intent
        // whose data ends with the bean's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.tv_base_right).performClick();
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().endsWith("400-800-1234"));
    }

    @Test
    public void chargeShortcutTurnsTheMainScreenToTheSmartPagesChargingSection() {
        // The main screen is started and sent to the background first, so the test can bring it
        // back after the account screen, opened with isIndexGoTo 1, has finished.
        ActivityController<MainActivity> main = controller(MainActivity.class, new Intent());
        main.pause().stop();
        ChargeAccountActivity activity = launch(ChargeAccountActivity.class, new Intent()
                .putExtra("bean", new ChairClubCardBean.DataBean("op7001", "CZ13800000000", "400-800-1234")).putExtra("isIndexGoTo", 1));
        clickItem(activity, "我要充电");
        assertTrue(activity.isFinishing());
        main.restart().resume();
        // Once back, the main screen's pager must reach page 2, with the pager shown and the type
        // list hidden.
        waitFor("charging section", () -> ((ViewPager) main.get().findViewById(R.id.view_pager_main_hw)).getCurrentItem() == 2);
        assertTrue(main.get().findViewById(R.id.view_pager_main_hw).isShown());
        assertFalse(main.get().findViewById(R.id.type_recyclerview).isShown());
    }
}
