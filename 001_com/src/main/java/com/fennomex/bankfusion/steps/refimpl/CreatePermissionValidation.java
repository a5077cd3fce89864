/*
 * Validates the inputs for creating or amending a permission before anything is written. It checks
 * the permission name against stored permissions according to the operation, then checks the host
 * module, the short description and the zones. Each failed rule raises a business error event
 * through BusinessEventSupport. The name, host module and description checks return right after
 * raising their error, while the zone checks carry on to the end. Zones are tracked in one set:
 * for an amend outside BFTC it starts from the zones already stored for the permission, grows with
 * each requested zone and shrinks with each zone to remove, so an amend that would leave the
 * permission with no zone is reported.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.DetailsOfPermission;
import bf.com.oblatro.bankfusion.attributes.all.ZonePermList;
import bf.com.oblatro.bankfusion.attributes.all.ZonePermissionList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOHostModule;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOZone;
import com.fennomex.bankfusion.bo.refimpl.IBOZonePermission;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings( "unchecked" )
public class CreatePermissionValidation extends AbstractCreatePermissionValidation implements ICreatePermissionValidation {
    private static final long serialVersionUID = 1L;

    /**
     * Passed to every raiseBusinessErrorEvent call in process.
     */
    private static final transient Log logger = LogFactory.getLog(CreatePermissionValidation.class.getName());

    public CreatePermissionValidation(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
    }

    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {

        // pick up inputs
        final DetailsOfPermission permDetails = getF_IN_permissionDetails();
        final ZonePermissionList zonePermList = getF_IN_zonePermList();
        final ZonePermissionList zoneListToRemove = getF_IN_ZoneListToRemove();

        // to use the inputs
        final String permName = permDetails.getPermissionName();
        final String shortDesc = permDetails.getShortDescription();
        final String operation = getF_IN_operation();
        final String hostModuleID = permDetails.getHostModule();

        List<IBOPermission> permissionList;
        // A null or empty name raises 11400063 and returns at once, so the later checks never run
        // without a name.
        if (permName != null && !permName.equals("")) {

            // Check if permission name already exists.
            ArrayList<String> nameParams = new ArrayList<String>();
            // The name is compared case-insensitively because both sides are upper-cased: an input
            // "Loans" matches a stored "LOANS". For an amend, the boID of the first match is read
            // again further down.
            nameParams.add(permName.toUpperCase());
            permissionList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("Permission",
                    "WHERE UPPER(f_PERMISSIONNAME )=?", nameParams, null, false);
            // A create must find no permission with this name, while an amend must find one; any
            // other operation value skips both checks.
            if (operation.equals("CreatePermissionService")) {
                if (permissionList != null && permissionList.size() > 0) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                            11400096, new Object[] {}, logger,
                            env);
                }
            }

            if (operation.equalsIgnoreCase("AmendPermissionService")) {
                // Permission name should exists.
                if (permissionList == null || permissionList.size() == 0) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                            11400067,
                            new Object[] { permName }, logger, env);
                }
            }

            // Permission name must be between 3 and 256 characters long
            if (permName.length() < 3 || permName.length() > 256) {
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                        11400064, new Object[] {}, logger, env);
                return;
            }
        } else {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11400063, new Object[] {}, logger, env);
            return;
        }

        // The host module is optional and is skipped when null or empty. Otherwise it must match a
        // HostModule by boID, or error 11400092 is raised with the id and an empty string, and the
        // method returns.
        if (hostModuleID != null && !hostModuleID.equals("")) {
            ArrayList<String> hostModuleParams = new ArrayList<String>();
            hostModuleParams.add(hostModuleID);
            IBOHostModule hostModule = (IBOHostModule) BankFusionThreadLocal.getPersistanceFactory()
                    .findFirstByQuery("HostModule", "WHERE boID=?", hostModuleParams, false);
            if (hostModule == null) {
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                        11400092, new Object[] { hostModuleID, "" },
                        logger, env);
                return;
            }
        }

        // The short description is mandatory: an empty or null value raises 11400065, and a value
        // outside the inclusive 3 to 256 character range raises 11400066.
        if (shortDesc != null && !shortDesc.equals("")) {

            // Short description must be between 3 and 256 characters long
            if (shortDesc.length() < 3 || shortDesc.length() > 256) {

                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                        11400066, new Object[] {},
                        logger, env);
                return;
            }
        } else {

            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11400065, new Object[] {}, logger, env);
            return;
        }

        // A set, so a zone named twice counts once and a single remove takes it out.
        Set<String> finalZoneList = new HashSet<String>();
        // The check below is added to populate existing zones of a particular permission. This is required in case user
        // tries to
        // associate a permission with a new zone and removes at least one of the existing zones associated with same
        // permission
        if ("AmendPermissionService".equals(operation) && !isF_IN_isFromBFTC()){
            // Seeds the set with the zones already linked to the matched permission, so removals
            // below are weighed against the full resulting set and not just the zones in this
            // request.
            List<IBOZonePermission> existingZones = getExistingZonesForPermission(permissionList.get(0).getBoID());
            for (IBOZonePermission zonePerm : existingZones) {
                finalZoneList.add(zonePerm.getF_ZONE());
            }
        }

        if (zonePermList.getZonePermList() != null) {
            // Callers flagged as BFTC must send at least one zone, whatever the operation.
            if (zonePermList.getZonePermListCount() == 0 && isF_IN_isFromBFTC()) {
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300228,
                        new Object[] { "Please select atleast one Zone For Permission" }, logger, env);
            }
            if (!isF_IN_isFromBFTC()
                    && "CreatePermissionService".equals(operation)) {
                if (zonePermList != null && zonePermList.getZonePermListCount() == 0) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300228,
                            new Object[] { "Please select atleast one Zone For Permission" }, logger,
                            env);
                }

                // A single entry with a null or empty ZONE counts as no zone at all, since the
                // loop below skips blank entries.
                if (zonePermList != null && zonePermList.getZonePermListCount() == 1
                        && (zonePermList.getZonePermList(0).getZONE() == null
                                || zonePermList.getZonePermList(0).getZONE().equalsIgnoreCase(""))) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300228,
                            new Object[] { "Please select atleast one Zone For Permission" }, logger,
                            env);
                }
            }
            ZonePermList zonesList[] = zonePermList.getZonePermList();
            if (zonesList.length > 0) {
                for (int i = 0; i < zonesList.length; i++) {
                    // Blank entries are skipped. Each other zone is looked up by system prefix,
                    // and an unknown prefix raises 11400061, but the value is still added to the
                    // set.
                    if (zonesList[i].getZONE() != null && !zonesList[i].getZONE().equalsIgnoreCase("")) {
                        ArrayList<String> zoneParams = new ArrayList<String>();
                        zoneParams.add(zonesList[i].getZONE());
                        final IBOZone zone = (IBOZone) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery(
                                "Zone",
                                "WHERE f_SYSTEMPREFIX=?", zoneParams, false);
                        if (zone == null) {
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                    11400061,
                                    new Object[] { zonesList[i].getZONE() }, logger, env);
                        }
                        finalZoneList.add(zonesList[i].getZONE());
                    }
                }
            }
        }

        // Removals are applied after additions, so a zone that is both requested and removed ends
        // up absent. For example, existing {A, B} plus added {C} minus removed {A, B} gives {C}.
        if (zoneListToRemove.getZonePermList() != null) {
            ZonePermList zonesList[] = zoneListToRemove.getZonePermList();
            if (zonesList.length > 0) {
                for (int i = 0; i < zonesList.length; i++) {
                    if (zonesList[i].getZONE() != null && !zonesList[i].getZONE().equalsIgnoreCase("")) {
                        ArrayList<String> zoneParams = new ArrayList<String>();
                        zoneParams.add(zonesList[i].getZONE());
                        final IBOZone zone = (IBOZone) BankFusionThreadLocal.getPersistanceFactory().findFirstByQuery(
                                "Zone",
                                "WHERE f_SYSTEMPREFIX=?", zoneParams, false);
                        if (zone == null) {
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                    11400061,
                                    new Object[] { zonesList[i].getZONE() }, logger, env);
                        }
                        if ("AmendPermissionService".equals(operation)&& !isF_IN_isFromBFTC()){ //In case of update Permission
                            if(!isZonePermAssociated(permissionList.get(0).getBoID(), zonesList[i].getZONE())){//Raise an error if trying to remove a zone that was never added in the first place 
                                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                        11400203,
                                        new Object[] { zonesList[i].getZONE() }, logger, env);
                            }
                        }
                        // Removing a zone that is not in the set leaves the set unchanged.
                        finalZoneList.remove(zonesList[i].getZONE());
                    }
                }
            }
        }
        
        // Only an amend outside BFTC is checked here. For example, existing {A, B} with nothing
        // added and {A, B} removed leaves an empty set and raises 10300228.
        if ("AmendPermissionService".equals(operation) && !isF_IN_isFromBFTC() &&
                finalZoneList.size()==0) {//Raise an error if no zone perm Association exists
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(10300228,
                    new Object[] { "Please select atleast one Zone For Permission" }, logger,env);
        }
    }
    //method to check if a particular zone is associated with a permission
    private boolean isZonePermAssociated(String permID, String Zone){
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOZonePermission zonePerm;
        ArrayList<String> params = new ArrayList<String>();
        params.add(permID);
        params.add(Zone);
        // Matches on both the permission id and the zone, and reports true as soon as one
        // ZonePermission row is found.
        zonePerm = (IBOZonePermission)factory.findFirstByQuery("ZonePermission", " WHERE f_PERMISSIONID =? "
                    + " AND f_ZONE =? ", params, true);
        if(zonePerm==null){
            return false;
        }
        return true;
    }
    //method to get existing zones of a permission
    private List<IBOZonePermission> getExistingZonesForPermission(String permID){
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(permID);
        // Returns every ZonePermission row for the permission id; the caller reads only the zone
        // of each row.
        List<IBOZonePermission> existingZonePermissions = factory.findByQuery("ZonePermission",
                " WHERE f_PERMISSIONID =? ", params, null, true);
        return existingZonePermissions;
    }
}
