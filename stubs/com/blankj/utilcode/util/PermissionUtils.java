// Stand-in for blankj's PermissionUtils: checks runtime permissions with Context.checkSelfPermission and asks for the
// missing ones through the top activity's requestPermissions. The answer is read back when that activity resumes
// (the system's permission screen pauses it) and reported to the SimpleCallback. A name the app's manifest does not
// declare (a blank one too) cannot be granted: it counts as denied and is never sent to the system.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PermissionUtils {
    private static final int REQUEST_CODE = 0x5045;
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private static Application trackedApp;

    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        this.permissions = permissions != null ? permissions : new String[0];
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** True when every one of the permissions is granted to the app. */
    public static boolean isGranted(String... permissions) {
        Application app = getApp();
        if (app == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (!isGranted(app, permission)) {
                return false;
            }
        }
        return true;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Asks for the permissions not granted yet, then reports granted (all of them) or denied. */
    public void request() {
        Application app = getApp();
        if (app == null) {
            report(false);
            return;
        }
        startTracking(app);
        Set<String> declared = declaredPermissions(app);
        List<String> missing = new ArrayList<>();
        boolean grantable = true;
        for (String permission : permissions) {
            if (isGranted(app, permission)) {
                continue;
            }
            if (permission == null || !declared.contains(permission)) {
                grantable = false;
            } else if (!missing.contains(permission)) {
                missing.add(permission);
            }
        }
        // If a blank or undeclared name is among the permissions not yet granted, the declared
        // ones still missing are not asked for either, and denied is reported at once; blankj's
        // library still asks for those declared ones and reports denied only after they are
        // answered.
        if (missing.isEmpty() || !grantable) {
            report(grantable);
            return;
        }
        Activity activity = topActivity();
        if (activity == null) {
            report(false);
            return;
        }
        // Here the result is read as the grant state when this activity next resumes or is
        // destroyed, not from onRequestPermissionsResult; blankj's library asks from a transparent
        // activity of its own and reports from that activity's permission result.
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                a.unregisterActivityLifecycleCallbacks(this);
                report(isGranted(permissions));
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                a.unregisterActivityLifecycleCallbacks(this);
                report(isGranted(permissions));
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        // The request goes through one of the app's own activities, so that activity's
        // onRequestPermissionsResult also receives this request code; in the library the app's
        // activities are not involved.
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private void report(boolean granted) {
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    private static boolean isGranted(Context context, String permission) {
        return permission != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Set<String> declaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return new HashSet<>(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing is declared
        }
        return new HashSet<>();
    }

    private static Application getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Keeps note of the resumed activity of this application from now on (a new application starts afresh). */
    private static synchronized void startTracking(Application app) {
        if (trackedApp == app) {
            return;
        }
        trackedApp = app;
        resumedActivity = new WeakReference<>(null);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                resumedActivity = new WeakReference<>(a);
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (resumedActivity.get() == a) {
                    resumedActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    /** The activity on top: the last one seen resuming, else the running one the main thread holds. */
    private static Activity topActivity() {
        Activity tracked = resumedActivity.get();
        if (tracked != null && !tracked.isFinishing()) {
            return tracked;
        }
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            Activity fallback = null;
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    return activity;
                }
                fallback = activity;
            }
            return fallback;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
