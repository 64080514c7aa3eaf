// Stand-in for the ad service and its wrapper: it loads nothing over the network. Every load
// succeeds and reports ReceiveAd later; the banner is a plain placeholder view; a shown ad reports
// AdOpened then AdClosed.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    @Override
    protected View create(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        return placeholder;
    }

    public void Initialize2(BA ba, String eventName, String unitId, Object adSize) {
        // The unit id and ad size are ignored here, whereas the library builds the banner for that
        // ad unit at that size.
        Initialize(ba, eventName);
    }

    public void LoadAd() {
        // This always reports ReceiveAd; the library's load can also fail and report
        // FailedToReceiveAd.
        ba.raiseEventFromUI(getObject(), eventName + "_receivead");
    }

    public static class MobileAdsWrapper {
        /** Returns the sender of the MobileAds_Ready event that follows. */
        public Object Initialize(BA ba) {
            ba.raiseEventFromUI(this, "mobileads_ready");
            return this;
        }
    }

    public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
        protected BA ba;
        protected String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String unitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            setObject(unitId);
        }

        public void LoadAd(BA ba) {
            BA.handler.post(() -> {
                ready = true;
                this.ba.raiseEvent(this, eventName + "_receivead");
            });
        }

        public boolean getReady() {
            return ready;
        }

        public void Show(BA ba) {
            ready = false;
            this.ba.raiseEventFromUI(this, eventName + "_adopened");
            this.ba.raiseEventFromUI(this, eventName + "_adclosed");
        }
    }

    /** A rewarded video: shown, it also reports Rewarded(item). */
    public static class RewardedVideoAd extends InterstitialAdWrapper {
        @Override
        public void Show(BA ba) {
            super.Show(ba);
            this.ba.raiseEventFromUI(this, eventName + "_rewarded", new RewardItem());
        }
    }

    public static class RewardItem {
        public int getAmount() {
            // The amount and type are fixed here; the library reports the values the ad unit's
            // reward is set up with.
            return 1;
        }

        public String getType() {
            return "reward";
        }
    }

    /**
     * The consent service. Its status is kept on the device and is UNKNOWN until asked; asked, it
     * answers NOT_REQUIRED unless a test's own call set another answer; its form answers OBTAINED.
     */
    public static class Consent {
        private static SharedPreferences store(Context context) {
            return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
        }

        public static void setAnswer(Context context, String status) {
            store(context).edit().putString("answer", status).commit();
        }

        public static String getStatus() {
            return store(BA.applicationContext).getString("status", "UNKNOWN");
        }

        public static boolean getFormAvailable() {
            return getStatus().equals("REQUIRED");
        }

        public static void Request(Runnable done) {
            SharedPreferences s = store(BA.applicationContext);
            s.edit().putString("status", s.getString("answer", "NOT_REQUIRED")).commit();
            BA.handler.post(done);
        }

        public static void ShowForm(Runnable done) {
            store(BA.applicationContext).edit().putString("status", "OBTAINED").commit();
            BA.handler.post(done);
        }
    }
}
