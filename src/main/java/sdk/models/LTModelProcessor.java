/*
 * Static two-way converters between the sdk.models types and the matching livetex types, with
 * single values handled by overloads named process and lists by helpers named for their direction.
 * Each method returns null for a null input instead of throwing. Enums cross over by their integer
 * value through findByValue, records are rebuilt field by field through constructors or setters,
 * and composite values such as dialog states call the single-value converters for their parts.
 * Every list helper returns a newly allocated ArrayList in the input's order.
 */
package sdk.models;

import java.util.ArrayList;
import java.util.List;

import livetex.abuse.Abuse;
import livetex.capabilities.Capabilities;
import livetex.conversation.Conversation;
import livetex.department.Department;
import livetex.dialog_state.DialogState;
import livetex.employee.Employee;
import livetex.message.FileMessage;
import livetex.message.HoldMessage;
import livetex.message.TextMessage;
import livetex.message.TypingMessage;
import livetex.vote.VoteType;

public class LTModelProcessor {
    /**
     * Matches by integer code, so each LTCapabilities constant maps to whichever Capabilities
     * constant shares its value.
     */
    public static Capabilities process(LTCapabilities lt) {
        if (lt == null) {
            return null;
        }
        return Capabilities.findByValue(lt.getValue());
    }

    public static LTCapabilities process(Capabilities lt) {
        if (lt == null) {
            return null;
        }
        // A code with no LTCapabilities constant, meaning anything outside 0–7, comes back as
        // null.
        return LTCapabilities.findByValue(lt.getValue());
    }

    /**
     * Takes and returns Capabilities, building a new list by looking each element up again by its
     * own value; elements must be non-null because getValue is called on each.
     */
    public static List<Capabilities> processCapabilitiesToNative(List<Capabilities> ltList) {
        if (ltList == null) {
            return null;
        }

        ArrayList<Capabilities> convertList = new ArrayList<Capabilities>();
        for (Capabilities lt : ltList) {
            convertList.add(Capabilities.findByValue(lt.getValue()));
        }
        return convertList;
    }

    /**
     * Elements must be non-null as getValue is called on each; a native value outside 0–7 becomes
     * a null entry in the result.
     */
    public static List<LTCapabilities> processCapabilitiesFromNative(List<Capabilities> ltList) {
        if (ltList == null) {
            return null;
        }

        ArrayList<LTCapabilities> convertList = new ArrayList<LTCapabilities>();
        for (Capabilities lt : ltList) {
            convertList.add(LTCapabilities.findByValue(lt.getValue()));
        }
        return convertList;
    }

    /**
     * Only the id and name are carried across, and a new object is built in each direction.
     */
    public static LTDepartment process(Department dep) {
        if (dep == null) {
            return null;
        }
        return new LTDepartment(dep.departmentId, dep.name);
    }

    public static Department process(LTDepartment dep) {
        if (dep == null) {
            return null;
        }
        return new Department(dep.departmentId, dep.name);
    }

    /**
     * A null element in the list becomes a null entry, since the single-value converter returns
     * null for it.
     */
    public static List<LTDepartment> processDepartmentFromNative(List<Department> depList) {
        if (depList == null) {
            return null;
        }

        ArrayList<LTDepartment> convertList = new ArrayList<LTDepartment>();
        for (Department dep : depList) {
            convertList.add(process(dep));
        }
        return convertList;
    }

    public static List<Department> processDepartmentToNative(List<LTDepartment> depList) {
        if (depList == null) {
            return null;
        }

        ArrayList<Department> convertList = new ArrayList<Department>();
        for (LTDepartment dep : depList) {
            convertList.add(process(dep));
        }
        return convertList;
    }

    /**
     * Copies id, status, first name, last name and avatar in that constructor order; the reverse
     * converter passes them in the same order.
     */
    public static LTEmployee process(Employee ltEmployee) {
        if (ltEmployee == null) {
            return null;
        }
        return new LTEmployee(ltEmployee.employeeId, ltEmployee.status, ltEmployee.firstname, ltEmployee.lastname, ltEmployee.avatar);
    }

    public static Employee process(LTEmployee ltEmployee) {
        if (ltEmployee == null) {
            return null;
        }
        return new Employee(ltEmployee.employeeId, ltEmployee.status, ltEmployee.firstname, ltEmployee.lastname, ltEmployee.avatar);
    }

    /**
     * Null entries survive as null entries, so the result has the same size as the input.
     */
    public static List<LTEmployee> processEmployeeFromNative(List<Employee> ltEmployeeList) {
        if (ltEmployeeList == null) {
            return null;
        }
        ArrayList<LTEmployee> employeeList = new ArrayList<>();
        for (Employee employee : ltEmployeeList) {
            employeeList.add(process(employee));
        }
        return employeeList;
    }

    public static List<Employee> processEmployeeToNative(List<LTEmployee> ltNativeEmployeeList) {
        if (ltNativeEmployeeList == null) {
            return null;
        }
        ArrayList<Employee> employeeList = new ArrayList<>();
        for (LTEmployee employee : ltNativeEmployeeList) {
            employeeList.add(process(employee));
        }
        return employeeList;
    }

