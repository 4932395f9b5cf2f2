/**
 * Stand-in for JPush (cn.jpush.android), which no registry serves: a pushed notification, carried
 * as a Serializable extra of the broadcast JPushMessageReceiver receives.
 */
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String msgId;
    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle
                + ", content=" + notificationContent + "}";
    }
}
