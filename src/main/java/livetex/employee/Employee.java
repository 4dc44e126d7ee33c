package livetex.employee;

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
 * An operator as the chat shows them.
 */
public class Employee implements TBase<Employee, Employee._Fields>, Serializable, Cloneable, Comparable<Employee> {
    private static final TStruct STRUCT_DESC = new TStruct("Employee");
    private static final TField EMPLOYEE_ID_FIELD_DESC = new TField("employeeId", TType.STRING, (short)1);
    private static final TField STATUS_FIELD_DESC = new TField("status", TType.STRING, (short)2);
    private static final TField FIRSTNAME_FIELD_DESC = new TField("firstname", TType.STRING, (short)3);
    private static final TField LASTNAME_FIELD_DESC = new TField("lastname", TType.STRING, (short)4);
    private static final TField AVATAR_FIELD_DESC = new TField("avatar", TType.STRING, (short)5);

    public String employeeId;
    public String status;
    public String firstname;
    public String lastname;
    public String avatar;

    public enum _Fields implements TFieldIdEnum {
        EMPLOYEE_ID((short)1, "employeeId"),
        STATUS((short)2, "status"),
        FIRSTNAME((short)3, "firstname"),
        LASTNAME((short)4, "lastname"),
        AVATAR((short)5, "avatar");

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
                case 2:
                    return STATUS;
                case 3:
                    return FIRSTNAME;
                case 4:
                    return LASTNAME;
                case 5:
                    return AVATAR;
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
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte)2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.FIRSTNAME, new FieldMetaData("firstname", (byte)2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.LASTNAME, new FieldMetaData("lastname", (byte)2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.AVATAR, new FieldMetaData("avatar", (byte)2, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Employee.class, metaDataMap);
    }

    public Employee() {
    }

    public Employee(String employeeId, String status, String firstname, String lastname, String avatar) {
        this();
        this.employeeId = employeeId;
        this.status = status;
        this.firstname = firstname;
        this.lastname = lastname;
        this.avatar = avatar;
    }

    /**
     * Performs a deep copy on other.
     */
    public Employee(Employee other) {
        this.employeeId = other.employeeId;
        this.status = other.status;
        this.firstname = other.firstname;
        this.lastname = other.lastname;
        this.avatar = other.avatar;
    }

    @Override
    public Employee deepCopy() {
        return new Employee(this);
    }

    @Override
    public void clear() {
        this.employeeId = null;
        this.status = null;
        this.firstname = null;
        this.lastname = null;
        this.avatar = null;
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

    public String getStatus() {
        return this.status;
    }

    public Employee setStatus(String status) {
        this.status = status;
        return this;
    }

    public boolean isSetStatus() {
        return this.status != null;
    }

    public void setStatusIsSet(boolean value) {
        if (!value) {
            this.status = null;
        }
    }

    public String getFirstname() {
        return this.firstname;
    }

    public Employee setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    public boolean isSetFirstname() {
        return this.firstname != null;
    }

    public void setFirstnameIsSet(boolean value) {
        if (!value) {
            this.firstname = null;
        }
    }

    public String getLastname() {
        return this.lastname;
    }

    public Employee setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }

    public boolean isSetLastname() {
        return this.lastname != null;
    }

    public void setLastnameIsSet(boolean value) {
        if (!value) {
            this.lastname = null;
        }
    }

    public String getAvatar() {
        return this.avatar;
    }

    public Employee setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public boolean isSetAvatar() {
        return this.avatar != null;
    }

    public void setAvatarIsSet(boolean value) {
        if (!value) {
            this.avatar = null;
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
            case STATUS:
                return isSetStatus();
            case FIRSTNAME:
                return isSetFirstname();
            case LASTNAME:
                return isSetLastname();
            case AVATAR:
                return isSetAvatar();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case EMPLOYEE_ID:
                return this.employeeId;
            case STATUS:
                return this.status;
            case FIRSTNAME:
                return this.firstname;
            case LASTNAME:
                return this.lastname;
            case AVATAR:
                return this.avatar;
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
            case STATUS:
                if (value == null) {
                    setStatusIsSet(false);
                } else {
                    setStatus((String) value);
                }
                break;
            case FIRSTNAME:
                if (value == null) {
                    setFirstnameIsSet(false);
                } else {
                    setFirstname((String) value);
                }
                break;
            case LASTNAME:
                if (value == null) {
                    setLastnameIsSet(false);
                } else {
                    setLastname((String) value);
                }
                break;
            case AVATAR:
                if (value == null) {
                    setAvatarIsSet(false);
                } else {
                    setAvatar((String) value);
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
        if (isSetStatus() != that.isSetStatus()) {
            return false;
        }
        if (isSetStatus() && !this.status.equals(that.status)) {
            return false;
        }
        if (isSetFirstname() != that.isSetFirstname()) {
            return false;
        }
        if (isSetFirstname() && !this.firstname.equals(that.firstname)) {
            return false;
        }
        if (isSetLastname() != that.isSetLastname()) {
            return false;
        }
        if (isSetLastname() && !this.lastname.equals(that.lastname)) {
            return false;
        }
        if (isSetAvatar() != that.isSetAvatar()) {
            return false;
        }
        if (isSetAvatar() && !this.avatar.equals(that.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetEmployeeId() ? employeeId.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetStatus() ? status.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetFirstname() ? firstname.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetLastname() ? lastname.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetAvatar() ? avatar.hashCode() : 0);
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
        lastComparison = Boolean.compare(isSetStatus(), other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            lastComparison = TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetFirstname(), other.isSetFirstname());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFirstname()) {
            lastComparison = TBaseHelper.compareTo(this.firstname, other.firstname);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetLastname(), other.isSetLastname());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastname()) {
            lastComparison = TBaseHelper.compareTo(this.lastname, other.lastname);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetAvatar(), other.isSetAvatar());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAvatar()) {
            lastComparison = TBaseHelper.compareTo(this.avatar, other.avatar);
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
                case 2:
                    if (field.type == TType.STRING) {
                        this.status = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRING) {
                        this.firstname = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.lastname = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5:
                    if (field.type == TType.STRING) {
                        this.avatar = iprot.readString();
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
        if (isSetStatus()) {
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            oprot.writeString(this.status);
            oprot.writeFieldEnd();
        }
        if (isSetFirstname()) {
            oprot.writeFieldBegin(FIRSTNAME_FIELD_DESC);
            oprot.writeString(this.firstname);
            oprot.writeFieldEnd();
        }
        if (isSetLastname()) {
            oprot.writeFieldBegin(LASTNAME_FIELD_DESC);
            oprot.writeString(this.lastname);
            oprot.writeFieldEnd();
        }
        if (isSetAvatar()) {
            oprot.writeFieldBegin(AVATAR_FIELD_DESC);
            oprot.writeString(this.avatar);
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
        if (isSetStatus()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("status:").append(this.status);
            first = false;
        }
        if (isSetFirstname()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("firstname:").append(this.firstname);
            first = false;
        }
        if (isSetLastname()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("lastname:").append(this.lastname);
            first = false;
        }
        if (isSetAvatar()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("avatar:").append(this.avatar);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
