/*
 * Updates a screen's stored element metadata to match attribute changes, and records each change
 * as a SyncInfo entry. The constructor pulls the element list, the default-value map and two tag
 * collections out of the supplied Wrapper. synchronize then walks the elements once, first
 * deciding whether each one is deleted and then applying metadata changes to the survivors.
 * Collection elements keep one value per column in parallel arrays, so column deletion and column
 * updates work on a shared column index across all of those arrays. Every change is made in place
 * on the hashtables reached through the Wrapper, and objectsForEventRemoval and syncInfoSet are
 * the caller's own sets, which this class adds to.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Step 1 : Delete all removed attr elements Step 2 : Iterate over all elements and handle following properties for attributes that had a metadata
 * change : Data Type Default Value Base Data Type Display Type Optional Attribute Validators
 */
public class BPDScreenSynchronizer {

    /**
     * Element hashtables from ScreenSyncUtils.getStepUI; synchronize iterates this list and
     * removes deleted elements from it through its iterator.
     */
    private ArrayList screenInfo = null;

    /**
     * Hashtable taken from the metadata under "019"; deleteHiddenVectorTags removes a deleted
     * collection's hidden-vector name from its keys.
     */
    private Hashtable inputTags = null;

    /**
     * List taken from the metadata under "217"; it loses the same hidden-vector names as
     * inputTags.
     */
    private ArrayList msgInputTags = null;

    /**
     * Map taken from the screen definition under "285". When it is present, handleDefaultValue
     * stores each new default value here as text, keyed by screen attribute id.
     */
    private HashMap defaultValueMap = null;

    // Contains list of attribute ids that needs to be deleted.
    // This could be collections attributes whose all columns were removed as well.
    private Set<String> objectsTobeDeleted = null;

    // Contains list of attribute ids that have had change in their metadata.
    private Map<String, AttributeDiffInfo> objectsToBeModified = null;
    
    /**
     * The caller's set, which is not copied. init merges it into objectsTobeDeleted, and a
     * collection whose columns all go is added to it later by handleCollectionsForDeletedElements.
     */
    private Set<String> objectsForEventRemoval = null;
    
    /**
     * The caller's set of change records; every handler that changes the screen adds an entry
     * through ScreenSyncUtils.addToSyncInfoSet.
     */
    private Set<SyncInfo> syncInfoSet = null;

    /**
     * Font and vertical-alignment defaults that changeDisplayType writes when an element becomes a
     * masked text field or a combo box.
     */
    private static final String DEFAULT_FONT_NAME = "Arial";

    private static final int DEFAULT_FONT_STYLE = 0;

    private static final int DEFAULT_FONT_SIZE = 14;

    private static final String DEFAULT_TEXT_HALIGN = "L";

    private static final String RIGHT_TEXT_HALIGN = "R";

    private static final String DEFAULT_TEXT_VALIGN = "B";

    /**
     * Names of the actions that removeAction strips from an element's events after its display
     * type changes.
     */
    private static final String CALL_EDIT_PROPERTIES_ACTION = "Call Edit Properties";

    private static final String CALL_COMBO_FILTER_ACTION = "Call Combo Filter";

    /**
     * Does all of its work in init, so the screen metadata is read once, at construction, and
     * synchronize must be called afterwards to apply the changes.
     */
    public BPDScreenSynchronizer(Set<String> attributesToBeDeleted, Set<String> objectsForEventRemoval, Map<String, AttributeDiffInfo> objectsToBeModified, Set<SyncInfo> syncInfoSet, 
            Wrapper screenMetadata) {
        super();
        init(attributesToBeDeleted, objectsForEventRemoval, objectsToBeModified, syncInfoSet, screenMetadata);
    }

    private void init(Set<String> attributesToBeDeleted, Set<String> objectsForEventRemoval, Map<String, AttributeDiffInfo> objectsToBeModified, Set<SyncInfo> syncInfoSet, 
            Wrapper screenMetadata) {
        // The element list, the default-value map and both tag collections must be present under
        // these keys, otherwise the casts fail or later calls meet null.
        Hashtable screenDefinition = ScreenSyncUtils.getScreenDefinition(screenMetadata);
        screenInfo = ScreenSyncUtils.getStepUI(screenDefinition);
        defaultValueMap = (HashMap) screenDefinition.get("285");
        msgInputTags = (ArrayList) screenMetadata.getMetaData().get("217");
        inputTags = (Hashtable) screenMetadata.getMetaData().get("019");
        this.objectsForEventRemoval = objectsForEventRemoval;
        this.objectsToBeModified = objectsToBeModified;
        this.syncInfoSet = syncInfoSet;
        // A new HashSet, so the later mutations of objectsTobeDeleted leave the caller's two sets
        // untouched. Even so, objectsForEventRemoval itself is still written to during
        // synchronize.
        objectsTobeDeleted = new HashSet<String>();
        objectsTobeDeleted.addAll(attributesToBeDeleted); // add removed attributes
        objectsTobeDeleted.addAll(objectsForEventRemoval); // add removed collection objects
    }

