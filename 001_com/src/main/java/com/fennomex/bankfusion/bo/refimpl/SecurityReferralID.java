/*
 * Two-part identifier of a process name and an identifier string, with value equality. Both parts
 * default to empty strings. equals and hashCode use the same two parts in the same order, which
 * keeps equal instances hashing alike.
 */
package com.fennomex.bankfusion.bo.refimpl;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SecurityReferralID implements Serializable {

    private String f_PROCESSNAME = "";

    private String f_IDENTIFIER = "";

    /**
     * Method getF_PROCESSNAME.
     *
     * @return String
     */
    public String getF_PROCESSNAME() {
        return f_PROCESSNAME;
    }

    /**
     * Method setF_PROCESSNAME.
     *
     * @param param
     */
    public void setF_PROCESSNAME(String param) {
        this.f_PROCESSNAME = param;
    }

    /**
     * Method getF_IDENTIFIER.
     *
     * @return String
     */
    public String getF_IDENTIFIER() {
        return f_IDENTIFIER;
    }

    /**
     * Method setF_IDENTIFIER.
     *
     * @param param
     */
    public void setF_IDENTIFIER(String param) {
        this.f_IDENTIFIER = param;
    }

    /**
     * Rejects null, accepts the same reference, then requires the exact same runtime class before
     * comparing both parts with EqualsBuilder.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        if(obj == this)
            return true;

        if(obj.getClass() != this.getClass())
            return false;

        SecurityReferralID rhs = (SecurityReferralID) obj;
        return (new EqualsBuilder().append(this.f_PROCESSNAME, rhs.f_PROCESSNAME).append(this.f_IDENTIFIER, rhs.f_IDENTIFIER).isEquals());
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder hashes a null part as 0, so a null process name with identifier "A"
        // gives (17*31+0)*31+65 = 16402.
        return (new HashCodeBuilder(17, 31).append(f_PROCESSNAME).append(f_IDENTIFIER).toHashCode());
    }

}
