/*
 * Hosts the app's only screen as an Android activity that drives the B4A runtime. Lifecycle, menu,
 * key, permission and result callbacks become named events such as activity_create,
 * activity_resume and activity_keypress, and the static underscore methods further down handle
 * them. The screen is built only after the first layout pass: WaitForLayout sees a non-zero width,
 * then the activity-level BA is created, the once-per-process globals and the per-activity globals
 * run, and activity_create is raised. That handler builds an auto-scrolling thumbnail strip, a
 * three-column grid of 65 animal tiles and a pager of zoom pages that play each animal's sound,
 * and it updates a small settings file. Ad consent and loading, and the exit dialog, run as
 * resumable state machines that pause on WaitFor or Sleep and continue in resume(), while handlers
 * reach views through the static mostCurrent.
 */
package com.zalnolix.animalsoundsAR;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose views and activityBA the static handlers use. It is set in onCreate and
	 * onResume and cleared in onPause unless dontPause is set, so it is null while no instance is
	 * in the foreground.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. It is reset in each onCreate so that a
	 * new instance waits for its own layout pass before its create step.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It is passed to that event as
	 * the first-time flag, then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so process-wide defaults are set once per process, not again
     * on each activity recreation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate builds it and later instances reuse it;
	 * being static, it outlives activity recreation.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime context bound to this activity's layout. It stays null until
     * afterFirstLayout, and onResume relies on that to tell a finished create step from one still
     * waiting.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes that
     * instance if it is still alive, so an older instance does not linger beside the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results, filled on the first key event, so each lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Sets up the window and an empty BALayout, then defers all content creation to WaitForLayout,
 * because the percent-based view sizes are only meaningful after the root layout has been
 * measured.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process builds processBA and loads the handler table. Later
		// instances reuse it and instead finish the instance remembered in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalnolix.animalsoundsAR", "com.zalnolix.animalsoundsAR.main");
			processBA.loadHtSubs(this.getClass());
            // Screen density is handed to BALayout once per process for its scaling.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps a recreated activity from finishing itself when previousOne
			// still points at this object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView, because Android throws when content has
		// already been added. With includeTitle false and fullScreen true, both branches run.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Drops the link to any earlier instance's activityBA so nothing reaches that context
        // before this instance builds its own.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does not skip this instance just because an earlier one
		// already finished its layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity decides whether the layout poll is posted now; when it returns true,
        // the first check runs after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the layout's params
	 * to that measured size and runs afterFirstLayout once. It stops quietly if an earlier poll
	 * already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the params fixes the root view at the size the screen
			// gave it, so later percent-based sizes are computed against that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and wrapper, runs the process and activity globals, then raises
	 * activity_create and activity_resume. activity_resume is raised here directly because
	 * onResume ran while activityBA was still null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalnolix.animalsoundsAR", "com.zalnolix.animalsoundsAR.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity first, with SHELL raised only
        // for the first one in the process, and the wrapper is then re-initialized against it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalnolix.animalsoundsAR.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the process globals (run once) come before the per-activity globals, and
        // both must be set before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may run long enough for this instance to be paused (onPause clears
		// mostCurrent) or replaced; in that case activity_resume is not raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection and only from API 11 on, so the menu is
        // rebuilt with any items activity_create added. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are collected before the menu exists and become real menu entries in
	 * onCreateOptionsMenu. The list is created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when a home-click handler exists, lets an
	 * oncreateoptionsmenu hook take over entirely, and otherwise adds each stored item. It returns
	 * false when no item was ever added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
            	Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each entry gets its icon when one is set and asks for action-bar placement when addToBar
		// is set (API 11+, by reflection). Its click raises the event name in lower case plus
		// _click; for example, "Help" becomes help_click.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * Only the home button is handled here; other items go through the click listeners set in
  * onCreateOptionsMenu.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * activity_windowfocuschanged is raised only when that handler exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Raises the item's event from the UI thread, with the item title as the sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * A hook can consume the key first. When activity_keypress exists, Back on API 18 and later is
	 * consumed at once and handled on the next message-loop turn. Other keys are handled
	 * synchronously and fall through to the default only when HandleKey returns false.
	 */
	@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
     if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
         return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
         if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
    	HandleKeyDelayed hke = new HandleKeyDelayed();
    	hke.kc = keyCode;
    	BA.handler.post(hke);
    	return true;
    }
    else {
    	if (HandleKey(keyCode))
    		return true;
    }
    }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Carries the key code to HandleKey when Back is deferred.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			HandleKey(kc);
		}
	}
	/**
	 * Raises activity_keypress and treats null or true as consumed. A false answer for Back
	 * finishes the activity; for other keys it returns false, so onKeyDown uses the default
	 * behavior.
	 */
	private boolean HandleKey(int keyCode) {
        Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    	if (res == null || res == true)
            return true;
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
	}
    /**
     * Same pattern as onKeyDown, for activity_keyup and without the deferral: null or true
     * consumes the key, and anything else falls through.
     */
    @Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
     if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
         return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
		return super.onKeyUp(keyCode, event);
	} 
	/**
	 * The new intent replaces the stored one, so later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before afterFirstLayout has built _activity, or for an instance that is no
     * longer current. Otherwise it closes any open message box and raises activity_pause with
     * whether the activity is finishing. Unless dontPause is set, it also marks the process paused
     * and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so that a destroyed instance is not finished again by the next onCreate.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. activity_resume is raised later by a posted
     * ResumeMessage, not directly here.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume, it raises activity_resume only if the instance it was made for is
     * still current when the message runs. A pause in between therefore drops the resume. It holds
     * the activity weakly.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Lets the runtime deliver the result to whichever object started the request, then runs the
	 * hook with the two codes; the data intent is not passed to the hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Resets the per-activity variables through _globals. It is called for every new instance,
	 * after the process globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One activity_permissionresult event is raised for each permission.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True from onCreate or onResume until onPause clears mostCurrent, unless dontPause keeps it set.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

/**
 * Drives the auto-scroll of the thumbnail strip; t_tick runs on each 10 ms tick.
 */
