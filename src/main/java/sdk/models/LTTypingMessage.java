/*
 * Serializable typing notice holding one optional text, where null means unset. Equality, hashing
 * and printing all key off that presence check, so two notices without text are equal and hash
 * alike.
 */
package sdk.models;

import java.io.Serializable;

public class LTTypingMessage implements Serializable {
    public String text;
    
    public LTTypingMessage() {}
    
    /**
     * The source must be non-null; its text reference is copied only when set.
     */
    public LTTypingMessage(LTTypingMessage other) {
        if (other.isSetText()) {
            this.text = other.text;
        }
    }
    
    public boolean isSetText() {
        return this.text != null;
    }
    
    public String getText() {
        return this.text;
    }
    
    /**
     * Returns this so further calls can be chained on the same instance.
     */
    public LTTypingMessage setText(String text) {
        this.text = text;
        return this;
    }
    
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LTTypingMessage) {
            return this.equals((LTTypingMessage)that);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Unset text hashes to 0, which matches equals treating two unset texts as equal.
        return this.isSetText() ? this.text.hashCode() : 0;
    }
    
    public boolean equals(LTTypingMessage that) {
        if (that == null) {
            return false;
        }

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

        return true;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTTypingMessage(");

        // With no text set the output is just LTTypingMessage().
        if (isSetText()) {
            sb.append("text:");
            if (this.text == null) {
                sb.append("null");
            } else {
                sb.append(this.text);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
