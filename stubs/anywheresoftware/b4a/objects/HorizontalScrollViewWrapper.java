// Stand-in for the runtime library: a horizontal scroll view around a panel of the given width.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    @Override
    protected HorizontalScrollView create(Context context) {
        return new HorizontalScrollView(context);
    }

    /**
     * This stub raises no eventName_ScrollChanged, unlike the library's HorizontalScrollView,
     * which raises it when scrolled.
     */
    public void Initialize(BA ba, int width, String eventName) {
        Initialize(ba, eventName);
        BALayout panel = new BALayout(ba.context);
        panel.setMinimumWidth(width);
        getObject().addView(panel, width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PanelWrapper getPanel() {
        return (PanelWrapper) ConvertToWrapper(new PanelWrapper(), (ViewGroup) getObject().getChildAt(0));
    }

    public int getScrollPosition() {
        return getObject().getScrollX();
    }

    public void setScrollPosition(int position) {
        getObject().scrollTo(position, 0);
    }
}
