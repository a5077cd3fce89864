/*
 * Copies the size of a customised screen part onto the matching part in the parent's context list.
 * The target is found by an equal "044" value and a location equal to either the recorded old
 * position or the customised part's location, so a part that was moved as well as resized is still
 * found. apply resizes the first match only, and assessConflict runs the same search and reports
 * TargetDoesNotExist when nothing matches.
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
 * Represents a customisation on the screen definition of a bftc msg resource bundle. Changes the size of a screen
 * part.
 *
 */
public class ChangedSize extends CustomisationImpl {

    static {
        Tracer.register(ChangedSize.CVS_REVISION);
    }

    /**
     * Location before customisation, used only for matching; sizes are never compared.
     */
    Point oldPosition;

    /**
     * Customised copy of the part; supplies the "044" value, its location for matching and the
     * size to copy.
     */
    Hashtable<String, Object> customisedPart;

    public ChangedSize(Point oldPosition, Hashtable<String, Object> customisedPart) {
        this.oldPosition = oldPosition;
        this.customisedPart = customisedPart;
        String itemID = "";
        String type = "";
        if (customisedPart.get("044") != null) {
            itemID = (String) customisedPart.get("044");
            type = customisedPart.get("047").toString();
        }
        setDescription("changed size for screen part " + itemID + " " + type);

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
                    // Example: old (5,5), customised part at (5,50); context parts with this id at
                    // (5,5) or (5,50) match, so a part already moved to (5,50) is still resized.
                    Point newPosition = BFTCMsgCustomisationAnalyser.getLocation(customisedPart);
                    if (oldPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))
                            || newPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(part))) {
                        break;
                    }
                }
                // A part with another id, or a same-id part at another location, is dropped, so it
                // is not resized.
                part = null;
            }
        }
        // part is non-null only when the loop broke on a match; otherwise the context list is left
        // as it is.
        if (part != null) {
            BFTCMsgCustomisationAnalyser.setSize(part, BFTCMsgCustomisationAnalyser.getSize(customisedPart));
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
        // Parts with the same id at any other location do not count, so they cannot stand in for a
        // missing target.
        if (!itemFound) {
            handleConflict(new TargetDoesNotExist());
        }
    }

    public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