public static Timer _t = null;
/**
 * The store the app was built for. _process_globals sets it to "Google", and the exit dialog, the
 * other-apps icon and the rating link all branch on it.
 */
public static String _marketrelease = "";
/**
 * Count of activity_create runs, loaded from and saved to settings.dat. Ad and dialog choices
 * compare it with 1, 3 or 4.
 */
public static int _totalopengame = 0;
public static String _country = "";
/**
 * When 1, the exit dialog on the Google build uses the Persian text, and rewarded video may show
 * before exit. It is read from settings offset 50.
 */
public static int _countryiran = 0;
/**
 * Ad mode, read from settings offset 10 with a default of 3. Values 1, 2 and 3 all start the ad
 * setup, but only 3 shows interstitials and rewarded video.
 */
public static int _addisplay = 0;
public static B4XViewWrapper.XUI _xui = null;
/**
 * Vertical gap between grid rows: 2% of the screen height, set in _globals.
 */
public static int _top = 0;
/**
 * Sound file base names for indices 0..64; ".mp3" is appended when one is played.
 */
public static String[] _slist = null;
/**
 * Page index that can trigger an interstitial in _page_pagechanged. It starts at Rnd(15, 65) and
 * is re-rolled after each trigger.
 */
public static int _randomnumbermagnet = 0;
/**
 * Counts interstitial triggers in this activity; _page_pagechanged stops after four.
 */
public static int _repeatadv = 0;
public static int _language = 0;
/**
 * True while the exit dialog is showing, so that another Back press does not open a second dialog.
 */
public static boolean _panelexitopen = false;
public Common __c = null;
public ScrollViewWrapper _scrollview1 = null;
public HorizontalScrollViewWrapper _hscrollview = null;
/**
 * _p are the grid tiles and _img their pictures; _panelzoom2 and _image are the pager pages and
 * their larger pictures. All are indexed 0..64 with matching tags.
 */
public PanelWrapper[] _p = null;
public ImageViewWrapper[] _img = null;
public PanelWrapper _panelzoom1 = null;
public ImageViewWrapper _imgnext = null;
public ImageViewWrapper _imgback = null;
public ImageViewWrapper _imgclose = null;
public PanelWrapper[] _panelzoom2 = null;
public ImageViewWrapper[] _btnf = null;
public ImageViewWrapper[] _btne = null;
public ImageViewWrapper[] _image = null;
public AHPageContainer _contain = null;
public AHViewPager _page = null;
public ImageViewWrapper _iconotherapps = null;
/**
 * 70 wrappers are allocated, and indices 0..63 are set up for the strip.
 */
public ImageViewWrapper[] _imgadv = null;
/**
 * Random-access file for settings.dat, with ints at offsets 10, 20, 30 and 50 and an object at 60.
 */
