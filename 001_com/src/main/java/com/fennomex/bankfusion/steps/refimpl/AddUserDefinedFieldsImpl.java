/*
 * Adds a user-defined field to a business object. It normalises the field name and default value,
 * runs add-column DDL through the database utility, publishes the field information, adds a
 * resource-bundle label, registers the field with the entity manager and audits it, then resets
 * caches for the object's screens. A Currency field becomes two columns: a BigDecimal amount
 * column and a String column of size 6 with a _CURRCODE suffix, whose default is the zone's base
 * currency code. On a zonal object the column DDL runs once for each zone schema prefix. Any
 * failure calls rollbackChanges and is rethrown as a BankFusionException, and the object and field
 * names are output only on success.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.oblatro.bankfusion.common.runtime.util.FormatterDBUtil;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.BFTCResourceBundleUpdater;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.mbean.impl.CustomizableEntityManagerImpl;
import com.oblatro.bankfusion.subsystem.persistence.runtime.config.ZoneAttributeInfo;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AbstractDBUtil;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.OracleDBUtil;
import com.oblatro.bankfusion.subsystem.repository.ICustomizableEntityManager;
import com.fennomex.bankfusion.bo.refimpl.IBOPersistentTags;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddUserDefinedFieldsImpl extends AbstractAddUserDefinedFields implements IAddUserDefinedFields {
	
	   private static final transient Log LOG = LogFactory.getLog(AddUserDefinedFieldsImpl.class.getName());
	
	/**
     * Constructor
     * @param env
     */
    public AddUserDefinedFieldsImpl(BankFusionEnvironment env) {
    }   

    public AddUserDefinedFieldsImpl() {
	}

    
    /**
     * Execute method for the Step
     */
    public void process(BankFusionEnvironment env)
        throws BankFusionException {
    	
    	// These are declared outside the try so the catch block can pass whatever has been set so
    	// far to rollbackChanges. While dbUtil is still null the column removal is skipped, and
    	// while labelName is still null the label removal is skipped.
    	String udfName = null;
    	AbstractDBUtil dbUtil = null;
    	 String labelName = null;
   	  	 String associatedBOName =null;
   	  	 String datatype = null;
   	  	UDFInformation udfData = null;
    	try{
    		udfData = this.getF_IN_UDFInformation();
    	udfName = udfData.getUDFNAME();
    	// The display name is turned into a column name and written back into udfData, so the
    	// published information and every later step use the column form.
    	udfName = UserDefinedFieldsUtil.getColumnNameFromDisplayName(udfName);
    	udfData.setUDFNAME(udfName);
    	datatype = udfData.getUDFFIELDDETAILS().getDATATYPE().getBASEDATATYPE();
        associatedBOName = udfData.getASSOCIATEDBO();
        
        String defaultValue = udfData.getUDFFIELDDETAILS().getDEFAULTVALUE();
        // Boolean defaults are stored as Y or N, for example "TRUE" becomes "Y". The converted
        // value is written back into udfData before publishing.
        defaultValue = convertDefaultValueForPersistence(defaultValue, datatype);
        udfData.getUDFFIELDDETAILS().setDEFAULTVALUE(defaultValue);
        int databaseColumnSize = udfData.getDATABASECOLUMNSIZE();
        
        HashMap<String,String> formatter = new HashMap<String,String>();
    	// The formatter map is filled from udfData and the same map is handed to every add-column
    	// call below.
    	FormatterDBUtil.addFormatter(formatter, udfData);
                    
		// The DDL step and the entity manager registration use boToBeModified. The label bundle,
		// the cache reset and the output use associatedBOName.
		String boToBeModified = UserDefinedFieldsUtil.getBONameForModification(associatedBOName); 

		/* Fire the Alter Script on the DB Table */
		dbUtil = AbstractDBUtil.getDBUtil(boToBeModified);
		
		if(dbUtil.isZonalBO()){
			for(ZoneAttributeInfo zoneAttr : UserDefinedFieldsUtil.getPeristenceService().getZonalBeanCollection()){
				// The Currency check ignores case. For each zone the amount column is added before
				// the currency code column, and the code default is read from that zone's
				// PersistentTags row.
				if("Currency".equalsIgnoreCase(datatype)){
					//first add the field with datatype as BigDecimal
					//then add the currency code field
					
					dbUtil.buildAndExecuteAddUDFColumnDDL(udfName, zoneAttr.getSchemaPrefix(), "BigDecimal", defaultValue,databaseColumnSize,formatter);
					String currCodeDefaultValue = getCurrencyCodeDefaultValue(zoneAttr.getSchemaPrefix());
					dbUtil.buildAndExecuteAddUDFColumnDDL(udfName + "_CURRCODE", zoneAttr.getSchemaPrefix(), "String", currCodeDefaultValue,6,formatter);
					
				}else{
					dbUtil.buildAndExecuteAddUDFColumnDDL(udfName, zoneAttr.getSchemaPrefix(), datatype, defaultValue,databaseColumnSize,formatter);
				}
			}
			
		}else{
			//non zonal BO
			if("Currency".equalsIgnoreCase(datatype)){
				//first add the field with datatype as BigDecimal
				//then add the currency code field
				
				dbUtil.buildAndExecuteAddUDFColumnDDL(udfName, null, "BigDecimal", defaultValue,databaseColumnSize,formatter);
				// For a non-zonal object the currency code default comes from the zone of the
				// current user session.
				String currCodeDefaultValue = getCurrencyCodeDefaultValue(BankFusionThreadLocal.getUserSession().getZone());
				dbUtil.buildAndExecuteAddUDFColumnDDL(udfName + "_CURRCODE", null, "String", currCodeDefaultValue,6,formatter);
				
			}else{
			
			dbUtil.buildAndExecuteAddUDFColumnDDL(udfName, null, datatype, defaultValue,databaseColumnSize,formatter);
			}
		}

		/* Publish the column information of the UDF */
		UserDefinedFieldsUtil.publishDataToUDFInformation(udfData);
        // labelName is set just before the property is added. A failure at any earlier step leaves
        // it null, so rollbackChanges does not try to remove a label that was never added.
        labelName = udfData.getUDFFIELDDETAILS().getLABELNAME();

        //Add the Property to the ResourceBundle for the Label Name
        BFTCResourceBundleUpdater resourceBundleUpdator = new BFTCResourceBundleUpdater(associatedBOName);
        resourceBundleUpdator.addProperty(labelName);
        
		
		/* Update the HBM metadata and audit the change */
		if("Currency".equalsIgnoreCase(datatype)){
			// A Currency field is registered as BigDecimal with the currency flag set, which makes
			// updateHBMMetadataAndAudit also audit the _CURRCODE column.
			updateHBMMetadataAndAudit(udfName, dbUtil, "BigDecimal", boToBeModified, true);
		}else{
			updateHBMMetadataAndAudit(udfName, dbUtil, datatype, boToBeModified, false);
		}
		
		UserDefinedFieldsUtil.resetCacheForAssociatedScreens(associatedBOName);
		
    	}catch(Exception e){
    		
    		try{
      			// Errors raised during rollback are logged and swallowed, so the failure that is
      			// rethrown is always the original one.
      			rollbackChanges(udfName, dbUtil, labelName, associatedBOName, datatype, e);
    		}catch(Exception exception){
    			LOG.error("Error while rolling back UDF changes", exception);
    		}
			   		
    		if(e instanceof BankFusionException){
    			throw (BankFusionException)e;
    		}
    		else{
    			// Any other exception is wrapped with message number 10300131, and the original
    			// exception is kept as the cause.
    			throw new BankFusionException(10300131,e.getMessage(),e);
    		}
    	}
    	this.setF_OUT_boName(associatedBOName);
    	this.setF_OUT_udfName(udfName);
    }

	/**
	 * Looks up PersistentTags using the zone name as the primary key and returns its base currency
	 * code. If no row is found it returns an empty string.
	 */
	private String getCurrencyCodeDefaultValue(String zoneName) {
		//fetch the zonal info bo and return the base currency code value
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBOPersistentTags persistTags = (IBOPersistentTags)factory.findByPrimaryKey("PersistentTags", zoneName, true);
        String currCodeDefaultValue;
        if(persistTags != null){
        	currCodeDefaultValue = persistTags.getF_BASECURRENCYCODE();
        }else{
        	currCodeDefaultValue = "";
        }
		return currCodeDefaultValue;
	}


	/**
	 * @param udfName
	 * @param dbUtil
	 * @param datatype
	 * @param associatedBO
	 * @param isCurrency
	 * @throws Exception
	 */
	private void updateHBMMetadataAndAudit(String udfName, AbstractDBUtil dbUtil, String datatype, String associatedBO,
			boolean isCurrency) throws Exception {
		// Registers the column with the entity manager using the class name mapped from the
		// datatype and the zonal flag of the database utility. It then writes a CREATE audit for
		// the field and, for currency, a second CREATE audit for its code column.
		ICustomizableEntityManager customizableEntityManager = new CustomizableEntityManagerImpl();
		customizableEntityManager.addCustomField(udfName, UserDefinedFieldsUtil.getDataTypeClassName(datatype), associatedBO, dbUtil.isZonalBO(), isCurrency);
		//Perform UDF Audit 
		UserDefinedFieldsUtil.performAudit(associatedBO, udfName, "CREATE");
		if(isCurrency){
			UserDefinedFieldsUtil.performAudit(associatedBO, udfName + "_CURRCODE", "CREATE");
		}
	}

	/**
	 * @param udfName
	 * @param dbUtil
	 * @param labelName
	 * @param associatedBO
	 * @param datatype
	 * @param e
	 * @throws Exception
	 */
	private void rollbackChanges(String udfName, AbstractDBUtil dbUtil, String labelName, String associatedBO, String datatype, Exception e)
			throws Exception {
		// Columns are removed only when the utility is an OracleDBUtil, and not when the failure
		// is a BankFusionException numbered 10300247. The removal mirrors the add step: it runs
		// per zone prefix for zonal objects and also drops the _CURRCODE column when the datatype
		// is Currency.
		if((dbUtil instanceof OracleDBUtil) && !((e instanceof BankFusionException) && ((BankFusionException)e).getMessageNumber() == 10300247 )){ // Should handle only Oracle DB
			//only if a change has been made, try reverting back the changes

	    	if(dbUtil.isZonalBO()){
				for(ZoneAttributeInfo zoneAttr : UserDefinedFieldsUtil.getPeristenceService().getZonalBeanCollection()){
					dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName, zoneAttr.getSchemaPrefix(), datatype);
					if("Currency".equalsIgnoreCase(datatype)){
						//for currency type delete the currcode fields as well
						dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName + "_CURRCODE", zoneAttr.getSchemaPrefix(), "String");
					}
				}
			}else{
				dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName, null, datatype);
				if("Currency".equalsIgnoreCase(datatype)){
					dbUtil.buildAndExecuteRemoveUDFColumnDDL(udfName + "_CURRCODE", null, "String");
				}
			}
	    	

		}
    	
		// The label property is removed only when both the label name and the object name are set.
		if(labelName != null && associatedBO != null ){
			//remove the property created for the current UDF
			BFTCResourceBundleUpdater resourceBundleUpdator = new BFTCResourceBundleUpdater(associatedBO);
			resourceBundleUpdator.removeProperty(labelName);
		}
	}
	
	/**
	 * Only a Boolean datatype changes the value: "true" or "false" in any case become "Y" or "N",
	 * and any other default is returned unchanged. datatype must not be null, and for Boolean
	 * neither may the default.
	 */
	private String convertDefaultValueForPersistence(String defaultValue, String datatype) {
		//map a boolean default of true / false (any case) to Y / N
		
			if(datatype.equalsIgnoreCase("Boolean")){
				if(defaultValue.equalsIgnoreCase("true")){
					defaultValue = "Y";
				}else if(defaultValue.equalsIgnoreCase("false")){
					defaultValue = "N";
				}
			}
		return defaultValue;
	}
    
}
