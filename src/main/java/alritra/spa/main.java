/*
 * Runs the main screen of a Spanish verb conjugation app on the B4A runtime. The Android lifecycle
 * and input callbacks forward into a process-wide BA object, which raises named events such as
 * activity_create, activity_resume, key presses and menu clicks to the static underscore methods
 * below. On creation, WaitForLayout polls until the root layout has a size. It then builds the
 * activity BA, runs process and activity globals, and raises activity_create, which loads layouts,
 * localized texts, the description WebView, billing and the rating prompt. The search button
 * stores the typed verb in static state and starts tempiverbo. The donation button drives an
 * in-app purchase through resumable state machines that pause until billing events arrive; static
 * fields such as mostCurrent, processBA and the text fields are shared by every instance.
 */
package alritra.spa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance in front, set in onCreate and onResume and cleared in onPause unless dontPause
	 * is set; static handlers reach views only through it, so it is null while the screen is
	 * paused.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has finished creation for the current instance; each
	 * onCreate resets it so the new instance gets its own pass.
	 */
	static boolean afterFirstLayout;
    /**
     * Passed as FirstTime to activity_create and cleared right after, so only the first creation
     * in a process sees true.
     */
    static boolean isFirst = true;
    /**
     * Set before the process globals run, so initializeProcessGlobals does its work once per
     * process even if a later call fails.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one main stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached key table for decodeString: slots 0 to 2 are filled on the first call, and slot 3 is
     * replaced by the salt on every call.
     */
    private static byte[][] decodeKeys;
    /**
     * Null means activity_keypress has not been looked up yet; the first key press stores the
     * answer so later presses skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Product id for the ad-removal purchase, filled by decodeString in _process_globals and compared
 * with every purchase's product id.
 */
public static String _ads_sdk_id = "";
/**
 * Key handed to VerifyPurchase when checking non-test purchases.
 */
public static String _billing_key = "";
/**
 * Receives the text typed in the verb box just before tempiverbo is started.
 */
public static String _searchedverbo = "";
public static String _pagetitle = "";
public static SQL _database = null;
/**
 * Set to 1 by the search button before it starts tempiverbo.
 */
public static int _startmode = 0;
public static SocketWrapper.ServerSocketWrapper _socketserver = null;
public static BillingClientWrapper _billingclient = null;
/**
 * Result of the last purchase check; decides whether the donation button is hidden.
 */
public static boolean _adsremoved = false;
/**
 * These texts are cleared in _globals and refilled per device language by _loadlocalizedtexts
 * during activity_create.
 */
public static String _analyzebuttontext = "";
public static String _donationbuttontext = "";
public static String _descriptionhtml = "";
public static int _sdkversion = 0;
public static String _rateprompttext = "";
public static String _ratenowtext = "";
public static String _ratelatertext = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnanalizzaverbo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtverbo = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sw = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbase = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndonazione = null;
public alritra.spa.tempiverbo _tempiverbo = null;
public alritra.spa.httputils2service _httputils2service = null;

/**
 * True while main or tempiverbo has a current instance; this depends on onPause clearing
 * mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (tempiverbo.mostCurrent != null);
return vis;}
 public anywheresoftware.b4a.keywords.Common __c = null;

/**
 * The first creation in a process builds processBA and loads the event subs; a later creation
 * finishes the instance kept in previousOne. The process is marked paused, the window goes
 * fullscreen, an empty BALayout becomes the content, and the rest of creation waits in
 * WaitForLayout until that layout has been measured.
 */
