/*
 * Holds the parameters of a step that reads a VectorTable, a column name and an ID and produces a
 * RecipientListDetails. Both constructors set the output's provider ID to the shared zero constant
 * and insert one empty-text entry into its recipient list. The inputs start as an empty table,
 * empty text and the same zero constant. getInDataMap exposes all three inputs and getOutDataMap
 * the output, each under its field name without the prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Servertype specific implementation of the IConvertVectorList interface.
 */
public abstract class AbstractConvertVectorList implements IConvertVectorList {

    public AbstractConvertVectorList(BankFusionEnvironment env) {

        // initialize env specific constructor specific stuff
        f_OUT_RecipientList.setRecipientProviderId(CommonConstants.INTEGER_ZERO);
        // The placeholder recipient is the empty string placed at index 0; the no-argument
        // constructor below repeats this and must stay in step with it.
        f_OUT_RecipientList.addRecipientList(0,"");
    }

    public AbstractConvertVectorList() {
        // initialize constructor specific stuff
        f_OUT_RecipientList.setRecipientProviderId(CommonConstants.INTEGER_ZERO);
        f_OUT_RecipientList.addRecipientList(0,"");
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    // process contents of component.
    }

    // fields for input parms
    private VectorTable f_IN_Username = new VectorTable();

    public VectorTable getF_IN_Username() {
        return this.f_IN_Username;
    }

    public void setF_IN_Username(VectorTable param) {
        this.f_IN_Username = param;
    }

    private String f_IN_ColumnName = "";

    public String getF_IN_ColumnName() {
        return this.f_IN_ColumnName;
    }

    public void setF_IN_ColumnName(String param) {
        this.f_IN_ColumnName = param;
    }

    private Integer f_IN_ID = CommonConstants.INTEGER_ZERO;

    public Integer getF_IN_ID() {
        return this.f_IN_ID;
    }

    public void setF_IN_ID(Integer param) {
        this.f_IN_ID = param;
    }

    /**
     * Builds a new three-entry map on each call under the fixed keys "Username", "ColumnName" and
     * "ID"; a caller reading by key gets null back only if a setter was given null, since all
     * three fields start non-null.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("Username", f_IN_Username);
        dataInMap.put("ColumnName", f_IN_ColumnName);
        dataInMap.put("ID", f_IN_ID);
        return dataInMap;
    }

    // fields for output parms
    private RecipientListDetails f_OUT_RecipientList = new RecipientListDetails();

    public RecipientListDetails getF_OUT_RecipientList() {
        return this.f_OUT_RecipientList;
    }

    public void setF_OUT_RecipientList(RecipientListDetails param) {
        this.f_OUT_RecipientList = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("RecipientList", f_OUT_RecipientList);
        return dataOutMap;
    }

}
