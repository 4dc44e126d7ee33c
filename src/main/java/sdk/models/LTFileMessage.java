package sdk.models;

import java.io.Serializable;

/**
 * A file sent in the dialog, with its address; null means unset.
 */
public class LTFileMessage implements Serializable {
    public String id;
    public String text;
    public String timestamp;
    public String url;
    
    public LTFileMessage() {}
    
    public LTFileMessage(String id, String text, String timestamp, String url) {
        this();
        this.id = id;
        this.text = text;
        this.timestamp = timestamp;
        this.url = url;
    }
    
    public LTFileMessage(LTFileMessage other) {
        if (other.isSetId()) {
            this.id = other.id;
        }
        if (other.isSetText()) {
            this.text = other.text;
        }
        if (other.isSetTimestamp()) {
            this.timestamp = other.timestamp;
        }
        if (other.isSetUrl()) {
            this.url = other.url;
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
    
    public boolean isSetUrl() {
        return this.url != null;
    }
    
    public String getUrl() {
        return this.url;
    }
    
    public void setUrl(String url) {
        this.url = url;
    }
    
    @Override
    public boolean equals(Object that) {
        return that instanceof LTFileMessage && this.equals((LTFileMessage) that);
    }
    
    public boolean equals(LTFileMessage that) {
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
        if (this.isSetUrl() != that.isSetUrl()) {
            return false;
        }
        if (this.isSetUrl() && !this.url.equals(that.url)) {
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
        hashCode = hashCode * 31 + (isSetUrl() ? url.hashCode() : 0);
        return hashCode;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTFileMessage(");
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
        if (isSetUrl()) {
            if (!first) sb.append(", ");
            sb.append("url:").append(this.url);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
