/*
 * Loads published message artefacts from the Resource repository table and returns them as
 * MessageDescriptor objects, Resource business objects, raw resource bytes or query result lists,
 * for four numeric type codes: 13, 14, 16 and 21. loadMessage picks a private loader by type code.
 * Each loader fetches the artefact through the inherited getArtefact, throws BankFusionException
 * with code -2633 when nothing is published, and deserializes the stored runtime bytes. For type
 * 13 the descriptor is also matched against current core attributes and given localized text from
 * resource bundles for the session user's locale. Most public helpers add BFRuleReader's rule
 * clause and its parameters and order rows by artefact id and then newest publication first, so
 * the first row read is the latest one.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.cache.ICacheService;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * All repository access here goes through the getArtefact and getFactory methods inherited from
 * ArtefactHandler.
 */
public class MessageHandler extends ArtefactHandler{
	
	private static final String BOID = "BOID";
	private static final String AS_CONST = " AS ";
	private static final String RESOURCEDATA = "RESOURCEDATA";
	private static final String DISPLAYNAME = "DISPLAYNAME";
	private static final String DESCRIPTION = "DESCRIPTION";
	private static final String TYPE = "TYPE";
	private ICacheService cache ;
	/**
	 * Shared error code for every "not published" BankFusionException thrown by the loaders below.
	 */
	private static final int ARTEFACT_NOT_PUBLISHED_ERROR_CODE = -2633;
	private static final String COLON_SPACE = ": ";
	private static final String NOT_PUBLISHED = " not published!";
	public static final String CVS_REVISION = "$Revision: 1.3 $";
	private final String resourceArtfquery = "SELECT  boID AS BOID,f_DISPLAYNAME AS DISPLAYNAME,f_DESCRIPTION AS DESCRIPTION,f_RESOURCEDATA AS RESOURCEDATA FROM  Resource ";
	private final String resourceArtfqueryWithType = "SELECT  boID AS BOID,f_DISPLAYNAME AS DISPLAYNAME,f_DESCRIPTION AS DESCRIPTION,f_RESOURCEDATA AS RESOURCEDATA,f_TYPE AS TYPE FROM  Resource ";
	
	static {
		    Tracer.register(CVS_REVISION);
	}


	public MessageHandler(IPersistenceObjectsFactory globalFactory) {
		super(globalFactory);
	}
	
	/**
	 * This function loads the artefact for input location and queries the repository.
	 * Message is retrieved from repository and is loaded into memory as MessageDescriptor object
	 * 
	 * @param physicalID - the name of Message
	 * @param type - Type of the Message which must be a valid message artefact
	 * @return messageDescriptor - loaded into memory as MessageDescriptor object
	 */
	public MessageDescriptor loadMessage(String physicalID, int type) {

		// Stays null for any type other than 13, 14, 16 or 21, so an unrecognised type gives the
		// caller null rather than an exception.
		MessageDescriptor msgDesc = null;
		switch (type) {
		// Type 13 goes through the BFTC loader, which also updates attribute metadata and adds
		// localized text; types 14 and 16 share one plain loader.
		case 13:
			msgDesc = getBFTCMessage(physicalID,
					13);
			break;
		case 14:
			msgDesc = getMessage(physicalID,
					14);
			break;
		case 16:
			msgDesc = getMessage(physicalID,
					16);
			break;
		case 21:
			msgDesc = getDeviceMessage(physicalID,
					21);
			break;
		}
		return msgDesc;
	}
	
	/**
	 * Function getMessage is called to retrieve either XML or byte Stream
	 * from repository
	 * 
	 * @param resourceID - the name of Message
	 * @param artefcatType - Type of the Message which must be message artefact
	 * @return messageDescriptor - loaded into memory as MessageDescriptor object
	 */
	private MessageDescriptor getMessage(String resourceID,
			Integer artefcatType) {
			IBOResource msg = this.getArtefact(resourceID, artefcatType, false);
			// loadMessage only calls this with 14 or 16, so these two branches cover a missing
			// artefact for each caller; only the text naming the kind of message differs.
			if (msg == null && (artefcatType.intValue() == 14)) {
				throw new BankFusionException(ARTEFACT_NOT_PUBLISHED_ERROR_CODE, "XML Messages: " + resourceID + NOT_PUBLISHED);
			}
			else if (msg == null && (artefcatType.intValue() == 16)){
				throw new BankFusionException(ARTEFACT_NOT_PUBLISHED_ERROR_CODE, "ByteStream Messages: " + resourceID + NOT_PUBLISHED);
}
					// The runtime resource bytes hold a serialized MessageDescriptor, which is
					// rebuilt as is with no further processing.
					MessageDescriptor msgDesc = (MessageDescriptor) BankFusionIOSupport
					.convertFromBytes(msg.getF_RESOURCEDATARUNTIME());
		return msgDesc;
	}
	
