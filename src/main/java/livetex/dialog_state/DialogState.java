package livetex.dialog_state;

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
import livetex.conversation.Conversation;
import livetex.employee.Employee;

/**
 * State of the dialog: the conversation and the operator serving it.
 */
public class DialogState implements TBase<DialogState, DialogState._Fields>, Serializable, Cloneable, Comparable<DialogState> {
    private static final TStruct STRUCT_DESC = new TStruct("DialogState");
    private static final TField CONVERSATION_FIELD_DESC = new TField("conversation", TType.STRUCT, (short)1);
    private static final TField EMPLOYEE_FIELD_DESC = new TField("employee", TType.STRUCT, (short)2);

    public Conversation conversation;
    public Employee employee;

    public enum _Fields implements TFieldIdEnum {
        CONVERSATION((short)1, "conversation"),
        EMPLOYEE((short)2, "employee");

        private final short thriftId;
        private final String fieldName;

        _Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CONVERSATION;
                case 2:
                    return EMPLOYEE;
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
        tmpMap.put(_Fields.CONVERSATION, new FieldMetaData("conversation", (byte)2, new StructMetaData(TType.STRUCT, Conversation.class)));
        tmpMap.put(_Fields.EMPLOYEE, new FieldMetaData("employee", (byte)2, new StructMetaData(TType.STRUCT, Employee.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DialogState.class, metaDataMap);
    }

    public DialogState() {
    }

    public DialogState(Conversation conversation, Employee employee) {
        this();
        this.conversation = conversation;
        this.employee = employee;
    }

    /**
     * Performs a deep copy on other.
     */
    public DialogState(DialogState other) {
        if (other.isSetConversation()) {
            this.conversation = new Conversation(other.conversation);
        }
        if (other.isSetEmployee()) {
            this.employee = new Employee(other.employee);
        }
    }

    @Override
    public DialogState deepCopy() {
        return new DialogState(this);
    }

    @Override
    public void clear() {
        this.conversation = null;
        this.employee = null;
    }

    public Conversation getConversation() {
        return this.conversation;
    }

    public DialogState setConversation(Conversation conversation) {
        this.conversation = conversation;
        return this;
    }

    public boolean isSetConversation() {
        return this.conversation != null;
    }

    public void setConversationIsSet(boolean value) {
        if (!value) {
            this.conversation = null;
        }
    }

    public Employee getEmployee() {
        return this.employee;
    }

    public DialogState setEmployee(Employee employee) {
        this.employee = employee;
        return this;
    }

    public boolean isSetEmployee() {
        return this.employee != null;
    }

    public void setEmployeeIsSet(boolean value) {
        if (!value) {
            this.employee = null;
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
            case CONVERSATION:
                return isSetConversation();
            case EMPLOYEE:
                return isSetEmployee();
        }
        throw new IllegalStateException();
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CONVERSATION:
                return this.conversation;
            case EMPLOYEE:
                return this.employee;
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CONVERSATION:
                if (value == null) {
                    setConversationIsSet(false);
                } else {
                    setConversation((Conversation) value);
                }
                break;
            case EMPLOYEE:
                if (value == null) {
                    setEmployeeIsSet(false);
                } else {
                    setEmployee((Employee) value);
                }
                break;
        }
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof DialogState && equals((DialogState) that);
    }

    public boolean equals(DialogState that) {
        if (that == null) {
            return false;
        }
        if (isSetConversation() != that.isSetConversation()) {
            return false;
        }
        if (isSetConversation() && !this.conversation.equals(that.conversation)) {
            return false;
        }
        if (isSetEmployee() != that.isSetEmployee()) {
            return false;
        }
        if (isSetEmployee() && !this.employee.equals(that.employee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetConversation() ? conversation.hashCode() : 0);
        hashCode = hashCode * 8191 + (isSetEmployee() ? employee.hashCode() : 0);
        return hashCode;
    }

    @Override
    public int compareTo(DialogState other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        lastComparison = Boolean.compare(isSetConversation(), other.isSetConversation());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConversation()) {
            lastComparison = TBaseHelper.compareTo(this.conversation, other.conversation);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.compare(isSetEmployee(), other.isSetEmployee());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEmployee()) {
            lastComparison = TBaseHelper.compareTo(this.employee, other.employee);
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
                    if (field.type == TType.STRUCT) {
                        this.conversation = new Conversation();
                        this.conversation.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRUCT) {
                        this.employee = new Employee();
                        this.employee.read(iprot);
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
        if (isSetConversation()) {
            oprot.writeFieldBegin(CONVERSATION_FIELD_DESC);
            this.conversation.write(oprot);
            oprot.writeFieldEnd();
        }
        if (isSetEmployee()) {
            oprot.writeFieldBegin(EMPLOYEE_FIELD_DESC);
            this.employee.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DialogState(");
        boolean first = true;
        if (isSetConversation()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("conversation:").append(this.conversation);
            first = false;
        }
        if (isSetEmployee()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("employee:").append(this.employee);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
