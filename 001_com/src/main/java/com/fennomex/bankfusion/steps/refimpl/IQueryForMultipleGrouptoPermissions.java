/*
 * Declares a step that takes a MultipleGroupList input and returns a ListOfPermissions output.
 * Both types come from the attributes package. The fields can be reached through typed getF_/setF_
 * accessors or as raw Maps, and process may throw BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IQueryForMultipleGrouptoPermissions extends Processable {

    /**
     * The input key ends in _Input and the output key in _Output, and each is the same as the
     * suffix of its typed accessor names.
     */
    public static final String IN_MultipleGroupList_Input = "MultipleGroupList_Input";

    public static final String OUT_ListOfpermissions_Output = "ListOfpermissions_Output";

    void process(BankFusionEnvironment env) throws BankFusionException;

    //---------------- Methods to access Input Fields  --------------------------------------

    public MultipleGroupList getF_IN_MultipleGroupList_Input();

    public void setF_IN_MultipleGroupList_Input(MultipleGroupList MultipleGroupList_Input);

    public Map getInDataMap();

    //---------------- Methods to access Output Fields  --------------------------------------

    public ListOfPermissions getF_OUT_ListOfpermissions_Output();

    public void setF_OUT_ListOfpermissions_Output(ListOfPermissions ListOfpermissions_Output);

    /**
     * Raw Map view of the outputs; ListOfpermissions_Output comes back as Object and needs a cast.
     */
    public Map getOutDataMap();

}
