package livetex.abuse;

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
 * A complaint about the conversation: how to reach the client and what is wrong.
 */
public class Abuse implements TBase<Abuse, Abuse._Fields>, Serializable, Cloneable, Comparable<Abuse> {
    private static final TStruct STRUCT_DESC = new TStruct("Abuse");
    private static final TField CONTACT_FIELD_DESC = new TField("contact", TType.STRING, (short)1);
    private static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);

    public String contact;
    public String message;

    public enum _Fields implements TFieldIdEnum {
        CONTACT((short)1, "contact"),
        MESSAGE((short)2, "message");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CONTACT;
                case 2:
                    return MESSAGE;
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
        tmpMap.put(_Fields.CONTACT, new FieldMetaData("contact", (byte)2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.MESSAGE, new FieldMetaData("message", (byte)1, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Abuse.class, metaDataMap);
    }

    public Abuse() {
    }

    public Abuse(String contact, String message) {
        this();
        this.contact = contact;
        this.message = message;
    }

    /**
     * Performs a deep copy on other.
     */
    public Abuse(Abuse other) {
        this.contact = other.contact;
        this.message = other.message;
    }

    @Override
    public Abuse deepCopy() {
        return new Abuse(this);
    }

    @Override
    public void clear() {
        this.contact = null;
        this.message = null;
    }

    public String getContact() {
        return this.contact;
    }

    public Abuse setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public boolean isSetContact() {
        return this.contact != null;
    }

    public void setContactIsSet(boolean value) {
        if (!value) {
            this.contact = null;
        }
    }

    public String getMessage() {
        return this.message;
    }

    public Abuse setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isSetMessage() {
        return this.message != null;
    }

    public void setMessageIsSet(boolean value) {
        if (!value) {
            this.message = null;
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
            case CONTACT:
                return isSetContact();
            case MESSAGE:
                return isSetMessage();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CONTACT:
                return this.contact;
            case MESSAGE:
                return this.message;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CONTACT:
                if (value == null) {
                    setContactIsSet(false);
                } else {
                    setContact((String) value);
                }
                break;
            case MESSAGE:
                if (value == null) {
                    setMessageIsSet(false);
                } else {
                    setMessage((String) value);
                }
                break;
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Abuse && equals((Abuse) that);
    }

    public boolean equals(Abuse that) {
        if (that == null) {
            return false;
        }
        if (isSetContact() != that.isSetContact()) {
            return false;
        }
        if (isSetContact() && !this.contact.equals(that.contact)) {
            return false;
        }
        if (isSetMessage() != that.isSetMessage()) {
            return false;
        }
        if (isSetMessage() && !this.message.equals(that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetContact() ? contact.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetMessage() ? message.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(Abuse other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.compare(isSetContact(), other.isSetContact());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContact()) {
            lastComparison = TBaseHelper.compareTo(this.contact, other.contact);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetMessage(), other.isSetMessage());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMessage()) {
            lastComparison = TBaseHelper.compareTo(this.message, other.message);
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
                        this.contact = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.message = iprot.readString();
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
        if (isSetContact()) {
            oprot.writeFieldBegin(CONTACT_FIELD_DESC);
            oprot.writeString(this.contact);
            oprot.writeFieldEnd();
        }
        if (isSetMessage()) {
            oprot.writeFieldBegin(MESSAGE_FIELD_DESC);
            oprot.writeString(this.message);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        if (!isSetMessage()) {
            throw new TProtocolException("Required field 'message' is unset! Struct:" + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Abuse(");
        boolean first = true;
        if (isSetContact()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("contact:").append(this.contact);
            first = false;
        }
        if (isSetMessage()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("message:").append(this.message);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
