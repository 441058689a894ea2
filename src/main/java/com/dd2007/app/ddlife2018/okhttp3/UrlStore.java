/*
 * Gathers the app's server addresses as static strings built from a small set of base addresses.
 * While the class initializes, the flag isRelease picks one of two host values for each base.
 * Derived bases add a module segment, and the nested classes append endpoint paths to those bases,
 * so most fields hold a finished address that callers read directly. Outer fields are fixed once
 * UrlStore initializes, while each nested class builds its fields the first time one of them is
 * read. One method appends the current user's details to a page address, and the other methods
 * return fixed addresses.
 */
package com.dd2007.app.ddlife2018.okhttp3;

import android.net.Uri;

import com.dd2007.app.ddlife2018.base.BaseApplication;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.UserBean;

/**
 * All members are static, so code reads them as UrlStore.NAME or UrlStore.Nested.name. Field
 * initializers run top to bottom when the class loads, so every base sits above the fields that
 * concatenate it. A plain forward reference does not compile. A qualified one, such as
 * UrlStore.MAP_URL written above MAP_URL, would read null and yield an address beginning with the
 * text null.
 */
public class UrlStore {

    /**
     * Read once, while the class initializes, by every ternary below, and the resulting strings
     * keep whichever branch was taken. Because the field is not final, the strings built from it
     * are not compile-time constants, so other classes read them at runtime instead of copying
     * them in when compiled. Assigning this flag at runtime still changes nothing. The assignment
     * itself first initializes the class, so every address already holds the true branch, and only
     * editing the initializer switches to the second host set.
     */
    public static boolean isRelease = true;

    /**
     * 掉用掉有接口主路径
     */
    public static final String DDY_BASE_PATH = isRelease ? "https://cloud.gateway.community.example/" : "http://t.cloud.gateway.community.example/";


    /**
     * 掉用掉有接口主路径  COS
     */
    public static final String COS_BASE_PATH_DDY = isRelease ? "https://cos.gateway.community.example/" : "http://t.zuul.community.example/dev/";

    /**
     * 微营销 主路径
     */
    public static final String MAP_URL = isRelease ? "https://shop.iotcloud.example/" : "http://iottest.homeservice-cn.example/";

    /**
     * 汽车平台
     */
    public static final String SMART_CAR_CLOUD = isRelease ? "https://parkzuul.homeservice.example/parkplat/" : "http://t.zuul.community.example/parkplat/";


    /**
     * 智慧园区
     */
    public static final String SMART_BASE_PATH = isRelease ? "https://yun.iotcloud.example/smart/" : "https://yun.iotcloud.example/testsmart/";

    // 零钱 支付密码基础接口
    public static final String PAY_BASE_PATH = isRelease ? "https://pay.community.example/" : "https://paytest.community.example/paytest/";
    /**
     * UserCenter 基础接口
     */
    public static final String USER_CENTRE_BASE_PATH = isRelease ? "https://user.iotcloud-cn.example/userplat/" : " http://t.user.community.example/userplat/";


    /**
     * 智慧门禁
     */
    public static final String SMART_DOOR_PATH = isRelease ? "https://dp.iotcloud-cn.example/" : "http://t.iot.community.example/guardplat/";

    /**
     * Charging base for every field in Smart.RechargeNew. Its two values differ in shape: the
     * release value is a bare host, while the other ends in chargeplat/. So findCardById becomes
     * the host plus app/smartUser/clubCard/findCardById.dd in one build, and the host plus
     * chargeplat/app/smartUser/clubCard/findCardById.dd in the other. Both values end with a
     * slash, so endpoint paths appended to this base start without one.
     */
    public static final String SMART_RECHARGE_PATH = isRelease ? "https://charge.iotcloud-cn.example/" : "http://t.iot.community.example/chargeplat/";

    /**
     * Meter base used by every field in Smart.Meterplat, whose paths all begin with meterplat/.
     * With the flag true the address reads meter/meterplat/app/... after the host. With it false
     * the base already ends in meterplat/, so the segment appears twice, as
     * meterplat/meterplat/app/....
     */
    public static final String SMART_METERPLAT_PATH = isRelease ? "https://meter.iotcloud-cn.example/meter/" : "http://t.iot.community.example/meterplat/";

    /**
     * 物联网 主路径
     */
    public static final String IOT_BASE_PATH = isRelease ? "http://iot.iotcloud.example/iotplat/" : "http://t.iot.community.example/iotplat/";
    // 前缀改版新
    public static final String COS_BASE_PATH = isRelease ? "https://coszuul.homeservice.example/" : "http://t.zuul.community.example/";

    /**
     * The release value ends with a fragment marker followed by a slash, so any text appended to
     * it becomes part of the URL fragment. A browser resolves a fragment on the client and does
     * not send it in the request. The second value has no fragment, so appended text there is an
     * ordinary path.
     */
    public static final String M_DDYSQ = isRelease ? "https://m.community.example/pro/#/" : "http://t.m.community.example/";


    //  PBIPPLAT
    public static final String PBIPPLAT_BASE_PATH = isRelease ? "https://pbip.homeservice.example/pbipplat/" : "http://t.zuul.community.example/pbipplat/";


    /**
     * Both values end in openPlat/. In this class only OpenPlat.queryQcodeNew builds on this base;
     * the other OpenPlat field is a fixed literal that ignores the flag.
     */
    public static final String OPENPLAT_BASE_PATH = isRelease ? "https://open.homeservice.example/openPlat/" : "http://t.zuul.community.example/openPlat/";

    /**
     * 智慧生活之形象talkback
     */
    public static final String SMART_TALKBACK_PATH = isRelease ? "http://intercom.iotcloud-cn.example/intercom/" : "http://t.iot.community.example/intercomplat/";


    // 资产模块
    public static final String ASSET_BASE_PATH = MAP_URL + "asset/";

    // 订单模块
    public static final String ORDER_BASE_PATH = MAP_URL + "order/";

    // 商店模块
    public static final String SHOP_BASE_PATH = MAP_URL + "shop/";

    // 用户模块
    public static final String USER_BASE_PATH = MAP_URL + "user/";

    // 规划模块
    public static final String REGULA_BASE_PATH = MAP_URL + "regula/";

    // 营销模块
    public static final String MARKETING_BASE_PATH = MAP_URL + "marketing/";


    // 系统模块
    public static final String COS_SYSTEM_BASE_PATH = COS_BASE_PATH_DDY + "system/";

    // 鉴权模块
    public static final String COS_AUTH_BASE_PATH = COS_BASE_PATH + "auth/";
    /**
     * Same auth/ segment as the field above, but on COS_BASE_PATH_DDY, a different host pair.
     * UserCenter.queryUserShopMsgNotRead is the only field built on this one, while the other auth
     * endpoints use COS_AUTH_BASE_PATH. Moving an endpoint between the two therefore changes its
     * host, not just its prefix name.
     */
    public static final String COS_AUTH_BASE_PATH_DDY = COS_BASE_PATH_DDY + "auth/";

    // itemselect
    public static final String COS_ITEMSELECT_BASE_PATH = COS_BASE_PATH_DDY + "itemselect/";

    // items
    public static final String COS_ITEMS_BASE_PATH = COS_BASE_PATH_DDY + "items/";

    // order
    public static final String COS_ORDER_BASE_PATH = COS_BASE_PATH_DDY + "order/";

    // shop
    public static final String COS_SHOP_BASE_PATH = COS_BASE_PATH_DDY + "shop/";

    // market
    public static final String COS_MARKET_BASE_PATH = COS_BASE_PATH_DDY + "market/";

    // 超级大屏
    public static final String COS_SUPERSCREEN_BASE_PATH = COS_BASE_PATH + "superScreenMq/";


    // 保存访客信息
    public static String saveVisitor() {
        // Rebuilt on every call, but only from final parts, so each call yields an equal string:
        // MAP_URL, then user/, then wx/app/saveVisitor.dd. Unlike the nested-class fields, other
        // code cannot reassign it.
        return USER_BASE_PATH + "wx/app/saveVisitor.dd";
    }

    // 在物业 H5 地址后拼接当前用户信息
    public static String returnWyUrl(String url) {
        // Reads the stored user on every call, so the parameters reflect whoever is stored at that
        // moment, and the nickname parameter carries getUserName. If getUser_2 returns null, the
        // first getter call throws a NullPointerException and no address is returned.
        UserBean user = BaseApplication.getUser_2();
        // The url passed in must already have a query part, because the parameters are joined with
        // "&" and never with "?". For example, "page?id=7" becomes
        // "page?id=7&userId=…&phone=…&nickname=…&typeForH5=Android". The values are URL-encoded
        // (a space becomes %20, "&" %26). A null field appears as the text "null".
        return url + "&userId=" + Uri.encode(user.getUserId()) + "&phone=" + Uri.encode(user.getPhone()) + "&nickname=" + Uri.encode(user.getUserName())
                + "&typeForH5=Android";
    }


    /**
     * 掉用掉有接口 广告相关接口 C
     */
    public static class GGHttp {
        /**
         * Prefix read by the GGHttp fields that follow it, so it must stay first in the class; its
         * value is DDY_BASE_PATH followed by dindo-dsp/. It is neither final nor private.
         * Reassigning it after GGHttp has initialized leaves every endpoint below unchanged,
         * because each was concatenated once when the class first loaded.
         */
        static String ddy_guard = DDY_BASE_PATH + "dindo-dsp/";
        /**
         * Most endpoints here follow the pattern prefix, then dsp-app/, then a directory and an
         * action; this one is the prefix plus dsp-app/dsp-advertiser/query-dsp-advertiser.
         * Register and update share the dsp-advertiser directory, while login uses
         * dsp-advertiser-login. So these paths cannot be derived from one another by swapping the
         * last segment alone.
         */
        public static String queryAdvertiser = ddy_guard + "dsp-app/dsp-advertiser/query-dsp-advertiser";//查询广告信息，包含金额
        public static String advertiserLogin = ddy_guard + "dsp-app/dsp-advertiser-login/record-advertiser-login-now";//登录接口
        public static String advertiserRegister = ddy_guard + "dsp-app/dsp-advertiser/save-dsp-advertiser";//注册接口
        public static String advertiserUpData = ddy_guard + "dsp-app/dsp-advertiser/update-dsp-advertiser";//修改个人信息

