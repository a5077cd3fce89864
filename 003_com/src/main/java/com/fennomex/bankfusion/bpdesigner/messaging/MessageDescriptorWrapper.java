/*
 * Implements the message descriptor contract by storing every item in the metadata map inherited
 * from MetaDataWrapper, each under its own fixed string key, so getters read with getProperty and
 * setters write with getMetaData().put. The constructor seeds type labels, an empty table, the
 * namespace and defaults, then a fresh GUID id and the default timeout. Request, response and
 * notification share the two boolean keys "195" and "169", which the kind setters write together,
 * so after any kind setter exactly one of the three kind queries returns true.
 */
package com.fennomex.bankfusion.bpdesigner.messaging;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class represents a wrapper for the Message Descriptor Meta data
 */
public class MessageDescriptorWrapper extends MetaDataWrapper implements IMessageDescriptorWrapper {
    public static final String CVSREVISION = "$Revision: 1.14 $"; //$NON-NLS-1$

    static {
        Tracer.register(CVSREVISION);
    }

    /**
     * Timeout every new descriptor starts with, stored under key "172" by the constructor.
     */
    public static final int DEFAULT_TIMEOUT = 10000;

    public static final long serialVersionUID = -1700904579479384157L;

    public MessageDescriptorWrapper() {
        super();
        // Both "004" and "003" get the same label, and "019" an empty Hashtable, so these entries
        // exist before any setter runs.
        getMetaData().put("004", "Message Descriptor"); //$NON-NLS-1$
        getMetaData().put("003", "Message Descriptor"); //$NON-NLS-1$
        getMetaData().put("019", new Hashtable());
        // Key "473" takes the plugin's current namespace, or an empty string when there is none,
        // so it holds a String in both cases.
        if (BpdesignerPlugin.getCurrentNameSpace() == null) {
            getMetaData().put("473", ""); //$NON-NLS-1$
        } else {
            getMetaData().put("473", BpdesignerPlugin.getCurrentNameSpace());
        }
        // Fixed defaults for keys "474", "475" and "476"; the false is autoboxed to a Boolean.
        getMetaData().put("474", "private");
        getMetaData().put("475", false);
        getMetaData().put("476", ""); //$NON-NLS-1$

        // The id and timeout are set through their own setters after the map entries, giving each
        // new descriptor a freshly generated GUID that callers may replace with setId.
        this.setId(GUIDGen.getNewGUID());
        this.setTimeOutPeriod(DEFAULT_TIMEOUT);
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getId()
     */
    public String getId() {
        // Reads the id from key "102", where setId and the constructor put it.
        return (String) this.getProperty("102");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setId()
     */
    public void setId(String messageDescriptorid) {
        this.getMetaData().put("102", messageDescriptorid);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Returns the display name from key "103", so lists that call toString show that name.
        return this.getDisplayName();
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getDisplayName()
     */
    public String getDisplayName() {
        return (String) this.getProperty("103");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setDisplayName(String displayName)
     */
    public void setDisplayName(String displayName) {
        this.getMetaData().put("103", displayName);
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getDataRepresentation()
     */
    public String getDataRepresentation() {
        return (String) this.getProperty("114");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setDataRepresentation(String
     *      dataRepresentation)
     */
    public void setDataRepresentation(String dataRepresentation) {
        this.getMetaData().put("114", dataRepresentation);
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#isIncoming()
     */
    public boolean isIncoming() {
        // Unboxes the Boolean under "184"; the constructor does not seed this key, so setIncoming
        // should run before this is read.
        return (Boolean) this.getProperty("184");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setIncoming(boolean)
     */
    public void setIncoming(boolean incoming) {
        // Stores a Boolean object under "184", the same value Boolean.valueOf(incoming) would
        // give.
        if (incoming) {
            this.getMetaData().put("184", Boolean.valueOf(true));
        } else {
            this.getMetaData().put("184", Boolean.valueOf(false));
        }
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#isRequest()
     */
    public boolean isRequest() {
        // Notification wins: when "169" is true this returns false whatever "195" holds.
        if (this.isNotification()) {
            return false;
        }
        return (Boolean) this.getProperty("195");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setRequest()
     */
    public void setRequest() {
        // Sets request on and clears notification, so isRequest returns true and both isResponse
        // and isNotification return false.
        this.getMetaData().put("195", Boolean.valueOf(true));
        this.getMetaData().put("169", Boolean.valueOf(false));
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#isResponse()
     */
    public boolean isResponse() {
        // The guard is needed because setNotification leaves "195" false; without it a
        // notification would also read as a response.
        if (this.isNotification()) {
            return false;
        }
        // A response is a non-notification whose request flag is false.
        return !(Boolean) this.getProperty("195");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setResponse()
     */
    public void setResponse() {
        // Clears both flags; the response kind is the state where neither is set.
        this.getMetaData().put("195", Boolean.valueOf(false));
        this.getMetaData().put("169", Boolean.valueOf(false));
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#isNotification()
     */
    public boolean isNotification() {
        return (Boolean) this.getProperty("169");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setNotification()
     */
    public void setNotification() {
        // Sets notification and clears request; the guards in isRequest and isResponse then both
        // return false.
        this.getMetaData().put("169", Boolean.valueOf(true));
        this.getMetaData().put("195", Boolean.valueOf(false));
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getTimeOutPeriod()
     */
    public int getTimeOutPeriod() {
        // Unboxes the Integer under "172"; the constructor stores DEFAULT_TIMEOUT there, so a new
        // descriptor returns 10000.
        return (Integer) this.getProperty("172");
    }

    /**
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setTimeOutPeriod(int timeOutPeriod)
     */
    public void setTimeOutPeriod(int timeOutPeriod) {
        this.getMetaData().put("172", Integer.valueOf(timeOutPeriod));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#isRespondToSource()
     */
    public boolean isRespondToSource() {
        // Unlike the other flags, a missing "213" entry reads as false here.
        Boolean isRespondToSource = (Boolean) this.getProperty("213");
        if (null == isRespondToSource) {
            return false;
        }
        return isRespondToSource.booleanValue();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setRespondToSource(boolean)
     */
    public void setRespondToSource(boolean respondToSource) {

        if (respondToSource) {
            this.getMetaData().put("213", Boolean.valueOf(true));
        } else {
            this.getMetaData().put("213", Boolean.valueOf(false));
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getDestination()
     */
    public String getDestination() {
        return (String) this.getProperty("214");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setDestination()
     */
    public void setDestination(String destination) {
        this.getMetaData().put("214", destination);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getAttrIds()
     */
    public ArrayList getAttrIds() {
        return (ArrayList) this.getProperty("197");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setAttrIds()
     */
    public void setAttrIds(ArrayList attrIds) {
        // Raw list and table types mean element types are not checked when attribute ids are
        // stored under "197" and values under "198".
        this.getMetaData().put("197", attrIds);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getAttrValues()
     */
    public Hashtable getAttrValues() {
        return (Hashtable) this.getProperty("198");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setAttrValues()
     */
    public void setAttrValues(Hashtable attrValues) {
        this.getMetaData().put("198", attrValues);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#getScreenDefinition()
     */
    public Hashtable getScreenDefinition() {
        return (Hashtable) this.getProperty("212");

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.messaging.IMessageDescriptorWrapper#setScreenDefinition()
     */
    public void setScreenDefinition(Hashtable screenDefinition) {
        this.getMetaData().put("212", screenDefinition);

    }

    /**
     * The message metadata, template and extended metadata under "202", "203" and "211" are
     * untyped Objects stored as given.
     */
    public Object getMsgMetaData() {
        return this.getProperty("202");
    }

    public void setMsgMetaData(Object msgMetaData) {
        this.getMetaData().put("202", msgMetaData);
    }

    public Object getTemplate() {
        return this.getProperty("203");
    }

    public void setTemplate(Object template) {
        this.getMetaData().put("203", template);
    }

    public Object getExtendedMeta() {
        return this.getProperty("211");
    }

    public void setExtendedMeta(Object extendedMeta) {
        this.getMetaData().put("211", extendedMeta);
    }

    public ArrayList getMsgInputTags() {
        // Input tags live under "217" as a raw list, cast to ArrayList on read.
        return (ArrayList) this.getProperty("217");
    }

    public void setMsgInputTags(ArrayList msgInTags) {
        this.getMetaData().put("217", msgInTags);
    }

}
