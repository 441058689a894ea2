/*
 * Covers the merchant parking-discount screens under Robolectric: issuing tickets for a plate,
 * editing denominations, creating and refreshing discount QR codes, and paging through issued
 * tickets. setUp starts a fresh backend, issues a token for seeded user u10001 and installs that
 * user in the app, so every request is authenticated. The host screen keeps one page per discount
 * type inside a content frame, and the view and text helpers look only inside the visible page.
 * waitFor advances the paused main-looper clock in 50 ms steps while HTTP replies arrive from
 * background threads. Expected numbers come from the seeded backend data and are checked both on
 * screen and in the backend records.
 */
package com.dd2007.app.ddlife2018.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket.ParkingTicketActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicket.ParkingTicketQRActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketList.ParkingTicketListActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.ParkingTicketRecharge.ParkingTicketRechargeActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ParkingTicketListAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ParkingTicketTopAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ParkingTicketCountBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.parkingwang.keyboard.view.InputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
        // The token is issued on the server first, so requests carrying it are accepted. The app's
        // user is built from the public view of the same record.
        JsonObject user = backend.state().userById("u10001");
        backend.state().issueToken(user);
        BaseApplication.setUser(new Gson().fromJson(State.publicUser(user), UserBean.class));
        DoubleClick.isFastClick(Integer.MAX_VALUE);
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
        // The first tab opens by default, and its issued and used totals come from the seeded
        // type-1 rule.
        assertEquals("60", text(host, R.id.txt_parking_ticket_grantAmount));
        assertEquals("20", text(host, R.id.txt_parking_ticket_useAmount));
        assertEquals("元", text(host, R.id.txt_parking_ticket_stock_unit));
        assertEquals("元", text(host, R.id.txt_parking_ticket_useAmount_unit));
        assertEquals(Arrays.asList("5元", "10元", "20元"), grid(host));
        // The first denomination starts selected, so a grant that taps no cell uses it.
        assertTrue(((ParkingTicketTopAdapter) ((RecyclerView) host.findViewById(R.id.rv_parking_ticket)).getAdapter()).getData().get(0).isChoose());
    }

    @Test
    public void eachTypeShowsItsUnit() {
        Activity host = openHost();
        // Tab index 2 counts whole tickets and hides the denomination edit row, while index 1
        // counts hours and shows it again. Waiting on the stock makes sure the new tab's counts
        // have loaded before units are checked.
        selectTab(host, 2);
        waitFor(() -> "3".equals(text(host, R.id.txt_parking_ticket_stock)));
        assertEquals("张", text(host, R.id.txt_parking_ticket_grantAmount_unit));
        assertEquals(View.GONE, view(host, R.id.rl_parking_ticket_edt_gone).getVisibility());
        assertEquals(Arrays.asList("1张"), grid(host));
        selectTab(host, 1);
        waitFor(() -> "50".equals(text(host, R.id.txt_parking_ticket_stock)));
        assertEquals("小时", text(host, R.id.txt_parking_ticket_stock_unit));
        assertEquals(View.VISIBLE, view(host, R.id.rl_parking_ticket_edt_gone).getVisibility());
    }

    @Test
    public void editedDenominationsAreSavedAndShownAgain() {
        Activity host = openHost();
        click(host.findViewById(R.id.txt_parking_ticket_edt));
        // The edit form lives in a PopupWindow, reached through the application shadow's latest
        // popup rather than through the activity's views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_parking_edit_one)).setText("6");
        ((EditText) popup.findViewById(R.id.et_parking_edit_two)).setText("12");
        ((EditText) popup.findViewById(R.id.et_parking_edit_three)).setText("18");
        click(popup.findViewById(R.id.tv_parking_edit_confirm));
        waitFor(() -> grid(host).equals(Arrays.asList("6元", "12元", "18元")));
        // ruleThree on the type-1 rule holds the third denomination.
        assertEquals("18", State.str(rule("1"), "ruleThree"));
        typePlate(host, "12345");
        click(host.findViewById(R.id.txt_parking_ticket_grant));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_parking_popup_confirm));
        // Granting with the first cell, now 6, drops the stock from 200 to 194, which proves the
        // grant used the edited value.
        waitFor(() -> "194".equals(text(host, R.id.txt_parking_ticket_stock)));
        // Switching away and back reloads the first tab, and the edited values must still show.
        selectTab(host, 1);
        selectTab(host, 0);
        waitFor(() -> grid(host).equals(Arrays.asList("6元", "12元", "18元")));
    }

    @Test
    public void plateLookupShowsTheParkedCar() {
        Activity host = openHost();
        typePlate(host, "12345");
        click(host.findViewById(R.id.txt_parking_ticket_query));
        // The entry time comes straight from the seeded record. The duration depends on the
        // current time, so only its shape is matched.
        waitFor(() -> "进场时间  2024-06-01 08:30:00".equals(text(host, R.id.txt_parking_ticket_in_time)));
        assertEquals("停车类型  临时车", text(host, R.id.txt_parking_ticket_parking_type));
        assertTrue(text(host, R.id.txt_parking_ticket_parking_time).matches("停车时长  \\d+天\\d+小时\\d+分钟"));
        // Two arguments are pressed as whole keys: the delete key removes the last typed
        // character, then 9 makes a plate that has no parked record.
        typePlate(host, "删除", "9");
        click(host.findViewById(R.id.txt_parking_ticket_query));
        waitFor(() -> "未查询到该车辆的在场记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void issuingATicketLowersTheStockAndCountsIt() {
        Activity host = openHost();
        typePlate(host, "12345");
        click(host.findViewById(R.id.txt_parking_ticket_grant));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The confirm popup shows the full plate: the preset area prefix joined with the typed
        // characters.
        assertEquals("车牌号  苏A12345", ((TextView) popup.findViewById(R.id.tv_parking_popup_car)).getText().toString());
        ((EditText) popup.findViewById(R.id.et_parking_popup_remark)).setText("会员");
        click(popup.findViewById(R.id.tv_parking_popup_confirm));
        // The default first denomination is 5, so stock falls from 200 to 195 and the issued total
        // rises from 60 to 65.
        waitFor(() -> "195".equals(text(host, R.id.txt_parking_ticket_stock)));
        assertEquals("65", text(host, R.id.txt_parking_ticket_grantAmount));
        assertEquals("发放成功", ShadowToast.getTextOfLatestToast());
        // The newest ticket for the plate is the last one listed, and it records both the amount
        // and the remark typed in the popup.
        List<JsonObject> tickets = backend.state().findAll("parkingDiscountTickets", "carNumber", "苏A12345");
        JsonObject last = tickets.get(tickets.size() - 1);
        assertEquals("5", State.str(last, "discountAmount"));
        assertEquals("会员", State.str(last, "remark"));
    }

    @Test
    public void grantIsRefusedForABadPlateOrTooLittleStock() {
        // The backend rule's stock is lowered to 15 before the page loads, so openHost waits for
        // that value instead of 200.
        rule("1").addProperty("stock", "15");
        Activity host = openHost("15");
        int before = backend.state().all("parkingDiscountTickets").size();
        // With no plate typed, the grant is refused by the plate format check.
        click(host.findViewById(R.id.txt_parking_ticket_grant));
        assertEquals("车牌号码格式不正确", ShadowToast.getTextOfLatestToast());
        typePlate(host, "12345");
        // Picks the third cell, worth 20 with the seeded denominations, which is more than the
        // stock of 15.
        click(((RecyclerView) host.findViewById(R.id.rv_parking_ticket)).getChildAt(2));
        click(host.findViewById(R.id.txt_parking_ticket_grant));
        assertEquals("剩余库存不足请充值", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server, so the ticket count is unchanged.
        assertEquals(before, backend.state().all("parkingDiscountTickets").size());
    }

    @Test
    public void recordsQrAndRechargeOpenWithTheirExtras() {
        Activity host = openHost();
        // The issued-total row opens the ticket list for the lot and the merchant of this page.
        click(host.findViewById(R.id.rl_grantAmount));
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(ParkingTicketListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("减免金额", list.getStringExtra("title"));
        assertEquals("pk1001", list.getStringExtra("parkingId"));
        assertEquals("mc3001", list.getStringExtra("merchantId"));
        click(host.findViewById(R.id.txt_parking_ticket_qr));
        Intent qr = shadowOf(host).getNextStartedActivity();
        assertEquals(ParkingTicketQRActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("1", qr.getStringExtra("discountType"));
        // With no QR code yet, the DTO passed along has an empty id.
        assertEquals("", ((ParkingTicketCountBean.QrCodeEntityDTO) qr.getSerializableExtra("qrCodeEntityDTO")).getDiscountQrId());
        click(host.findViewById(R.id.tv_parking_ticket_ensure));
        Intent recharge = shadowOf(host).getNextStartedActivity();
        assertEquals(ParkingTicketRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives univalent 5 and the lot of this page.
        assertEquals("5", recharge.getStringExtra("univalent"));
        assertEquals("pk1001", recharge.getStringExtra("parkingId"));
    }

    @Test
    public void qrCodeIsCreatedRefreshedSavedAndReconfigured() throws Exception {
        Activity qr = openQr();
        assertEquals("生成二维码", text(qr, R.id.tv_base_title));
        assertEquals("24小时", text(qr, R.id.txt_parking_ticket_qr_time));
        ((EditText) qr.findViewById(R.id.txt_parking_ticket_qr_quota)).setText("5");
        // Opening the custom option reveals the issue-limit field. With a quota of 5 and a limit
        // of 10, one QR record is created on the backend holding both values.
        click(qr.findViewById(R.id.iv_parking_ticket_qr_diy));
        ((EditText) qr.findViewById(R.id.edt_parking_ticket_qr)).setText("10");
        click(qr.findViewById(R.id.txt_parking_ticket));
        waitFor(() -> qr.findViewById(R.id.rl_rq).getVisibility() == View.VISIBLE);
        assertEquals("二维码", text(qr, R.id.tv_base_title));
        // The same record object is read again after the refresh, so this check relies on the
        // backend updating it in place.
        JsonObject code = backend.state().all("parkingDiscountQrCodes").get(0);
        assertEquals("5", State.str(code, "singleQuantity"));
        assertEquals("10", State.str(code, "issueImpose"));
        String first = State.str(code, "code");

        // Refreshing asks for confirmation first; only the positive button sends the request.
        click(qr.findViewById(R.id.iv_refresh_rq));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(first, State.str(code, "code"));

        click(qr.findViewById(R.id.txt_parking_ticket_grant));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
        // The toast text is a fixed six-character prefix followed by the file path, hence
        // substring(6). Bytes 1 to 3 of a PNG file spell PNG.
        byte[] png = Files.readAllBytes(new File(ShadowToast.getTextOfLatestToast().substring(6)).toPath());
        assertEquals("PNG", new String(png, 1, 3, "ISO-8859-1"));

        ((EditText) qr.findViewById(R.id.edt_parking_ticket_qr)).setText("");
        // Clearing the field and then tapping the settings button reloads the saved limit and
        // quota into the form.
        click(qr.findViewById(R.id.txt_parking_ticket_qr));
        waitFor(() -> "10".equals(text(qr, R.id.edt_parking_ticket_qr)));
        assertEquals("5", text(qr, R.id.txt_parking_ticket_qr_quota));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.ll_setting).getVisibility());
        ((EditText) qr.findViewById(R.id.txt_parking_ticket_qr_quota)).setText("2");
        click(qr.findViewById(R.id.txt_parking_ticket));
        // Saving again updates the existing record rather than adding a second one.
        waitFor(() -> "2".equals(State.str(code, "singleQuantity")));
        assertEquals(1, backend.state().all("parkingDiscountQrCodes").size());
    }

    @Test
    public void qrQuotaSettingsAreChecked() {
        Activity qr = openQr();
        click(qr.findViewById(R.id.iv_parking_ticket_qr_diy));
        // With the custom option open, the issue count is checked before the quota, each with its
        // own toast.
        click(qr.findViewById(R.id.txt_parking_ticket));
        assertEquals("请输入发放数量", ShadowToast.getTextOfLatestToast());
        ((EditText) qr.findViewById(R.id.edt_parking_ticket_qr)).setText("100");
        click(qr.findViewById(R.id.txt_parking_ticket));
        assertEquals("请输入单张额度", ShadowToast.getTextOfLatestToast());
        ((EditText) qr.findViewById(R.id.txt_parking_ticket_qr_quota)).setText("5");
        click(qr.findViewById(R.id.txt_parking_ticket));
        // 100 tickets at 5 each exceed the stock of 200, so the server refuses and no record is
        // created.
        waitFor(() -> "剩余库存不足请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.state().all("parkingDiscountQrCodes").size());

        // With this title the quota is fixed at 1 and the field cannot take focus.
        Intent once = new Intent(BaseApplication.getContext(), ParkingTicketQRActivity.class).putExtra("title", "单次全免")
                .putExtra("qrCodeEntityDTO", new Gson().fromJson("{\"discountQrId\":\"\"}", ParkingTicketCountBean.QrCodeEntityDTO.class));
        Activity single = Robolectric.buildActivity(ParkingTicketQRActivity.class, once).setup().get();
        assertEquals("1", text(single, R.id.txt_parking_ticket_qr_quota));
        assertFalse(single.findViewById(R.id.txt_parking_ticket_qr_quota).isFocusable());
    }

    @Test
    public void tabsPickedBeforeTheAnswersKeepTheirOwnCounts() throws Exception {
        Activity host = openHost();
        TabLayout tabs = host.findViewById(R.id.tab_parking_ticket);
        // Two tabs are picked before either reply arrives, and the sleep lets both replies land in
        // any order. The page must still end on tab 1's stock of 50.
        tabs.getTabAt(2).select();
        tabs.getTabAt(1).select();
        Thread.sleep(500);
        waitFor(() -> "50".equals(text(host, R.id.txt_parking_ticket_stock)));
        typePlate(host, "34567");
        click(view(host, R.id.txt_parking_ticket_grant));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_parking_popup_confirm));
        waitFor(() -> "49".equals(text(host, R.id.txt_parking_ticket_stock)));
        // The ticket carries the discount type of the tab it was issued from: 2 for tab index 1.
        assertEquals("2", State.str(backend.state().findAll("parkingDiscountTickets", "carNumber", "苏A34567").get(0), "discountType"));
        // Each tab must keep its own stock and denominations after the overlapping loads.
        selectTab(host, 0);
        waitFor(() -> "200".equals(text(host, R.id.txt_parking_ticket_stock)) && grid(host).equals(Arrays.asList("5元", "10元", "20元")));
        selectTab(host, 2);
        waitFor(() -> "3".equals(text(host, R.id.txt_parking_ticket_stock)) && grid(host).equals(Arrays.asList("1张")));
    }

    @Test
    public void pageRestoredWithoutALotAsksForOne() {
        Intent intent = new Intent(BaseApplication.getContext(), ParkingTicketActivity.class).putExtra("merchantId", "mc3001");
        ActivityController<ParkingTicketActivity> controller = Robolectric.buildActivity(ParkingTicketActivity.class, intent).setup();
        waitFor(() -> "200".equals(text(controller.get(), R.id.txt_parking_ticket_stock)));
        // With both lots removed from the backend, recreating the activity makes its reload find
        // no lot.
        backend.state().remove("parkingLots", "parkingId", "pk1001");
        backend.state().remove("parkingLots", "parkingId", "pk1002");
        Activity host = controller.recreate().get();
        waitFor(() -> "暂无车场".equals(((TextView) host.findViewById(R.id.tv_parking_ticket_switch)).getText().toString()));
        ((InputView) view(host, R.id.input_parking)).setNumber("苏A12345");
        // Every action on the page must refuse with the choose-a-lot toast. reset clears the toast
        // so each pass checks a fresh one.
        for (int id : new int[]{R.id.rl_grantAmount, R.id.txt_parking_ticket_edt, R.id.tv_parking_ticket_ensure,
                R.id.txt_parking_ticket_qr, R.id.txt_parking_ticket_grant}) {
            click(view(host, id));
            assertEquals("请选择车场", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void issuedListPagesSearchesAndFilters() {
        Intent intent = new Intent(BaseApplication.getContext(), ParkingTicketListActivity.class)
                .putExtra("title", "减免金额").putExtra("parkingId", "pk1001").putExtra("merchantId", "mc3001");
        Activity screen = Robolectric.buildActivity(ParkingTicketListActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_parking_ticket_list);
        ParkingTicketListAdapter adapter = (ParkingTicketListAdapter) rv.getAdapter();
        // The first load fills 10 rows, and scrolling to the last row loads more, reaching 12.
        waitFor(() -> adapter.getData().size() == 10);
        assertEquals("苏B3N345", adapter.getData().get(0).getCarNumber());
        rv.scrollToPosition(9);
        waitFor(() -> adapter.getData().size() == 12);

        EditText search = screen.findViewById(R.id.searchContent);
        // The search runs on the keyboard's search action, not on each typed character.
        search.setText("苏B1");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("苏B1L123", adapter.getData().get(0).getCarNumber());

        click(screen.findViewById(R.id.tv_base_right));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The filter popup's status option is found by its label. Combined with the search, it
        // leaves no rows and the list shows its empty view.
        click(findText(pop, "已使用"));
        click(pop.findViewById(R.id.tv_side_menu_confirm));
        waitFor(() -> adapter.getData().isEmpty());
        waitFor(() -> findText(rv, "暂无数据") != null);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Clearing the search while the status filter stays set leaves 4 rows.
        waitFor(() -> adapter.getData().size() == 4);
    }

    // ---------------------------------------------------------------- helpers

    private Activity openHost() {
        // 200 is the seeded stock of the first tab.
        return openHost("200");
    }

    private Activity openHost(String stock) {
        Intent intent = new Intent(BaseApplication.getContext(), ParkingTicketActivity.class).putExtra("merchantId", "mc3001");
        Activity host = Robolectric.buildActivity(ParkingTicketActivity.class, intent).setup().get();
        // Waits until the stock shows the expected value and the grid has cells, so callers start
        // from a loaded page.
        waitFor(() -> stock.equals(text(host, R.id.txt_parking_ticket_stock)) && grid(host).size() > 0);
        return host;
    }

    /** The QR screen as the "二维码优惠" button of the first tab opens it. */
    private Activity openQr() {
        Activity host = openHost();
        click(host.findViewById(R.id.txt_parking_ticket_qr));
        Activity qr = Robolectric.buildActivity(ParkingTicketQRActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The QR screen loads its own stock, shown with the unit appended.
        waitFor(() -> "200元".equals(text(qr, R.id.txt_parking_ticket_qr_stock)));
        return qr;
    }

    /**
     * Returns the live backend rule for lot pk1001 with the given discount type, so tests can
     * change it in place. It fails with the type as the message when no rule matches.
     */
    private JsonObject rule(String type) {
        for (JsonObject r : backend.state().findAll("parkingDiscountRules", "parkingId", "pk1001")) {
            if (type.equals(State.str(r, "discountType"))) return r;
        }
        throw new AssertionError(type);
    }

    /**
     * Reads the labels of the grid cells currently laid out. The list is empty when the visible
     * page has no grid.
     */
    private static List<String> grid(Activity host) {
        List<String> out = new ArrayList<>();
        RecyclerView grid = (RecyclerView) view(host, R.id.rv_parking_ticket);
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_parking_top_money)).getText().toString());
        }
        return out;
    }

    private static void selectTab(Activity host, int index) {
        ((TabLayout) host.findViewById(R.id.tab_parking_ticket)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the plate field after the area prefix and presses the keys on the plate keyboard. */
    private static void typePlate(Activity host, String... keys) {
        // Child 2 of the plate input is tapped first to open the plate keyboard. A single argument
        // is split into characters, each pressed as a key, while several arguments are pressed as
        // whole key labels.
        click(((ViewGroup) view(host, R.id.input_parking)).getChildAt(2));
        for (String key : keys.length == 1 ? key(keys[0]) : keys) click(findText(host.getWindow().getDecorView(), key));
    }

    private static String[] key(String chars) {
        // Splitting on the empty pattern gives one string per character, so 12345 becomes 1, 2, 3,
        // 4, 5.
        return chars.split("");
    }

    private static View findText(View view, String text) {
        // Depth-first search for the first shown TextView whose text matches exactly. Hidden views
        // are skipped, so keys of a closed keyboard never match. Returns null when nothing
        // matches.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap after the app's double-tap guard has let go. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns false when no listener ran, so the assert catches taps on inert
        // views.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the shown tab's page, else of the screen. */
    private static View view(Activity a, int id) {
        // Tab pages are children of the content frame and only the selected one is visible. On
        // screens without the frame, the whole activity is searched.
        ViewGroup pages = a.findViewById(R.id.fl_parking_ticket_content);
        for (int i = 0; pages != null && i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) return pages.getChildAt(i).findViewById(id);
        }
        return a.findViewById(id);
    }

    private static String text(Activity a, int id) {
        View v = view(a, id);
        // null when the visible page has no such view, which lets waitFor conditions simply
        // compare against an expected string.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds, each advancing the clock 50 ms and sleeping 20 ms: at most 10 s of
        // looper time and about 4 s of wall time.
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
