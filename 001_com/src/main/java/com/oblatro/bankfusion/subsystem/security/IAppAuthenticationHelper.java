package com.oblatro.bankfusion.subsystem.security;

/**
 * Both methods take the same credential pair and return nothing. With no throws clause, a failure
 * can only surface as an unchecked exception.
 */
public interface IAppAuthenticationHelper {

	/** This method is used to login into an external system. The external
	 * system's credentials would be contained in the parameters and this
	 * has been put in to facilitiate testing as well as alternate ways
	 * to login into systems other than the present method.
	 * 
	 * @param user
	 * @param pwd
	 */
	public void login(String user, String pwd);
	/** This method is used to logout from an external system. The external
	 * system's credentials would be contained in the parameters and this
	 * has been put in to facilitiate testing as well as alternate ways
	 * to logout from external systems other than the present method.
	 * 
	 * @param user
	 * @param pwd
	 */
	public void logout(String user, String pwd);
}
