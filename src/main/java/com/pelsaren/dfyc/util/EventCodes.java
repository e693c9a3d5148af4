/*
 * Defines the integer codes that screens post and match on through EventBus. Several names are
 * aliases of one value, so a subscriber checking any of them reacts to a post made under another.
 * A new code needs a value no other name uses unless it is meant as an alias. Values run from 1 to
 * 24, with ADDRESS_REFRESH at 24.
 */
package com.pelsaren.dfyc.util;

/**
 * Codes carried by MessageEventBase on the EventBus. Names that stand for one moment share one
 * value: the page that posts and the page that listens may use different names for it.
 */
public class EventCodes {
    //登录
    public static final int LOGIN_SUCCESS = 1;
    /**
     * Posted by SettingActivity on close while the user is still logged in.
     */
    public static final int LOGIN = 2;
    /**
     * Posted by SettingActivity on close after logging out; MainActivity finishes on it, so the
     * login screen is left alone.
     */
    public static final int LOGOUT = 3;
    /**
     * Same value as LOGOUT, so the logout post and the main screen's check meet on one code.
     */
    public static final int FINISH_MAIN = LOGOUT;

    //城市与门店选择
    public static final int CHOOSE_CITY = 4;
    /**
     * An alias: a listener for CITY_SELECTED receives posts made as CHOOSE_CITY.
     */
    public static final int CITY_SELECTED = CHOOSE_CITY;
    public static final int CHOOSE_STORE = 5;

    //用户信息修改
    public static final int REFRESH_USER_INFO = 6;
    public static final int userInfoChanged = REFRESH_USER_INFO;

    //优惠券与地址选择
    public static final int SELECT_COUPON = 7;
    public static final int COUPON_SELECTED = SELECT_COUPON;
    public static final int ADDRESS_SELECTED = 8;
    /**
     * Posted by AddOrEditAddressActivity after a save; AddressListActivity reloads on it.
     */
    public static final int ADDRESS_REFRESH = 24;

    //支付
    public static final int PAY_SUCCESS = 9;
    public static final int PAY_FINISHED = 10;
    public static final int PAY_CANCEL = 11;
    /**
     * Posted by PayActivity once it has opened the result page. The page that submitted the order
     * (shop confirm, course confirm, event apply) closes on it.
     */
    public static final int PAY_DONE = 12;
    /**
     * These three aliases let each order-submitting screen check its own name while one PAY_DONE
     * post closes all of them.
     */
    public static final int CLOSE_CONFIRM_ORDER = PAY_DONE;
    public static final int CLOSE_COURSE_CONFIRM = PAY_DONE;
    public static final int FINISH_APPLY_PAGE = PAY_DONE;

    //订单页面
    public static final int ORDER_REFRESH = 13;
    public static final int CLOSE_ORDER_PAGES = 14;
    public static final int CLOSE_COURSE_ORDER = 15;
    public static final int CLOSE_ORDER_DETAIL = 16;
    public static final int CLOSE_PAGE = 17;
    public static final int FINISH_COURSE_DETAIL = 18;
    public static final int FINISH_SUCCESS_PAGE = 19;
    public static final int FINISH_ORDER_FLOW = 20;
    public static final int FINISH_PAY_FLOW = 21;

    //预约
    public static final int CLOSE_YUYUE_PAGE = 22;
    public static final int YUYUE_ORDER = 23;
}
