/*
 * Wraps one rewarded video ad and the ads library's consent service for the app's modules, and
 * works out an adaptive banner size from the screen metrics. _initialize must run first: it stores
 * the BA through which ads are loaded and shown, and it creates the rewarded ad object that the
 * fetch, availability and show methods all use. The consent calls return a resumable sub at once.
 * The library's callback later raises "complete" on that sub, which resumes whoever waits on it.
 */
package com.zalnolix.animalsoundsAR;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;

public class adshelper {
public BA ba;
public AdViewWrapper.RewardedVideoAd _rewarded = null;
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_rewarded = new AdViewWrapper.RewardedVideoAd();
return "";
}
/**
 * Adaptive banner: as wide as the screen, and 15% of that width in dip high, kept from 50 to 90 dip.
 */
public anywheresoftware.b4a.objects.collections.Map  _getadaptiveadsize() throws Exception{
anywheresoftware.b4a.objects.collections.Map _size = new anywheresoftware.b4a.objects.collections.Map();
android.util.DisplayMetrics _dm = BA.applicationContext.getResources().getDisplayMetrics();
// The int pixel width divided by the float density gives the width in dip, and 15% of it is
// rounded, then held from 50 to 90. For example, 1080 px at density 3 is 360 dip, and 54 dip stays
// 54. A width of 720 dip would give 108, which is cut to 90.
int _heightdip = (int) Math.max(50, Math.min(90, Math.round(_dm.widthPixels / _dm.density * 0.15)));
_size.Initialize();
// "native" holds the size in dip, with the width truncated by the cast. "width" and "height" are
// in pixels, because DipToCurrent converts the height back to pixels.
_size.Put((Object)("native"),(Object)(new android.util.Size((int) (_dm.widthPixels / _dm.density), _heightdip)));
_size.Put((Object)("width"),(Object)(_dm.widthPixels));
_size.Put((Object)("height"),(Object)(Common.DipToCurrent(_heightdip)));
return _size;
}
/**
 * Loads a rewarded video. Its events (_ReceiveAd, _Rewarded) are raised in the given module with the
 * given prefix.
 */
public String  _fetchrewardedvideoad(String _unitid,Object _module,String _eventprefix) throws Exception{
// The module must be a Class with a public static processBA field. It is read with get(null), so
// the ad's events go to that module's context rather than to this helper's ba. A module without
// that field throws here. Initialize runs again on every fetch, with the unit id given.
_rewarded.Initialize((BA) ((Class<?>) _module).getField("processBA").get(null),_eventprefix,_unitid);
_rewarded.LoadAd(ba);
return "";
}
public boolean  _isavailablerewardedvideoad() throws Exception{
return _rewarded.getReady();
}
public String  _showrewardedvideoad() throws Exception{
_rewarded.Show(ba);
return "";
}
public String  _getconsentstatus() throws Exception{
return AdViewWrapper.Consent.getStatus();
}
public boolean  _getconsentformavailable() throws Exception{
return AdViewWrapper.Consent.getFormAvailable();
}
/**
 * Both consent calls complete with True once the service has answered.
 */
public Common.ResumableSubWrapper  _requestconsentinformation(boolean _testmode) throws Exception{
final Common.ResumableSubWrapper _rs = new Common.ResumableSubWrapper();
// The caller waits for "complete" from _rs itself, so the event has to be raised with _rs as its
// sender.
AdViewWrapper.Consent.Request(() -> ba.raiseEvent(_rs,"complete",Common.True));
return _rs;
}
public Common.ResumableSubWrapper  _showconsentform() throws Exception{
final Common.ResumableSubWrapper _rs = new Common.ResumableSubWrapper();
AdViewWrapper.Consent.ShowForm(() -> ba.raiseEvent(_rs,"complete",Common.True));
return _rs;
}
}
