// Stand-in for androidx.room.EmptyResultSetException (room-rxjava2), which no reachable registry serves:
// what a generated DAO's Single query throws when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
