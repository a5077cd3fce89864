/*
 * Runs one of three CAS-style operations, selected by the method name in the step input, and
 * always reports the outcome through the output object rather than by throwing. "Authenticate"
 * checks a user name and password and returns the thread's user locator as the TGT.
 * "GetServiceTkt" asks the CAS REST endpoint for a service ticket for that TGT.
 * "ValidateServiceTkt" checks a ticket against the validate URL, pulls the user out of the XML
 * response and binds a user session to the current thread. The two endpoint URLs are static, read
 * once from the properties file when the class loads.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AuthenticationInput;
import bf.com.oblatro.bankfusion.attributes.AuthenticationOutput;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.CASAuthenticationProvider;
import com.oblatro.bankfusion.subsystem.security.runtime.impl.UserPasswordAuthenticationToken;
import com.oblatro.bankfusion.subsystem.security.user.IUserService;
import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.BFInternalUserSession;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.security.gateway.interfaces.IUserSession;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.ObjectLocator;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CASAuthentication extends AbstractCASAuthentication {

	public static final String cvsRevision = "$Revision: 1.1 $"; //$NON-NLS-1$

	public CASAuthenticationProvider		casAuthenticationProvider	  = null;
	/**
	 * Read once in the static block below, so it falls back to "" when the property is absent;
	 * used only when the input gives no CAS URL.
	 */
	public static String         				casRestletURL 			      = null;
	/**
	 * The only URL used for ticket validation, because the input has no way to override it.
	 */
	public static String         				casValidateURL 			      = null;
	private static final transient Log		   logger					        = LogFactory.getLog(CASAuthentication.class.getName());

	static {
		Tracer.register(cvsRevision);
		casRestletURL = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "CAS_RESTLET_URL", "");
		casValidateURL = BankFusionPropertySupport.getProperty("conf/bankfusion.properties", "CAS_VALIDATE_URL", "");
	}

	/**
	 * Each instance builds its own provider; the setter at the end of the class can replace it,
	 * for example with a stub.
	 */
	public CASAuthentication(BankFusionEnvironment env) {
		super(env);
		casAuthenticationProvider = new CASAuthenticationProvider();
	}

	@Override
	public void process(BankFusionEnvironment environment) {

		AuthenticationInput input = getF_IN_authenticationInput();
		AuthenticationOutput output = new AuthenticationOutput();

		String methodInvoked = input.getMethodName();

		// An empty or unknown method name returns at once with only an error set, and no
		// authentication result.
		if (methodInvoked == null || methodInvoked.equals("") || !isValidMethod(methodInvoked)) {
			String errorMessage = "Method Invoked value should be either 'Authenticate','GetServiceTkt' or 'ValidateServiceTkt'";
			logger.error(errorMessage);
			output.setError(errorMessage);
			setF_OUT_authenticationOutput(output);
			return;
		}

		if (methodInvoked.equals("Authenticate")) {

			String userName = input.getUserName();
			String password = input.getPassword();

			if (userName != null && password != null) {
				try {
					UserPasswordAuthenticationToken request = new UserPasswordAuthenticationToken(userName, password);
					// Success is recorded only if authenticate returns without throwing; any
					// Exception is turned into "Failure" plus its message.
					casAuthenticationProvider.authenticate(request);
					output.setAuthenticationResult("Success");
					// The TGT is the string form of the user locator held in the thread-local,
					// read right after authenticate returns.
					String tgt = BankFusionThreadLocal.getUserLocator().getStringRepresentation();
					output.setTgt(tgt);
				}
				catch (Exception e) {
					output.setAuthenticationResult("Failure");
					output.setError(e.getMessage());
				}
			}
			else {
				output.setAuthenticationResult("Failure");
				output.setError("User name and password must both be supplied.");
			}
		}
		else if (methodInvoked.equals("GetServiceTkt")) {

			String tgt = input.getTgt();
			String service = input.getService();
			// Only null falls back to the configured URL; an empty string from the input is passed
			// through as is.
			String casUrl = input.getCasUrl() == null ? casRestletURL : input.getCasUrl();

			try {
				String serviceTkt = casAuthenticationProvider.getServiceTicket(casUrl, tgt, service);
				// A null or empty ticket is both reported as an error, and no service ticket is
				// set.
				if (serviceTkt == null || serviceTkt.isEmpty()) {
					output.setError("Service Ticket could not be generated for the TGT");
				}
				else {
					output.setServiceTicket(serviceTkt);
				}
			}
			catch (UnsupportedEncodingException e) {
				output.setError(e.getMessage());
			}
			catch (MalformedURLException e) {
				output.setError(e.getMessage());
			}
			catch (IOException e) {
				output.setError(e.getMessage());
			}
		}
		else if (methodInvoked.equals("ValidateServiceTkt")) {

			String serviceTkt = input.getServiceTicket();
			String tgt = input.getTgt();
			String service = input.getService();
			String casValidateUrl = casValidateURL;

			try {
				String validateResponse = casAuthenticationProvider.validateServiceTkt(casValidateUrl, serviceTkt, service);
				// Line breaks are stripped because "." in the pattern below matches no line
				// terminator, so matches() on a multi-line XML reply would fail.
				validateResponse = validateResponse.replace("\r", "").replace("\n", "");
				String userName = null;
				// The leading greedy ".*" makes the last cas:user element win. For example,
				// "<cas:authenticationSuccess><cas:user>user1</cas:user></cas:authenticationSuccess>"
				// gives group 1 = "user1".
				String patternStr = ".*<cas:user>(.*?)</cas:user>.*";
				Matcher matcher = Pattern.compile(patternStr).matcher(validateResponse);
				if (matcher.matches()) {
					userName = matcher.group(1);
				}
				if (userName != null) {
					output.setUserName(userName);
					// A session is bound only when a user was found in the response.
					CreateUserSession(tgt, userName);
				}
				else {
					output.setError("No user could be fetched for this service ticket.");
				}
				// The cleaned response is returned even when no user was found, alongside the
				// error.
				output.setServiceValidationResult(validateResponse);
			}
			catch (UnsupportedEncodingException e) {
				output.setError(e.getMessage());
			}
			catch (MalformedURLException e) {
				output.setError(e.getMessage());
			}
			catch (IOException e) {
				output.setError(e.getMessage());
			}
		}

		// Every branch reaches this line, because their checked exceptions are caught above.
		setF_OUT_authenticationOutput(output);
	}

	/**
	 * The match is exact and case-sensitive, so "authenticate" is rejected.
	 */
	private boolean isValidMethod(String methodInvoked) {

		if (methodInvoked.equals("Authenticate") || methodInvoked.equals("GetServiceTkt") || methodInvoked.equals("ValidateServiceTkt")) {
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the locator from the TGT string and asks UserService for an existing session. A new
	 * session for userName is created only when none exists, and either one is bound to the
	 * current thread.
	 */
	public void CreateUserSession(String tgt, String userName) {

		ObjectLocator userLocator = new ObjectLocator(tgt);
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		IUserService userService = (IUserService) serviceManager.getServiceForName("UserService");
		IUserSession usm = userService.getUserSession(userLocator);
		// set user session
		if (usm == null) {
			usm = BFInternalUserSession.getInstance().createUserSession(userName, BankFusionThreadLocal.getBankFusionEnvironment());
		}
		BankFusionThreadLocal.setUserSession(usm);
	}

	public void setCasAuthenticationProvider(CASAuthenticationProvider casAuthenticationProvider) {
		this.casAuthenticationProvider = casAuthenticationProvider;
	}
}
