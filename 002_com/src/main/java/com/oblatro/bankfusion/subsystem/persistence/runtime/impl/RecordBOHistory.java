/*
 * Records field-level change history for persisted business objects and reads it back.
 * loadRecordHistoryEnabledBoList parses two XML resources through Castor and fills a static map
 * from business object name to field name to three create, update and delete flags.
 * createHistoryRecord checks that map for each property of an entity and may encrypt the values.
 * It then inserts a BOHistory row, or updates a row already cached in the thread-local for the
 * same object, id and field. getBOHistory queries BOHistory rows in a private session, decrypts
 * configured columns and returns plain BOHistory objects.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.service.IServiceManager;
import com.oblatro.bankfusion.common.util.BankFusionCastorSupport;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceService;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOHistory;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOHistoryReq;
import com.fennomex.bankfusion.bo.refimpl.IBOBOHistory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.type.Type;

/**
 * 
 * 
 * This task is used to calculate the pre and post image which is used for historical purpose. After
 * calculating the snapshot  the data is insert to BOHistory table. Here pre and post image for business
 * objects are created and is saved to the database.
 * 
 * All create operations are recorded to historical table.
 *  
 * For update operation , those fields whose value have been changed are recorded
 *  to historical table.
 * 
 * For delete operation, pre and post image for all the recorded fields are created.
 *
 */
public class RecordBOHistory {

	private static final transient Log LOG = LogFactory.getLog(RecordBOHistory.class.getName());
	/**
	 * Keyed by business object name, then by "f_" plus the configured field name; each list holds
	 * the create, update and delete flags at indexes 0, 1 and 2. It is static, so every instance
	 * and every static caller shares the one map.
	 */
	private static Map<String, Map<String, List<Boolean>>> recordHistoryEnabledBoList = new HashMap<String, Map<String, List<Boolean>>>();

	public static final String OPERATION_CREATE = "Create";
	public static final String OPERATION_UPDATE = "Update";
	public static final String OPERATION_DELETE = "Delete";

	/**
	 * Only the presence of the name is checked, so an object configured with no fields still
	 * counts as enabled.
	 */
	public static boolean isBORecordHistoryEnabled(String boName) {
		return recordHistoryEnabledBoList.containsKey(boName);
	}

	/**
	 * Both resources are read from the classpath. If parsing throws, BankFusionException 10300025
	 * is raised before populateRecordBOMap runs, so the previously loaded map stays as it was.
	 */
	public void loadRecordHistoryEnabledBoList() {

		RecordBOs recoredBo = null;

		String configMapping = "/conf/persistence/recordBOMapping.xml";
		String config = "/conf/persistence/recordBO.xml";
		Object obj = null;
		InputStream recordBOConfig = null;
		InputStream recordBOConfigMappingInfo = null;
		try {
			recordBOConfig = getClass().getResourceAsStream(config);
			recordBOConfigMappingInfo = getClass().getResourceAsStream(configMapping);
			obj = BankFusionCastorSupport.loadProfile(recordBOConfigMappingInfo, recordBOConfig);

		} catch (Exception ex) {

			LOG.error(
					"Exception occured "
							+ " while loading  recordBO.xml- check the files recordBOMapping.xml and  recordBO.xml in conf/record",
					ex);
			String message = "Exception occured "
					+ " while loading  recordBO.xml- check the files recordBOMapping.xml and  recordBO.xml in conf/record";
			throw new BankFusionException(10300025, message);
			
		} finally {
			// Each stream is closed in its own try block, so a failure closing one still lets the
			// other close; close errors are only logged.
			try {
				if (recordBOConfig != null)
					recordBOConfig.close();

			} catch (Exception ex) {
				LOG.error("Exception occured " + ex.getMessage());
			}
			try {
				if (recordBOConfigMappingInfo != null)
					recordBOConfigMappingInfo.close();
			} catch (Exception ex) {
				LOG.error("Exception occured " + ex.getMessage());
			}

		}

		// A null profile is replaced by a new RecordBOs, so the map is still cleared and rebuilt
		// rather than left stale.
		if (obj == null) {
			recoredBo = new RecordBOs();
		} else {
			recoredBo = (RecordBOs) obj;
		}
		populateRecordBOMap(recoredBo);

	}

