/*
 * Replays screen customisations on an upgraded screen and checks where they land. The screen is
 * modelled as a list of part tables. Each customisation node is added under a parent whose target
 * is that list, and then its apply() runs. Position, size and default-value changes are built from
 * a part's old position and its customised table. An added component carries the customised tab
 * order, and a tab-order change reorders the list in place.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.NodeImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import org.eclipse.draw2d.geometry.Point;
import org.junit.Test;

/**
 * Customisation of a message screen: the screen customisations replayed on an
 * upgraded screen touch only the part they name, and a part that comes first in the customised
 * tab order is placed first.
 */
public class ScreenCustomisationTest {

    /** A screen part: user tag "044", display type "047", cell "141"/"142", size "143"/"144". */
    private static Hashtable<String, Object> part(String id, int x, int y) {
        // Every part starts as a one-by-one text box whose value "138" is "old " followed by its
        // id.
        Hashtable<String, Object> part = new Hashtable<String, Object>();
        part.put("044", id);
        part.put("047", "TEXTBOX");
        part.put("141", x);
        part.put("142", y);
        part.put("143", 1);
        part.put("144", 1);
        part.put("138", "old " + id);
        return part;
    }

    /** Hangs the customisation under a parent whose context is the upgraded screen's part list. */
    private static void replay(NodeImpl customisation, ArrayList<Hashtable<String, Object>> screen)
            throws Exception {
        // add() comes before apply(), so that the customisation already sits under a parent
        // targeting the screen when it runs.
        NodeImpl parent = new NodeImpl();
        parent.setTarget(screen);
        parent.add(customisation);
        ((com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Customisation) customisation).apply();
    }

    @Test
    public void changesForAPartMissingFromTheScreenLeaveOtherPartsAlone() throws Exception {
        // The customised part "amount" was at (3,3) and is now at (5,5), 4x2 cells, new value.
        Hashtable<String, Object> customised = part("amount", 5, 5);
        // The customised size (4x2) and value differ from the 1x1 defaults. Any of the three
        // changes, if applied to the wrong part, would therefore alter it.
        customised.put("143", 4);
        customised.put("144", 2);
        customised.put("138", "new amount");
        // No part on the screen has id "amount" or sits at (3,3). The only part is "other", at
        // (1,1).
        Point oldPosition = new Point(3, 3);

        Hashtable<String, Object> other = part("other", 1, 1);
        ArrayList<Hashtable<String, Object>> screen = new ArrayList<Hashtable<String, Object>>();
        screen.add(other);
        // A copy taken before the replay. Comparing it with other afterwards catches a change to
        // any of that part's entries.
        Hashtable<String, Object> before = new Hashtable<String, Object>(other);

        replay(new ChangedPosition(oldPosition, customised), screen);
        replay(new ChangedSize(oldPosition, customised), screen);
        replay(new ChangedScreenDefaultValue(oldPosition, customised), screen);

        assertEquals(before, other);
    }

    @Test
    public void aPartFirstInTheCustomisedTabOrderIsAddedFirst() throws Exception {
        // The screen lacks "a", which comes before "b" in the tab order, so "a" must go in front
        // of "b" rather than at the end.
        Hashtable<String, Object> added = part("a", 1, 1);
        Hashtable<String, Object> b = part("b", 2, 1);
        ArrayList<Hashtable<String, Object>> tabOrder = new ArrayList<Hashtable<String, Object>>(
                Arrays.asList(added, b));
        ArrayList<Hashtable<String, Object>> screen = new ArrayList<Hashtable<String, Object>>();
        screen.add(b);

        replay(new AddedScreenComponent(added, tabOrder), screen);

        assertEquals(2, screen.size());
        // Identity checks: the added part is the very table that was given, and "b" has not been
        // replaced.
        assertSame(added, screen.get(0));
        assertSame(b, screen.get(1));
    }

    @Test
    public void theUpgradedScreenFollowsTheCustomisedTabOrder() throws Exception {
        Hashtable<String, Object> a = part("a", 1, 1);
        Hashtable<String, Object> b = part("b", 2, 1);
        Hashtable<String, Object> c = part("c", 3, 1);
        ArrayList<Hashtable<String, Object>> screen = new ArrayList<Hashtable<String, Object>>(
                Arrays.asList(b, c, a));
        // The tab order holds separate but equal tables, so the order cannot be matched by
        // identity. The screen starts as b, c, a and must end as a, b, c.
        ArrayList<Hashtable<String, Object>> tabOrder = new ArrayList<Hashtable<String, Object>>(
                Arrays.asList(part("a", 1, 1), part("b", 2, 1), part("c", 3, 1)));

        replay(new ChangedTabOrder(tabOrder), screen);

        assertEquals(Arrays.asList(a, b, c), screen);
    }
}
