package com.oblatro.bankfusion.subsystem.batch;

/**
 * Task boundary demarking the responsibility and boundary of the existing batch observer unit of work.
 */
public interface IObserverRegistryTaskBoundary {

    /**
     * Run processing on the installed observer
     * 
     * @param observer
     * @param status
     * @param creator
     */
    public void processEndOfBatch(IBatchProcessingObserver observer, IBatchStatus status, IBatchProcessObjectCreator creator);
}
