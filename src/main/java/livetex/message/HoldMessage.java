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
 * Notice that the operator put the dialog on hold.
 */
public class HoldMessage implements TBase<HoldMessage, HoldMessage._Fields>, Serializable, Cloneable, Comparable<HoldMessage> {
    private static final TStruct STRUCT_DESC = new TStruct("HoldMessage");
    private static final TField TEXT_FIELD_DESC = new TField("text", TType.STRING, (short)1);
    private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", TType.STRING, (short)2);

    public String text;
    public String timestamp;

    public enum _Fields implements TFieldIdEnum {
        TEXT((short)1, "text"),
        TIMESTAMP((short)2, "timestamp");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TEXT;
                case 2:
                    return TIMESTAMP;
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
        tmpMap.put(_Fields.TEXT, new FieldMetaData("text", (byte)2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.TIMESTAMP, new FieldMetaData("timestamp", (byte)2, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(HoldMessage.class, metaDataMap);
    }

    public HoldMessage() {
    }

    public HoldMessage(String text, String timestamp) {
        this();
        this.text = text;
        this.timestamp = timestamp;
    }

    /**
     * Performs a deep copy on other.
     */
    public HoldMessage(HoldMessage other) {
        this.text = other.text;
        this.timestamp = other.timestamp;
    }

    @Override
    public HoldMessage deepCopy() {
        return new HoldMessage(this);
    }

    @Override
    public void clear() {
        this.text = null;
        this.timestamp = null;
    }

    public String getText() {
        return this.text;
    }

    public HoldMessage setText(String text) {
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

    public HoldMessage setTimestamp(String timestamp) {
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
            case TEXT:
                return isSetText();
            case TIMESTAMP:
                return isSetTimestamp();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TEXT:
                return this.text;
            case TIMESTAMP:
                return this.timestamp;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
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
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof HoldMessage && equals((HoldMessage) that);
    }

    public boolean equals(HoldMessage that) {
        if (that == null) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetText() ? text.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetTimestamp() ? timestamp.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(HoldMessage other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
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
                        this.text = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.timestamp = iprot.readString();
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
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HoldMessage(");
        boolean first = true;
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
        sb.append(")");
        return sb.toString();
    }
}
