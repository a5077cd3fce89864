package com.fennomex.bankfusion.bpdesigner.traversal;

import static org.junit.Assert.assertTrue;

import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The iteration scopes that the mapping analysis reads from the step tree. A Do or While
 * loop on a conditional route must close at its end step, so the end step shares the loop's
 * scope and the steps after it are back in the scope they started in.
 */
public class MFTreeHelperTest {

    @Test
    public void doLoopOnAConditionalRouteClosesAtItsEndStep() {
        assertLoopOnRouteCloses("DoFatom");
    }

    @Test
    public void whileLoopOnAConditionalRouteClosesAtItsEndStep() {
        assertLoopOnRouteCloses("WhileFatom");
    }

    /**
     * Start 1 -> Conditional 2; route 0: loop start 3 -> step 4 -> loop end 5 -> step 8 -> End 6;
     * route 1: End 7.
     */
    private static void assertLoopOnRouteCloses(String loopType) {
        MetaDataWrapper start = step("1", "StartFatom");
        MetaDataWrapper conditional = step("2", "ConditionalFatom");
        MetaDataWrapper loopStart = step("3", loopType);
        MetaDataWrapper body = step("4", "SomeFatom");
        MetaDataWrapper loopEnd = step("5", loopType);
        MetaDataWrapper after = step("8", "SomeFatom");
        MetaDataWrapper end = step("6", "EndFatom");
        MetaDataWrapper otherEnd = step("7", "EndFatom");
        link(start, conditional);
        link(conditional, loopStart, otherEnd);
        link(loopStart, body);
        link(body, loopEnd);
        link(loopEnd, after);
        link(after, end);
        loopStart.setProperty("030", loopEnd);
        loopEnd.setProperty("030", loopStart);

        MFTreeHelper tree = new MFTreeHelper(Arrays.asList(start, conditional, loopStart, body,
                loopEnd, after, end, otherEnd));

        assertTrue("loop end in the loop's scope", tree.isSameIteartionScope("5", "4"));
        assertTrue("step after the loop back in the outer scope", tree.isSameIteartionScope("8", "1"));
    }

    private static MetaDataWrapper step(String id, String resourceID) {
        MetaDataWrapper fatom = new MetaDataWrapper();
        fatom.setProperty("027", id);
        fatom.setProperty("300", resourceID);
        MetaDataWrapper step = new MetaDataWrapper();
        step.setProperty("023", fatom);
        step.setProperty("026", new ArrayList());
        return step;
    }

    private static void link(Wrapper from, Wrapper... next) {
        List successors = (List) from.getProperty("026");
        successors.addAll(Arrays.asList(next));
    }
}
