package livetex.department;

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
 * A department the client can address.
 */
public class Department implements TBase<Department, Department._Fields>, Serializable, Cloneable, Comparable<Department> {
    private static final TStruct STRUCT_DESC = new TStruct("Department");
    private static final TField DEPARTMENT_ID_FIELD_DESC = new TField("departmentId", TType.STRING, (short)1);
    private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short)2);

    public String departmentId;
    public String name;

    public enum _Fields implements TFieldIdEnum {
        DEPARTMENT_ID((short)1, "departmentId"),
        NAME((short)2, "name");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return DEPARTMENT_ID;
                case 2:
                    return NAME;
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
        tmpMap.put(_Fields.DEPARTMENT_ID, new FieldMetaData("departmentId", (byte)1, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte)2, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Department.class, metaDataMap);
    }

    public Department() {
    }

    public Department(String departmentId, String name) {
        this();
        this.departmentId = departmentId;
        this.name = name;
    }

    /**
     * Performs a deep copy on other.
     */
    public Department(Department other) {
        this.departmentId = other.departmentId;
        this.name = other.name;
    }

    @Override
    public Department deepCopy() {
        return new Department(this);
    }

    @Override
    public void clear() {
        this.departmentId = null;
        this.name = null;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public Department setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
        return this;
    }

    public boolean isSetDepartmentId() {
        return this.departmentId != null;
    }

    public void setDepartmentIdIsSet(boolean value) {
        if (!value) {
            this.departmentId = null;
        }
    }

    public String getName() {
        return this.name;
    }

    public Department setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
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
            case DEPARTMENT_ID:
                return isSetDepartmentId();
            case NAME:
                return isSetName();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case DEPARTMENT_ID:
                return this.departmentId;
            case NAME:
                return this.name;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case DEPARTMENT_ID:
                if (value == null) {
                    setDepartmentIdIsSet(false);
                } else {
                    setDepartmentId((String) value);
                }
                break;
            case NAME:
                if (value == null) {
                    setNameIsSet(false);
                } else {
                    setName((String) value);
                }
                break;
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Department && equals((Department) that);
    }

    public boolean equals(Department that) {
        if (that == null) {
            return false;
        }
        if (isSetDepartmentId() != that.isSetDepartmentId()) {
            return false;
        }
        if (isSetDepartmentId() && !this.departmentId.equals(that.departmentId)) {
            return false;
        }
        if (isSetName() != that.isSetName()) {
            return false;
        }
        if (isSetName() && !this.name.equals(that.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetDepartmentId() ? departmentId.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetName() ? name.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(Department other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.compare(isSetDepartmentId(), other.isSetDepartmentId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDepartmentId()) {
            lastComparison = TBaseHelper.compareTo(this.departmentId, other.departmentId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetName(), other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            lastComparison = TBaseHelper.compareTo(this.name, other.name);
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
                        this.departmentId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.name = iprot.readString();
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
        if (isSetDepartmentId()) {
            oprot.writeFieldBegin(DEPARTMENT_ID_FIELD_DESC);
            oprot.writeString(this.departmentId);
            oprot.writeFieldEnd();
        }
        if (isSetName()) {
            oprot.writeFieldBegin(NAME_FIELD_DESC);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        if (!isSetDepartmentId()) {
            throw new TProtocolException("Required field 'departmentId' is unset! Struct:" + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Department(");
        boolean first = true;
        if (isSetDepartmentId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("departmentId:").append(this.departmentId);
            first = false;
        }
        if (isSetName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("name:").append(this.name);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
