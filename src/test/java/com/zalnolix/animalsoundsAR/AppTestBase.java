/*
 * Base class for the app's Robolectric tests. Before each test it clears the static process state
 * of main and http, so the next start behaves like a fresh process. It also maps each mp3 asset's
 * file offset to its name, so that a MediaPlayer can be traced to the asset it plays, and it
 * records every player created. start, restart and openTimes drive the activity through its
 * controller. idle and await advance the main looper, while logCount, playedBy, lastPlayed and tap
 * read or act on the app. Only statics are reset, so the settings file on disk survives a restart.
 */
package com.zalnolix.animalsoundsAR;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as its host does, each test in a new process, and keeps the players it makes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Players are added in order of creation, so the last entry is the newest player, which
     * lastPlayed relies on.
     */
    protected final List<MediaPlayer> players = new ArrayList<>();
    /**
     * The key is an asset's start offset inside the app's package file. Two assets sharing an
     * offset would leave only one name.
     */
    protected final HashMap<Long, String> assetAtOffset = new HashMap<>();
    protected ActivityController<main> controller;

    @Before
    public void newProcess() throws Exception {
        // These statics of main outlive a single activity. They are cleared so that the next start
        // takes the first-launch path again.
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        // processGlobalsRun is private, so it is reset by reflection. Left true, the next start
        // would not run as a new process.
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        http.processBA = null;
        // An asset is played from the app's package at its own offset: that offset names it.
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // list("") returns only the top-level asset names.
        for (String name : assets.list("")) {
            if (name.endsWith(".mp3")) {
                try (AssetFileDescriptor fd = assets.openFd(name)) {
                    assetAtOffset.put(fd.getStartOffset(), name);
                }
            }
        }
        // A player opened on an asset's descriptor gets the asset's name as its data source.
        // playedBy later compares against that name.
        DataSource.setFileDescriptorTransform((fd, offset) -> assetAtOffset.get(offset));
        // The looping soundtrack lasts an hour: a short loop floods the looper with playback events.
        DataSource soundtrack = DataSource.toDataSource("soundtrack.mp3");
        ShadowMediaPlayer.setMediaInfoProvider(
                source -> new ShadowMediaPlayer.MediaInfo(source.equals(soundtrack) ? 3_600_000 : 200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    protected main start() {
        // setup() runs create, start, postCreate, resume and visible. idle(100) then runs the work
        // the app posted during start-up.
        controller = Robolectric.buildActivity(main.class).setup();
        idle(100);
        return controller.get();
    }

    /** Starts the app the given number of times; the last one stays. */
    protected main openTimes(int times) throws Exception {
        main m = start();
        // The count starts at 1 because start() was already the first open, so openTimes(2) is one
        // start plus one restart.
        for (int i = 1; i < times; i++)
            m = restart();
        return m;
    }

    /** Ends the process (its activity first) and starts the app again, settings kept. */
    protected main restart() throws Exception {
        // The old activity is torn down before newProcess clears the statics, so that its pause
        // and destroy handlers still see its own state.
        controller.pause().stop().destroy();
        newProcess();
        return start();
    }

    protected static void idle(long milliseconds) {
        // In Robolectric's paused looper mode, this moves the clock forward and runs every task
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time, which gives the server thread time to answer, and
        // idles 10 ms of looper time. After 500 rounds, about five seconds, it returns without
        // failing, and callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    protected String playedBy(MediaPlayer player) {
        for (String name : assetAtOffset.values()) {
            if (shadowOf(player).getDataSource().equals(DataSource.toDataSource(name)))
                return name;
        }
        // null means no asset's data source matches this player's source.
        return null;
    }

    protected String lastPlayed() {
        // At least one player must exist, or get(-1) throws.
        return playedBy(players.get(players.size() - 1));
    }

    protected static long logCount(String message) {
        // Only the B4A tag is counted, and the message has to match exactly.
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals(message)).count();
    }

    protected static boolean logged(String message) {
        return logCount(message) > 0;
    }

    /** A finger down and up near the view's top left corner, through the whole window. */
    protected void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = controller.get().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // The event goes in through the decor view, so parents that intercept touches act on it as
        // they would on a real finger. Both events land 5 px inside the view, and the up event
        // comes 50 ms after the down event.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        idle(10);
    }
}
