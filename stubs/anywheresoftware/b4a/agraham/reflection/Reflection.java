// Stand-in for the Reflection library: runs methods by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
	public Object Target;
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = Class.forName(types[i]);
		return Class.forName(className).getMethod(method, t).invoke(null, args);
	}
	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}
}
