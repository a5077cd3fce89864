package com.oblatro.bankfusion.subsystem.workingday.runtime.impl;

import com.oblatro.bankfusion.subsystem.workingday.Mappable;
import com.fennomex.bankfusion.boundary.outward.BankFusionClassLoader;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.workingdays.core.FlexibleDateProvider;

import java.util.Collection;

/**
 * Flexibility rule linking a rule id to a flexible date provider.
 * 
 */
public class FlexibilityRule implements Mappable {

    public static final String cvsRevision = "$Revision: 1.3 $";

    static {

        Tracer.register(cvsRevision);
    }

    /**
     * Also serves as the Mappable key.
     */
    private String ruleId;

    private String flexibleDateProviderName;

    /**
     * Stored as given; this class does not read it.
     */
    private Collection onRules;

    /**
     * Set by clients or loaded lazily from the provider name.
     */
    private FlexibleDateProvider flexibleDateProvider;

    /**
     * @param flexibleDateProvider The flexibleDateProvider to set.
     */
    public void setFlexibleDateProvider(FlexibleDateProvider flexibleDateProvider) {
        this.flexibleDateProvider = flexibleDateProvider;
    }

    /**
     * Full name of a java class to be loaded dynamically to convert between relative and actual dates of event/transaction.
     * 
     * @return Returns the flexibleDateProviderName.
     */
    public String getFlexibleDateProviderName() {
        return flexibleDateProviderName;
    }

    /**
     * @param flexibleDateProviderName The flexibleDateProviderName to set.
     */
    public void setFlexibleDateProviderName(String flexibleDateProviderName) {
        this.flexibleDateProviderName = flexibleDateProviderName;
    }

    /**
     * @return Returns the onRules.
     */
    public Collection getOnRules() {
        return onRules;
    }

    /**
     * @param onRules The onRules to set.
     */
    public void setOnRules(Collection onRules) {
        this.onRules = onRules;
    }

    /**
     * @return Returns the ruleId.
     */
    public String getRuleId() {
        return ruleId;
    }

    /**
     * @param ruleId The ruleId to set.
     */
    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * @see com.oblatro.bankfusion.subsystem.workingday.Mappable#getKey()
     */
    public String getKey() {
        return getRuleId();
    }

    /**
     * @return Returns the flexibleDateProvider, or null if none is set and no provider name is given.
     */
    public FlexibleDateProvider getFlexibleDateProvider() {
        // A provider set directly takes precedence. Otherwise it is loaded by name on first use
        // and kept for later calls.
        if (flexibleDateProvider == null) {
            if (getFlexibleDateProviderName() == null)
                return null;

            // The named class must implement FlexibleDateProvider, or the cast throws
            // ClassCastException. If loading returns null, the next call tries again.
            flexibleDateProvider = (FlexibleDateProvider) BankFusionClassLoader.getInstance(getFlexibleDateProviderName());

        }

        return flexibleDateProvider;
    }

}
