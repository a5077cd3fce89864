/*
 * Builds the Guvnor web address for the current user by getting a CAS service ticket and adding it
 * as the uid query parameter. The Guvnor address, the ticket endpoint and the service address come
 * from conf/bankfusion.properties, each with a built-in default. The finished address, not the
 * bare ticket, is written to the ServiceTicket output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.security.runtime.util.CASAuthenticationUtil;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetGuvnorUrl extends AbstractGetGuvnorUrl
{
  public static final String cvsRevision = "$Revision: 1.1 $";
  private static final transient Log logger = LogFactory.getLog(GetGuvnorUrl.class.getName());

  static
 {
    Tracer.register(cvsRevision);
  }
  public GetGuvnorUrl(BankFusionEnvironment env)
 {
    super();
  }
  public GetGuvnorUrl()
 {
    super();
  }
  /**
   * Process method for the step GetGuvnorUrl
   * 
   * @param env - BankFusion Environment
   * @exception BankFusionException
   */
  @Override
  public void process(BankFusionEnvironment env) throws BankFusionException
 {
    String droolsUrl = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
            "Drools_Guvnor_URL", "http://localhost:8080/drools-guvnor/org.drools.guvnor.Guvnor/Guvnor.html");

    String userLocator = BankFusionThreadLocal.getUserLocator().toString();

    String casRestletUrl = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
            "CAS_RESTLET_URL", "http://localhost:8080/cas-server-webapp-3.4.7/v1/tickets");
    String service = BankFusionPropertySupport.getProperty("conf/bankfusion.properties",
            "SERVICE_URL_FOR_CAS", "http://localhost:9080/");

    String serviceTicket = null;
    String errorMessage = null;
    boolean ticketFailed = false;
    try
   {
      // The user locator string, the ticket endpoint and the service address go to
      // CASAuthenticationUtil, which returns the ticket. UnsupportedEncodingException and
      // MalformedURLException extend IOException, so they are caught before it, and all three
      // record the message for the same error.
      serviceTicket = CASAuthenticationUtil.getServiceTkt(casRestletUrl, userLocator, service);

    }
    catch (UnsupportedEncodingException e)
   {
      ticketFailed = true;
      errorMessage = e.getLocalizedMessage();
    }
    catch (MalformedURLException e)
   {
      ticketFailed = true;
      errorMessage = e.getLocalizedMessage();
    }
    catch (IOException e)
   {
      ticketFailed = true;
      errorMessage = e.getLocalizedMessage();
    }

    if (!ticketFailed)
   {
      // Assumes the configured address has no query part. For example, Guvnor.html with ticket abc
      // becomes Guvnor.html?uid=abc.
      droolsUrl = droolsUrl.concat("?").concat(new StringBuilder("uid=").append(serviceTicket).toString());

    }
    else
   {
      // The step fails with error code 10300025 carrying the exception's message, and no output is
      // set.
      throw new BankFusionException(10300025, errorMessage);
    }

    setF_OUT_ServiceTicket(droolsUrl);

  }

}
