/*
 * Declares a pageable, processable step whose inputs are only paging controls, three for each of
 * the country, language and Locale tables. Its outputs are those three tables with their NOOFROWS,
 * TOTALPAGES and HASMOREPAGES values. That gives nine input keys and twelve output keys, and each
 * key's text equals the suffix after F_IN_ or F_OUT_ in its accessors. The constants and accessors
 * appear in mixed order, so a table's members must be found by prefix rather than by position.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetDetailsOfCountryLanguageAndLocale extends IPagableActivityStep, Processable {

    /**
     * The input keys are interleaved across tables: country_PAGENUMBER, country_NUMBEROFROWS and
     * country_PAGINGSUPPORT form country's set, and language and Locale follow the same pattern.
     */
    public static final String IN_country_PAGENUMBER = "country_PAGENUMBER";

    /**
     * Locale keys keep a capital L while country and language are lower case, and the strings must
     * match in case exactly.
     */
    public static final String IN_Locale_PAGINGSUPPORT = "Locale_PAGINGSUPPORT";

    public static final String IN_language_NUMBEROFROWS = "language_NUMBEROFROWS";

    public static final String IN_language_PAGINGSUPPORT = "language_PAGINGSUPPORT";

    public static final String IN_Locale_PAGENUMBER = "Locale_PAGENUMBER";

    public static final String IN_Locale_NUMBEROFROWS = "Locale_NUMBEROFROWS";

    public static final String IN_language_PAGENUMBER = "language_PAGENUMBER";

    public static final String IN_country_NUMBEROFROWS = "country_NUMBEROFROWS";

    public static final String IN_country_PAGINGSUPPORT = "country_PAGINGSUPPORT";

    /**
     * The output table keys are the bare names Locale, country and language, and their values add
     * _NOOFROWS, _TOTALPAGES and _HASMOREPAGES.
     */
    public static final String OUT_Locale = "Locale";

    public static final String OUT_country_NOOFROWS = "country_NOOFROWS";

    public static final String OUT_country = "country";

    public static final String OUT_country_TOTALPAGES = "country_TOTALPAGES";

    public static final String OUT_Locale_TOTALPAGES = "Locale_TOTALPAGES";

    public static final String OUT_language = "language";

    public static final String OUT_language_NOOFROWS = "language_NOOFROWS";

    public static final String OUT_language_HASMOREPAGES = "language_HASMOREPAGES";

    public static final String OUT_language_TOTALPAGES = "language_TOTALPAGES";

    public static final String OUT_country_HASMOREPAGES = "country_HASMOREPAGES";

    public static final String OUT_Locale_NOOFROWS = "Locale_NOOFROWS";

    public static final String OUT_Locale_HASMOREPAGES = "Locale_HASMOREPAGES";

    /**
     * Redeclared with BankFusionException, so an implementing method may not throw any broader
     * checked exception.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

    public Integer getF_IN_country_PAGENUMBER();

    public void setF_IN_country_PAGENUMBER(Integer countryPagenumber);

    public String getF_IN_Locale_PAGINGSUPPORT();

    public void setF_IN_Locale_PAGINGSUPPORT(String localePagingsupport);

    public Integer getF_IN_language_NUMBEROFROWS();

    public void setF_IN_language_NUMBEROFROWS(Integer languageNumberofrows);

    public String getF_IN_language_PAGINGSUPPORT();

    public void setF_IN_language_PAGINGSUPPORT(String languagePagingsupport);

    public Integer getF_IN_Locale_PAGENUMBER();

    public void setF_IN_Locale_PAGENUMBER(Integer localePagenumber);

    public Integer getF_IN_Locale_NUMBEROFROWS();

    public void setF_IN_Locale_NUMBEROFROWS(Integer localeNumberofrows);

    public Integer getF_IN_language_PAGENUMBER();

    public void setF_IN_language_PAGENUMBER(Integer languagePagenumber);

    public Integer getF_IN_country_NUMBEROFROWS();

    public void setF_IN_country_NUMBEROFROWS(Integer countryNumberofrows);

    public String getF_IN_country_PAGINGSUPPORT();

    public void setF_IN_country_PAGINGSUPPORT(String countryPagingsupport);

    /**
     * A raw Map, so callers must cast the Object-typed keys and values.
     */
    public Map getInDataMap();

    /**
     * Each of the three tables is set and read through its own VectorTable accessors,
     * independently of the others.
     */
    public VectorTable getF_OUT_Locale();

    public void setF_OUT_Locale(VectorTable locale);

    public Integer getF_OUT_country_NOOFROWS();

    public void setF_OUT_country_NOOFROWS(Integer countryNoofrows);

    public VectorTable getF_OUT_country();

    public void setF_OUT_country(VectorTable country);

    public Integer getF_OUT_country_TOTALPAGES();

    public void setF_OUT_country_TOTALPAGES(Integer countryTotalpages);

    public Integer getF_OUT_Locale_TOTALPAGES();

    public void setF_OUT_Locale_TOTALPAGES(Integer localeTotalpages);

    public VectorTable getF_OUT_language();

    public void setF_OUT_language(VectorTable language);

    public Integer getF_OUT_language_NOOFROWS();

    public void setF_OUT_language_NOOFROWS(Integer languageNoofrows);

    /**
     * The three HASMOREPAGES outputs are Boolean with is-prefixed getters, while the Integer
     * outputs use get, and a null Boolean must not be unboxed.
     */
    public Boolean isF_OUT_language_HASMOREPAGES();

    public void setF_OUT_language_HASMOREPAGES(Boolean languageHasmorepages);

    public Integer getF_OUT_language_TOTALPAGES();

    public void setF_OUT_language_TOTALPAGES(Integer languageTotalpages);

    public Boolean isF_OUT_country_HASMOREPAGES();

    public void setF_OUT_country_HASMOREPAGES(Boolean countryHasmorepages);

    public Integer getF_OUT_Locale_NOOFROWS();

    public void setF_OUT_Locale_NOOFROWS(Integer localeNoofrows);

    public Boolean isF_OUT_Locale_HASMOREPAGES();

    public void setF_OUT_Locale_HASMOREPAGES(Boolean localeHasmorepages);

    /**
     * Also a raw Map, holding all twelve outputs as Object values.
     */
    public Map getOutDataMap();

}