        public static String ggMessage = ddy_guard + "dsp-app/dsp-advertiser-message/query-message";//消息列表
        /**
         * Breaks the dsp-app/ pattern: the path goes to dsp/dsp-oss-configuration/ directly under
         * the prefix. Code that rewrites the dsp-app paths in bulk has to treat this field
         * separately.
         */
        public static String getUpPath = ddy_guard + "dsp/dsp-oss-configuration/dsp-get-oss-type";//获取要上传到的oss
        /**
         * This field and upFiles skip the dindo-dsp/ prefix and sit under
         * dindo-resource/oss/endpoint/ on DDY_BASE_PATH. They follow the release flag but not the
         * GGHttp prefix, and they are the only two GGHttp fields built that way.
         */
        public static String upFile = DDY_BASE_PATH + "dindo-resource/oss/endpoint/put-file-attach";//上传单个文件
        public static String upFiles = DDY_BASE_PATH + "dindo-resource/oss/endpoint/put-file-batch-attach";//上传多个个文件
        public static String getBalance = ddy_guard + "dsp-app/dsp-charge/get-balance";//获取余额
        public static String queryChargeList = ddy_guard + "dsp-app/dsp-charge/query-charge-list";//充值列表
        public static String transfer = ddy_guard + "dsp-app/dsp-charge/app-transfer";//充值记录
        public static String payMoneyList = ddy_guard + "dsp-app/dsp-discount/query-dis-count-setting";//打包的充值列表
        public static String getDiyMoney = ddy_guard + "dsp-app/dsp-charge/query-dis-count-amount";//自己输入金额获取折扣
        public static String payList = ddy_guard + "dsp-app/dsp-plan/list-details";//广告投放支付列表
        public static String payAppList = ddy_guard + "dsp-app/dsp-plan/list-app";//广告投放支付列表2
        public static String   getBanner = ddy_guard + "dsp-app/dsp-banner/get-list";//获取轮播图
        public static String getPrivate = ddy_guard + "dsp-app/dsp-copy-content/get-privacy-policy";//隐私条款
        public static String question = ddy_guard + "dsp-app/dsp-copy-content/get-question-list";//常见问题
        /**
         * The same common-pay/create-pay-record suffix is also appended to the meter, parking and
         * charge prefixes in DDY. Each copy resolves to a different service, so the field chosen
         * decides which service is asked for the number.
         */
        public static String getPayRecord = ddy_guard + "common-pay/create-pay-record";//获取新的支付单号


        /**
         * The four issue-management fields share dsp-app/dsp-issue-manage/ and differ only in
         * their last segment. Moving that server directory means editing all four lines.
         */
        public static String isUpPeople = ddy_guard + "dsp-app/dsp-issue-manage/sure-issue-people";//是否上刊
        public static String adUpNum = ddy_guard + "dsp-app/dsp-issue-manage/query-app-issue-people-data";//广告上刊数量
        public static String adUpList = ddy_guard + "dsp-app/dsp-issue-manage/query-app-issue-people-wait-issue";//具体的上刊列表
        public static String adUp = ddy_guard + "dsp-app/dsp-issue-manage/people-issue";//广告打卡

        /**
         * Goes to common/text_voice/ under the prefix rather than dsp-app/. Its segments use
         * underscores where most paths here use hyphens, and the address keeps them exactly as
         * written.
         */
        public static String textToVoice = ddy_guard + "common/text_voice/text_to_voice";//文字转语音

        /**
         * Material endpoints sit under dsp-app/dsp-materials-advertiser/. The exception is
         * upVideo, which uses dsp-app/file/get-video-image instead.
         */
        public static String wlUp = ddy_guard + "dsp-app/dsp-materials-advertiser/save-materials-advertiser";//上传素材
        public static String lookType = ddy_guard + "dsp-app/dsp-materials-advertiser/query-materialPath";//查看播放时长
        public static String wlList = ddy_guard + "dsp-app/dsp-materials-advertiser/query-by-type";//按类型查询素材
        public static String wlBigList = ddy_guard + "dsp-app/dsp-materials-advertiser/query-checkMaterial";//获取视频和图片的
        public static String upVideo = ddy_guard + "dsp-app/file/get-video-image";//上传视频
        public static String wlTree = ddy_guard + "dsp-app/dsp-materials-advertiser/get-num";//素材的数量
        public static String wlDelete = ddy_guard + "dsp-app/dsp-materials-advertiser/delete-materials-advertiser";//删除视频

        /**
         * projectList, pointInfo, playMoney, savePlan, queryPlayMoney and payPlan share
         * dsp-app/dsp-plan/. addressMenage goes to dsp-app/dsp-plan-project/, a separate directory
         * despite the similar name.
         */
        public static String projectList = ddy_guard + "dsp-app/dsp-plan/list-projects";//查询项目
        public static String pointInfo = ddy_guard + "dsp-app/dsp-plan/query-point-info";//查询区域信息
        public static String addressMenage = ddy_guard + "dsp-app/dsp-plan-project/list-plan-project-detail";//地址管理列表
        /**
         * playMoney and queryPlayMoney differ in one word of the path, compute-dsp-plan-fee
         * against query-dsp-plan-fee. Swapping the two fields would send requests to the other
         * action.
         */
        public static String playMoney = ddy_guard + "dsp-app/dsp-plan/compute-dsp-plan-fee";//种草计划费用计算
        public static String savePlan = ddy_guard + "dsp-app/dsp-plan/save-dsp-plan";//创建种草计划
        public static String queryPlayMoney = ddy_guard + "dsp-app/dsp-plan/query-dsp-plan-fee";//种草计划金额查询
        public static String payPlan = ddy_guard + "dsp-app/dsp-plan/save-dsp-plan-pay";//种草计划支付

        public static String planList = ddy_guard + "dsp-app/dsp-plan/list-page-plan-project-app";//投放列表

        /**
         * The state-change endpoints are siblings under dsp-app/dsp-plan/: update-plan-open,
         * update-plan-stop, update-plan-delete and update-plan-drafts, with changePlan at plain
         * update-plan. Each action has its own field.
         */
        public static String startPlan = ddy_guard + "dsp-app/dsp-plan/update-plan-open";//开启
        public static String stopPlan = ddy_guard + "dsp-app/dsp-plan/update-plan-stop";//暂停
        public static String deletePlan = ddy_guard + "dsp-app/dsp-plan/update-plan-delete";//删除
        public static String backPlan = ddy_guard + "dsp-app/dsp-plan/update-plan-drafts";//回退到草稿箱
        public static String changePlan = ddy_guard + "dsp-app/dsp-plan/update-plan";//修改计划

        public static String planInfo = ddy_guard + "dsp-app/dsp-plan/list-plan-project-detail-app";//投放详情查询

        /**
         * The two light-progress fields are the only GGHttp paths under dsp-app/light-put-on/. One
         * ends in get-total and the other, on the list field below, in get-light-project-state.
         */
        public static String lightProgress = ddy_guard + "dsp-app/light-put-on/get-total";//查询点亮进度

        public static String lightProgressList = ddy_guard + "dsp-app/light-put-on/get-light-project-state";//查询点亮进度列表

        /**
         * effect and effectImg share dsp-app/dsp-plan/ and differ only by the -chart- part of the
         * final segment.
         */
        public static String effect = ddy_guard + "dsp-app/dsp-plan/query-dsp-plan-analysis-data";//投放效果

        public static String effectImg = ddy_guard + "dsp-app/dsp-plan/query-dsp-plan-analysis-chart-data";//投放效果图表

        /**
         * These last two leave out dsp-app/: the prefix is followed directly by
         * dspOnlineAdvertising/ or dspClickExposure/. Those directories are camel case, unlike the
         * hyphenated ones above.
         */
        public static String queryAppAd = ddy_guard + "dspOnlineAdvertising/query-app-add";//在线广告

        public static String adhw = ddy_guard + "dspClickExposure/adhw";//曝光
    }


    /**
     * 开放平台相关接口
     */
    public static class OpenPlat {
        /**
         * OPENPLAT_BASE_PATH already ends in openPlat/, so in both builds this address reads
         * openPlat/yunmou/card/queryQcodeNew after the host.
         */
        public static String queryQcodeNew = OPENPLAT_BASE_PATH + "yunmou/card/queryQcodeNew";//查询二维码
        /**
         * A complete address written as a literal with no base. It is the same whether isRelease
         * is true or false, and changing any base in this class does not move it.
         */
        public static String cardToString = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";//身份证识别
    }


    /**
     * 营销活动相关接口
     */
    public static class Market {
        /**
         * COS_ITEMS_BASE_PATH already ends in items/ and this path starts with items/ again, so
         * the result is the COS host, then items/items/v2/queryLimitedTimeRush. The
         * COS_MARKET_BASE_PATH fields below double market/ in the same way.
         */
        public static String DesenoPanicSession = COS_ITEMS_BASE_PATH + "items/v2/queryLimitedTimeRush";//限时抢购场次
        public static String DesenoGoodsList = COS_ITEMS_BASE_PATH + "items/v2/queryFlashSaleItems";//限时抢购商品
        /**
         * Unlike its neighbours, this field uses itemsMarket/ after the items base instead of
         * items/v2/. It resolves to the items base followed by itemsMarket/saveFlashSaleIsFemind.
         */
        public static String DesenoGoodsRemind = COS_ITEMS_BASE_PATH + "itemsMarket/saveFlashSaleIsFemind";//抢购提醒
        public static String NewExclusive = COS_ITEMS_BASE_PATH + "items/v2/queryItemsByActivity";//活动商品
        /**
         * The Coupon directory keeps its capital C, and URL paths compare case-sensitively.
         * Cos.queryDiscounts appends to the same market/Coupon/ directory, so a rename there
         * touches both classes.
         */
        public static String queryPreferentialByShop = COS_MARKET_BASE_PATH + "market/Coupon/queryPreferentialByShop";
        public static String haveReceivedCoupon = COS_MARKET_BASE_PATH + "market/Coupon/haveReceivedCoupon";
        public static String userReceiveCoupon = COS_MARKET_BASE_PATH + "market/Coupon/userReceiveCoupon";
        public static String preferentialOfItemSpu = COS_MARKET_BASE_PATH + "market/Coupon/preferentialOfItemSpu";
        /**
         * The four tbk fields share market/tbk/ and differ only in their final segment.
         */
        public static String getTbItemGroup = COS_MARKET_BASE_PATH + "market/tbk/getTbItemGroup";
        public static String getTbItemInfo = COS_MARKET_BASE_PATH + "market/tbk/getTbItemInfo";
        public static String getTbkMaterialOptional = COS_MARKET_BASE_PATH + "market/tbk/getTbkMaterialOptional";
        public static String getTbkTkl = COS_MARKET_BASE_PATH + "market/tbk/getTbkTkl";
        /**
         * Integral endpoints use three directories. The user data calls are under
         * market/integral/app/. addMarketIntegralDetail and updateMarketIntegralSurvey are under
         * market/integral/. The store queries are under market/integralStore/.
         */
        public static String getUserIntehral = COS_MARKET_BASE_PATH + "market/integral/app/getUserIntehral";//用户积分
        /**
         * The V2 here is part of the last segment, getUserSignInDataV2, not a separate v2/
         * directory as in the items fields above.
         */
        public static String getUserSignInData = COS_MARKET_BASE_PATH + "market/integral/app/getUserSignInDataV2";//签到数据
        public static String getUserIntehralTask = COS_MARKET_BASE_PATH + "market/integral/app/getUserIntehralTask";//积分任务
        public static String getIntegralDetailListData = COS_MARKET_BASE_PATH + "market/integral/app/getIntegralDetailListData";//积分明细
        public static String appAueryItemsPreferential = COS_MARKET_BASE_PATH + "market/integralStore/appAueryItemsPreferential";
        public static String addMarketIntegralDetail = COS_MARKET_BASE_PATH + "market/integral/addMarketIntegralDetail";
        public static String queryIntegralPreferentialById = COS_MARKET_BASE_PATH + "market/integralStore/queryIntegralPreferentialById";
        public static String updateMarketIntegralSurvey = COS_MARKET_BASE_PATH + "market/integral/updateMarketIntegralSurvey";
        /**
         * ActivityApp is also used by Cos.queryInGroup and Cos.judgeGroupFinish, which append to
         * the same market/ActivityApp/ directory.
         */
        public static String queryActiveCommodities = COS_MARKET_BASE_PATH + "market/ActivityApp/queryActiveCommodities";
        public static String queryActivityNotice = COS_MARKET_BASE_PATH + "market/ActivityApp/queryActivityNotice";
        /**
         * The two group fields add one more level under the market base, market/integral/group/,
         * before their final segment.
         */
        public static String queryAppIntegralGroup = COS_MARKET_BASE_PATH + "market/integral/group/queryAppIntegralGroup";
        public static String queryAppIntegralGroupItem = COS_MARKET_BASE_PATH + "market/integral/group/queryAppIntegralGroupItem";
    }


