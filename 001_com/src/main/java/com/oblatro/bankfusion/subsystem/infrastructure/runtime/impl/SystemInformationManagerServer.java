package com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl;

import bf.com.oblatro.bankfusion.attributes.Zone;
import bf.com.oblatro.bf.attributes.DateTimeString;

import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.fennomex.bankfusion.bo.refimpl.IBOCurrency;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerBusinessInfo;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerFrameworkInfo;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerInformation;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.services.IPersistenceService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.servercommon.services.cache.ICacheService;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Facade over two providers set by loadSystemInformation. Date, time, mask, paging, web-service,
 * freeze, zone and branch calls go to frameworkInfoProvider. Exchange, currency, limit, base-code
 * and configuration calls go to bizInfoProvider. Until loadSystemInformation has run, both fields
 * are null and every delegating call throws NullPointerException. bizInfoProvider may stay null
 * even after loading, because loadSystemInformation accepts a null business provider. Only
 * getAllCurrencyProperties, getCurrencyScale and the env-less getCurrencyRoundingUnits cope with
 * that.
 */
public class SystemInformationManagerServer implements IServerInformation {

    /**
     * Once set to true, this is never reset. Provider initialisation and the GUIDGen warm-up
     * thread therefore happen at most once per instance.
     */
    private boolean systemLoaded = false;
    private IServerBusinessInfo bizInfoProvider;
    private IServerFrameworkInfo frameworkInfoProvider;

    private final static transient Log LOG = LogFactory.getLog(SystemInformationManagerServer.class.getName());

    /**
     * Fallback scale for getCurrencyScale, used when the code is null, blank or not exactly three
     * characters long.
     */
    public static final int DEFAULT_CURRENCY_SCALE = 2;
    /**
     * Fallback returned by the env-less getCurrencyRoundingUnits when no business provider has
     * been loaded.
     */
    public static final int DEFAULT_CURRENCY_ROUNDING_UNITS = 2;

    /**
     * gets the dataset of Runtime Start Fatom Input tags for the Business Process acting on the fext fatom
     * 
     * @param studioMFID String studio module (business process) identifier string
     * @param env BankFusionEnvironment
     * @return Map containing the specified input Tag names and values
     */
    @Override
    public Map getRuntimeStartFatomInputTags(String studioMFID, BankFusionEnvironment env) {
        return frameworkInfoProvider.getRuntimeStartFatomInputTags(studioMFID, env);
    }

    /**
     * gets the dataset of Runtime Start Fatom Input tags for the Business Process acting on the fext fatom
     * 
     * @param studioMFID String studio module (business process) identifier string
     * @return Map containing the specified input Tag names and values
     */
    @Override
    public Map getRuntimeStartFatomInputTags(String studioMFID) {
        return frameworkInfoProvider.getRuntimeStartFatomInputTags(studioMFID);
    }

    /**
     * Gets the Design Time Start Fatom Input Tag Data or details of the tags specified to be passed into it
     * 
     * @return Hashtable contained the specified input Tag details
     */
    @Override
    public Hashtable getDesignTimeStartFatomInputTags() {
        return frameworkInfoProvider.getDesignTimeStartFatomInputTags();
    }

    /**
     * @param businessProcessID String studio module (business process) identifier
     * @param env BankFusionEnvironment
     * @return Map containing the complete BP Context information.
     */
    @Override
    public Map getEnvAndSetBizDateTime(String businessProcessID, BankFusionEnvironment env) {
        return frameworkInfoProvider.getEnvAndSetBizDateTime(businessProcessID, env);
    }

    /**
     * @param businessProcessID String studio module (business process) identifier
     * @return Map containing the complete BP Context information.
     */
    @Override
    public Map getEnvAndSetBizDateTime(String businessProcessID) {
        return frameworkInfoProvider.getEnvAndSetBizDateTime(businessProcessID);
    }

    /**
     * removes the Business date time information for the supplied Business Process ID
     * 
     * @param businessProcessID String studio module (business process) identifier
     * @param env BankFusionEnvironment
     */
    @Override
    public void removeBPDateInfo(String businessProcessID, BankFusionEnvironment env) {
        frameworkInfoProvider.removeBPDateInfo(businessProcessID, env);
    }

    /**
     * removes the Business date time information for the supplied Business Process ID
     * 
     * @param businessProcessID String studio module (business process) identifier
     */
    @Override
    public void removeBPDateInfo(String businessProcessID) {
        frameworkInfoProvider.removeBPDateInfo(businessProcessID);
    }

    /**
     * Gets the Date Offset between the Bank Fusion System Date and the Business Date.
     * 
     * @param env BankFusionEnvironment
     * @return long date differnce offset
     */
    @Override
    public long getDateOffset(BankFusionEnvironment env) {
        return frameworkInfoProvider.getDateOffset(env);
    }

