package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.SystemInformationManager;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.management.gateway.interfaces.IServerBusinessInfo;
import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.utils.Utils;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <pre>
 * <b>Purpose:</b> Spells out each digit of an amount in words, one box per digit,
 *             and returns the boxes as a single row VectorTable.
 *
 *  <b>Inputs:</b> 1. amount.
 *             2. currency.
 *             3. number of boxes.
 *             4. value for boxes beyond the digits of the amount.
 *             5. whether the sub-units are displayed.
 * <b>Usage:</b>  AmountInWords(100.67, "EUR", 2, " ", true).
 * </pre>
 */
public class AmountInWords {
    
    /**
     * Maps each one-character digit string to its word. A character not in the table, such as a
     * minus sign, gives null.
     */
    private static Hashtable strDesc = new Hashtable();
    
    public static final String cvsRevision = "$Revision: 1.3 $";
    static {
        strDesc.put("1", "ONE");
        strDesc.put("2", "TWO");
        strDesc.put("3", "THREE");
        strDesc.put("4", "FOUR");
        strDesc.put("5", "FIVE");
        strDesc.put("6", "SIX");
        strDesc.put("7", "SEVEN");
        strDesc.put("8", "EIGHT");
        strDesc.put("9", "NINE");
        strDesc.put("0", "ZERO");
    	Tracer.register(cvsRevision);
    }
    
    public static VectorTable run(int amount,String currencyCode,Integer numberOfBoxes,String initValue,boolean inServerSideCalls) {
    	// Every overload converts to a BigDecimal and a primitive boolean and ends in the
    	// BigDecimal form below. A null Integer or Boolean throws NullPointerException on
    	// unboxing.
    	return run(new Double(amount), currencyCode, numberOfBoxes, initValue, inServerSideCalls);
    }
    public static VectorTable run(int amount,String currencyCode,Integer numberOfBoxes,String initValue,Boolean inServerSideCalls) {
    	return run(new Double(amount), currencyCode, numberOfBoxes, initValue, inServerSideCalls.booleanValue());
    }
    public static VectorTable run(Integer amount,String currencyCode,Integer numberOfBoxes,String initValue,boolean inServerSideCalls) {
    	return run(new Double(amount.intValue()), currencyCode, numberOfBoxes, initValue, inServerSideCalls);
    }
    public static VectorTable run(Integer amount,String currencyCode,Integer numberOfBoxes,String initValue,Boolean inServerSideCalls) {
    	return run(new Double(amount.intValue()), currencyCode, numberOfBoxes, initValue, inServerSideCalls.booleanValue());
    }
    public static VectorTable run(double amount,String currencyCode,Integer numberOfBoxes,String initValue,boolean inServerSideCalls) {
    	return run(new Double(amount), currencyCode, numberOfBoxes, initValue, inServerSideCalls);
    }
    public static VectorTable run(double amount,String currencyCode,Integer numberOfBoxes,String initValue,Boolean inServerSideCalls) {
    	return run(new Double(amount), currencyCode, numberOfBoxes, initValue, inServerSideCalls.booleanValue());
    }
    public static VectorTable run(Double amount,String currencyCode,Integer numberOfBoxes,String initValue,boolean inServerSideCalls) {
    	// new BigDecimal(double) takes the exact binary value, so 100.67 arrives as 100.66999...;
    	// the currency rounding below is what shortens it.
    	return run(new BigDecimal(amount.doubleValue()), currencyCode, numberOfBoxes, initValue, inServerSideCalls);
    }
    public static VectorTable run(Double amount,String currencyCode,Integer numberOfBoxes,String initValue,Boolean inServerSideCalls) {
    	return run(new BigDecimal(amount.doubleValue()), currencyCode, numberOfBoxes, initValue, inServerSideCalls.booleanValue());
    }
    public static VectorTable run(BigDecimal amount,String currencyCode,Integer numberOfBoxes,String initValue,Boolean inServerSideCalls) {
    	return run(amount, currencyCode, numberOfBoxes, initValue, inServerSideCalls.booleanValue());
    }
                              
