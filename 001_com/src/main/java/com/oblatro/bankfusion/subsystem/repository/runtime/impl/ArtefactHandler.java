/*
 * Reads repository artefacts (resources, compiled code resources and BO mappers) from the
 * persistence store through an injected factory, and puts a non-replicating cache in front of the
 * single-artefact lookups. The list queries add an optional type filter and the rule clause from
 * BFRuleReader, then keep one row per artefact id. When artefact recording is enabled and the
 * current thread's microflow is in the configured list, a cache miss also writes a
 * RecordedChildArtefacts row. loadAllRecordedArtefactsonStartup later replays those rows to warm
 * the cache and the dynamic class loader. prepareForRecord and removeExistingRecordedArtefacts
 * create and clear the recording tables for the configured microflows.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.SimplePersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.BOBOMapperImpl;
import com.fennomex.bankfusion.bo.refimpl.IBOCodeResource;
import com.fennomex.bankfusion.bo.refimpl.IBORecordedChildArtefacts;
import com.fennomex.bankfusion.bo.refimpl.IBORecordedMicroflows;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.services.Service;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A class to handle read operations to an artefact store
 */
public class ArtefactHandler {

    private static final String AS_CONSTANT = " AS ";

    public static final String CVS_REVISION = "$Revision: 1.4 $";
    static {
        // Registers the revision string with Tracer once, when the class is loaded.
        Tracer.register(CVS_REVISION);
    }

    // injected
    private IPersistenceObjectsFactory factory = null;
    private final static transient Log LOG = LogFactory.getLog(ArtefactHandler.class);

    /**
     * Read once when the class loads and defaults to "false"; the lookups compare it to "true"
     * ignoring case, so a property change needs a restart to take effect.
     */
    private static final String ENABLE_ARTEFACTS_RECORDING = BankFusionPropertySupport.getProperty(
            "conf/bankfusion.properties", "enable.artefactsRecording", "false");
    /**
     * @param globalFactory
     */
    public ArtefactHandler(IPersistenceObjectsFactory globalFactory) {
        super();
        factory = globalFactory;
    }

    /**
     * Unlike getFactory, this ignores the injected factory and asks the PersistenceService on
     * every call for a private persistence factory.
     */
    protected IPersistenceObjectsFactory getPrivatePersistanceFactory() {

        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        IPersistenceService service = (IPersistenceService) serviceManager
                .getServiceForName("PersistenceService");
        return service.getPrivatePersistenceFactory(true);
    }

    /**
     * The lookups below reach the factory through this accessor rather than the field, so a
     * subclass override redirects all of them.
     */
    protected IPersistenceObjectsFactory getFactory() {
        return factory;
    }

    /**
     * @param persistanceFactory
     */
    public void setPersistanceFactory(IPersistenceObjectsFactory persistanceFactory) {
        // Replaces the factory given to the constructor; later calls use the new one.
        factory = persistanceFactory;
    }

    /**
     * The columns are aliased so that getArtefactClass can read BOID and CLASSDATA from the
     * returned data map by those exact names; renaming an alias breaks that lookup.
     */
    private final String codeResourceArtfquery = "SELECT  boID AS BOID,f_CLASSDATA AS CLASSDATA,f_ARTEFACTID AS ARTIFACTID,f_DATEPUBLISHED AS DATEPUBLISHED FROM  CodeResource ";
    /**
     * Both placeholders take the class name: the outer one picks the rows and the subquery
     * restricts them to the highest f_DATEPUBLISHED for that id, so only the newest published
     * version matches.
     */
    private final String codeResrcWhereCls = " WHERE f_ARTEFACTID = ? AND f_DATEPUBLISHED  = ( SELECT MAX(f_DATEPUBLISHED ) FROM CodeResource WHERE f_ARTEFACTID = ? )";
    /**
     * Four placeholders in order: artefact id, then artefact id, type and type for the subquery
     * and outer filter; getArtefact(String, Integer, boolean) fills them in that order.
     */
    private final String resourceWhereCls = " WHERE f_ARTEFACTID = ? AND f_LASTPUBLISHED  = ( SELECT MAX(f_LASTPUBLISHED ) FROM Resource WHERE f_ARTEFACTID = ?  AND f_TYPE = ?) AND f_TYPE = ?";
    /**
     * Five placeholders in order: artefact id, application id, then artefact id, type and
     * application id for the subquery; the parameter list in getArtefact with an application id
     * must match this order.
     */
    private final String resourceAppWhereCls = " WHERE f_ARTEFACTID = ? AND f_APPLICATIONID = ? AND f_LASTPUBLISHED  = ( SELECT MAX(f_LASTPUBLISHED ) FROM Resource WHERE f_ARTEFACTID = ?  AND f_TYPE = ? AND f_APPLICATIONID = ?) ";
    /**
     * One placeholder, the group reference, filled by getCodeResources.
     */
    private final String FIND_CODERESOURCES_BY_GROUPREF = "WHERE f_GROUPREFERENCE = ?";

