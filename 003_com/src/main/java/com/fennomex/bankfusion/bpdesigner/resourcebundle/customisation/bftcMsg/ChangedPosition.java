/*
 * Moves one existing screen part, found in the parent's context list, to the location held by the
 * customised copy of that part. A part counts as the target when its "044" value matches and it
 * sits either at the recorded old position or already at the new one. apply rewrites the location
 * of the first such part; assessConflict runs the same search and reports TargetDoesNotExist when
 * nothing matches.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.BFTCMsgCustomisationAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.TargetDoesNotExist;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.draw2d.geometry.Point;

/**
 * Represents a customisation on the screen definition of a bftc msg resource bundle. Changes the position of a
 * screen part.
 *
 */
public class ChangedPosition extends CustomisationImpl {

    static {
        Tracer.register(ChangedPosition.CVS_REVISION);
    }

    /**
     * Location the part had before customisation; one of the two locations at which a target may
     * be found.
     */
    Point oldPosition;

    /**
     * Customised copy of the part; supplies the "044" value to match and the new location.
     */
    Hashtable<String, Object> customisedPart;

    public ChangedPosition(Point oldPosition, Hashtable<String, Object> customisedPart) {
        this.oldPosition = oldPosition;
        this.customisedPart = customisedPart;
        String itemID = "";
        String type = "";
        if (customisedPart.get("044") != null) {
            itemID = (String) customisedPart.get("044");
            type = customisedPart.get("047").toString();
        }
        setDescription("changed position for screen part " + itemID + " " + type);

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
                    Point newPosition = BFTCMsgCustomisationAnalyser.getLocation(customisedPart);
                    // Accepting the new location as well means a part that already sits there is
                    // still found and given the same location again. Example: old (10,20), new
                    // (40,20); a matching part at (40,20) is found and set to (40,20).
                    if (oldPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))
                            || newPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))) {
                        break;
                    }
                }
                // A part with another id, or with the same id at some other location, is dropped,
                // so it is not the one moved.
                part = null;
            }
        }
        // part is non-null only after a break, so it is the first matching part; with no match the
        // loop ends having cleared it and nothing changes.
        if (part != null) {
            BFTCMsgCustomisationAnalyser.setLocation(part, BFTCMsgCustomisationAnalyser
                    .getLocation(customisedPart));
        }
    }

    public void assessConflict() throws ConflictException {
        ArrayList<Hashtable<String, Object>> screenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
                .getContext();
        Iterator<Hashtable<String, Object>> iter = screenDefinitions.iterator();
        Hashtable<String, Object> part;
        boolean itemFound = false;
        String itemID = "";
        // Without a "044" value the search runs with an empty itemID, whereas apply skips the
        // search in that case.
        if (customisedPart.get("044") != null) {
            itemID = (String) customisedPart.get("044");
        }
        while (iter.hasNext()) {
            part = iter.next();
            if (part.get("044") != null
                    && part.get("044").equals(itemID)) {
                // The old position is tested first, but either location counts, the same rule
                // apply uses.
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
        // Reached with itemFound false only when no part matched at either location.
        if (!itemFound) {
            handleConflict(new TargetDoesNotExist());
        }
    }

    public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
