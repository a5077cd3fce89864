package com.fennomex.bankfusion.conversion.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The version rules the designer checks at login against the server's conversion configuration,
 * and that decide whether a micro-flow needs converting: numbers compared from the left, a missing
 * number counting as 0.
 */
public class VersionTest {

    @Test
    public void versionsCompareNumberByNumber() {
        assertEquals(0, new Version("4.300").compareTo(new Version("4.300.0")));
        assertEquals(-1, new Version("4.300").compareTo(new Version("4.301")));
        assertEquals(1, new Version("4.300").compareTo(new Version("4.29")));
        assertEquals(-1, new Version("0.000").compareTo(new Version("4.300")));
    }

    @Test
    public void aVersionIsCompatibleWithTheSameOrAnOlderRequiredOne() {
        assertTrue(new Version("4.300").isCompatible(new Version("4.300")));
        assertTrue(new Version("4.300").isCompatible(new Version("3.9")));
        assertFalse(new Version("4.300").isCompatible(new Version("4.310")));
    }
}
