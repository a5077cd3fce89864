/*
 * Declares a step with four inputs and no outputs: a single UserName and a single GroupName as
 * Strings, and the lists UserNameList and GroupNameList as VectorTables. Only input accessors and
 * getInDataMap exist, so callers observe nothing from process beyond a possible
 * BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IPermissionNotification extends Processable {

    /**
     * Each name has a single-String form and a VectorTable list form, both settable independently;
     * nothing in the type stops a caller from setting both.
     */
    public static final String IN_UserNameList = "UserNameList";

    public static final String IN_GroupNameList = "GroupNameList";

    public static final String IN_UserName = "UserName";

    public static final String IN_GroupName = "GroupName";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public VectorTable getF_IN_UserNameList();

    public void setF_IN_UserNameList(VectorTable UserNameList);

    public VectorTable getF_IN_GroupNameList();

    public void setF_IN_GroupNameList(VectorTable GroupNameList);

    public String getF_IN_UserName();

    public void setF_IN_UserName(String UserName);

    public String getF_IN_GroupName();

    public void setF_IN_GroupName(String GroupName);

    /**
     * Untyped Map of the four inputs; the two list fields need casting to VectorTable.
     */
    public Map getInDataMap();

}
