/*
 * Offline retriever: a runnable that can be switched on, off and awakened.
 */
package com.oblatro.bankfusion.subsystem.job;

public interface IOfflineRetriever extends IOfflineRunnable {
}
