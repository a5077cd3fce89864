package com.fennomex.bankfusion.persistence.hibernatesupport;

public abstract class MetaConfigurator extends com.oblatro.bankfusion.subsystem.persistence.common.impl.MetaConfigurator {

    public MetaConfigurator() {
        super();
    }

    /**
     * Passes the master configurator unchanged to the superclass constructor.
     */
    public MetaConfigurator(MetaConfigurator master) {
       super(master);
    }
}
