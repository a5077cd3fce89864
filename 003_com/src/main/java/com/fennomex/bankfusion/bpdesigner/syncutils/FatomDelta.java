package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Mutable holder of the tag changes for one step of one BP.
 */
public class FatomDelta {

    public static final String cvsRevision = "$Revision: 1.4 $";
    static {
        Tracer.register(cvsRevision);
    }

    // delta list (contains FatomTagDeltas)
    private ArrayList tagDelta = new ArrayList();
    /**
     * String fields start empty rather than null.
     */
    private String resourceID = "";
    private String stepID = "";
    private String BPID = "";
    /**
     * Starts true, so a new delta counts as saved until setIsSaved(false) is called.
     */
    private boolean isSaved = true;

    /**
     * @return Returns the bPID.
     */
    /**
     * @uml.property name="bPID"
     */
    public String getBPID() {
        return BPID;
    }

    /**
     * @return Returns the resourceID.
     */
    /**
     * @uml.property name="resourceID"
     */
    public String getResourceID() {
        return resourceID;
    }

    /**
     * @return Returns the isSaved.
     */
    /**
     * @uml.property name="isSaved"
     */
    public boolean isSaved() {
        return isSaved;
    }

    /**
     * @return Returns the stepID.
     */
    /**
     * @uml.property name="stepID"
     */
    public String getStepID() {
        return stepID;
    }

    /**
     * @return Returns the tagDelta.
     */
    /**
     * @uml.property name="tagDelta"
     */
    public ArrayList getTagDelta() {
        // Returns the live list; adding to the result changes this delta.
        return tagDelta;
    }

    /**
     * @param bpID
     *            The bPID to set.
     */
    /**
     * @uml.property name="bPID"
     */
    public void setBPID(String bpID) {
        BPID = bpID;
    }

    /**
     * @param resourceID
     *            The resourceID to set.
     */
    /**
     * @uml.property name="resourceID"
     */
    public void setResourceID(String resourceID) {
        this.resourceID = resourceID;
    }

    /**
     * @param isSaved
     *            The isSaved to set.
     */
    /**
     * @uml.property name="isSaved"
     */
    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    /**
     * @param stepID
     *            The stepID to set.
     */
    /**
     * @uml.property name="stepID"
     */
    public void setStepID(String stepID) {
        this.stepID = stepID;
    }

    /**
     * @param tagDelta
     *            The tagDelta to set.
     */
    /**
     * @uml.property name="tagDelta"
     */
    public void setTagDelta(ArrayList tagDelta) {
        // Replaces the list reference; null is stored as given.
        this.tagDelta = tagDelta;
    }

}
