/*
 * Holds five output values of a step reporting host status: a status string, a message, and three
 * flags for message visibility, forced offline and forced online. It has no inputs, and `process`
 * is empty, so values change only through the setters. `getOutDataMap` exposes them under their
 * names without the f_OUT_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetHostStatus implements
        IGetHostStatus {

	/**
	 * Constructor
	 */
	public AbstractGetHostStatus() {
		super();
	}

	/**
	 * Constructor
	 */
	public AbstractGetHostStatus(BankFusionEnvironment env) {
		// The environment argument is unused; fields keep their declared defaults.
		super();

    }

	/**
	 * Empty, so without an override the outputs stay at their defaults: all three flags false,
	 * status and message empty.
	 */
	@Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }   

	/**
	 * No check prevents ForceOffline and ForceOnline from both being true; each setter stores its
	 * value on its own.
	 */
	private Boolean f_OUT_MsgVisibility = Boolean.FALSE;
	private String f_OUT_HostStatus = "";
	private String f_OUT_Message = "";
	private Boolean f_OUT_ForceOffline = Boolean.FALSE;
	private Boolean f_OUT_ForceOnline = Boolean.FALSE;

	@Override
    public Boolean isF_OUT_MsgVisibility() {
        return f_OUT_MsgVisibility;
    }

	@Override
    public void setF_OUT_MsgVisibility(Boolean param) {
        this.f_OUT_MsgVisibility = param;
    }

	@Override
    public String getF_OUT_HostStatus() {
        return f_OUT_HostStatus;
    }

	@Override
    public void setF_OUT_HostStatus(String param) {
        this.f_OUT_HostStatus = param;
    }

	@Override
    public String getF_OUT_Message() {
        return f_OUT_Message;
    }

	@Override
    public void setF_OUT_Message(String param) {
        this.f_OUT_Message = param;
    }

	@Override
    public Boolean isF_OUT_ForceOffline() {
        return f_OUT_ForceOffline;
    }

	@Override
    public void setF_OUT_ForceOffline(Boolean param) {
        this.f_OUT_ForceOffline = param;
    }

	@Override
    public Boolean isF_OUT_ForceOnline() {
        return f_OUT_ForceOnline;
    }

	@Override
    public void setF_OUT_ForceOnline(Boolean param) {
        this.f_OUT_ForceOnline = param;
    }

	/**
	 * Returns a new map per call holding the current field values. Because a null set through a
	 * setter is stored as is, a key can map to null.
	 */
	@Override
    public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("MsgVisibility", this.f_OUT_MsgVisibility);
		dataOutMap.put("HostStatus", this.f_OUT_HostStatus);
		dataOutMap.put("Message", this.f_OUT_Message);
		dataOutMap.put("ForceOffline", this.f_OUT_ForceOffline);
		dataOutMap.put("ForceOnline", this.f_OUT_ForceOnline);

		return dataOutMap;
	}
}
