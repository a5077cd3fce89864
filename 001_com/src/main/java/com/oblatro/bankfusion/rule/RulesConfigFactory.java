package com.oblatro.bankfusion.rule;

import com.oblatro.bankfusion.common.util.BankFusionCastorSupport;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Gives the validation rules configuration, read with Castor from "conf/RulesConfig.xml" with the
 * mapping "conf/RulesConfigMapping.xml" (under the configuration root, else on the classpath) on
 * first use and kept until {@link #clearRulesConfig()}. When it cannot be read, no rule is
 * configured.
 */
public final class RulesConfigFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(RulesConfigFactory.class.getName());

    private static final String RULES_CONFIG_MAPPING = "conf/RulesConfigMapping.xml";

    private static final String RULES_CONFIG = "conf/RulesConfig.xml";

    private static RulesConfig rulesConfig;

    private RulesConfigFactory() {
    }

    /**
     * @return the validation rules configuration
     */
    public static synchronized RulesConfig getInstance() {
        if (rulesConfig == null) {
            rulesConfig = (RulesConfig) BankFusionCastorSupport.loadProfile(RULES_CONFIG_MAPPING, RULES_CONFIG);
            if (rulesConfig == null) {
                LOG.warn(RULES_CONFIG + " could not be read; no validation rule is configured");
                rulesConfig = new RulesConfig();
            }
        }
        return rulesConfig;
    }

    /**
     * Drops the configuration read so far, so that it is read again on next use.
     */
    public static synchronized void clearRulesConfig() {
        rulesConfig = null;
    }
}
