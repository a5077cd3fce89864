/*
 * A step with three inputs (a VectorTable under "Username", a ColumnName String and an Integer ID)
 * and one RecipientListDetails output under "RecipientList". Each has typed accessors, and raw
 * Maps cover both sides.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertVectorList extends Processable {

    public static final String IN_Username = "Username";

    public static final String IN_ColumnName = "ColumnName";

    public static final String IN_ID = "ID";

    public static final String OUT_RecipientList = "RecipientList";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Despite its key, "Username" holds a whole VectorTable rather than a single String.
     */
    public com.fennomex.bankfusion.core.VectorTable getF_IN_Username();

    public void setF_IN_Username(com.fennomex.bankfusion.core.VectorTable Username);

    public String getF_IN_ColumnName();

    public void setF_IN_ColumnName(String ColumnName);

    /**
     * ID is a boxed Integer, so it can be null and must be checked before unboxing.
     */
    public Integer getF_IN_ID();

    public void setF_IN_ID(Integer ID);

    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.attributes.RecipientListDetails getF_OUT_RecipientList();

    public void setF_OUT_RecipientList(bf.com.oblatro.bankfusion.attributes.RecipientListDetails RecipientList);

    public java.util.Map getOutDataMap();

}
