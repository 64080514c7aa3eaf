// Stand-in for the runtime library: the base of the view wrappers. A view placed by AddView reports
// the left, top, width and height it was given, before any layout pass.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    protected abstract T create(Context context);

    /** Creates the view; a click is raised as eventName_click only when the module has that sub. */
    public void Initialize(final BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(create(ba.context));
        getObject().setId(++lastId);
        final String click = this.eventName + "_click";
        if (ba.subExists(click))
            getObject().setOnClickListener(v -> ba.raiseEvent(v, click));
    }

    private BALayout.LayoutParams placed() {
        Object lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : null;
    }

    public int getLeft() {
        return placed() != null ? placed().left : getObject().getLeft();
    }

    public int getTop() {
        return placed() != null ? placed().top : getObject().getTop();
    }

    public int getWidth() {
        return placed() != null ? placed().width : getObject().getWidth();
    }

    public int getHeight() {
        return placed() != null ? placed().height : getObject().getHeight();
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }
}
