/*
 * Robolectric tests of the message screens: a channel's list in Message_InformActivity with
 * paging, refresh and the empty view; tapping a message, which marks it read on the server and
 * opens its target; how MsgGoToPath.goToPath picks a target from isJump; and the unread counts in
 * the message centre. setUp signs the seed user into BaseApplication with a token the server
 * issued, and open builds a channel screen from a title and a systemId extra. Two waits are used:
 * waitFor polls a condition, while waitForAnswers also waits until OkHttp's dispatcher is idle, so
 * the test can check that something did not change.
 */
package com.dd2007.app.ddlife2018.MVP.planB.activity.message.message_inform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList.ConversationListActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.message.iotMessageInfo.IotMessageInfoActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.message.settingsCare.CareSettingsActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ListMessagesRrderAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.mine_message.customer_contact.CustomerContactListActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.UserMessagesDDYHomeResponse;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import backend.State;
import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Backend backend;
    private UserBean user;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        System.setProperty("backend.url", backend.url());
        JsonObject seedUser = backend.state().userByPhone("13800000000");
        backend.state().issueToken(seedUser);
        user = GsonUtils.getInstance().fromJson(State.publicUser(seedUser), UserBean.class);
        // The user is set straight on BaseApplication, without going through a log-in screen.
        BaseApplication.setUser(user);
    }

    @After
    public void tearDown() {
        System.clearProperty("backend.url");
        backend.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 tries 20 ms apart, about 5 s of real time; the final assert fails the test on
        // timeout.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until no request is under way and its answer has been handed to the screen. */
    private static void waitForAnswers() throws InterruptedException {
        // Only calls made through the OkHttpUtils client's dispatcher are counted.
        Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
        // The 50 ms sleep and the idle let the callback, which reaches the main thread just after
        // the call ends, run.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Message_InformActivity open(String title, String systemId) {
        Intent intent = new Intent(BaseApplication.getContext(), Message_InformActivity.class)
                .putExtra("titles", title).putExtra("systemId", systemId);
        return Robolectric.buildActivity(Message_InformActivity.class, intent).setup().get();
    }

    private static ListMessagesRrderAdapter adapter(Message_InformActivity activity) {
        return (ListMessagesRrderAdapter) activity.rv_message_info.getAdapter();
    }

    /** The row's view, scrolled into sight and laid out. */
    private static View row(Message_InformActivity activity, int position) {
        // Scrolling and then idling 50 ms makes the RecyclerView bind the position; if the
        // position is still not laid out, the view holder is null and this throws.
        activity.rv_message_info.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity.rv_message_info.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static UserMessagesDDYHomeResponse.DataDTO message(String json) {
        return GsonUtils.getInstance().fromJson(json, UserMessagesDDYHomeResponse.DataDTO.class);
    }

    @Test
    public void channelShowsTheUsersMessagesPagedEachInItsLayout() throws Exception {
        for (int i = 10; i < 32; i++) {
            // 22 copies of msg1004 with distinct ids and times; together with the channel's 4
            // messages they make 26, which is 20 on page 1 and 6 on page 2.
            JsonObject m = State.copy(backend.state().find("msgRecords", "id", "msg1004"));
            m.addProperty("id", "extra" + i);
            m.addProperty("createTime", "2024-04-" + (i - 5) + " 10:00:00");
            backend.state().add("msgRecords", m);
        }
        Message_InformActivity activity = open("智能提醒", "intelligence_remind");
        // The first answer fills exactly one page of 20 out of the 26.
        waitFor(() -> adapter(activity).getData().size() == 20);
        assertEquals("智能提醒", text(activity.getWindow().getDecorView(), R.id.tv_base_title));
        assertEquals("消息设置", ((TextView) activity.findViewById(R.id.tv_base_right)).getText().toString());
        // newest first; each row shows the parts its msgType names, unread rows a dot
        View row = row(activity, 0);
        // Row 0 is the newest message; rows 1 to 3 each show a different set of parts.
        assertEquals("门禁设备离线", text(row, R.id.tv_msg_title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_msg_unread).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.iv_msg_pic).getVisibility());
        row = row(activity, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_msg_pic).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_msg_title_small).getVisibility());
        row = row(activity, 2);
        assertEquals("翠湖花园地面停车场", text(row, R.id.tv_msg_title_small));
        assertEquals(View.GONE, row.findViewById(R.id.v_msg_unread).getVisibility());
        row = row(activity, 3);
        assertEquals("本月用水 12 吨", text(row, R.id.tv_msg_remark));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_msg_remark).getVisibility());

        // the end of the list asks for page 2, the last one; another user's or channel's messages never come
        activity.rv_message_info.scrollToPosition(19);
        waitFor(() -> adapter(activity).getData().size() == 26);
        for (UserMessagesDDYHomeResponse.DataDTO m : adapter(activity).getData()) {
            // Filtering happens on the server side, so every loaded row belongs to this user and
            // channel.
            assertFalse(m.getId().equals("msg2001") || m.getId().equals("msg1005"));
        }
        activity.rv_message_info.scrollToPosition(25);
        // Scrolling to row 25 must not grow the list; waitForAnswers waits out any request this
        // starts before the count is checked.
        waitForAnswers();
        assertEquals(26, adapter(activity).getData().size());

        // pulling to refresh starts again from page 1
        activity.smartRefreshLayout.autoRefresh();
        // The refresh replaces the list with page 1, so the count falls from 26 back to 20.
        waitFor(() -> adapter(activity).getData().size() == 20);
    }

    @Test
    public void emptyChannelShowsTheEmptyViewAndContactsTheService() throws Exception {
        Message_InformActivity activity = open("客服通知", "customer_service_notice");
        waitForAnswers();
        assertEquals(0, adapter(activity).getData().size());
        // With no data, the adapter's empty view is the RecyclerView's only child; its text is the
        // first child of that view's first child.
        ViewGroup empty = (ViewGroup) activity.rv_message_info.getChildAt(0);
        assertEquals(1, activity.rv_message_info.getChildCount());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) empty.getChildAt(0)).getChildAt(0)).getText().toString());

        // The right title button depends on the channel: it reads 消息设置 on intelligence_remind and
        // 联系客服 here.
        assertEquals("联系客服", ((TextView) activity.findViewById(R.id.tv_base_right)).getText().toString());
        activity.findViewById(R.id.tv_base_right).performClick();
        assertEquals(CustomerContactListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAnUnreadWebMessageMarksItReadAndOpensItsPage() throws Exception {
        Message_InformActivity activity = open("智能提醒", "intelligence_remind");
        waitFor(() -> adapter(activity).getData().size() == 4);
        // Row 1 is the unread web message; its click both opens the page and marks msg1002 read.
        row(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebWYActivity.class.getName(), web.getComponent().getClassName());
        // the user's name (王小明) goes encoded
        assertEquals("https://m.community.example/h5/meter/recharge?houseId=h5001&appType=ZXQ&appVersionName=" + AppUtils.getAppVersionName()
                + "&mobile=13800000000&appUserId=u10001&appUserName=%E7%8E%8B%E5%B0%8F%E6%98%8E&token=" + user.getAccessToken() + "&typeForH5=Android", web.getStringExtra("wy_url"));
        // The page opens with FLAG_ACTIVITY_SINGLE_TOP, so a WebWYActivity already on top is
        // reused.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // The dot hides as soon as the row is tapped, while the server's isConsult change is
        // awaited afterwards; msg1001 stays unread.
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.v_msg_unread).getVisibility());
        waitFor(() -> "1".equals(State.str(backend.state().find("msgRecords", "id", "msg1002"), "isConsult")));
        assertEquals("0", State.str(backend.state().find("msgRecords", "id", "msg1001"), "isConsult"));
    }

    @Test
    public void deviceMessageOpensItsDetail() throws Exception {
        Message_InformActivity list = open("智能提醒", "intelligence_remind");
        waitFor(() -> adapter(list).getData().size() == 4);
        // Row 0 holds the device message, and the intent it starts is passed unchanged to build
        // the detail screen.
        row(list, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(IotMessageInfoActivity.class.getName(), intent.getComponent().getClassName());

        IotMessageInfoActivity detail = Robolectric.buildActivity(IotMessageInfoActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("消息详情", text(root, R.id.tv_base_title));
        assertEquals("门禁设备离线", text(root, R.id.tv_iot_title));
        assertEquals("2024-05-20 08:15:00", text(root, R.id.tv_iot_time));
        assertEquals("1号楼东门门禁于08:15离线，物业已安排检修。", text(root, R.id.tv_iot_content));
        // the play record sends no request (its model is empty): no progress is left showing
        shadowOf(Looper.getMainLooper()).idle();
        // Either no dialog was ever shown or the latest one is no longer showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goToPathOpensDetailOrNothingByItsData() {
        // CareSettingsActivity serves only as a context whose started activities the shadow
        // records.
        Activity context = Robolectric.buildActivity(CareSettingsActivity.class).setup().get();
        // detail data wins over isJump
        MsgGoToPath.goToPath(context, message("{isJump:'1',jumpAddress:'https://x.example/?a=1',detailPageData:'{\"title\":\"t\"}'}"));
        Intent detail = shadowOf(context).getNextStartedActivity();
        assertEquals(IotMessageInfoActivity.class.getName(), detail.getComponent().getClassName());
        // isJump 1 with an address would open a web page, but detailPageData sends the message to
        // IotMessageInfoActivity with that JSON as an extra.
        assertEquals("{\"title\":\"t\"}", detail.getStringExtra("detailPageData"));
        // a web message without an address, and an unknown kind, open nothing
        MsgGoToPath.goToPath(context, message("{isJump:'1',jumpAddress:''}"));
        MsgGoToPath.goToPath(context, message("{isJump:'0'}"));
        // getNextStartedActivity consumes one start per call, so null here shows that neither call
        // started anything.
        assertNull(shadowOf(context).getNextStartedActivity());
        // "3" opens the detail page with no data
        MsgGoToPath.goToPath(context, message("{isJump:'3'}"));
        Intent empty = shadowOf(context).getNextStartedActivity();
        assertEquals(IotMessageInfoActivity.class.getName(), empty.getComponent().getClassName());
        // isJump 3 without detailPageData still opens the detail screen, with no extra.
        assertNull(empty.getStringExtra("detailPageData"));
    }

    @Test
    public void goToPathOpensTheNamedInAppPageWithTrimmedParams() {
        Activity context = Robolectric.buildActivity(CareSettingsActivity.class).setup().get();
        String target = CustomerContactListActivity.class.getName();
        // The values in androidJumpParam become string extras with whitespace trimmed: " o1 "
        // becomes "o1" and the number 5 becomes "5".
        MsgGoToPath.goToPath(context, message("{isJump:'2',androidJumpAddress:'" + target + "',androidJumpParam:'{\"orderId\":\" o1 \",\"n\":5}'}"));
        Intent page = shadowOf(context).getNextStartedActivity();
        assertEquals(target, page.getComponent().getClassName());
        assertEquals("o1", page.getStringExtra("orderId"));
        assertEquals("5", page.getStringExtra("n"));
        // unreadable params: the page opens without them
        MsgGoToPath.goToPath(context, message("{isJump:'2',androidJumpAddress:'" + target + "',androidJumpParam:'not json'}"));
        // The page still opens, so a start is recorded, but it carries none of the params.
        assertNull(shadowOf(context).getNextStartedActivity().getStringExtra("orderId"));
        // no address, or a name that is no page of the app: nothing opens
        MsgGoToPath.goToPath(context, message("{isJump:'2',androidJumpParam:'{}'}"));
        MsgGoToPath.goToPath(context, message("{isJump:'2',androidJumpAddress:'com.dd2007.app.ddlife2018.NoSuchActivity'}"));
        // Neither call starts anything: one has no address, and the other names a class that does
        // not exist.
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void messageCentreListsTheChannelsAndReadingOneLowersItsCount() throws Exception {
        ActivityController<ConversationListActivity> centre = Robolectric.buildActivity(ConversationListActivity.class).setup();
        View list = centre.get().findViewById(R.id.rv_conversation_list);
        // Three channel rows appear once the server's counts arrive.
        waitFor(() -> ((RecyclerView) list).getChildCount() == 3);
        View channel = ((RecyclerView) list).getChildAt(0);
        assertEquals("智能提醒", text(channel, R.id.tv_channel_name));
        assertEquals("门禁设备离线", text(channel, R.id.tv_channel_last));
        assertEquals("2", text(channel, R.id.tv_channel_unread));
        // Row 1 shows one unread message; row 2 has none, so its badge is hidden.
        assertEquals("1", text(((RecyclerView) list).getChildAt(1), R.id.tv_channel_unread));
        assertEquals(View.GONE, ((RecyclerView) list).getChildAt(2).findViewById(R.id.tv_channel_unread).getVisibility());

        channel.performClick();
        Intent intent = shadowOf(centre.get()).getNextStartedActivity();
        assertEquals("智能提醒", intent.getStringExtra("titles"));
        Message_InformActivity messages = Robolectric.buildActivity(Message_InformActivity.class, intent).setup().get();
        waitFor(() -> adapter(messages).getData().size() == 4);
        row(messages, 1).performClick();
        waitFor(() -> "1".equals(State.str(backend.state().find("msgRecords", "id", "msg1002"), "isConsult")));
        // Pausing and resuming the centre makes it reload; reading msg1002 lowers the first
        // channel's count from 2 to 1.
        centre.pause().resume();
        waitFor(() -> "1".equals(text(((RecyclerView) list).getChildAt(0), R.id.tv_channel_unread)));
    }
}
