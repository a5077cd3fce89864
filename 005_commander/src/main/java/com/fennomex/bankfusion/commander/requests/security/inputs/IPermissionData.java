package com.fennomex.bankfusion.commander.requests.security.inputs;

import java.util.Collection;

/**
 * A permission with two descriptions and its artefacts. In PermissionData, addArtefact adds to the
 * collection getArtefacts returns, so a null or unmodifiable collection set here makes it fail.
 */
public interface IPermissionData extends ISecurityData {

    /**
     * @return Returns the shortDescription.
     */
    public String getShortDescription();

    /**
     * @param shortDescription
     *            The shortDescription to set.
     */
    public void setShortDescription(String shortDescription);

    /**
     * @return Returns the longDescription.
     */
    public String getLongDescription();

    /**
     * @param longDescription
     *            The longDescription to set.
     */
    public void setLongDescription(String longDescription);

    /**
     * @return Returns the artefacts.
     */
    public Collection<IArtefactData> getArtefacts();

    /**
     * @param artefacts
     *            The artefacts to set.
     */
    public void setArtefacts(Collection<IArtefactData> artefacts);
    /**
     * @param artefactData to add
     */
    public void addArtefact(IArtefactData artefactData);
}
