package com.fennomex.bankfusion.servercommon.commands;

import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.oblatro.bankfusion.subsystem.security.runtime.eventcode.SecurityEventCodes;
import com.oblatro.bankfusion.subsystem.security.runtime.sql.SecuritySqlQueries;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the security administration commands (91 to 105) that the designer's security view and
 * the client's commander send. The request data holds the command's input under "INPUTDATA": a
 * map of BF... keys, one SecurityTreeObject, or a collection of SecurityTreeObjects. The command
 * changes the security tables in one transaction of the thread's persistence factory.
 * <p>
 * The reply is a map: "RESPONSEOK" is Boolean.TRUE and "RESPONSE" the command's result (for
 * example the id of a created object) when the change was made; otherwise the transaction is
 * rolled back, "RESPONSEOK" is Boolean.FALSE and "ERROR_MSG" tells why.
 */
public abstract class AbstractSecurityCommand extends AbstractCommand {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(AbstractSecurityCommand.class.getName());

    public static final String INPUTDATA = "INPUTDATA";

    public static final String RESPONSEOK = "RESPONSEOK";

    public static final String RESPONSE = "RESPONSE";

    public static final String ERROR_MSG = "ERROR_MSG";

    /** Selects a row by its key. */
    protected static final String WHERE_ID = " WHERE boID =? ";

    /** Selects the rows of one permission. */
    protected static final String WHERE_PERMISSIONID = " WHERE f_PERMISSIONID =? ";

    /** Type id of a functional area in the security tree; other artefacts are resources. */
    protected static final int FUNCTIONAL_AREA_TYPE = 31;

    protected Object execute(ICommandRequest commandRequest, BankFusionEnvironment environment) {
        Object inputData = commandRequest.getData().get(INPUTDATA);
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        HashMap reply = new HashMap();
        factory.beginTransaction();
        try {
            Object response = process(inputData, factory);
            factory.commitTransaction();
            reply.put(RESPONSEOK, Boolean.TRUE);
            reply.put(RESPONSE, response);
        } catch (com.oblatro.bankfusion.common.exception.BankFusionException e) {
            factory.rollbackTransaction();
            LOG.error(getClass().getName() + " refused: " + e.getMessage());
            reply.put(RESPONSEOK, Boolean.FALSE);
            reply.put(ERROR_MSG, getErrorMessage(e));
        } catch (RuntimeException e) {
            factory.rollbackTransaction();
            throw e;
        }
        return reply;
    }

    /**
     * Makes the change of the command.
     * 
     * @param inputData
     *            the "INPUTDATA" of the request
     * @param factory
     *            the thread's persistence factory, in a transaction
     * @return the value of "RESPONSE"
     * @throws BankFusionException
     *             when the change is refused
     */
    protected abstract Object process(Object inputData, IPersistenceObjectsFactory factory);

    /**
     * @return the text of the refusal, or its event number when the event has no text
     */
    private static String getErrorMessage(com.oblatro.bankfusion.common.exception.BankFusionException e) {
        String message = null;
        if (e instanceof BankFusionException) {
            message = ((BankFusionException) e).getLocalisedMessage();
        }
        if (message == null || message.length() == 0) {
            message = e.getMessage();
        }
        if (message == null || message.length() == 0) {
            message = String.valueOf(e.getMessageNumber());
        }
        return message;
    }

    /**
     * @return a refusal with the event's message
     */
    protected static BankFusionException refusal(int eventNumber, Object[] arguments) {
        return new BankFusionException(eventNumber, BankFusionMessages.getFormattedMessage(eventNumber, arguments));
    }

    /**
     * @return the value as a string, null for null
     */
    protected static String getString(Map input, String key) {
        Object value = input.get(key);
        return value == null ? null : value.toString();
    }

    protected static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * @return the objects of a collection input; a single object gives a collection of one
     */
    protected static Collection<SecurityTreeObject> getTreeObjects(Object inputData) {
        Collection<SecurityTreeObject> treeObjects = new ArrayList<SecurityTreeObject>();
        if (inputData instanceof Collection) {
            for (Object element : (Collection) inputData) {
                treeObjects.add((SecurityTreeObject) element);
            }
        } else if (inputData instanceof SecurityTreeObject) {
            treeObjects.add((SecurityTreeObject) inputData);
        }
        return treeObjects;
    }

    /**
     * Fills in the group and permission ids of the objects that carry only the names.
     */
    protected static Collection<SecurityTreeObject> getTreeObjectsWithIds(Object inputData,
            IPersistenceObjectsFactory factory) {
        Collection<SecurityTreeObject> treeObjects = getTreeObjects(inputData);
        SecuritySqlQueries.populateIds(treeObjects, factory);
        return treeObjects;
    }

    /**
     * @return the rows of the business object that match the where clause and its parameters
     */
    protected static List find(IPersistenceObjectsFactory factory, String boName, String whereClause,
            Object... parameters) {
        return factory.findByQuery(boName, whereClause, new ArrayList(Arrays.asList(parameters)), null, false);
    }

    /**
     * Deletes the rows of the business object that match the where clause and its parameters.
     * 
     * @return the number of rows deleted
     */
    protected static int delete(IPersistenceObjectsFactory factory, String boName, String whereClause,
            Object... parameters) {
        return factory.bulkDelete(boName, whereClause, new ArrayList(Arrays.asList(parameters)));
    }

    /**
     * Creates a row of the business object under a new GUID key.
     * 
     * @return the key
     */
    protected static String create(IPersistenceObjectsFactory factory, String boName, SimplePersistentObject row) {
        if (isEmpty(row.getBoID())) {
            row.setBoID(GUIDGen.getNewGUID());
        }
        factory.create(boName, row);
        return row.getBoID();
    }

    /**
     * @return the group's row, read by id
     * @throws BankFusionException
     *             (11400073) when there is no such group
     */
    protected static SimplePersistentObject getGroup(IPersistenceObjectsFactory factory, String groupId) {
        SimplePersistentObject group = isEmpty(groupId) ? null : factory.findByPrimaryKey("OrganisationGroup",
                groupId, false);
        if (group == null) {
            throw refusal(SecurityEventCodes.E_ROLE_DOES_NOT_EXIST, new Object[] { groupId });
        }
        return group;
    }

    /**
     * @return the permission's row, read by id
     * @throws BankFusionException
     *             (11400067) when there is no such permission
     */
    protected static SimplePersistentObject getPermission(IPersistenceObjectsFactory factory, String permissionId) {
        SimplePersistentObject permission = isEmpty(permissionId) ? null : factory.findByPrimaryKey("Permission",
                permissionId, false);
        if (permission == null) {
            throw refusal(SecurityEventCodes.E_PERMISSION_DOES_NOT_EXIST, new Object[] { permissionId });
        }
        return permission;
    }

    /**
     * Evicts the cached role lookups of resources, functional areas and zones, so that access
     * checks see the changed permissions.
     */
    protected static void evictPermissionCaches() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
        cache.evictItemsByType("bfNonReplicationCache", "ResourceRoleCacheKey");
        cache.evictItemsByType("bfNonReplicationCache", "FunctionalAreaResourceRoleCacheKey");
        cache.evictItemsByType("bfNonReplicationCache", "ZoneCacheKey");
    }
}
