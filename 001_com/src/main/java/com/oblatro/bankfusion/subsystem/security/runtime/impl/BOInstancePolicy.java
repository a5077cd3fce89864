/*
 * Holds one instance-level access rule as plain data: the attribute it tests, the value to compare
 * with, a comparator string and a security flag. The class defines comparator spellings and allow
 * and deny flag values as static fields, but applies no comparison itself.
 */
package com.oblatro.bankfusion.subsystem.security.runtime.impl;

import com.fennomex.bankfusion.utils.Tracer;

public class BOInstancePolicy {

    public static final String cvsRevision = "$Revision: 1.4 $";

    static {
        Tracer.register(cvsRevision);
    }
    
    /**
     * SQL-style operator text for the comparator field; the constructor and setComparator take any
     * string without checking it against these.
     */
    public static String COMPARATOR_IN = "IN";
    
    public static String COMPARATOR_NOT_IN = "NOT IN";
    
    public static String COMPARATOR_EQUAL = "=";
    
    public static String COMPARATOR_NOT_EQUAL = "!=";
    
    public static String COMPARATOR_GREATER_THEN = ">";
    
    public static String COMPARATOR_GREATER_THEN_EQUAL = ">=";
    
    public static String COMPARATOR_LESS_THEN = "<";
    
    public static String COMPARATOR_LESS_THEN_EQUAL = "<=";
    
    public static String COMPARATOR_LIKE = "LIKE";
    
    public static String COMPARATOR_NOT_LIKE = "NOT LIKE";
    
    /**
     * ALLOW_FLAG and DENY_FLAG are long values 1 and 0 while securityFlag is an Integer, so a
     * check must compare numerically, for example flag.longValue() == ALLOW_FLAG, because
     * Integer.equals with a Long is false.
     */
    public static long ALLOW_FLAG = 1;
    
    public static long DENY_FLAG = 0;
    
    private String attributeName;

    /**
     * Typed as Object, so any value type can be stored; nothing here checks it against the
     * comparator.
     */
    private Object attributeValue;

    private String comparator;

    /**
     * Boxed, so it is null when the constructor or setter receives null.
     */
    private Integer securityFlag;

    /**
     * Stores all four parts as given, with no validation or defaulting; null is accepted for each.
     */
    public BOInstancePolicy(String attributeName, Object attributeValue, String comparator, Integer securityFlag) {
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.comparator = comparator;
        this.securityFlag = securityFlag;
    }

    /**
     * @return Returns the attributeName.
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * @param attributeName
     *            The attributeName to set.
     */
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * @return Returns the attributeValue.
     */
    public Object getAttributeValue() {
        return attributeValue;
    }

    /**
     * @param attributeValue
     *            The attributeValue to set.
     */
    public void setAttributeValue(Object attributeValue) {
        this.attributeValue = attributeValue;
    }

    /**
     * @return Returns the comparator.
     */
    public String getComparator() {
        return comparator;
    }

    /**
     * @param comparator
     *            The comparator to set.
     */
    public void setComparator(String comparator) {
        this.comparator = comparator;
    }

    /**
     * @return Returns the securityFlag.
     */
    public Integer getSecurityFlag() {
        return securityFlag;
    }

    /**
     * @param securityFlag The securityFlag to set.
     */
    public void setSecurityFlag(Integer securityFlag) {
        this.securityFlag = securityFlag;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Builds a one-line description of all four fields, used when policies are written to
        // debug logs.
        StringBuffer objectAsString = new StringBuffer();
        objectAsString.append(this.getClass().getName() + " ( ");

        objectAsString.append("AttributeName: ").append(attributeName).append(", ");
        objectAsString.append("AttributeValue: ").append(attributeValue).append(", ");
        objectAsString.append("Comparator: ").append(comparator).append(", ");
        objectAsString.append("SecurityFlag: ").append(securityFlag).append(", ");

        objectAsString.append(" )");
        return objectAsString.toString();
    }
}
