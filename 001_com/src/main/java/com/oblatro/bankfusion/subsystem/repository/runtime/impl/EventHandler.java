/*
 * Gives event artefacts a single query method that passes the caller's business object name and
 * where clause, with no parameter list, to the persistence factory inherited from ArtefactHandler.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.impl;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EventHandler extends ArtefactHandler {
    
    public EventHandler(IPersistenceObjectsFactory globalFactory) {
        super(globalFactory);
    }
    
    public Iterator getEventCodes(String boName, String whereClause) {
        return getFactory().findByQuery(boName, whereClause, null, 100, true);
    }

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    private static final transient Log logger = LogFactory.getLog(EventHandler.class.getName());
    static {
        // Registers this class's revision string with Tracer once, when the class initialises.
        Tracer.register(CVS_REVISION);
    }

}
