package com.oblatro.bankfusion.subsystem.security;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

import org.springframework.beans.factory.BeanFactory;

/**
 * This interface provides the necessary methods, which will be used by
 * Microflow and other parts of the code, which need access to the current
 * user information. For example there are methods which will return the current
 * authenticated user's company and role. The subsystem plugin must ensure that
 * in the login method of this interface, that the current authenticated users'
 * details are stored in this seurity context. This interface is implemented
 * by the class SecurityService.
 *
 */
public interface ISecurityService {

    /**
     * Implicitly public static final, shared by every implementation.
     */
    final String cvsRevision = "$Revision: 1.4 $"; //$NON-NLS-1$

    /**
     * This method is responsible for retreiving the Spring bean
     * factory context which provides access to the Spring Beans
     * defined in the acegi-beans.xml file.
     *
     * @return BeanFactory
     */
    public abstract BeanFactory getContext();

    /**
     * @param username
     * @param password
     * @param clientURL
     * @param userLanguage
     * @param userCountry
     * @param userLocaleVariant
     * @param isBPDUserLogin
     *            support for BPD user login instead of application user
     * @param isVerifyOnly
     *            boolean true = verify credentials only,false = authenticate user
     * @param env
     * @return
     */
    abstract public Map login(String username, String password, String clientURL,
        String userLanguage, String userCountry, String userLocaleVariant,
        boolean isBPDUserLogin, boolean isVerifyOnly, BankFusionEnvironment env);

	/**
     * @param username
     * @param password
     * @param clientURL
     * @param userLanguage
     * @param userCountry
     * @param userLocaleVariant
     * @param isBPDUserLogin
     *            support for BPD user login instead of application user
     * @param isVerifyOnly
     *            boolean true = verify credentials only,false = authenticate user
     * @param channelID
     * @param env
     * @return
     */

    abstract public Map login(String username, String password, String clientURL, String userLanguage, String userCountry,
			String userLocaleVariant, boolean isBPDUserLogin, boolean isVerifyOnly, String channelID, BankFusionEnvironment env);
    /**
     * Takes no arguments, so it acts only on state the service already holds.
     */
    public void doLogout();
    
    /**
     * Returns a yes/no answer for the credentials, without the context map that login returns.
     */
    public boolean validateCredentials(String username, String password);
    
    /**
     * This flag and the Fit flag below each come as a setter and getter pair.
     */
    public void setIsFromBPD(boolean isFromBPD);

    public boolean getIsFromBPD();

    public void setIsFromFit(boolean isFromFit);

    public boolean getIsFromFit();

	/**
	 * Unlike the BPD and Fit flags, this interface declares no getter for this one.
	 */
	public void setIsArtefactScope(boolean isArtefactScope);

	/**
	 * In this overload channelID comes before the two boolean flags, but in the ten-argument
	 * overload it comes after them. The ticket String sits directly before env, after the flags.
	 */
	public abstract Map login(String username, String password, String clientURL, String userLanguage, String userCountry,
			String userLocaleVariant, String channelID, boolean isBPDUserLogin, boolean isVerifyOnly, String ticket,
			BankFusionEnvironment env);

}
