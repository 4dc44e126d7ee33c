package sdk.models;

import java.io.Serializable;

/**
 * The conversation a dialog state refers to.
 */
public class LTConversation implements Serializable {
    
    public LTConversation() {}
    
    public LTConversation(LTConversation other) {
    }
    
    @Override
    public boolean equals(Object that) {
        return that instanceof LTConversation && this.equals((LTConversation) that);
    }
    
    public boolean equals(LTConversation that) {
        if (that == null) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = 1;
        return hashCode;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTConversation(");
        boolean first = true;
        sb.append(")");
        return sb.toString();
    }
}
