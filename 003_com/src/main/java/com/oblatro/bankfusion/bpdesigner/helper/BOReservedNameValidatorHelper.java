package com.oblatro.bankfusion.bpdesigner.helper;

import com.fennomex.bankfusion.boundary.outward.BankFusionResourceSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class for validating table/attribute names
 * Match a names against a reserved word list for table & attribute names
 * physical and logical names
 * returns a boolean value to indicate if there is a reserved
 * word match
 */
public class BOReservedNameValidatorHelper {

    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final transient Log logger = LogFactory.getLog(BOReservedNameValidatorHelper.class.getName());
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Compares the attribute name with the reserved attributes
     * 
     * @param attrName
     * @return matchFound; match is found between user inputed attributes and the
     *         table of reserved words
     */
    public static boolean AttrNameValidation(String attrName) {
        boolean matchFound = false;
        Properties prop = BankFusionResourceSupport.getResourceLoader().load("bo/profile/attrReservedNames.properties");
        if (prop.getProperty(attrName) == null) {
            matchFound = false;
        }
        else
            matchFound = true;
        return matchFound;
    }
    /**
     * Compares the table name with the reserved tablenames
     * 
     * @param tableName
     * @return boolean; match is found between user inputed attributes and the
     *         table of reserved words
     */
    public static boolean TableNameValidation(String tableName) {
        boolean matchFound = false;
        Properties prop = BankFusionResourceSupport.getResourceLoader().load("bo/profile/tableReservedNames.properties");
        if (prop.getProperty(tableName) == null) {
            matchFound = false;
        }
        else
            matchFound = true;
        return matchFound;
    }

}
