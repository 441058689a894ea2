/*
 * Robolectric tests of the stored-value card screens against the in-JVM server state: the list
 * with its per-state actions and swipe delete, the detail screen in its view, recharge and
 * edit-plates modes, and the new-application and reapplication form. The list tests locate a row
 * by the plate text it shows. The detail screen's mode comes from its launch extras. Each test
 * checks both the screen and the records in `state`, and the recharge test also runs the pay
 * portal twice and settles the order through `CarCardRoutes.payNotify`.
 */
package com.dd2007.app.ddlife2018.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.dd2007.app.ddlife2018.MVP.planB.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.CarPayResultActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.Look.LookValueCardActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.add.ValueCardAddActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.ValueCard.list.ValueCardListActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.PayMapBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.State;
import backend.routes.CarCardRoutes;

public class ValueCardTest extends CarTestBase {

    private RecyclerView list(ValueCardListActivity activity) {
        // The RecyclerView that holds the card rows of the list screen.
        return activity.findViewById(R.id.rv_smart_value_card_apply);
    }

    /** The list row (its view inside the swipe layout) that shows the plate. */
    private View row(ValueCardListActivity activity, String plate) {
        // Searches only the child views the RecyclerView has laid out, so a row must be on screen
        // to be found; when no child shows the plate the result is null.
        RecyclerView rv = list(activity);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (findText(rv.getChildAt(i), plate) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private ValueCardListActivity openList() {
        ValueCardListActivity activity = launch(ValueCardListActivity.class, new Intent());
        // The list loads asynchronously, so the wait needs three rows and the third card's plate
        // before any test reads a row.
        waitFor("three cards", () -> list(activity).getChildCount() == 3 && row(activity, "苏C22222") != null);
        return activity;
    }

    @Test
    public void listShowsTheCardsOfTheProject() {
        ValueCardListActivity activity = openList();
        assertEquals("储值卡管理", text(activity, R.id.tv_base_title));
        // A card with several plates shows them joined by a comma in one text.
        View inUse = row(activity, "苏A12345,苏A67890");
        assertEquals("卡内余额：120.00元", ((TextView) inUse.findViewById(R.id.tv_smart_item_cardListType)).getText().toString());
        assertEquals("正常使用", ((TextView) inUse.findViewById(R.id.tv_smart_item_cardListState)).getText().toString());
        // An in-use card offers 充值 (recharge) and shows its balance. A pending application offers
        // cancel and hides the balance line, and the third card offers 重新申请.
        assertEquals("充值", ((TextView) inUse.findViewById(R.id.tv_smart_item_cardListTime)).getText().toString());
        assertEquals(View.VISIBLE, inUse.findViewById(R.id.tv_smart_item_card_revise).getVisibility());
        View pending = row(activity, "苏B11111");
        assertEquals("取消申请", ((TextView) pending.findViewById(R.id.tv_smart_item_cardListTime)).getText().toString());
        assertEquals(View.GONE, pending.findViewById(R.id.tv_smart_item_cardListType).getVisibility());
        assertEquals("重新申请", ((TextView) row(activity, "苏C22222").findViewById(R.id.tv_smart_item_cardListTime)).getText().toString());

        // The recharge action opens the detail screen with the card id in the "date" extra and
        // xufei 1.
        inUse.findViewById(R.id.tv_smart_item_cardListTime).performClick();
        Intent next = nextStarted(activity);
        assertEquals(LookValueCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sc7001", next.getStringExtra("date"));
        assertEquals(1, next.getIntExtra("xufei", 0));
    }

    @Test
    public void swipeMenuDeletesACardWithoutMoney() {
        ValueCardListActivity activity = openList();
        // The swipe-menu delete is refused for a card with a balance, and the adapter still holds
        // three items.
        findText(row(activity, "苏A12345,苏A67890"), "删除").performClick();
        waitForToast("卡内仍有余额，无法删除");
        assertEquals(3, list(activity).getAdapter().getItemCount());

        // sc7003 holds no balance, so its delete removes both the row and the stored card.
        findText(row(activity, "苏C22222"), "删除").performClick();
        waitForToast("删除成功");
        waitFor("two rows", () -> list(activity).getChildCount() == 2);
        assertNull(row(activity, "苏C22222"));
        assertNull(state.find("storeCards", "id", "sc7003"));
    }

    @Test
    public void cancellingAPendingApplicationReloadsTheList() {
        ValueCardListActivity activity = openList();
        row(activity, "苏B11111").findViewById(R.id.tv_smart_item_cardListTime).performClick();
        // Cancelling asks for confirmation first, and only the positive button sends the cancel.
        AlertDialog dialog = latestDialog();
        assertEquals("确认取消申请储值卡？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the cancel the list is reloaded: the row reads 已取消, offers a reapplication, and
        // the stored status becomes 5.
        waitFor("cancelled card", () -> findText(row(activity, "苏B11111"), "已取消") != null);
        assertEquals("重新申请", ((TextView) row(activity, "苏B11111").findViewById(R.id.tv_smart_item_cardListTime)).getText().toString());
        assertEquals(5, State.num(state.find("storeCards", "id", "sc7002"), "storeCardStatus", 0));
    }

    @Test
    public void detailShowsBalancePlatesAndRemark() {
        // typeId 2 opens the detail screen read-only, so the add-car row shows and the commit
        // button stays hidden.
        LookValueCardActivity activity = launch(LookValueCardActivity.class, new Intent()
                .putExtra("date", "sc7001").putExtra("type", "正常使用").putExtra("typeId", 2));
        waitForText(activity, "120.00元");
        assertEquals("正常使用", text(activity, R.id.tv_base_title));
        assertEquals("基本信息", text(activity, R.id.txt_reapply_title));
        assertTrue(findText(activity.getWindow().getDecorView(), "翠湖花园地面停车场") != null);
        assertTrue(findText(activity.getWindow().getDecorView(), "苏A12345,苏A67890") != null);
        assertTrue(findText(activity.getWindow().getDecorView(), "家用车") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_add_car).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_vip_commit).getVisibility());
    }

    @Test
    public void rechargeHandsThePayMapToThePortal() {
        // xufei 1 opens the same screen in recharge mode, titled 充值.
        LookValueCardActivity activity = launch(LookValueCardActivity.class, new Intent()
                .putExtra("date", "sc7001").putExtra("type", "正常使用").putExtra("typeId", 1).putExtra("xufei", 1));
        ((View) waitForText(activity, "200元").getParent()).performClick();
        // The 200元 option puts 200.00元 to pay and 230.00元 in the gift-money field; the second is
        // the amount the card is credited later.
        waitFor("cost", () -> "230.00元".equals(text(activity, R.id.tv_temp_gift_money)));
        assertEquals("充值", text(activity, R.id.tv_base_title));
        assertEquals("200.00元", text(activity, R.id.tv_temp_money));

        activity.findViewById(R.id.btn_query_ltfee).performClick();
        Intent portal = nextStarted(activity);
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), portal.getComponent().getClassName());
        PayMapBean payMap = (PayMapBean) portal.getSerializableExtra("map_bean");
        // The pay map sends the 200.00 paid, not the 230.00 credited, together with the card id
        // and house.
        assertTrue(payMap.getUrl().endsWith("parking-store-car-app/pay-store-car"));
        assertEquals("200.00", payMap.getMap().get("storeMoney"));
        assertEquals("sc7001", payMap.getMap().get("storeId"));
        assertEquals("p1001==co9001", payMap.getMap().get("houseId"));

        // the payment stand-in answers unpaid: the order stays unpaid and the card screen stays open
        AppPayAndPayTypePortalActivity unpaid = launch(AppPayAndPayTypePortalActivity.class, portal);
        click(unpaid, "确认支付");
        waitFor("portal closes", unpaid::isFinishing);
        // The first portal run leaves one order for sc7001 in the unpaid state.
        JsonObject order = state.find("payOrders", "storeId", "sc7001");
        assertEquals("unpaid", State.str(order, "state"));
        assertEquals("200.00", State.str(order, "payMoney"));
        assertFalse(activity.isFinishing());

        // a test's own call sets the payment paid: the result page opens and the card screen closes
        PayTask.setTestResultStatus("9000");
        // The second run adds a second order; this time the card screen finishes and the result
        // page lists 230.00元.
        AppPayAndPayTypePortalActivity paid = launch(AppPayAndPayTypePortalActivity.class, portal);
        click(paid, "确认支付");
        waitFor("card screen closes", activity::isFinishing);
        Intent result = nextStarted(activity);
        assertEquals(CarPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("交易成功", result.getStringExtra("title"));
        assertTrue(result.getStringExtra("isRecyclerView").contains("230.00元"));
        List<JsonObject> orders = state.findAll("payOrders", "storeId", "sc7001");
        // Settling the second order adds the 230.00 credit to the card's 120.00 balance, giving
        // 350.00.
        assertTrue(CarCardRoutes.payNotify(state, State.str(orders.get(1), "orderNo")));
        assertEquals("350.00", State.str(state.find("storeCards", "id", "sc7001"), "storeMoney"));
    }

    @Test
    public void typedAmountIsPaidAtOnce() {
        LookValueCardActivity activity = launch(LookValueCardActivity.class, new Intent()
                .putExtra("date", "sc7001").putExtra("type", "正常使用").putExtra("typeId", 1).putExtra("xufei", 1));
        waitForText(activity, "200元");
        ((EditText) activity.findViewById(R.id.txt_continueMonthNum)).setText("300");
        activity.findViewById(R.id.btn_query_ltfee).performClick();
        Intent portal = nextStarted(activity);
        assertEquals("300", ((PayMapBean) portal.getSerializableExtra("map_bean")).getMap().get("storeMoney"));
    }

    @Test
    public void editedPlatesAreSaved() {
        LookValueCardActivity activity = launch(LookValueCardActivity.class, new Intent()
                .putExtra("date", "sc7001").putExtra("type", "正常使用").putExtra("typeId", 1).putExtra("xufei", 2));
        waitFor("plates", () -> findText(activity.getWindow().getDecorView(), "苏A67890") != null);
        assertEquals("修改车牌", text(activity, R.id.tv_base_title));
        assertEquals("苏A12345", text(activity, R.id.tv_smart_carApply_carNumber));
        LinearLayout rows = activity.findViewById(R.id.ll_smartApplyCarNum_Add);
        // The add button appends a third plate row after the two loaded ones.
        activity.findViewById(R.id.tv_templateSmart_carNum_add).performClick();
        idle();
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(2).findViewById(R.id.tv_smart_carApply_carNumber).performClick();
        idle();
        typePlate(activity, "苏D88888");
        assertEquals("苏D88888", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_smart_carApply_carNumber)).getText().toString());

