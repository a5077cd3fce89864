/*
 * Converts a table of branch rows into a BranchStatusList. For each row, in order, it copies the
 * code, forced-offline flag, zone, host port, host address and status into a BranchStatus. A null
 * or empty table gives an empty list, which is still set as the output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConvertToBranchStatusList extends AbstractConvertToBranchStatusList implements
    IConvertToBranchStatusList
{
    public static final String cvsRevision = "$Revision: 1.1 $";
    private static final transient Log logger = LogFactory.getLog(ConvertToBranchStatusList.class.getName());
    static 
    {
        Tracer.register(cvsRevision);
    }

    public ConvertToBranchStatusList()
    {
        super();
    }

    /**
     * Ignores the environment and calls the no-argument superclass constructor.
     */
    public ConvertToBranchStatusList(BankFusionEnvironment env)
    {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.IConvertToBranchStatusList#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
    	VectorTable inputCollection = getF_IN_InputCollection();
    	BranchStatusList outputBranchStatusList = new BranchStatusList();
        if (inputCollection != null && inputCollection.size() > 0)
        {
            for (int i=0;i<inputCollection.size();i++)
            {
                final BranchStatus branchStatus = new BranchStatus();
                branchStatus.setBRANCHCODE((String)(inputCollection.getRowTags(i).get("BRANCHCODE")));
                // FORCEDOFFLINE and HOSTPORT are cast to Integer, so these row values must be
                // Integer objects or null. Any other type throws ClassCastException.
                branchStatus.setFORCEDOFFLINE((Integer)(inputCollection.getRowTags(i).get("FORCEDOFFLINE")));
                branchStatus.setZONE((String)(inputCollection.getRowTags(i).get("ZONE")));
                branchStatus.setHOSTPORT((Integer)(inputCollection.getRowTags(i).get("HOSTPORT")));
                branchStatus.setHOSTIPADDRESS((String)(inputCollection.getRowTags(i).get("HOSTIPADDRESS")));
                branchStatus.setSTATUS((String)(inputCollection.getRowTags(i).get("STATUS")));
                // Every branch starts unselected. Unlike the task list conversion, no entry is
                // pre-selected.
                branchStatus.setSELECT(false);
                outputBranchStatusList.addBranches(branchStatus);
            }
        }
        setF_OUT_BranchStatusList(outputBranchStatusList);
    }
}
