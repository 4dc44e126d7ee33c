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
 * A message destination: one operator, by id.
 */
public class Employee implements TBase<Employee, Employee._Fields>, Serializable, Cloneable, Comparable<Employee> {
    private static final TStruct STRUCT_DESC = new TStruct("Employee");
    private static final TField EMPLOYEE_ID_FIELD_DESC = new TField("employeeId", TType.STRING, (short)1);

    public String employeeId;

    public enum _Fields implements TFieldIdEnum {
        EMPLOYEE_ID((short)1, "employeeId");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return EMPLOYEE_ID;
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
        tmpMap.put(_Fields.EMPLOYEE_ID, new FieldMetaData("employeeId", (byte)1, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Employee.class, metaDataMap);
    }

    public Employee() {
    }

    public Employee(String employeeId) {
        this();
        this.employeeId = employeeId;
    }

    /**
     * Performs a deep copy on other.
     */
    public Employee(Employee other) {
        this.employeeId = other.employeeId;
    }

    @Override
    public Employee deepCopy() {
        return new Employee(this);
    }

    @Override
    public void clear() {
        this.employeeId = null;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public Employee setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
        return this;
    }

    public boolean isSetEmployeeId() {
        return this.employeeId != null;
    }

    public void setEmployeeIdIsSet(boolean value) {
        if (!value) {
            this.employeeId = null;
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
            case EMPLOYEE_ID:
                return isSetEmployeeId();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case EMPLOYEE_ID:
                return this.employeeId;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case EMPLOYEE_ID:
                if (value == null) {
                    setEmployeeIdIsSet(false);
                } else {
                    setEmployeeId((String) value);
                }
                break;
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Employee && equals((Employee) that);
    }

    public boolean equals(Employee that) {
        if (that == null) {
            return false;
        }
        if (isSetEmployeeId() != that.isSetEmployeeId()) {
            return false;
        }
        if (isSetEmployeeId() && !this.employeeId.equals(that.employeeId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetEmployeeId() ? employeeId.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(Employee other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.compare(isSetEmployeeId(), other.isSetEmployeeId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEmployeeId()) {
            lastComparison = TBaseHelper.compareTo(this.employeeId, other.employeeId);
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
                        this.employeeId = iprot.readString();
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
        if (isSetEmployeeId()) {
            oprot.writeFieldBegin(EMPLOYEE_ID_FIELD_DESC);
            oprot.writeString(this.employeeId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        if (!isSetEmployeeId()) {
            throw new TProtocolException("Required field 'employeeId' is unset! Struct:" + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Employee(");
        boolean first = true;
        if (isSetEmployeeId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("employeeId:").append(this.employeeId);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
