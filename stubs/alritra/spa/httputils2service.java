// Stand-in for B4A's HttpUtils2 service, which B4A compiles into the app's package: runs each job off the
// main thread and raises its jobdone event back on the main thread.
package alritra.spa;

import anywheresoftware.b4a.BA;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
	// Success for a 2xx answer, its body the page; else the error body, or the failure, is the error message.
	public static void _submitjob(final httpjob _job) {
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(_job.link).openConnection();
					_job._success = c.getResponseCode() / 100 == 2;
					String body = new String((_job._success ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
					if (_job._success)
						_job.page = body;
					else
						_job._errormessage = body;
				} catch (Exception e) {
					_job._errormessage = e.toString();
				}
				BA.handler.post(new Runnable() {
					public void run() {
						_job.ba.raiseEvent(_job, "jobdone", _job);
					}
				});
			}
		}).start();
	}
}
