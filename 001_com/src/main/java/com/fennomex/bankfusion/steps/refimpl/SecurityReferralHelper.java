package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.Permission;
import bf.com.oblatro.bf.attributes.ReducedList;
import bf.com.oblatro.bf.attributes.UserApplications;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;

import java.util.Set;

/**
 * Helper class to support changing the Permissions of BankFusion eforms so that delegated referrals are an option.
 * 
 */
public class SecurityReferralHelper {

    /**
     * Method to check if a property exists for the referral security. Will return true if property is set to true<br>
     * or if the property is not found<br>
     * Will return false if property is set to any other value<br>
     * 
     * 
     * @param serviceName
     *            The full service name eg "ServiceFramework.requester.service0004.Execute"
     * @return true if able to refer
     */
    public boolean isReferralRaisable(String serviceName) {
        // An absent key defaults to "true". The match is case-sensitive, so "TRUE" or " true"
        // gives false.
        final String result = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", serviceName, "true");
        if (result.equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Extracts semicolon separated list of items from the GroupNames Attribute List
     * 
     * @param GroupNamesArray
     *            A String/GroupName/ReducedList/Permission/UserZones/UserGroups/UserApplications[]
     * @return A semicolon separated list of values
     */
    public String getGroups(Object[] GroupNamesArray) {

        // Values are joined with ";" and no trailing separator, e.g. A, B, C gives "A;B;C". A null
        // or empty array gives "".
        StringBuffer groups = new StringBuffer();
        int i;
        // instanceof is false for null, so a null array falls through every branch and returns "".
        if (GroupNamesArray instanceof GroupName[] && GroupNamesArray != null && GroupNamesArray.length > 0) {
            GroupName[] roles = (GroupName[]) GroupNamesArray;

            for (i = 0; i < roles.length; i++) {
                groups.append(roles[i].getGROUPNAME());
                if (i + 1 != roles.length) {
                    groups.append(";");
                }
            }

            return groups.toString();
        }

        if (GroupNamesArray instanceof ReducedList[] && GroupNamesArray != null && GroupNamesArray.length > 0) {
            ReducedList[] permissions = (ReducedList[]) GroupNamesArray;

            for (i = 0; i < permissions.length; i++) {
                groups.append(permissions[i].getPermissionName());
                if (i + 1 != permissions.length) {
                    groups.append(";");
                }
            }

            return groups.toString();
        }

        if (GroupNamesArray instanceof Permission[] && GroupNamesArray != null && GroupNamesArray.length > 0) {
            Permission[] permissions = (Permission[]) GroupNamesArray;

            for (i = 0; i < permissions.length; i++) {

                groups.append(permissions[i].getPermissionName());
                if (i + 1 != permissions.length) {
                    groups.append(";");
                }
            }

            return groups.toString();
        }

        if (GroupNamesArray instanceof UserZones[] && GroupNamesArray != null && GroupNamesArray.length > 0) {
            UserZones[] zones = (UserZones[]) GroupNamesArray;

            for (i = 0; i < zones.length; i++) {

                groups.append(zones[i].getZone());
                if (i + 1 != zones.length) {
                    groups.append(";");
                }
            }

            return groups.toString();
        }
        if (GroupNamesArray instanceof UserApplications[] && GroupNamesArray != null && GroupNamesArray.length > 0) {
            UserApplications[] apps = (UserApplications[]) GroupNamesArray;

            for (i = 0; i < apps.length; i++) {

                groups.append(apps[i].getApplication());
                if (i + 1 != apps.length) {
                    groups.append(";");
                }
            }

            return groups.toString();
        }
        if (GroupNamesArray instanceof UserGroups[] && GroupNamesArray != null && GroupNamesArray.length > 0) {
            UserGroups[] grps = (UserGroups[]) GroupNamesArray;

            for (i = 0; i < grps.length; i++) {

                groups.append(grps[i].getGroup());
                if (i + 1 != grps.length) {
                    groups.append(";");
                }

            }

            return groups.toString();
        }
        // Any other array is treated as a String[]

        if (GroupNamesArray != null && GroupNamesArray.length > 0) {

            // Each element is cast, so a non-String element throws ClassCastException.
            for (i = 0; i < GroupNamesArray.length; i++) {

                groups.append((String) GroupNamesArray[i]);
                if (i + 1 != GroupNamesArray.length) {
                    groups.append(";");
                }
            }
        }
        return groups.toString();
    }

    /**
     * Return semicolon separated values
     * 
     * @param valueSet
     * @return
     */
    public String getCommaSepratedValues(Set<String> valueSet) {

        // Order follows the set's iteration order; a null or empty set gives "".
        StringBuffer groups = new StringBuffer();
        if (valueSet != null && valueSet.size() > 0) {
            for (String valueID : valueSet) {
                groups.append(valueID);
                groups.append(";");
            }
        }

        // The last ";" is always the trailing one added in the loop, so values that contain ";"
        // stay whole, e.g. {a, b} gives "a;b".
        int lastSeparator = groups.lastIndexOf(";");
        if (lastSeparator < 0) {
            return groups.toString();
        }
        return groups.substring(0, lastSeparator);
    }
}
