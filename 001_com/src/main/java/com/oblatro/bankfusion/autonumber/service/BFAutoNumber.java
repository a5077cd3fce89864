/*
 * Process-wide singleton that maps each numbering key to a cached AutoNumberSegment and formats
 * what the segment yields. getSegment creates a segment on the first request for a key. It gives
 * the segment a provider chosen by the numbering kind: auto references, branch-based ids or plain
 * AutoNumber ids. Callers then draw a number from the segment, which refills from the database
 * through its provider when its block runs out. Each caller turns the number into a string: eight
 * digits, a check-digited account id, or a padded id with prefix and postfix.
 */
package com.oblatro.bankfusion.autonumber.service;

import com.oblatro.bankfusion.subsystem.infrastructure.runtime.impl.CheckDigitGenerator;
import com.fennomex.bankfusion.utils.Tracer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BFAutoNumber {

    public static final String cvsRevision = "$Revision: 1.3 $";
    private static final Log logger = LogFactory.getLog(BFAutoNumber.class.getName());
    /**
     * Guards only the segments map. Drawing numbers is locked per segment inside
     * AutoNumberSegment.
     */
    private ReentrantLock autoRefLock = new ReentrantLock();
    /**
     * One segment per key for the life of the instance, unless replaced through setSegments.
     */
    private HashMap<String, AutoNumberSegment> segments = new HashMap<String, AutoNumberSegment>();
    private static BFAutoNumber bfaInstance = null;
    private final static int AUTOREFERENCE = 0;
    private final static int BRANCHAUTONUMBER = 1;
    private final static int AUTONUMBER = 2;

    static {
        Tracer.register(cvsRevision);
    }

    private BFAutoNumber() {
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized BFAutoNumber getInstance() {
        if (bfaInstance == null) {
            bfaInstance = new BFAutoNumber();
        }
        return bfaInstance;
    }

    /**
     * @return the next auto reference, formatted to eight digits
     */
    public String getNextAutoRef(String txnCode, String brSortCode) {
        int nextRef = 1;
        String key = txnCode + '-' + brSortCode;
        final AutoNumberSegment seg = getSegment(key, AUTOREFERENCE, txnCode, brSortCode);
        nextRef = seg.getNumber();
        
        if (logger.isDebugEnabled()) {
            logger.debug("AREF:" + txnCode + ":" + brSortCode + ":" + nextRef);
        }
        // The pattern of eight zeros pads to at least eight digits: 42 becomes 00000042, while a
        // nine-digit number prints in full.
        DecimalFormat form = (DecimalFormat) NumberFormat.getInstance();
        form.applyPattern("00000000");
        return form.format(nextRef);

    }
    /**
     * Get the cached segment for the key, creating it with a provider of the
     * given type if it does not exist yet
     * @param key
     * @param type AUTOREFERENCE, BRANCHAUTONUMBER or AUTONUMBER
     * @param code
     * @param brSortCode
     * @return the segment for the key
     */
    private AutoNumberSegment getSegment(String key, int type, String code, String brSortCode) {
        AutoNumberSegment seg = null;
        try {
            autoRefLock.lock();
            seg = segments.get(key);
            // The check and the insert happen under the same lock, so two threads asking for a new
            // key share one segment and one provider.
            if (seg == null) {
                INumberProvider provider = null;
                switch (type) {
                case AUTOREFERENCE :
                     provider = new AutoReferenceProvider(code, brSortCode);
                     break;
                case BRANCHAUTONUMBER :
                    provider = new BranchAutoNumberProvider(code, brSortCode);
                    break;
                case AUTONUMBER :
                    provider = new AutoNumberProvider(code);
                    break;
                default:
                    break;
                }
                seg = new AutoNumberSegment(key, provider);
                segments.put(key, seg);
            }
        } finally {
            autoRefLock.unlock();
        }
        return seg;
    }

    /**
     * Account ids get a check digit; numbers whose check digit is "X" are skipped.
     */
    public String getNextId(String pkId, String brSortCode) {
        String newId = "";
        String key = pkId + "~#~" + brSortCode;
        final AutoNumberSegment seg = getSegment(key, BRANCHAUTONUMBER, pkId, brSortCode);
        int value = seg.getNumber();
        if (logger.isDebugEnabled()) {
            logger.debug("BID:" + pkId + ":" + brSortCode + ":" + value);
        }
        while (true) {
            newId = value + "";
            // Only ACCOUNTID ids get a check digit. Any other pkId returns the bare number.
            if (!pkId.equals("ACCOUNTID")) {
                break;
            }
            newId = new CheckDigitGenerator().generateCheckDigit(value);
            if (newId.indexOf("X") == -1) {
                break;
            }
            // A number whose check-digited form contains X is discarded and the next one is drawn,
            // so such numbers are used up without being returned.
            value = seg.getNumber();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("New ID : " + newId);
        }
        return newId;
    }
    
    
    
    /**
     * @return the padded id with prefix and postfix, or null if no number is available
     */
    public String getNextId(String pkId, String prefix, String postfix) {
        String key = "~#~" + pkId;
        final AutoNumberSegment seg = getSegment(key, AUTONUMBER, pkId, "");
        int id = seg.getNumber();
        if (logger.isDebugEnabled()) {
            logger.debug("AID:" + pkId + ":" + pkId + ":" + id);
        }
        // AutoNumberProvider sets both bounds to -1 when no AutoNumber row exists, so the segment
        // yields -1. Its current and end numbers are then equal, so the next call goes to the
        // database again.
        if (id == -1) {
            return null;
        }
        // The cast holds because keys in this form are created with an AutoNumberProvider. That
        // provider also keeps the pad settings read at its last refill.
        AutoNumberProvider provider = (AutoNumberProvider)seg.getNumberProvider();
        StringBuffer idBuf = new StringBuffer();
        if (prefix != null && (!prefix.equals(""))) {
            idBuf.append(prefix);
        }

        String strId = (new Integer(id)).toString();
        int idLength = provider.getPadLength();
        // Left-pads with the pad string until the pad length is reached. Pad length 6, pad 0 and
        // id 42 give 000042, and prefix AC with postfix -B then gives AC000042-B. A pad length of
        // zero or below leaves the number as is.
        if (idLength > 0) {
            String padChar = provider.getPadChar();
            for (int i = strId.length(); i < idLength; i++) {
                strId = padChar + strId;
            }
        }

        idBuf.append(strId);

        if (postfix != null && (!postfix.equals(""))) {
            idBuf.append(postfix);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("New ID " + idBuf.toString());
        }
        return idBuf.toString();
    }

    /**
     * @param segments
     *            The segments to set.
     */
    public void setSegments(Map segments) {
        // Given the cast, the map passed in must be a HashMap. It replaces the cached segments
        // outright.
        this.segments = (HashMap)segments;
    }
}