    /**
     * Two placeholders, artefact id then application id; it starts with WHERE so it fits the query
     * contract of removeArtefacts.
     */
    public static final String REMOVE_PROPERTY_FILES_WHERE_CLAUSE = " WHERE f_ARTEFACTID = ? AND f_APPLICATIONID = ?";

    /**
     * Returns the Resource rows matching the caller's clause and optional type, reduced to the
     * newest version of each artefact id; whereQuery, when given, must start with its own WHERE
     * because the type filter is joined to it with AND.
     */
    public Iterator getArtefactsFromResourceTable(ArrayList queryParams,
            Integer artfactType, String whereQuery,
            Object pagesizeORpagedData,
            List columnList, boolean ignoreFinderException) {
	// With neither a type nor a clause there is nothing to filter on, so null is returned instead
	// of running an unrestricted query.
	if (artfactType == null && whereQuery == null) {
	    return null;
	}

	ArrayList params = null;
	ArrayList copyOfColumnList = null;
	StringBuffer whereClause = new StringBuffer();

	if (queryParams != null) {
	    // Copies the list so that the type and rule parameters appended below do not change the
	    // caller's list.
	    params = new ArrayList(queryParams);
	} else {
	    params = new ArrayList();
	}
	if (columnList != null && !columnList.isEmpty()) {
	    copyOfColumnList = new ArrayList(columnList);
	    // The artefact id is added as the last column so the dedup step can read it at the final
	    // array index, e.g. [f_NAME, f_TYPE] becomes [f_NAME, f_TYPE, f_ARTEFACTID] and each row
	    // is an Object[3] with the id at index 2.
	    copyOfColumnList.add("f_ARTEFACTID");
	}

	// Example: whereQuery " WHERE f_APPLICATIONID = ?" with params [app] and type 5 gives " WHERE
	// f_APPLICATIONID = ?  AND f_TYPE=?" with params [app, 5]; the type parameter is added before
	// the rule parameters to match placeholder order.
	if (artfactType != null && whereQuery != null) {
	    params.add(new Integer(artfactType.intValue()));
	    whereClause.append(whereQuery).append(
		    "  AND ").append("f_TYPE=?");
	} else if (whereQuery == null && artfactType != null) {
	    params.add(new Integer(artfactType.intValue()));
	    whereClause.append("  WHERE ").append("f_TYPE=?");
	} else if (whereQuery != null && artfactType == null) {
	    whereClause.append(whereQuery);
	}
	
	//only boRule is included when whereClause is constructed
	if (BFRuleReader.getWhereClauseWithRules().trim().length() > 0) {
	    whereClause.append(BFRuleReader.getWhereClauseWithRules());
	    params.addAll(BFRuleReader.getParamsList());
	}

	// Sorting by id and then newest f_LASTPUBLISHED first puts the latest version at the head of
	// each id group, which is the row the dedup step keeps.
	whereClause.append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");

	return callFindByQueryBasedOnPagesizeORpagedData("Resource", pagesizeORpagedData,copyOfColumnList, ignoreFinderException, params, whereClause);
    }
    
  
    /**
     * Same filter building as getArtefactsFromResourceTable but against BOMapper and without an
     * ORDER BY, so the dedup step keeps the first row per artefact id in the order the store
     * returns them.
     */
    public Iterator getArtefactsFromBOMapper(ArrayList queryParams,
        Integer artfactType, String whereQuery, Object pagesizeORpagedData,
	    List columnList, boolean ignoreFinderException) {
	if (artfactType == null && whereQuery == null) {
	    return null;
	}

	ArrayList params = null;
	ArrayList copyOfColumnList = null;
	StringBuffer whereClause = new StringBuffer();

	if (queryParams != null) {
	    params = new ArrayList(queryParams);
	} else {
	    params = new ArrayList();
	}
	if (columnList != null && !columnList.isEmpty()) {
	    copyOfColumnList = new ArrayList(columnList);
	    copyOfColumnList.add("f_ARTEFACTID");
	}

	if (artfactType != null && whereQuery != null) {
	    params.add(new Integer(artfactType.intValue()));
	    whereClause.append(whereQuery).append(
		    "  AND ").append("f_TYPE=?");
	} else if (whereQuery == null && artfactType != null) {
	    params.add(new Integer(artfactType.intValue()));
	    whereClause.append("  WHERE ").append("f_TYPE=?");
	} else if (whereQuery != null && artfactType == null) {
	    whereClause.append(whereQuery);
	}
	
	//only boRule is included when whereClause is constructed
	if (BFRuleReader.getWhereClauseWithRules().trim().length() > 0) {
	    whereClause.append(BFRuleReader.getWhereClauseWithRules());
	    params.addAll(BFRuleReader.getParamsList());
	}

	return callFindByQueryBasedOnPagesizeORpagedDataForBOMapper("BOMapper", pagesizeORpagedData,copyOfColumnList, ignoreFinderException, params, whereClause);
    }

    
    /**
     * @param boName
     * @param pagesizeORpagedData
     * @param copyOfColumnList
     * @param ignoreFinderException
     * @param params
     * @param whereClause
     * @return
     */
    private Iterator callFindByQueryBasedOnPagesizeORpagedData(String boName,
	    Object pagesizeORpagedData, List copyOfColumnList, boolean ignoreFinderException, ArrayList params, StringBuffer whereClause) {
	
	IPersistenceObjectsFactory factory = getFactory();
	List resultList = null;


	// Dispatches on the paging argument: null runs an unpaged query, IPagingData a paged one, and
	// Integer a page-size query that already returns an iterator; any other type falls through to
	// null.
	if(pagesizeORpagedData == null){
	    resultList = factory.findByQuery(boName,
		    whereClause.toString(), params, null, copyOfColumnList,
		    ignoreFinderException);
	    return returnListOfLatestArtefactsIfMultipleVersions(resultList
		    .iterator(), copyOfColumnList);
	}else{
	    if (pagesizeORpagedData instanceof IPagingData){
		    resultList = factory.findByQuery(boName,
				    whereClause.toString(), params, (IPagingData)pagesizeORpagedData, copyOfColumnList,
				    ignoreFinderException);
		    return returnListOfLatestArtefactsIfMultipleVersions(resultList
				    .iterator(), copyOfColumnList);
	    }
	    if (pagesizeORpagedData instanceof Integer){
		    return returnListOfLatestArtefactsIfMultipleVersions(factory.findByQuery(boName,
				    whereClause.toString(), params, ((Integer)pagesizeORpagedData).intValue(), copyOfColumnList,
				    ignoreFinderException), copyOfColumnList);
	    }

	  
	}
	// Reached only when the paging argument is neither IPagingData nor Integer.
	return null;
    }

