// Stand-in for HttpUtils2: the module its jobs run in; here it holds the threads that send the
// requests.
package anywheresoftware.b4a.samples.httputils2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    static ExecutorService requests;

    public static String _process_globals() throws Exception {
        requests = Executors.newCachedThreadPool();
        return "";
    }
}
