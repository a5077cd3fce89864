package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tells which fields of which business objects hold encrypted values, as configured in
 * conf/persistence/dbEncryption.properties: one entry per business object, its name = the names of
 * its encrypted fields (the "f_" property names), separated by commas. The configuration is read
 * once; without the file no field is encrypted.
 */
public final class DBEncryptionUtil {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log LOG = LogFactory.getLog(DBEncryptionUtil.class.getName());

    private static final String CONFIGURATION = "conf/persistence/dbEncryption.properties";

    /** BO name to the names of its encrypted fields. */
    private static Map<String, Set<String>> encryptedFields;

    private DBEncryptionUtil() {
    }

    /**
     * @return true when the business object has encrypted fields
     */
    public static boolean isBoPresentInConfig(String boName) {
        return getEncryptedFields().containsKey(boName);
    }

    /**
     * @param boName
     *            the business object
     * @param fieldName
     *            the property name of the field, e.g. "f_ACCOUNTNUMBER"
     * @return true when the field of the business object is encrypted
     */
    public static boolean isColumnConfiguredForEncrytion(String boName, String fieldName) {
        final Set<String> fields = getEncryptedFields().get(boName);
        return fields != null && fields.contains(fieldName);
    }

    private static synchronized Map<String, Set<String>> getEncryptedFields() {
        if (encryptedFields == null) {
            final Map<String, Set<String>> configuration = new HashMap<String, Set<String>>();
            final Properties properties = BankFusionResourceSupport.getResourceLoader().load(CONFIGURATION);
            if (properties == null) {
                LOG.info(CONFIGURATION + " not found; no business object field is encrypted");
            } else {
                for (final String boName : properties.stringPropertyNames()) {
                    final Set<String> fields = new HashSet<String>();
                    for (final String field : properties.getProperty(boName).split(",")) {
                        if (field.trim().length() > 0) {
                            fields.add(field.trim());
                        }
                    }
                    configuration.put(boName.trim(), fields);
                }
            }
            encryptedFields = configuration;
        }
        return encryptedFields;
    }
}