public RandomAccessFile _file_settings = null;
public adshelper _ads = null;
public AdViewWrapper _bannerad = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public httputils2service _httputils2service = null;
public common _common = null;
public http _http = null;
/**
 * Loads Layout1 and the background, bumps and saves the open counter, starts ads for modes 1 to 3,
 * and then builds every other view from code. All percent-based sizes use activityBA, so this must
 * run after afterFirstLayout has measured the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _p1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _plabel = null;
// The rest of the screen is added from code on top of Layout1; the background image comes from
// images.png in assets.
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images.png").getObject()));
// Settings are loaded before the increment and save, so the counter continues from the stored
// value: a stored 3 becomes 4 and is written back at once. With no settings file, the
// _process_globals defaults are kept and the first run writes 1.
_load_settings();
_totalopengame = (int) (_totalopengame+1);
if (_firsttime) { 
// The http service is started only with the first activity of the process; recreations skip it.
anywheresoftware.b4a.keywords.Common.StartService(processBA,http.getObject());
 };
// Saved right after the increment, so the count is on disk before any ads or views are set up.
_savesettings();
anywheresoftware.b4a.keywords.Common.LogImpl("6131085","addisplay"+BA.NumberToString(_addisplay),0);
// All three modes lead to the same call; any other value leaves the app without ads.
if (_addisplay==1) { 
_admob();
 }else if(_addisplay==2) { 
_admob();
 }else if(_addisplay==3) { 
_admob();
 };
// scrolling strip of animal thumbnails at the top
{
final int step231 = 1;
final int limit231 = (int) (63);
_i = (int) (0) ;
for (;_i <= limit231 ;_i = _i + step231 ) {
// Each tag is the animal index, which imgadv_click reads to choose the page and sound. The picture
// comes from animal<i>.png in assets.
mostCurrent._imgadv[_i].Initialize(mostCurrent.activityBA,"imgAdv");
mostCurrent._imgadv[_i].setTag((Object)(_i));
mostCurrent._imgadv[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgadv[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal"+BA.NumberToString(_i)+".png").getObject()));
 }
};
// The inner panel is 850%x wide while the visible strip is 100%x; the first thumbnail sits at 0
// and is 10%x wide.
mostCurrent._hscrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (850),mostCurrent.activityBA),"HScrollView");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hscrollview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._imgadv[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
{
final int step247 = 1;
final int limit247 = (int) (62);
_i = (int) (0) ;
for (;_i <= limit247 ;_i = _i + step247 ) {
// Each thumbnail is placed 3%x after the right edge of the one before it, so thumbnail k starts at
// 13k %x. The last one, k = 63, spans 819%x to 829%x inside the 850%x panel.
mostCurrent._hscrollview.getPanel().AddView((android.view.View)(mostCurrent._imgadv[(int) (_i+1)].getObject()),(int) (mostCurrent._imgadv[_i].getLeft()+mostCurrent._imgadv[_i].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
 }
};
// Ticks every 10 ms, and each tick moves the strip one pixel in t_tick.
_t.Initialize(processBA,"t",(long) (10));
_t.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The grid's scroll panel is a fixed 730%y tall, whatever the row count.
mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (730),mostCurrent.activityBA),"ScrollView1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA));
mostCurrent._iconotherapps.Initialize(mostCurrent.activityBA,"iconotherapps");
mostCurrent._iconotherapps.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Apps-Help-Info-icon.png").getObject()));
mostCurrent._iconotherapps.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The other-apps icon is added only for builds whose store is not "Google". Its height is given in
// %x, so it stays square.
if ((_marketrelease).equals("Google") == false) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._iconotherapps.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
 };
// Reflection hides the grid's vertical scroll bar and turns off over-scroll effects.
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(mostCurrent._scrollview1.getObject());
_reflection.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
_reflection.RunMethod2("setOverScrollMode",BA.NumberToString(android.view.View.OVER_SCROLL_NEVER),"java.lang.int");
// sound file names, indexed by animal number
_slist[(int) (0)] = "SoundGav";
_slist[(int) (1)] = "soundgousfand";
_slist[(int) (2)] = "SoundGoorbaghe";
_slist[(int) (3)] = "SoundGorbe";
_slist[(int) (4)] = "SoundSag";
_slist[(int) (5)] = "soundrooster";
_slist[(int) (6)] = "soundchicken";
_slist[(int) (7)] = "SoundMorgh";
_slist[(int) (8)] = "Soundduck";
_slist[(int) (9)] = "SoundBooz";
_slist[(int) (10)] = "Soundturkey";
_slist[(int) (11)] = "Sounddunkey";
_slist[(int) (12)] = "SoundAsb";
_slist[(int) (13)] = "SoundZebra";
_slist[(int) (14)] = "Soundkhok";
_slist[(int) (15)] = "SoundMouse";
_slist[(int) (16)] = "soundkharghosh";
_slist[(int) (17)] = "SoundSquirrel";
_slist[(int) (18)] = "soundmonkey";
_slist[(int) (19)] = "soundfeel";
_slist[(int) (20)] = "SoundGiraffe";
_slist[(int) (21)] = "soundbolbol";
_slist[(int) (22)] = "SoundPigeon";
_slist[(int) (23)] = "soundcrow";
_slist[(int) (24)] = "soundjoghd";
_slist[(int) (25)] = "SoundParrot";
_slist[(int) (26)] = "SoundBat";
_slist[(int) (27)] = "soundpashe";
_slist[(int) (28)] = "SoundBee";
_slist[(int) (29)] = "soundshir";
_slist[(int) (30)] = "soundwolf";
_slist[(int) (31)] = "SoundFox";
_slist[(int) (32)] = "SoundTiger";
_slist[(int) (33)] = "SoundBear";
_slist[(int) (34)] = "SoundPanda";
_slist[(int) (35)] = "SoundKoala";
_slist[(int) (36)] = "SoundDeer";
_slist[(int) (37)] = "SoundPeacock";
_slist[(int) (38)] = "SoundRhino";
_slist[(int) (39)] = "SoundHippo";
_slist[(int) (40)] = "SoundKangaroo";
_slist[(int) (41)] = "SoundCamel";
_slist[(int) (42)] = "SoundSnake";
_slist[(int) (43)] = "SoundTurtle";
_slist[(int) (44)] = "SoundPenguin";
_slist[(int) (45)] = "SoundCrocodile";
_slist[(int) (46)] = "SoundSeal";
_slist[(int) (47)] = "SoundWhale";
_slist[(int) (48)] = "sounddolphin";
_slist[(int) (49)] = "Soundbutterfly";
_slist[(int) (50)] = "Soundbutterfly";
_slist[(int) (51)] = "Soundbutterfly";
_slist[(int) (52)] = "Soundbutterfly";
_slist[(int) (53)] = "soundflamingo";
_slist[(int) (54)] = "soundlaklak";
_slist[(int) (55)] = "soundeagle";
_slist[(int) (56)] = "soundbuffalo";
_slist[(int) (57)] = "Soundbutterfly";
_slist[(int) (58)] = "Soundbutterfly";
_slist[(int) (59)] = "Soundbutterfly";
_slist[(int) (60)] = "Soundbutterfly";
_slist[(int) (61)] = "Soundbutterfly";
_slist[(int) (62)] = "Soundbutterfly";
_slist[(int) (63)] = "Soundbutterfly";
_slist[(int) (64)] = "Soundbutterfly";
mostCurrent._contain.Initialize(mostCurrent.activityBA);
// grid tiles and the matching zoom pages of the pager
{
final int step281 = 1;
final int limit281 = (int) (64);
_i = (int) (0) ;
for (;_i <= limit281 ;_i = _i + step281 ) {
// Tiles, pages and pictures carry their index as tag, so click handlers can map a sender back to
// its animal without a lookup table.
mostCurrent._p[_i].Initialize(mostCurrent.activityBA,"p");
mostCurrent._panelzoom2[_i].Initialize(mostCurrent.activityBA,"PanelZoom2");
mostCurrent._p[_i].setTag((Object)(_i));
mostCurrent._panelzoom2[_i].setTag((Object)(_i));
mostCurrent._img[_i].Initialize(mostCurrent.activityBA,"img");
mostCurrent._img[_i].setTag((Object)(_i));
mostCurrent._img[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal"+BA.NumberToString(_i)+".png").getObject()));
mostCurrent._image[_i].Initialize(mostCurrent.activityBA,"image");
mostCurrent._image[_i].setTag((Object)(_i));
mostCurrent._image[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._image[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal"+BA.NumberToString(_i)+".png").getObject()));
mostCurrent._p[_i].AddView((android.view.View)(mostCurrent._img[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA));
// The large picture is 70%x by 45%y, offset 10%x from the left of page 0 and placed at its top.
mostCurrent._panelzoom2[_i].AddView((android.view.View)(mostCurrent._image[_i].getObject()),(int) (mostCurrent._panelzoom2[(int) (0)].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panelzoom2[(int) (0)].getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA));
mostCurrent._btnf[_i].Initialize(mostCurrent.activityBA,"Btnf");
// These buttons carry a string tag instead of the index: BtnF7 for animal 7. Their click handlers
// play the tag plus ".mp3", so each button needs a matching sound asset.
mostCurrent._btnf[_i].setTag((Object)("BtnF"+BA.NumberToString(_i)));
mostCurrent._btnf[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BtnF"+BA.NumberToString(_i)+".png").getObject()));
mostCurrent._btne[_i].Initialize(mostCurrent.activityBA,"BtnE");
mostCurrent._btne[_i].setTag((Object)("BtnE"+BA.NumberToString(_i)));
mostCurrent._btne[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BtnE"+BA.NumberToString(_i)+".png").getObject()));
// The first button sits 1%y below the large picture, and the second sits directly beneath the
// first; both are 40%x by 10%y.
mostCurrent._panelzoom2[_i].AddView((android.view.View)(mostCurrent._btnf[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA),(int) (mostCurrent._image[_i].getTop()+mostCurrent._image[_i].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._panelzoom2[_i].AddView((android.view.View)(mostCurrent._btne[_i].getObject()),mostCurrent._btnf[_i].getLeft(),(int) (mostCurrent._btnf[_i].getTop()+mostCurrent._btnf[_i].getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Pages are added in index order, so pager page n shows animal n and getCurrentPage can index
// _slist directly.
mostCurrent._contain.AddPage((android.view.View)(mostCurrent._panelzoom2[_i].getObject()),"page"+BA.NumberToString(_i));
 }
};
// The first row is placed by hand at 5%x, 36%x and 66%x; each tile is 40%x wide and 50%x high, and
// tiles 1 and 2 copy tile 0's size and top.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._p[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._p[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),mostCurrent._p[(int) (0)].getWidth(),mostCurrent._p[(int) (0)].getHeight());
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._p[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA),mostCurrent._p[(int) (0)].getTop(),mostCurrent._p[(int) (0)].getWidth(),mostCurrent._p[(int) (0)].getHeight());
// three columns: each tile goes below the one three places before it
{
final int step312 = 1;
final int limit312 = (int) (61);
_i = (int) (0) ;
for (;_i <= limit312 ;_i = _i + step312 ) {
// Worked example: for i = 4, tile 7 goes under tile 4 at its left of 36%x, with its top at tile
// 4's top plus one tile height plus _top. Tile 64 ends up in row 21 (counting from 0), in the
// middle column.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._p[(int) (_i+3)].getObject()),mostCurrent._p[_i].getLeft(),(int) (mostCurrent._p[_i].getTop()+mostCurrent._p[_i].getHeight()+_top),mostCurrent._p[(int) (0)].getWidth(),mostCurrent._p[(int) (0)].getHeight());
 }
};
// The zoom overlay is 90%x by 70%y at 5%x, 15%y. It is filled with the pager and the three icons
// on each tile or strip click.
mostCurrent._panelzoom1.Initialize(mostCurrent.activityBA,"Panelzoom1");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelzoom1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._imgnext.Initialize(mostCurrent.activityBA,"imgnext");
mostCurrent._imgback.Initialize(mostCurrent.activityBA,"imgback");
mostCurrent._imgclose.Initialize(mostCurrent.activityBA,"imgclose");
mostCurrent._imgnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgclose.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._imgnext.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_next.png").getObject()));
mostCurrent._imgback.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_back.png").getObject()));
mostCurrent._imgclose.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_close.png").getObject()));
// The pager shows the pages of _contain and raises events under the page prefix, so swipes also
// reach _page_pagechanged.
mostCurrent._page.Initialize2(mostCurrent.activityBA,mostCurrent._contain,"page");
_p1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_plabel = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Semi-opaque fill with 40 dip rounded corners and a white border 1%x thick.
_p1.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (220),(int) (0),(int) (50),(int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.White);
_plabel.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (130),(int) (0),(int) (0),(int) (0)),(int) (0));
mostCurrent._panelzoom1.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg_panelzoom.png").getObject()));
mostCurrent._panelzoom1.setBackground((android.graphics.drawable.Drawable)(_p1.getObject()));
// Hidden until a tile or thumbnail is clicked.
mostCurrent._panelzoom1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Back while no exit dialog is open starts the dialog and returns true. Back while the dialog is
 * open is swallowed. Any other key returns false, which lets HandleKey fall back to the default
 * key handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _panelexitopen==anywheresoftware.b4a.keywords.Common.False) { 
_panelexit();
 }else {
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }
;
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Releases the common module's _mb on pause. A failure is recorded and logged, so the pause still
 * completes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
mostCurrent._common._mb.Release();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("61245188","error to stop background music",0);
 };
return "";
}
/**
 * Starts soundtrack.mp3 through the common module on every resume; a failure is only logged, so
 * the screen still works without music.
 */
