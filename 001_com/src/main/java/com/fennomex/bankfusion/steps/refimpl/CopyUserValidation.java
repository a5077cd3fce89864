/*
 * Validates the input of user-copying operations before they run. process picks one check by the
 * operation type. Each check reads the linked-user input through the getters inherited from the
 * parent step, looks up User, CountryCode or LanguageCode records through the thread's persistence
 * factory, and raises a business error event with the offending id when a rule fails. Most checks
 * return right after their first error, so later fields go unchecked once an earlier one fails.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.LinkedUserInput;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOUser;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CopyUserValidation extends AbstractCopyUserValidation {

    private static final long                           serialVersionUID = 1L;

    public final static String                          cvsRevision    = "$Revision: 1.1 $";

    /**
     * Passed to every business error event this step raises.
     */
    private static final transient Log                  logger = LogFactory.getLog(CopyUserValidation.class.getName());

    /**
     * <p>
     * Creates the validation step.
     * 
     * @param env is the execution context.
     */
    public CopyUserValidation(BankFusionEnvironment env) {
        super(env);
    }

    /**
     * Compares the operation type case-insensitively with four service names and runs the one
     * check that matches; any other value runs no check and raises nothing.
     */
    @Override
    public void process(BankFusionEnvironment env) {
        String opertationType = getF_IN_OperationType();
        LinkedUserInput linkedUserIn = getF_IN_LinkedUserInput();
        if (opertationType.equalsIgnoreCase("ReSynchroniseSpecificUserService")) {
            doValidationForSpecificUser(linkedUserIn, env);
        }
        else if (opertationType.equalsIgnoreCase("CreateUserfromReferenceUserService")) {
            doValidationForCreateUser(linkedUserIn, env);
        }
        else if (opertationType.equalsIgnoreCase("ReSynchroniseAllUsersService")) {
            doValidationForReSyncAllUser(linkedUserIn, env);
        }
        else if (opertationType.equalsIgnoreCase("AmendUser_SCF")) {
            doValidationForAmendUser_SCF(linkedUserIn, env);
        }
    }

    // single bind parameter for a user query
    private static ArrayList<String> queryParams(String value) {
        // Builds a list holding exactly one value, bound to the single ? in the boID or
        // f_REFERENCEUSERNAME where clauses below.
        ArrayList<String> param = new ArrayList<String>();
        param.add(value);
        return param;
    }
    
    /**
     * Returns true when at least one CountryCode record has a boID equal to the given value; a
     * null query result counts as not found.
     */
    private boolean isListContainCountryLocale(String countryLocale){
    	IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
    	String whereClause = " WHERE boID =?";
    	ArrayList<String> param = new ArrayList<String>();
    	param.add(countryLocale);
    	List countryList = persFactory.findByQuery(
        		"CountryCode", whereClause, param,
        		null, true);
    	if (countryList != null && countryList.size() > 0) {
			return true;
		}
	    return false;
	}
    /**
     * Same lookup as the country check, but against LanguageCode records.
     */
    private boolean isListContainLanguageLocale(String languageLocale){
    	IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
    	String whereClause = " WHERE boID =?";
    	ArrayList<String> param = new ArrayList<String>();
    	param.add(languageLocale);
    	List languageList = persFactory.findByQuery(
        		"LanguageCode", whereClause, param,
        		null, true);
    	if (languageList != null && languageList.size() > 0) {
			return true;
		}
	    return false;
	}

    
	/**
     * Validates that the given user exists, is not a reference user and is linked to a reference user.
     * 
     * @param refUserIn
     * @param env
     */
    private void doValidationForSpecificUser(LinkedUserInput refUserIn, BankFusionEnvironment env) {

        String userId = refUserIn.getUserID();
        // A null or empty id skips the lookup and goes to the else branch, which raises its error
        // with no arguments.
        if (userId != null && !userId.equals("")) {
            // User Id should not be Reference User
            List listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User", 
            		"WHERE  boID  =?", queryParams(userId), false);
            // No matching record raises the not-found error with the id; a result of more than one
            // record matches neither branch, so no further rule is checked.
            if (listOfusers == null || listOfusers.size() == 0) {
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[] { userId }, logger, env);
                return;
            }
            else if (listOfusers.size() == 1) {
                IBOUser linkedUser = (IBOUser) listOfusers.get(0);
                
                // The user is rejected if its reference flag is 1, meaning it is itself a
                // reference user; otherwise it must name a reference user, and a null or empty
                // name raises a third error.
                if (linkedUser.getF_REFERENCEUSER() == 1) {		
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400106, new Object[] { userId }, logger, env);
                    return;
                }
                else if (linkedUser.getF_REFERENCEUSERNAME() == null || linkedUser.getF_REFERENCEUSERNAME().equalsIgnoreCase("")) {
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400107, new Object[] { userId }, logger, env);
                    return;
                }
          }
        }
        else {
            // user Id is null or empty
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400052, new Object[] {}, logger, env);
        }
    }

    /**
     * Checks the user id first, then the optional reference user id, and finally that the two ids
     * differ.
     */
    private void doValidationForAmendUser_SCF(LinkedUserInput refUserIn, BankFusionEnvironment env) {
    	String userId = refUserIn.getUserID();
        // UserId Check
        if (userId == null || userId.equalsIgnoreCase("")) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400052, new Object[] {}, logger, env);
            return;
        }else{
        	// Looks the user up by primary key rather than by a boID query as the other checks do.
        	IBOUser user = (IBOUser) BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey(
        			"User", userId, true);
        	if(user == null){
        		 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[] { userId }, logger, env);
        	}
        }
    	 
         // An absent or empty reference user id skips the reference checks entirely; only a
         // supplied id must exist and carry reference flag 1.
         String refUserId = refUserIn.getReferenceUserID();
         // refUserId Check
         if (refUserId != null && !refUserId.equalsIgnoreCase("")) {

        	 // refUserId should be Reference User
             List listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User", "WHERE  boID  =?", queryParams(refUserId), false);
            
             if (listOfusers == null || listOfusers.size() == 0) {
                 // refUser doesn't exists
                 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400120 , new Object[] { refUserId }, logger, env);
                 return;
             }
            
             else if (listOfusers.size() >= 0) {
                 // Only the first returned record is checked for the reference flag.
                 IBOUser linkedUser = (IBOUser) listOfusers.get(0);
                 if (linkedUser.getF_REFERENCEUSER() != 1) {
                	 //User is not a refernce user.
                	 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400114, new Object[] { refUserId }, logger, env);
                	 return;
                 }
             }
        }
         // userId cannot be null here because that case returned earlier; equals is
         // case-sensitive, so "ABC" against "abc" raises nothing, and a null refUserId never
         // matches.
         if(userId.equals(refUserId))  BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400121, new Object[] { }, logger, env);
	}

	private void doValidationForReSyncAllUser(LinkedUserInput refUserIn, BankFusionEnvironment env) {
    	// Runs two queries: first the reference user by boID, then every user whose
    	// f_REFERENCEUSERNAME equals that same id.
    	String refUserId = refUserIn.getReferenceUserID();
    	// finding with reference user id
        List listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User", "WHERE  boID  =?", queryParams(refUserId), false);
        // if reference user does not exists.
        if (listOfusers == null || listOfusers.size() == 0) {
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400051, new Object[] {refUserId }, logger, env);
            return;
        }
        // checking user has been flaged as ReferenceUser
        else if (listOfusers.size() >= 0) {
            IBOUser linkedUser = (IBOUser) listOfusers.get(0);
            // The id must name a user whose reference flag is exactly 1; any other flag value
            // raises the error with the id.
            if (linkedUser.getF_REFERENCEUSER() != 1) {
            	//User is not a refernce user.
            	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400114, new Object[] { refUserId }, logger, env);
            	return;
            }
            
            // finding users linked to this reference user
            listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User", "WHERE  f_REFERENCEUSERNAME  =?", queryParams(refUserId), false);
            // if no users are linked to this reference user.
            if (listOfusers == null || listOfusers.size() == 0) {
                // A valid reference user that no user points to still raises an error, so
                // resynchronising all users needs at least one linked user.
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400115, new Object[] { refUserId }, logger, env);
                return;
            }
        }
	}

    /**
     * Checks, in order, the new user id, the reference user id, the country locale, the language
     * locale and the variant locale; each failure raises one error and returns, so later fields
     * are not checked. A null input object raises nothing.
     */
    private void doValidationForCreateUser(LinkedUserInput refUserIn, BankFusionEnvironment env) {
        if (refUserIn != null) {
            // get user Id
            String userId = refUserIn.getUserID();
            if (userId == null || userId.equals("")) {
                // user Id is null or empty
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400052, new Object[] {}, logger, env);
                return;
            }
            else {
                List listOfusers = BankFusionThreadLocal.getPersistanceFactory().findByQuery("User", "WHERE  boID  =?", queryParams(userId), false);
                // Here finding a record is the failure: the id for the user being created must not
                // belong to an existing user.
                if (listOfusers != null && listOfusers.size() > 0) {
                    // when User already exists then show exceptions
                    BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400050, new Object[] { userId }, logger, env);
                    return;
                }
            }

            // Get Linked User ID
            String refUserId = refUserIn.getReferenceUserID();
            // The reference user id is required for creation, unlike in the amend check where it
            // is optional.
            if (refUserId == null || refUserId.equals("")) {
                // Linked UserID is null or empty
                BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400105, new Object[] {}, logger, env);

                return;
            }
				else {
					List<?> listOfLinkedusers = BankFusionThreadLocal.getPersistanceFactory()
							.findByQuery("User", "WHERE  boID  =?", queryParams(refUserId), false);
					// The reference user must exist, and the first record found must carry
					// reference flag 1, before the locales are checked.
					if (listOfLinkedusers == null || listOfLinkedusers.size() == 0) {
						// Linked User doesn't exists
						BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400120,
								new Object[] { refUserId }, logger, env);

						return;
					}

					// Linked User exists

					// Check Whether LinkedUser is Reference User
					if (listOfLinkedusers.size() >= 0) {
						IBOUser linkedUser = (IBOUser) listOfLinkedusers.get(0);
						
						if (linkedUser.getF_REFERENCEUSER() != 1) {
							BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400114,
									new Object[] { refUserId }, logger, env);
							return;
						}
					}
				}

            	// Get Country Locale
            	String countryLocale = refUserIn.getCountryLocale();
            	// The country locale is required and must equal the boID of a CountryCode record;
            	// an empty value raises a different error from an unknown one.
            	if (countryLocale == null || countryLocale.equals("")) {
            		//Country Locale is null or empty
            		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400058, new Object[] { }, logger, env);
            		return;
            	}else if (countryLocale != null && !countryLocale.equals("")) {
            		 if (!isListContainCountryLocale(countryLocale)) {
            			//provided country code is not present.
                   		 BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400081, new Object[] { }, logger, env);
                   		return;
					}
				}
            	
        	// Get Language Locale 
            String languageLocale = refUserIn.getLanguageLocale();
            // The language locale follows the same two rules against LanguageCode records, each
            // with its own error.
            if (languageLocale == null || languageLocale.equals("")) {
        		BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400060, new Object[] { }, logger, env);
                return;
            }else if (languageLocale != null && !languageLocale.equals("")) {
           		 if (!isListContainLanguageLocale(languageLocale)) {
           			//provided language code is not present.
                  	BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400082, new Object[] { }, logger, env);
                   	return;
					}
            }       
				// validate the Variant locale info length.
				String variantLocale = refUserIn.getVariantLocale();
				// The variant locale is optional: null or blank passes, and otherwise it must be
				// exactly two characters long. For example, "GBR" has length 3 and raises the
				// error, while " G" trims to non-blank, has length 2 and passes.
				if (variantLocale != null && !variantLocale.trim().equals("")
						&& (variantLocale.length() < 2 || variantLocale.length() > 2)) {
					// invalid variant locale info
					BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11400083, new Object[] {}, logger, env);
					return;
				}
				else {
					// Both branches return here, so passing the variant check ends validation with
					// no error raised.
					return;
				}

        }
    }
}
