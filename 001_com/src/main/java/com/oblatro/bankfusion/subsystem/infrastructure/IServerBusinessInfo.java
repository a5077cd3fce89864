/*
 * Declares the server-side business-information contract on top of IBusinessInformation, covering
 * currencies, exchange rates, limit policies, interest base codes, module configuration and a
 * transaction-product matrix. Every method except initialise takes a BankFusionEnvironment as its
 * last argument, and the refresh, update, delete and remove methods work on the same keys the
 * getters use, such as a base code or currency. Several methods use raw ArrayList, Map and Vector
 * types, so callers must cast the elements themselves.
 */
package com.oblatro.bankfusion.subsystem.infrastructure;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.systeminformation.IBusinessInformation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

public interface IServerBusinessInfo extends IBusinessInformation {
	
	public static final String cvsRevision = "$Revision: 1.2 $";

	public void initialise();

	public void refreshBaseCodeRate(String baseCode, BigDecimal rate, BankFusionEnvironment env);

	/**
	 * Tiers are passed as a raw ArrayList, the same untyped list that getTiersForBaseCode returns.
	 */
	public void refreshTieredBaseCode(String baseCode, ArrayList tiers, BankFusionEnvironment env);

	public Map getAllCurrencyProperties(BankFusionEnvironment env);

	public Vector getCurrencyTitles(String currencyCode, BankFusionEnvironment env);

	public Integer getCurrencyYearDays(String currencyCode, BankFusionEnvironment env);

	public Map getCurrencyProperties(String currencyCode, BankFusionEnvironment env);

	public int getCurrencyScale(String currency, BankFusionEnvironment env);

	public int getCurrencyRoundingUnits(String currency, BankFusionEnvironment env);

	/**
	 * Direction is given by argument order, fromCurrency then toCurrency, while
	 * getExchangeTolerance takes the buy currency first and getForwardExchangeRate takes the sell
	 * currency first, so arguments must not be swapped between these calls.
	 */
	public BigDecimal getExchangeRate(String fromCurrency, String toCurrency, String rateType, BigDecimal amount, BankFusionEnvironment env);

	public BigDecimal getExchangeTolerance(String buyCurrency, String sellCurrency, String rateType, BankFusionEnvironment env);

	public boolean isExchRateRefer(String fromCurrency, String toCurrency, String rateType, BigDecimal exchangeRate, BankFusionEnvironment env);

	public boolean isMultiply(String fromCurrency, String toCurrency, String rateType, BankFusionEnvironment env);

	public BigDecimal getUserMargin(String fromCurrency, String toCurrency, String rateType, String userId, BankFusionEnvironment env);

	public int getNumLimitsSupported(BankFusionEnvironment env);

	public String getLimitDescription(int limitNumber, BankFusionEnvironment env);

	/**
	 * The limit methods share an int limitNumber, and the four policy getters each return a single
	 * char code, two keyed by product code and two by category code.
	 */
	public char getLimitUpdatePolicyForProduct(String productCode, int limitNumber, BankFusionEnvironment env);

	public char getExposureUpdatePolicyForProduct(String productCode, int limitNumber, BankFusionEnvironment env);

	public char getLimitUpdatePolicyForCategory(String categoryCode, int limitNumber, BankFusionEnvironment env);

	public char getExposureUpdatePolicyForCategory(String categoryCode, int limitNumber, BankFusionEnvironment env);

	/**
	 * These base-code getters return boxed Integer, Boolean and BigDecimal values, so a result may
	 * be null and must be checked before unboxing.
	 */
	public Integer getBaseCodeYearDays(String baseCode, BankFusionEnvironment env);

	public Boolean getBaseCodeTieredInterestFlag(String baseCode, BankFusionEnvironment env);

	public BigDecimal getBaseCodeInterestRate(String baseCode, BankFusionEnvironment env);

	public Integer getBaseCodeCalcMethodType(String baseCode, BankFusionEnvironment env);

	/**
	 * Needs both an amount and a balance besides the base code.
	 */
	public BigDecimal getIntRateForTier(String baseCode, BigDecimal amount, BigDecimal balance, BankFusionEnvironment env);

	public ArrayList getTiersForBaseCode(String baseCode, BankFusionEnvironment env);

	public boolean isBaseCodeExists(String baseCode, BankFusionEnvironment env);

	public boolean isTieredBaseCodeExists(String baseCode, BankFusionEnvironment env);

	/**
	 * Returns a plain Object, so callers cast it to the type stored under configKey.
	 */
	public Object getModuleConfigurationValue(String moduleName, String configKey, BankFusionEnvironment env);

	public void refreshConfigurationByModuleName(String moduleName, BankFusionEnvironment env);

	/**
	 * The argument order here is sell then buy, the reverse of getExchangeTolerance, and the day
	 * count is a boxed Integer, so null can be passed.
	 */
	public BigDecimal getForwardExchangeRate(String sellCurrency, String buyCurrency, Integer noOfDays, BankFusionEnvironment env);

	public boolean isExchangeRateWithinCurrencyTolerance(BigDecimal rate, String direction, String fromCurrency, String toCurrency, String rateCalculationMethod, BigDecimal rateTolerancePercent, BankFusionEnvironment env);

	/**
	 * These five mutators are the only methods here declared to throw BankFusionException, so
	 * callers must handle or propagate it.
	 */
	public void removeLimitCategoryCache(String productCategory, int limitNumber, BankFusionEnvironment env) throws BankFusionException;

	public void removeLimitProductCache(String product, int limitNumber, BankFusionEnvironment env) throws BankFusionException;

	public void deleteBasisPoints(String baseCode, BankFusionEnvironment env) throws BankFusionException;

	public void updateBasisPoints(String baseCode, BigDecimal basisPoint, String intType, BankFusionEnvironment env) throws BankFusionException;

	public void updateExchangeRate(String buyOrSellCurrencyCode, BigDecimal exchangeRate, BigDecimal bidRate, BigDecimal offerRate, String currencyPair, BankFusionEnvironment env) throws BankFusionException;
	
	public double getCurrencyTolerancePercentage(String buyCurrency, BankFusionEnvironment env);

	public boolean isTransactionProdMatrixExists (String transactionCode, String productCode, String productCategory, BankFusionEnvironment env) ;

	public void refreshTransactionProdMatrix (String transactionCode, BankFusionEnvironment env);

	
}