	private MessageDescriptor getBFTCMessage(String resourceID, Integer artefcatType) {
		

		// retrieve the current BFTC Resource from the repository
		IBOResource bftcMessage =  getArtefact(resourceID, artefcatType,false);
		// Check if it is a valid artefact
		if(bftcMessage == null)	throw new BankFusionException(ARTEFACT_NOT_PUBLISHED_ERROR_CODE, "BFTC Messages: " + resourceID + NOT_PUBLISHED);

		// The descriptor is deserialized before the attribute check, because that check edits its
		// field metadata in place.
		MessageDescriptor messageDescriptor = (MessageDescriptor) BankFusionIOSupport
		.convertFromBytes(bftcMessage.getF_RESOURCEDATARUNTIME());

		// Check if Core Attributes have been updated
		checkForUpdatedAttributes(bftcMessage,messageDescriptor);

		// Needs a user session bound to the current thread; the locale it gives picks both
		// resource bundles below.
		Locale userLocale = BankFusionThreadLocal.getUserSession().getUserLocale();
		ResourceBundle bftcMessageBundle = BankFusionMessages.getBFTCMessageBundle(resourceID,userLocale);
		
		//If there is no resource bundle, return the message as is.
		if(bftcMessageBundle == null){ 
			return messageDescriptor;
		}
		
		// With no base bundle the method has already returned, so the user-defined-field bundle
		// below is only read when a base bundle exists.
		Map<String,String> localizedData = readLocalizedDataFromBundle(bftcMessageBundle);
		
		// User Defined Fields exist
		if (messageDescriptor.getProperty("513") != null) {
			// The user-defined-field bundle is named resourceID plus "_UDF". putAll lets its
			// entries replace base entries with the same key: if the base maps "title" to "A" and
			// the UDF bundle maps it to "B", the result holds "B".
			bftcMessageBundle = BankFusionMessages.getBFTCMessageBundle(resourceID+"_"+"UDF", userLocale);
			if (bftcMessageBundle != null) localizedData.putAll(readLocalizedDataFromBundle(bftcMessageBundle));
						}
		// The merged key-to-text map is stored under property "252" of the same descriptor that is
		// returned.
		messageDescriptor.setProperty("252", localizedData);
					return messageDescriptor;
		}

	
	/**
	 * Copies every key from ResourceBundle.getKeys, which also covers parent bundles, into a new
	 * HashMap. getString throws ClassCastException if a value is not a String.
	 */
	private Map<String, String> readLocalizedDataFromBundle(ResourceBundle microflowBundle) {
		Enumeration<?> bundleKeys = microflowBundle.getKeys();
		Map<String,String> thisMessageText = new HashMap<String,String>();
		String key = null;
		while(bundleKeys.hasMoreElements()){
			key = ((String) bundleKeys.nextElement());
			thisMessageText.put(key,microflowBundle.getString(key));
		}
		return thisMessageText;
	}
	
	
	/**
	 * Function getDeviceMessage is called to retrieve Device Message
	 * from repository
	 * 
	 * @param resourceID - the name of Message
	 * @param artefcatType - Type of the Message which must be message artefact
	 * @return messageDescriptor - loaded into memory as MessageDescriptor object
	 */
	private MessageDescriptor getDeviceMessage(String resourceID,
			Integer artefcatType) {
			// Same flow as getMessage, but any missing type-21 artefact gives the DEVICE error.
			IBOResource msg = this.getArtefact(resourceID, artefcatType, false);
			if (msg == null) {
				throw new BankFusionException(ARTEFACT_NOT_PUBLISHED_ERROR_CODE, "DEVICE Messages: " + resourceID + NOT_PUBLISHED);				
			}
					MessageDescriptor msgDesc = (MessageDescriptor) BankFusionIOSupport
					.convertFromBytes(msg.getF_RESOURCEDATARUNTIME());
		return msgDesc;
	}
	
