// Stand-in for B4A's ViewWrapper: a view's place, size, colour, visibility and focus.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}
	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}
	public void setTop(int top) {
		place().top = top;
		getObject().requestLayout();
	}
	public int getTop() {
		return place().top;
	}
	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}
	public int getWidth() {
		return getObject().getLayoutParams().width;
	}
	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}
	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	public void RequestFocus() {
		getObject().requestFocus();
	}
}