    /**
     * Twin of callFindByQueryBasedOnPagesizeORpagedData whose dedup step casts full rows to
     * BOBOMapperImpl rather than IBOResource.
     */
    private Iterator callFindByQueryBasedOnPagesizeORpagedDataForBOMapper(String boName,
	    Object pagesizeORpagedData, List copyOfColumnList, boolean ignoreFinderException, ArrayList params, StringBuffer whereClause) {
	
	IPersistenceObjectsFactory factory = getFactory();
	List resultList = null;


	if(pagesizeORpagedData == null){
	    resultList = factory.findByQuery(boName,
		    whereClause.toString(), params, null, copyOfColumnList,
		    ignoreFinderException);
	    return returnListOfLatestArtefactsIfMultipleVersionsForBOMapper(resultList
		    .iterator(), copyOfColumnList);
	}else{
	    if (pagesizeORpagedData instanceof IPagingData){
		    resultList = factory.findByQuery(boName,
				    whereClause.toString(), params, (IPagingData)pagesizeORpagedData, copyOfColumnList,
				    ignoreFinderException);
		    return returnListOfLatestArtefactsIfMultipleVersionsForBOMapper(resultList
				    .iterator(), copyOfColumnList);
	    }
	    if (pagesizeORpagedData instanceof Integer){
		    return returnListOfLatestArtefactsIfMultipleVersionsForBOMapper(factory.findByQuery(boName,
				    whereClause.toString(), params, ((Integer)pagesizeORpagedData).intValue(), copyOfColumnList,
				    ignoreFinderException), copyOfColumnList);
	    }

	  
	}
	return null;
    }

    /**
     * Keeps the first row seen for each artefact id: the HashSet add returns false for a repeated
     * id, so later rows are dropped; e.g. rows (A, newest), (A, older), (B) yield A newest and B.
     */
    private Iterator returnListOfLatestArtefactsIfMultipleVersions(
	    Iterator iterator, List columnList) {

	List uniqueResourceList = new ArrayList();
	HashSet resourceSet = new HashSet();
	while (iterator.hasNext()) {
	    // With no column list the factory returns whole business objects; with one it returns
	    // Object[] rows whose last element is the artefact id added by the caller.
	    if (columnList == null || columnList.size() < 1) {
		IBOResource resourceItem = (IBOResource) iterator.next();
		if (resourceSet.add(resourceItem.getF_ARTEFACTID())) {
		    uniqueResourceList.add(resourceItem);
		}

	    } else {
		Object[] dbObj = (Object[]) iterator.next();
		int artifactIDIndex = dbObj.length;
		// Example: a row [name, type, "A"] has length 3, so index 2 holds "A", the id used for
		// dedup.
		if (resourceSet.add((String) dbObj[artifactIDIndex - 1])) {
		    uniqueResourceList.add(dbObj);
		}

	    }
	}
	return uniqueResourceList.iterator();
    }
    /**
     * Same first-row-per-id filter as returnListOfLatestArtefactsIfMultipleVersions, for BOMapper
     * objects or Object[] rows.
     */
    private Iterator returnListOfLatestArtefactsIfMultipleVersionsForBOMapper(
	    Iterator iterator, List columnList) {

	List uniqueResourceList = new ArrayList();
	HashSet resourceSet = new HashSet();
	while (iterator.hasNext()) {
	    if (columnList == null || columnList.size() < 1) {
		BOBOMapperImpl boMapperItem = (BOBOMapperImpl) iterator.next();
		if (resourceSet.add(boMapperItem.getF_ARTEFACTID())) {
		    uniqueResourceList.add(boMapperItem);
		}

	    } else {
		Object[] dbObj = (Object[]) iterator.next();
		int artifactIDIndex = dbObj.length;
		if (resourceSet.add((String) dbObj[artifactIDIndex - 1])) {
		    uniqueResourceList.add(dbObj);
		}

	    }
	}
	return uniqueResourceList.iterator();
    }
    /**
     * @param boName
     * @param columnList
     * @param ignoreFinderException 
     * @return
     */
    public List getResource(String boName, IPagingData pagingData, List columnList, boolean ignoreFinderException) {
	// The clause is " WHERE " followed directly by the rule clause and the ordering, so the only
	// bound parameters are the rule parameters.
	StringBuffer whereClause = appendQueryString(" WHERE ");
	
	ArrayList params = new ArrayList();
	params.addAll(BFRuleReader.getParamsList());
	return getFactory().findAll(boName, whereClause.toString(), params,pagingData, columnList, ignoreFinderException);
    }
    
