/*
 * Declares the persistent ParameterInformation object, which is keyed by a composite id object
 * instead of a boID constant and stores a parameter value and data type as strings.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOParameterInformation extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "ParameterInformation";

    /**
     * The value is always a String, whatever the data type attribute says, and this interface does
     * no conversion.
     */
    public static final java.lang.String PARAMETERVALUE = "f_PARAMETERVALUE";

    public static final java.lang.String PARAMETERDATATYPE = "f_PARAMETERDATATYPE";

    public static final java.lang.String VERSIONNUM = "versionNum";

    // Composite ID Attribute
    public static final java.lang.String compositeCol = "CompositeBoid";

    //Pk on ParameterName
    public static final java.lang.String PARAMETERNAMEPK = "ParameterInformationID.f_PARAMETERNAME";

    // Pk on ValidatorName
    public static final java.lang.String VALIDATORNAMEPK = "ParameterInformationID.f_VALIDATORNAME";

    public java.lang.String getF_PARAMETERVALUE();

    public void setF_PARAMETERVALUE(java.lang.String f_PARAMETERVALUE);

    public java.lang.String getF_PARAMETERDATATYPE();

    public void setF_PARAMETERDATATYPE(java.lang.String f_PARAMETERDATATYPE);

    /**
     * The composite id is typed only as Object. Its parameter-name and validator-name parts are
     * reached through the dotted paths in PARAMETERNAMEPK and VALIDATORNAMEPK.
     */
    public Object getParameterInformationID();

    public void setParameterInformationID(Object f_PARAMETERINFORMATIONID);

}
