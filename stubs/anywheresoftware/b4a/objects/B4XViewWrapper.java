// Stand-in for the runtime library: the cross-platform view helpers; the app only creates XUI.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
    /**
     * This XUI has no members, unlike the library's, which has colour constants and more.
     */
    public static class XUI {
    }
}
