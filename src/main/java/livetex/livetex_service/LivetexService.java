package livetex.livetex_service;

import org.apache.thrift.TEnum;

/**
 * Services of the chat backend that an authentication answer gives endpoints for.
 */
public enum LivetexService implements TEnum {
    AUTHENTICATION(0),
    QUEUE(1),
    FILE(2);

    private final int value;

    LivetexService(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for a value this version does not know.
     */
    public static LivetexService findByValue(int value) {
        switch (value) {
            case 0:
                return AUTHENTICATION;
            case 1:
                return QUEUE;
            case 2:
                return FILE;
            default:
                return null;
        }
    }
}
