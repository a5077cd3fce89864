package com.fennomex.bankfusion.commander.requests.security.inputs;

/**
 * Unlike IArtefactData, type here is a String rather than an int. Locale language and country are
 * kept as two separate strings, and nothing in this contract combines or checks them.
 */
public interface IUserData extends ISecurityData {

    /**
     * @return Returns the type.
     */
    public String getType();

    /**
     * @param type
     *            The type to set.
     */
    public void setType(String type);

    /**
     * @return Returns the branchSortCode.
     */
    public String getBranchSortCode();

    /**
     * @param branchSortCode
     *            The branchSortCode to set.
     */
    public void setBranchSortCode(String branchSortCode);

    /**
     * @return Returns the password.
     */
    public String getPassword();

    /**
     * @param password
     *            The password to set.
     */
    public void setPassword(String password);

    /**
     * @return Returns the localeLanguage.
     */
    public String getLocaleLanguage();

    /**
     * @param localeLanguage
     *            The localeLanguage to set.
     */
    public void setLocaleLanguage(String localeLanguage);

    /**
     * @return Returns the localeCountry.
     */
    public String getLocaleCountry();

    /**
     * @param localeCountry
     *            The localeCountry to set.
     */
    public void setLocaleCountry(String localeCountry);
}