@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so it is null only on the first creation in the process; the device
		// scale is also set only then.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "alritra.spa", "alritra.spa.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this avoids finishing the instance that is being created.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises activity_resume, so events raised in the
        // meantime are treated as paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the weak link to the previous instance's activity BA until afterFirstLayout
        // publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl goes to the starter helper; the 5 ms poll is posted here only when the helper returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout once. It stops early if creation is already
	 * done or no instance is current.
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
			// Pinning the params keeps the first measured size, for example 1080 by 1920, as the
			// fixed size of the root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Ends at once if another instance became current during the wait. Otherwise it builds the
	 * activity BA and publishes it through a weak reference, wraps the activity, runs process
	 * globals, then activity globals, then activity_create, and finally resume. That order matters
	 * because _activity_create reads the billing client made by process globals and the view
	 * wrappers made by _globals.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "alritra.spa", "alritra.spa.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids so the views created by this instance are numbered from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// SHELL is raised only on the first creation, while CREATE is raised on each creation
			// in shell mode.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "alritra.spa.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have paused or replaced this instance, so resume is raised only if
		// it is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and above so that menu
        // items added during activity_create, such as the privacy entry, show up; any failure is
        // printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in a lazily created list; onCreateOptionsMenu turns them into real menu
	 * entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button through reflection only when a home-click handler exists.
	 * A hook returning true takes over building the menu. With no collected items it returns false
	 * and no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // On API 11 and above, items flagged addToBar are shown in the action bar when
                    // there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises its lowercased event name plus _click; for example, the item added
            // with "OpenMenuP" raises openmenup_click, which is handled by _openmenup_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection; every
        // other item falls through to the platform.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        
    }@Override
	 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		// Always returns true, so the menu is shown after any onprepareoptionsmenu hook has run.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The event is raised from the UI thread with the item title as sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * A hook returning true consumes the key first. Without an activity_keypress handler the key
     * goes to the platform. With one, Back on API 18 and above is consumed at once and handled on
     * a later message loop pass, while other keys are handled synchronously and consumed only when
     * runDirectly says so.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (!(new HandleKeyDelayed().runDirectly(keyCode)))
					return false;
				else 
					return true;
			}
		}
		else
            return false;
			
	}
    private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of true or null consumes the key. A false result for Back finishes the
		 * activity and still consumes it. A false result for any other key returns false so the
		 * platform handles it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
	/**
	 * Works like onKeyDownHandler but raises activity_keyup; a true or null result consumes the
	 * key and nothing here finishes the activity.
	 */
	private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
        return false;
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (onKeyUpHandler(keyCode, event))
			return true;
		else
			return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes a later getIntent return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing until creation has finished (_activity is null) or when this is not the current
     * instance. Otherwise it dismisses open message boxes and raises activity_pause with
     * UserClosed set to isFinishing.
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
        // Clearing mostCurrent makes a pending ResumeMessage and the static handlers skip this
        // instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a paused but unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	 public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Before creation has finished, activityBA is null and the resume event comes from
     * afterFirstLayout instead; after that, a ResumeMessage raises it on the next message loop
     * pass.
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
     @Override
		protected void onActivityResult(int requestCode, int resultCode,
			 android.content.Intent data) {
			// The result goes to the process BA before the hook runs; the hook gets only the
			// request and result codes, not the data intent.
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
	/**
	 * Holds its activity weakly and raises activity_resume only if that activity is still
	 * mostCurrent when the message runs, so a quick pause or replacement cancels it.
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
            if (mostCurrent == activity.get()) {
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
            }
		}
	}
    	/**
    	 * Sets the process globals of main, tempiverbo and httputils2service together, once per
    	 * process; checked exceptions are rethrown wrapped in RuntimeException.
    	 */
    	public static void initializeProcessGlobals() {
                 if (processGlobalsRun == false) {
				     processGlobalsRun = true;
					 try {
					 		_process_globals();
tempiverbo._process_globals();
httputils2service._process_globals();
					 } catch (Exception e) {
					 		throw new RuntimeException(e);
					 }
				 }
        }

/**
 * Raises globals, which runs _globals to recreate this instance's view wrappers and clear its
 * texts.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


            // XOR-decodes the bytes in place with keys built from the package name, version name, version code and a salt
            public static String decodeString(byte[] bb, int startb) throws Exception {
				{
				// The caller's array is altered and then read back as UTF-8 text, so each call
				// needs its own fresh byte array.
				byte[] bytes = bb;
				int salt = (startb/6)+963485;
				if (decodeKeys == null) {
					byte[][] keys = decodeKeys = new byte[4][];
					keys[0] = BA.packageName.getBytes("UTF8");
					keys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
						if (keys[1].length == 0)
							keys[1] = "".getBytes("UTF8");
					// Only the low 8 bits of the version code are kept as key 2.
					keys[2] = new byte[] {(byte)BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
				}
				decodeKeys[3] = new byte[] {(byte)(salt >>> 24), (byte)(salt >>> 16), (byte) (salt >>> 8), (byte)salt};
				// Each key is applied in turn and repeats over the data, so byte i uses key k at
				// position i modulo that key's length; with the 4-byte salt, byte 5 uses salt byte
				// 1.
				for (int k = 0;k < 4;k++) {
					try {
						for (int i = 0; i < bytes.length; i++) {
							bytes[i] = (byte) (bytes[i] ^ decodeKeys[k][i % decodeKeys[k].length]);
						}
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
				}
				return new String(bb, "UTF8");
			}public static String  _process_globals() throws Exception{
// Resets the shared static state once per process and creates the database, server socket and
// billing client objects, which are initialized later where they are used; the two ids are decoded
// here.
_searchedverbo = "";
_pagetitle = "";
_database = new SQL();
_startmode = 0;
_socketserver = new SocketWrapper.ServerSocketWrapper();
_billingclient = new BillingClientWrapper();
_ads_sdk_id = decodeString(new byte[]{},321344);
_billing_key = decodeString(new byte[]{},786001);
_adsremoved = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Loads the uno layout and a background scaled to the screen, then fills the title and button
 * texts. It puts the unodesc layout into the scroll view and adds a WebView with the description
 * to pbase. It finally sets up the privacy menu item, the billing client, the donation button
 * state and the rating prompt.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
WebViewWrapper _wb = null;
String _language = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
mostCurrent._activity.LoadLayout("uno",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sfondo.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)).getObject()));
// Must run before the title and button texts are set, because it fills the static strings they
// read.
_loadlocalizedtexts();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_pagetitle));
mostCurrent._btnanalizzaverbo.setText(BA.ObjectToCharSequence(_analyzebuttontext));
mostCurrent._btndonazione.setText(BA.ObjectToCharSequence(_donationbuttontext));
mostCurrent._sw.getPanel().LoadLayout("unodesc",mostCurrent.activityBA);
// The scroll panel is 450 dip high, the same height as the WebView added to pbase below.
mostCurrent._sw.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (450)));
mostCurrent._sw.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_wb = new WebViewWrapper();
_wb.Initialize(mostCurrent.activityBA,"");
_wb.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_wb.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_wb.LoadHtml(("<p align=\"justify\"><span style=\"color:#000000; font-size:15px;\">"+_descriptionhtml+"</span></p>"));
mostCurrent._pbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The WebView sits 5 dip from the top left and is as wide as the screen minus 10 dip; on a 1080 px
// screen at density 3 that is 1080 - 30 = 1050 px.
mostCurrent._pbase.AddView((android.view.View)(_wb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (450)));
_language = "";
_language = _getlanguage();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
mostCurrent._txtverbo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (130),(int) (130),(int) (130),(int) (130)));
mostCurrent._txtverbo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if ((_language).equals("") || (_language).equals("")) { 
 }else if((_language).equals("")) { 
 };
mostCurrent._txtverbo.RequestFocus();
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Privacy policy"),"OpenMenuP");
// Must come before _checkdonationbutton, whose first step asks this client to connect.
_billingclient.Initialize(processBA,"billing");
_checkdonationbutton();
_showrateprompt();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles purchase updates from the billing client. On a successful result, each purchase of the
 * ad-removal product goes to _handleadspurchase and any other product is logged. An empty list
 * gives a loop limit of -1 and no iterations, and a failed result is ignored.
 */
public static String  _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _result,List _lst) throws Exception{
BillingClientWrapper.PurchaseWrapper _pr = null;
int _i = 0;
if (_result.getIsSuccess()) { 
_pr = new BillingClientWrapper.PurchaseWrapper();
{
final int step3 = 1;
final int limit3 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_pr = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(_lst.Get(_i)));
if ((_pr.getSku()).equals(_ads_sdk_id)) { 
_handleadspurchase(_pr);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","Unexpected product...",0);
 };
 }
};
 };
