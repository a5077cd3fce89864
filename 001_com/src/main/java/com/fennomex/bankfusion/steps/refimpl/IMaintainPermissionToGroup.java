package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Activity step that takes a group name, a service name, the group's permissions and the services
 * removed from the assigned list. No outputs are declared.
 */
public interface IMaintainPermissionToGroup extends Processable {

    /**
     * Input parameter, holds the value "Group Permission"
     */
    public static final String IN_GroupPermList = "GroupPermList";

    /**
     * Input parameter, holds the value "Service Name"
     */
    public static final String IN_ServiceName = "ServiceName";

    /**
     * Input parameter, holds the value "Is From BFTC"
     */
    public static final String IN_isFromBFTC = "isFromBFTC";

    /**
     * Input parameter, holds the value "Services removed from the assigned list."
     */
    public static final String IN_permListToRemove = "permListToRemove";

    /**
     * Input parameter, holden the value "Name of the group."
     */
    public static final String IN_GroupName = "GroupName";

    /**
     * Does the activity step processing
     * 
     * @param env - a handle to the java representation of the current transaction type
     * @exception BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public VectorTable getF_IN_GroupPermList();

    public void setF_IN_GroupPermList(VectorTable GroupPermList);

    public String getF_IN_ServiceName();

    public void setF_IN_ServiceName(String ServiceName);

    /**
     * isFromBFTC is a Boolean wrapper behind an "is" getter, so null is possible, and unboxing it
     * throws NullPointerException.
     */
    public Boolean isF_IN_isFromBFTC();

    public void setF_IN_isFromBFTC(Boolean isFromBFTC);

    /**
     * permListToRemove holds the services taken off the assigned list and is kept separate from
     * GroupPermList, though both are VectorTables.
     */
    public VectorTable getF_IN_permListToRemove();

    public void setF_IN_permListToRemove(VectorTable permListToRemove);

    public String getF_IN_GroupName();

    public void setF_IN_GroupName(String GroupName);

    public Map getInDataMap();

}
