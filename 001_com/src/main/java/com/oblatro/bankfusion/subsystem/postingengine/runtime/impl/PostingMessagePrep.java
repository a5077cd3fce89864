package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ExtensionPoint class to handle tag parsing for Posting Request.
 * 
 */
public abstract class PostingMessagePrep implements ExtensionPoint {

    /** For identifying code version **/
	
    public static final String CVSREVISION = "$Revision: 1.19 $";

    static {
        Tracer.register(CVSREVISION);
    }
    
    private static final transient Log LOG = LogFactory.getLog(PostingMessagePrep.class.getName());


    /**
     * Set before process runs. process then replaces it with the nested map under "019", so the
     * getAttribute* helpers read from that inner map.
     */
    private Map attributes = null;

    private List mandatoryTags = new ArrayList();

    private String runtimeBPID = "";

    private String userType = "";

    private String userDrawerNumber = "";

    private String branchID = "";

    private String userName = "";

    private final String authenticatingUserName = "";

    private Date today = null;
    
    private BankFusionEnvironment environment;

    /**
     * This method is to prepare & set the messages.
     */
    public abstract ArrayList preparePEMessages();

    /**
     * This method is to set the necessary attributes.
     * 
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#setAttributes(java.util.Map)
     */
    public void setAttributes(Map attributes) {
        this.attributes = attributes;
    }

    /**
     * This method is to get the necessary attributes.
     * 
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#getAttributes()
     */
    public Map getAttributes() {
        return this.attributes;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public final void process(BankFusionEnvironment env) {
        this.environment = env;
        // Session values are captured from the thread-local once per process call. runtimeBPID is
        // set first because the business date lookup below depends on it.
        this.runtimeBPID = BankFusionThreadLocal.getRuntimeMFId();
        this.userName = BankFusionThreadLocal.getUserSession().getUserId();
        this.branchID = BankFusionThreadLocal.getUserSession().getBranchSortCode();
        this.userType = BankFusionThreadLocal.getUserSession().getUserType();
        this.userDrawerNumber = BankFusionThreadLocal.getUserSession().getDrawerNumber();
        this.today = SystemInformationManager.getInstance().getBFBusinessDateTime(this.runtimeBPID);
        // Mandatory tags must be read before the next line swaps the attributes map. With the
        // order reversed, the lookup would search the inner "019" map instead.
        setMandatoryTags((List) attributes.get("PostingEngineFatom.MandatoryTags"));
        setAttributes((HashMap) attributes.get("019"));
        // Runs after every field above is populated. The prepared list is published in the
        // environment under "postingRequestMessage".
        this.environment.putObject("postingRequestMessage",preparePEMessages());
    }

    /**
     * Method to validate the PE Input tags
     */
    public abstract void validateInputTags();

    /**
     * Method to create standard message
     */
    public abstract void createStandardItemsMessage(IPostingMessage messageBO);

    /**
     * Method to validate the primary ID.
     */
    public abstract void validatePrimaryID(String attributeValue);

    /**
     * @return Returns the runtimeBPID.
     */
    protected String getRuntimeBPID() {
        return this.runtimeBPID;
    }

    /**
     * @return Returns the branchID.
     */
    protected String getBranchID() {
        return this.branchID;
    }

    /**
     * @param newBranchID the branchID to set.
     */
    protected void setBranchID(String newBranchID) {
        this.branchID = newBranchID;
    }

    /**
     * @return Returns the userName.
     */
    protected String getUserName() {
        return this.userName;
    }

    /**
     * @return Returns the authenticatingUserName.
     */
    protected String getAuthenticatingUserName() {
        return this.authenticatingUserName;
    }
    
    /**
     * @return drawerNumber
     */
    protected String getUserDrawerNumber() {
        return this.userDrawerNumber;
    }

    /**
     * @return userType
     */
    protected String getUserType() {
        return this.userType;
    }
    /**
     * @return today
     */
    protected Date getToday() {
        return this.today;
    }

    /**
     * @param attrName attribute name
     * @return String attribute value as String
     */
     protected String getAttributeString(String attrName) {
         // Throws NullPointerException if the attribute is absent. Any value type is accepted
         // because toString is used.
         return getAttributes().get(attrName).toString();
     }

    /**
     * @param attrName attribute name
     * @return attribute value as Integer
     */
     protected Integer getAttributeInteger(String attrName) {
         // Returns null when the attribute is absent. A value of another type throws
         // ClassCastException.
         return (Integer) getAttributes().get(attrName);
     }

    /**
     * @param attrName attribute name
     * @return attribute value as BigDecimal
     */
     protected BigDecimal getAttributeBigDecimal(String attrName) {
         // Returns null when the attribute is absent. A value that is not a BigDecimal throws
         // ClassCastException.
         return (BigDecimal) getAttributes().get(attrName);
     }

    /**
     * @param attrName attribute name
     * @return attribute value as Boolean
     */
     protected Boolean getAttributeBoolean(String attrName) {
         // Returns null when the attribute is absent. A value that is not a Boolean throws
         // ClassCastException.
         return (Boolean) getAttributes().get(attrName);
     }

    public boolean isComplete() {
        LOG.debug("");
        return true;
    }

    public void continueProcess() {
        LOG.debug("");
    }
    
    public BankFusionEnvironment getEnvironment() {
        return this.environment;
    }
    
	/* (non-Javadoc)
     * @see com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint#registerWithUpdateLoggerManager(com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager)
     */
    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager) {
        // Nothing is registered when transaction logging is disabled.
        if (!manager.isTransactionLoggingEnabled()) {
            return;
        }
        manager.addNewUpdateHolder(new UpdateAuditLoggerHolder(
                PostingMessagePrep.class.getName(), CVSREVISION));
    }

    
    /**
     * 
     * @return whether the given tag is one of the mandatory tags
     */
    public boolean isMandatory(String tagName) {
        // Needs a non-null list, which process sets from the "PostingEngineFatom.MandatoryTags"
        // attribute.
        return this.mandatoryTags.contains(tagName);
    }


    /**
     * 
     * @return Returns the mandatory tags
     */
    public List getMandatoryTags() {
        return this.mandatoryTags;
    }

    /**
     * 
     * @param mandatoryTags The mandatory tags to set.
     */
    public void setMandatoryTags(List mandatoryTags) {
        this.mandatoryTags = mandatoryTags;
    }
    
    protected BankFusionException getBankFusionException(int messageNumber, Object[] params, Log logger) {
        // The formatted text is logged only when a logger is given. The exception is returned
        // rather than thrown, so the caller must throw it.
        String eMessage = BankFusionMessages.getFormattedMessage(messageNumber, params);
        if (logger != null) {
            logger.error(eMessage);
        }
        return new BankFusionException(messageNumber, eMessage);
    }
    
    protected BankFusionException getBankFusionException(int messageNumber, Object params, Log logger) {
    	return new BankFusionException(messageNumber, "Problem...666 Deprecated stuff acting up!");
    }
    
    public String toString(){
    	StringBuffer objectAsString = new StringBuffer(50);
    		
    	objectAsString.append("PostingMessagePrep ( ")
    	.append("attributes: ").append(this.attributes)
    	.append("mandatoryTags: ").append(this.mandatoryTags)
    	.append(" )");

    	return objectAsString.toString();
    }

}