return "";
}
/**
 * These billing events need no work here; the resumable subs below receive them through WaitFor.
 */
public static void  _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public static void  _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
}
public static void  _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _skudetails) throws Exception{
}
/**
 * Does nothing for an empty verb box and shows a No connection box when _isconnected is false.
 * Otherwise it stores the text in _searchedverbo, sets _startmode to 1 and starts tempiverbo.
 */
public static String  _btnanalizzaverbo_click() throws Exception{
if (mostCurrent._txtverbo.getText().equalsIgnoreCase("")) { 
if (true) return "";};
if (_isconnected()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("No connection."),BA.ObjectToCharSequence("Verbos Espa\u00f1oles"),"","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))).getObject()),mostCurrent.activityBA);
if (true) return "";
 };
_searchedverbo = mostCurrent._txtverbo.getText();
_startmode = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._tempiverbo.getObject()));
return "";
}
public static void  _btndonazione_click() throws Exception{
// The resumable sub runs synchronously until its first WaitFor, then continues when billing events
// arrive.
ResumableSub_btnDonazione_Click rsub = new ResumableSub_btnDonazione_Click(null);
rsub.resume(processBA, null);
}
/**
 * Connects, queries the details of the ad-removal product, launches the purchase flow and
 * refreshes the donation button. It is built as a state machine in which each WaitFor stores the
 * next state and returns. parent is null here, but every parent member it touches is static, which
 * Java resolves without dereferencing the reference.
 */
