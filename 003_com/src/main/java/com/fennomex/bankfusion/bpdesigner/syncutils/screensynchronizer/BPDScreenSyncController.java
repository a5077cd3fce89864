package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer;

import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.syncutils.FatomTagDelta;
import com.fennomex.bankfusion.bpdesigner.syncutils.TypeSynchroniser;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.MarkerController;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.ScreenSynchronizeLogger;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.SyncInfoDialog;
import com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.resources.IResource;
import org.eclipse.swt.widgets.Display;

/**
 *
 * Controller class for synchronization. Collects the delta and metadata information and calls the synchronizer classes
 * for synchronization. On getting the delta information this class will split the deltas into comprehensible information
 * of 4 types: deleted, event removal, datatype changes and modified attributes.  This broken down information is again
 * passed to Sync helper classes like BPDScreenSynchronizer and EventSynchronizer to handle them specifically.
 *
 */
public class BPDScreenSyncController {

    private ArrayList changeInfo = null;
    private Wrapper screenMetadata = null;
    private String artefactType = null;
    private IResource resource = null;
    private static final String MARKER_TYPE = "com.fennomex.bankfusion.bpdesigner.ScreenSynchronizationChanges";
    private final static transient Log LOG = LogFactory.getLog(BPDScreenSyncController.class.getName());

    /**
     *
     * Constructor of class.
     *
     * @param changeInfo List of delta objects
     * @param screenMetadata screen metadata obtained from opened editor
     * @param artefactType type of resource
     * @param resource IResource instance for the resource.  Used for marker handling
     */
    public BPDScreenSyncController(ArrayList changeInfo, Wrapper screenMetadata, String artefactType, IResource resource) {
        init(changeInfo, screenMetadata, artefactType, resource);
    }

    /**
     * Initialize the instance
     */
    private void init(ArrayList changeInfo, Wrapper screenMetadata, String artefactType, IResource resource) {
        this.changeInfo = changeInfo;
        this.screenMetadata = screenMetadata;
        this.artefactType = artefactType;
        this.resource = resource;
    }

    /**
     *
     * Synchronize the screen metadata with the modified information
     *
     */
    public void synchronize() throws Exception {
        try {
            // All changes are made on this clone. The original screenMetadata only receives the
            // "212", "019" and "217" entries, which copyChangedMetadata copies after the dialog,
            // or directly when no dialog is shown.
            Wrapper screenMetadataClone = ScreenSyncUtils.getClone(screenMetadata);
            // One set collects the entries from every delta and from both synchronizers, so the
            // dialog and the log show the combined result of the whole change list.
            Set<SyncInfo> syncInfoSet = new HashSet<SyncInfo>();
            // With an empty change list the loop does nothing, but type synchronization, microflow
            // entries and copying back still run. Every element must be a FatomTagDelta, otherwise
            // the cast throws.
            for (int index = 0; index < changeInfo.size(); index++) {
                FatomTagDelta fatomTagDelta = (FatomTagDelta) changeInfo.get(index);
                Attribute initialAttribute = fatomTagDelta.getOrgTag();
                // The diff compares the untouched original tag (getOrgTag) with the attribute
                // rebuilt from the published tag, so fixUpdatedAttribute must not modify the
                // original.
                Attribute finalAttribute = fixUpdatedAttribute(fatomTagDelta);
                AttributeDiffCalculator diffCalculator = new AttributeDiffCalculator(initialAttribute, finalAttribute);
                diffCalculator.populate();
                Set<String> objectsTobeDeleted = diffCalculator.getAttributesToBeDeleted();
                Set<String> objectsForEventRemoval = diffCalculator.getAttributesForEventRemoval();
                Set<String> attributesWithDatatypeChanges = diffCalculator.getAttributesWithDatatypeChanges();
                Map<String,AttributeDiffInfo> objectsToBeModified = diffCalculator.getModifiedAttributeInfo();
                Map<String,Attribute> attributeNameMap = diffCalculator.getAttributeNameMap();

                // Both synchronizers share the same deletion and event-removal sets and edit the
                // same clone, one after the other. Only EventSynchronizer receives the
                // datatype-change set, and only BPDScreenSynchronizer receives the
                // modified-attribute map.
                BPDScreenSynchronizer bpdSynchronizer = new BPDScreenSynchronizer(objectsTobeDeleted, objectsForEventRemoval,
                        objectsToBeModified, syncInfoSet, screenMetadataClone);
                bpdSynchronizer.synchronize();

                EventSynchronizer eventSynchronizer = new EventSynchronizer(objectsTobeDeleted, objectsForEventRemoval,
                        attributesWithDatatypeChanges, syncInfoSet, screenMetadataClone);
                eventSynchronizer.synchronize();

                // This runs after both synchronizers for each delta and uses only that delta's
                // name map. Hidden vector tags whose base name is not in the map keep their
                // current tag.
                updateHiddenVectorTags(screenMetadataClone, attributeNameMap);
            }


            // Do Type synchronization

            Hashtable outputTags = new Hashtable();
            // Type synchronization runs once, after all deltas, against the clone's "019" table
            // and the full change list. outputTags starts empty.
            String resourceId = (String) screenMetadataClone.getProperty("300");

            Hashtable inputTags = (Hashtable) screenMetadataClone.getMetaData().get("019");


            TypeSynchroniser typeSynchroniser = new TypeSynchroniser(inputTags, outputTags, resourceId, artefactType);

            typeSynchroniser.setDelta(changeInfo);
            typeSynchroniser.update();


            boolean silentMode = BpdesignerPlugin.getDefault().isSilent();

            // Add the microflows referenced by event actions
            addCallBPInfoToSyncInfoSet( screenMetadataClone, syncInfoSet);
            // Microflow entries are added before the dialog so they are shown and logged with the
            // other changes. An entry is added for every microflow named by an event action,
            // whether or not a delta touched it.
            showDialog(syncInfoSet, screenMetadataClone, silentMode);

        } catch ( Exception e ) {
            // Only the message is logged. The exception is rethrown unchanged, so the caller still
            // sees the failure.
            LOG.error(e.getMessage());
            throw e;
        }
    }

