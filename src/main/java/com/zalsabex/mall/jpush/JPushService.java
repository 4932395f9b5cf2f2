package com.zalsabex.mall.jpush;

import cn.jpush.android.service.JCommonService;

/*
极光推送Service
 */
public class JPushService extends JCommonService {
}
