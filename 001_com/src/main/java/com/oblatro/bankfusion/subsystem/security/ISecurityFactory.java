package com.oblatro.bankfusion.subsystem.security;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * Defines the interface a factory class needs to provide in order for the
 * runtime to obtain a security subsystem plugin.
 */
public interface ISecurityFactory extends ISubsystemFactory {

    /**
     * Interface fields are implicitly public static final, so every implementation shares this
     * value. Note that login takes isBPDUserLogin as a boxed Boolean, while ISecurityService.login
     * takes a primitive. An implementation that forwards it must unbox it, and a null fails with
     * NullPointerException.
     */
    final String cvsRevision = "$Revision: 1.3 $"; //$NON-NLS-1$

    /**
     * Responsible for retrieving the BFOrganizationalModel.
     *
     * @return IBFOrganizationalModel
     */
    public IBFOrganizationalModel getBFOrganizationalModel();

    /**
     * This method will provide a map of string to objects, where the string is the
     * fully-qualified classname (String) of the object. If the object is not of type
     * String and does not implement Serializable, it will be converted to a string
     * using the getStringValueFromTag method of PersistenceGatewaySupport.
     *
     * This implementation is responsible for performing the logic outlined in getLoginInput
     *
     * <b>NOTE: To speed up the login process, you can use the timestamp & hash functionality.</b>
     * <ol>
     * <li> TimeStamp = create a java.util.Date with the current time and
     * store in session using the key "SEC_AUTH_TIMESTAMP"</li>
     * <li> Hash = create an IDigest object with the hashing digest of choice. Call update
     * on the IDigest object for later use using the credentials provided:
     * <pre>
     * digest.update( userName.getBytes() );
     * digest.update( password.getBytes() );
     * </pre>
     * Calculate and get the digest of the user name and password and store in session
     * under the key "SEC_AUTH_HASH"</li>
     * </ol>
     *
     * <br>@return. The following data can be supplied in the map (If the SEC_AUTH_SUPPLEMENTAL_ROLES
     * and SEC_AUTH_COMPANY are both provided, SEC_AUTH_SECURITY_ROLE will be calculated based on those
     * settings and the user's role settings):
     * <ul>
     * <li>{ProcessingUnit} SEC_AUTH_COMPANY - the company with which the current user is associated</li>
     * <li>{Authentication} SEC_AUTH_USER - the user to be used with subsequent Authorization calls</li>
     * <li>{UserRoleByCompany[]} SEC_AUTH_SUPPLEMENTAL_ROLES - an array, with each zero-based index containing the role for the company located at
     * the same index within SEC_AUTH_SUPPLEMENTAL_COMPANIES</li>
     * <li>{ProcessingUnit[]} SEC_AUTH_SUPPLEMENTAL_COMPANIES - the companies with which the authenticated user has an additional security role setting,
     * such that SEC_AUTH_SUPPLEMENTAL_COMPANIES[ n ] has a role of SEC_AUTH_SUPPLEMENTAL_ROLES[ n ]
     * <li>{UserRole} SEC_AUTH_SECURITY_ROLE - the current user's role for the company (if companies are being used);
     * if null, the first entry from the user's profile will be used to populate the login session data</li>
     * <li>{Date} SEC_AUTH_TIMESTAMP - the current auth transaction timestamp, when using the Hash method
     * for speedy processing</li>
     * <li>{IDigest} SEC_AUTH_HASH - the digest of the current username/password combination</li>
     * </ul>
     * If you would like to continue to use the standard EJB processing, you
     * must provide enough information to allow for authentication with an EJB
     * that implements the AuthenticationHelper interface. It is strongly
     * recommended that you supply this information as an {UserDTOCtxAdaptor} object
     * with key "UserDTO" if it currently is a java.util.Map.<br>
     * You'll need to provide the following:
     * <ul>
     * <li>{String} SEC_AUTH_USER = U</li>
     * <li>{String} SEC_AUTH_COMPANY = C</li>
     * <li>{String} SEC_AUTH_SECURITY_ROLE = R</li>
     * <li>{String} SEC_AUTH_PASSWORD = P</li>
     * <li>{String} SEC_AUTH_DRAWER_NUMBER = D</li>
     * <li>{String} SEC_AUTH_SECURITY_GROUP_ID = DEF</li>
     * <li>{String} SEC_AUTH_NATION = N</li>
     * </ul>
     *
     * @param username String containing the user's username, which must match the
     *      string in the WebClient parameter table or some other equivalent
     *      means of establishing the user identity
     * @param password String containing the user's password
     * @param clientURL String containing the HTTP address (without port
     *      number) for the WebClient application in use
     * @param userLanguage String containing the user's default language
     * @param userCountry String containing the user's default country
     * @param userLocaleVariant the user's locale variant
     * @param isBPDUserLogin boolean value  containing the user's type of login 
     * @param isVerifyOnly boolean value  containing the user name and password verify only without actual login
     * @param env BankFusionEnvironment 
     * @return Map (String, Object) an UMAP with the context settings (see above)
     *         applicable to the current user
     */
	@SuppressWarnings("unchecked")
	public Map login(String username, String password, String clientURL, String userLanguage,
			String userCountry, String userLocaleVariant, Boolean isBPDUserLogin, boolean isVerifyOnly , BankFusionEnvironment env);
	
    /**
     * Gives only a yes/no answer for the credentials. No context map is built, unlike login.
     */
    public boolean validateCredentials(String username, String password);    
}
