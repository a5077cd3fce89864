package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.BFTCMsgCustomisationAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.draw2d.geometry.Point;

/**
 * Represents a customisation on the screen tab order of a screen definition within the context of a bftc msg resource
 * bundle
 *
 */
public class ChangedTabOrder extends CustomisationImpl {

    static {
        Tracer.register(ChangedTabOrder.CVS_REVISION);
    }

    ArrayList<Hashtable<String, Object>> customisedScreenTabOrder;

    public ChangedTabOrder(ArrayList<Hashtable<String, Object>> customisedScreenTabOrder) {
        this.customisedScreenTabOrder = customisedScreenTabOrder;
        setDescription("changed tab order");

    }

    /**
     * Reorders the upgraded screen parts to follow the customised tab order. Parts that cannot be
     * placed keep their slot and are recorded as reserved.
     */
    public void apply() throws ConflictException {
        ArrayList<Hashtable<String, Object>> upgradedScreenDefinitions = (ArrayList<Hashtable<String, Object>>) getParent()
                .getContext();
        LinkedList<Hashtable<String, Object>> tmpList = new LinkedList<Hashtable<String, Object>>();
        tmpList.addAll(upgradedScreenDefinitions);
        Hashtable<String, Object> customizedPart;

        /*
         * loop through the upgraded list . Keep a note of their position in the list.
         */
        ArrayList<Integer> addedScreenParts = new ArrayList<Integer>();
        int listPosition = 0;
        int upgradedListNumber = 0;
        // Each remove is paired with an add, so tmpList keeps the same size as the list walked here.
        for (int i = 0; i < upgradedScreenDefinitions.size(); i++) {
            Hashtable<String, Object> upgradedPart = (upgradedScreenDefinitions.get(i));
            // This is a 1-based count of visited parts, always i + 1.
            upgradedListNumber++;
            if (upgradedPart.get("044") != null
                    && BFTCMsgCustomisationAnalyser.getLocation(upgradedPart) != null) {
                // Loop through the tab order. This Hashtable holds the part to
                // find the name and the customised
                // screen part to determine whether or not this was the last part
                // of the same name in the list.
                String upgradedId = (String) upgradedPart.get("044");
                Point screenPosition = BFTCMsgCustomisationAnalyser.getLocation(upgradedPart);

                listPosition = -1;
                // This takes the last tab order index with the same "044" value, unless a location
                // match stops the search earlier. Every tab order entry must carry "044".
                for (int x = 0; x < customisedScreenTabOrder.size(); x++) {
                    customizedPart = customisedScreenTabOrder.get(x);
                    if (customizedPart.get("044").equals(upgradedId)) {
                        listPosition = x;
                        if (screenPosition.equals(BFTCMsgCustomisationAnalyser.getLocation(customizedPart))) {
                            break;
                        }
                    }

                }

                // An index of -1 means not found.
                if (listPosition == -1) {
                    // Is not a reserved location and is not in the list therefore it must have been
                    // added.i.e. can be found on the dialog but tab order cannot be worked out.
                    addedScreenParts.add(upgradedListNumber);

                } else {

                    /*
                     * The position of the screen part is the one specified in the tab order, plus a sum total of the
                     * reserved slots already taken
                     */
                    int newPosition = calculateOffset(addedScreenParts, listPosition);
                    // remove(Object) uses Hashtable equality, so it removes the first map with
                    // equal contents.
                    tmpList.remove(upgradedPart);
                    // After the removal, newPosition must not exceed the list size, or add throws
                    // IndexOutOfBoundsException.
                    tmpList.add(newPosition, upgradedPart);

                }
            } else { // has no item id or no location, so it is treated as added
                // and keeps its place in the list.

                addedScreenParts.add(upgradedListNumber);

            }

        }

        upgradedScreenDefinitions.clear();
        upgradedScreenDefinitions.addAll(tmpList);
    }

    /**
     * Shifts a tab order index past every reserved number at or below it. For example, reserved
     * [1, 4] with position 3 counts only 1, giving 4.
     */
    private int calculateOffset(ArrayList<Integer> addedScreenParts, int position) {
        Iterator<Integer> iter = addedScreenParts.iterator();
        int newPosition = position;
        while (iter.hasNext()) {
            int reservedNumber = (iter.next()).intValue();
            if (reservedNumber <= position) {
                newPosition++;
            }
        }
        return newPosition;
    }

    public void assessConflict() throws ConflictException {
        // no conflicts are checked for a tab order change

    }

    public static final String CVS_REVISION = "$Revision: 1.2 $"; //$NON-NLS-1$

}
