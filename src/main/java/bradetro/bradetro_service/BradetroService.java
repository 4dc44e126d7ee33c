package bradetro.bradetro_service;

import org.apache.thrift.TEnum;

/**
 * Services of the chat backend that an authentication answer gives endpoints for.
 */
public enum BradetroService implements TEnum {
    AUTHENTICATION(0),
    QUEUE(1),
    FILE(2);

    private final int value;

    BradetroService(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for a value this version does not know.
     */
    public static BradetroService findByValue(int value) {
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
