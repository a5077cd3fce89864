package com.fennomex.bankfusion.core;

import bf.com.oblatro.bf.attributes.EvtCollection;

import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;

/**
 * What a microflow's end step reports when the microflow failed: the events raised, the
 * microflow and requester IDs, and the header values (ack, application ID, build, version,
 * timestamp) taken from the data passed to the microflow.
 */
public class ExceptionInfo implements java.io.Serializable {

    private static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private EvtCollection eventCollection;

    private String microflowID;

    private String requestorID;

    private String ack;

    private String applicationID;

    private String build;

    private String version;

    private Timestamp timestamp;

    /**
     * Returns the events of the failure, read by the end step.
     */
    public EvtCollection getEventCollection() {
        return eventCollection;
    }

    public void setEventCollection(EvtCollection eventCollection) {
        this.eventCollection = eventCollection;
    }

    public String getMICROFLOWID() {
        return microflowID;
    }

    public void setMICROFLOWID(String microflowID) {
        this.microflowID = microflowID;
    }

    public String getBFREQUESTORID() {
        return requestorID;
    }

    public void setBFREQUESTORID(String requestorID) {
        this.requestorID = requestorID;
    }

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }
}