    /**
     * 掉用掉有接口相关接口 C
     */
    public static class DDY {

        /**
         * These three top-level DDY fields put the service name straight after DDY_BASE_PATH
         * instead of going through a nested prefix field. Each carries its own copy of its service
         * segment.
         */
        public static String qrcodes = DDY_BASE_PATH + "dindo-resource/d/qrcode-scan/analysis";//二维码解析接口

        public static String ddlifeBannerList = DDY_BASE_PATH + "dindo-analysis-pro/ddlifeBanner/list";//查询banner接口

        public static String pageReminder = DDY_BASE_PATH + "dindo-bill-pro/bill-collection-app/page-reminder";//催缴信息查询



        /**
         * Like every nested class here, it initializes on first access to one of its fields. That
         * access first initializes UrlStore, so DDY_BASE_PATH already holds its final value when
         * the prefix line below runs.
         */
        public static class dindo_meter {
            /**
             * The field shares its class's name. In the initializers below, the name resolves to
             * this field, because Java prefers a variable over a type where both could fit. So
             * each endpoint is DDY_BASE_PATH, then dindo-smart-meter/, then its path.
             */
            private static String dindo_meter = DDY_BASE_PATH + "dindo-smart-meter/";

            public static String appQueryMeterDevice = dindo_meter + "meter-app/meter-device/app-query-meter-device";//获取设备列表
            public static String appQueryChargeRecord = dindo_meter + "meter-app/meter-device/app-query-charge-record";//获取充值记录
            public static String appQueryReadingRecord = dindo_meter + "meter-app/meter-device/app-query-reading-record";//读数抄表记录
            public static String appQueryChargePackage = dindo_meter + "meter-app/meter-device/app-query-charge-package";//套餐列表
            /**
             * Same common-pay/create-pay-record suffix as GGHttp.getPayRecord and the parking and
             * charge createPayRecord fields, but under dindo-smart-meter/, so it addresses the
             * meter service.
             */
            public static String createPayRecord = dindo_meter + "common-pay/create-pay-record";//获取流水号
        }

        /**
         * Every endpoint in this class is the dindo_parking prefix plus a path. The paths are
         * grouped by the directory that follows the prefix, such as parking-record-app/,
         * parking-card-app/, parking-discount/ or parking-store-car-app/.
         */
        public static class dindo_parking {

            /**
             * Package-private and not final, like most prefixes here. It must stay above the
             * endpoint fields, which read it while the class initializes. Its value is
             * DDY_BASE_PATH followed by dindo-parking-pro/.
             */
            static String dindo_parking = DDY_BASE_PATH + "dindo-parking-pro/";


            /**
             * listParkingRecords and getParkingRecords differ only in list- against get- within
             * parking-record-app/. The field chosen decides which of the two actions a request
             * reaches.
             */
            public static String listParkingRecords = dindo_parking + "parking-record-app/list-parking-records";//查询欠费停车记录，用于对账


            public static String getParkingRecords = dindo_parking + "parking-record-app/get-parking-records";//（待支付）查询个人停车记录

            public static String listParkingNames = dindo_parking + "parking-record-app/list-parking-names";//查询停车名称

            public static String listPayRecords = dindo_parking + "parking-record-app/list-pay-records";//查询缴费记录

            /**
             * The two temporary-cost fields and payUseDiscountByZero share parking-temporary-app/.
             * The last segment of payUseDiscountByZero is camel case while its siblings are
             * hyphenated, and the address keeps that form.
             */
            public static String getTemporaryCost = dindo_parking + "parking-temporary-app/get-temporary-cost";//实时车辆费用

            public static String queryChangeDiscountPayMoney = dindo_parking + "parking-temporary-app/query-change-discount-pay-money";//优惠改变的金额展示

            public static String payUseDiscountByZero = dindo_parking + "parking-temporary-app/payUseDiscountByZero";//优惠后金额为0元时支持自助离场（不需输支付密码）


            /**
             * The QR-code discount endpoints from here on use parking-discount/. The four merchant
             * discount fields further down use the same directory.
             */
            public static String getDiscountQrCodeInfo = dindo_parking + "parking-discount/get-discount-qr-code-info";//获取二维码信息

            public static String refreshDiscountQrCode = dindo_parking + "parking-discount/refresh-discount-qr-code";//刷新二维码

            public static String listMerchantIssueRecord = dindo_parking + "parking-discount/list-merchant-issue-record";//优惠券记录


            public static String getTickFromQrCode = dindo_parking + "parking-discount/get-tick-from-qr-code";//扫码获取优惠券金额

            public static String getDiscountRepertory = dindo_parking + "parking-discount/get-discount-repertory";//获取优惠券库存


            public static String createOrUpdateDiscountQrCode = dindo_parking + "parking-discount/create-or-update-discount-qr-code";//创建或重置铜板二维码


            /**
             * Car-card endpoints from here through payCardOrderApp, and the card fields after it,
             * use parking-card-app/. The photo upload goes to parking-common/ and the pay record
             * to common-pay/.
             */
            public static String getCardInfo = dindo_parking + "parking-card-app/get-card-info";//获取车卡信息


            public static String listCarCards = dindo_parking + "parking-card-app/list-car-cards";//查询我的车卡列表接口


            public static String getCarCard = dindo_parking + "parking-card-app/get-car-card";//查询车卡记录详情

            public static String continueCardCarApp = dindo_parking + "parking-card-app/continue-card-car-app";//车卡续费

            /**
             * The path ends in query-card-continue-money-app-new, so the field name and the last
             * segment do not match word for word. Tracing a server action means matching the path,
             * not the field name.
             */
            public static String queryCardContinueMoneyApp = dindo_parking + "parking-card-app/query-card-continue-money-app-new";//续费详情

            public static String deleteCardCarApp = dindo_parking + "parking-card-app/delete-card-car-app";//删除车卡


            public static String applyCardCarApp = dindo_parking + "parking-card-app/apply-card-car-app";//申办车卡

            public static String cancelCardOrderApp = dindo_parking + "parking-card-app/cancel-card-order-app";//取消车卡订单

            public static String updateCardCarApp = dindo_parking + "parking-card-app/update-card-car-app";//修改车卡申请


            public static String listAppCardType = dindo_parking + "parking-card-app/list-app-card-type";//获取办卡类型

            public static String payCardOrderApp = dindo_parking + "parking-card-app/pay-card-order-app";//车卡支付


            //获取车卡有效期时间
            public static String getCardCarEndTimeApp = dindo_parking + "parking-card-app/get-card-car-endTime-app";

            //获取月卡和储值卡金额
            public static String getMonthlyCardCost = dindo_parking + "parking-card-app/get-monthly-card-cost-new";

            //获取月卡包月金额列表
            public static String getMonthPackageList = dindo_parking + "parking-card-app/query-card-combo-money-app";


            //上传车卡照片
            public static String uploadPhoto = dindo_parking + "parking-common/batch-upload";

            //获取支付单号
            public static String createPayRecord = dindo_parking + "common-pay/create-pay-record";


            //获取用户车辆信息
            public static String queryMineCarList = dindo_parking + "parking-mine-car/query-mine-car-list";

            //删除车辆
            public static String removeMineCar = dindo_parking + "parking-mine-car/remove-mine-car";

            //新增/修改车辆接口
            public static String saveUpdateMineCar = dindo_parking + "parking-mine-car/save-update-mine-car";


            //社区优惠劵（月卡）
            public static String queryCardDiscountList = dindo_parking + "parking-month-card/queryCardDiscountList";

            //物业车位租赁
            public static String deleteStoreById = dindo_parking + "parking-store-car-app/delete-store-by-id";

            /**
             * The store-car fields from deleteStoreById through getStoreCarInfo all use
             * parking-store-car-app/; only the final segment varies.
             */
            public static String applyStoreCar = dindo_parking + "parking-store-car-app/apply-store-car";


            public static String updateStoreCar = dindo_parking + "parking-store-car-app/update-store-car";

            public static String queryStoreRuleInfo = dindo_parking + "parking-store-car-app/query-store-rule-info";

            public static String payStoreCar = dindo_parking + "parking-store-car-app/pay-store-car";

            public static String getStoreMoneyInfo = dindo_parking + "parking-store-car-app/get-store-money-info";

            public static String queryStoreCarListApp = dindo_parking + "parking-store-car-app/query-store-car-list-app";
            /**
             * Its segment, cancel_audit-store-car, mixes an underscore with hyphens, and the
             * address keeps the string exactly as written.
             */
            public static String cancelAuditStoreCar = dindo_parking + "parking-store-car-app/cancel_audit-store-car";
            public static String getStoreCarInfo = dindo_parking + "parking-store-car-app/get-store-car-info";

            //满减金额查询
            public static String getDiscountMoney = dindo_parking + "parking-discount/get-discount-money";
            //优惠卷支付优惠金额
            public static String payDiscountCoupon = dindo_parking + "parking-discount/pay_discount_coupon";
            //获取优惠类型
            public static String parkingDiscountType = dindo_parking + "parking-discount/parking-discount-type";

            /**
             * This field and the three below share parking-discount/ with the QR-code discount
             * fields above, so one directory holds both sets.
             */
            public static String merchantDataCount = dindo_parking + "parking-discount/merchant-data-count";

            public static String saveParkingDiscountTick = dindo_parking + "parking-discount/save-parking-discount-tick";

            public static String updateDiscountTypeRule = dindo_parking + "parking-discount/update-discount-type-rule";

            public static String queryDiscountTypeByParkingId = dindo_parking + "parking-discount/query-discount-type-by-parking-id";


            //查询车辆在停车场内的停车时长
            public static String  queryCarParkingTime  = dindo_parking+"parking-discount/query-car-parking-time";
        }

        /**
         * Follows the same pattern as the other nested classes: the prefix must come before the
         * fields that read it. Every field except the last two builds on it.
         */
        public static class dindo_chat {
            static String dindo_chat = DDY_BASE_PATH + "dindo-chat/";

            public static String openGroup = dindo_chat + "chat/user/open-group";//请求开通聊天的接口

            public static String projectNum = dindo_chat + "chat/group/project-num";//查询项目群列表数量

            public static String getVersion = dindo_chat + "chat/version/get-version";

            /**
             * This path has a v2/ directory inside chat/group/, unlike its neighbours, so it is
             * the prefix plus chat/group/v2/update-property.
             */
            public static String updateProperty = dindo_chat + "chat/group/v2/update-property";//加入项目群

            public static String editNickname = dindo_chat + "chat/user/edit-nickname";//修改用户在im里的名称

            public static String userInfo = dindo_chat + "chat/user/user-info";//查询用户对应的im资料

            /**
             * Because the string ends in a slash, the caller appends the id directly and then its
             * query string. Appending with another leading slash would give a double slash in the
             * path.
             */
            public static String listNeighbour = dindo_chat + "chat/group/list-neighbour/";//查询附近的标签  例： chat/group/list-neighbour/2222222?longitude=100.544&_dc=0&latitude=16.88&type=2"

            public static String listLabel = dindo_chat + "chat/group/list-label";//查询兴趣群标签搜索

