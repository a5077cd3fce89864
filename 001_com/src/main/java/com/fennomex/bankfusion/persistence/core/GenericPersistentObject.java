/*
 * Subclass of the platform GenericPersistentObject whose constructor passes the return aliases and
 * data arrays unchanged to the superclass.
 */
package com.fennomex.bankfusion.persistence.core;

public class GenericPersistentObject extends com.oblatro.bankfusion.subsystem.persistence.runtime.impl.GenericPersistentObject {

    public GenericPersistentObject(String [] returnAliases,Object [] data){
        super(returnAliases,data);
    }
}
