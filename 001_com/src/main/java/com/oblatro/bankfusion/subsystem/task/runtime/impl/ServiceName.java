/*
 * Pairs a service name with a list of notification filters and turns them into plain filter
 * values. getServicesMap and getServicesList both walk the filter list in order. They cast each
 * element to NotificationFilter and collect its getFilter value. The map form keys the resulting
 * list by the service name, so it always has exactly one entry.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Service name data structure holding the service name
 * together with its list of notification filters.
 *
 */
public class ServiceName {

    /** RCS Revision information */
    public final static String cvsRevision = "$Revision: 1.3 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String serviceName;

    /**
     * Public and replaceable through setFilter. Every element must be a NotificationFilter or the
     * conversion methods throw ClassCastException, and a null list throws NullPointerException.
     */
    public List filters = new ArrayList();
    
    public ServiceName(){
        
    }
    
    public ServiceName(final String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * @return Returns the List.
     */
    public List getFilter()
    {
        return filters;
    }

    /**
     * @param filters The filters to set.
     */
    public void setFilter(final List filters)
    {
        this.filters = filters;
    }

    /**
     * @return Returns the serviceName.
     */
    public String getServiceName()
    {
        return serviceName;
    }

    /**
     * @param serviceName The serviceName to set.
     */
    public void setServiceName(final String serviceName)
    {
        this.serviceName = serviceName;
    }
    
    public HashMap getServicesMap(){
        HashMap<String, ArrayList> servicesMap;
        servicesMap = new HashMap<String, ArrayList>();
        ArrayList filterList = new ArrayList();
        Iterator itr = filters.iterator();
        NotificationFilter filter = null;
        while(itr.hasNext()){
        	filter = (NotificationFilter)itr.next();
            filterList.add(filter.getFilter());            
        }
        // A new map is built on each call. A null service name becomes a null key, which HashMap
        // allows.
        servicesMap.put(serviceName,filterList);
        return servicesMap;
    }
    
    /**
     * Gives the same filter values as the map form, without the service name.
     */
    public ArrayList getServicesList(){
    	ArrayList filterList = new ArrayList();
        Iterator itr = filters.iterator();
        NotificationFilter filter = null;
        while(itr.hasNext()){
        	filter = (NotificationFilter)itr.next();
            filterList.add(filter.getFilter());            
        }
        return filterList;   	
    }

}
