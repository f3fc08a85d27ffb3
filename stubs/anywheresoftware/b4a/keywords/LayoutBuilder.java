// Stand-in for B4A's LayoutBuilder: loads a layout file into a panel, binds its views to the module's
// fields and events, and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;
		ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	// Each view of layout res/layout/<file>.xml (an AbsoluteLayout) moves to the parent at its place; the
	// module's field _<name> wraps it, and a click raises <name>_click when the module has that sub.
	@SuppressWarnings("unchecked")
	public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
		Context c = parent.getContext();
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(c.getResources().getIdentifier(file, "layout", BA.packageName), null);
		Map<String, ViewWrapperAndAnchor> views = new HashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			root.removeViewAt(0);
			parent.addView(v, new BALayout.LayoutParams(p.x, p.y, p.width, p.height));
			final String name = c.getResources().getResourceEntryName(v.getId());
			Field f = ba.activity.getClass().getField("_" + name);
			final ViewWrapper<View> w = (ViewWrapper<View>) f.getType().newInstance();
			w.setObject(v);
			f.set(ba.activity, w);
			if (ba.subExists(name + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEventFromUI(w, name + "_click");
					}
				});
			views.put(name, new ViewWrapperAndAnchor(w));
		}
		width = parent.getLayoutParams().width;
		height = parent.getLayoutParams().height;
		Class.forName(BA.packageName + ".designerscripts.LS_" + file).getMethod("LS_general", BA.class, View.class, LayoutValues.class,
				Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), views, width, height, Common.Density);
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	// Scales each view's place, size and text by 1 + rate * (the layout's size in dips against 320 x 430, less one).
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * ((width + height) / Common.Density / (320 + 430) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			View v = a.vw.getObject();
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			lp.left *= s;
			lp.top *= s;
			lp.width *= s;
			lp.height *= s;
			if (v instanceof TextView)
				((TextView) v).setTextSize(0, (float) (((TextView) v).getTextSize() * s));
		}
	}
}
