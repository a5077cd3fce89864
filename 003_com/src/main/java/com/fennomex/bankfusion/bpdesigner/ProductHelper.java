package com.fennomex.bankfusion.bpdesigner;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.querybuilder.QueryLine;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helper to get details of the managed products from the server and to build
 * queries over their attributes.
 *  
 */
public class ProductHelper {

	public static final String cvsRevision = "$Revision: 1.9 $";

	static {
		Tracer.register(cvsRevision);
	}

	public static final String WRAPPEDBO = "WRAPPEDBO"; //$NON-NLS-1$

	/**
	 * Static counter behind the ATTRn short names; every call to getProductAttributes resets it,
	 * so names are unique within one call only.
	 */
	private static int count = 0;

	private static final transient Log logger = LogFactory
			.getLog(ProductHelper.class.getName());

	/**
	 * A null or empty key sends the command with no data; null is returned both when the server
	 * sends nothing and when any exception occurs, after logging.
	 */
	public static Object getWrappedObject(int commandID, String key, Object value) {
		CommandHelper commandHelper = new CommandHelper(commandID);
		if (null != key && !key.equals("")){
			commandHelper.getData().put(key,value);
		}
		try {
			Object obj =
			    MessagingManager.getInstance().executeCommandSync(commandHelper);
			if (obj != null) {
				return obj;
			}else{
				logger.error("No object receivied from Server for key \""+ key +"\" and value \""+value+"\"");
			}
		} catch (Exception e){
			logger.error("",e);
		}
		return null;
	}

	/**
	 * This method serves to gather all the Feature configurations that are
	 * mapped to this product from the ProductData Wrapper.
	 * 
	 * @param productData
	 */
	public static ArrayList getAllFeatures(Wrapper productData) {
		 // Property "066" must hold an ArrayList; when absent an empty list is returned, so
		 // callers never get null.
		 ArrayList allFtrs = (ArrayList) productData.getProperty("066"); //$NON-NLS-1$
		if (null != allFtrs)
			return allFtrs;
		return new ArrayList();
	}

	/**
	 * This method serves to collect the attributes present in all the product
	 * features of a composite product object into the given Hashtable.
	 */
	
	public static void getProductAttributes(Wrapper bo, Hashtable attributes, String whichHash, boolean isForUpdate) {
		getProductAttributes(bo,attributes,whichHash,"",isForUpdate);
	}
	public static void getProductAttributes(Wrapper bo, Hashtable attributes, String whichHash, String whichTag,boolean isForUpdate) {
		ArrayList allFtrList = getAllFeatures(bo);
        // Short names restart at ATTR0 for each product; three attributes give ATTR0, ATTR1,
        // ATTR2.
        count = 0;
		if (null != allFtrList) {
			Iterator iter = allFtrList.iterator();
			while (iter.hasNext()) {
				Wrapper feature = (Wrapper)iter.next();
				getFeatureAttributes(feature,attributes,whichHash,whichTag,isForUpdate);
			}
		}
		
	}

	/**
	 * Adds each feature attribute except BOTYPEID to attributes under "<feature>_<key>", e.g.
	 * feature "F1" and key "X" give "F1_X"; BOID has its own rules.
	 */
	public static void getFeatureAttributes(Wrapper feature,Hashtable attributes, String whichHash, String whichTag, boolean isForUpdate){
		String idName = feature.getName();
		// whichHash must name a Hashtable property of the feature.
		Hashtable ftrAttributes = (Hashtable) feature.getProperty(whichHash); 
		
		String tableName = "";
		// The BOTYPEID attribute supplies the table name, or "" when absent, and is never added
		// itself.
		Attribute attribute = (Attribute) ftrAttributes.get("BOTYPEID");
		if(attribute != null){
			tableName = (String) attribute.getValue();
		}
		
		boolean readOnly = false;
	    Hashtable superHash = new Hashtable();
		Enumeration enumeration = ftrAttributes.keys();
		while(enumeration.hasMoreElements()){
			String key = (String) enumeration.nextElement();
			Attribute attrib = (Attribute) ftrAttributes.get(key);
			String hashKey = feature.getName() + "_" + key; //$NON-NLS-1$
			
			if (key.equals("BOTYPEID")){
				continue;
			}
			readOnly = false;

			// For update, attributes whose metadata "190" is TRUE are skipped; missing metadata
			// counts as writable.
			if (isForUpdate) {
				Boolean readOnlyBoolean = ((Boolean) (attrib.getMetaData().get("190"))); //$NON-NLS-1$
				if(readOnlyBoolean!=null)
					readOnly = readOnlyBoolean.booleanValue();

				if (readOnly)
					continue;
			}
				
			// BOID is skipped for IDFTR, kept as bare "BOID" for ATTRCOLFTR, and otherwise keyed
			// by attribute name, with the feature prefix added only if missing.
			if(key.equals("BOID")){
				if (idName.equals("IDFTR")){
					continue;
				} else if(idName.equals("ATTRCOLFTR")){
					hashKey = key;
				}else if(attrib.getName().startsWith(feature.getName() + "_")){ //$NON-NLS-1$
					hashKey = attrib.getName();
				} else {
					hashKey = feature.getName() + "_" + attrib.getName(); //$NON-NLS-1$
				}
			}
			// Metadata is written onto the feature's own Attribute objects, so repeated calls
			// overwrite these values.
			attrib.getMetaData().put("018", hashKey); //instead of hashtable key //$NON-NLS-1$
			attrib.getMetaData().put("004",hashKey); //instead of hashtable key //$NON-NLS-1$
			attrib.getMetaData().put("002",tableName); //table name //$NON-NLS-1$
			attrib.getMetaData().put("085", "ATTR" + count++);//short name //$NON-NLS-1$ //$NON-NLS-2$
			// A later feature with the same hashKey replaces the earlier entry.
			attributes.put(hashKey, attrib);
			superHash.put(hashKey,attrib);
		}
	}