    /**
     * @param boName
     * @param pagingData
     * @param ignoreFinderException 
     * @return
     */
    public List getResourcePermission(String boName, IPagingData pagingData, boolean ignoreFinderException) {
	// Returns every row of the named BO with no rule clause or ordering applied.
	return getFactory().findAll(boName, pagingData,
		ignoreFinderException);
    }


    /**
     * Returns a byte array containing the .class data for the Code artefact with the supplied
     * classname.
     * 
     * @param className
     * @return byte array containing class data, or null if not found.
     */
    public byte[] getArtefactClassData(String className) {
	// Goes through getArtefactClass, so the bytes come from the cached or newest published
	// CodeResource for this class name.
	IBOCodeResource codeResourceItem = getArtefactClass(className);
	if (codeResourceItem == null) {
	    return null;
	}
	return codeResourceItem.getF_CLASSDATA();
    }

    /**
     * Returns a byte array containing the .class data for the Code artefact with the supplied
     * classname.
     * 
     * @param className
     * @return byte array containing class data, or null if not found.
     */
    public byte[] getArtefactClassData(String className, String classFilePath) {
	// Tries the cached class bytes first, then the .class file under classFilePath (which caches
	// what it reads), then the CodeResource table; each fallback runs only when the previous one
	// returned null.
	byte[] classData = getArtefactClass(className, classFilePath);
	if (classData == null) {
	    classData = getClassDataFromFile(classFilePath, className);
	}
	if (classData == null) {
	    classData = getArtefactClassData(className);
	}
	return classData;
    }

    /**
     * @param classFilePath
     * @return
     */
    private byte[] getClassDataFromFile(String classFilePath, String className) {
	byte[] classData = null;
	try {
	    IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	    ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");

	    // Example: class "a.b.C" with classFilePath "/x/" reads "/x/a/b/C.class"; nothing inserts
	    // a separator, so classFilePath must end with one.
	    String path = className.replace('.', '/');
	    classFilePath = classFilePath + path;

	    File classFile = new File(classFilePath + ".class");
	    classData = getBytesFromFile(classFile);
	    if(classData!= null) {
        	    // Stores the bytes under the key that getArtefactClass(String, String) reads, so
        	    // the next lookup for this class skips the file read.
        	    cache.putCacheObject("bfNonReplicationCache", className, "CachedClassDataRetrivalKey", classData);
	    }
	}
	catch (Exception e) {
	    // Any failure, including a missing file, is logged at info level only and the method
	    // returns null so the caller can fall back to the database.
	    if (LOG.isInfoEnabled()) {
		LOG.info("Could not read file " + classFilePath + ".class");
	    }
	}

	return classData;
    }

