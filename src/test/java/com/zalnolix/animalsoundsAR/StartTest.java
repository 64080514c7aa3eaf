/*
 * Checks the first launch in one pass. It covers the root layout and background, the request to
 * start the http service, an open count of 1, the strip of 64 thumbnails and the grid of 65 tiles,
 * the grid's scroll settings, the hidden zoom panel, the unattached other-apps icon and the
 * soundtrack playing.
 */
package com.zalnolix.animalsoundsAR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void launchBuildsTheScreenAndStartsMusic() {
        main m = start();
        assertTrue(m._activity.getObject().getChildAt(0) instanceof FrameLayout);
        assertNotNull(m._activity.getObject().getBackground());
        assertEquals(http.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(1, main._totalopengame);
        assertEquals(64, m._hscrollview.getPanel().getObject().getChildCount());
        assertEquals(65, m._scrollview1.getPanel().getObject().getChildCount());
        // Tile 3 sits under tile 0 and tile 2 shares its row, so the grid has three columns: tiles
        // 0 to 2 form the first row.
        assertEquals(m._p[0].getLeft(), m._p[3].getLeft());
        assertEquals(m._p[0].getTop(), m._p[2].getTop());
        assertFalse(m._scrollview1.getObject().isVerticalScrollBarEnabled());
        assertEquals(View.OVER_SCROLL_NEVER, m._scrollview1.getObject().getOverScrollMode());
        assertFalse(m._panelzoom1.getVisible());
        // On the first open the other-apps icon exists but is never added to a parent.
        assertNull(m._iconotherapps.getObject().getParent());
        assertEquals("soundtrack.mp3", lastPlayed());
    }
}