    /**
     * Yields a fresh default LTConversation for any non-null input; no field of the source is
     * read.
     */
    public static LTConversation process(Conversation ltConversation) {
        if (ltConversation == null) {
            return null;
        }
        return new LTConversation();
    }

    /**
     * Likewise returns a new default Conversation without reading any field of the source.
     */
    public static Conversation process(LTConversation ltConversation) {
        if (ltConversation == null) {
            return null;
        }
        return new Conversation();
    }
    
    /**
     * Builds the result with setters, converting the employee and conversation through their own
     * overloads, so an unset part stays null and a set conversation becomes a new default one.
     */
    public static LTDialogState process(DialogState dialogState) {
        if (dialogState == null) {
            return null;
        }
        LTDialogState ltDialogState = new LTDialogState();
        ltDialogState.setEmployee(process(dialogState.employee));
        ltDialogState.setConversation(process(dialogState.conversation));
        return ltDialogState;
    }

    /**
     * Mirror of the conversion above, going from the sdk form to the native DialogState.
     */
    public static DialogState process(LTDialogState ltDialogState) {
        if (ltDialogState == null) {
            return null;
        }
        DialogState dialogState = new DialogState();
        dialogState.setEmployee(process(ltDialogState.employee));
        dialogState.setConversation(process(ltDialogState.conversation));
        return dialogState;
    }

    /**
     * Carries id, text, timestamp and url positionally into the new message.
     */
    public static LTFileMessage process(FileMessage ltFileMessage) {
        if (ltFileMessage == null) {
            return null;
        }
        return new LTFileMessage(ltFileMessage.id,ltFileMessage.text,ltFileMessage.timestamp,ltFileMessage.url);
    }

    public static FileMessage process(LTFileMessage ltFileMessage) {
        if (ltFileMessage == null) {
            return null;
        }
        return new FileMessage(ltFileMessage.id,ltFileMessage.text,ltFileMessage.timestamp,ltFileMessage.url);
    }

    /**
     * Fills a new LTHoldMessage through its setters; a null text or timestamp just leaves that
     * field unset.
     */
    public static LTHoldMessage process(HoldMessage ltHoldMessage) {
        if (ltHoldMessage == null) {
            return null;
        }
        LTHoldMessage holdMessage = new LTHoldMessage();
        holdMessage.setText(ltHoldMessage.text);
        holdMessage.setTimestamp(ltHoldMessage.timestamp);
        return holdMessage;
    }

    public static HoldMessage process(LTHoldMessage ltHoldMessage) {
        if (ltHoldMessage == null) {
            return null;
        }
        HoldMessage holdMessage = new HoldMessage();
        holdMessage.setText(ltHoldMessage.text);
        holdMessage.setTimestamp(ltHoldMessage.timestamp);
        return holdMessage;
    }

    /**
     * Carries id, text and timestamp positionally into the new message.
     */
    public static LTTextMessage process(TextMessage ltTextMessage) {
        if (ltTextMessage == null) {
            return null;
        }
        return new LTTextMessage(ltTextMessage.id,ltTextMessage.text,ltTextMessage.timestamp);
    }

    public static TextMessage process(LTTextMessage ltTextMessage) {
        if (ltTextMessage == null) {
            return null;
        }
        return new TextMessage(ltTextMessage.id,ltTextMessage.text,ltTextMessage.timestamp);
    }

    /**
     * Converts each text message in order; null entries remain null.
     */
    public static List<LTTextMessage> processTextMessageFromNative(List<TextMessage> ltTextMessage) {
        if (ltTextMessage == null) {
            return null;
        }
        ArrayList<LTTextMessage> textMessageList = new ArrayList<>();
        for (TextMessage text : ltTextMessage) {
            textMessageList.add(process(text));
        }
        return textMessageList;
    }

    /**
     * Only the text field is copied.
     */
    public static LTTypingMessage process(TypingMessage ltTypingMessage) {
        if (ltTypingMessage == null) {
            return null;
        }
        LTTypingMessage typingMessage = new LTTypingMessage();
        typingMessage.setText(ltTypingMessage.text);
        return typingMessage;
    }

    public static TypingMessage process(LTTypingMessage ltTypingMessage) {
        if (ltTypingMessage == null) {
            return null;
        }
        TypingMessage typingMessage = new TypingMessage();
        typingMessage.setText(ltTypingMessage.text);
        return typingMessage;
    }

    /**
     * Matches vote types by integer value through findByValue on the target enum.
     */
    public static VoteType process(LTVoteType ltVolteType) {
        if (ltVolteType == null) {
            return null;
        }
        return VoteType.findByValue(ltVolteType.getValue());
    }

    public static LTVoteType process(VoteType volteType) {
        if (volteType == null) {
            return null;
        }
        return LTVoteType.findByValue(volteType.getValue());
    }

    /**
     * Carries contact and message into a new object.
     */
    public static Abuse process(LTAbuse ltAbuse) {
        if (ltAbuse == null) {
            return null;
        }
        return new Abuse(ltAbuse.contact, ltAbuse.message);
    }

    public static LTAbuse process(Abuse abuse) {
        if (abuse == null) {
            return null;
        }
        return new LTAbuse(abuse.contact, abuse.message);
    }
}
