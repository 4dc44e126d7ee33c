package sdk.models;

/**
 * The client's rating of the dialog; mirrors livetex.vote.VoteType by value.
 */
public enum LTVoteType {
    BAD(0),
    GOOD(1);

    private final int value;

    private LTVoteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static LTVoteType findByValue(int value) {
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
