/*
 * Exposes the subsystem post-process interface here, adding no members.
 */
package com.fennomex.bankfusion.batch.process;

public interface IBatchPostProcess extends com.oblatro.bankfusion.subsystem.batch.IBatchPostProcess {
}
