package com.oblatro.bankfusion.subsystem.persistence;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.util.GenericBOImpl;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BOConfigurator;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.BankFusionObject;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.features.FeatureLibrary;
import com.fennomex.bankfusion.servercommon.products.ProductFactoryProvider;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Generates list of BO (Standards , Custom and Mapper BO). Passes the BOName and other details to
 * BOConfig and on priming BOFactory returns Generic wrapper class.
 */
public final class BOFactory extends BankFusionObject {

    private static final transient Log LOG = LogFactory.getLog(BOFactory.class.getName());
    private static final long serialVersionUID = -1625151342067812291L;
    /**
     * Rebuilt on every call to getAllBOs or getAllNonProductBOs. Each entry is a three-element
     * list: display key, BO id, then a String[] of query modes.
     */
    private ArrayList boList = null;
    /**
     * Static and filled lazily by getRepositoryService, so all instances share the first service
     * looked up.
     */
    private static IRepositoryService repositoryService;
    /**
     * When null, FeatureLibrary decides persistence. When set, an id missing from this map counts
     * as non persistent.
     */
    private HashMap<String, Boolean> featureIsNonPersistentMap = null;
    private com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory persistenceObjectFactory = null;
    private com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory privatePersistenceObjectFactory = null;
    /**
     * When set, getBOQueryModes returns this array for every BO, whatever the name.
     */
    private String[] injectedQueryMode = null;
    /**
     * Holds the environment data that supplies the artefact-scope settings. Only getAllBOs
     * replaces it, so getAllNonProductBOs reuses whatever an earlier call stored, or an empty map.
     */
    private HashMap data = new HashMap();

    /**
     * Generates the list of BO (Standards , Custom and Mapper BO). Used by both getAllBOs and
     * getAllNonProductBOs; the only difference is the getProducts parameter.
     * 
     * @param getProducts
     *            Boolean value if value is true it populates list with products and BO otherwise
     *            populates list only with BO.
     */
    private void createBOsList(boolean getProducts) {
        // Each entry holds the display key, the BO id and its supported query modes; products
        // support 'Create' and 'Find'
        boList = new ArrayList();
        ArrayList boDetails = new ArrayList();
        // Maps display key to BO id. The ids (values) are what the mode table below is keyed on.
        Hashtable boHashtable = getBOList();
        Hashtable boMethodsHashtable = new Hashtable();
        // Every plain BO gets this empty array, so only products come out with 'Create' and
        // 'Find'.
        String[] modeArray = new String[] {};
        for (Enumeration boEnum = boHashtable.elements(); boEnum.hasMoreElements();) {
            String boName = (String) boEnum.nextElement();
            boMethodsHashtable.put(boName, modeArray);
        }
        if (getProducts) {
            Hashtable hProducts = getAllProducts();
            if (hProducts != null) {
                // Products are merged by display key, so a product replaces a BO entry only if the
                // same display key is already present.
                boHashtable.putAll(hProducts);
                for (Enumeration e = hProducts.elements(); e.hasMoreElements();) {
                    String productID = (String) e.nextElement();
                    // Keyed by id, so a product whose id equals a BO id also gives that BO
                    // 'Create' and 'Find'.
                    boMethodsHashtable.put(productID, new String[] { "Create", "Find" });
                }
            }
        }

        Enumeration enumeration = boHashtable.keys();
        Vector keysVect = new Vector();
        if (enumeration != null) {
            while (enumeration.hasMoreElements()) {
                keysVect.addElement(enumeration.nextElement());
            }
        }
        // Sorted through a TreeSet in natural String order, which is case sensitive: 'Zeta' comes
        // before 'alpha'.
        TreeSet treeSet = new TreeSet(keysVect);
        keysVect = new Vector(treeSet);

        for (int i = 0; i < keysVect.size(); i++) {

            String key = (String) keysVect.elementAt(i);
            // A fresh list per row; reusing one would make every row the same object.
            boDetails = new ArrayList();
            boDetails.add(key);
            String boName = (String) boHashtable.get(key);
            boDetails.add(boName);
            modeArray = (String[]) boMethodsHashtable.get(boName);
            // Falls back to 'Find' for an id with no entry in the mode table.
            if (modeArray == null) {
                modeArray = new String[] { "Find" };

            }
            boDetails.add(modeArray);
            boList.add(boDetails);
        }

    }

