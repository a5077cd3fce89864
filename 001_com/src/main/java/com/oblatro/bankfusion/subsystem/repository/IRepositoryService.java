/*
 * Declares the repository through which callers fetch deployed artefacts, among them microflows,
 * activity groups, messages, expressions, business objects, features, filters and products, mostly
 * by fully qualified name plus a BankFusionEnvironment. It also maps logical IDs to physical IDs,
 * deploys and undeploys by numeric type, runs paged and generic queries, loads business objects
 * from a Hibernate Session at startup and handles recorded artefacts. Many methods return raw
 * Iterator or List types, so callers cast each element themselves.
 */
package com.oblatro.bankfusion.subsystem.repository;

import com.oblatro.bankfusion.subsystem.messaging.webservice.IWebServiceArtifact;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.SimpleProductVO;
import com.fennomex.bankfusion.bo.refimpl.IBOCodeResource;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.messaging.core.MessageDescriptor;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.servercommon.expression.AbstractExpression;
import com.fennomex.bankfusion.servercommon.features.IFeature;
import com.fennomex.bankfusion.servercommon.microflow.ActivityGroup;
import com.fennomex.bankfusion.servercommon.microflow.StaticMicroFlow;
import com.fennomex.bankfusion.servercommon.products.SimpleRuntimeProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Session;

public interface IRepositoryService {

	/**
	 * Takes the fully qualified name and environment; the three-argument overload below adds the
	 * checkReferInstruction flag, so the two differ only by that boolean.
	 */
	public StaticMicroFlow getMicroflow(String fqcn, BankFusionEnvironment env);

	public StaticMicroFlow getMicroflow(String fqcn, BankFusionEnvironment env, boolean checkReferInstruction);

	public ActivityGroup getStaticGroup(String fqcn, BankFusionEnvironment env);

	/**
	 * Returns raw bytes keyed only by attribute name, with no environment, so decoding them is
	 * left to the caller.
	 */
	public byte[] getAttributeData(String attributeName);

	public Object getActivityStep(String fqcn, BankFusionEnvironment env);

	/**
	 * getBftcMessage and getBFTCMessage further down are separate methods, since Java names are
	 * case-sensitive; this one returns a MessageDescriptor and the other an IBOResource.
	 */
	public MessageDescriptor getBftcMessage(String fqcn, BankFusionEnvironment env);

	public AbstractExpression getExpression(String fqcn, BankFusionEnvironment env);

	public BusinessObject getBusinessObject(String fqcn, BankFusionEnvironment env);

	public IFeature getFeature(String fqcn, BankFusionEnvironment env);

	public Wrapper getFilter(String fqcn, BankFusionEnvironment env);

	public SimpleRuntimeProduct getProduct(String fqcn, BankFusionEnvironment env);

	public MessageDescriptor getByteStreamMessage(String fqcn, BankFusionEnvironment env);

	public MessageDescriptor getXMLMessage(String fqcn, BankFusionEnvironment env);

	public MessageDescriptor getDeviceMessage(String fqcn, BankFusionEnvironment env);

	/**
	 * Takes a factory typed to IWebServiceArtifact in place of an environment, matching its own
	 * return type.
	 */
	public IWebServiceArtifact getWebServiceArtifact(String fqcn, IArtifactFactory<IWebServiceArtifact> artFactory);

	public void deploy(int type);

	/**
	 * Undeploys by fully qualified name with an environment; the two-argument overload instead
	 * takes a logical ID and no environment.
	 */
	public void undeploy(String fqcn, int type, BankFusionEnvironment env);

	public void undeploy(String logicalId, int type);

	/**
	 * Same signatures as getPhysicalId and getLogicalId on IRulesEngine, though this interface
	 * does not extend it.
	 */
	public String getPhysicalId(String logicalId, int interfaceEntity, String getProperty);

	public String getLogicalId(String physicalId);

	public String getImplementationFQCN(String physicalId, int type);

	public Iterator getBPList(String fqcnOfEventFactory, ArrayList values);

	public List getAllBPList(String fqcnOfEventFactory, ArrayList dataFilter);

	public Object getSelectedBP(String fqcnOfEventFactory, String userEvent, int type, boolean isPTAppConfigured);

	public List getXMLMessageList(String xsdName);

	/**
	 * A single String argument selects this byte-array form, while the two-argument getXMLMessage
	 * returns a MessageDescriptor; getDeviceMessage has the same split plus a third, IBOResource
	 * form.
	 */
	public byte [] getXMLMessage(String identificationKey);

	public List getDeviceMessageList(String xsdName);

	public byte[] getDeviceMessage(String identificationKey);

	public IBOResource retrieveXML(String xmlAsString, String stringOfClassToGenerate, Integer identificationKey);

