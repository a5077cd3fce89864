/*
 * Holds one user's profile as a serializable bean: getter and setter pairs for the scalar fields,
 * plus two lists, of groups and of zones, that only grow through the add methods and are read back
 * as arrays. Nothing is validated or derived. Each getter returns exactly what the matching setter
 * or add call stored, and every field left unset stays null.
 */
package bf.com.oblatro.bf.attributes;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as read back from the user record: identity, type, branch, zone, locale,
 * login and password state, groups and zones.
 */
public class UserProfile implements java.io.Serializable {

    /**
     * Fixed version id, so serialized profiles stay readable across builds as long as the field
     * layout stays compatible; changing it makes older streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String _userID;
    private String _userName;
    private String _frontOfficeId;
    private String _userType;
    private String _zone;
    private String _branchSortCode;
    private String _BMBranch;
    /**
     * The locale is held as three separate strings; nothing here checks them or joins them into a
     * java.util.Locale.
     */
    private String _languageLocale;
    private String _countryLocale;
    private String _variantLocale;
    /**
     * The counters and flags are Integer, not int, so each starts as null and can stay null;
     * unboxing a null one into an int throws NullPointerException.
     */
    private Integer _loginCount;
    private Integer _invalidPasswordAttempts;
    private Integer _lockedOut;
    private Integer _reauthentication;
    private Integer _passwordExpiryInd;
    /**
     * The setter keeps the caller's Timestamp object rather than a copy, so the caller and this
     * profile share one mutable value.
     */
    private Timestamp _passwordExpiryDate;
    private String _hostExtension;
    private String _userExtension;
    /**
     * Both lists are created with the profile and never replaced, so they are never null. No
     * method removes or replaces an entry, so they only grow.
     */
    private List<UserGroups> _userGroupsList = new ArrayList<UserGroups>();
    private List<UserZones> _userZonesList = new ArrayList<UserZones>();

    public String getUserID() {
        return _userID;
    }

    public void setUserID(String userID) {
        _userID = userID;
    }

    public String getUserName() {
        return _userName;
    }

    public void setUserName(String userName) {
        _userName = userName;
    }

    public String getFrontOfficeId() {
        return _frontOfficeId;
    }

    public void setFrontOfficeId(String frontOfficeId) {
        _frontOfficeId = frontOfficeId;
    }

    public String getUserType() {
        return _userType;
    }

    public void setUserType(String userType) {
        _userType = userType;
    }

    public String getZone() {
        return _zone;
    }

    public void setZone(String zone) {
        _zone = zone;
    }

    public String getBranchSortCode() {
        return _branchSortCode;
    }

    public void setBranchSortCode(String branchSortCode) {
        _branchSortCode = branchSortCode;
    }

    public String getBMBranch() {
        return _BMBranch;
    }

    public void setBMBranch(String BMBranch) {
        _BMBranch = BMBranch;
    }

    public String getLanguageLocale() {
        return _languageLocale;
    }

    public void setLanguageLocale(String languageLocale) {
        _languageLocale = languageLocale;
    }

    public String getCountryLocale() {
        return _countryLocale;
    }

    public void setCountryLocale(String countryLocale) {
        _countryLocale = countryLocale;
    }

    public String getVariantLocale() {
        return _variantLocale;
    }

    public void setVariantLocale(String variantLocale) {
        _variantLocale = variantLocale;
    }

    public Integer getLoginCount() {
        return _loginCount;
    }

    public void setLoginCount(Integer loginCount) {
        _loginCount = loginCount;
    }

    public Integer getInvalidPasswordAttempts() {
        return _invalidPasswordAttempts;
    }

    public void setInvalidPasswordAttempts(Integer invalidPasswordAttempts) {
        _invalidPasswordAttempts = invalidPasswordAttempts;
    }

    public Integer getLockedOut() {
        return _lockedOut;
    }

    public void setLockedOut(Integer lockedOut) {
        _lockedOut = lockedOut;
    }

    public Integer getReauthentication() {
        return _reauthentication;
    }

    public void setReauthentication(Integer reauthentication) {
        _reauthentication = reauthentication;
    }

    public Integer getPasswordExpiryInd() {
        return _passwordExpiryInd;
    }

    public void setPasswordExpiryInd(Integer passwordExpiryInd) {
        _passwordExpiryInd = passwordExpiryInd;
    }

    public Timestamp getPasswordExpiryDate() {
        return _passwordExpiryDate;
    }

    public void setPasswordExpiryDate(Timestamp passwordExpiryDate) {
        _passwordExpiryDate = passwordExpiryDate;
    }

    public String getHostExtension() {
        return _hostExtension;
    }

    public void setHostExtension(String hostExtension) {
        _hostExtension = hostExtension;
    }

    public String getUserExtension() {
        return _userExtension;
    }

    public void setUserExtension(String userExtension) {
        _userExtension = userExtension;
    }

    /**
     * Appends at the end. Nulls and duplicates are kept, since the list does no checks.
     */
    public void addUserGroups(UserGroups vUserGroups) {
        _userGroupsList.add(vUserGroups);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addUserGroups(int index, UserGroups vUserGroups) {
        // An index below zero or above the count throws IndexOutOfBoundsException and leaves the
        // list unchanged. With two groups, index 1 puts the new one between them.
        _userGroupsList.add(index, vUserGroups);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public UserGroups[] getUserGroups() {
        // toArray fills the array sized to the list, so each call returns a fresh array. Changing
        // its slots leaves the list alone, but the UserGroups objects are shared with the list.
        return _userGroupsList.toArray(new UserGroups[_userGroupsList.size()]);
    }

    /**
     * Same rules as the group list: appended at the end, with duplicates and nulls kept.
     */
    public void addUserZones(UserZones vUserZones) {
        _userZonesList.add(vUserZones);
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addUserZones(int index, UserZones vUserZones) {
        _userZonesList.add(index, vUserZones);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public UserZones[] getUserZones() {
        // Fresh array per call, as for the groups; an empty list gives a zero-length array, not
        // null.
        return _userZonesList.toArray(new UserZones[_userZonesList.size()]);
    }
}
