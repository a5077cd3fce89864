package com.oblatro.bankfusion.subsystem.microflow.runtime.impl;

import com.oblatro.bankfusion.common.runtime.Fatom;
import com.fennomex.bankfusion.core.ExtensionPointHelper;
import com.fennomex.bankfusion.core.SimpleWrappableImpl;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerHolder;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Simple Fatom implementation.
 */
public class SimpleFatomImpl extends SimpleWrappableImpl implements Fatom {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(SimpleFatomImpl.class.getName());

    /**
     * Constructor for SimpleFatomImpl.
     */
    public SimpleFatomImpl() {
        // Only this constructor sets the default name, class, description and the "022" output
        // mappings table.
        init(null);
    }

    /**
     * Constructor for SimpleFatomImpl.
     * 
     * @param env
     */
    public SimpleFatomImpl(BankFusionEnvironment env) {
        // With an environment, "001", "003", "004" and "022" stay unset, so the output mappings
        // must be set before getOutputMappingTag is used.
        init(env);
    }

    /**
     * This method does some common initialization tasks.
     */
    private void init(BankFusionEnvironment env) {
        // default name, class, description and output mappings are only set
        // when no environment is supplied
        if (env == null) {
            setProperty("003", "Simple Fatom Description");
            setProperty("004", "SimpleFatom");
            String className = getClass().getName();
            setProperty("001", className);
            setProperty("022", new Hashtable());
        }
        // Each instance gets its own empty tables, so instances never share tag tables.
        setProperty("019", new Hashtable());
        setProperty("020", new Hashtable());
        setProperty("021", new Hashtable());
    }

    /*
     * @see Fatom#getInputTags()
     */
    @Override
    public Hashtable getInputTags() {
        return (Hashtable) getProperty("019");
    }

    /*
     * @see Fatom#getOutputTags()
     */
    @Override
    public Hashtable getOutputTags() {
        return (Hashtable) getProperty("020");
    }

    /**
     * Returns the output mappings of this fatom.
     */
    public Hashtable getOutputMappings() {
        return (Hashtable) getProperty("022");
    }

    /*
     * @see Fatom#getExtensionPoints()
     */
    @Override
    public Map getExtensionPoints() {
        return (Hashtable) getProperty("021");
    }

    /*
     * @see Fatom#addExtensionPoint(ExtensionPointHelper)
     */
    @Override
    public void addExtensionPoint(ExtensionPointHelper extensionPointHelper) {
        // The helper name must be non-null, since Hashtable rejects null keys; a duplicate name
        // replaces the earlier helper.
        Hashtable extensionPoints = (Hashtable) getProperty("021");
        extensionPoints.put(extensionPointHelper.getName(), extensionPointHelper);
    }

    /*
     * @see Fatom#setAttributes(Map)
     */
    @Override
    public void setAttributes(Map attributes) {
        // Replaces only the input tags; the map must be a Hashtable, since getInputTags and
        // getInputTag cast it.
        setProperty("019", attributes);
    }

    /*
     * @see Fatom#getAttributes()
     */
    @Override
    public Map getAttributes() {
        // Merged input, output, then mappings, so on a shared name an output mapping beats an
        // output tag, which beats an input tag. The table is new, but the Attribute objects in it
        // are shared.
        Hashtable inputTagsMap = (Hashtable) this.getProperty("019");
        Hashtable outputTagsMap = (Hashtable) this.getProperty("020");
        Hashtable outMappingsMap = (Hashtable) this.getProperty("022");
        Hashtable returnVal = new Hashtable();
        if (inputTagsMap != null) {
            returnVal.putAll(inputTagsMap);
        }
        if (outputTagsMap != null) {
            returnVal.putAll(outputTagsMap);
        }
        if (outMappingsMap != null) {
            returnVal.putAll(outMappingsMap);
        }
        return returnVal;
    }

    /*
     * @see Fatom#process(BankFusionEnvironment env)
     */
    @Override
    public void process(BankFusionEnvironment env) {
        // This base implementation does not use the environment.
        process();
    }

    /**
     * This method is used for execution of this fatom.
     */
    public void process() {
        // This base step only logs its input tags at debug level; every input value must be an
        // Attribute.
        if (logger.isDebugEnabled()) {
            Object value;
            Hashtable inputTags = getInputTags();
            StringBuffer sb = new StringBuffer(500);
            sb.append("Step : ");
            sb.append(getName());
            sb.append(", InputTags: ");
            Iterator itr = inputTags.keySet().iterator();
            while (itr.hasNext()) {
                Object key = itr.next();
                sb.append(" ");
                sb.append(key);
                sb.append(": ");
                value = ((Attribute) inputTags.get(key)).getValue();
                // A VectorTable value ends with a newline instead of the comma separator.
                if (value instanceof VectorTable) {
                    sb.append(value.toString() + "\n");
                }
                else {
                    sb.append(value + (itr.hasNext() ? ", " : ""));
                }
            }
            if (logger.isDebugEnabled()) {
                logger.debug(sb.toString());
            }
        }
    }

