package com.fennomex.bankfusion.commander.requests.security.inputs;

/**
 * Access policy settings that point to a permission by id. The flag is an int, while the
 * comparator and value are strings. Nothing in this contract fixes their allowed values, so
 * callers and implementations must agree on them.
 */
public interface IBOAccessPolicyData extends ISecurityData {

    /**
     * @return Returns the boName.
     */
    public String getBOName();

    /**
     * @param boName
     *            The boName to set.
     */
    public void setBOName(String boName);

    /**
     * @return Returns the attributeName.
     */
    public String getBOAttributeName();

    /**
     * @param attributeName
     *            The attributeName to set.
     */
    public void setBOAttributeName(String attributeName);

    /**
     * @return Returns the comparator.
     */
    public String getComparator();

    /**
     * @param comparator
     *            The comparator to set.
     */
    public void setComparator(String comparator);

    /**
     * @return Returns the flag.
     */
    public int getAccessPolicyFlag();

    /**
     * @param flag
     *            The flag to set.
     */
    public void setAccessPolicyFlag(int flag);

    /**
     * @return Returns the policyValue.
     */
    public String getAccessPolicyValue();

    /**
     * @param policyValue
     *            The policyValue to set.
     */
    public void setAccessPolicyValue(String policyValue);

    /**
     * @return Returns the permissionId.
     */
    public String getPermissionId();

    /**
     * @param permissionId
     *            The permissionId to set.
     */
    public void setPermissionId(String permissionId);

}