    /**
     * Update the hidden vector tags
     * @param screenMetadata
     * @param attributeNameMap
     * @throws Exception
     */
    private void updateHiddenVectorTags(Wrapper screenMetadata, Map<String,Attribute> attributeNameMap) throws Exception{
        try {
            // Replacement tags are gathered separately and merged into inputTags only after the
            // loop over its keys has finished.
            Hashtable hiddenTagsMap = new Hashtable();
            Hashtable inputTags = (Hashtable) screenMetadata.getMetaData().get("019");
            for (Object tagNameObject : inputTags.keySet()) {
                if (tagNameObject instanceof String) {
                    String tagName = (String) tagNameObject;
                    boolean isHiddenVector = ScreenSyncUtils.isHiddenVectorName(tagName);
                    if (isHiddenVector) {
                        String nameWithoutHiddenPrefix = ScreenSyncUtils.getNameFromHiddenVector(tagName);
                        // This is null when the delta did not carry the base attribute, and the
                        // hidden tag is then left as it is.
                        Attribute updatedAttribute = attributeNameMap.get(nameWithoutHiddenPrefix);
                        replaceHiddenVectorTag(tagName, updatedAttribute, hiddenTagsMap);
                    }
                }
            }
            inputTags.putAll(hiddenTagsMap);
        }catch(Exception e) {
            LOG.error(e.getMessage());
            throw e;
        }
    }

    /**
     * Replace the tag of a hidden vector by creating it from an updated attribute
     * @param tagName
     * @param updatedAttribute
     * @param hiddenTagsMap
     * @throws Exception
     */
    private void replaceHiddenVectorTag(String tagName, Attribute updatedAttribute, Hashtable hiddenTagsMap) throws Exception {
        try {
            if (updatedAttribute != null) {
                // The hidden vector is built from this.screenMetadata, the original metadata,
                // while the result is stored into the clone's "019" table passed to
                // updateHiddenVectorTags.
                Attribute hiddenAttribute = BPDUtil.createHiddenVector(updatedAttribute, screenMetadata);
                hiddenTagsMap.put(tagName, hiddenAttribute);
            }
        }catch(Exception e) {
            LOG.error(e.getMessage());
            throw e;
        }
    }

