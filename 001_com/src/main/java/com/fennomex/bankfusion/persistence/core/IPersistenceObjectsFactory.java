/*
 * Exposes the platform IPersistenceObjectsFactory interface in this package and declares no
 * members.
 */
package com.fennomex.bankfusion.persistence.core;

public interface IPersistenceObjectsFactory extends com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory {

}
