package livetex.queue_service;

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
 * A message destination: a touch point (entry channel), by id.
 */
public class TouchPoint implements TBase<TouchPoint, TouchPoint._Fields>, Serializable, Cloneable, Comparable<TouchPoint> {
    private static final TStruct STRUCT_DESC = new TStruct("TouchPoint");
    private static final TField TOUCH_POINT_ID_FIELD_DESC = new TField("touchPointId", TType.STRING, (short)1);

    public String touchPointId;

    public enum _Fields implements TFieldIdEnum {
        TOUCH_POINT_ID((short)1, "touchPointId");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TOUCH_POINT_ID;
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
        tmpMap.put(_Fields.TOUCH_POINT_ID, new FieldMetaData("touchPointId", (byte)1, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(TouchPoint.class, metaDataMap);
    }

    public TouchPoint() {
    }

    public TouchPoint(String touchPointId) {
        this();
        this.touchPointId = touchPointId;
    }

    /**
     * Performs a deep copy on other.
     */
    public TouchPoint(TouchPoint other) {
        this.touchPointId = other.touchPointId;
    }

    @Override
    public TouchPoint deepCopy() {
        return new TouchPoint(this);
    }

    @Override
    public void clear() {
        this.touchPointId = null;
    }

    public String getTouchPointId() {
        return this.touchPointId;
    }

    public TouchPoint setTouchPointId(String touchPointId) {
        this.touchPointId = touchPointId;
        return this;
    }

    public boolean isSetTouchPointId() {
        return this.touchPointId != null;
    }

    public void setTouchPointIdIsSet(boolean value) {
        if (!value) {
            this.touchPointId = null;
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
            case TOUCH_POINT_ID:
                return isSetTouchPointId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TOUCH_POINT_ID:
                return this.touchPointId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TOUCH_POINT_ID:
                if (value == null) {
                    setTouchPointIdIsSet(false);
                } else {
                    setTouchPointId((String) value);
                }
                break;
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof TouchPoint && equals((TouchPoint) that);
    }

    public boolean equals(TouchPoint that) {
        if (that == null) {
            return false;
        }
        if (isSetTouchPointId() != that.isSetTouchPointId()) {
            return false;
        }
        if (isSetTouchPointId() && !this.touchPointId.equals(that.touchPointId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetTouchPointId() ? touchPointId.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(TouchPoint other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.compare(isSetTouchPointId(), other.isSetTouchPointId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTouchPointId()) {
            lastComparison = TBaseHelper.compareTo(this.touchPointId, other.touchPointId);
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
                        this.touchPointId = iprot.readString();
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
        if (isSetTouchPointId()) {
            oprot.writeFieldBegin(TOUCH_POINT_ID_FIELD_DESC);
            oprot.writeString(this.touchPointId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        if (!isSetTouchPointId()) {
            throw new TProtocolException("Required field 'touchPointId' is unset! Struct:" + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TouchPoint(");
        boolean first = true;
        if (isSetTouchPointId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("touchPointId:").append(this.touchPointId);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
