/*
 * Describes a stored validator bound to a business object and a UDF name, with the validator's
 * name, a service id and a custom flag.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUDFValidatorInformation extends SimplePersistentObject {

    final public static String BONAME = "UDFValidatorInformation";

    final public static String ID = "boID";

    /**
     * Associated business object and UDF name are plain String properties here, while in the UDF
     * definition record they form the composite id.
     */
    final public static String ASSOCIATEDBO = "f_ASSOCIATEDBO";

    final public static String SERVICEID = "f_SERVICEID";

    final public static String ISCUSTOMVALIDATOR = "f_ISCUSTOMVALIDATOR";

    final public static String UDFNAME = "f_UDFNAME";

    final public static String VERSIONNUM = "versionNum";

    final public static String VALIDATORNAME = "f_VALIDATORNAME";

    public String getF_ASSOCIATEDBO();

    public void setF_ASSOCIATEDBO(String f_ASSOCIATEDBO);

    public String getF_SERVICEID();

    public void setF_SERVICEID(String f_SERVICEID);

    /**
     * Primitive boolean, so the custom flag always holds true or false.
     */
    public boolean isF_ISCUSTOMVALIDATOR();

    public void setF_ISCUSTOMVALIDATOR(boolean f_ISCUSTOMVALIDATOR);

    public String getF_UDFNAME();

    public void setF_UDFNAME(String f_UDFNAME);

    public String getF_VALIDATORNAME();

    public void setF_VALIDATORNAME(String f_VALIDATORNAME);

}
