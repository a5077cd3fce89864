/*
 * Holds the inputs and outputs of a rule-categorizing activity step as typed fields with getters
 * and setters, and exposes them as maps keyed by name. The inputs describe two lists that are
 * paged separately, the associated and the non-associated rule logic artefacts, each with a page
 * number, rows per page and a paging flag, plus udfScreenName, udfBoName and a field-level flag.
 * The outputs hold each list's table, row count, more-pages flag and total pages. process has an
 * empty body, so values change only through the setters or the initializers. The paging methods
 * give the framework a PagingHelper and a paging state, both bound to this instance.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared abstract, so only subclasses are instantiated; it implements ICategorizeRules and
 * IPagableActivityStep, and the methods at the end serve the second.
 */
public abstract class AbstractCategorizeRules implements ICategorizeRules, IPagableActivityStep {

    /**
     * The environment argument is ignored; all state comes from the field initializers, which run
     * before this empty body, so both constructors give the same defaults.
     */
    public AbstractCategorizeRules(BankFusionEnvironment env) {
    }

    public AbstractCategorizeRules() {
    }

    /**
     * The associated list starts at page 1 with 10 rows per page and flag "N", and the
     * non-associated fields below start with the same three values, so with no setter calls both
     * lists ask for page 1 of 10 rows.
     */
    private Integer f_IN_associatedRuleLogicArtefacts_PAGENUMBER = new Integer(1);

    private Integer f_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS = new Integer(10);

    private String f_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT = "N";

    private String f_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT = "N";

    private Integer f_IN_associatedRuleLogicArtefacts_NUMBEROFROWS = new Integer(10);

    /**
     * Empty string rather than null, so getInDataMap carries a non-null value here until a setter
     * stores null.
     */
    private String f_IN_udfScreenName = "";

    private Integer f_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER = new Integer(1);

    /**
     * A Boolean wrapper, so a setter can store null; getInDataMap then passes it on as a null map
     * value, which HashMap accepts.
     */
    private Boolean f_IN_isFieldLevelRule = Boolean.FALSE;

    private String f_IN_udfBoName = "";

    /**
     * Output tables start empty rather than null, and the counts start at
     * CommonConstants.INTEGER_ZERO with the more-pages flags false, so outputs read before any
     * setter give empty tables, zero counts and false flags.
     */
    private VectorTable f_OUT_associatedRuleLogicArtefacts = new VectorTable();

    private Integer f_OUT_associatedRuleLogicArtefacts_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_nonAssociatedRuleLogicArtefacts = new VectorTable();

    private Boolean f_OUT_associatedRuleLogicArtefacts_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_associatedRuleLogicArtefacts_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * Built during field initialization and given this, so the helper is tied to this instance
     * before any constructor body runs; getPagingHelper returns this same object on each call.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * Reads no input and writes no output, so the outputs keep what the initializers or setters
     * put there.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public Integer getF_IN_associatedRuleLogicArtefacts_PAGENUMBER() {
        return f_IN_associatedRuleLogicArtefacts_PAGENUMBER;
    }

    /**
     * Stores the value as given, with no range or null check; a zero, negative or null page number
     * reaches getInDataMap unchanged, and the other input setters behave the same way.
     */
    public void setF_IN_associatedRuleLogicArtefacts_PAGENUMBER(Integer value) {
        this.f_IN_associatedRuleLogicArtefacts_PAGENUMBER = value;
    }

    public Integer getF_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS() {
        return f_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS;
    }

    public void setF_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS(Integer value) {
        this.f_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS = value;
    }

    public String getF_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT() {
        return f_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT;
    }

    public void setF_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT(String value) {
        this.f_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT = value;
    }

    public String getF_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT() {
        return f_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT;
    }

    public void setF_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT(String value) {
        this.f_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT = value;
    }

    public Integer getF_IN_associatedRuleLogicArtefacts_NUMBEROFROWS() {
        return f_IN_associatedRuleLogicArtefacts_NUMBEROFROWS;
    }

    public void setF_IN_associatedRuleLogicArtefacts_NUMBEROFROWS(Integer value) {
        this.f_IN_associatedRuleLogicArtefacts_NUMBEROFROWS = value;
    }

    public String getF_IN_udfScreenName() {
        return f_IN_udfScreenName;
    }

    public void setF_IN_udfScreenName(String value) {
        this.f_IN_udfScreenName = value;
    }

    public Integer getF_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER() {
        return f_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER;
    }

    public void setF_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER(Integer value) {
        this.f_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER = value;
    }

    /**
     * Named with "is" but returns the Boolean wrapper, so it returns null if a setter stored null.
     */
    public Boolean isF_IN_isFieldLevelRule() {
        return f_IN_isFieldLevelRule;
    }

    public void setF_IN_isFieldLevelRule(Boolean value) {
        this.f_IN_isFieldLevelRule = value;
    }

    public String getF_IN_udfBoName() {
        return f_IN_udfBoName;
    }

    public void setF_IN_udfBoName(String value) {
        this.f_IN_udfBoName = value;
    }