	protected void populateRecordBOMap(RecordBOs recoredBo) {
		// Clearing first makes a reload replace the old configuration instead of merging into it.
		recordHistoryEnabledBoList.clear();
		for (BODetail boDetail : recoredBo.getbODetailList()) {
			// The existing field map is fetched so that a name listed twice in one file merges its
			// fields into a single entry.
			Map<String, List<Boolean>> fieldMap = recordHistoryEnabledBoList.get(boDetail.getBoName());
			if (fieldMap == null) {
				fieldMap = new HashMap<String, List<Boolean>>();
			}

			for (FieldInfo fInfo : boDetail.getFieldList()) {
				// The "f_" prefix makes these keys match the property names that
				// createHistoryRecord receives.
				String fieldName = "f_" + fInfo.getName();
				List<Boolean> operationList = fieldMap.get(fieldName);
				// A field listed twice gets three more flags appended, giving six entries, and
				// only indexes 0 to 2 are ever read. For example, "amount" with create true,
				// update false and delete true becomes "f_amount" with [true, false, true].
				if (operationList == null) {
					operationList = new ArrayList<Boolean>(3);
				}
				operationList.add(fInfo.isRecordCreate());
				operationList.add(fInfo.isRecordUpdate());
				operationList.add(fInfo.isRecordDelete());
				fieldMap.put(fieldName, operationList);
			}
			recordHistoryEnabledBoList.put(boDetail.getBoName(), fieldMap);
		}
		LOG.info("Record Bo config loaded " + recordHistoryEnabledBoList.toString());
	}

	/**
	 * propertyNames, currentState, previousState and types are parallel arrays indexed by property
	 * position, and mList holds the positions of modified properties. operType is compared without
	 * regard to case.
	 */
	public static void createHistoryRecord(Object entity, String propertyNames[], Object currentState[],
			Object previousState[], ArrayList<Integer> mList, Type types[], String operType) {

		SimplePersistentObjectImpl persistentEntity = (SimplePersistentObjectImpl) entity;

		String boName = persistentEntity.getBOName();
		try {
			// These indexes match the flag order built in populateRecordBOMap.
			final int CREATE = 0;
			final int UPDATE = 1;
			final int DELETE = 2;

			int operation = -1;

			if (operType.equalsIgnoreCase(OPERATION_CREATE)) {
				operation = CREATE;
			} else if (operType.equalsIgnoreCase(OPERATION_UPDATE)) {
				operation = UPDATE;
			} else if (operType.equalsIgnoreCase(OPERATION_DELETE)) {
				operation = DELETE;
			}

			// Both timestamps are taken once per call, so every row written for this entity shares
			// them.
			final Timestamp creationSysDate = AuditBOColumns.getCreatedOnORModifiedOnTime();
			final Timestamp modifiedDate = AuditBOColumns.getCreatedByORModifiedDate();

			// count starts at -1 and is incremented first, so it equals the index of the current
			// property in the parallel arrays.
			int count = -1;
			for (String fieldName : propertyNames) {
				count++;
				// A property is recorded only when its field is configured for this object and its
				// flag for this operation is true. With flags [true, false, true], an update is
				// skipped.
				if (recordHistoryEnabledBoList.get(boName).containsKey(fieldName)
						&& recordHistoryEnabledBoList.get(boName).get(fieldName).get(operation) == true) {

					// on update only the modified fields are recorded
					if (operation == UPDATE && !((mList.contains(count)))) {
						// For example, if mList holds only 3, every update property at another
						// position is skipped.
						continue;
					}
					// Either state array may be null, and a null entry is allowed too; in both
					// cases the value stays null.
					String oldValue = null;
					if (previousState != null && previousState[count] != null) {
						oldValue = previousState[count].toString();
					}
					String newValue = null;
					if (currentState != null && currentState[count] != null) {
						newValue = currentState[count].toString();
					}
					// Create, update and delete values are encrypted, matching getBOHistory, which
					// decrypts every configured column regardless of operation.
					if (DBEncryptionUtil.isBoPresentInConfig(boName)) {
						if (DBEncryptionUtil.isColumnConfiguredForEncrytion(boName, fieldName)) {
							oldValue = DBEncryptionUtilHelper.encrypt(oldValue);
							newValue = DBEncryptionUtilHelper.encrypt(newValue);

						}
					}
					// The key combines object name, object id and field, so one row per field per
					// object is kept in the thread. If the value changes A to B and then B to C in
					// the same thread, the row keeps old value A and its new value becomes C.
					if (BankFusionThreadLocal.isHistRecordCreated(boName + "_" + persistentEntity.getBoID() + "_"
							+ fieldName)) {
						updateRecord(BankFusionThreadLocal.getHistRecord(boName + "_" + persistentEntity.getBoID()
								+ "_" + fieldName), newValue, oldValue);
					} else {
						// The stored type is the Java class name returned by the Hibernate type,
						// such as java.lang.String.
						String type = types[count].getReturnedClass().getName();
						IBOBOHistory boHistory = createRecord(boName, fieldName, type, newValue, oldValue,
								persistentEntity.getBoID(), operType, creationSysDate, modifiedDate);

						BankFusionThreadLocal.addHistRec(boName + "_" + persistentEntity.getBoID() + "_" + fieldName,
								boHistory);
					}
				}

			}
		} catch (Exception ex) {
			LOG.error("Exception occured while creating pre and post image of " + boName + " " + ex.getMessage());
		}

	}

