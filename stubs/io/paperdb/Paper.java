// Stand-in for the Paper key-value storage library (io.paperdb), which no registry serves; only the
// members that the app calls, written from those callers. Books are kept in memory for the process.
package io.paperdb;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Entry point: named books of key-value entries. */
public final class Paper {
    private static final Map<String, Book> books = new HashMap<>();

    private Paper() {
    }

    public static void init(Context context) {
    }

    public static synchronized Book book(String name) {
        Book book = books.get(name);
        if (book == null) {
            book = new Book();
            books.put(name, book);
        }
        return book;
    }
}
