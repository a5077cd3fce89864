/*
 * Resolves business process ids to runtime instances of generated microflow and activity group
 * classes, and reads published business process records. For a microflow, the package and display
 * name come from the ResourceDataCacher map or, failing that, from the Resource artefact. The
 * class name is built from them, and the class is taken from the universal dynamic class loader or
 * defined there from artefact class data. Activity group class bytes are kept in
 * bfNonReplicationCache so they can be loaded again in other class loaders. The list and selection
 * queries append the rule where clause from BFRuleReader and merge its parameters.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.common.runtime.IClassDataWrapper;
import com.oblatro.bankfusion.common.runtime.util.ClassDataWrapper;
import com.oblatro.bankfusion.subsystem.cache.mbean.impl.ResourceDataCacher;
import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.runtime.util.BFRuleReader;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.MicroflowHelper;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * StaticBPHandler class Cache a Business Process based on the business process Id
 */
@SuppressWarnings("unchecked")
public class StaticBPHandler extends ArtefactHandler {

        public static final String CVSREVISION = "$Revision: 1.3 $";

        static {
            Tracer.register(CVSREVISION);
        }

        private static final transient Log LOG = LogFactory
            .getLog(StaticBPHandler.class.getName());
       
        /**
         * Cache service fetched once in the constructor and used only by getMicroFlowInfo; the
         * activity group methods fetch their own through getCacheInstance.
         */
        private final ICacheService cache;
        
		/**
		 * The aliases BOID and RESOURCEDATA are the keys getSelectedBP reads from each row's data
		 * map; a where clause is appended directly to this text.
		 */
		private final String resourceArtfquery = "SELECT  boID AS BOID,f_RESOURCEDATA AS RESOURCEDATA FROM  Resource ";            

        
        
        public StaticBPHandler(IPersistenceObjectsFactory globalFactory) {
            super(globalFactory);
            IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                .getServiceManager();
            cache = (ICacheService) serviceManager.getServiceForName("CacheService");
        }

        /**
         * Builds the microflow instance for mfID, fetching class bytes through the single-argument
         * artefact lookup when needed; when BankFusionClassLoader.getInstance yields null, null is
         * returned, no MFInfo is cached and no name is set.
         */
        public StaticMicroFlow getStaticBP(String mfID) {
            String packagename = null;
            String displayName = null;
        	// Cached resource data is keyed by id plus "_1", so "ABC" gives "ABC_1", and holds
        	// "package:displayName"; "com.x:Open" splits into package "com.x" and display name
        	// "Open". A value without a colon makes the second nextToken throw
        	// NoSuchElementException.
        	if(ResourceDataCacher.getResourceDataMap().containsKey(mfID + "_" + 1))
        	{
        		StringTokenizer rsrcTkn=new StringTokenizer((String) ResourceDataCacher.getResourceDataMap().get(mfID + "_" + 1),":");
        		packagename = rsrcTkn.nextToken();
        		displayName = rsrcTkn.nextToken();
				
        	}
        	else
        	{   
        		// On a cache miss the package comes from the resource's F_DATA field and the
        		// display name from F_DISPLAYNAME.
        		IBOResource resource = getIBOresource(mfID);
        		
				packagename = resource.getF_DATA();
        		displayName = resource.getF_DISPLAYNAME();
        	}
        	
            // Generated class name: package "com.x" and id "ABC" give "com.x._MFABC".
            String bpClassName = packagename+ "._MF" + mfID;
            Class bpClass = getStaticClass(bpClassName);
            StaticMicroFlow staticBP = (StaticMicroFlow) BankFusionClassLoader
                .getInstance(bpClass);
            if (staticBP != null) {
            	// Caches the package and display name for mfID if no entry exists yet; the
            	// returned MFInfo is not used here.
            	getMicroFlowInfo(mfID, packagename, displayName);
                staticBP.setDisplayName(displayName);
                staticBP.getStateObject().setMfID(mfID);
            }
            return staticBP;
        }

   
        /**
         * Same as the single-argument form, except that a class not yet loaded has its bytes read
         * through classFileLoc.
         */
        public StaticMicroFlow getStaticBP(String mfID,String classFileLoc) {
            String packagename = null;
            String displayName = null;
            if(ResourceDataCacher.getResourceDataMap().containsKey(mfID + "_" + 1))
            {
            	StringTokenizer rsrcTkn=new StringTokenizer((String) ResourceDataCacher.getResourceDataMap().get(mfID + "_" + 1),":");
            	packagename = rsrcTkn.nextToken();
            	displayName = rsrcTkn.nextToken();
    			
            }
            else
            {
				IBOResource resource = getIBOresource(mfID);
				
				packagename = resource.getF_DATA();
				displayName = resource.getF_DISPLAYNAME();
            }
                
            String bpClassName = packagename + "._MF" + mfID;
            Class bpClass = getStaticClass(bpClassName,classFileLoc);
            StaticMicroFlow staticBP = (StaticMicroFlow) BankFusionClassLoader
                    .getInstance(bpClass);
            if (staticBP != null) {
            	getMicroFlowInfo(mfID, packagename, displayName);
                staticBP.setDisplayName(displayName);
                staticBP.getStateObject().setMfID(mfID);
            }
            return staticBP;
        }
        
