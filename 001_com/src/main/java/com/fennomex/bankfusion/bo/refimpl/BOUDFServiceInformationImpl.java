/*
 * Holds one UDF service information business object: five typed fields, plus an identifier kept by
 * the superclass. It also converts the object to and from a string-keyed map. Each field setter
 * passes the field name and the old and new values to FieldChangeHelper before assigning.
 * getDataMap and updateFromMap use the same keys, so a map taken from one object can refresh
 * another. One extra finder, findUDFServiceInfoForTypeID, is described here and served next to the
 * superclass finders.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

public class BOUDFServiceInformationImpl extends SimplePersistentObjectImpl implements IBOUDFServiceInformation {

    /**
     * Stays zero until a setter or updateFromMap assigns it; getDataMap boxes it as an Integer.
     */
    private int f_IMPLEMENTATIONTYPE = 0;

    private int f_SERVICETYPEID = 0;

    /**
     * String fields start as empty strings rather than null, so getDataMap on a fresh object
     * yields empty values for them.
     */
    private java.lang.String f_DISPLAYNAME = "";

    private java.lang.String f_ARTEFACTNAME = "";

    private java.lang.String f_DESCRIPTION = "";

    /**
     * This property has getter and setter.The implementation type.
     */
    public int getF_IMPLEMENTATIONTYPE() {

        return f_IMPLEMENTATIONTYPE;
    }

    /**
     * <p>
     * Setter method for f_IMPLEMENTATIONTYPE
     * </p>
     */
    public void setF_IMPLEMENTATIONTYPE(int param) {
        // FieldChangeHelper must run before the assignment, because it is given the current field
        // as the old value; reversing the lines would pass the new value twice.
        FieldChangeHelper.setFieldValue(this, "f_IMPLEMENTATIONTYPE", this.f_IMPLEMENTATIONTYPE, // NOPMD
                param); // NOPMD
        this.f_IMPLEMENTATIONTYPE = param; // NOPMD
    }

    /**
     * This property has getter and setter.ID for the type of service document.
     */
    public int getF_SERVICETYPEID() {

        return f_SERVICETYPEID;
    }

    /**
     * <p>
     * Setter method for f_SERVICETYPEID
     * </p>
     */
    public void setF_SERVICETYPEID(int param) {
        FieldChangeHelper.setFieldValue(this, "f_SERVICETYPEID", this.f_SERVICETYPEID, // NOPMD
                param);
        this.f_SERVICETYPEID = param; // NOPMD
    }

    /**
     * This property has getter and setter.Display name of the service.
     */
    public java.lang.String getF_DISPLAYNAME() {

        return f_DISPLAYNAME;
    }

    /**
     * <p>
     * Setter method for f_DISPLAYNAME
     * </p>
     */
    public void setF_DISPLAYNAME(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_DISPLAYNAME", this.f_DISPLAYNAME, // NOPMD
                param);
        this.f_DISPLAYNAME = param; // NOPMD
    }

    /**
     * This property has getter and setter.ID
     */
    public java.lang.String getF_ID() {
        // No field of this class backs f_ID; it reads the superclass identifier, which getDataMap
        // stores under boID.
        return getBoID();
    }

    /**
     * <p>
     * Setter method for f_ID
     * </p>
     */
    public void setF_ID(java.lang.String param) {
        this.setBoID(param);
    }

    /**
     * This property has getter and setter.Name of the artifact
     */
    public java.lang.String getF_ARTEFACTNAME() {

        return f_ARTEFACTNAME;
    }

    /**
     * <p>
     * Setter method for f_ARTEFACTNAME
     * </p>
     */
    public void setF_ARTEFACTNAME(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTNAME", this.f_ARTEFACTNAME, // NOPMD
                param);
        this.f_ARTEFACTNAME = param; // NOPMD
    }

    /**
     * This property has getter and setter.Description of the service
     */
    public java.lang.String getF_DESCRIPTION() {

        return f_DESCRIPTION;
    }

    /**
     * <p>
     * Setter method for f_DESCRIPTION
     * </p>
     */
    public void setF_DESCRIPTION(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, // NOPMD
                param);
        this.f_DESCRIPTION = param; // NOPMD
    }

    public java.lang.String getBOName() {
        return "UDFServiceInformation";
    }

    /**
     * Builds a new descriptor on every call for a finder with two parameters, SERVICETYPEID then
     * DISPLAYNAME. Each name sits at the same index in paramNames as its class in paramClasses.
     * The classes are the runtime classes of each DataType's initial value, so they follow that
     * DataType rather than a hard-coded type.
     */
    private RuntimeBOMethod getFindUDFServiceInfoForTypeID() {
        RuntimeBOMethod method = new RuntimeBOMethod();
        method.setName("findUDFServiceInfoForTypeID");
        method.setMethodClassName("com.fennomex.bankfusion.servercommon.core.UDFServiceInformationFinderMethods");
        String[] paramNames = new String[2];
        Class[] paramClasses = new Class[2];
        paramNames[0] = "SERVICETYPEID";
        paramClasses[0] = DataType.INTEGER.getInitialValue().getClass();
        paramNames[1] = "DISPLAYNAME";
        paramClasses[1] = DataType.STRING.getInitialValue().getClass();
        method.setParamNames(paramNames);
        method.setParamClasses(paramClasses);
        method.setReturningVector(true);
        return method;
    }

    /**
     * Adds this class's finder to the superclass map under the same name that getFinderMethod
     * checks.
     */
    public java.util.Map getFinderMethods() {
        java.util.Map methods = super.getFinderMethods();
        methods.put("findUDFServiceInfoForTypeID", getFindUDFServiceInfoForTypeID());
        return methods;
    }

    public RuntimeBOMethod getFinderMethod(java.lang.String methodName) {
        // The custom finder is matched by name and built on demand; any other name is looked up in
        // super.getFinderMethods(), which lacks the entry added by this class's override.
        if ("findUDFServiceInfoForTypeID".equals(methodName))
            return getFindUDFServiceInfoForTypeID();
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public java.util.Map getDataMap() {
        java.util.Map props = super.getDataMap();
        props.put("f_IMPLEMENTATIONTYPE", new Integer(this.f_IMPLEMENTATIONTYPE));
        props.put("f_SERVICETYPEID", new Integer(this.f_SERVICETYPEID));
        props.put("f_DISPLAYNAME", this.f_DISPLAYNAME);
        props.put("boID", getBoID());
        props.put("f_ARTEFACTNAME", this.f_ARTEFACTNAME);
        props.put("f_DESCRIPTION", this.f_DESCRIPTION);
        return props;
    }

    /**
     * Applies only the keys present in the map, so absent keys leave fields unchanged. Each value
     * is converted by getINTEGERValue or getSTRINGValue before its setter runs.
     */
    public void updateFromMap(java.util.Map props) throws BankFusionException {
        if (props.containsKey("f_IMPLEMENTATIONTYPE")) {
            this.setF_IMPLEMENTATIONTYPE(this.getINTEGERValue(props.get("f_IMPLEMENTATIONTYPE"))); // NOPMD
        }

        if (props.containsKey("f_SERVICETYPEID")) {
            this.setF_SERVICETYPEID(this.getINTEGERValue(props.get("f_SERVICETYPEID"))); // NOPMD
        }

        if (props.containsKey("f_DISPLAYNAME")) {
            this.setF_DISPLAYNAME(this.getSTRINGValue(props.get("f_DISPLAYNAME"))); // NOPMD
        }

        // boID takes precedence: when both keys are present the f_ID value is ignored, and when
        // neither is present the identifier is untouched.
        if (props.containsKey("boID")) {
            this.setBoID(this.getSTRINGValue(props.get("boID"))); // NOPMD
        } else if (props.containsKey("f_ID")) {
            this.setBoID(this.getSTRINGValue(props.get("f_ID"))); // NOPMD
        }

        if (props.containsKey("f_ARTEFACTNAME")) {
            this.setF_ARTEFACTNAME(this.getSTRINGValue(props.get("f_ARTEFACTNAME"))); // NOPMD
        }

        if (props.containsKey("f_DESCRIPTION")) {
            this.setF_DESCRIPTION(this.getSTRINGValue(props.get("f_DESCRIPTION"))); // NOPMD
        }

    }
}
