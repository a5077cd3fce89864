/*
 * Supplies two lookup tables for picking a locale: one listing the countries stored as CountryCode
 * records and one listing the languages stored as LanguageCode records. Each table is read through
 * the thread's persistence factory, sorted by description, and turned into rows that pair a
 * display label with the record's ID. process fills the country output first and the language
 * output second; the two reads share no state.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOCountryCode;
import com.fennomex.bankfusion.bo.refimpl.IBOLanguageCode;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * This class helps to get details regarding countries and languages known to the system and their respective locale keys.
 * $Revision: 1.1 $
 *
 *
 */
public class GetDetailsOfCountryLanguageAndLocale extends AbstractGetDetailsOfCountryLanguageAndLocale {
    private static final long serialVersionUID = 1L;
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    
    public GetDetailsOfCountryLanguageAndLocale(BankFusionEnvironment env) {
        super(env);
        }

    public void process(BankFusionEnvironment environment) {
        // The two outputs are independent, so their order does not matter.
        setF_OUT_country(getCountryVector());
        setF_OUT_language(getLanguageVector());
    }

    /**
     * @return The vector that contains the list of countries that the system knows of
     */
    private VectorTable getCountryVector() {
        VectorTable CountryCode = new VectorTable();
        IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
        IBOCountryCode country;
        // Reads all CountryCode rows with no bind parameters, sorted by description so the list
        // shows alphabetically.
        List<IBOCountryCode> countryList = persFactory.findByQuery("CountryCode", " ORDER BY f_COUNTRYDESCRIPTION", null,
                true);
        country = null;
        Map<String, String> countryMap = null;
        if (countryList != null) {
            for (int j = 0; j < countryList.size(); j++) {
                country = countryList.get(j);
                countryMap = new HashMap<String, String>();
                // The label joins description and ID with a dash, e.g. description "France" and ID
                // "FR" give "France-FR"; COUNTRYLOCALE keeps the bare ID for the value.
                countryMap.put("DISPLAYCOUNTRYLOCALE", country.getF_COUNTRYDESCRIPTION() + "-" + country.getBoID());
                countryMap.put("COUNTRYLOCALE", country.getBoID());
                // Each map becomes one row appended to the table.
                CountryCode.addAll(new VectorTable(countryMap));
            }
            // A null result from the query falls through to the else branch and returns an empty
            // table, as does an empty list.
            return CountryCode;
        } else {
            return CountryCode;
        }
    }
    /**
     * @return The vector that contains the list of languages that the system knows of
     */
    private VectorTable getLanguageVector() {
        VectorTable LanguageCode = new VectorTable();
        IPersistenceObjectsFactory persFactory = BankFusionThreadLocal.getPersistanceFactory();
        IBOLanguageCode language;
        // Reads all LanguageCode rows, sorted by language description.
        List<IBOLanguageCode> countryList = persFactory.findByQuery("LanguageCode", " ORDER BY f_LANGUAGEDESCRIPTION",
                null, true);
        language = null;
        Map<String, String> languageMap = null;
        if (countryList != null) {
            for (int j = 0; j < countryList.size(); j++) {
                language = countryList.get(j);
                languageMap = new HashMap<String, String>();
                // Same label rule as for countries, e.g. "English" with ID "EN" gives
                // "English-EN"; LANGUAGELOCALE holds the bare ID.
                languageMap.put("DISPLAYLANGUAGELOCALE", language.getF_LANGUAGEDESCRIPTION() + "-" + language.getBoID());
                languageMap.put("LANGUAGELOCALE", language.getBoID());
                LanguageCode.addAll(new VectorTable(languageMap));
            }
            return LanguageCode;
        } else {
            return LanguageCode;
        }
    }
}
