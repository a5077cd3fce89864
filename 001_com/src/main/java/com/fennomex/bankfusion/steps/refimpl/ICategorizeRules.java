/*
 * Declares the contract for a step that takes rule-lookup inputs and publishes two paged tables of
 * artefacts, one labelled associated and one non-associated. Each input and output is exposed as a
 * typed getter and setter pair, with a string constant for each field whose value matches the
 * accessor's suffix. The whole set can also be reached as raw maps through getInDataMap and
 * getOutDataMap. Callers set the inputs, call process with an environment, then read the outputs;
 * the interface itself fixes no other ordering.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

/**
 * Combines the contract of IPagableActivityStep with Processable, so an implementation must
 * satisfy both parent types as well as the members declared here.
 */
public interface ICategorizeRules extends IPagableActivityStep, Processable {

	/**
	 * Each input key's value is its constant name without the IN_ prefix, so a key can be derived
	 * from the field name: IN_udfBoName yields "udfBoName". The PAGENUMBER, NUMBEROFROWS and
	 * PAGINGSUPPORT keys come in one set for each output table, identified by the shared prefix.
	 */
	String IN_associatedRuleLogicArtefacts_PAGENUMBER = "associatedRuleLogicArtefacts_PAGENUMBER";
	String IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS = "nonAssociatedRuleLogicArtefacts_NUMBEROFROWS";
	String IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT = "nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT";
	String IN_associatedRuleLogicArtefacts_PAGINGSUPPORT = "associatedRuleLogicArtefacts_PAGINGSUPPORT";
	String IN_associatedRuleLogicArtefacts_NUMBEROFROWS = "associatedRuleLogicArtefacts_NUMBEROFROWS";
	String IN_udfScreenName = "udfScreenName";
	String IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER = "nonAssociatedRuleLogicArtefacts_PAGENUMBER";
	String IN_isFieldLevelRule = "isFieldLevelRule";
	String IN_udfBoName = "udfBoName";
	/**
	 * Output keys follow the same rule with the OUT_ prefix dropped. Each table key is paired with
	 * NOOFROWS, HASMOREPAGES and TOTALPAGES keys that share its prefix.
	 */
	String OUT_associatedRuleLogicArtefacts = "associatedRuleLogicArtefacts";
	String OUT_associatedRuleLogicArtefacts_NOOFROWS = "associatedRuleLogicArtefacts_NOOFROWS";
	String OUT_nonAssociatedRuleLogicArtefacts = "nonAssociatedRuleLogicArtefacts";
	String OUT_associatedRuleLogicArtefacts_HASMOREPAGES = "associatedRuleLogicArtefacts_HASMOREPAGES";
	String OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS = "nonAssociatedRuleLogicArtefacts_NOOFROWS";
	String OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES = "nonAssociatedRuleLogicArtefacts_HASMOREPAGES";
	String OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES = "nonAssociatedRuleLogicArtefacts_TOTALPAGES";
	String OUT_associatedRuleLogicArtefacts_TOTALPAGES = "associatedRuleLogicArtefacts_TOTALPAGES";

/**
 * Entry point that turns the current inputs into the outputs; it returns nothing and reports
 * failure through BankFusionException.
 */
public void process(final BankFusionEnvironment env) throws BankFusionException;	
	public Integer getF_IN_associatedRuleLogicArtefacts_PAGENUMBER() ;
	public void setF_IN_associatedRuleLogicArtefacts_PAGENUMBER(Integer IN_associatedRuleLogicArtefacts_PAGENUMBER);
	public Integer getF_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS();
	public void setF_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS(Integer IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS);
	public String getF_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT();
	public void setF_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT(String IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT);
	public String getF_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT();
	public void setF_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT(String IN_associatedRuleLogicArtefacts_PAGINGSUPPORT);
	public Integer getF_IN_associatedRuleLogicArtefacts_NUMBEROFROWS();
	public void setF_IN_associatedRuleLogicArtefacts_NUMBEROFROWS(Integer IN_associatedRuleLogicArtefacts_NUMBEROFROWS);
	public String getF_IN_udfScreenName();
	public void setF_IN_udfScreenName(String IN_udfScreenName);
	public Integer getF_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER() ;
	public void setF_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER(Integer IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER);
	/**
	 * Boolean fields use an isF_ prefix instead of getF_. Because they are boxed types they may
	 * hold null, and unboxing a null result directly throws NullPointerException.
	 */
	public Boolean isF_IN_isFieldLevelRule();
	public void setF_IN_isFieldLevelRule(Boolean IN_isFieldLevelRule);
	public String getF_IN_udfBoName();
	public void setF_IN_udfBoName(String IN_udfBoName);
	/**
	 * The map is raw, so its values come back as Object and the caller must cast them.
	 */
	public java.util.Map getInDataMap();
	/**
	 * Tables are typed with the fully qualified VectorTable name because the file does not import
	 * that class.
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_associatedRuleLogicArtefacts() ;
	public void setF_OUT_associatedRuleLogicArtefacts(com.fennomex.bankfusion.core.VectorTable OUT_associatedRuleLogicArtefacts);
	public Integer getF_OUT_associatedRuleLogicArtefacts_NOOFROWS();
	public void setF_OUT_associatedRuleLogicArtefacts_NOOFROWS(Integer OUT_associatedRuleLogicArtefacts_NOOFROWS);
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_nonAssociatedRuleLogicArtefacts() ;
	public void setF_OUT_nonAssociatedRuleLogicArtefacts(com.fennomex.bankfusion.core.VectorTable OUT_nonAssociatedRuleLogicArtefacts);
	public Boolean isF_OUT_associatedRuleLogicArtefacts_HASMOREPAGES();
	public void setF_OUT_associatedRuleLogicArtefacts_HASMOREPAGES(Boolean OUT_associatedRuleLogicArtefacts_HASMOREPAGES);
	public Integer getF_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS();
	public void setF_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS(Integer OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS);
	public Boolean isF_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES();
	public void setF_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES(Boolean OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES);
	public Integer getF_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES();
	public void setF_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES(Integer OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES);
	public Integer getF_OUT_associatedRuleLogicArtefacts_TOTALPAGES();
	public void setF_OUT_associatedRuleLogicArtefacts_TOTALPAGES(Integer OUT_associatedRuleLogicArtefacts_TOTALPAGES);
	public java.util.Map getOutDataMap();
}