    /**
     * Returns false, a simple fatom is not a business process.
     */
    public boolean isBusinessProcess() {
        return false;
    }

    /**
     * This method checks if this fatom is complete.
     */
    @Override
    public boolean isComplete() {
        return true;
    }

    /**
     * Returns the input tag with the given name.
     */
    public Attribute getInputTag(String attributeName) {
        Attribute inputTag = null;
        Hashtable inputTags = getInputTags();
        inputTag = (Attribute) inputTags.get(attributeName);
        return inputTag;
    }

    /**
     * Returns the output tag with the given name.
     */
    public Attribute getOutputTag(String attributeName) {
        Attribute outputTag = null;
        Hashtable outputTags = getOutputTags();
        outputTag = (Attribute) outputTags.get(attributeName);
        return outputTag;
    }

    /**
     * This method return the output mapping tag with the same id.
     * 
     * return Attribute outputTag.
     */
    public Attribute getOutputMappingTag(String attributeName) {
        Attribute outputTag = null;
        Hashtable outputMappingTags = getOutputMappings();
        outputTag = (Attribute) outputMappingTags.get(attributeName);
        return outputTag;
    }

    /**
     * This method is used to get the information of this fatom for logging
     * purposes.
     * 
     * @return String info.
     */
    @Override
    public String toString() {
        // One line per metadata entry, in the order the keys enumerate.
        StringBuffer ret = new StringBuffer(500);
        Enumeration e = getMetaData().keys();
        Object key = null;
        while (e.hasMoreElements()) {
            key = e.nextElement();
            ret.append("Key: " + key + " Object: " + getMetaData().get(key) + "\n");
        }
        return ret.toString();
    }

    /**
     * Enumerates through a table of tags and sets the currency on any
     * decimal tags.
     * 
     * @param tags
     *            a table of tags.
     */
    public static void setCurrencyAttributes(Hashtable tags) {
        // Every value in the table must be an Attribute; tags without a "117" property are left
        // unchanged.
        Enumeration enumeration = tags.elements();
        while (enumeration.hasMoreElements()) {
            setCurrencytag(tags, (Attribute) enumeration.nextElement());
        }
    }

    /**
     * Sets the currency on the named tag, if it is present in the table.
     * 
     * @param tags
     *            a table of tags.
     * @param tagName
     *            the name of the tag.
     */
    public static void setCurrencyAttribute(Hashtable tags, String tagName) {
        Attribute currencyAttr = (Attribute) tags.get(tagName);
        if (currencyAttr != null) {
            setCurrencytag(tags, currencyAttr);
        }
    }

    /**
     * This method sets the corresponding currency, with the retrieved value.
     * 
     * @param tags
     * @param currencyAmt
     */
    public static void setCurrencytag(Hashtable tags, Attribute currencyAmt) {
        Attribute currCodeAttr;
        String currCode;
        // "117" names the tag holding the currency code; that tag's String value is stored as
        // "071" and picks the rounding units and scale. Nothing changes if either tag is missing.
        String currAttrID = (String) currencyAmt.getProperty("117");
        if (currAttrID != null) {
            currCodeAttr = (Attribute) tags.get(currAttrID);
            if (currCodeAttr != null) {
                currCode = (String) currCodeAttr.getValue();
                currencyAmt.setProperty("071", currCode);
                currencyAmt.roundCurrency(
                        SystemInformationManager.getInstance().getCurrencyRoundingUnits(currCode), // Rounding
                        // units
                        SystemInformationManager.getInstance().getCurrencyScale(currCode) // Scale
                );

            }
        }
    }

    /**
     * @see Wrappable#continueProcess()
     */
    @Override
    public void continueProcess() {
    }

    /**
     * @see Wrappable#registerWithUpdateLoggerManager(UpdateAuditLoggerManager)
     */
    @Override
    public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager logger) {
        // Nothing is registered while transaction logging is disabled. The parameter named logger
        // hides the static logger field here.
        if (!logger.isTransactionLoggingEnabled()) {
            return;
        }
        logger.addNewUpdateHolder(new UpdateAuditLoggerHolder(SimpleFatomImpl.class.getName(), cvsRevision));
    }

    /**
     * Gets the state relevant to this step from the local state of the
     * environment.
     * 
     * @param env
     *            The looked up Environment.
     * 
     * @return the local state.
     */
    public Object getLocalState(BankFusionEnvironment env) {
        // Keyed by step name, so steps with the same name share one slot; null when the
        // environment has no local state map.
        Object state = null;
        Map localStateMap = env.getLocalState();
        if (localStateMap != null) {
            state = localStateMap.get(getName());
        }
        return state;
    }

    /**
     * Sets the state relevant to this step in the local state of the
     * environment, creating the local state if needed.
     * 
     * @param o
     *            the object.
     */
    public void setLocalState(Object o, BankFusionEnvironment env) {
        Map localStateMap = env.getLocalState();
        // The map is created on first use and stored on the environment, so later steps see it.
        if (localStateMap == null) {
            localStateMap = new HashMap();
            env.setLocalState(localStateMap);
        }
        localStateMap.put(getName(), o);
    }
}
