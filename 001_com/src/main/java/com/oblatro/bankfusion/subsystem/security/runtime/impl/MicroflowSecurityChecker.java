package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.user.runtime.impl.UserSession;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContextImpl;

/** Provides Security check for a given set of Microflows */
public class MicroflowSecurityChecker extends MicroFlowAccessVoter {

  /**
   * Only the starting value; it is replaced by each check's result.
   */
  private static int accessDenied = -1;

  
	/**
	 * Performs a security/access check for each of the microflows in the supplied
	 * List.
	 * 
	 * @param microflowList
	 *            - List of microflow IDs to perform security check for
	 * @return List - the result of the security check-as a Map, stored against the
	 *         microflow ID
	 */
	public List performSecurityCheck(List microflowList) {

      // Returns one single-entry map per microflow id, mapping the id to its vote, in the order of
      // the input list.
      Map resultMap = null;
      List results = new ArrayList();
      int authResult = accessDenied;
   
      // 	Get the signed on users authentication
      UserSession usm = (UserSession) BankFusionThreadLocal.getUserSession();
      // The session and its security context are read before the empty check, so a signed-on
      // session is needed even for an empty list.
      Authentication auth = ((SecurityContextImpl) usm.getSecurityContext())
              .getAuthentication();

      // Nothing to check
      if (microflowList == null || microflowList.isEmpty()) {
          return results;
      }
      
      // Loop through the list of microflows
      // getting the security check each time
      Iterator iter = microflowList.iterator();
      // A fresh voter has no protect attributes, which performCheck does not use. The audit
      // manager is static and so shared.
      MicroFlowAccessVoter accessVoter = new MicroFlowAccessVoter();
      
      IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();

      persFactory.beginTransaction();
      boolean committed = false;
      try {
      while (iter.hasNext()) {
          String bpID = (String)iter.next();
          authResult = accessVoter.performCheck(auth, bpID);
          resultMap = new HashMap();
          // The int vote is autoboxed to Integer.
          resultMap.put(bpID, authResult);
          results.add(resultMap);
          
      }
      
      persFactory.commitTransaction();
      committed = true;
      } finally {
          if (!committed) {
              persFactory.rollbackTransaction();
          }
      }
      
      return results;
  }
    
    
}