	/**
	 * Core Attributes are referenced from Message and used in fields.
	 * If the Core Attribute has been modified post publishing the
	 * message, then the field meta data has to be changed.
	 *  
	 * @param bftcMessage
	 * @param messageDescriptor
	 */
	private void checkForUpdatedAttributes(
			IBOResource bftcMessage, MessageDescriptor messageDescriptor ){
		// Accumulated across all fields. checkForUpdatedAttribute either returns true or passes
		// this value back, so once it is true it stays true.
		boolean changed = false;
		// Get the field meta data
		Map screenDefinition = (Map) messageDescriptor.getMetaData().get("212");
		// Field maps are listed under key "040" of the "212" metadata map. A field is only checked
		// when it names a core attribute under "318" and AttributeTypeFactory can resolve that
		// name.
		for (Object field : (Collection)screenDefinition.get("040")) {
			Map fieldMap = (Map) field;
			// Is this field a Core Attribute
			String attribute = (String) fieldMap.get("318");
			if(attribute == null)continue;
			Attribute coreAttribute = AttributeTypeFactory.getAttribute(attribute);
			if(coreAttribute == null)continue;
			// Keys "061" and "062" are compared separately for every qualifying field, and the
			// result of the first is passed into the second.
			changed = checkForUpdatedAttribute(coreAttribute,fieldMap, "061",changed);
			// fieldMap belongs to the descriptor's metadata, so these edits already change the
			// descriptor the caller gets back. When anything changed, the re-serialized descriptor
			// is also set as the resource object's runtime data.
			changed = checkForUpdatedAttribute(coreAttribute,fieldMap, "062",changed);
		}
		// Store the updated descriptor back on the resource
		if (changed) bftcMessage.setF_RESOURCEDATARUNTIME((BankFusionIOSupport.convertToBytes(messageDescriptor)));
	}
	
	/**
	 * The core attribute's value is treated as authoritative. Worked example: core "061" = 10 and
	 * field "061" = 8, so the field becomes 10 and the method returns true. If both are absent or
	 * equal, the incoming flag is returned unchanged.
	 */
	private boolean checkForUpdatedAttribute(
			Attribute coreAttribute, Map fieldMap, String attribute, boolean changed) {
		Object fromCoreAttr = coreAttribute.getMetaData().get(attribute);
		Object fromField = fieldMap.get(attribute);
		// The core attribute no longer defines this key, so any value on the field is removed.
		if(fromCoreAttr == null){
			if(fromField == null) return changed; // nothing changed
			else fieldMap.remove(attribute); // remove
			return true;
		}
		// The core attribute defines a value the field lacks, so the value is copied onto the
		// field.
		if(fromField == null){ // field value has to change
			fieldMap.put(attribute,fromCoreAttr);
						return true;
					}
		// equals is called on the core value, so the types of the two values must match for an
		// unchanged value to count as equal.
		if(fromCoreAttr.equals(fromField)) return changed;
		else fieldMap.put(attribute,fromCoreAttr);
		return true;
	}

