// Stand-in for the Paper key-value storage library (io.paperdb), which no registry serves; only the
// members that the app calls, written from those callers.
package io.paperdb;

import java.util.HashMap;
import java.util.Map;

/** A named set of key-value entries. */
public class Book {
    private final Map<String, Object> entries = new HashMap<>();

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        entries.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        return (T) entries.get(key);
    }

    public synchronized void delete(String key) {
        entries.remove(key);
    }

    public synchronized void destroy() {
        entries.clear();
    }
}
