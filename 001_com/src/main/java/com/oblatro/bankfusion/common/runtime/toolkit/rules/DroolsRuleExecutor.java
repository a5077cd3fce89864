package com.oblatro.bankfusion.common.runtime.toolkit.rules;

import com.oblatro.bankfusion.common.runtime.service.ServiceManagerFactory;
import com.oblatro.bankfusion.subsystem.repository.runtime.impl.ClassLoaderFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseConfiguration;
import org.drools.KnowledgeBaseFactory;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderConfiguration;
import org.drools.builder.KnowledgeBuilderError;
import org.drools.builder.KnowledgeBuilderErrors;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.io.ResourceFactory;
import org.drools.logger.KnowledgeRuntimeLogger;
import org.drools.logger.KnowledgeRuntimeLoggerFactory;
import org.drools.runtime.StatefulKnowledgeSession;
import org.drools.runtime.process.ProcessInstance;

/**
 * Runs rule logic files from the repository in a Drools session, with the given parameters
 * inserted as facts.
 */
public class DroolsRuleExecutor implements IRuleExecutor {

	/**
	 * Static, so it is shared by every instance and thread. It is reset before a build and set when
	 * an "rf" file is added. fireRule decides whether to start "droolsProcess" from the processes
	 * in the knowledge base it is given.
	 */
	private static boolean isProcessRequired = false;

	/**
	 * Only the keys of ruleLogicFiles are used; the values are ignored. Returns the same
	 * outputParameters map, which rules change in place.
	 */
	@Override
	public Object execute(final Hashtable ruleLogicFiles, final Map inputParameters,
			final Map outputParameters) {
		try{
			KnowledgeBase kbase = readKnowledgeBase(ruleLogicFiles);
				fireRule(inputParameters, outputParameters, kbase, false);
			return outputParameters;
		}
		catch(Throwable t){
			// Any failure, including a parse error or a bad id, reaches the caller as a
			// BankFusionException.
			throw new BankFusionException(t);
		}
	}

	/**
	 * Executes the input rules and return the output
	 * @param ruleinputlist input rule details
	 * @return Map containing the output parameters of the rules
	 */
	@Override
	public Map<String, Map<String, Object>> execute(final List<RuleInput> ruleinputlist){
		final Map<String, Map<String, Object>> output = new HashMap<String, Map<String, Object>>();
		try{
			// Reset once before the loop, not per rule. An "rf" file in one rule keeps it set for
			// the rules after it in the list.
			isProcessRequired = false;
			final KnowledgeBuilderConfiguration kBuilderCfg =
				KnowledgeBuilderFactory.newKnowledgeBuilderConfiguration(null, new ClassLoader[] {ClassLoaderFactory.getDynamicClassLoader()});

			for (RuleInput rule : ruleinputlist){
				// Each rule gets its own builder and knowledge base, so rules in the list do not
				// see each other's logic.
				final KnowledgeBuilder kbuilder = KnowledgeBuilderFactory.newKnowledgeBuilder(kBuilderCfg);
				// The id must be "fileId.ext", e.g. "pricing.drl". With no dot, the lookup of the
				// extension throws.
				final String ruleid[] = rule.getRuleId().split("\\.");
				/*Load the RuleLogic file into the KnowledgeBuilder*/
				addRulesToKnowledgeBuilder(kbuilder,ruleid);
				/*Check for errors during Parsing*/
				parseRules(kbuilder);

				final KnowledgeBase kbase = createKnowledgeBase(kbuilder);
				Map<String, Object> outputparameters = rule.getOutputParameters();
				final List<Object> inputparameters = rule.getInputParameters();
				fireRule(inputparameters,outputparameters,kbase,false);
				rule.setOutputParameters(outputparameters);

				// Keyed by rule id, so a repeated id keeps only the last result.
				output.put(rule.getRuleId(), outputparameters);
			}
		}
		catch(Throwable t){
			throw new BankFusionException(t);
		}
		return output;
	}
	
