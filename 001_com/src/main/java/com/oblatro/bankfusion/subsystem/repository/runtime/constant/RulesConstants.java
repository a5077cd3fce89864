/*
 * Shared constants for the repository runtime: positional indexes, one-character separators, and
 * query fragments over the Resource columns whose ? placeholders take positional parameters in the
 * order written.
 */
package com.oblatro.bankfusion.subsystem.repository.runtime.constant;

public class RulesConstants {

    /*
     * Constants
     */
    public final static int ARTEFACTID_INDEX = 0;
    public final static int ARTEFACTTYPE_INDEX = 1;
    public final static int ARTEFACTSECONDARYTYPE_INDEX = 2;
    public final static int ARTEFACTTHIRDTYPE_INDEX = 3;

    public final static String DELIMITER = ";"; //$NON-NLS-1$
    public final static String EQULAS_STRING = "="; //$NON-NLS-1$
    public final static String QUOTE_STRING = "'"; //$NON-NLS-1$
    public final static String COMMA_STRING = ","; //$NON-NLS-1$

    /* RuleEngine Query */
    public final static String findCodeResource = " WHERE f_ARTEFACTID = ? "; //$NON-NLS-1$
    public final static String webServiceWhereClause = " WHERE f_TYPE = 20"; //$NON-NLS-1$
    public final static String findCodeResourceForDescriptor = "WHERE f_ARTEFACTID like ? AND f_GROUPREFERENCE = ?  "; //$NON-NLS-1$
    /**
     * Sorting newest first within each artefact id puts the latest publication of an id at the
     * head of its group.
     */
    public final static String findCodeResourceOrderByClause = " ORDER BY f_ARTEFACTID , f_DATEPUBLISHED DESC "; //$NON-NLS-1$

    public final static String findResource = " WHERE f_ARTEFACTID = ? AND f_TYPE=?"; //$NON-NLS-1$
    public final static String findResourceOrderByClause = " ORDER BY f_ARTEFACTID , f_LASTPUBLISHED DESC "; //$NON-NLS-1$

    public final static String findAttributeTypeByDisplayName = "where f_DISPLAYNAME = ?  AND f_TYPE = ? AND f_ARTEFACTID != ?"; //$NON-NLS-1$

    public final static String XSDByNameSpace = "where f_SCHEMANAME = ? AND f_NAMESPACE = ? "; //$NON-NLS-1$

    public final static String findResourceType = " WHERE f_TYPE = ?"; //$NON-NLS-1$
    public final static String resourceType = "f_TYPE=?";

    public final static String findBOAndFeatureResource = " WHERE f_ARTEFACTID = ? AND f_TYPE IN (?,?)"; //$NON-NLS-1$

    /**
     * Bind the artefact id twice, once for the outer test and once for the subquery; every row
     * tied at the latest f_LASTPUBLISHED matches.
     */
    public final static String resourceWhereCls = " WHERE f_ARTEFACTID = ? AND f_LASTPUBLISHED  = ( SELECT MAX(f_LASTPUBLISHED ) FROM Resource WHERE f_ARTEFACTID = ? )";

}
