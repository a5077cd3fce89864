/*
 * Copies the value under key "138" from a customised screen part onto the matching part in the
 * parent's context list. The match is an equal "044" value plus a location equal to either the
 * recorded old position or the customised part's current location. apply writes to the first such
 * part only; assessConflict repeats the search and reports AttributeDoesNotExist when none is
 * found.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.BFTCMsgCustomisationAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeDoesNotExist;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.draw2d.geometry.Point;

/**
 * Represents a customisation on the screen definition of a bftc msg resource bundle. Changes the default value of a
 * screen part.
 *
 */
public class ChangedScreenDefaultValue extends CustomisationImpl {

    static {
        Tracer.register(ChangedScreenDefaultValue.CVS_REVISION);
    }

    /**
     * Location before customisation; a target at this location is accepted even when the
     * customised part has since moved.
     */
    Point oldPosition;

    /**
     * Customised copy of the part; supplies the "044" value, the new location and the "138" value.
     */
    Hashtable<String, Object> customisedPart;

    public ChangedScreenDefaultValue(Point oldPosition, Hashtable<String, Object> customisedPart) {
        this.oldPosition = oldPosition;
        this.customisedPart = customisedPart;
        String itemID = "";
        String type = "";
        if (customisedPart.get("044") != null) {
            itemID = (String) customisedPart.get("044");
            type = customisedPart.get("047").toString();
        }
        setDescription("changed default value for screen part " + itemID + " " + type);

    }

    public void apply() throws ConflictException {
        ArrayList<Hashtable<String, Object>> screenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
                .getContext();
        Iterator<Hashtable<String, Object>> iter = screenDefinitions.iterator();
        Hashtable<String, Object> part = null;
        String itemID = "";
        if (customisedPart.get("044") != null) { // a part without an item id is left unchanged
            itemID = (String) customisedPart.get("044");
            while (iter.hasNext()) {
                part = iter.next();
                if (part.get("044") != null
                        && part.get("044").equals(itemID)) {
                    // Example: old (0,0), customised part now at (0,30); a context part with the
                    // same id at (0,0) or at (0,30) matches, one at (0,60) does not.
                    Point newPosition = BFTCMsgCustomisationAnalyser.getLocation(customisedPart);
                    if (oldPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))
                            || newPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))) {
                        break;
                    }
                }
                // A part with another id, or a same-id part at another location, is dropped, so
                // its value is not overwritten.
                part = null;
            }
        }
        // After the loop part is the first match or null, so at most one part is written.
        if (part != null) {
            // Hashtable rejects null values, so customisedPart must hold a "138" value here.
            part.put("138", customisedPart.get("138"));

        }
    }

    public void assessConflict() throws ConflictException {
        ArrayList<Hashtable<String, Object>> screenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
                .getContext();
        Iterator<Hashtable<String, Object>> iter = screenDefinitions.iterator();
        boolean itemFound = false;
        String itemID = "";
        // Unlike ChangedPosition, a customised part with no "044" value skips the search entirely,
        // so itemFound stays false and a conflict is reported for it.
        if (customisedPart.get("044") != null) {
            itemID = (String) customisedPart.get("044");
            while (iter.hasNext()) {
                Hashtable<String, Object> part = iter.next();
                if (part.get("044") != null
                        && part.get("044").equals(itemID)) {
                    if (oldPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))) {
                        itemFound = true;
                        break;
                    } else {
                        Point newPosition = BFTCMsgCustomisationAnalyser.getLocation(customisedPart);
                        if (newPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))) {
                            itemFound = true;
                            break;
                        }
                    }
                }
            }
        }
        if (!itemFound) {
            handleConflict(new AttributeDoesNotExist());
        }
    }

    public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
