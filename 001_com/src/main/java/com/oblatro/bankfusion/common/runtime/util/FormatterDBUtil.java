/*
 * Moves number-format settings between DataFormatter attribute objects and the stored Formatter
 * business object, using the persistence factory the current thread gets from
 * BankFusionThreadLocal. persistFormmater creates a record and returns its id. getFormatterIfExist
 * searches for a record with the same format precision, length and precision. getFormatter reads a
 * record back by id. validateFormattersData checks a UDF's requested length and precision against
 * its stored formatter through getFormatter. addFormatter copies the same three values into a
 * string map.
 */
package com.oblatro.bankfusion.common.runtime.util;

import bf.com.oblatro.bankfusion.attributes.DataFormatter;
import bf.com.oblatro.bankfusion.attributes.UDFDataFormatter;
import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.oblatro.bankfusion.subsystem.persistence.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.bo.refimpl.IBOFormatter;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FormatterDBUtil {

    private static final transient Log LOG = LogFactory.getLog(FormatterDBUtil.class.getName());

    /**
     * The three placeholders bind in the order getFormatterIfExist adds its parameters: format
     * precision, then length, then precision.
     */
    public static final String FIND_FORMATTERID = "WHERE f_FORMATPRECISION = ? AND f_LENGTH = ? AND f_PRECISION = ?";

    /**
     * This method persists the formatter details in the Formatter BO.
     *
     * @param dataFormatter
     * @return
     */
    public static String persistFormmater(final DataFormatter dataFormatter) {
        LOG.info("[FormatterDBUtil][persistFormmater]: Persisting the formatter value");

        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        // The new object is filled field by field from the input before create stores it, so every
        // setter call must come before create.
        final IBOFormatter boFormatter = (IBOFormatter) factory.getStatelessNewInstance("Formatter");
        boFormatter.setF_DATATYPE(dataFormatter.getDATATYPE());
        boFormatter.setF_FORMATLENGTH(dataFormatter.getFORMATLENGTH());
        boFormatter.setF_FORMATPRECISION(dataFormatter.getFORMATPRECISION());
        boFormatter.setF_LENGTH(dataFormatter.getLENGTH());
        boFormatter.setF_PRECISION(dataFormatter.getPRECISION());
        // The zone comes from the BankFusionThreadLocal class in the persistence runtime package,
        // not from the imported one used for the factory.
        boFormatter.setF_ZONE(com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal.getUserZone());
        factory.create(boFormatter.getBOName(), boFormatter);
        return boFormatter.getBoID();
    }

    /**
     * Get the formatter id if the formatter exists, else return null.
     *
     * @param dataFormatter
     * @return
     */
    public static String getFormatterIfExist(final DataFormatter dataFormatter) {
        LOG.info("[FormatterDBUtil][getFormatterIfExist]: Getting formatter id based on parameter");
        String formatterID = null;
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();

        // DATATYPE and FORMATLENGTH are not in the query, so a record that differs only in those
        // fields still counts as a match.
        final ArrayList params = new ArrayList();
        params.add(dataFormatter.getFORMATPRECISION());
        params.add(dataFormatter.getLENGTH());
        params.add(dataFormatter.getPRECISION());

        final ArrayList<String> includedFieldsInQuery = new ArrayList<String>();
        // Fills in the field names the inner loop skips: the three query columns plus versionNum.
        includeQueryParamFields(includedFieldsInQuery);

        // Each matching record overwrites formatterID. With several matches the last one iterated
        // is returned, and with none the result stays null.
        final Iterator<IBOFormatter> iter = factory.findByQuery("Formatter", FIND_FORMATTERID, params, null, false).iterator();
        while (iter.hasNext()) {
            final IBOFormatter formatter = iter.next();
            formatterID = formatter.getBoID();
            final Map fieldMap = formatter.getDataMap();
            final Iterator fieldsKeyItr = fieldMap.keySet().iterator();
            while (fieldsKeyItr.hasNext()) {
                final String fieldKey = (String) fieldsKeyItr.next();
                if (!includedFieldsInQuery.contains(fieldKey)) {
                    final Object objectValue = formatter.getValueOfCustomField(fieldKey);
                    if (objectValue != null) {
                        break;
                    }
                }
            }

        }

        return formatterID;

    }

    /**
     * The map is changed only when the UDF carries a formatter. Existing entries under
     * FORMATPRECISION, LENGTH and PRECISION are overwritten, and a null value is stored as the
     * text "null" by String.valueOf.
     */
    public static void addFormatter(final HashMap<String, String> formatter, final UDFInformation udfData) {
        final UDFDataFormatter formatterData = udfData.getUDFFIELDDETAILS().getDATAFORMATTER();
        if (formatterData != null) {
            formatter.put("FORMATPRECISION", String.valueOf(formatterData.getFORMATPRECISION()));
            formatter.put("LENGTH", String.valueOf(formatterData.getLENGTH()));
            formatter.put("PRECISION", String.valueOf(formatterData.getPRECISION()));
        }

    }

    /**
     * This method adds the query parameter fields to includedFieldsInQuery.
     *
     * @param includedFieldsInQuery
     */
    private static void includeQueryParamFields(final ArrayList<String> includedFieldsInQuery) {

        includedFieldsInQuery.add("f_FORMATPRECISION");
        includedFieldsInQuery.add("f_LENGTH");
        includedFieldsInQuery.add("f_PRECISION");
        includedFieldsInQuery.add("versionNum");

    }

    public static DataFormatter getFormatter(final String formatterID) {

        // A null or empty id returns null before the persistence factory is fetched.
        if ((formatterID == null) || "".equals(formatterID)) {
            return null;
        }
        DataFormatter dataFormatter = null;
        final IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
        final SimplePersistentObject object = factory.findByPrimaryKey("Formatter", formatterID, true);
        // A missing record gives null. A found record copies datatype, format precision, length
        // and precision, and leaves FORMATLENGTH unset.
        if (object != null) {
            dataFormatter = new DataFormatter();
            final IBOFormatter format = (IBOFormatter) object;
            dataFormatter.setDATATYPE(format.getF_DATATYPE());
            dataFormatter.setFORMATPRECISION(format.getF_FORMATPRECISION());
            dataFormatter.setLENGTH(format.getF_LENGTH());
            dataFormatter.setPRECISION(format.getF_PRECISION());
        }
        return dataFormatter;
    }

    /**
     * The result is true only when one of length or precision strictly grows and the other does
     * not shrink. For a stored 10/2, a request of 12/2 or 10/3 passes, while 10/2 and 12/1 fail.
     */
    public static boolean validateFormattersData(final IBOUDFInformation uDFInformation, final UDFInformation dataUDFField) {

        boolean valid = false;
        final UDFDataFormatter formatterInfo = dataUDFField.getUDFFIELDDETAILS().getDATAFORMATTER();

        final String formatterID = uDFInformation.getF_FORMATID();
        // A UDF with no formatter id is never valid. An id with no stored record also gives false
        // at the null check below.
        if (formatterID == null) {
            return valid;
        }
        final DataFormatter dataFormatter = getFormatter(formatterID);
        if (dataFormatter != null) {
            if (formatterInfo.getLENGTH().intValue() > dataFormatter.getLENGTH().intValue()) {
                if (formatterInfo.getPRECISION().intValue() >= dataFormatter.getPRECISION().intValue()) {
                    valid = true;
                }
            }
            if (formatterInfo.getPRECISION().intValue() > dataFormatter.getPRECISION().intValue()) {
                if (formatterInfo.getLENGTH().intValue() >= dataFormatter.getLENGTH().intValue()) {
                    valid = true;
                }
            }

        }

        return valid;
    }

}
