/*
 * Contract for fetching a server-side object by command ID and keyed value.
 */
package com.fennomex.bankfusion.bpdesigner;

public interface IProductHelper {

    public Object getWrappedObject(int commandID, String key, Object object);
}