    /**
     * Each element gets one pass, so an element that is deleted is never modified. Entries that
     * are not Hashtables are skipped untouched.
     */
    public void synchronize() {
        Iterator screenInfoIterator = screenInfo.iterator();
        while (screenInfoIterator.hasNext()) {
            Object screenElementInfoObject = screenInfoIterator.next();
            if (screenElementInfoObject instanceof Hashtable) {
                Hashtable screenElementInfo = (Hashtable) screenElementInfoObject;
                String screenAttributeId = ScreenSyncUtils.getScreenAttributeId(screenElementInfo);
                // The deletion check must run first because it removes the element through
                // screenInfoIterator. Calling remove on the list directly inside this loop would
                // throw ConcurrentModificationException.
                boolean isDeleted = handleDeletedObjects(screenAttributeId, screenElementInfo, screenInfoIterator);
                if (!isDeleted) {
                    handleModifiedObjects(screenAttributeId, screenElementInfo);
                }
            }
        }
    }

    /**
     * handleCollectionsForDeletedElements always runs first, and it may already prune columns or
     * row mappings even when the element survives. The element is removed when that call asks for
     * it or when its id is in objectsTobeDeleted. The sync message pairs the id with its display
     * type, for example "ORDERS[GRID]".
     */
    private boolean handleDeletedObjects(String screenAttributeId, Hashtable screenElementInfo, Iterator screenInfoIterator) {
        boolean isDeleted = false;
        boolean shouldBeDeleted = handleCollectionsForDeletedElements(screenElementInfo, screenAttributeId);
        if (shouldBeDeleted || objectsTobeDeleted.contains(screenAttributeId)) {
            String displayTypeName = ((UIDisplayType) screenElementInfo.get("047")).toString();
            String syncMessage = screenAttributeId + "[" + displayTypeName + "]";
            ScreenSyncUtils.addToSyncInfoSet("Delete Element", syncMessage, syncInfoSet);
            screenInfoIterator.remove();
            deleteHiddenVectorTags(screenElementInfo);
            isDeleted = true;
        }
        return isDeleted;
    }

    /**
     * Datatype, base datatype and optional-flag changes are applied in that order; a display-type
     * change alone is applied only through the datatype or optional handlers. Validators are
     * merged for every modified attribute. The column pass runs for all elements, because a
     * collection's columns can be modified even when the collection id itself is not a key.
     */
    private void handleModifiedObjects(String screenAttributeId, Hashtable screenElementInfo) {
        if (objectsToBeModified.containsKey(screenAttributeId)) {
            AttributeDiffInfo diffInfo = objectsToBeModified.get(screenAttributeId);
            if (diffInfo.hasDatatypeChanged()) {
                handleDatatypeChange(screenAttributeId, diffInfo, screenElementInfo);
            }
            if (diffInfo.hasBaseDatatypeChanged()) {
                handleBaseDatatypeChange(screenAttributeId, diffInfo, screenElementInfo);
            }
            if (diffInfo.hasOptionalPropertyChanged()) {
                handleOptionalPropertyChange(screenAttributeId, diffInfo, screenElementInfo);
            }
            handleValidators(screenAttributeId, diffInfo, screenElementInfo);
        }
        handleCollectionsForModifiedElements(screenAttributeId, screenElementInfo);
    }

    /**
     * Writes the new datatype and drops every existing client validator, logging each one.
     * handleModifiedObjects calls handleValidators right after this, and because the list is now
     * absent, the diff's client validators are stored whole instead of being merged.
     */
    private void handleDatatypeChange(String screenAttributeId, AttributeDiffInfo diffInfo, Hashtable screenElementInfo) {
        DataType updatedDatatype = diffInfo.getDatatype();
        screenElementInfo.put("009", updatedDatatype);
        UIDisplayType existingDisplayType = (UIDisplayType) screenElementInfo.get("047");
        
        logDeleteValidatorOperations(screenAttributeId, screenElementInfo);
        screenElementInfo.remove("110");
        if (!existingDisplayType.equals(UIDisplayType.LABEL)) {
            // For non-label elements with no default-value change, the diff's default is
            // overwritten with an empty string. Whether that value is ever applied still depends
            // on hasDefaultValueChanged.
            if(!diffInfo.hasDefaultValueChanged()) {
                diffInfo.setDefaultValue("");//If the default value has not changed, we should set it to "" for now...
            }
            setTextBoxAlignment(screenElementInfo, updatedDatatype);
        }
        if (diffInfo.hasDisplayTypeChanged()) {
            handleDisplayTypeChange(screenAttributeId, diffInfo, screenElementInfo);
        }
        if (diffInfo.hasDefaultValueChanged()) {
            // handleDefaultValue reads "009" after the put above, so it sees the new datatype when
            // deciding whether to write text under "138".
            handleDefaultValue(screenAttributeId, diffInfo, screenElementInfo);
        }
    }

