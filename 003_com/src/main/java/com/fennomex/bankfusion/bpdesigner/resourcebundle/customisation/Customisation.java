/*
 * Keyed customisation that can be conflict-checked and applied, either step possibly throwing
 * ConflictException.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

public interface Customisation {
    
    public Object getKey();
    
    public void apply()  throws ConflictException ;
    
    public void assessConflict() throws ConflictException ;
}
