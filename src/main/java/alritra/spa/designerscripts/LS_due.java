/*
 * Runs the layout's general designer script: it sets the scale rate to 0.3 and scales every view
 * in the views map, then leaves each view where it is.
 */
package alritra.spa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_due 
{
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map margins, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

    }
}
