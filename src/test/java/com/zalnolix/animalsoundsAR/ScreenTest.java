/*
 * Tests main's screen. They cover the open count and settings kept in settings.dat, the
 * self-scrolling thumbnail strip, and grid tiles opening the zoom pager with its sound buttons.
 * They also check background music following the activity's pause and resume. Sounds are
 * identified by lastPlayed, which names the asset of the newest MediaPlayer.
 */
package com.zalnolix.animalsoundsAR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ScreenTest extends AppTestBase {
    @Test
    public void settingsCountOpensAndComeBackAfterARestart() throws Exception {
        start();
        assertEquals(1, main._totalopengame);
        main._addisplay = 2;
        main._country = "Iran";
        main._countryiran = 1;
        main._language = 0;
        // _savesettings writes the statics to disk, and restart clears them and reads them back.
        // The open count goes up by one on each start, giving 2.
        main._savesettings();
        restart();
        assertEquals(2, main._totalopengame);
        assertEquals(2, main._addisplay);
        assertEquals("Iran", main._country);
        assertEquals(1, main._countryiran);
        assertEquals(0, main._language);
    }

    @Test
    public void aShortSettingsFileKeepsTheDefaultsOfWhatItLacks() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "settings.dat"), "rw")) {
            // Each writeInt puts 4 big-endian bytes at its offset, so the file ends at byte 34.
            // The read stops with "Error reading settings file" once it passes that end. Offset 10
            // gives ad mode 1, offset 20 gives an open count of 5, which this start raises to 6,
            // and offset 30 gives language 7. The country and the Iran flag lie past the end and
            // keep "" and 0.
            file.seek(10);
            file.writeInt(1);
            file.seek(20);
            file.writeInt(5);
            file.seek(30);
            file.writeInt(7);
        }
        start();
        assertTrue(logged("Error reading settings file"));
        assertEquals(1, main._addisplay);
        assertEquals(6, main._totalopengame);
        assertEquals(7, main._language);
        assertEquals(0, main._countryiran);
        assertEquals("", main._country);
    }

    @Test
    public void theStripMovesAPixelATickAndWrapsPast740PercentOfTheWidth() {
        main m = start();
        // Frames on the main looper then take no time of their own.
        ShadowChoreographer.setPaused(true);
        int before = m._hscrollview.getScrollPosition();
        idle(100);
        // At one pixel per 10 ms tick, 100 ms moves the strip 10 px.
        assertEquals(before + 10, m._hscrollview.getScrollPosition());
        // The end is 740% of the activity width, so an activity 1000 px wide gives 7400.
        int end = Common.PerXToCurrent(740, m.activityBA);
        m._hscrollview.setScrollPosition(end - 1);
        // From end - 1, one tick reaches the end itself. Only the next tick wraps to 0, so the end
        // position is still shown.
        idle(10);
        assertEquals(end, m._hscrollview.getScrollPosition());
        idle(10);
        assertEquals(0, m._hscrollview.getScrollPosition());
    }

    @Test
    public void aTileTapTogglesTheZoomPanelOnItsAnimalAndPlaysItsSound() {
        main m = start();
        // The tap shows the zoom panel, turns the pager to this tile's index and plays that
        // animal's sound.
        tap(m._img[1].getObject());
        assertTrue(m._panelzoom1.getVisible());
        assertEquals(1, m._page.getCurrentPage());
        assertEquals("soundgousfand.mp3", lastPlayed());
        // Tapping the same tile again hides the panel.
        tap(m._img[1].getObject());
        assertFalse(m._panelzoom1.getVisible());
    }

    @Test
    public void aThumbnailTapShowsTheZoomPanelOnItsAnimal() {
        main m = start();
        // Strip thumbnails are indexed like the pages, so thumbnail 2 opens page 2.
        tap(m._imgadv[2].getObject());
        assertTrue(m._panelzoom1.getVisible());
        assertEquals(2, m._page.getCurrentPage());
        assertEquals("SoundGoorbaghe.mp3", lastPlayed());
    }

    @Test
    public void theZoomPanelsButtonsPictureAndSwipe() {
        main m = start();
        tap(m._img[0].getObject());
        tap(m._imgback.getObject());
        assertEquals(0, m._page.getCurrentPage());
        assertEquals("SoundGav.mp3", lastPlayed());
        tap(m._imgnext.getObject());
        assertEquals(1, m._page.getCurrentPage());
        assertEquals("soundgousfand.mp3", lastPlayed());
        // Tapping the picture plays the current page's animal sound again.
        tap(m._image[1].getObject());
        assertEquals("soundgousfand.mp3", lastPlayed());
        // The two buttons play per-page files, here BtnF1 and BtnE1 for page 1.
        tap(m._btnf[1].getObject());
        assertEquals("BtnF1.mp3", lastPlayed());
        tap(m._btne[1].getObject());
        assertEquals("BtnE1.mp3", lastPlayed());
        // A swipe counts as one ad trigger, which is checked through _repeatadv going up by one.
        int triggers = main._repeatadv;
        View pager = m._page.getObject();
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        View window = m.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // The finger drags right from 60 to 200 px past the pager's left edge, 100 px down, over
        // 140 ms of event time. That moves back one page, from 1 to 0.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 60}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_UP, 200}})
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + step[1], step[0], at[0] + step[1], at[1] + 100, 0));
        assertEquals(0, m._page.getCurrentPage());
        assertEquals(triggers + 1, main._repeatadv);
        tap(m._imgclose.getObject());
        assertFalse(m._panelzoom1.getVisible());
    }

    @Test
    public void nextOnTheLastPageStaysThere() {
        main m = start();
        // Tile 64 is scrolled into view first, because a tap lands at window coordinates.
        m._scrollview1.getObject().scrollTo(0, m._p[64].getTop());
        idle(10);
        tap(m._img[64].getObject());
        // Page 64 is the last of the 65, so Next stays there and plays its sound again.
        tap(m._imgnext.getObject());
        assertEquals(64, m._page.getCurrentPage());
        assertEquals("Soundbutterfly.mp3", lastPlayed());
    }

    @Test
    public void scrollingTheGridHidesTheZoomPanel() {
        main m = start();
        tap(m._img[1].getObject());
        // The panel is checked with no idling, so hiding it must happen while the scroll itself is
        // handled.
        m._scrollview1.getObject().scrollTo(0, 300);
        assertFalse(m._panelzoom1.getVisible());
    }

    @Test
    public void musicLoopsAtHalfVolumeFromEachResumeAndIsReleasedOnPause() {
        start();
        // The music is the first player the app creates.
        MediaPlayer music = players.get(0);
        assertEquals("soundtrack.mp3", playedBy(music));
        assertTrue(music.isLooping());
        assertEquals(0.5f, shadowOf(music).getLeftVolume(), 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
        controller.pause();
        // Pausing releases the player, which puts it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        controller.resume();
        idle(10);
        // Resuming makes a new player, the newest one, and starts it playing the soundtrack.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(players.size() - 1)).getState());
        assertEquals("soundtrack.mp3", lastPlayed());
    }

    @Test
    public void aMusicFailureIsOnlyLogged() {
        // Setting the soundtrack as the data source now throws, and start-up has to go on and only
        // log it.
        ShadowMediaPlayer.addException(DataSource.toDataSource("soundtrack.mp3"), new IOException("no sound"));
        start();
        assertTrue(logged("error to play background music"));
    }
}