	/**
	 * The query passed in must be a SELECT ... FROM with no WHERE clause, because the WHERE, rule
	 * and ORDER BY text is appended straight after it.
	 */
	public List getBFTCMessageList(String query) {
		List messages = new ArrayList();
		// append the f_TYPE check to the query
		StringBuffer whereClause = new StringBuffer();
		// The rule clause sits between the type filter and ORDER BY. Its placeholders follow the
		// type placeholder, so the parameter order must match.
		whereClause.append(" WHERE f_TYPE = ?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
	    query = query.concat(whereClause.toString());
		ArrayList params = BFRuleReader.getParamsList();
		// Inserting at index 0 binds the type code 13 to the first placeholder, ahead of the rule
		// parameters.
		params.add(0,Integer.valueOf(13));
		messages = this.getFactory().executeGenericQuery(query, params, null,false);
		return messages;
	}
	/**
	 * Same construction as the BFTC list, filtered to type 21.
	 */
	public List getDeviceMessageList(String query) {
		List messages = new ArrayList();
		// append the f_TYPE check to the query
		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" WHERE f_TYPE = ?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		query = query.concat(whereClause.toString());
		ArrayList params = BFRuleReader.getParamsList();
		params.add(0,Integer.valueOf(21));
		messages = this.getFactory().executeGenericQuery(query, params, null,false);
		return messages;
	}
	/**
	 * Same construction as the BFTC list, filtered to type 14.
	 */
	public List getXMLMessageList(String query) {
		List messages = new ArrayList();
		// append the f_TYPE check to the query
		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" WHERE f_TYPE = ?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		query = query.concat(whereClause.toString());
		ArrayList params = BFRuleReader.getParamsList();
		params.add(0,Integer.valueOf(14));
		messages = this.getFactory().executeGenericQuery(query, params, null,false);
		return messages;
	}
	/**
	 * Retrieves the resource data of the latest published XML message through a plain
	 * query, reading it from a SimplePersistentObject instead of the Resource business object.
	 * */
	public byte[] getPlainXMLMessage(String resourceID) {
		StringBuffer whereClause = new StringBuffer();
		SimplePersistentObject mappingResource = null;
		byte[] resourceDate = null;
		// The artefact id and the type are the first two placeholders, followed by any
		// placeholders from the rules.
		whereClause
				.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		ArrayList params = BFRuleReader.getParamsList();
		// The id goes to index 0 and the type 14 goes to index 1, in placeholder order, ahead of
		// the rule parameters.
		params.add(0, resourceID);
		params.add(1, Integer.valueOf(14));
		
		List resource = getFactory().executeGenericBypassQueryTransformation("SELECT  " 
				+ "boID"
				+ AS_CONST
				+ BOID
				+ ","
				+ "f_DISPLAYNAME" + AS_CONST + "DISPLAYNAME" + "," 
				+ "f_DESCRIPTION" + AS_CONST + "DESCRIPTION" + ","
				+ "f_RESOURCEDATA" + AS_CONST + "RESOURCEDATA" + " FROM  "
				+ "Resource" + " " + whereClause.toString(), params, true);
		// Only the first row is read, which the ORDER BY makes the most recently published. The
		// method returns null when no row matches.
		if ((resource != null) && (!resource.isEmpty())) {
				mappingResource = (SimplePersistentObject) resource.get(0);
				resourceDate = (byte[])mappingResource.getDataMap().get(RESOURCEDATA);
				}
		return resourceDate;
	}
	
	/**
	 * Copies boID, display name, description and resource data from the newest matching row into a
	 * new stateless Resource instance. Other fields keep the values the new instance starts with.
	 * Returns null when no row matches.
	 */
	public IBOResource retrieveXML(String resourceBOName, String boName, Integer artefactType) {

		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		SimplePersistentObject mappingResource = null;
		
		IBOResource resourceItem = null;
		// A fresh list is filled with the id and type first and the rule parameters after, which
		// gives the same order as inserting at the front.
		ArrayList params=new ArrayList();
		params.add(0, boName);
		params.add(1, artefactType);
		params.addAll(BFRuleReader.getParamsList());
		List resource = getFactory().executeGenericBypassQueryTransformation(
				"SELECT  " + "boID" + AS_CONST + BOID + ","
						+ "f_DISPLAYNAME" + AS_CONST + DISPLAYNAME
						+ "," + "f_DESCRIPTION" + AS_CONST + DESCRIPTION
						+ "," + "f_RESOURCEDATA" + AS_CONST + RESOURCEDATA
						+ " FROM  " + "Resource" + " " + whereClause.toString(),
				params, true);
		if ((resource != null) && (!resource.isEmpty())) {
				resourceItem = (IBOResource) BankFusionThreadLocal
						.getPersistanceFactory().getStatelessNewInstance(
								"Resource");
				mappingResource = (SimplePersistentObject) resource.get(0);
				resourceItem.setBoID((String)mappingResource.getDataMap().get(BOID));
				resourceItem.setF_DISPLAYNAME((String)mappingResource.getDataMap().get(DISPLAYNAME));
				resourceItem.setF_DESCRIPTION((String)mappingResource.getDataMap().get(DESCRIPTION));
				resourceItem.setF_RESOURCEDATA((byte[])mappingResource.getDataMap().get(RESOURCEDATA));
				}
		return resourceItem;

	}
	
	/**
	 * Matches either of two type codes. Because rows are ordered only by artefact id and
	 * publication time, the newest row of either type wins, and its f_TYPE is copied so the caller
	 * can tell which type was found.
	 */
	public IBOResource retrieveXML(String resourceBOName, String boName, Integer artefactType, Integer secondaryType) {

		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" WHERE f_ARTEFACTID = ? AND f_TYPE IN (?,?)")
				.append(BFRuleReader.getWhereClauseWithRules())
				.append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		IBOResource resourceItem = null;
		SimplePersistentObject mappingResource = null;
		ArrayList params = new ArrayList();
		params.add(0, boName);
		params.add(1, artefactType);
		params.add(2, secondaryType);
		params.addAll(BFRuleReader.getParamsList());
		List resource = getFactory().executeGenericBypassQueryTransformation(
				"SELECT  " + "boID" + AS_CONST + BOID + ","
						+ "f_DISPLAYNAME" + AS_CONST + DISPLAYNAME
						+ "," + "f_DESCRIPTION" + AS_CONST + DESCRIPTION
						+ "," + "f_RESOURCEDATA" + AS_CONST + RESOURCEDATA
						+ "," + "f_TYPE" + AS_CONST + TYPE + " FROM  " + "Resource" + " " + whereClause.toString(),
				params, true);
		if ((resource != null) && (!resource.isEmpty())) {
				resourceItem = (IBOResource) BankFusionThreadLocal
						.getPersistanceFactory().getStatelessNewInstance(
								"Resource");
				mappingResource = (SimplePersistentObject) resource.get(0);
				resourceItem.setBoID((String)mappingResource.getDataMap().get(BOID));
				resourceItem.setF_DISPLAYNAME((String)mappingResource.getDataMap().get(DISPLAYNAME));
				resourceItem.setF_DESCRIPTION((String)mappingResource.getDataMap().get(DESCRIPTION));
				resourceItem.setF_RESOURCEDATA((byte[])mappingResource.getDataMap().get(RESOURCEDATA));
				resourceItem.setF_TYPE((Integer)mappingResource.getDataMap().get(TYPE));
				}
				 
		return resourceItem;

	}
		
	
	
