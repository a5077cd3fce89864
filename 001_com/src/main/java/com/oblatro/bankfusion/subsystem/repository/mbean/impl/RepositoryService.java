package com.oblatro.bankfusion.subsystem.repository.mbean.impl;

import bf.com.oblatro.bankfusion.attributes.AssociatedFieldInformation;
import bf.com.oblatro.bankfusion.attributes.UDFDataCollection;
import bf.com.oblatro.bankfusion.attributes.UDFDataFormatter;
import bf.com.oblatro.bankfusion.attributes.UDFDataType;
import bf.com.oblatro.bankfusion.attributes.UDFField;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorCollection;
import bf.com.oblatro.bankfusion.attributes.UDFValidatorInformation;
import bf.com.oblatro.bankfusion.attributes.ValidatorCollection;

import com.oblatro.bankfusion.common.artefacttypes.config.ArtefactTypesConfigLoader;
import com.oblatro.bankfusion.common.runtime.IClassWrapper;
import com.oblatro.bankfusion.common.runtime.util.UDFGroupNameComparator;
import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.common.util.BankFusionIOSupport;
import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.subsystem.cache.mbean.impl.ResourceDataCacher;
import com.oblatro.bankfusion.subsystem.cache.runtime.impl.CacheFactoryHelper;
import com.oblatro.bankfusion.subsystem.messaging.webservice.GetTypeSchemaHelper;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IWebServiceArtifact;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl.GetTypeSchemaHelperImpl;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.impl.WebServiceArtifactFactory;
import com.oblatro.bankfusion.subsystem.repository.IArtifactFactory;
import com.oblatro.bankfusion.subsystem.repository.IDynamicClassLoader;
import com.oblatro.bankfusion.subsystem.repository.IRulesEngine;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ActivityStepMonitoringInterceptor;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ArtefactHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.AttributeHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.BOHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.EventHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ExpressionHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.FeatureHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.FilterHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ImplementationMap;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.MessageHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ProductHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.RuleHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.SimpleProductVO;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.StaticBPHandler;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.TaskArtefactHandler;
import com.fennomex.bankfusion.bo.refimpl.BOUDFInformationImpl;
import com.fennomex.bankfusion.bo.refimpl.BOUDFValidatorInformationImpl;
import com.fennomex.bankfusion.bo.refimpl.IBOCodeResource;
import com.fennomex.bankfusion.bo.refimpl.IBOFormatter;
import com.fennomex.bankfusion.bo.refimpl.IBORecordedQueries;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.bo.refimpl.IBORuleScreenAssociation;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFServiceInformation;
import com.fennomex.bankfusion.bo.refimpl.UDFInformationID;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.boundary.outward.BankFusionEventSupport;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionSystem;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.core.PagingData;
import com.fennomex.bankfusion.persistence.hibernatesupport.ClassLoaderFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.servercommon.expression.AbstractExpression;
import com.fennomex.bankfusion.servercommon.features.IFeature;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.services.AbstractService;
import com.fennomex.bankfusion.services.ServiceStatus;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Session;

/**
 * Resolves logical artefact names to physical ids through the rules engine, then loads and caches
 * artefacts in "bfNonReplicationCache", one cache type per artefact kind. Handlers are built per
 * call from the calling thread's persistence factory unless one was injected through a setter.
 */
