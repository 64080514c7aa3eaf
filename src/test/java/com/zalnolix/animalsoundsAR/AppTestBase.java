package com.zalnolix.animalsoundsAR;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as its host does, each test in a new process, and records the sounds it plays. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The asset each player was given, in order. */
    protected final List<String> played = new ArrayList<>();
    protected ActivityController<main> controller;

    @Before
    public void newProcess() throws Exception {
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        http.processBA = null;
        // An asset is played from the app's package at its own offset: that offset names it.
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        HashMap<Long, String> names = new HashMap<>();
        for (String name : assets.list("")) {
            if (name.endsWith(".mp3")) {
                try (AssetFileDescriptor fd = assets.openFd(name)) {
                    names.put(fd.getStartOffset(), name);
                }
            }
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> names.get(offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (String name : names.values()) {
                if (source.equals(DataSource.toDataSource(name)))
                    played.add(name);
            }
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
    }

    protected main start() {
        controller = Robolectric.buildActivity(main.class).setup();
        idle(100);
        return controller.get();
    }

    protected static void idle(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    protected String lastPlayed() {
        return played.get(played.size() - 1);
    }
}
