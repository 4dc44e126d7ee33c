package sdk.models;

import java.io.Serializable;

/**
 * A text message of the dialog; null means unset.
 */
public class LTTextMessage implements Serializable {
    public String id;
    public String text;
    public String timestamp;
    
    public LTTextMessage() {}
    
    public LTTextMessage(String id, String text, String timestamp) {
        this();
        this.id = id;
        this.text = text;
        this.timestamp = timestamp;
    }
    
    public LTTextMessage(LTTextMessage other) {
        if (other.isSetId()) {
            this.id = other.id;
        }
        if (other.isSetText()) {
            this.text = other.text;
        }
        if (other.isSetTimestamp()) {
            this.timestamp = other.timestamp;
        }
    }
    
    public boolean isSetId() {
        return this.id != null;
    }
    
    public String getId() {
        return this.id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public boolean isSetText() {
        return this.text != null;
    }
    
    public String getText() {
        return this.text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public boolean isSetTimestamp() {
        return this.timestamp != null;
    }
    
    public String getTimestamp() {
        return this.timestamp;
    }
    
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    
    @Override
    public boolean equals(Object that) {
        return that instanceof LTTextMessage && this.equals((LTTextMessage) that);
    }
    
    public boolean equals(LTTextMessage that) {
        if (that == null) {
            return false;
        }
        if (this.isSetId() != that.isSetId()) {
            return false;
        }
        if (this.isSetId() && !this.id.equals(that.id)) {
            return false;
        }
        if (this.isSetText() != that.isSetText()) {
            return false;
        }
        if (this.isSetText() && !this.text.equals(that.text)) {
            return false;
        }
        if (this.isSetTimestamp() != that.isSetTimestamp()) {
            return false;
        }
        if (this.isSetTimestamp() && !this.timestamp.equals(that.timestamp)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 31 + (isSetId() ? id.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetText() ? text.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetTimestamp() ? timestamp.hashCode() : 0);
        return hashCode;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTTextMessage(");
        boolean first = true;
        if (isSetId()) {
            if (!first) sb.append(", ");
            sb.append("id:").append(this.id);
            first = false;
        }
        if (isSetText()) {
            if (!first) sb.append(", ");
            sb.append("text:").append(this.text);
            first = false;
        }
        if (isSetTimestamp()) {
            if (!first) sb.append(", ");
            sb.append("timestamp:").append(this.timestamp);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