        /**
         * Reads the resource with artefact type 1 for mfID and, when none is found, raises a
         * technical error event whose message is the id followed by " not published".
         */
        private IBOResource getIBOresource(String mfID) {
        	IBOResource resourceItem =getArtefact(mfID, Integer.valueOf(1),false);
			if(null==resourceItem)
				TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300035, new Object[]{mfID+" not published"}, LOG);
					        
        	return resourceItem;
        }

        /**
         * Here bpId is the full class name; a class already in the universal loader is
         * instantiated directly, otherwise getStaticActivityGroupClass resolves it through the
         * class-data cache or the artefact store.
         */
        public ActivityGroup getStaticActivityGroup(String bpId,BankFusionEnvironment env) {
            Class bpClass = null;
            IDynamicClassLoader dcl = (IDynamicClassLoader)com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
            bpClass = dcl.getLoadedClass(bpId);
            if(bpClass == null){
            	bpClass = getStaticActivityGroupClass(bpId);
            }
           return (ActivityGroup) BankFusionClassLoader.getInstance(bpClass);
         }

        /**
         * Same as the form above, but a class found in neither the universal loader nor the cache
         * is read through classFileLoc.
         */
        public ActivityGroup getStaticActivityGroup(String bpId,BankFusionEnvironment env,String classFileLoc) {
            Class bpClass = null;
            IDynamicClassLoader dcl = (IDynamicClassLoader)com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
            bpClass = dcl.getLoadedClass(bpId);
            if(bpClass == null){
            	bpClass = getStaticActivityGroupClass(bpId,classFileLoc);
            }
            return (ActivityGroup) BankFusionClassLoader.getInstance(bpClass);
        }

        
        /**
         * Reuses a class already defined in the universal loader, so the same name is not defined
         * twice; otherwise it fetches the bytes and defines them in that loader through loadClass.
         */
        private Class getStaticClass(String bpClassName) {
            byte[] classData = null;
            Class retClass = null;
            IDynamicClassLoader dcl = (IDynamicClassLoader)com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
            retClass = dcl.getLoadedClass(bpClassName);
            if(retClass==null){
            	classData = getArtefactClassData(bpClassName);
            	retClass= loadClass(bpClassName, classData,dcl);
            }
            return retClass;
        }
        
        
        /**
         * Variant of getStaticClass whose bytes, when needed, come from classFileLoc.
         */
        private Class getStaticClass(String bpClassName,String classFileLoc) {
            byte[] classData = null;
            Class retClass = null;
            IDynamicClassLoader dcl = (IDynamicClassLoader)com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
            retClass = dcl.getLoadedClass(bpClassName);
            if(retClass==null){
            	classData = getArtefactClassData(bpClassName,classFileLoc);
            	retClass= loadClass(bpClassName, classData,dcl);
            }
            return retClass;
        }
        
        
        
        /**
         * Lookup order is cached bytes in bfNonReplicationCache under StepCacheKey, then the
         * universal loader, then the artefact store. Cached or freshly fetched bytes are defined
         * through loadActivityGroupClass, not the universal loader, so a cache hit yields a class
         * from the microflow manager's loader even when the universal loader already holds one.
         */
        private Class getStaticActivityGroupClass(String bpClassName) {
        	ICacheService cache = getCacheInstance();
            // cached class data takes precedence
            IClassDataWrapper classDataWrapper = (IClassDataWrapper)cache.getCacheObject("bfNonReplicationCache", bpClassName, "StepCacheKey");
            if(classDataWrapper != null){
            	return loadActivityGroupClass(bpClassName, classDataWrapper.getClassData());
            }            
            byte[] classData = null;
            Class activityGroupClass = null;
            
            IDynamicClassLoader dcl = (IDynamicClassLoader)com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
            //from universal class loader, only if it doesn't contain the class
            activityGroupClass = dcl.getLoadedClass(bpClassName);
            if(activityGroupClass ==null ){
            	classData = getArtefactClassData(bpClassName);
            	//put class data into cache for re-loading the class in other class loaders
            	cache.putCacheObject("bfNonReplicationCache", bpClassName, "StepCacheKey", new ClassDataWrapper(classData));
            	// The bytes are cached just before this load, so a later call takes the cached
            	// path above even if this load throws.
            	activityGroupClass=loadActivityGroupClass(bpClassName,classData);
            	
            }
            return activityGroupClass;
        }
        
        
        /**
         * Same lookup order as the single-argument form, but artefact bytes come from
         * classFileLoc; cached bytes still take precedence whatever classFileLoc is.
         */
        private Class getStaticActivityGroupClass(String bpClassName,String classFileLoc) {
        	ICacheService cache = getCacheInstance();
            // cached class data takes precedence
            IClassDataWrapper classDataWrapper = (IClassDataWrapper)cache.getCacheObject("bfNonReplicationCache", bpClassName, "StepCacheKey");
            if(classDataWrapper != null){
            	return loadActivityGroupClass(bpClassName, classDataWrapper.getClassData());
            }            
            byte[] classData = null;
            Class activityGroupClass = null;

            IDynamicClassLoader dcl = (IDynamicClassLoader)com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory.getUniversalClassLoader();
            //from universal class loader, only if it doesn't contain the class
            activityGroupClass = dcl.getLoadedClass(bpClassName);
            if(activityGroupClass ==null){
            	classData = getArtefactClassData(bpClassName,classFileLoc);
            	//put class data into cache for re-loading the class in other class loaders
            	cache.putCacheObject("bfNonReplicationCache", bpClassName, "StepCacheKey", new ClassDataWrapper(classData));
            	activityGroupClass=loadActivityGroupClass(bpClassName,classData);
            }
            return activityGroupClass;
        }
        
        /**
         * Looks up the CacheService on every call rather than reusing the cache field.
         */
        private ICacheService getCacheInstance() {
        	IServiceManager serviceManager = ServiceManagerFactory.getInstance()
        			.getServiceManager();
        	return (ICacheService) serviceManager.getServiceForName("CacheService");
		}

		/**
		 * Defines the class in the microflow manager's dynamic loader; when that loader is null,
		 * it is reloaded and the null-pointer tolerant loader is used instead.
		 */
		private Class loadActivityGroupClass(String bpClassName, byte[] classData) {
            MicroflowHelper mfHelper= new MicroflowHelper();
        	IDynamicClassLoader dcl = mfHelper.getMFManager().getDynamicClassLoader();
            if(dcl==null)
            {
            	mfHelper.getMFManager().reloadDynamicClassLoader();
	            dcl=mfHelper.getMFManager().getNullPointerTollerentClassLoader();
            }
			return dcl.loadClasses(bpClassName, classData);
		}

		/**
		 * Get-or-create under ActivityGroupPackageNameCacheKey: an existing MFInfo is returned
		 * unchanged, so a later call with a different package or display name does not overwrite
		 * it.
		 */
		private MFInfo getMicroFlowInfo(String bpID,String pkg,String displayName){
			MFInfo cobj = (MFInfo)cache.getCacheObject("bfNonReplicationCache", bpID, "ActivityGroupPackageNameCacheKey");
			if (cobj == null) {
				cobj=new MFInfo(pkg,displayName);
				cache.putCacheObject("bfNonReplicationCache", bpID, "ActivityGroupPackageNameCacheKey", cobj);
				return cobj;
			}
			return cobj;
		}
        /**
         * @param retrieveBPListQuery
         * @param param
         * @return Iterator over the BP list
         */
        public Iterator getBPList(String retrieveBPListQuery, ArrayList param) {
            // Returns an iterator; it differs from getAllBPList only in passing 400 where that
            // method passes null. Both add the rule parameters to the caller's list.
            retrieveBPListQuery = configureBPListQueryAndParams(retrieveBPListQuery, param);
            return getFactory().executeGenericQuery(retrieveBPListQuery, param, 400, false);
        }

        public List getAllBPList(String retrieveBPListQuery, ArrayList param) {
            retrieveBPListQuery = configureBPListQueryAndParams(retrieveBPListQuery, param);
            return getFactory().executeGenericQuery(retrieveBPListQuery, param, null, false);
        }

        /**
         * @param retrieveBPListQuery
         * @param param
         * @return the query with the rule where clause and ordering appended
         */
        private String configureBPListQueryAndParams(String retrieveBPListQuery, ArrayList param) {
            // The caller's query must end where the rule clause can follow; results are ordered by
            // artefact id, with the newest publication first within each id.
            StringBuffer whereClause = new StringBuffer();
            whereClause.append(BFRuleReader.getWhereClauseWithRules());
            whereClause.append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");

            retrieveBPListQuery = retrieveBPListQuery.concat(whereClause.toString());
            ArrayList ruleParams = BFRuleReader.getParamsList();
            // Rule parameters go after those already in param, so any placeholders in the caller's
            // own query text must come before the rule clause.
            for (int i = 0; i < ruleParams.size(); i++) {
                param.add(ruleParams.get(i));
            }
            return retrieveBPListQuery;
        }

        /**
         * @param boName
         * @param resourceID
         * @param artefactType
         * @return Selected BPModel IBO
         */
        public Object getSelectedBP(String boName, String resourceID, int artefactType, boolean ignoreFinderException) {
            // The id and type placeholders come before the rule clause, matching the insertion of
            // resourceID and artefactType at indexes 0 and 1 of the rule parameter list below.
            StringBuffer whereClause = new StringBuffer();
            whereClause.append(" WHERE f_ARTEFACTID = ? AND f_TYPE=?");
            whereClause.append(BFRuleReader.getWhereClauseWithRules());
            whereClause.append(" ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC ");
            ArrayList params = BFRuleReader.getParamsList();
            params.add(0, resourceID);
            params.add(1, Integer.valueOf(artefactType));
            
            IBOResource resourceItem = null;
            SimplePersistentObject mappingResource = null;
            List resource = getFactory().executeGenericBypassQueryTransformation(resourceArtfquery+ whereClause.toString(), params, true);
        	// No matching rows yields null.
        	if(null== resource || resource.isEmpty())
        	{
        		return resourceItem;
        	}
        	
        	// A stateless Resource instance receives only the boID and resource data from the row;
        	// its other fields stay unset.
        	resourceItem =(IBOResource) getFactory().getStatelessNewInstance("Resource");
        	// Only the first row is used; with the ordering above, it is the latest published
        	// resource for this id and type.
        	mappingResource = (SimplePersistentObject)resource.get(0);
        	
        	resourceItem.setBoID((String)mappingResource.getDataMap().get("BOID"));
        	resourceItem.setF_RESOURCEDATA((byte[])mappingResource.getDataMap().get("RESOURCEDATA"));        	        
            return resourceItem;
        }
    }