    /**
       * Converts a decimal amount to Words.
       * @param amount
       * @param currencyCode
       * @param numberOfBoxes - minimum number of boxes; raised to the number of integral digits if smaller, plus one for the sub-units box when displayed
       * @param initValue - value for boxes beyond the integral digits
       * @param inServerSideCalls - whether the sub-units are displayed in the first box
       * @return single row VectorTable holding one column per box
       */
    public static VectorTable run(BigDecimal amount,String currencyCode,Integer numberOfBoxes,String initValue,boolean inServerSideCalls) {
    	BigDecimal rounduBA = null;
    	
        //Rounding the amount w.r.t the currency rounding units and scale as per resources.
		String strBD = null;
		rounduBA = com.fennomex.bankfusion.utils.Utils.roundCurrency(
				amount,
				SystemInformationManager.getInstance()
						.getCurrencyRoundingUnits(currencyCode),
				((Integer) SystemInformationManager.getInstance()
						.getCurrencyScale(currencyCode)).intValue());
		// The integral part is taken up to the decimal point in strBD, or is all of strBD when
		// there is none, and the fraction after it.
		strBD = rounduBA.toString();

        
		/**
         * The no of boxes is the minimum no to be used for the display. This is raised below if more boxes 
         * are needed to display the words.
         */
        int displayBoxes = numberOfBoxes.intValue();
        
        /**
         * Take the integral part of the big decimal string.
         */
        String integralPart = (strBD.indexOf(".") < 0) ? strBD : strBD.substring(0,strBD.indexOf("."));
        
        
        /**
         * Reset the display boxes
         */
        int minimumBoxes = integralPart.length() + (inServerSideCalls ? 1 : 0);
        displayBoxes = (displayBoxes < minimumBoxes) ? minimumBoxes : displayBoxes; 

        /**
         * Now we know how many display boxes there are, collect the row of the vector table to return.
         */
        HashMap aiwHt = new HashMap();
        
        /**
         * Now get the titles for the currency.
         * An empty title is replaced by a default value as follows
         * "DigitTitle" + two digit box number. 
         * 
         */
        Vector titles = ((IServerBusinessInfo) com.fennomex.bankfusion.core.SystemInformationManager.getInstance()).getCurrencyTitles(currencyCode, null);

        // Titles are used in order, one per box: the first goes to box 0, the next to box 1. The
        // loop also stops when the titles run out.
        Enumeration enumeration = titles.elements();
        /**
         * The ColumnIDS are also contstrucetd here
         */
        String[] columnIDs = new String[displayBoxes] ;
        DataType[] columnTypes  = new DataType[displayBoxes];
        int[] columnWidths = new int[displayBoxes] ;
        boolean[] columnUpdatables = new boolean[displayBoxes] ; 
        int boxNo = 0 ;
        // With inServerSideCalls, boxes 0 to displayBoxes-1 are visited and box 0 holds the
        // fraction digits. Without it, boxes 0 to displayBoxes are visited and box 0 is skipped,
        // so boxes 1 to displayBoxes carry the digits.
        while (enumeration.hasMoreElements() && (inServerSideCalls? (boxNo < displayBoxes) : (boxNo <= displayBoxes))) {
            String titleStr = (String) enumeration.nextElement();
 
            if(titleStr.length()==0){
            	titleStr = ((boxNo < 10) ? ("DigitTitle0" + boxNo) : ("DigitTitle" + boxNo));
            }
            
            String value =  initValue;
            if(boxNo == 0){
            	if(inServerSideCalls){
            		value= (strBD.indexOf(".") < 0) ? "" : strBD.substring(strBD.indexOf(".")+1);
            	}
            	else{ 
                	// Box 0 is skipped, but its title is still consumed, so the second title
                	// labels the units digit.
                	boxNo++;
                	continue;
            	}
            }
            else{
            	// Box n holds the n-th integral digit from the right, with the units in box 1.
            	// Boxes past the integral digits keep initValue. For 100.67 with three boxes: box
            	// 1 ZERO, box 2 ZERO, box 3 ONE.
            	value = boxNo <= integralPart.length() ? (String)strDesc.get(new String(new char[] { strBD.charAt(integralPart.length() - boxNo) })) : value ;
            }
            // Values are keyed by title, so a repeated title overwrites the earlier box.
            aiwHt.put(titleStr,value);
            
            if(inServerSideCalls){
            	// The extra -1 puts box 0, the fraction, in the last column.
            	columnTypes[displayBoxes - boxNo - 1] = DataType.STRING;
            	columnWidths[displayBoxes - boxNo - 1] = 100;
            	columnUpdatables[displayBoxes - boxNo - 1] = false;
            	columnIDs[displayBoxes - boxNo - 1] = titleStr;
    		}
        	else{
            	// Columns run highest box first. With three boxes, box 3 goes to column 0 and box
            	// 1 to column 2.
            	columnTypes[displayBoxes - boxNo] = DataType.STRING;
            	columnWidths[displayBoxes - boxNo] = 100;
            	columnUpdatables[displayBoxes - boxNo] = false;
            	columnIDs[displayBoxes - boxNo] = titleStr;
        	}

            boxNo++;
        }
        
        VectorTable vt =  new VectorTable(aiwHt);
        vt.getMetaData().put("223", columnTypes );
        vt.getMetaData().put("220", columnIDs); 
        vt.getMetaData().put("224",columnUpdatables);
        vt.getMetaData().put("056",columnWidths);
        vt.getMetaData().put("221", columnIDs);        
        return vt;
    }
}
