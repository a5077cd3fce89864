/*
 * Replaces the stored rule associations for one screen with the rule names given in the input
 * table, then brings the related cache entries in line. process first bulk-deletes the existing
 * RuleScreenAssociation rows and then creates one row per DISPLAYNAME value, so the new list
 * replaces the old one rather than adding to it. Field-level calls prefix the screen name with
 * "UDF_" and also key the rows by the BO name. When no rules are given, per-locale screen entries
 * are evicted from the cache. For screen-level calls the shared rule-to-screen map in the
 * non-replication cache is rewritten.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.fennomex.bankfusion.bo.refimpl.IBORuleScreenAssociation;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MaintainRuleScreenAssociationImpl extends AbstractMaintainRuleScreenAssociation {
    private IServiceManager serviceManager;

    private static final String  RULE_NAME_COLUMN              = "DISPLAYNAME";

    public MaintainRuleScreenAssociationImpl() {

    }

    public MaintainRuleScreenAssociationImpl(BankFusionEnvironment env) {
        super(env);
    }

    @Override
    public void process(BankFusionEnvironment env) {
        String udfScreenName = getF_IN_udfScreenName();
        String udfBoName = getF_IN_udfBoName();
        boolean isFieldLevelRule = isF_IN_isFieldLevelRule();
        Locale userLocale = BankFusionThreadLocal.getUserSession().getUserLocale();

        if (udfScreenName != null && !udfScreenName.isEmpty()) {
            if (isFieldLevelRule) {
                // Field-level rows are stored under a separate artifact name, so "Customer"
                // becomes "UDF_Customer" for the delete, the inserts and the cache keys below.
                udfScreenName = "UDF_".concat(udfScreenName);
            }
            // This method deletes the existing AssociatedRules list from DB.
            removeRuleScreenAssociation(udfScreenName, udfBoName, isFieldLevelRule);
            // Extract new AssociatedRules list from the input and insert them into
            // DB.
            final VectorTable associatedRules = getF_IN_associatedRules();
            // Stays null when the table is missing or empty; the cache step below reads that null
            // as "drop this screen's entry" rather than "store a list".
            List<String> ruleList = null;

            if (associatedRules != null && associatedRules.hasData()) {
                // Null cells are carried through as null rule names rather than skipped, so each
                // row of the table yields exactly one association row.
                final Object[] rules = associatedRules.getColumn(RULE_NAME_COLUMN);
                ruleList = new ArrayList<String>();
                for (Object object : Arrays.<Object> asList(rules)) {
                    ruleList.add((object != null) ? object.toString() : null);
                }

                createRuleScreenAssociation(udfScreenName, udfBoName, ruleList, isFieldLevelRule);
            }
            else if (isFieldLevelRule) {
                // With no rules on a field-level call, the entry is evicted for each screen that
                // getAssociatedScreenNames returns for udfBoName, not just for the prefixed screen
                // name.
                Set<String> owningScreens = UserDefinedFieldsUtil.getAssociatedScreenNames(udfBoName);
                for (String scrName : owningScreens) {
                    // The key is screen name + locale + "UDF", so "Customer" with locale en_GB
                    // gives "Customeren_GBUDF"; only the current user's locale is evicted.
                    getCacheService().removeCacheObject(
                            "bfNonReplicationCache",
                            scrName + userLocale.toString() + "UDF",
                            "BFTCMessageUDFCacheKey");

                }

            }
            else {
                getCacheService().removeCacheObject(
                        "bfNonReplicationCache",
                        udfScreenName + userLocale.toString() + "UDF",
                        "BFTCMessageUDFCacheKey");
            }
            if (!isFieldLevelRule) {
                // Read-modify-write of the whole map under one key; when nothing is cached yet a
                // new empty map is started.
                HashMap<String, List<String>> ruleScreenAssociation = (HashMap<String, List<String>>) getCacheService()
                        .getCacheObject(
                                "bfNonReplicationCache",
                                "ruleScreenAssociationCacheKey",
                                "ruleScreenAssociationCacheType");
                if (ruleScreenAssociation == null) {
                    ruleScreenAssociation = new HashMap<String, List<String>>();
                }
                if (ruleList != null) {
                    ruleScreenAssociation.put(udfScreenName, ruleList);
                }
                else {
                    ruleScreenAssociation.remove(udfScreenName);
                }
                // Written back on every screen-level call, so a freshly created map is stored and
                // an update or removal is published.
                getCacheService().putCacheObject(
                        "bfNonReplicationCache",
                        "ruleScreenAssociationCacheKey",
                        "ruleScreenAssociationCacheType",
                        ruleScreenAssociation);
            }

        }

    }

    /** Create an IBORuleScreenAssociation for each of the AssociatedRules
     * 
     * @param screenName
     */
    private void createRuleScreenAssociation(String screenName, String udfBoName,
            List<String> rules, boolean isFieldLevelRule) {
        // One new stateless BO is created per rule; a rule repeated in the list therefore yields
        // repeated rows.
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        IBORuleScreenAssociation ruleScreenBO = null;

        for (String rule : rules) {
            ruleScreenBO = getRuleScreenBO();
            ruleScreenBO.setF_RULELOGICFILENAME(rule);
            // Screen-level rows leave the BO name unset, matching the delete below, which then
            // filters on artifact name alone.
            if (isFieldLevelRule) {
                ruleScreenBO.setF_UDFBONAME(udfBoName);
            }
            ruleScreenBO.setF_ARTIFACTNAME(screenName);
            factory.create("RuleScreenAssociation", ruleScreenBO);
        }
    }

    /** Delete all IBORuleScreenAssociations for this Artifact Name and UDFBoName
     * combination
     * 
     * @param screenName
     */
    private void removeRuleScreenAssociation(String screenName, String udfBoName,
            boolean isFieldLevelRule) {
        IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // For field-level calls this becomes " WHERE f_ARTIFACTNAME = ? AND f_UDFBONAME= ? ", with
        // the params added in the same order as the placeholders.
        String whereClause = " WHERE f_ARTIFACTNAME = ? ";

        ArrayList<String> params = new ArrayList<String>(2);
        params.add(screenName);
        if (isFieldLevelRule) {
            params.add(udfBoName);
            whereClause = whereClause.concat("AND ").concat("f_UDFBONAME").concat("= ? ");
        }

        factory.bulkDelete("RuleScreenAssociation", whereClause, params);
        Map<String, Map<String, List<String>>> boRuleFieldAssociation = (Map<String, Map<String, List<String>>>) getCacheService()
                .getCacheObject(
                        "bfNonReplicationCache",
                        "ruleFieldAssociationCacheKey",
                        "ruleFieldAssociationCacheType");
        // Only field-level calls drop udfBoName's entry from the cached field-association map; a
        // missing or empty map is left untouched.
        if (isFieldLevelRule && boRuleFieldAssociation != null && !boRuleFieldAssociation.isEmpty()
                && boRuleFieldAssociation.containsKey(udfBoName)) {
            boRuleFieldAssociation.remove(udfBoName);
        }
    }

    private IBORuleScreenAssociation getRuleScreenBO() {
        return (IBORuleScreenAssociation) BankFusionThreadLocal.getPersistanceFactory()
                .getStatelessNewInstance("RuleScreenAssociation");
    }

    /**
     * The service manager is looked up once per instance, but the cache service is fetched by name
     * on each call.
     */
    private ICacheService getCacheService() {
        if (serviceManager == null) {
            serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        }
        return (ICacheService) serviceManager.getServiceForName("CacheService");
    }
}
