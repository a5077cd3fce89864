package com.oblatro.bankfusion.subsystem.messaging.webservice;

import com.fennomex.bankfusion.commander.BankFusionCommander;
import com.fennomex.bankfusion.commander.IBankFusionCommander;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Gives the commander. There is one commander, so the users logged in through it are kept between
 * calls.
 */
public class BankFusionCommanderFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final BankFusionCommanderFactory instance = new BankFusionCommanderFactory();

    private final IBankFusionCommander bankFusionCommander = new BankFusionCommander();

    private BankFusionCommanderFactory() {
    }

    /**
     * @return the factory
     */
    public static BankFusionCommanderFactory getInstance() {
        return instance;
    }

    /**
     * @return the commander
     */
    public IBankFusionCommander getBankFusionCommander() {
        return bankFusionCommander;
    }
}