    /**
     * Gets the Date Offset between the Bank Fusion System Date and the Business Date.
     * 
     * @return long date differnce offset
     */
    @Override
    public long getDateOffset() {
        return frameworkInfoProvider.getDateOffset();
    }

    /**
     * Indicates whether the current Business date is currently paused for this BusinessProcessID
     * 
     * @param env BankFusionEnvironment
     * @return Boolean flag indicating the status of the Business Date pause functionality
     */
    @Override
    public boolean isDatePaused(BankFusionEnvironment env) {
        return frameworkInfoProvider.isDatePaused(env);
    }

    /**
     * Indicates whether the current Business date is currently paused for this connection.
     * 
     * @return Boolean flag indicating the status of the Business Date pause functionality
     */
    @Override
    public boolean isDatePaused() {
        return frameworkInfoProvider.isDatePaused();
    }

    /**
     * 
     * Get the current System date.
     * 
     * @return current System date
     */
    @Override
    public Date getBFSystemDate() {
        return frameworkInfoProvider.getBFSystemDate();
    }

    /**
     * 
     * Get the current System date.
     * 
     * @return current System date
     */
    @Override
    public String getBFSystemDateAsString() {
        return frameworkInfoProvider.getBFSystemDateAsString();
    }

    /**
     * 
     * Get the current System time.
     * 
     * @return current System time
     */
    @Override
    public String getBFSystemTimeAsString() {
        return frameworkInfoProvider.getBFSystemTimeAsString();
    }

    /**
     * 
     * Get the current System date and time
     * 
     * @return current System date and time
     */
    @Override
    public String getBFSystemDateTimeAsString() {
        return frameworkInfoProvider.getBFSystemDateTimeAsString();
    }

    /**
     * 
     * Get the current System date and time Milli
     * 
     * @return current System date and time
     */
    @Override
    public String getBFSystemDateTimeMilliAsString() {
        return frameworkInfoProvider.getBFSystemDateTimeMilliAsString();
    }

    /**
     * 
     * Get the current System date and time.
     * 
     * @return current System date and time
     */
    @Override
    public Timestamp getBFSystemDateTime() {
        return frameworkInfoProvider.getBFSystemDateTime();
    }

    /**
     * 
     * Get the current System time
     * 
     * @return current System time
     */
    @Override
    public Time getBFSystemTime() {
        return frameworkInfoProvider.getBFSystemTime();
    }

    /**
     * Gets the current business date and time.
     * 
     * @return current business date and time.
     */
    @Override
    public Timestamp getBFBusinessDateTime() {
        return frameworkInfoProvider.getBFBusinessDateTime();
    }

    /**
     * Gets the current business date and time.
     * 
     * @return current business date and time.
     */
    @Override
    public Timestamp getBFBusinessDateTime(String runtimeMFID) {
        return frameworkInfoProvider.getBFBusinessDateTime(runtimeMFID);
    }