public static String  _activity_resume() throws Exception{
try {
mostCurrent._common._playbackgroundmusic(mostCurrent.activityBA,"soundtrack.mp3",(int) (1));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("61179652","error to play background music",0);
 };
return "";
}
/**
 * Initializes the ads helper and starts the consent sequence; the banner and the other ads load
 * only when that sequence reaches its end.
 */
public static String  _admob() throws Exception{
mostCurrent._ads._initialize(processBA);
_checkconsentandaddads();
return "";
}
public static String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62752513","BannerAd_AdClosed",0);
return "";
}
public static String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62818049","BannerAd_AdOpened",0);
return "";
}
/**
 * Tries again after a failure as long as the banner was initialized.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62686977","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.LoadAd();};
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62621441","BannerAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _banneradfixedsize_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63014657","BannerAdFixedSize_AdClosed",0);
return "";
}
public static String  _banneradfixedsize_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63080193","BannerAdFixedSize_AdOpened",0);
return "";
}
public static String  _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62949121","BannerAdFixedSize_FailedToReceiveAd ErrorCode="+_errorcode,0);
return "";
}
public static String  _banneradfixedsize_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("62883585","BannerAdFixedSize_ReceiveAd",0);
return "";
}
/**
 * Plays the sound named by the sender's tag; for example, tag BtnE3 plays BtnE3.mp3.
 */
