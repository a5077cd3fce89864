package com.fennomex.bankfusion.commander.requests.security.inputs;

/**
 * The type is a bare int, and no allowed range is set here.
 */
public interface IArtefactData extends ISecurityData {

    /**
     * @return Returns the type.
     */
    public int getType();

    /**
     * @param type
     *            The type to set.
     */
    public void setType(int type);
}
