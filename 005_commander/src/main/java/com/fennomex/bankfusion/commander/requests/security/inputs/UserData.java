package com.fennomex.bankfusion.commander.requests.security.inputs;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A user to create or delete. Apart from the name, every field stays null until it is set.
 */
public class UserData extends SecurityData implements IUserData {

    public static final String CVS_REVISION = "$Revision: 1.1 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }

    private String type;

    private String branchSortCode;

    private String password;

    private String localeLanguage;

    private String localeCountry;

    public UserData(String userName) {
        setName(userName);
    }

    /**
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }

    /**
     * @param type
     *            The type to set.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return Returns the branchSortCode.
     */
    public String getBranchSortCode() {
        return branchSortCode;
    }

    /**
     * @param branchSortCode
     *            The branchSortCode to set.
     */
    public void setBranchSortCode(String branchSortCode) {
        this.branchSortCode = branchSortCode;
    }

    /**
     * @return Returns the password.
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password
     *            The password to set.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return Returns the localeLanguage.
     */
    public String getLocaleLanguage() {
        return localeLanguage;
    }

    /**
     * @param localeLanguage
     *            The localeLanguage to set.
     */
    public void setLocaleLanguage(String localeLanguage) {
        this.localeLanguage = localeLanguage;
    }

    /**
     * @return Returns the localeCountry.
     */
    public String getLocaleCountry() {
        return localeCountry;
    }

    /**
     * @param localeCountry
     *            The localeCountry to set.
     */
    public void setLocaleCountry(String localeCountry) {
        this.localeCountry = localeCountry;
    }
}