	public static String generateQuery(Hashtable outputTags) {
		StringBuffer queryString = new StringBuffer();

		// Works on a copy so the removals below leave the caller's table unchanged.
		Hashtable selectedAttribs = new Hashtable(outputTags);
		selectedAttribs.remove("result"); //$NON-NLS-1$
		selectedAttribs.remove("BOTYPEID"); //$NON-NLS-1$
 		selectedAttribs.remove("SELECT"); //$NON-NLS-1$
		selectedAttribs.remove("SRNO"); //$NON-NLS-1$
		queryString.append(generateSelectClause(selectedAttribs.elements()));
		// ACCOUNT is always the base table; every other table is joined to it.
		queryString.append(" FROM ACCOUNT "); //$NON-NLS-1$
		queryString.append(generateJoinClause(new ArrayList(selectedAttribs.values()), null));
		if (logger.isDebugEnabled()){
			logger.debug(queryString);
		}
		return queryString.toString();
	}

	/**
	 * Column order follows Hashtable enumeration and is unspecified; e.g. attribute "BAL", table
	 * "T1", short name "ATTR0" gives "T1.BAL AS ATTR0".
	 */
	private static String generateSelectClause(Enumeration enumeration) {
		StringBuffer selectClause = new StringBuffer(" SELECT "); //$NON-NLS-1$
		boolean firstColumn = true;
		while (enumeration.hasMoreElements()) {
			Attribute attrib = (Attribute) enumeration.nextElement();
			String name = attrib.getName();
			
			if (name.equals("NOOFROWS")) //$NON-NLS-1$
				continue;
			
			// separator goes before every column except the first one written
			if (!firstColumn)
				selectClause.append(", "); //$NON-NLS-1$
			firstColumn = false;
			String shortName = (String) attrib.getProperty("085"); //$NON-NLS-1$
			String tabName = (String) attrib.getProperty("002"); //$NON-NLS-1$
			selectClause.append(tabName);
			selectClause.append("."); //$NON-NLS-1$
			selectClause.append(name);
			selectClause.append(" AS "); //$NON-NLS-1$
			selectClause.append(shortName);
		}

		return selectClause.toString();
	}

	/**
	 * This Method generates and return the join query.It takes two argument
	 * first being the selectList containing the attribute names and the
	 * secondone is the where list which is an ArrayList of Query Line Object
	 * containing Right hand Side (RHS) ArrayList and this ArrayList contains
	 * attributes from different FATOMs, MPBO, TAGS.These RHS attributes and
	 * select attribute names are used to collect the table names, each of
	 * which is joined to the ACCOUNT table with a LEFT OUTER JOIN.
	 * 
	 * @param selectList
	 * @param whereList
	 * @return
	 */
	public static String generateJoinClause(ArrayList selectList,
			ArrayList whereList) {
		StringBuffer joinClause = new StringBuffer();
		// Keyed by table name so each table is joined once, in unspecified order.
		Hashtable tabNames = new Hashtable();
		getTableNames(selectList, tabNames);
		if (null != whereList){
			for (int j = 0; j < whereList.size(); j++) {
				QueryLine queryLine = (QueryLine) whereList.get(j);
				ArrayList rhsAttributeList = queryLine.getRHS();
				getTableNames(rhsAttributeList, tabNames);
			}
		}
		
		Enumeration enumeration = tabNames.keys();
		while (enumeration.hasMoreElements()) {
			String tab = (String) enumeration.nextElement();
			joinClause.append(" LEFT OUTER JOIN "); //$NON-NLS-1$
			joinClause.append(tab);
			// Each joined table needs an ACCOUNTID column, e.g. " LEFT OUTER JOIN T1\tON
			// ACCOUNT.ACCOUNTID = T1.ACCOUNTID ".
			joinClause.append("\tON ACCOUNT.ACCOUNTID = " + tab + ".ACCOUNTID "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return joinClause.toString();
	}

	/*
	 * @param ArrayList containing the list of Attribute Objects
	 * @param Hashtable tabNames collecting the table names found
	 * 
	 * This Method is used to get the table Names, other than ACCOUNT, for
	 * SELECT field ArrayList and where List RHS ArrayList for all these
	 * attribute names.
	 *  
	 */
	private static void getTableNames(ArrayList list, Hashtable tabNames) {

		for (int i = 0; i < list.size(); i++) {
			Attribute attr = (Attribute) list.get(i);
			String tabName = (String) attr.getProperty("002"); //$NON-NLS-1$
			// Null names and ACCOUNT are skipped so ACCOUNT is never joined to itself.
			if (null != tabName && !tabName.equals("ACCOUNT")) //$NON-NLS-1$
				tabNames.put(tabName, tabName);
		}
	}
}
