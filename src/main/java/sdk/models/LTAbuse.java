package sdk.models;

import java.io.Serializable;

/**
 * A complaint about the conversation; null means unset.
 */
public class LTAbuse implements Serializable {
    public String contact;
    public String message;
    
    public LTAbuse() {}
    
    public LTAbuse(String contact, String message) {
        this();
        this.contact = contact;
        this.message = message;
    }
    
    public LTAbuse(LTAbuse other) {
        if (other.isSetContact()) {
            this.contact = other.contact;
        }
        if (other.isSetMessage()) {
            this.message = other.message;
        }
    }
    
    public boolean isSetContact() {
        return this.contact != null;
    }
    
    public String getContact() {
        return this.contact;
    }
    
    public void setContact(String contact) {
        this.contact = contact;
    }
    
    public boolean isSetMessage() {
        return this.message != null;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    @Override
    public boolean equals(Object that) {
        return that instanceof LTAbuse && this.equals((LTAbuse) that);
    }
    
    public boolean equals(LTAbuse that) {
        if (that == null) {
            return false;
        }
        if (this.isSetContact() != that.isSetContact()) {
            return false;
        }
        if (this.isSetContact() && !this.contact.equals(that.contact)) {
            return false;
        }
        if (this.isSetMessage() != that.isSetMessage()) {
            return false;
        }
        if (this.isSetMessage() && !this.message.equals(that.message)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 31 + (isSetContact() ? contact.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetMessage() ? message.hashCode() : 0);
        return hashCode;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTAbuse(");
        boolean first = true;
        if (isSetContact()) {
            if (!first) sb.append(", ");
            sb.append("contact:").append(this.contact);
            first = false;
        }
        if (isSetMessage()) {
            if (!first) sb.append(", ");
            sb.append("message:").append(this.message);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
