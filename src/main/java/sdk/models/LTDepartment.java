package sdk.models;

import java.io.Serializable;

/**
 * A department the client can address; null means unset.
 */
public class LTDepartment implements Serializable {
    public String departmentId;
    public String name;
    
    public LTDepartment() {}
    
    public LTDepartment(String departmentId, String name) {
        this();
        this.departmentId = departmentId;
        this.name = name;
    }
    
    public LTDepartment(LTDepartment other) {
        if (other.isSetDepartmentId()) {
            this.departmentId = other.departmentId;
        }
        if (other.isSetName()) {
            this.name = other.name;
        }
    }
    
    public boolean isSetDepartmentId() {
        return this.departmentId != null;
    }
    
    public String getDepartmentId() {
        return this.departmentId;
    }
    
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
    
    public boolean isSetName() {
        return this.name != null;
    }
    
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    @Override
    public boolean equals(Object that) {
        return that instanceof LTDepartment && this.equals((LTDepartment) that);
    }
    
    public boolean equals(LTDepartment that) {
        if (that == null) {
            return false;
        }
        if (this.isSetDepartmentId() != that.isSetDepartmentId()) {
            return false;
        }
        if (this.isSetDepartmentId() && !this.departmentId.equals(that.departmentId)) {
            return false;
        }
        if (this.isSetName() != that.isSetName()) {
            return false;
        }
        if (this.isSetName() && !this.name.equals(that.name)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 31 + (isSetDepartmentId() ? departmentId.hashCode() : 0);
        hashCode = hashCode * 31 + (isSetName() ? name.hashCode() : 0);
        return hashCode;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LTDepartment(");
        boolean first = true;
        if (isSetDepartmentId()) {
            if (!first) sb.append(", ");
            sb.append("departmentId:").append(this.departmentId);
            first = false;
        }
        if (isSetName()) {
            if (!first) sb.append(", ");
            sb.append("name:").append(this.name);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
