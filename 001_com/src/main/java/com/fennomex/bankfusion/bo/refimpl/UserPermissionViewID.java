/*
 * Three-string key value (f_USERID, f_PERMISSIONNAME, f_GROUPNAME) that can be serialized and is
 * compared by value. equals and hashCode both read all three fields in the same order, so keys
 * with equal fields compare equal and hash alike.
 */
package com.fennomex.bankfusion.bo.refimpl;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class UserPermissionViewID implements Serializable { 

    /**
     * Each field starts as an empty string, but the setters accept null. EqualsBuilder treats two
     * nulls as equal.
     */
    private String f_USERID = "";

    private String f_PERMISSIONNAME = "";

    private String f_GROUPNAME = "";

    public UserPermissionViewID() {
        super();
    }

    /**
         * @return Returns the f_USERID.
         */
    public String getF_USERID() {
        return f_USERID;
    }

    /**
         * @param param
         *           The f_USERID to set.
         */
    public void setF_USERID(String param) {
        this.f_USERID = param;
    }

    /**
         * @return Returns the f_PERMISSIONNAME.
         */
    public String getF_PERMISSIONNAME() {
        return f_PERMISSIONNAME;
    }

    /**
         * @param param
         *           The f_PERMISSIONNAME to set.
         */
    public void setF_PERMISSIONNAME(String param) {
        this.f_PERMISSIONNAME = param;
    }

    /**
         * @return Returns the f_GROUPNAME.
         */
    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    /**
         * @param param
         *           The f_GROUPNAME to set.
         */
    public void setF_GROUPNAME(String param) {
        this.f_GROUPNAME = param;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {

        if (null == obj) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // This uses an exact class match rather than instanceof, so an instance of a subclass
        // never equals an instance of this class, and equals stays symmetric.
        if (obj.getClass() != getClass()) {
            return false;
        }
        final UserPermissionViewID rhs = (UserPermissionViewID) obj;
        return new EqualsBuilder().append(f_USERID, rhs.f_USERID).append(f_PERMISSIONNAME, rhs.f_PERMISSIONNAME).append(
                f_GROUPNAME, rhs.f_GROUPNAME).isEquals();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {

        // HashCodeBuilder needs an odd seed and an odd multiplier, here 17 and 31. The fields are
        // appended in the same order as in equals.
        return new HashCodeBuilder(17, 31).append(f_USERID).append(f_PERMISSIONNAME)
                .append(f_GROUPNAME).toHashCode();
    }
}
