/*
 * Holds one resource link: type, name, display name, description and a date, with the id kept in
 * the inherited boID. The constructor registers two extension points before any other use. Setters
 * report each change to FieldChangeHelper with the previous value. getDataMap and updateFromMap
 * convert the fields to and from a map keyed by the same property names as the table mapping.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Date;
import java.util.Map;

public class BOResourceLinkImpl extends SimplePersistentObjectImpl implements IBOResourceLink {

				public BOResourceLinkImpl() {
								super();
								// Java runs the field initializers below after super() and before
								// this body, so the fields already hold their defaults here. Key
								// "131" gets an ID generator class name and "132" an empty string
								// in the inherited extensionPoints map.
								extensionPoints.put("131", "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
								extensionPoints.put("132", "");
				}

				private String f_RESTYPE = "";
				private String f_RESDESCN = "";
				private String f_RESNAME = "";
				/**
				 * Defaults to millisecond 0 of the epoch rather than null, so getDataMap has a
				 * Date until a setter stores null.
				 */
				private Date f_RESDATE = new Date(0);
				private String f_RESDISPNAME = "";

				public String getF_RESTYPE() {
								return f_RESTYPE;
				}

				public void setF_RESTYPE(String param) {
								FieldChangeHelper.setFieldValue(this, "f_RESTYPE", this.f_RESTYPE, param);
								this.f_RESTYPE = param;
				}

				public String getF_RESDESCN() {
								return f_RESDESCN;
				}

				public void setF_RESDESCN(String param) {
								FieldChangeHelper.setFieldValue(this, "f_RESDESCN", this.f_RESDESCN, param);
								this.f_RESDESCN = param;
				}

				public String getF_RESNAME() {
								return f_RESNAME;
				}

				public void setF_RESNAME(String param) {
								FieldChangeHelper.setFieldValue(this, "f_RESNAME", this.f_RESNAME, param);
								this.f_RESNAME = param;
				}

				public Date getF_RESDATE() {
								return f_RESDATE;
				}

				public void setF_RESDATE(Date param) {
								FieldChangeHelper.setFieldValue(this, "f_RESDATE", this.f_RESDATE, param);
								this.f_RESDATE = param;
				}

				public String getF_ID() {
								return getBoID();
				}

				public void setF_ID(String param) {
								setBoID(param);
				}

				public String getF_RESDISPNAME() {
								return f_RESDISPNAME;
				}

				public void setF_RESDISPNAME(String param) {
								FieldChangeHelper.setFieldValue(this, "f_RESDISPNAME", this.f_RESDISPNAME, param);
								this.f_RESDISPNAME = param;
				}

				public String getBOName() {
								return "ResourceLink";
				}

				public Map getFinderMethods() {
								Map finderMethods = super.getFinderMethods();
								return finderMethods;
				}

				public RuntimeBOMethod getFinderMethod(String methodName) {
								return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
				}

				/**
				 * Every key written here is one that updateFromMap also reads, so a map taken from
				 * one object can be fed to another's updateFromMap to copy these fields.
				 */
				public Map getDataMap() {
								Map dataMap = super.getDataMap();

								dataMap.put("f_RESTYPE", this.f_RESTYPE);
								dataMap.put("f_RESDESCN", this.f_RESDESCN);
								dataMap.put("f_RESNAME", this.f_RESNAME);
								dataMap.put("f_RESDATE", this.f_RESDATE);
								dataMap.put("boID", getBoID());
								dataMap.put("f_RESDISPNAME", this.f_RESDISPNAME);
								return dataMap;
				}

				/**
				 * Only keys present in dataMap are applied; for the id, boID takes precedence and
				 * f_ID is read only when boID is absent.
				 */
				public void updateFromMap(Map dataMap) throws BankFusionException {
								if (dataMap.containsKey("f_RESTYPE")) {
												setF_RESTYPE(getSTRINGValue(dataMap.get("f_RESTYPE")));
								}
								if (dataMap.containsKey("f_RESDESCN")) {
												setF_RESDESCN(getSTRINGValue(dataMap.get("f_RESDESCN")));
								}
								if (dataMap.containsKey("f_RESNAME")) {
												setF_RESNAME(getSTRINGValue(dataMap.get("f_RESNAME")));
								}
								if (dataMap.containsKey("f_RESDATE")) {
												// The date goes through getDATEValue, while every
												// string field uses getSTRINGValue.
												setF_RESDATE(getDATEValue(dataMap.get("f_RESDATE")));
								}
								if (dataMap.containsKey("boID")) {
												setBoID(getSTRINGValue(dataMap.get("boID")));
								} else if (dataMap.containsKey("f_ID")) {
												setBoID(getSTRINGValue(dataMap.get("f_ID")));
								}
								if (dataMap.containsKey("f_RESDISPNAME")) {
												setF_RESDISPNAME(getSTRINGValue(dataMap.get("f_RESDISPNAME")));
								}
				}
}