            public static String listGroup = dindo_chat + "chat/group/list-group";//v2接口

            public static String userGroup = dindo_chat + "chat/group/user-group";//查询用户参与的兴趣群

            public static String joinGroup = dindo_chat + "chat/group/join-group";//加入兴趣群

            public static String createInterest = dindo_chat + "chat/group/create-interest";//创建兴趣群

            /**
             * groupInfo and getNotice also end in a slash, so the caller appends the value named
             * in their trailing comments. For a value 42, groupInfo becomes the prefix plus
             * chat/group/group-info/42.
             */
            public static String groupInfo = dindo_chat + "chat/group/group-info/";//查询群详情        chat/group/group-info/{气泡编号}

            public static String getNotice = dindo_chat + "chat/group/get-notice/";//查询公告信息       chat/group/get-notice/{气泡编号}

            public static String reportUser = dindo_chat + "chat/group/report-user";//用户举报

            public static String noticeStatus = dindo_chat + "chat/group/notice-status";//用户提示  type 1不提示更新 2提示更新

            public static String searchInfo = dindo_chat + "chat/group/search-info";//搜索查询 搜索

            public static String listGroupMember = dindo_chat + "chat/group/list-group-member";//查询群内用户

            public static String modifyRemark = dindo_chat + "chat/group/modify-remark";//修改备注

            public static String popImg = dindo_chat + "chat/group/pop-img";//发送图片消息，气泡主人才可以操作

            public static String quitGroup = dindo_chat + "chat/group/quit-group";//随便走走_退出气泡

            public static String updatePop = dindo_chat + "chat/group/update-pop";//更新气泡

            /**
             * Sits under chat/user/ with check-and-registry as its last segment, so the path does
             * not repeat the field name.
             */
            public static String check_user_register = dindo_chat + "chat/user/check-and-registry";// 查询用户在不在IM里

            /**
             * This field and get_property_list leave the chat prefix for dindo-user-pro/user/ on
             * DDY_BASE_PATH. That is the service prefix dindo_user uses, though the directory here
             * is user/ rather than user-app/.
             */
            public static String get_property_user_list = DDY_BASE_PATH + "dindo-user-pro/user/query-user-info-with-dept";//查询物业用户列表

            public static String get_property_list = DDY_BASE_PATH + "dindo-user-pro/user/query-project-by-user";//查询物业列表

        }

        public static class dindo_monitoring {
            /**
             * Unlike the other prefixes, this one has no trailing slash, so each path below starts
             * with one. DDY_BASE_PATH, then dindo-monitoring, then /monitor/... joins with exactly
             * one slash. Mixing the two conventions would give a double slash or none.
             */
            private static final String dindo_monitoring = DDY_BASE_PATH + "dindo-monitoring";
            public static final String appQueryPage = dindo_monitoring + "/monitor/app-monitor-device/app-query-page";//设备列表

            public static final String countDeviceLookSum = dindo_monitoring + "/monitor/app-monitor-device/count-device-look-sum";//查看次数

            /**
             * Resolves to DDY_BASE_PATH, dindo-monitoring, then
             * /monitor/app-monitor-device/get-broadcast-url. All three fields share the
             * monitor/app-monitor-device/ directory.
             */
            public static final String getBroadcastUrl = dindo_monitoring + "/monitor/app-monitor-device/get-broadcast-url";//通话地址
        }


        /**
         * Its prefix and endpoint fields are final, unlike most nested classes here, so no other
         * code can reassign these addresses.
         */
        public static class dindo_msg {
            private static final String dindo_msg = DDY_BASE_PATH + "dindo-msg/";

            public static final String recordOnekeyRead = dindo_msg + "record/onekeyRead";//批量设置已读

            /**
             * The trailing /1 is a fixed segment inside the string, as in editMsgReadState below.
             * A caller cannot change it without building its own address.
             */
            public static final String recordGroupData = dindo_msg + "record/groupData/1";//消息中心首页

            public static final String recordPagingData = dindo_msg + "record/pagingData";//分页查询消息记录

            public static final String recordStatistics = dindo_msg + "record/statistics";//消息统计

            public static final String editMsgReadState = dindo_msg + "record/alter/1";//编辑消息已读
        }

        /**
         * The face endpoints share dindo-face/app-face-master/ and vary only in the last segment.
         */
        public static class dindo_face {
            static String dindo_face = DDY_BASE_PATH + "dindo-face/";
            public static String queryFaceList = dindo_face + "app-face-master/query-face-list";//查询人脸列表
            public static String updateFace = dindo_face + "app-face-master/update-face";//批量更新人脸列表
            public static String deFace = dindo_face + "app-face-master/del-face";//删除人脸
            /**
             * Same field name as dindo_user.upUserFaceFile, but here it resolves to
             * dindo-face/app-face-master/check-face-photo-quality. The enclosing class decides
             * which of the two addresses a caller gets.
             */
            public static String upUserFaceFile = dindo_face + "app-face-master/check-face-photo-quality";//物业后台上传文件 判断人脸相关
        }


        /**
         * The card endpoints all sit under dindo-card/card-info-app/ and vary only in their final
         * segment.
         */
        public static class dindo_card {
            static String dindo_card = DDY_BASE_PATH + "dindo-card/";
            public static String myCard = dindo_card + "card-info-app/my-card";//获取我的卡
            public static String bindingCardUser = dindo_card + "card-info-app/binding-card-to-user";//绑定卡
            public static String queryCardGuardRecordList = dindo_card + "card-info-app/query-card-guard-record-list";//楼宇卡刷卡分页列表
            public static String queryCardChargeRecordList = dindo_card + "card-info-app/query-card-charge-record-list";//充电卡刷卡分页列表
            public static String enDisableCard = dindo_card + "card-info-app/en-or-disable-card";//卡启用/停用接口
            public static String cancelRelationCard = dindo_card + "card-info-app/cancel-relation-card";//卡解绑接口
        }

        /**
         * Charging prefix. The fields below put charge-app/, v2/charge-app/ or
         * charge_app_activity/ after it, and a few put common-pay/.
         */
        public static class dindo_charge {
            static String dindo_charge = DDY_BASE_PATH + "dindo-charge/";
            public static String queryServicePower = dindo_charge + "charge-app/query-service-power";//查询电源服务权限
            /**
             * The v2/ comes before charge-app/, so versioned calls live in a parallel directory.
             * query-user-data is at the prefix plus v2/charge-app/query-user-data, while
             * query-pay-plans on the next line has no v2.
             */
            public static String queryUserData = dindo_charge + "v2/charge-app/query-user-data";//查询用户数据
            public static String queryPayPlans = dindo_charge + "charge-app/query-pay-plans";//查询支付计划
            public static String queryUserDeviceData = dindo_charge + "v2/charge-app/query-user-device-data";//查询用户设备数据
            public static String openElectric = dindo_charge + "charge-app/open-electric";//开电控制
            public static String closeElectric = dindo_charge + "charge-app/close-electric";//关电控制
            public static String queryPayMoney = dindo_charge + "charge-app/query-pay-money";//充值支付批次费用
            public static String queryUseRecord = dindo_charge + "charge-app/query-use-record";//查询用户用电纪录
            /**
             * Same common-pay/create-pay-record suffix as the meter and parking createPayRecord
             * fields, but under dindo-charge/, so it addresses the charge service.
             */
            public static String createPayRecord = dindo_charge + "common-pay/create-pay-record";//支付流水
            public static String deviceList = dindo_charge + "charge-app/query-device-list";// 查询耗电设备列表
            public static String deviceListInfo = dindo_charge + "v2/charge-app/query-device-info";// 查询耗电设备详情
            public static String queryUnfinishedOrderState = dindo_charge + "charge-app/query-unfinished-order-state";//查询未完成订单状态
            public static String get_user_card_info = dindo_charge + "v2/charge-app/card-user-info";//用户卡信息接口
            public static String query_card_package = dindo_charge + "charge-app/query-card-package";//套餐包接口
            public static String query_project_toll = dindo_charge + "charge-app/query-project-toll-v1";//项目收费规则
            public static String card_effective_time = dindo_charge + "charge-app/card-effective-time";//卡生效时间查询接口
            public static String buy_card_record = dindo_charge + "charge-app/bug-card-record";//购买卡记录接口
            /**
             * The refund path combines the v2/ directory with a -new suffix on the final segment,
             * refund-money-new.
             */
            public static String refund_money_month_card = dindo_charge + "v2/charge-app/refund-money-new";//退款接口
            public static String charging_list = dindo_charge + "charge-app/charging-list";//用户用电记录
            /**
             * The activity endpoints use an underscore directory, charge_app_activity/.
             * queryAppIsPrize ends in recharge-pop-up, a segment not derived from its field name.
             */
            public static String queryAppDrawCode = dindo_charge + "charge_app_activity/queryAppDrawCode";//是否抽奖
            public static String queryAppIsPrize = dindo_charge + "charge_app_activity/recharge-pop-up";//是否中奖

            public static String queryPower = dindo_charge + "charge-app/query-power";//查询功率

        }

        /**
         * The invoice endpoints all go under dindo-invoice/invoice-app/.
         */
        public static class dindo_invoice {
            static String dindo_invoice = DDY_BASE_PATH + "dindo-invoice/";

            public static String pending_invoice = dindo_invoice + "invoice-app/pending-invoice";//待开票账单列表
            public static String app_list_invoice_title = dindo_invoice + "invoice-app/app-list-invoice-title";//抬头列表
            public static String app_remove_invoice_title = dindo_invoice + "invoice-app/app-remove-invoice-title";//删除开票抬头
            public static String app_save_invoice_title = dindo_invoice + "invoice-app/app-save-invoice-title";//新增开票抬头
            public static String app_info_invoice_title = dindo_invoice + "invoice-app/app-info-invoice-title";//开票抬头详情
            public static String app_list_invoicing_invoiced = dindo_invoice + "invoice-app/app-list-invoicing-invoiced";//开票记录列表
            public static String save_invoice = dindo_invoice + "invoice-app/save-invoice";//提交开票请求
            public static String query_detail = dindo_invoice + "invoice-app/query-detail";//查询开票详情
            public static String app_update_invoice_title = dindo_invoice + "invoice-app/app-update-invoice-title";//编辑开票抬头
            public static String seed_email = dindo_invoice + "invoice-app/seed-email";//发送邮箱
        }

        /**
         * Holds two service groups. The feedback fields are written directly on DDY_BASE_PATH plus
         * dindo-cop/. The question fields build on the ddy_question prefix.
         */
        public static class DDY_QUESTION {
            /**
             * This prefix already includes a second level, chat/, so the fields below start with
             * question/ or reply/. For addQuestion the result is DDY_BASE_PATH plus
             * dindo-chat/chat/question/send-question.
             */
            static String ddy_question = DDY_BASE_PATH + "dindo-chat/chat/";

