/*
 * Exposes configuration management as a JMX dynamic MBean: getMBeanInfo advertises the operations
 * and invoke dispatches each one by name to a method here. Published property files live in the
 * shared static map propFileList, keyed as artefact name plus "_" plus application ID and holding
 * the raw file bytes. Publish reads a file from disk, stores its bytes in that map and creates a
 * Resource record through the repository service, while unpublish removes both, and the two show
 * methods render the map as HTML. After their argument checks these four methods run inside a
 * transaction from the thread-local persistence factory, committed in a finally block, and publish
 * and unpublish fill, audit and then clear the auditEntries list. Property reads and writes
 * delegate to BankFusionPropertySupport, and reloading resource bundles clears the bundles and
 * then evicts two message cache types.
 */
package com.oblatro.bankfusion.subsystem.infrastructure.mbean.impl;

import com.oblatro.bankfusion.common.util.FileResourceBundle;
import com.oblatro.bankfusion.subsystem.audit.mbean.impl.AuditService;
import com.oblatro.bankfusion.subsystem.audit.runtime.impl.PersistenceAuditEntry;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionDBLookup;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserSession;
import com.fennomex.bankfusion.bo.refimpl.IBOEventCodeMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.audit.IAuditService;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Management bean for BankFusion configuration: publishing, unpublishing and showing property files,
 * reading and updating property values and reloading properties and resource bundles.
 */
