package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * One table entry of conf/servercommon/extensionpoints/tablesUseGuidPK.xml: the name of a BO
 * whose primary key is generated as a GUID instead of an auto number (see {@link IDGenerator}).
 */
public class TableNamesProfile {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String name;

    /**
     * @return the BO (table) name
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return "TableNamesProfile ( name: " + name + " )";
    }
}
