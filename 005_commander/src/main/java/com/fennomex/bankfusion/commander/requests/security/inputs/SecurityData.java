package com.fennomex.bankfusion.commander.requests.security.inputs;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Name and id shared by the security data types. Both start empty rather than null, so a data
 * object identified only by its name (or only by its id) can be checked with length() == 0.
 */
public class SecurityData implements ISecurityData {

    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }

    private String name = "";

    private String id = "";

    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Returns the id.
     */
    public String getId() {
        return id;
    }

    /**
     * @param id
     *            The id to set.
     */
    public void setId(String id) {
        this.id = id;
    }
}
