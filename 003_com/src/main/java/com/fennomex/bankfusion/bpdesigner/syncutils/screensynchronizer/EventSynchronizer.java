package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer;

import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 *
 * Class to handle event synchronization of screen metadata.
 * The class handles event information which gets modified by removal of a mapping.
 *
 */
public class EventSynchronizer {

    private ArrayList screenInfo = null;
    private Set<String> objectsTobeDeleted = null;
    private Set<String> objectsForEventRemoval = null;
    private Set<SyncInfo> syncInfoSet = null;

    private static final String INVALID_TYPE = "Invalid type";
    private static final String CALL_VALIDATION_PROCESS_ACTION = "Call Validation Process";
    private static final String CALL_EDIT_PROPERTIES_ACTION = "Call Edit Properties";
    private static final String CALL_COMBO_FILTER_ACTION = "Call Combo Filter";
    private final static String REPLAY_MICROFLOW_ACTION = "Replay Microflow";

    /**
     *
     * Constructor of class.
     *
     * @param attributeNamesToBeDeleted set of attributes which are deleted from publish attributes
     * @param attributeNamesToRemoveEvents set of attributes which are modified and mandates the event removal
     * @param attributesWithDatatypeChanges set of names of attributes which had datatype changes
     * @param syncInfoSet set of synchronization information
     * @param screenMetadata screen metadata obtained from opened form or document
     */
    public EventSynchronizer(Set<String> attributeNamesToBeDeleted, Set<String> attributeNamesToRemoveEvents,
            Set<String> attributesWithDatatypeChanges, Set<SyncInfo> syncInfoSet, Wrapper screenMetadata) {
        init(attributeNamesToBeDeleted, attributeNamesToRemoveEvents, attributesWithDatatypeChanges, syncInfoSet, 
                screenMetadata);
    }

    /**
     * Initialize the instance
     */
    private void init(Set<String> attributeNamesToBeDeleted, Set<String> attributeNamesToRemoveEvents,
            Set<String> attributesWithDatatypeChanges, Set<SyncInfo> syncInfoSet, Wrapper screenMetadata) {
        Hashtable screenDefinition = ScreenSyncUtils.getScreenDefinition(screenMetadata);
        screenInfo = ScreenSyncUtils.getStepUI(screenDefinition);
        // This shares the caller's set, which is only read here.
        objectsForEventRemoval = attributeNamesToRemoveEvents;
        this.syncInfoSet = syncInfoSet;
        // This is a new set, so the caller's deletion set is not changed. Datatype-changed
        // attributes are added to it and therefore have their mappings removed exactly like
        // deleted ones.
        objectsTobeDeleted = new HashSet<String>();
        objectsTobeDeleted.addAll(attributeNamesToBeDeleted);
        objectsTobeDeleted.addAll(attributesWithDatatypeChanges);
    }

    /**
     *
     * Starts the actual processing on a case by case basis.
     *  
     */
    public void synchronize() {

        // The nested event, action and mapping structures of the metadata are edited in place
        // while they are walked. screenInfo must not be null.
        Iterator screenInfoIterator = screenInfo.iterator();
        while (screenInfoIterator.hasNext()) {
            Object screenElementInfoObject = screenInfoIterator.next();
            if (screenElementInfoObject instanceof Hashtable) {

                Hashtable screenElementInfo = (Hashtable) screenElementInfoObject;
                String screenAttributeId = ScreenSyncUtils.getScreenAttributeId(screenElementInfo);
                // The "287" value must be a Hashtable or absent. Elements without events are
                // skipped.
                Hashtable events = (Hashtable) screenElementInfo.get("287");

                if (events == null || events.isEmpty()) {
                    continue;
                }

                for (Object eventNameObject : events.keySet()) {
                    if (eventNameObject instanceof String) {
                        String eventName = (String) eventNameObject;
                        // Event values must be ArrayLists of actions. Non-String keys are skipped.
                        ArrayList eventInfo = (ArrayList) events.get(eventName);
                        handleEvent(eventName, screenAttributeId, eventInfo);
                    }
                }
            }
        }
    }

    /**
     *
     * Handles on an event on the screen/table attribute.
     *
     * @param eventName
     * @param screenAttributeId
     * @param eventInfo
     */
    private void handleEvent(String eventName, String screenAttributeId, ArrayList eventInfo) {

        Iterator actionIterator = eventInfo.iterator();
        while (actionIterator.hasNext()) {
            Object actionInfoObject = actionIterator.next();
            if (actionInfoObject instanceof Hashtable) {
                Hashtable eventActionInfo = (Hashtable) actionInfoObject;
                Object actionNameObject = eventActionInfo.get("290");
                // A missing "290" value is mapped to INVALID_TYPE and skipped, as is an action
                // whose name is literally "Invalid type".
                String actionName = actionNameObject != null ? actionNameObject.toString() : INVALID_TYPE;

                if (actionName.equals(INVALID_TYPE)) {
                    continue;
                }

                handleAction(actionName, eventName, screenAttributeId, eventActionInfo);
            }
        }
    }