    /**
     * Builds the requested BO using GenericBOImpl.getInstance, after trimming any deprecation
     * marker from the name.
     * 
     * @param boName
     *            String BOname of the Bo which we wants to build
     * @param env
     *            BankFusionEnvironment
     * @return BusinessObject
     */
    public static final com.fennomex.bankfusion.servercommon.core.BusinessObject getBO(String boName,
            BankFusionEnvironment env) {
        // Display names may carry the deprecation suffix, which must be removed before the name is
        // used as a BO id.
        boName = trimDeprecatedString(boName);
        return GenericBOImpl.getInstance(boName, null, true, env);
    }

    /**
     * Returns the design time wrapper for a feature, a generic BO or, failing both, a static
     * product.
     * 
     * @param boName
     *            String BOname of the Bo which we wants to build
     * @param env
     *            BankFusionEnvironment
     */
    public static Wrapper getDesignTimeBO(String boName, BankFusionEnvironment env) {
        boName = trimDeprecatedString(boName);
        // A feature takes precedence over a generic BO or product with the same name.
        Object ftr = FeatureLibrary.getFeatures().get(boName);
        if (ftr != null) {
            return (Wrapper) ftr;
        }
        // Passes false where getBO passes true; the flag goes straight to
        // GenericBOImpl.getInstance.
        com.fennomex.bankfusion.servercommon.core.BusinessObject genericBO = GenericBOImpl.getInstance(boName, null,
                false, env);
        if (genericBO != null) {
            Wrapper wrapper = MetaDataWrapper.recursiveWrap(genericBO);
            // Only a non-empty complex type is copied into the wrapper metadata.
            if ((genericBO.getComplexType() != null) && !genericBO.getComplexType().equals("")) { //$NON-NLS-1$
                wrapper.getMetaData().put(
                        "424",
                        genericBO.getComplexType());

            }
            return wrapper;
        }
        // Reached only when there is neither a feature nor a generic BO.
        return ProductFactoryProvider.getInstance().getProductFactory().getStaticProduct(boName,
                env);
    }

    public ArrayList getAllBOs(String userName, BankFusionEnvironment env) {
        // Stores the environment data before building the list, because getBOList reads the scope
        // settings from it.
        data = (HashMap) env.getData();
        createBOsList(true);
        return boList;
    }

    public ArrayList getAllNonProductBOs(String userName, BankFusionEnvironment env) {
        // The environment data is not refreshed here, so the scope settings come from the last
        // getAllBOs call on this instance, or there are none.
        createBOsList(false);
        return boList;
    }

    /**
     * Generates and populates the Hashtable with all product MBO's present in the Resource table
     * which has productID as BOname.
     * 
     * @return Hashtable
     */
    private Hashtable getAllProducts() {

        // Both columns select the artefact id, so a product's display name is its id.
        final String productsQueryString = "Select f_ARTEFACTID as f_DISPLAYNAME,f_ARTEFACTID as f_ARTEFACTID from Resource"; //$NON-NLS-1$

        Hashtable hProducts = new Hashtable();
        Map productItem = null;
        // Fetched before the query so the finally block can close the private session on either
        // path.
        final com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory factory = getPrivatePersistenceFactory();
        try {
            final List list;
            if ((getRepositoryService() != null)) {
                // The repository service is preferred; the private factory query runs only when no
                // service is found.
                list = repositoryService.getAllProducts(productsQueryString, new ArrayList(),
                        null, false);
            } else {
                list = factory.executeGenericQuery(productsQueryString, null, null, false);
            }
            for (final Iterator productItems = list.iterator(); productItems.hasNext();) {
                productItem = ((IGenericPersistentObject) productItems.next()).getDataMap();
                // For example, artefact 'P1' becomes key 'P1 (Product)' with value 'P1'.
                hProducts.put(productItem.get("f_DISPLAYNAME") + " (Product)", //$NON-NLS-1$ //$NON-NLS-2$
                        productItem.get("f_ARTEFACTID")); //$NON-NLS-1$
            }
        } finally {
            // Runs even if the query or a cast throws, so the private session is not left open.
            factory.closePrivateSession();
        }

        return hProducts;
    }

