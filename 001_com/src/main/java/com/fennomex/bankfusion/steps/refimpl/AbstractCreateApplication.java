/*
 * Holds the inputs and the one output of a step that creates an application, with defaults set at
 * construction and getters and setters for each value. A caller fills the inputs through the
 * setters, and the framework reads them back through getInDataMap and reads the result through
 * getOutDataMap. Both maps are keyed by the field name without its f_IN_ or f_OUT_ prefix. The
 * objects placed in the maps are the live field references, so any change made to them after the
 * map is built shows through.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateApplication implements com.fennomex.bankfusion.steps.refimpl.ICreateApplication {

	/**
	 * Sets the same defaults as the no-argument constructor, so a change to one default must be
	 * made in both. f_IN_Modules already exists here because Java runs field initializers before
	 * the constructor body, whatever their place in the source.
	 */
	public AbstractCreateApplication(BankFusionEnvironment env) {

		f_IN_Modules.addApplicationModule(0, Utils.getSTRINGValue(""));
		// f_IN_Versions has no field initializer, so it must be created before the add on the next
		// line; swapping the two lines would throw a NullPointerException.
		f_IN_Versions = new bf.com.oblatro.bankfusion.attributes.ApplicationVersion();
		f_IN_Versions.addApplicationVersion(0, Utils.getSTRINGValue(""));
		f_IN_userId = "";
		f_IN_Application = new bf.com.oblatro.bankfusion.attributes.Application();
		f_IN_Application.setApplicationId(Utils.getSTRINGValue(""));
		f_OUT_Status = new bf.com.oblatro.bf.attributes.Result();
		f_OUT_Status.setStatus(Utils.getBOOLEANValue("false"));
		f_OUT_Status.setMessage("");

	}

	/**
	 * Copies the environment constructor step for step, so each new instance starts with one
	 * placeholder module, one placeholder version and a status whose flag comes from the "false"
	 * literal.
	 */
	public AbstractCreateApplication() {

		f_IN_Modules.addApplicationModule(0, Utils.getSTRINGValue(""));
		f_IN_Versions = new bf.com.oblatro.bankfusion.attributes.ApplicationVersion();
		f_IN_Versions.addApplicationVersion(0, Utils.getSTRINGValue(""));
		f_IN_userId = "";
		f_IN_Application = new bf.com.oblatro.bankfusion.attributes.Application();
		f_IN_Application.setApplicationId(Utils.getSTRINGValue(""));
		f_OUT_Status = new bf.com.oblatro.bf.attributes.Result();
		f_OUT_Status.setStatus(Utils.getBOOLEANValue("false"));
		f_OUT_Status.setMessage("");

	}

	/**
	 * A Timestamp of 0L is zero milliseconds from the Java epoch, so an unset creation time never
	 * reads as null.
	 */
	private java.sql.Timestamp f_IN_createdDateTime = new java.sql.Timestamp(0L);

	private bf.com.oblatro.bankfusion.attributes.ApplicationModule f_IN_Modules =
	        new bf.com.oblatro.bankfusion.attributes.ApplicationModule();

	private bf.com.oblatro.bankfusion.attributes.ApplicationVersion f_IN_Versions;

	private String f_IN_userId;

	private bf.com.oblatro.bankfusion.attributes.Application f_IN_Application;

	private bf.com.oblatro.bf.attributes.Result f_OUT_Status;

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	@Override
	public java.sql.Timestamp getF_IN_createdDateTime() {

		return this.f_IN_createdDateTime;
	}

	@Override
	public void setF_IN_createdDateTime(java.sql.Timestamp param) {

		this.f_IN_createdDateTime = param;

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.ApplicationModule getF_IN_Modules() {

		return this.f_IN_Modules;
	}

	@Override
	public void setF_IN_Modules(bf.com.oblatro.bankfusion.attributes.ApplicationModule param) {

		this.f_IN_Modules = param;

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.ApplicationVersion getF_IN_Versions() {

		return this.f_IN_Versions;
	}

	@Override
	public void setF_IN_Versions(bf.com.oblatro.bankfusion.attributes.ApplicationVersion param) {

		this.f_IN_Versions = param;

	}

	@Override
	public String getF_IN_userId() {

		return this.f_IN_userId;
	}

	@Override
	public void setF_IN_userId(String param) {

		this.f_IN_userId = param;

	}

	@Override
	public bf.com.oblatro.bankfusion.attributes.Application getF_IN_Application() {

		return this.f_IN_Application;
	}

	@Override
	public void setF_IN_Application(bf.com.oblatro.bankfusion.attributes.Application param) {

		this.f_IN_Application = param;

	}

	/**
	 * Builds a new HashMap on each call from the five input fields, so adding or removing keys in
	 * the returned map leaves this object alone. A field set to null through its setter is stored
	 * as a null value, since HashMap accepts null values.
	 */
	@Override
	public Map getInDataMap() {

		Map dataInMap = new HashMap();
		dataInMap.put("createdDateTime", this.f_IN_createdDateTime);
		dataInMap.put("Modules", this.f_IN_Modules);
		dataInMap.put("Versions", this.f_IN_Versions);
		dataInMap.put("userId", this.f_IN_userId);
		dataInMap.put("Application", this.f_IN_Application);
		return dataInMap;
	}

	@Override
	public bf.com.oblatro.bf.attributes.Result getF_OUT_Status() {

		return this.f_OUT_Status;
	}

	@Override
	public void setF_OUT_Status(bf.com.oblatro.bf.attributes.Result param) {

		this.f_OUT_Status = param;

	}

	/**
	 * Returns a new map with the single key "Status" bound to the current result object, whichever
	 * object the last setF_OUT_Status call supplied.
	 */
	@Override
	public Map getOutDataMap() {

		Map dataOutMap = new HashMap();
		dataOutMap.put("Status", this.f_OUT_Status);
		return dataOutMap;
	}
}