    /**
     *
     * Handles an on action for an event
     *
     * @param actionName
     * @param eventName
     * @param screenAttributeId
     * @param eventActionInfo
     */
    private void handleAction(String actionName, String eventName, String screenAttributeId, Hashtable eventActionInfo) {

        // check values of cf and cb actions and edit properties also.
        if (actionName.equalsIgnoreCase("Call Cleanup Business Process")
                || actionName.equalsIgnoreCase("Call Business Process")
                || actionName.equalsIgnoreCase(CALL_VALIDATION_PROCESS_ACTION)
                || actionName.equalsIgnoreCase(REPLAY_MICROFLOW_ACTION)) {
            // Action names match case-insensitively. Business process, cleanup, validation and
            // replay actions carry "243"/"293" mappings, while combo filter and edit properties
            // actions carry "392" dependents. Other actions are left untouched.
            handleBPAction(actionName, eventName, screenAttributeId, eventActionInfo);
        } else if (actionName.equalsIgnoreCase(CALL_COMBO_FILTER_ACTION)
                || actionName.equalsIgnoreCase(CALL_EDIT_PROPERTIES_ACTION)) {
            handleCFAction(actionName, eventName, screenAttributeId, eventActionInfo);
        }
    }

    /**
     *
     * Handles an on action with call business process defined
     *
     * @param actionName
     * @param eventName
     * @param screenAttributeId
     * @param eventActionInfo
     */
    private void handleBPAction(String actionName, String eventName, String screenAttributeId, Hashtable eventActionInfo) {

        ArrayList actionAttributes = (ArrayList) eventActionInfo.get("293");
        Hashtable mappings = (Hashtable) eventActionInfo.get("243");
        if (mappings == null) {
            return;
        }

        // Entries are removed through the iterator, which Hashtable's key set supports. Removing
        // from the table directly while iterating would throw ConcurrentModificationException.
        Set mappingKeySet = mappings.keySet();
        Iterator mappingKeyIterator = mappingKeySet.iterator();
        while (mappingKeyIterator.hasNext()) {
            Object mappingKey = mappingKeyIterator.next();
            Object mapListObject = mappings.get(mappingKey);
            if (mapListObject instanceof ArrayList) {
                ArrayList mapList = (ArrayList) mapListObject;
                handleBPDependentList(actionName, eventName, screenAttributeId, mapList, actionAttributes);
                if (mapList.isEmpty()) {
                    mappingKeyIterator.remove();
                }
            }
        }

        // When every mapping list has been emptied, both the "243" table and the "293" attribute
        // list are removed from the action.
        if (mappings.isEmpty()) {
            eventActionInfo.remove("243");
            eventActionInfo.remove("293");
        }
    }

    /**
     *
     * Removes the mappings of a business process action list that refer to
     * removed attributes, together with their action attributes.
     *
     * @param actionName
     * @param eventName
     * @param screenAttributeId
     * @param mapList
     * @param actionAttributes
     */
    private void handleBPDependentList(String actionName, String eventName, String screenAttributeId, ArrayList mapList,
            ArrayList actionAttributes) {

        Iterator mapListIterator = mapList.iterator();
        while (mapListIterator.hasNext()) {
            Object mappingInfoObject = mapListIterator.next();
            // A mapping is an Object[] holding [0] the element name (possibly a hidden vector
            // name), [1] a Boolean telling whether it comes from the screen, and, when present,
            // [3] the element id. Entries of other types are kept.
            if (mappingInfoObject instanceof Object[]) {
                Object[] mappingInfo = (Object[]) mappingInfoObject;
                if (checkIfMappingExists(mappingInfo)) {
                    String mappingId = (String) mappingInfo[0];
                    // actionAttributes is keyed by the raw name in [0], while the removal info
                    // reports the resolved id from getMappingId, and the two can differ. If a
                    // mapping matches, actionAttributes must not be null.
                    actionAttributes.remove(mappingId);
                    mapListIterator.remove();
                    String mappingElementId = getMappingId(mappingInfo);
                    addMappingRemovalInfo(mappingElementId, actionName, eventName, screenAttributeId);
                }
            }
        }
    }

    /**
     * @param actionName 
     * @param eventName
     * @param screenAttributeId
     * @param eventActionInfo
     */
    //To handle call Combo Filter dependency Info.
    private void handleCFAction(String actionName, String eventName, String screenAttributeId, Hashtable eventActionInfo) {
        // This is set to false as soon as any dependent list is emptied. The whole "392" entry is
        // then removed, including lists that still hold entries.
        boolean mappingExists = true;
        Hashtable parentMappings = (Hashtable) eventActionInfo.get("392");
        if (parentMappings == null) {
            return;
        }
        for (Object dependentInfoListObject : parentMappings.values()) {
            if (dependentInfoListObject instanceof Hashtable) {
                Hashtable dependentInfoList = (Hashtable) dependentInfoListObject;
                Object dependentInfoObject = dependentInfoList.get("391");
                if (dependentInfoObject instanceof ArrayList) {
                    ArrayList dependentInfo = (ArrayList) dependentInfoObject;
                    handleCFDependentList(actionName, eventName, screenAttributeId, dependentInfo);
                    if (dependentInfo.isEmpty()) {
                        mappingExists = false;
                    }
                }
            }
        }
        if (!mappingExists) {
            eventActionInfo.remove("392");
        }
    }