    /**
     *
     * It will create the necessary marker information and
     * show the dialog and marker.  Also logs the information.
     *
     * @param syncInfoSet detailed out synchronization information
     * @param silentMode indicates the current mode of the user-current studio
     * @throws Exception
     */
    private void showDialog(Set<SyncInfo> syncInfoSet, Wrapper screenMetadataClone, boolean silentMode) throws Exception {
        // The dialog is shown only outside silent mode, when there is something to report, and
        // when the caller runs on a thread with an SWT Display; Display.getCurrent() is null on
        // other threads. In every other case the clone is copied back unconditionally.
        if (!silentMode && !syncInfoSet.isEmpty() && Display.getCurrent() != null) {
            SyncInfoDialog syncInfoDialog = new SyncInfoDialog(Display.getCurrent().getActiveShell(), syncInfoSet);
            // The dialog blocks, so open() returns only after the user closes it, and its result
            // decides whether the changes are applied.
            syncInfoDialog.setBlockOnOpen(true);
            int userAction = syncInfoDialog.open();
            // Only a return code of 2 copies the clone back. Any other result sets screenMetadata
            // to null, so getScreenMetadata() returns null afterwards. Markers are shown either
            // way.
            if (userAction == 2) {
                copyChangedMetadata(screenMetadataClone);
            }else{
                screenMetadata = null;
            }
            showMarkers(syncInfoSet);
        }else
        {
            copyChangedMetadata(screenMetadataClone);
        }
        // This is called on every path; logSyncInfo itself skips an empty set.
        logSyncInfo(syncInfoSet);
    }
    /**
     * Show the markers
     * @param syncInfoSet
     * @throws Exception
     */
    private void showMarkers(Set<SyncInfo> syncInfoSet) throws Exception {

        MarkerController markerController = new MarkerController(syncInfoSet,
        			resource, MARKER_TYPE, 1, 0);
        markerController.showMarkers();
    }
    /**
     * Copies the changed metadata from the screen metadata clone to the original screen metadata
     */
    private void copyChangedMetadata(Wrapper screenMetadataClone) {
        // Only these three entries move from the clone to the original, so any other change made
        // to the clone is dropped. "212" is read with getProperty; the others are read straight
        // from the metadata table.
        screenMetadata.getMetaData().put("212", screenMetadataClone.getProperty("212"));
        screenMetadata.getMetaData().put("019", screenMetadataClone.getMetaData().get("019"));
        screenMetadata.getMetaData().put("217", screenMetadataClone.getMetaData().get("217"));
    }
   /**
    *
    * Fixes the modified FATOM tag from the delta information.  The published datatype, display type
    * and other properties are copied onto a copy of the original screen tag to create the FATOM tag.
    *
    * @param fatomTagDelta delta information
    * @return
    * @throws CloneNotSupportedException
    */
    private Attribute fixUpdatedAttribute(FatomTagDelta fatomTagDelta) throws Exception {

        Attribute screenAttribute = null;
        try {

            Attribute originalScreenAttribute = fatomTagDelta.getOrgTag();
            Attribute originalPublishedAttribute = fatomTagDelta.getNewTag();
            int tagType = fatomTagDelta.getTagType();
            String fatomTagType = null;
            // Tag type 0 maps to "019" and 1 to "020". Any other value leaves fatomTagType null
            // when it is passed to createAttribute.
            if (tagType == 0) {
                fatomTagType = "019";
            }
            if (tagType == 1) {
                fatomTagType = "020";
            }

            // There are three cases. If neither tag is COMPLEX, a copy of the screen tag gets the
            // published datatype and selected properties. If only the screen tag is COMPLEX, the
            // attribute created from the published tag replaces it. If the published tag is
            // COMPLEX, it is returned as it is, without createAttribute.
            if (!originalScreenAttribute.getDataType().equals(DataType.COMPLEX)
                    && !originalPublishedAttribute.getDataType().equals(DataType.COMPLEX)) {
                // Cloned because the same getOrgTag object is the diff's initial attribute in
                // synchronize. Setting properties on it directly would change the baseline being
                // compared.
                screenAttribute = (Attribute) originalScreenAttribute.clone();
                Attribute publishedAttribute = AttributeTypeFactory.createAttribute(originalPublishedAttribute, fatomTagType);
                DataType publishedDatatype = publishedAttribute.getDataType();
                UIDisplayType publishedDisplayType = (UIDisplayType) publishedAttribute
                        .getProperty("047");
                screenAttribute.setProperty("009", publishedDatatype);
                screenAttribute.setProperty("011", publishedAttribute
                        .getProperty("011"));
                // copy the incoming attribute there is no default value property defined for a screen tag
                screenAttribute.setProperty("010", publishedAttribute
                        .getProperty("011"));
                if (publishedDisplayType != null) {
                    screenAttribute.setProperty("047", publishedDisplayType);
                }
                screenAttribute.setProperty("303", publishedAttribute
                        .getProperty("303"));
            } else if (originalScreenAttribute.getDataType().equals(DataType.COMPLEX)
                    && !originalPublishedAttribute.getDataType().equals(DataType.COMPLEX)) {
                Attribute publishedAttribute = AttributeTypeFactory.createAttribute(originalPublishedAttribute, fatomTagType);
                screenAttribute = publishedAttribute;
            } else {
                screenAttribute = originalPublishedAttribute;
            }
        } catch (CloneNotSupportedException e) {
            LOG.error(e.getMessage());
            throw e;
        }

        return screenAttribute;
    }
    /**
     *
     * Adds a microflow synchronization entry for every microflow
     * referenced by the event actions of the screen metadata.
     *
     * @param screenMetadata
     * @param syncInfoSet
     */
    private void addCallBPInfoToSyncInfoSet(Wrapper screenMetadata, Set<SyncInfo> syncInfoSet) {
        Hashtable screenDefinition = ScreenSyncUtils.getScreenDefinition(screenMetadata);
        ArrayList screenInfo = ScreenSyncUtils.getStepUI(screenDefinition);
        // getStepUI may return null, in which case no microflow entries are added. Entries that
        // are not Hashtables, and events or action lists of other types, are skipped.
        if (screenInfo != null) {
            for (Object screenElementInfoObject : screenInfo) {
                if (screenElementInfoObject instanceof Hashtable) {
                    Hashtable screenElementInfo = (Hashtable) screenElementInfoObject;
                    Object eventsObject = screenElementInfo.get("287");
                    if (eventsObject instanceof Hashtable) {
                        Hashtable events = (Hashtable) eventsObject;
                        if (events != null && events.values() != null) {
                            for (Object actionListObject : events.values()) {
                                if (actionListObject instanceof ArrayList) {
                                    ArrayList actionList = (ArrayList) actionListObject;
                                    for (Object actions : actionList) {
                                        if (actions instanceof Hashtable) {
                                            Hashtable actionDetails = (Hashtable) actions;
                                            // The "242" value must be a String or the cast throws.
                                            // addMicroflowSyncRequiredInfo ignores null and empty
                                            // names.
                                            String microflowName = (String) actionDetails
                                                    .get("242");
                                            addMicroflowSyncRequiredInfo(microflowName, syncInfoSet);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     *
     * Logs the information in {@link SyncInfo} instances set.
     *
     * @param syncInfoSet detailed out synchronization information
     */
    private void logSyncInfo(Set<SyncInfo> syncInfoSet) {
        if (syncInfoSet != null && !syncInfoSet.isEmpty()) {
            ScreenSynchronizeLogger logger = new ScreenSynchronizeLogger(syncInfoSet);
            logger.logSyncInfo();
        }
    }

    /**
     * @param microflowName
     * @param syncInfoSet
     */
    private void addMicroflowSyncRequiredInfo(String microflowName, Set<SyncInfo> syncInfoSet) {
        if (microflowName != null && !microflowName.equals("")) {
            ScreenSyncUtils.addToSyncInfoSet("Microflow Synchronization Required", microflowName, syncInfoSet);
        }
    }

    /**
     *
     * @return <code>screenMetadata</code>
     */
    public Wrapper getScreenMetadata() {
        // This returns null after the user closed the sync dialog with any result other than 2.
        // Otherwise it returns the same, now updated, metadata object that was passed to the
        // constructor.
        return screenMetadata;
    }

}
