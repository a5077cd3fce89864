package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncActionInfo;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncComponentInfo;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncEventInfo;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class contain some of string constants and static methods used by Screen syncronization
 * 
 * 
 */
public class ScreenSyncUtils {

    /**
     * Display names returned by getEventType for the recognised event codes; any other code yields
     * INVALID_TYPE.
     */
    private static final String INVALID_TYPE = "Invalid type";
    private static final String FOCUS_LOST_EVENT = "Focus Lost";
    private static final String FOCUS_GAINED_EVENT = "Focus Gained";
    private static final String ITEM_SELECTED_EVENT = "Item Selected";
    private static final String BUTTON_PRESSED_EVENT = "Button Pressed";
    private static final String CHECKBOX_CHECKED_EVENT = "Checkbox Checked";
    private static final String LIST_ITEM_SELECTED_EVENT = "List Item Selected";
    private static final String DATA_CHANGED_EVENT = "Data Changed";
    private static final String RADIO_BUTTON_STATE_CHANGED_EVENT = "Radiobutton Selected";
    private static final String ADD_ROW_BUTTON_PRESSED_EVENT = "Add Row Pressed";
    private static final String SAVE_ROW_BUTTON_PRESSED_EVENT = "Save Row Pressed";

    /* operation names for synchronizer metadata changes */
    public static final String DELETE_EVENT_OPERATION = "Delete Event";
    public static final String DELETE_ACTION_OPERATION = "Delete Action";
    public static final String DELETE_MAPPING_OPERATION = "Delete Mapping";
    public static final String DELETE_GRID_COLUMN_OPERATION = "Delete Column";
    public static final String DELETE_ELEMENT_OPERATION = "Delete Element";
    public static final String UPDATE_DISPLAY_TYPE_OPERATION = "Update Display Type";
    public static final String CHANGE_CLIENT_VALIDATORS_OPERATION = "Change Client Validators";

    /**
     * Distinct from REMOVE_CLIENT_VALIDATOR_OPERATION below. SyncTableSorter gives this plural
     * form its own category and sorts it before all other known operations.
     */
    public static final String REMOVE_CLIENT_VALIDATORS_OPERATION = "Remove Existing Validators";

    public static final String REPLACE_CLIENT_VALIDATOR_OPERATION = "Replace Client Validator";

    public static final String REMOVE_CLIENT_VALIDATOR_OPERATION = "Remove Client Validator";

    /**
     * SyncTableSorter gives this operation no category, so its rows sort with unrecognised
     * operations at the top of the table.
     */
    public static final String MICROFLOW_SYNCHRONIZATION_REQUIRED_OPERATION = "Microflow Synchronization Required";

    /**
     * This method return the id of an element to be used in Screen Synchronization. Screen elements hold their ids in a Hashtable with a key of "044".
     * 
     * @param screenElementInfo
     * @return screen element id
     */
    public static String getScreenAttributeId(Hashtable screenElementInfo) {

        // The id is read from key "044". Only collection-typed elements (key "318" equal to
        // ATTR_COLLECTION) get the "_HiddenVector_" marker stripped; a missing type leaves the id
        // as stored.
        String screenAttributeId = (String) screenElementInfo.get("044");
        String screenElementType = (String) screenElementInfo.get("318");
        if ((screenAttributeId != null) && (screenElementType != null)
                && screenElementType.equals(AttributeTypeFactory.ATTR_COLLECTION)) {
            screenAttributeId = screenAttributeId.replaceFirst("_HiddenVector_", "");
        }

        // A missing id comes back as "" so callers never receive null.
        return screenAttributeId != null ? screenAttributeId : "";
    }