	/**
	 * Looks up the newest type-13 row by resourceID and builds a Resource object from it in the
	 * same way as retrieveXML. Returns null when nothing matches.
	 */
	public IBOResource getBFTCMessage(String boname,
			String resourceID,
			boolean ignoreFinderException) {
		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		
		IBOResource resourceItem = null;
		SimplePersistentObject mappingResource = null;
		ArrayList params=new ArrayList();
		params.add(0, resourceID);
		params.add(1, Integer.valueOf(13));
		params.addAll(BFRuleReader.getParamsList());
		List resource = getFactory().executeGenericBypassQueryTransformation(
				"SELECT  " + "boID" + AS_CONST + BOID + ","
						+ "f_DISPLAYNAME" + AS_CONST + DISPLAYNAME
						+ "," + "f_DESCRIPTION" + AS_CONST + DESCRIPTION
						+ "," + "f_RESOURCEDATA" + AS_CONST + RESOURCEDATA
						+ " FROM  " + "Resource" + " " + whereClause.toString(),
				params, true);
		if ((resource != null) && (!resource.isEmpty())) {
				resourceItem = (IBOResource) BankFusionThreadLocal
						.getPersistanceFactory().getStatelessNewInstance(
								"Resource");
				mappingResource = (SimplePersistentObject) resource.get(0);
				resourceItem.setBoID((String)mappingResource.getDataMap().get(BOID));
				resourceItem.setF_DISPLAYNAME((String)mappingResource.getDataMap().get(DISPLAYNAME));
				resourceItem.setF_DESCRIPTION((String)mappingResource.getDataMap().get(DESCRIPTION));
				resourceItem.setF_RESOURCEDATA((byte[])mappingResource.getDataMap().get(RESOURCEDATA));
				}
		return resourceItem;
	}
	
	
	
