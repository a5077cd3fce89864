package com.fennomex.bankfusion.microflow;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * A step whose tags are not fixed by its class: the step keeps its input and output tags, and
 * their tag properties, in maps keyed by tag name, and takes them from the {@link ActivityStep}
 * it is processed with.
 * <p>
 * The property maps are keyed by tag name; each value is a Map of that tag's properties.
 */
public interface IDynamicTagHolder {

    /**
     * Processes the step with the tags of the given activity step.
     */
    public void process(BankFusionEnvironment env, ActivityStep step) throws BankFusionException;

    /**
     * Takes the input and output tags and tag properties of the given activity step as the step's
     * own.
     */
    public void process(ActivityStep step);

    public Map getInputTags();

    public void setInputTags(Map inputTags);

    public Map getOutputTags();

    public void setOutputTags(Map outputTags);

    public Map getInTagProps();

    public Map getOutTagProps();

    /**
     * @return the property propKey of input tag attrName, or null when absent
     */
    public Object getInTagProp(String attrName, String propKey);

    /**
     * @return the property propKey of output tag attrName, or null when absent
     */
    public Object getOutTagProp(String attrName, String propKey);
}
