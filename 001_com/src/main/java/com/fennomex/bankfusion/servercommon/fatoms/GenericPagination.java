package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.steps.refimpl.AbstractGenericPagination;
import com.fennomex.bankfusion.steps.refimpl.IGenericPagination;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * The generic pagination activity step: the implementation of the GenericPagination step
 * definition. It has the tags, the paging helper and the paging state of its base class; the
 * permission and role queries that page their results name this class for their log.
 */
public class GenericPagination extends AbstractGenericPagination implements IGenericPagination {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    public GenericPagination() {
    }

    /**
     * Constructor with BankFusionEnvironment; the environment is not used.
     * 
     * @param env
     *            the environment of the microflow
     */
    public GenericPagination(BankFusionEnvironment env) {
        super(env);
    }
}
