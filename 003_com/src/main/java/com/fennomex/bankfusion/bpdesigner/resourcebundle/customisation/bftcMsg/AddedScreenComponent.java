/*
 * Inserts one added screen part into the list of screen parts that the parent customisation
 * exposes as its context, and checks whether that part is already there. The insertion index comes
 * from the customised tab order passed in, not from the target list: the part goes where an entry
 * with the same "044" value sits in that tab order. assessConflict and apply both work on the
 * parent's context list, and apply rewrites that list in place so the same list object holds the
 * result.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.BFTCMsgCustomisationAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.AttributeAlreadyExists;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.draw2d.geometry.Point;

/**
 * Represents a customisation on the screen definition of a bftc msg resource bundle.
 *
 */
public class AddedScreenComponent extends CustomisationImpl {

    static {
        Tracer.register(AddedScreenComponent.CVS_REVISION);
    }

    /**
     * The screen part being added; its "044" value and its location drive both the conflict check
     * and the insertion.
     */
    Hashtable<String, Object> item;

    /**
     * Read only by apply, to pick the index at which item is inserted.
     */
    ArrayList<Hashtable<String, Object>> customisedScreenTabOrder;

    /**
     * Added a screen component
     *
     * @param item
     * @param customisedScreenTabOrder
     */
    public AddedScreenComponent(Hashtable<String, Object> item,
                                ArrayList<Hashtable<String, Object>> customisedScreenTabOrder) {
        this.item = item;
        this.customisedScreenTabOrder = customisedScreenTabOrder;
        String itemID = "";
        String type = "";
        // With no "044" value the description ends in two empty strings; with one, "047" is read
        // too and must be present, since toString is called on it.
        if (item.get("044") != null) {
            itemID = (String) item.get("044");
            type = item.get("047").toString();
        }
        setDescription("added screen part " + itemID + " " + type);

    }

    public void apply() throws ConflictException {
        ArrayList<Hashtable<String, Object>> upgradedScreenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
        .getContext();
        LinkedList<Hashtable<String, Object>> tmpList = new LinkedList<Hashtable<String, Object>>();
        tmpList.addAll(upgradedScreenDefinitions);
        String upgradedId = (String) item.get("044");
        Point screenPosition = BFTCMsgCustomisationAnalyser.getLocation(item);

        /*
         * loop through the customised list untill we find a match to the upgraded list item. Keep a note of the position
         * in the list. Then find the items location and if this is the same as the item being added then break out.
         */
        int listPosition = -1;
        // Ends with the index of the first tab-order entry matching both id and location, else the
        // index of the last entry with the same id, else -1. For tab order A(0,0), B(5,5), A(9,9)
        // and an added A at (1,1), no location matches and listPosition ends at 2; an added A at
        // (0,0) breaks at 0.
        for (int x = 0; x < customisedScreenTabOrder.size(); x++) {
            Hashtable customizedPart = customisedScreenTabOrder.get(x);
            if (customizedPart.get("044").equals(upgradedId)) {
                listPosition = x;
                if (BFTCMsgCustomisationAnalyser.getLocation(customizedPart).equals(screenPosition)) {
                    break;
                }
            }
        }

        // With no match the item is appended at the end.
        if (listPosition == -1) {
            tmpList.add(item);
        } else {
            tmpList.add(listPosition, item);
        }

        // Clearing and refilling keeps the same list object, so the parent's context holds the
        // insert rather than being replaced by a new list.
        upgradedScreenDefinitions.clear();
        upgradedScreenDefinitions.addAll(tmpList);
    }

    public void assessConflict() throws ConflictException {
        ArrayList<Hashtable<String, Object>> screenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
        .getContext();
        Iterator<Hashtable<String, Object>> iter = screenDefinitions.iterator();
        Hashtable<String, Object> part;
        boolean itemFound = false;

        String itemID = "";
        if (item.get("044") != null) {
            itemID = (String) item.get("044");
        }

        // A conflict needs both an equal "044" value and an equal location, so a part with the
        // same id elsewhere on the screen does not block the add.
        while (iter.hasNext()) {
            part = iter.next();
            if (part.get("044") != null
                    && part.get("044").equals(itemID)
                    && BFTCMsgCustomisationAnalyser.getLocation(item).equals(
                            BFTCMsgCustomisationAnalyser.getLocation(part))) {
                itemFound = true;
                break;
            }
        }
        if (itemFound)
            handleConflict(new AttributeAlreadyExists());

    }

    public Hashtable<String, Object> getItem() {
        return item;
    }

    public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
