package com.elnoro.baselib.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities; BaseActivity adds itself on create and removes itself on destroy.
 */
public class AppManager {

    /**
     * The list is static and shared by the whole process. The last element is the activity created
     * most recently that is still open.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity added last, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // It iterates over a copy because removing from the stack while iterating it directly
        // would throw ConcurrentModificationException. The class must match exactly, so subclasses
        // are kept open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        // finish() only schedules onDestroy, so the stack is not changed during this loop. The
        // removeActivity calls that come later find nothing to remove.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
