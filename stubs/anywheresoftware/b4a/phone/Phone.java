// Stand-in for the phone library: the app creates a Phone but calls none of its members.
package anywheresoftware.b4a.phone;

public class Phone {
}
