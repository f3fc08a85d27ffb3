// Stand-in for B4A's Common keywords that the app calls.
// Msgbox2 shows its dialog and returns DialogResponse.CANCEL at once, as a user who closes it would: the
// host's main looper can't run the nested loop that would wait for the answer.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
		public static String getDirDefaultExternal() {
			return BA.applicationContext.getExternalFilesDir(null).toString();
		}
		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}
	}
	public static class Colors {
		public static final int Transparent = 0, Black = 0xFF000000;
		public static int ARGB(int alpha, int red, int green, int blue) {
			return alpha << 24 | red << 16 | green << 8 | blue;
		}
	}
	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}
	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.sharedProcessBA.waitFor.add(new Object[] {event.toLowerCase(BA.cul), rs, senderFilter});
	}
	// From the current activity when there is one, else from the application as a new task.
	public static void StartActivity(BA ba, Object activity) {
		BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		Context context = current == null ? BA.applicationContext : current.activity;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (current == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, null);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, null);
		if (negative.length() > 0)
			b.setNegativeButton(negative, null);
		Msgbox.dialog = b.show();
		return DialogResponse.CANCEL;
	}
	/**
	 * maxWidth and maxHeight are ignored here and the bitmap is decoded at full size, whereas
	 * B4A's LoadBitmapSample subsamples it toward those bounds.
	 */
	public static AbsObjectWrapper<Bitmap> LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
		AbsObjectWrapper<Bitmap> bw = new AbsObjectWrapper<Bitmap>() {};
		bw.setObject(BitmapFactory.decodeStream(dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName))));
		return bw;
	}
	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}
}
