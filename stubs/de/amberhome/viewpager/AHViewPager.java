// Stand-in for the view pager library (no served package has it): shows one page at a time; a
// horizontal swipe or setCurrentPage moves to another page, which raises eventName_PageChanged.
package de.amberhome.viewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewGroup> {
    private AHPageContainer container;
    private int current;

    @Override
    protected ViewGroup create(Context context) {
        return new Pager(context);
    }

    public void Initialize2(BA ba, AHPageContainer container, String eventName) {
        this.container = container;
        Initialize(ba, eventName);
        show();
    }

    public int getCurrentPage() {
        return current;
    }

    public void setCurrentPage(int page) {
        page = Math.max(0, Math.min(page, container.pages.size() - 1));
        if (page == current)
            return;
        current = page;
        show();
        ba.raiseEvent(getObject(), eventName + "_pagechanged", page);
    }

    /**
     * Only the current page is attached, so pages don't follow the finger or slide as in Android's
     * ViewPager, and a swipe switches pages only when the finger lifts.
     */
    private void show() {
        getObject().removeAllViews();
        getObject().addView(container.pages.get(current), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private class Pager extends FrameLayout {
        private final int slop;
        private float downX;

        Pager(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /** Takes the touch from the page once it moves sideways. */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
                downX = e.getX();
            return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - downX) > slop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
                downX = e.getX();
            else if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(e.getX() - downX) > slop)
                setCurrentPage(current + (e.getX() < downX ? 1 : -1));
            return true;
        }
    }
}