    /**
     * Builds a fresh HashMap with nine entries on each call, keyed by each field's name without
     * the f_IN_ prefix; for example, f_IN_udfScreenName goes under "udfScreenName". A setter
     * called later replaces the field but not the value held in a map already returned.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("associatedRuleLogicArtefacts_PAGENUMBER", f_IN_associatedRuleLogicArtefacts_PAGENUMBER);
        dataInMap.put("nonAssociatedRuleLogicArtefacts_NUMBEROFROWS", f_IN_nonAssociatedRuleLogicArtefacts_NUMBEROFROWS);
        dataInMap.put("nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT", f_IN_nonAssociatedRuleLogicArtefacts_PAGINGSUPPORT);
        dataInMap.put("associatedRuleLogicArtefacts_PAGINGSUPPORT", f_IN_associatedRuleLogicArtefacts_PAGINGSUPPORT);
        dataInMap.put("associatedRuleLogicArtefacts_NUMBEROFROWS", f_IN_associatedRuleLogicArtefacts_NUMBEROFROWS);
        dataInMap.put("udfScreenName", f_IN_udfScreenName);
        dataInMap.put("nonAssociatedRuleLogicArtefacts_PAGENUMBER", f_IN_nonAssociatedRuleLogicArtefacts_PAGENUMBER);
        dataInMap.put("isFieldLevelRule", f_IN_isFieldLevelRule);
        dataInMap.put("udfBoName", f_IN_udfBoName);
        return dataInMap;
    }

    public VectorTable getF_OUT_associatedRuleLogicArtefacts() {
        return f_OUT_associatedRuleLogicArtefacts;
    }

    public void setF_OUT_associatedRuleLogicArtefacts(VectorTable value) {
        this.f_OUT_associatedRuleLogicArtefacts = value;
    }

    public Integer getF_OUT_associatedRuleLogicArtefacts_NOOFROWS() {
        return f_OUT_associatedRuleLogicArtefacts_NOOFROWS;
    }

    public void setF_OUT_associatedRuleLogicArtefacts_NOOFROWS(Integer value) {
        this.f_OUT_associatedRuleLogicArtefacts_NOOFROWS = value;
    }

    public VectorTable getF_OUT_nonAssociatedRuleLogicArtefacts() {
        return f_OUT_nonAssociatedRuleLogicArtefacts;
    }

    public void setF_OUT_nonAssociatedRuleLogicArtefacts(VectorTable value) {
        this.f_OUT_nonAssociatedRuleLogicArtefacts = value;
    }

    public Boolean isF_OUT_associatedRuleLogicArtefacts_HASMOREPAGES() {
        return f_OUT_associatedRuleLogicArtefacts_HASMOREPAGES;
    }

    public void setF_OUT_associatedRuleLogicArtefacts_HASMOREPAGES(Boolean value) {
        this.f_OUT_associatedRuleLogicArtefacts_HASMOREPAGES = value;
    }

    public Integer getF_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS() {
        return f_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS;
    }

    public void setF_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS(Integer value) {
        this.f_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS = value;
    }

    public Boolean isF_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES() {
        return f_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES;
    }

    public void setF_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES(Boolean value) {
        this.f_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES = value;
    }

    public Integer getF_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES() {
        return f_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES;
    }

    public void setF_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES(Integer value) {
        this.f_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES = value;
    }

    public Integer getF_OUT_associatedRuleLogicArtefacts_TOTALPAGES() {
        return f_OUT_associatedRuleLogicArtefacts_TOTALPAGES;
    }

    public void setF_OUT_associatedRuleLogicArtefacts_TOTALPAGES(Integer value) {
        this.f_OUT_associatedRuleLogicArtefacts_TOTALPAGES = value;
    }

    /**
     * Uses the same scheme for the eight outputs, with keys that drop the f_OUT_ prefix; the
     * values are the current references, so a VectorTable taken from this map is the object the
     * getter returns, and changes to its contents show through both.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("associatedRuleLogicArtefacts", f_OUT_associatedRuleLogicArtefacts);
        dataOutMap.put("associatedRuleLogicArtefacts_NOOFROWS", f_OUT_associatedRuleLogicArtefacts_NOOFROWS);
        dataOutMap.put("nonAssociatedRuleLogicArtefacts", f_OUT_nonAssociatedRuleLogicArtefacts);
        dataOutMap.put("associatedRuleLogicArtefacts_HASMOREPAGES", f_OUT_associatedRuleLogicArtefacts_HASMOREPAGES);
        dataOutMap.put("nonAssociatedRuleLogicArtefacts_NOOFROWS", f_OUT_nonAssociatedRuleLogicArtefacts_NOOFROWS);
        dataOutMap.put("nonAssociatedRuleLogicArtefacts_HASMOREPAGES", f_OUT_nonAssociatedRuleLogicArtefacts_HASMOREPAGES);
        dataOutMap.put("nonAssociatedRuleLogicArtefacts_TOTALPAGES", f_OUT_nonAssociatedRuleLogicArtefacts_TOTALPAGES);
        dataOutMap.put("associatedRuleLogicArtefacts_TOTALPAGES", f_OUT_associatedRuleLogicArtefacts_TOTALPAGES);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Returns a new ActivityStepPagingState bound to this step on each call; unlike the paging
     * helper, it is not kept.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null whatever environment, state or map is passed in.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map map) {
        return null;
    }

    /**
     * A constant identifier, the same for every instance and independent of all inputs.
     */
    public String getResourceID() {
        return "CategorizeRules";
    }

}