public class ConfigurationService extends AbstractService implements ConfigurationServiceMBean,
        DynamicMBean {
	
	
	/**
	 * Shared by publish and unpublish: each call adds one entry, sends the list to the audit
	 * service, then clears it, so between calls the list is expected to be empty.
	 */
	public List<PersistenceAuditEntry> auditEntries = new ArrayList<PersistenceAuditEntry>();
    /**
     * Filled lazily by getAuditService on first use and reused afterwards.
     */
    private transient IAuditService auditService = null;
    private static final transient Log LOG = LogFactory.getLog(ConfigurationService.class.getName()); //$NON-NLS-1$
    private static String message;
    private IBOEventCodeMessage eventCodeMsg;
    /**
     * Display name of the application ID parameter in several MBean operations; lookups compare
     * the ID exactly, so the case given by the caller matters.
     */
    private static final String APPID = "applicationID (CaseSensitive)"; // app id is case sensitive
    private static final String TYPE = "java.lang.String";
    /**
     * Event codes passed to messageDescription, which turns them into the text returned to the
     * caller.
     */
    private static final String FILENOTFOUND = "E_NO_FILE_FOUND";
    private static final String VOID = "void";
    private static final String APPIDNULL = "E_APPLLICATION_ID_NULL";
    /**
     * Parameter names shown for the showPropertyValue and updatePropertyValue operations.
     */
    private static final String KEY = "Key";
    private static final String VALUE = "Value";
    private static final String DEFAULT_VALUE = "DefaultValue";
    /**
     * Used both as the advertised operation name in getMBeanInfo and as the dispatch key in
     * invoke, so the two always agree.
     */
    private static final String RELOAD_RESOURCE_BUNDLES = "reloadResourceBundles";


    public ConfigurationService() {
        super();
    }

    /**
     * Name this service reports to the AbstractService base class.
     */
    protected String getServiceName() {
        return "ConfigurationService";
    }

    /*
     * Sets the property value for the properties passed
     */
    public void setProperty(String fileKeyValue) {
        // Takes value in the form of
        // FileName-Key-Value-property_comment, give space between each value,
        // bankfusion.properties Key Value Set Service.

        String[] values = fileKeyValue.split(" ");
        // Exactly four space-separated tokens are required; the fourth, a comment, is ignored, and
        // any other count does nothing. For example "bankfusion.properties a.b true note" becomes
        // setProperty("conf/bankfusion.properties", "a.b", "true"), while a value containing a
        // space changes the token count and is dropped.
        if (values.length == 4) {
            // The file name is resolved under the conf/ prefix.
            String propertyType = "conf/" + values[0];
            String key = values[1];
            String value = values[2];
            BankFusionPropertySupport.setProperty(propertyType, key, value);
        }
    }

    /*
     * gets the property value for the properties passed
     */
    public String getProperty(String fileKeyValue) {
        // Takes value in the form of
        // FileName-Key-defaultValue-property_comment, give space between each
        // value, bankfusion.properties Key default value Get Service.
        String propertyValue = "";
        String[] values = fileKeyValue.split(" ");
        // The same four-token rule as setProperty applies; with any other count the empty string
        // set above is returned.
        if (values.length == 4) {
            String propertyType = "conf/" + values[0];
            String key = values[1];
            String defaultValue = values[2];
            propertyValue = BankFusionPropertySupport.getProperty(propertyType, key, defaultValue);

        }
        return propertyValue;
    }

    public void reloadBankfusionProperties() {
        // Refreshes only this one file; other files under conf/ are not reloaded here.
        BankFusionPropertySupport.refresh("conf/bankfusion.properties");
    }

    public int getTransactionTimeOut() {
        // Reads a static field, so the value is shared across the whole process, not held per
        // bean.
        return BankFusionSystem.transactionTimeOut;
    }

    public void setTransactionTimeOut(int txnTimeOut) {
        if (LOG.isInfoEnabled()) {
            LOG.info("Transaction Timeout set to " + txnTimeOut);
        }
        // Writes the static field, so every later reader of BankFusionSystem.transactionTimeOut
        // sees the new value.
        BankFusionSystem.transactionTimeOut = txnTimeOut;
    }

    public String getConfigLocation() {
        return BankFusionSystem.configLocation;
    }

    /**
     * Constructs an MBean interface.
     */
    public MBeanInfo getMBeanInfo() {
        // No attributes are advertised, which matches getAttribute and getAttributes returning
        // null.
        MBeanAttributeInfo[] beanAttrs = new MBeanAttributeInfo[] {};
        // The show-file operation takes the application ID first and the file name second, the
        // same order invoke casts them in.
        MBeanParameterInfo handleShowFileContentParam1 = new MBeanParameterInfo(APPID, "java.lang.String", "");
        MBeanParameterInfo handleShowFileContentParam2 = new MBeanParameterInfo("fileName (CaseSensitive)",
                "java.lang.String", "");
        MBeanParameterInfo[] paramInfoForShowFileContent = new MBeanParameterInfo[2];
        paramInfoForShowFileContent[0] = handleShowFileContentParam1;
        paramInfoForShowFileContent[1] = handleShowFileContentParam2;
        MBeanParameterInfo handleShowAllFile = new MBeanParameterInfo(APPID, "java.lang.String", "");
        MBeanParameterInfo[] paramInfoForShowAllFile = new MBeanParameterInfo[1];
        paramInfoForShowAllFile[0] = handleShowAllFile;
        // Unpublish takes the application ID and a file path; only the part after the last
        // backslash is used as the artefact name.
        MBeanParameterInfo handleUnpublishFileParam1 = new MBeanParameterInfo(APPID, "java.lang.String", "");
        MBeanParameterInfo handleUnpublishFileParam2 = new MBeanParameterInfo("filePath (CaseSensitive)",
                "java.lang.String", "");
        MBeanParameterInfo[] paramInfoForUnpublishFile = new MBeanParameterInfo[2];
        paramInfoForUnpublishFile[0] = handleUnpublishFileParam1;
        paramInfoForUnpublishFile[1] = handleUnpublishFileParam2;
        // Publish takes the application ID and a full file path that must point to a readable file
        // on this server.
        MBeanParameterInfo handlePublishFileParam1 = new MBeanParameterInfo(APPID, "java.lang.String", "");
        MBeanParameterInfo handlePublishFileParam2 = new MBeanParameterInfo("filePath ", "java.lang.String", "");
        MBeanParameterInfo[] paramInfoForPublishFile = new MBeanParameterInfo[2];
        paramInfoForPublishFile[0] = handlePublishFileParam1;
        paramInfoForPublishFile[1] = handlePublishFileParam2;
        // Key and default value for showPropertyValue; these property operations take no
        // application ID.
        MBeanParameterInfo showPropertyParam1 = new MBeanParameterInfo(KEY, TYPE, "");
        MBeanParameterInfo showPropertyParam2 = new MBeanParameterInfo(DEFAULT_VALUE, TYPE, "");
        MBeanParameterInfo[] showProperties = new MBeanParameterInfo[2];
        showProperties[0] = showPropertyParam1;
        showProperties[1] = showPropertyParam2;
        // Key and new value for updatePropertyValue.
        MBeanParameterInfo placePropertiesParam1 = new MBeanParameterInfo(KEY, TYPE, "");
        MBeanParameterInfo placePropertiesParam2 = new MBeanParameterInfo(VALUE, TYPE, "");
        MBeanParameterInfo[] placeProperties = new MBeanParameterInfo[2];
        placeProperties[0] = placePropertiesParam1;
        placeProperties[1] = placePropertiesParam2;

        // Each operation name must match a string tested in invoke for a console call to reach its
        // method; operations with no parameters pass null as their signature.
        MBeanOperationInfo[] opers = new MBeanOperationInfo[] {
                new MBeanOperationInfo("showAllConfigurationFiles", "showAllConfigurationFiles", paramInfoForShowAllFile, TYPE,
                        MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("showConfigurationFileContent", "showFileContent",
                        paramInfoForShowFileContent, TYPE, MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("unpublishConfigurationFile", "unpublishConfigurationFile", paramInfoForUnpublishFile,
                        TYPE, MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("publishConfigurationFile", "publishConfigurationFile", paramInfoForPublishFile, TYPE,
                        MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("showPropertyValue", "showPropertyValue", showProperties, TYPE,
                        MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("updatePropertyValue", "updatePropertyValue", placeProperties, TYPE,
                        MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("pause", "pause", null, VOID, MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("resume", "resume", null, VOID, MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("start", "start", null, VOID, MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("reStart", "reStart", null, VOID, MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("stop", "stop", null, VOID, MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("reloadBankfusionProperties", "reloadBankfusionProperties", null, VOID,
                        MBeanOperationInfo.ACTION),
                new MBeanOperationInfo("reloadDBProperties", "reloadDBProperties", null, VOID,
                        MBeanOperationInfo.ACTION),
                    new MBeanOperationInfo(RELOAD_RESOURCE_BUNDLES, "Reload Resource Bundles", null, VOID, MBeanOperationInfo.ACTION)
                };

        // No constructors or notifications are advertised, hence the two null arguments.
        return new MBeanInfo(this.getClass().getName(), "Management Bean", beanAttrs, null, opers, null);
    }

    /**
     * MBean interface requirement. No attributes are exposed.
     * 
     * @param attribute
     *            The name of the attribute to get.
     * @return always null.
     */
    public Object getAttribute(String attribute) {

        // No attributes exist, so every attribute name yields null.
        return null;
    }

    /**
     * Creates a new user session, raising a technical error event if the service is not running.
     */
    public Object getNewInstance() {
        if (LOG.isDebugEnabled()) {
            LOG.debug(">"); //$NON-NLS-1$
        }

        // When the service status is anything but RUNNING a technical error event is raised with
        // the code below; the session is created only if that call returns.
        if (!status.equals(ServiceStatus.RUNNING)) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11400021, new Object[] { "UserService" }, LOG);
        }
        // A fresh UserSession is built on each call; nothing here caches or registers it.
        UserSession userSession = new UserSession();
        if (LOG.isDebugEnabled()) {
            LOG.debug("< userSession:" + userSession); //$NON-NLS-1$
        }
        return userSession;
    }

    /**
     * MBean interface requirement. No attributes are exposed.
     * 
     * @param attributes
     *            The names of the attributes to get.
     * @return always null.
     */
    public AttributeList getAttributes(String[] attributes) {
        // No attributes exist, so the whole request yields null.
        return null;
    }

    /**
     * Invokes the named MBean operation.
     * 
     * @param actionName
     *            The name of the operation.
     * @param params
     *            The operation parameters.
     * @param signature
     *            The parameter types.
     * @return the operation result, or null for operations without one.
     */
    public Object invoke(String actionName, Object[] params, String[] signature) throws MBeanException,
            ReflectionException {
    	
    	
        // Dispatch is by exact, case-sensitive action name and each parameter is cast to String,
        // so a non-string argument throws ClassCastException; an unknown name falls through to
        // return null.
        if ("showAllConfigurationFiles".equals(actionName)) {
            return showAllConfigurationFiles((String) params[0]);
        } else if ("showConfigurationFileContent".equals(actionName)) {
            // Only this branch checks the parameter count, so fewer than two parameters here yield
            // null, while the other branches index params directly.
            if (params.length > 1) {
                return showConfigurationFileContent((String) params[0], (String) params[1]);
            }
        } else if ("unpublishConfigurationFile".equals(actionName)) {
            return unpublishConfigurationFile((String) params[0], (String) params[1]);
        } else if ("publishConfigurationFile".equals(actionName)) {
            return publishConfigurationFile((String) params[0], (String) params[1]);
        } else if ("reloadBankfusionProperties".equals(actionName)) {
            // Void operations run their method and then reach the null return at the end.
            reloadBankfusionProperties();
        } else if ("reloadDBProperties".equals(actionName)) {
            reloadDBProperties();
        } else if ("updatePropertyValue".equals(actionName)) {
            return updatePropertyValue((String) params[0], (String) params[1]);
        } else if ("showPropertyValue".equals(actionName)) {
            return showPropertyValue((String) params[0], (String) params[1]);
        } else if(RELOAD_RESOURCE_BUNDLES.equals(actionName)){
            reloadResourceBundles();
        }

        return null;
    }

    /**
     * MBean interface requirement. Does nothing.
     * 
     * @param attribute
     *            The attribute to set.
     */
    public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
            InvalidAttributeValueException, MBeanException, ReflectionException {

    }

    /**
     * MBean interface requirement. Sets nothing and returns the given list.
     * 
     * @param attributes
     *            The attributes to set.
     * @return the given attributes.
     */
    public AttributeList setAttributes(AttributeList attributes) {
        // Nothing is stored; the input list is handed back unchanged.
        return attributes;
    }


    /**
     * Looks up the design time message for the given event code.
     * 
     * @param messageType
     *            the event code
     * @return the message text
     */
    private String messageDescription(String messageType) {
        // A new lookup is made on each call and the design-time message text of the matching event
        // code record is returned.
        BankFusionDBLookup dblookup = new BankFusionDBLookup();
        IBOEventCodeMessage eventCodeMsg = dblookup.getDescriptionForEventCode(messageType);
        return eventCodeMsg.getF_DESIGNTIMEMESSAGE();
    }

    /*
     * method to show the static and dynamic property files names
     */
    public String showAllConfigurationFiles(String applicationId) {
        // A null application ID is answered with a message before any transaction is opened.
        if (applicationId == null) {
            return messageDescription(APPIDNULL);
        }
        StringBuilder sbuild = new StringBuilder();
        // Numbers the table rows and, if still zero after the scan, selects the not-found message.
        int count = 0;
        String message = null;
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        try {
            factory.beginTransaction();
            sbuild.append("<table border=\"1\">");
            sbuild.append("<caption>Published Properties</caption>");
            sbuild.append("<tr>");
            sbuild.append("<th></th>");
            sbuild.append("<th>ARTEFACTID</th>");
            sbuild.append("</tr>");
            // Static map shared with the publish, unpublish and show methods; keys are artefact
            // name plus "_" plus application ID.
            Map<String, byte[]> propList = com.oblatro.bankfusion.common.util.BankFusionPropertySupport.propFileList;
            if (!propList.isEmpty()) {
                Set set = propList.entrySet();
                Iterator iterator = set.iterator();
                // The inner loop drains the iterator, so this outer loop makes a single pass.
                while (iterator.hasNext()) {
                    if (!propList.isEmpty()) {
                        while (iterator.hasNext()) {
                            Map.Entry map = (Map.Entry) iterator.next();
                            String key = (String) map.getKey();
                            // The key is split at its first underscore:
                            // "bankfusion.properties_APP1" gives artefact "bankfusion.properties"
                            // and application ID "APP1", while "my_file.properties_APP1" gives
                            // "my" and "file.properties_APP1".
                            int index = key.indexOf('_');
                            String AppID = key.substring(index + 1);
                            // Exact, case-sensitive comparison with the requested application ID.
                            if (AppID.equals(applicationId)) {
                                String value = key.substring(0, index);
                                sbuild.append("<tr>");
                                sbuild.append("<td>").append(++count).append("</td>");
                                sbuild.append("<td>").append(value).append("</td>");
                                sbuild.append("</tr>");
                            }
                        }
                        // The table is closed and returned only when at least one row matched;
                        // otherwise the event-code message replaces the partial HTML.
                        if (count == 0) {
                            message = messageDescription(FILENOTFOUND);
                        } else {
                            sbuild.append("</table>");
                            message = sbuild.toString();
                        }
                    } else {
                        message = messageDescription(FILENOTFOUND);
                    }
                }
            } else {
                message = messageDescription(FILENOTFOUND);
            }
        } catch (Exception exception) {
            // On an exception the message is still null, so the caller receives null.
            LOG.error("error in showConfigurationFiles", exception); //$NON-NLS-1$
            factory.rollbackTransaction();
        } finally {
            factory.commitTransaction();
        }
        return message;
    }

    /*
     * method to unpublish the static and dynamic property files
     */
    public String unpublishConfigurationFile(String applicationID, String filePath) {
        // The two placeholders bind the artefact ID and then the application ID, matching the
        // positions filled into params below.
        String query = " WHERE f_ARTEFACTID = ? AND f_APPLICATIONID = ?";
        ArrayList params = new ArrayList();
        int result = 0;
        String message = null;
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        try {
            factory.beginTransaction();
            if (applicationID != null && filePath != null) {
                // Paths are split on a backslash; with none present lastIndexOf returns -1 and the
                // whole string is kept, so "C:\conf\a.properties" gives "a.properties" and
                // "a.properties" stays as it is.
                String separator = "\\";
                int index = filePath.lastIndexOf(separator);
                String artefactName = filePath.substring(index + 1);
                params.add(0, artefactName);
                params.add(1, applicationID);
                IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
                IRepositoryService repositoryService = (IRepositoryService) serviceManager
                        .getServiceForName("RepositoryService");
                Map<String, byte[]> propList = com.oblatro.bankfusion.common.util.BankFusionPropertySupport.propFileList;
                // The repository is touched only when the map already holds this artefact and
                // application pair; otherwise result stays 0 and the not-found message is
                // returned.
                if (!propList.isEmpty() && propList != null) {
                    if (propList.containsKey(artefactName + "_" + applicationID)) {
                        // A non-zero result from removeResource selects the file-deleted message
                        // below.
                        result = repositoryService.removeResource("Resource", query, params);
                        String auditInfo = " Property file: " + artefactName + " with application ID: " + applicationID
                                + " has been unpublished in Repository ";
                        // The delete entry is added, audited and cleared so the shared list is
                        // empty again for the next call.
                        prepareDeleteAudit(auditEntries, auditInfo);
                        performAudit(auditEntries);
                        auditEntries.clear();
                        // Dropping the map entry after the repository removal keeps the show
                        // methods from listing the file.
                        propList.remove(artefactName + "_" + applicationID);
                    }
                }
                if (result == 0) {
                    message = messageDescription(FILENOTFOUND);
                } else {

                    message = messageDescription("E_FILE_DELETED");
                }
            } else {
                message = messageDescription(APPIDNULL);
            }
        } catch (Exception exception) {
            // On an exception the message stays null and null is returned.
            LOG.error("Error in unpublish", exception); //$NON-NLS-1$
            factory.rollbackTransaction();
        } finally {
            factory.commitTransaction();
        }
        return message;
    }

    /*
     * implementing show method for static and dynamic property files
     */
    public String showConfigurationFileContent(String applicationId, String fileName) {
        StringBuilder sbuild = new StringBuilder();
        String message = null;
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        try {
            factory.beginTransaction();
            // The opening tag is written first but is used only when the file is found.
            sbuild.append("<pre>");
            String fileContent = "";
            Map<String, byte[]> propList = com.oblatro.bankfusion.common.util.BankFusionPropertySupport.propFileList;
            if (applicationId != null && fileName != null) {
                if (propList != null && !propList.isEmpty()) {
                    // The lookup key is built as file name plus "_" plus application ID, the same
                    // form publish stores.
                    if (propList.containsKey(fileName + "_" + applicationId)) {
                        byte[] data = propList.get(fileName + "_" + applicationId);
                        // The stored bytes are decoded with the platform default charset.
                        fileContent = new String(data);
                        // Angle brackets are escaped so the file text shows literally inside the
                        // HTML pre block instead of being read as tags.
                        sbuild.append(new String(fileContent.replaceAll("<", "&lt;").replaceAll(">", "&gt;")));
                        sbuild.append("</pre>");
                        message = sbuild.toString();
                    } else {
                        message = messageDescription(FILENOTFOUND);
                    }
                } else {
                    message = messageDescription(FILENOTFOUND);
                }
            } else {
                message = messageDescription(APPIDNULL);
            }
        } catch (Exception exception) {
            LOG.error("Error in showFileContent", exception); //$NON-NLS-1$
            factory.rollbackTransaction();
        } finally {
            factory.commitTransaction();
        }
        // Null after an exception; otherwise either the HTML content or an event-code message.
        return message;
    }

    /*
     * implementing publish method for static and dynamic property files
     */
    public String publishConfigurationFile(String applicationID, String filePath) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        String message = null;

        try {
            factory.beginTransaction();
            Map<String, byte[]> propList = com.oblatro.bankfusion.common.util.BankFusionPropertySupport.propFileList;
            if (applicationID != null && filePath != null) {
                // Same backslash split as in unpublish to derive the artefact name from the path.
                String separator = "\\";
                int index = filePath.lastIndexOf(separator);
                String artefactName = filePath.substring(index + 1);

                IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
                IRepositoryService repositoryService = (IRepositoryService) serviceManager
                        .getServiceForName("RepositoryService");
                // A Resource object is fetched from the repository and filled below before being
                // created.
                SimplePersistentObject resource = repositoryService.getResourceCodeResourceStateless("Resource");
                IBOResource res = (IBOResource) resource;
                // Collects the field values that are then copied onto the resource object.
                HashMap data = new HashMap();
                data.put("TYPE", 27);
                data.put("ID", artefactName);
                data.put("APPLICATION_ID", applicationID);
                data.put("DISPLAYNAME", artefactName);
                data.put("HAS_CLASS_DATA", false);
                data.put("IS_REPUBLISH", true);
                try {
                    File file = new File(filePath);
                    // A missing path or a directory returns the not-found message; the early
                    // return still runs the finally block, which commits.
                    if (!file.isFile()) {
                        message = messageDescription(FILENOTFOUND);
                        return message;
                    }
                    FileInputStream fileinputstream = new FileInputStream(file);
                    // Get the size of the file
                    long length = file.length();
                    // Create the byte array to hold the data
                    byte[] fileData = new byte[(int) length];
                    // Read in the bytes
                    fileinputstream.read(fileData);
                    fileinputstream.close();
                    data.put("RESOURCEDATA", fileData);
                    data.put("SCMLOCATION", "");
                    data.put("SCMVERSION", "");
                    // Any earlier bytes for the same artefact and application are replaced by the
                    // newly read ones.
                    if (propList.containsKey(artefactName + "_" + applicationID)) {
                        propList.remove(artefactName + "_" + applicationID);
                    }
                    // The map is updated before the repository create, so if create fails the map
                    // already holds the new bytes.
                    propList.put(artefactName + "_" + applicationID, (byte[]) data.get("RESOURCEDATA"));
                } catch (Exception exception) {
                    LOG.error("Error", exception);
                    message = messageDescription(FILENOTFOUND);
                    return message;
                }

                res.setF_DISPLAYNAME((String) data.get("DISPLAYNAME"));
                res.setF_DESCRIPTION("");
                res.setF_RESOURCEDATA((byte[]) data.get("RESOURCEDATA"));
                res.setF_ARTFNAMESPACE("");
                res.setF_ARTFACCESSMODIFIER("");
                res.setF_ARTFDEPRECATEDFLAG(0);
                Object resourceRuntimeData = data.get("STORED_PROC_HBM");
                if (resourceRuntimeData != null) {
                    res.setF_RESOURCEDATARUNTIME((byte[]) resourceRuntimeData);
                    res.setF_DATA((String) data.get("F_DATA"));
                }
                res.setF_SCMLOCATION("");
                // The last-published time comes from the system information manager's clock.
                res.setF_LASTPUBLISHED(SystemInformationManager.getInstance().getBFSystemDateTime());
                res.setF_ARTEFACTID((String) data.get("ID"));
                if (data.get("APPLICATION_ID") != null) {
                    res.setF_APPLICATIONID((String) data.get("APPLICATION_ID"));
                }
                res.setF_TYPE((Integer) data.get("TYPE"));
                res.setF_SCMVERSION("UNVERSIONED");
                // Persists the filled resource as a new Resource record.
                repositoryService.create("Resource", res);
                BankFusionDBLookup dblookup = new BankFusionDBLookup();
                // The success text comes from the E_FILE_PUBLISHED event code.
                IBOEventCodeMessage eventCodeMsg = dblookup.getDescriptionForEventCode("E_FILE_PUBLISHED");
                message = eventCodeMsg.getF_DESIGNTIMEMESSAGE();
                String auditInfo = " Property file: " + artefactName + " with application ID: " + applicationID
                        + " has been published in Repository ";
                // The update entry is added, audited and cleared, leaving the shared list empty.
                prepareUpdateAudit(auditEntries, auditInfo);
                performAudit(auditEntries);
                auditEntries.clear();
            } else {
                message = messageDescription(APPIDNULL);
            }
        } catch (Exception exception) {
            // On an exception the message stays null, unless it was already set before the
            // failure.
            LOG.error("Error in publish", exception); //$NON-NLS-1$
            factory.rollbackTransaction();
        } finally {
            factory.commitTransaction();
        }
        return message;
    }

    /**
     * Prepares the Update Audit, and add it to the list of audit entries to perform.
     * 
     * @param auditEntries
     * @param auditInfo
     */
    private void prepareUpdateAudit(List<PersistenceAuditEntry> auditEntries, String auditInfo) {
        // Publish records its audit entry as an UPDATE operation carrying the descriptive text.
        PersistenceAuditEntry entry = PersistenceAuditEntry.create();
        entry.setOperation("UPDATE");
        entry.setPrimaryData(auditInfo);
        auditEntries.add(entry);
    }

    /**
     * Performs all of the Audit entries which have been added.
     * 
     * @param auditEntries
     */
    private void performAudit(List<PersistenceAuditEntry> auditEntries) {
        // Each entry is sent to the audit service in list order; an empty list sends nothing.
        Iterator<PersistenceAuditEntry> auditEntryItr = auditEntries.iterator();
        while (auditEntryItr.hasNext()) {
            PersistenceAuditEntry persistenceAuditEntry = auditEntryItr.next();
            getAuditService().audit(persistenceAuditEntry);
        }
    }

    // Initializes and returns the audit service
    public IAuditService getAuditService() {
        // Looked up once from the service manager; the cast requires the registered AuditService
        // to be that concrete class, or a ClassCastException is thrown.
        if (auditService == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            this.auditService = (AuditService) serviceManager.getServiceForName("AuditService");
        }
        return auditService;
    }

    /**
     * Prepares the Delete Audit, and add it to the list of audit entries to perform.
     * 
     * @param auditEntries
     * @param auditInfo
     */
    private void prepareDeleteAudit(List<PersistenceAuditEntry> auditEntries, String auditInfo) {
        // Unpublish records its audit entry as a DELETE operation carrying the descriptive text.
        PersistenceAuditEntry entry = PersistenceAuditEntry.create();
        entry.setOperation("DELETE");
        entry.setPrimaryData(auditInfo);
        auditEntries.add(entry);
    }

    public String updatePropertyValue(String key, String value) {
        StringBuilder sbuild = new StringBuilder();
        // Writes the value, then reads it back with an empty default so the output shows what is
        // stored; key "a.b" and value "x" give "<pre>a.b:  x</pre>".
        BankFusionPropertySupport.setProperty(key, value);
        sbuild.append("<pre>");
        sbuild.append(key + ":  ");
        sbuild.append(BankFusionPropertySupport.getProperty(key, ""));
        sbuild.append("</pre>");
        return sbuild.toString();
    }

    /**
     * Read-only: the given default is shown when the key has no value.
     */
    public String showPropertyValue(String key, String defaultValue) {
        StringBuilder sbuild = new StringBuilder();
        sbuild.append("<pre>");
        sbuild.append(key + ":  ");
        sbuild.append(BankFusionPropertySupport.getProperty(key, defaultValue));
        sbuild.append("</pre>");
        return sbuild.toString();
    }

	public void reloadDBProperties() {
		// Delegates the reload of database-held properties to BankFusionPropertySupport.
		BankFusionPropertySupport.refreshDbProperties();
	}
	
	public void reloadResourceBundles(){
	    // Bundles are cleared first and cached messages evicted second, so later lookups read
	    // fresh bundle and message data.
	    FileResourceBundle.clearBundles();
	    reoloadMessageCache();
	}

    private void reoloadMessageCache() {
    	 // The cache service is looked up on each call instead of being kept in a field.
    	 ICacheService cache = (ICacheService)ServiceManagerFactory.getInstance().getServiceManager().getServiceForName("CacheService");
         // Both message cache types are evicted from the non-replication cache.
         cache.evictItemsByType("bfNonReplicationCache", "BFTCMessageCacheKey");
         cache.evictItemsByType("bfNonReplicationCache", "BFTCMessageUDFCacheKey");
    }

}
