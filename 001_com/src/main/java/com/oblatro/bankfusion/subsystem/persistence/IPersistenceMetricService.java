package com.oblatro.bankfusion.subsystem.persistence;

/**
 * Exposes the count of opened Hibernate sessions and per-factory details as strings.
 */
public interface IPersistenceMetricService {

    /**
     * Method to return the total number of opened session
     * 
     * @return int number of opened sessions
     */
    public int getTotalNumberOfOpenedHibernateSessions();

    /**
     * Method to return the information of per persistence factory information.
     *  
     * @return String[]
     */
    public String[] getAllPrivateHibernateSessionDetails();
}
