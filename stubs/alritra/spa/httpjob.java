// Stand-in for B4A's HttpUtils2 job class, which B4A compiles into the app's package: one download, its
// result and the jobdone event on the module that made it.
package alritra.spa;

import anywheresoftware.b4a.BA;

import java.net.URLEncoder;

public class httpjob {
	public boolean _success = false;
	public String _errormessage = "";
	BA ba;
	String link, page;

	public String _initialize(BA _ba) {
		ba = _ba;
		return "";
	}
	// GET of the link with the name=value pairs of _parameters as its query.
	public String _download2(String _link, String[] _parameters) throws Exception {
		StringBuilder sb = new StringBuilder(_link);
		for (int i = 0; i < _parameters.length; i += 2)
			sb.append(i == 0 ? '?' : '&').append(URLEncoder.encode(_parameters[i], "UTF8")).append('=').append(URLEncoder.encode(_parameters[i + 1], "UTF8"));
		link = sb.toString();
		httputils2service._submitjob(this);
		return "";
	}
	public String _getstring() {
		return page;
	}
}
