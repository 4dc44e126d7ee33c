/*
 * Serializable hold notice made of a text and a timestamp, both strings and both optional, with
 * null meaning unset. The same presence checks drive copying, equality, hashing and printing, so
 * two messages with the same set fields compare equal and hash the same.
 */
package sdk.models;

import java.io.Serializable;

public class LTHoldMessage implements Serializable {
    public String text;
    public String timestamp;
    
    public LTHoldMessage() {}
    
    /**
     * Copies the two string references from a non-null source; fields unset in the source stay
     * null.
     */
    public LTHoldMessage(LTHoldMessage other) {
        if (other.isSetText()) {
            this.text = other.text;
        }
        if (other.isSetTimestamp()) {
            this.timestamp = other.timestamp;
        }
    }
    
    public boolean isSetText() {
        return this.text != null;
    }
    
    public boolean isSetTimestamp() {
        return this.timestamp != null;
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public String getTimestamp() {
        return this.timestamp;
    }
    
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LTHoldMessage) {
            return this.equals((LTHoldMessage)that);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in with a multiplier of 31, using 0 for an unset field;
        // with both unset the result is 1*31+0 = 31, then 31*31+0 = 961.
        int hashCode = 1;
        hashCode = hashCode * 31 + (isSetText() ? text.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetTimestamp() ? timestamp.hashCode() : 0);
        return hashCode;
    }
    
    public boolean equals(LTHoldMessage that) {
        if (that == null) {
            return false;
        }

        // Presence must match for each field before values are compared, so text "a" with no
        // timestamp never equals text "a" with timestamp "t".
        boolean thisPresenttext = this.isSetText();
        boolean thatPresenttext = that.isSetText();
        if (thisPresenttext || thatPresenttext) {
            if (!(thisPresenttext && thatPresenttext)) {
                return false;
            }
            if (!this.text.equals(that.text)) {
                return false;
            }
        }

        boolean thisPresenttimestamp = this.isSetTimestamp();
        boolean thatPresenttimestamp = that.isSetTimestamp();
        if (thisPresenttimestamp || thatPresenttimestamp) {
            if (!(thisPresenttimestamp && thatPresenttimestamp)) {
                return false;
            }
            if (!this.timestamp.equals(that.timestamp)) {
                return false;
            }
        }

        return true;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTHoldMessage(");
        boolean first = true;

        if (isSetText()) {
            sb.append("text:");
            if (this.text == null) {
                sb.append("null");
            } else {
                sb.append(this.text);
            }
            first = false;
        }
        if (isSetTimestamp()) {
            // The separator is added only after a printed text, so a message with just a timestamp
            // prints as LTHoldMessage(timestamp:...).
            if (!first) sb.append(", ");
            sb.append("timestamp:");
            if (this.timestamp == null) {
                sb.append("null");
            } else {
                sb.append(this.timestamp);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
