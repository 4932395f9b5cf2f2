/*
 * Receives JPush callbacks: an arriving notification and an in-app message click are each passed
 * to the JPushMessageReceiver base handling first and then logged at error level, with nothing
 * else done with the message.
 */
package com.zalsabex.mall.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyPushReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        Log.e("receiver","messageReceive==");
    }

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage inAppMessage) {
        super.onInAppMessageClick(context, inAppMessage);
        Log.e("receiver","messageReceiveClick==");
    }
}
