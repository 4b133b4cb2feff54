/*
 * Central table of endpoint URLs; callers put one in the "url" entry of the map they pass to
 * HttpManager, as Alipay does with GET_SIGN. Most entries are SERVER_IP plus a path, so
 * HttpManager.serverUrl can swap that prefix at run time when the clientcar.server property is
 * set. Where a path starts with "/", the joined string holds a double slash after the port, which
 * serverUrl's first replace absorbs when retargeting.
 */
package com.ixdevex.clientcar.app;

/**
 * 协议
 */
public class ServerConstants {
    /**
     * Not final, so it can be reassigned at run time. It still gets SERVER_IP's value though
     * SERVER_IP is declared below, because a static final String set from a literal is a
     * compile-time constant and is inlined here.
     */
    public static String UPLOAD_AVATAR = ServerConstants.SERVER_IP
            + "user/uploadAvatar";
    /**
     * Reassignable like UPLOAD_AVATAR; its path has no leading slash, so it joins SERVER_IP with a
     * single slash.
     */
    public static String UPLOAD_FILE = ServerConstants.SERVER_IP
            + "upload";

    /**
     * 服务器IP地址
     */
    public static final String SERVER_IP = "http://203.0.113.10:8080/";

    /**
     * An alias of SERVER_IP, so both name the same host and move together.
     */
    public static final String FILE_IP = SERVER_IP;
    /**
     * ACTIVITY_URL and ARTICLE_URL hold the same string but are separate constants, so editing one
     * leaves the other unchanged. Neither starts with SERVER_IP, so serverUrl never redirects
     * them.
     */
    public static final String ACTIVITY_URL = "http://m.carclient.example/p/";

    /**
     * 文章ip
     */
    public static final String ARTICLE_URL = "http://m.carclient.example/p/";

    /**
     * Shares the host of the two constants above but stops before their last path segment.
     */
    public static final String ARTICLE_ACTIVITY_IP = "http://m.carclient.example/";

    /**
     * The leading slash makes this SERVER_IP followed by a second slash; the same holds for each
     * constant below whose path starts with "/".
     */
    public static final String LOGOUT = SERVER_IP
            + "/logout.do";

    /**
     * REGISTER through YZ_FWDCODE have no leading slash and join SERVER_IP with a single slash.
     */
    public static final String REGISTER = SERVER_IP
            + "register.do";

    public static final String LOGIN = SERVER_IP
            + "login.do";

    public static final String GET_REG_CODE = SERVER_IP
            + "getRegCode.do";

    public static final String GET_FORGETPWD_CODE = SERVER_IP
            + "user/getForgetPwdCode.do";

    public static final String YZ_FWDCODE = SERVER_IP
            + "user/yzFwdCode.do";

    /**
     * 用户接口
     */
    public static final String UPDATE_USER_PASSWORD = SERVER_IP
            + "/user/updateUserPassword";

    public static final String SET_TRADE_PWD = SERVER_IP
            + "/user/setTradePwd";

    /**
     * Lives under /userAccount, not under /user like the trade-password calls around it.
     */
    public static final String YZ_TRADE_PED = SERVER_IP
            + "/userAccount/yzTradePwd";

    public static final String UP_TRADE_PED = SERVER_IP
            + "/user/upTradePwd";

    public static final String RESET_TRADE_PWD = SERVER_IP
            + "/user/resetTradePwd";

    public static final String GET_FORGET_TPWD_CODE = SERVER_IP
            + "/user/getForgetTpwdCode";

    public static final String SETPASSWORD = SERVER_IP
            + "/user/setPassword";

    public static final String UP_USER_INFO = SERVER_IP
            + "/user/upUserInfo";

    public static final String UGET_CONFIG = SERVER_IP
            + "/shop/ugetConfig";

    public static final String GET_USER_INFO = SERVER_IP
            + "/user/getUserInfo";

    public static final String GET_SA_LIST = SERVER_IP
            + "/sa/getSaList";

    public static final String GET_SA_INFO = SERVER_IP
            + "/sa/getSaInfo";

