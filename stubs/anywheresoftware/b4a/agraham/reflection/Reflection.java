// Stand-in for the reflection library: calls a one-argument method of Target by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    /** The app passes a boolean ("java.lang.boolean") or an int ("java.lang.int") as text. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        if (type.equals("java.lang.boolean"))
            return Target.getClass().getMethod(method, boolean.class).invoke(Target, Boolean.parseBoolean(arg));
        // Any type name other than java.lang.boolean is parsed as an int here; the library also
        // takes other types, such as java.lang.String.
        return Target.getClass().getMethod(method, int.class).invoke(Target, Integer.parseInt(arg));
    }
}