	/**
	 * Overloads differ in arity: the three-argument form takes two Strings and an Integer key, the
	 * four-argument form two Strings and two Integers.
	 */
	public IBOResource retrieveXML(String xmlName, String verisonNo, Integer identificationKey, Integer versionScheme);

	public Iterator getRelatedBOs(ArrayList dataFilter);

	public Iterator getCacheFeatures(String date, ArrayList dataFilter);

	public IBOResource getFeatureWrapper(String featureName);

	/**
	 * Both overloads take six parameters; an ArrayList first argument binds to this one as the
	 * more specific type, and any other List to the overload below.
	 */
	public Iterator getArtefactsFromResourceTable(ArrayList featureBvo, Integer artefactId, String resourceType, Object implementation,
													List keyVariables, boolean flag);

	/**
	 * The same as getArtefactsFromResourceTable with an ArrayList of query parameters, for query
	 * parameters in any List.
	 */
	public Iterator getArtefactsFromResourceTable(List queryParams, Integer artefactType, String query,
													Object pagesizeORpageData, List columnList, boolean ignoreFinderException);

	/**
	 * Mirrors the ArrayList overload of getArtefactsFromResourceTable parameter for parameter, but
	 * for the BO mapper table, and has no List counterpart.
	 */
	public Iterator getArtefactsFromBOMapperTable(ArrayList featureBvo, Integer artefactId, String resourceType, Object implementation,
													List keyVariables, boolean flag);

	public List getTypeSchema(String xsdName);

	/**
	 * Returns a plain Object, so the caller casts it to the type expected for the given context
	 * and product type.
	 */
	public Object cacheGet(String context, String productType, BankFusionEnvironment env);

	public List getBFTCMessageList(String productType);

	public IBOResource getBFTCMessage(String identificationKey, String check4NullVersionScheme, boolean valueOfIsDeployedFilter);

	public Iterator getBOList(String dateFormat, String errorMsg, ArrayList forwardBO, IPagingData paginIf, ArrayList MapperFields);

	/**
	 * getAllProducts has three overloads: this paged List form, an Iterator form with an int
	 * limit, and a parameterless form typed as List<SimpleProductVO>.
	 */
	public List getAllProducts(String featureName, ArrayList dataFilter, IPagingData paginIf, boolean notCheckInNetConfigured);

	public Iterator getAllAttributeTypes(String dateFormat, String errorMsg, ArrayList forwardBO);

	public Iterator getAllBOs(String simpleBoList, String staticFilterBO, int resultSetSize, List dataFilter, boolean complexRegex);

	public Iterator getAllBOsWithComplexType(String featureName, String newBOList, ArrayList boList, int theIndex, boolean autoSysKey);

	public Iterator getSelectedBOFromBOMapper(String dateFormat, String errorMsg, ArrayList boList, int theIndex, boolean autoSysKey);

	public List getAllXSDsAssociatedWithBODs(String simpleBoList, IPagingData paginif, boolean staticFilterBO);

	public List getAllExpressions(String fqcn, String pageSize, ArrayList indexLoop, IPagingData displayVar, List list,
									boolean valueOfIsDeployedFilter);

	public Iterator getQueryResource();

	public Iterator getAllRuleLogic();
	
	public void loadAllUDFRuleScreenAssociation();
	
	public List<String> loadRulesForUDFScreen(String controller);
	
	/**
	 * The result nests two maps with String keys at both levels, each inner key leading to a List
	 * of Strings, for the given field set.
	 */
	public Map<String,Map<String,List<String>>> loadRulesForUDFFields(Set<String> fields);
	public List getAllRules(String simpleBoList, String staticFilterBO, ArrayList boList, IPagingData paginif, List fields,
								boolean valueOfIsDeployedFilter);

	public List getAllFilters(String simpleBoList, ArrayList index);

	public Iterator getAllProducts(String featureName, int paginationLimit, boolean notCheckInNetConfigured);

	public Iterator getAllReUsableMessageDescriptors(String nameForField, String defaultPrefix, ArrayList boList);

	public Iterator getEventCodes(String simpleBoList, String staticFilterBO);

	public List getMatchingRelationships(String boList, ArrayList dataFilter);

	public SimplePersistentObject getSelectedRelationshipDetails(String keySearchCriteria, String valueSearchCriteria);

	/**
	 * Shares its name with the MessageDescriptor lookup but takes three arguments and returns a
	 * SimplePersistentObject.
	 */
	public SimplePersistentObject getByteStreamMessage(String identificationKey, String check4NullVersionScheme,
														boolean isEventVersionStatusRequired);

	public List getByteStreamMessageList(String productType);

