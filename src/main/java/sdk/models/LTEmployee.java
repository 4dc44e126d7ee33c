package sdk.models;

import java.io.Serializable;

/**
 * An operator as the chat shows them; null means unset.
 */
public class LTEmployee implements Serializable {
    public String employeeId;
    public String status;
    public String firstname;
    public String lastname;
    public String avatar;
    
    public LTEmployee() {}
    
    public LTEmployee(String employeeId, String status, String firstname, String lastname, String avatar) {
        this();
        this.employeeId = employeeId;
        this.status = status;
        this.firstname = firstname;
        this.lastname = lastname;
        this.avatar = avatar;
    }
    
    public LTEmployee(LTEmployee other) {
        if (other.isSetEmployeeId()) {
            this.employeeId = other.employeeId;
        }
        if (other.isSetStatus()) {
            this.status = other.status;
        }
        if (other.isSetFirstname()) {
            this.firstname = other.firstname;
        }
        if (other.isSetLastname()) {
            this.lastname = other.lastname;
        }
        if (other.isSetAvatar()) {
            this.avatar = other.avatar;
        }
    }
    
    public boolean isSetEmployeeId() {
        return this.employeeId != null;
    }
    
    public String getEmployeeId() {
        return this.employeeId;
    }
    
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
    
    public boolean isSetStatus() {
        return this.status != null;
    }
    
    public String getStatus() {
        return this.status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public boolean isSetFirstname() {
        return this.firstname != null;
    }
    
    public String getFirstname() {
        return this.firstname;
    }
    
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }
    
    public boolean isSetLastname() {
        return this.lastname != null;
    }
    
    public String getLastname() {
        return this.lastname;
    }
    
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
    
    public boolean isSetAvatar() {
        return this.avatar != null;
    }
    
    public String getAvatar() {
        return this.avatar;
    }
    
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    
    @Override
    public boolean equals(Object that) {
        return that instanceof LTEmployee && this.equals((LTEmployee) that);
    }
    
    public boolean equals(LTEmployee that) {
        if (that == null) {
            return false;
        }
        if (this.isSetEmployeeId() != that.isSetEmployeeId()) {
            return false;
        }
        if (this.isSetEmployeeId() && !this.employeeId.equals(that.employeeId)) {
            return false;
        }
        if (this.isSetStatus() != that.isSetStatus()) {
            return false;
        }
        if (this.isSetStatus() && !this.status.equals(that.status)) {
            return false;
        }
        if (this.isSetFirstname() != that.isSetFirstname()) {
            return false;
        }
        if (this.isSetFirstname() && !this.firstname.equals(that.firstname)) {
            return false;
        }
        if (this.isSetLastname() != that.isSetLastname()) {
            return false;
        }
        if (this.isSetLastname() && !this.lastname.equals(that.lastname)) {
            return false;
        }
        if (this.isSetAvatar() != that.isSetAvatar()) {
            return false;
        }
        if (this.isSetAvatar() && !this.avatar.equals(that.avatar)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 31 + (isSetEmployeeId() ? employeeId.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetStatus() ? status.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetFirstname() ? firstname.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetLastname() ? lastname.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetAvatar() ? avatar.hashCode() : 0);
        return hashCode;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTEmployee(");
        boolean first = true;
        if (isSetEmployeeId()) {
            if (!first) sb.append(", ");
            sb.append("employeeId:").append(this.employeeId);
            first = false;
        }
        if (isSetStatus()) {
            if (!first) sb.append(", ");
            sb.append("status:").append(this.status);
            first = false;
        }
        if (isSetFirstname()) {
            if (!first) sb.append(", ");
            sb.append("firstname:").append(this.firstname);
            first = false;
        }
        if (isSetLastname()) {
            if (!first) sb.append(", ");
            sb.append("lastname:").append(this.lastname);
            first = false;
        }
        if (isSetAvatar()) {
            if (!first) sb.append(", ");
            sb.append("avatar:").append(this.avatar);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
