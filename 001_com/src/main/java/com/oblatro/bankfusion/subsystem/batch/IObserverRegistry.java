package com.oblatro.bankfusion.subsystem.batch;

import java.util.Observer;

/**
 * Observers are added under an id but removed by instance, not by id.
 */
public interface IObserverRegistry {

    /**
     * Add a new observer to the process event handler with the given id
     * @param id
     * @param o
     */
    public abstract void addObserver(String id, Observer o);

    /**
     * Remove
     * @param observer
     */
    public abstract void removeObserver(Observer observer);

}
