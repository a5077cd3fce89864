package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;

import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * This class is used to manipulate problem markers in Eclipse IDE
 * 
 * 
 */
public class MarkerController {

    private Set<SyncInfo> markerInfoSet = null;
    private IResource resource = null;
    private String markerType = null;
    /**
     * These defaults are never observed, because the constructor always overwrites them through
     * init.
     */
    private int priority = IMarker.PRIORITY_NORMAL;
    private int severity = IMarker.SEVERITY_INFO;

    /**
     * @param markerInfoSet
     * @param resource
     * @param markerType
     * @param priority
     * @param severity
     */
    public MarkerController(Set<SyncInfo> markerInfoSet, IResource resource, String markerType, int priority,
            int severity) {

        init(markerInfoSet, resource, markerType, priority, severity);
    }

    /**
     * Initialize data members for marker show/delete methods
     * 
     * @param markerInfoSet
     * @param resource
     * @param markerType
     * @param priority
     * @param severity
     */
    private void init(Set<SyncInfo> markerInfoSet, IResource resource, String markerType, int priority, int severity) {

        this.markerInfoSet = markerInfoSet;
        this.resource = resource;
        this.markerType = markerType;
        this.priority = priority;
        this.severity = severity;
    }

    /**
     * This method is used to show markers in workspace(problem window) created as a result of metadata synchronization
     * 
     * @throws CoreException
     */
    public void showMarkers() throws CoreException {

        // Existing markers of this type are deleted first, so repeated calls replace markers
        // instead of piling up duplicates. An empty set just clears them. If createMarker fails
        // partway, the old markers are already gone and only some new ones exist.
        try {

            // before creating markers delete existing markers for the same type
            deleteMarkers();

            // iterate through markerInfoSet and create markers
            for (SyncInfo markerInfo : markerInfoSet) {

                // create a new marker
                String message = markerInfo.getMessage();
                // Each SyncInfo becomes one marker, and all markers share this controller's
                // priority and severity.
                IMarker marker = resource.createMarker(markerType);
                marker.setAttribute(IMarker.MESSAGE, message);
                marker.setAttribute(IMarker.PRIORITY, priority);
                marker.setAttribute(IMarker.SEVERITY, severity);
            }

        } catch (CoreException e) {

            throw e;
        }
    }

    /**
     * This method is used to delete markers from workspace
     * 
     * @throws CoreException
     */
    public void deleteMarkers() throws CoreException {

        try {

            // false leaves markers of subtypes in place. DEPTH_ZERO touches only this resource,
            // not its children. Markers of this type are removed whoever created them.
            resource.deleteMarkers(markerType, false, IResource.DEPTH_ZERO);

        } catch (CoreException e) {

            throw e;
        }
    }

}
