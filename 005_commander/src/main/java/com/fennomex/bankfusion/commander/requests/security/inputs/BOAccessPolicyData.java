package com.fennomex.bankfusion.commander.requests.security.inputs;

/**
 * Holds one access policy's settings. Setters store values as given with no checks, so a field
 * that is never set stays null and the flag stays 0.
 */
public class BOAccessPolicyData extends SecurityData implements IBOAccessPolicyData {

    private String boName;

    private String boAttributeName;

    /**
     * Kept as free text; nothing here limits it to a fixed set of operators.
     */
    private String comparator;

    private int flag;

    private String policyValue;

    /**
     * Only the permission's id is held, not the permission object.
     */
    private String permissionId;

    /**
     * @return Returns the boName.
     */
    public String getBOName() {
        return boName;
    }

    /**
     * @param boName
     *            The boName to set.
     */
    public void setBOName(String boName) {
        this.boName = boName;
    }

    /**
     * @return Returns the attributeName.
     */
    public String getBOAttributeName() {
        return boAttributeName;
    }

    /**
     * @param attributeName
     *            The attributeName to set.
     */
    public void setBOAttributeName(String attributeName) {
        this.boAttributeName = attributeName;
    }

    /**
     * @return Returns the comparator.
     */
    public String getComparator() {
        return comparator;
    }

    /**
     * @param comparator
     *            The comparator to set.
     */
    public void setComparator(String comparator) {
        this.comparator = comparator;
    }

    /**
     * @return Returns the flag.
     */
    public int getAccessPolicyFlag() {
        return flag;
    }

    /**
     * @param flag
     *            The flag to set.
     */
    public void setAccessPolicyFlag(int flag) {
        this.flag = flag;
    }

    /**
     * @return Returns the policyValue.
     */
    public String getAccessPolicyValue() {
        return policyValue;
    }

    /**
     * @param policyValue
     *            The policyValue to set.
     */
    public void setAccessPolicyValue(String policyValue) {
        this.policyValue = policyValue;
    }

    /**
     * @return Returns the permissionId.
     */
    public String getPermissionId() {
        return permissionId;
    }

    /**
     * @param permissionId
     *            The permissionId to set.
     */
    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

}