    /**
     * Returns an Hashtable with BO Id and BOName which is present in the Resource table . When
     * ArtefactScope property is ON and if TaskBO is private then that BO is available in that
     * package only, If it's protected, it's available within the NameSpace , and if it's public
     * then it's available everywhere.
     * 
     * @return Hashtable
     */
    private Hashtable getBOList() {

        // Scope rules apply only when the environment data holds Boolean true under '481'; if the
        // key is missing, scoping stays off.
        boolean isArtefactScopeEnabled = false;
        int deprecated = 0;
        StringBuffer displayName = null;
        Hashtable boHash = new Hashtable();
        ArrayList<Integer> params = new ArrayList<Integer>();
        // Bound to the single '?' placeholder in the first query.
        params.add(Integer.valueOf(4));
        IBOResource resourceItem = null;
        Iterator resourceItems = null;
        if ((Boolean) data.get("481") != null) {
            isArtefactScopeEnabled = ((Boolean) data.get("481"))
                    .booleanValue();
        }
        if (getRepositoryService() != null) {
            resourceItems = repositoryService.getBOList("Resource", "WHERE (f_TYPE = ? )", params, //$NON-NLS-1$ //$NON-NLS-2$
                    null, null);
        }
        while (resourceItems.hasNext()) {
            resourceItem = (IBOResource) resourceItems.next();
            deprecated = resourceItem.getF_ARTFDEPRECATEDFLAG();
            displayName = new StringBuffer(resourceItem.getF_DISPLAYNAME());
            // The suffix is added only with scoping on; trimDeprecatedString strips it again when
            // the name comes back.
            if (isArtefactScopeEnabled && (deprecated == 1)) {
                displayName.append("  ( Deprecated )");
            }
            // Type 4 rows are keyed by artefact id rather than display name, so their key never
            // carries the suffix. They are kept only if the feature is persistent.
            if (resourceItem.getF_TYPE() == 4) {
                if (isFeaturePersistent(resourceItem.getF_ARTEFACTID())) {
                    boHash.put(resourceItem.getF_ARTEFACTID(), resourceItem.getF_ARTEFACTID());
                }
            } else {
                boHash.put(displayName.toString(), resourceItem.getF_ARTEFACTID());
            }
        }
        // The second query has no placeholders, so the list is emptied before it is reused.
        params.clear();
        // Rows come back as Object arrays in this column order: 0 display name, 1 access modifier,
        // 2 namespace, 3 deprecated flag (Integer), 4 artefact id.
        ArrayList columnList = new ArrayList();
        columnList.add("f_DISPLAYNAME");
        columnList.add("f_ARTFACCESSMODIFIER");
        columnList.add("f_ARTFNAMESPACE");
        columnList.add("f_ARTFDEPRECATEDFLAG");
        columnList.add("f_ARTEFACTID");
        // With these empty defaults the parent checks below fail unless the environment supplies
        // the values.
        String childNameSpace = "";
        String childAccessModifier = "";
        String parentAccessModifier = "";
        String parentNS = "";
        // The parent modifier and namespace are read only when scoping is on and keys '474' and
        // '480' are both set.
        if (isArtefactScopeEnabled && !data.isEmpty()
                && ((String) data.get("474") != null)
                && (data.get("480") != null)) {
            parentAccessModifier = (String) data.get("474");
            parentNS = (String) data.get("473");
        }
        resourceItem = null;
        if (getRepositoryService() != null) {
            // Type 3 rows whose artefact id starts with 'UDFEXT' are excluded.
            resourceItems = repositoryService.getBOList(
                    "Resource",
                    " WHERE f_TYPE = 3 AND f_ARTEFACTID NOT LIKE 'UDFEXT%'", params, null, columnList);
        }
        Object resss[] = null;
        while (resourceItems.hasNext()) {
            resss = (Object[]) resourceItems.next();
            displayName = new StringBuffer((String) resss[0]);
            childAccessModifier = (String) resss[1];
            childNameSpace = (String) resss[2];
            deprecated = ((Integer) resss[3]).intValue();
            // With scoping on, a non-private BO is always listed. A private BO is listed only when
            // the parent is protected or private and has the same namespace. For example, a
            // protected parent in 'ns1' sees a private BO in 'ns1' but not one in 'ns2'.
            if (isArtefactScopeEnabled) {
                if (deprecated == 1) {
                    displayName.append("  ( Deprecated )");
                }
                if (!childAccessModifier
                        .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE)) {
                    boHash.put(displayName.toString(), resss[4]);
                }
                // Modifiers are compared ignoring case; namespaces must match exactly.
                if ((parentAccessModifier
                        .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PROTECTED) || parentAccessModifier
                        .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE))
                        && parentNS.equals(childNameSpace)) {
                    if (childAccessModifier
                            .equalsIgnoreCase(CommonConstants.ACCESS_MODIFIER_PRIVATE)) {
                        boHash.put(displayName.toString(), resss[4]);
                    }
                }
            } else {
                // Without scoping, every row is listed whatever its access modifier. Display names
                // are keys, so a later row with the same name replaces an earlier one.
                boHash.put(displayName.toString(), resss[4]);
            }
        }
        return boHash;
    }

    /**
     * Fetch the list of Composite BO objects stored in repository service.
     * 
     * @param userName
     *            String
     * @param env
     *            Bankfusion environment
     * @return ArrayList which consist of composite bo's.
     */
    public ArrayList createCompositeBOsList(String userName, BankFusionEnvironment env) {
        return getCompositeBOList();
    }

    /**
     * Returns an ArrayList with CompositeBOName which is present in the Resource table whose type
     * is 8.
     * 
     * @return ArrayList
     */
    private ArrayList getCompositeBOList() {

        ArrayList compositeBOList = new ArrayList();
        byte[] buffer = null;
        HashMap compositeBoDetails = null;
        ArrayList<Integer> params = new ArrayList<Integer>();
        // Bound to the '?' placeholder in the query.
        params.add(Integer.valueOf(8));
        IBOResource resourceItem = null;
        Boolean isArtefactScopeEnabled = false;
        if ((Boolean) data.get("481") != null) {
            isArtefactScopeEnabled = ((Boolean) data.get("481"))
                    .booleanValue();
        }
        Iterator resourceItems = null;
        if (getRepositoryService() != null) {
            resourceItems = repositoryService.getBOList("Resource", "WHERE (f_TYPE = ? )", params, //$NON-NLS-1$ //$NON-NLS-2$
                    null, null);
        }
        while (resourceItems.hasNext()) {
            resourceItem = (IBOResource) resourceItems.next();
            buffer = resourceItem.getF_RESOURCEDATA();
            int deprecated = resourceItem.getF_ARTFDEPRECATEDFLAG();
            compositeBoDetails = new HashMap();
            String primaryBO = null;
            ArrayList relationshipSecondaryBOs = null;
            ArrayList relationshipList = null;

            if (buffer != null) {
                // The resource data is a serialized Wrapper. Properties '321', '322' and '035'
                // fill PRIMARYBO, SECONDARYBOSLIST and RELATIONSHIPLIST.
                Wrapper relationship = (Wrapper) BankFusionIOSupport.convertFromBytes(buffer);
                primaryBO = (String) relationship.getProperty("321");
                relationshipSecondaryBOs = (ArrayList) relationship
                        .getProperty("322");
                relationshipList = (ArrayList) relationship.getProperty("035");
            }
            StringBuffer artefactId = new StringBuffer(resourceItem.getF_ARTEFACTID());
            // Here the suffix goes on the id, not the display name.
            if (isArtefactScopeEnabled && (deprecated == 1)) {
                artefactId.append("  ( Deprecated )"); //$NON-NLS-1$
            }

            // The value stored under ID is a StringBuffer, not a String.
            compositeBoDetails.put("ID", artefactId);
            compositeBoDetails.put("NAME", resourceItem.getF_DISPLAYNAME());
            compositeBoDetails.put("PRIMARYBO", primaryBO);
            compositeBoDetails.put("SECONDARYBOSLIST", relationshipSecondaryBOs);
            compositeBoDetails.put("RELATIONSHIPLIST", relationshipList);
            compositeBOList.add(compositeBoDetails);
        }
        return compositeBOList;
    }

    /**
     * It check the feature is persistent/non persistent.
     * 
     * @param resourceItemID
     * @return boolean true if feature is persistent or false if non persistent.
     */
    private boolean isFeaturePersistent(String resourceItemID) {
        if (featureIsNonPersistentMap == null) {
            // With no injected map, FeatureLibrary decides.
            return !FeatureLibrary.isNonPersistenceFeature(resourceItemID);
        }
        Boolean featureIsNonPersistent = featureIsNonPersistentMap.get(resourceItemID);
        if (featureIsNonPersistent == null) {
            // With an injected map, an unlisted id counts as non persistent.
            return false;
        }
        return !featureIsNonPersistent.booleanValue();
    }

    /**
     * Fetches the cached BOConfig object for passed BOName.
     * 
     * @param boName
     *            String
     * @return BOConfig object
     */
    private static BOConfig getBOConfig(String boName) {
        boName = trimDeprecatedString(boName);
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder("In setupBO ").append(boName).toString());
        }
        // Read under 'BOConfigCacheKey', the same key name that refreshBO removes from the cache.
        return (BOConfig) getRepositoryService().cacheGet(boName,
                "BOConfigCacheKey", null);
    }

    /**
     * Returns BusinessObject details into object list from Resource table.
     * 
     * @param boName
     *            String
     * @param environment
     *            Bankfusion environment
     * @return list of BusinessObject details.
     */
    public static Object getSelectedBO(String boName, BankFusionEnvironment environment) {
        boName = trimDeprecatedString(boName);
        // Type 3 lookup. The list is empty when no resource exists; otherwise it holds resource
        // data, data and runtime resource data at indexes 0, 1 and 2.
        IBOResource resourceItem = (IBOResource) getRepositoryService().getResource(boName,
                Integer.valueOf(3), false);
        List boDetails = new ArrayList();
        if (resourceItem != null) {
            boDetails.add(0, resourceItem.getF_RESOURCEDATA());
            boDetails.add(1, resourceItem.getF_DATA());
            boDetails.add(2, resourceItem.getF_RESOURCEDATARUNTIME());
        }
        return boDetails;
    }

    /**
     * Gives the queryModes which supports for passed BO .i.e., "Find"
     * 
     * @param boName
     *            String
     * @return String array of queryModes.
     */
    public String[] getBOQueryModes(String boName) {
        boName = trimDeprecatedString(boName);
        // An injected mode array takes precedence over any BOConfig.
        if (this.injectedQueryMode != null) {
            return this.injectedQueryMode;
        }
        String[] modeArray = { "Find" };
        BOConfig colDesc = getBOConfig(boName);
        if (colDesc != null) {
            return colDesc.getBOQueryModes();
        }
        return modeArray;
    }

    /**
     * Passing null restores the per-BO BOConfig lookup.
     */
    public void setQueryMode(String[] queryMode) {
        this.injectedQueryMode = queryMode;
    }

    /**
     * Sets up a BO on the basis of its details.
     * 
     * @param genericBO
     *            the business object to set up.
     * @param boName
     *            String
     * @return boolean true if the BO details were set up.
     */
    public static boolean setupBODetails(com.fennomex.bankfusion.servercommon.core.BusinessObject genericBO,
            String boName) {
        return setupBODetails(genericBO, trimDeprecatedString(boName), null);
    }

    /**
     * Method will set up BO with hibernate component tree.
     * 
     * @param genericBO
     * @param boName
     *            - Java class name of BO
     * @param attributeFilter
     *            - Attributes to be included in COmponent Tree CompType : NULL # Include All
     *            attributes with out Map attributes being transformed to ListMap attributes CompType
     *            : EMPTY # Do not include the Map Attributes CompType : NON-EMPTY # Include all
     *            the attributes and those explicitly defined in the component tree
     */
    public static boolean setupBODetails(com.fennomex.bankfusion.servercommon.core.BusinessObject genericBO,
            String boName, Vector attributeFilter) {
        return setupBODetails(genericBO, trimDeprecatedString(boName), attributeFilter, false);

    }

    /**
     * Method will set up BO with hibernate component tree.
     * 
     * @param genericBO
     * @param boName
     *            - Java class name of BO
     * @param attributeFilter
     *            - Attributes to be included in COmponent Tree
     * @param runtime
     *            - runtime flag passed on to BOConfigurator.
     * 
     *            CompType : NULL # Include All attributes with out Map attributes being transformed
     *            to ListMap attributes CompType : EMPTY # Do not include the Map Attributes CompType
     *            : NON-EMPTY # Include all the attributes and those explicitly defined in the
     *            component tree
     * @return false if no BOConfig is found for the BO.
     */
    public static boolean setupBODetails(com.fennomex.bankfusion.servercommon.core.BusinessObject genericBO,
            String boName, Vector attributeFilter, boolean runtime) {
        BOConfig colDesc = getBOConfig(boName);
        if (colDesc == null) {
            return false;
        }
        // getBOConfig trims the name itself; the trimmed name is passed to BOConfigurator as well.
        return BOConfigurator.setupBODetails(colDesc, genericBO, trimDeprecatedString(boName),
                attributeFilter, runtime);
    }

    /**
     * This method will remove the BO which is to be refreshed from bfNonReplicationCache.
     * 
     * @param boName
     *            String
     * @param env
     *            Bankfusion environment
     */
    public static void refreshBO(String boName, BankFusionEnvironment env) {
        boName = trimDeprecatedString(boName);
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        ICacheService cache = (ICacheService) serviceManager.getServiceForName("CacheService");
        // Drops only this BO's entry from 'bfNonReplicationCache'.
        cache.removeCacheObject(
                "bfNonReplicationCache",
                boName,
                "BOConfigCacheKey");
    }

    /**
     * Gets the BOConfig and calls its getDataBaseColumnName().
     * 
     * @param boName
     *            String
     * @param attributeID
     *            String
     * @return String representation of a database ColumnName for a particular Attribute.
     */
    public static String getDataBaseColumnName(String boName, String attributeID) {

        // Requires a cached BOConfig for the BO, because the result is used without a null check.
        return getBOConfig(boName).getDataBaseColumnName(attributeID);

    }

    /**
     * Gets the BOConfig and calls its getDefaultTableName().
     * 
     * @param boName
     *            String
     * @return String representation of the default database TableName of the BO.
     */
    public static String getDataBaseTableName(String boName) {

        // Same precondition as getDataBaseColumnName.
        return getBOConfig(boName).getDefaultTableName();

    }

    /**
     * Returns the Finder Class associated with given finder name.
     * 
     * @param boName
     * @param methodName
     * @return the finder class, or null if no BOConfig is found.
     */
    public static Class getFinderClass(String boName, String methodName) {
        BOConfig colDesc = getBOConfig(boName);
        if (colDesc == null) {
            return null;
        }
        return colDesc.getFinderClass(methodName);
    }

    /**
     * Returns SimpleRuntimeProduct object on the basis of productID from the repository service;
     * raises a technical error event if it is not found.
     * 
     * @param productID
     *            String
     * @param env
     *            Bankfusion environment
     * @return SimpleRuntimeProduct
     */
    public static SimpleRuntimeProduct getRuntimeProduct(String productID,
            BankFusionEnvironment env) {
        SimpleRuntimeProduct scpimpl;
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        // Looks up the service on each call instead of using the static repositoryService field.
        IRepositoryService repSrv = (IRepositoryService) serviceManager
                .getServiceForName("RepositoryService"); //$NON-NLS-1$
        scpimpl = repSrv.getProduct(productID, env);
        if (scpimpl == null) {
            // A missing product raises technical error event 11500030 with the product id as its
            // only argument.
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                    11500030, new Object[] { productID }, LOG);
        }

        return scpimpl;
    }

    /**
     * Returns the injected IPersistenceObjectsFactory, or the one from thread local if none is set.
     * 
     * @return IPersistenceObjectsFactory either injected or from threadLocal.
     */
    private com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getPersistenceObjectsFactory() {
        // An injected factory takes precedence over the thread-local one.
        if (persistenceObjectFactory == null)
            return BankFusionThreadLocal.getPersistanceFactory();
        return persistenceObjectFactory;
    }

    /**
     * @param persistenceObjectFactory
     *            IPersistenceObjectsFactory
     */
    public void setPersistenceObjectsFactory(com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory persistenceObjectFactory) {
        this.persistenceObjectFactory = persistenceObjectFactory;
    }

    /**
     * @param featureIsNonPersistentMap
     *            map of feature id to its non persistent flag
     */
    public void setNonPersistentFeatures(HashMap<String, Boolean> featureIsNonPersistentMap) {
        this.featureIsNonPersistentMap = featureIsNonPersistentMap;
    }

    /**
     * Returns IPersistenceObjectsFactory for privateFactory.
     * 
     * @return IPersistenceObjectsFactory for privateFactory.
     */
    private com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory getPrivatePersistenceFactory() {
        if (privatePersistenceObjectFactory == null) {
            // Without an injected factory, a new private factory is requested from
            // PersistenceService on every call and not stored.
            IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                    .getServiceManager();
            return ((com.fennomex.bankfusion.persistence.services.IPersistenceService) serviceManager
                    .getServiceForName("PersistenceService")).getPrivatePersistenceFactory(true);
        }
        return privatePersistenceObjectFactory;
    }

    /**
     * @param privatePersistenceObjectFactory
     *            - Private Persistence Object Factory to be set.
     */
    public void setPrivatePersistenceFactory(
            com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory privatePersistenceObjectFactory) {
        this.privatePersistenceObjectFactory = privatePersistenceObjectFactory;
    }

    /**
     * @return the RepositoryService. If RepositoryService is null then it calls
     *         ServiceManager to get it.
     */
    private static IRepositoryService getRepositoryService() {
        // Looked up once, then kept in the static field for all instances.
        if (repositoryService == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
            repositoryService = (IRepositoryService) serviceManager
                    .getServiceForName("RepositoryService"); //$NON-NLS-1$
        }
        return repositoryService;
    }

    /**
     * 
     * @param boName
     *            Name of the BO to be deprecation trimmed
     * @return new name of the BO after deprecation trim
     */
    private static String trimDeprecatedString(String boName) {
        // Cuts the last 16 characters whenever the marker appears anywhere, so the marker must be
        // a suffix. For example, 'Loan  ( Deprecated )' becomes 'Loan'. A null name is returned
        // unchanged.
        if (boName != null && boName.contains("  ( Deprecated )")) {
            boName = boName.substring(0, boName.length()
                    - "  ( Deprecated )".length());
        }
        return boName;
    }

}