    /**
     * @param file
     * @return
     * @throws IOException
     */
    public static byte[] getBytesFromFile(File file) throws IOException {
	// Sizes the buffer from the file length cast to int, then loops because a single read may
	// return fewer bytes than requested.
	InputStream inputStream = new FileInputStream(file);

	// Get the size of the file
	long length = file.length();

	// You cannot create an array using a long type.
	// It needs to be an int type.

	byte[] bytes = new byte[(int) length];

	// Read in the bytes
	int offset = 0;
	int numRead = 0;
	// Stops when the buffer is full or read returns -1 at end of stream; in the latter case offset
	// stays short of the length and the check below throws.
	while (offset < bytes.length && numRead >= 0) {
	    numRead = inputStream.read(bytes, offset, bytes.length - offset);
	    offset += numRead;
	}

	// Ensure all the bytes have been read in
	if (offset < bytes.length) {
	    // A file shorter than its reported length raises an IOException instead of returning a
	    // partly filled array.
	    throw new IOException("Could not completely read file " + file.getName());
	}

	// Close the input stream and return bytes
	inputStream.close();
	return bytes;
    }
    /**
     * @return
     */
    private boolean isMicroflowForRecording() {
	// True only when the current thread's microflow id appears in the configured list of
	// microflows to record.
	RecordMicroflowsConfig config = RecordMicroflowsConfig.getInstance();
	List configuredMicroflows = config.getRecordedFlows().getMicroFlowList();
	String mfId = BankFusionThreadLocal.getMFId();
	if (!configuredMicroflows.isEmpty() && configuredMicroflows.contains(mfId)) {
	    return true;
	}
	return false;
    }
    /**
     * Returns a codeResource BO containing the .class data for the Code artefact with the supplied
     * classname.
     * 
     * @param className
     * @return codeResource BO if found, null otherwise.
     */
    public IBOCodeResource getArtefactClass(String className) {
	IBOCodeResource codeResourceItem = null;
	SimplePersistentObject mappingCodeResource = null;
	IBOCodeResource cdResour = null;
	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
	// A cache hit returns at once, so recording below happens only on a miss; an artefact already
	// cached is not recorded for later microflows.
	codeResourceItem = (IBOCodeResource) cache.getCacheObject("bfNonReplicationCache",
	        className, "CachedCodeResourceRetrivalKey");
	if (codeResourceItem != null) {
	    return codeResourceItem;
	}
	// Records this class as a child artefact of the running microflow before it is fetched; code
	// resources are stored with type -1 and no application id.
	if(codeResourceItem == null && ENABLE_ARTEFACTS_RECORDING.equalsIgnoreCase("true") && BankFusionThreadLocal.getMFId()!=null) {
	    if(isMicroflowForRecording()) {
		storeArtefacts(className, "CodeResource", -1, null);
	    }
	}
	ArrayList params = new ArrayList();
	// The class name fills both placeholders of codeResrcWhereCls, one for the outer filter and
	// one for the subquery.
	params.add(0, className);
	params.add(1, className);
	 
	IPersistenceObjectsFactory factory = getFactory();
	// Runs the raw SQL without query transformation; only the first row returned is used.
	List codeResource = factory.executeGenericBypassQueryTransformation(codeResourceArtfquery + codeResrcWhereCls, params, true);
	if (codeResource != null && !codeResource.isEmpty()) {
	    mappingCodeResource = (SimplePersistentObject) codeResource.get(0);
	    // Builds a fresh stateless CodeResource and copies just the id, boID and class data into
	    // it; other fields stay unset.
	    cdResour = (IBOCodeResource) getFactory()
        	    .getStatelessNewInstance("CodeResource");
	    
	    cdResour.setF_ARTEFACTID(className);
	    cdResour.setBoID((String) mappingCodeResource.getDataMap().get("BOID"));
	    cdResour.setF_CLASSDATA((byte[]) mappingCodeResource.getDataMap().get("CLASSDATA"));
	    // Caches the built object under the class name, so later calls return this same instance.
	    cache.putCacheObject("bfNonReplicationCache", className,
	            "CachedCodeResourceRetrivalKey", cdResour);
	}

	// Null when no CodeResource row exists for the class name.
	return cdResour;
    }

    /**
     * Returns a byte array containing the .class data for the Code artefact with the supplied
     * classname.
     * 
     * @param className
     * @return byte array containing class data, or null if not found.
     */
    public byte[] getArtefactClass(String className, String classFilePath) {
	// Reads only the class-byte cache filled by getClassDataFromFile; a miss returns null.
	byte[] classData = null;
	
	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
	classData = (byte[]) cache.getCacheObject("bfNonReplicationCache", className,
		    "CachedClassDataRetrivalKey");
	 
	return classData;
    }

    /**
     * @param classData
     */
    protected Class loadClass(String className, byte[] classData,
	    IDynamicClassLoader dynamicClassLoader) {
	// Defines the class from the supplied bytes through the given dynamic loader and returns what
	// it returns.
	Class loadedClass = dynamicClassLoader
		.loadClass(className, classData);
	return loadedClass;
    }

    /**
     * @param artefactId
     * @param artefactType
     * @param ignoreFinderException 
     */
    public IBOResource getArtefact(String artefactId, Integer artefactType,
	    boolean ignoreFinderException) {
	// Looks up the newest Resource of the given id and type, answering from the cache when
	// possible.
	IBOResource resourceItem = null;
	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
	  // The cache key is the id concatenated with the type, e.g. "X" and 5 give "X5".
	  resourceItem = (IBOResource) cache.getCacheObject("bfNonReplicationCache",
	          artefactId + artefactType, "CachedResourceRetrivalKey");
	if (resourceItem != null) {
	    return resourceItem;
	}else{
	    // Records this resource against the running microflow on a cache miss, before the database
	    // lookup.
	    if(resourceItem==null && ENABLE_ARTEFACTS_RECORDING.equalsIgnoreCase("true") && BankFusionThreadLocal.getMFId()!=null){
		if(isMicroflowForRecording()) {
		    storeArtefacts(artefactId, "Resource", artefactType, null);
		}
	    }
	    // Order matches resourceWhereCls: id, id, type, type.
	    ArrayList params = new ArrayList();
	    params.add(0, artefactId);
	    params.add(1, artefactId);
	    params.add(2, artefactType);
	    params.add(3, artefactType);
	    resourceItem = (IBOResource) getFactory()
	            .findFirstBypassQueryTransformation("Resource",
	                    resourceWhereCls, params, ignoreFinderException);
	    if (resourceItem != null) {
		// Only a found resource is cached, so a missing one is queried again on the next call.
		cache.putCacheObject("bfNonReplicationCache", artefactId + artefactType,"CachedResourceRetrivalKey", resourceItem);
	    }

	}
	return resourceItem;
    }

