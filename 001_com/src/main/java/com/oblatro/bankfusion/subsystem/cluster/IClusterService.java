package com.oblatro.bankfusion.subsystem.cluster;

/**
 * Cluster service interface
 * 
 */
public interface IClusterService {

    /**
     * Revision string
     */
    public static final String cvsRevision = "$Revision: 1.3 $";
}