public static class ResumableSub_btnDonazione_Click extends BA.ResumableSub {
public ResumableSub_btnDonazione_Click(alritra.spa.main parent) {
this.parent = parent;
}
alritra.spa.main parent;
BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
List _skudetails = null;

/**
 * Trace: 0 waits for billing_connected and resumes in 13. Then 1 checks success, 3 queries and
 * resumes in 14, 4 requires exactly one detail, 6 launches the flow, and 7 checks that it started.
 * Only a started flow reaches 9 and returns; every failure path ends in 12, which shows the error
 * toast and then exits through -1.
 */
@Override
public void resume(BA processBA, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(parent._billingclient.ConnectIfNeeded(processBA)));
this.state = 13;
return;
case 13:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
this.state = 12;
if (_result.getIsSuccess()) { 
this.state = 3;
}else {
this.state = 12;
}if (true) break;

case 3:
this.state = 4;
_sf = parent._billingclient.QuerySkuDetails(processBA,"inapp",(Object)(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent._ads_sdk_id)})));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", processBA, this, _sf);
this.state = 14;
return;
case 14:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (List) result[1];
;
if (true) break;

case 4:
this.state = 11;
// Exactly one product detail is needed; an empty or larger list takes the error path.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_result = parent._billingclient.LaunchBillingFlow(processBA,(BillingClientWrapper.SkuDetailsWrapper)(AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails)(_skudetails.Get((int) (0))))));
if (true) break;

case 7:
this.state = 10;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Returning here skips state 12, so a started billing flow shows no error toast.
parent._checkdonationbutton();
return;

case 10:
this.state = 11;
;
if (true) break;

