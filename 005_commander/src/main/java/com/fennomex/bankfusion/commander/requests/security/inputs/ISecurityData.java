package com.fennomex.bankfusion.commander.requests.security.inputs;

/**
 * Name and id shared by the security data types here. The id is a String, not a number.
 */
public interface ISecurityData {

    /**
     * @return Returns the name.
     */
    public String getName();

    /**
     * @param name
     *            The name to set.
     */
    public void setName(String name);

    /**
     * @return Returns the id.
     */
    public String getId();

    /**
     * @param id
     *            The id to set.
     */
    public void setId(String id);

}
