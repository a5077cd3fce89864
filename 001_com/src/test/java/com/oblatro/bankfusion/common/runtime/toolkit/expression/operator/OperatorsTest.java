/*
 * Calls the expression operators directly and checks their typing rules: when + concatenates,
 * which scale decimals keep, how division and remainders handle edge cases, and how equality and
 * the logical operators behave.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;

/**
 * Operators of expressions: adding and concatenating, dividing, remainders, comparisons.
 */
public class OperatorsTest {

    @Test
    public void plusConcatenatesAsSoonAsOneOperandIsText() {
        // One text operand is enough: 1 and "2" give "12", not 3.
        assertEquals("12", Plus.run(1, "2"));
        assertEquals("A5", Plus.run("A", Integer.valueOf(5)));
        assertEquals(Integer.valueOf(3), Plus.run(Integer.valueOf(1), Integer.valueOf(2)));
    }

    @Test
    public void plusAndMinusOfDecimalsKeepTheLargerScale() {
        // The result keeps the larger of the two scales: 1.50 + 2.5 gives 4.00.
        assertEquals(new BigDecimal("4.00"), Plus.run(new BigDecimal("1.50"), new BigDecimal("2.5")));
        assertEquals(new BigDecimal("3.50"), Minus.run(new BigDecimal("5.00"), new BigDecimal("1.5")));
    }

    @Test
    public void divideByZeroGivesZero() {
        assertEquals(BigDecimal.ZERO, Divide.run(Integer.valueOf(7), Integer.valueOf(0)));
        // A zero divisor of any scale gives BigDecimal zero instead of an ArithmeticException.
        assertEquals(BigDecimal.ZERO, Divide.run(new BigDecimal("1"), new BigDecimal("0.00")));
        // Two Integers divide to a BigDecimal, so 10 / 4 is 2.5, not 2.
        assertEquals(new BigDecimal("2.5"), Divide.run(Integer.valueOf(10), Integer.valueOf(4)));
    }

    @Test
    public void remainderTakesTheSignOfTheDividend() {
        // As with Java's %, -7 remainder 3 is -1, not 2.
        assertEquals(Integer.valueOf(-1), Remainder.run(Integer.valueOf(-7), Integer.valueOf(3)));
        assertEquals(new BigDecimal("1.5"), Remainder.run(new BigDecimal("7.5"), new BigDecimal("2")));
    }

    @Test
    public void equalsComparesDecimalsByValueButDoublesExactly() {
        // Compared by value, not by BigDecimal.equals, which would treat 2.00 and 2 as different
        // because their scales differ.
        assertTrue(Equals.run(new BigDecimal("2.00"), Integer.valueOf(2)).booleanValue());
        assertFalse(NotEquals.run(new BigDecimal("1.0"), new BigDecimal("1.00")).booleanValue());
        // The double 0.1 is not exactly one tenth in binary, so it differs from the decimal 0.1.
        assertFalse(Equals.run(0.1, new BigDecimal("0.1")).booleanValue());
    }

    @Test
    public void lessEqualsOnDatesIncludesTheSameDate() {
        Date day = Date.valueOf("2026-06-15");
        assertTrue(LessEquals.run(day, Date.valueOf("2026-06-15")).booleanValue());
        assertFalse(LessEquals.run(Date.valueOf("2026-06-16"), day).booleanValue());
    }

    @Test
    public void andDoesNotReadTheRightOperandWhenTheLeftIsFalse() {
        // A null right operand is not read once the left operand decides the result.
        assertFalse(And.run(Boolean.FALSE, (Boolean) null).booleanValue());
        assertTrue(Or.run(Boolean.TRUE, (Boolean) null).booleanValue());
    }
}
