// Stand-in for the runtime library: a vertical scroll view around a panel of the given height; a
// scroll raises eventName_ScrollChanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView create(Context context) {
        return new ScrollView(context);
    }

    public void Initialize2(BA ba, int height, String eventName) {
        Initialize(ba, eventName);
        BALayout panel = new BALayout(ba.context);
        panel.setMinimumHeight(height);
        getObject().addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, height);
        final String event = this.eventName + "_scrollchanged";
        getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, event, y));
    }

    public PanelWrapper getPanel() {
        return (PanelWrapper) ConvertToWrapper(new PanelWrapper(), (ViewGroup) getObject().getChildAt(0));
    }
}
