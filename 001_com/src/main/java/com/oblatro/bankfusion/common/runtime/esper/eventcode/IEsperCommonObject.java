/*
 * Read-only contract exposing an event's code, type and environment, with values supplied by
 * implementers.
 */
package com.oblatro.bankfusion.common.runtime.esper.eventcode;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public interface IEsperCommonObject {

    public Integer getEventCode();

    public String getEventType();

    public BankFusionEnvironment getEnv();

}
