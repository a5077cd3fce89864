/*
 * Mutable holder for an event code, event type, environment and event parameters, implementing the
 * common interface's three getters plus a parameters accessor. The setters do no checks, so each
 * getter returns null until its setter has been called.
 */
package com.oblatro.bankfusion.common.runtime.esper.eventcode;

import bf.com.oblatro.bf.attributes.EventParams;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public class EspervalidationEventObject implements IEsperCommonObject {

    /**
     * These fields are package-private, so code in the same package can also set them directly
     * without going through the setters.
     */
    Integer eventCode;
    String eventType;
    BankFusionEnvironment env;
    EventParams evtParams;

    @Override
    public Integer getEventCode() {
        return eventCode;
    }

    @Override
    public String getEventType() {
        return eventType;
    }

    public EventParams getEvtParams() {
        return evtParams;
    }

    public void setEvtParams(EventParams evtParams) {
        this.evtParams = evtParams;
    }

    public void setEventCode(Integer eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public BankFusionEnvironment getEnv() {
        return env;
    }

    public void setEnv(BankFusionEnvironment env) {
        this.env = env;
    }

}
