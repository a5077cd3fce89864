/*
 * Calls the string functions of expressions directly and checks index rules, padding, wildcard and
 * regular-expression matching, and conversions.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * String functions of expressions: cutting, padding, wildcard and pattern matching, conversions.
 */
public class StringFunctionsTest {

    @Test
    public void substringEndIsInclusiveAndCutAtTheEndOfTheText() {
        // Start and end are zero-based and both included: indexes 1 to 3 of "hello" give "ell".
        assertEquals("ell", Substring.run("hello", 1, 3));
        // An end past the text is cut back to the last character instead of failing.
        assertEquals("ello", Substring.run("hello", 1, 10));
    }

    @Test
    public void fillZeroesPadsOnTheJustifiedSideAndNeverCuts() {
        // The text is trimmed before padding, so " 42 " becomes 42 with three zeros in front.
        assertEquals("00042", FillZeroes.run(Integer.valueOf(5), " 42 ", "L", "0"));
        assertEquals("42000", FillZeroes.run(Integer.valueOf(5), "42", "R", "0"));
        assertEquals("00000", FillZeroes.run(Integer.valueOf(5), "", "L", "0"));
        // Text longer than the width is returned whole.
        assertEquals("123456", FillZeroes.run(Integer.valueOf(5), "123456", "L", "0"));
    }

    @Test
    public void likeMatchesPercentAgainstAnyRunOfCharacters() {
        assertTrue(Like.run("abXcd", "ab%cd").booleanValue());
        assertFalse(Like.run("abXce", "ab%cd").booleanValue());
        // % also matches an empty run of characters.
        assertTrue(Like.run("", "%").booleanValue());
        assertFalse(Like.run("xabc", "ab%").booleanValue());
        assertTrue(Like.run("xabc", "%ab%").booleanValue());
        // Without %, the whole text must equal the pattern.
        assertFalse(Like.run("abc", "ab").booleanValue());
    }

    @Test
    public void inMatchesNumbersByValueAndOtherValuesByEquality() {
        assertTrue(In.run(new BigDecimal("2.0"), new Object[] { Integer.valueOf(1), Integer.valueOf(2) }).booleanValue());
        assertTrue(In.run(Integer.valueOf(3), new Object[] { new BigDecimal("3.00") }).booleanValue());
        // The text "4" is not converted to a number for the comparison.
        assertFalse(In.run(Integer.valueOf(4), new Object[] { "4" }).booleanValue());
        assertTrue(In.run((Object) "b", new Object[] { "a", "b" }).booleanValue());
    }

    @Test
    public void regularExpressionRefusesARepeatedValidCharacterBeforeMatching() {
        assertTrue(RegularExpression.run("abc", "[a-z]+", "ab", Boolean.TRUE).booleanValue());
        // "aBa" fits the pattern but holds the listed character a twice, so with the flag TRUE it
        // is refused before matching; the same call with FALSE passes.
        assertFalse(RegularExpression.run("aBa", "[a-zA-Z]+", "ab", Boolean.TRUE).booleanValue());
        assertTrue(RegularExpression.run("aBa", "[a-zA-Z]+", "ab", Boolean.FALSE).booleanValue());
        // The whole text must fit the pattern; digits at its start are not enough.
        assertFalse(RegularExpression.run("12a", "\\d+", "", Boolean.FALSE).booleanValue());
    }

    @Test
    public void convertToBooleanAcceptsOnlyTheListedSpellingsOfYes() {
        assertTrue(ConvertToBoolean.run("Y").booleanValue());
        assertTrue(ConvertToBoolean.run("yes").booleanValue());
        assertTrue(ConvertToBoolean.run("True").booleanValue());
        // The accepted spellings are case-sensitive: "Y", "yes" and "True" pass, but "YES" does
        // not.
        assertFalse(ConvertToBoolean.run("YES").booleanValue());
        assertFalse(ConvertToBoolean.run("").booleanValue());
        assertFalse(ConvertToBoolean.run(new BigDecimal("0.00")).booleanValue());
    }

    @Test
    public void convertToIntegerTrimsTextAndTruncatesDecimals() {
        assertEquals(Integer.valueOf(42), ConvertToInteger.run(" 42 "));
        // Decimals are cut toward zero, so -2.9 gives -2, not -3.
        assertEquals(Integer.valueOf(-2), ConvertToInteger.run(Double.valueOf(-2.9)));
    }

    @Test
    public void likeAnchorsTheLiteralTextAtBothEnds() {
        // With % only at the front, the text must still end with abc.
        assertFalse(Like.run("abcX", "%abc").booleanValue());
        assertFalse(Like.run("xab1cd", "ab%cd").booleanValue());
        assertTrue(Like.run("ab1cd", "ab%cd").booleanValue());
    }
}
