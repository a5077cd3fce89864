/*
 * Holds a current page number and a page size, both passed unchanged to the platform PagingData.
 * When the class is first loaded, it registers its revision string with Tracer.
 */
package com.fennomex.bankfusion.persistence.core;

import com.fennomex.bankfusion.utils.Tracer;

public class PagingData extends com.oblatro.bankfusion.subsystem.persistence.runtime.impl.PagingData {

    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @param currentPageNumber
     * @param pageSize
     */
    public PagingData(int currentPageNumber, int pageSize) {
        super(currentPageNumber, pageSize);
    }

}