    /**
     * Only STRING and INTEGER change the value under "139", to "L" and "R" respectively. Any other
     * datatype leaves the existing value as it is.
     */
    private void setTextBoxAlignment(Hashtable screenElementInfo, DataType updatedDatatype) {
        if(updatedDatatype.equals(DataType.STRING)) {
            screenElementInfo.put("139", DEFAULT_TEXT_HALIGN);
        }

        if(updatedDatatype.equals(DataType.INTEGER)) {
            screenElementInfo.put("139", RIGHT_TEXT_HALIGN);
        }
    }

    /**
     * Stores the new base datatype as a string under "318", the key the collection handlers test
     * against ATTR_COLLECTION. It then applies the default value if that changed too.
     */
    private void handleBaseDatatypeChange(String screenAttributeId, AttributeDiffInfo diffInfo, Hashtable screenElementInfo) {
        String baseDatatype = diffInfo.getBaseDatatype();
        screenElementInfo.put("318", baseDatatype);
        if (diffInfo.hasDefaultValueChanged()) {
            handleDefaultValue(screenAttributeId, diffInfo, screenElementInfo);
        }
    }

    /**
     * Labels keep their display type whatever the diff says.
     */
    private void handleDisplayTypeChange(String screenAttributeId, AttributeDiffInfo diffInfo, Hashtable screenElementInfo) {
        UIDisplayType existingDisplayType = (UIDisplayType) screenElementInfo.get("047");

        if (!existingDisplayType.equals(UIDisplayType.LABEL)) {
            changeDisplayType(screenAttributeId, diffInfo, screenElementInfo, existingDisplayType);
        }
    }

    /**
     * The optional flag is written under "464" and also under "358". For a grid select column that
     * is BOOLEAN, or has no datatype and an "ATTR_BOOLEAN" base type, "358" gets false instead of
     * the flag. For example, "GRID:SELECT" with datatype BOOLEAN gets false, while "GRID:NAME"
     * gets the flag.
     */
    private void handleOptionalPropertyChange(String screenAttributeId, AttributeDiffInfo diffInfo, Hashtable screenElementInfo) {
        Boolean optionalValue = diffInfo.getIsOptional();
        screenElementInfo.put("464", optionalValue);
        Object dataType = screenElementInfo.get("009");
        String parentType = (String) screenElementInfo.get("318");
        //For select boolean check box in a grid, DefaultValue should always be false
        //When no datatype is present, the base type is checked instead
        if(!isSelectColumn(screenAttributeId) || ((dataType == null || !dataType.equals(DataType.BOOLEAN)) && (dataType != null || parentType == null || !parentType.equals("ATTR_BOOLEAN"))))
        {
            screenElementInfo.put("358", optionalValue);
        }
        else //Select checkbox. Default value should be false
        {
            screenElementInfo.put("358", Boolean.FALSE);
        }
        
        // When the datatype also changed, the display type and default value were already handled
        // in handleDatatypeChange. In that case they run again here, and the second display-type
        // pass sees the type the first one wrote.
        if (diffInfo.hasDisplayTypeChanged()) {
            handleDisplayTypeChange(screenAttributeId, diffInfo, screenElementInfo);
        }
        
        if (diffInfo.hasDefaultValueChanged()) {
            handleDefaultValue(screenAttributeId, diffInfo, screenElementInfo);
        }
    }
    

    /**
     * Adds the client validators of the attribute to the screen element, replacing existing validators of the same class.
     */
    private void handleValidators(String screenAttributeId, AttributeDiffInfo diffInfo, Hashtable screenElementInfo) {
        // The display type read here is not used by the validator logic below.
        UIDisplayType existingDisplayType = (UIDisplayType) screenElementInfo.get("047");
        
            
        ArrayList initialValidators = (ArrayList) screenElementInfo.get("110");
        ArrayList finalValidators = diffInfo.getClientValidators();
        // An absent existing list is replaced by the diff's list object itself. A null diff list
        // leaves the element's validators unchanged.
        if (initialValidators == null && finalValidators != null) {
            screenElementInfo.put("110", finalValidators);
        } else if (initialValidators != null && finalValidators != null) {
            replaceValidators(screenAttributeId, initialValidators, finalValidators);
        }
    }

    /**
     * Changes the element's own list in place. Each incoming validator that has a name removes the
     * first existing validator with the same name and is logged as a replacement, whether or not
     * such a match existed. All incoming validators, named or not, are then appended.
     */
    private void replaceValidators(String screenAttributeId, ArrayList initialValidators, ArrayList finalValidators) {
        Iterator iterator = finalValidators.iterator();
        while (iterator.hasNext()) {
            Object validatorHelperObject = iterator.next();
            String validatorName = getValidatorName(validatorHelperObject);
            if (validatorName != null) {
                Object matchingValidatorHelper = getMatchingValidator(validatorName, initialValidators);
                initialValidators.remove(matchingValidatorHelper);
                // Keeps only the simple class name for the log, for example "a.b.RangeValidator"
                // becomes "RangeValidator". A name with no dot is kept whole, since lastIndexOf
                // returns -1.
                validatorName = validatorName.substring(validatorName.lastIndexOf('.') + 1);
                ScreenSyncUtils.addToSyncInfoSet("Replace Client Validator", validatorName, screenAttributeId, syncInfoSet);
            }
        }
        initialValidators.addAll(finalValidators);
    }

