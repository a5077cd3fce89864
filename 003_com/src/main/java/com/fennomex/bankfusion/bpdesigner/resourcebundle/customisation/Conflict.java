/*
 * Read-only view of a conflict: resolvability, trickle-down flag, description.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

public interface Conflict {

    public boolean isResolvable();
    public boolean isTricklingDown();
    public String getDescription();
    
}
