/*
 * Base for business-object definitions that keeps its whole description in the inherited property
 * store instead of fields. The constructor seeds that store under fixed keys with default create,
 * delete, update and finder method descriptors, the standard BOID, BOTYPEID and VERSIONNUM
 * attributes, an empty relationship table and an extension-point table holding one default entry.
 * The getters read those same keys back and cast the stored maps, so a key must be set before its
 * getter is used. Attribute edits go through getAttributes, so they change the shared table in
 * place.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.SimpleWrappableImpl;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BusinessObjectImpl extends SimpleWrappableImpl implements BusinessObject{	

		private BankFusionEnvironment env = null;
		
		private String boName= "";
		
		private String complexType = "";

		public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager){
			// The holder is registered only when the manager reports transaction logging on;
			// otherwise the call does nothing.
			if(manager.isTransactionLoggingEnabled())
				manager.addNewUpdateHolder(new UpdateAuditLoggerHolder(BusinessObjectImpl.class.getName(), "$Revision: 1.3 $"));
		}
        
        public BusinessObjectImpl()
		{
        	// Every table here is a Hashtable, so a null key or value put into any of them throws.
        	Hashtable<String, BOMethod> createMethods = new Hashtable<String, BOMethod>();
        	BOMethod create = null;
        	// shared by the default create and delete methods
        	Attribute boIDAttr = AttributeTypeFactory.getAttribute(		AttributeTypeFactory.ATTR_ID,
																			"BOID",
																			"ID");
        	// The same boIDAttr instance is reused for the delete method at 191, so a change to
        	// one method's parameter shows in the other.
        	Attribute[] params = { boIDAttr };
			create = new BOMethod("create", params, false);
			createMethods.put("defaultCreate", create);
			
			params = new Attribute[] { AttributeTypeFactory.getAttribute(	AttributeTypeFactory.ATTR_OBJECT,
																			"PARAMS",
																			"Collection of attributes for create") };
			// The empty Hashtable is the starting value for the parameter collection of the
			// createWithParams variant.
			params[0].setValue(new Hashtable<String, Attribute>());
			create = new BOMethod("create", params, false);
			createMethods.put("createWithParams", create);
			// Key "031" holds the create methods that getCreateMethods reads back; "034" below
			// holds the delete methods, which no getter here reads.
			setProperty("031", createMethods);

			Hashtable<String, BOMethod> deleteMethods = new Hashtable<String, BOMethod>();
			BOMethod delete = null;
			params = new Attribute[] { boIDAttr };
			delete = new BOMethod("delete", params, false);
			deleteMethods.put("defaultDelete",delete);
			setProperty("034",deleteMethods);

			Hashtable<String, BOMethod> updateMethods = new Hashtable<String, BOMethod>();
			BOMethod update = null;
			params = new Attribute[] { AttributeTypeFactory.getAttribute(	AttributeTypeFactory.ATTR_OBJECT,
																			"Modifications",
																			"Collection of modifications") };
			params[0].setValue(new Hashtable<String, Attribute>());
			update = new BOMethod("update", params, false);
			updateMethods.put("defaultUpdate",update);
			setProperty("032", updateMethods);

			Hashtable <String, Object> attributes = new Hashtable<String, Object>();
			// This is a second BOID attribute, separate from boIDAttr; it is the one placed in the
			// attribute table and used by findByPrimaryKey.
			Attribute boID = AttributeTypeFactory.getAttribute(
																			AttributeTypeFactory.ATTR_ID,
																			"BOID",
																			"ID");
			Attribute	boTypeID = AttributeTypeFactory.getAttribute(
																			AttributeTypeFactory.ATTR_ID,
																			"BOTYPEID",
																			"BO Type ID");
			boTypeID.setProperty("013", Boolean.FALSE);
			boTypeID.setProperty("190", Boolean.TRUE);
			Attribute	versionNum = AttributeTypeFactory.getAttribute(
																			AttributeTypeFactory.ATTR_VERSION_NO,
																			"VERSIONNUM",
																			"Version Number");
			versionNum.setProperty("013", Boolean.FALSE);
			versionNum.setProperty("190", Boolean.TRUE); 
			ArrayList<Attribute> boIdList = new ArrayList<Attribute>();
			boIdList.add(boID);
			// BOID is stored as a list, not a single Attribute, so callers read it through getBOID
			// rather than getAttribute.
			attributes.put("BOID",boIdList);
			attributes.put("BOTYPEID",boTypeID);
			attributes.put("VERSIONNUM",versionNum);
			// Key "006" is the attribute table, which getAttributes, setAttribute, getAttribute
			// and toString all share.
			setProperty("006",attributes);
			Hashtable<String, Object> relationShips = new Hashtable<String, Object>();
			setProperty("035",relationShips);

			Hashtable<String, BOMethod> finderMethods = new Hashtable<String, BOMethod>(3);
			BOMethod findByPrimaryKey = null;
			params = new Attribute[] { boID };
			findByPrimaryKey = new BOMethod("findByPrimaryKey", params, true);
	    	BOMethod findAll = null;
	    	params = new Attribute[] { };
	    	findAll = new BOMethod("findAll", params, true);
            Attribute whereClause = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_QUERY, "Where Clause", "Where Clause");
            Attribute queryValues = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_COLLECTION, "Query Values", "Query Values");
            BOMethod findByQuery;
			params = new Attribute[]{whereClause, queryValues};
            findByQuery = new BOMethod("findByQuery", params, true);
            finderMethods.put("defaultFindByPrimaryKey", findByPrimaryKey);
            finderMethods.put("defaultFindAll", findAll);
            finderMethods.put("defaultFindByQuery", findByQuery);
            // The true flag passed to each finder BOMethod sets it apart from the create, delete
            // and update methods, which pass false.
            setProperty("033", finderMethods);
            
            // The extension-point table must exist before addExtensionPoint runs at 253, because
            // that method reads it back from "021" and puts into it.
            setProperty("021", new Hashtable<String, Object>());
            // add default extension point
        	ExtensionPointHelper epHelper = new ExtensionPointHelper("131",
        			"com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator","Id generation algorithm");
        	addExtensionPoint(epHelper);
		}
		
	 	/** 
	 	 * @return Map
	 	 */	
	 	public Map getCreateMethods()
		{
			return (Map)getProperty("031"); 
		}

		/** 
		 * @return Map
		 */	
		public Map getUpdateMethods()
		{
			return (Map)getProperty("032"); 
		}
		
		/** 
		 * @return Map
		 */	
		public Map getFinderMethods()
		{
			return (Map)getProperty("033"); 
		}
		
		/** 
		 * @return Map
		 */	
		public Map getRelationships()
		{
			return (Map)getProperty("035"); 
		}
		
		/** 
		 * @return Map
		 */	
		public Map getAttributes()
		{
			return (Map)getProperty("006"); 
		}
		/** toString method: creates a String representation of the object
		 * @return String
		 *
		 */
	
		public String toString()
		{
			// Only the create methods, update methods and attributes are printed; finders, delete
			// methods and relationships are left out, and the buffer grows past its first 60
			// characters as needed.
			StringBuffer ret=new StringBuffer(60);
			ret.append("BO: " + "\n");
			ret.append("Create Methods:" + "\n");
			Iterator itr = getCreateMethods().values().iterator();
			while (itr.hasNext())
				ret.append(itr.next() + "\n");
			ret.append("Update Methods:" + "\n");
			itr = getUpdateMethods().values().iterator();
			while (itr.hasNext())
				ret.append(itr.next() + "\n");
			ret.append("Attributes:" + "\n");
			// The BOID entry is a list, so it prints as a whole list on one line.
			itr = getAttributes().values().iterator();
			while (itr.hasNext())
				ret.append(itr.next() + "\n");
			return ret.toString();
		}
		
		public List<Attribute> getBOID()
		{
			// Returns the list placed under BOID by the constructor, unless a subclass has
			// replaced that entry.
			Object o = getAttributes().get("BOID");
			return (List<Attribute>) o; 
		}
		
		public Attribute getBOTypeID()
		{
			return (Attribute)getAttributes().get("BOTYPEID"); 
		} 
		
		public void setAttribute(String attributeName, Attribute anAttribute)
		{
			// Writes straight into the shared table, so an existing name such as BOTYPEID or
			// VERSIONNUM is replaced.
			getAttributes().put(attributeName,anAttribute);
		}

		public Attribute getAttribute(String attributeName)
		{
			// Returns null for an unknown name.
			return (Attribute)getAttributes().get(attributeName);
		}

		/* (non-Javadoc)
		 * @see com.fennomex.bankfusion.servercommon.core.BusinessObject#getExtensionPoints()
		 */
		public Map getExtensionPoints() {
			return (Hashtable) getProperty("021");
		}
		/* (non-Javadoc)
		 * @see com.fennomex.bankfusion.servercommon.core.BusinessObject#addExtensionPoint(com.fennomex.bankfusion.core.ExtensionPointHelper)
		 */
		public void addExtensionPoint(ExtensionPointHelper extensionPointHelper) {
			Hashtable<String, Object> extensionPoints = (Hashtable<String, Object>) getProperty("021");
			// Entries are keyed by the helper's name, so adding a helper with an existing name
			// replaces the earlier one, including the default added by the constructor.
			extensionPoints.put(extensionPointHelper.getName(), extensionPointHelper);
		}

		/**
		 * @return Returns the env.
		 */
		public BankFusionEnvironment getEnv() {
			// Null until setEnv is called; the constructor never sets it.
			return env;
		}
		/**
		 * @param env The env to set.
		 */
		public void setEnv(BankFusionEnvironment env) {
			this.env = env;
		}

		/**
		 * @return Returns the boName.
		 */
		public String getBOName() {
			return boName;
		}
		/**
		 * @param newBOName The boName to set.
		 */
		public void setBOName(String newBOName) {
			this.boName = newBOName;
		}

		/* (non-Javadoc)
		 * @see com.fennomex.bankfusion.servercommon.core.BusinessObject#getDBColumnName(java.lang.String)
		 */
		public String getDBColumnName(String attributeID) {
			// An unknown attributeID makes getAttribute return null, so the property lookup that
			// follows throws a NullPointerException.
			return (String) getAttribute(attributeID).getProperty("115");
		}

		/* (non-Javadoc)
		 * @see com.fennomex.bankfusion.servercommon.core.BusinessObject#setComplexType(java.lang.String)
		 */
		public void setComplexType(String type) {
			// The type starts as an empty string and is never checked, so null is stored as given.
			complexType = type;
		}
		
		/* (non-Javadoc)
		 * @see com.fennomex.bankfusion.servercommon.core.BusinessObject#getComplexType()
		 */
		public String getComplexType() {
			return complexType;
		}
}
