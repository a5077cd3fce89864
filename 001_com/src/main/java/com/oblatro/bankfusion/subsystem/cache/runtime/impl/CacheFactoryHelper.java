/*
 * Loads objects into the shared cache on demand. cacheGet first looks in bfNonReplicationCache by
 * object id and type. On a miss it picks a loader by the type string, stores the loaded result
 * under the same id and type, and returns it. Loaders fetch repository resources by type code and
 * deserialise their stored bytes; business-object configs are instead read from a file or found by
 * query, then converted when in the old format. One instance is shared through getInstance, the
 * repository service is held in a static field, and the cache service is resolved on the first
 * cacheGet.
 */
package com.oblatro.bankfusion.subsystem.cache.runtime.impl;

import com.oblatro.bankfusion.common.runtime.util.ClassDataWrapper;
import com.oblatro.bankfusion.common.util.BankFusionXMLSupport;
import com.oblatro.bankfusion.subsystem.cache.ICacheFactoryHelper;
import com.oblatro.bankfusion.subsystem.persistence.BusinessObject;
import com.oblatro.bankfusion.subsystem.persistence.SimplePersistentObject;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.BOXMLConvertor;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.OldParser;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.oblatro.bankfusion.subsystem.security.IBFResourceRoleLookupStrategy;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.BFResourceRoleLookupStrategyImpl;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BOFactory;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CacheFactoryHelper implements ICacheFactoryHelper {
private static final String AS_CONST = " AS ";

private static final transient Log logger = LogFactory.getLog(CacheFactoryHelper.class.getName());
/**
 * Base select whose aliases are the keys getBOConfig reads from each row; getBOConfig appends the
 * WHERE and ORDER BY clauses.
 */
private final String resourceArtfquery = "SELECT  boID"
           + AS_CONST
           + "BOID"
           + ",f_TYPE"
           + AS_CONST
           + "TYPE"
           + ",f_RESOURCEDATA"
           + AS_CONST
           + "RESOURCEDATA"
           + ",f_DATA"
           + AS_CONST
           + "DATA"
           + " FROM  Resource ";
/**
 * Set only by getInstance; cacheGet also uses it as its lock object.
 */
private static ICacheFactoryHelper instance;
private static IRepositoryService repositoryService;
private ICacheService cache = null;

 /**
  * Synchronized, so concurrent first calls still create just one instance.
  */
 public static synchronized ICacheFactoryHelper getInstance() {
 	if(instance == null){
 		instance = new CacheFactoryHelper();
 	}
 	return instance;
 }
 
 @Override
 public ICacheFactoryHelper getStaticInstance(){
     return getInstance();
}

private Object getEmailMessage(String resourceID)
{ 
    return null;
}

/**
 * Loads the resource with type code 14 and deserialises its runtime data bytes. Returns null when
 * no such resource exists, and the cast fails if the bytes hold something other than a
 * MessageDescriptor.
 */
private Object getXMLMessage(String resourceID)
{
    repositoryService=getRepositoryService(); 
    IBOResource msg = repositoryService.getIBOresource(resourceID, 14, false);  
    if (msg == null)
    {
        return null;
    }
    MessageDescriptor msgDesc = (MessageDescriptor) getObjectFromBytes(resourceID, msg.getF_RESOURCEDATARUNTIME(), "MessageXMLCacheKey");   
    return msgDesc;    
}

/**
 * Loads a type-5 resource and deserialises its stored data bytes, not the runtime bytes, into a
 * Wrapper. Returns null if the resource is absent.
 */
private Wrapper getFilter(String filterResourceID)
{
    repositoryService=getRepositoryService(); 
    IBOResource filterResource = repositoryService.getIBOresource(filterResourceID, 5, false);
    if (filterResource == null)
    {
        return null;
    }

    return (Wrapper) getObjectFromBytes(filterResourceID, filterResource.getF_RESOURCEDATA(), "FilterCacheKey");
        }

/**
 * The name "Resource" is read from a fixed descriptor file. Any other name is looked up as a
 * type-3 or type-4 Resource row with that artefact id and the current rule conditions. Returns
 * null when no row matches.
 */
private BOConfig getBOConfig(String boName, BankFusionEnvironment env)
{
    String xmlDescriptorAsString = null;
    if (boName.equals("Resource"))
    {
        xmlDescriptorAsString = BankFusionXMLSupport.getStringFromXML("conf/persistence/Resource.bod");
    }
    else
    {
        StringBuffer whereClause = new StringBuffer();
        // The parameters must follow the placeholders in order: the two type codes, then the
        // artefact id, then the rule parameters in the same order as the rule clause text.
        whereClause.append("WHERE (f_TYPE = ? OR f_TYPE = ?)")
                .append(" AND f_ARTEFACTID = ?")
                
                /*add the rule conditions*/
                .append(BFRuleReader.getWhereClauseWithRules())
                .append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
        
        ArrayList params = new ArrayList();
        //types of resources to be searched.
        params.add(Integer.valueOf(3));
        params.add(Integer.valueOf(4));
        
        params.add(boName);
        params.addAll(BFRuleReader.getParamsList());
        SimplePersistentObject mappingResource = null;
        List boList = getRepositoryService().executeGenericQuery(resourceArtfquery + whereClause.toString(), params, null, true);
        if(boList != null && !boList.isEmpty()){
            // With a single artefact id, the ORDER BY makes the first row the most recently
            // published one.
            mappingResource = (SimplePersistentObject) boList.get(0);
        } else {
            return null;
            }        
        // A type-4 row holds a serialised Wrapper containing the XML, while a type-3 row holds the
        // XML itself as bytes.
        if (4 == ((Integer) mappingResource.getDataMap().get("TYPE")).intValue())
        {
            xmlDescriptorAsString = getXmlDescriptor((String) mappingResource.getDataMap().get("ARTIFACTID"), (byte[]) mappingResource.getDataMap().get("RESOURCEDATA"));
        }
        else
        {
            xmlDescriptorAsString = (String) BankFusionIOSupport.convertFromBytes((byte[]) mappingResource.getDataMap().get("RESOURCEDATA"));
        }
        logger.info("Loading " + boName);
        // From here on, the row's DATA value stands in for the requested name in the conversion
        // message and the debug log.
        boName = (String) mappingResource.getDataMap().get("DATA");
        xmlDescriptorAsString = convertIfRequired(xmlDescriptorAsString, boName, env);
        if (logger.isDebugEnabled())
        {
            logger.debug("RESOURCE Table BO : " + boName + "-- XML String : " + xmlDescriptorAsString);
        }        
    }    
    return BOConfig.getBOConfig(new StringReader(xmlDescriptorAsString));
}

/**
 * Deserialises the Wrapper and returns its property keyed "305" as the descriptor text.
 */
private String getXmlDescriptor(String resourceID, byte[] wrpBytes)
{
    Wrapper wpr = null;
    wpr = (Wrapper) getObjectFromBytes(resourceID, wrpBytes, "BOConfigCacheKey");
    return (String) wpr.getProperty("305");
}

/**
 * Text containing "TFSDataBase" is treated as the old format. It is logged as an error with
 * message 11500075, parsed with OldParser against a generic BO's wrapped metadata, and rewritten
 * by BOXMLConvertor into a new string. Any other text is returned unchanged.
 */
private String convertIfRequired(String xmlDescriptorAsString, String boName, BankFusionEnvironment env)
{
    if(xmlDescriptorAsString.indexOf("TFSDataBase") > -1){
        String message = BankFusionMessages.getInstance().getFormattedEventMessage(11500075,
            new Object[] { boName },null, true);
        logger.error(message);
        BOXMLConvertor xmlConv = new BOXMLConvertor();
        BusinessObject bo = BOFactory.getBO("com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericBOImpl", env);
        Wrapper boWrapper = MetaDataWrapper.recursiveWrap(bo);
        xmlConv.setDefaultFinderMethods(bo.getFinderMethods());
        Reader xmlReader = new StringReader(xmlDescriptorAsString);
        OldParser oldParser = null;
        oldParser = new OldParser(xmlReader);
        oldParser.setupBODetails(boWrapper, boName, null);
        StringWriter sw = new StringWriter();
        xmlConv.convert(boWrapper, oldParser, new PrintWriter(sw));
        xmlDescriptorAsString = sw.toString();
    }
    return xmlDescriptorAsString;
}

/**
 * resourceID and cacheKey serve only the debug message; the result is simply the deserialised
 * bytes.
 */
private Object getObjectFromBytes(String resourceID, byte[] serialisedObject, String cacheKey)
{
    if (logger.isDebugEnabled())
    {
        logger.debug("Deserialising object for resourceID \"" + resourceID  + "\", cache key \"" + cacheKey);
    }
    return BankFusionIOSupport.convertFromBytes(serialisedObject);
}

@Override
public Object cacheGet(String objectId, String cacheType, BankFusionEnvironment env)
	{
    
    // Lazily look up the cache service, guarded by the shared instance.
	synchronized(instance)
	{
		// instance must already have been set by getInstance, because synchronizing on a null
		// reference throws NullPointerException.
		if(cache == null)
		{
			IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
	        cache = (ICacheService)sm.getServiceForName("CacheService");
		}
	}
        Object bankFusionObject = cache.getCacheObject("bfNonReplicationCache", objectId, cacheType);
		// A cached null counts as a miss, so that type's loader runs again.
		if (bankFusionObject != null) return (bankFusionObject);
		if(logger.isDebugEnabled())
			logger.debug("Not Found in Cache " + cacheType+", ID : "+objectId);
        if (cacheType.equals("StepCacheKey")) 
        {
            String classFileLoc = null;
//          Read the class data from the generated code location if the boolean property 
//          "ReadFromFileSystem" is set to true in bankfusion.properties.
            if(Boolean.parseBoolean(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", 
                    "ReadFromFileSystem", "false"))) 
            {
                // With ReadFromFileSystem true but GeneratedCodeLocation unset, the default text
                // "false" becomes the location passed on.
                classFileLoc = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", 
                        "GeneratedCodeLocation", "false");
            } 
            repositoryService = getRepositoryService(); 
            byte[] classData;
            // A null location means the flag was off, so the overload taking only the id is used.
            if(classFileLoc != null ){
                classData = repositoryService.getArtefactClassData(objectId,classFileLoc );
            } else {
                classData = repositoryService.getArtefactClassData(objectId);
            }
			bankFusionObject = new ClassDataWrapper(classData);
		}
		else if ((cacheType.equals("ProductCacheKey")))
        {
  		    repositoryService = getRepositoryService(); 
			// Products are resources with type code 99; a missing product leaves the result null.
			IBOResource product =repositoryService.getIBOresource(objectId, 99, false);
            if(product != null){
                bankFusionObject = getObjectFromBytes(objectId, product.getF_RESOURCEDATARUNTIME(), "ProductCacheKey");
            }
		}
		else if (cacheType.equals("FilterCacheKey"))
		{
			bankFusionObject = getFilter(objectId);
		}		
		else if (cacheType.equals("BOConfigCacheKey"))
		{
    	    bankFusionObject = getBOConfig(objectId, env);
		}
		else if (cacheType.equals("MessageCacheKey"))
		{
		    // nothing is loaded for this type
		}
		else if (cacheType.equals("MessageEmailCacheKey"))
		{
        	bankFusionObject = getEmailMessage(objectId);
		}
		else if (cacheType.equals("MessageWSDLCacheKey"))
		{
        	bankFusionObject = getWSDLMessage(objectId);
		}
		else if (cacheType.equals("MessageXMLCacheKey")) 
		{
	        bankFusionObject = getXMLMessage(objectId);
		}  
		else if (cacheType.equals("ResourceRoleCacheKey"))
		{
	        // Roles are resolved through the resource-role lookup strategy, keyed by the object
	        // id.
	        IBFResourceRoleLookupStrategy resourceRolesLookupStrategy = BFResourceRoleLookupStrategyImpl.getResourceRoleLookup();
	        bankFusionObject = resourceRolesLookupStrategy.getResourceNameRelatedRoles(objectId);
		}  
		else
		{
		    if (bankFusionObject != null)
		    {
		    	TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(11500044, new Object[]{String.valueOf(cacheType),objectId}, logger);
		    }
		    // Unrecognised types stop here without writing to the cache.
		    return null;
		}
		// Every recognised type reaches this put, including results left null, such as
		// MessageCacheKey or a missing resource.
		cache.putCacheObject("bfNonReplicationCache", objectId, cacheType, bankFusionObject);
		return bankFusionObject;
	}

 private Object getWSDLMessage(String resourceID)
 {
     
     return null;
 }

 /**
  * Looked up by name once and kept in the static field shared with the loaders.
  */
 private static IRepositoryService getRepositoryService(){
     if(repositoryService==null){
         IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
         repositoryService=(IRepositoryService) serviceManager.getServiceForName("RepositoryService");
     }
     return repositoryService;
 }
}
