// Stand-in for the view pager library (no served package has it): the pages of a pager.
package de.amberhome.viewpager;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer {
    final ArrayList<View> pages = new ArrayList<View>();

    public void Initialize(BA ba) {
        pages.clear();
    }

    public void AddPage(View page, String title) {
        // The title is ignored here, unlike the library.
        pages.add(page);
    }
}
