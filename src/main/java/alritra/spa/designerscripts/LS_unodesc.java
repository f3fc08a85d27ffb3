/*
 * Scales all views at rate 0.3, then pins the "pbase" view to the top-left corner at full width
 * and a fixed scaled height.
 */
package alritra.spa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_unodesc 
{
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map margins, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Both the top and the left multiply by 0, so they are always 0 whatever the screen size.
views.get("pbase").vw.setTop((int)(0*width));
views.get("pbase").vw.setLeft((int)(0*height));
views.get("pbase").vw.setWidth((int)(1*width));
// For example, a scale of 2 gives a height of 900 pixels.
views.get("pbase").vw.setHeight((int)(450*scale));
    }
}