case 11:
this.state = 12;
;
if (true) break;

case 12:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error starting billing process"),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
        }
    }
}
public static void  _checkdonationbutton() throws Exception{
// Like the donation click, it runs up to its first WaitFor and continues on billing events.
ResumableSub_ControllaBTNDonazione rsub = new ResumableSub_ControllaBTNDonazione(null);
rsub.resume(processBA, null);
}
/**
 * Connects, queries owned in-app purchases, passes each purchase of the ad-removal product to
 * _handleadspurchase, and sets _adsremoved for each purchase in turn. It then hides the donation
 * button when _adsremoved is true and shows it otherwise. A failed connection or query jumps to
 * state 24 and keeps the earlier _adsremoved value.
 */
public static class ResumableSub_ControllaBTNDonazione extends BA.ResumableSub {
public ResumableSub_ControllaBTNDonazione(alritra.spa.main parent) {
this.parent = parent;
}
alritra.spa.main parent;
BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;
BillingClientWrapper.PurchaseWrapper _pr = null;
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(BA processBA, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", processBA, this, (Object)(parent._billingclient.ConnectIfNeeded(processBA)));
this.state = 30;
return;
case 30:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
this.state = 24;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", processBA, this, (Object)(parent._billingclient.QueryPurchases(processBA,"inapp")));
this.state = 31;
return;
case 31:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (List) result[1];
;
anywheresoftware.b4a.keywords.Common.LogImpl("","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 23;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_pr = new BillingClientWrapper.PurchaseWrapper();
if (true) break;

case 7:
// iterate over the queried purchases
this.state = 22;
group6 = _purchases;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 32;
if (true) break;

// Loop test: state 33 moves index6 forward and comes back here, and once index6 reaches groupLen6
// control goes to 22; an empty list goes straight there.
case 32:
this.state = 22;
if (index6 < groupLen6) {
this.state = 9;
_pr = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(group6.Get(index6)));
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if (_pr.getSku().equals(parent._ads_sdk_id)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
parent._handleadspurchase(_pr);
if (true) break;

case 15:
this.state = 16;
;
if (true) break;

case 16:
this.state = 21;
// Purchase state 1 is the billing library's purchased state; pending or unknown purchases set
// _adsremoved to false.
if (_pr.getPurchaseState()==1 && parent._isverifiedadspurchase(_pr)) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
parent._adsremoved = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 20:
this.state = 21;
parent._adsremoved = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 21:
this.state = 33;
;
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 24;
;
if (true) break;

case 24:
this.state = 29;
if (parent._adsremoved) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
// parent.mostCurrent is a static field; the button belongs to whichever instance is current when
// the query finishes.
parent.mostCurrent._btndonazione.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 28:
this.state = 29;
parent.mostCurrent._btndonazione.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 29:
this.state = -1;
;
if (true) break;
case 33:
this.state = 32;
index6++;
if (true) break;

            }
        }
    }
}
/**
 * Rejects any other product. Product ids starting with android.test pass without a signature
 * check, and the rest must pass VerifyPurchase with _billing_key.
 */