            /**
             * upFiles and batchUpload below differ only by the v2/ inside user/feedback/, so they
             * are two separate upload addresses on the same service.
             */
            public static String upFiles = DDY_BASE_PATH + "dindo-cop/user/feedback/batch-upload";//反馈-图片批量上传
            public static String feedbackList = DDY_BASE_PATH + "dindo-cop/user/feedback/list-reply";//反馈-分页查询
            /**
             * count-message and read-all sit under dop/app/ rather than user/feedback/, and
             * clientPage sits under dop/customPersonnel/.
             */
            public static String countMessage = DDY_BASE_PATH + "dindo-cop/dop/app/count-message";//统计反馈消息未读
            public static String readAll = DDY_BASE_PATH + "dindo-cop/dop/app/read-all";//全部反馈消息已读
            public static String feedback = DDY_BASE_PATH + "dindo-cop/user/feedback/v2/send";//反馈-意见提交
            public static String batchUpload = DDY_BASE_PATH + "dindo-cop/user/feedback/v2/batch-upload";//反馈-图片批量上传
            public static String history = DDY_BASE_PATH + "dindo-cop/user/feedback/v2/history";//反馈-沟通查询
            public static String clientPage = DDY_BASE_PATH + "dindo-cop/dop/customPersonnel/clientPage";//获取客服列表
            public static String addQuestion = ddy_question + "question/send-question";//发布问题
            public static String questionList = ddy_question + "question/list-question";//问题列表
            public static String replyList = ddy_question + "reply/list-reply";//分页查询回复
            public static String sendReply = ddy_question + "reply/send-reply";//发布回复
            public static String newReply = ddy_question + "question/has-new-reply";//顶部是否有新回复消息
            public static String adoptReply = ddy_question + "reply/adopt-reply";//采纳回复
            public static String hfList = ddy_question + "reply/question-message";//回复服务设置已读的消息列表
            public static String getQuestion = ddy_question + "question/get-question";//查询某一个问题的详情
            public static String give_like_url = ddy_question + "reply/like-or-cancel";//点赞或取消 回复问题；
        }

        /**
         * DDY_GUARD and dindo_guard below compute the same prefix value, DDY_BASE_PATH followed by
         * dindo-guard/, in two separate fields. Changing one leaves the other as it was.
         */
        public static class DDY_GUARD {
            static String ddy_guard = DDY_BASE_PATH + "dindo-guard/";
            /**
             * Three of these paths carry a fixed 1.0.1/ directory right after the prefix:
             * addVisitor, myKeys and queryPass. The rest start with guard-app/ directly.
             */
            public static String addVisitor = ddy_guard + "1.0.1/guard-app/add-visitor-record";//增加访客邀请记录返回访客二维码地址
            public static String visitorList = ddy_guard + "guard-app/query-visitor-record";//查询访客列表
            public static String queryVisitor = ddy_guard + "guard-app/query-echo-visitor";//查询访客邀请回显信息
            public static String queryVisitorStatus = ddy_guard + "guard-app/get-visitor-status";//查询访客邀请刷新遛门口
            public static String comeCall = ddy_guard + "guard-app/answer-xcx-call";//开门口机接电话
            public static String comeCallDevice = ddy_guard + "guard-app/update-call-record";//实时更新当前通话记录状态
            /**
             * myKeys is guard-app/device-list under 1.0.1/. dindo_guard.deviceList is the same
             * tail without the version directory.
             */
            public static String myKeys = ddy_guard + "1.0.1/guard-app/device-list";//查询我的钥匙
            public static String queryPass = ddy_guard + "1.0.1/guard-app/query-device-password";//查询钥匙密码
            public static String xcxStopCall = ddy_guard + "guard-app/hangup-xcx-call";//关门口机打电话
        }


        public static class dindo_guard {
            static String dindo_guard = DDY_BASE_PATH + "dindo-guard/";
            public static String deviceList = dindo_guard + "guard-app/device-list";//查询用户门禁列表
            /**
             * openDoor and transform go to dindo-call/call/ on DDY_BASE_PATH, while openDoor2 uses
             * the guard prefix. The two open-door fields therefore reach different services.
             */
            public static String openDoor = DDY_BASE_PATH + "dindo-call/call/guard/open-door";// 开门接口
            public static String openDoor2 = dindo_guard + "guard-app/open-door";// 开门接口
            public static String transform = DDY_BASE_PATH + "dindo-call/call/endpoint/transform";// 切换音视频转发
            /**
             * The record endpoints return to the guard prefix under guard-app/.
             */
            public static String queryOpenRecord = dindo_guard + "guard-app/query-open-record";// 开门记录
            public static String queryCallRecord = dindo_guard + "guard-app/query-call-record";// 通话记录
            public static String getCallLadderData = dindo_guard + "guard-app/get-call-ladder-data";// 获取呼梯记录
        }

        /**
         * User endpoints mostly use dindo-user-pro/user-app/. Three add v1/ before user-app/, and
         * two use anon/ instead.
         */
        public static class dindo_user {
            static String dindo_user = DDY_BASE_PATH + "dindo-user-pro/";
            public static String dueros = dindo_user + "user-app/binding/dueros";// 绑定智能音响
            public static String updateUserWX = dindo_user + "user-app/update-user-wx";// 修改微信号
            /**
             * first_update_password and UpdatePassword further down are separate paths in the same
             * directory: first-update-password and update-password.
             */
            public static String first_update_password = dindo_user + "user-app/first-update-password";//   修改密码
            public static String queryPropertyMobileUser = dindo_user + "user-app/query-property-mobile-by-user";//   查询物业号码--用户
            public static String checkNoticeUser = dindo_user + "user-app/query-project-set-notice-user";//   查询项目后续审核
            public static String additionalIdCard = dindo_user + "user-app/additional-idcard";//   补充身份证信息
            public static String userCertificationCheck = dindo_user + "user-app/user-certification-check";//   用户认证校验
            /**
             * The v1/ here, as in saveMember and saveTenant, comes before user-app/. The versioned
             * address is the prefix plus v1/user-app/user-certification.
             */
            public static String userCertification = dindo_user + "v1/user-app/user-certification";//    我的房产认证审核
            public static String user_examine_list = dindo_user + "user-app/query-user-certification-by-app-user-id";//    人员审核记录
            public static String user_examine_phone = dindo_user + "user-app/query-property-mobile-by-project-id";//    物业号码
            public static String user_person_number = dindo_user + "user-app/query-certification-true-count-by-project-id";//    审核通过人员数量
            public static String user_examine_fail = dindo_user + "user-app/query-fail-certification-by-user-project-id";//    审核失败信息
            /**
             * vaildMobileSmsCode and setPassword are the two fields under anon/ instead of
             * user-app/.
             */
            public static String vaildMobileSmsCode = dindo_user + "anon/vaildMobileSmsCode";//    验证码比对
            public static String userMoveOut = dindo_user + "user-app/user-move-out";//    业主前台退出
            public static String getUserPropertyInfo = dindo_user + "user-app/get-user-property-info";//    获取用户房产信息
            public static String saveMember = dindo_user + "v1/user-app/save-member";//    添加从成员
            public static String getUserCertificationCode = dindo_user + "user-app/get-user-certification-code";//    刷新审核码
            public static String queryMyProperty = dindo_user + "user-app/query-my-property";//    获取用户房产房间信息
            public static String saveTenant = dindo_user + "v1/user-app/save-tenant";//    添加租客
            public static String userGetCode = dindo_user + "user-app/get-code-number";  //  获取随机码
            public static String userSendSmsCode = dindo_user + "user-app/send-sms-code";  //  发送业主短信验证码
            public static String tenantCode = dindo_user + "user-app/get-save-tenant-code";  //  租客审核码
            public static String deleteTenant = dindo_user + "user-app/person-move-out";  //  删除租客
            public static String deleteMember = dindo_user + "user-app/delete-member";  //  删除从成员
            public static String UpdateAppUser = dindo_user + "user-app/query-app-user";  //  登陆成功后查询信息
            public static String UpdateUserInfo = dindo_user + "user-app/update-user-info";  //  修改用户姓名昵称
            public static String UpdatePassword = dindo_user + "user-app/update-password";  //  修改密码
            public static String setPassword = dindo_user + "anon/update-password-forget";  //  通过短信验证 设置密码
            public static String UpdateAvatar = dindo_user + "user-app/update-avatar";  //  修改头像
            /**
             * Same field name as dindo_face.upUserFaceFile, but this one lives under
             * dindo-user-pro/user-app/. The two resolve to different services.
             */
            public static String upUserFaceFile = dindo_user + "user-app/up-user-face-file";  //  修改用户人脸
            public static String judgeUserAuditSetting = dindo_user + "user-app/judge-user-audit-setting";  //  更改过版本后获取是否是需要审核的版本
            public static String loadMember = dindo_user + "user-app/load/member";  //  加载成员
            public static String switchMsgRemind = dindo_user + "user-app/switch/msgRemind";  //  开启关闭震动 和声音提醒
            public static String shielding = dindo_user + "user-app/verify/shielding";  //  系统屏蔽审核认证（后台）
            public static String certifyInfoEcho = dindo_user + "user-app/certifyInfo/echo";  // 审核信息回显
        }


        /**
         * The app login endpoints build on dindo-app-pro/. All of them except batchUpload go under
         * app-ddlife/.
         */
        public static class dindo_app {
            static String dindo_app = DDY_BASE_PATH + "dindo-app-pro/";
            /**
             * UserCenter has a field of the same name, built on COS_AUTH_BASE_PATH. Which one a
             * caller reads depends on the class it names, and the two values have different hosts.
             */
            public static String moveAppLogin = dindo_app + "app-ddlife/login";//登录
            public static String logout = dindo_app + "app-ddlife/logout";//退出登录
            public static String wxLoginCheck = dindo_app + "app-ddlife/wx-login-check";//微信登录前
            public static String refreshToken = dindo_app + "app-ddlife/refresh-token";//刷新token
            public static String loginSendSms = dindo_app + "app-ddlife/send-sms-code";//短信登录发送验证码
            public static String getCode = dindo_app + "app-ddlife/get-code-number";//获取随机字符串
            public static String listPropertys = dindo_app + "app-ddlife/list-propertys";//刷新物业列表
            public static String listSortCitys = dindo_app + "app-ddlife/list-sort-citys";//刷新城市列表
            public static String listProjects = dindo_app + "app-ddlife/list-projects";//刷新项目列表
            public static String listSpaces = dindo_app + "app-ddlife/list-spaces";//刷新空间列表
            public static String logOff = dindo_app + "app-ddlife/log-off";//注销账号
            /**
             * This upload path, user/feedback/batch-upload under dindo-app-pro/, is separate from
             * the two feedback upload fields in DDY_QUESTION on dindo-cop/.
             */
            public static String batchUpload = dindo_app + "user/feedback/batch-upload";//上传附件
        }
    }


    /**
     * User 首页 二手市场 i 相关接口
     */
    public static class UserCenter {

        /**
         * login and moveAppLogin both build on COS_AUTH_BASE_PATH; the second adds an anon/
         * directory before its segment.
         */
        public static String login = COS_AUTH_BASE_PATH + "movelogin";//密码登录
        public static String moveAppLogin = COS_AUTH_BASE_PATH + "anon/moveAppLogin";//密码登录
        public static String loginSendSms = COS_AUTH_BASE_PATH + "anon/loginSendSms";//发送短信验证码
        /**
         * USER_CENTRE_BASE_PATH ends in userplat/ and this path starts with 1_0/userPlat/, so the
         * address contains both spellings. Path segments are case-sensitive, so neither spelling
         * can be normalised to the other.
         */
        public static String register = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/smallProgram/register.do";
        public static String checkRecommendCode = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/recommend/checkRecommendCode.do";
        public static String saveRecommendRecord = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/recommend/saveRecommendRecord.do";

        // 查询个性化标签  user/hobby/queryHobbyList.dd
        public static String queryHobbyList = USER_CENTRE_BASE_PATH + "user/hobby/queryHobbyList.dd";

        // 查询用户标签
        public static String queryUserPrivateHobby = USER_CENTRE_BASE_PATH + "user/hobby/queryUserPrivateHobby.dd";

