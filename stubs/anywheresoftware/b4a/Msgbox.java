// Stand-in for the runtime library: its modal message boxes. The app shows none, so there is never
// one to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean closing) {
    }
}
