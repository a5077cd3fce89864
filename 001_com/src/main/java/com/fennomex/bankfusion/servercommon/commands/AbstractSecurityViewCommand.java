package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreePathElement;
import com.fennomex.bankfusion.bo.refimpl.IBOOrganisationGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOPermission;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the commands that read security administration data for the designer's security view:
 * its tree and the lists its dialogs offer. The request data may hold the path of a node of the
 * tree under "INPUTDATA" (SecurityTreePathElements, the node first). The command reads in a
 * transaction of the thread's persistence factory and fills the reply map the view reads:
 * "RESPONSEOK" is Boolean.TRUE, "RESPONSE" and the other keys the command names hold what it read.
 */
public abstract class AbstractSecurityViewCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /** Key of the root type of the tree (1 users, 2 groups, 3 permissions) in the request data. */
    public static final String INPUTROOTTYPE = "INPUTROOTTYPE";

    /** Type id of a user node of the security tree. */
    protected static final int USER_TYPE = 1;

    /** Type id of a group node of the security tree. */
    protected static final int GROUP_TYPE = 2;

    /** Type id of a permission node of the security tree. */
    protected static final int PERMISSION_TYPE = 4;

    /** Type id of a business object node of the security tree. */
    protected static final int BUSINESS_OBJECT_TYPE = 11;

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        HashMap reply = new HashMap();
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        inTransaction(factory, () -> {
            read(commandRequest.getData(), environment, factory, reply);
            return null;
        });
        reply.put(AbstractSecurityCommand.RESPONSEOK, Boolean.TRUE);
        return reply;
    }

    /**
     * Reads what the command gives into the reply.
     * 
     * @param data
     *            the request data
     * @param environment
     *            the environment of the command
     * @param factory
     *            the thread's persistence factory, in a transaction
     * @param reply
     *            the reply map to fill
     */
    protected abstract void read(Map data, BankFusionEnvironment environment, IPersistenceObjectsFactory factory,
            Map reply);

    /**
     * @return the path of the node the request names under "INPUTDATA", the node first
     */
    protected static ArrayList getTreePath(Map data) {
        return (ArrayList) data.get(AbstractSecurityCommand.INPUTDATA);
    }

    /**
     * @return the node the request names under "INPUTDATA", or null when it names none
     */
    protected static SecurityTreePathElement getPathElement(Map data) {
        List treePath = getTreePath(data);
        return treePath == null || treePath.isEmpty() ? null : (SecurityTreePathElement) treePath.get(0);
    }

    /**
     * @return the node of a user, named by its user name as the security tree names it
     */
    protected static SecurityTreeObject userNode(IBOUser user) {
        SecurityTreeObject node = new SecurityTreeObject();
        node.setObjectTypeId(USER_TYPE);
        node.setObjectID(user.getBoID());
        node.setObjectName(user.getBoID());
        node.setF_USERTYPE(user.getF_USERTYPE());
        node.setF_BRANCHSORTCODE(user.getF_BRANCHSORTCODE());
        node.setF_COUNTRYLOCALE(user.getF_COUNTRYLOCALE());
        node.setF_LANGUAGELOCALE(user.getF_LANGUAGELOCALE());
        node.setF_VARIANTLOCALE(user.getF_VARIANTLOCALE());
        return node;
    }

    /**
     * @return the names of the business objects the repository publishes (Resource rows of type 3,
     *         but not the user-defined field extensions), in name order
     */
    protected static List getBusinessObjectNames(IPersistenceObjectsFactory factory) {
        ArrayList columns = new ArrayList();
        columns.add("f_ARTEFACTID");
        ArrayList params = new ArrayList();
        params.add(Integer.valueOf(3));
        params.add("UDFEXT%");
        return factory.findByQuery("Resource", " WHERE f_TYPE = ? AND f_ARTEFACTID NOT LIKE ? ORDER BY f_ARTEFACTID ",
                params, null, columns, true);
    }

    /**
     * @return the node of a group, as the security tree shows it
     */
    protected static SecurityTreeObject groupNode(IBOOrganisationGroup group) {
        SecurityTreeObject node = new SecurityTreeObject();
        node.setObjectTypeId(GROUP_TYPE);
        node.setObjectID(group.getBoID());
        node.setObjectName(group.getF_GROUPNAME());
        node.setDisplayName(group.getF_GROUPDISPLAYNAME());
        node.setParentObjectID(group.getF_GROUPPARENTID());
        return node;
    }

    /**
     * @return the node of a permission, as the security tree shows it
     */
    protected static SecurityTreeObject permissionNode(IBOPermission permission) {
        SecurityTreeObject node = new SecurityTreeObject();
        node.setObjectTypeId(PERMISSION_TYPE);
        node.setObjectID(permission.getBoID());
        node.setObjectName(permission.getF_PERMISSIONNAME());
        node.setObjectShortDescription(permission.getF_SHORTDESCRIPTION());
        node.setObjectLongDescription(permission.getF_LONGDESCRIPTION());
        return node;
    }
}
