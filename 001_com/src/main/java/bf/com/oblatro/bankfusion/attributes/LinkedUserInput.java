/*
 * A serializable bean with six strings: a user ID and name, a reference user ID, and the language,
 * country and variant parts of a locale. Each field is stored and returned unchanged through its
 * own setter and getter. All are null until set, and none is checked or derived from another.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A user to be created as a copy of a reference user: the user's ID and name, the reference user's
 * ID and the language, country and variant of the user's locale.
 */
public class LinkedUserInput implements java.io.Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String _userID;

    private String _userName;

    /**
     * Held apart from _userID, and nothing here checks that the two differ or that either is set.
     */
    private String _referenceUserID;

    /**
     * The locale is kept as three separate strings rather than a java.util.Locale. Nothing here
     * combines or validates them, so any of the three may be null.
     */
    private String _languageLocale;

    private String _countryLocale;

    private String _variantLocale;

    public LinkedUserInput() {
    }

    public String getUserID() {
        return this._userID;
    }

    public void setUserID(final String vUserID) {
        this._userID = vUserID;
    }

    public String getUserName() {
        return this._userName;
    }

    public void setUserName(final String vUserName) {
        this._userName = vUserName;
    }

    public String getReferenceUserID() {
        return this._referenceUserID;
    }

    public void setReferenceUserID(final String vReferenceUserID) {
        this._referenceUserID = vReferenceUserID;
    }

    public String getLanguageLocale() {
        return this._languageLocale;
    }

    public void setLanguageLocale(final String vLanguageLocale) {
        this._languageLocale = vLanguageLocale;
    }

    public String getCountryLocale() {
        return this._countryLocale;
    }

    public void setCountryLocale(final String vCountryLocale) {
        this._countryLocale = vCountryLocale;
    }

    public String getVariantLocale() {
        return this._variantLocale;
    }

    public void setVariantLocale(final String vVariantLocale) {
        this._variantLocale = vVariantLocale;
    }
}
