package com.fennomex.bankfusion.commander.requests.security.inputs;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;

public class PermissionData extends SecurityData implements IPermissionData {

    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }
    
    /**
     * Never seen as "" after construction, because the constructor overwrites both descriptions
     * with the permission name.
     */
    private String shortDescription ="";
    
    private String longDescription ="";
    
    /**
     * Starts empty and non-null, so addArtefact works before setArtefacts is ever called.
     */
    private Collection<IArtefactData> artefacts = new ArrayList<IArtefactData>();
    
    /**
     * Both descriptions default to the name. For example, new PermissionData("Approve") gives
     * "Approve" as both the short and the long description.
     */
    public PermissionData(String permissionName){
        setName(permissionName);
        setShortDescription(permissionName);
        setLongDescription(permissionName);
    }

    /**
     * @return Returns the shortDescription.
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * @param shortDescription The shortDescription to set.
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }
    
    /**
     * @return Returns the longDescription.
     */
    public String getLongDescription() {
        return longDescription;
    }

    /**
     * @param longDescription The longDescription to set.
     */
    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * @return Returns the artefacts.
     */
    public Collection<IArtefactData> getArtefacts() {
        return artefacts;
    }

    /**
     * @param artefacts
     *            The artefacts to set.
     */
    public void setArtefacts(Collection<IArtefactData> artefacts) {
        // Stores the caller's collection itself, not a copy. Null or an unmodifiable collection
        // makes addArtefact fail.
        this.artefacts = artefacts;
    }
    /**
     * @param artefactData add an artefact to this permission.
     */
    public void addArtefact(IArtefactData artefactData) {
        getArtefacts().add(artefactData);
    }
}