    /**
     * Returns the first validator whose name matches exactly, or null when none does.
     * ArrayList.remove(null) is a no-op unless the list holds a null element.
     */
    private Object getMatchingValidator(String validatorNameToCompare, ArrayList validators) {

        Iterator iterator = validators.iterator();
        while (iterator.hasNext()) {
            Object validatorHelperObject = iterator.next();
            String validatorName = getValidatorName(validatorHelperObject);
            if (validatorName != null && validatorName.equals(validatorNameToCompare)) {
                return validatorHelperObject;
            }
        }
        return null;
    }

    /**
     * Only ValidatorHelper instances have a name, taken from their metadata under "001". Any other
     * object yields null, so the callers skip it.
     */
    private String getValidatorName(Object validatorHelperObject) {
        String validatorName = null;        
        if (validatorHelperObject instanceof ValidatorHelper) {
            ValidatorHelper validatorHelper = (ValidatorHelper) validatorHelperObject;
            validatorName = (String) validatorHelper.getMetaData().get("001");
        }
        return validatorName;
    }

    /**
     * For each column, the full column name is matched case-insensitively against the keys of
     * objectsToBeModified. The first match is merged using the key exactly as stored, so the later
     * map lookup finds it. The column's current datatype comes from the "223" array at the same
     * index, or is null when "223" is not a DataType array.
     */
    private void handleCollectionsForModifiedElements(String screenAttributeId, Hashtable screenElementInfo) {
        String screenElementType = (String) screenElementInfo.get("318");
        if (screenElementType != null && screenElementType.equals(AttributeTypeFactory.ATTR_COLLECTION)) {
            DataType[] dataTypes = null;
            Object datatTypeObjects = screenElementInfo.get("223");
            if (datatTypeObjects instanceof DataType[]) {
                dataTypes = (DataType[]) datatTypeObjects;
            }

            Object columnIdObjects = screenElementInfo.get("221");
            if (columnIdObjects instanceof String[]) {
                String[] columnIds = (String[]) columnIdObjects;
                for (int columnIndex = 0; columnIndex < columnIds.length; columnIndex++) {
                    String columnName = ScreenSyncUtils.getFullColumnName(columnIds[columnIndex], screenAttributeId);
                    Iterator iterator = objectsToBeModified.keySet().iterator();                                         
                    while (iterator.hasNext()) {
                        String attributeName = (String) iterator.next();
                        if (attributeName != null && attributeName.equalsIgnoreCase(columnName)) {
                            DataType columnDataType = null;
                            if (dataTypes != null) {                              
                                columnDataType = dataTypes[columnIndex];
                            }
                            mergeAttributeInfoForModifiedElements(columnIndex, attributeName, screenElementInfo, columnDataType);
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * The select-column test uses the column datatype read before any datatype change below is
     * written. Optional flags go under "465" as Boolean values, but the default under "366" is
     * stored as text ("true" or "false").
     */
    private void mergeAttributeInfoForModifiedElements(int columnIndex, String attributeName, Hashtable screenElementInfo, DataType columnDataType) {
        AttributeDiffInfo diffInfo = objectsToBeModified.get(attributeName);

        if (diffInfo.hasOptionalPropertyChanged()) {
            Boolean isOptional = diffInfo.getIsOptional();
            modifyProperty(columnIndex, "465", isOptional, screenElementInfo);
            // For select boolean check box in a grid, DefaultValue should always be false
            if (isSelectColumn(attributeName) && (columnDataType != null && columnDataType.equals(DataType.BOOLEAN)))
            {
                modifyProperty(columnIndex, "366", Boolean.FALSE.toString(), screenElementInfo);
            } else {
                modifyProperty(columnIndex, "366", isOptional.toString(), screenElementInfo);
            }
            // The display type is merged from both the optional branch and the datatype branch, so
            // when both changed, the same name is written twice.
            mergeDisplayTypeInfoForColumn(columnIndex,screenElementInfo,diffInfo);
        }
        if (diffInfo.hasDatatypeChanged()) {
            DataType dataType = diffInfo.getDatatype();
            modifyProperty(columnIndex, "223", dataType, screenElementInfo);
            
            //merge display type changes as well
            mergeDisplayTypeInfoForColumn(columnIndex,screenElementInfo,diffInfo);
        }
    }


    private void mergeDisplayTypeInfoForColumn(int columnIndex, Hashtable screenElementInfo, AttributeDiffInfo diffInfo) {
        if(diffInfo.hasDisplayTypeChanged()){
            UIDisplayType displayType = diffInfo.getDisplayType();
            String displayTypeName = displayType.toString();
            modifyProperty(columnIndex, "490", displayTypeName, screenElementInfo);
        }
    }

    /**
     * Writes in place and only when the value is an object array. DataType and String arrays
     * qualify, but primitive arrays or absent keys are silently skipped. The column index must lie
     * within the array's bounds.
     */
    private void modifyProperty(int columnIndex, String propertyName, Object propertyValue, Hashtable screenElementInfo) {
        Object propertyObject = screenElementInfo.get(propertyName);
        if (propertyObject instanceof Object[]) {
            Object propertyArray[] = (Object[]) propertyObject;
            propertyArray[columnIndex] = propertyValue;
        }
    }

    /**
     * A column is dropped when its full name is in objectsTobeDeleted and is not also a key of
     * objectsToBeModified, both compared case-insensitively. The indices are collected in
     * ascending order, which deleteIndicesfromArray relies on.
     */
    private boolean handleCollectionsForDeletedElements(Hashtable screenElementInfo, String screenAttributeId) {
        boolean shouldBeDeleted = false;

        String screenElementType = (String) screenElementInfo.get("318");
        if (screenElementType != null && screenElementType.equals(AttributeTypeFactory.ATTR_COLLECTION)) {
            Object columnIdObjects = screenElementInfo.get("221");
            if (columnIdObjects instanceof String[]) {
                String[] columnIds = (String[]) columnIdObjects;
                List<Integer> columnIndicesToBeRemoved = new ArrayList<Integer>();
                for (int columnIndex = 0; columnIndex < columnIds.length; columnIndex++) {
                    String columnName = ScreenSyncUtils.getFullColumnName(columnIds[columnIndex], screenAttributeId);
                    Iterator iterator = objectsTobeDeleted.iterator();
                    while (iterator.hasNext()) {
                        String attributeName = (String) iterator.next();
                        //If element needs to be removed and not marked to be modified... Remove from collection.
                        if (attributeName != null && attributeName.equalsIgnoreCase(columnName) &&
                            !isKeyPresentInMap(objectsToBeModified, columnName)) {
                            columnIndicesToBeRemoved.add(Integer.valueOf(columnIndex));
                            break;
                        }
                    }
                }
                // If every column matched, or the collection has no columns at all, the sizes are
                // equal and the whole element is deleted instead of pruned. Otherwise, including
                // when no column matched, only the matched columns are logged and removed.
                if (columnIds.length != columnIndicesToBeRemoved.size()) {
                    Iterator iterator = columnIndicesToBeRemoved.iterator();
                    while (iterator.hasNext()) {
                        int indexForDeletion = ((Integer) iterator.next()).intValue();
                        String deletedColumnName =  columnIds[indexForDeletion]; 
                        ScreenSyncUtils.addToSyncInfoSet("Delete Column",deletedColumnName , screenAttributeId, syncInfoSet);
                    }
                    deleteColumnFromGrid(columnIndicesToBeRemoved, screenElementInfo);
                    // If collection has columns remaining, do not delete the collection,just remove the columns
                } else {
                    shouldBeDeleted = true; // Collection should now be removed..
                    // Adds to the caller's set, so the caller can see which collections were
                    // removed because their columns were.
                    objectsForEventRemoval.add(screenAttributeId);
                }
                
                // Row-mapping entries are pruned whether or not the collection itself is deleted.
                int screenAttributeIdLength = screenAttributeId.length();                
                HashMap addRowMappingInfo = (HashMap) screenElementInfo.get("492");
                if(addRowMappingInfo != null){
                    Iterator iterator = objectsTobeDeleted.iterator();
                    while(iterator.hasNext()){
                        String attributeName = (String) iterator.next();
                        int attributeNameLength =  attributeName.length();
                        
                        // Following checks for the case in which an attribute is either renamed or deleted
                        // and it was part of row mapping of the grid. So the corresponding hashtable
                        // containing itojo:attribName mapping, must also need be deleted.
                        if (attributeName != null && attributeName.startsWith(screenAttributeId) &&
                                        (attributeNameLength>screenAttributeIdLength && attributeName.charAt(screenAttributeIdLength) ==':')){
                            // A deleted name counts as one of this collection's columns only when
                            // it starts with the collection id followed directly by a colon. For
                            // example, for id "ORDERS", "ORDERS:AMOUNT" matches but
                            // "ORDERSX:AMOUNT" does not. The mapping entry removed is the key that
                            // ScreenSyncUtils finds for that name.
                            Object key = ScreenSyncUtils.getFirstMatchingKeyFromValue(attributeName, addRowMappingInfo);
                            addRowMappingInfo.remove(key);
                        }
                    }
                    // An empty mapping is removed entirely rather than kept as an empty map.
                    if(addRowMappingInfo.isEmpty()){
                        screenElementInfo.remove("492");
                    }
                }
            }
        }
        return shouldBeDeleted;
    }

    /*
     * Removes the given columns from every per-column property of the grid and shares the width of the removed columns
     * among the remaining columns; the remainder of the division goes to the last column.
     */
    private void deleteColumnFromGrid(List<Integer> columnIndicesToBeRemoved, Hashtable screenElementInfo) {
        deleteColumnInfoForProperty("221", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("223", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("282", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("366", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("284", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("220", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("490", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("224", columnIndicesToBeRemoved, screenElementInfo);
        deleteColumnInfoForProperty("465", columnIndicesToBeRemoved, screenElementInfo);
        // The shared width must be computed before "056" is shrunk, because afterwards the removed
        // columns' widths are gone. updateWidths then adds it to the shortened array that
        // deleteColumnInfoForProperty stored back.
        int[] widthAdjustments = getSharedWidth(columnIndicesToBeRemoved,screenElementInfo);
        deleteColumnInfoForProperty("056", columnIndicesToBeRemoved, screenElementInfo);
        updateWidths(screenElementInfo,widthAdjustments);
    }

    /**
     * Returns {share per remaining column, remainder}. For widths [100,50,40,30] with index 1
     * removed, 50 is split across 3 columns, giving {16,2}. Without an int array under "056", it
     * returns {0,0}, so no width changes.
     */
    private int[] getSharedWidth(List<Integer> columnIndicesToBeRemoved,Hashtable screenElementInfo) {
        int widthAdjustments[] = new int[2];
        int numberOfColumnsToBeRemoved = columnIndicesToBeRemoved.size();
        Object widthObject = screenElementInfo.get("056");
        if (widthObject instanceof int[]) {
            int sharedWidth = 0;
            int additionalWidth = 0;
            int[] widths = ((int[]) widthObject);
            for (int i = 0; i < numberOfColumnsToBeRemoved; i++) {
                int columnIndex = columnIndicesToBeRemoved.get(i);
                sharedWidth = sharedWidth + widths[columnIndex];
            }
            int numberOfColumnsToShare = widths.length - numberOfColumnsToBeRemoved;
            // Guards the division. When no columns remain, the whole removed width is returned as
            // the share with no remainder.
            if (numberOfColumnsToShare > 0) {
                additionalWidth = sharedWidth % numberOfColumnsToShare;
                sharedWidth = sharedWidth / numberOfColumnsToShare;
            }
            widthAdjustments[0]=sharedWidth;
            widthAdjustments[1]=additionalWidth;
        }
        return widthAdjustments;
    }

    /**
     * Continuing the example, the remaining widths [100,40,30] become [116,56,48]: each column
     * gains 16 and the last one also gains the remainder of 2. An empty array is left as it is.
     */
    private void updateWidths(Hashtable screenElementInfo, int[] widthAdjustments) {
        int sharedWidth = widthAdjustments[0];
        int additionalWidth = widthAdjustments[1];
        
        Object widthObject = screenElementInfo.get("056");
        if (widthObject instanceof int[]) {
            int[] widths = ((int[]) widthObject);
            int numberOfColumns = widths.length;
            if (numberOfColumns > 0) {
                for (int i = 0; i < widths.length; i++) {
                    widths[i] = widths[i] + sharedWidth;
                }
                widths[widths.length - 1] = widths[widths.length - 1] + additionalWidth;
            }
        }
    }

    /**
     * Replaces the property with a new, shorter array of the same component type, so primitive int
     * arrays work as well as object arrays. Non-array values and absent keys are left alone.
     */
    private void deleteColumnInfoForProperty(String propertyName, List<Integer> columnIndicesToBeRemoved, Hashtable screenElementInfo) {
        Object propertiesObject = screenElementInfo.get(propertyName);
        if (propertiesObject != null) {
            Class<?> arrayClass = propertiesObject.getClass();
            if (arrayClass != null && arrayClass.isArray()) {
                Class<?> arrayComponentType = arrayClass.getComponentType();
                Object updatedProperties = deleteIndicesfromArray(propertiesObject, arrayComponentType, columnIndicesToBeRemoved);
                screenElementInfo.put(propertyName, updatedProperties);
            }
        }
    }

    /*
     * Return an array of the given component type with all elements of the original array copied here except those at the given indices
     */
    private Object deleteIndicesfromArray(Object originalArray, Class<?> arrayComponentType, List<Integer> columnIndicesToBeRemoved) {
        // The indices must be ascending, unique and in range. Each removed index shifts the later
        // elements left by one more place, and the loop relies on that through previousIndex minus
        // count.
        int numberOfColumnsToBeRemoved = columnIndicesToBeRemoved.size();
        if (numberOfColumnsToBeRemoved > 0) {
            int originalArrayLength = Array.getLength(originalArray);
            int sizeOfUpdatedArray = originalArrayLength - numberOfColumnsToBeRemoved;
            Object updatedArray = Array.newInstance(arrayComponentType, sizeOfUpdatedArray);
            int count = 0;
            int startIndexInUpdatedArray = 0;
            int numberOfElementsToBeCopied = 0;
            int previousIndex = 0;
            for (count = 0; count < numberOfColumnsToBeRemoved; count++) {
                int currentIndex = columnIndicesToBeRemoved.get(count).intValue();
                // Copy Data from previousIndex to (index -1)
                if(currentIndex>0){
                    startIndexInUpdatedArray = previousIndex - count;
                    numberOfElementsToBeCopied = currentIndex - previousIndex;
                    System.arraycopy(originalArray, previousIndex, updatedArray, startIndexInUpdatedArray, numberOfElementsToBeCopied);
                }
                
                previousIndex = currentIndex + 1; //Get next start 
            }
            // Copy Data from previousIndex to last element
            startIndexInUpdatedArray = previousIndex - count;
            numberOfElementsToBeCopied = sizeOfUpdatedArray - startIndexInUpdatedArray;
            System.arraycopy(originalArray, previousIndex, updatedArray, startIndexInUpdatedArray, numberOfElementsToBeCopied);

            return updatedArray;
        }
        // With no indices to remove, the original array object is returned and put back unchanged.
        return originalArray;

    }

    /**
     * A null new display type changes nothing. TEXTBOX is stored as MASKED_TEXTFIELD with default
     * font settings and vertical alignment, plus a horizontal alignment derived from the diff's
     * datatype. CHECKBOX drops the font and alignment keys and sets false under "011", the key
     * handleDefaultValue writes. Any other type is stored with no extra properties.
     */
    private void changeDisplayType(String screenAttributeId, AttributeDiffInfo diffInfo, Hashtable screenElementInfo, UIDisplayType existingDisplayType) {
        UIDisplayType updatedDisplayType = diffInfo.getDisplayType();
        DataType updatedDatatype = diffInfo.getDatatype();
        if (updatedDisplayType != null) {
            if (updatedDisplayType.equals(UIDisplayType.TEXTBOX)) {
                updatedDisplayType = UIDisplayType.MASKED_TEXTFIELD;
                screenElementInfo.put("145", DEFAULT_FONT_NAME);
                screenElementInfo.put("146", Integer.valueOf(DEFAULT_FONT_SIZE));
                screenElementInfo.put("147", Integer.valueOf(DEFAULT_FONT_STYLE));
                screenElementInfo.put("140", DEFAULT_TEXT_VALIGN);
                setTextBoxAlignment(screenElementInfo, updatedDatatype);
            } else if (updatedDisplayType.equals(UIDisplayType.COMBOBOX)) {
                screenElementInfo.put("145", DEFAULT_FONT_NAME);
                screenElementInfo.put("146", Integer.valueOf(DEFAULT_FONT_SIZE));
                screenElementInfo.put("147", Integer.valueOf(DEFAULT_FONT_STYLE));
                screenElementInfo.put("146", Integer.valueOf(DEFAULT_FONT_SIZE));
                screenElementInfo.put("147", Integer.valueOf(DEFAULT_FONT_STYLE));
            } else if (updatedDisplayType.equals(UIDisplayType.CHECKBOX)) {
                screenElementInfo.remove("145");
                screenElementInfo.remove("146");
                screenElementInfo.remove("147");
                screenElementInfo.remove("139");
                screenElementInfo.remove("140");
                screenElementInfo.put("011", Boolean.valueOf(false));
            }

            screenElementInfo.put("047", updatedDisplayType);
            String existingDisplayTypeName = existingDisplayType.toString();
            // The log entry names the display type that was replaced, not the new one.
            ScreenSyncUtils.addToSyncInfoSet("Update Display Type", existingDisplayTypeName, screenAttributeId, syncInfoSet);
            Set<String> actionNames = new HashSet<String>();
            actionNames.add(CALL_COMBO_FILTER_ACTION);
            actionNames.add(CALL_EDIT_PROPERTIES_ACTION);
            // Both actions are removed on every display-type change, whatever the old and new
            // types are.
            removeAction(actionNames, screenAttributeId, screenElementInfo);
        }
    }

    /**
     * Events live under "287" as a Hashtable from event name to a list of action hashtables, each
     * named under "290". Removing through the keySet iterator also removes the entry from the
     * Hashtable. Events whose action list becomes empty are removed, and "287" goes when no events
     * remain. Values that are not lists are left untouched.
     */
    private void removeAction(Set<String> actionNames, String screenAttributeId, Hashtable screenElementInfo) {
        Object eventsObject = screenElementInfo.get("287");
        if (eventsObject instanceof Hashtable) {
            Hashtable events = (Hashtable) eventsObject;
            Set eventSet = events.keySet();
            Iterator eventIterator = eventSet.iterator();
            while (eventIterator.hasNext()) {
                String eventName = (String) eventIterator.next();
                String actualEventName = ScreenSyncUtils.getEventType(eventName);
                Object actionsObject = events.get(eventName);
                if (actionsObject instanceof ArrayList) {
                    ArrayList actions = (ArrayList) actionsObject;
                    Iterator actionIterator = actions.iterator();
                    while (actionIterator.hasNext()) {
                        Object actionObject = actionIterator.next();
                        if (actionObject instanceof Hashtable) {
                            Hashtable action = (Hashtable) actionObject;
                            String actionName = (String) action.get("290");
                            if (actionNames.contains(actionName)) {
                                ScreenSyncUtils.addToSyncInfoSet("Delete Action", actionName, screenAttributeId, actualEventName, syncInfoSet);
                                actionIterator.remove();
                            }
                        }
                    }
                    if (actions.isEmpty()) {
                        ScreenSyncUtils.addToSyncInfoSet("Delete Event", actualEventName, screenAttributeId, syncInfoSet);
                        eventIterator.remove();
                    }
                }
            }
            if (eventSet.isEmpty()) {
                screenElementInfo.remove("287");
            }
        }
    }

    /**
     * Writes the default three ways. It goes as an object under "011", as text in defaultValueMap
     * when present, and as text under "138" unless the element is a label or the datatype is
     * BOOLEAN. The datatype and display type are read after any earlier updates in the same pass.
     */
    private void handleDefaultValue(String screenAttributeId, AttributeDiffInfo diffInfo, Hashtable screenElementInfo) {
        Object defaultValue = diffInfo.getDefaultValue();

        screenElementInfo.put("011", defaultValue);
        
        if (defaultValueMap != null) {
            defaultValueMap.put(screenAttributeId, defaultValue.toString());
        }

        DataType existingDatatype = (DataType) screenElementInfo.get("009");
        UIDisplayType existingDisplayType = (UIDisplayType) screenElementInfo.get("047"); 
        if (!UIDisplayType.LABEL.equals(existingDisplayType) && !DataType.BOOLEAN.equals(existingDatatype))
        {
            screenElementInfo.put("138", defaultValue.toString());
        }
    }

    /**
     * Only collection elements have a hidden-vector name to remove. The same name is removed as a
     * key from inputTags and as a list element from msgInputTags.
     */
    private void deleteHiddenVectorTags(Hashtable screenElementInfo) {
        String parentType = (String) screenElementInfo.get("318");
        if (parentType != null && parentType.equals(AttributeTypeFactory.ATTR_COLLECTION)) {
            String hiddenVectorName = (String) screenElementInfo.get("044");
            if (inputTags != null && !inputTags.isEmpty()) {
                inputTags.remove(hiddenVectorName);
            }
            if (msgInputTags != null && !msgInputTags.isEmpty()) {
                msgInputTags.remove(hiddenVectorName);
            }
        }
    }
    
    /**
     * Only logs; the validators themselves are removed by the caller right after. Unnamed
     * validators are not logged.
     */
    private void logDeleteValidatorOperations(String screenAttributeId, Hashtable screenElementInfo) {
        ArrayList initialValidators = (ArrayList) screenElementInfo.get("110");
        if (initialValidators != null) {
            Iterator iterator = initialValidators.iterator();
            while (iterator.hasNext()) {
                Object validatorHelperObject = iterator.next();
                 String validatorName = getValidatorName(validatorHelperObject);
                if(validatorName != null){
                    validatorName = validatorName.substring(validatorName.lastIndexOf('.') + 1);
                    ScreenSyncUtils.addToSyncInfoSet("Remove Client Validator", validatorName, screenAttributeId, syncInfoSet);
                }
            }  
        }
    }
   
    
    /**
     * Case-insensitive linear search over the keys. A null or empty map gives false. For example,
     * "orders:amount" is found under the key "ORDERS:AMOUNT".
     */
    public static boolean isKeyPresentInMap(Map<String, AttributeDiffInfo> map, String keytoCheck){
        if(map!=null && !map.isEmpty()){
            Iterator attributes = map.keySet().iterator();
            while (attributes.hasNext()) {
                String key = (String) attributes.next();
                if(key.equalsIgnoreCase(keytoCheck)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the caller's own set, now holding every entry added during synchronize.
     */
    public Set<SyncInfo> getSyncInfoSet(){
        return syncInfoSet;
    } 
    
    /**
     * This method returns true if it is a select column in a grid 
     */
    private boolean isSelectColumn(String attributeName) {
        // The name must end in SELECT (in any letter case), starting right after the last colon or
        // after an underscore that follows the last colon. For example, "GRID:SELECT" and
        // "GRID:ROW_SELECT" are true, while "GRID:ROWSELECT" and "SELECT" with no separator are
        // false. Empty or null names are false.
        if (attributeName != null && !attributeName.equals("")) {
            int indexOfColon = attributeName.indexOf(':');
            int lastIndexOfColon = attributeName.lastIndexOf(':');
            int indexOfUnderScore = attributeName.indexOf('_');
            int lastIndexOfUnderScore = attributeName.lastIndexOf('_');
            attributeName = attributeName.toUpperCase();
            if (attributeName.endsWith("SELECT") &&
                            ((indexOfColon != -1 && (attributeName.lastIndexOf("SELECT") == lastIndexOfColon + 1)) ||
                                            (indexOfUnderScore != -1 && (lastIndexOfUnderScore > lastIndexOfColon) && attributeName.lastIndexOf("SELECT") == lastIndexOfUnderScore + 1))) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
