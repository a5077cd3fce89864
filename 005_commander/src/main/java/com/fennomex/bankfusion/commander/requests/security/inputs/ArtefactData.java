package com.fennomex.bankfusion.commander.requests.security.inputs;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * An artefact given to or taken from a permission: its name and its artefact type.
 */
public class ArtefactData extends SecurityData implements IArtefactData {

    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }

    private int type;

    public ArtefactData(String artefactName) {
        setName(artefactName);
    }

    /**
     * @return Returns the type.
     */
    public int getType() {
        return type;
    }

    /**
     * @param type
     *            The type to set.
     */
    public void setType(int type) {
        this.type = type;
    }
}
