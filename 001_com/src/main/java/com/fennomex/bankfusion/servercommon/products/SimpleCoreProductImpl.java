/*
 * Re-exports the posting engine's abstract core product base in this package, pinning its
 * serialVersionUID.
 */
package com.fennomex.bankfusion.servercommon.products;

public abstract class SimpleCoreProductImpl extends com.oblatro.bankfusion.subsystem.postingengine.product.runtime.impl.SimpleCoreProductImpl {
    
    public static final long serialVersionUID = 341234578L;

}
