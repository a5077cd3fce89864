package com.fennomex.bankfusion.microflow;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One executed step of a microflow as the runtime sees it: the step object itself, the resource
 * ID it was created from and its display name, together with the step's input and output tags
 * and their tag properties (see
 * {@link com.oblatro.bankfusion.common.runtimeworkbench.ActivityStep}). Instances travel in the
 * microflow result map under key "038".
 * <p>
 * The property maps are keyed by tag name; each value is a Map of that tag's properties
 * (property key to value). Property "024" Boolean.TRUE marks a user-defined tag and property
 * "041" Boolean.TRUE a hidden tag.
 * <p>
 * When the wrapped step is a {@link IDynamicTagHolder}, the new activity step starts with the
 * holder's own tag and property maps (the same objects, not copies), so values written by either
 * side are seen by the other. Any other step starts with no maps until they are set.
 */
public class ActivityStep extends com.oblatro.bankfusion.common.runtimeworkbench.ActivityStep {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Tag property holding Boolean.TRUE for a user-defined tag.
     */
    private static final String USER_DEFINED_PROP = "024";

    /**
     * Tag property holding Boolean.TRUE for a hidden tag.
     */
    private static final String HIDDEN_PROP = "041";

    private boolean lastStepOfParentMF;

    /**
     * @param resourceID
     *            the resource (artefact) ID of the step, e.g. "EndFatom"
     * @param step
     *            the step object that was, or will be, processed
     * @param name
     *            the name of the step in its microflow
     */
    public ActivityStep(String resourceID, Object step, String name) {
        super(resourceID, step, name);
        if (step instanceof IDynamicTagHolder) {
            IDynamicTagHolder holder = (IDynamicTagHolder) step;
            setInTags(holder.getInputTags());
            setOutTags(holder.getOutputTags());
            setInTagProps(holder.getInTagProps());
            setOutTagProps(holder.getOutTagProps());
        }
    }

    /**
     * @return the value of the input tag, or null when the tag or the input map is absent
     */
    public Object getInTag(String tagName) {
        return getInTags() == null ? null : getInTags().get(tagName);
    }

    /**
     * Puts the value under the tag name in the input tags, creating the map when there is none.
     */
    public void setInTag(String tagName, Object value) {
        if (getInTags() == null) {
            setInTags(new HashMap());
        }
        getInTags().put(tagName, value);
    }

    /**
     * Puts the value under the tag name in the output tags, creating the map when there is none.
     */
    public void setOutTag(String tagName, Object value) {
        if (getOutTags() == null) {
            setOutTags(new HashMap());
        }
        getOutTags().put(tagName, value);
    }

    /**
     * @return true when the input tag's property "024" is Boolean.TRUE
     */
    public boolean isUserDefinedTag(String tagName) {
        return Boolean.TRUE.equals(getInTagProp(tagName, USER_DEFINED_PROP));
    }

    /**
     * @return true when the input tag's property "041" is Boolean.TRUE
     */
    public boolean isHidden(String tagName) {
        return Boolean.TRUE.equals(getInTagProp(tagName, HIDDEN_PROP));
    }

    /**
     * Builds one Attribute for each user-defined input tag, in the iteration order of the input
     * tags. Each attribute gets a copy of the tag's properties as its metadata and the tag's current
     * value. New attributes are built on every call, so callers may change them freely.
     */
    public List getUserInTags() {
        List userTags = new ArrayList();
        Map inTags = getInTags();
        if (inTags == null) {
            return userTags;
        }
        Iterator keys = inTags.keySet().iterator();
        while (keys.hasNext()) {
            String tagName = String.valueOf(keys.next());
            if (!isUserDefinedTag(tagName)) {
                continue;
            }
            Attribute attribute = new Attribute();
            attribute.getMetaData().putAll((Map) getInProps().get(tagName));
            attribute.setValue(inTags.get(tagName));
            userTags.add(attribute);
        }
        return userTags;
    }

    /**
     * @return true when the step was marked as the last step of the parent microflow, which then
     *         returns without going on
     */
    public boolean isLastStepOfParentMF() {
        return lastStepOfParentMF;
    }

    public void setLastStepOfParentMF(boolean lastStepOfParentMF) {
        this.lastStepOfParentMF = lastStepOfParentMF;
    }

    /**
     * @return the property of the input tag, or null when there are no properties for it
     */
    private Object getInTagProp(String tagName, String propKey) {
        if (getInProps() == null) {
            return null;
        }
        Map tagProps = (Map) getInProps().get(tagName);
        return tagProps == null ? null : tagProps.get(propKey);
    }
}
