/*
 * Calls the static run methods of the amount functions directly, without starting the runtime, and
 * checks scale, mixed numeric types and missing amounts.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Amount functions of expressions: truncation to a scale, averages, unformatted amounts.
 */
public class AmountFunctionsTest {

    @Test
    public void roundToScaleTruncatesTowardZero() {
        assertEquals(new BigDecimal("1.23"), RoundToScale.run(new BigDecimal("1.239"), 2));
        // Cut toward zero: -1.239 gives -1.23, where flooring would give -1.24.
        assertEquals(new BigDecimal("-1.23"), RoundToScale.run(new BigDecimal("-1.239"), 2));
    }

    @Test
    public void avgTruncatesTheSumToTheScaleAndSkipsUnsupportedValues() {
        Object[] boxes = { Integer.valueOf(1), new BigDecimal("2"), Float.valueOf(2.0f), "7", null };
        // Only 1, 2 and 2.0f count: their sum 5 over three values is 1.666…, which is cut to 1.66
        // rather than rounded to 1.67; the text "7" and null are left out of both the sum and the
        // count.
        assertEquals(new BigDecimal("1.66"), Avg.run(Integer.valueOf(2), boxes));
        // With no countable value the result is zero instead of a division by zero.
        assertEquals(BigDecimal.ZERO, Avg.run(Integer.valueOf(2), new Object[] { "7" }));
    }

    @Test
    public void maxComparesIntegersWithDecimalsByValue() {
        assertEquals(new BigDecimal("2.50"), Max.run(Integer.valueOf(2), new BigDecimal("2.50")));
        // The smaller value comes back as a BigDecimal even though it was given as an Integer, so
        // -1 is compared at scale 0.
        assertEquals(new BigDecimal("-1"), Min.run(Integer.valueOf(-1), new BigDecimal("0.5")));
    }

    @Test
    public void unFormatAmountOfNoAmountIsAPaddedZero() {
        assertEquals("+00000", UnFormatAmount.run(Integer.valueOf(6), "", "EUR"));
        assertEquals("+00000", UnFormatAmount.run(Integer.valueOf(6), (String) null, "EUR"));
    }
}
