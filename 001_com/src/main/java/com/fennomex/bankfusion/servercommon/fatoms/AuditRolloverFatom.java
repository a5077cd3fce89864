/*
 * Asks the singleton AuditManager to roll over when the fatom runs; the environment argument does
 * not affect what happens.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.oblatro.bankfusion.subsystem.audit.runtime.impl.AuditManager;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractAuditRolloverFatom;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AuditRolloverFatom extends AbstractAuditRolloverFatom {

    /**
     * Replaced on every process call with whatever AuditManager.getInstance returns at that
     * moment.
     */
    private AuditManager auditManager;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Logger keyed by the class name.
     */
    private static final transient Log logger = LogFactory.getLog(AuditRolloverFatom.class
            .getName());

    public AuditRolloverFatom(BankFusionEnvironment env) {
        super(env);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.steps.refimpl.AbstractAuditRolloverFatom#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
     */
    public void process(BankFusionEnvironment env) {
        // The instance is looked up on each call rather than cached once, so process always acts
        // on the current singleton.
        auditManager = AuditManager.getInstance();
        auditManager.rollover();

    }
}
