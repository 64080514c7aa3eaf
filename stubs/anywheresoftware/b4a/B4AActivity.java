// Stand-in for the runtime library: marks a generated activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
