package com.oblatro.bankfusion.subsystem.postingengine;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.UpdateAuditLoggerManager;

import java.util.ArrayList;

/**  
 * Passes posting messages on for posting and returns the results.
 */
public interface IPostingMarshaller {

    public final static String cvsRevision = "$Revision: 1.3 $";
   
    // ****************************************************
    // Public Methods
    // ****************************************************

  /**
   * Registers this marshaller with the given update audit logger manager.
   * @param updateAuditLoggerManager the manager to register with
   */
  public void registerWithUpdateLoggerManager(UpdateAuditLoggerManager updateAuditLoggerManager);
  /**
   * The raw ArrayList types fix no element type, so callers and implementers must agree on what
   * each list holds.
   */
  public ArrayList post(ArrayList postMessages,BankFusionEnvironment env);
}