    /**
     * Alipay posts the order's signing content here and reads the signature from
     * GetSignBean.resultData; no leading slash.
     */
    public static final String GET_SIGN = SERVER_IP
            + "getsign";

    public static final String GET_BRAND = SERVER_IP
            + "/brand/getBrand";

    public static final String MODEL_LIST = SERVER_IP
            + "/model/allModel";


    public static final String SHOP_LIST = SERVER_IP
            + "/shop/shopList";

    /**
     * Same string as GET_SHOP_INFO below, so both names reach one endpoint.
     */
    public static final String GET_MY_SHOP_INFO = SERVER_IP
            + "/shop/getShopInfo";

    public static final String GETUSERCARLIST = SERVER_IP
            + "/usercar/getUserCarList";

    public static final String UP_USERCAR = SERVER_IP
            + "/usercar/upUserCar";

    public static final String ADD_CAR = SERVER_IP
            + "/usercar/addCar";

    public static final String DEL_CAR = SERVER_IP
            + "/usercar/delCar";

    /**
     * Duplicates GET_MY_SHOP_INFO; changing one path leaves the other pointing where it did.
     */
    public static final String GET_SHOP_INFO = SERVER_IP
            + "/shop/getShopInfo";

    public static final String GET_SHOP_BY_ID = SERVER_IP
            + "/shop/getShopById";

    public static final String GET_SA_BY_LOGIN_NAME = SERVER_IP
            + "/user/getSaByLoginName";

    /**
     * 消息
     */
    public static final String DEL_MSG = SERVER_IP
            + "/usermsg/delMsg";

    public static final String MYMSG = SERVER_IP
            + "/usermsg/myMsg";

    /**
     * 代办订单
     */
    public static final String GET_ORDER_BY_SAID = SERVER_IP
            + "/order/getOrdersBySaId";

    public static final String CASH_PAY = SERVER_IP
            + "/order/cashPay";

    /**
     * MY_ORDER and MY_ORDER_INFO differ in case as well as suffix; the lower-case "o" in
     * myorderInfo is part of the sent URL.
     */
    public static final String MY_ORDER = SERVER_IP
            + "/order/myOrder";

    public static final String MY_ORDER_INFO = SERVER_IP
            + "/order/myorderInfo";

    public static final String ORDER_REMIND = SERVER_IP
            + "/order/orderRemind";

    public static final String SIGN_DATA = SERVER_IP
            + "/user/signData";

    public static final String SIGN = SERVER_IP
            + "/user/sign";

    public static final String BALANCE_PAY = SERVER_IP
            + "/order/balancePay";

    public static final String WEBCHAT_UNIFIED_ORDER = SERVER_IP
            + "/webchat/unifiedOrder";

    /**
     * No leading slash, like GET_SIGN; apart from these two, only the upload, register, login and
     * code calls near the top lack one.
     */
    public static final String ALIPAY_NOTIFY = SERVER_IP
            + "notify";

    public static final String GET_RECORD = SERVER_IP
            + "/integral/getRecord";

    public static final String ACCOUNT_INFO = SERVER_IP
            + "/userAccount/accountInfo";

    public static final String USER_ACCOUNT_PAY = SERVER_IP
            + "/userAccount/pay";

    public static final String APPLY = SERVER_IP
            + "/rechargeRecord/apply";

    public static final String GET_USER_RED_PACKER = SERVER_IP
            + "/userRedPacker/getUserRedPacker";

    public static final String GET_AVAILABLERED_PACKER = SERVER_IP
            + "/userRedPacker/getAvailableRedPacker";

    public static final String UP_PAY_AMOUNT = SERVER_IP
            + "/order/upPayAmount";

    public static final String ADD_SERVICE_ORDER = SERVER_IP
            + "/order/addServiceOrder";

    public static final String ORDERCOMMENT = SERVER_IP
            + "/order/orderComment";

    public static final String GET_COMMENT_INFO = SERVER_IP
            + "/order/getCommentInfo";

    public static final String GET_COMMENT_COUNT_SAID = SERVER_IP
            + "/order/getCommentCountSaId";

