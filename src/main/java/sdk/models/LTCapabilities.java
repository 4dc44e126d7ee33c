/*
 * Fixed set of capabilities, each bound to an integer code from 0 to 7 that getValue exposes and
 * findByValue turns back into a constant.
 */
package sdk.models;

public enum LTCapabilities {
    CHAT(0),
    LEAD(1),
    CALL(2),
    INVITATION(3),
    COBROWSE(4),
    FILES_RECEIVE(5),
    FILES_SEND(6),
    OFFLINE(7);
    
    private final int value;

    private LTCapabilities(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    /**
     * Maps a code back to its constant; any code outside 0–7, such as 8 or -1, yields null rather
     * than throwing, so callers must check the result.
     */
    public static LTCapabilities findByValue(int value) { 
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
