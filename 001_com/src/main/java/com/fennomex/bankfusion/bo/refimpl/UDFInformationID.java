/*
 * Two-part identifier of an associated record name and a UDF name, with value equality. Both parts
 * default to empty strings, and equals and hashCode cover the same two parts in the same order.
 */
package com.fennomex.bankfusion.bo.refimpl;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class UDFInformationID implements Serializable {

    private String f_ASSOCIATEDBO = "";

    private String f_UDFNAME = "";

    /**
     * Method getF_ASSOCIATEDBO.
     *
     * @return String
     */
    public String getF_ASSOCIATEDBO() {
        return f_ASSOCIATEDBO;
    }

    /**
     * Method setF_ASSOCIATEDBO.
     *
     * @param param
     */
    public void setF_ASSOCIATEDBO(String param) {
        this.f_ASSOCIATEDBO = param;
    }

    /**
     * Method getF_UDFNAME.
     *
     * @return String
     */
    public String getF_UDFNAME() {
        return f_UDFNAME;
    }

    /**
     * Method setF_UDFNAME.
     *
     * @param param
     */
    public void setF_UDFNAME(String param) {
        this.f_UDFNAME = param;
    }

    /**
     * A subclass instance never equals this class, because the runtime classes must match exactly;
     * both parts are then compared null-safely with EqualsBuilder.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        if(obj == this)
            return true;

        if(obj.getClass() != this.getClass())
            return false;

        UDFInformationID rhs = (UDFInformationID) obj;
        // Mutating either part after the instance is stored in a hash-based set or map changes its
        // hash and can make it unfindable.
        return (new EqualsBuilder().append(this.f_ASSOCIATEDBO, rhs.f_ASSOCIATEDBO).append(this.f_UDFNAME, rhs.f_UDFNAME).isEquals());
    }

    @Override
    public int hashCode() {
        // Example: associated name "A" and UDF name "B" give (527+65)*31+66 = 18418, the same
        // value another identifier class with the same parts yields, so hashes alone do not tell
        // the classes apart.
        return (new HashCodeBuilder(17, 31).append(f_ASSOCIATEDBO).append(f_UDFNAME).toHashCode());
    }

}
