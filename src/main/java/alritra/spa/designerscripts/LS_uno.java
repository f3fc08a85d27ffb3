/*
 * Scales all views at rate 0.3, then places them in one column: a text field at the top, a row of
 * two buttons below it, and a tall view below that. Each row's top is read back from the view
 * above, so these calls must run in this order.
 */
package alritra.spa.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_uno 
{
    public static void LS_general(BA ba, View rootPanel, LayoutValues lv, Map margins, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("txtverbo").vw.setTop((int)(50*scale));
views.get("txtverbo").vw.setLeft((int)(5*scale));
views.get("txtverbo").vw.setWidth((int)(1*width-10*scale));
views.get("btnanalizzaverbo").vw.setWidth((int)(150*scale));
views.get("btnanalizzaverbo").vw.setTop((int)(views.get("txtverbo").vw.getTop()+views.get("txtverbo").vw.getHeight()
+5*scale));
// Right-aligns the button using the width set just above, so with width 1000 and scale 2 its left
// is 1000-10-300 = 690.
views.get("btnanalizzaverbo").vw.setLeft((int)(1*width-5*scale-views.get("btnanalizzaverbo").vw.getWidth()));
views.get("btndonazione").vw.setTop((int)(views.get("txtverbo").vw.getTop()+views.get("txtverbo").vw.getHeight()
+5*scale));
views.get("btndonazione").vw.setLeft((int)(5*scale));
// The 170 reserves 150 for the button, a gap of 10 and an outer margin of 5 on each side.
views.get("btndonazione").vw.setWidth((int)(1*width-170*scale));
views.get("sw").vw.setTop((int)(views.get("btnanalizzaverbo").vw.getTop()+views.get("btnanalizzaverbo").vw.getHeight()
+5*scale));
views.get("sw").vw.setLeft((int)(5*scale));
views.get("sw").vw.setWidth((int)(1*width-10*scale));
// The height follows the screen, not the scale: a height of 2000 gives 1200.
views.get("sw").vw.setHeight((int)(0.6*height));
    }
}
