/*
 * Robolectric tests that drive the month-card application screen through a lot choice, a card-type
 * choice, space and month counts and plates, then check the toasts, the pay-portal intent and the
 * application records the in-JVM server keeps. The helpers `choose`, `submit` and `plate` each
 * wrap a tap and then wait for its visible outcome, so a test can run the steps one after another.
 * A card type whose button reads 缴费 goes to the payment portal. A type whose button reads 提交申请 is
 * sent for review and closes the screen.
 */
package com.dd2007.app.ddlife2018.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd2007.app.ddlife2018.MVP.planB.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.smart.car.vipCard.applyCard.ApplyCarCard;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.PayMapBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import backend.State;

public class MonthCardTest extends CarTestBase {

    /** Opens the menu of a form row and picks an item of the list the server gave. */
    private void choose(ApplyCarCard activity, int rowId, int item) {
        // The dialog shown before the tap is kept so that a menu left over from an earlier choice
        // cannot satisfy the wait; only a new, showing dialog counts.
        AlertDialog before = latestDialog();
        pause();
        activity.findViewById(rowId).performClick();
        waitFor("menu", () -> latestDialog() != before && latestDialog().isShowing());
        shadowOf(latestDialog()).clickOnItem(item);
        idle();
    }

    /**
     * Taps the apply button and waits for the toast with the given text, which is how each
     * validation message in the form is checked.
     */
    private void submit(ApplyCarCard activity, String toast) {
        pause();
        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        waitForToast(toast);
    }

    private void plate(ApplyCarCard activity, String plate) {
        // `idle` runs the work the tap posted on the main looper before `typePlate` fills the
        // plate field.
        activity.findViewById(R.id.tv_smart_carApply_carNumber).performClick();
        idle();
        typePlate(activity, plate);
    }