    /**
     * @param artefactId
     * @param applicationId
     * @param artefactType
     * @param ignoreFinderException 
     */
    public IBOResource getArtefact(String artefactId, String applicationId,
	    Integer artefactType, boolean ignoreFinderException) {
	IBOResource resourceItem = null;
	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
	// When the cache service reports "Stopped" the method returns null without querying the
	// database.
	if( ((Service)cache).getStatus().equals("Stopped"))
	    return null;
	// Key is id, type and application id concatenated, e.g. "X", 5 and "APP" give "X5APP".
	resourceItem = (IBOResource) cache.getCacheObject("bfNonReplicationCache",
		    artefactId + artefactType + applicationId, "CachedResourceRetrivalKey");
	if (resourceItem != null) {
	    return resourceItem;
	
	}else{
	    if(resourceItem==null && ENABLE_ARTEFACTS_RECORDING.equalsIgnoreCase("true") && BankFusionThreadLocal.getMFId()!=null){
		if(isMicroflowForRecording()) {
		    storeArtefacts(artefactId, "Resource", artefactType, applicationId);
		}
	    }
	    // Named indexes for the placeholders of resourceAppWhereCls, filled in the order id,
	    // application id, id, type, application id.
	    final int ARTEFACTTYPENUMERIC_INDEX = 3;
	    final int APPLICATIONID_INDEX = 4;
	    ArrayList params = new ArrayList();
	    params.add(0, artefactId);
	    params.add(1, applicationId);
	    params.add(2, artefactId);
	    params.add(ARTEFACTTYPENUMERIC_INDEX, artefactType);
	    params.add(APPLICATIONID_INDEX, applicationId);
	    resourceItem = (IBOResource) getFactory()
		        .findFirstBypassQueryTransformation("Resource",
		                resourceAppWhereCls, params, ignoreFinderException);
	       
	    if (resourceItem != null) {
		cache.putCacheObject("bfNonReplicationCache", artefactId + artefactType
		    + applicationId, "CachedResourceRetrivalKey", resourceItem);
	    }
	}
	return resourceItem;
    }
    
    /**
     * @param query
     */
    private StringBuffer appendQueryString(String query){
	// Builds query text plus the rule clause plus the newest-first ordering; callers supply the
	// leading keyword.
	StringBuffer whereClause = new StringBuffer();
	whereClause.append(query).append(BFRuleReader.getWhereClauseWithRules()).append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
	return whereClause;
    }
    
    /**
     * Creates one RecordedChildArtefacts row holding the artefact id, the thread's microflow id,
     * the BO it was fetched from, its type and application id; loadAllRecordedArtefactsonStartup
     * uses the type and application id to pick how to reload it.
     */
    private void storeArtefacts(String artefactId, String boName, Integer bfType, String applicationId) {
	//To store the micoflowname in which the resourceBo is getting called 
	IBORecordedChildArtefacts childArtefact = null;
	//To store the artefact id and the boname from which the artefact is fetched
		childArtefact = (IBORecordedChildArtefacts) getFactory()
			.getStatelessNewInstance("RecordedChildArtefacts");
		childArtefact.setF_ARTEFACTID((artefactId));
		childArtefact.setF_MFID(BankFusionThreadLocal.getMFId());
		childArtefact.setF_ARTEFACTFETCHBONAME(boName);
		childArtefact.setF_ARTEFACTTYPE(bfType);
		childArtefact.setF_APPLICATIONID(applicationId);
		getFactory().create("RecordedChildArtefacts", childArtefact);
	
    }
    
    public int removeArtefacts(String boName, String query, ArrayList params){
	// query must start with WHERE and its own conditions. The rule clause is
	// appended after it.
	StringBuffer whereClause = new StringBuffer(query).append(BFRuleReader.getWhereClauseWithRules());
	// Copies the caller's parameters and appends the rule parameters after them, matching the
	// order of the placeholders in the combined clause.
	ArrayList rulesParams = new ArrayList(params);
	rulesParams.addAll(BFRuleReader.getParamsList());
	// Returns the count reported by the factory's bulk delete.
	return getFactory().bulkDelete(boName, whereClause.toString(), rulesParams);
    }

