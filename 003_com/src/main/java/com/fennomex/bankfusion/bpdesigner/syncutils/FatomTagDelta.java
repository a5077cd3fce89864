package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Describes one change to a fatom tag: its kind, the action, original and new attribute, a
 * description and the plugin that reported it.
 */
public class FatomTagDelta {

    public static final String cvsRevision = "$Revision: 1.7 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * TYPE_ values index TYPE_DESC, so TYPE_DESC[TYPE_EVENT] is "Event"; a new type needs a
     * matching entry at the same position.
     */
    public static final int TYPE_INPUT = 0;
    public static final int TYPE_OUTPUT = 1;
    public static final int TYPE_ATTRIBUTE = 2;
    public static final int TYPE_EVENT = 3;

    /**
     * ACTION_ values index ACTION_DESC, so ACTION_MSG_ADD (3) maps to "Message Add"; keep both in
     * the same order.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_REMOVE = 1;
    public static final int ACTION_UPDATE = 2;
    public static final int ACTION_MSG_ADD = 3;
    public static final int ACTION_MSG_REMOVE = 4;

    public static final String TYPE_DESC[] = new String[] { "Input", "Output", "Attribute", "Event" };

    public static final String ACTION_DESC[] = new String[] { "Add", "Remove", "Update", "Message Add", "Message Remove" };

    private String tagName = "";
    private Object tagDefualtValue = null;
    /**
     * 99 matches no TYPE_ or ACTION_ value, so a delta from the no-arg constructor has no valid
     * action or type until set; indexing the description arrays with it throws
     * ArrayIndexOutOfBoundsException.
     */
    private int tagAction = 99;

    private int tagType = 99;
    private String detlaDesc = "";
    /**
     * Starts as an empty list, never null unless setUpdateCodes stores null.
     */
    private ArrayList updateCodes = new ArrayList();

    private Attribute orgTag = null;
    private Attribute newTag = null;

    private String pluginName = "";

    // The top object that is the subject of the change.
    private Object rootObject;

    /**
     * Leaves tagAction and tagType at 99, strings empty, default value, tags and root object null.
     */
    public FatomTagDelta() {
        
    }

    /**
     * @param synchPluginName
     * @param type
     * @param tagName
     * @param action
     * @param defaultValue
     * @param deltaDesc
     */
    public FatomTagDelta(String synchPluginName, int type, String tagName, int action, Object defaultValue, String deltaDesc) {
        // Values go through the setters, so a subclass overriding a setter also affects
        // construction.
        setPluginName(synchPluginName);
        setTagAction(action);
        setTagName(tagName);
        setTagType(type);
        setTagDefualtValue(defaultValue);
        setDetlaDesc(deltaDesc);
    }

    /**
     * @param synchPluginId
     *            The pluginName to set.
     */
    public void setPluginName(String synchPluginId) {
        // The argument is stored as the plugin name.
        this.pluginName = synchPluginId;
    }

    /**
     * @return Returns the pluginName.
     */
    public String getPluginName() {
        return this.pluginName;
    }

    /**
     * @return Returns the action.
     */
    /**
     * @uml.property name="tagAction"
     */
    public int getTagAction() {
        return tagAction;
    }

    /**
     * @return Returns the tagDefualtValue.
     */
    /**
     * @uml.property name="tagDefualtValue"
     */
    public Object getTagDefualtValue() {
        return tagDefualtValue;
    }

    /**
     * @return Returns the tagName.
     */
    /**
     * @uml.property name="tagName"
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * @param action
     *            The action to set.
     */
    /**
     * @uml.property name="tagAction"
     */
    public void setTagAction(int action) {
        this.tagAction = action;
    }

    /**
     * @param tagDefualtValue
     *            The tagDefualtValue to set.
     */
    /**
     * @uml.property name="tagDefualtValue"
     */
    public void setTagDefualtValue(Object tagDefualtValue) {
        this.tagDefualtValue = tagDefualtValue;
    }

    /**
     * @param tagName
     *            The tagName to set.
     */
    /**
     * @uml.property name="tagName"
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * @return Returns the type.
     */
    /**
     * @uml.property name="tagType"
     */
    public int getTagType() {
        return tagType;
    }

    /**
     * @param type
     *            The type to set.
     */
    /**
     * @uml.property name="tagType"
     */
    public void setTagType(int type) {
        this.tagType = type;
    }

    /**
     * @return Returns the deltaDesc.
     */
    /**
     * @uml.property name="detlaDesc"
     */
    public String getDetlaDesc() {
        return detlaDesc;
    }

    /**
     * @param deltaDesc
     *            The deltaDesc to set.
     */
    /**
     * @uml.property name="detlaDesc"
     */
    public void setDetlaDesc(String deltaDesc) {
        this.detlaDesc = deltaDesc;
    }

    /**
     * @return Returns the updateCodes.
     */
    /**
     * @uml.property name="updateCodes"
     */
    public ArrayList getUpdateCodes() {
        return updateCodes;
    }

    /**
     * @param updateCodes
     *            The updateCodes to set.
     */
    /**
     * @uml.property name="updateCodes"
     */
    public void setUpdateCodes(ArrayList updateCodes) {
        this.updateCodes = updateCodes;
    }

    /**
     * @return Returns the newTag.
     */
    /**
     * @uml.property name="newTag"
     */
    public Attribute getNewTag() {
        return newTag;
    }

    /**
     * @return Returns the orgTag.
     */
    /**
     * @uml.property name="orgTag"
     */
    public Attribute getOrgTag() {
        return orgTag;
    }

    /**
     * @param newTag
     *            The newTag to set.
     */
    /**
     * @uml.property name="newTag"
     */
    public void setNewTag(Attribute newTag) {
        this.newTag = newTag;
    }

    /**
     * @param orgTag
     *            The orgTag to set.
     */
    /**
     * @uml.property name="orgTag"
     */
    public void setOrgTag(Attribute orgTag) {
        this.orgTag = orgTag;
    }

    /**
     * @param object
     *            The rootObject to set.
     */
    public void setRootObject(Object object) {
        this.rootObject = object;
    }

    /**
     * @return Returns the rootObject.
     */
    public Object getRootObject() {
        return rootObject;
    }

}
