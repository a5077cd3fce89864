/*
 * Mirrors the observer methods of java.util.Observable as an interface, and adds setStatus to
 * record a batch status.
 */
package com.oblatro.bankfusion.subsystem.batch;

import java.util.Observer;

public interface IBatchProcessingObservable {

    public void setStatus(com.fennomex.bankfusion.batch.process.engine.IBatchStatus status);

    public abstract void addObserver(Observer o);

    public abstract void deleteObserver(Observer o);

    public abstract void notifyObservers();

    public abstract void notifyObservers(Object arg);

    public abstract void deleteObservers();

    public abstract boolean hasChanged();

    public abstract int countObservers();

}