    /**
     * @param hiddenVectorName
     * @return name of the element with the _HiddenVector_ prefix removed
     */
    public static String getNameFromHiddenVector(String hiddenVectorName) {

        // A null name passes through as null. replaceFirst removes the first "_HiddenVector_"
        // wherever it occurs, not only as a prefix. The pattern has no regex metacharacters, so it
        // matches literally.
        if (hiddenVectorName != null) {
            hiddenVectorName = hiddenVectorName.replaceFirst("_HiddenVector_", "");
        }

        return hiddenVectorName;
    }

    /**
     * Used to determine if the identifier is start with _HiddenVector_ string
     * 
     * @param name
     * @return boolean
     */
    public static boolean isHiddenVectorName(String name) {

        if (name != null) {
            // Only a match at position 0 counts, so "a_HiddenVector_b" gives false even though
            // getNameFromHiddenVector would strip it.
            int hiddenPrefixIndex = name.indexOf("_HiddenVector_");
            if (hiddenPrefixIndex == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * This method is used to get Fully Qualified Grid column name sing the arguments. This is used to get the fully qualified names since a unique name is needed throughout
     * the synchronization in order to refer to a column. These names are used in hash tables
     * 
     * @param columnName
     * @param screenAttributeId
     * @return Fully Qualified column name
     */
    public static String getFullColumnName(String columnName, String screenAttributeId) {
        // Every underscore becomes a colon before the prefix is added, e.g. column "ACC_NO" in
        // element "grid1" gives "grid1:ACC:NO".
        columnName = columnName.replaceAll("_", ":");
        // prefix the column name with the screen attribute id
        columnName = screenAttributeId + ":" + columnName;
        return columnName;
    }

    /**
     * Used to clone metadata objects
     * 
     * @param <T>
     * @param objectToBeCloned
     * @return cloned metadata
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    public static <T> T getClone(T objectToBeCloned) throws Exception {

        try {

            // Deep copy through Java serialization. The constructor serialises the whole object
            // graph and get() builds a new one, so every reachable object must be Serializable.
            // The copy shares no instances with the original.
            MarshalledObject<T> marshalledObject = new MarshalledObject<T>(objectToBeCloned);
            objectToBeCloned = marshalledObject.get();

        } catch (Exception e) {

            // The serialisation exception is rethrown unchanged.
            throw e;
        }

        return objectToBeCloned;
    }

    /**
     * This method is used to get the screen element event in human readable format
     * 
     * @param eventName
     * @return type of event
     */
    public static String getEventType(Object eventName) {

        // Codes are matched with equals against String literals, so only a String with the exact
        // code matches; for example, an Integer 292 yields INVALID_TYPE.
        String eventType = INVALID_TYPE;

        if (eventName.equals("292")) {
            eventType = BUTTON_PRESSED_EVENT;

        } else if (eventName.equals("288")) {
            eventType = FOCUS_LOST_EVENT;

        } else if (eventName.equals("289")) {
            eventType = FOCUS_GAINED_EVENT;

        } else if (eventName.equals("352")) {

            eventType = ITEM_SELECTED_EVENT;

        } else if (eventName.equals("351")) {

            eventType = CHECKBOX_CHECKED_EVENT;

        } else if (eventName.equals("353")) {

            eventType = LIST_ITEM_SELECTED_EVENT;

        } else if (eventName.equals("407")) {

            eventType = RADIO_BUTTON_STATE_CHANGED_EVENT;

        } else if (eventName.equals("374")) {

            eventType = DATA_CHANGED_EVENT;

        } else if (eventName.equals("443")) {

            eventType = ADD_ROW_BUTTON_PRESSED_EVENT;

        } else if (eventName.equals("485")) {

            eventType = SAVE_ROW_BUTTON_PRESSED_EVENT;

        }

        return eventType;
    }

    /**
     * This method returns the FIRST matching key for a value
     * 
     * @param valuetoCheck
     * @param map
     * @return
     */
    public static Object getFirstMatchingKeyFromValue(Object valuetoCheck, Map map) {
        // Returns null when the map is empty or no value matches. For maps without a defined order
        // (Hashtable, HashMap), which key comes first depends on iteration order, so a duplicated
        // value may map to any of its keys.
        Object returnedValue = null;

        Set keySet = map.keySet();
        for (Iterator iter = keySet.iterator(); iter.hasNext();) {
            Object keyInMap = iter.next();
            Object valueFromMap = map.get(keyInMap);
            if (valueFromMap.equals(valuetoCheck)) {
                returnedValue = keyInMap;
                break;// return first occurrence
            }

        }

        return returnedValue;
    }

    /**
     * The Method takes in the whole screen definition as a hashtable and return the screen UI as an arraylist
     * 
     * @param screenDefinition
     * @return
     */
    public static ArrayList getStepUI(Hashtable screenDefinition) {
        ArrayList screenInfo = null;
        // The screen UI list is stored under "040". A missing entry or a non-ArrayList value gives
        // null, which callers must handle.
        Object screenInfoObject = screenDefinition.get("040");

        if (screenInfoObject instanceof ArrayList) {
            screenInfo = (ArrayList) screenInfoObject;
        }

        return screenInfo;
    }

    /**
     * Retrieve the screen definition from the Wrapper object of Screen Meta data.
     * 
     * @param screenMetadata
     * @return screen definition as a Hashtable object
     */
    public static Hashtable getScreenDefinition(Wrapper screenMetadata) {

        Hashtable screenDefinition = null;
        // The screen definition is stored under property "212". A missing entry or a non-Hashtable
        // value gives null.
        Object screenDefinitionObject = screenMetadata.getProperty("212");
        if (screenDefinitionObject instanceof Hashtable) {

            screenDefinition = (Hashtable) screenDefinitionObject;
        }

        return screenDefinition;
    }

    /**
     * This method is used to add a synchronization information to the given Set.
     * 
     * @param operation
     * @param componentName
     * @param syncInfoSet
     */
    public static void addToSyncInfoSet(String operation, String componentName, Set<SyncInfo> syncInfoSet) {

        // Because the target is a Set, whether an equivalent entry already present is stored again
        // depends on SyncInfo equals and hashCode.
        SyncInfo syncInfo = new SyncInfo(operation, componentName);
        syncInfoSet.add(syncInfo);
    }

    /**
     * This method is used to add a synchronization information to the given Set.
     * 
     * @param operation
     * @param componentName
     * @param fromComponentName
     * @param syncInfoSet
     */
    public static void addToSyncInfoSet(String operation, String componentName, String fromComponentName,
            Set<SyncInfo> syncInfoSet) {

        // The overload chosen decides the SyncInfo subtype. This one records the source component
        // as well.
        SyncInfo syncInfo = new SyncComponentInfo(operation, componentName, fromComponentName);
        syncInfoSet.add(syncInfo);
    }

    /**
     * This method is used to add a synchronization information to the given Set.
     * 
     * @param operation
     * @param componentName
     * @param fromComponentName
     * @param eventName
     * @param syncInfoSet
     */
    public static void addToSyncInfoSet(String operation, String componentName, String fromComponentName,
            String eventName, Set<SyncInfo> syncInfoSet) {

        // Adds the event name on top of the component data.
        SyncInfo syncInfo = new SyncEventInfo(operation, componentName, fromComponentName, eventName);
        syncInfoSet.add(syncInfo);
    }

    /**
     * This method is used to add a synchronization information to the given Set.
     * 
     * @param operation
     * @param componentName
     * @param fromComponentName
     * @param eventName
     * @param actionName
     * @param syncInfoSet
     */
    public static void addToSyncInfoSet(String operation, String componentName, String fromComponentName,
            String eventName, String actionName, Set<SyncInfo> syncInfoSet) {

        // Adds the action name on top of the event data.
        SyncInfo syncInfo = new SyncActionInfo(operation, componentName, fromComponentName, eventName, actionName);
        syncInfoSet.add(syncInfo);
    }

}
