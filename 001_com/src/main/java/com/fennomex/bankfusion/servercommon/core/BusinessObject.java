package com.fennomex.bankfusion.servercommon.core;

/**
 *
 * The BusinessObject interface represents a Composite Business Object (CBO).
 * 
 */
public interface BusinessObject extends com.oblatro.bankfusion.subsystem.persistence.BusinessObject {

}
