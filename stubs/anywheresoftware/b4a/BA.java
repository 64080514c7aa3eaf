// Stand-in for the runtime library the app was generated against: a module's context, its event
// subs found by name, and the few statics the generated code calls. Written from its callers.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A sub that WaitFor and Sleep resume at the state it left off. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public final Context context;
    public final BALayout vg;
    public final BA processBA;
    public final String packageName;
    public final SharedProcessBA sharedProcessBA;
    public Activity activity;
    public Service service;
    public HashMap<String, Method> htSubs = new HashMap<String, Method>();
    public Exception lastException;
    private boolean paused;
    private Object sender;
    /** Subs waiting with WaitFor: the event, the sender waited on, and the sub to resume. */
    private final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.packageName = packageName;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (context instanceof Activity)
            activity = (Activity) context;
    }

    /** Maps each sub {@code _name} of the module to the event name {@code name}. */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    private BA owner() {
        return processBA == null ? this : processBA;
    }

    public boolean subExists(String sub) {
        return owner().htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes the sub that waits for this event from this sender, or else calls the module's sub named
     * by the event; nothing happens while the module is paused unless allowDuringPause.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        BA ba = owner();
        if (ba.paused && !allowDuringPause)
            return null;
        event = event.toLowerCase(cul);
        try {
            for (Object[] w : ba.waiting) {
                if (w[0].equals(event) && w[1] == sender) {
                    ba.waiting.remove(w);
                    ((ResumableSub) w[2]).resume(this, params);
                    return null;
                }
            }
            Method m = ba.htSubs.get(event);
            // throwErrorIfMissingSub is ignored here, and a missing sub always gives null. The B4A
            // runtime throws in that case when the flag is set.
            if (m == null)
                return null;
            Object previous = ba.sender;
            ba.sender = sender;
            try {
                return m.invoke(null, params == null ? new Object[0] : params);
            } finally {
                ba.sender = previous;
            }
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    public void waitFor(String event, ResumableSub rsub, Object sender) {
        owner().waiting.add(new Object[] {event.toLowerCase(cul), sender, rsub});
    }

    public Object getSender() {
        return owner().sender;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    /** No hooks are installed: every hook reports that it did not handle the call. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** Nothing here starts an activity for a result, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test))
                return i;
        }
        return -1;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }
}
