/*
 * Serializable pair of an optional conversation and an optional employee, where null means unset.
 * The copy constructor rebuilds each present part through that part's own copy constructor.
 * Equality and toString both treat an unset field as absent rather than comparing or printing it.
 */
package sdk.models;

import java.io.Serializable;

public class LTDialogState implements Serializable {
    public LTConversation conversation;
    public LTEmployee employee;
    
    public LTDialogState() {}
    
    /**
     * The source must not be null since its presence checks are called on it directly; fields
     * unset in the source stay null here.
     */
    public LTDialogState(LTDialogState other) {
        if (other.isSetConversation()) {
            this.conversation = new LTConversation(other.conversation);
        }
        if (other.isSetEmployee()) {
            this.employee = new LTEmployee(other.employee);
        }
    }
    
    public boolean isSetConversation() {
        return this.conversation != null;
    }
    
    public boolean isSetEmployee() {
        return this.employee != null;
    }
    
    public LTConversation getConversation() {
        return this.conversation;
    }
    
    public void setConversation(LTConversation conversation) {
        this.conversation = conversation;
    }
    
    public LTEmployee getEmployee() {
        return this.employee;
    }
    
    public void setEmployee(LTEmployee employee) {
        this.employee = employee;
    }
    
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LTDialogState) {
            // Routes to the typed overload so both equals paths share one field comparison.
            return this.equals((LTDialogState)that);
        }
        return false;
    }
    
    public boolean equals(LTDialogState that) {
        if (that == null) {
            return false;
        }

        // Two unset fields count as equal; one set and one unset makes the states differ, and only
        // when both are set are the values compared with their own equals.
        boolean thisPresentconversation = this.isSetConversation();
        boolean thatPresentconversation = that.isSetConversation();
        if (thisPresentconversation || thatPresentconversation) {
            if (!(thisPresentconversation && thatPresentconversation)) {
                return false;
            }
            if (!this.conversation.equals(that.conversation)) {
                return false;
            }
        }

        boolean thisPresentemployee = this.isSetEmployee();
        boolean thatPresentemployee = that.isSetEmployee();
        if (thisPresentemployee || thatPresentemployee) {
            if (!(thisPresentemployee && thatPresentemployee)) {
                return false;
            }
            if (!this.employee.equals(that.employee)) {
                return false;
            }
        }

        return true;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTDialogState(");
        boolean first = true;

        if (isSetConversation()) {
            sb.append("conversation:");
            if (this.conversation == null) {
                sb.append("null");
            } else {
                sb.append(this.conversation);
            }
            first = false;
        }
        if (isSetEmployee()) {
            // The comma only goes in when the conversation was printed, so a state with just an
            // employee prints as LTDialogState(employee:...) and an empty one as LTDialogState().
            if (!first) sb.append(", ");
            sb.append("employee:");
            if (this.employee == null) {
                sb.append("null");
            } else {
                sb.append(this.employee);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