public static String  _btne_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgplus = null;
_imgplus = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgplus = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._common._playsound(mostCurrent.activityBA,BA.ObjectToString(_imgplus.getTag())+".mp3");
return "";
}
public static String  _btnf_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgplus = null;
_imgplus = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgplus = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._common._playsound(mostCurrent.activityBA,BA.ObjectToString(_imgplus.getTag())+".mp3");
return "";
}
/**
 * Starts the consent state machine, which runs up to its first WaitFor and returns; the rest
 * continues as events arrive. Parent is null, and the static fields are reached through the class.
 */
public static void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
// state machine: initializes mobile ads, asks for consent if needed, then loads the ads
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(main parent) {
this.parent = parent;
}
main parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // Flow: state 0 initializes mobile ads and waits for mobileads_ready, resuming in 8, which
        // logs and goes to 1. State 1 requests consent information only when the status is UNKNOWN
        // (3, resumed in 9). State 4 shows the form only when the status is REQUIRED and a form is
        // available (6, resumed in 10). State 7 logs the status, loads the ads and ends at -1.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// WaitFor registers this object to be resumed on mobileads_ready; the state is set to 8 before
// returning, so the next resume continues there.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", main.processBA, this, _m.Initialize(processBA));
this.state = 8;
return;
case 1:
this.state = 4;
if (parent.mostCurrent._ads._getconsentstatus().equals("UNKNOWN")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, parent.mostCurrent._ads._requestconsentinformation(anywheresoftware.b4a.keywords.Common.False));
this.state = 9;
return;
case 4:
this.state = 7;
if (parent.mostCurrent._ads._getconsentstatus().equals("REQUIRED") && parent.mostCurrent._ads._getconsentformavailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, parent.mostCurrent._ads._showconsentform());
this.state = 10;
return;
case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("62490386","Consent: "+parent.mostCurrent._ads._getconsentstatus(),0);
// Ads load whatever the consent outcome, including when no form was needed.
_loadadmobads();
 if (true) break;
case 8:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("62490372","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (true) break;

case 9:
this.state = 4;
// The Boolean result of the consent request is stored but does not change the path; state 4 is
// reached either way.
_success = (Boolean) result[0];
;
if (true) break;

case 10:
this.state = 7;
_success = (Boolean) result[0];
;
if (true) break;
}
}
}
}
/**
 * Empty targets for the mobileads_ready and complete events that the waiting state machines resume
 * on.
 */
