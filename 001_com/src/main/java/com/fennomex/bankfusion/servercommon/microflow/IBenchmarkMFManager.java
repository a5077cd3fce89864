/*
 * Declares one operation, cleanMFTrace, for clearing microflow trace data.
 */
package com.fennomex.bankfusion.servercommon.microflow;

public interface IBenchmarkMFManager {

    public void cleanMFTrace();

}