    /**
     * gets the Business Date from the Bank Fusion Server
     * 
     * @return Date containing the Bank Fusion Server Business Date
     */
    @Override
    public Date getBFBusinessDate() {
        return frameworkInfoProvider.getBFBusinessDate();
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessDateAsString() {
        return frameworkInfoProvider.getBFBusinessDateAsString();
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessTimeAsString() {
        return frameworkInfoProvider.getBFBusinessTimeAsString();
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessDateTimeAsString() {
        return frameworkInfoProvider.getBFBusinessDateTimeAsString();
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessDateTimeMilliAsString() {
        return frameworkInfoProvider.getBFBusinessDateTimeMilliAsString();
    }

    /**
     * Gets the Business Date from the Bank Fusion Server
     * 
     * @param runtimeMFID String Process Identifier
     * @return Date containing the Bank Fusion Server Business Date
     */
    @Override
    public Date getBFBusinessDate(String runtimeMFID) {
        return frameworkInfoProvider.getBFBusinessDate(runtimeMFID);
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessDateAsString(String runtimeMFID) {
        return frameworkInfoProvider.getBFBusinessDateAsString(runtimeMFID);
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessTimeAsString(String runtimeMFID) {
        return frameworkInfoProvider.getBFBusinessTimeAsString(runtimeMFID);
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessDateTimeAsString(String runtimeMFID) {
        return frameworkInfoProvider.getBFBusinessDateTimeAsString(runtimeMFID);
    }

    /**
     * 
     * Get the current business date time.
     * 
     * @return current business date
     */
    @Override
    public String getBFBusinessDateTimeMilliAsString(String runtimeMFID) {
        return frameworkInfoProvider.getBFBusinessDateTimeMilliAsString(runtimeMFID);
    }

    /**
     * Gets the Business Time from the Bank Fusion Server
     * 
     * @return Time containing the Bank Fusion Server Business Time
     */
    @Override
    public Time getBFBusinessTime() {
        return frameworkInfoProvider.getBFBusinessTime();
    }

    /**
     * Gets the Business Time from the Bank Fusion Server
     * 
     * @param runtimeMFID String Process Identifier
     * @return Time containing the Bank Fusion Server Business Time
     */
    @Override
    public Time getBFBusinessTime(String runtimeMFID) {
        return frameworkInfoProvider.getBFBusinessTime(runtimeMFID);
    }

    /**
     * Syncs the Business Date from the Bank Fusion Server Database
     * 
     * @param userID String user identifier
     * @param env BankFusionEnvironment
     */
    @Override
    public void syncBFBusinessDateTime(String userID, BankFusionEnvironment env) {
        frameworkInfoProvider.syncBFBusinessDateTime(userID, env);
    }

    /**
     * Sets the Business Date within the Bank Fusion Server Database It expects a fully qualified new date (day time
     * etc)
     * 
     * @param newDate Timestamp to set the business date too
     * @param userID String user identifier
     * @param env BankFusionEnvironment
     */
    @Override
    public void setBFBusinessDateTime(Timestamp newDate, String userID, BankFusionEnvironment env) {
        frameworkInfoProvider.setBFBusinessDateTime(newDate, userID, env);
    }

    /**
     * Pause/Unpause the business date
     * 
     * @param newStatus Indicates whether to pause or not
     * @param userID String user identifier
     * @param env BankFusionEnvironment
     */
    @Override
    public void setDatePaused(boolean newStatus, String userID, BankFusionEnvironment env) {
        frameworkInfoProvider.setDatePaused(newStatus, userID, env);
    }

    @Override
    public String getBaseCurrencyCode() {
        return frameworkInfoProvider.getBaseCurrencyCode();
    }

    @Override
    public String getInputMask() {
        return frameworkInfoProvider.getInputMask();
    }

    @Override
    public String getOutputMask() {
        return frameworkInfoProvider.getOutputMask();
    }

    @Override
    public String getBankName() {
        return frameworkInfoProvider.getBankName();
    }

    @Override
    public void setBankName(String bankName) {
        frameworkInfoProvider.setBankName(bankName);
    }

    @Override
    public Integer getNumberOfRowsForPaging(BankFusionEnvironment env) {
        return frameworkInfoProvider.getNumberOfRowsForPaging(env);
    }

    @Override
    public Integer getNumberOfRowsForPaging() {
        return frameworkInfoProvider.getNumberOfRowsForPaging();
    }

    @Override
    public boolean areWebServicesAvailable(BankFusionEnvironment env) {
        return frameworkInfoProvider.areWebServicesAvailable(env);
    }

    @Override
    public boolean areWebServicesAvailable() {
        return frameworkInfoProvider.areWebServicesAvailable();
    }

    @Override
    public boolean areWebServicesAuthenticated(BankFusionEnvironment env) {
        return frameworkInfoProvider.areWebServicesAuthenticated(env);
    }

    @Override
    public boolean areWebServicesAuthenticated() {
        return frameworkInfoProvider.areWebServicesAuthenticated();
    }

    @Override
    public void setWebServicesAvailable(boolean available, BankFusionEnvironment env) {
        frameworkInfoProvider.setWebServicesAvailable(available, env);
    }

    @Override
    public void setWebServicesAuthenticated(boolean available, BankFusionEnvironment env) {
        frameworkInfoProvider.setWebServicesAuthenticated(available, env);
    }

    @Override
    public int getActiveAuditFatomCount(BankFusionEnvironment env) {
        return frameworkInfoProvider.getActiveAuditFatomCount(env);
    }

    @Override
    public int getActiveAuditFatomCount() {
        return frameworkInfoProvider.getActiveAuditFatomCount();
    }

    @Override
    public void updateActiveFatomCount(char updateSign, BankFusionEnvironment env) {
        frameworkInfoProvider.updateActiveFatomCount(updateSign, env);
    }

    @Override
    public void updateActiveFatomCount(char updateSign) {
        frameworkInfoProvider.updateActiveFatomCount(updateSign);
    }

    @Override
    public Timestamp getCurrentFreezeDateTime(BankFusionEnvironment env) {
        return frameworkInfoProvider.getCurrentFreezeDateTime(env);
    }

    @Override
    public Timestamp getCurrentFreezeDateTime() {
        return frameworkInfoProvider.getCurrentFreezeDateTime();
    }

    @Override
    public boolean areBalancesFrozen(BankFusionEnvironment env) {
        return frameworkInfoProvider.areBalancesFrozen(env);
    }

    @Override
    public boolean areBalancesFrozen() {
        return frameworkInfoProvider.areBalancesFrozen();
    }

    @Override
    public void freezeShadowBalance(boolean freeze, BankFusionEnvironment env) {
        frameworkInfoProvider.freezeShadowBalance(freeze, env);
    }

    @Override
    public BigDecimal getExchangeRate(String fromCurrencyCode, String toCurrencyCode, String rateType, BigDecimal rateAmount,
            BankFusionEnvironment env) {
        return bizInfoProvider.getExchangeRate(fromCurrencyCode, toCurrencyCode, rateType, rateAmount, env);
    }

    @Override
    public BigDecimal getExchangeTolerance(String fromCurrencyCode, String toCurrencyCode, String rateType, BankFusionEnvironment env) {
        return bizInfoProvider.getExchangeTolerance(fromCurrencyCode, toCurrencyCode, rateType, env);
    }

    @Override
    public boolean isExchRateRefer(String fromCurrencyCode, String toCurrencyCode, String rateType, BigDecimal rateAmount,
            BankFusionEnvironment env) {
        return bizInfoProvider.isExchRateRefer(fromCurrencyCode, toCurrencyCode, rateType, rateAmount, env);
    }

    @Override
    public boolean isMultiply(String fromCurrencyCode, String toCurrencyCode, String rateType, BankFusionEnvironment env) {
        return bizInfoProvider.isMultiply(fromCurrencyCode, toCurrencyCode, rateType, env);
    }

    @Override
    public BigDecimal getUserMargin(String userID, String fromCurrencyCode, String toCurrencyCode, String exchangeRateType,
            BankFusionEnvironment env) {
        return bizInfoProvider.getUserMargin(userID, fromCurrencyCode, toCurrencyCode, exchangeRateType, env);
    }

    @Override
    public Vector getCurrencyTitles(String currencyCode, BankFusionEnvironment env) {
        return bizInfoProvider.getCurrencyTitles(currencyCode, env);
    }

    @Override
    public Integer getCurrencyYearDays(String currencyCode, BankFusionEnvironment env) {
        return bizInfoProvider.getCurrencyYearDays(currencyCode, env);
    }

    @Override
    public Map getCurrencyProperties(String currencyCode) {
        return bizInfoProvider.getCurrencyProperties(currencyCode);
    }

    @Override
    public Map getCurrencyProperties(String currencyCode, BankFusionEnvironment env) {
        return bizInfoProvider.getCurrencyProperties(currencyCode, env);
    }

    @Override
    public int getCurrencyScale(String currencyCode, BankFusionEnvironment env) {
        // The env argument is ignored. The scale always comes from java.util.Currency via the
        // single-argument overload, never from the business provider.
        return getCurrencyScale(currencyCode);
    }

    @Override
    public Map getAllCurrencyProperties(BankFusionEnvironment env) {
    	Map curPrpty;
		// Without a business provider, the table is built from the base currency alone, using the
		// Currency table and java.util.Currency.
		if (bizInfoProvider == null) {
			try
			{
				curPrpty = getCurrencyPropertiesForBaseCurrencyCode();
			}
			catch(Exception e)
			{
				LOG.error("Unable to build currency properties for the base currency code", e);
				curPrpty = new Hashtable();
			}
		}
			else
				curPrpty = bizInfoProvider.getAllCurrencyProperties(env);
		return curPrpty;
    }

    /**
     * Builds a map from the base currency code to a table of that currency's properties. It
     * returns an empty Hashtable when there is no base currency code or when MultiAppEnabled is
     * "true". The result is also cached when a CacheService is registered.
     */
    private Hashtable getCurrencyPropertiesForBaseCurrencyCode() {
		String baseCurrencyCode = getBaseCurrencyCode();
		// The property defaults to "false", so a missing setting keeps the single-application
		// behaviour that builds the table.
		String multiAppEnabled =BankFusionPropertySupport.getProperty("conf/bankfusion.properties","MultiAppEnabled", "false");
    	// Any case of "true" disables the lookup, for example "TRUE" or "True". A single base
    	// currency is not used in multi-application mode.
    	if (baseCurrencyCode != null && ((multiAppEnabled == null) || !multiAppEnabled.equalsIgnoreCase("true")))
		{
    	    IBOCurrency currencyBO = null;

    	    //get the currency bo from Currency table using base currency code as search criteria
    	    IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
    	    IPersistenceService pService = (IPersistenceService) serviceManager.getServiceForName("PersistenceService");
    	    // The private session opened here must be closed on every path, including a failed
    	    // lookup. The finally block below does that.
    	    final IPersistenceObjectsFactory factory = pService.getZonalPrivatePersistenceFactory(true);
    	    try {
	            // The lookup runs inside its own begin/commit pair on the private session. If
	            // findByPrimaryKey throws, the commit is skipped and only the session close in
	            // finally runs.
	            factory.beginTransaction();
			    // The base currency code is the primary key. The final argument is passed as
			    // false.
			    currencyBO = (IBOCurrency)factory.findByPrimaryKey("Currency", baseCurrencyCode, false);
			    factory.commitTransaction();
			    // A missing row is logged and raised as technical error event 10300025. If raising
			    // the event returns instead of throwing, currencyBO is still null here. The
			    // getters below then throw NullPointerException, which getAllCurrencyProperties
			    // turns into an empty table.
			    if (currencyBO == null) {
			        final String error = "Currency not found for BaseCurrency code : " + baseCurrencyCode;
			        LOG.error(error);
			        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025, new Object[]{error}, LOG);
			    }
    	   } finally {
    	        if (factory != null) {
    	        	factory.closePrivateSession();
    	        }
    	    }

    		// getting Currency object using ISO currency code from the Java Currency class
    		final Currency currency = Currency.getInstance(baseCurrencyCode);

    		//creating a Hashtable to store all the keys required by the clients :getCurrencyProperties()
    		final Hashtable currencyPropertiesMetaData = new Hashtable();
    		// These numeric string keys are the property identifiers the comment above refers to.
    		// They must stay in step with whatever reads the table returned by
    		// getCurrencyProperties.
    		currencyPropertiesMetaData.put("123", currencyBO.getF_SEPARATORCHAR());
    		currencyPropertiesMetaData.put("120", currencyBO.getF_DECIMALCHAR());
    		// The decimal-place count comes from java.util.Currency, not from the Currency row.
    		// For example, "USD" gives 2 and "JPY" gives 0. Currency.getInstance above throws
    		// IllegalArgumentException for a code that is not a known ISO 4217 code.
    		currencyPropertiesMetaData.put("118", currency.getDefaultFractionDigits());
    		currencyPropertiesMetaData.put("119", currencyBO.getF_MINIMUMUNIT());
            // adding the currency meta data to a table keyed by currency code and return it
    		final Hashtable currencyProperties = new Hashtable();
    		// Outer table: currency code to the property table built above. Only one entry, for
    		// the base currency, is ever added here.
    		currencyProperties.put(baseCurrencyCode, currencyPropertiesMetaData);

            ICacheService cache = null;
            cache = (ICacheService) serviceManager.getServiceForName("CacheService");

            // The table is returned whether or not it could be cached. A missing CacheService only
            // skips the cache write.
            if (cache != null) {
                // Cache the data
            	cache.putCacheObject("bfNonReplicationCache",baseCurrencyCode,"CurrencyCacheKey", currencyProperties);
            }

    		return currencyProperties;
        }
    	// Also reached when the base currency code is null. In that case no persistence session is
    	// opened.
    	return new Hashtable();
    }

    @Override
    public int getCurrencyScale(String currencyCode) {
    	// Only non-blank codes exactly three characters long are looked up; everything else gets
    	// the default of 2. For example, "JPY" gives 0, "KWD" gives 3, and "US" or null gives 2.
    	// The length is checked on the untrimmed code. A three-character code that
    	// java.util.Currency does not recognise throws IllegalArgumentException instead of falling
    	// back.
    	if (currencyCode != null && !("").equals(currencyCode.trim()) && currencyCode.length() == 3 ) {
    		//getting Currency object using ISO currency code from the Java Currency class
    		final Currency currency = Currency.getInstance(currencyCode);
    		//returning default fraction(for precision check) digit of the currecny
    		return currency.getDefaultFractionDigits();
    	}
        // Also returned for codes of other lengths, without validating them.
        return DEFAULT_CURRENCY_SCALE;
    }

    @Override
    public int getCurrencyRoundingUnits(String currencyCode) {
        // A null business provider is tolerated here. The result is the fixed default of 2 rather
        // than a per-currency value.
        if (bizInfoProvider == null) {
            return DEFAULT_CURRENCY_ROUNDING_UNITS;
        }
        return bizInfoProvider.getCurrencyRoundingUnits(currencyCode);
    }

    @Override
    public int getCurrencyRoundingUnits(String currencyCode, BankFusionEnvironment env) {
        // Unlike the overload without env, this one always delegates. It therefore needs a
        // business provider to have been loaded.
        return bizInfoProvider.getCurrencyRoundingUnits(currencyCode, env);
    }

    @Override
    public Object getModuleConfigurationValue(String moduleName, String paramName, BankFusionEnvironment env) {
        return bizInfoProvider.getModuleConfigurationValue(moduleName, paramName, env);
    }

    @Override
    public void refreshConfigurationByModuleName(String moduleName, BankFusionEnvironment env) {
        bizInfoProvider.refreshConfigurationByModuleName(moduleName, env);
    }


    /**
     * The provider fields are replaced on every call, even after the first load. Only the first
     * call initialises providers and starts the GUID thread. A provider passed on a later call is
     * stored but its initialise is never called. frameworkProvider must not be null.
     * bizInfoProvider may be null, in which case only the framework provider is initialised. The
     * method always returns true.
     */
    public boolean loadSystemInformation(IServerBusinessInfo bizInfoProvider, IServerFrameworkInfo frameworkProvider) {
        this.bizInfoProvider = bizInfoProvider;
        this.frameworkInfoProvider = frameworkProvider;
        if (systemLoaded == false) {
            // The framework provider is initialised before the business provider.
            frameworkProvider.initialise();
            if (bizInfoProvider != null) {
                bizInfoProvider.initialise();
            }
            systemLoaded = true;
            // Runs one GUID generation on a separate thread, so this method returns without
            // waiting for it.
            new Thread(new GUIDGenThread()).start();
        }
        return systemLoaded;
    }

    /**
     * The GUID produced in run is discarded. The only effect is that GUIDGen has generated one
     * GUID before later callers ask for one.
     */
    protected class GUIDGenThread implements Runnable{
        @Override
        public void run(){
            GUIDGen.getNewGUID();
        }
    }
    
    @Override
    public int getNumLimitsSupported(BankFusionEnvironment env) {
        return bizInfoProvider.getNumLimitsSupported(env);
    }

    @Override
    public String getLimitDescription(int limitNumber, BankFusionEnvironment env) {
        return bizInfoProvider.getLimitDescription(limitNumber, env);
    }

    @Override
    public char getLimitUpdatePolicyForProduct(String productCode, int limitNumber, BankFusionEnvironment env) {
        return bizInfoProvider.getLimitUpdatePolicyForProduct(productCode, limitNumber, env);
    }

    @Override
    public char getExposureUpdatePolicyForProduct(String productCode, int limitNumber, BankFusionEnvironment env) {

        return bizInfoProvider.getExposureUpdatePolicyForProduct(productCode, limitNumber, env);
    }

    @Override
    public char getLimitUpdatePolicyForCategory(String categoryCode, int limitNumber, BankFusionEnvironment env) {
        return bizInfoProvider.getLimitUpdatePolicyForCategory(categoryCode, limitNumber, env);
    }

    @Override
    public char getExposureUpdatePolicyForCategory(String categoryCode, int limitNumber, BankFusionEnvironment env) {
    	return bizInfoProvider.getExposureUpdatePolicyForCategory(categoryCode, limitNumber, env);
	}

    /**
     * Checks the year days value based on the baseCode
     *
     * @param baseCode String
     * @param env BankFusionEnvironment
     */
    @Override
    public Integer getBaseCodeYearDays(String baseCode, BankFusionEnvironment env){
        return bizInfoProvider.getBaseCodeYearDays(baseCode, env);
    }

    /**
     * Checks the tiered interest flag based on the baseCode
     *
     * @param baseCode String
     * @param env BankFusionEnvironment
     */
    @Override
    public Boolean getBaseCodeTieredInterestFlag(String baseCode, BankFusionEnvironment env){
        return bizInfoProvider.getBaseCodeTieredInterestFlag(baseCode, env);
    }

    /**
     * Method to retreive the current percentage rate for the given baseCode
     * If this base Code is a tiered base code then getIntRateForTier has to be
     * used for retreiving rates.
     *
     * @param baseCode
     * @param env
     * @return interest rate
     */
    @Override
    public BigDecimal getBaseCodeInterestRate(String baseCode, BankFusionEnvironment env) {
        return bizInfoProvider.getBaseCodeInterestRate(baseCode, env);
    }

    /**
     * Method to retreive the calculation method used for the baseCode.
     * @param baseCode
     * @param env
     * @return Integer base code calculation method type.
     */
	@Override
	public Integer getBaseCodeCalcMethodType(String baseCode, BankFusionEnvironment env) {
		return bizInfoProvider.getBaseCodeCalcMethodType(baseCode, env);
	}

    /**
     * Checks whether the base code exists.
     * @param baseCode
     * @param env
     * @return boolean true if the base code exists
     */
	@Override
	public boolean isBaseCodeExists(String baseCode, BankFusionEnvironment env) {
		return bizInfoProvider.isBaseCodeExists(baseCode, env);
	}

    /**
     * Method to refresh the base code rate.
     * @param baseCode
     * @param intRate interest rate to refresh
     * @param env
     */
	@Override
	public void refreshBaseCodeRate(String baseCode, BigDecimal intRate, BankFusionEnvironment env) {
		bizInfoProvider.refreshBaseCodeRate(baseCode,intRate, env);
	}

    /**
     * Method to refresh the tiered base code.
     * @param baseCode
     * @param tieredInfo ArrayList of tiered information to refresh
     * @param env
     */
	@Override
	public void refreshTieredBaseCode(String baseCode, ArrayList tieredInfo, BankFusionEnvironment env) {
		bizInfoProvider.refreshTieredBaseCode(baseCode, tieredInfo, env);
	}

	/**
	 * Method get the interest rate for the given baseCode with the given accountBalance and
	 * accountLimit parameters
	 * @param baseCode
	 * @param accountBalance
	 * @param accountLimit
	 * @param env
	 * @return the int rate for the tiered base code.
	 */
	@Override
	public BigDecimal getIntRateForTier(String baseCode, BigDecimal accountBalance,
			BigDecimal accountLimit, BankFusionEnvironment env){
		return bizInfoProvider.getIntRateForTier(baseCode, accountBalance, accountLimit, env);
	}

	/** Retrieves active tiers for a given baseCode.
	 * @param baseCode
	 * @param env
	 * @return a ArrayList having intereset tier details.
	 */
    @Override
    public ArrayList getTiersForBaseCode(String baseCode, BankFusionEnvironment env){
    	return bizInfoProvider.getTiersForBaseCode(baseCode, env);
    }

    /**
     * Checks whether a tiered base code exists for the baseCode
     * @param baseCode
     * @param env
     * @return boolean true if tiered base code exists
     */
    @Override
    public boolean isTieredBaseCodeExists(String baseCode, BankFusionEnvironment env){
        return bizInfoProvider.isTieredBaseCodeExists(baseCode, env);
    }

	/**
	 * Intentionally does nothing. Provider initialisation happens in loadSystemInformation.
	 */
	@Override
	public void initialise() {

	}


	@Override
	public void setInputMask(String mask) {
		frameworkInfoProvider.setInputMask(mask);
	}

	@Override
	public void setOutputMask(String mask) {
		frameworkInfoProvider.setOutputMask(mask);

	}

    public BigDecimal
            getExchangeRate(String fromCurrencyCode, String toCurrencyCode, String rateType, BigDecimal rateAmount) {
        // The cast to BankFusionEnvironment selects the five-argument overload. The business
        // provider then receives a null environment.
        return getExchangeRate(fromCurrencyCode, toCurrencyCode, rateType, rateAmount, (BankFusionEnvironment) null);
    }

    public boolean isMultiply(String fromCurrencyCode, String toCurrencyCode, String rateType) {
        // As above, a null environment is passed through to the business provider.
        return isMultiply(fromCurrencyCode, toCurrencyCode, rateType, (BankFusionEnvironment) null);
    }

    public BigDecimal getBasisPoints(String fromCurrencyCode, String toCurrencyCode, Integer period,
            BankFusionEnvironment env) {
        return null;
    }

    @Override
	public BigDecimal getForwardExchangeRate(String fromCurrencyCode, String toCurrencyCode, Integer period, BankFusionEnvironment env)
    {
        // Forward rates come from the business provider, unlike getBasisPoints above, which does
        // not delegate.
        return bizInfoProvider.getForwardExchangeRate(fromCurrencyCode, toCurrencyCode, period, env);
    }

    @Override
    public double getCurrencyTolerancePercentage(String pivotCurrency, BankFusionEnvironment env) {
        return bizInfoProvider.getCurrencyTolerancePercentage(pivotCurrency, env);
    }

    /* Business Process Notification  start */
    /**
     * Method to check whether submitted exchange rate is within the tolerance value of configured pivot rate
     * @param exchangeRate : exchange rate
     * @param mulDivide : flag to determine if the rate is multiply or divide
     * @param exchangeRateType
     * @param fromCurrencyType : from currency type
     * @param toCurrencyType : to currency type
     * @param amount : amount
     * @param env :  BankFusionEnvironment
     * @return boolean : if the rate is within the tolerance value returns true else returns false
     *
     */
     @Override
     public boolean isExchangeRateWithinCurrencyTolerance(BigDecimal exchangeRate, String mulDivide, String exchangeRateType,
                String fromCurrencyType, String toCurrencyType, BigDecimal amount, BankFusionEnvironment env){
         return bizInfoProvider.isExchangeRateWithinCurrencyTolerance(exchangeRate, mulDivide, exchangeRateType,
                     fromCurrencyType, toCurrencyType, amount, env);
     }
    /* Business Process Notification  end */


	@Override
	public void removeLimitCategoryCache(String categoryCode, int limitType, BankFusionEnvironment env)
			throws BankFusionException {
		bizInfoProvider.removeLimitCategoryCache(categoryCode,limitType,env);

	}

	@Override
	public String transformCurrencyCode(String currencyCode, boolean flag) {
		return frameworkInfoProvider.transformCurrencyCode(currencyCode,flag);
	}


	@Override
	public void removeLimitProductCache(String productCode, int limitType, BankFusionEnvironment env)
			throws BankFusionException {
		bizInfoProvider.removeLimitProductCache(productCode, limitType, env);
	}

    @Override
    public void deleteBasisPoints(String premDiscountBasisPoint, BankFusionEnvironment env) throws BankFusionException {
		bizInfoProvider.deleteBasisPoints(premDiscountBasisPoint,env);
	}

	@Override
	public void updateBasisPoints(String premDiscountBasisPoint, BigDecimal premiumDiscountBasis, String premOrDiscount,
			BankFusionEnvironment env) throws BankFusionException {
		bizInfoProvider.updateBasisPoints(premDiscountBasisPoint, premiumDiscountBasis, premOrDiscount, env);
	}

	@Override
	public void updateExchangeRate(String oldExchRateId, BigDecimal oldMinAmount, BigDecimal rateValue,
			BigDecimal rateTolerance, String mulDivInd, BankFusionEnvironment env) throws BankFusionException {
		bizInfoProvider.updateExchangeRate(oldExchRateId, oldMinAmount, rateValue, rateTolerance, mulDivInd, env);
	}

	@Override
	public boolean isTransactionProdMatrixExists(String subProduct, String transCode, String postingAction, BankFusionEnvironment env){
        return bizInfoProvider.isTransactionProdMatrixExists(subProduct,transCode,postingAction,env);
	}

    @Override
    public void refreshTransactionProdMatrix(String subProduct, BankFusionEnvironment env) {
    	bizInfoProvider.refreshTransactionProdMatrix(subProduct,env);
    }

	@Override
	public TimeZone getBFBranchTimeZone(String branchSortCode) {
		// Branch and user time-zone lookups are framework data and do not depend on the business
		// provider being present.
		return frameworkInfoProvider.getBFBranchTimeZone(branchSortCode);
	}
	
	@Override
	public DateTimeString getBranchDateTime(String branchSortCode) {
		return frameworkInfoProvider.getBranchDateTime(branchSortCode);
	}
	
	@Override
	public TimeZone getBFUserBranchTimeZone(String userID) {
		return frameworkInfoProvider.getBFUserBranchTimeZone(userID);
	}
	
	@Override
	public DateTimeString getUserDateTime(String userID) {
		return frameworkInfoProvider.getUserDateTime(userID);
	}

	@Override
	public DateTimeString getDateTimeForValidOrInvalidUser(String userID) {
		return frameworkInfoProvider.getDateTimeForValidOrInvalidUser(userID);
	}
	
	@Override
	public DateTimeString getTimeStampForTimeZone(Timestamp time,String sourceTimeZone, String destinationTimeZone,
			String branchCode) {

		return frameworkInfoProvider.getTimeStampForTimeZone(time, sourceTimeZone, destinationTimeZone, branchCode);
	}

	 /* Multizone start */
	
		@Override
		public java.util.List<Zone> getZoneDataList() {
			return frameworkInfoProvider.getZoneDataList();

		}
		@Override
		public void setZoneCOB(String zone,boolean isCOBRunning)
		{
			// Stores the COB-running flag for a single zone. isZoneCOBRunning reads the same flag
			// through the framework provider.
			frameworkInfoProvider.setZoneCOB(zone,isCOBRunning);
		}
		 @Override
		 public boolean isZoneCOBRunning(String zone)
		 {
			return frameworkInfoProvider.isZoneCOBRunning(zone);
		 }
		 @Override
		 public int isUserRestricted(List permList,String zone)
		 {
			return  frameworkInfoProvider.isUserRestricted(permList,zone);
		 }
		 
		 @Override
		 public boolean isUserHavePermission(String userID,String permName)
		 {
			 return  frameworkInfoProvider.isUserHavePermission(userID,permName);
		 }
	 /* Multizone End */


		/* Multi Application start */
		
	    @Override
	    public Date getBFBusinessDateForZone(String zone) {
	    	// The zone-specific date calls go to the framework provider, the same as the non-zone
	    	// business-date calls above.
	    	return frameworkInfoProvider.getBFBusinessDateForZone(zone);
	    }

	    @Override
	    public void setBFBusinessDateTimeForZone(Timestamp newDate, String bizProcessRef, String zone) {
	    	frameworkInfoProvider.setBFBusinessDateTimeForZone(newDate, bizProcessRef, zone);

	    }

	   @Override
	   public boolean isDatePausedForZone(String zone) {
		   return frameworkInfoProvider.isDatePausedForZone( zone);
	    }

	    @Override
	    public void setDatePausedForZone(boolean newStatus, String bizProcessRef, String zone) {
	    	frameworkInfoProvider.setDatePausedForZone(newStatus, bizProcessRef, zone);
	    }

	    @Override
	    public void syncBFBusinessDateTimeForZone(String bizProcessRef, String zone) {
	    	frameworkInfoProvider.syncBFBusinessDateTimeForZone(bizProcessRef, zone);
       }
	    @Override
	    public Timestamp getBFBusinessDateTimeForZone(String zone) {
	    	return frameworkInfoProvider.getBFBusinessDateTimeForZone(zone);
	    }

	    @Override
	    public Timestamp getBFBusinessDateTimeForZone(String runTimeMFID, String zone) {

	        return frameworkInfoProvider.getBFBusinessDateTimeForZone(runTimeMFID, zone);

	    }

	    /* Multi Application end */

		/**
		 * Get Base ISO Currency for given zone.
		 *
		 * @param zone Zone ID
		 * @return Base ISO currency for the Zone
		 */
		@Override
		public String getBaseCurrencyCodeForZone (String zone){
			// Resolved by the framework provider for the given zone.
			// getCurrencyPropertiesForBaseCurrencyCode only consults getBaseCurrencyCode, not this
			// per-zone value.
			return frameworkInfoProvider.getBaseCurrencyCodeForZone(zone);
		}

}