    /**
     * Returns the <code>ICodeResource</code> list on the basis of the <code>resourceID</code> on which groups are created
     * @param resourceID The <code>String</code> used to make the group
     */
    @SuppressWarnings("unchecked")
    public List<IBOCodeResource> getCodeResources(String resourceID,boolean ignoreFinderException){
	List<IBOCodeResource> codeResources = null;
	IPersistenceObjectsFactory factory = getFactory();
	ArrayList<String> parameters = new ArrayList<String>();
	parameters.add(resourceID);
	// Returns the CodeResource rows whose group reference equals resourceID.
	codeResources = (List<IBOCodeResource>) factory.findByQuery("CodeResource", FIND_CODERESOURCES_BY_GROUPREF,parameters, null, ignoreFinderException);
	return codeResources;
    }

    public IBOResource getResource(String boName, String boID,
	    boolean ignoreFinderException) {
	// Fetches by primary key and casts to IBOResource, so boName must name a BO that implements
	// it.
	return (IBOResource)getFactory().findByPrimaryKey(boName, boID, ignoreFinderException);
	
    }
    
    /**
     * @param qTrns
     * @param params
     * @param pagingData
     * @param ignoreFinderException
     * @return
     */
    public List executeGenericQuery(String qTrns, ArrayList params,
	    IPagingData pagingData, boolean ignoreFinderException) {
	// Passes the query straight to the factory with paging data.
	return getFactory().executeGenericQuery(qTrns, params, pagingData, ignoreFinderException);
    }
    
    /**
     * @param qTrns
     * @param params
     * @param pageSize
     * @param ignoreFinderException
     * @return
     */
    public Iterator executeGenericQuery(String qTrns, ArrayList params,
	    int pageSize, boolean ignoreFinderException) {
	// Passes the query straight to the factory with a page size and returns its iterator.
	return getFactory().executeGenericQuery(qTrns, params, pageSize, ignoreFinderException);
    }
    
    
    /**
     * Fetches all the recorded artefacts and loads each of them again: resources into the cache,
     * code resources into the dynamic class loader.
     **/

    public void loadAllRecordedArtefactsonStartup() {
	// Tracks whether beginTransaction succeeded so the finally block commits only a transaction
	// that was actually opened.
	boolean transactionStarted = false;
	try {
	    getFactory().beginTransaction();
	    transactionStarted = true;
	    // Reads every recorded row; the true argument passes ignoreFinderException to the factory.
	    List listofRecordedArtefacts = getFactory().findAll(
	            "RecordedChildArtefacts", null, true);
	   
	    IBOResource resource = null;
	    IBOCodeResource codeResource = null;
	    String artefactId = null;
	    Integer artefactType = null;
	    String applicationId = null;

	    for (Object obj : listofRecordedArtefacts) {
		try {
		    IBORecordedChildArtefacts artefact = (IBORecordedChildArtefacts) obj;
		    artefactId = artefact.getF_ARTEFACTID();
		    artefactType = artefact.getF_ARTEFACTTYPE();
		    applicationId = artefact.getF_APPLICATIONID();
		    // A type of zero or more with an application id goes through the application-scoped
		    // lookup, whose only effect here is to fill the cache.
		    if (artefactId != null && artefactType > -1 && applicationId != null
			    && !applicationId.equals("")) {
			
			    resource = getArtefact(artefactId, applicationId, artefactType, true);
			
		    } else if (artefactId != null && artefactType > -1
			    && (applicationId == null || applicationId.equals(""))) {
			    
			    // A type of zero or more with no application id is looked up without one; a found
			    // resource may also have a message descriptor cached.
			    resource = getArtefact(artefactId, artefactType, true);
			    
			    if (resource != null) {
			        handleMessageResources(resource, artefactId, artefactType);
	                    }
			
		    } else if (artefactId != null && artefactType == -1
			    && (applicationId == null || applicationId.equals(""))) {
				
				// Type -1 marks a code resource, as written by getArtefactClass; its bytes are
				// handed to the dynamic class loader.
				codeResource = getArtefactClass(artefactId);
				if (codeResource != null) {
				    loadClassData(artefactId, codeResource.getF_CLASSDATA());
				}
			
		    }

		} catch (Exception ie) {
		    // A failure on one artefact is logged and the loop moves to the next one.
		    LOG
			    .error("Exception occured while loading individual artefact: "
				    + artefactId + " " + ie.getMessage());
		}

	    }
	} catch (Exception ex) {
	    LOG.error("Exception occured while loading all recorded artefacts: "
		    + ex.getMessage());
	} finally {
	    // Commits even after an error in the loop, so whatever was read or cached stays in effect.
	    if (transactionStarted) {
		try {
		    getFactory().commitTransaction();
		} catch (Exception ce) {
		    LOG.error("Exception occured while ending the transaction: " + ce.getMessage());
		}
	    }
	}
    }

    /**
     * @param className
     * @param classData
     */
    private void loadClassData(String className, byte[] classData) {
	// Uses the shared dynamic class loader from ClassLoaderFactory, not a loader passed in.
	IDynamicClassLoader dcl = ClassLoaderFactory.getDynamicClassLoader();
	dcl.loadClasses(className, classData);
    }

