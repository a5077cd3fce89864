package com.fennomex.bankfusion.persistence.exceptions;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.utils.BankFusionMessages;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Raised when a business object that was asked for by its key does not exist (for instance it
 * was removed by another transaction). It carries event 10500001, the same event the persistence
 * layer raises when a finder by key finds nothing, with the key and the BO name as its values.
 */
public class FinderException extends BankFusionException {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /** Event number of "BO not found". */
    private static final int BO_NOT_FOUND = 10500001;

    private final String boName;

    private final String boID;

    /**
     * @param boName
     *            the name of the business object
     * @param boID
     *            the key that was not found
     * @param severity
     *            "I" information, "W" warning, anything else error
     */
    public FinderException(String boName, String boID, String severity) {
        super(BO_NOT_FOUND, BankFusionMessages.getFormattedMessage(BO_NOT_FOUND, new Object[] { boID, boName }),
                severity, new Object[] { boID, boName });
        this.boName = boName;
        this.boID = boID;
    }

    /**
     * @return the name of the business object that was not found
     */
    public String getBoName() {
        return boName;
    }

    /**
     * @return the key that was not found
     */
    public String getBoID() {
        return boID;
    }
}
