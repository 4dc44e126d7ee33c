/*
 * Holds at most one of three destination kinds (an employee, a touch point or a department) as a
 * Thrift union, and converts it to and from Thrift protocols. The inherited union state, setField_
 * and value_, records which _Fields member is chosen and its value. The typed setters always
 * assign both together. Reading and writing dispatch on _Fields: the standard scheme checks each
 * incoming wire type and skips what it cannot match, while the tuple scheme reads by field id
 * alone. The same Thrift encoding backs Java serialization through the private writeObject and
 * readObject hooks.
 */
package livetex.queue_service;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Each alternative is a struct, so every read, write and type check below is a three-way switch
 * over _Fields.
 */
public class Destination extends org.apache.thrift.TUnion<Destination, Destination._Fields> {
    /**
     * Returned by getStructDesc as the union's name on the wire.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Destination");
    /**
     * All three descriptors carry type STRUCT. standardSchemeReadValue compares an incoming
     * field's type against them before decoding.
     */
    private static final org.apache.thrift.protocol.TField EMPLOYEE_FIELD_DESC = new org.apache.thrift.protocol.TField("employee", org.apache.thrift.protocol.TType.STRUCT, (short)1);
    private static final org.apache.thrift.protocol.TField TOUCH_POINT_FIELD_DESC = new org.apache.thrift.protocol.TField("touchPoint", org.apache.thrift.protocol.TType.STRUCT, (short)2);
    private static final org.apache.thrift.protocol.TField DEPARTMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("department", org.apache.thrift.protocol.TType.STRUCT, (short)3);
    /**
     * Assigned once in the static block at the end of the class and exposed read-only.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Links each alternative to its Thrift field id and wire name, in both directions.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        EMPLOYEE((short)1, "employee"),
        TOUCH_POINT((short)2, "touchPoint"),
        DEPARTMENT((short)3, "department");

        /**
         * Filled by this enum's static block. It is declared above that block, so it already
         * exists when the block runs.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id outside 1 to 3; for example, 4 gives null, which lets the
         * standard read skip fields it does not know.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return EMPLOYEE;
                case 2:
                    return TOUCH_POINT;
                case 3:
                    return DEPARTMENT;
                default:
                    return null;
            }
        }

        /**
         * Throwing variant used by enumForId, for callers that treat an unknown id as an error
         * rather than something to skip.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup: "touchPoint" finds TOUCH_POINT, but "touch_point" or an
         * unknown name returns null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Registers every constant under its wire name, so findByName covers all three
            // alternatives.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields fields = (_Fields)iterator.next();
                byName.put(fields.getFieldName(), fields);
            }

        }
    }

    /**
     * Leaves the union unset until a setter, a factory or a read assigns a field.
     */
    public Destination() {
    }

    /**
     * The base class validates the pair through checkType, so a value of the wrong class raises
     * ClassCastException.
     */
    public Destination(_Fields fields, Object value) {
        super(fields, value);
    }

    public Destination(Destination other) {
        super(other);
    }

    /**
     * Builds the copy through the copy constructor above.
     */
    public Destination deepCopy() {
        return new Destination(this);
    }

    /**
     * Each factory starts from an empty union and goes through the matching setter, so a null
     * argument fails there with NullPointerException.
     */
    public static Destination employee(Employee employee) {
        Destination destination = new Destination();
        destination.setEmployee(employee);
        return destination;
    }

    public static Destination touchPoint(TouchPoint point) {
        Destination destination = new Destination();
        destination.setTouchPoint(point);
        return destination;
    }

    public static Destination department(Department department) {
        Destination destination = new Destination();
        destination.setDepartment(department);
        return destination;
    }

