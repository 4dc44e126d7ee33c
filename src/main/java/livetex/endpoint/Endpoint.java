package livetex.endpoint;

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
 * Address of one chat service as the authentication answer gives it.
 */
public class Endpoint implements TBase<Endpoint, Endpoint._Fields>, Serializable, Cloneable, Comparable<Endpoint> {
    private static final TStruct STRUCT_DESC = new TStruct("Endpoint");
    private static final TField URL_FIELD_DESC = new TField("url", TType.STRING, (short)1);

    public String url;

    public enum _Fields implements TFieldIdEnum {
        URL((short)1, "url");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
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
        tmpMap.put(_Fields.URL, new FieldMetaData("url", (byte)1, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Endpoint.class, metaDataMap);
    }

    public Endpoint() {
    }

    public Endpoint(String url) {
        this();
        this.url = url;
    }

    /**
     * Performs a deep copy on other.
     */
    public Endpoint(Endpoint other) {
        this.url = other.url;
    }

    @Override
    public Endpoint deepCopy() {
        return new Endpoint(this);
    }

    @Override
    public void clear() {
        this.url = null;
    }

    public String getUrl() {
        return this.url;
    }

    public Endpoint setUrl(String url) {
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
            case URL:
                return isSetUrl();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case URL:
                return this.url;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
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
        return that instanceof Endpoint && equals((Endpoint) that);
    }

    public boolean equals(Endpoint that) {
        if (that == null) {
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
        hashCode = hashCode * 8191 + (isSetUrl() ? url.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(Endpoint other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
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
        if (isSetUrl()) {
            oprot.writeFieldBegin(URL_FIELD_DESC);
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        if (!isSetUrl()) {
            throw new TProtocolException("Required field 'url' is unset! Struct:" + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Endpoint(");
        boolean first = true;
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
