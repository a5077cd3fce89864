/*
 * Formats input text through a javax.swing.text.MaskFormatter pattern while allowing text that is
 * longer or shorter than the mask. process first counts the mask characters that match one of the
 * eight key constants, and then takes one of three paths. Text longer than that count is formatted
 * over the full mask, with the extra tail appended unformatted. Shorter text is formatted over a
 * prefix of the mask that ends at the key matching its length, and text of equal length uses the
 * whole mask. The outputs are the formatted text and the unchanged input text.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.common.eventcode.TechnicalEventSupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The Class BFMaskFormatter.
 */
public class BFMaskFormatter extends AbstractBFMaskFormatter {

    /** The Constant LOG. */
    private static final transient Log LOG = LogFactory.getLog(BFMaskFormatter.class.getName());

    /** The digit key. */
    private static final char DIGIT_KEY = '#';

    /** The literal key. */
    private static final char LITERAL_KEY = '\'';

    /** The uppercase key. */
    private static final char UPPERCASE_KEY = 'U';

    /** The lowercase key. */
    private static final char LOWERCASE_KEY = 'L';

    /** The alpha numeric key. */
    private static final char ALPHA_NUMERIC_KEY = 'A';

    /** The character key. */
    private static final char CHARACTER_KEY = '?';

    /** The anything key. */
    private static final char ANYTHING_KEY = '*';

    /** The hex key. */
    private static final char HEX_KEY = 'H';

    /**
     * Constructor for BFMaskFormatter.
     * 
     * @param env
     *            the BankFusionEnvironment
     */
    public BFMaskFormatter(BankFusionEnvironment env) {
        super();
    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        try {
            String inputMask = getF_IN_inputMask();
            String inputText = getF_IN_inputText();
            int lengthOfInputText = inputText.length();
            int totalInputMaskLength = inputMask.length();
            int validMaskCharactersLength = 0;

            // Only key characters are counted, so the mask "##-##" gives 4, not 5, and this count
            // is what the text length is compared with.
            for (int i = 0; i < totalInputMaskLength; i++) {
                if (inputMask.charAt(i) == ALPHA_NUMERIC_KEY || inputMask.charAt(i) == ANYTHING_KEY || inputMask.charAt(i) == CHARACTER_KEY || inputMask.charAt(i) == DIGIT_KEY
                        || inputMask.charAt(i) == HEX_KEY || inputMask.charAt(i) == LITERAL_KEY
                        || inputMask.charAt(i) == LOWERCASE_KEY || inputMask.charAt(i) == UPPERCASE_KEY) {
                    validMaskCharactersLength++;

                }

            }

            int lengthOfInputMask = validMaskCharactersLength;
            String outputFormattedText;

            if (lengthOfInputText > lengthOfInputMask) {
                MaskFormatter formatter = new MaskFormatter(inputMask);
                // With literal characters excluded from the value, the input holds only the
                // characters for the placeholders, and the formatter inserts the mask's literals
                // itself.
                formatter.setValueContainsLiteralCharacters(false);
                String maskedString = formatter.valueToString(inputText);
                StringBuffer stringBufferMaskedString = new StringBuffer(maskedString);

                // The text beyond the key count is appended after the formatter's output, so text
                // "123456" over the 4 keys of "##-##" contributes the tail "56".
                String substringOfMask = inputText.substring(lengthOfInputMask);
                StringBuffer str = stringBufferMaskedString.append(substringOfMask);
                outputFormattedText = str.toString();
            }

            else if (lengthOfInputText < lengthOfInputMask) {
                int validMaskCharacters = 0;
                int totalMaskCharacters = 0;

                // totalMaskCharacters counts every mask character, literals included, up to and
                // including the key whose position equals the text length.
                for (int j = 0; j <= totalInputMaskLength; j++) {

                    totalMaskCharacters++;

                    if (inputMask.charAt(j) == ALPHA_NUMERIC_KEY || inputMask.charAt(j) == ANYTHING_KEY || inputMask.charAt(j) == CHARACTER_KEY || inputMask.charAt(j) == DIGIT_KEY
                            || inputMask.charAt(j) == HEX_KEY || inputMask.charAt(j) == LITERAL_KEY
                            || inputMask.charAt(j) == LOWERCASE_KEY || inputMask.charAt(j) == UPPERCASE_KEY) {
                        validMaskCharacters++;

                        if (validMaskCharacters == lengthOfInputText) {
                            break;
                        }

                    }

                }

                // For mask "##-##" and text "123", the loop stops at the fourth mask character, so
                // the prefix is "##-#" and the result is "12-3"; literals after that key are
                // dropped.
                String subMask = inputMask.substring(0, totalMaskCharacters);
                MaskFormatter formatter = new MaskFormatter(subMask);
                formatter.setValueContainsLiteralCharacters(false);
                outputFormattedText = formatter.valueToString(inputText);

            }

            else {
                // Equal lengths need no trimming or tail, so the whole mask is applied as is.
                MaskFormatter formatter = new MaskFormatter(inputMask);
                formatter.setValueContainsLiteralCharacters(false);
                outputFormattedText = formatter.valueToString(inputText);
            }
            setF_OUT_outputFormattedText(outputFormattedText);
            setF_OUT_outputText(inputText);
        } catch (ParseException parseEx) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300025,
                    new Object[] { parseEx.getMessage() }, LOG, parseEx);
        } catch (Exception e) {
            throw new BankFusionException(e);
        }
    }

}
