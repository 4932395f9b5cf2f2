/**
 * Stand-in for JPush (cn.jpush.android), which no registry serves: the service an app declares for
 * the push SDK. With no push server there is nothing for it to run; it binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
