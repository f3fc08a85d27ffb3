// Stand-in for B4A's Msgbox: the message box that Common.Msgbox2 shows, dismissed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog dialog;
	public static void dismiss(boolean closeAll) {
		if (dialog != null)
			dialog.dismiss();
		dialog = null;
	}
}
