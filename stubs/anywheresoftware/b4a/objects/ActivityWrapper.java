// Stand-in for the runtime library: the activity's root panel, and the loading of a layout file
// with its designer script.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        setObject(ba.vg);
    }

    /** Inflates the layout over the whole activity and runs its designer script. */
    public void LoadLayout(String layout, BA ba) throws Exception {
        String name = layout.toLowerCase(BA.cul);
        // The layout is looked up as a platform layout resource, whereas the library reads the
        // designer's .bal file from the assets.
        int id = ba.context.getResources().getIdentifier(name, "layout", ba.packageName);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, getObject(), false);
        AddView(root, 0, 0, getObject().getWidth(), getObject().getHeight());
        // The app's layouts hold no views of their own, so the script gets none.
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, getObject().getWidth(), getObject().getHeight(), ba.context.getResources().getDisplayMetrics().density);
    }

    /** Shell mode is never on in this runtime. */
    public void reinitializeForShell(BA ba, String eventName) {
    }
}
