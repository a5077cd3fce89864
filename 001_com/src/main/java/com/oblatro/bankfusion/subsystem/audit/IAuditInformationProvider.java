package com.oblatro.bankfusion.subsystem.audit;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface IAuditInformationProvider {

    /**
     * Performs an audit and logs the message passed.
     * 
     * @param priority The priority with which the message needs to be logged.
     * @param message The message to be logged.
     */
    public void audit(int priority, String message);

}
