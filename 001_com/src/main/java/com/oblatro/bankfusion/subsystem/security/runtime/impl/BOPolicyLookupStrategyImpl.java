/*
 * Builds a fresh BOInstancePolicyModel for a user from the ObjAccessPolicy rows in the data
 * source. getPolicyModel reads every row and keeps those whose permission and group conditions the
 * user meets. For each kept row it turns the row's text value into a typed value, using a blank
 * instance of the target BO, and files the result through addPolicyEntry. The data source comes
 * from the injected provider, and its private session is closed when the method ends, on success
 * or failure. buildWhereClause renders the same permission and group criteria as SQL text.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.oblatro.bankfusion.subsystem.security.IBOPolicyLookupStrategy;
import com.fennomex.bankfusion.bo.refimpl.IBOObjAccessPolicy;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.acegisecurity.GrantedAuthority;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOPolicyLookupStrategyImpl implements IBOPolicyLookupStrategy {

    public static final String cvsRevision = "$Revision: 1.7 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger = LogFactory.getLog(BOPolicyLookupStrategyImpl.class
            .getName());

    /**
     * Must be set through setDataSourceProvider before getPolicyModel runs with any permission or
     * group.
     */
    private BankFusionDataSourceProvider dataSourceProvider;

    public BOInstancePolicyModel getPolicyModel(GrantedAuthority[] permissions, List groups) {
        if (logger.isDebugEnabled()) {
            logger.debug("accessing BO Policy Definition for permissions" + permissions);
        }
        BOInstancePolicyModel policyModel = new BOInstancePolicyModel();
        IPersistenceObjectsFactory ipof=null;
        try {
          // With no permissions and no groups the data source is never opened and an empty model
          // is returned. permissions itself must be non-null, since its length is read first.
          if(permissions.length>0 || (groups !=null && groups.size()>0)){
            ipof = dataSourceProvider.getDataSource();
            // All rows are loaded, and the filtering happens in memory below rather than through a
            // query condition.
            List policyList = ipof
                    .findAll("ObjAccessPolicy", null, false);
            Iterator iPolicyList = policyList.iterator();
            
            IBOObjAccessPolicy policy = null;
            String boName = null;
            String permissionName = null;
            String groupName = null;
            String attributeName = null;
            String attributeValue = null;
            String comparator = null;
            Integer flag = null;
            SimplePersistentObject spo = null;
            String fieldName = null;
            Object value = null;
            Object properValue = null;
            
            BOInstancePolicyDefinition policyDefinition = null;

            // Authority names are collected into a set so that the per-row permission check is a
            // hash lookup.
            Set permSet = new HashSet();
            for(int i=0;i<permissions.length;i++){
                permSet.add(permissions[i].getAuthority());
            }
            
            while (iPolicyList.hasNext()) {
    
                policy = (IBOObjAccessPolicy) iPolicyList.next();
    
                permissionName = policy.getF_PERMISSIONNAME();
                groupName = policy.getF_GROUPNAME();
                
                // A row applies when each of its two conditions is blank or met. A row naming
                // permission "P1" and no group matches any user holding P1; a row naming "P1" and
                // group "G1" needs both; a row naming neither matches every user who reached this
                // point.
                if ((permissionName == null || permissionName.equalsIgnoreCase("") || permSet
                        .contains(permissionName)) && (groupName == null || groupName
                                .equalsIgnoreCase("") || (groups != null && groups.contains(groupName)))) {
                
                    boName = policy.getF_OBJNAME();
        
                    attributeName = policy.getF_ATTRNAME();
        
                    attributeValue = policy.getF_VALUE();
        
                    comparator = policy.getF_COMPARATOR();
        
                    flag = new Integer(policy.getF_FLAG());
        
                    // A blank stateless instance of the BO supplies, from its data map, a value of
                    // the field's type that guides the string conversion below.
                    spo = ipof.getStatelessNewInstance(boName);
                    
                    fieldName = CommonConstants.getFieldName(attributeName);
                    if(fieldName!=null)
                    {
                        fieldName=fieldName.trim();
                    }
                    // With no value, the policy targets the "boID" field, whatever attribute the
                    // row names.
                    if (attributeValue == null) {
                        fieldName = "boID";
                    }
        
                    value = spo.getDataMap().get(fieldName);
                    try{
                      properValue = Utils.getJavaObjectFromString(value, attributeValue);
                    }catch(Exception e){
                      // conversion failures are logged and the policy row is skipped
                      StringBuffer errorBuffer = new StringBuffer(50); 
                      errorBuffer.append("BO filter is not created : ");
                      errorBuffer.append("boName : " + boName);
                      errorBuffer.append(" permissionName : "+ permissionName);
                      errorBuffer.append(" attributeName : "+ attributeName);
                      errorBuffer.append(" attributeValue : "+ attributeValue);
                      errorBuffer.append(" comparator : " + comparator );
                      logger.error(errorBuffer.toString());

                      logger.error(e.getMessage()); 
                      continue;
                    }
                    
                        // The definition keeps the row's own permission and group names, possibly
                        // blank, so addPolicyEntry files rows without a permission under their
                        // group key.
                        policyDefinition = new BOInstancePolicyDefinition(boName, permissionName,
                            groupName, new BOInstancePolicy(fieldName, properValue, comparator,
                                    flag));
        
                        if (logger.isDebugEnabled()) {
                            logger.debug("Adding BO Policy Definition :" + policyDefinition);
                        }
                        policyModel.addPolicyEntry(policyDefinition);
                    
                }
            }
          }
          if (logger.isDebugEnabled()) {
              logger.debug("< policyModel: " + policyModel);
          }
          return policyModel;
        }
        finally{
          if(ipof!=null)
              ipof.closePrivateSession();
        }
    }

    /**
     * Builds a condition that selects rows by permission, by group, or by either. Example:
     * authorities A and B with group g1 give "WHERE f_PERMISSIONNAME IN ('A', 'B') OR f_GROUPNAME
     * IN ('g1')"; no authorities and group g1 give " WHERE f_GROUPNAME IN ('g1')" with a leading
     * space; neither gives an empty string. groups must be non-null. Names are placed between
     * single quotes exactly as given.
     */
    private String buildWhereClause(GrantedAuthority[] authorities, List groups) {
    if (logger.isDebugEnabled()) {
        StringBuffer logBuffer = new StringBuffer();
        logBuffer.append("> ");
        logBuffer.append("authorities: ");
        for (int i = 0; i < authorities.length; i++) {
            logBuffer.append(" " + authorities[i].getAuthority());
        }

        logger.debug(logBuffer);
    }

    StringBuffer sb = new StringBuffer();

    if (authorities.length > 0) {
        sb.append("WHERE ").append("f_PERMISSIONNAME").append(" IN (");
        GrantedAuthority authority = null;
        for (int i = 0; i < authorities.length; i++) {
            authority = authorities[i];

            sb.append("'").append(authority.getAuthority()).append("'");
            if (i < authorities.length - 1) {
                sb.append(", ");
            }
        }
        sb.append(")");
    }

    if (authorities.length > 0 && groups.size() > 0) {
        sb.append(" OR ").append("f_GROUPNAME").append(" IN (");

        for (int i = 0; i < groups.size(); i++) {
            sb.append("'").append(groups.get(i)).append("'");
            if (i < groups.size() - 1) {
                sb.append(", ");
            }
        }
        sb.append(")");
    }
    else {
        if (authorities.length == 0 && groups.size() > 0) {
            sb.append(" WHERE ").append("f_GROUPNAME").append(" IN (");

            for (int i = 0; i < groups.size(); i++) {
                sb.append("'").append(groups.get(i)).append("'");
                if (i < groups.size() - 1) {
                    sb.append(", ");
                }
            }
            sb.append(")");
        }
    }

    if (logger.isDebugEnabled()) {
        logger.debug("< sql where clause" + sb);
    }

    return sb.toString();
}
    public BankFusionDataSourceProvider getDataSourceProvider() {
        return dataSourceProvider;
    }

    public void setDataSourceProvider(BankFusionDataSourceProvider dataSource) {
        this.dataSourceProvider = dataSource;
    }

    /**
     * Identity-style text made of the class name and hash code only; the provider is not shown.
     */
    public String toString() {
        return getClass().getName() + " ( " + hashCode() + " )";
    }
}