	/**
	 * Fills a new BOHistory instance from the arguments and audit values, inserts it through the
	 * thread's zonal factory and returns it for caching. Approval fields stay null unless referral
	 * is on.
	 */
	private static IBOBOHistory createRecord(String boName, String fieldName, String type, String newValue,
			String oldValue, String boid, String operType, Timestamp creationSysDate, Timestamp modifiedDate) {
		String modifiedBy = AuditBOColumns.getCreatedByORModifiedBy();
		Timestamp approvedDate = null;

		String approvedBy = null;
		if (AuditBOColumns.isReferralOn()) {
			approvedDate = AuditBOColumns.getApprovedDate();
			approvedBy = AuditBOColumns.getApprovedBy();
		}
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getZonalPersistanceFactory();
		IBOBOHistory boHistory = (IBOBOHistory) factory.getStatelessNewInstance("BOHistory");
		boHistory.setF_BUSOBJNAME(boName);
		boHistory.setF_FIELDNAME(fieldName);
		boHistory.setF_FIELDTYPE(type);
		boHistory.setF_NEWVALUE(newValue);
		boHistory.setF_OLDVALUE(oldValue);
		boHistory.setF_PKOFBO(boid);
		boHistory.setF_OPERATEDBY(modifiedBy);
		boHistory.setF_OPERATEDDATE(modifiedDate);
		boHistory.setF_APPROVEDBY(approvedBy);
		boHistory.setF_APPROVEDDATE(approvedDate);
		boHistory.setF_CREATIONSYSDATE(creationSysDate);
		boHistory.setF_BRANCHSORTCODE(BankFusionThreadLocal.getUserSession().getBranchSortCode());
		boHistory.setF_OPERTYPE(operType);

		// creating historical records
		factory.create("BOHistory", boHistory);// INSERTING RECORD TO boHistory SOTRE/DATABASE TABLE
		return boHistory;

	}

	/**
	 * Only the post-image is replaced, so the row spans from the first pre-image recorded in the
	 * thread to the latest value.
	 */
	private static void updateRecord(IBOBOHistory boHistory, String newValue, String oldValue) {
		boHistory.setF_NEWVALUE(newValue);
	}

	/**
	 * The business key and the from-date are mandatory; each missing one is reported through
	 * raiseBusinessErrorEvent with code 11400255 and the label of the missing input.
	 */
	public static List<BOHistory> getBOHistory(BOHistoryReq boHistoryReq) {

		if (boHistoryReq.getPkOfBO() == null || boHistoryReq.getPkOfBO().equalsIgnoreCase("")) {
			LOG.error("Business key is the mandatory input ");
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255, new Object[] { "Business key" }, LOG,
					BankFusionThreadLocal.getBankFusionEnvironment());
		}

		if (boHistoryReq.getOperatedfromSysDate() == null) {
			LOG.error("Operated from System Date is the mandatory input ");
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400255,
					new Object[] { "Operated from Date" }, LOG,
					BankFusionThreadLocal.getBankFusionEnvironment());
		}
		List<BOHistory> boHistoryOutList = new ArrayList<BOHistory>();

		// The query uses placeholders whose order matches params. A key, a from-date and the
		// object name "Account" give " WHERE f_PKOFBO = ? AND f_CREATIONSYSDATE >= ? AND
		// f_BUSOBJNAME = ?" with three parameters.
		StringBuilder		WHERE_CLAUSE = new StringBuilder();
		ArrayList params = new ArrayList();

		WHERE_CLAUSE.append(" WHERE ");
		WHERE_CLAUSE.append("f_PKOFBO = ?");
		params.add(boHistoryReq.getPkOfBO());
		WHERE_CLAUSE.append(" AND f_CREATIONSYSDATE >= ?");
		params.add(boHistoryReq.getOperatedfromSysDate());

		// Optional filters are added only when set; empty strings count as unset for the text
		// filters.
		if (boHistoryReq.getOperatedToSysDate() != null) {
			WHERE_CLAUSE.append(" AND f_CREATIONSYSDATE <= ?");
			params.add(boHistoryReq.getOperatedToSysDate());
		}

		if (boHistoryReq.getBusObjName() != null && !boHistoryReq.getBusObjName().equalsIgnoreCase("")) {
			WHERE_CLAUSE.append(" AND f_BUSOBJNAME = ?");
			params.add(boHistoryReq.getBusObjName());
		}

		if (boHistoryReq.getOperatedBy() != null && !boHistoryReq.getOperatedBy().equalsIgnoreCase("")) {
			WHERE_CLAUSE.append(" AND f_OPERATEDBY = ?");
			params.add(boHistoryReq.getOperatedBy());
		}
		if (boHistoryReq.getBranchSortCode() != null && !boHistoryReq.getBranchSortCode().equalsIgnoreCase("")) {
			WHERE_CLAUSE.append(" AND f_BRANCHSORTCODE = ?");
			params.add(boHistoryReq.getBranchSortCode());
		}

		if (LOG.isInfoEnabled()) {
			LOG.info("Fetching record for " + WHERE_CLAUSE.toString() + " with " + params.toString());
		}
		IPersistenceObjectsFactory factory = null;
		List<IBOBOHistory> boHistoryList = null;
		
