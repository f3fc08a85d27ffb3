/*
 * Shows the conjugation of one verb as HTML fetched from a web service. onCreate builds the
 * process-wide BA once and sets a BALayout as the content. It then polls every 5 ms until the
 * layout has a size, creates this activity's BA and raises activity_create with the first-time
 * flag. _activity_create loads the "due" layout and, in start mode 1, starts a download that
 * passes main._searchedverbo as "verbo". _jobdone receives the job's jobdone event and either
 * loads the page into _wbtempi or shows the error and closes the activity. The static subs reach
 * the live instance through mostCurrent.
 */
package alritra.spa;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class tempiverbo extends Activity {
	/**
	 * The instance that the static subs, WaitForLayout and afterFirstLayout act on. It is set
	 * first in onCreate, so the newest activity always wins.
	 */
	public static tempiverbo mostCurrent;
	/**
	 * Reset in every onCreate, so a recreated activity waits for its own first layout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout has run and is passed to activity_create as
	 * _firsttime; it is static, so only the process's first activity sees true.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public static String _serviceurl = "";
public anywheresoftware.b4a.objects.WebViewWrapper _wbtempi = null;

@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA and its table of "_"-prefixed subs are built only once per process, and
		// later activities reuse them; tests set this to null to start fresh.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alritra.spa", "alritra.spa.tempiverbo");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the view has not been laid out yet, so the runnable reposts
			// itself and checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// setContentView gives the layout match-parent params. Replacing them with the
			// measured pixels means code that reads the params' width and height, such as layout
			// loading, gets real sizes instead of the negative match-parent constant.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An older instance whose poll ends after a newer onCreate stops here, so activity_create
        // is raised only for the current activity.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alritra.spa", "alritra.spa.tempiverbo");
        // The shared process state points at this activity's BA through a weak reference, so it
        // does not keep a finished activity from being collected.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        BA.LogInfo("** Activity (tempiverbo) Create " + (isFirst ? "(first time)" : "") + " **");
        // allowDuringPause is true, and isFirst becomes the _firsttime argument of
        // _activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}
	public static Class<?> getObject() {
		return tempiverbo.class;
	}
public static String  _process_globals() throws Exception{
// Default address of the conjugation service; tests overwrite it with their own server's port
// before starting the activity.
_serviceurl = "http://127.0.0.1:8080/";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _job = null;
// _wbtempi is bound by this layout load, which must happen before _jobdone can use it.
mostCurrent._activity.LoadLayout("due",mostCurrent.activityBA);
// Only start mode 1 starts a download; in any other mode the activity just shows the empty layout.
if (main._startmode==1) { 
_job = new httpjob();
_job._initialize(processBA);
// The parameters are name, value pairs; here there is one pair, "verbo" with the verb that main
// searched for.
_job._download2(_serviceurl,new String[]{"verbo",main._searchedverbo});
 };
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
mostCurrent._wbtempi.LoadHtml(_job._getstring());
 }else {
// On failure the job's error message is shown in a dialog with a single OK button and a 48-dip
// icon from the assets, and the activity is then finished.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence("Verbos Espa\u00f1oles"),"OK","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))).getObject()),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
}
