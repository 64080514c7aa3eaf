/*
 * Tests the http service, which reports the device to a local server and gets a country and an ad
 * mode back. It shows the country in a toast and stores the values in main's statics and settings.
 * serve writes the server's lookup tables and starts it on port 18080. startService plays the
 * host's part by building the service from the intent that was asked for. The @After method stops
 * the server, so the next test can bind the port.
 */
package com.zalnolix.animalsoundsAR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import server.DeviceInfoServer;

public class DeviceInfoTest extends AppTestBase {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    private void serve(String country, String adMode) throws Exception {
        // A null country uses the shared countries file. Otherwise a temporary table maps the
        // loopback address, from which the test's requests come, to the given country.
        Path table = country == null ? Path.of("stubs/server/countries.txt") : Files.writeString(
                Files.createTempFile("countries", ".txt"), "127.0.0.1 " + country + "\n");
        // The ad mode file holds the raw text, so a test can serve a decimal or a word.
        server = DeviceInfoServer.start(18080, table, Files.writeString(Files.createTempFile("admode", ".txt"), adMode));
    }

    /** The host creates and starts the service that the app asked for. */
    private ServiceController<http> startService() {
        Application app = RuntimeEnvironment.getApplication();
        // startCommand gets flags 0 and start id 1.
        return Robolectric.buildService(http.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void theServiceAsksForTheCountryAndTheAdModeAndSavesThem() throws Exception {
        // The served mode 2.7 ends as an ad mode of 2.
        serve(null, "2.7\n");
        start();
        http service = startService().get();
        // The service has already left the foreground right after startCommand, before any answer
        // has come.
        assertTrue(shadowOf(service).isForegroundStopped());
        await(() -> main._addisplay == 2 && ShadowToast.showedToast("Germany"));
        assertEquals("Germany", main._country);
        assertEquals(0, main._countryiran);
        // idle(10) lets the save that the service posted run before restart clears the statics.
        idle(10);
        restart();
        assertEquals("Germany", main._country);
        assertEquals(2, main._addisplay);
    }

    @Test
    public void iranIsFlaggedAndNotSavedAndAModeThatIsNoNumberFails() throws Exception {
        // "fast" is no number, so the mode request fails with the "connect to server failed" toast
        // and _addisplay stays at 3.
        serve("Iran", "fast");
        start();
        startService();
        await(() -> ShadowToast.showedToast("connect to server failed") && ShadowToast.showedToast("Iran"));
        assertEquals(1, main._countryiran);
        assertEquals(3, main._addisplay);
        idle(10);
        // Iran is flagged in memory only: after the restart, both the country and the flag are
        // back at their defaults.
        restart();
        assertEquals("", main._country);
        assertEquals(0, main._countryiran);
    }

    @Test
    public void aServerThatIsDownIsLogged() throws Exception {
        start();
        startService();
        // Nothing listens on 18080 here, so each of the service's two requests fails and logs
        // once.
        await(() -> logCount("send device info Failed") == 2);
        assertEquals(2, logCount("send device info Failed"));
    }

    @Test
    public void theReceiverStartsTheServiceWithItsIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver wraps the intent it got as the b4a_internal_intent extra of a start-service
        // intent.
        new http.http_BR().onReceive(app, new Intent("ping"));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("ping", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
        http service = Robolectric.buildService(http.class, start).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isForegroundStopped());
        await(() -> logCount("send device info Failed") == 2);
    }
}
