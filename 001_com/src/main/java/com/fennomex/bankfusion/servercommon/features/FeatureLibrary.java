package com.fennomex.bankfusion.servercommon.features;

import com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl.NonPersistentFeaturesRegistry;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionCastorSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is capable of creating the Feature Wrappers of all Fatom that were found in the repository and putting them into the Feature Library.
 */
public class FeatureLibrary extends com.oblatro.bankfusion.subsystem.postingengine.feature.runtime.impl.FeatureLibrary
{
    public static final String cvsRevision = "$Revision: 1.3 $";

    static
    {
       Tracer.register(cvsRevision);
    }


    public static final long serialVersionUID = 34123L;
	/**
	 * Logger for this class
	 */
	private static final transient Log logger = LogFactory.getLog(FeatureLibrary.class.getName());

	private static IRepositoryService repositoryService = null;

	/**
	 * Stores references to all {@link Wrapper} objects found in the repository.
	 */
	private static HashMap features = new HashMap();

	private static NonPersistentFeaturesRegistry nonPersFeaturesReg = null;

	/**
	 * The registry is loaded once, when the class initialises, so every later lookup uses the same
	 * non-persistent list.
	 */
	static
	{
		/**
		 * Load the mapping file for non-persistent features
		 */
		nonPersFeaturesReg = (NonPersistentFeaturesRegistry) BankFusionCastorSupport.loadProfile("conf/servercommon/features/nonPersistentFeaturesMapping.xml",
				"conf/servercommon/features/nonPersistentFeatures.xml");
	}

	/**
	 * Checks if the feature wrappers are set. if not sets the feature wrappers.
	 */
	private static synchronized void checkIfEmpty()
	{
		// An empty map counts as not loaded. After refresh(), or if nothing was found, the next
		// call rebuilds it.
		if (features.size() == 0)
			setFeatureWrappers();
	}

	/**
	 * @see FeatureLibrary#getFeatures
	 */
	public static Map getFeatures(BankFusionEnvironment env)
	{
		checkIfEmpty();
		// Returns the shared static map itself, so any change a caller makes is seen by every
		// other caller.
		return features;
	}

	/**
	 * Getter for the features
	 * 
	 * @return All feature <code>Wrapper</code>s featured in the <code>FeatureLibrary</code>. This method must be synchronised if the element
	 *         returned by this method may be modified.
	 */
	public static Map getFeatures()
	{
		checkIfEmpty();
		return features;
	}

	/**
	 * Populates the <code>FeatureLibrary</code> with Feature Wrappers for all Fatoms declared in the Resources.
	 */
	private static void setFeatureWrappers()
	{

		// Cleared first so that features no longer in the repository do not stay cached.
		features.clear();

		/**
		 * Get the non-persistent Features
		 */
		getNonPersistentFeatures();
		/**
		 * Get the persistent Features
		 */
		ArrayList params = new ArrayList();
		// Bound to the single placeholder in the where clause below.
		params.add(new Integer(4));

		// Runs after the non-persistent load, so a repository row with the same artefact ID
		// replaces that entry.
		cacheFeatures(" WHERE f_TYPE = ?", params);
	}

	/**
	 * removes all elements from the features map
	 */
	public static synchronized void refresh()
	{
		// Only empties the cache. Features are reloaded lazily on the next getFeatures call.
		features.clear();
	}

	/**
	 * Populate the Feature wrappers
	 * 
	 * @param Where clause
	 * @param List of parameters
	 */
	private static void cacheFeatures(String whereClause, ArrayList params)
	{
		Iterator resourceItems = null;

		// Uses the repository service when one is registered, and otherwise queries persistence
		// through this thread's factory.
		if (getRepositoryService() != null)
		{
			resourceItems = repositoryService.getCacheFeatures(whereClause, params);
		}
		else
		{
			resourceItems = getFactory().findByQuery("Resource", whereClause, params, 10, false);
		}
		Wrapper ftrWrp;
		IBOResource resourceItem = null;
		String resourceID = null;
		while (resourceItems.hasNext())
		{
			resourceItem = (IBOResource) resourceItems.next();
			resourceID = resourceItem.getF_ARTEFACTID();
			ftrWrp = getFeatureWrapper(resourceID);
			// Keyed by artefact ID. A resource without data stores a null wrapper.
			features.put(resourceID, ftrWrp);
			
			if(logger.isDebugEnabled())
				logger.debug("Feature ID: "+ (ftrWrp == null ? null : ftrWrp.getName()) + ", Class: " + resourceID + " has been cached.");
		}
	}

	/**
	 * Get the Wrapper Object
	 * 
	 * @param resourceID
	 *            which holds the Class Name as string.
	 * @return Wrapper Object
	 */
	private static Wrapper getFeatureWrapper(String resourceID)
	{
		IBOResource resourceItem = null;

		if (getRepositoryService() != null)
		{
			resourceItem = repositoryService.getFeatureWrapper(resourceID);
		}
		else
		{
			resourceItem = (IBOResource) getFactory().findByPrimaryKey("Resource", resourceID, false);
		}
		// The resource data holds a serialised Wrapper, which is deserialised again on every call.
		byte[] buffer = resourceItem.getF_RESOURCEDATA();
		if (buffer != null)
		{
			return (Wrapper) BankFusionIOSupport.convertFromBytes(buffer);
		}
		// Null when the resource holds no serialised data.
		return null;

	}

	/**
	 * Gets the non persistent features from the NonPersistentFeaturesRegistry (POJO) and updates the features hash map
	 */
	private static void getNonPersistentFeatures()
	{
		String resourceID = null;
		Wrapper ftr;
		for (Iterator it = nonPersFeaturesReg.getNonPersistentFeatures().iterator(); it.hasNext();)
		{
			resourceID = (String) it.next();
			ftr = getFeatureWrapper(resourceID);
			features.put(resourceID, ftr);
			if(logger.isDebugEnabled())
				logger.debug("Feature ID: "+ (ftr == null ? null : ftr.getName()) + ", Class: " + resourceID + " has been cached.");
		}
	}

	/**
	 * This method checks if a feature is in the non persistent features registry list
	 * 
	 * @param resourceID Implementation of a Feature
	 * @return true if it is non persistent feature else false
	 */
	public static boolean isNonPersistenceFeature(String resourceID)
	{
		// To check whether the Feature's full class name is in the Non Persistent Feature List
		if (nonPersFeaturesReg.getNonPersistentFeatures().contains(resourceID))
		{
			// The match is on the full class name exactly as listed in the mapping file.
			return true;
		}
		return false;
	}

	/**
	 * @return IPersistenceObjectFactory instance
	 */
	private static IPersistenceObjectsFactory getFactory()
	{
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		return factory;
	}

	/**
	 * gets the repository service reference
	 * 
	 * @return an instance of <code>IRepositoryService</code>
	 */
	private static IRepositoryService getRepositoryService()
	{
		// Looked up once and then kept in the static field. If no service is registered, the field
		// stays null, the lookup repeats on each call and the persistence factory is used.
		if (repositoryService == null)
		{
			IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
			repositoryService = (IRepositoryService) sm.getServiceForName("RepositoryService");
		}
		return repositoryService;
	}
}
