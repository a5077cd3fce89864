/*
 * Holds five input values for an activity step and hands them out through getters, setters and
 * getInDataMap. The defaults are the status "Open", the labels "Alert" and "Information" and two
 * fixed timestamps; it defines no outputs, and process does nothing here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAlertTimeOutTasks implements IAlertTimeOutTasks {

	/**
	 * Both constructors ignore their argument and leave the defaults to the field initializers.
	 */
	public AbstractAlertTimeOutTasks(BankFusionEnvironment env) {}
	public AbstractAlertTimeOutTasks (){}
	
	private String f_IN_Status = "Open";
	private String f_IN_Alert = "Alert";
	private String f_IN_Info = "Information";
	/**
	 * Each Timestamp is built from milliseconds since the epoch. The alert default is a negative
	 * offset, and the current time starts at the epoch itself until a setter replaces it.
	 */
	private Timestamp f_IN_AlertDefaultDateTime = new Timestamp(-19800000L);
	private Timestamp f_IN_CurrentDateTime = new Timestamp(0L);



	/**
	 * Does nothing here; subclasses override it.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	public String getF_IN_Status () {
		return f_IN_Status;
	}

	public void setF_IN_Status (String param) {
		this.f_IN_Status = param;
	}

	public String getF_IN_Alert () {
		return f_IN_Alert;
	}

	public void setF_IN_Alert (String param) {
		this.f_IN_Alert = param;
	}

	public String getF_IN_Info () {
		return f_IN_Info;
	}

	public void setF_IN_Info (String param) {
		this.f_IN_Info = param;
	}

	public Timestamp getF_IN_AlertDefaultDateTime () {
		return f_IN_AlertDefaultDateTime;
	}

	public void setF_IN_AlertDefaultDateTime (Timestamp param) {
		this.f_IN_AlertDefaultDateTime = param;
	}

	public Timestamp getF_IN_CurrentDateTime () {
		return f_IN_CurrentDateTime;
	}

	public void setF_IN_CurrentDateTime (Timestamp param) {
		this.f_IN_CurrentDateTime = param;
	}

	public Map getInDataMap () {
		Map dataInMap = new HashMap(); 
		dataInMap.put("Status", f_IN_Status);
		dataInMap.put("Alert", f_IN_Alert);
		dataInMap.put("Info", f_IN_Info);
		dataInMap.put("AlertDefaultDateTime", f_IN_AlertDefaultDateTime);
		dataInMap.put("CurrentDateTime", f_IN_CurrentDateTime);
		return dataInMap;

	}




}