        // The plates are saved as one comma-joined string; only its three entries are checked, not
        // their order.
        click(activity, "确定");
        waitFor("screen closes", activity::isFinishing);
        String plates = State.str(state.find("storeCards", "id", "sc7001"), "carNumbers");
        assertEquals(3, plates.split(",").length);
        assertTrue(plates.contains("苏D88888") && plates.contains("苏A12345") && plates.contains("苏A67890"));
    }

    @Test
    public void newApplicationIsCheckedAndStored() {
        // An empty intent opens a new stored-value card application.
        ValueCardAddActivity activity = launch(ValueCardAddActivity.class, new Intent());
        assertEquals("储值卡申请", text(activity, R.id.tv_base_title));
        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        waitForToast("请选择车场");

        activity.findViewById(R.id.ll_smart_applyCar_carPlace).performClick();
        // No dialog has been shown earlier in this test, so any showing dialog is the parking
        // list.
        waitFor("parking list", () -> latestDialog() != null && latestDialog().isShowing());
        // Item 1 is the underground garage, which is stored as parking pk3002.
        shadowOf(latestDialog()).clickOnItem(1);
        idle();
        assertEquals("翠湖花园地下车库", text(activity, R.id.tv_smart_apply_carPlace));
        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        waitForToast("车牌号不能为空");

        activity.findViewById(R.id.tv_smart_carApply_carNumber).performClick();
        idle();
        typePlate(activity, "苏E12345");
        ((EditText) activity.findViewById(R.id.tv_vip_remark)).setText("月租车位");
        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        waitFor("screen closes", activity::isFinishing);
        assertEquals("申请成功，请等待审核", lastToast());
        JsonObject card = state.find("storeCards", "carNumbers", "苏E12345");
        assertEquals("pk3002", State.str(card, "parkingId"));
        // A new application is stored with status 2, the same status the reapplication test
        // expects.
        assertEquals("2", State.str(card, "storeCardStatus"));
        assertEquals("月租车位", State.str(card, "remark"));
    }

    @Test
    public void projectWithoutParkingSaysSo() {
        // Removing every parking of project p1001 makes the lot row answer with a toast instead of
        // a list.
        state.remove("carParkings", "projectId", "p1001");
        ValueCardAddActivity activity = launch(ValueCardAddActivity.class, new Intent());
        activity.findViewById(R.id.ll_smart_applyCar_carPlace).performClick();
        waitForToast("暂无车场");
    }

    @Test
    public void reapplicationIsFilledFromTheEarlierCard() {
        // The extras open a reapplication of sc7003, so the form is filled from that card.
        ValueCardAddActivity activity = launch(ValueCardAddActivity.class, new Intent()
                .putExtra("cardid", "sc7003").putExtra("title", "审核未通过").putExtra("show", true));
        waitFor("earlier card", () -> "苏C22222".equals(text(activity, R.id.tv_smart_carApply_carNumber)));
        assertEquals("审核未通过", text(activity, R.id.tv_base_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_reapply_title).getVisibility());
        assertEquals("翠湖花园地面停车场", text(activity, R.id.tv_smart_apply_carPlace));
        // In a reapplication the lot stays fixed, and tapping its row only shows a toast.
        activity.findViewById(R.id.ll_smart_applyCar_carPlace).performClick();
        waitForToast("重新申请不支持选择车场");

        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        waitFor("screen closes", activity::isFinishing);
        // Unlike the month-card reapplication, this one adds a second card with the same plate
        // instead of changing sc7003.
        List<JsonObject> cards = state.findAll("storeCards", "carNumbers", "苏C22222");
        assertEquals(2, cards.size());
        assertEquals("pk3001", State.str(cards.get(1), "parkingId"));
        assertEquals("2", State.str(cards.get(1), "storeCardStatus"));
    }
}