private static boolean _isverifiedadspurchase(BillingClientWrapper.PurchaseWrapper _pr) throws Exception{
if (!_pr.getSku().equals(_ads_sdk_id)) {
return false;
}
return _pr.getSku().startsWith("android.test") || _billingclient.VerifyPurchase(_pr,_billing_key);
}
public static void  _handleadspurchase(BillingClientWrapper.PurchaseWrapper _pr) throws Exception{
// Runs synchronously unless the purchase needs acknowledging, which waits for
// billing_acknowledgecompleted.
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(null,_pr);
rsub.resume(processBA, null);
}
/**
 * Ends at once for a purchase whose state is not 1, and ends after logging for a non-test purchase
 * that fails verification. Otherwise it acknowledges the purchase if needed, waiting for the
 * result. It then logs AdsRemoved and runs _checkdonationbutton again.
 */
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(alritra.spa.main parent,BillingClientWrapper.PurchaseWrapper _pr) {
this.parent = parent;
this._pr = _pr;
}
alritra.spa.main parent;
BillingClientWrapper.PurchaseWrapper _pr;
BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA processBA, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (_pr.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 10;
// Applies the same test-id shortcut and signature check as _isverifiedadspurchase, without the
// product id comparison.
if (_pr.getSku().startsWith("android.test")==anywheresoftware.b4a.keywords.Common.False && parent._billingclient.VerifyPurchase(_pr,parent._billing_key)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("","Invalid purchase",0);
if (true) return ;
 if (true) break;

case 10:
this.state = 13;
;
if (true) break;

case 13:
this.state = 18;
if (_pr.getIsAcknowledged()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 18;
// Only the outcome of the acknowledgement is logged; a failed acknowledgement still reaches state
// 18 and the button refresh.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", processBA, this, (Object)(parent._billingclient.AcknowledgePurchase(processBA,_pr.getPurchaseToken(),"")));
this.state = 19;
return;
case 19:
this.state = 18;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
 if (true) break;

case 18:
this.state = -1;
;
anywheresoftware.b4a.keywords.Common.LogImpl("","AdsRemoved",0);
parent._checkdonationbutton();
if (true) break;

            }
        }
    }
}
/**
 * Reinitializes the server socket on each call to read the device's addresses. No address at all
 * gives false. Otherwise it reports true when mobile data is CONNECTED or a wifi address exists,
 * and any exception is stored as the last exception and gives false.
 */
