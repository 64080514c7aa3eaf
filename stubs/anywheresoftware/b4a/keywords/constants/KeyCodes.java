// Stand-in for the runtime library: the key codes the app compares with.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    /**
     * Only the back key is defined here, unlike the library's full set of key codes.
     */
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
