/*
 * Holds business-object instance policies in a four-level tree and answers which policies apply to
 * a given BO. Policies are fed in one at a time through addPolicyEntry, which creates any missing
 * level on demand. getProtectedAttributesPolicies then flattens every policy stored under a BO
 * name, and under the name the repository substitutes for it, into one collection. containsPolicy
 * tests whether a BO name has any entry at all. The tree starts null and is created by the first
 * addPolicyEntry, so both readers treat a model with no entries as having no policies.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.acegisecurity.Authentication;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOInstancePolicyModel implements Serializable {

    private static final transient Log logger = LogFactory.getLog(BOInstancePolicyModel.class.getName());

    private static final long serialVersionUID = 4718649927830506780L;

    public static final String cvsRevision = "$Revision: 1.6 $";

    static {
        Tracer.register(cvsRevision);
    }

    private HashMap boPolicyTree;

    /**
     * Looked up lazily by getRepositoryService on first use and then reused for later calls.
     */
    private IRepositoryService repositoryService;

    /**
     * <pre>
     * boPolicyTree:
     *   HashMap keyed by BO name
     *     -> HashMap keyed by "P_" + permission id OR "G_" + group id
     *       -> HashMap keyed by attribute name
     *         -> HashSet (Set of BOInstancePolicies)
     * </pre>
     */
    public Collection getProtectedAttributesPolicies(String boName, Authentication authentication, List groupList) {
        if (logger.isDebugEnabled()) {
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append("> ");
            logBuffer.append("boName: " + boName + ", ");
            logBuffer.append("authentication: " + authentication);
            logger.debug(logBuffer);
        }
        Collection boPolicies = null;

        Collection userBOPolicies = null;
        String substitutedBO = null;
        // With no tree the result stays null, not an empty collection, so callers must handle
        // null.
        if(boPolicyTree != null){
          userBOPolicies = getBOPolicies(boName,groupList);
          if(userBOPolicies!=null)
            boPolicies = userBOPolicies;
          // The repository may map this BO name to a substitute artefact id, and policies stored
          // under that id are added to the result. Example: BO "A" with substitute "B" yields
          // policies(A) plus policies(B); if only B has entries, B's set alone is returned. The
          // equality check keeps the same BO from being collected twice.
          substitutedBO = getRepositoryService().getSubstitutedArtefactId(boName,3,null);
          if(substitutedBO != null && !substitutedBO.equals(boName)){
            userBOPolicies = getBOPolicies(substitutedBO,groupList);
            // addAll runs on the HashSet that getBOPolicies just built, so the sets held inside
            // the tree are not modified.
            if(userBOPolicies!= null)
              if(boPolicies==null)
                boPolicies = userBOPolicies;
              else
                boPolicies.addAll(userBOPolicies);
          }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("< boPolicies " + boPolicies);
        }
        return boPolicies;
    }

    /**
     * Flattens every attribute set under every authority key of the BO into a fresh HashSet, so
     * equal policies found under several keys are kept once. The groupList argument plays no part
     * in the selection. Returns null only when the BO has no entry.
     */
    private Collection getBOPolicies(String boName, List groupList) {
        Map authorities = (Map) boPolicyTree.get(boName);
        if (authorities == null) {
            return null;
        }
        Collection currentPolicies = new HashSet();
        for (Object authName : authorities.keySet()) {
            Map attributes = (Map) authorities.get(authName);
            if (attributes != null) {
                for (Iterator iAttributes = attributes.values().iterator(); iAttributes.hasNext();) {
                        currentPolicies.addAll((Set) iAttributes.next());
                }
            }
        }
        return currentPolicies;
    }

    public boolean containsPolicy(String boName) {
      if (logger.isDebugEnabled()) {
          logger.debug("> boName " + boName);
      }
      if (boPolicyTree == null || !boPolicyTree.containsKey(boName)) {
          if (logger.isDebugEnabled()) {
              logger.debug("< false");
          }
          return false;
      } else {
          if (logger.isDebugEnabled()) {
              logger.debug("< true");
          }
          return true;
      }
    }

    public void addPolicyEntry(BOInstancePolicyDefinition definition) {
      
      if (logger.isDebugEnabled()) {
          logger.debug("> BOInstancePolicyDefinition " + definition);
      }            

      if (boPolicyTree == null) {
          boPolicyTree = new HashMap();
      }
            
      String keyForAuth;
      // A non-empty permission id takes precedence: a definition with permission "VIEW" and group
      // "G1" is filed under "P_VIEW", while one with an empty permission and group "G1" goes under
      // "G_G1". A null group id then yields the key "G_null".
      if ((definition.getPermissionId() != null)&&(!definition.getPermissionId().equals(""))) {
          keyForAuth = "P_" + definition.getPermissionId();
      }
      else {
          keyForAuth = "G_" + definition.getGroupId();
      }
      

      HashMap authorities = null;
      HashMap policies = null;
      HashSet instancePolicies = null;

      // Three cases follow: a new BO creates all three levels; a known BO with a new authority key
      // creates the lower two; otherwise only the attribute's set is created or extended. The
      // early return means the closing debug line is not logged in the first case.
      if (!(boPolicyTree.containsKey(definition.getBoName()))) {
          authorities = new HashMap();
          policies = new HashMap();
          instancePolicies = new HashSet();

          instancePolicies.add(definition.getBoInstancePolicy());
          policies.put(definition.getBoInstancePolicy().getAttributeName(), instancePolicies);
          authorities.put(keyForAuth, policies);

          boPolicyTree.put(definition.getBoName(), authorities);
          return;
      }

      authorities = (HashMap) boPolicyTree.get(definition.getBoName());

      if (!(authorities.containsKey(keyForAuth))) {
          policies = new HashMap();
          instancePolicies = new HashSet();
          instancePolicies.add(definition.getBoInstancePolicy());
          policies.put(definition.getBoInstancePolicy().getAttributeName(), instancePolicies);
          authorities.put(keyForAuth, policies);
      }
      else {
          policies = (HashMap) authorities.get(keyForAuth);

          instancePolicies = (HashSet) policies.get(definition.getBoInstancePolicy().getAttributeName());

          if (instancePolicies == null) {
              instancePolicies = new HashSet();
              instancePolicies.add(definition.getBoInstancePolicy());
              policies.put(definition.getBoInstancePolicy().getAttributeName(), instancePolicies);
          }
          else {
              // HashSet add ignores a policy equal to one already present, so repeated definitions
              // are not stored twice.
              instancePolicies.add(definition.getBoInstancePolicy());
          }
      }
      if (logger.isDebugEnabled()) {
          logger.debug("< ");
      }     
    }
  /**
   * @return the repositoryService
   */
  private IRepositoryService getRepositoryService() {
    // The service manager is fetched on every call, but "RepositoryService" is looked up only
    // while the cached field is still null.
    final IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
    if (repositoryService==null) {
        repositoryService = (IRepositoryService) sm.getServiceForName("RepositoryService");
    }
    return repositoryService;
  }


}
