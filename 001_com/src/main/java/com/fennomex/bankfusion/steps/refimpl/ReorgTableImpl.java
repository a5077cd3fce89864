/*
 * Runs the database reorganisation command for the table behind a business object. It resolves the
 * BO name to the one used for table changes and uses the DB utility returned for that name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.runtimeworkbench.util.udf.UserDefinedFieldsUtil;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.AbstractDBUtil;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class ReorgTableImpl extends AbstractReorgTable {
    public ReorgTableImpl(BankFusionEnvironment env) {
        super();

    }

    public ReorgTableImpl() {
        super();
    }

    /**
     * @see com.fennomex.bankfusion.steps.refimpl.IReorgTable#process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        String boName = getF_IN_boName();
        // A null or empty BO name makes the step do nothing and raise no error.
        if (boName != null && !boName.equals("")) {
            boName = UserDefinedFieldsUtil.getBONameForModification(boName);
            // The DB utility is chosen per BO, so the reorganisation command it issues depends on
            // that utility.
            AbstractDBUtil dbUtil = AbstractDBUtil.getDBUtil(boName);
            dbUtil.executeReOrgCommand();
        }
    }

}
