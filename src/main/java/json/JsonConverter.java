/*
 * Converts JSON text to objects and back with one Gson per converter; fromJson and parse behave
 * the same, both taking the target class first.
 */
package json;

import com.google.gson.Gson;

/** JSON to and from objects, through Gson. */
public final class JsonConverter {
    private final Gson gson = new Gson();

    public Object fromJson(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public Object parse(Class type, String json) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