public class RepositoryService
        extends AbstractService
        implements IRepositoryService, RepositoryServiceMBean {

    private final static transient Log LOG = LogFactory.getLog(RepositoryService.class.getName());

    private IRulesEngine rulesEngine;
    private ICacheService cache;

    private MessageHandler msgHandler;
    private StaticBPHandler staticBPHandler;
    private BOHandler boHandler;
    private ExpressionHandler expressionHandler;
    private FeatureHandler featureHandler;
    private ProductHandler productHandler;
    private AttributeHandler attributeHandler;
    private FilterHandler filterHandler;
    private EventHandler eventHandler;
    private ArtefactHandler artefactHandler;

    private BankFusionClassLoader classLoader = new BankFusionClassLoader();
    private BankFusionReflectionSupport reflector = new BankFusionReflectionSupport();
    static {
        Tracer.register("$Revision: 1.4 $");
    }
    /**
     * Callback for all activity steps
     */
    public static ActivityStepMonitoringInterceptor callback = new ActivityStepMonitoringInterceptor();

    /**
     * Static and set only by start, and only when ReadFromFileSystem is true. While non-null,
     * every class-data loader here reads through this location instead of the persistence layer.
     */
    public static String classFileLoc;
    private static final String CONDITION = "false";

    protected String getServiceName() {
        return "RepositoryService";
    }

    /**
     * The rules engine comes first, because every getPhysicalId call goes through it. The service
     * reports RUNNING only once the engine exists.
     */
    @Override
    public void start() {
        boolean readFromFileSystem = false;
        String rulesEngineClassName = BankFusionPropertySupport.getProperty(
                "conf/bankfusion.properties",
                "RulesEngineImplementation",
                "com.oblatro.bankfusion.subsystem.repository.runtime.impl.SimpleMappingRules");
        if (rulesEngineClassName != null) {
            rulesEngine =
                    (IRulesEngine) BankFusionClassLoader.getInstance(rulesEngineClassName);
        }
        if (rulesEngine != null) {
            setStatus(ServiceStatus.RUNNING);
        }
        IServiceManager imgr = null;
        imgr = ServiceManagerFactory.getInstance().getServiceManager();
        // This unconditional assignment replaces any cache injected through setCacheService before
        // start.
        cache = (ICacheService) imgr.getServiceForName("CacheService");
        // The returned instance is not kept, so the call matters only for what getInstance does
        // when first used.
        ArtefactTypesConfigLoader.getInstance();
        // Boolean.parseBoolean accepts "true" in any case; anything else, including a missing
        // property, keeps classFileLoc unchanged.
        readFromFileSystem = Boolean.parseBoolean(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "ReadFromFileSystem", "false"));
        if(readFromFileSystem){
            classFileLoc = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "GeneratedCodeLocation", "false");
        }
    }

    /**
     * The environment is not used, and substitution always applies.
     */
    @Override
    public StaticMicroFlow getMicroflow(String bpName, BankFusionEnvironment env) {
        return getMicroflow(bpName, true);
    }

    @Override
    public StaticMicroFlow getMicroflow(String bpName,
            BankFusionEnvironment env,
            boolean substitutionRequired) {
        return getMicroflow(bpName, substitutionRequired);
    }

    private StaticMicroFlow getMicroflow(String bpName,
            boolean substitutionRequired) {
        // Without substitution, bpName is taken as the physical id unchanged. With it, it is
        // resolved as type 1 for the caller's user zone.
        String physicalID = bpName;
        if (substitutionRequired)
            physicalID =
                    this.getPhysicalId(bpName, 1,
                            BankFusionThreadLocal.getUserZone());
        // A new handler is built on every call; the staticBPHandler field is not used here.
        StaticBPHandler staticHandler = new StaticBPHandler(this.getPersistenceFactory());
        StaticMicroFlow microFlow = null;
        if (classFileLoc != null) {
            microFlow = staticHandler.getStaticBP(physicalID, classFileLoc);
        } else {
            microFlow = staticHandler.getStaticBP(physicalID);
        }
        return microFlow;
    }

    @Override
    public ActivityGroup getStaticGroup(String bpName, BankFusionEnvironment env) {
        StaticBPHandler bpHandler = new StaticBPHandler(this.getPersistenceFactory());
        ActivityGroup ag = null;
        if (classFileLoc != null) {
            ag = bpHandler.getStaticActivityGroup(bpName, env, classFileLoc);
        } else {
            ag = bpHandler.getStaticActivityGroup(bpName, env);
        }
        return ag;
    }

    @Override
    public byte[] getAttributeData(String resourceKey) {
        AttributeHandler attHandler = new AttributeHandler(this.getPersistenceFactory());
        byte[] classData = null;
        if (classFileLoc != null) {
            classData = attHandler.getResourceClassData(resourceKey, classFileLoc);
        } else {
            classData = attHandler.getResourceClassData(resourceKey);
        }
        return classData;
    }

    /**
     * Only the implementation class name is cached, never the instance. Every call builds a new
     * step with the caller's environment. A cached empty string counts as a miss, and the name is
     * looked up again and overwritten.
     */
    @Override
    public Object getActivityStep(String asName, BankFusionEnvironment env) {
        String physicalID =
                getPhysicalId(asName, 2,
                        BankFusionThreadLocal.getUserZone());
        String fqn = (String) this.getCacheServiceInstance().getCacheObject("bfNonReplicationCache", physicalID, "ActivityStepCacheKey");
        Object instance = null;
        if (null != fqn && !fqn.equals("")) {
            instance = getMonitoredASClassInstance(fqn, env);
            return instance;
        } else {
            fqn =
                    getImplementationFQCN(physicalID, 2);
            // No mapped implementation raises technical event 10300049. The step id is type 2,
            // substituted for the caller's user zone.
            if (fqn == null) {
                IllegalArgumentException e = new IllegalArgumentException();
                BankFusionEventSupport.raiseTechnicalEvent(LOG, 10300049,
                        new Object[] {e}, e);
            }
            this.getCacheServiceInstance().putCacheObject("bfNonReplicationCache", physicalID, "ActivityStepCacheKey", fqn);
            instance = getMonitoredASClassInstance(fqn, env);
            return instance;
        }
    }

    /**
     * Expressions use two cache levels. The class wrapper sits under ExpressionCacheKey, and on a
     * hit no name lookup happens. The implementation class name sits under
     * ExpressionImplNameCacheKey. evictExpression drops both; dropping only one leaves the other
     * in use.
     */
    @Override
    public AbstractExpression getExpression(String name, BankFusionEnvironment env) {
        String physicalID =
                getPhysicalId(name, 9,
                        BankFusionThreadLocal.getUserZone());
        ExpressionHandler exp = getExpressionHandler();

        IClassWrapper wrapper = null;

        wrapper = (IClassWrapper) 
        this.getCacheServiceInstance().getCacheObject("bfNonReplicationCache", physicalID, "ExpressionCacheKey");

        if (null != wrapper) {
            return exp.loadExpression(wrapper);
        }
        // This read and the put below go through the cache field directly, not
        // getCacheServiceInstance. They rely on start or setCacheService having set it.
        String fqn = (String) cache.getCacheObject("bfNonReplicationCache", physicalID, "ExpressionImplNameCacheKey");
        if (null == fqn) {
            fqn = getImplementationFQCN(physicalID, 9);
            cache.putCacheObject("bfNonReplicationCache", physicalID, "ExpressionImplNameCacheKey", fqn);
        }
        if (classFileLoc != null) {
            wrapper = exp.getClassWrapper(fqn, classFileLoc);
        } else {
            wrapper = exp.getClassWrapper(fqn);
        }
        this.getCacheServiceInstance().putCacheObject("bfNonReplicationCache", physicalID, "ExpressionCacheKey", wrapper);
        return exp.loadExpression(wrapper);
    }

    /**
     * Business objects are substituted with a null user zone, so one cached BO serves every zone.
     * The cached object itself is returned, shared by all callers.
     */
    @Override
    public BusinessObject getBusinessObject(String boName, BankFusionEnvironment env) {

        String physicalID =
                this.getPhysicalId(boName, 3, null);
        BusinessObject bo =
            (BusinessObject) this.getCacheServiceInstance()
                 .getCacheObject("bfNonReplicationCache", physicalID, "BOCacheKey");
        if (bo != null) {
            return bo;
        }
        BOHandler handler = getBOHandler();
        bo = handler.loadBO(physicalID, env);
        this.getCacheServiceInstance()
                .putCacheObject("bfNonReplicationCache", physicalID, "BOCacheKey", bo);
        return bo;
    }

    /**
     * Like activity steps, only the class name is cached. Every call builds a new feature through
     * getClassInstance with the caller's environment.
     */
    @Override
    public IFeature getFeature(String name, BankFusionEnvironment env) {
        String feature =
                getPhysicalId(name, 4,
                        BankFusionThreadLocal.getUserZone());
        String fqn =
                (String) this
                        .getCacheServiceInstance().getCacheObject("bfNonReplicationCache", feature, "FeatureCacheKey");
        if (null != fqn) {

            return (IFeature) getClassInstance(fqn, env);
        } else {
            fqn = getImplementationFQCN(feature, 4);
            this.getCacheServiceInstance().putCacheObject("bfNonReplicationCache", feature, "FeatureCacheKey", fqn);
            return (IFeature) getClassInstance(fqn, env);
        }
    }

    @Override
    public Wrapper getFilter(String name, BankFusionEnvironment env) {
        return null;
    }

    /**
     * The loaded product object itself is cached and shared. A hit skips both the implementation
     * lookup and the handler.
     */
    @Override
    public SimpleRuntimeProduct getProduct(String prdID, BankFusionEnvironment env) {
        String physicalProductId =
                getPhysicalId(prdID, 99,
                        BankFusionThreadLocal.getUserZone());
        SimpleRuntimeProduct simpleProd =
            (SimpleRuntimeProduct) this
                    .getCacheServiceInstance()
                    .getCacheObject("bfNonReplicationCache", physicalProductId, "ProductStepCacheKey");
        if (simpleProd != null) {
            return simpleProd;
        }

        String fqn =
                getImplementationFQCN(physicalProductId, 99);
        ProductHandler prdHndlr = getProductHandler();
        if (classFileLoc != null) {
            simpleProd = prdHndlr.loadProduct(fqn, classFileLoc);
        } else {
            simpleProd = prdHndlr.loadProduct(fqn);
        }
        this
                .getCacheServiceInstance().putCacheObject("bfNonReplicationCache", physicalProductId, "ProductStepCacheKey", simpleProd);
        return simpleProd;
    }

    /**
     * Type 13, the only message kind that is cached per locale.
     */
    @Override
    public MessageDescriptor getBftcMessage(String messageName,
            BankFusionEnvironment environment) {
        return this.getMessage(messageName, "BFTCMessageCacheKey", 13);
    }

    @Override
    public MessageDescriptor getDeviceMessage(String messageName,
            BankFusionEnvironment environment) {
        return this.getMessage(messageName, "DeviceMessageCacheKey", 21);
    }

    @Override
    public MessageDescriptor getByteStreamMessage(String messageName,
            BankFusionEnvironment environment) {
        return this.getMessage(messageName, "ByteStreamMessageCacheKey", 16);
    }

    @Override
    public MessageDescriptor getXMLMessage(String messageName,
            BankFusionEnvironment environment) {
        return this.getMessage(messageName, "XMLMessageCacheKey", 14);
    }

    /**
     * Shared loader for the four message kinds. The msgType values are 13 (BFTC), 21 (device), 16
     * (byte stream) and 14 (XML). undeploy and evictArtefactDataFromCache use the same numbers, so
     * a new kind needs a matching case in both.
     */
    private MessageDescriptor getMessage(String messageName, String cacheKey, int msgType) {        
        String physicalID =
                getPhysicalId(messageName, msgType,
                        BankFusionThreadLocal.getUserZone());
        String artefactIDCopy = null;
        ResourceBundle bundle = null;
        List<String> rleLogicArtfctNames = null;
        Map<String,Map<String, List<String>>> boRuleFldsMap = null;
        Locale locale = null;
        // Only type 13 is localised. Its cache key is the physical id with the locale string
        // appended, so "MSG1" with locale en_GB is cached under "MSG1en_GB". For the other types
        // locale stays null.
        if (13 == msgType){
            locale = BankFusionThreadLocal.getUserSession().getUserLocale();
            // localized messages are cached per locale
            artefactIDCopy = physicalID  + locale.toString();
            bundle  = BankFusionMessages.getBFTCMessageBundle(physicalID , locale); 
        }
        MessageDescriptor message = null;
        // If no bundle is found, even a type 13 message falls back to the locale-free physical id
        // key. The put further down must choose between the two keys by the same test, or reads
        // and writes will miss each other.
        if (null == bundle){
            message = (MessageDescriptor) this.getCacheServiceInstance()
                .getCacheObject("bfNonReplicationCache",
                    physicalID, cacheKey);
        }else{
            message = (MessageDescriptor)
                this.getCacheServiceInstance()
                    .getCacheObject("bfNonReplicationCache",
                            artefactIDCopy, cacheKey);
        }
           
        // Metadata entry "510" is read as a map whose keys are UDF BO names. Screen rules are
        // looked up by messageName, the logical name, not the substituted physical id. Field rules
        // are looked up for every BO in that key set.
        if (null != message){        
            if (null != message.getProperty("510")){
                rleLogicArtfctNames  = this.loadRulesForUDFScreen(messageName);
                Set<String> udfboNames =
                        ((Map<String, ?>)message.getProperty("510")).keySet();
                boRuleFldsMap  = this.loadRulesForUDFFields(udfboNames);  
            }
        }
          
        // The descriptor is reloaded from the MessageHandler on a cache miss, and also whenever
        // any screen rule or field rule is attached. So with rules present a cached copy is never
        // served as is. The fresh load then overwrites the cache entry under the same key that was
        // read.
        if ((null == message) || ((null != rleLogicArtfctNames) && (!rleLogicArtfctNames.isEmpty())) || 
                ((null != boRuleFldsMap ) && (!boRuleFldsMap.isEmpty()))){
            MessageHandler msghandler = getMessageHandler();
            message = msghandler.loadMessage(physicalID, msgType);
            if (null == bundle){
                this.getCacheServiceInstance().putCacheObject("bfNonReplicationCache",
                    physicalID, cacheKey, message);
            }else{
                this.getCacheServiceInstance().putCacheObject("bfNonReplicationCache",
                                        artefactIDCopy, cacheKey, message);
            }            
        }
        if (message == null){
            return null;
        }
        // With rules attached, the per-locale UDF entry is dropped before the check below. Its key
        // is messageName, then the locale, then "UDF", e.g. "MSG1en_GBUDF". This makes the next
        // condition true, so the UDF panel data is rebuilt.
        if (((null != rleLogicArtfctNames) && (!rleLogicArtfctNames.isEmpty())) || 
                ((null != boRuleFldsMap ) && (!boRuleFldsMap.isEmpty()))){
            this.getCacheServiceInstance()
                    .removeCacheObject("bfNonReplicationCache", messageName + locale + "UDF", "BFTCMessageUDFCacheKey");
            if (LOG.isDebugEnabled()){
                LOG.debug("Cleared UDF cache: " +  messageName + locale + "UDF");
            }
        }
        // UDF panel data is rebuilt only for descriptors that carry "510". It happens when there
        // is no UDF cache entry for this message and locale, or when rules are attached. This
        // class only reads and removes the "BFTCMessageUDFCacheKey" entry.
        if ((null != message.getProperty("510")) &&
            ((this.getCacheServiceInstance().getCacheObject("bfNonReplicationCache", messageName + locale + "UDF", "BFTCMessageUDFCacheKey") == null) || 
             ((null != rleLogicArtfctNames) && (!rleLogicArtfctNames.isEmpty())) || ((null != boRuleFldsMap ) && (!boRuleFldsMap.isEmpty())))){                
            // This call changes the descriptor held in the cache, not a copy: its "513" map
            // receives fresh UDF collections. Every later cache hit sees them.
            this.updateUDFDataInMessageDescriptor(message);
        }

        // The caller gets a new descriptor whose metadata map holds the same top-level entries.
        // Adding or removing keys on it leaves the cached descriptor alone. Nested values such as
        // the "510" and "513" maps are still the cached objects.
        MessageDescriptor message1 = new MessageDescriptor();        
        message1.getMetaData().putAll(message.getMetaData());
        return message1;
    }

    /**
     * Fills metadata entry "513" with one UDFDataCollection per BO name in entry "510". Both
     * entries must be present as HashMaps because they are cast directly. Existing "513" entries
     * for the same BO are replaced, unless building the collection fails.
     */
    private void updateUDFDataInMessageDescriptor(MessageDescriptor message) {

        List udflist = new ArrayList();
        Object udfboname = null;
        UDFDataCollection udfdatacollection = null;

        HashMap udfboinfo =
                (HashMap) message.getMetaData().get("510");
        HashMap udfpanelinfo =
                (HashMap) message.getMetaData().get("513");

        ArrayList paramList = null;
        Iterator it = udfboinfo.keySet().iterator();
        while (it.hasNext()) {
            udfboname = it.next();

            paramList = new ArrayList();
            paramList.add(udfboname.toString());
            paramList.add(Boolean.FALSE);

            // Only rows whose f_ISDELETED is false are fetched. The query orders by group name and
            // then by ordering, and the sort below reorders the list with UDFGroupNameComparator.
            udflist =
                    this.getAllUDFData("UDFInformation", " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? ORDER BY f_GROUPNAME , f_ORDERING", paramList, true);
            Collections.sort(udflist, new UDFGroupNameComparator());
            
            if (udflist != null) {
                udfdatacollection = this.transformToUDFDataCollection(udflist);
                if (udfdatacollection != null) {
                    udfpanelinfo.put(udfboname.toString(), udfdatacollection);
                }
            }                        
        }
    }

    /**
     * Builds one UDFInformation per UDF row, keeping the list order. Each row costs extra lookups:
     * its custom validators, service details for the field and any dependent field, and its
     * formatter. Any exception ends the loop and is logged, and null is returned instead of a
     * partial collection.
     */
    private UDFDataCollection transformToUDFDataCollection(List uDFDataList) {
        UDFDataCollection udfDataCollection = new UDFDataCollection();
        UDFInformation uDFInformation = new UDFInformation();
        UDFField udfField = new UDFField();
        UDFDataType udfDataType = new UDFDataType();
        BOUDFInformationImpl tempObject = new BOUDFInformationImpl();
        StringBuffer udfname = null;
        try {

            for (int i = 0; i < uDFDataList.size(); i++) {
                tempObject = (BOUDFInformationImpl) uDFDataList.get(i);
                udfname = new StringBuffer();
                ArrayList queryParams = null;

                udfname = new StringBuffer();
                queryParams = new ArrayList();
                // Custom validators are matched on f_UDFNAME alone; the associated BO is not part
                // of the where clause. For example, the UDF name "AMT" turns into " WHERE
                // f_UDFNAME=?" with "AMT" as the only parameter.
                queryParams.add(((UDFInformationID) tempObject.getCompositeBOID()).getF_UDFNAME());
                udfname.append(" WHERE ").append("f_UDFNAME").append(
                        "=").append("?");

                // Page size 30 is passed on to the BO handler together with the ignore-finder
                // flag.
                List dataList =
                        this.getAllValidatorsDataForUDF("UDFValidatorInformation",
                                udfname.toString(), queryParams, 30, true);

                uDFInformation = new UDFInformation();
                udfField = new UDFField();
                udfDataType = new UDFDataType();
                udfDataType.setBASEDATATYPE(tempObject.getF_BASEDATATYPE());
                udfDataType.setCUSTOMDATATYPE(tempObject.getF_CUSTOMDATATYPE());
                udfField.setDATATYPE(udfDataType);
                udfField.setDEFAULTVALUE(tempObject.getF_DEFAULTVALUE());
                udfField.setDISPLAYTYPE(tempObject.getF_DISPLAYTYPE());
                udfField.setLABELNAME(tempObject.getF_LABELNAME());
                String serviceId = tempObject.getF_SERVICEID();
                populateUDFServiceInformation(udfField, serviceId);
                udfField.setDEPENDENTON(tempObject.getF_DEPENDENTON());

                // A field with no dependent service gets empty strings in all four
                // dependent-service properties, not unset values.
                String depServiceId = tempObject.getF_DEPSERVICEID();
                if (depServiceId != null && !depServiceId.isEmpty()) {
                    populateDepServiceInformation(udfField, depServiceId);
                } else {
                    udfField.setDEPENDENTONSERVICEID("");
                    udfField.setDEPENDENTONSERVICENAME("");
                    udfField.setDEPSERVICEIMPLTYPE("");
                    udfField.setDEPSERVICEARTEFACTNAME("");
                } 

                udfField.setISSEARCHABLE(tempObject.isF_ISSEARCHABLE());

                uDFInformation.setASSOCIATEDBO(((UDFInformationID) tempObject
                        .getCompositeBOID()).getF_ASSOCIATEDBO());

                // The associated field is stored serialised. After deserialising, its nested field
                // details get the same service lookup as the UDF field itself, filled in place.
                if (tempObject.getF_ASSOCIATEDFIELD() != null) {
                    AssociatedFieldInformation associatedFieldInformation = (AssociatedFieldInformation) UserDefinedFieldsUtil
                            .deserialize(tempObject.getF_ASSOCIATEDFIELD());
                    populateUDFServiceInformation(associatedFieldInformation
                            .getASSOCIATEDFIELDDETAILS(), associatedFieldInformation
                            .getASSOCIATEDFIELDDETAILS().getSERVICEID());

                    uDFInformation.setASSOCIATEDFIELD(associatedFieldInformation);
                }

                uDFInformation.setDATABASECOLUMNSIZE(tempObject.getF_DATABASECOLUMNSIZE());
                uDFInformation.setUDFFIELDDETAILS(udfField);   
                
                // The formatter lookup runs only for a non-empty format id. Otherwise the field
                // keeps whatever DATAFORMATTER it already had.
                if (tempObject.getF_FORMATID() != null && !"".equals(tempObject.getF_FORMATID()))                    
                    this.getUDFFormatters(tempObject.getF_FORMATID(), uDFInformation.getUDFFIELDDETAILS());

                uDFInformation.setUDFNAME(((UDFInformationID) tempObject.getCompositeBOID())
                        .getF_UDFNAME());
                uDFInformation.setGROUP(tempObject.getF_GROUPNAME());
                uDFInformation.setORDER(tempObject.getF_ORDERING());
                uDFInformation.setCONTROLSIZE(tempObject.getF_CONTROLSIZE());

                // Built-in validators come from the serialised F_VALIDATORS column. Custom
                // validators come from the validator table rows fetched above. The two are kept in
                // separate properties.
                if (tempObject.getF_VALIDATORS() != null) {
                    uDFInformation.setVALIDATORS((ValidatorCollection) UserDefinedFieldsUtil
                            .deserialize(tempObject.getF_VALIDATORS()));
                }

                if (dataList != null) {
                    uDFInformation.setCUSTOMVALIDATORS(transformToUDFValidatorCollection(dataList));
                }

                udfDataCollection.addUDFDataGroup(uDFInformation);
            }

        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
            return null;
        }
        return udfDataCollection;
    }

    /**
     * Copies id, display name, implementation type and artefact name onto the field. A null or
     * empty id, or an id with no service details, leaves the field untouched. The details are
     * returned, or null; the callers here ignore the return value.
     */
    private IBOUDFServiceInformation populateUDFServiceInformation(UDFField uDFFieldDetails, String serviceId) {

        IBOUDFServiceInformation serviceDetails = null;
        if (serviceId != null && !serviceId.equals("")) {
            serviceDetails = UserDefinedFieldsUtil.getServiceDetailsForID(serviceId);
            if (serviceDetails != null) {
                uDFFieldDetails.setSERVICEID(serviceId);
                uDFFieldDetails.setUDFSERVICENAME(serviceDetails.getF_DISPLAYNAME());
                uDFFieldDetails.setIMPLTYPE(UserDefinedFieldsUtil
                        .getImplTypeForId(serviceDetails.getF_IMPLEMENTATIONTYPE()));
                uDFFieldDetails.setARTEFACTNAME(serviceDetails.getF_ARTEFACTNAME());
            }
        }

        return serviceDetails;
    }

    
    /**
     * Same as populateUDFServiceInformation, but fills the dependent-service properties. A null or
     * empty id or an unknown service leaves them as they were.
     */
    private IBOUDFServiceInformation populateDepServiceInformation(UDFField uDFFieldDetails,
            String depServiceId) {
        IBOUDFServiceInformation serviceDetails = null;
        if (depServiceId != null && !depServiceId.equals("")) {
            serviceDetails = UserDefinedFieldsUtil.getServiceDetailsForID(depServiceId);
            if (serviceDetails != null) {
                uDFFieldDetails.setDEPENDENTONSERVICEID(depServiceId);
                uDFFieldDetails.setDEPENDENTONSERVICENAME(serviceDetails.getF_DISPLAYNAME());
                uDFFieldDetails.setDEPSERVICEIMPLTYPE(UserDefinedFieldsUtil
                        .getImplTypeForId(serviceDetails.getF_IMPLEMENTATIONTYPE()));
                uDFFieldDetails.setDEPSERVICEARTEFACTNAME(serviceDetails.getF_ARTEFACTNAME());
            }
        }
        return serviceDetails;
    }
    
    private  void getUDFFormatters(String formatId, UDFField uDFFieldDetails)
    {
        List udfFormatList =null;
        ArrayList queryParams = new ArrayList();
        queryParams.add(formatId);        
        StringBuffer whereClause = new StringBuffer();
        // The subquery keeps only formatters that some UDFInformation row references. For format
        // id "F1" it yields the Formatter with boID "F1", and only if a UDF row has f_FORMATID
        // "F1".
        whereClause.append(" WHERE boID IN (SELECT f_FORMATID FROM UDFInformation WHERE f_FORMATID = ? )");
        udfFormatList =
            this.getPersistenceFactory().findByQuery("Formatter", whereClause.toString(),
                    queryParams, null, false);   
        // No matching formatter leaves the field's formatter as it is. Otherwise only the first
        // row is used.
        if(udfFormatList.isEmpty())
            return;
        IBOFormatter boformatter= (IBOFormatter)udfFormatList.get(0);  
        // An existing formatter on the field is updated in place; a new one is created only when
        // the field has none.
        UDFDataFormatter uDFDataFormatter = uDFFieldDetails.getDATAFORMATTER();
        if(uDFDataFormatter == null)
            uDFDataFormatter = new UDFDataFormatter();
  
        uDFDataFormatter.setFORMATLENGTH(boformatter.getF_FORMATLENGTH());
        uDFDataFormatter.setFORMATPRECISION(boformatter.getF_FORMATPRECISION());
        uDFDataFormatter.setLENGTH(boformatter.getF_LENGTH());
        uDFDataFormatter.setPRECISION(boformatter.getF_PRECISION());                
        uDFFieldDetails.setDATAFORMATTER(uDFDataFormatter);
        
    }
    /**
     * Maps validator rows into an array of the same size and order. An empty list gives an empty
     * array. Service properties are set only when the service id resolves to service details.
     */
    private UDFValidatorCollection transformToUDFValidatorCollection(List dataList) {

        UDFValidatorCollection udfValidatorCollection = new UDFValidatorCollection();
        BOUDFValidatorInformationImpl tempObject = new BOUDFValidatorInformationImpl();
        UDFValidatorInformation udfValidatorInformation = new UDFValidatorInformation();
        UDFValidatorInformation[] udfValidatorGroup =
                new UDFValidatorInformation[dataList.size()];

        for (int k = 0; k < dataList.size(); k++) {
            tempObject = (BOUDFValidatorInformationImpl) dataList.get(k);

            udfValidatorInformation = new UDFValidatorInformation();
            udfValidatorInformation.setASSOCIATEDBO(tempObject.getF_ASSOCIATEDBO());

            String serviceId = tempObject.getF_SERVICEID();
            IBOUDFServiceInformation service =
                    UserDefinedFieldsUtil.getServiceDetailsForID(serviceId);

            if (service != null) {
                udfValidatorInformation.setSERVICEID(serviceId);
                udfValidatorInformation.setSERVICENAME(service.getF_DISPLAYNAME());
                udfValidatorInformation
                        .setIMPLTYPE(UserDefinedFieldsUtil.getImplTypeForId(service
                                .getF_IMPLEMENTATIONTYPE()));
                udfValidatorInformation.setARTEFACTNAME(service.getF_ARTEFACTNAME());
            }

            udfValidatorInformation.setISCUSTOMVALIDATOR(tempObject.isF_ISCUSTOMVALIDATOR());
            udfValidatorInformation.setUDFNAME(tempObject.getF_UDFNAME());
            udfValidatorInformation.setVALIDATORNAME(tempObject.getF_VALIDATORNAME());
            udfValidatorGroup[k] = udfValidatorInformation;
        }

        udfValidatorCollection.setUDFValidatorGroup(udfValidatorGroup);
        return udfValidatorCollection;
    }
    
    /**
     * Builds the same UDF collection as the message path, straight from the database and without
     * touching any cache. The result is null when the query returns null or a row fails.
     */
    public UDFDataCollection getUDFDataCollectionFromDB(String boName) {
        
        UDFDataCollection udfDataColl = null;
        ArrayList paramList = null;   
        paramList = new ArrayList();
        paramList.add(boName);
        paramList.add(Boolean.FALSE);

        List udflist =
                this.getAllUDFData("UDFInformation", " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? ORDER BY f_GROUPNAME , f_ORDERING", paramList, true);
        Collections.sort(udflist, new UDFGroupNameComparator());
        
        if (udflist != null) {
            udfDataColl = this.transformToUDFDataCollection(udflist);

        }
        return udfDataColl;
    }
        

    /**
     * The factory is called only on a cache miss, and its result is cached by physical id even
     * when null. The read uses the cache field directly and relies on start or setCacheService.
     */
    @Override
    public IWebServiceArtifact getWebServiceArtifact(String webServiceID,
            IArtifactFactory<IWebServiceArtifact> artfFactory) {
        String physicalID =
                getPhysicalId(webServiceID, 20,
                        BankFusionThreadLocal.getUserZone());
        IWebServiceArtifact service =
                (IWebServiceArtifact) this.cache.getCacheObject("bfNonReplicationCache", physicalID, "WebServiceKey");
        if (service == null) {
            service = artfFactory.getInstance(physicalID);
            this.getCacheServiceInstance().putCacheObject("bfNonReplicationCache", physicalID, "WebServiceKey", service);
        }
        return service;
    }

    /**
     * Gives the WebServiceService associated with the WebService corresponding to the id
     * 
     * @param webServiceID the id of the WebService
     * @param ignoreFinderException whether a missing row is to be ignored
     * @return IBOResource the IBOResource of webServiceService associated with the WebService
     */
    @Override
    public IBOResource getWebServiceService(String webServiceID, boolean ignoreFinderException) {
        WebServiceArtifactFactory artfFactory =
                new WebServiceArtifactFactory(
                                this.getPersistenceFactory());

        return artfFactory.getWebServiceService(webServiceID, ignoreFinderException);
    }

    /**
     * Loads the web service artifacts data on start-up
     * 
     * @return Iterator of the result set
     */
    @Override
    public Iterator loadAllWebServiceArtefactsOnStartup() {
        WebServiceArtifactFactory artfFactory =
                new WebServiceArtifactFactory(
                               this.getPersistenceFactory());
        return artfFactory.loadAllWebServiceArtefactsOnStartup();
    }

    /**
     * Loads the BO's classes
     * 
     * @return List
     */
    @Override
    public List<IBOResource> loadAllBOsOnStartup(Session session) {
        BOHandler boHandler = getBOHandler();
        return boHandler.loadAllBOsOnStartup(session);
    }
    
    /**
     * Returns the class data of the given BO class, read from the generated code
     * location when one is configured, otherwise through the given session.
     */
    @Override
    public byte[] getBOClassDataOnStartup(Session session,String className){
        byte[] classData = null;
        BOHandler boHandler = getBOHandler();
        if (classFileLoc != null) {
            classData = boHandler.getBOClassDataOnStartup( className, classFileLoc);
        } else {
        	classData = boHandler.getBOClassDataOnStartup(session,className);
        }
        return classData;
        
    }

    @Override
    public void deploy(int arg0) {
    }

    @Override
    public void undeploy(String key, int type, BankFusionEnvironment env) {
        undeploy(key, type);
    }

    /**
     * Removes only the main cache entry for each type. The "CachedResourceRetrivalKey" entries
     * that evictArtefactDataFromCache also clears are left alone. The key is used exactly as
     * given, so a localised BFTC entry (id plus locale) goes only if the key carries that suffix.
     */
    @Override
    public void undeploy(String key, int type) {
        String combKey = null;

        switch (type) {
        case -1:
            break;
        case 1:
            this.getCacheServiceInstance()
                    .removeCacheObject("bfNonReplicationCache", key, "ActivityGroupPackageNameCacheKey");
            break;
        case 2:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "ActivityStepCacheKey");
            break;
        case 9:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "ExpressionCacheKey");
            break;
        case 3:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "BOCacheKey");
            break;
        case 4:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "FeatureCacheKey");
            break;
        case 15:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "MicroflowStepCacheKey");
            break;
        case 99:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "ProductStepCacheKey");
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "ProductPackageNameCacheKey");
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "ProductCacheKey");
            break;
        case 30:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "RulesCacheKey");
            break;
        case 20:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "WebServiceKey");
            break;
        case 13:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "BFTCMessageCacheKey");
            break;
        case 14:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "XMLMessageCacheKey");
            break;
        case 16:
            this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "ByteStreamMessageCacheKey");
            break;
        case 21:
        	this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache", key, "DeviceMessageCacheKey");
        	break;
        default:
            
            // Types above 500 are generic artefacts, removed under getUniqueIdentifier's key, so
            // "ART1" with type 501 removes "ART1_501". Any other type without a case only logs
            // event 11500106.
            if (type > 500) {
                combKey = this.getUniqueIdentifier(key, type);                
                this.getCacheServiceInstance()
                    .removeCacheObject("bfNonReplicationCache", 
                            combKey, 
                            "GenericArtefactKey");
            } else 
                if (type == -1) {
                    //No action
                } else {
                    String message =
                            BankFusionMessages.getInstance().getFormattedEventMessage(11500106,
                                    new Object[] {Integer.valueOf(type)}, null, true);
                    LOG.error(message);
                }
        }
    }

    @Override
    public String getPhysicalId(String logicalName,
            int artefactType,
            String userZone) {
        return rulesEngine.getPhysicalId(logicalName, artefactType, userZone);
    }

    @Override
    public String getLogicalId(String resourceKey) {
        return rulesEngine.getLogicalId(resourceKey);
    }

    /**
     * The preloaded implementation map is checked first, under the resource key, "_" and the type,
     * e.g. "EXP1_9". containsKey is used, so a key mapped to null returns null without a database
     * query. Misses go to ImplementationMap every time and are not added to that map here.
     */
    @Override
    public String getImplementationFQCN(String resourceKey, int type) {
 
        if (ResourceDataCacher.getImplMapDataMap().containsKey(resourceKey + "_" + type)) {
            return (String) ResourceDataCacher.getImplMapDataMap().get(resourceKey + "_" + type);
        }
        ImplementationMap ref = new ImplementationMap(getPersistenceFactory());
        return ref.getImplementationFQCN(resourceKey, type);
    }

    /**
     * A null class name raises event 10300049. Classes already loaded by the universal class
     * loader, which recycleForHotDeployment recycles, take precedence over this service's own
     * loader. The class needs a constructor taking a BankFusionEnvironment.
     */
    private Object getClassInstance(String fqn, BankFusionEnvironment env) {

        Class clazz = null;
        if (null == fqn) {
            IllegalArgumentException e = new IllegalArgumentException();
            BankFusionEventSupport.raiseTechnicalEvent(LOG, 10300049, new Object[] {e}, e);
        }
        IDynamicClassLoader dcl = ClassLoaderFactory.getUniversalClassLoader();
        clazz = dcl.getLoadedClass(fqn);

        if (null == clazz) {
            clazz = classLoader.loadClass(fqn);
        }
        Class[] parameterTypes = new Class[] {BankFusionEnvironment.class};
        Object[] parameters = new Object[] {env};
        return reflector.getConstructorNewInstance(clazz, parameterTypes, parameters);
    }

    /**
     * An injected handler is reused. Otherwise a new one is built per call and not stored.
     */
    private MessageHandler getMessageHandler() {
        if (msgHandler != null) {
            return msgHandler;
        }
        return new MessageHandler(this.getPersistenceFactory());
    }

    public void setMessageHandler(MessageHandler msgHandler) {
        this.msgHandler = msgHandler;
    }

    /**
     * Unlike getClassInstance, activity steps are loaded only through this service's own class
     * loader. With useProxiedMonitors on, they are wrapped with the shared static callback.
     */
    private Object getMonitoredASClassInstance(String fqn, BankFusionEnvironment env) {

        Class clazz = classLoader.loadClass(fqn);
        Class[] parameterTypes = new Class[] {BankFusionEnvironment.class};
        Object[] parameters = new Object[] {env};

        Object instance = null;
        if (isUseProxiedMonitors()) {
            instance =
                    reflector.getConstructorProxiedNewInstance(clazz, parameterTypes,
                            parameters, RepositoryService.callback);
        } else {
            instance =
                    reflector.getConstructorNewInstance(clazz, parameterTypes,
                            parameters);
        }
        return instance;

    }

    /**
     * Unknown types are ignored silently here, whereas undeploy logs them.
     */
    @Override
    public void evictArtefactDataFromCache(String resourceID, int type) {
        switch (type) {
        case 6:
            evictAttributeTypes(resourceID);
            break;

        case 1:
            evictMicroFlow(resourceID);
            break;
        case 2:
            evictActivityStep(resourceID);
            break;
        case 9:
            evictExpression(resourceID);
            break;
        case 3:
            evictBO(resourceID);
            break;
        case 4:
            evictFeature(resourceID);
            break;
        case 99:
            evictProduct(resourceID);
            break;
        case 20:
            evictWebService(resourceID);
            break;
        case 13:
            evictBFTCMessage(resourceID);
            break;
        case 14:
            evictXMLMessage(resourceID);
            break;
        case 16:
            evictByteStreamMessage(resourceID);
            break;
        case 21:
        	evictDeviceMessage(resourceID);
        	break;
        default:
            break;
        }
    }

    
    private void evictAttributeTypes(String resourceID) {

        // Resource entries are keyed by the id with the type number appended and no separator, so
        // "ATTR" with type 6 becomes "ATTR6". Type 6 removes only this entry.
        this.cache.removeCacheObject("bfNonReplicationCache",
                (resourceID + 6), "CachedResourceRetrivalKey"); 
    }

    private void evictWebService(String resourceID) {
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID + 20,
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "WebServiceKey");

    }

    private void evictXMLMessage(String resourceID) {
        //remove the resource and message from cache
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID + 14,
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "XMLMessageCacheKey");
    }

    private void evictByteStreamMessage(String resourceID) {
        //remove the resource and message from cache
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID
                + 16,
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ByteStreamMessageCacheKey");
    }

    private void evictBFTCMessage(String resourceID) {
        //remove the resource and message from cache
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID + 13,
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "BFTCMessageCacheKey");
        // Evicting one BFTC message also clears every "PublishedMessageDescriptorCacheKey" entry,
        // whatever its message.
        this.cache.evictItemsByType("bfNonReplicationCache", "PublishedMessageDescriptorCacheKey");
    }

    private void evictBO(String resourceID) {
        //remove the resource and business object from cache
        this.cache.removeCacheObject("bfNonReplicationCache",
                (resourceID + 3), "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "BOCacheKey");
    }

    private void evictProduct(String resourceID) {
        //remove the resource and product from cache
        this.cache.removeCacheObject("bfNonReplicationCache", (resourceID + 99),
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ProductStepCacheKey");
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ProductPackageNameCacheKey");
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ProductCacheKey");
    }

    private void evictFeature(String resourceID) {
        //remove the resource and feature from cache
        this.cache.removeCacheObject("bfNonReplicationCache", (resourceID + 4),
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "FeatureCacheKey");
    }
    
    private void evictDeviceMessage(String resourceID) {
    	//remove the resource and device message from cache
    	this.cache.removeCacheObject("bfNonReplicationCache", (resourceID + 21),
    			"CachedResourceRetrivalKey");
    	
    	this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "DeviceMessageCacheKey");
    }

    private void evictActivityStep(String resourceID) {
        //remove the resource and activitystep from cache
        this.cache.removeCacheObject("bfNonReplicationCache", (resourceID + 2),
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ActivityStepCacheKey");
    }

    /**
     * Also drops the cached code resources of every artefact id recorded for this expression. Then
     * it drops both the implementation name and the class wrapper.
     */
    private void evictExpression(String resourceID) {
        //remove the resource and expression from cache
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID + 9,
                "CachedResourceRetrivalKey");

        String codeResourceArtefactId = null;

        List codeResources = this.getCodeResources(resourceID, true);
        if (codeResources != null && !codeResources.isEmpty()) {
            IBOCodeResource codeResource = null;
            for (int cnt = 0; cnt < codeResources.size(); cnt++) {
                codeResource = (IBOCodeResource) codeResources.get(cnt);
                codeResourceArtefactId = codeResource.getF_ARTEFACTID();

                if (codeResourceArtefactId != null) {
                    this.getCacheServiceInstance()
                            .removeCacheObject("bfNonReplicationCache",
                                            codeResourceArtefactId 
                                            ,"CachedCodeResourceRetrivalKey");
                }
            }
        }
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ExpressionImplNameCacheKey");
        // when the expression is recompiled it will generate a new class wrapper, 
        //So remove the class wrapper cache too.
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ExpressionCacheKey");
    }

    /**
     * The "StepCacheKey" entry for the microflow class is removed only inside the loop. So it goes
     * only when at least one code resource with a non-null artefact id exists. Repeating the
     * removal for several rows does no harm.
     */
    private void evictMicroFlow(String resourceID) {
        //remove the resource and microflow from cache
        this.cache.removeCacheObject("bfNonReplicationCache", resourceID + 1,
                "CachedResourceRetrivalKey");

        this.cache.removeCacheObject("bfNonReplicationCache", resourceID, "ActivityGroupPackageNameCacheKey");

        String codeResourceArtefactId = null;

        List codeResources = this.getCodeResources(resourceID, true);

        if (codeResources != null && !codeResources.isEmpty()) {
            IBOCodeResource codeResource = null;
            for (int cnt = 0; cnt < codeResources.size(); cnt++) {
                codeResource = (IBOCodeResource) codeResources.get(cnt);
                codeResourceArtefactId = codeResource.getF_ARTEFACTID();

                if (codeResourceArtefactId != null) {

                    this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache",
                             codeResourceArtefactId,
                             "CachedCodeResourceRetrivalKey");

                    this.getCacheServiceInstance().removeCacheObject("bfNonReplicationCache",
                            getMFclassName(resourceID),
                            "StepCacheKey");


                }
            }
        }

    }

    /**
     * The package name comes from the preloaded resource data under the id plus "_1", taking its
     * first ":"-separated token. Otherwise it comes from the type 1 resource's F_DATA.
     * "pkg.a:rest" with id "BP1" gives "pkg.a._MFBP1".
     */
    private String getMFclassName(String resourceID) {
        String packagename = null;
        String mfclassName;
        if (ResourceDataCacher.getResourceDataMap().containsKey(
                resourceID + "_" + 1)) {
            StringTokenizer rsrcTkn = new StringTokenizer(
                    (String) ResourceDataCacher.getResourceDataMap().get(
                            resourceID + "_" + 1), ":");
            packagename = rsrcTkn.nextToken();
        } else {
            IBOResource resSer = this.getIBOresource(resourceID, 1);
            packagename = resSer.getF_DATA();
        }
        mfclassName = packagename + "._MF" + resourceID;
        return mfclassName;
    }

    /**
     * Always ignores finder exceptions, unlike the public overload, which leaves the choice to the
     * caller.
     */
    private IBOResource getIBOresource(String resName, int artType) {
        return new ArtefactHandler(this.getPersistenceFactory()).getArtefact(resName, Integer.valueOf(artType), true);

    }

    /**
     * Repository Service method to insert a business object into the database.
     * 
     * @param boName the name of the BO
     * @param objectToPersist the object to be persisted
     */
    @Override
    public void create(String boName, SimplePersistentObject objectToPersist) {
        this.getPersistenceFactory().create(boName, objectToPersist);
    }

    /**
     * Returns a single persistent object based on the business object name and query.
     * 
     * @param boName the name of the BO
     * @param query the query string
     * @param params the list of parameters
     * @param val flag passed on as ignoreFinderException
     * @return SimplePersistentObject the single persistent object
     */
    @Override
    public SimplePersistentObject getResource(String boName, String query, ArrayList params, boolean val) {
        SimplePersistentObject spo = 
            this.getPersistenceFactory().findFirstByQuery(boName, query, params, val);
        return spo;
    }

    /**
     * returns a list of code resources
     * 
     * @param boName the business object name
     * @param query the query string
     * @param params the list of parameters
     * @param pagingData the paging details
     * @param val flag passed on as ignoreFinderException
     * @return List the list of code resources
     */
    @Override
    public List getCodeResources
        (String boName, String query, ArrayList params, IPagingData pagingData, boolean val) {
        List iterator;
        iterator = this.getPersistenceFactory().findByQuery(boName, query, params, pagingData, val);
        return iterator;
    }

    /**
     * Repository Service method to retrieve a Stateless instance of a newly created IBOResource object.
     * 
     * @param boName the name of the BO
     * @return SimplePersistentObject the newly created Stateless persistent object
     */
    @Override
    public SimplePersistentObject getResourceCodeResourceStateless(String boName) {
        SimplePersistentObject boIns = 
        this.getPersistenceFactory().getStatelessNewInstance(boName);
        return boIns;
    }

    /**
     * Repository Service method to delete a BO instance from the database.
     * 
     * @param boName the name of the BO
     * @param objectToRemove the BO instance to be deleted
     */
    @Override
    public void remove(String boName, SimplePersistentObject objectToRemove) {
        this.getPersistenceFactory().remove(boName, objectToRemove);
    }

    /**
     * getResource(String, String, boolean) implementation
     * 
     * @param boName the business object name
     * @param resourceID the resource ID
     * @param val flag passed on as ignoreFinderException
     * @return IBOResource the IBOResource object
     */
    @Override
    public IBOResource getResource(String boName, String resourceID, boolean val) {
        return new ArtefactHandler(this.getPersistenceFactory()).getResource(boName, resourceID, val);
    }

    /**
     * Repository Service method to get IPersistenceObjectFactory
     * 
     * @return IPersistenceObjectsFactory the Persistence Factory object
     */
    @Override
    public IPersistenceObjectsFactory getPersistenceFactory() {
        // Thread-local. Handlers built per call therefore use the calling thread's factory, while
        // injected handlers keep the one they were built with.
        return BankFusionThreadLocal.getPersistanceFactory();
    }

    @Override
    public List executeGenericQuery(String query, ArrayList params, IPagingData pageData,
            boolean flag) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .executeGenericQuery(query, params, pageData, flag);
    }

    @Override
    public Iterator executeGenericQuery(String query, ArrayList params, int pageSize,
            boolean flag) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .executeGenericQuery(query, params, pageSize, flag);
    }

    /**
     * getIBOResource(String, int, boolean) implementation
     */
    @Override
    public IBOResource getIBOresource(String resName, int artType, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefact(resName, Integer.valueOf(artType), ignoreFinderException);
    }

    @Override
    public byte[] getArtefactClassData(String resourceKey) {
        return new ArtefactHandler(this.getPersistenceFactory()).getArtefactClassData(resourceKey);
    }

    @Override
    public byte[] getArtefactClassData(String resourceKey, String classFilePath) {
        return new ArtefactHandler(this.getPersistenceFactory()).getArtefactClassData(resourceKey, classFilePath);
    }

    /**
     * Get the iterator for the implementation map
     * 
     * @param qry the query string
     * @param pageSize the size of the list to be returned
     * @return Iterator the iterator for the list of implementation maps
     */
    @Override
    public Iterator getImplementationMapIterator(String qry, int pageSize) {
        ImplementationMap ref = new ImplementationMap(getPersistenceFactory());
        return ref.getImplementationMapIterator(qry, pageSize);
    }

    /**
     * Create the implementation map with the specified data
     * 
     * @param exprClass the expression class
     * @param resourceID the resource ID
     */
    @Override
    public void createExpImplMap(String exprClass, String resourceID) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        implMap.createImplementationMap(exprClass, resourceID);
    }

    @Override
    public String getResourceIDFromFQCN(String fqcn, Object resType) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        return implMap.getResourceIDFromFQCN(fqcn, resType);
    }

    @Override
    public String getFQCNFromResourceID(String resourceID, Object resType) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        return implMap.getFQCNFromResourceID(resourceID, resType);
    }

    @Override
    public void createInterfaceEntry(String interfaceName,
            String resourceId,
            int resourceType) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        implMap.createInterfaceEntry(interfaceName, resourceId, resourceType);
    }

    @Override
    public void createInterfaceEntry(String interfaceName,
            String resourceId,
            int resourceType,
            String applicationId) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        implMap.createInterfaceEntry(interfaceName, resourceId, resourceType,
                applicationId);
    }

    @Override
    public void createInterfaceEntry(String interfaceName,
            String implClassName,
            String resourceId,
            int resourceType,
            String applicationId) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        implMap.createInterfaceAndImplEntry(interfaceName, implClassName, resourceId,
                resourceType, applicationId);
    }

    @Override
    public void createImplEntry(String className, String resourceID, int resType) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        implMap.createImplEntry(className, resourceID, resType);
    }

    @Override
    public void removeEntry(String logicalResourceID, int resType) {
        ImplementationMap implMap = new ImplementationMap(getPersistenceFactory());
        implMap.removeEntry(logicalResourceID, resType);
    }

    /**
     * These protected setters replace collaborators after construction.
     */
    protected void setCacheService(ICacheService cache) {
        this.cache = cache;
    }

    protected void setRulesEngine(IRulesEngine rulesEngine) {
        this.rulesEngine = rulesEngine;
    }

    protected void setClassLoader(BankFusionClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    protected void setReflector(BankFusionReflectionSupport reflector) {
        this.reflector = reflector;
    }

    @Override
    public Iterator getBPList(String bpList, ArrayList retrieveBPList) {
        StaticBPHandler staticBPHandler = getStaticBPHandler();
        return staticBPHandler.getBPList(bpList, retrieveBPList);
    }

    @Override
    public Object getSelectedBP(String boName, String resourceID, int artefactType, boolean ignoreFinderException) {
        StaticBPHandler staticBPHandler = getStaticBPHandler();
        return staticBPHandler.getSelectedBP(boName, resourceID, artefactType, ignoreFinderException);
    }

    private StaticBPHandler getStaticBPHandler() {
        if (staticBPHandler != null) {
            return staticBPHandler;
        }
        return new StaticBPHandler(this.getPersistenceFactory());
    }

    private BOHandler getBOHandler() {
        if (boHandler != null) {
            return boHandler;
        }
        return new BOHandler(this.getPersistenceFactory());
    }
        
    private FeatureHandler getFeatureHandler() {
        if (featureHandler != null) {
            return featureHandler;
        }
        return new FeatureHandler(this.getPersistenceFactory());
    }

    protected void setBOHandler(BOHandler boHandler) {
        this.boHandler = boHandler;
    }

    private ExpressionHandler getExpressionHandler() {
        if (expressionHandler != null) {
            return expressionHandler;
        }
        return new ExpressionHandler(this.getPersistenceFactory());
    }
    
    /**
     * Always a new handler; rule handlers cannot be injected.
     */
    private RuleHandler getRuleHandler() {
        return new RuleHandler(this.getPersistenceFactory());
    }

    protected void setExpressionHandler(ExpressionHandler exp) {
        this.expressionHandler = exp;
    }

    private ProductHandler getProductHandler() {
        if (productHandler != null) {
            return productHandler;
        }
        return new ProductHandler(this.getPersistenceFactory());
    }

    protected void setProductHandler(ProductHandler prdHndlr) {
        this.productHandler = prdHndlr;
    }

    /**
     * Repository Service interface to get an XML message based on the id of the desired
     * resource
     * 
     * @param resourceID the id of the desired resource
     * @return byte[] the content of the desired resource
     */
    @Override
    public byte[] getXMLMessage(String resourceID) {
        MessageHandler msgHandler = getMessageHandler();
        return (msgHandler.getPlainXMLMessage(resourceID));
    }
    

    /**
     * Get IBOResource of the resource based on the key and name and type of resource
     * 
     * @param boName the name of the business object
     * @param primaryKey the primary key of the resource
     * @param desiredType the desired type of resource
     * @return IBOResource the IBOResource object of the resource
     */
    @Override
    public IBOResource retrieveXML(String boName, String primaryKey, Integer desiredType) {
        MessageHandler msgHandler = getMessageHandler();
        return (msgHandler.retrieveXML(boName, primaryKey, desiredType));
    }

    /**
     * Get IBOResource of the resource based on the key and name and type and 
     * secondary type of resource
     * 
     * @param boName the name of the business object
     * @param primaryKey the primary key of the resource
     * @param primarydesiredType the desired primary type of resource
     * @param secondarydesiredType the desired secondary type of resource
     * @return IBOResource the IBOResource object of the resource
     */
    @Override
    public IBOResource retrieveXML(String boName, String primaryKey, Integer primarydesiredType,
            Integer secondarydesiredType) {
        MessageHandler msgHandler = getMessageHandler();
        return (msgHandler.retrieveXML(boName, primaryKey, primarydesiredType, secondarydesiredType));
    }

    /**
     * getResource(String, Integer, boolean) implementation
     * 
     * @param resourceKey the resource iD
     * @param resourceType the resource type
     * @param ignoreFinderException whether a missing row is to be ignored
     * @return SimplePersistentObject the SimplePersistentObject of the resource
     */
    @Override
    public SimplePersistentObject getResource
    (String resourceKey, Integer resourceType, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefact(resourceKey, resourceType, ignoreFinderException);
    }

    /**
     * getResource(String, String, Integer, boolean) implementation
     * 
     * @param resourceKey the resource ID
     * @param applicationID the application ID
     * @param resourceType the resource type
     * @param ignoreFinderException whether a missing row is to be ignored
     * @return SimplePersistentObject the SimplePersistentObject of the resource
     */
    @Override
    public SimplePersistentObject getResource
    (String resourceKey, String applicationID, Integer resourceType, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefact(resourceKey, applicationID, resourceType, ignoreFinderException);
    }

    @Override
    public List getCodeResources(String resourceID, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory()).getCodeResources(resourceID, ignoreFinderException);
    }

    @Override
    public List getResource(String boName, IPagingData pagingData, List columnList, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getResource(boName, pagingData, columnList, ignoreFinderException);
    }

    @Override
    public List getResourcePermission(String boName, IPagingData pagingData, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getResourcePermission(boName, pagingData, ignoreFinderException);
    }

    @Override
    public IBOCodeResource getArtefactClass(String className) {
        return new ArtefactHandler(this.getPersistenceFactory()).getArtefactClass(className);
    }

    @Override
    public Iterator getResource(String query, ArrayList params, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefactsFromResourceTable(params, null, query, 200, null, ignoreFinderException);
    }

    @Override
    public Iterator getQueryResource() {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefactsFromResourceTable(null, 25, null, null, null, true);
    }

    @Override
    public Iterator getAllRuleLogic() {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefactsFromResourceTable(null, 28, null, null, null, true);
    }

    @Override
    public Iterator getArtefactsFromResourceTable(List queryParams, Integer artfactType, String query,
            Object pagesizeORpageData, List columnList, boolean ignoreFinderException) {
        return getArtefactsFromResourceTable(queryParams == null || queryParams instanceof ArrayList
                ? (ArrayList) queryParams : new ArrayList(queryParams), artfactType, query, pagesizeORpageData,
                columnList, ignoreFinderException);
    }

    @Override
    public Iterator getArtefactsFromResourceTable(ArrayList queryParams, Integer artfactType, String query,
            Object pagesizeORpageData, List columnList, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefactsFromResourceTable(queryParams, artfactType, query, pagesizeORpageData, columnList,
                        ignoreFinderException);
    }

    @Override
    public Iterator getArtefactsFromBOMapperTable(ArrayList queryParams, Integer artfactType, String query,
            Object pagesizeORpageData, List columnList, boolean ignoreFinderException) {
        return new ArtefactHandler(this.getPersistenceFactory())
                .getArtefactsFromBOMapper(queryParams, artfactType, query, pagesizeORpageData, columnList,
                        ignoreFinderException);
    }

    @Override
    public int removeResource(String boName, String query, ArrayList params) {
        return new ArtefactHandler(this.getPersistenceFactory()).removeArtefacts(boName, query, params);
    }

    /**
     * Looks the cache service up lazily, so methods that go through here work before start.
     * Methods that use the cache field directly do not.
     */
    private ICacheService getCacheServiceInstance() {
        if (cache == null) {
            IServiceManager imgr = ServiceManagerFactory.getInstance().getServiceManager();
            cache = (ICacheService) imgr.getServiceForName("CacheService");
        }
        return cache;
    }

    @Override
    public Iterator getRelatedBOs(ArrayList params) {
        BOHandler boHandler = getBOHandler();
        return boHandler.getRelatedBOs(params);
    }

    /**
     * The list always has the schema content at index 0 and the schema name at index 1.
     */
    @Override
    public List getTypeSchema(String typeResourceId) {
        List schema = null;
        schema = new ArrayList();
        GetTypeSchemaHelper helper = new GetTypeSchemaHelperImpl();
        byte[] f_schemacontent = helper.getSchemaContent(typeResourceId);
        String schemaName = helper.getSchemaName();
        schema.add(0, f_schemacontent);
        schema.add(1, schemaName);
        return schema;
    }

    /**
     * get the Cache Object
     */
    @Override
    public Object cacheGet(String cacheName, String key, BankFusionEnvironment env) {
        return CacheFactoryHelper.getInstance().cacheGet(cacheName, key, env);
    }

    /**
     * Repository Service method to get a list of message and category names based on a query.
     * 
     * @param type the query to identify the specified list
     * @return List the list of message and category names that match the criteria.
     */
    @Override
    public List getBFTCMessageList(String type) {
        MessageHandler msgHandler = getMessageHandler();
        return msgHandler.getBFTCMessageList(type);
    }

    @Override
    public Iterator getCacheFeatures(String filter, ArrayList queryParams) {
        FeatureHandler featureHandler = getFeatureHandler();
        return featureHandler.getCacheFeatures(filter, queryParams);
    }

    @Override
    public IBOResource getFeatureWrapper(String resourceID) {
        FeatureHandler featureHandler = getFeatureHandler();
        return featureHandler.getFeatureWrapper(resourceID);
    }

    /**
     * Repository Service method to get a list of XML message and category names based on a query.
     * 
     * @param type the query to identify the specified list
     * @return List the list of message and category names that match the criteria.
     */
    @Override
    public List getXMLMessageList(String type) {
        MessageHandler msgHandler = getMessageHandler();
        return msgHandler.getXMLMessageList(type);
    }

    /**
     * Method to get the list of rows from DB for the specified bo to fill table
     * 
     * @param boName the DB table name
     * @param query the query to identify the specified list
     * @param queryParams the query parameters
     * @param pagingData the paging details
     * @param cols the column names
     * @return Iterator iterator of the list of rows
     */
    @Override
    public Iterator getBOList
    (String boName, String query, ArrayList queryParams, IPagingData pagingData, ArrayList cols) {
        BOHandler boHandler = getBOHandler();
        return boHandler.getBOList(boName, query, queryParams, pagingData, cols);
    }

    /**
     * Repository Service interface to get an ByteStream message
     * 
     * @param boName the name of the business object
     * @param boID the id of the desired resource
     * @param ignoreFinderException whether a missing row is to be ignored
     * @return SimplePersistentObject the content of the desired resource
     */
    @Override
    public SimplePersistentObject getByteStreamMessage
    (String boName, String boID, boolean ignoreFinderException) {
        MessageHandler msgHandler = getMessageHandler();
        return (msgHandler.
                getByteStreamMessage(boName, boID, ignoreFinderException));
    }

    /**
     * Repository Service method to get a list of ByteStream message and category names based on a query.
     * 
     * @param type the query to identify the specified list
     * @return List the list of message and category names that match the criteria.
     */
    @Override
    public List getByteStreamMessageList(String type) {
        MessageHandler msgHandler = getMessageHandler();
        return msgHandler.getByteStreamMessageList(type);
    }

    /**
     * Repository Service interface to get an BFTC message
     * 
     * @param boName the name of the business object
     * @param id the id of the desired resource
     * @param ignoreFinderException whether a missing row is to be ignored
     * @return IBOResource the content of the desired resource
     */
    @Override
    public IBOResource getBFTCMessage
    (String boName, String id, boolean ignoreFinderException) {
        MessageHandler msgHandler = getMessageHandler();
        return (msgHandler.getBFTCMessage(boName, id, ignoreFinderException));
    }

    /**
     * Method to get the list of products from DB
     * 
     * @param query the query to identify the specified list
     * @param queryParams the query parameters
     * @param pagingData the paging details
     * @param booErrorWhenFinderFails flag passed on as ignoreFinderException
     * @return List list of rows for the specified bo
     */
    @Override
    public List getAllProducts
    (String query, ArrayList queryParams, IPagingData pagingData, boolean booErrorWhenFinderFails) {
        BOHandler bo = this.getBOHandler();
        return bo.getAllProducts(query, queryParams, pagingData, booErrorWhenFinderFails);
    }

    /**
     * This method returns the attribute types for the BO parameters 
     * @param queryclause the query to identify the specified list 
     * @param bOName the BO in which the parameter belongs 
     * @param queryParams the parameters that are passed
     * @return Iterator the parameter types for the specified BO parameters
     */
    @Override
    public Iterator getAllAttributeTypes(String queryclause, String bOName, ArrayList queryParams) {
        AttributeHandler attributeHandler = getAttributeHandler();
        return attributeHandler.getAllAttributeTypes(queryclause, bOName, queryParams);
    }


    /**
     * Method to get the list of rows from DB for the specified bo to fill table
     * 
     * @param boName the business object name
     * @param query the query to identify the specified list
     * @param pageSize the page size
     * @param cols the column names
     * @param booErrorWhenFinderFails flag passed on as ignoreFinderException
     * @return Iterator iterator for the list of rows for the specified bo
     */
    @Override
    public Iterator getAllBOs
    (String boName, String query, int pageSize, List cols, boolean booErrorWhenFinderFails) {
        BOHandler bo = this.getBOHandler();
        return bo.getAllBOs(boName, query, pageSize, cols, booErrorWhenFinderFails);
    }


    /**
     * Method to get the list of rows from DB for the specified bo to fill table
     * 
     * @param query the query to identify the specified list
     * @param params the query parameters
     * @param booErrorWhenFinderFails flag passed on as ignoreFinderException
     * @return Iterator iterator for the list of rows for the specified bo
     */
    @Override
    public Iterator getAllBOsWithComplexType(String boName,
            String query,
            ArrayList params,
            int pageSize,
            boolean booErrorWhenFinderFails) {

        BOHandler bo = this.getBOHandler();
        return bo.getAllBosWithComplexType(boName, query, params, pageSize,
                booErrorWhenFinderFails);

    }

    /**
     * Method to get the selected rows from the BO mapper
     * 
     * @param query the query to identify the specified list
     * @param params the query parameters
     * @return Iterator iterator for the list of rows for the specified bo
     */
    @Override
    public Iterator getSelectedBOFromBOMapper(String boName,
            String query,
            ArrayList params,
            int pageSize,
            boolean booErrorWhenFinderFails) {

        BOHandler bo = this.getBOHandler();
        return bo.getSelectedBOFromBOMapper(boName, query, params, pageSize,
                booErrorWhenFinderFails);
    }

    /**
     *This method is used for get XSD ids
     * 
     * @param boName the business object
     * @param paging 
     * @param booErrorWhenFinderFails
     * @return List 
     */
    @Override
    public List getAllXSDsAssociatedWithBODs
        (String boName, IPagingData paging, boolean booErrorWhenFinderFails) {
        BOHandler boHandler = this.getBOHandler();
        return boHandler.getAllXSDsAssociatedWithBODs(boName, paging, booErrorWhenFinderFails);
    }
    
    /**
     * Method to get the list of rows from DB for the specified bo to fill table
     * 
     * @param query the query to identify the specified list
     * @param params the query parameters
     * @param booErrorWhenFinderFails flag passed on as ignoreFinderException
     * @return List the list of rows for the specified bo
     */
    @Override
    public List getAllExpressions(String boName,
            String query,
            ArrayList params,
            IPagingData pagingData,
            List columnList,
            boolean booErrorWhenFinderFails) {

        ExpressionHandler expHandler = this.getExpressionHandler();
        return expHandler.getAllExpressions(boName, query, params, pagingData, columnList,
                booErrorWhenFinderFails);

    }    

    /**
     * Method to get the list of rows from DB for the specified bo to fill table
     * 
     * @param query the query to identify the specified list
     * @param params the query parameters
     * @param booErrorWhenFinderFails flag passed on as ignoreFinderException
     * @return List the list of rows for the specified bo
     */
    @Override
    public List getAllRules(String boName,
            String query,
            ArrayList params,
            IPagingData pagingData,
            List columnList,
            boolean booErrorWhenFinderFails) {

        RuleHandler ruleHandler = this.getRuleHandler();
        return ruleHandler.getAllRules(boName, query, params, pagingData, columnList,
                booErrorWhenFinderFails);

    }


    /**
     * Method to get the list of filters
     * 
     * @param query the query to identify the specified list
     * @return List list of filters for the specified bo
     */
    @Override
    public List getAllFilters(String query, ArrayList params) {
        FilterHandler filterHandler = this.getFilterHandler();
        return filterHandler.getAllFilters(query, params);
    }
    

    /**
     * Method to get the list of products
     * 
     * @param boName the business object name
     * @param pageSizeForQuery how many records per page
     * @param booErrorWhenFinderFails flag passed on as ignoreFinderException
     * @return Iterator iterator of products
     */
    @Override
    public Iterator getAllProducts
    (String boName, int pageSizeForQuery, boolean booErrorWhenFinderFails) {
        ProductHandler ph = this.getProductHandler();
        return ph.getAllProducts(boName, pageSizeForQuery, booErrorWhenFinderFails);
    }

    @Override
    public List<SimpleProductVO> getAllProducts() {
        ProductHandler ph = this.getProductHandler();
        return ph.getAllProducts();
    }

    /**
     * interface which returns an Iterator of messages Descriptor
     * 
     * @param boName the business object name
     * @param whereClause the query string
     * @param params the list of query parameters
     * @return Iterator the iterator of message descriptors
     */
    @Override
    public Iterator getAllReUsableMessageDescriptors
    (String boName, String whereClause, ArrayList params) {
        MessageHandler msgHandler = this.getMessageHandler();
        return msgHandler.getAllReUsableMessageDescriptors(boName, whereClause, params);
    }

    /**
     * Method to get the list of rows from DB for the specified bo to fill table
     * 
     * @param boName the business object name
     * @param queryClause the query to identify the specified list
     * @return Iterator iterator for the list of event codes
     */
    @Override
    public Iterator getEventCodes(String boName, String queryClause) {
        EventHandler ev = this.getEventHandler();
        return ev.getEventCodes(boName, queryClause);
    }

    /**
     * Method to get the list of relationships for from DB for the specified bo to fill table
     * 
     * @param relationshipName the name of the relationship
     * @param queryParams the query to identify the specified list
     * @return list iterator for the list of rows for the specified relationships
     */
    @Override
    public List getMatchingRelationships(String relationshipName, ArrayList queryParams) {
        BOHandler bo = this.getBOHandler();
        return bo.getMatchingRelationships(relationshipName, queryParams);
    }
    
    @Override
    public SimplePersistentObject getSelectedRelationshipDetails(String bonName, String query){
        BOHandler bo = this.getBOHandler();
        return bo.getSelectedRelationshipDetails(bonName,query);      
    }

    /**
     * Rebuilds the whole screen-to-rules map from every association row and replaces the cached
     * map. Each screen keeps distinct rule names in row order. Every row is also logged at info
     * level.
     */
    @Override
    public void loadAllUDFRuleScreenAssociation() {
        RuleHandler ruleHandler = getRuleHandler();
        List<IBORuleScreenAssociation> data = ruleHandler.getAllUDFRuleScreenAssociation();
        HashMap<String, List<String>> ruleScreenAssociation = new HashMap<String, List<String>>();
        for (IBORuleScreenAssociation ruleScreenAssoc : data) {
            String screenName = ruleScreenAssoc.getF_ARTIFACTNAME();
            String ruleName = ruleScreenAssoc.getF_RULELOGICFILENAME();
            List<String> rules = ruleScreenAssociation.get(screenName);
            if (rules != null) {
                if (!rules.contains(ruleName)) {
                    rules.add(ruleName);
                }
                ruleScreenAssociation.put(screenName, rules);
            } else {
                rules = new ArrayList<String>();
                rules.add(ruleName);
                ruleScreenAssociation.put(screenName, rules);
            }
            LOG.info(ruleScreenAssoc.getF_ARTIFACTNAME());
            LOG.info(ruleScreenAssoc.getF_RULELOGICFILENAME());
        }
        this.cache.putCacheObject("bfNonReplicationCache", "ruleScreenAssociationCacheKey",
                "ruleScreenAssociationCacheType", ruleScreenAssociation);
    }

    /**
     * A cache hit needs the screen to be present with a non-null list. On a miss, the cached map
     * is replaced by one holding just this screen, so other screens are queried again on their
     * next call. An empty or null result is not cached at all.
     */
    @Override
    public List<String> loadRulesForUDFScreen(String udfScreenName) {
        HashMap<String, List<String>> ruleScreenAssociation = (HashMap<String, List<String>>) this.cache
                .getCacheObject("bfNonReplicationCache", "ruleScreenAssociationCacheKey",
                        "ruleScreenAssociationCacheType");
        if (ruleScreenAssociation != null && ruleScreenAssociation.get(udfScreenName) != null) {
            return ruleScreenAssociation.get(udfScreenName);
        }
        List<String> associatedRules = getRuleHandler().getAssociatedRulesForUDFScreen(udfScreenName);
        ruleScreenAssociation = new HashMap<String, List<String>>();
        if (associatedRules != null && !associatedRules.isEmpty()) {
            ruleScreenAssociation.put(udfScreenName, associatedRules);
            this.cache.putCacheObject("bfNonReplicationCache", "ruleScreenAssociationCacheKey",
                    "ruleScreenAssociationCacheType", ruleScreenAssociation);
        }
        return associatedRules;
    }

    /**
     * Returns the rule-to-field map of every requested BO that has rules, e.g. {CUST: {R1: [F1,
     * F2]}}. BOs already in the cached map are served from it. The rest are fetched in one query,
     * and their rows are merged into the cached map, which is then put back. A null or empty set
     * gives an empty map.
     */
    @Override
    public Map<String, Map<String, List<String>>> loadRulesForUDFFields(Set<String> boNames) {
        Map<String, Map<String, List<String>>> boRuleFieldAssociation =
                (Map<String, Map<String, List<String>>>) this.cache.getCacheObject("bfNonReplicationCache",
                        "ruleFieldAssociationCacheKey", "ruleFieldAssociationCacheType");
        Map<String, Map<String, List<String>>> ruleList = new HashMap<String, Map<String, List<String>>>();
        List<String> uncachedBoNames = new ArrayList<String>();
        if (boNames != null && !boNames.isEmpty()) {
            for (String udfBoName : boNames) {
                if (boRuleFieldAssociation == null) {
                    boRuleFieldAssociation = new HashMap<String, Map<String, List<String>>>();
                }
                if (!boRuleFieldAssociation.containsKey(udfBoName)) {
                    uncachedBoNames.add(udfBoName);
                    continue;
                }
                ruleList.put(udfBoName, boRuleFieldAssociation.get(udfBoName));
            }
            if (!uncachedBoNames.isEmpty()) {
                // each row holds the BO name, the field name and the rule name
                List<Object[]> associatedRules = getRuleHandler().getAssociatedRulesForUDFFields(uncachedBoNames);
                if (associatedRules != null && !associatedRules.isEmpty()) {
                    // Rows are grouped first by BO and then by rule, with field names kept
                    // distinct and in row order. Rows (CUST, F1, R1), (CUST, F2, R1) and (CUST,
                    // F1, R1) give CUST -> R1 -> [F1, F2].
                    for (Object[] row : associatedRules) {
                        String boName = (String) row[0];
                        String fieldName = (String) row[1];
                        String ruleName = (String) row[2];
                        Map<String, List<String>> ruleFieldValues;
                        if (boRuleFieldAssociation.containsKey(boName)) {
                            ruleFieldValues = boRuleFieldAssociation.get(boName);
                        } else {
                            ruleFieldValues = new HashMap<String, List<String>>();
                        }
                        List<String> fieldNames;
                        if (ruleFieldValues.containsKey(ruleName)) {
                            fieldNames = ruleFieldValues.get(ruleName);
                        } else {
                            fieldNames = new ArrayList<String>();
                        }
                        if (!fieldNames.contains(fieldName)) {
                            fieldNames.add(fieldName);
                        }
                        ruleFieldValues.put(ruleName, fieldNames);
                        boRuleFieldAssociation.put(boName, ruleFieldValues);
                        // The returned map shares its inner maps with the cached map, so changing
                        // them changes the cache. BOs for which the query returns no rows are
                        // never added to the cached map and are queried again on every call.
                        ruleList.put(boName, ruleFieldValues);
                    }
                }
                this.cache.putCacheObject("bfNonReplicationCache", "ruleFieldAssociationCacheKey",
                        "ruleFieldAssociationCacheType", boRuleFieldAssociation);
            }
            return ruleList;
        }
        return ruleList;
    }

    /**
     * Re-reads the useProxiedMonitors property whenever the properties have changed.
     * 
     * @return boolean whether activity steps are instantiated with monitoring proxies
     */

    private long lastPropertyTime = 0L;

    public boolean isUseProxiedMonitors() {

        // The property is read again only when BankFusionPropertySupport reports a newer property
        // time than this instance last saw. The result is written to the global
        // BankFusionSystem.useProxiedMonitors, so every reader of that flag follows the change.
        // Only "true", in any case, turns proxies on.
        if (lastPropertyTime < BankFusionPropertySupport.lastPropertyTime) {
            lastPropertyTime = BankFusionPropertySupport.lastPropertyTime;

            BankFusionSystem.useProxiedMonitors =
                    "true".equalsIgnoreCase(BankFusionPropertySupport.getProperty(
                            "conf/bankfusion.properties", "useProxiedMonitors", "false"));

        }

        return BankFusionSystem.useProxiedMonitors;
    }

    @Override
    public void recycleForHotDeployment() {
        ClassLoaderFactory.recycleUniversalClassLoader();
    }

    /**
     * Cached under the physical id, "_" and the type, the same key undeploy removes for types
     * above 500. A miss loads with ignoreFinderException false and caches whatever comes back.
     */
    @Override
    public IBOResource getGenericArtefact(String resourceKey, int type) {
        String physicalID =
                getSubstitutedArtefactId(resourceKey, Integer.valueOf(type),
                        BankFusionThreadLocal.getUserZone());
        String combKey = this.getUniqueIdentifier(physicalID, type);
        IBOResource artefact =
                (IBOResource) this.cache.getCacheObject("bfNonReplicationCache", combKey, "GenericArtefactKey");
        if (artefact == null) {
            artefact = (IBOResource) getResource(physicalID, Integer.valueOf(type), false);
            this.getCacheServiceInstance().putCacheObject("bfNonReplicationCache", combKey, "GenericArtefactKey", artefact);
        }

        return artefact;
    }

    /**
     * "RES1" with type 501 gives "RES1_501".
     */
    public String getUniqueIdentifier(String resourceKey, int type) {
        return resourceKey + "_" + Integer.toString(type);
    }
    /**
     * Repository Service method to get a list of Device message and category names based on a query.
     * 
     * @param type the query to identify the specified list
     * @return List the list of message and category names that match the criteria.
     */
    @Override
    public List getDeviceMessageList(String type) {
    	MessageHandler msgHandler = getMessageHandler();
    	return msgHandler.getDeviceMessageList(type);
    }
    /**
     * Repository Service interface to get an Device message
     * 
     * @param id the id of the desired resource
     * @return byte[] the content of the desired resource
     */
    @Override
    public byte[] getDeviceMessage(String id) {
    	MessageHandler msgHandler = getMessageHandler();
    	return (msgHandler
    			.getDeviceMessage(id));
    }
    
    /**
     * Repository Service interface to get an Device message
     * 
     * @param boName the name of the business object
     * @param id the id of the desired resource
     * @param ignoreFinderException whether a missing row is to be ignored
     * @return IBOResource the content of the desired resource
     */
    @Override
    public IBOResource getDeviceMessage
    (String boName, String id, boolean ignoreFinderException) {
    	MessageHandler msgHandler = getMessageHandler();
    	return (msgHandler.getDeviceMessage(boName, id, ignoreFinderException));
    }
    
    /**
     * artefactType is unboxed, so it must not be null.
     */
    @Override
    public String getSubstitutedArtefactId(String artefactId,
            Integer artefactType,
            String userZone) {

        return this.getPhysicalId(artefactId, artefactType.intValue(), userZone);
    }

    /**
     * Gets the TaskArtefact with the given resource artefact id and resource type.
     * @param artefactId resource artefact of the TaskArtefact
     * @param artefactType resource type of the TaskArtefact
     * @return a byte[] containing the actual TaskArtefact.
     */
    public byte[] getTaskArtefact(String artefactId, int artefactType) {
        TaskArtefactHandler taskArtHandler =
            new TaskArtefactHandler(this.getPersistenceFactory());
        return taskArtHandler.getTaskArtefact(artefactId, artefactType);
    }    
    
    /**
     * Repository Service interface to get an task rule class instance
     * 
     * @return IBOResource the content of the task rule artifact resource
     */
    @Override
    public IBOResource getRuleLogicFile(String name, int artefactType) {
        String physicalID =
            getPhysicalId(name, artefactType,
                    BankFusionThreadLocal.getUserZone());
        RuleHandler ruleHandler = new RuleHandler(this.getPersistenceFactory());
        return ruleHandler.getRuleLogicFile(physicalID, artefactType); 
    }
    
    /**
     * Gets the handler class registered under the given handler name.
     * @param handlerName the name of the handler
     * @return String the handler class name.
     */
    public String getHandlerClass(String handlerName) {
        TaskArtefactHandler taskArtHandler =
            new TaskArtefactHandler(this.getPersistenceFactory());
        return taskArtHandler.getHandlerClass(handlerName);
    }

    @Override
    public List getAllUDFData(String boName, String whereClause, ArrayList params, boolean ignoreFinderException) {
        BOHandler bo = this.getBOHandler();
        return bo.getAllUDFData(boName, whereClause, params, ignoreFinderException);
    }

    private List getAllValidatorsDataForUDF(String boName, String whereClause, ArrayList params, int pageSize,
            boolean ignoreFinderException) {
        BOHandler bo = this.getBOHandler();
        return bo.getAllValidatorsDataForUDF(boName, whereClause, params, pageSize, ignoreFinderException);
    }

    private ArtefactHandler getArtefactHandler() {
        if (artefactHandler != null) {
            return artefactHandler;
        }
        return new ArtefactHandler(this.getPersistenceFactory());
    }

    private EventHandler getEventHandler() {
        if (eventHandler != null) {
            return eventHandler;
        }
        return new EventHandler(this.getPersistenceFactory());
    }

    protected void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    private FilterHandler getFilterHandler() {
        if (filterHandler != null) {
            return filterHandler;
        }
        return new FilterHandler(this.getPersistenceFactory());
    }

    protected void setFilterHandler(FilterHandler filterHandler) {
        this.filterHandler = filterHandler;
    }

    private AttributeHandler getAttributeHandler() {
        if (attributeHandler != null) {
            return attributeHandler;
        }
        return new AttributeHandler(this.getPersistenceFactory());
    }

    protected void setAttributeHandler(AttributeHandler attributeHandler) {
        this.attributeHandler = attributeHandler;
    }

    @Override
    public void loadAllRecordedArtefactsOnStartup() {
        getArtefactHandler().loadAllRecordedArtefactsonStartup();
    }

    @Override
    public void prepareForRecord() {
        getArtefactHandler().prepareForRecord();
    }

    /**
     * Replays every recorded query with one shared PagingData(1, 10) and discards the results. A
     * failing row is logged and skipped, so the remaining queries still run.
     */
    @Override
    public void executeRecordedQueriesOnStartup() {

        IBORecordedQueries recordQuery = null;

        String boName = null;
        String query = null;
        ArrayList params = null;

        List list =
            this.getPersistenceFactory().findAll("RecordedQueries",
                    null, true);
        PagingData pageData = new PagingData(1, 10);
        for (Object object : list) {

            try {
                recordQuery = (IBORecordedQueries) object;

                boName = recordQuery.getF_QUERYBONAME();
                query = recordQuery.getF_WHERECLAUSE();
                // Query parameters are stored as bytes and converted back into an ArrayList before
                // the query runs.
                params =
                    (ArrayList) BankFusionIOSupport.convertFromBytes(recordQuery
                            .getF_PARAMS());

                this.getPersistenceFactory().findByQuery(boName, query, params, pageData,
                        false);

            } catch (Exception e) {

                LOG.error("Ignoring Exception occured while executing recorded query for bo: "
                        + boName + " " + e.getMessage());
            }
        }

    }

    @Override
    public void removeExistingRecordedArtefacts() {
        getArtefactHandler().removeExistingRecordedArtefacts();

    }

    /**
     * Method to get the list of rows from DB for the specified bo to fill table
     * 
     * @param query the query to identify the specified list
     * @param queryParams the query parameters
     * @return List list of rows for the specified bo
     */
    @Override
    public List getAllBPList(String query, ArrayList queryParams) {
        StaticBPHandler bP = this.getStaticBPHandler();
        return bP.getAllBPList(query, queryParams);
    }
    
    /**
     * True as soon as one UDFInformation row that is not deleted exists for the BO.
     */
    @Override
    public Boolean isUdfDefined(String boName){
        ArrayList paramList = new ArrayList();
        paramList.add(boName);
        paramList.add(Boolean.FALSE);
        IBOUDFInformation bo =null; 
        
        bo = (IBOUDFInformation) this.getPersistenceFactory().findFirstByQuery("UDFInformation",
                " WHERE UDFInformationID.f_ASSOCIATEDBO =?  AND f_ISDELETED =? "
                , paramList, false);

        if (bo != null)
            return true;
        else
            return false;
    }

}
