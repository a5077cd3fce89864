/*
 * Creates and persists the business objects behind one new product instance, one object per
 * feature, from a flat map of values keyed "featureID_field". createNewInstance splits that input
 * with getFilteredValues and saves the primary feature first, with its BOID. It then builds each
 * other persistent feature and links it to that BOID. Subclasses supply the product ID, the
 * feature-to-BO map, the primary feature, the link attribute, the replicated columns and the
 * defaults. Optional extension-point classes named on each object can supply the BOID and run
 * after creation.
 */
package com.oblatro.bankfusion.subsystem.postingengine.product.runtime.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;
import com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator;
import com.fennomex.bankfusion.servercommon.features.FeatureLibrary;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class SimpleRuntimeProductImpl implements SimpleRuntimeProduct {

	public static final String cvsRevision = "$Revision: 1.6 $";
	static {
		Tracer.register(cvsRevision);
	}

	private final static transient Log logger = LogFactory
			.getLog(SimpleRuntimeProductImpl.class.getName());

	/**
	 * This base class returns null from this getter and from the next two.
	 */
	public Map getAllFeaturesAsSteps(BankFusionEnvironment env) {

		return null;

	}

	public Map getAllFeaturesAsBOs(BankFusionEnvironment env) {

		return null;

	}

	public Map getAllFeatures(BankFusionEnvironment env) {

		return null;

	}

	/**
	 * The result maps each feature ID to its object. An extension feature maps to the very same
	 * object as the primary, and features that FeatureLibrary marks as non-persistent get no
	 * entry. valuesAll must carry a "BOID" key; a blank value means a new ID is generated.
	 */
	public Map createNewInstance(BankFusionEnvironment env, Map valuesAll) {
		if (logger.isDebugEnabled())
			logger.debug("Creating new instance for " + getProductID());
		Map filteredMap = getFilteredValues(valuesAll);

		SimplePersistentObject spo = null;
		IPersistenceObjectsFactory factory = getFactory();
		Map boNames = getBONames();
		HashMap newMap = new HashMap(boNames.size());
		String primaryFtrKey = null;
		String boID = (String) valuesAll.get("BOID");
		// The first pass finds the feature ID whose BO name equals getPrimaryFeature, and only the
		// first match is kept.
		Iterator itr = boNames.keySet().iterator();
		while (itr.hasNext()) {
			String ftrKey = (String) itr.next();
			String boName = (String) boNames.get(ftrKey);
			if (boName.equals(this.getPrimaryFeature())) {
				primaryFtrKey = ftrKey;
				break;
			}
		}

		SimplePersistentObject primaryFeature = factory
				.getStatelessNewInstance(this.getPrimaryFeature());
		setNewInstanceDefaults(primaryFeature, primaryFtrKey);

		// A blank BOID is filled by the ID extension point if that yields a value, and otherwise
		// by generateNewBOID.
		if (boID.trim().length() == 0) {
			String idGen = getIDFromEP(primaryFeature, env);
			if (idGen != null) {
				boID = idGen;
			} else {
				boID = generateNewBOID(env);
			}
		}
		primaryFeature.setBoID(boID);
		primaryFeature.updateFromMap((Map) filteredMap.get(primaryFtrKey));
		// The primary object is saved before any other feature, so its BOID exists when the other
		// features are linked to it. Its post-create extension point runs after the save.
		factory.create(primaryFeature.getBOName(), primaryFeature);
		newMap.put(primaryFtrKey, primaryFeature);
		executePostCreateEP(primaryFeature, env);
		Map primaryFeatureDataMap = (Map) filteredMap.get(primaryFtrKey);

		//Cache whether feature is persistence extension or not.
		boolean extension = false;
		itr = boNames.keySet().iterator();
		while (itr.hasNext()) {
			String ftrKey = (String) itr.next();
			if (!ftrKey.equals(primaryFtrKey)
						&& !FeatureLibrary.isNonPersistenceFeature((String) boNames
									.get(ftrKey))) {
				String boName = (String) boNames.get(ftrKey);

				spo = factory.getStatelessNewInstance(boName);

				// The factory returned an object with a different BO name, so this feature is
				// treated as an extension held by the primary object. It reuses primaryFeature and
				// is not saved on its own.
				if (!spo.getBOName().equals(boName))
				{
					extension = true;
					spo = primaryFeature;
				}
				else
				{
					extension = false;
				}	
				setNewInstanceDefaults(spo, ftrKey);
				newMap.put(ftrKey, spo);

				Map featureMap = (Map) filteredMap.get(ftrKey);
				// A plain feature with no input still gets an empty map, so its link and
				// replicated columns are set. An extension with no input skips the update below.
				if (featureMap == null && !extension)
					featureMap = new HashMap();


				//For feature extensions, we need not set the primary key since they are one and
				//ths same. However, we need to flow over the data from the primary feature to the
				//feature extensions
				if (featureMap != null) 
				{
					if (extension)
					{
						// For an extension, only keys already in its own input are touched. Each
						// such key takes the primary's value when the primary input has that key,
						// and the link field is set to the BOID.
						Iterator ftritr = featureMap.keySet().iterator();
							while (ftritr.hasNext())
							{

								Object key2 = ftritr.next();
								if (primaryFeatureDataMap.containsKey(key2))
									featureMap.put(key2, primaryFeatureDataMap.get(key2));

								if(key2.equals(CommonConstants.getFieldName(this.getPrimaryFeatureLink())))
								{
									featureMap.put(key2, boID);
								}

							}	
					}
					else
					{
						// Links the feature to the primary by writing the BOID into the field
						// named by getPrimaryFeatureLink.
						featureMap.put(CommonConstants.getFieldName(this
								.getPrimaryFeatureLink()), boID);
					}

					// Each replicated column is copied from the primary's input, and becomes null
					// when the primary input lacks it.
					Iterator replCols = this.getReplicateColumnList().iterator();
					Object replCol = null;
					while(replCols.hasNext())
					{
						replCol = replCols.next();
						featureMap.put(replCol, primaryFeatureDataMap.get(replCol));
					}

					spo.updateFromMap(featureMap);
				}
				
				
				// Unlike the primary, a feature here runs its post-create extension point before
				// its own save.
				executePostCreateEP(spo, env);
				if (!extension)
				{
					if (logger.isDebugEnabled())
						logger.debug("Creating new instance for Feature "
							+ ftrKey);
					factory.create(boName, spo);
				}

			}
		}
		return newMap;
	}

	/*
	 * @param spo
	 * @param env
	 */
	private void executePostCreateEP(SimplePersistentObject spo,
			BankFusionEnvironment env) {
		// Runs the extension point whose class name is stored under key "286" on the object, if
		// there is one, and passes it the object's data map.
		String postCreateExtnClass = (String) spo.getExtensionPoints().get(
				"286");
		if (postCreateExtnClass != null) {
			if (logger.isDebugEnabled())
				logger.debug("Extension point class : "
						+ postCreateExtnClass);
			ExtensionPoint thisEP = (ExtensionPoint) BankFusionClassLoader
					.getInstance(postCreateExtnClass);
			thisEP.setAttributes(spo.getDataMap());
			thisEP.process(env);
		}
	}

	private String getIDFromEP(SimplePersistentObject spo,
			BankFusionEnvironment env) {
		// Asks the extension point stored under key "131", if any, for a BOID. It receives the
		// primary link attribute under "189" and must leave the new ID under "BOID". A null return
		// means no such extension point exists, and the caller then generates an ID itself.
		String idGenClass = (String)spo.getExtensionPoints().get("131");
		if (idGenClass != null){
			if (logger.isDebugEnabled())
				logger.debug("Extension point class : "
						+ idGenClass);
			ExtensionPoint thisEP = (ExtensionPoint) BankFusionClassLoader
					.getInstance(idGenClass);
			Hashtable exptProperties = new Hashtable();
			exptProperties.put("189", this.getPrimaryFeatureLink());
			thisEP.setAttributes(exptProperties );
			thisEP.process(env);
			return(String)thisEP.getAttributes().get("BOID");
		}
		return null;
	}

	/**
	 * Groups the input by feature. "F1_AMOUNT" splits at the last underscore into feature "F1" and
	 * field getFieldName("AMOUNT"), so "F_1_X" gives feature "F_1". Keys without an underscore are
	 * dropped. A non-primary feature whose object carries the primary's BO name keeps only the
	 * fields present in its own data map.
	 */
	private HashMap getFilteredValues(Map allValues) {
		HashMap fValues = new HashMap();
		Iterator itr = allValues.keySet().iterator();
		IPersistenceObjectsFactory factory = getFactory();
		SimplePersistentObject primaryFeatureBO = factory
				.getStatelessNewInstance(getPrimaryFeature());
		String key = null;
		int idx = 0;
		String tagName = null;
		String featureID = null;
		String featureBOName = null;
		while (itr.hasNext()) {
			key = (String) itr.next();
			idx = key.lastIndexOf("_");
			if (idx > -1) {
				featureID = key.substring(0, idx);
				tagName = CommonConstants
						.getFieldName(key.substring(idx + 1));
				featureBOName = (String) getBONames().get(featureID);
				if (featureBOName != null
						&& featureBOName.trim().length() > 0) {
					SimplePersistentObject featureBO = factory
							.getStatelessNewInstance(featureBOName);
					// Skip fields an extension feature does not hold itself
					if (!getPrimaryFeature().equals(featureBOName)
							&& featureBO.getBOName().equals(
									 primaryFeatureBO.getBOName())
							&& !featureBO.getDataMap().containsKey(tagName)) {
						continue;
					}
				}
				HashMap featureMap = (HashMap) fValues
						.get(featureID);
				if (featureMap == null) {
					featureMap = new HashMap();
					fValues.put(featureID, featureMap);
				}
				featureMap.put(tagName, allValues.get(key));
				if (logger.isDebugEnabled())
					logger.debug(featureID + ":" + tagName + ":"
							+ allValues.get(key));
			}
		}
		return fValues;

	}

	/**
	 * Returns a new BO ID generated from the product ID, or a new GUID if
	 * the generation fails
	 * 
	 * @param env
	 * @return the new BO ID
	 */
	public String generateNewBOID(BankFusionEnvironment env) {
		// Uses an ID that IDGenerator derives from the product ID. On a BankFusionException a
		// fresh GUID is used instead.
		String id = null;
		try {
			id = IDGenerator.generateID(getProductID());
		} catch (BankFusionException e) {
			id = GUIDGen.getNewGUID();
		}
		return id;

	}

	public abstract String getProductID();

	public abstract Map getBONames();

	public abstract void setNewInstanceDefaults(SimplePersistentObject spo,
			String ftrKey);

	public abstract String getPrimaryFeatureLink();

	public abstract String getPrimaryFeature();

	public abstract List getReplicateColumnList();


	/**
	 * The persistence factory is fetched on each call from BankFusionThreadLocal, so it belongs to
	 * the calling thread.
	 */
	private IPersistenceObjectsFactory getFactory() {
		return BankFusionThreadLocal.getPersistanceFactory();
	}


}
