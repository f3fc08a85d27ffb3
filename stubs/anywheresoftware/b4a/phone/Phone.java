// Stand-in for B4A's Phone library: the data connection's state, the SDK version and the browser intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public String GetDataState() {
		int state = ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getDataState();
		return state >= 0 && state <= 3 ? new String[] {"DISCONNECTED", "CONNECTING", "CONNECTED", "SUSPENDED"}[state] : "UNKNOWN";
	}
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
