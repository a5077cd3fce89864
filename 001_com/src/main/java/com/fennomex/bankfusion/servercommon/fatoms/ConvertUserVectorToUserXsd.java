/*
 * Builds one UserProfile from the rows of the input user vector table and sets it as the fatom's
 * output. process reads the table, copies each row's tag values into the same profile object, and
 * publishes the profile only once, after the loop ends, so an empty table yields a profile with no
 * fields set.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bf.attributes.UserProfile;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractConvertUserVectorToUserXsd;

import java.util.Map;

/**
 * Converts the user vector table into a UserProfile.
 */
public class ConvertUserVectorToUserXsd extends AbstractConvertUserVectorToUserXsd {

	private static final long serialVersionUID = 1L;

    public void init(BankFusionEnvironment env) throws BankFusionException {
	};
    
    /**
     * Basic constructor
     * @param env Connector to the system
     */
    public ConvertUserVectorToUserXsd(BankFusionEnvironment env) {
        super(env);
    }

	public ConvertUserVectorToUserXsd() {
	}

	/**
     * Builds the UserProfile from the rows of the input vector table.
     * @param env Connector to the system
     */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		VectorTable userZone = getF_IN_userIN();

		UserProfile userProfile = new UserProfile();
		// Every row overwrites the same setters, so the profile ends up holding the last row's
		// values; with rows A then B, the zone comes from B. Any tag other than USERID that is
		// absent makes toString throw.
		for (int i = 0; i < userZone.size(); i++) {
			Map userMap = userZone.getRowTags(i);
			userProfile.setBMBranch(userMap.get("BMBRANCH").toString());
			userProfile.setBranchSortCode(userMap.get("BRANCHSORTCODE").toString());
			userProfile.setCountryLocale(userMap.get("COUNTRYLOCALE").toString());
			userProfile.setLanguageLocale(userMap.get("LANGUAGELOCALE").toString());
			// USERID is optional: when it is missing, the user name keeps the value from an
			// earlier row, or stays unset.
			if (userMap.get("USERID")!=null){
			userProfile.setUserName(userMap.get("USERID").toString());
			}
			userProfile.setUserID(userMap.get("BOID").toString());
			userProfile.setUserType(userMap.get("USERTYPE").toString());
			userProfile.setVariantLocale(userMap.get("VARIANTLOCALE").toString());
			userProfile.setZone(userMap.get("ZONE").toString());

		}
		setF_OUT_userOut(userProfile);
	}

}
