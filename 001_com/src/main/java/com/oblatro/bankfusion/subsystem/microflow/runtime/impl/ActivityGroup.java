/*
 * Abstract base for a microflow activity group: subclasses supply processing, initialisation, the
 * start and end steps and state handling, and this class adds shared runtime helpers. The
 * transaction methods work on the persistence factory held in BankFusionThreadLocal and leave a
 * new transaction open after each call. pickData copies the environment's passed data into a
 * step's in-tags, and walks colon-separated keys by reflection to set values deep inside complex
 * tag objects. The XML helpers read the incoming message from the "421" entry, and marshal
 * response objects with Castor into DOM documents, reusing marshallers and contexts kept in the
 * cache service. Further helpers keep paging states in MFState dynamic data under "PAGINGSTEPS"
 * and convert UDF data between "name#BO" row keys, UserDefinedFields objects and
 * ":customProperties" state keys.
 */
package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;
import bf.com.oblatro.bankfusion.attributes.UserDefinedFld;

import com.oblatro.bankfusion.common.ComplexTypeConvertorFactory;
import com.oblatro.bankfusion.common.IComplexTypeConvertor;
import com.oblatro.bankfusion.common.UDFTagInformation;
import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.common.util.BankFusionClassLoader;
import com.oblatro.bankfusion.common.util.BankFusionReflectionSupport;
import com.oblatro.bankfusion.common.util.Utils;
import com.oblatro.bankfusion.subsystem.cache.ICacheService;
import com.oblatro.bankfusion.subsystem.cache.runtime.impl.SimpleCacheFactoryImpl;
import com.oblatro.bankfusion.subsystem.messaging.webservice.runtime.util.WebServiceUtilsHelper;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.fennomex.bankfusion.core.BFUndefined;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.ExceptionInfo;
import com.fennomex.bankfusion.core.HandleableException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.fatoms.BOSConnector;
import com.fennomex.bankfusion.servercommon.fatoms.BOSConnectorPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.ExternalInteractionStep;
import com.fennomex.bankfusion.servercommon.fatoms.QueryConnectorPagingState;
import com.fennomex.bankfusion.servercommon.microflow.MFState;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IExternalInteractionStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.lang.reflect.Method;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.XMLClassDescriptorResolver;
import org.exolab.castor.xml.XMLContext;
import org.w3c.dom.Document;

public abstract class ActivityGroup {
    private static final transient Log LOG = LogFactory.getLog(ActivityGroup.class.getName());

    private static final String FUNCTION_PREFIX_SETTER = "set";

    private static final String FUNCTION_PREFIX_GETTER = "get";

    /**
     * Set lazily by getCacheService and stays null while the cache service cannot be obtained;
     * createNewMarshaller reads this field directly, so it only sees a cache after getCacheService
     * has run, which createXMLResponse does first.
     */
    private ICacheService cache = null;

    /**
     * Shared by all instances; it is only used to build a DocumentBuilder when the current thread
     * has none stored yet.
     */
    private static final DocumentBuilderFactory FACTORY = DocumentBuilderFactory.newInstance();

    /**
     * Separates the field name from the associated BO name in UDF row keys, for example
     * "UDF_COLOR#ACCOUNT".
     */
    private static final String HASH_CONSTANT = "#";

    private static final String UDFCONSTANT = "UDF_";

    private com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow controller;

    public abstract Object process(MFState p_MFState, BankFusionEnvironment p_Environment);

    public abstract void init(BankFusionEnvironment p_Environment);

    public abstract ActivityStep getStartFatom();

    public abstract ActivityStep getEndFatom();

    /**
     * Default branching number for every handled exception unless a subclass overrides this.
     */
    public int determineBranchingNo(HandleableException event) {
        return -1;
    }

    public abstract MessageDescriptor getIncomingMsgDescriptor(BankFusionEnvironment env);

    public abstract void populateStateObject(Map p_passedData, MFState p_state);

    public abstract void pickupSubProcessData(BankFusionEnvironment p_env, MFState p_state);

    /**
     * The environment argument is not used; this delegates to the no-argument form.
     */
    public final void beginTransaction(BankFusionEnvironment env) { // IGNORE
        // ENV
        beginTransaction();
    }