    /**
     * @param resource
     * @param artefactId
     * @param artefactType
     */
    private void handleMessageResources(IBOResource resource, String artefactId,
	    Integer artefactType) {
	String messagePhysicalId = null;
	MessageDescriptor msgDesc = null;

	// The physical id is resolved for the current user's zone and becomes the cache key for the
	// descriptor.
	messagePhysicalId = getRepositoryService().getPhysicalId(artefactId,
                artefactType, BankFusionThreadLocal.getUserZone());
	
	// Types 14, 13 and 16 deserialize the runtime resource data into a MessageDescriptor and cache
	// it under the XML, BFTC or byte-stream message key respectively.
	switch (artefactType.intValue()) {
	
	    case 14:
	    	msgDesc = (MessageDescriptor) BankFusionIOSupport.convertFromBytes(resource
                                                                                   .getF_RESOURCEDATARUNTIME());
		getCacheService().putCacheObject("bfNonReplicationCache", messagePhysicalId,
	               "XMLMessageCacheKey", msgDesc);
	            break;
	        

	 case 13:
                msgDesc = (MessageDescriptor) BankFusionIOSupport.convertFromBytes(resource
                                                                                       .getF_RESOURCEDATARUNTIME());
                getCacheService().putCacheObject("bfNonReplicationCache", messagePhysicalId,
                       "BFTCMessageCacheKey", msgDesc);
                break;
            

            case 16:
                msgDesc = (MessageDescriptor) BankFusionIOSupport.convertFromBytes(resource
                                                                                       .getF_RESOURCEDATARUNTIME());
                getCacheService().putCacheObject("bfNonReplicationCache", messagePhysicalId,
                       "ByteStreamMessageCacheKey", msgDesc);
                break;
            

	    // Any other type caches nothing.
	    default:
	}

    }

    /**
     * @return
     */
    private IRepositoryService  getRepositoryService() {
	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	IRepositoryService  repoistory = (IRepositoryService) serviceManager
	        .getServiceForName("RepositoryService");
	return repoistory;
    }

    /**
     * @return
     */
    private ICacheService getCacheService() {
	IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
	ICacheService cache = (ICacheService) serviceManager
	        .getServiceForName("CacheService");
	return cache;
    }
    /**
     * In one transaction, inserts one RecordedMicroflows row with a new GUID for each configured
     * microflow id.
     */
    public void prepareForRecord() {
	IBORecordedMicroflows recordedMicroflow = null;
	RecordMicroflowsConfig config = RecordMicroflowsConfig.getInstance();
	List configuredMicroflows = config.getRecordedFlows().getMicroFlowList();
	getFactory().beginTransaction();
	for(Object obj : configuredMicroflows) {
	    String microFlowId = (String) obj;
	    recordedMicroflow = (IBORecordedMicroflows) getFactory()
                .getStatelessNewInstance("RecordedMicroflows");
    	    recordedMicroflow.setBoID(GUIDGen.getNewGUID());
    	    recordedMicroflow.setF_MFID(microFlowId);
    	    getFactory().create("RecordedMicroflows", recordedMicroflow);
	}
	getFactory().commitTransaction();
	
    }

    /**
     * In one transaction, deletes the recorded child artefacts, the recorded queries and the
     * microflow rows for each configured microflow id.
     */
    public void removeExistingRecordedArtefacts() {
	getFactory().beginTransaction();
	RecordMicroflowsConfig config = RecordMicroflowsConfig.getInstance();
	List configuredMicroflows = config.getRecordedFlows().getMicroFlowList();
	for(Object obj : configuredMicroflows) {
	    String microFlowId = (String) obj;
	    removeExistingChildArtefacts(microFlowId);
	    removeExistingQueries(microFlowId);
	    removeExistingParentMicroflows(microFlowId);
	}
	getFactory().commitTransaction();
    }

    /**
     * @param mfId microflow id
     */
    private void removeExistingParentMicroflows(String mfId) {
	// One placeholder, the microflow id.
	String whereClause = " WHERE f_MFID=?";
	ArrayList<String> params = new ArrayList<String>();
	params.add(mfId);
	getFactory().bulkDelete("RecordedMicroflows", whereClause, params);
	
    }

    /**
     * @param mfId microflow id
     */
    private void removeExistingChildArtefacts(String mfId) {
	String whereClause = " WHERE f_MFID =? ";
	ArrayList<String> params = new ArrayList<String>();
	params.add(mfId);
	getFactory().bulkDelete("RecordedChildArtefacts", whereClause, params);
	
    }

    /**
     * @param mfId microflow id
     */
    private void removeExistingQueries(String mfId) {
	String whereClause = " WHERE f_MFID =? ";
	ArrayList<String> params = new ArrayList<String>();
	params.add(mfId);
	getFactory().bulkDelete("RecordedQueries", whereClause, params);
	
    }

}
