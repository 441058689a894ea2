/*
 * Robolectric tests of the app's main screen against the in-JVM server from `HomeTestBase`: the
 * home tab logged out and logged in, house switching, module and grid links, banner ads, the title
 * buttons and the smart tab. Most tests first call `logIn` and `chooseHouse` to put a user and
 * house on the device, then launch `MainActivity`. They then poll with `waitFor` until the
 * server-fed parts have arrived, and check the views, the next started intent and the server's
 * records. Each test leaves the EventBus as it found it.
 */
package com.dd2007.app.ddlife2018.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dd2007.app.ddlife2018.MVP.activity.housingCertification.authentication_introduce.AuthenticationIntroduceActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.im.conversationList.ConversationListActivity;
import com.dd2007.app.ddlife2018.MVP.activity.main_home.complain_repairs.ComplainRepairsActivity;
import com.dd2007.app.ddlife2018.MVP.activity.scan.ScanActivity;
import com.dd2007.app.ddlife2018.MVP.activity.search.SearchActivity;
import com.dd2007.app.ddlife2018.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.ddlife2018.MVP.base.main.MainActivity;
import com.dd2007.app.ddlife2018.MVP.planA.activity.smart.MyKeysPackage.MyKeysShare.MyKeysShareActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebOrder.WebActivity;
import com.dd2007.app.ddlife2018.MVP.planB.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.ddlife2018.MVP.planB.adapter.ListMainSmartAdapter;
import com.dd2007.app.ddlife2018.MVP.planB.fragment.mine_message.customer_contact.CustomerContactListActivity;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.ddlife2018.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.ddlife2018.tools.DDSP;
import com.dd2007.app.ddlife2018.tools.GsonUtils;
import com.dd2007.app.ddlife2018.tools.LocalDataStore;
import com.dd2007.app.ddlife2018.tools.ORMUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends HomeTestBase {

    private MainActivity launchMain(Intent intent) {
        // setClass targets MainActivity even when the test builds an intent that carries only
        // extras.
        return launch(MainActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Logged in with a house: the home once all its parts have come from the server. */
    private MainActivity loadedHome() throws InterruptedException {
        logIn("13800000000");
        chooseHouse("h5001");
        MainActivity activity = launchMain(new Intent());
        // The messages, shop tabs, modules and banner arrive in separate requests, so all four
        // signs are awaited before any test reads them.
        waitFor(() -> ((ViewFlipper) activity.findViewById(R.id.viewFlipper)).getChildCount() == 3
                && ((SlidingTabLayout) activity.findViewById(R.id.shops_classification)).getTabCount() == 3
                && activity.findViewById(R.id.type_viewpager).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.ll_banner_home).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static int pages(View pagerOrBanner) {
        // A Banner keeps its ViewPager as its first child. A pager with no adapter yet counts as
        // zero pages.
        ViewPager pager = pagerOrBanner instanceof Banner ? (ViewPager) ((Banner) pagerOrBanner).getChildAt(0) : (ViewPager) pagerOrBanner;
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Taps the list item showing that text. */
    private static void clickItem(View root, String text) {
        // The click listener belongs to the item's container, so the parent of the matching text
        // is clicked; the text must be on screen.
        click((View) findText(root, text).getParent());
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsItsStaticPartsLoggedOutAndTheUsersHouseAdsShopModulesAndMessagesLoggedIn() throws Exception {
        MainActivity out = launchMain(new Intent());
        // Logged out, the screen falls back to its static grid of 10 items, 4 pages in the second
        // banner, a single recommended tab and the log-in hint.
        assertEquals(10, ((RecyclerView) out.findViewById(R.id.type_recyclerview)).getAdapter().getItemCount());
        assertEquals(4, pages(out.findViewById(R.id.banner_2)));
        SlidingTabLayout outTabs = out.findViewById(R.id.shops_classification);
        assertEquals(1, outTabs.getTabCount());
        assertEquals("首页推荐", outTabs.getTitleView(0).getText().toString());
        assertEquals(View.VISIBLE, out.findViewById(R.id.ll_please_log_hint).getVisibility());
        close(out);

        MainActivity home = loadedHome();
        assertEquals("1栋1单元101", text(home, R.id.tv_login_house));
        // Logged in, the top banner has the user's 2 ads and the second banner has 1 page.
        assertEquals(2, pages(home.findViewById(R.id.banner)));
        assertEquals(1, pages(home.findViewById(R.id.banner_2)));
        SlidingTabLayout tabs = home.findViewById(R.id.shops_classification);
        assertEquals("生鲜果蔬", tabs.getTitleView(0).getText().toString());
        assertEquals("休闲零食", tabs.getTitleView(2).getText().toString());
        // 12 modules: pages of 10 and 2; the static grid gives way
        assertEquals(2, pages(home.findViewById(R.id.type_viewpager)));
        assertEquals(View.GONE, home.findViewById(R.id.type_recyclerview).getVisibility());
        // the 3 newest of the user's messages, unread ones with the dot
        ViewFlipper flipper = home.findViewById(R.id.viewFlipper);
        // The newest message comes first, and only unread messages show the new-message dot.
        assertEquals("物业通知", ((TextView) flipper.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, flipper.getChildAt(0).findViewById(R.id.im_new_message).getVisibility());
        assertEquals("缴费提醒", ((TextView) flipper.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, flipper.getChildAt(1).findViewById(R.id.im_new_message).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_please_log_hint).getVisibility());
    }

    @Test
    public void homeShownAgainForAnotherHouseShowsEachMessageOnceAndThatShopsTabs() throws Exception {
        MainActivity home = loadedHome();
        ViewFlipper flipper = home.findViewById(R.id.viewFlipper);
        View first = flipper.getChildAt(0);
        SlidingTabLayout tabs = home.findViewById(R.id.shops_classification);
        ((ViewPager) home.findViewById(R.id.shops_view_page)).setCurrentItem(2);
        idle();
        // another house was chosen meanwhile, whose shop has no goods groups
        backend.state().root().add("homeItemGroups", new JsonArray());
        BaseApplication.setHomeDetail(chooseHouse("h5002"));
        // Leaving the home tab and coming back makes the home reload for the house chosen
        // meanwhile.
        click(home.findViewById(R.id.tv_main_smart));
        click(home.findViewById(R.id.tv_main_home));
        // Either a different child count or a new first view shows that the flipper was rebuilt,
        // not just left in place.
        waitFor(() -> tabs.getTabCount() == 1 && (flipper.getChildCount() != 3 || flipper.getChildAt(0) != first));
        assertEquals("首页推荐", tabs.getTitleView(0).getText().toString());
        // Exactly 3 children after the reload means the messages were replaced, not appended to
        // the old ones.
        assertEquals(3, flipper.getChildCount());
    }

    public static class HouseEvents {
        /**
         * Counts every SelectHomeEvent posted while the subscriber is registered.
         */
        int count;

        @Subscribe
        public void onSelectHome(SelectHomeEvent event) {
            count++;
        }
    }

    @Test
    public void pickingAnotherHouseKeepsItAndReloadsAndWithoutHousesAuthenticationOpens() throws Exception {
        MainActivity home = loadedHome();
        HouseEvents events = new HouseEvents();
        // The subscriber is removed in finally so that a failed assertion does not leave it on the
        // shared default bus.
        EventBus.getDefault().register(events);
        try {
            click(home.findViewById(R.id.rl_login_house));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ViewGroup houses = popup.getContentView().findViewById(R.id.ll_popup_houses);
            assertEquals(2, houses.getChildCount());
            click(findText(houses, "3栋2单元502"));
            assertFalse(popup.isShowing());
            assertEquals("3栋2单元502", text(home, R.id.tv_login_house));
            assertEquals("h5002", ORMUtils.getSelectedHomeInfo().getHouseId());
            assertEquals("h5002", BaseApplication.getHomeDetail().getHouseId());
            // Picking a house posts exactly one SelectHomeEvent, saves the house on the device and
            // sets it on the application.
            assertEquals(1, events.count);
        } finally {
            EventBus.getDefault().unregister(events);
        }

        close(home);
        // A new user with no houses, and a device with no stored houses or selection, makes the
        // house row open the authentication screen.
        backend.state().newUser("13900000009");
        logIn("13900000009");
        LocalDataStore.saveUserHomes(new ArrayList<>());
        ORMUtils.saveSelectedHomeInfo(null);
        BaseApplication.setHomeDetail(null);
        MainActivity none = launchMain(new Intent());
        click(none.findViewById(R.id.rl_login_house));
        assertEquals(AuthenticationIntroduceActivity.class.getName(), nextStarted(none));
    }

    @Test
    public void moduleAndGridItemsOpenTheChosenFunction() throws Exception {
        // The name holds a space and an ampersand, so it only arrives whole if the link encodes
        // it.
        backend.state().userByPhone("13800000000").addProperty("userName", "王 小明&家");
        MainActivity home = loadedHome();
        View modules = home.findViewById(R.id.type_viewpager);
        clickItem(modules, "公告通知");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebWYActivity.class.getName(), page.getComponent().getClassName());
        // The notice module opens a web page whose address carries the user, the property,
        // moduleType 4 and the app type.
        assertTrue(page.getStringExtra("wy_url"), page.getStringExtra("wy_url").startsWith(
                BaseApplication.getWYUrl() + "wxOrApp/index.do?userId=u10001&type=2&pid=wy2001&moduleType=4&typeForH5=Android&appType=ZXQ"));
        // the user's name reaches the page whole
        clickItem(modules, "投票表决");
        Uri vote = Uri.parse(shadowOf(home).getNextStartedActivity().getStringExtra("wy_url"));
        // The parsed query parameter decodes back to the stored name exactly.
        assertEquals("王 小明&家", vote.getQueryParameter("nickname"));
        assertEquals("ZXQ", vote.getQueryParameter("appType"));
        // a house the property approved may invite visitors
        clickItem(modules, "访客邀约");
        // The start is polled because it does not happen at once after the tap.
        waitFor(() -> MyKeysShareActivity.class.getName().equals(nextStarted(home)));

        // no modules for the user's property: the static grid opens the native screens
        close(home);
        // An empty module set for the property brings back the static grid; the user and house
        // from `loadedHome` stay in place.
        backend.state().root().add("homeAppSet", new JsonArray());
        MainActivity grid = launchMain(new Intent());
        View list = grid.findViewById(R.id.type_recyclerview);
        waitFor(() -> ((ViewFlipper) grid.findViewById(R.id.viewFlipper)).getChildCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        clickItem(list, "投诉举报");
        Intent complain = shadowOf(grid).getNextStartedActivity();
        assertEquals(ComplainRepairsActivity.class.getName(), complain.getComponent().getClassName());
        // The complaint screen gets the house's room id as an int extra.
        assertEquals(10002, complain.getIntExtra("ROOMID", 0));
    }

    /** The address the web page screen loaded last. */
    private static String loadedUrl(Activity web) {
        // The web screen's WebView is the first child of its content frame.
        return shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.fl_base_content)).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void gridsCommunityNewsLoadsTheHousesNewsPage() throws Exception {
        backend.state().root().add("homeAppSet", new JsonArray());
        logIn("13800000000");
        chooseHouse("h5001");
        MainActivity home = launchMain(new Intent());
        waitFor(() -> ((ViewFlipper) home.findViewById(R.id.viewFlipper)).getChildCount() == 3);
        clickItem(home.findViewById(R.id.type_recyclerview), "小区动态");
        WebActivity page = launch(WebActivity.class, shadowOf(home).getNextStartedActivity());
        // The grid's community-news link uses moduleType 5 and, unlike the module link, has no
        // appType parameter.
        assertEquals(BaseApplication.getWYUrl() + "wxOrApp/index.do?userId=u10001&type=2&pid=wy2001&moduleType=5&typeForH5=Android", loadedUrl(page));
    }

    @Test
    public void repairPageShowsServiceRecordsAndATapLoadsThem() throws Exception {
        MainActivity home = loadedHome();
        clickItem(home.findViewById(R.id.type_viewpager), "报事报修");
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebWYActivity page = launch(WebWYActivity.class, intent);
        TextView right = page.findViewById(R.id.tv_base_right);
        // The repair page shows a visible right-title button for service records.
        assertEquals("服务记录", right.getText().toString());
        assertTrue(right.isShown());
        click(right);
        // Tapping it loads exactly the address passed in the url_right_title extra.
        assertEquals(intent.getStringExtra("url_right_title"), loadedUrl(page));
        assertTrue(loadedUrl(page).startsWith(BaseApplication.getWYUrl() + "cr/app/service/serviceIndex.do?"));
    }

    @Test
    public void bannerAdsAreRecordedOpenTheirTargetAndAreKeptForTheStartPage() throws Exception {
        MainActivity home = loadedHome();
        // shown: the top banner's type-3 ads are recorded once each
        waitFor(() -> backend.state().list("adClicks").size() == 2);
        Banner banner = home.findViewById(R.id.banner);
        // The banner pager's first child is the first ad page; tapping it opens that ad's goods.
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("goods3001", goods.getStringExtra("itemId"));
        waitFor(() -> backend.state().list("adClicks").size() == 3);
        // The tap adds a third record, for the ad that was tapped.
        assertEquals("ad9101", backend.state().all("adClicks").get(2).get("adId").getAsString());

        // The home also keeps the start-page ads on the device, three of them, the first being the
        // ad9001 image.
        AdListResponse kept = GsonUtils.getInstance().fromJson(DDSP.getHomeAdsenseData(), AdListResponse.class);
        assertEquals(3, kept.getData().getAdsensePositionStartPage().size());
        assertEquals("https://img.community.example/ads/ad9001.jpg", kept.getData().getAdsensePositionStartPage().get(0).getUrl());
    }

    @Test
    public void titleButtonsAndCallPropertyDoWhatTheirCodeSays() throws Exception {
        MainActivity home = loadedHome();
        click(home.findViewById(R.id.iv_scan));
        // Each title button opens its screen at once, so no wait is needed between the taps.
        assertEquals(ScanActivity.class.getName(), nextStarted(home));
        click(home.findViewById(R.id.iv_search));
        assertEquals(SearchActivity.class.getName(), nextStarted(home));
        click(home.findViewById(R.id.newsBroadcast));
        assertEquals(ConversationListActivity.class.getName(), nextStarted(home));

        clickItem(home.findViewById(R.id.type_viewpager), "呼叫物业");
        // The call dialog is polled until it holds the property number field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_property_mobile) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("025-80000001", ((TextView) dialog.findViewById(R.id.tv_property_mobile)).getText().toString());
        assertEquals("13900000001", ((TextView) dialog.findViewById(R.id.tv_house_mobile)).getText().toString());
        click(dialog.findViewById(R.id.ll_property_mobile));
        Intent dial = shadowOf(home).getNextStartedActivity();
        // The property row opens the dialer with the number and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:025-80000001", dial.getDataString());
    }

    @Test
    public void smartPageKeepsTabsAndPagesInStepAndItsCardActsWithoutAHouse() throws Exception {
        // Logged in but without a chosen house, which the ad card checks below.
        logIn("13800000000");
        MainActivity main = launchMain(new Intent());
        click(main.findViewById(R.id.tv_main_smart));
        RecyclerView tabs = main.findViewById(R.id.rv_top_horizontal);
        assertTrue(tabs.isShown());
        ListMainSmartAdapter adapter = (ListMainSmartAdapter) tabs.getAdapter();
        assertEquals(5, adapter.getItemCount());
        clickItem(tabs, "智能停车");
        // A tab tap moves the pager to that page and checks only that tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager_main_hw)).getCurrentItem());
        assertTrue(adapter.getData().get(1).isChecked());
        assertFalse(adapter.getData().get(0).isChecked());
        ((ViewPager) main.findViewById(R.id.view_pager_main_hw)).setCurrentItem(3);
        idle();
        // Moving the pager directly also updates the checked tab, so the tabs and pages stay in
        // step both ways.
        assertTrue(adapter.getData().get(3).isChecked());

        // no house: the card holds no ad, a tap records and opens nothing
        click(main.findViewById(R.id.iv_adhome));
        assertNull(nextStarted(main));
        // With no house the ad card records nothing on the server.
        assertEquals(0, backend.state().list("adClicks").size());
        click(main.findViewById(R.id.iv_main_smart_service));
        assertEquals(CustomerContactListActivity.class.getName(), nextStarted(main));
        click(main.findViewById(R.id.image_close));
        // The close button hides the banner card.
        assertEquals(View.GONE, main.findViewById(R.id.ll_banner_home).getVisibility());
    }

    @Test
    public void mainScreenOpensTheStartAdsLinkAndAfterALogInLoadsTheUsersHouses() throws Exception {
        // A linkAddress extra makes the screen open that address in the web page screen right
        // away.
        MainActivity linked = launchMain(new Intent().putExtra("linkAddress", "https://m.community.example/pro/#/pages/welfare/index"));
        Intent page = shadowOf(linked).getNextStartedActivity();
        assertEquals(WebWYActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.community.example/pro/#/pages/welfare/index", page.getStringExtra("wy_url"));

        close(linked);
        logIn("13800000000");
        // The "login" state makes the screen fetch the user's houses, store them and select the
        // first one, polled by its name.
        MainActivity main = launchMain(new Intent().putExtra("state", "login"));
        waitFor(() -> "1栋1单元101".equals(text(main, R.id.tv_login_house)));
        assertEquals(2, LocalDataStore.getUserHomes().size());
        assertNotNull(ORMUtils.getSelectedHomeInfo());
        assertEquals("h5001", ORMUtils.getSelectedHomeInfo().getHouseId());
        // the first house's shop and ads follow
        waitFor(() -> ((SlidingTabLayout) main.findViewById(R.id.shops_classification)).getTabCount() == 3);
    }
}