//	Always use the zonal private persistence factory
			try {
				// A private zonal factory is used instead of the thread's zonal factory, and the
				// read runs in its own transaction.
				factory = getPrivatePersistenceFactory();
				factory.beginTransaction();
				boHistoryList = factory.findByQuery("BOHistory",
						WHERE_CLAUSE.toString(), params, null, true);

				factory.commitTransaction(); //Commit the transaction

			} catch(BankFusionException bfe)
			{
				if(LOG.isErrorEnabled()){
					LOG.error("Error occured while fetching  BO history for "
							+ boHistoryReq.getPkOfBO() + " " + bfe.getMessage());
				}
				if(factory != null){
					factory.rollbackTransaction();
				}
				throw new BankFusionException(10300025, "Error occured while fetching  BO history");
			}
			finally {

//					Destroy the private session
				if(factory != null){
					// Runs on success and on any exception, so the private session is closed in
					// every case once a factory was obtained.
					factory.closePrivateSession();
				}
				
			}
		

		if (boHistoryList != null && !boHistoryList.isEmpty()) {
			for (IBOBOHistory boHist : boHistoryList) {
				BOHistory boHistOut = new BOHistory();

				boHistOut.setApprovedBy(boHist.getF_APPROVEDBY());
				boHistOut.setApprovedDate(boHist.getF_APPROVEDDATE());
				boHistOut.setBranchSortCode(boHist.getF_BRANCHSORTCODE());
				boHistOut.setBusObjName(boHist.getF_BUSOBJNAME());

				boHistOut.setCreationSysDate(boHist.getF_CREATIONSYSDATE());
				boHistOut.setFieldName(boHist.getF_FIELDNAME());
				boHistOut.setFieldType(boHist.getF_FIELDTYPE());

				String oldValue = boHist.getF_OLDVALUE();
				String newValue = boHist.getF_NEWVALUE();
				// Decryption uses the stored object and field names, mirroring the encryption
				// check in createHistoryRecord.
				if (DBEncryptionUtil.isBoPresentInConfig(boHist.getF_BUSOBJNAME())) {
					if (DBEncryptionUtil.isColumnConfiguredForEncrytion(boHist.getF_BUSOBJNAME(), boHist.getF_FIELDNAME())) {

						oldValue = DBEncryptionUtilHelper.decrypt(oldValue);
						newValue = DBEncryptionUtilHelper.decrypt(newValue);
					}
				}
				boHistOut.setNewValue(newValue);
				boHistOut.setOldValue(oldValue);

				boHistOut.setOperatedBy(boHist.getF_OPERATEDBY());
				boHistOut.setOperatedDate(boHist.getF_OPERATEDDATE());
				boHistOut.setOperationType(boHist.getF_OPERTYPE());

				boHistOut.setPkOfBO(boHist.getF_PKOFBO());

				boHistoryOutList.add(boHistOut);

			}

			// Both branches return the same list, so the caller gets an empty list, never null,
			// when no rows match.
			return boHistoryOutList;
		} else {
			return boHistoryOutList;
		}
	}
//	This method returns the IPersistenceObjectsFactory created using the private persistance service
// 	of the zone the service is run against
	private static IPersistenceObjectsFactory getPrivatePersistenceFactory() {
		// The persistence service is looked up by the name "PersistenceService" from the global
		// service manager.
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
	    return pService.getZonalPrivatePersistenceFactory(true);
	}
}
