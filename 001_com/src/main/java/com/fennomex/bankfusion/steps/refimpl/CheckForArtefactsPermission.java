/*
 * Adds or removes links between stored resources and permissions, driven by a list of requests
 * that each name an artefact ID, a resource type, a permission name and an action. For each
 * request, process looks up the permission by name and the resource by artefact ID through the
 * thread-local persistence factory. It raises a business error event when either is missing, when
 * the action is blank, or when the stored resource type differs from the requested one, then looks
 * for an existing ResourcePermission row for the pair. Add creates that row unless it already
 * exists; Remove deletes it and raises an error when there is none; requests are handled in list
 * order.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.ArtefactsPermission;
import bf.com.oblatro.bankfusion.attributes.ArtefactsPermissionList;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBOResourcePermission;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CheckForArtefactsPermission extends AbstractCheckForArtefactsPermission implements
                ICheckForArtefactsPermission {

    /**
     * Revision string
     */
    public static final String                     cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

    /**
     * Passed to every business error event raised in process so the events are logged under this
     * class.
     */
    private static final transient Log             logger      = LogFactory
                                                                       .getLog(CheckForArtefactsPermission.class
                                                                                       .getName());

    private IRepositoryService                      repSrv;

    /**
     * Constructor
     */
    public CheckForArtefactsPermission() {
        super();
    }

    /**
     * Constructor
     * 
     * @param env
     */
    public CheckForArtefactsPermission(BankFusionEnvironment env) {
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // The input wrapper supplies the request array; a null or empty array means nothing is
        // looked up and SuccessStatus is not set.
        ArtefactsPermissionList inputList = getF_IN_ArtefactsPermissionList();
        ArtefactsPermission[] artfPerm = inputList.getArtefactPermissionList();

        if ((artfPerm != null) && (artfPerm.length > 0)) {

            for (int i = 0; i < artfPerm.length; ++i) {

                String artefactID = artfPerm[i].getRESOURCE_ARTEFACTID();
                String action = artfPerm[i].getACTION();
                String permissionName = artfPerm[i].getPERMISSION_NAME();
                String artefactType = artfPerm[i].getRESOURCE_TYPE();

                // Getting the record form BoPermission table matching
                // thepermssion Name
                ArrayList<Object> permParams = new ArrayList<Object>();
                permParams.add(permissionName);
                // Permission names are matched exactly through a bound parameter; when several
                // rows match, only the first one's BoID is used.
                List permList = BankFusionThreadLocal
                                .getPersistanceFactory()
                                .findByQuery(
                                                "Permission", //$NON-NLS-1$
                                                "where f_PERMISSIONNAME=?", //$NON-NLS-1$
                                                permParams, false);

                // Error 11400084 carries no arguments, so its message cannot name the permission
                // that was not found.
                if ((permList == null) || (permList.size() == 0)) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                    11400084, new Object[] {}, logger,
                                    env);
                }

                // for boPermission table
                IBOPermission permissionObj = (IBOPermission) permList.get(0);
                // permissionID is the Permission row's BoID, the value later matched against and
                // stored in f_PERMISSIONID.
                String permissionID = permissionObj.getBoID();

                // Getting the record form Resource table matching the input
                // artefacts ID
                ArrayList<Object> resourceParams = new ArrayList<Object>();
                resourceParams.add(artefactID);
                List output = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                                "Resource", //$NON-NLS-1$
                                "where f_ARTEFACTID=?", resourceParams, false); //$NON-NLS-1$

                // Error 11400079 names the artefact ID that has no Resource row; the Add branch
                // raises the same code if the resource list is empty there.
                if ((output == null) || (output.size() == 0)) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                    11400079,
                                    new Object[] { artefactID }, logger, env);
                }
                IBOResource resourceObj = (IBOResource) output.get(0);
                // The stored type is compared with artefactType parsed by Integer.parseInt, which
                // throws NumberFormatException for non-numeric text; for example a stored type 2
                // with input "2" goes on to the action, while input "5" raises 11400080.
                int type = resourceObj.getF_TYPE();

                // A null or empty action raises 11400076; it is checked only after both lookups,
                // so a missing permission or resource is reported first.
                if ((action == null) || (action.equals(""))) { //$NON-NLS-1$
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                    11400076, new Object[] {}, logger, env);
                }

                // checking the type with Input type
                if (type == Integer.parseInt(artefactType)) {

                    // check if artefact ID has permission in ResourcePermission
                    // Table
                    ArrayList<Object> resourcePermParams = new ArrayList<Object>();
                    // The link is looked up with artefactID placed in f_RESOURCEID, so links are
                    // keyed by the artefact ID.
                    resourcePermParams.add(artefactID);
                    resourcePermParams.add(permissionID);
                    // One lookup serves both actions: Add treats a non-empty result as a
                    // duplicate, and Remove treats an empty one as nothing to delete.
                    List list = BankFusionThreadLocal.getPersistanceFactory().findByQuery(
                                    "ResourcePermission", //$NON-NLS-1$
                                    "where f_RESOURCEID=? and f_PERMISSIONID=?", //$NON-NLS-1$
                                    resourcePermParams, false);

                    // Actions are compared ignoring case; any action other than Add or Remove
                    // passes every check and changes nothing.
                    if (action.equalsIgnoreCase("Add")) { //$NON-NLS-1$
                        // Check if the artefact exists in the Resource table
                        // with the given type
                        ArrayList<Object> artfTypeParams = new ArrayList<Object>();
                        artfTypeParams.add(artefactID);
                        List artfTypeList = BankFusionThreadLocal.getPersistanceFactory()
                                        .findByQuery(
                                                        "Resource", //$NON-NLS-1$
                                                        " where f_ARTEFACTID=? and " //$NON-NLS-1$
                                                                        + "f_TYPE" //$NON-NLS-1$
                                                                        + "='" //$NON-NLS-1$
                                                                        + artefactType + "'", //$NON-NLS-1$
                                                        artfTypeParams, false);

                        // The duplicate error 11400077 needs both an existing link and a Resource
                        // row matching the artefact ID and requested type; otherwise a new link is
                        // created.
                        if ((list != null) && (list.size() > 0) && (artfTypeList != null)
                                        && (artfTypeList.size() > 0)) {
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                            11400077,
                                            new Object[] { artefactID }, logger, env);
                        }

                        // Add a record in the Resource Permission table
                        else {
                            // A new ResourcePermission instance is filled in below and then passed
                            // to create, which writes the row.
                            IBOResourcePermission resourcePerm = (IBOResourcePermission) BankFusionThreadLocal
                                            .getPersistanceFactory().getStatelessNewInstance(
                                                            "ResourcePermission"); //$NON-NLS-1$

                            // Repeats the non-empty check on the earlier Resource lookup; the
                            // application ID is copied from its first row so the link carries the
                            // same application as its resource.
                            if ((output != null) && (output.size() > 0)) {
                                IBOResource resource = (IBOResource) output.get(0);
                                String applicationID = resource.getF_APPLICATIONID();
                                resourcePerm.setF_APPLICATIONID(applicationID);
                                resourcePerm.setF_RESOURCEID(artefactID);
                                resourcePerm.setF_PERMISSIONID(permissionID);
                                BankFusionThreadLocal.getPersistanceFactory().create(
                                                "ResourcePermission", resourcePerm); //$NON-NLS-1$
                                // Every successful change writes the same message, so after
                                // several requests SuccessStatus does not show how many were
                                // changed.
                                setF_OUT_SuccessStatus("The artefacts have been amended successfully");
                            } else {
                                // throw exception if there is no record for
                                // the artefact ID in Resource table
                                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                                11400079,
                                                new Object[] { artefactID }, logger, env);
                            }
                        }

                    } else if (action.equalsIgnoreCase("Remove")) { //$NON-NLS-1$

                        // Deletion uses the same two bound values as the lookup, so every row
                        // linking this artefact ID and permission ID is removed, duplicates
                        // included.
                        if ((list != null) && (list.size() > 0)) {

                            ArrayList<Object> deleteParams = new ArrayList<Object>();
                            deleteParams.add(artefactID);
                            deleteParams.add(permissionID);
                            BankFusionThreadLocal.getPersistanceFactory().bulkDelete(
                                            "ResourcePermission", //$NON-NLS-1$
                                            "where f_RESOURCEID= ? and f_PERMISSIONID= ?", //$NON-NLS-1$
                                            deleteParams);
                            setF_OUT_SuccessStatus("The artefacts have been amended successfully");
                        } else {
                            // throw exception if no records matching the
                            // combination of Resource & Permission
                            // in ResourcePermission table
                            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                            11400078,
                                            new Object[] { artefactID }, logger, env);
                        }
                    }
                } else {
                    // throw exception when input type and type in Database does
                    // not
                    // match
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                                    11400080, new Object[] {},
                                    logger, env);
                }
            }
        }

    }
}
