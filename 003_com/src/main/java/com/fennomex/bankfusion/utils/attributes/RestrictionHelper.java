/*
 * Turns the constraining facets of an XSD simple type into a list of ValidatorHelper objects, one
 * per validator class. getValidators walks the type's facets in order, maps each facet kind to a
 * validator class name and a set of parameter values, and getValidator packs them into metadata.
 * In that metadata, key "001" holds the class name, "300" its simple name, and "058" a list of
 * six-slot rows copied from TEMPLATE_PARAMS, with slot 1 holding the value and slot 3 the name.
 * Validators are kept in a map keyed by class name, so a later facet of a related kind (maxLength
 * after minLength, maxInclusive after minExclusive) edits a row of the existing validator instead
 * of adding a second one. Enumeration values are converted to Java types by getParamValue, using
 * the base data type code that XSDDataHelper returns.
 */
package com.fennomex.bankfusion.utils.attributes;

import com.fennomex.bankfusion.validation.AdvanceRangeValidatorDesign;
import com.fennomex.bankfusion.validation.DigitsValidatorDesign;
import com.fennomex.bankfusion.validation.FixedLengthValidatorDesign;
import com.fennomex.bankfusion.validation.LengthValidatorDesign;
import com.fennomex.bankfusion.validation.RegExValidatorDesign;
import com.fennomex.bankfusion.validation.WhiteSpaceValidatorDesign;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDConstrainingFacet;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.impl.XSDEnumerationFacetImpl;
import org.eclipse.xsd.impl.XSDFractionDigitsFacetImpl;
import org.eclipse.xsd.impl.XSDLengthFacetImpl;
import org.eclipse.xsd.impl.XSDMaxExclusiveFacetImpl;
import org.eclipse.xsd.impl.XSDMaxInclusiveFacetImpl;
import org.eclipse.xsd.impl.XSDMaxLengthFacetImpl;
import org.eclipse.xsd.impl.XSDMinExclusiveFacetImpl;
import org.eclipse.xsd.impl.XSDMinInclusiveFacetImpl;
import org.eclipse.xsd.impl.XSDMinLengthFacetImpl;
import org.eclipse.xsd.impl.XSDPatternFacetImpl;
import org.eclipse.xsd.impl.XSDTotalDigitsFacetImpl;
import org.eclipse.xsd.impl.XSDWhiteSpaceFacetImpl;
import org.w3c.dom.Element;

/**
 * All members are static, and the class holds no per-call state; each getValidators call builds
 * its own map.
 */
public class RestrictionHelper {
    /**
     * Used only to record parse failures in getTimeStamp and getTime, which then return null.
     */
    private static final Log LOG = LogFactory.getLog(RestrictionHelper.class.getName());
    /**
     * Default six-slot parameter row. getValidator copies it per parameter, overwrites slot 1 with
     * the value and slot 3 with the name, and leaves slots 0 and 2 TRUE and slots 4 and 5 null.
     */
    public static final Object[] TEMPLATE_PARAMS = { Boolean.TRUE, "", Boolean.TRUE, "", null, null };
    /**
     * Fully qualified validator class names. Each is stored under metadata key "001" and also
     * serves as the validatorMap key, which is what lets related facets share one validator.
     */
    private static final String RESTRICTION_ENUM_VALIDATOR = "com.fennomex.bankfusion.validator.INValidator";
    private static final String RESTRICTION_LENGTH_VALIDATOR = "com.fennomex.bankfusion.validator.LengthValidator";
    private static final String RESTRICTION_FIXEDLENGTH_VALIDATOR = "com.fennomex.bankfusion.validator.FixedLengthValidator";
    private static final String RESTRICTION_RANGE_VALIDATOR = "com.fennomex.bankfusion.validator.RangeValidator";
    private static final String RESTRICTION_PATTERN_VALIDATOR = "com.fennomex.bankfusion.validator.RegExValidator";
    private static final String RESTRICTION_DIGITS_VALIDATOR = "com.fennomex.bankfusion.validator.DigitsValidator";
    private static final String RESTRICTION_WHITESPACE_VALIDATOR = "com.fennomex.bankfusion.validator.WhiteSpaceValidator";
    /**
     * A whitespace facet with this value produces no validator at all.
     */
    private static final String PRESERVE = "preserve";
    /**
     * Supplies the base data type code that getParamValue switches on.
     */
    private static XSDDataHelper xsdDataHelper = new XSDDataHelper();
    /**
     * Passed to getBaseDataType on every lookup, so assigning a different instance changes how
     * later enumeration values are converted.
     */
    public static PropertiesHelper propertiesHelper = new PropertiesHelper();

