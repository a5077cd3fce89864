package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.fennomex.bankfusion.bo.refimpl.IBOImplementationMap;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads and writes rows of the ImplementationMap table through the factory given to the
 * constructor. An entry links a resource ID and artefact type to an interface class name and an
 * implementation class name.
 */
public class ImplementationMap {

	public static final String cvsRevision = "$Revision: 1.4 $";
	private IPersistenceObjectsFactory factory;

	static {
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory.getLog(ImplementationMap.class.getName());

	/**
	 * WHERE clause with two placeholders, bound in order: resource ID, then artefact type.
	 */
	private static final String SQL_SELECT_IMPL_MAP = " WHERE " //$NON-NLS-1$		
		+ "f_RESOURCEID =? AND " //$NON-NLS-1$		
		+ "f_ARTEFACTTYPE =? "; //$NON-NLS-1$		
	
	//Query to get the implementation FQCN for a resource; the resource ID is returned as ARTIFACTID
	private static final String IMPL_FQCN_QUERY ="SELECT "  
		+ " boID AS BOID," 
		+ "f_FQCNIMPLEMENTATION AS FQCNIMPLEMENTATION," 
		+ "f_RESOURCEID AS ARTIFACTID " 
		+ "FROM "  
		+ " ImplementationMap ";
	
	private static final String GET_BY_IMPLEMENTATIONFQCN = " WHERE " //$NON-NLS-1$		
		+ "f_FQCNIMPLEMENTATION =? AND " //$NON-NLS-1$		
		+ "f_ARTEFACTTYPE =? ";
	
	//Used when no artefact type is given
	private static final String GET_BY_IMPLEMENTATIONFQCN_WITHOUT_TYPE = " WHERE " //$NON-NLS-1$		
		+ "f_FQCNIMPLEMENTATION =?"; 
	
	/**
	 * Three placeholders: resource ID, then two artefact types. A row matches if its type equals
	 * either one.
	 */
	private static final String GET_BY_RESOURCEID = " WHERE " //$NON-NLS-1$		
		+ "f_RESOURCEID =? AND " //$NON-NLS-1$
		+ "(f_ARTEFACTTYPE = ? OR f_ARTEFACTTYPE = ?)";
	
	//Used when no artefact type is given
	private static final String GET_BY_RESOURCEID_WITHOUT_TYPE = " WHERE " //$NON-NLS-1$		
	+ "f_RESOURCEID =?"; 

	public ImplementationMap(IPersistenceObjectsFactory factory) {
		this.factory = factory;

	}

	/**
	 * Stores an interface-only entry. The implementation name is passed as null.
	 */
	public void createInterfaceEntry(String interfaceName, String resourceId, int artifactType) {
		createInterfaceAndImplEntry(interfaceName, null, resourceId, artifactType);
	}
	
	public void createInterfaceEntry(String interfaceName, String resourceId, int artifactType, String applicationId) {
		createInterfaceAndImplEntry(interfaceName, null, resourceId, artifactType, applicationId);
	}

	public void createImplEntry(String implName, String resourceId, int artifactType) {
		createInterfaceAndImplEntry(null, implName, resourceId, artifactType);
	}

	/**
	 * <p>
	 * Add the new map entry to the table
	 * 
	 * @param interfaceName
	 *            fully qualified class for interface
	 * @param implName
	 *            fully qualified class for implementation
	 * @param resourceId
	 *            the physical ID
	 * @param artifactType
	 *            the type of resource
	 */
	public void createInterfaceAndImplEntry(String interfaceName, String implName, String resourceId, int artifactType) {
		/*
		 * If both interface and impl are null don't do anything.
		 */
		if (interfaceName == null && implName == null) {
			return;
		}

		/*
		 * firstly see if there is already an entry for this resource id
		 */
		ArrayList params = new ArrayList();
		// Parameter order must match the placeholders in SQL_SELECT_IMPL_MAP: resource ID first,
		// then type.
		params.add(resourceId);
		params.add(Integer.valueOf(artifactType));

		IBOImplementationMap impl = (IBOImplementationMap) factory.findFirstBypassQueryTransformation(
				"ImplementationMap", SQL_SELECT_IMPL_MAP, params, true);

		// The first write wins. An existing entry for the same resource ID and type is never
		// overwritten, so a second call with other names does nothing.
		if (impl != null) {

			/*
			 * There is a registered entry for the resource, we should just
			 * return as we shouldn't allow overriding an entry in the impl map
			 */
			return;
		}

		// At least one name is non-null here. The other one is stored as null.
		impl = (IBOImplementationMap) factory.getStatelessNewInstance("ImplementationMap");
		impl.setF_FQCNIMPLEMENTATION(implName);
		impl.setF_FQCNINTERFACE(interfaceName);
		impl.setF_ARTEFACTTYPE(artifactType);
		impl.setF_RESOURCEID(resourceId);
		if (logger.isDebugEnabled()) {
			logger.debug("Creating resource '" + resourceId + "' with interface '" + interfaceName
					+ "' and implementation class '" + implName + "'");
		}
		factory.create("ImplementationMap", impl);
	}
	
	/**
	 * Same as the four-argument version, but it also stores the application ID. The duplicate
	 * check ignores the application ID.
	 */
	public void createInterfaceAndImplEntry(String interfaceName, String implName, String resourceId, int artifactType, String applicationId) {
		/*
		 * If both interface and impl are null don't do anything.
		 */
		if (interfaceName == null && implName == null) {
			return;
		}

		/*
		 * firstly see if there is already an entry for this resource id
		 */
		ArrayList params = new ArrayList();
		params.add(resourceId);
		params.add(Integer.valueOf(artifactType));

		IBOImplementationMap impl = (IBOImplementationMap) factory.findFirstBypassQueryTransformation(
				"ImplementationMap", SQL_SELECT_IMPL_MAP, params, true);

		if (impl != null) {

			/*
			 * There is a registered entry for the resource, we should just
			 * return as we shouldn't allow overriding an entry in the impl map
			 */
			return;
		}

		impl = (IBOImplementationMap) factory.getStatelessNewInstance("ImplementationMap");
		impl.setF_FQCNIMPLEMENTATION(implName);
		impl.setF_FQCNINTERFACE(interfaceName);
		impl.setF_ARTEFACTTYPE(artifactType);
		impl.setF_RESOURCEID(resourceId);
		impl.setF_APPLICATIONID(applicationId);
		if (logger.isDebugEnabled()) {
			logger.debug("Creating resource '" + resourceId + "' with interface '" + interfaceName
					+ "' and implementation class '" + implName + "'");
		}
		factory.create("ImplementationMap", impl);
	}

	/**
	 * <p>
	 * Remove the map entry for the given resource if it exists
	 * 
	 * @param resourceId
	 *            the physical ID of the resource
	 */
	public void removeEntry(String resourceId, int artifactType) {
		ArrayList params = new ArrayList();
		params.add(resourceId);
		params.add(Integer.valueOf(artifactType));

		IBOImplementationMap implMap = (IBOImplementationMap) factory.findFirstBypassQueryTransformation(
				"ImplementationMap", SQL_SELECT_IMPL_MAP, params, true);

		/*
		 * if this entry isn't registered, return
		 */
		if (implMap == null) {
			// Does nothing when no entry exists. Only the first matching row is removed.
			return;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Removing resource '" + resourceId + "' from implementation map");
		}

		factory.remove("ImplementationMap", implMap);
	}

	/**
	 * <p>
	 * Retrieve the implementation class for a resource from the implementation map
	 * 
	 * @param physicalId
	 *            the physical ID
	 * @return the fully qualified class name or null if no entry is registered
	 */
	public String getImplementationFQCN(String physicalId, int artefactType) {
		ArrayList params = new ArrayList();
		params.add(physicalId);
		SimplePersistentObject mappingFQCNResource = null;
		IBOImplementationMap mappingEntry=null;
		
		// An artefactType of zero or less means any type.
		if(artefactType > 0) {
			params.add(Integer.valueOf(artefactType));			
			// Rows of type 4 also match, alongside the requested type.
			params.add(Integer.valueOf(4));
			final String query = IMPL_FQCN_QUERY + " WHERE f_RESOURCEID =? AND (f_ARTEFACTTYPE = ? OR f_ARTEFACTTYPE =? )";
			List fqcnList = factory.executeGenericBypassQueryTransformation(query, params, true);			
			
			if (fqcnList != null && !fqcnList.isEmpty()) {
				mappingEntry = (IBOImplementationMap) factory.getStatelessNewInstance("ImplementationMap");
				// Only the first row is used. The query has no ORDER BY, so when several rows
				// match, which one is returned is not fixed.
				mappingFQCNResource = (SimplePersistentObject)fqcnList.get(0);
				mappingEntry.setBoID((String)mappingFQCNResource.getDataMap().get("BOID"));//$NON-NLS-1$
				mappingEntry.setF_FQCNIMPLEMENTATION((String)mappingFQCNResource.getDataMap().get("FQCNIMPLEMENTATION"));//$NON-NLS-1$
				mappingEntry.setF_RESOURCEID((String)mappingFQCNResource.getDataMap().get("ARTIFACTID"));//$NON-NLS-1$
				return mappingEntry.getF_FQCNIMPLEMENTATION();
			}						
		}else{
			final String query = IMPL_FQCN_QUERY + GET_BY_RESOURCEID_WITHOUT_TYPE;
			List fqcnList = factory.executeGenericBypassQueryTransformation(query, params, true);			
			
			if (fqcnList != null && !fqcnList.isEmpty()) {
				mappingEntry = (IBOImplementationMap) factory.getStatelessNewInstance("ImplementationMap");
				mappingFQCNResource = (SimplePersistentObject)fqcnList.get(0);
				mappingEntry.setBoID((String)mappingFQCNResource.getDataMap().get("BOID"));//$NON-NLS-1$
				mappingEntry.setF_FQCNIMPLEMENTATION((String)mappingFQCNResource.getDataMap().get("FQCNIMPLEMENTATION"));//$NON-NLS-1$
				mappingEntry.setF_RESOURCEID((String)mappingFQCNResource.getDataMap().get("ARTIFACTID"));//$NON-NLS-1$
				return mappingEntry.getF_FQCNIMPLEMENTATION();
			}
		}
			
		
		return null;
		
	}

	/**
	 * <p>
	 * Create a mapping for the given resource, or update the existing one
	 * 
	 * @param className
	 *            the fully qualified class name
	 * @param resourceID
	 *            the resourceID in the metadata store
	 */
	public void createImplementationMap(String className, String resourceID) {
		ArrayList params = new ArrayList();
		params.add(resourceID);
		params.add(new Integer(99));
		params.add(new Integer(99));
		boolean create = false;

		IBOImplementationMap impl = (IBOImplementationMap) factory.findFirstByQuery("ImplementationMap",
				GET_BY_RESOURCEID, params, true);

		// An entry that is found is changed in place. create is called only for a new entry.
		if (impl == null) {
			create = true;
			impl = (IBOImplementationMap) factory.getStatelessNewInstance("ImplementationMap");
		}

		impl.setF_FQCNIMPLEMENTATION(className);
		// Both the interface and implementation columns get the same class name. The type is
		// always 99.
		impl.setF_FQCNINTERFACE(className);
		impl.setF_ARTEFACTTYPE(99);
		impl.setF_RESOURCEID(resourceID);

		if (create)
			factory.create("ImplementationMap", impl);

		if (logger.isDebugEnabled()) {
			logger.debug("Implemetaion map updated for " + resourceID + ":" + className);
		}
	}

	/**
	 * <p>
	 * Retrieve the resource ID for the given implementation class.
	 * 
	 * @param implementationFQCN
	 *            the fully qualified class name
	 * @return the resource ID or null if no mapping exists
	 */
	public String getResourceIDFromFQCN(String implementationFQCN, Object artefactType) {
		ArrayList params = new ArrayList();
		params.add(implementationFQCN);
		final String query;
		if(artefactType != null) {
			// artefactType must be a String holding an int. Anything else throws
			// ClassCastException or NumberFormatException.
			params.add(Integer.parseInt((String)artefactType));
			query = GET_BY_IMPLEMENTATIONFQCN;
		} else
			query = GET_BY_IMPLEMENTATIONFQCN_WITHOUT_TYPE;
		IBOImplementationMap mappingEntry = (IBOImplementationMap) factory.findFirstByQuery(
				"ImplementationMap", query, params, true);

		if (mappingEntry != null)
			return mappingEntry.getF_RESOURCEID();

		return null;
	}
	
	public String getFQCNFromResourceID(String resourceID, Object artefactType) {
		ArrayList params = new ArrayList();
		params.add(resourceID);
		final String query;
		if(artefactType != null) {
			// The caller's list is changed: the resource ID is inserted at index 0 and the list
			// becomes the query parameters. It must already hold exactly the two type values for
			// the OR clause.
			if(artefactType instanceof ArrayList) {
				((ArrayList)artefactType).add(0,resourceID);
				params = (ArrayList) artefactType;
			} else {
				// The same type fills both OR placeholders, e.g. "3" gives [resourceID, 3, 3].
				params.add(Integer.parseInt((String)artefactType));
				params.add(Integer.parseInt((String)artefactType));
			}
			query = GET_BY_RESOURCEID;
		} else
			query = GET_BY_RESOURCEID_WITHOUT_TYPE;
		IBOImplementationMap mappingEntry = (IBOImplementationMap) factory.findFirstByQuery(
				"ImplementationMap", query, params, true);

		// Returns the interface column, not the implementation column.
		if (mappingEntry != null)
			return mappingEntry.getF_FQCNINTERFACE();

		return null;
	}

	public Iterator getImplementationMapIterator(final String query, final int pageSize) {
		// No parameters are bound, so the query must contain no placeholders. Rows are fetched
		// pageSize at a time.
		return factory.executeGenericQuery(query, null, pageSize, true);
	}
}
