/*
 * Android service that, once created, looks up the device's country from a public geolocation
 * endpoint and posts to a server for an ad display value, then hands both results to main and asks
 * it to save settings. onCreate builds the shared processBA once per process, runs main's process
 * globals, loads the handler subs by reflection and raises service_create, which calls
 * _deviceinfo. The HTTP jobs finish asynchronously through _jobdone, which dispatches on the job
 * name. The nested receiver turns a broadcast into a start of this service, and static jobs plus
 * mostCurrent are shared between calls.
 */
package com.zalnolix.animalsoundsAR;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class http extends  android.app.Service{
	/**
	 * Wraps the received intent under an extra and starts this service, so the broadcast's intent
	 * reaches the start handling.
	 */
	public static class http_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (http) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, http.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    static http mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return http.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Skipped when the process already has a BA, so recreating the service does not rerun
        // global setup or sub loading.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.zalnolix.animalsoundsAR", "com.zalnolix.animalsoundsAR.http");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Looks up main's initializeProcessGlobals by package name and invokes it
                // statically. Any failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart queries to find service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zalnolix.animalsoundsAR.http", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised now. Otherwise
        // onStartCommand raises it later, once layout is ready.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (http) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable, it runs handleStart itself. Otherwise create and
    	// start are queued together until layout is ready, and the wait is then removed.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (http) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so Android does not restart the service on its own after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Does nothing if no service_start sub was loaded. If the sub takes parameters, the start
     * intent is wrapped by the helper and passed in; otherwise the event is raised with no
     * arguments.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (http) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (http) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _ht = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _htread = null;
public static anywheresoftware.b4a.phone.Phone _phone1 = null;
public static anywheresoftware.b4a.samples.httputils2.httpjob _checktemp = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.zalnolix.animalsoundsAR.main _main = null;
public com.zalnolix.animalsoundsAR.common _common = null;
/**
 * Each job is initialized with this service as target, so its completion calls _jobdone under the
 * given job name. Requests only start here and their results arrive later; a thrown exception is
 * recorded and logged, not rethrown.
 */
public static String  _deviceinfo() throws Exception{
try { // Look up the device's country, then read the ad display setting from the server
_checktemp._initialize(processBA,"CheckTemp",http.getObject());
_checktemp._download("http://ip-api.com/json");
_checktemp._release();
_ht._initialize(processBA,"info",http.getObject());
_htread._initialize(processBA,"read",http.getObject());
_htread._poststring("http://a.sounds.example/Animal13toup/animalarabic.php","");
 }
catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("62293784","cannot read data from api",0);
 };
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
try { if (_job._success) { 
// Maps the job name to its index in the list: "Job" gives 0 and is ignored, "CheckTemp" gives 1
// and "read" gives 2. A name not in the list matches no case.
switch (BA.switchObjectToInt(_job._jobname,"Job","CheckTemp","read")) {
case 0: break;
case 1: 
Common.LogImpl("62424840","CheckTemp"+_job._getstring(),0);
String _txt = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
anywheresoftware.b4a.objects.collections.Map _i = new anywheresoftware.b4a.objects.collections.Map();
// Expects a JSON object and reads its country field. For {"country":"Iran"} main's country becomes
// "Iran", countryiran is set to 1 and SaveSettings is not queued.
_parser.Initialize(_job._getstring());
_i = _parser.NextObject();
_txt = BA.ObjectToString(_i.Get("country"));
Common.ToastMessageShow(BA.ObjectToCharSequence(_txt),Common.False);
mostCurrent._main._country /*String*/ = _txt;
if (_txt.equals("Iran") || _txt.equals("Afghanistan")) { 
mostCurrent._main._countryiran /*int*/ = (int) (1);
 };
// CallSubDelayed queues SaveSettings on main rather than calling it directly.
if (mostCurrent._main._countryiran /*int*/ !=1) { 
Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"SaveSettings");
 };
_checktemp._release();
 break;
case 2: 
Common.ProgressDialogHide();
// The body is parsed as a double and truncated, so "1.7" gives 1. Non-numeric text throws, and the
// catch below shows the failure toast.
mostCurrent._main._addisplay /*int*/ = (int) (Double.parseDouble(_htread._getstring()));
Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"SaveSettings");
_htread._release();
 break;
}
;
 }else {
Common.LogImpl("62424868","send device info Failed",0);
 };
// The finished job is released whether it succeeded or failed.
_job._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Any error here, a parse error included, ends in the same toast; the job is released here too.
Common.ToastMessageShow(BA.ObjectToCharSequence("connect to server failed"),Common.False);
_job._release();
 };
return "";
}
/**
 * Creates the jobs and phone object; _deviceinfo uses the jobs, so this must run first.
 */
public static String  _process_globals() throws Exception{
_ht = new anywheresoftware.b4a.samples.httputils2.httpjob();
_htread = new anywheresoftware.b4a.samples.httputils2.httpjob();
_phone1 = new anywheresoftware.b4a.phone.Phone();
_checktemp = new anywheresoftware.b4a.samples.httputils2.httpjob();
return "";
}
public static String  _service_create() throws Exception{
_deviceinfo();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start turns off automatic foreground mode for this service.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
