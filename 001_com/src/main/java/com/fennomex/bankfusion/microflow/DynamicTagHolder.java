package com.fennomex.bankfusion.microflow;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class of the steps whose tags are dynamic (start and end fatoms, the BO and query
 * connectors, external interaction steps, business processes, ...).
 * <p>
 * The holder starts with empty tag and property maps. Processing with an {@link ActivityStep}
 * makes the holder use that step's maps (the same objects), so whatever the holder then reads or
 * writes through {@link #getInputTags()} and {@link #getOutputTags()} is what the activity step
 * carries on to the rest of the microflow. An activity step built around a holder starts with the
 * holder's maps, see {@link ActivityStep#ActivityStep(String, Object, String)}.
 */
public abstract class DynamicTagHolder implements IDynamicTagHolder, Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private Map inputTags = new HashMap();

    private Map outputTags = new HashMap();

    private Map inTagProps = new HashMap();

    private Map outTagProps = new HashMap();

    public DynamicTagHolder() {
    }

    /**
     * The environment is not used.
     */
    public DynamicTagHolder(BankFusionEnvironment env) {
    }

    /**
     * Takes the tags of the activity step (see {@link #process(ActivityStep)}). Subclasses with
     * logic of their own override this and call {@link #process(ActivityStep)} first.
     */
    public void process(BankFusionEnvironment env, ActivityStep activityStep) throws BankFusionException {
        process(activityStep);
    }

    /**
     * Makes the activity step's input and output tags and tag properties the holder's own. A map
     * the activity step does not have (null) leaves the holder's map as it is.
     */
    public void process(ActivityStep activityStep) {
        if (activityStep.getInTags() != null) {
            inputTags = activityStep.getInTags();
        }
        if (activityStep.getOutTags() != null) {
            outputTags = activityStep.getOutTags();
        }
        if (activityStep.getInProps() != null) {
            inTagProps = activityStep.getInProps();
        }
        if (activityStep.getOutProps() != null) {
            outTagProps = activityStep.getOutProps();
        }
    }

    public Map getInputTags() {
        return inputTags;
    }

    public void setInputTags(Map inputTags) {
        this.inputTags = inputTags;
    }

    public Map getOutputTags() {
        return outputTags;
    }

    public void setOutputTags(Map outputTags) {
        this.outputTags = outputTags;
    }

    public Map getInTagProps() {
        return inTagProps;
    }

    public Map getOutTagProps() {
        return outTagProps;
    }

    public Object getInTagProp(String attrName, String propKey) {
        return getTagProp(inTagProps, attrName, propKey);
    }

    public Object getOutTagProp(String attrName, String propKey) {
        return getTagProp(outTagProps, attrName, propKey);
    }

    /**
     * Each value in tagProps must be a Map. Returns null when there is no property map for the
     * tag or the property is absent.
     */
    private Object getTagProp(Map tagProps, String attrName, String propKey) {
        if (tagProps == null) {
            return null;
        }
        Map attrProps = (Map) tagProps.get(attrName);
        return attrProps == null ? null : attrProps.get(propKey);
    }
}