	/**
	 * queryWhere must already contain the caller's WHERE conditions, since only the rule clause
	 * and ORDER BY are appended. The caller's params list is changed in place, with the rule
	 * parameters added at its end. The values 10 and false are passed unchanged to findByQuery.
	 */
	public Iterator getAllReUsableMessageDescriptors(String boName,
			String queryWhere,ArrayList params){
		StringBuffer whereClause = new StringBuffer();
		
		whereClause.append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		queryWhere = queryWhere.concat(whereClause.toString());
		ArrayList ruleParams=BFRuleReader.getParamsList();
		for(int i=0;i<ruleParams.size();i++)
			params.add(ruleParams.get(i));
		return this.getFactory().findByQuery(boName, queryWhere,params,10,false);
	}
	
	/**
	 * Reads the newest type-16 row for the given artefact id into a new Resource object, or
	 * returns null when no row matches.
	 */
	public SimplePersistentObject getByteStreamMessage(String boName,
			String boID,
			boolean ignoreFinderException) {
		StringBuffer whereClause = new StringBuffer();
		whereClause=whereClause
				.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?")
				.append(BFRuleReader.getWhereClauseWithRules())
				.append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		IBOResource resourceItem = null;
		SimplePersistentObject mappingResource = null;
		
		// The id and the type 16 are inserted at indexes 0 and 1 so they bind before the rule
		// placeholders.
		ArrayList params = BFRuleReader.getParamsList();
		params.add(0, boID);
		params.add(1, Integer.valueOf(16));
		
		List resource = getFactory().executeGenericBypassQueryTransformation(
				"SELECT  " + "boID" + AS_CONST + BOID + ","
						+ "f_DISPLAYNAME" + AS_CONST + DISPLAYNAME
						+ "," + "f_DESCRIPTION" + AS_CONST + DESCRIPTION
						+ "," + "f_RESOURCEDATA" + AS_CONST + RESOURCEDATA
						+ " FROM  " + "Resource" + " " + whereClause.toString(),
				params, true);
		if ((resource != null) && (!resource.isEmpty())) {
				resourceItem = (IBOResource) BankFusionThreadLocal
						.getPersistanceFactory().getStatelessNewInstance(
								"Resource");
				mappingResource = (SimplePersistentObject) resource.get(0);
				resourceItem.setBoID((String)mappingResource.getDataMap().get(BOID));
				resourceItem.setF_DISPLAYNAME((String)mappingResource.getDataMap().get(DISPLAYNAME));
				resourceItem.setF_DESCRIPTION((String)mappingResource.getDataMap().get(DESCRIPTION));
				resourceItem.setF_RESOURCEDATA((byte[])mappingResource.getDataMap().get(RESOURCEDATA));
				}
		return resourceItem;

		
	}
	/**
	 * Type-16 listing that runs through the bypass-transformation call, with false as its third
	 * argument, instead of executeGenericQuery used by the other list methods.
	 */
	public List getByteStreamMessageList(String query) {
		  StringBuffer whereClause = new StringBuffer();
		  whereClause.append(" WHERE f_TYPE = ?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		  
		  query = query.concat(whereClause.toString());
		  ArrayList params = BFRuleReader.getParamsList();
		  params.add(0,Integer.valueOf(16));
		  return getFactory().executeGenericBypassQueryTransformation(query, params, false);
		 
	}
	

	/**
	 * Returns the stored resource data of the first type-21 row found by findFirstByQuery, not the
	 * runtime data that loadMessage deserializes.
	 */
	public byte[] getDeviceMessage(String resourceID) {
		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		ArrayList params = BFRuleReader.getParamsList();
		params.add(0,resourceID);
		params.add(1, Integer.valueOf(21));
		IBOResource msg = (IBOResource) this.getFactory().findFirstByQuery("Resource", whereClause.toString(), params, false);
		return msg.getF_RESOURCEDATA();
	}
/**
 * Like the byte-returning overload, but it searches the business object named by the caller,
 * passes ignoreFinderException on to findFirstByQuery, and returns the whole object.
 */
public IBOResource getDeviceMessage(String boname,
			String resourceID,
			boolean ignoreFinderException) {
		StringBuffer whereClause = new StringBuffer();
		whereClause.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?").append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
		ArrayList params = new ArrayList();
		params.add(0,resourceID);
		params.add(1, Integer.valueOf(21));
		params.addAll(BFRuleReader.getParamsList());
		IBOResource msg = (IBOResource) this.getFactory().findFirstByQuery(boname, whereClause.toString(), params, ignoreFinderException);
		return msg;
	}
}
