/*
 * Declares a persistent record that maps a validator name to a class name and a custom-validator
 * flag. The validator name is the boID key, exposed as VALIDATORNAME.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOValidatorInformation extends SimplePersistentObject {

    public final static String BONAME = "ValidatorInformation";

    public final static String CLASSNAME = "f_CLASSNAME";

    public final static String ISCUSTOMVALIDATOR = "f_ISCUSTOMVALIDATOR";

    public final static String VERSIONNUM = "versionNum";

    public final static String VALIDATORNAME = "boID";

    public String getF_CLASSNAME();

    public void setF_CLASSNAME(String value);

    /**
     * The flag is a primitive boolean, so its getter uses the JavaBeans is-prefix form and never
     * returns null.
     */
    public boolean isF_ISCUSTOMVALIDATOR();

    public void setF_ISCUSTOMVALIDATOR(boolean value);

}
