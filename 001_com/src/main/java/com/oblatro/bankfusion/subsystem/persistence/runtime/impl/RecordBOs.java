package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.List;

/**
 * The business objects whose changes are recorded in the BO history, as read from
 * conf/persistence/recordBO.xml (see RecordBOHistory).
 */
public class RecordBOs {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private List<BODetail> bODetailList = new ArrayList<BODetail>();

    /**
     * @return the business objects whose changes are recorded
     */
    public List<BODetail> getbODetailList() {
        return bODetailList;
    }

    public void setbODetailList(List<BODetail> bODetailList) {
        this.bODetailList = bODetailList;
    }
}
