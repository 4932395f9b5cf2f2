/**
 * Stand-in for Umeng analytics (com.umeng.analytics, served as com.umeng.umsdk:common), whose
 * classes fail JVM bytecode verification under Robolectric (VerifyError: no stack map frames): a
 * plain stand-in for an analytics service, which sends nothing anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /** Called before the app closes itself, for the analytics to flush; ends nothing, only logs. */
    public static void onKillProcess(Context context) {
        Log.i(TAG, "onKillProcess: " + (context == null ? null : context.getPackageName()));
    }
}
