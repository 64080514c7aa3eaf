// Stand-in for the runtime library: reads a JSON object into a Map with the platform's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        JSONObject json = new JSONObject(text);
        Map map = new Map();
        map.Initialize();
        for (Iterator<String> keys = json.keys(); keys.hasNext();) {
            String key = keys.next();
            // Nested objects and arrays stay org.json values here, whereas the library turns them
            // into Map and List.
            map.Put(key, json.get(key));
        }
        return map;
    }
}
