package com.fennomex.bankfusion.servercommon.core;

import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * The BOFactory delegates to the subsystem BOFactory to obtain BankFusion
 * business objects by name.
 *  
 * @see com.oblatro.bankfusion.subsystem.persistence.BOFactory
 */
public final class BOFactory extends BankFusionObject
{
    /**
     * Instance methods forward to this per-object subsystem factory. Static methods bypass it and
     * call the subsystem class directly.
     */
    com.oblatro.bankfusion.subsystem.persistence.BOFactory boFactory = new com.oblatro.bankfusion.subsystem.persistence.BOFactory();
    private static final long serialVersionUID = -1625151342067812291L;

	/**
	 * Returns the business object for the given BO name.
	 */
	public static final BusinessObject getBO(String boName, BankFusionEnvironment env) {
		// Returns the subsystem result as it is, with no conversion or caching in this class.
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.getBO(boName, env);
	}
	
  /**
    * Returns the appropriate Design BO for the given composite BO class name. 
    * This returns a wrapper (instance of the Wrapper class) to access the BO2 hierarchy.
    * 
    * @param  boName - composite BO class name
    * @param  env - the current BankFusion environment
    * @return A wrapper object for the BO2 Hierarchy
    */
	public static Wrapper getDesignTimeBO(String boName, BankFusionEnvironment env){
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.getDesignTimeBO(boName, env);
	}
	
	/**
	 * The instance list lookups pass the user name and environment to the held factory unchanged.
	 */
	public ArrayList getAllBOs(String userName,BankFusionEnvironment env){
    	return boFactory.getAllBOs(userName, env);
    }
    
	public ArrayList getAllNonProductBOs(String userName,BankFusionEnvironment env){
    	return boFactory.getAllNonProductBOs(userName, env);
    }
    
	public ArrayList createCompositeBOsList(String userName, BankFusionEnvironment env){
    	return boFactory.createCompositeBOsList(userName, env);
    }
   
	public static Object getSelectedBO(final String boName, final BankFusionEnvironment environment) {
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.getSelectedBO(boName, environment);
	}
   
	/**
	 * The query mode array goes to the held factory exactly as given.
	 */
	public void setQueryMode(String[] queryMode){
    	boFactory.setQueryMode(queryMode);
    }
    
    /**
     * Setup the details of a new BusinessObject using the class name
     */
	public static boolean setupBODetails(BusinessObject genericBO, String boName){
		// The overloads differ only in how many arguments reach the subsystem. The boolean result
		// is returned unchanged.
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.setupBODetails(genericBO, boName);
	}
    
    /**
     * Setup the details of a new BusinessObject, filtered using the supplied attribute filter. 
     */
	public static boolean setupBODetails(BusinessObject genericBO, String boName, Vector attributeFilter){
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.setupBODetails(genericBO, boName, attributeFilter);
	}
    
    /**
     * Setup the details of a new BusinessObject, filtered using the supplied attribute filter. 
     */
	public static boolean setupBODetails(BusinessObject genericBO, String boName, Vector attributeFilter, boolean runtime){
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.setupBODetails(genericBO, boName, attributeFilter, runtime);
	}
	
    /**
    * Refresh the in-memory list of business objects.
    * 
    * @param boName
    * @param env
    */
	public static void refreshBO(final String boName, final BankFusionEnvironment env) {
		com.oblatro.bankfusion.subsystem.persistence.BOFactory.refreshBO(boName, env);
	}
	
	// Determines the database column name for an attribute of the BO.
	public static String getDataBaseColumnName(String boName, String attributeID){
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.getDataBaseColumnName(boName, attributeID);
	}

	// Determines the database table name for the BO.
	public static String getDataBaseTableName(String boName){
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.getDataBaseTableName(boName);
	}

	// Determines the finder class for the BO and method.
	public static Class getFinderClass(String boName, String methodName){
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.getFinderClass(boName, methodName);
	}

	// get hold of product.
	public static SimpleRuntimeProduct getRuntimeProduct(String productID, BankFusionEnvironment env){
		return com.oblatro.bankfusion.subsystem.persistence.BOFactory.getRuntimeProduct(productID, env);
	}
	
	/**
	 * Configures the held subsystem factory. The static methods above do not go through that
	 * instance.
	 */
	public void setPersistenceObjectsFactory(IPersistenceObjectsFactory persistenceObjectFactory)
	{
		this.boFactory.setPersistenceObjectsFactory(persistenceObjectFactory);
	}
	
	public void setNonPersistentFeatures(HashMap<String, Boolean> featureIsNonPersistentMap){
		this.boFactory.setNonPersistentFeatures(featureIsNonPersistentMap);
	}

	/**
	 * Sets a second, private factory on the same held instance, separate from the one set above.
	 */
	public void setPrivatePersistenceFactory(IPersistenceObjectsFactory privatePersistenceObjectFactory) {
		this.boFactory.setPrivatePersistenceFactory(privatePersistenceObjectFactory);
	}
}