	@Override
	public void execute(List<String> ruleLogicFiles, Map<String, Object> inputParameters, Map<String, Object> outputParameters){
		try{
			KnowledgeBase kbase = readKnowledgeBase(ruleLogicFiles);
				// direct=true inserts each map as one fact, not its values.
				fireRule(inputParameters, outputParameters, kbase, true);
			return;
		}
		catch(Throwable t){
			throw new BankFusionException(t);
		}
	}
	
	
	/**
	 * direct selects how a Map is inserted. A List is always inserted element by element. Null
	 * arguments are skipped, and types other than Map or List insert nothing.
	 */
	private void fireRule(final Object inputParameters,final Object outputParameters, KnowledgeBase kbase, boolean direct) {
		final StatefulKnowledgeSession ksession = kbase.newStatefulKnowledgeSession();
		KnowledgeRuntimeLogger logger = null;
		logger = KnowledgeRuntimeLoggerFactory.newFileLogger(ksession, "test");

		try{
			/*Insert the input and out parameters to session*/
			if(inputParameters != null){
				insertFactsInSession(ksession,inputParameters, direct);
			}
			if(outputParameters != null){

				insertFactsInSession(ksession, outputParameters, direct);
			}
			if(!kbase.getProcesses().isEmpty()){
				Map<String,Object> inputs=new HashMap<String,Object>();
				if(inputParameters instanceof List){
					List<Object> inputParameterlist=(List<Object>)inputParameters;
					for(int i=0;i<inputParameterlist.size();i++){
						Object obj=inputParameterlist.get(i);
						// Keys are class name plus index, e.g. "java.lang.String_0". A null
						// element throws here.
						inputs.put(obj.getClass().getName()+"_"+i, obj);
					}
				}else if(inputParameters instanceof Map){
					inputs=(Map<String,Object>)inputParameters;
				}
				            ProcessInstance processInstance =
				                   ksession.startProcess("droolsProcess",inputs);
				            // The process instance is inserted before fireAllRules so that rules
				            // can match on it.
				            ksession.insert( processInstance );
			}
			// fire all rules
			ksession.fireAllRules();
		}
		finally{
			// Runs even when firing throws.
			logger.close();
			ksession.dispose();
		}
	}

	/**
	 * Insert the fact objects into the session
	 * @param ksession session
	 * @param facts Map or List of facts
	 */
	private static void insertFactsInSession(
			final StatefulKnowledgeSession ksession, final Object facts, boolean direct) {

		// direct=false inserts every map value as its own fact and drops the keys.
		if( facts instanceof Map ){
			Map factmap = (Map)facts ;
			if(!direct){
				Iterator<String> inputItr = factmap.keySet().iterator() ;
				while(inputItr.hasNext()){
					String key = inputItr.next();
					ksession.insert(factmap.get(key));
				}
			}else{
				ksession.insert(factmap) ;
			}

		}else if(facts instanceof List){
			final List<Object> factlist = (List<Object>)facts ;
			for (final Object obj : factlist){
				ksession.insert( obj ) ;
			}
		}
	}

	/**
	 * Converts the rule logic files to KnowledgeBase
	 * @param ruleLogicFiles rule logic file ids
	 * @return KnowledgeBase KnowledgeBase generated from the rule logic files
	 * @throws Exception
	 */
	private static KnowledgeBase readKnowledgeBase(final Hashtable ruleLogicFiles) throws Exception {

		// Must be reset before files are added, because addRulesToKnowledgeBuilder only ever sets
		// it.
		isProcessRequired = false;
		/*Load Dynamic JAR*/
		final KnowledgeBuilderConfiguration kBuilderCfg =
			KnowledgeBuilderFactory.newKnowledgeBuilderConfiguration(null, new ClassLoader[] {ClassLoaderFactory.getDynamicClassLoader()});
		final KnowledgeBuilder kbuilder =
			KnowledgeBuilderFactory.newKnowledgeBuilder(kBuilderCfg);
		/*Get iterator for the rule logic files*/
		Iterator drlsItr = ruleLogicFiles.keySet().iterator() ;
		while(drlsItr.hasNext()){
			// Only the first two dot-separated parts are used, as file id and extension.
			String[] drlID = ((String) drlsItr.next()).split("\\.");
			/*Load the RuleLogic file into the KnowledgeBuilder*/
			addRulesToKnowledgeBuilder(kbuilder, drlID);
		}
		/*Check for errors during Parsing*/
		parseRules(kbuilder);

		return createKnowledgeBase(kbuilder);
	}

	/**
	 * Converts the rule logic files to KnowledgeBase
	 * @param ruleLogicFiles rule logic file ids
	 * @return KnowledgeBase KnowledgeBase generated from the rule logic files
	 * @throws Exception
	 */
	private static KnowledgeBase readKnowledgeBase(final List<String> ruleLogicFiles) throws Exception {

		isProcessRequired = false;
		/*Load Dynamic JAR*/
		final KnowledgeBuilderConfiguration kBuilderCfg =
			KnowledgeBuilderFactory.newKnowledgeBuilderConfiguration(null, new ClassLoader[] {ClassLoaderFactory.getDynamicClassLoader()});
		final KnowledgeBuilder kbuilder =
			KnowledgeBuilderFactory.newKnowledgeBuilder(kBuilderCfg);
		for (String rule : ruleLogicFiles){
			String[] drlID = rule.split("\\.");
			/*Load the RuleLogic file into the KnowledgeBuilder*/
			addRulesToKnowledgeBuilder(kbuilder, drlID);
		}
		/*Check for errors during Parsing*/
		parseRules(kbuilder);

		return createKnowledgeBase(kbuilder);
	}

	/**
	 * Check the KnowledgeBuilder for parse errors
	 * @param kbuilder KnowledgeBuilder loaded with the rules
	 */
	private static void parseRules(final KnowledgeBuilder kbuilder) {
		final KnowledgeBuilderErrors errors = kbuilder.getErrors();
		if (errors.size() > 0) {
			for (final KnowledgeBuilderError error: errors) {
				// Errors go only to standard error; the exception does not carry them.
				System.err.println(error);
			}
			throw new IllegalArgumentException("Could not parse knowledge.");
		}
	}