    @Test
    public void discountedMonthCardGoesToThePortal() {
        // An empty intent opens the screen for a new application, hence the 办理月卡 title.
        ApplyCarCard activity = launch(ApplyCarCard.class, new Intent());
        assertEquals("办理月卡", text(activity, R.id.tv_base_title));
        choose(activity, R.id.ll_smart_applyCar_carPlace, 0);
        assertEquals("翠湖花园地面停车场", text(activity, R.id.tv_smart_apply_carPlace));
        // Card type 0 turns the button into 缴费 (pay), so a submit here opens the payment portal
        // instead of sending the application for review.
        choose(activity, R.id.ll_smart_applyCar_carCardType, 0);
        assertEquals("地面标准月卡", text(activity, R.id.tv_smart_applyCar_carCardType));
        assertEquals("缴费", text(activity, R.id.tv_smart_cardApply_apply));
        ((EditText) activity.findViewById(R.id.edtv_vip_car_num)).setText("2");
        ((View) waitForText(activity, "季卡优惠").getParent()).performClick();
        // Tapping the quarterly-discount option sets the month count to 3.
        assertEquals("3", text(activity, R.id.edtv_smart_carApply_openNum));
        // The total is polled, not read at once; 2 spaces over 3 months must come to 840.00元.
        waitFor("price", () -> "840.00元".equals(text(activity, R.id.tv_smart_carApply_totalPrice)));
        plate(activity, "苏F12345");

        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        // The portal start is polled because the application is created on the server before the
        // portal opens.
        waitFor("portal", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent portal = nextStarted(activity);
        assertEquals(AppPayAndPayTypePortalActivity.class.getName(), portal.getComponent().getClassName());
        HashMap<String, String> map = ((PayMapBean) portal.getSerializableExtra("map_bean")).getMap();
        // The pay map's cardId names the application record, which is stored with the same total
        // and waits for payment.
        JsonObject app = state.find("carCardApplications", "carCardId", map.get("cardId"));
        assertEquals("840.00", map.get("payMoney"));
        assertEquals("840.00", State.str(app, "totalPrice"));
        assertEquals("待支付", State.str(app, "state"));
        assertEquals("3", map.get("monthNum"));
        // chewei carries the space count and both plate keys carry the single plate.
        assertEquals("2", map.get("chewei"));
        assertEquals("苏F12345", map.get("carNumber"));
        assertEquals("苏F12345", map.get("carNumbers"));
        assertEquals("p1001==co9001", map.get("houseId"));
        // The card starts the day after today and ends one day before start plus three months. For
        // example, a start on the 5th ends on the 4th three months later.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        // Locale.ROOT keeps the digits and separators the same whatever the device's default
        // locale is.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        assertEquals(day.format(start.getTime()), map.get("shengxiao"));
        start.add(Calendar.MONTH, 3);
        start.add(Calendar.DATE, -1);
        assertEquals(day.format(start.getTime()), map.get("zhongzhi"));
    }

    @Test
    public void formIsCheckedBeforeAReviewedCardIsSent() {
        ApplyCarCard activity = launch(ApplyCarCard.class, new Intent());
        // The validation messages come in a fixed order: lot, then card type, then space count.
        submit(activity, "请选择车场");
        choose(activity, R.id.ll_smart_applyCar_carPlace, 0);
        submit(activity, "请选择月卡类型");
        choose(activity, R.id.ll_smart_applyCar_carCardType, 1);
        // Card type 1 makes the button read 提交申请, so this card goes through review and not
        // payment.
        assertEquals("提交申请", text(activity, R.id.tv_smart_cardApply_apply));
        submit(activity, "请输入车位数量");
        // another lot drops the card type chosen for the first
        choose(activity, R.id.ll_smart_applyCar_carPlace, 1);
        submit(activity, "请选择月卡类型");
        // Choosing lot 0 and type 1 again restores the form state that the switch to lot 1
        // cleared.
        choose(activity, R.id.ll_smart_applyCar_carPlace, 0);
        choose(activity, R.id.ll_smart_applyCar_carCardType, 1);
        EditText spaces = activity.findViewById(R.id.edtv_vip_car_num);
        spaces.setText("0");
        // A space count of 0 is rejected as not valid. With 1 space and no month count, the month
        // message comes next.
        submit(activity, "请输入正确的车位数量");
        spaces.setText("1");
        submit(activity, "请输入正确的开通月数");
        ((EditText) activity.findViewById(R.id.edtv_smart_carApply_openNum)).setText("2");
        // One space for 2 months comes to 240.00元.
        waitFor("price", () -> "240.00元".equals(text(activity, R.id.tv_smart_carApply_totalPrice)));
        submit(activity, "车牌号不能为空");
        plate(activity, "苏G12345");

        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        // A reviewed card needs no payment, so success closes the screen and shows the upload
        // toast.
        waitFor("screen closes", activity::isFinishing);
        assertEquals("信息上传成功，请耐心等待", lastToast());
        // The second cr4002 match is taken as the application this test sent, so the store is
        // expected to hold one earlier entry with that rule.
        JsonObject app = state.findAll("carCardApplications", "cardRuleId", "cr4002").get(1);
        assertEquals("审核中", State.str(app, "state"));
        assertEquals("240.00", State.str(app, "totalPrice"));
        // The plates are stored as a JSON array, not as a joined string.
        assertEquals("[\"苏G12345\"]", app.get("carNumbers").toString());
    }

    @Test
    public void reapplicationIsFilledFromTheEarlierApplication() {
        // cardid, title and show open the screen as a reapplication of cc6001, with the rejection
        // reason visible.
        ApplyCarCard activity = launch(ApplyCarCard.class, new Intent()
                .putExtra("cardid", "cc6001").putExtra("title", "审核未通过").putExtra("show", true));
        // The fields are filled only after the earlier application is fetched, so the first plate
        // is polled.
        waitFor("earlier application", () -> "苏A55555".equals(text(activity, R.id.tv_smart_carApply_carNumber)));
        assertEquals("审核未通过", text(activity, R.id.tv_base_title));
        assertEquals("行驶证照片不清晰", text(activity, R.id.txt_jujueyuanyin));
        assertEquals("翠湖花园地面停车场", text(activity, R.id.tv_smart_apply_carPlace));
        assertEquals("业主审核月卡", text(activity, R.id.tv_smart_applyCar_carCardType));
        assertEquals("夜间停放", text(activity, R.id.tv_vip_remark));
        assertEquals("1", text(activity, R.id.edtv_vip_car_num));
        assertEquals("重新申请", text(activity, R.id.tv_smart_cardApply_apply));
        LinearLayout rows = activity.findViewById(R.id.ll_smartApplyCarNum_Add);
        // The second plate of the earlier application goes into the first added plate row, child 1
        // of the container.
        assertEquals("苏A66666", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_smart_carApply_carNumber)).getText().toString());

        ((EditText) activity.findViewById(R.id.edtv_smart_carApply_openNum)).setText("6");
        // Six months on one space gives 720.00元, six times the 120.00 per month seen in the
        // reviewed-card test.
        waitFor("price", () -> "720.00元".equals(text(activity, R.id.tv_smart_carApply_totalPrice)));
        activity.findViewById(R.id.tv_smart_cardApply_apply).performClick();
        waitFor("screen closes", activity::isFinishing);
        // The store still holds one application, so a reapplication updates cc6001 in place and
        // adds no new record.
        assertEquals(1, state.list("carCardApplications").size());
        JsonObject app = state.find("carCardApplications", "carCardId", "cc6001");
        assertEquals("审核中", State.str(app, "state"));
        assertEquals("6", State.str(app, "monthNum"));
        assertTrue(app.get("carNumbers").toString().contains("苏A66666"));
    }
}