public static void  _mobileads_ready() throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Creates fresh wrappers for every view array and resets per-activity values. It runs for each new
 * activity before activity_create, so views are not reused across instances. The arrays have 65
 * slots, for animals 0..64.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._hscrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.objects.PanelWrapper[(int) (65)];
{
int d0 = mostCurrent._p.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._p[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (65)];
{
int d0 = mostCurrent._img.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._panelzoom1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgnext = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgback = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgclose = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelzoom2 = new anywheresoftware.b4a.objects.PanelWrapper[(int) (65)];
{
int d0 = mostCurrent._panelzoom2.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._panelzoom2[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._btnf = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (65)];
{
int d0 = mostCurrent._btnf.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btnf[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._btne = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (65)];
{
int d0 = mostCurrent._btne.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btne[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._image = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (65)];
{
int d0 = mostCurrent._image.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._image[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_slist = new String[(int) (65)];
// Every slot starts as an empty string until activity_create fills in the names.
java.util.Arrays.fill(_slist,"");
mostCurrent._contain = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._page = new de.amberhome.viewpager.AHViewPager();
mostCurrent._iconotherapps = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgadv = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (70)];
{
int d0 = mostCurrent._imgadv.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._imgadv[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// First trigger page for an interstitial; _page_pagechanged later re-rolls it with Rnd(1, 60).
_randomnumbermagnet = anywheresoftware.b4a.keywords.Common.Rnd((int) (15),(int) (65));
_repeatadv = (int) (0);
_language = (int) (1);
mostCurrent._file_settings = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
mostCurrent._ads = new adshelper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
// Reset so that a recreated activity can open the exit dialog again.
_panelexitopen = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61572865","Closed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61769473","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
if (mostCurrent._iad.IsInitialized()) { 
mostCurrent._iad.LoadAd(mostCurrent.activityBA);};
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("61638401","IAd received. Now wait for the right moment to show the ad.",anywheresoftware.b4a.keywords.Common.Colors.Red);
if (mostCurrent._iad.getReady() && _countryiran!=1 && _totalopengame>3) { 
 };
return "";
}
/**
 * Opens the developer page in the configured store. If starting the intent throws, a toast asks
 * the user to install the store app, in English for the Google build and in Persian otherwise.
 */
public static String  _iconotherapps_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
try {
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
if ((_marketrelease).equals("bazar")) { 
_intent1.Initialize(_intent1.ACTION_EDIT,"bazaar://cafebazaar.ir/developer/000000000000/?l=fa");
 }else if((_marketrelease).equals("iranapps")) { 
_intent1.Initialize(_intent1.ACTION_VIEW,"iranapps://user/ExampleDev");
 }else if((_marketrelease).equals("myket")) { 
_intent1.Initialize(_intent1.ACTION_VIEW,"myket://myket.ir/developer/dev-00000/apps");
 }else if((_marketrelease).equals("Google") && _totalopengame>4) { 
_intent1.Initialize(_intent1.ACTION_VIEW,"https://play.google.com/store/apps/dev?id=0000000000000000000");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
if ((_marketrelease).equals("Google")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please install "+_marketrelease+" Play"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا ابتدا برنامه "+_marketrelease+" را نصب کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Plays the sound of the pager picture the user tapped, using its numeric tag to index _slist.
 */
public static String  _image_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgplus = null;
_imgplus = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgplus = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._common._playsound(mostCurrent.activityBA,_slist[(int)(BA.ObjectToNumber(_imgplus.getTag()))]+".mp3");
return "";
}
/**
 * Opens the zoom overlay on the tapped thumbnail's page. It shows and clears the overlay, jumps
 * the pager (which may show an interstitial), re-adds the pager and the three icons, and plays the
 * sound. Views are removed before being added again because Android refuses to add a view that
 * already has a parent.
 */
public static String  _imgadv_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgadv = null;
mostCurrent._panelzoom1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelzoom1.RemoveAllViews();
_imgadv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgadv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_page_pagechanged((int)(BA.ObjectToNumber(_imgadv.getTag())));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._page.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._imgback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._imgnext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._imgclose.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._common._playsound(mostCurrent.activityBA,_slist[(int)(BA.ObjectToNumber(_imgadv.getTag()))]+".mp3");
return "";
}
/**
 * Moves one page back, then plays the sound for whatever page the pager reports after the move.
 */
public static String  _imgback_click() throws Exception{
mostCurrent._page.setCurrentPage((int) (mostCurrent._page.getCurrentPage()-1));
mostCurrent._common._playsound(mostCurrent.activityBA,_slist[mostCurrent._page.getCurrentPage()]+".mp3");
return "";
}
public static String  _imgclose_click() throws Exception{
mostCurrent._panelzoom1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imgnext_click() throws Exception{
mostCurrent._page.setCurrentPage((int) (mostCurrent._page.getCurrentPage()+1));
mostCurrent._common._playsound(mostCurrent.activityBA,_slist[mostCurrent._page.getCurrentPage()]+".mp3");
return "";
}
/**
 * Reads settings.dat only if it exists. Fields are read one at a time, in the order language, ad
 * mode, open count, country flag and country name, so a read error keeps the defaults for every
 * field not yet read. The file is closed either way.
 */
public static String  _load_settings() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat")) { 
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.True);
try {
_language = mostCurrent._file_settings.ReadInt((long) (30));
_addisplay = mostCurrent._file_settings.ReadInt((long) (10));
_totalopengame = mostCurrent._file_settings.ReadInt((long) (20));
_countryiran = mostCurrent._file_settings.ReadInt((long) (50));
_country = BA.ObjectToString(mostCurrent._file_settings.ReadObject((long) (60)));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("61048587","Error reading settings file",0);
 };
mostCurrent._file_settings.Close();
 };
return "";
}
/**
 * Asks the helper for an adaptive size map with native, width and height entries and docks the
 * banner at the bottom left; for a height of 150 on a 2000-pixel-tall screen, its top is 1850. It
 * then loads the interstitial and requests a rewarded video whose events go to the RewardAd
 * handlers here.
 */
public static String  _loadadmobads() throws Exception{
anywheresoftware.b4a.objects.collections.Map _size = null;
_size = new anywheresoftware.b4a.objects.collections.Map();
_size = mostCurrent._ads._getadaptiveadsize();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/0000000001",_size.Get((Object)("native")));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(double)(BA.ObjectToNumber(_size.Get((Object)("height"))))),(int) (BA.ObjectToNumber(_size.Get((Object)("width")))),(int) (BA.ObjectToNumber(_size.Get((Object)("height")))));
mostCurrent._bannerad.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/0000000002");
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
mostCurrent._ads._fetchrewardedvideoad("ca-app-pub-0000000000000000/0000000003",getObject(),"RewardAd");
return "";
}
public static String  _openad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _openad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63145729","OpenAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * Works like imgadv_click, except that the overlay's visibility toggles. A click while it is open
 * hides it, but the overlay is still refilled and the sound still plays.
 */
public static String  _p_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pselected = null;
if (mostCurrent._panelzoom1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelzoom1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panelzoom1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panelzoom1.RemoveAllViews();
_pselected = new anywheresoftware.b4a.objects.PanelWrapper();
_pselected = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_page_pagechanged((int)(BA.ObjectToNumber(_pselected.getTag())));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._page.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._imgback.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._imgnext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._panelzoom1.AddView((android.view.View)(mostCurrent._imgclose.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._common._playsound(mostCurrent.activityBA,_slist[(int)(BA.ObjectToNumber(_pselected.getTag()))]+".mp3");
return "";
}
/**
 * Moves the pager to the given page; it is reached by swipes and by the click handlers.
 */
public static String  _page_pagechanged(int _currentpage) throws Exception{
mostCurrent._page.setCurrentPage(_currentpage);
// interstitial is shown at most a few times, on page 0 or a random page
if (_repeatadv<4 && (_currentpage==_randomnumbermagnet || _currentpage==0)) { 
// An interstitial shows only in ad mode 3 after more than one open. When the ad is not ready, a
// load starts and readiness is checked once more right away.
if (_addisplay==3 && _totalopengame>1 && mostCurrent._iad.IsInitialized()) { 
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);}
else {
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show(mostCurrent.activityBA);};
 };
 };
// Rnd(1, 60) never picks 0, but page 0 triggers anyway. The counter grows on every trigger, even
// when no ad was shown, so a fifth trigger is never reached.
_randomnumbermagnet = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (60));
_repeatadv = (int) (_repeatadv+1);
 };
return "";
}
/**
 * Opens the exit dialog state machine, which returns at its first WaitFor.
 */
public static void  _panelexit() throws Exception{
ResumableSub_panelexit rsub = new ResumableSub_panelexit(null);
rsub.resume(processBA, null);
}
// state machine for the exit dialog and the answer to it
public static class ResumableSub_panelexit extends BA.ResumableSub {
public ResumableSub_panelexit(main parent) {
this.parent = parent;
}
main parent;
xmsgbx _mb = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _j = null;
int _i = 0;
anywheresoftware.b4a.objects.IntentWrapper _market = null;
String _uri = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {
        // Flow: state 0 creates the dialog and sets _panelexitopen. State 1 picks the text: the
        // Google build uses Persian when countryiran is 1 and English otherwise, amazon uses
        // English, and any other store uses Persian. Except for amazon, a middle label is passed
        // only after more than three opens. State 32 waits for the answer, 83 stores it in _i, and
        // 33 dispatches on it.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mb = new xmsgbx();
// Set before the dialog is shown, so activity_keypress swallows further Back presses.
parent._panelexitopen = true;
_mb._initialize(mostCurrent.activityBA,mostCurrent._activity);
if (true) break;

case 1:
this.state = 32;
if ((parent._marketrelease).equals("Google")) { 
this.state = 3;
}else if((parent._marketrelease).equals("amazon")) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 21;
if (parent._countryiran==1) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (parent._totalopengame>3) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_j = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// The only difference from case 11 is the non-empty middle label.
_j = _mb._msgboxc("ممنون که برنامه ما را انتخاب کردید.\nاگر مایلید بودید با امتیاز دادن و بیان نظرات، در بهبود برنامه کمک کنید و از ما حمایت کنید.","قصد خروج از برنامه را دارید؟","خارج شدن","امتیاز میدم","انصراف ");
 if (true) break;

case 11:
this.state = 12;
_j = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_j = _mb._msgboxc("ممنون که برنامه ما را انتخاب کردید.\nاگر مایلید بودید با امتیاز دادن و بیان نظرات، در بهبود برنامه کمک کنید و از ما حمایت کنید.","قصد خروج از برنامه را دارید؟","خارج شدن","","انصراف ");
 if (true) break;

case 12:
this.state = 21;
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
if (parent._totalopengame>3) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_j = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_j = _mb._msgboxc("Thank you for choosing us.\n We request you to give us 5 stars.","Would you like to exit?","Yes","Rate Us","No");
 if (true) break;

case 19:
this.state = 20;
_j = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_j = _mb._msgboxc("Thank you for choosing us.\n We request you to give us 5 stars.","Would you like to exit?","Yes","","No");
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 32;
;
 if (true) break;

case 23:
this.state = 32;
_j = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_j = _mb._msgboxc("Thank you for choosing us.\n We request you to give us 5 stars.","Would you like to exit?","Yes","","No");
 if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 31;
if (parent._totalopengame>3) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 28:
this.state = 31;
_j = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_j = _mb._msgboxc("ممنون که برنامه ما را انتخاب کردید.\nاگر مایلید بودید با امتیاز دادن و بیان نظرات، در بهبود برنامه کمک کنید و از ما حمایت کنید.","قصد خروج از برنامه را دارید؟","خارج شدن","امتیاز میدم","انصراف ");
 if (true) break;

case 30:
this.state = 31;
_j = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_j = _mb._msgboxc("ممنون که برنامه ما را انتخاب کردید.\nاگر مایلید بودید با امتیاز دادن و بیان نظرات، در بهبود برنامه کمک کنید و از ما حمایت کنید.","قصد خروج از برنامه را دارید؟","خارج شدن","","انصراف ");
 if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = 33;
// _j is the dialog's resumable result; WaitFor parks here and resumes in state 83 with the chosen
// response.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _j);
this.state = 83;
return;
case 33:
this.state = 82;
// POSITIVE exits (35), NEGATIVE only closes the dialog (51), and CANCEL opens the store's rating
// page (53); any other value goes to 82 and ends.
switch (BA.switchObjectToInt(_i,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL)) {
case 0: {
this.state = 35;
break; }
case 1: {
this.state = 51;
break; }
case 2: {
this.state = 53;
break; }
}
if (true) break;

case 35:
this.state = 36;
parent._panelexitopen = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("65570594","Positivevvvvv",0);
if (true) break;

case 36:
this.state = 49;
// Before exiting, in ad mode 3, with countryiran 1 or more than one open, a rewarded video is
// shown when one is loaded, followed by a 200 ms wait; otherwise the app exits at once.
if (parent._countryiran==1 || parent._totalopengame>1) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 48;
if (parent._addisplay==3) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
this.state = 47;
if (parent.mostCurrent._ads._isavailablerewardedvideoad()) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
parent.mostCurrent._ads._showrewardedvideoad();
 if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.LogImpl("65570600","تبلیغ ویدئویی وجود ندارد",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 if (true) break;

case 47:
this.state = 48;
;
// Sleep parks the machine for 200 ms and resumes in state 84, which joins 48 and then exits.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 84;
return;
case 48:
this.state = 49;
;
 if (true) break;

case 49:
this.state = 82;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 51:
this.state = 82;
// Staying in the app only clears the flag, so Back can open the dialog again.
parent._panelexitopen = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("65570608","NEGATIVEeeeeeeeeeee",0);
if (true) break;

case 53:
this.state = 54;
parent._panelexitopen = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("65570611","CANCELeeeeeeeeeeeeeeeeeeeee",0);
if (true) break;

case 54:
this.state = 81;
// catchState 68 makes an exception while building or starting the store intent jump to the toast
// states instead of propagating.
this.catchState = 68;
this.state = 56;
if (true) break;

case 56:
this.state = 57;
this.catchState = 68;
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
if (true) break;

case 57:
this.state = 66;
// Each store gets its own URI scheme; the first one uses ACTION_EDIT and the others ACTION_VIEW.
if ((parent._marketrelease).equals("bazar")) { 
this.state = 59;
}else if((parent._marketrelease).equals("iranapps")) { 
this.state = 61;
}else if((parent._marketrelease).equals("myket")) { 
this.state = 63;
}else if((parent._marketrelease).equals("Google")) { 
this.state = 65;
}if (true) break;

case 59:
this.state = 66;
_uri = "bazaar://details?id=com.zalnolix.animalsoundsAR";
_market.Initialize(_market.ACTION_EDIT,_uri);
 if (true) break;

case 61:
this.state = 66;
_uri = "iranapps://app/com.zalnolix.animalsoundsAR?a=comment&r=5";
_market.Initialize(_market.ACTION_VIEW,_uri);
 if (true) break;

case 63:
this.state = 66;
_uri = "myket://comment?id=com.zalnolix.animalsoundsAR";
_market.Initialize(_market.ACTION_VIEW,_uri);
 if (true) break;

case 65:
this.state = 66;
_uri = "market://details?id=com.zalnolix.animalsoundsAR";
_market.Initialize(_market.ACTION_VIEW,_uri);
 if (true) break;

case 66:
this.state = 81;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_market.getObject()));
 if (true) break;

case 68:
this.state = 69;
this.catchState = 0;
if (true) break;

case 69:
this.state = 80;
// The fallback toast is in Persian except on the Google build outside the country "Iran".
if ((parent._marketrelease).equals("Google")) { 
this.state = 71;
}else {
this.state = 79;
}if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
this.state = 77;
if (parent._country.equals("Iran")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 74;
}else {
this.state = 76;
}if (true) break;

case 74:
this.state = 77;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا ابتدا برنامه "+parent._marketrelease+" را نصب کنید"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 76:
this.state = 77;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please install "+parent._marketrelease+" Play "),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 77:
this.state = 80;
;
 if (true) break;

case 79:
this.state = 80;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا ابتدا برنامه "+parent._marketrelease+" را نصب کنید"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 80:
this.state = 81;
;
 if (true) break;

case 81:
this.state = 82;
// Leaving the try region: catchState goes back to 0, so later exceptions propagate.
this.catchState = 0;
;
 if (true) break;

case 82:
this.state = -1;
;
 if (true) break;

case 83:
this.state = 33;
_i = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("65570590"," after wait for",0);
if (true) break;

case 84:
this.state = 48;
if (true) break;
}
}
catch (Exception e0) {
// With no catch target the exception escapes resume; otherwise it is recorded and the loop
// continues at the catch state.
if (this.catchState == 0)
    throw e0;
this.state = this.catchState;
main.processBA.setLastException(e0);
}
}
}
}
/**
 * Runs each module's _process_globals once per process, in a fixed order. A failure is rethrown
 * unchecked, so activity creation fails instead of running with partial globals.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            httputils2service._process_globals();
            main._process_globals();
            common._process_globals();
            http._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Process-wide defaults, kept when settings.dat is missing: Google build, no opens, not flagged
 * for Iran, ad mode 3.
 */
