/*
 * Declares the server-side framework-information contract on top of IFrameworkInformation,
 * covering web-service flags, audit fatom counts, balance freezing, business date and time per
 * zone, date pausing and offset, start-fatom input tags, input and output masks, paging size and
 * zone data. Many getters come in pairs: one takes a BankFusionEnvironment and one takes no
 * arguments. The setters for web-service flags, dates and freezing each take an environment.
 */
package com.oblatro.bankfusion.subsystem.infrastructure;

import bf.com.oblatro.bankfusion.attributes.Zone;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.systeminformation.IFrameworkInformation;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public interface IServerFrameworkInfo extends IFrameworkInformation {

	public boolean areWebServicesAvailable(BankFusionEnvironment env);
	public boolean areWebServicesAvailable();

	public boolean areWebServicesAuthenticated(BankFusionEnvironment env);
	public boolean areWebServicesAuthenticated();

	public int getActiveAuditFatomCount(BankFusionEnvironment env);
	public int getActiveAuditFatomCount();

	public Timestamp getCurrentFreezeDateTime(BankFusionEnvironment env);
	public Timestamp getCurrentFreezeDateTime();

	public boolean areBalancesFrozen(BankFusionEnvironment env);
	public boolean areBalancesFrozen();

	/**
	 * The action is passed as a single char, and the overload below takes the same action without
	 * an environment.
	 */
	public void updateActiveFatomCount(char action, BankFusionEnvironment env);
	public void updateActiveFatomCount(char action);

	public void freezeShadowBalance(boolean freeze, BankFusionEnvironment env);

	public void setWebServicesAuthenticated(boolean authenticated, BankFusionEnvironment env);

	public void setWebServicesAvailable(boolean available, BankFusionEnvironment env);

	/**
	 * Zone-specific calls take the zone as a code String, while getZoneDataList returns Zone
	 * objects.
	 */
	public void setBFBusinessDateTime(Timestamp businessDateTime, String zoneCode, BankFusionEnvironment env);

	public void syncBFBusinessDateTime(String zoneCode, BankFusionEnvironment env);

	public void setDatePaused(boolean datePaused, String zoneCode, BankFusionEnvironment env);

	/**
	 * Returns a raw Map, so callers must cast its keys and values.
	 */
	public Map getEnvAndSetBizDateTime(String zoneCode, BankFusionEnvironment env);
	public Map getEnvAndSetBizDateTime(String zoneCode);

	public Map getRuntimeStartFatomInputTags(String bpName, BankFusionEnvironment env);
	public Map getRuntimeStartFatomInputTags(String bpName);

	/**
	 * Design-time tags come back as a Hashtable and take no bpName, unlike the runtime variant
	 * above, which is keyed by business process name.
	 */
	public Hashtable getDesignTimeStartFatomInputTags();

	public void removeBPDateInfo(String bpName, BankFusionEnvironment env);
	public void removeBPDateInfo(String bpName);

	public void initialise();

	public void setInputMask(String mask);

	public void setOutputMask(String mask);

	public boolean isDatePaused(BankFusionEnvironment env);
	public boolean isDatePaused();

	public long getDateOffset(BankFusionEnvironment env);
	public long getDateOffset();

	public String getInputMask();

	public String getOutputMask();

	public Integer getNumberOfRowsForPaging(BankFusionEnvironment env);
	public Integer getNumberOfRowsForPaging();
	/**
	 * List<Zone> is the only generically typed return in this interface.
	 */
	public List<Zone> getZoneDataList();
	public String getBaseCurrencyCodeForZone(String zoneCode);

}
