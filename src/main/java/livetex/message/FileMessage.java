package livetex.message;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * A file sent in the dialog, with its address.
 */
public class FileMessage implements TBase<FileMessage, FileMessage._Fields>, Serializable, Cloneable, Comparable<FileMessage> {
    private static final TStruct STRUCT_DESC = new TStruct("FileMessage");
    private static final TField ID_FIELD_DESC = new TField("id", TType.STRING, (short)1);
    private static final TField TEXT_FIELD_DESC = new TField("text", TType.STRING, (short)2);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", TType.STRING, (short)3);
    private static final TField URL_FIELD_DESC = new TField("url", TType.STRING, (short)4);

    public String id;
    public String text;
    public String timestamp;
    public String url;

    public enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        TEXT((short)2, "text"),
        TIMESTAMP((short)3, "timestamp"),
        URL((short)4, "url");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ID;
                case 2:
                    return TEXT;
                case 3:
                    return TIMESTAMP;
                case 4:
                    return URL;
                default:
                    return null;
            }
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        @Override
        public String getFieldName() {
            return fieldName;
        }
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte)1, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte)2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)1, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.URL, new FieldMetaData("url", (byte)1, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(FileMessage.class, metaDataMap);
    }

    public FileMessage() {
    }

    public FileMessage(String id, String text, String timestamp, String url) {
        this();
        this.id = id;
        this.text = text;
        this.timestamp = timestamp;
        this.url = url;
    }

    /**
     * Performs a deep copy on other.
     */
    public FileMessage(FileMessage other) {
        this.id = other.id;
        this.text = other.text;
        this.timestamp = other.timestamp;
        this.url = other.url;
    }

    @Override
    public FileMessage deepCopy() {
        return new FileMessage(this);
    }

    @Override
    public void clear() {
        this.id = null;
        this.text = null;
        this.timestamp = null;
        this.url = null;
    }

    public String getId() {
        return this.id;
    }

    public FileMessage setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public String getText() {
        return this.text;
    }

    public FileMessage setText(String text) {
        this.text = text;
        return this;
    }

    public boolean isSetText() {
        return this.text != null;
    }

    public void setTextIsSet(boolean value) {
        if (!value) {
            this.text = null;
        }
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public FileMessage setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public boolean isSetTimestamp() {
        return this.timestamp != null;
    }

    public void setTimestampIsSet(boolean value) {
        if (!value) {
            this.timestamp = null;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public FileMessage setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    public void setUrlIsSet(boolean value) {
        if (!value) {
            this.url = null;
        }
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ID:
                return isSetId();
            case TEXT:
                return isSetText();
            case TIMESTAMP:
                return isSetTimestamp();
            case URL:
                return isSetUrl();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return this.id;
            case TEXT:
                return this.text;
            case TIMESTAMP:
                return this.timestamp;
            case URL:
                return this.url;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    setIdIsSet(false);
                } else {
                    setId((String) value);
                }
                break;
            case TEXT:
                if (value == null) {
                    setTextIsSet(false);
                } else {
                    setText((String) value);
                }
                break;
            case TIMESTAMP:
                if (value == null) {
                    setTimestampIsSet(false);
                } else {
                    setTimestamp((String) value);
                }
                break;
            case URL:
                if (value == null) {
                    setUrlIsSet(false);
                } else {
                    setUrl((String) value);
                }
                break;
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof FileMessage && equals((FileMessage) that);
    }

    public boolean equals(FileMessage that) {
        if (that == null) {
            return false;
        }
        if (isSetId() != that.isSetId()) {
            return false;
        }
        if (isSetId() && !this.id.equals(that.id)) {
            return false;
        }
        if (isSetText() != that.isSetText()) {
            return false;
        }
        if (isSetText() && !this.text.equals(that.text)) {
            return false;
        }
        if (isSetTimestamp() != that.isSetTimestamp()) {
            return false;
        }
        if (isSetTimestamp() && !this.timestamp.equals(that.timestamp)) {
            return false;
        }
        if (isSetUrl() != that.isSetUrl()) {
            return false;
        }
        if (isSetUrl() && !this.url.equals(that.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetId() ? id.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetText() ? text.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetTimestamp() ? timestamp.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetUrl() ? url.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(FileMessage other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.compare(isSetId(), other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetText(), other.isSetText());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetText()) {
            lastComparison = TBaseHelper.compareTo(this.text, other.text);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetTimestamp(), other.isSetTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimestamp()) {
            lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetUrl(), other.isSetUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUrl()) {
            lastComparison = TBaseHelper.compareTo(this.url, other.url);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads the struct field by field; unknown fields are skipped, and a missing required field
     * fails the read.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.STRING) {
                        this.id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.text = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        this.timestamp = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.url = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (isSetId()) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        if (isSetText()) {
            oprot.writeFieldBegin(TEXT_FIELD_DESC);
            oprot.writeString(this.text);
            oprot.writeFieldEnd();
        }
        if (isSetTimestamp()) {
            oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            oprot.writeString(this.timestamp);
            oprot.writeFieldEnd();
        }
        if (isSetUrl()) {
            oprot.writeFieldBegin(URL_FIELD_DESC);
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString());
        }
        if (!isSetTimestamp()) {
            throw new TProtocolException("Required field 'timestamp' is unset! Struct:" + toString());
        }
        if (!isSetUrl()) {
            throw new TProtocolException("Required field 'url' is unset! Struct:" + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FileMessage(");
        boolean first = true;
        if (isSetId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("id:").append(this.id);
            first = false;
        }
        if (isSetText()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("text:").append(this.text);
            first = false;
        }
        if (isSetTimestamp()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("timestamp:").append(this.timestamp);
            first = false;
        }
        if (isSetUrl()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("url:").append(this.url);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
