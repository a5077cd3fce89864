/*
 * Holds the inputs and output of a step that works with an organisation group and its permissions,
 * and exposes them both through typed getters and setters and as name-keyed maps. Both
 * constructors seed the same defaults. Each permission list gets one Permission added at index 0,
 * and the input and output group details each get their four fields set. getInDataMap and
 * getOutDataMap read the same fields the setters write, so values set before a map call appear in
 * it. process has an empty body here, so nothing in this class moves data from the inputs to the
 * output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.OrganisationGroupDetails;
import bf.com.oblatro.bankfusion.attributes.Permission;
import bf.com.oblatro.bankfusion.attributes.PermissionList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFetchParentID implements IFetchParentID {

    /**
     * Field initializers run before this body, so f_IN_permissionListToRemove and
     * f_OUT_OrgGroupDetails already hold new objects here. f_IN_permissionListToAdd and
     * f_IN_OrgGroupDetails start as null and must be created before their methods are called;
     * swapping those steps would throw NullPointerException.
     */
    public AbstractFetchParentID(BankFusionEnvironment env) {
        Permission f_IN_permissionListToRemove_item1;
        f_IN_permissionListToRemove_item1 = new Permission ();
        f_IN_permissionListToRemove_item1.setPermissionName (Utils.getSTRINGValue(""));
        this.f_IN_permissionListToRemove.addPermissionName (0, f_IN_permissionListToRemove_item1);
        this.f_IN_permissionListToAdd = new PermissionList ();
        Permission f_IN_permissionListToAdd_item1;
        f_IN_permissionListToAdd_item1 = new Permission ();
        f_IN_permissionListToAdd_item1.setPermissionName (Utils.getSTRINGValue(""));
        this.f_IN_permissionListToAdd.addPermissionName (0, f_IN_permissionListToAdd_item1);
        this.f_IN_OrgGroupDetails = new OrganisationGroupDetails ();
        this.f_IN_OrgGroupDetails.setGroupParentID (Utils.getSTRINGValue(""));
        this.f_IN_OrgGroupDetails.setGroupDisplayName (Utils.getSTRINGValue(""));
        this.f_IN_OrgGroupDetails.setGroupDescription (Utils.getSTRINGValue(""));
        this.f_IN_OrgGroupDetails.setGroupName ("");
        this.f_IN_isFromBFTC = Boolean.FALSE;
        this.f_OUT_OrgGroupDetails.setGroupParentID (Utils.getSTRINGValue(""));
        this.f_OUT_OrgGroupDetails.setGroupDisplayName (Utils.getSTRINGValue(""));
        this.f_OUT_OrgGroupDetails.setGroupDescription (Utils.getSTRINGValue(""));
        this.f_OUT_OrgGroupDetails.setGroupName ("");
    }
    /**
     * Repeats the other constructor's steps in the same order, so a step built either way starts
     * from identical field values.
     */
    public AbstractFetchParentID() {
        Permission f_IN_permissionListToRemove_item1;
        f_IN_permissionListToRemove_item1 = new Permission ();
        f_IN_permissionListToRemove_item1.setPermissionName (Utils.getSTRINGValue(""));
        this.f_IN_permissionListToRemove.addPermissionName (0, f_IN_permissionListToRemove_item1);
        this.f_IN_permissionListToAdd = new PermissionList ();
        Permission f_IN_permissionListToAdd_item1;
        f_IN_permissionListToAdd_item1 = new Permission ();
        f_IN_permissionListToAdd_item1.setPermissionName (Utils.getSTRINGValue(""));
        this.f_IN_permissionListToAdd.addPermissionName (0, f_IN_permissionListToAdd_item1);
        this.f_IN_OrgGroupDetails = new OrganisationGroupDetails ();
        this.f_IN_OrgGroupDetails.setGroupParentID (Utils.getSTRINGValue(""));
        this.f_IN_OrgGroupDetails.setGroupDisplayName (Utils.getSTRINGValue(""));
        this.f_IN_OrgGroupDetails.setGroupDescription (Utils.getSTRINGValue(""));
        this.f_IN_OrgGroupDetails.setGroupName ("");
        this.f_IN_isFromBFTC = Boolean.FALSE;
        this.f_OUT_OrgGroupDetails.setGroupParentID (Utils.getSTRINGValue(""));
        this.f_OUT_OrgGroupDetails.setGroupDisplayName (Utils.getSTRINGValue(""));
        this.f_OUT_OrgGroupDetails.setGroupDescription (Utils.getSTRINGValue(""));
        this.f_OUT_OrgGroupDetails.setGroupName ("");
    }
    /**
     * Empty body: calling it leaves every input and output field as the constructor or setters
     * left them.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }
    private String f_IN_operationType = "";
    public String getF_IN_operationType() {
        return this.f_IN_operationType;
    }
    public void setF_IN_operationType(String f_IN_operationType) {
        this.f_IN_operationType = f_IN_operationType;
    }
    /**
     * Created at declaration, unlike the add list, which is why the constructor can append to it
     * without creating it first.
     */
    private PermissionList f_IN_permissionListToRemove = new PermissionList ();
    public PermissionList getF_IN_permissionListToRemove() {
        return this.f_IN_permissionListToRemove;
    }
    public void setF_IN_permissionListToRemove(PermissionList f_IN_permissionListToRemove) {
        this.f_IN_permissionListToRemove = f_IN_permissionListToRemove;
    }
    private PermissionList f_IN_permissionListToAdd;
    public PermissionList getF_IN_permissionListToAdd() {
        return this.f_IN_permissionListToAdd;
    }
    public void setF_IN_permissionListToAdd(PermissionList f_IN_permissionListToAdd) {
        this.f_IN_permissionListToAdd = f_IN_permissionListToAdd;
    }
    private OrganisationGroupDetails f_IN_OrgGroupDetails;
    public OrganisationGroupDetails getF_IN_OrgGroupDetails() {
        return this.f_IN_OrgGroupDetails;
    }
    public void setF_IN_OrgGroupDetails(OrganisationGroupDetails f_IN_OrgGroupDetails) {
        this.f_IN_OrgGroupDetails = f_IN_OrgGroupDetails;
    }
    /**
     * The constructor stores Boolean.FALSE here. The getter returns the boxed value as stored, so
     * it yields null if a caller passes null to the setter.
     */
    private Boolean f_IN_isFromBFTC;
    public Boolean isF_IN_isFromBFTC() {
        return this.f_IN_isFromBFTC;
    }
    public void setF_IN_isFromBFTC(Boolean f_IN_isFromBFTC) {
        this.f_IN_isFromBFTC = f_IN_isFromBFTC;
    }
    /**
     * Builds a fresh HashMap on each call, keyed by the field names without the f_IN_ prefix. The
     * values are the field objects themselves, so changing a PermissionList taken from the map
     * changes this step's field too.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("operationType", f_IN_operationType);
        dataInMap.put("permissionListToRemove", f_IN_permissionListToRemove);
        dataInMap.put("permissionListToAdd", f_IN_permissionListToAdd);
        dataInMap.put("OrgGroupDetails", f_IN_OrgGroupDetails);
        dataInMap.put("isFromBFTC", f_IN_isFromBFTC);
        return dataInMap;
    }
    /**
     * Initialized here, yet the constructors can already set its fields, because field
     * initializers run before the constructor body wherever they appear in the class.
     */
    private OrganisationGroupDetails f_OUT_OrgGroupDetails = new OrganisationGroupDetails();
    public OrganisationGroupDetails getF_OUT_OrgGroupDetails() {
        return this.f_OUT_OrgGroupDetails;
    }
    public void setF_OUT_OrgGroupDetails(OrganisationGroupDetails f_OUT_OrgGroupDetails) {
        this.f_OUT_OrgGroupDetails = f_OUT_OrgGroupDetails;
    }
    /**
     * Holds only the key OrgGroupDetails, the same key getInDataMap uses for the input group.
     * Putting both maps into one map would let the later one replace the other's value.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("OrgGroupDetails", f_OUT_OrgGroupDetails);
        return dataOutMap;
    }

}
