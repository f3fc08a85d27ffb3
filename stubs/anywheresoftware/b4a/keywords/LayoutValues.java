// Stand-in for B4A's LayoutValues: the device values a designer script is run with.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
