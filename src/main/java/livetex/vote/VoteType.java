package livetex.vote;

import org.apache.thrift.TEnum;

/**
 * The client's rating of the dialog.
 */
public enum VoteType implements TEnum {
    BAD(0),
    GOOD(1);

    private final int value;

    VoteType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for a value this version does not know.
     */
    public static VoteType findByValue(int value) {
        switch (value) {
            case 0:
                return BAD;
            case 1:
                return GOOD;
            default:
                return null;
        }
    }
}