	/**
	 * getResource has six overloads with four return types, chosen only by argument types; for
	 * example getResource(name, null, true) matches the Integer, ArrayList and String
	 * three-argument forms equally, so it does not compile without a cast.
	 */
	public SimplePersistentObject getResource(String boList, Integer identificationKey, boolean autoSysKey);

	public SimplePersistentObject getResource(String boList, String staticFilterBO, Integer identificationKey, boolean autoSysKey);

	public List getCodeResources(String keyColumn, boolean status);

	public List getResource(String boList, IPagingData paginif, List fields, boolean checkDestroyExit);

	public List getResourcePermission(String fqcn, IPagingData paginIf, boolean isCacheable);
	
	/**
	 * Both startup loaders take a Hibernate Session argument; final on an interface parameter does
	 * not bind implementing methods.
	 */
	public List<IBOResource> loadAllBOsOnStartup(final Session session);
	
	public byte[] getBOClassDataOnStartup(final Session session, final String identificationKey);

	public Iterator loadAllWebServiceArtefactsOnStartup();

	public IBOResource getWebServiceService(String implementationClassName, boolean isSQLFactoryRequired);

	public IBOCodeResource getArtefactClass(String identificationKey);

	public Iterator getResource(String features, ArrayList filters, boolean valueOfIsDeployedFilter);

	/**
	 * Returns an int, unlike the void removal methods remove and removeEntry.
	 */
	public int removeResource(String fieldName, String features, ArrayList filters);

	public IBOResource getGenericArtefact(String staticFilterBO, int resultSetSize);

	public IBOResource getDeviceMessage(String identificationKey, String check4NullVersionScheme, boolean isEventVersionStatusRequired);

	public String getSubstitutedArtefactId(String bpeId, Integer artefactID, String artefactType);

	public void evictArtefactDataFromCache(String className, int attributeName);

	public SimplePersistentObject getResource(String boName, String key, ArrayList filter, boolean isFilterRequired);

	public SimplePersistentObject getResourceCodeResourceStateless(String hashKey);

	public List getCodeResources(String language, String featureId, ArrayList dataFilter, IPagingData paginif, boolean checkDetail);

	public void create(String versionScheme, SimplePersistentObject systemCommonData);

	public void remove(String stringOfClassToGenerate, SimplePersistentObject simplePersistentObject);

	public IBOResource getResource(String packageName, String tableName, boolean valueOfIsDeployedFilter);

	/**
	 * The List form takes paging data and a max-limit flag; the Iterator form takes a row count
	 * and a boolean instead.
	 */
	public List executeGenericQuery(String sqlQuery, ArrayList typeList, IPagingData pagingIF, boolean isMaxLimitRequired);

	public Iterator executeGenericQuery(String sql, ArrayList propDistanceClause, int rowsSize, boolean doWeHaveAfterClause);

	public IBOResource getIBOresource(String boName, int userListColumn, boolean isPublic);

	public byte[] getArtefactClassData(String localePrefRequiredFieldMask);

	public byte[] getArtefactClassData(String EqualOperator, String VAR_CHAR);

	public Iterator getImplementationMapIterator(String boName, int userListColumn);

	public void createExpImplMap(String fieldName, String boName);

	public String getResourceIDFromFQCN(String implementationClassName, Object hashKey);

	public String getFQCNFromResourceID(String feature, Object customImplClassNameField);

	/**
	 * Overloads add parameters in steps: three arguments, then a scope, then a logical ID ahead of
	 * the physical ID.
	 */
	public void createInterfaceEntry(String fqcn, String physicalId, int type);

	public void createInterfaceEntry(String fqcn, String physicalId, int type, String scope);

	public void createInterfaceEntry(String fqcn, String logicalId, String physicalId, int type, String scope);

	public void createImplEntry(String failReason, String technicalReason, int staticUserListOrderBy);

	public void removeEntry(String entryId, int type);

	public IPersistenceObjectsFactory getPersistenceFactory();

	public List<SimpleProductVO> getAllProducts();

	public IBOResource getRuleLogicFile(String identificationKey, int prodTypeForASLocator);

	public List getAllUDFData(String simpleBoList, String staticFilterBO, ArrayList boList, boolean valueOfIsDeployedFilter);

	/**
	 * These four parameterless void methods handle recorded artefacts and queries; the interface
	 * fixes no order among them.
	 */
	public void loadAllRecordedArtefactsOnStartup();

	public void executeRecordedQueriesOnStartup();

	public void prepareForRecord();

	public void removeExistingRecordedArtefacts();

	/**
	 * Returns a boxed Boolean, so it may be null, and unboxing it to boolean would then throw
	 * NullPointerException.
	 */
	public Boolean isUdfDefined(String screenPrefixedCriteria);
}
