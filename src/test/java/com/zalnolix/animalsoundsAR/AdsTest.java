/*
 * Robolectric tests of the ad flow in main. They cover start-up logging, consent, where the banner
 * sits, and when the interstitial and rewarded ads show. Each test starts the app through
 * AppTestBase and checks lines logged under the B4A tag along with the state of main's ad objects.
 */
package com.zalnolix.animalsoundsAR;

import static org.junit.Assert.*;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdsTest extends AppTestBase {
    @Test
    public void theAdsStartWithTheBannerAtTheBottom() throws Exception {
        main m = start();
        assertTrue(logged("After MobileAds_Ready"));
        assertTrue(logged("Consent: NOT_REQUIRED"));
        // The banner is a direct child of the activity's root view. Its bottom edge lies at 100%
        // of the activity height, and it spans the full width.
        assertSame(m._activity.getObject(), m._bannerad.getObject().getParent());
        assertEquals(Common.PerYToCurrent(100, m.activityBA), m._bannerad.getTop() + m._bannerad.getHeight());
        assertEquals(m._activity.getWidth(), m._bannerad.getWidth());
        assertTrue(logged("BannerAd_ReceiveAd"));
        assertTrue(m._iad.getReady());
        assertTrue(logged("RewardAd_ReceiveAd"));
        assertTrue(m._ads._isavailablerewardedvideoad());
    }

    @Test
    public void aRequiredConsentShowsItsFormBeforeTheAdsLoad() {
        // The answer is set before start, so main finds consent REQUIRED. The form then has to end
        // as OBTAINED before the interstitial is ready.
        AdViewWrapper.Consent.setAnswer(RuntimeEnvironment.getApplication(), "REQUIRED");
        main m = start();
        assertTrue(logged("Consent: OBTAINED"));
        assertTrue(m._iad.getReady());
    }

    @Test
    public void anotherAdModeMakesNoAd() throws Exception {
        start();
        // Ad mode 0 is saved and read back by the restart, and in that mode neither ad object is
        // ever initialized.
        main._addisplay = 0;
        main._savesettings();
        main m = restart();
        assertFalse(m._bannerad.IsInitialized());
        assertFalse(m._iad.IsInitialized());
    }

    @Test
    public void theFirstOpenShowsNoInterstitial() {
        main m = start();
        // On the first open (_totalopengame 1), even a tile tap gives no "Opened" log.
        m._p[0].getObject().performClick();
        idle(100);
        assertFalse(logged("Opened"));
    }

    @Test
    public void theRandomPageShowsTheInterstitial() throws Exception {
        main m = openTimes(2);
        // On the second open, tapping the tile at the index that main picked shows the
        // interstitial once, and it closes again.
        m._p[main._randomnumbermagnet].getObject().performClick();
        idle(100);
        assertEquals(1, logCount("Opened"));
        assertTrue(logged("Closed"));
    }

    @Test
    public void pageZeroTriggersTheInterstitialAtMostFourTimes() throws Exception {
        main m = openTimes(2);
        for (int i = 0; i < 4; i++) {
            m._p[0].getObject().performClick();
            idle(100);
        }
        // The first trigger shows it; the second finds none ready and loads one, which the third shows.
        assertEquals(2, logCount("Opened"));
        assertTrue(m._iad.getReady());
        // An interstitial is ready for this fifth trigger, yet none opens, so it is the trigger
        // count and not readiness that stops it.
        m._p[0].getObject().performClick();
        idle(100);
        assertEquals(2, logCount("Opened"));
    }
}
