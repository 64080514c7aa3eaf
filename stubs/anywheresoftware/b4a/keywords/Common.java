// Stand-in for the runtime library: the keywords the generated code calls (sizes, logs, toasts,
// starting activities and services, delayed calls, WaitFor and Sleep). Written from its callers.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes =
            new anywheresoftware.b4a.keywords.constants.KeyCodes();
    public static float Density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    private static final Random random = new Random();

    public static class Colors {
        public static final int White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00, Blue = 0xFF0000FF,
                Magenta = 0xFFFF00FF;

        public static int ARGB(int alpha, int red, int green, int blue) {
            return android.graphics.Color.argb(alpha, red, green, blue);
        }
    }

    public static class Gravity {
        public static final int FILL = android.view.Gravity.FILL;
    }

    /** The buttons of a dialog, as the platform numbers them. */
    public static class DialogResponse {
        public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
        public static final int NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
        public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
    }

    /** What a resumable sub returns; it completes by raising "complete" with itself as the sender. */
    public static class ResumableSubWrapper {
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getHeight());
    }

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    /**
     * StartActivity accepts only an Intent here; the library also accepts an activity module, so
     * any other argument throws ClassCastException at this cast.
     */
    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        BitmapWrapper bitmap = new BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** The app opens no progress dialog, so there is none to hide. */
    public static void ProgressDialogHide() {
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent intent = (Intent) activity;
        BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    /** Posts a call of the named sub on the module whose class is given. */
    public static void CallSubDelayed(BA ba, Object module, final String sub, final Object... args) throws Exception {
        final BA target = (BA) ((Class<?>) module).getField("processBA").get(null);
        BA.handler.post(new Runnable() {
            public void run() {
                target.raiseEvent2(null, true, sub, false, args);
            }
        });
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        ba.waitFor(event, rsub, sender);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rsub.resume(ba, null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, milliseconds);
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** A random integer from min to max - 1. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored and the value is always printed as it is, whereas the library uses
        // the format, for example to set a number's decimal places.
        return String.valueOf(value);
    }
}