    /**
     * Guards the generic constructor and setter path: the value's runtime class must match the
     * chosen alternative, and the message names both.
     */
    protected void checkType(_Fields fields, Object value) throws ClassCastException {
        switch(fields) {
            case EMPLOYEE:
                if (!(value instanceof Employee)) {
                    throw new ClassCastException("Was expecting value of type Employee for field 'employee', but got " + value.getClass().getSimpleName());
                }
                break;
            case TOUCH_POINT:
                if (!(value instanceof TouchPoint)) {
                    throw new ClassCastException("Was expecting value of type TouchPoint for field 'touchPoint', but got " + value.getClass().getSimpleName());
                }
                break;
            case DEPARTMENT:
                if (!(value instanceof Department)) {
                    throw new ClassCastException("Was expecting value of type Department for field 'department', but got " + value.getClass().getSimpleName());
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown field id " + fields);
        }

    }

    /**
     * Decodes one field of the standard scheme. An unknown id, or a known id arriving with a
     * non-STRUCT type, is skipped with TProtocolUtil.skip so the stream stays aligned, and null is
     * returned in place of a value.
     */
    protected Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol protocol, org.apache.thrift.protocol.TField field) throws org.apache.thrift.TException {
        _Fields fields = _Fields.findByThriftId(field.id);
        if (fields == null) {
            org.apache.thrift.protocol.TProtocolUtil.skip(protocol, field.type);
            return null;
        } else {
            switch(fields) {
                case EMPLOYEE:
                    // A field id can match while its type differs, so the type check decides
                    // whether the bytes are decoded as an Employee or discarded.
                    if (field.type == EMPLOYEE_FIELD_DESC.type) {
                        Employee employee = new Employee();
                        employee.read(protocol);
                        return employee;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(protocol, field.type);
                        return null;
                    }
                case TOUCH_POINT:
                    if (field.type == TOUCH_POINT_FIELD_DESC.type) {
                        TouchPoint point = new TouchPoint();
                        point.read(protocol);
                        return point;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(protocol, field.type);
                        return null;
                    }
                case DEPARTMENT:
                    if (field.type == DEPARTMENT_FIELD_DESC.type) {
                        Department department = new Department();
                        department.read(protocol);
                        return department;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(protocol, field.type);
                        return null;
                    }
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
    }

    /**
     * Only the value is written here, cast to the class that setField_ names. The field header
     * comes from getFieldDesc.
     */
    protected void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol protocol) throws org.apache.thrift.TException {
        switch((_Fields)this.setField_) {
            case EMPLOYEE:
                Employee employee = (Employee)this.value_;
                employee.write(protocol);
                return;
            case TOUCH_POINT:
                TouchPoint point = (TouchPoint)this.value_;
                point.write(protocol);
                return;
            case DEPARTMENT:
                Department department = (Department)this.value_;
                department.write(protocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    /**
     * The tuple scheme gives only a field id, with no type to skip by, so an unknown id throws
     * TProtocolException instead of being skipped.
     */
    protected Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol protocol, short fieldId) throws org.apache.thrift.TException {
        _Fields fields = _Fields.findByThriftId(fieldId);
        if (fields == null) {
            throw new TProtocolException("Couldn't find a field with field id " + fieldId);
        } else {
            switch(fields) {
                case EMPLOYEE:
                    Employee employee = new Employee();
                    employee.read(protocol);
                    return employee;
                case TOUCH_POINT:
                    TouchPoint point = new TouchPoint();
                    point.read(protocol);
                    return point;
                case DEPARTMENT:
                    Department department = new Department();
                    department.read(protocol);
                    return department;
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
    }

    /**
     * Same per-alternative write as the standard scheme. The two schemes differ only in how the
     * surrounding union is framed.
     */
    protected void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol protocol) throws org.apache.thrift.TException {
        switch((_Fields)this.setField_) {
            case EMPLOYEE:
                Employee employee = (Employee)this.value_;
                employee.write(protocol);
                return;
            case TOUCH_POINT:
                TouchPoint point = (TouchPoint)this.value_;
                point.write(protocol);
                return;
            case DEPARTMENT:
                Department department = (Department)this.value_;
                department.write(protocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    /**
     * Maps an alternative to its descriptor. The getters also use it to name the currently set
     * field in their error messages.
     */
    protected org.apache.thrift.protocol.TField getFieldDesc(_Fields fields) {
        switch(fields) {
            case EMPLOYEE:
                return EMPLOYEE_FIELD_DESC;
            case TOUCH_POINT:
                return TOUCH_POINT_FIELD_DESC;
            case DEPARTMENT:
                return DEPARTMENT_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + fields);
        }
    }

    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    /**
     * enumForId throws on an unknown id, while fieldForId below returns null for it.
     */
    protected _Fields enumForId(short id) {
        return _Fields.findByThriftIdOrThrow(id);
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Typed access succeeds only when employee is the set alternative. Otherwise it throws
     * RuntimeException naming the field that is actually set.
     */
    public Employee getEmployee() {
        if (this.getSetField() == _Fields.EMPLOYEE) {
            return (Employee)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'employee' because union is currently set to " + this.getFieldDesc(this.getSetField()).name);
        }
    }

    /**
     * requireNonNull runs before either assignment, so a null argument leaves the existing field
     * and value unchanged.
     */
    public void setEmployee(Employee value) {
        Objects.requireNonNull(value);
        this.setField_ = _Fields.EMPLOYEE;
        this.value_ = value;
    }

    /**
     * Same guard as getEmployee, for the touch point alternative.
     */
    public TouchPoint getTouchPoint() {
        if (this.getSetField() == _Fields.TOUCH_POINT) {
            return (TouchPoint)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'touchPoint' because union is currently set to " + this.getFieldDesc(this.getSetField()).name);
        }
    }

    /**
     * Same null check and paired assignment as setEmployee.
     */
    public void setTouchPoint(TouchPoint value) {
        Objects.requireNonNull(value);
        this.setField_ = _Fields.TOUCH_POINT;
        this.value_ = value;
    }

    /**
     * Same guard as getEmployee, for the department alternative.
     */
    public Department getDepartment() {
        if (this.getSetField() == _Fields.DEPARTMENT) {
            return (Department)this.getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'department' because union is currently set to " + this.getFieldDesc(this.getSetField()).name);
        }
    }

    /**
     * Same null check and paired assignment as setEmployee.
     */
    public void setDepartment(Department value) {
        Objects.requireNonNull(value);
        this.setField_ = _Fields.DEPARTMENT;
        this.value_ = value;
    }

    /**
     * Compares setField_ directly, so an unset union reports false for all three alternatives.
     */
    public boolean isSetEmployee() {
        return this.setField_ == _Fields.EMPLOYEE;
    }

    public boolean isSetTouchPoint() {
        return this.setField_ == _Fields.TOUCH_POINT;
    }

    public boolean isSetDepartment() {
        return this.setField_ == _Fields.DEPARTMENT;
    }

    /**
     * Routes any Destination to the typed overload. Every other type, and null, is unequal.
     */
    public boolean equals(Object other) {
        if (other instanceof Destination) {
            return this.equals((Destination)other);
        } else {
            return false;
        }
    }

    /**
     * Two unions are equal when the same alternative is set and the values are equal by their own
     * equals.
     */
    public boolean equals(Destination other) {
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    /**
     * Every instance returns 0. This stays consistent with equals, since equal unions always share
     * a hash.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by which alternative is set, then by value. An employee destination therefore
     * sorts before any touch point destination, whatever the values.
     */
    public int compareTo(Destination other) {
        int result = org.apache.thrift.TBaseHelper.compareTo(this.getSetField(), other.getSetField());
        return result == 0 ? org.apache.thrift.TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()) : result;
    }

    /**
     * Java serialization hook that writes the union in Thrift compact encoding straight onto the
     * object stream. TException is wrapped because this hook may only throw IOException.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of writeObject: it rebuilds the union by reading the compact encoding, wrapping
     * TException the same way.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(stream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Keyed by _Fields in an EnumMap, which holds one metadata entry per alternative, each
        // naming the struct class it holds.
        Map<_Fields, FieldMetaData> map = new EnumMap(_Fields.class);
        map.put(Destination._Fields.EMPLOYEE, new FieldMetaData("employee", (byte)3 , new StructMetaData((byte)12, Employee.class)));
        map.put(Destination._Fields.TOUCH_POINT, new FieldMetaData("touchPoint", (byte)3 , new StructMetaData((byte)12, TouchPoint.class)));
        map.put(Destination._Fields.DEPARTMENT, new FieldMetaData("department", (byte)3, new StructMetaData((byte)12, Department.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registers the metadata globally under Destination.class, where Thrift's FieldMetaData
        // lookup by class can find it.
        FieldMetaData.addStructMetaDataMap(Destination.class, metaDataMap);
    }
}