        // 添加用户标签
        public static String addUserhobby = USER_CENTRE_BASE_PATH + "user/hobby/addUserhobby.dd";

        // 添加个性化标签
        public static String addHobby = USER_CENTRE_BASE_PATH + "user/hobby/addHobby.dd";

        // 添加用户余额支付密码updataPayPassword
        public static String updataPayPassword = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/payPwd/updataPayPassword.do";

        // 验证用户是否存在付密码
        public static String isPayPassword = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/payPwd/isPayPassword.do";

        //  用户支付密码的验证
        public static String comparePayPassword = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/payPwd/comparePayPassword.do";

        //查询余额及支付密码
        public static String queryBalanceAndPayPassword = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/payPwd/queryBalanceAndPayPassword.do";

        //查询未读消息条数
        public static String queryNotReadCount = COS_AUTH_BASE_PATH + "1_0/user/message/queryMessageNotRead";

        //查询用户消息
        public static String queryUserMessage = COS_AUTH_BASE_PATH + "1_0/user/message/queryAppUserMessage";

        //全部消息设置为已读
        public static String setIsRead = COS_AUTH_BASE_PATH + "1_0/user/message/setIsRead";

        //查询未读信息
        public static String queryUnreadMessage = COS_AUTH_BASE_PATH + "1_0/user/message/queryUnreadMessage";

        //查询注册是否小程序注册
        public static String checkIsNewUser = COS_AUTH_BASE_PATH + "1_0/userPlat/app/smallProgram/checkIsNewUser";

        //更新用户身份
        public static String updateIsNewUser = COS_AUTH_BASE_PATH + "1_0/userPlat/app/smallProgram/updateIsNewUser";

        //聊天watson监听
        public static String checkUserMassage = COS_AUTH_BASE_PATH + "appuser/massage/checkUserMassage";

        // 获取消息设置全
        public static String queryUserSetting = COS_AUTH_BASE_PATH + "user/setting/queryUserSetting";

        // 更新消息设置的信息
        public static String updateUserSetting = COS_AUTH_BASE_PATH + "user/setting/updateUserSetting";

        // 查询通讯录列表
        public static String queryUserRelation = COS_AUTH_BASE_PATH + "im/queryUserRelation";


        // 查询消息个数
        public static String queryUserShopMsgNotRead = COS_AUTH_BASE_PATH_DDY + "1_0/user/message/queryUserShopMsgNotRead";

        // 注册邀请码
        public static String queryRecommendCode = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/recommend/queryRecommendCode.do";

        //// 获取用户二维码边接
        public static String getAddFamilyEWM = USER_CENTRE_BASE_PATH + "1_0/app/member/ewm.dd";

        // userPlat/app/smallProgram/tokenSwitchSign.do
        public static String tokenSwitchSign = USER_CENTRE_BASE_PATH + "1_0/userPlat/app/smallProgram/tokenSwitchSign.do";

        // 检测更新
        public static String checkVersion = DDY_BASE_PATH + "dindo-app-pro/app-version/check-version";

        // 输入身份证号及注册验证
        public static String queryIdCard = COS_AUTH_BASE_PATH + "my/propety/queryIdCard";

        // 修改身份证号
        public static String updateIdCard = COS_AUTH_BASE_PATH + "my/propety/updateIdCard";

    }

    /**
     * 零钱接口 地址
     */
    public static class payNew {
        // 第一平台的余额查询接口
        public static String DDYqueryOtherPlatAccount = PAY_BASE_PATH + "payplat/dindo/queryDindoPlatAccount";

        // 查询提现费用
        public static String DDYfindWithdrawaInfo = PAY_BASE_PATH + "app/balance/findWithdrawaInfo";

        // 零钱充值接口

        public static String unifiedorder = PAY_BASE_PATH + "pay/unifiedorder.do";
        // 物业缴费调用公共的缴费接口，调用该接口成功后将回调地址返回给物业服务（ssm）
        public static String queryOtherPlatAccount = PAY_BASE_PATH + "payplat/queryOtherPlatAccount.do";
        //  查询支付结果
        public static String queryOrderState = PAY_BASE_PATH + "pay/queryOrderState.do";
        //  查询用户的余额
        public static String queryAppBalance = PAY_BASE_PATH + "app/balance/queryAppBalance.do";
        //  获取用户的零钱收支记录
        public static String queryUserBalanceRecord = PAY_BASE_PATH + "app/balance/interface/queryUserBalanceRecord.do";
        //提现
        public static String cashWithdrawal = PAY_BASE_PATH + "app/balance/cashWithdrawal.do";
    }


    /**
     * 微营销相关接口 C
     */
    public static class wy {
        /**
         * BaseApplication.getWYUrl() is called once per field, while wy initializes on first
         * access to any of its fields. Each result is kept, so a later change in what getWYUrl
         * returns does not reach these fields. If it returned null at that moment, each address
         * would begin with the text null.
         */
        public static String saveMultipleYJK = BaseApplication.getWYUrl() + "wx/saveMultipleYJK.dd";
        /**
         * The kfYJK directory keeps its mixed case, and the last segment is checkImgupdate.dd with
         * a lower-case u, although the field name capitalises it.
         */
        public static String checkImgUpdate = BaseApplication.getWYUrl() + "yjk/kfYJK/checkImgupdate.dd";
        public static String findAllgg = BaseApplication.getWYUrl() + "yjk/findAllgg.dd";
        public static String findHousesPhone = BaseApplication.getWYUrl() + "yjk/findHousesPhone.dd";
        public static String findActivities = BaseApplication.getWYUrl() + "yjk/findActivities.dd";
        public static String isyibaoming = BaseApplication.getWYUrl() + "yjk/isyibaoming.dd";
        public static String findpersonspeci = BaseApplication.getWYUrl() + "yjk/findpersonspeci.dd";

        //微信调用上传保险信息的接口
        public static String saveinsuranceForm = BaseApplication.getWYUrl() + "yjk/saveinsuranceForm2.dd";

        //返回特约商提供的微信活动中的参与度
        public static String findAllwxToupiao1 = BaseApplication.getWYUrl() + "yjk/findAllwxToupiao1.dd";

        //调用查询投票结果的接口
        public static String tpResult = BaseApplication.getWYUrl() + "yjk/tpResult.dd";

        //调用参与投票的接口
        public static String canjiaToupiao = BaseApplication.getWYUrl() + "yjk/canjiaToupiao.dd";

        //调用查询订单是否支付
        public static String queryOrderIsPay = BaseApplication.getWYUrl() + "yjk/queryOrderIsPay.dd";

        //查询物业电话
        public static String queryHousePhone = BaseApplication.getWYUrl() + "wx/zhuye/findHousePhone.do";



    }

    /**
     *  营销系统相关
     * */
    public static class marketing{

        // 注册成为会员 领取优惠卷
        public static String registerCoupon  = MARKETING_BASE_PATH + "marketing/receive/registerCoupon.dd";
        // 注册成为物业会员会员 领取优惠卷
        public static String propertyCoupon  = MARKETING_BASE_PATH + "marketing/receive/propertyCoupon.dd";

    }

    /**
     * 微营销相关接口 C
     */
    public static class order {

        // paySuccessUpdateActive.dd
        // 支付完成后推送微营销
        public static String paySuccessUpdateActive = ORDER_BASE_PATH + "order/appOrder/paySuccessUpdateActive.dd";

        // twoPayIndentSuccessActive.dd
        // 支付完成后推送微营销
        public static String twoPayIndentSuccessActive = ORDER_BASE_PATH + "order/appOrder/twoPayIndentSuccessActive.dd";

        // 订单新接口
        // 查询购物车数量
        public static String queryCartNum = COS_ORDER_BASE_PATH + "order/cart/queryCartNum";


    }

    /**
     * pro2 资产相关接口
     */
    public static class asset {

        // 微营销  物业缴费接口查询
        public static String getWYFeeAliPayData = ASSET_BASE_PATH + "fee2/appPay.dd";  // 查询支付宝支付数据
        /**
         * Unlike getWYFeeAliPayData above, this path has no fee2/ directory: it is ASSET_BASE_PATH
         * plus appH5Pay2.dd.
         */
        public static String getWYFeeWXPayData = ASSET_BASE_PATH + "appH5Pay2.dd";  // 查询微信支付数据


        // 推荐活动兑换接口
        public static String addCashbackRecord = ASSET_BASE_PATH + "asset/cashback/record/addCashbackRecord.dd";


        // 余额支付
        public static String payByBalance = ASSET_BASE_PATH + "community/asset/payByBalance.dd";


        // 复合支付后二次支付
        public static String secondPayByBalance = ASSET_BASE_PATH + "community/asset/secondPayByBalance.dd";
    }

    /**
     * 物联网相关接口C
     */

    public static class Iot {
        // 查询项目
        public static String checkVisiter = IOT_BASE_PATH + "app/iotplat/common/checkVisiter.do";
    }


    /**
     * 认证房产
     */
    public static class House {

        //6.1查询当前登录的用户是否进行过房屋认证
        public static String queryPropetyList = COS_AUTH_BASE_PATH + "my/propety/v2/queryPropetyList";
        // 获取房屋列表信息
        public static String getRoomList = COS_AUTH_BASE_PATH + "my/propety/v2/getUserRoomList";
        //删除从成员信息
        public static String deleteMember = COS_AUTH_BASE_PATH + "my/propety/deleteMember";
        //修改从成员信息
        public static String updateRelation = COS_AUTH_BASE_PATH + "my/propety/updateRelation";
        //当前登录的用户审核认证码 ok
        public static String getVerificationCode = COS_AUTH_BASE_PATH + "my/propety/getVerificationCode";
        //检验审核码的正确性并给出反馈 ok
        public static String queryHouseByCondition = COS_AUTH_BASE_PATH + "my/propety/queryHouseByCondition";
        //获取当前项目的楼栋/车位列表 ok
        public static String getBuildingList = COS_AUTH_BASE_PATH + "my/propety/v2/getBuildingorParkingList";
        //获取当前项目的楼栋单元列表 ok
        public static String getUnintList = COS_AUTH_BASE_PATH + "my/propety/v2/getUnintList";
        //获取当前项目楼栋的楼层列表
        public static String getFloorList = COS_AUTH_BASE_PATH + "my/propety/getFloorList";
        //获取当前项目楼栋的房间信息
        public static String getHomeList = COS_AUTH_BASE_PATH + "my/propety/getRoomList";
        //认证审核的接口
        public static String checkMessageOne = COS_AUTH_BASE_PATH + "my/propety/confirmRoomOne";

        //认证审核的接口
        public static String confirmRoom = COS_AUTH_BASE_PATH + "my/propety/v2/confirmRoomTwo";

        //已认证接口
        public static String authentication = COS_AUTH_BASE_PATH + "my/propety/v2/confirmRoomThree";

        //取消认证
        public static String cancelNotarize = COS_AUTH_BASE_PATH + "my/propety/cancelNotarize";

        //获取更多信息房屋
        public static String getMoreHouseInfo = COS_AUTH_BASE_PATH + "my/propety/getHouseInformation";

        //图片上传接口
        public static String uploadImages = "pointlife/certification/appUpload.do";

        //获取租客信息
        public static String getTenements = COS_AUTH_BASE_PATH + "my/propety/getTenements";


        //获取租客二维码地址
        public static String creatOrCode = COS_AUTH_BASE_PATH + "my/propety/createQrCode";

