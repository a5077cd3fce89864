package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Hashtable;

import org.eclipse.core.resources.IFile;

/**
 * Mutable holder for the change state of one artefact: its id, resource, per-step delta table and
 * status flags. No setter checks its argument, so null can be stored in any object field.
 */
public class ArtefactDelta {

    /**
     * The revision constant is handed to Tracer.register once, when the class is first
     * initialised.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * String fields start as empty strings, so their getters return "" rather than null until a
     * setter stores null.
     */
    private String artefactID = "";
    /**
     * Stays null unless given to the constructor or to setStepDelta, so callers must check it
     * before iterating.
     */
    private Hashtable stepDelta = null;
    private boolean synchRequired = false;
    private boolean updated = false;
    private boolean published = false;
    private IFile artefactResource = null;
    private String displayName = "";
    private String description = "";
    private boolean grabAttention = false;
    private String artefactType = "";
    /**
     * The constructor never touches these two: wrapper stays null and warning false until their
     * setters are called.
     */
    private Wrapper wrapper; 
    private boolean warning = false; 
    
    /**
     * @param artefactID
     * @param stepDelta
     * @param artefactResource
     */
    public ArtefactDelta(String artefactID, Hashtable stepDelta, IFile artefactResource) {
        // Only the id, step table and resource come from here; every flag starts false and the
        // display fields empty.
        this.artefactID = artefactID;
        this.stepDelta = stepDelta;
        this.artefactResource = artefactResource;
    }

    /**
     * @return Returns the artefactID.
     */
    /**
     * @uml.property name="artefactID"
     */
    public String getArtefactID() {
        return artefactID;
    }

    /**
     * @return Returns the stepDelta.
     */
    /**
     * @uml.property name="stepDelta"
     */
    public Hashtable getStepDelta() {
        // Returns the stored table itself, not a copy, so changes made through the result are seen
        // by this delta.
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
     * @param artefactID
     *            The artefactID to set.
     */
    /**
     * @uml.property name="artefactID"
     */
    public void setArtefactID(String artefactID) {
        this.artefactID = artefactID;
    }

    /**
     * @param stepDelta
     *            The stepDelta to set.
     */
    /**
     * @uml.property name="stepDelta"
     */
    public void setStepDelta(Hashtable stepDelta) {
        // Replaces the table reference; anyone holding the old table keeps it unchanged.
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
     * @return Returns the artefactResource.
     */
    /**
     * @uml.property name="artefactResource"
     */
    public IFile getArtefactResource() {
        return artefactResource;
    }

    /**
     * @param artefactResource
     *            The artefactResource to set.
     */
    /**
     * @uml.property name="artefactResource"
     */
    public void setArtefactResource(IFile artefactResource) {
        this.artefactResource = artefactResource;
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
     * @return Returns the grabAttention.
     */
    /**
     * @uml.property name="grabAttention"
     */
    public boolean isGrabAttention() {
        return grabAttention;
    }

    /**
     * @param grabAttention
     *            The grabAttention to set.
     */
    /**
     * @uml.property name="grabAttention"
     */
    public void setGrabAttention(boolean grabAttention) {
        this.grabAttention = grabAttention;
    }

    /**
     * @return Returns the artefactType.
     */
    /**
     * @uml.property name="artefactType"
     */
    public String getArtefactType() {
        return artefactType;
    }

    /**
     * @param artefactType
     *            The artefactType to set.
     */
    /**
     * @uml.property name="artefactType"
     */
    public void setArtefactType(String artefactType) {
        this.artefactType = artefactType;
    }

    /**
     * @return Returns the wrapper.
     */
    /**
     * @uml.property name="wrapper"
     */
    public Wrapper getWrapper() {
        return wrapper;
    }

    /**
     * @param wrapper The wrapper to set.
     */
    /**
     * @uml.property name="wrapper"
     */
    public void setWrapper(Wrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * @return Returns the warning.
     */
    /**
     * @uml.property name="warning"
     */
    public boolean isWarning() {
        return warning;
    }

    /**
     * @param warning The warning to set.
     */
    /**
     * @uml.property name="warning"
     */
    public void setWarning(boolean warning) {
        this.warning = warning;
    }

}