    /**
     * @param eventName
     * @param screenAttributeId
     * @param dependentInfo
     */
    //To handle Combo Filter Dependency info list.
    private void handleCFDependentList(String actionName, String eventName, String screenAttributeId, ArrayList dependentInfo) {
        Iterator dependentInfoIterator = dependentInfo.iterator();
        while (dependentInfoIterator.hasNext()) {
            Object dependentObject = dependentInfoIterator.next();
            if (dependentObject instanceof Hashtable) {
                Hashtable dependent = (Hashtable) dependentObject;
                if (checkIfMappingExists(dependent)) {
                    dependentInfoIterator.remove();
                    // This returns the first matching key in Hashtable iteration order, so with
                    // several matching keys only one is reported. A non-String key leaves the
                    // removal unreported.
                    Object mappingIdObject = getMappingId(dependent);
                    if ( mappingIdObject instanceof String){
                        String mappingId = (String) mappingIdObject; 
                        addMappingRemovalInfo(mappingId, actionName, eventName, screenAttributeId);
                    }
                }
            }
        }
    }

    /**
     *
     * @param mappingInfo
     * @return
     */
    private boolean checkIfMappingExists(Object[] mappingInfo) {
        boolean mappingExists = false;
        Boolean fromScreen = (Boolean) mappingInfo[1];
        String mappingElementName = (String) mappingInfo[0];
        boolean isHiddenVectorName = ScreenSyncUtils.isHiddenVectorName(mappingElementName);
        String mappingElementId = ScreenSyncUtils.getNameFromHiddenVector(mappingElementName);
        // A fourth element overrides the id derived from the name. For example, name "a" with [3]
        // = "b" is checked as "b".
        if (mappingInfo.length >= 4) {
            mappingElementId = mappingInfo[3].toString();
        }
        // Deleted or datatype-changed ids always remove the mapping. Ids that only need event
        // removal remove it just when it comes from the screen or uses a hidden vector name.
        if (objectsTobeDeleted.contains(mappingElementId)) {
            mappingExists = true;
            // for call business process all those references which apart from the above should not been
            // synchronized
        } else if ((fromScreen || isHiddenVectorName) && objectsForEventRemoval.contains(mappingElementId)) {
            mappingExists = true;
        }
        return mappingExists;
    }

    /**
     * @param dependent
     */
    //Check whether mapping exists in Combo filter.
    private boolean checkIfMappingExists(Hashtable dependent) {
        boolean mappingExists = false;
        // A dependent matches if any one of its keys is in either set. Unlike the Object[] form,
        // there is no screen or hidden-vector condition here.
        for (Object dependentId : dependent.keySet()) {
            if (objectsTobeDeleted.contains(dependentId) || objectsForEventRemoval.contains(dependentId)) {
                mappingExists = true;
                break;
            }
        }
        return mappingExists;
    }

    private String getMappingId(Object[] mappingInfo) {
        String mappingElementName = (String) mappingInfo[0];
        String mappingElementId = ScreenSyncUtils.getNameFromHiddenVector(mappingElementName);
        if (mappingInfo.length >= 4) {
            mappingElementId = mappingInfo[3].toString();
        }
        return mappingElementId;
    }

    /**
     * @param dependent
     * @return
     */
    private Object getMappingId(Hashtable dependent) {
        for (Object dependentId : dependent.keySet()) {
            if (objectsTobeDeleted.contains(dependentId) || objectsForEventRemoval.contains(dependentId)) {
                return dependentId;
            }
        }
        return null;
    }

    /**
     *
     * Adds the mapping removal information to the change information set
     *
     * @param mappingId
     * @param actionName
     * @param eventType
     * @param screenAttributeId
     */
    private void addMappingRemovalInfo(String mappingId, String actionName, String eventType, String screenAttributeId) {
        // The raw event key is turned into its display form before it is recorded.
        String eventName = ScreenSyncUtils.getEventType(eventType);
        ScreenSyncUtils.addToSyncInfoSet("Delete Mapping", mappingId, screenAttributeId, eventName, actionName,
                syncInfoSet);
    }

    /**
     *
     * @return <code>syncInfoSet</code>
     */
    public Set<SyncInfo> getSyncInfoSet() {
        // This is the same set instance given to the constructor, now holding this synchronizer's
        // entries.
        return syncInfoSet;
    }

}
