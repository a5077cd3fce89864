package com.oblatro.bankfusion.subsystem.postingengine.product;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.servercommon.features.IFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime view of a product built from features. Each feature ID maps to a business object name
 * (see getBONames). One feature is primary, and the others refer to it through the primary feature
 * link.
 */
public interface SimpleRuntimeProduct {

	/**
	 * Gets the definitions of all the features it implements, as steps to be
	 * included into a microflow
	 */
	public Map getAllFeaturesAsSteps(BankFusionEnvironment env);

	/**
	 * Gets the definitions of all the features it implements, as business
	 * objects
	 */
	public Map getAllFeaturesAsBOs(BankFusionEnvironment env);

	/**
	 * Gets the definitions of all the features it implements, as a map having
	 * feature ID as key and value as Feature class name
	 */
	public Map getAllFeatures(BankFusionEnvironment env);

	/**
	 * Create a new runtime product instances, calling each of the feature ftr
	 * classes and returns a map with Feat ID key and the Feat BO as value.
	 * 
	 * @param env
	 * @param values
	 */
	public Map createNewInstance(BankFusionEnvironment env, Map values);

	/**
	 * Returns the link attribute which points to primary feature key.
	 */
	public String getPrimaryFeatureLink();

	/**
	 * Returns the primary feature
	 */
	public String getPrimaryFeature();

	/**
	 * Get a map of feature IDs and BONames
	 */
	public Map getBONames();

	/**
	 * Takes untyped lists of MDLGs and of instruments with callback. The layout of the returned
	 * array is defined by the implementation.
	 */
	public Object[] initPostingEngine(ArrayList setOfMDLGs,
			ArrayList instrumentsWithCallBack, BankFusionEnvironment env);

	/**
	 * Register with Update Logger Manager
	 */
	public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager manager);

        /**
         * Provides the id for the product
         */
        public String getProductID();

	/**
	 * Looks up a single feature by name, while the other feature getters return maps keyed by
	 * feature ID.
	 */
	public IFeature getFeature(BankFusionEnvironment env,String featureName);

	/**
	 * Return the list of columns that needs to be replicated across feature instances.
	 */
	public List getReplicateColumnList();
}