        //保存租客信息
        public static String insertMember = COS_AUTH_BASE_PATH + "my/propety/insertMember";

        //获取物业类型
        public static String findWyRzParams = COS_AUTH_BASE_PATH + "my/propety/findWyRzParams";
    }


    /**
     * 一卡通车引通车相关接口 C
     */
    public static class OneCardPass {

        // 获取 用智慧社区读取电子卡号后的卡信息接口
        public static String queryCardInfo = USER_CENTRE_BASE_PATH + "userplat/app/queryCardInfo.do";

        // 启停卡
        public static String changeCardUsableStatus = USER_CENTRE_BASE_PATH + "userplat/app/disableOrStartCard.do";

        // 卡解绑
        public static String relationCancel = USER_CENTRE_BASE_PATH + "userplat/app/relationCancel.do";

        //引通车绑卡
        public static String bindingCard = USER_CENTRE_BASE_PATH + "userplat/app/bindingCard.do";

        //查询门禁刷卡数据
        public static String queryCardRecord = SMART_DOOR_PATH + "plat/guard/card/appQueryCardRecord.do";

        //获取已绑定的卡号和车余额接口测试
        public static String queryCardNoAndBalance = USER_CENTRE_BASE_PATH + "userplat/app/queryCardNoAndBalance.do";

        //根据卡号查询是否已绑定该卡
        public static String queryCardInfoByNo = USER_CENTRE_BASE_PATH + "userplat/app/queryCardInfoByNo.do";


        //超级大屏 刷卡列表
        public static String querySuperScreenCardRecord = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/querySuperScreenCardRecord";

    }

    /**
     * 智慧社区 门禁 c
     */
    public static class Smart {


        // 智慧社区的门禁
        //保存开门打卡记录
        public static String noOPenDoor = SMART_BASE_PATH + "sg/h5/lock/noOPenDoor.dd";

        // 公安部测试接口 小区开门成功后调用
        public static String shareFRTCView = SMART_BASE_PATH + "newsg/lock/shareFRTCView.dd";

        //小区群同步已住户开门直播人数
        public static String addLiveNum = SMART_BASE_PATH + "sg/common/video/addLiveNum.dd";


        /**
         * talkback
         */
        public static class TalkBack {
            //获取对讲信息
            public static String queryIntercomInfo = SMART_TALKBACK_PATH + "intercom/plat/app/queryIntercomInfo.do";

            //分页查找对讲设备通讯记录
            public static String queryCallRecord = SMART_TALKBACK_PATH + "intercom/plat/app/queryCallRecord.do";

            //呼叫对讲
            public static String connect = SMART_TALKBACK_PATH + "intercom/plat/app/connect.do";

            //远程开锁
            public static String open = SMART_TALKBACK_PATH + "intercom/plat/device/open.do";
        }

        /**
         * 小区监控
         */
        public static class Monitoring {
            //首页获取小区监控信息
            public static String queryCrameraByHid = "https://video.iotcloud-cn.example/videoplat/sg/cloud/video/queryCrameraByHid.dd";
            //获取录像回播地址
            public static String queryUrlByIdAndDate = "https://video.iotcloud-cn.example/videoplat/sg/cloudvideo/queryUrlByIdAndDate.dd";
        }


        /**
         * 电表和总
         */
        public static class Meterplat {
            // 用电查询
            public static String queryMeterViewData = SMART_METERPLAT_PATH + "meterplat/app/meterView/queryMeterViewData.do";
            //    查询充值配置项
            public static String queryRechargeParam = SMART_METERPLAT_PATH + "meterplat/app/meterRecharge/queryRechargeParam.do";
            //    查询充值记录
            public static String queryRechargeRecordData = SMART_METERPLAT_PATH + "meterplat/app/meterRechargeRecord/queryRechargeRecordData.do";
            //    用电记录
            public static String queryMeterUseRecord = SMART_METERPLAT_PATH + "meterplat/app/meterUseRecord/queryMeterUseRecord.do";
            //    用电明细
            public static String queryMeterUseDetail = SMART_METERPLAT_PATH + "meterplat/app/meterUseRecord/queryMeterUseDetail.do";
            //    电表充值
            public static String meterRecharge = SMART_METERPLAT_PATH + "meterplat/pay/meterRecharge/meterRecharge.do";
        }


        // 获取用户人脸
        public static class FaceCollect {
            /**
             * queryAppFaceInfo and queryAppFaceInfoNew below are different addresses. The first is
             * userPlat/face/app/queryAppFaceInfoNew.dd and the second is
             * new/app/face/queryAppFaceInfo.dd, so the New in a field name does not match the New
             * in a path.
             */
            public static String queryAppFaceInfo = USER_CENTRE_BASE_PATH + "userPlat/face/app/queryAppFaceInfoNew.dd";
            /**
             * Follows the pattern of the line above: userPlat/face/app/ plus a segment ending in
             * New.dd, under USER_CENTRE_BASE_PATH.
             */
            public static String queryAppOtherFaceInfo = USER_CENTRE_BASE_PATH + "userPlat/face/app/queryAppOtherFaceInfoNew.dd";

            // 照片墙
            public static String queryAppFaceInfoNew = USER_CENTRE_BASE_PATH + "new/app/face/queryAppFaceInfo.dd";

            // 14.修改授权人脸
            public static String updatePowerByAppNew = USER_CENTRE_BASE_PATH + "new/app/face/updatePowerByApp.dd";

            // 13.app保存或修改人脸
            public static String saveOrUpdateAppFaceNew = USER_CENTRE_BASE_PATH + "new/app/face/saveOrUpdateAppFace.dd";


            //  15.删除人脸
            public static String deleteAppFaceNew = USER_CENTRE_BASE_PATH + "new/app/face/deleteAppFace.dd";
        }

        /**
         * This class mixes four bases. Device and record fields use SMART_DOOR_PATH, visitor and
         * password fields use PBIPPLAT_BASE_PATH, and the call fields use
         * COS_SUPERSCREEN_BASE_PATH. clearTask uses COS_AUTH_BASE_PATH, so each field follows its
         * own host pair when the flag changes.
         */
        public static class DoorNew2 {

            // 查询门禁设备列表
            public static String appQueryGuard = SMART_DOOR_PATH + "plat/guard/app/deviceList.dd";

            // 查询开门记录 新
            public static String appQueryOpenRecord = SMART_DOOR_PATH + "new/sg/guard/appQueryOpenRecord.dd";

            // 远程开门
            public static String openGuard = SMART_DOOR_PATH + "plat/guard/app/open.dd";

            // 获取魔术密码
            public static String viewPassword = SMART_DOOR_PATH + "plat/guard/app/viewPassword.dd";

            //	11.请求开门之后，记录当前开门记录
            public static String addOpenRecord = SMART_DOOR_PATH + "new/sg/guard/addOpenRecord.dd";

            // 更新超级大屏查看记录
            public static String updateSuperScreenShareRecord = SMART_DOOR_PATH + "app/visit/invite/updateSuperScreenShareRecord.dd";

            //查询访客
            public static String queryShareRecord = PBIPPLAT_BASE_PATH + "pbip/superScreen/visitor/queryVisitor";

            //创建访客密码
            public static String addShareRecord = PBIPPLAT_BASE_PATH + "pbip/superScreen/password/createVisitorPassword";

            //更新密码
            public static String updateShareRecord = PBIPPLAT_BASE_PATH + "pbip/superScreen/password/changeVisitorPassword";

            //删除访客密码
            public static String removeVisitorPassword = PBIPPLAT_BASE_PATH + "pbip/superScreen/password/removeVisitorPassword";

            //邀请使用超级大屏
            public static String createVisitorAuth = PBIPPLAT_BASE_PATH + "pbip/superScreen/visitor/createVisitorAuth";

            //操作访客权限
            public static String operateVisitorAuth = PBIPPLAT_BASE_PATH + "pbip/superScreen/visitor/operateVisitorAuth";

            //查询物业信息
            public static String queryPropertyMsg = PBIPPLAT_BASE_PATH + "pbip/superScreen/queryPropertyMsg";

            //更新开门密码和号码
            public static String updateOpenPasswordAndMobile = PBIPPLAT_BASE_PATH + "pbip/superScreen/updateOpenPasswordAndMobile";

            //查询邀请人员和时间
            public static String queryInvite = PBIPPLAT_BASE_PATH + "pbip/superScreen/visitor/queryVisitorInfo";


            //接听 super/screen/app/callAnswer
            public static String callAnswer = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/callAnswer";

            //挂断
            public static String callHangUp = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/callHangUp";


            //查询开门记录  super/screen/app/querySuperScreenAllOpenRecord
            public static String querySuperScreenAllOpenRecord = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/querySuperScreenAllOpenRecord";

            //通话记录
            public static String queryCallRecord = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/queryCallRecord";

            //刷卡记录
            public static String queryAllRecords = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/queryAllRecords";


            // 巡逻卫士 记录新

            public static String queryAppOpenRecord = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/queryAppOpenRecord";

            // 访客邀请记录点进去后
            public static String clearTask = COS_AUTH_BASE_PATH + "intercom/push/clearTask";


            // 通话反馈 super/screen/app/callFeedBack
            public static String callFeedBack = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/callFeedBack";
        }


        /**
         * 智慧生活车 导流接口
         */
        public static class Car {
            // 查询二维码中信息
            public static String getQrcodeData = SMART_CAR_CLOUD + "cloudParking/app/getQrcodeData";

            // 查询车的缴费详情
            public static String getCarLTFee = SMART_CAR_CLOUD + "cloudParking/app/getCarLTFeeNew";

            //停车缴费密码判断真伪
            public static String saveDealRecordAndPay = SMART_CAR_CLOUD + "cloudParking/app/saveDealRecordAndPay";

            // 微营销大家圈内加入充值接口
            public static String wyMobilePay = "pay/mobilepay/mobilePay.do";

            //    周期卡
            public static String queryCloudCardMains = SMART_CAR_CLOUD + "cloudParking/app/queryCloudCardMains";
        }

        /**
         * 智慧社区 新 的充电桩 c
         */
        public static class RechargeNew {
            // 查询卡信息
            public static final String findClubCard = SMART_RECHARGE_PATH + "app/smartUser/clubCard/findClubCard.dd";

            // 查询卡信息
            public static String findCardById = SMART_RECHARGE_PATH + "app/smartUser/clubCard/findCardById.dd";

            // 查询卡信息 新的
            public static String queryCardInfo = SMART_RECHARGE_PATH + "sg/newcloud/charge/queryCardInfo.dd";

            // 查询code中信息
            public static String queryHouseIdByCodeId = SMART_RECHARGE_PATH + "sg/newcloud/charge/queryHouseIdByCodeId.dd";

            //充电桩信息列表查询
            public static String querySocketInfo = SMART_RECHARGE_PATH + "sg/newcloud/charge/querySocketInfo.dd";

            // 激活
            public static String activeChargeCard = SMART_RECHARGE_PATH + "new/app/activeChargeCard.dd";

            // 根据开启关闭的充电桩的记录
            public static String chargeOperation = SMART_RECHARGE_PATH + "sg/newcloud/charge/chargeOperation.dd";

            // 根据cardNo查询面板的信息
            public static String getSocketInfo = SMART_RECHARGE_PATH + "sg/newcloud/charge/getSocketInfo.dd";

            // 充电桩费率接口  查询面板的信息
            public static String zscanServsfkjPowerapp = SMART_RECHARGE_PATH + "sg/newcloud/charge/queryFeeRule.do";

