/*
 * Keeps one process-wide stack of live activities, so code outside an activity can finish the
 * current one or all of them. BaseActivity pushes an activity in onCreate and removes it in
 * onDestroy.
 */
package cn.alnonor.customer.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity栈管理：栈顶为当前Activity
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（在onDestroy中调用）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束当前Activity（栈顶）
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            // finish only asks for the close, so the entry stays on the stack until its onDestroy
            // removes it.
            activityStack.lastElement().finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Loops over a copy, so changes to the stack during finishing do not disturb the loop.
        List<Activity> activities = new ArrayList<>(activityStack);
        for (Activity activity : activities) {
            activity.finish();
        }
        activityStack.clear();
    }
}
