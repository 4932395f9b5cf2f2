/*
 * Constants held in an interface, so each field is implicitly public, static and final: string key
 * names, six int codes, a page size, a service phone number and three page addresses.
 */
package com.zalsabex.mall.constant;

/**
 * 描述：APP,暂存数据
 */
public interface AppConstant {

    String tokenType = "tokenType";//token_type
    String token = "token";//access_token
    String useId = "useId";
    String BIND_DY = "binddy";

    /**
     * The six codes run in sequence from 100801 to 100806, so a new code should take 100807 onward
     * to stay distinct from these.
     */
    int LOGIN_SUCCESS = 100801;//登录成功后
    int CART_NUM_CHANGE = 100802;//底部栏变化
    int ADDRESS_EDIT = 100803;//选择地址
    int SEARCH_ORDER = 100804;//搜索商品
    int CHOOSE_IMAGE = 100805;//拍照上传
    int REFRESH_CODE = 100806;//刷新控件code

    String FIRST_PROTOCOL = "first_protocol";//第一次进入
    String FIRST_INSTALL = "first_install";//第一次安装

    String PUSH_STATE = "push_state";//通知权限
    String CURRENT_PHONE_NUM = "CURRENT_PHONE_NUM";//登录电话号码
    String USER_ICON = "USER_ICON";//用户头像
    String USER_NICK = "USER_NICK";//用户昵称


    /***身份证反面照片***/
    String BACK_IMG = "BACK_IMG";
    /***身份证正面照片***/
    String FRONT_IMG = "FRONT_IMG";

    String recentSearch = "recentSearch";

    String ENTERPRISE = "ENTERPRISE";
    String INVOICE = "INVOICE";

    String ID_CARD = "ID_CARD";
    String ID_NAME = "ID_NAME";


    int PAGE_SIZE = 12;
    String serviceCall = "400-0000-000";
    String PRIVACY_AGREEMENT = "https://static-files.shop-app.example/legal/privacy.html";
    String REGISTER_AGREEMENT = "https://static-files.shop-app.example/legal/agreement.html";

    String url = "https://img.zcool.cn/community/01639a56fb62ff6ac725794891960d.jpg";

    //省市区
    String PROVINCE = "province";
    /**
     * These three values are lowercase words, so any lookup has to use the stored value and not
     * the uppercase field name.
     */
    String CITY = "city";
    String AREA = "area";
}
