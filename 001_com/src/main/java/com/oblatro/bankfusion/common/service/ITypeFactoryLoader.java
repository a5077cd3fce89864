package com.oblatro.bankfusion.common.service;

/**
 * Supplies the attribute type factory with the attribute type definitions, on the server from the
 * repository and on a client from the server.
 */
public interface ITypeFactoryLoader {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the attribute type definitions: a table of resource id to type wrapper.
     */
    public Object getData();

    /**
     * Discards what the loader holds so that the definitions are read again.
     */
    public void refresh();
}