public static boolean  _isconnected() throws Exception{
String _ip = "";
try {
_socketserver.Initialize(processBA,(int) (0),"");
if ((_socketserver.GetMyIP()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_ip = _socketserver.GetMyWifiIP();
// connected when mobile data is up or a wifi address is present
return mostCurrent._phone.GetDataState().equalsIgnoreCase("CONNECTED") || !_ip.equals("");
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
			return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Chooses texts by the two-letter language code: a locale of it_IT yields it and the Italian
 * texts, while en, ja or any unlisted code falls to the English branch. Each branch sets the
 * title, the button texts and the rating texts, and builds the description from appended fragments
 * stored in _descriptionhtml.
 */
public static String  _loadlocalizedtexts() throws Exception{
String _language = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb_des = null;
_language = "";
_language = _getlanguage();
_sb_des = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb_des.Initialize();
if ((_language).equals("it")) { 
_sb_des.Append("Vuoi parlare fluentemente in spagnolo? Per questo devi imparare le coniugazioni dei alritra!");
_sb_des.Append("");
_sb_des.Append("Con questa app non è più un problema! Infatti puoi coniugare tutti i alritra spagnoli!");
_sb_des.Append("");
_sb_des.Append("Digitate nell'apposito riquadro, il verbo all'infinito (esempio: sentar, levantar, despertar, bailar). ");
_sb_des.Append("");
_sb_des.Append("Questo coniugatore riconosce:");
_sb_des.Append("");
_sb_des.Append("- le forme all'infinito (sentar, levantar, despertar, bailar)");
_sb_des.Append("");
_sb_des.Append("- le forme riflessive (sentarse, levantarse, mirarse, despertarse)");
_sb_des.Append("");
_sb_des.Append("- le forme negative (no bailar, no leer, no escribir, no saber)");
_pagetitle = "Coniugatore di alritra spagnoli";
_analyzebuttontext = "Coniunga";
_rateprompttext = "Se ti piace quest'app, ti chiediamo di votarla!";
_ratenowtext = "";
_ratelatertext = "Dopo";
_donationbuttontext = "Supporta questa app!";
 }else if((_language).equals("ru")) { 
_sb_des.Append("Итак, вы хотите свободно говорить по-испански? Для этого вам необходимо освоить все спряжения глаголов!");
_sb_des.Append("");
_sb_des.Append("С помощью этого приложения, вы можете практиковать любой испанский глагол.");
_sb_des.Append("");
_sb_des.Append("Спрягатель распознает:");
_sb_des.Append("");
_sb_des.Append("- инфинитив, например: sentar, levantar, despertar, bailar; ");
_sb_des.Append("");
_sb_des.Append("- возвратные глаголы, например: sentarse, levantarse, mirarse, despertarse;");
_sb_des.Append("");
_sb_des.Append("- отрицательные формы, например: no bailar, no leer, no escribir, no saber.");
_pagetitle = "Спрягатель испанских глаголов";
_analyzebuttontext = "";
_rateprompttext = "Если вам понравилось приложение, пожалуйста, оцените его в Google Play!";
_ratenowtext = "";
_ratelatertext = "Не сейчас";
_donationbuttontext = "поддержите нашу работу!";
 }else if((_language).equals("de")) { 
_sb_des.Append("Geben Sie das Spanish verb, das Sie konjugieren möchten, In das Feld oben ein (d. h.: sentar, levantar, despertar, bailar, no bailar, no leer, no escribir, no saber).");
_sb_des.Append("");
_pagetitle = "Spanish verb konjugieren";
_analyzebuttontext = "Konjugiere";
_rateprompttext = "If you like this app, please rate it!";
_ratenowtext = "";
_ratelatertext = "After";
_donationbuttontext = "Unterstützen Sie unsere Arbeit mit Ihrer Spende!";
 }else if((_language).equals("fr")) { 
_sb_des.Append("La conjugaison des verbes espagnols présente les difficultés du fait de leur richesse et variété de formes verbales utilisées.");
_sb_des.Append("");
_sb_des.Append("La conjugaison des verbes espagnols n'est désormais plus un problème avec notre app!");
_sb_des.Append("");
_sb_des.Append("");
_sb_des.Append("Tapez dans le cadre ci-dessus le verbe espagnols à l'infinitif (par exemple: sentar, levantar, despertar, bailar, no bailar, no leer, no escribir, no saber). ");
_pagetitle = "Conjugueur de verbes espagnols";
_analyzebuttontext = "Conjuguer";
_rateprompttext = "If you like this app, please rate it!";
_ratenowtext = "";
_ratelatertext = "After";
_donationbuttontext = "Soutenez notre travail !";
 }else if((_language).equals("es")) { 
_sb_des.Append("Escriba el verbo que desee conjugar (por ejemplo: sentar, levantar, despertar, bailar, no bailar, no leer, no escribir, no saber).");
_sb_des.Append("");
_pagetitle = "Conjugador de verbos españoles";
_analyzebuttontext = "iA conjugarlo";
_rateprompttext = "If you like this app, please rate it!";
_ratenowtext = "";
_ratelatertext = "After";
_donationbuttontext = "¡Apoya nuestro trabajo!";
 }else if((_language).equals("pt")) { 
_sb_des.Append("Escreva o verbo a ser conjugado no campo em cima (ie: sentar, levantar, despertar, bailar, no bailar, no leer, no escribir, no saber).");
_sb_des.Append("");
_pagetitle = "Conjugador de verbos em Espanhol";
_analyzebuttontext = "Conjugar";
_rateprompttext = "If you like this app, please rate it!";
_ratenowtext = "";
_ratelatertext = "After";
_donationbuttontext = "Apoie nosso trabalho!";
 }else {
_sb_des.Append("Do you want to be fluent in Spanish? Then you'll need to master your verb conjugations!");
_sb_des.Append("");
_sb_des.Append("With this app, you can practice any verb you need!");
_sb_des.Append("");
_sb_des.Append("The conjugator recognizes:");
_sb_des.Append("");
_sb_des.Append("- infinitive forms such as  sentar, levantar, despertar, pensar;");
_sb_des.Append("");
_sb_des.Append("- reflexive such as sentarse, levantarse, despertarse;");
_sb_des.Append("");
_sb_des.Append("- negative forms such as no bailar, no leer, no escribir.");
_pagetitle = "Spanish verbs conjugator";
_analyzebuttontext = "Conjugate it";
_rateprompttext = "If you like this app, please rate it!";
_ratenowtext = "";
_ratelatertext = "After";
_donationbuttontext = "Support our work!";
 };
// activity_create wraps this text in an HTML paragraph before loading it into the WebView.
_descriptionhtml = BA.ObjectToString(_sb_des);
return "";
}
/**
 * Handles the privacy menu item and opens the policy page in the browser.
 */
public static String  _openmenup_click() throws Exception{
Phone.PhoneIntents _pi = null;
_pi = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_pi.OpenBrowser("http://www.appmaker.example/Privacy/PrivacyApps.html"));
return "";
}
/**
 * Keeps a single-row rate.db in the default external folder. On the first run it creates the table
 * holding 0, on the second run it moves to 1 without asking, and from the third run on it shows
 * the rating box. A positive answer stores 2 and opens the store page, while any other answer
 * keeps 1 so the box appears again next time.
 */
public static String  _showrateprompt() throws Exception{
int _resultp = 0;
String _votata = "";
IntentWrapper _i = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rate.db")==anywheresoftware.b4a.keywords.Common.False) { 
// The database is opened with create set to true because the file does not exist yet, and it is
// closed after the first row is written.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rate.db",anywheresoftware.b4a.keywords.Common.True);
_database.ExecNonQuery("CREATE TABLE TBL_RATE(votata TEXT)");
_database.ExecNonQuery2("INSERT INTO TBL_RATE VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0"}));
_database.Close();
 }else {
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rate.db",anywheresoftware.b4a.keywords.Common.True);
_votata = _database.ExecQuerySingleResult("SELECT votata FROM TBL_RATE");
// "0": first run, "1": ask for a rating, "2": already answered
if (_votata.equals("0")) { 
_database.ExecNonQuery("update TBL_RATE set votata = '1' ");
 }else if(_votata.equals("1")) { 
_resultp = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_rateprompttext),BA.ObjectToCharSequence("Verbos Espa\u00f1oles"),_ratenowtext,_ratelatertext,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))).getObject()),mostCurrent.activityBA);
if (_resultp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_database.ExecNonQuery("update TBL_RATE set votata = '2' ");
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=alritra.spa");
// The OR adds NEW_TASK and keeps every flag already set on the intent.
_i.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_i.getFlags(),Intent.FLAG_ACTIVITY_NEW_TASK));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
 }else if(_votata.equals("2")) { 
 };
// The existing-file branch closes the database after every stored value.
_database.Close();
 };
return "";
}
/**
 * Calls Locale.getDefault().getLanguage() through reflection, which returns a lowercase code such
 * as de for a German locale.
 */
public static String  _getlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _locale = null;
_locale = new anywheresoftware.b4a.agraham.reflection.Reflection();
_locale.Target = _locale.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_locale.RunMethod("getLanguage"));
}
/**
 * Runs for each new instance before activity_create. It recreates the view wrappers on
 * mostCurrent, clears the localized texts that _loadlocalizedtexts then refills, and reads the SDK
 * version through a new Phone object.
 */
public static String  _globals() throws Exception{
mostCurrent._btnanalizzaverbo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._txtverbo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._sw = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pbase = new anywheresoftware.b4a.objects.PanelWrapper();
_analyzebuttontext = "";
_descriptionhtml = "";
_rateprompttext = "";
_ratenowtext = "";
_ratelatertext = "";
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
_sdkversion = mostCurrent._phone.getSdkVersion();
;
mostCurrent._btndonazione = new anywheresoftware.b4a.objects.ButtonWrapper();
_donationbuttontext = "";
return "";
}
}