    public static final String ACCOUNT_RECORD = SERVER_IP
            + "/accountRecord/pageList";

    public static final String GET_SERVICE_TYPE = SERVER_IP
            + "/serviceType/getServiceType";

    public static final String ADD_ROAD_SIDE = SERVER_IP
            + "/roadSide/addRoadSide";

    public static final String MY_ROAD_SIDE = SERVER_IP
            + "/roadSide/myRoadSide";

    public static final String NAVIGATION = SERVER_IP
            + "/order/navigation";

    public static final String SET_POSTION = SERVER_IP
            + "/order/setPosition";

    public static final String GET_APPOINTMENT = SERVER_IP
            + "/ment/getAppointMent";


    /**
     * 问答系统
     */
    public static final String ADD_ASK = SERVER_IP
            + "/ask/addAsk";

    public static final String MY_ASK = SERVER_IP
            + "/ask/myAsk";

    public static final String ASKINFO = SERVER_IP
            + "/ask/askInfo";

    public static final String ANSWER = SERVER_IP
            + "/ask/answer";

    public static final String ADOPT = SERVER_IP
            + "/ask/adopt";

    public static final String ADD_FEED_BACK = SERVER_IP
            + "/feedBack/addFeedBack";

    public static final String PAGE_ASK_LIST = SERVER_IP
            + "/ask/pageAskList";

    public static final String SYS_CONFIG = SERVER_IP
            + "/sysConfig/get";

    public static final String MALL_ITEM_ITEM_INFO = SERVER_IP
            + "/mallItem/itemInfo";

    public static final String MALLORDER_BALANCE_PAY = SERVER_IP
            + "/mallOrder/balancePay";

    public static final String MALL_ORDER_ADD = SERVER_IP
            + "/mallOrder/add";

    public static final String MALL_ADDRESS_ADDRESS_LIST = SERVER_IP
            + "/mallAddress/addressList";

    public static final String MALL_ADDRESS_ADD = SERVER_IP
            + "/mallAddress/add";

    public static final String MALL_ADDRESS_EDIT = SERVER_IP
            + "/mallAddress/edit";

    public static final String MALL_ADDRESS_DEL = SERVER_IP
            + "/mallAddress/del";

    public static final String MALL_ADDRESS_SET_DEFAULT = SERVER_IP
            + "/mallAddress/setDefault";

    public static final String MALLORDER_INFO = SERVER_IP
            + "/mallOrder/info";

    /**
     * The name says mallOrder, but the path is under /mallStore, as it is for MALLORDER_MY_STORE.
     */
    public static final String MALLORDER_USABLE_STORE = SERVER_IP
            + "/mallStore/usableStore";

    public static final String MALLORDER_MY_STORE = SERVER_IP
            + "/mallStore/myStore";

    public static final String MALL_ORDER_ORDER_LIST = SERVER_IP
            + "/mallOrder/myOrderList";

    public static final String RECOMMEND_LIST = SERVER_IP
            + "/mallItem/recommendList";

    public static final String HOT_LIST = SERVER_IP
            + "/mallItem/hotList";

    public static final String NEWBIETASK_LIST = SERVER_IP
            + "/newbieTask/list";

    public static final String NEWBIETASK_RECEIVE = SERVER_IP
            + "/newbieTask/receive";

    public static final String BANNERLSET = SERVER_IP
            + "/banner/bannerList";


    public static final String GET_BANNER_INFO = SERVER_IP
        + "/banner/info";

    public static final String MYBANNER = SERVER_IP
        + "/banner/myBanner";

    /**
     * Like the other banner constants, this joins SERVER_IP with a slash-led path despite its
     * different indent.
     */
    public static final String ENTERED = SERVER_IP
        +"/banner/entered";

    /**
     * The path text is sent exactly as spelled, so renaming the constant is safe but editing the
     * string changes the request URL.
     */
    public static final String QUETIONS_LIST = SERVER_IP
            +"/quetions/list";

    //充值优惠
    public static final String RECHARGE_ACTIVITY = SERVER_IP
            +"/rechargeActivity/list";
}