    /**
     * Returns one validator per class name, in HashMap iteration order rather than facet order. A
     * type with no facets gives an empty list.
     */
    public static ArrayList<ValidatorHelper> getValidators(XSDSimpleTypeDefinition typeDef) {
        HashMap<String, ValidatorHelper> validatorMap = new HashMap<String, ValidatorHelper>();
        List<XSDConstrainingFacet> facetContents = typeDef.getFacets();
        // Set only when a new length validator is created from a minLength above zero; the
        // maxLength creation branch reads it and then clears it.
        boolean mandatoryFlag = false;
        for (XSDConstrainingFacet facet : facetContents) {
            String[] paramNames = null;
            Object[] paramValues = null;
            String className = null;
            // Lexical form of the facet; most branches use it directly as a parameter value.
            Object value = facet.getLexicalValue();
            // Start of Enumeration
            if (facet instanceof XSDEnumerationFacetImpl) {
                className = RESTRICTION_ENUM_VALIDATOR;
                // Enumeration values come from a comma-separated lexical value. StringTokenizer
                // drops empty tokens, so "A,,B" yields two values. countTokens is called before
                // any token is consumed, so both arrays get the full count.
                StringTokenizer tokens = new StringTokenizer(value.toString(), ",");
                List<? extends XSDConstrainingFacet> enumFacets = typeDef.getEnumerationFacets();
                paramNames = new String[tokens.countTokens()];
                paramValues = new Object[tokens.countTokens()];
                int i = 0;
                while (tokens.hasMoreTokens()) {
                    String enumValue = tokens.nextToken();
                    // The name for token i comes from the type's i-th enumeration facet. There
                    // must be at least as many enumeration facets as tokens, or get throws
                    // IndexOutOfBoundsException.
                    paramNames[i] = getEnumParamName(i, enumFacets);
                    // Each token is trimmed and converted to the base type; for example " 7"
                    // becomes Integer 7 when the base type code is 0.
                    paramValues[i] = getParamValue(enumValue.trim(), typeDef);
                    i++;
                }

            }
            // End of Enumeration
            // Start of Fixed Length
            else if (facet instanceof XSDLengthFacetImpl) {
                // Fixed-length rows are value, empty, "false", "true". This branch never merges,
                // so a repeated length facet replaces the earlier validator under the same key.
                FixedLengthValidatorDesign design = new FixedLengthValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[4];
                paramValues[0] = value;
                paramValues[1] = "";
                paramValues[2] = Boolean.FALSE.toString();
                paramValues[3] = Boolean.TRUE.toString();
                className = RESTRICTION_FIXEDLENGTH_VALIDATOR;
            }
            // End of Fixed Length
            // Start of MaxLength
            else if (facet instanceof XSDMaxLengthFacetImpl) {
                className = RESTRICTION_LENGTH_VALIDATOR;
                // A second length facet writes its value into index 1 of the existing row. Row 1
                // holds the maximum and row 2 the minimum, matching the paramValues order below.
                // Row 0 keeps whatever flag the first length facet set, unless a later minLength
                // above zero makes it mandatory.
                ValidatorHelper helper = validatorMap.get(className);
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] maxLength = (Object[]) paramList.get(1);
                    maxLength[1] = value;
                    continue;
                }
                // New length validator rows are flag, maximum and minimum. The maximum takes this
                // facet's value, and the minimum stays empty until a minLength facet fills it.
                LengthValidatorDesign design = new LengthValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[3];
                // check mandatory flag
                if (mandatoryFlag) {
                    paramValues[0] = Boolean.FALSE.toString();
                } else {
                    paramValues[0] = Boolean.TRUE.toString();
                }
                mandatoryFlag = false;
                paramValues[1] = value;
                paramValues[2] = "";
            }
            // End of MaxLength
            // Start of MinLength
            else if (facet instanceof XSDMinLengthFacetImpl) {
                className = RESTRICTION_LENGTH_VALIDATOR;
                ValidatorHelper helper = validatorMap.get(className);
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] minLength = (Object[]) paramList.get(2);
                    minLength[1] = value;
                    // A minLength of 1 or more marks the value required. For example, maxLength 10
                    // followed by minLength 3 ends with rows "false", "10", "3". A non-numeric
                    // value throws NumberFormatException here.
                    if (Integer.parseInt(value.toString()) > 0) {
                        ((Object[]) paramList.get(0))[1] = Boolean.FALSE.toString();
                    }
                    continue;
                }
                LengthValidatorDesign design = new LengthValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[3];
                // check mandatory flag
                if (Integer.parseInt(value.toString()) > 0) {
                    paramValues[0] = Boolean.FALSE.toString();
                    mandatoryFlag = true;
                } else {
                    paramValues[0] = Boolean.TRUE.toString();
                    mandatoryFlag = false;
                }
                paramValues[1] = "";
                paramValues[2] = value;

            }
            // End of MinLength
            // Start of MaxExclusive
            else if (facet instanceof XSDMaxExclusiveFacetImpl) {
                className = RESTRICTION_RANGE_VALIDATOR;
                // Range rows are minimum, maximum, lower-bound-exclusive and
                // upper-bound-exclusive. A max facet arriving after a min facet only updates rows
                // 1 and 3. For example, minInclusive 1 then maxExclusive 10 gives "1", "10",
                // "false", TRUE.
                ValidatorHelper helper = validatorMap.get(className);
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] maxExclusive = (Object[]) paramList.get(1);
                    maxExclusive[1] = value;
                    Object[] toExclusive = (Object[]) paramList.get(3);
                    toExclusive[1] = Boolean.TRUE;
                    continue;
                }
                // First range facet is an exclusive maximum: the value goes in row 1 and row 3 is
                // "true", leaving the minimum empty for a later min facet.
                AdvanceRangeValidatorDesign design = new AdvanceRangeValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[4];
                paramValues[0] = "";
                paramValues[1] = value;
                paramValues[2] = Boolean.FALSE.toString();
                paramValues[3] = Boolean.TRUE.toString();
            }
            // End of MaxExclusive
            // Start of MaxInclusive
            else if (facet instanceof XSDMaxInclusiveFacetImpl) {
                className = RESTRICTION_RANGE_VALIDATOR;
                ValidatorHelper helper = validatorMap.get(className);
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] maxInclusive = (Object[]) paramList.get(1);
                    maxInclusive[1] = value;
                    Object[] toExclusive = (Object[]) paramList.get(3);
                    toExclusive[1] = Boolean.FALSE;
                    continue;
                }
                // Inclusive maximum: same layout as the exclusive case, but row 3 is "false".
                AdvanceRangeValidatorDesign design = new AdvanceRangeValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[4];
                paramValues[0] = "";
                paramValues[1] = value;
                paramValues[2] = Boolean.FALSE.toString();
                paramValues[3] = Boolean.FALSE.toString();
            }
            // End of MaxInclusive
            // Start of MinExclusive
            else if (facet instanceof XSDMinExclusiveFacetImpl) {
                className = RESTRICTION_RANGE_VALIDATOR;
                ValidatorHelper helper = validatorMap.get(className);
                // A min facet arriving after a max facet writes the lower bound into row 0 and its
                // exclusivity into row 2.
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] minExclusive = (Object[]) paramList.get(0);
                    minExclusive[1] = value;
                    Object[] fromExclusive = (Object[]) paramList.get(2);
                    fromExclusive[1] = Boolean.TRUE;
                    continue;
                }
                // Exclusive minimum starts the validator with the value in row 0 and row 2 "true".
                AdvanceRangeValidatorDesign design = new AdvanceRangeValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[4];
                paramValues[0] = value;
                paramValues[1] = "";
                paramValues[2] = Boolean.TRUE.toString();
                paramValues[3] = Boolean.FALSE.toString();
            }
            // End of MinExclusive
            // Start of MinInclusive
            else if (facet instanceof XSDMinInclusiveFacetImpl) {
                className = RESTRICTION_RANGE_VALIDATOR;
                ValidatorHelper helper = validatorMap.get(className);
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] minInclusive = (Object[]) paramList.get(0);
                    minInclusive[1] = value;
                    Object[] fromExclusive = (Object[]) paramList.get(2);
                    fromExclusive[1] = Boolean.FALSE;
                    continue;
                }
                // Inclusive minimum: value in row 0, with both exclusivity rows "false".
                AdvanceRangeValidatorDesign design = new AdvanceRangeValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[4];
                paramValues[0] = value;
                paramValues[1] = "";
                paramValues[2] = Boolean.FALSE.toString();
                paramValues[3] = Boolean.FALSE.toString();
            }
            // End of MinInclusive
            // Start of Pattern
            else if (facet instanceof XSDPatternFacetImpl) {
                RegExValidatorDesign design = new RegExValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[3];
                // Replaces the facet's own value with the last pattern facet found in
                // getFacetContents, keeping the facet's value if none is found there. Pattern
                // never merges, so each pattern facet from getFacets rebuilds the same validator
                // with this value.
                if (typeDef.getFacetContents() != null) {
                    for (XSDConstrainingFacet val : typeDef.getFacetContents()) {
                        if (val instanceof XSDPatternFacetImpl) {
                            value = val.getLexicalValue();
                        }
                    }
                }

                paramValues[0] = value;
                paramValues[1] = "";
                paramValues[2] = "";
                className = RESTRICTION_PATTERN_VALIDATOR;
            }
            // End of Pattern
            // Start of FractionDigits
            else if (facet instanceof XSDFractionDigitsFacetImpl) {
                className = RESTRICTION_DIGITS_VALIDATOR;
                ValidatorHelper helper = validatorMap.get(className);
                // Digits rows are total digits (row 0) and fraction digits (row 1); whichever
                // facet comes second fills its row in the existing validator.
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] fractionDigit = (Object[]) paramList.get(1);
                    fractionDigit[1] = value;
                    continue;
                }
                DigitsValidatorDesign design = new DigitsValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[2];
                paramValues[0] = "";
                paramValues[1] = value;
            }
            // End of FractionDigits
            // Start of TotalDigits
            else if (facet instanceof XSDTotalDigitsFacetImpl) {
                className = RESTRICTION_DIGITS_VALIDATOR;
                ValidatorHelper helper = validatorMap.get(className);
                if (helper != null) {
                    Hashtable metaData = helper.getMetaData();
                    List paramList = (List) metaData.get("058");
                    Object[] totalDigit = (Object[]) paramList.get(0);
                    totalDigit[1] = value;
                    continue;
                }
                // totalDigits creates the validator with row 0 set and the fraction row empty.
                DigitsValidatorDesign design = new DigitsValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[2];
                paramValues[0] = value;
                paramValues[1] = "";
            }
            // End of TotalDigits
            // Start of WhiteSpace
            else if (facet instanceof XSDWhiteSpaceFacetImpl) {
                // "preserve" leaves whitespace untouched, so no validator is added. "replace" or
                // "collapse" becomes the single parameter.
                if (value.equals(PRESERVE)) {
                    continue;
                }
                WhiteSpaceValidatorDesign design = new WhiteSpaceValidatorDesign(new ValidatorHelper());
                paramNames = design.getFixedParameterNames();
                paramValues = new String[1];
                paramValues[0] = value;
                className = RESTRICTION_WHITESPACE_VALIDATOR;
            }
            // End of WhiteSpace
            else {
                ValidatorHelper helper = new ValidatorHelper();
            }
            // Reached only by branches that did not continue. put replaces any earlier validator
            // stored under the same class name.
            ValidatorHelper validator = getValidator(paramNames, paramValues, className);
            validatorMap.put(className, validator);

        }
        return getValidatorList(validatorMap);
    }

    /**
     * Picks a parser from the base data type code. A null code becomes -1 and, like any unlisted
     * code, returns the trimmed string unchanged. Errors from the numeric parsers and Date.valueOf
     * propagate to getValidators, while timestamp and time failures yield null.
     */
    private static Object getParamValue(String enumValue, XSDSimpleTypeDefinition typeDef) {
        Object paramValue = null;
        int dataTypeVal = -1;
        String dataType = xsdDataHelper.getBaseDataType(typeDef, propertiesHelper);
        if (dataType != null) {
            // Integer.parseInt throws NumberFormatException if the helper returns a non-numeric
            // code.
            dataTypeVal = Integer.parseInt(dataType);
        }

        switch (dataTypeVal) {
            case 0:
                paramValue = Integer.parseInt(enumValue);
                break;
            case 1:
                paramValue = Float.parseFloat(enumValue);
                break;
            case 3:
                paramValue = Double.parseDouble(enumValue);
                break;
            case 4:
                // Date.valueOf accepts only the yyyy-[m]m-[d]d form and throws
                // IllegalArgumentException otherwise.
                paramValue = Date.valueOf(enumValue);
                break;
            case 5:
                paramValue = new BigDecimal(enumValue);
                break;
            case 10:
                // Never throws: anything other than "true", ignoring case, becomes false.
                paramValue = Boolean.parseBoolean(enumValue);
                break;
            case 14:
                paramValue = getTimeStamp(enumValue);
                break;
            case 15:
                paramValue = getTime(enumValue);
                break;
            case 20:
                paramValue = Byte.parseByte(enumValue);
                break;
            case 21:
                paramValue = Short.parseShort(enumValue);
                break;
            case 22:
                paramValue = Long.parseLong(enumValue);
                break;
            default:
                paramValue = enumValue;
                break;
        }
        return paramValue;
    }

    /**
     * Parses with a lenient SimpleDateFormat in the JVM default time zone. parse(String) need not
     * consume the whole text, so trailing fractional seconds or a zone suffix are ignored. On
     * failure it logs the message and returns null.
     */
    private static Object getTimeStamp(String enumValue) {
        java.util.Date date = new java.util.Date();
        Timestamp timeStamp = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            date = sdf.parse(enumValue);
            timeStamp = new Timestamp(date.getTime());
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
        return timeStamp;
    }

    /**
     * Keeps only the parsed clock time; the date part is the epoch day in the default time zone.
     * Returns null after logging if the text does not start with HH:mm:ss.
     */
    private static Object getTime(String enumValue) {
        java.util.Date date = new java.util.Date();
        Time time = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            date = sdf.parse(enumValue);
            time = new Time(date.getTime());
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
        return time;
    }

    /**
     * Names the enumeration value at facetIndex from its facet's annotation by joining the trimmed
     * text of every user-information element with no separator. For example, " Open " and
     * "Account" give "OpenAccount". A facet with no annotation or no such elements yields an empty
     * string.
     */
    private static String getEnumParamName(int facetIndex, List<? extends XSDConstrainingFacet> enumFacets) {
        XSDConstrainingFacet enumFacet = enumFacets.get(facetIndex);
        XSDAnnotation xsdAnnotation = null;
        StringBuffer buffer = new StringBuffer();
        List<Element> userInfo = null;
        Element element = null;
        if (null != enumFacet.getAnnotation()) {
            xsdAnnotation = enumFacet.getAnnotation();
            if (null != xsdAnnotation.getUserInformation()) {
                userInfo = xsdAnnotation.getUserInformation();
                Iterator<Element> itr = userInfo.iterator();
                while (itr.hasNext()) {
                    element = itr.next();
                    buffer.append(element.getTextContent().trim());
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Copies the map values into a list whose order follows HashMap iteration, so callers must not
     * rely on facet order.
     */
    private static ArrayList<ValidatorHelper> getValidatorList(HashMap<String, ValidatorHelper> validatorMap) {
        ArrayList<ValidatorHelper> validatorList = new ArrayList<ValidatorHelper>();
        for (ValidatorHelper validator : validatorMap.values()) {

            validatorList.add(validator);
        }
        return validatorList;
    }

    /**
     * Builds one row per entry of paramNames, so paramValues must be at least as long, or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    private static ValidatorHelper getValidator(String[] paramNames, Object[] paramValues, String className) {
        ValidatorHelper helper = new ValidatorHelper();
        Hashtable<String, Object> metaData = new Hashtable<String, Object>();
        metaData.put("001", className);
        // Simple name is the text after the last dot, for example "RangeValidator". A name with no
        // dot is kept whole, because lastIndexOf returns -1 and the substring starts at 0.
        metaData.put("300", className.substring(className.lastIndexOf('.') + 1));
        ArrayList<Object[]> list = new ArrayList<Object[]>();
        for (int i = 0; i < paramNames.length; i++) {
            Object[] params = new Object[6];
            // Each row gets its own array, because getValidators later edits rows in place when
            // merging facets; sharing TEMPLATE_PARAMS would leak those edits into every row and
            // validator.
            System.arraycopy(TEMPLATE_PARAMS, 0, params, 0, 6);
            params[1] = paramValues[i];
            params[3] = paramNames[i];
            list.add(params);
        }
        // The row list is stored by reference under "058", which is how the merge branches in
        // getValidators reach and change it through getMetaData.
        metaData.put("058", list);
        helper.setMetaData(metaData);
        return helper;
    }

}
