package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.eclipse.core.resources.IFile;

/**
 * Mutable holder for the change state of one BP: id, resource, per-step delta table, sync and
 * conversion flags, and collected error text. Setters store their arguments unchecked.
 */
public class BPDelta {

    public static final String cvsRevision = "$Revision: 1.7 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * String fields start empty rather than null.
     */
    private String bpID = "";
    /**
     * Null until given to the constructor or to setStepDelta.
     */
    private Hashtable stepDelta = null;
    private boolean synchRequired = false;
    private boolean convRequired = false;
    private boolean updated = false;
    private boolean published = false;
    private IFile bpResource = null;
    private String displayName = "";
    private String publishBPID = "";
    private String description = "";
    private boolean grabAttention = false;
    /**
     * Starts as an empty buffer, so callers can append without a null check, unless
     * setErrorMessage has stored null.
     */
    private StringBuffer errorMessage = new StringBuffer();
    /**
     * Package-private, so classes in this package can reach the table without the getter; it
     * starts empty, not null.
     */
    Hashtable mappingHash = new Hashtable();

    /**
     * @param bpID
     * @param stepDelta
     * @param bpResource
     */
    public BPDelta(String bpID, Hashtable stepDelta, IFile bpResource) {
        // Only the id, step table and resource come from here; every flag starts false.
        this.bpID = bpID;
        this.stepDelta = stepDelta;
        this.bpResource = bpResource;
    }

    /**
     * @return Returns the bPID.
     */
    /**
     * @uml.property name="bpID"
     */
    public String getBPID() {
        return bpID;
    }

    /**
     * @return Returns the stepDelta.
     */
    /**
     * @uml.property name="stepDelta"
     */
    public Hashtable getStepDelta() {
        return stepDelta;
    }

    /**
     * @return Returns the synchRequired.
     */
    /**
     * @uml.property name="synchRequired"
     */
    public boolean isSynchRequired() {
        return synchRequired;
    }

    /**
     * @return Returns the updated.
     */
    /**
     * @uml.property name="updated"
     */
    public boolean isUpdated() {
        return updated;
    }

    /**
     * @param bpID
     *            The bPID to set.
     */
    /**
     * @uml.property name="bpID"
     */
    public void setBPID(String bpID) {
        this.bpID = bpID;
    }

    /**
     * @param stepDelta
     *            The stepDelta to set.
     */
    /**
     * @uml.property name="stepDelta"
     */
    public void setStepDelta(Hashtable stepDelta) {
        this.stepDelta = stepDelta;
    }

    /**
     * @param synchRequired
     *            The synchRequired to set.
     */
    /**
     * @uml.property name="synchRequired"
     */
    public void setSynchRequired(boolean synchRequired) {
        this.synchRequired = synchRequired;
    }

    /**
     * @param updated
     *            The updated to set.
     */
    /**
     * @uml.property name="updated"
     */
    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    /**
     * @return Returns the bpResource.
     */
    /**
     * @uml.property name="bpResource"
     */
    public IFile getBPResource() {
        return bpResource;
    }

    /**
     * @param bpResource
     *            The bpResource to set.
     */
    /**
     * @uml.property name="bpResource"
     */
    public void setBPResource(IFile bpResource) {
        this.bpResource = bpResource;
    }

    /**
     * @return Returns the description.
     */
    /**
     * @uml.property name="description"
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return Returns the displayName.
     */
    /**
     * @uml.property name="displayName"
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return Returns the publishBPID.
     */
    /**
     * @uml.property name="publishBPID"
     */
    public String getPublishBPID() {
        return publishBPID;
    }

    /**
     * @param description
     *            The description to set.
     */
    /**
     * @uml.property name="description"
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param displayName
     *            The displayName to set.
     */
    /**
     * @uml.property name="displayName"
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param publishBPID
     *            The publishBPID to set.
     */
    /**
     * @uml.property name="publishBPID"
     */
    public void setPublishBPID(String publishBPID) {
        this.publishBPID = publishBPID;
    }

    /**
     * @return Returns the convRequired.
     */
    /**
     * @uml.property name="convRequired"
     */
    public boolean isConvRequired() {
        return convRequired;
    }

    /**
     * @param convRequired
     *            The convRequired to set.
     */
    /**
     * @uml.property name="convRequired"
     */
    public void setConvRequired(boolean convRequired) {
        this.convRequired = convRequired;
    }

    /**
     * @return Returns the published.
     */
    /**
     * @uml.property name="published"
     */
    public boolean isPublished() {
        return published;
    }

    /**
     * @param published
     *            The published to set.
     */
    /**
     * @uml.property name="published"
     */
    public void setPublished(boolean published) {
        this.published = published;
    }

    /**
     * @return attention.
     */
    /**
     * @uml.property name="grabAttention"
     */
    public boolean isGrabAttention() {
        return grabAttention;
    }

    /**
     * @param b
     *            The grabAttention to set.
     */
    /**
     * @uml.property name="grabAttention"
     */
    public void setGrabAttention(boolean b) {
        this.grabAttention = b;
    }

    /**
     * @return Returns the errorMessage.
     */
    /**
     * @uml.property name="errorMessage"
     */
    public StringBuffer getErrorMessage() {
        // Returns the live buffer; appending to the result changes this delta's message.
        return errorMessage;
    }

    /**
     * @param errorMessage
     *            The errorMessage to set.
     */
    /**
     * @uml.property name="errorMessage"
     */
    public void setErrorMessage(StringBuffer errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return Returns the mappingHash.
     */
    /**
     * @uml.property name="mappingHash"
     */
    public Hashtable getMappingHash() {
        // Returns the table itself, not a copy.
        return mappingHash;
    }

    /**
     * @param mappingHash
     *            The mappingHash to set.
     */
    /**
     * @uml.property name="mappingHash"
     */
    public void setMappingHash(Hashtable mappingHash) {
        this.mappingHash = mappingHash;
    }

}
