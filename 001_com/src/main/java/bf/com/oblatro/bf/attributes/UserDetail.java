package bf.com.oblatro.bf.attributes;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * A user as created, amended or copied by the user maintenance services: identity, type, branch,
 * zone, locale, reference (linked) user and the user's groups, zones and applications.
 */
public class UserDetail implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String _userID;
    private String _userName;
    private String _OSUserID;
    private String _frontOfficeId;
    private String _userType;
    private String _zone;
    private String _branchSortCode;
    private String _BMBranch;
    private String _languageLocale;
    private String _countryLocale;
    private String _variantLocale;
    private Timestamp _passwordExpiryDate;
    private Boolean _RSAFlag;
    private Boolean _referenceUser;
    private String _referenceUserID;
    private Boolean _updateEntitlementOFLinkedUser;
    private String _hostExtension;
    private String _userExtension;
    private List<UserGroups> _userGroupsList = new ArrayList<UserGroups>();
    private List<UserZones> _userZonesList = new ArrayList<UserZones>();
    private List<UserApplications> _userApplicationsList = new ArrayList<UserApplications>();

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

    public String getOSUserID() {
        return _OSUserID;
    }

    public void setOSUserID(String OSUserID) {
        _OSUserID = OSUserID;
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

    public Timestamp getPasswordExpiryDate() {
        return _passwordExpiryDate;
    }

    public void setPasswordExpiryDate(Timestamp passwordExpiryDate) {
        _passwordExpiryDate = passwordExpiryDate;
    }

    public Boolean getRSAFlag() {
        return _RSAFlag;
    }

    public void setRSAFlag(Boolean RSAFlag) {
        _RSAFlag = RSAFlag;
    }

    public Boolean getReferenceUser() {
        return _referenceUser;
    }

    public Boolean isReferenceUser() {
        return _referenceUser;
    }

    public void setReferenceUser(Boolean referenceUser) {
        _referenceUser = referenceUser;
    }

    public String getReferenceUserID() {
        return _referenceUserID;
    }

    public void setReferenceUserID(String referenceUserID) {
        _referenceUserID = referenceUserID;
    }

    public Boolean getUpdateEntitlementOFLinkedUser() {
        return _updateEntitlementOFLinkedUser;
    }

    public Boolean isUpdateEntitlementOFLinkedUser() {
        return _updateEntitlementOFLinkedUser;
    }

    public void setUpdateEntitlementOFLinkedUser(Boolean updateEntitlementOFLinkedUser) {
        _updateEntitlementOFLinkedUser = updateEntitlementOFLinkedUser;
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
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addUserGroups(int index, UserGroups vUserGroups) {
        _userGroupsList.add(index, vUserGroups);
    }

    public UserGroups getUserGroups(int index) {
        return _userGroupsList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public UserGroups[] getUserGroups() {
        return _userGroupsList.toArray(new UserGroups[_userGroupsList.size()]);
    }

    public int getUserGroupsCount() {
        return _userGroupsList.size();
    }

    /**
     * Replaces all entries with those of the given array, in its order.
     */
    public void setUserGroups(UserGroups[] vUserGroupsArray) {
        _userGroupsList.clear();
        for (int i = 0; i < vUserGroupsArray.length; i++) {
            _userGroupsList.add(vUserGroupsArray[i]);
        }
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addUserZones(int index, UserZones vUserZones) {
        _userZonesList.add(index, vUserZones);
    }

    public UserZones getUserZones(int index) {
        return _userZonesList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public UserZones[] getUserZones() {
        return _userZonesList.toArray(new UserZones[_userZonesList.size()]);
    }

    public int getUserZonesCount() {
        return _userZonesList.size();
    }

    /**
     * Replaces all entries with those of the given array, in its order.
     */
    public void setUserZones(UserZones[] vUserZonesArray) {
        _userZonesList.clear();
        for (int i = 0; i < vUserZonesArray.length; i++) {
            _userZonesList.add(vUserZonesArray[i]);
        }
    }

    /**
     * Inserts an entry at the given position (0 to the count; the count appends).
     */
    public void addUserApplications(int index, UserApplications vUserApplications) {
        _userApplicationsList.add(index, vUserApplications);
    }

    public UserApplications getUserApplications(int index) {
        return _userApplicationsList.get(index);
    }

    /**
     * Returns the entries in order, as a new array (empty when there are none).
     */
    public UserApplications[] getUserApplications() {
        return _userApplicationsList.toArray(new UserApplications[_userApplicationsList.size()]);
    }

    public int getUserApplicationsCount() {
        return _userApplicationsList.size();
    }

    /**
     * Replaces all entries with those of the given array, in its order.
     */
    public void setUserApplications(UserApplications[] vUserApplicationsArray) {
        _userApplicationsList.clear();
        for (int i = 0; i < vUserApplicationsArray.length; i++) {
            _userApplicationsList.add(vUserApplicationsArray[i]);
        }
    }
}