public static String  _process_globals() throws Exception{
_t = new anywheresoftware.b4a.objects.Timer();
_marketrelease = "Google";
_totalopengame = (int) (0);
_country = "";
_countryiran = (int) (0);
_addisplay = (int) (3);
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static String  _rewardad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63342337","RewardAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63276801","RewardAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * Reads the amount and type from the reward object by reflection and logs them.
 */
public static String  _rewardad_rewarded(Object _rewarditem) throws Exception{
JavaObject _jo = null;
int _amount = 0;
String _type = "";
anywheresoftware.b4a.keywords.Common.LogImpl("63407873","RewardAd_Rewarded",anywheresoftware.b4a.keywords.Common.Colors.Green);
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _rewarditem);
_amount = (int)(BA.ObjectToNumber(_jo.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_jo.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("63407877","Rewarded: "+BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
public static String  _rewardedinterstitialad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63538945","RewardedInterstitialAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardedinterstitialad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("63473409","RewardInterstitialAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardedinterstitialad_rewarded(Object _rewarditem) throws Exception{
JavaObject _jo = null;
int _amount = 0;
String _type = "";
anywheresoftware.b4a.keywords.Common.LogImpl("63604481","RewardedInterstitialAd_Rewarded",anywheresoftware.b4a.keywords.Common.Colors.Green);
_jo = new JavaObject();
_jo = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _rewarditem);
_amount = (int)(BA.ObjectToNumber(_jo.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_jo.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("63604485","Rewarded: "+BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
/**
 * Rewrites all five fields at their fixed offsets on each call. Offsets 10, 20, 30 and 50 hold
 * 4-byte ints and 60 holds the compressed country object, so the slots do not overlap. The file is
 * opened writable here, unlike the read-only open in _load_settings.
 */
public static String  _savesettings() throws Exception{
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._file_settings.WriteInt(_language,(long) (30));
mostCurrent._file_settings.WriteInt(_addisplay,(long) (10));
mostCurrent._file_settings.WriteInt(_totalopengame,(long) (20));
mostCurrent._file_settings.WriteInt(_countryiran,(long) (50));
mostCurrent._file_settings.WriteObject((Object)(_country),anywheresoftware.b4a.keywords.Common.True,(long) (60));
mostCurrent._file_settings.Close();
return "";
}
/**
 * Any scroll of the grid hides the zoom overlay.
 */
public static String  _scrollview1_scrollchanged(int _position) throws Exception{
mostCurrent._panelzoom1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Advances the strip one pixel per 10 ms tick. The panel can scroll as far as 750%x (850%x minus
 * the 100%x view), and the wrap at 740%x restarts it before that end. On a 1080-pixel-wide screen
 * that is 7992 pixels, about 80 seconds per pass.
 */
public static String  _t_tick() throws Exception{
mostCurrent._hscrollview.setScrollPosition((int) (mostCurrent._hscrollview.getScrollPosition()+1));
// wrap back to the start once the strip has scrolled past its end
if (mostCurrent._hscrollview.getScrollPosition()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (740),mostCurrent.activityBA)) { 
mostCurrent._hscrollview.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
 };
return "";
}
}
