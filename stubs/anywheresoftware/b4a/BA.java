// Stand-in for B4A's core runtime class BA: the module's subs by event name, events, Wait For and the app's globals.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static String packageName;
	public static Context applicationContext;
	public final Context context;
	public final BALayout vg;
	public final Activity activity;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> htSubs = new HashMap<String, Method>();
		public final ArrayList<Object[]> waitFor = new ArrayList<Object[]>();
	}
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		activity = context instanceof Activity ? (Activity) context : null;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		packageName = notUsed;
		applicationContext = context.getApplicationContext();
	}
	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				sharedProcessBA.htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}
	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	// A Wait For on this event and sender takes the event; else the sub of that name runs.
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(cul);
		try {
			for (Object[] w : sharedProcessBA.waitFor)
				if (w[0].equals(event) && (w[2] == null || w[2] == sender)) {
					sharedProcessBA.waitFor.remove(w);
					((ResumableSub) w[1]).resume(this, params);
					return null;
				}
			Method m = sharedProcessBA.htSubs.get(event);
			if (m == null && throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return m == null ? null : m.invoke(null, params);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
	/**
	 * This stub ignores the pause, so raiseEvent2 never holds back an event whatever
	 * allowDuringPause says; B4A's BA records the pause and skips events that are not allowed
	 * during it.
	 */
	public void setActivityPaused(boolean value) {
	}
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
	}
	public void setLastException(Exception e) {
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
}
