// Stand-in for B4A's AbsObjectWrapper: the base of the wrappers around Android and library objects.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;
	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
	@SuppressWarnings("unchecked")
	public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper wrapper, Object o) {
		wrapper.setObject(o);
		return wrapper;
	}
}