    /**
     * Commits whatever the thread's factory currently has open before starting a new transaction,
     * so work done so far is kept, not discarded.
     */
    public final void beginTransaction() {
        getFactory().commitTransaction();
        getFactory().beginTransaction();
    }

    public final void commitTransaction(BankFusionEnvironment env) {
        commitTransaction();
    }

    /**
     * Delegates to beginTransaction, which commits and then immediately opens the next
     * transaction, so a transaction is open again when this returns.
     */
    public final void commitTransaction() {
        beginTransaction();
    }

    public final void rollbackTransaction(BankFusionEnvironment env) {
        rollbackTransaction();
    }

    /**
     * Starts a fresh transaction after the rollback, so later steps keep running inside an open
     * transaction.
     */
    public final void rollbackTransaction() {
        getFactory().rollbackTransaction();
        getFactory().beginTransaction();
    }

    /**
     * Copies each passed-data entry whose key exactly matches an existing in-tag. Any other key
     * goes to populateComplexDataForEvents, which only acts on colon paths whose first segment is
     * an in-tag. Keys that match neither are ignored, and nothing happens when the environment has
     * no passed data.
     */
    protected void pickData(BankFusionEnvironment env, ActivityStep step) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> Environment: " + env + ", ActivityStep: " + step);
        }
        Map passedData = env.getPassedData();

        if (passedData == null) {
            return;
        }

        Map stepInputTags = step.getInTags();
        String key;

        Iterator itr = passedData.keySet().iterator();
        Object noUIValue = null;

        while (itr.hasNext()) {
            key = (String) itr.next();
            noUIValue = passedData.get(key);

            if (stepInputTags.containsKey(key)) {
                stepInputTags.put(key, noUIValue);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Step inputTag: -Key: " + key + ", Value: " + noUIValue);
                }
            } else {

                // The key did not name an in-tag directly, so it may be a path into a complex
                // in-tag object.
                populateComplexDataForEvents(stepInputTags, key, noUIValue);
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("< ");
        }
    }

    /**
     * Treats a key such as "account:address:city" as a path. The first segment picks the in-tag
     * object, each middle segment calls a getter and the last segment calls a setter with the
     * value. For example: the in-tag "account", then getAddress(), then setCity(value). Keys
     * without a colon, or whose first segment is not an in-tag, are ignored.
     */
    private void populateComplexDataForEvents(Map stepInputTags, String key, Object noUIValue) {

        if (key.indexOf(":") != -1) {

            String tempKey = key.substring(0, key.indexOf(":"));
            if (stepInputTags.containsKey(tempKey)) {

                // A VectorTable value is stored under the full colon key as its own in-tag instead
                // of being set through reflection.
                if (noUIValue instanceof VectorTable) {
                    stepInputTags.put(key, noUIValue);
                    return;
                }

                // temp vars

                Object nextMethodToBeCalledOn = null;
                Object methodToBecalledOn = stepInputTags.get(tempKey);
                Class objectMetaData = methodToBecalledOn.getClass();
                String[] list = key.split(":");
                int lastIndex = list.length - 1;

                // Segment 0 named the in-tag itself, so the walk starts at index 1. At each pass
                // methodToBecalledOn holds the object reached so far, and objectMetaData holds its
                // class.
                for (int counter = 1; counter <= lastIndex; counter++) {

                    String tagName = list[counter];
                    tagName = makeFirstLetterToUpperCase(tagName);
                    String methodName = getFunctionName(lastIndex, counter, tagName);
                    Method method = null;
                    Class[] paramTypes = null;
                    Object[] params = null;

                    // Only the final setter takes an argument. Getters keep null parameter types
                    // and arguments, so they are looked up and called with none.
                    if (counter == lastIndex) {
                        // Not null values

                        if (noUIValue != null) {

                            paramTypes = new Class[1];
                            // The setter is looked up by the value's runtime class, so the
                            // parameter type has to match that class for the lookup to find it.
                            paramTypes[0] = noUIValue.getClass();
                            params = new Object[1];
                            params[0] = noUIValue;
                        } else {

                            // A null value has no class to look up by, so the setter is matched by
                            // name alone and called with null.
                            if (handleOptionalElementsForNULLValues(objectMetaData,
                                    methodToBecalledOn, FUNCTION_PREFIX_SETTER + tagName)) {
                                // Method found and done with setting the value
                                return;
                            }

                            TechnicalEventSupport
                                    .getInstance()
                                    .raiseTechnicalErrorEvent(
                                            10300048,
                                            new Object[] { "Method : " + FUNCTION_PREFIX_SETTER
                                                    + tagName + " not found" }, LOG);
                        }
                    }
                    try {

                        // A failed lookup with the same message number raised above for a missing
                        // method, when the value is a date, is retried below with a Timestamp
                        // parameter. Any other failure is rethrown.
                        method = BankFusionReflectionSupport.getMethodExhaustive(objectMetaData,
                                methodName, paramTypes);
                    } catch (BankFusionException e) {
                        if (e.getMessageNumber() == 10300048
                                && (noUIValue instanceof Date || noUIValue instanceof java.util.Date)) {

                            // No setter for the date type, retry with a Timestamp
                            Timestamp timestamp = Utils.getTIMESTAMPValue(noUIValue);
                            paramTypes = new Class[1];
                            paramTypes[0] = timestamp.getClass();
                            params = new Object[1];
                            params[0] = timestamp;
                            method = BankFusionReflectionSupport.getMethod(objectMetaData,
                                    methodName, paramTypes);
                        } else {
                            throw (e);
                        }
                    }

                    // For a getter this returns the next object along the path; for the final
                    // setter the result is not used.
                    nextMethodToBeCalledOn = BankFusionReflectionSupport.invokeMethod(method,
                            methodToBecalledOn, params);
                    if (counter == lastIndex) {
                        // done with setting the values

                        return;
                    } else if (noUIValue != null && nextMethodToBeCalledOn == null) {

                        // A middle getter returned null while a real value still has to be set, so
                        // an empty instance of the getter's return type is created and attached to
                        // the parent, and the walk continues inside it.
                        nextMethodToBeCalledOn = handleOptionalElementsForNotNULLValues(
                                methodToBecalledOn,

                                objectMetaData,

                                tagName,

                                method);
                    } else if (nextMethodToBeCalledOn == null) {
                        // A null value under a missing intermediate object leaves nothing to set.
                        return;
                    }
                    // Moves down one level so that the next segment's method is looked up on the
                    // object just reached.
                    objectMetaData = nextMethodToBeCalledOn.getClass();
                    methodToBecalledOn = nextMethodToBeCalledOn;

                }

            }
        }
    }

    /**
     * Handles a null value for an optional element: invokes the first public method named functionName
     * with a null argument. Returns whether such a method was found.
     */

    private boolean handleOptionalElementsForNULLValues(Class pObjectMetaData,

                                                        Object pMethodToBecalledOn,
                                                        String functionName) {
        boolean methodFound = false;

        Method[] listOfMethods = pObjectMetaData.getMethods();
        for (int i = 0; i < listOfMethods.length; i++) {
            Method method = listOfMethods[i];

            // Only the first matching name is used, and Class.getMethods returns methods in no
            // particular order, so with overloads of this name the chosen one is not fixed.
            if ((method.getName()).equals(functionName)) {
                // new Object[1] is a one-element argument array holding null, which passes null as
                // the single parameter.
                BankFusionReflectionSupport.invokeMethod(method, pMethodToBecalledOn,
                        new Object[1]);

                methodFound = true;
                return methodFound;

            }

        }

        return methodFound;
    }

    /**
     * Middle path segments get "get" and only the last one gets "set"; with lastIndex 2, index 1
     * gives "get" and index 2 gives "set".
     */
    private String getFunctionPreFix(int lastIndex, int currentIndex) {
        String prefix = FUNCTION_PREFIX_SETTER;
        if (currentIndex != lastIndex)
            prefix = FUNCTION_PREFIX_GETTER;
        return prefix;

    }

    private String getFunctionName(int lastIndex, int currentIndex, String pMethodTobeCalled) {
        return getFunctionPreFix(lastIndex, currentIndex) + pMethodTobeCalled;
    }

    /**
     * Capitalises the first character so the segment can follow the get/set prefix: "address"
     * becomes "Address", giving getAddress or setAddress. An empty segment fails at substring.
     */
    private String makeFirstLetterToUpperCase(String text) {
        String firstChar = text.substring(0, 1);
        return text.replaceFirst(firstChar, firstChar.toUpperCase());
    }

    /**
     * Invoked for optional complex elements whose getter returned null: creates an instance of the
     * getter's return type, sets it on the parent object and returns it.
     */

    private Object handleOptionalElementsForNotNULLValues(Object methodToBecalledOn,
                                                          Class objectMetaData, String methodTobeCalled, Method pMethod) {
        Object optionalComplexObject = null;
        Method method = null;
        Class[] paramTypes = null;
        Object[] params = null;
        Class optionalComplexMetaData = null;
        // The class to create is taken from the getter's declared return type and loaded through
        // the universal class loader, not from the parent's own class loader.
        String optionalComplexTypeClassName = pMethod.getReturnType().getName();

        optionalComplexMetaData = ClassLoaderFactory.getUniversalClassLoader()
                .loadClassDynamically(optionalComplexTypeClassName, null);
        optionalComplexObject = BankFusionClassLoader.getInstance(optionalComplexMetaData);
        paramTypes = new Class[1];
        paramTypes[0] = optionalComplexObject.getClass();
        params = new Object[1];
        params[0] = optionalComplexObject;
        // The setter is looked up with the new instance's class as its parameter type, so the
        // setter has to accept exactly the type the getter returns.
        method = BankFusionReflectionSupport.getMethod(objectMetaData, FUNCTION_PREFIX_SETTER
                + methodTobeCalled, paramTypes);
        BankFusionReflectionSupport.invokeMethod(method, methodToBecalledOn, params);
        return optionalComplexObject;

    }

    /*
     * XML generation and unmarshalling utility methods: populateXMLMessage(), createXMLResponse(),
     * createErrorResponse()
     */
    protected Object getPopulatedCmplxObj(BankFusionEnvironment env, Class attributeGenClassName) {
        // Returns null when the environment has no data map. Otherwise the "421" entry is read as
        // an array: element 0 holds the XML text and element 2 an object that has already been
        // unmarshalled.
        Object attributeObj = null;
        HashMap data = (HashMap) env.getData();
        if (data != null) {
            Object[] xmlDataIn = (Object[]) data.get("421");
            // When a target class is given, the XML text is parsed and converted here, and element
            // 2 is not used.
            if (attributeGenClassName != null) {
                OMElement element = WebServiceUtilsHelper.getOMElementFromString(xmlDataIn[0].toString());

                OMElement finalXML = element.getFirstElement();
                Iterator<OMNamespace> nsIterator = element.getAllDeclaredNamespaces();
                // Declares every namespace declared on the root element again on its first child
                // element as well.
                while (nsIterator.hasNext()) {
                    OMNamespace nameSpace = nsIterator.next();
                    finalXML.declareNamespace(nameSpace.getNamespaceURI(), nameSpace.getPrefix());
                }
                attributeObj = getComplexTypeFromXml(element, WebServiceUtilsHelper
                        .getMappingInfo(element.getLocalName(), attributeGenClassName.getName(), new HashMap<String, String>()));
            } else {
                // With no target class, the already-unmarshalled object in element 2 is required,
                // and its absence is reported as an unmarshalling error.
                if (xmlDataIn[2] == null) {
                    // Invalid XML message
                    throw new BankFusionException(0,

                    "Error unmarshalling XML message");
                }
                attributeObj = xmlDataIn[2];
            }
        }
        return attributeObj;
    }

    /**
     * Copies the step's "421" in-tag into the environment data, where getPopulatedCmplxObj later
     * reads it. Does nothing when the environment has no data map.
     */
    public void populateXMLMessage(BankFusionEnvironment env, ActivityStep externalInteractionStep) {
        if (env.getData() != null)
            env.getData().put("421", externalInteractionStep.getInTags().get("421"));
    }

    /**
     * Marshals attributeObj into a new DOM document and stores that document as the step's "421"
     * in-tag. When attributeObj is null, no marshalling happens and null is stored under "421".
     */
    public void createXMLResponse(ActivityStep step, Object attributeObj, String prefixString,
            String nameSpace, boolean isMsgComplex, String tagName) {
        Document document = null;
        DocumentBuilder builder = null;
        Marshaller marshaller = null;
        String key = null;
        String nsPrefix = "";
        ICacheService cache = getCacheService();

        if (attributeObj != null) {
            try {
                // Takes the namespace prefix from the text before the first colon: "ns1:Response"
                // gives "ns1", and a string without a colon leaves the prefix empty.
                if (prefixString != null && (prefixString.indexOf(':')) != -1)
                    nsPrefix = prefixString.substring(0, prefixString.indexOf(':'));
                // document builder
                builder = BankFusionThreadLocal.getDocumentBuilder();
                if (builder == null) {
                    FACTORY.setNamespaceAware(true);
                    builder = FACTORY.newDocumentBuilder();
                    BankFusionThreadLocal.setDocumentBuilder(builder);
                }
                document = builder.newDocument();
                marshaller = createNewMarshaller(nsPrefix, nameSpace, isMsgComplex, tagName,
                        document, attributeObj);

                marshaller.marshal(attributeObj);
            } catch (ClassCastException e) {
                LOG.error("Class cast exception occured in createXMLResponse, reason may be the republishing of artefact. Trying once again to marshal.");

                SimpleCacheFactoryImpl.getInstance().evictItemsByType(
                        "bfNonReplicationCache", "CachedMarshallerKey");
                try {
                    document = builder.newDocument();
                    marshaller = createNewMarshaller(nsPrefix, nameSpace, isMsgComplex, tagName,
                            document, attributeObj);
                    marshaller.marshal(attributeObj);
                    //update marshall cahce object
                    key = nsPrefix + nameSpace + tagName;
                    if (cache != null)
                        cache.putCacheObject("bfNonReplicationCache", key,
                                "CachedMarshallerKey", marshaller);
                } catch (Exception e1) {
                    throw new BankFusionException(e1);
                }
            } catch (Exception e) {
                throw new BankFusionException(e);
            }
        }
        // A step with no in-tag map gets a new one, so the result document can always be stored.
        Map inTags = step.getInTags();
        if (inTags == null)
            inTags = new HashMap();
        inTags.put("421", document);
        step.setInTags(inTags);
    }

    /**
     * Cache keys are prefix+namespace+tagName for the marshaller and the same key plus "context"
     * for its XMLContext. A new marshaller is always created from the context. When a marshaller
     * is already cached, only its class descriptor resolver is reused; otherwise the new
     * marshaller and context are both cached. With no cache service nothing is stored or reused.
     */
    private Marshaller createNewMarshaller(String nsPrefix, String nameSpace,
            boolean isMsgComplex, String tagName, Document document, Object attributeObj) {
        // builds a marshaller for the key, reusing the cached context and resolver when present
        Marshaller marshaller = null;
        Marshaller cachedMarshaller = null;
        XMLContext xmlContext = null;
        try {
            String key = nsPrefix + nameSpace + tagName;
            String contextKey = key + "context";
            xmlContext = cache == null ? null : (XMLContext) cache.getCacheObject(
                    "bfNonReplicationCache", contextKey,
                    "CachedMarshallerKey");
            if (xmlContext == null) {
                xmlContext = new XMLContext();
                xmlContext.setClassLoader(ClassLoaderFactory.getDynamicClassLoader());
                // A new context only knows the class of the object being marshalled, loaded
                // through the dynamic class loader.
                xmlContext.addClass(attributeObj.getClass());
            }

            marshaller = xmlContext.createMarshaller();
            cachedMarshaller = cache == null ? null : (Marshaller) cache.getCacheObject(
                    "bfNonReplicationCache", key, "CachedMarshallerKey");
            if (cachedMarshaller != null) {
                XMLClassDescriptorResolver cachedResolver = cachedMarshaller.getResolver();
                marshaller.setResolver(cachedResolver);
            } else if (cache != null) {
                //cache
                cache.putCacheObject("bfNonReplicationCache", key,
                        "CachedMarshallerKey", marshaller);//Cache Marshaller for this key
                cache.putCacheObject("bfNonReplicationCache", contextKey,
                        "CachedMarshallerKey", xmlContext);//Cache Context for corresponding marshaller for the key
            }
            marshaller.setNamespaceMapping(nsPrefix, nameSpace);
            marshaller.setValidation(false);
            marshaller.setNode(document);
            // Complex messages use the bare tag name as the root element; others are qualified, so
            // prefix "ns1" and tag "Response" give "ns1:Response".
            marshaller.setRootElement(isMsgComplex ? tagName : nsPrefix + ":" + tagName);
            return marshaller;
        } catch (Exception e) {
            throw new BankFusionException(e);
        }
    }

    public void createErrorResponse(ExceptionInfo exceptionInfo, MFState state,
            BankFusionEnvironment env) throws BankFusionException {
        if (LOG.isDebugEnabled()) {
            LOG.debug(""); //$NON-NLS-1$
        }

    }

    /**
     * Keeps one paging state per key in a map stored in the state's dynamic data under
     * "PAGINGSTEPS", creating and storing that map on first use. A repeated key replaces the
     * earlier state.
     */
    protected void storePagingStep(MFState state, Object key, IPagableActivityStep step) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("> " + " Store paging step into the stateObject ");
        }
        HashMap pageSteps = (HashMap) state.peekDynamicData("PAGINGSTEPS");
        if (LOG.isDebugEnabled()) {
            LOG.debug("Page steps data: " + pageSteps);
        }
        if (pageSteps == null) {
            pageSteps = new HashMap();
            state.storeDynamicData("PAGINGSTEPS", pageSteps);
        }
        // Stores the snapshot the step creates, not the step itself.
        pageSteps.put(key, step.createActivityStepPagingState());
        if (LOG.isDebugEnabled()) {
            LOG.debug("< ");
        }
    }

    /**
     * Fills the VectorTable's paging data as [page number, number of rows, total pages, "result"]
     * from the state saved by storePagingStep. For a stored state that is neither a
     * query-connector nor a BOS-connector state, the first three entries stay null. Nothing is set
     * when no paging map exists yet. The key must be a String because it is also set as the step
     * ID.
     */
    protected void getPagingStep(Object key, VectorTable vectorTable, MFState state) {
        if ((HashMap) state.peekDynamicData("PAGINGSTEPS") != null) {
            Object[] pagingData2 = new Object[4];
            if (((HashMap) state.peekDynamicData("PAGINGSTEPS")).get(key) instanceof QueryConnectorPagingState) {
                QueryConnectorPagingState pagingInf = (QueryConnectorPagingState) ((HashMap) state
                        .peekDynamicData("PAGINGSTEPS")).get(key);
                pagingData2[0] = pagingInf.getPageNumber();
                pagingData2[1] = pagingInf.getNumberOfRows();
                pagingData2[2] = pagingInf.getTotalPages();
            } else if (((HashMap) state.peekDynamicData("PAGINGSTEPS")).get(key) instanceof BOSConnectorPagingState) {
                BOSConnectorPagingState pagingInf = (BOSConnectorPagingState) ((HashMap) state
                        .peekDynamicData("PAGINGSTEPS")).get(key);
                pagingData2[0] = pagingInf.getPageNumber();
                pagingData2[1] = pagingInf.getNumberOfRows();
                pagingData2[2] = pagingInf.getTotalPages();
            }
            pagingData2[3] = "result"; //$NON-NLS-1$

            vectorTable.setPagingData(pagingData2);
            vectorTable.setStepID((String) key);
        }
    }

    public com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow getController() {
        return this.controller;
    }

    public void setController(
            com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow staticFlow) {
        this.controller = staticFlow;
    }

    /*
     * Returns the persistence factory from the BankFusion ThreadLocal
     * storage.
     */
    private IPersistenceObjectsFactory getFactory() {
        return BankFusionThreadLocal.getPersistanceFactory();
    }

    protected void raiseTechnicalEvent(BankFusionEnvironment env, String activityStepName,
            String type) {
        // Keeps only the simple class name: "com.x.y.Foo" becomes "Foo".
        if (type.indexOf(".") != -1) {
            type = type.substring(type.lastIndexOf(".") + 1);
        }
        // The event arguments are the environment's PUBLISHNAME object, the step name and the
        // shortened type.
        Object[] obj = { env.getObject("PUBLISHNAME"), activityStepName, type };

        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(
                11500055, obj, LOG);

    }

    /**
     * Adds one mapping from the message input tag to the EIS input tag on the step's first message
     * descriptor. When that descriptor has no "022" property, a new one-entry map is set through
     * setMapping; otherwise the entry is added to the existing "022" map. Nothing is done when the
     * list is null or its first entry is null.
     */
    protected void setEisTagMappings(String messageId, String messageInputTag,
            String eisInputTag, IExternalInteractionStep externalInteractionStep,
            IRepositoryService repositoryService, BankFusionEnvironment env) {
        // Set the msg map values...
        List messageList = externalInteractionStep.getMessageDescriptors();
        if (messageList != null && messageList.get(0) != null) {
            MessageDescriptor messageDescriptor = (MessageDescriptor) messageList.get(0);
            if (messageDescriptor != null) {
                if (messageDescriptor.getProperty("022") == null) {
                    Map tagMappings = new HashMap();
                    tagMappings.put(messageInputTag, eisInputTag);
                    messageDescriptor.setMapping(tagMappings);
                } else {
                    Map tagMappings = (Map) messageDescriptor.getProperty("022");
                    tagMappings.put(messageInputTag, eisInputTag);
                }
            }
        }
    }

    protected void storePagingStep(MFState state, Object key, BOSConnector step) {
        // The cast selects the IPagableActivityStep overload instead of calling this method again.
        storePagingStep(state, key, (IPagableActivityStep) step);
    }

    protected void setEisTagMappings(String messageId, String messageInputTag,
            String eisInputTag, ExternalInteractionStep externalInteractionStep,
            IRepositoryService repositoryService, BankFusionEnvironment env) {
        // The cast selects the IExternalInteractionStep overload, which does the actual mapping.
        setEisTagMappings(messageId, messageInputTag, eisInputTag,
                (IExternalInteractionStep) externalInteractionStep, repositoryService, env);
    }

    /**
     * The CacheService is looked up on every call. Entries are kept in "bfNonReplicationCache"
     * under the "StepTagCacheKey" type, the same pair putTagPropsToCache writes with.
     */
    protected Map getTagPropsFromCache(String key) {
        ICacheService cacheService = (ICacheService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("CacheService");
        return (Map) cacheService.getCacheObject("bfNonReplicationCache", key,
                "StepTagCacheKey");

    }

    protected void putTagPropsToCache(String key, Object obj) {
        ICacheService cacheService = (ICacheService) ServiceManagerFactory.getInstance()
                .getServiceManager().getServiceForName("CacheService");
        cacheService.putCacheObject("bfNonReplicationCache", key,
                "StepTagCacheKey", obj);

    }

    /**
     * Builds the namespace-to-package mapping from the whole element and hands it, with the class
     * mapping, to a converter bound to the dynamic class loader.
     */
    private Object getComplexTypeFromXml(OMElement element, Map<String, String> mappingInfo) {
        ClassLoader cLoader = ClassLoaderFactory.getDynamicClassLoader();
        IComplexTypeConvertor conv = ComplexTypeConvertorFactory
                .getComplexTypeConvertor(cLoader);
        Map<String, String> namespaceToPackageMappingData = new HashMap<String, String>();
        WebServiceUtilsHelper.getNameSpaceMappingForCompleteXML(element,
                namespaceToPackageMappingData);
        return conv.getJavaFromXml(element.toString(), mappingInfo,
                namespaceToPackageMappingData);
    }

    /**
     * When the lookup fails the failure is only logged and null is returned. The field stays null,
     * so the next call tries the lookup again.
     */
    private ICacheService getCacheService() {
        if (cache == null) {
            IServiceManager serviceManager = ServiceManagerFactory.getInstance()
                    .getServiceManager();
            try {
                cache = (ICacheService) serviceManager.getServiceForName("CacheService"); //$NON-NLS-1$
            } catch (BankFusionException e) {
                LOG.info("Cache Service is disable");
            }
        }
        return cache;
    }

    /**
     * Maps each UDF's attribute full path to "<udf key>:customProperties", keeping the key's
     * original case.
     */
    protected void initUdfTagMappings(HashMap<String, UDFTagInformation> udfInfo, Map tagMappings) {
        if (udfInfo != null) {
            for (String udfData : udfInfo.keySet()) {
                String tagName = udfInfo.get(udfData).getAttrFullPath();
                String tagValue = udfData.concat(":customProperties");
                tagMappings.put(tagName, tagValue);
            }
        }
    }

    /**
     * For each UDF that is not a collection child and that has data in the state under
     * "<UPPERCASED KEY>:customProperties", puts that data on the step as an in-tag and maps the
     * screen tag to that key on the EIS step. All other UDFs are skipped.
     */
    protected void setEisUDFTagMappings(String screenName, HashMap<String, UDFTagInformation> udfInfo,
            ActivityStep activityStep, IExternalInteractionStep eisStep, MFState state,
            BankFusionEnvironment env, IRepositoryService repositoryService) {
        if (udfInfo != null) {
            for (String udfData : udfInfo.keySet()) {
                String udfKey = udfData.toUpperCase().concat(":customProperties");
                UDFTagInformation udfValues = udfInfo.get(udfData);
                Boolean isCollChild = udfValues.isCollectionChild();
                String scrTagName = udfValues.getAttrFullPath();// Retrieving Tag Name
                if (!isCollChild && state.peekUdfData(udfKey) != null) {
                    activityStep.setInTag(udfKey, state.peekUdfData(udfKey));
                    setEisTagMappings(screenName, scrTagName, udfKey, eisStep, repositoryService, env);
                }
            }
        }
    }

    /**
     * Each row key containing "UDF_" must have the form "...UDF_NAME#BO". For example,
     * "ROW_UDF_COLOR#ACCOUNT" gives field name "UDF_COLOR" and associated BO name "ACCOUNT". The
     * part after '#' is read without a check, so a key with no '#' fails. The associated name is
     * set again for each field, so the last key processed decides it.
     */
    protected void populateUserDefinedFields(UserDefinedFields userDefinedFields, Map<String, Object> rowMap) {
        for (String key : rowMap.keySet()) {
            if (key.contains(UDFCONSTANT)) {
                String[] udfData = key.split(HASH_CONSTANT);
                UserDefinedFld userDefinedField = new UserDefinedFld();
                String fieldName = udfData[0].substring(udfData[0].indexOf(UDFCONSTANT), udfData[0].length());
                userDefinedField.setFieldName(fieldName);
                // BFUndefined marks an absent value in row maps and is turned back into null here.
                Object val = rowMap.get(key) instanceof BFUndefined ? null : rowMap.get(key);
                userDefinedField.setFieldValue(val);
                userDefinedFields.addUserDefinedField(userDefinedField);
                userDefinedFields.setAssociatedBoName(udfData[1]);
            }
        }
    }

    /**
     * For each name in the "UDF_BONAMES" list, copies the "<name>:customProperties" entry of the
     * "UDF_STATE_DATA" map into the state's UDF data. Nothing is stored when either entry is
     * missing.
     */
    public void storeActivityStepUDFDataInState(Map outputDataMap, MFState state) {
        ArrayList boNames = (ArrayList) outputDataMap.get("UDF_BONAMES");
        HashMap udfOutputDataMap = (HashMap) outputDataMap.get("UDF_STATE_DATA");
        if (boNames != null) {
            for (int boName = 0; boName < boNames.size(); boName++) {
                String key = boNames.get(boName) + ":customProperties";
                if (udfOutputDataMap != null)
                    state.storeUdfData(key, udfOutputDataMap.get(key));
            }
        }
    }

    /**
     * The reverse of populateUserDefinedFields: writes each field under "fieldName#UPPERCASED BO
     * NAME", for example "UDF_COLOR#ACCOUNT".
     */
    public void setUDFFieldDataInVectorTable(UserDefinedFields udf, Hashtable rowTable) {
        for (UserDefinedFld fld : udf.getUserDefinedField()) {
            if (fld.getFieldValue() != null) {
                rowTable.put(fld.getFieldName() + HASH_CONSTANT + udf.getAssociatedBoName().toUpperCase(),
                        fld.getFieldValue());
            } else {
                // Hashtable does not accept null values, so a null field value is stored as the
                // BFUndefined marker instead.
                rowTable.put(fld.getFieldName() + HASH_CONSTANT + udf.getAssociatedBoName().toUpperCase(),
                        BFUndefined.getInstance());
            }
        }
    }

}
