// Stand-in for the JavaObject library: calls a public method of the wrapped object by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String method, Object[] args) throws Exception {
        int count = args == null ? 0 : args.length;
        // Overloads are picked here by argument count alone, not by argument types as in the
        // JavaObject library.
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == count)
                return m.invoke(getObject(), args);
        }
        throw new NoSuchMethodException(method);
    }
}
