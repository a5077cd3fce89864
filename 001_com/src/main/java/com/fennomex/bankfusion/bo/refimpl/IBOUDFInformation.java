/*
 * Describes a stored definition of one user-defined field: its label, data types, display and
 * control settings, ordering, default value, group, services, dependency, and deleted and
 * searchable flags. Its identity is a composite object reached through getUDFInformationID, whose
 * associated business object and UDF name parts are addressed by dotted keys. Validators and the
 * associated field are raw byte arrays.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUDFInformation extends SimplePersistentObject {

    final public static String BONAME = "UDFInformation";

    final public static String CONTROLSIZE = "f_CONTROLSIZE";

    final public static String VERSIONNUM = "versionNum";

    final public static String SERVICEID = "f_SERVICEID";

    final public static String DATABASECOLUMNSIZE = "f_DATABASECOLUMNSIZE";

    final public static String VALIDATORS = "f_VALIDATORS";

    final public static String FORMATID = "f_FORMATID";

    final public static String ORDERING = "f_ORDERING";

    final public static String ASSOCIATEDFIELD = "f_ASSOCIATEDFIELD";

    final public static String BASEDATATYPE = "f_BASEDATATYPE";

    final public static String DEPENDENTON = "f_DEPENDENTON";

    final public static String ISDELETED = "f_ISDELETED";

    final public static String LABELNAME = "f_LABELNAME";

    final public static String ISSEARCHABLE = "f_ISSEARCHABLE";

    final public static String DEPSERVICEID = "f_DEPSERVICEID";

    final public static String CUSTOMDATATYPE = "f_CUSTOMDATATYPE";

    final public static String DEFAULTVALUE = "f_DEFAULTVALUE";

    final public static String DISPLAYTYPE = "f_DISPLAYTYPE";

    final public static String GROUPNAME = "f_GROUPNAME";
    // The following constant is for current boid field which is not of primitive type

    final public static String compositeCol = "CompositeBoid";

    /**
     * The dotted form reaches a property inside the composite id object rather than a top-level f_
     * property.
     */
    final public static String ASSOCIATEDBOPK = "UDFInformationID.f_ASSOCIATEDBO";

    final public static String UDFNAMEPK = "UDFInformationID.f_UDFNAME";

    /**
     * Integer can hold null, unlike the int column size below, so control size and ordering may be
     * absent.
     */
    public Integer getF_CONTROLSIZE();

    public void setF_CONTROLSIZE(Integer f_CONTROLSIZE);

    public String getF_SERVICEID();

    public void setF_SERVICEID(String f_SERVICEID);

    public int getF_DATABASECOLUMNSIZE();

    public void setF_DATABASECOLUMNSIZE(int f_DATABASECOLUMNSIZE);

    /**
     * Raw bytes with no encoding fixed by this interface, so writers and readers must agree on the
     * format.
     */
    public byte[] getF_VALIDATORS();

    public void setF_VALIDATORS(byte[] f_VALIDATORS);

    public String getF_FORMATID();

    public void setF_FORMATID(String f_FORMATID);

    public Integer getF_ORDERING();

    public void setF_ORDERING(Integer f_ORDERING);

    public byte[] getF_ASSOCIATEDFIELD();

    public void setF_ASSOCIATEDFIELD(byte[] f_ASSOCIATEDFIELD);

    public String getF_BASEDATATYPE();

    public void setF_BASEDATATYPE(String f_BASEDATATYPE);

    public String getF_DEPENDENTON();

    public void setF_DEPENDENTON(String f_DEPENDENTON);

    /**
     * Deleted is a primitive boolean and always has a value, while searchable uses Boolean and may
     * be null.
     */
    public boolean isF_ISDELETED();

    public void setF_ISDELETED(boolean f_ISDELETED);

    public String getF_LABELNAME();

    public void setF_LABELNAME(String f_LABELNAME);

    /**
     * Named with isF_ even though it returns the Boolean wrapper. A null result unboxed into a
     * boolean throws NullPointerException.
     */
    public Boolean isF_ISSEARCHABLE();

    public void setF_ISSEARCHABLE(Boolean f_ISSEARCHABLE);

    public String getF_DEPSERVICEID();

    public void setF_DEPSERVICEID(String f_DEPSERVICEID);

    public String getF_CUSTOMDATATYPE();

    public void setF_CUSTOMDATATYPE(String f_CUSTOMDATATYPE);

    public String getF_DEFAULTVALUE();

    public void setF_DEFAULTVALUE(String f_DEFAULTVALUE);

    public String getF_DISPLAYTYPE();

    public void setF_DISPLAYTYPE(String f_DISPLAYTYPE);

    public String getF_GROUPNAME();

    public void setF_GROUPNAME(String f_GROUPNAME);

    /**
     * Typed as Object, so callers must cast to the composite id type to reach the parts named by
     * the PK constants.
     */
    public Object getUDFInformationID();

    public void setUDFInformationID(Object value);

}