            // 查询充电记录   sg/newcloud/charge/getChargeRecord.dd
            public static String getChargeRecord = SMART_RECHARGE_PATH + "sg/newcloud/charge/getChargeRecord.dd";

            // 查询充值记录  sg/newcloud/charge/getRechargeRecord.dd
            public static String getRechargeRecord = SMART_RECHARGE_PATH + "sg/newcloud/charge/getRechargeRecord.dd";

            //				6.根据卡号查询该卡配置的固定金额
            public static String queryClubCardPackages = SMART_RECHARGE_PATH + "app/smartUser/clubCard/queryClubCardPackages.do";

            //				5.根据卡号充值到该卡
            public static String createServiceDealRecordNew = SMART_RECHARGE_PATH + "app/smartUser/clubCard/newCreateServiceDealRecord.do";

            //          查询卡的余额记录 appCharge/interface/queryChargeCardBalanceDetail.do
            public static String queryChargeCardBalanceDetail = SMART_RECHARGE_PATH + "appCharge/interface/queryChargeCardBalanceDetail.do";

            // 查询提现记录
            public static String queryChargeTransferRecord = SMART_RECHARGE_PATH + "appCharge/interface/queryChargeTransferRecord.do";

            // 提现
            public static String chargeTransfer = SMART_RECHARGE_PATH + "appCharge/interface/chargeTransfer.do";

            //          查询卡的充值记录 appCharge/interface/queryAppChargeRecord.do
            public static String queryAppChargeRecord = SMART_RECHARGE_PATH + "appCharge/interface/queryAppChargeRecord.do";
        }

        /**
         * 智慧社区 按摩椅相关 c
         */
        public static class ChairNew {
            /**
             * Final, like RechargeNew.findClubCard, so it cannot be reassigned. It adds
             * app/hardware/massager2/ after SMART_BASE_PATH, whose two values end in smart/ and
             * testsmart/.
             */
            public static final String getChairInfo = SMART_BASE_PATH + "app/hardware/massager2/getMassagerMsg.dd";
        }


        /**
         * 智慧社区 门禁  c
         */
        public static class DoorNew {

            // 保存开门记录
            public static String saveOpenRecord() {
                // Built on each call, from the qualified base, so it always returns the same
                // string. SMART_BASE_PATH is final, so no later assignment can change the result.
                return UrlStore.SMART_BASE_PATH + "sg/common/guard/saveOpenRecord.dd";
            }

            // 给朋友开门 添加记录
            public static String addShareRecord() {
                // DoorNew2.addShareRecord is a field on PBIPPLAT_BASE_PATH. This one is a method
                // on SMART_BASE_PATH, so callers write addShareRecord() here and get an unrelated
                // address.
                return UrlStore.SMART_BASE_PATH + "app/smartHardWare/openGuard/addShareRecord.dd";
            }
        }

    }


    /**
     * 掉用掉有接口相关接口 C
     */
    public static class Cos {

        // 查询用户地址列表
        public static String getUserAddress = COS_SYSTEM_BASE_PATH + "userArea/getUserAddress";

        // 查询省市级区县地址
        public static String getAreaData = COS_SYSTEM_BASE_PATH + "area/getAreaData";

        // 新增用户地址列表
        public static String insertUserAddress = COS_SYSTEM_BASE_PATH + "userArea/insertUserAddress";

        // 修改用户地址列表
        public static String updateUserAddress = COS_SYSTEM_BASE_PATH + "userArea/updateUserAddress";

        // 删除用户地址列表
        public static String deleteUserAddress = COS_SYSTEM_BASE_PATH + "userArea/deleteUserAddress";

        // 查询商品分类
        public static String getCategory = COS_ITEMSELECT_BASE_PATH + "items/select/v2/getCategory";

        //查询商店内组合
        public static String findItemsGroupByStore = COS_ITEMS_BASE_PATH + "items/itemsgroup/findItemsGroup";

        //查询组合 首页
        public static String findItemsGroup = COS_ITEMS_BASE_PATH + "items/home/appQueryItemsGroupList";

        //查询组合 首页 根据标签
        public static String appQueryItemsByGroupId = COS_ITEMS_BASE_PATH + "items/home/appQueryItemsByGroupId";

        //搜索商品条 "/items/select/v2/findItems
        public static String findItem = COS_ITEMSELECT_BASE_PATH + "items/select/v2/findItems";

        // 查询商品详情
        public static String itemDetail2 = COS_ITEMSELECT_BASE_PATH + "items/select/v2/itemDetail";

        // 校验商品的有效性
        public static String volidItems = COS_ITEMSELECT_BASE_PATH + "items/select/v2/volidItems";

        // 查询商品规格信息
        public static String findSpecInfoByItemId = COS_ITEMSELECT_BASE_PATH + "items/select/findSpecInfoByItemId/";


        // 查询所有订单列表
        public static String queryOrderData = COS_ORDER_BASE_PATH + "order/newGeneral/appQueryOrderData";

        // 下单页
        public static String addOrder = COS_ORDER_BASE_PATH + "order/common/3_0/addOrder";

        // 取消普通订单
        public static String cancelOrder = COS_ORDER_BASE_PATH + "order/newGeneral/cancelOrder";

        //微信支付成功后，后台修改订单的状态
        public static String payMentOrder = COS_ORDER_BASE_PATH + "order/common/payMentOrder";

        //查询物流信息
        public static String queryOrderLogisticsInfo = COS_ORDER_BASE_PATH + "order/newGeneral/queryOrderLogisticsInfo";

        // 加入购物车
        public static String addToCart = COS_ORDER_BASE_PATH + "order/common/3_0/addToCart";

        // 查询购物车信息
        public static String queryCartInfo = COS_ORDER_BASE_PATH + "order/common/3_0/queryCartInfo";


        // 删除购物车
        public static String delToCart = COS_ORDER_BASE_PATH + "order/cart/delToCart";

        // 修改购物车数量
        public static String updateCartItemNum = COS_ORDER_BASE_PATH + "order/cart/updateCartItemNum";

        // 获取购物车金额
        public static String countOrderAmount = COS_ORDER_BASE_PATH + "order/common/3_0/countOrderAmount";

        // 购物车生单
        public static String cartSubmitOrder = COS_ORDER_BASE_PATH + "order/common/3_0/cartSubmitOrder";

        // 确认服务预约 下单
        public static String confirmServiceOrder = COS_ORDER_BASE_PATH + "order/service/confirmServiceOrder";


        /**
         *
         * ----------------------------------------------------------------------------------------
         * 查询商店数据
         */

        public static String  queryDetailByShopId = COS_SHOP_BASE_PATH + "shop/store/queryDetailById";

        // 根据id查询商店详情
        public static String queryShopInfo = COS_ITEMSELECT_BASE_PATH + "shop/search/queryShopInfo";

        // 查询商品优惠卷alReceiveCoupon
        public static  String queryDiscounts =  COS_MARKET_BASE_PATH + "market/Coupon/queryPreferentialByItem";

        //查询参加拼团的人
        public static String queryInGroup=COS_MARKET_BASE_PATH+"market/ActivityApp/queryAssembleInGroup";
        //判断团购是否完成
        public static String   judgeGroupFinish= COS_MARKET_BASE_PATH+"market/ActivityApp/queryAssembleIsSuccess";
        // 再次购买
        public static String againBuy=COS_ORDER_BASE_PATH+"order/common/3_0/againBuy";

        //删除普通订单 orderNo:
        public static String  deleteCompletedOrder=COS_ORDER_BASE_PATH+"order/common/3_0/appDeleteCompletedOrder";

        //查询userId查询优惠劵订单
        public static String  queryCouponOrder=COS_ORDER_BASE_PATH+"order/common/3_0/queryCouponOrder";

        //app确认支付页面取消订单
        public static String cancelOrders =COS_ORDER_BASE_PATH+"order/newGeneral/cancelOrders";

        //---------------------------------------------------------------------------------------------------------------
        //查询退款管理列表
        public static    String   queryRefundData=COS_ORDER_BASE_PATH+"order/refund/appQueryRefundDataList";

        //app 退货/退款管理列表 拒绝
        public static String  userRefuseToRefund=COS_ORDER_BASE_PATH+"order/refund/userRefuseToRefund";

        //查询物流公司
        public static   String   queryAllDelivery=COS_ORDER_BASE_PATH+"order/common/queryAllDelivery";

        //发货
        public static   String   fahuo=COS_ORDER_BASE_PATH+"order/refund/sendRefundGoodsDelivery";

        // 查看物流信息
        public static     String    queryLogisticsInfo=COS_ORDER_BASE_PATH+"order/refund/queryRefundOrderLogisticsInfo";

        // 取消申请  主动提出「取消申请」时，把商品状态为囤住的商品库存和在途库存
        public static     String    cancelRequest=COS_ORDER_BASE_PATH+"order/refund/cancelRequest";

        //  订单中根据订单号查询商品列表
        public static   String    queryRefundGoodsByOrderNo= COS_ORDER_BASE_PATH+"order/refund/appQueryRefundGoodsByOrderNo";

        //上传文件
        public static   String    fileUpload= COS_SYSTEM_BASE_PATH+"client/sys/oss/fileUpload";

        //根据购买商品id，商品数量，获取最大退款金额，用于订单页展示
        public static    String   calculateRefundMoney= COS_ORDER_BASE_PATH+"order/refund/calculateRefundMoney";

        // 提交申请
        public static    String  applyOrderRefund= COS_ORDER_BASE_PATH  +"order/refund/applyOrderRefund";

        //申请售后页的退货原因
        public static    String  appQueryRefundReason= COS_ORDER_BASE_PATH +"order/refund/appQueryRefundReason";

        // 查询大家圈订单列表根据shopId orderStatus
        public  static  String  queryOrderItemsByShopId= COS_ORDER_BASE_PATH+"order/userApp/queryOrderItemsByShopId";

        // 商店首页
        //查询商店首页
        public  static    String   queryShopHomeBusinessData= COS_SHOP_BASE_PATH+"shop/store/app/queryShopHomeBusinessData";
        //根据lifejgid查询同级别分类的信息
        public  static  String   queryShopIconList = COS_SHOP_BASE_PATH+"shop/store/app/queryShopIconList";

        //查询默认的热门关键字
        public  static  String   queryAppSearchTerms= COS_ITEMS_BASE_PATH+"items/searchTerms/queryAppSearchTerms";

        //查询商店
        public  static  String   queryShopLocalLifeData= COS_SHOP_BASE_PATH+"shop/store/app/queryShopLocalLifeData";

        //查询字典数据
        public  static  String   queryDictById= COS_SYSTEM_BASE_PATH+"dict/data/queryDictById";


        /**
         * Splits across two bases: the read call uses the items base, and the submit call uses the
         * order base.
         */
        public static class Evaluate{
            /**
             * COS_ITEMS_BASE_PATH ends in items/ and the path starts with items/, giving
             * items/items/evaluate/queryEvaluateData after the COS host.
             */
            public  static  String  queryEvaluateData=COS_ITEMS_BASE_PATH +"items/evaluate/queryEvaluateData"; //查询评价

            /**
             * COS_ORDER_BASE_PATH ends in order/ and the path starts with order/, giving
             * order/order/evaluate/addEvaluate after the COS host.
             */
            public  static  String  addEvaluate=COS_ORDER_BASE_PATH +"order/evaluate/addEvaluate";  //提交评价信息
        }

    }

}
