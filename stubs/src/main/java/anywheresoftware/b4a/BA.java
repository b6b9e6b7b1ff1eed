/*
 * Stand-in for the B4A runtime's BA, which no registry serves. An event reaches the event target's
 * sub, "_" and the event name (which the library lowercases), on the main thread.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Locale;

public class BA {

    public @interface ShortName { String value(); }
    public @interface ActivityObject { }
    public @interface Hide { }
    public @interface Author { String value(); }
    public @interface Version { float value(); }

    public static Context applicationContext;
    public static String packageName;
    public static Locale cul = Locale.US;

    public Activity activity;
    private final Object eventTarget;

    public BA(Activity activity, Object eventTarget) {
        this.activity = activity;
        this.eventTarget = eventTarget;
        if (activity != null) {
            applicationContext = activity.getApplicationContext();
            packageName = activity.getPackageName();
        }
    }

    public boolean subExists(String sub) {
        return findSub(sub) != null;
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        Method sub = findSub(event);
        if (sub == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                sub.invoke(eventTarget, params);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    private Method findSub(String sub) {
        String name = "_" + sub;
        for (Method method : eventTarget.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }
}
