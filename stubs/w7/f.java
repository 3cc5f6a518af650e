// Stand-in for Gson's obfuscated facade (w7.f); hands on to com.google.gson.Gson.
package w7;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class f {
    private final Gson gson = new Gson();

    /** Reads JSON of the given type from the reader. */
    public Object b(Reader reader, Type type) {
        return gson.fromJson(reader, type);
    }
}