	/**
	 * Add the RuleLogic files to KnowledgeBuilder
	 * @param kbuilder KnowledgeBuilder
	 * @param drlsID rule logic file id and extension
	 */
	private static void addRulesToKnowledgeBuilder(KnowledgeBuilder kbuilder, String[] drlsID) {
		IRepositoryService repositoryService = (IRepositoryService)ServiceManagerFactory.getInstance().getServiceManager().getServiceForName("RepositoryService") ;
		IBOResource resource = repositoryService.getRuleLogicFile(drlsID[0], 28) ;
		String extension = drlsID[1];
		// BRL content is compiled as DRL. An extension matching no branch adds nothing and raises
		// no error.
		if( ResourceType.DRL.getName().equalsIgnoreCase(extension) || ResourceType.BRL.getName().equalsIgnoreCase(extension) ){
			kbuilder.add(ResourceFactory.newByteArrayResource(resource.getF_RESOURCEDATA()), ResourceType.DRL);
		}else if( "rf".equalsIgnoreCase(extension) ){
			kbuilder.add(ResourceFactory.newByteArrayResource(resource.getF_RESOURCEDATA()), ResourceType.DRF) ;
			isProcessRequired =  true;
		}else if( ResourceType.DSL.getName().equalsIgnoreCase(extension)){
			kbuilder.add(ResourceFactory.newByteArrayResource(resource.getF_RESOURCEDATA()), ResourceType.DSL) ;
		}else if( "xls".equalsIgnoreCase(extension)){
			kbuilder.add(ResourceFactory.newByteArrayResource(resource.getF_RESOURCEDATA()), ResourceType.DTABLE) ;
		}else if( ResourceType.DSLR.getName().equalsIgnoreCase(extension)){
			kbuilder.add(ResourceFactory.newByteArrayResource(resource.getF_RESOURCEDATA()), ResourceType.DSLR) ;
		}
	}

	/**
	 * Create KnowledgeBase object with the knowledge packages added
	 * @param kbuilder KnowledgeBuilder
	 * @return KnowledgeBase KnowledgeBase object with the knowledge packages added
	 */
	private static KnowledgeBase createKnowledgeBase(
			final KnowledgeBuilder kbuilder) {
		// Uses the same dynamic class loader as the builder, so fact classes from the dynamic JAR
		// resolve at run time.
		KnowledgeBaseConfiguration kBaseCfg = KnowledgeBaseFactory.newKnowledgeBaseConfiguration(null, new ClassLoader[] {ClassLoaderFactory.getDynamicClassLoader()});

		KnowledgeBase kbase = KnowledgeBaseFactory.newKnowledgeBase(kBaseCfg) ;
		kbase.addKnowledgePackages(kbuilder.getKnowledgePackages());
		return kbase;
	}
	
	/**
	 * Parse the rule logic resources
	 * @param ruleExtension Extension of the rule logic
	 * @param ruleLogicResource Rule logic resource
	 * @return List of parse error messages, or null if there are none
	 */
	public static List<String> parseRuleLogicArtifacts(String ruleExtension, byte[] ruleLogicResource) {
		final KnowledgeBuilderConfiguration kBuilderCfg =
				KnowledgeBuilderFactory.newKnowledgeBuilderConfiguration(null, new ClassLoader[] { ClassLoaderFactory.getDynamicClassLoader()});
		final KnowledgeBuilder kbuilder = KnowledgeBuilderFactory.newKnowledgeBuilder(kBuilderCfg);
		
		/* Parse the rule Logic */
		if (ResourceType.DRL.getName().equalsIgnoreCase(ruleExtension)) {
			kbuilder.add(ResourceFactory.newByteArrayResource(ruleLogicResource), ResourceType.DRL);
		} else if ("rf".equalsIgnoreCase(ruleExtension)) {
			kbuilder.add(ResourceFactory.newByteArrayResource(ruleLogicResource), ResourceType.DRF);
		} else if (ResourceType.DSL.getName().equalsIgnoreCase(ruleExtension)) {
			kbuilder.add(ResourceFactory.newByteArrayResource(ruleLogicResource), ResourceType.DSL);
		} else if ("xls".equalsIgnoreCase(ruleExtension)) {
			kbuilder.add(ResourceFactory.newByteArrayResource(ruleLogicResource), ResourceType.DTABLE);
		} else if (ResourceType.DSLR.getName().equalsIgnoreCase(ruleExtension)) {
			kbuilder.add(ResourceFactory.newByteArrayResource(ruleLogicResource), ResourceType.DSLR);
		}
		
		/* Check for errors during Parsing */
		KnowledgeBuilderErrors errors = kbuilder.getErrors();
		List<String> parseErrors = new ArrayList<String>();
		if (errors.size() > 0) {
			for (KnowledgeBuilderError error : errors) {
				parseErrors.add(error.getMessage());
			}
			return parseErrors ;
		}
		// Callers must treat null, not an empty list, as success.
		return null;
	}
}
