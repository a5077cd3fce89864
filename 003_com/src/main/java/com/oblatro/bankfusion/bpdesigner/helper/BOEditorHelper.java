/*
 * Builds SWT widgets for the business object editor and supplies it with sorted attribute type
 * names and simple string checks. The widget factories each create a control, attach a GridData
 * that sets the control's span, size hints and fill, and return it. The type lookups get
 * id-to-Wrapper maps either from command 53 through MessagingManager or from AttributeTypeFactory.
 * They split complex types into collections and plain complex types and cache name-to-key pairs in
 * static maps that every caller shares. getOnlyComplexAttributeTypes reads only the list that
 * getCollectionsAttributeTypes last rebuilt, so one of the collection lookups must run first.
 */
package com.oblatro.bankfusion.bpdesigner.helper;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.oblatro.bankfusion.subsystem.persistence.common.impl.FinderEntry;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.core.attributes.ComplexDataAttributes;
import com.fennomex.bankfusion.messaging.commands.core.CommandHelper;
import com.fennomex.bankfusion.messaging.core.MessagingManager;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class BOEditorHelper {
    public static List complexNames;
    public static List complexTypes;
    public static List fullyQualifiedComplexNames;
    public static String complexNamePrefix;
    public static final String CVSREVISION = "$Revision: 1.8 $";
    public static final transient Log LOGGER = LogFactory.getLog(BOEditorHelper.class.getName());
    /**
     * Maps a type name to its key in the fetched map; getAttributeTypes and
     * getCollectionsAttributeTypes add to it, getAttributeType reads it first, and nothing here
     * ever clears it.
     */
    private static Map<String, String> attributeTypeMap = new HashMap<String, String>();
    /**
     * Maps the name of each complex type that is not a collection to its key;
     * getCollectionsAttributeTypes adds to it without clearing, and the setter can swap in a whole
     * new map.
     */
    private static Map<String, String> complexTypeMap = new HashMap<String, String>();
    /**
     * Wrappers of complex types judged not to be collections; cleared and refilled by each
     * getCollectionsAttributeTypes call and read by getOnlyComplexAttributeTypes.
     */
    private static List<Wrapper> complexTypeList = new ArrayList<Wrapper>();

    static {
        Tracer.register(CVSREVISION);
    }

    /**
     * Creates and returns composite
     * 
     * @param parent
     * @param numColumns
     * @param span
     * @param wHint
     * @param hHint
     * @param grabHoriz
     * @param grabVertical
     * @return composite
     */
    public static Composite createComposite(Composite parent, int numColumns, int span, int wHint, int hHint, boolean grabHoriz, boolean grabVertical) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        // Zero margins let the child sit flush inside its parent; the overload below takes the
        // margins as arguments instead.
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        GridData data = new GridData();
        // A value of -1 for span, hHint or wHint leaves the GridData default in place, so callers
        // can set only the hints they need.
        if (span != -1) {
            data.horizontalSpan = span;
        }
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        if (wHint != -1) {
            data.widthHint = wHint;
        }
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);
        return composite;
    }

    /**
     * Same as the overload above except the margins are given; e.g. marginWidth 5 and marginHeight
     * 0 pad only the left and right sides.
     */
    public static Composite createComposite(Composite parent, int numColumns, int span, int wHint, int hHint, int marginWidth, int marginHeight, boolean grabHoriz, boolean grabVertical) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginHeight = marginHeight;
        layout.marginWidth = marginWidth;
        layout.numColumns = numColumns;
        composite.setLayout(layout);
        GridData data = new GridData();
        if (span != -1) {
            data.horizontalSpan = span;
        }
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        if (wHint != -1) {
            data.widthHint = wHint;
        }
        data.grabExcessHorizontalSpace = grabHoriz;
        data.grabExcessVerticalSpace = grabVertical;
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.FILL;
        composite.setLayoutData(data);
        return composite;
    }

    /**
     * Creates and returns text box
     * 
     * @param parent
     * @param span
     * @param wHint
     * @param hHint
     * @param style
     * @return text
     */
    public static Text createText(Composite parent, int span, int wHint, int hHint, int style) {
        Text text = new Text(parent, style);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        // Unlike the overload that takes grab flags, this one always grabs spare space both ways,
        // while wHint and hHint still use -1 as "unset".
        data.grabExcessHorizontalSpace = true;
        data.grabExcessVerticalSpace = true;
        if (wHint != -1) {
            data.widthHint = wHint;
        }
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        // The span is set even when it is -1, so callers must pass a real column count here.
        data.horizontalSpan = span;
        text.setLayoutData(data);
        return text;
    }

    /**
     * Creates and returns Label
     * 
     * @param parent
     * @param text
     * @param span
     * @return label
     */
    public static Label createLabel(Composite parent, String text, int span) {
        // Fills its cell horizontally but does not grab extra space; compare createLabel(String,
        // Composite, int), which does the reverse and takes its arguments in a different order.
        Label label = new Label(parent, SWT.LEFT);
        label.setText(text);
        GridData data = new GridData();
        data.horizontalSpan = span;
        data.horizontalAlignment = GridData.FILL;
        label.setLayoutData(data);
        return label;
    }

    /**
     * dynamicSize is the number of attribute columns the caller has already counted; extra columns
     * are appended as needed, but the updated count stays local because the int is passed by
     * value.
     */
    public static Table createFinderMethodsTable(Composite composite, BOConfig boConfig, int dynamicSize) {
        Table finderTable = new Table(composite, 67585);
        Hashtable finderMethods = boConfig.getFinderMethods();
        Object key = null;
        ArrayList attrList = new ArrayList();
        Enumeration enumeration = finderMethods.keys();
        Object finderEntry = null;
        String finderMethodName = null;
        String finderClassName = null;
        // The first two columns are fixed; every column from index 2 onward holds one finder
        // parameter.
        TableColumn tableColumn = new TableColumn(finderTable, SWT.NONE);
        tableColumn.setWidth(150);
        tableColumn.setText("Method Name");
        tableColumn = new TableColumn(finderTable, SWT.NONE);
        tableColumn.setWidth(150);
        tableColumn.setText("Class Name");
        // Rows follow the Hashtable's enumeration order, so their order is not fixed by insertion.
        while (enumeration.hasMoreElements()) {
            key = enumeration.nextElement();
            finderEntry = finderMethods.get(key);
            if (finderEntry instanceof FinderEntry) {
                FinderEntry finderE = (FinderEntry) finderEntry;
                finderMethodName = finderE.getMethodName();
                finderClassName = finderE.getClassName();
                // Entries that are not FinderEntry, or that lack a method or class name, produce
                // no row.
                if (finderClassName != null && finderMethodName != null) {
                    attrList = finderE.getParams();
                    int jCount = 2;
                    TableItem tableItem = new TableItem(finderTable, SWT.NONE);
                    tableItem.setText(0, finderMethodName);
                    tableItem.setText(1, finderClassName);
                    for (int i = 0; i < attrList.size(); i++) {
                        // At most one column is added per parameter; e.g. dynamicSize 0 and a
                        // first entry with 2 params add Attribute1 and Attribute2, then an entry
                        // with 3 params adds only Attribute3, since 3 > 2 holds once.
                        if (attrList.size() > dynamicSize) {
                            tableColumn = new TableColumn(finderTable, SWT.NONE);
                            tableColumn.setWidth(75);
                            tableColumn.setText(("Attribute" + (dynamicSize + 1)).toString());
                            dynamicSize++;
                        }
                        // Each parameter is cast to String, so the params list must contain only
                        // strings.
                        tableItem.setText(jCount, (String) attrList.get(i));
                        jCount++;
                    }
                }
            }
        }
        finderTable.setHeaderVisible(true);
        finderTable.setLinesVisible(true);
        finderTable.setBounds(10, 10, 800, 600);
        // The GridData fixes the span at 2 and the size hints at 200 by 800 whatever the row
        // count.
        GridData data = new GridData();
        data.verticalIndent = 0;
        data.horizontalSpan = 2;
        data.heightHint = 200;
        data.widthHint = 800;
        finderTable.setLayoutData(data);
        return finderTable;
    }

    /**
     * Grabs spare horizontal space but keeps the default alignment, unlike createLabel(Composite,
     * String, int).
     */
    public static Label createLabel(String text, Composite parent, int hSpan) {
        Label lLabel = new Label(parent, SWT.NONE);
        lLabel.setText(text);
        GridData data = new GridData();
        data.horizontalSpan = hSpan;
        data.grabExcessHorizontalSpace = true;
        lLabel.setLayoutData(data);
        return lLabel;
    }

    /**
     * Same as the five-argument createText, but the caller decides whether the text grabs spare
     * space in each direction.
     */
    public static Text createText(Composite parent, int span, int wHint, int hHint, int style, boolean grabH, boolean grabY) {
        Text text = new Text(parent, style);
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = grabH;
        data.grabExcessVerticalSpace = grabY;
        if (wHint != -1) {
            data.widthHint = wHint;
        }
        if (hHint != -1) {
            data.heightHint = hHint;
        }
        data.horizontalSpan = span;
        text.setLayoutData(data);
        return text;
    }

    /**
     * vIndent and hIndent shift the button within its cell and width becomes its width hint; there
     * is no -1 check, so every value is applied as given.
     */
    public static Button createButton(Composite composite, String text, int vIndent, int hIndent, int width) {
        Button button = new Button(composite, SWT.NONE);
        button.setText(text);
        GridData gdata = new GridData();
        gdata.verticalIndent = vIndent;
        gdata.widthHint = width;
        gdata.horizontalIndent = hIndent;
        button.setLayoutData(gdata);
        return button;
    }

    /**
     * The column count and headings come from BOEditorConstants.BO_ATTRIBUTES_TABLE_COLUMNS in
     * array order; each column is 75 pixels wide.
     */
    public static Table createAttrTable(Composite composite, int horizontalSpan, int verticalIndent, int heightHint) {
        Table attributeTable = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
        int numberOfColumns = BOEditorConstants.BO_ATTRIBUTES_TABLE_COLUMNS.length;
        for (int i = 0; i < numberOfColumns; i++) {
            createTableColumn(BOEditorConstants.BO_ATTRIBUTES_TABLE_COLUMNS[i], attributeTable);
        }
        attributeTable.setHeaderVisible(true);
        attributeTable.setLinesVisible(true);
        GridData data = new GridData();
        data.verticalIndent = verticalIndent;
        data.horizontalSpan = horizontalSpan;
        data.heightHint = heightHint;
        attributeTable.setLayoutData(data);
        return attributeTable;
    }

    /**
     * Shared by createAttrTable so that every attribute column gets the same width.
     */
    private static void createTableColumn(String columnName, Table attributeTable) {
        TableColumn tableCol = new TableColumn(attributeTable, SWT.NONE);
        tableCol.setWidth(75);
        tableCol.setText(columnName);
    }

    /**
     * Fetches all possible Attribute Type values
     * 
     * @return sorted attribute type names
     */
    public static String[] getAttributeTypes() {
        String[] stringArray = null;
        // The command result is cast to a Map from key to Wrapper; getAttributeTypesWrappers and
        // getAttributeType read the same command's map.
        CommandHelper commandHelper = new CommandHelper(53);
        try {
            Map map = (Map) MessagingManager.getInstance().executeCommandSync(commandHelper);
            Set<String> keyset = map.keySet();
            Set<String> attrset = new TreeSet<String>();
            for (String strKey : keyset) {
                Wrapper attrWrapper = (Wrapper) map.get(strKey);
                DataType datatype = AttributeTypeFactory.getAttributeDataType(attrWrapper.getResourceID());
                // Complex and Java-object types are left out; getCollectionsAttributeTypes and
                // getOnlyComplexAttributeTypes list the complex ones.
                if (!DataType.COMPLEX.equals(datatype) && !DataType.JAVA_OBJECT.equals(datatype)) {
                    attrset.add(attrWrapper.getName());
                    // Each accepted type also records its name-to-key pair in attributeTypeMap, so
                    // a later getAttributeType call can answer from the cache.
                    attributeTypeMap.put(attrWrapper.getName(), strKey);
                }
            }
            // The TreeSet already iterates in natural order and drops duplicate names, so two keys
            // sharing one name yield a single entry.
            Object[] sortedKeys = attrset.toArray();
            Arrays.sort(sortedKeys);
            stringArray = new String[sortedKeys.length];
            for (int i = 0; i < sortedKeys.length; i++) {
                stringArray[i] = (String) sortedKeys[i];
            }
            return stringArray;
        } catch (BankFusionException e) {
            LOGGER.error("Loading attribute details failed");
            // On a BankFusionException the result is null, not an empty array, so callers must
            // check for null.
            return stringArray;
        }
    }

    /**
     * Fetches all possible complex element Type values
     * 
     * @return sorted complex type names
     */
    public static String[] getOnlyComplexAttributeTypes() {
        // Reads complexTypeList as last rebuilt; before any getCollectionsAttributeTypes or
        // getComplexAttributeTypes call it returns an empty array.
        Iterator iteratorWrapperSet = complexTypeList.iterator();
        Set<String> attrset = new TreeSet<String>();
        while (iteratorWrapperSet.hasNext()) {
            Wrapper attrWrapper = (Wrapper) iteratorWrapperSet.next();
            attrset.add(attrWrapper.getName());
        }
        String[] tmpArr = new String[attrset.size()];
        String[] sortedKeys = attrset.toArray(tmpArr);
        Arrays.sort(sortedKeys);
        return sortedKeys;
    }
    
    /**
     * Returns the wrappers judged to be collections and, as a side effect, rebuilds
     * complexTypeList and adds to complexTypeMap and attributeTypeMap.
     */
    public static List<Wrapper> getCollectionsAttributeTypes() {
		List<Wrapper> attrWrapperSet = new ArrayList<Wrapper>();
		// Clearing first means the plain complex list reflects only this call's scan, not earlier
		// ones.
		complexTypeList.clear();
		try {
			Hashtable allAttributes = AttributeTypeFactory.getAllAttributes();
			Set<String> keyset = allAttributes.keySet();
			Set<String> attrset = new TreeSet<String>();
			for (String strKey : keyset) {
				boolean isValidCT = false;
				Wrapper attrWrapper = (Wrapper) allAttributes.get(strKey);
				String resourceId = attrWrapper.getResourceID();
				DataType datatype = AttributeTypeFactory
						.getAttributeDataType(resourceId);
				// Non-complex types are skipped entirely and land in neither list.
				if (!DataType.COMPLEX.equals(datatype)) {
					continue;
				}

				Attribute attr = AttributeTypeFactory
						.getAttribute(resourceId);
				// A complex type whose "431" property is null or empty is put in neither the
				// collection list nor complexTypeList.
				List childElements = (List) attr
						.getProperty("431");

				if (childElements != null && childElements.size() > 0) {
					int ctCount = 0;
					for (int f = 0; f < childElements.size(); f++) {
						ComplexDataAttributes ctAt = (ComplexDataAttributes) childElements
								.get(f);
						DataType actualType = DataType
								.parseString(ctAt.getType());
						// Only children whose type string parses to UNKNOWN are counted as nested
						// elements; children of other types do not affect the result.
						if (actualType.toString().equalsIgnoreCase("UNKNOWN")) {
							ctCount++;
							int maxOccurs = ctAt.getMaxOccurs();
							int minOccurs = ctAt.getMinOccurs();
							// isValidCT is overwritten for each UNKNOWN child, so it reflects the
							// last one; with exactly one such child that is the only one.
							if (minOccurs >= 0
									&& (maxOccurs == -1 || maxOccurs > 1))
								isValidCT = true;
							else
								isValidCT = false;
						}
					}

					// a collection has exactly one repeating complex child element
					if (ctCount != 1 || !isValidCT) {
						// E.g. two UNKNOWN children give ctCount 2, and one child with maxOccurs 1
						// gives isValidCT false; both go to the plain complex list.
						complexTypeList.add(attrWrapper);
						complexTypeMap.put(attrWrapper.getName(), strKey);
						continue;
					}

					// E.g. a single UNKNOWN child with minOccurs 0 and maxOccurs -1 (or any
					// maxOccurs above 1) makes the type a collection.
					attrWrapperSet.add(attrWrapper);
					attrset.add(attrWrapper.getName());
					attributeTypeMap.put(attrWrapper.getName(), strKey);
				}
			}
			return attrWrapperSet;
		} catch (BankFusionException e) {
			LOGGER.error("Loading attribute details failed");
			return attrWrapperSet;
		}
	}

    /**
	 * Fetches all possible collection type values
	 * 
	 * @return sorted collection type names
	 */
	public static String[] getComplexAttributeTypes() {
		String[] complexAttributeString = null;
		try {
            Set<String> attrset = new TreeSet<String>();
            List<Wrapper> attrWrapperList = new ArrayList<Wrapper>();
            // Calling the collection lookup here also refreshes complexTypeList for
            // getOnlyComplexAttributeTypes.
            attrWrapperList = getCollectionsAttributeTypes();
            Iterator iteratorWrapperSet = attrWrapperList.iterator();
            while(iteratorWrapperSet.hasNext()){
				Wrapper attrWrapper = (Wrapper) iteratorWrapperSet.next();
				attrset.add(attrWrapper.getName());
			}
            String[] tmpArr = new String[attrset.size()];
            String[] sortedKeys = attrset.toArray(tmpArr);
            // Names shared by several wrappers appear once, because the TreeSet removes
            // duplicates.
            Arrays.sort(sortedKeys);
            return sortedKeys;
		} catch (BankFusionException e) {
			LOGGER.error("Loading attribute details failed");
			return complexAttributeString;
		}
	}
    
    /**
     * Helper method gets the names of all Attribute Type Wrappers sharing the
     * property type of currentAttr
     * 
     * @param currentAttr
     * @return String[]
     */
    public static String[] getAttributeTypesWrappers(String currentAttr) {
        String[] compareArrayString = null;
        String type = null;
        CommandHelper commandHelper = new CommandHelper(53);
        try {
            Map map = (Map) MessagingManager.getInstance().executeCommandSync(commandHelper);
            Set setHash = map.keySet();
            // The reference type comes from the wrapper stored under the key currentAttr; its
            // property type is what every other wrapper is compared with.
            Wrapper currentWrapper = ((Wrapper) map.get(currentAttr));
            String currentType = getPropertyType(currentWrapper);
            // Sorting is done on the map keys, so the returned names follow key order, not name
            // order.
            Object[] sortedKeys = setHash.toArray();
            Arrays.sort(sortedKeys);
            List arrayStringl = new ArrayList();
            for (int i = 0; i < sortedKeys.length; i++) {
                Wrapper wrap = ((Wrapper) map.get(sortedKeys[i]));
                type = getPropertyType(wrap);
                // When currentType is null no wrapper matches, because of the null check on type,
                // and an empty array is returned.
                if (type != null && type.equals(currentType)) {
                    arrayStringl.add(wrap.getName());
                }
            }
            compareArrayString = (String[]) (arrayStringl.toArray(new String[arrayStringl.size()]));
            return compareArrayString;
        } catch (BankFusionException e) {
            LOGGER.error("Loading attribute details failed");
            return compareArrayString;
        }
    }

    private static String getPropertyType(Wrapper wrap) {
        // Property "303" wins; "300" is consulted only when "303" is absent.
        String propertyType = (String)wrap.getProperty("303");
        if(propertyType==null)
        	propertyType = (String)wrap.getProperty("300");
        return propertyType;
    }

    /**
     * Returns true if the name contains any of the characters specified in
     * tokens (a default set when tokens is null); an empty name is not illegal
     * 
     * @param name
     * @param tokens
     * @return boolean
     */
    public static boolean isValueIllegal(String name, String tokens) {
        // Passing null for tokens selects this built-in set of forbidden characters, which
        // includes the space.
        if (tokens == null)
            tokens = "!\"\u00a3$%^&*()+|\\<>?@'~#}]{[.,/:;=``\u00ac- ";
        // An empty name is accepted before any tokenizing happens.
        if (name.length() == 0) {
            return false;
        }
        StringTokenizer stringToken = new StringTokenizer(name, tokens, true);
        // With delimiters returned as tokens, any forbidden character in a name longer than one
        // character splits it; e.g. "a b" gives 3 tokens and "a." gives 2, both illegal, while
        // "ab" gives 1.
        if (name.length() > 1 && stringToken.countTokens() > 1) {
            return true;
        }
        // This pass catches a one-character name: "." yields no non-delimiter tokens and is
        // illegal, while "a" yields 1 and is legal.
        stringToken = new StringTokenizer(name, tokens, false);
        if (stringToken.countTokens() == 0)
            return true;
        return false;
    }

    /**
     * Process & validate the Default value
     * 
     * @param defaultValue
     * @return boolean
     */
    public static boolean isValueNumeric(String defaultValue) {
        // The character class also contains a comma, so "1,000" is rejected here just like any
        // ASCII letter.
        Pattern specialPattern = Pattern.compile("[a-z,A-Z]");
        Matcher specialMatcher = specialPattern.matcher(defaultValue);
        if (specialMatcher.find()) {
            return false;
        }
        // The period is not among these delimiters, so "12.5" stays one token and passes, while
        // "-5" splits into "-" and "5" and fails.
        StringTokenizer stringToken = new StringTokenizer(defaultValue, "!\"\u00a3$%^&*()+|\\<>?@'~#}]{[,/:;=``\u00ac_- ", true);
        if (stringToken.countTokens() > 1)
            return false;
        // An empty string matches no letter and yields zero tokens, so it counts as numeric.
        return true;
    }

    /**
     * Helper method gets attribute type of the attribute matching the
     * attribute_ID
     * 
     * @param attribute_ID
     * @return attribute type, or null if it could not be loaded
     */
    public static String getAttributeType(String attribute_ID) {
        // The cache is consulted first; only on a miss is command 53 issued, and the result is the
        // name of the wrapper stored under attribute_ID.
        String attributeType = attributeTypeMap.get(attribute_ID);
        if (null == attributeType) {
            try {
                CommandHelper commandHelper = new CommandHelper(53);
                Map map = (Map) MessagingManager.getInstance().executeCommandSync(commandHelper);
                Wrapper attrWrapper = ((Wrapper) map.get(attribute_ID));
                if (attrWrapper != null) {
                    attributeType = attrWrapper.getName();
                }
            } catch (BankFusionException e) {
                // Failures are only logged, so a null return can mean either a failed load or an
                // unknown id.
                LOGGER.error("Loading attribute details failed");
            }
        }
        return attributeType;
    }

	/**
	 * Returns the live shared map, so changes made by the caller are seen by
	 * getCollectionsAttributeTypes and every other user.
	 */
	public static Map<String, String> getComplexTypeMap() {
		return complexTypeMap;
	}

	/**
	 * Replaces the shared map outright; later getCollectionsAttributeTypes calls add their entries
	 * to the map given here.
	 */
	public static void setComplexTypeMap(Map<String, String> complexTypeMap) {
		BOEditorHelper.complexTypeMap = complexTypeMap;
	}

	
}
