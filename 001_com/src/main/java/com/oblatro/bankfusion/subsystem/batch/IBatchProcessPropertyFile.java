package com.oblatro.bankfusion.subsystem.batch;

/**
 *         <p/>
 *         Property class to set and retrieve the property file name used for batch jobs
 */
public interface IBatchProcessPropertyFile {
    /**
     * Holds only a file name. Loading and parsing belong to IBatchPropertyLoader.
     */
    public String getPropertyFile();

    public void setPropertyFile(String file);
}
