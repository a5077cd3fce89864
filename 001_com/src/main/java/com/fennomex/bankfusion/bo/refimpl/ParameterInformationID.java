/*
 * Two-part identifier made of a parameter name and a validator name, with value equality so it can
 * serve as a map or set key. Both parts start as empty strings. equals and hashCode compare and
 * hash both parts in the same order, so two instances with equal parts are equal and hash alike.
 */
package com.fennomex.bankfusion.bo.refimpl;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ParameterInformationID implements Serializable {

    /**
     * Starts as an empty string, so a new instance never holds null until a setter is given null.
     */
    private String f_PARAMETERNAME = "";

    private String f_VALIDATORNAME = "";

    /**
     * Method getF_PARAMETERNAME.
     *
     * @return String
     */
    public String getF_PARAMETERNAME() {
        return f_PARAMETERNAME;
    }

    /**
     * Method setF_PARAMETERNAME.
     *
     * @param param
     */
    public void setF_PARAMETERNAME(String param) {
        this.f_PARAMETERNAME = param;
    }

    /**
     * Method getF_VALIDATORNAME.
     *
     * @return String
     */
    public String getF_VALIDATORNAME() {
        return f_VALIDATORNAME;
    }

    /**
     * Method setF_VALIDATORNAME.
     *
     * @param param
     */
    public void setF_VALIDATORNAME(String param) {
        this.f_VALIDATORNAME = param;
    }

    /**
     * Method equals.
     *
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // The checks run null, then identity, then exact runtime class; a subclass instance is
        // never equal because getClass is compared, not instanceof.
        if(obj == null)
            return false;

        if(obj == this)
            return true;

        if(obj.getClass() != this.getClass())
            return false;

        ParameterInformationID rhs = (ParameterInformationID) obj;
        // EqualsBuilder treats two nulls as equal and a null against a value as unequal.
        return (new EqualsBuilder().append(this.f_PARAMETERNAME, rhs.f_PARAMETERNAME).append(this.f_VALIDATORNAME, rhs.f_VALIDATORNAME).isEquals());
    }

    /**
     * Method hashCode.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Worked example: parameter "A" and validator "B" give (17*31+65)*31+66 = 18418, and
        // swapping the parts gives 18448, so part order matters. Changing a part while the object
        // sits in a hash-based collection leaves it filed under its old hash.
        return (new HashCodeBuilder(17, 31).append(f_PARAMETERNAME).append(f_VALIDATORNAME).toHashCode());
    }

}
