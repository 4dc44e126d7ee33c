package livetex.capabilities;

import org.apache.thrift.TEnum;

/**
 * What a chat client or operator can do.
 */
public enum Capabilities implements TEnum {
    CHAT(0),
    LEAD(1),
    CALL(2),
    INVITATION(3),
    COBROWSE(4),
    FILES_RECEIVE(5),
    FILES_SEND(6),
    OFFLINE(7);

    private final int value;

    Capabilities(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for a value this version does not know.
     */
    public static Capabilities findByValue(int value) {
        switch (value) {
            case 0:
                return CHAT;
            case 1:
                return LEAD;
            case 2:
                return CALL;
            case 3:
                return INVITATION;
            case 4:
                return COBROWSE;
            case 5:
                return FILES_RECEIVE;
            case 6:
                return FILES_SEND;
            case 7:
                return OFFLINE;
            default:
                return null;
        }
    }
}
