/*
 * Prepares a permission query step: the input is a list of permission-name queries and the output
 * is a list of user permissions. Both are exposed to the framework through getInDataMap and
 * getOutDataMap under the keys "PermissionName_input" and "ListofGroup_Output". Each constructor
 * seeds both lists with one placeholder entry at index 0, whose string fields all come from
 * Utils.getSTRINGValue(""). process is empty, so no search runs here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ListOfPermissions;
import bf.com.oblatro.bankfusion.attributes.ListOfQueryforPermissionName;
import bf.com.oblatro.bankfusion.attributes.QueryforPermissionName;
import bf.com.oblatro.bankfusion.attributes.UserPermissions;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFindingGroupsforPermission implements IFindingGroupsforPermission {

    /**
     * The environment is ignored. The body is the same as the no-argument constructor, so an edit
     * to the seeding must be made in both.
     */
    public AbstractFindingGroupsforPermission(BankFusionEnvironment env) {
        {
            // Initializing Input of type: QueryforPermissionName.
            QueryforPermissionName listofQueryforPermissionnameInputLOP = new QueryforPermissionName();
            
    			listofQueryforPermissionnameInputLOP.setPERMISSIONNAME(Utils.getSTRINGValue(""));
    		
            // The input list is declared below, but Java runs field initialisers before a
            // constructor body, so it already exists when this line adds the placeholder.
            f_IN_PermissionName_input.addLOP(0, listofQueryforPermissionnameInputLOP);
        }

        {
            // Initializing Output of type: UserPermissions.
            f_OUT_ListofGroup_Output = new ListOfPermissions();
            // The output field has no initialiser, so the list above must be created here before
            // it can be seeded. Without that step, addLOP would be called on null.
            UserPermissions listofGroupOutputLOP = new UserPermissions();
            
    			listofGroupOutputLOP.setPerMissionName(Utils.getSTRINGValue(""));
    			
    		
    			listofGroupOutputLOP.setUserName(Utils.getSTRINGValue(""));
    		
    			listofGroupOutputLOP.setGroupName(Utils.getSTRINGValue(""));
    		
            // Leaves exactly one blank row at index 0, with permission, user and group names all
            // set from the empty-string value.
            f_OUT_ListofGroup_Output.addLOP(0, listofGroupOutputLOP);
        }
    }

    /**
     * Performs the same seeding as the environment constructor.
     */
    public AbstractFindingGroupsforPermission() {
        {
            // Initializing Input of type: QueryforPermissionName.
            QueryforPermissionName listofQueryforPermissionnameInputLOP = new QueryforPermissionName();
            
    			listofQueryforPermissionnameInputLOP.setPERMISSIONNAME(Utils.getSTRINGValue(""));
    		
            f_IN_PermissionName_input.addLOP(0, listofQueryforPermissionnameInputLOP);
        }

        {
            // Initializing Output of type: UserPermissions.
            f_OUT_ListofGroup_Output = new ListOfPermissions();
            UserPermissions listofGroupOutputLOP = new UserPermissions();
            
    			listofGroupOutputLOP.setPerMissionName(Utils.getSTRINGValue(""));
    			
    		
    			listofGroupOutputLOP.setUserName(Utils.getSTRINGValue(""));
    		
    			listofGroupOutputLOP.setGroupName(Utils.getSTRINGValue(""));
    		
            f_OUT_ListofGroup_Output.addLOP(0, listofGroupOutputLOP);
        }
    }

    // Input Fields
    private ListOfQueryforPermissionName f_IN_PermissionName_input = new ListOfQueryforPermissionName();

    // Output Fields
    private ListOfPermissions f_OUT_ListofGroup_Output;

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public ListOfQueryforPermissionName getF_IN_PermissionName_input() {
        return f_IN_PermissionName_input;
    }

    /**
     * Replaces the whole list, discarding the seeded placeholder. Null is accepted and reported
     * as-is by getInDataMap.
     */
    public void setF_IN_PermissionName_input(ListOfQueryforPermissionName param) {
        this.f_IN_PermissionName_input = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("PermissionName_input", this.f_IN_PermissionName_input);
        return dataInMap;
    }

    public ListOfPermissions getF_OUT_ListofGroup_Output() {
        return f_OUT_ListofGroup_Output;
    }

    /**
     * Replaces the seeded output list; null is stored as given.
     */
    public void setF_OUT_ListofGroup_Output(ListOfPermissions param) {
        this.f_OUT_ListofGroup_Output = param;
    }

    /**
     * Builds a new map on each call and holds the current output list reference, not a copy.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("ListofGroup_Output", this.f_OUT_ListofGroup_Output);
        return dataOutMap;
    }

}
