package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.AddedScreenComponent;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.AddedUserTag;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.ChangedPosition;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.ChangedScreenDefaultValue;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.ChangedSize;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.ChangedTabOrder;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.ChangedUserTagBaseAttribute;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.ChangedUserTagDefaultValue;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.RemovedScreenComponent;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.RemovedUserTag;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.ScreenComponents;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bftcMsg.UserTags;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.AbstractDeltaAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.attributes.Attribute;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

/**
 * This class extends the abstract customisation analyzer for BFTC messages
 */
public class BFTCMsgCustomisationAnalyser extends AbstractCustomisationAnalyser {

    private MessageDescriptorWrapper baseDiagram;
    private Hashtable<String, Attribute> baseMsgInputTags;
    private ArrayList<Hashtable> filteredBaseScreenParts; //all the insertable and non readonly parts of the base screen
    private ArrayList<Hashtable<String, Object>> baseScreenTabOrder;
    private MessageDescriptorWrapper customisedDiagram;
    private Hashtable<String, Attribute> customisedMsgInputTags;
    private ArrayList<Hashtable> filteredCustomisedScreenParts;//all the insertable and non readonly parts of the customised screen
    private ArrayList<Hashtable<String, Object>> customisedScreenTabOrder;

    /**
     * constructor
     * 
     * @param baseMessageDescriptorWrapper -
     *            the base message descriptor wrapper
     * @param CustomMessageDescriptorWrapper -
     *            the customised message descriptor wrapper
     */
    public BFTCMsgCustomisationAnalyser(MessageDescriptorWrapper baseMessageDescriptorWrapper,
            MessageDescriptorWrapper CustomMessageDescriptorWrapper) {
        super(baseMessageDescriptorWrapper, CustomMessageDescriptorWrapper);
        this.baseDiagram = baseMessageDescriptorWrapper;
        this.customisedDiagram = CustomMessageDescriptorWrapper;
    }

    /**
     * User tags are compared before screen parts. This method runs from getNode, so addNode can
     * already use the root.
     */
    protected void searchForCustomisations() {
        final String TAG_META_DATA = "019";
        MessageDescriptorWrapper baseScreen = baseDiagram;
        MessageDescriptorWrapper CustomizedScreen = customisedDiagram;

        // Both descriptors must carry this entry, because compareInputTags reads the values of
        // both tables without a null check.
        baseMsgInputTags = (Hashtable<String, Attribute>) baseScreen.getMetaData().get(
                TAG_META_DATA);
        customisedMsgInputTags = (Hashtable<String, Attribute>) CustomizedScreen.getMetaData().get(
                TAG_META_DATA);

        compareInputTags();

        //get the screen definitions as hashtables
        Hashtable<String, Object> baseScreenDefinition = baseScreen.getScreenDefinition();
        Hashtable<String, Object> customizedScreenDefinition = CustomizedScreen
                .getScreenDefinition();

        //process each screen individually
        processScreenParts(baseScreenDefinition, customizedScreenDefinition);
    }

    /*
     * Delta analyser for the formal input tags, pairing the tags of the base and customised
     * diagrams by tag name.
     */
    private AbstractDeltaAnalyser<String, Attribute> tagAnalyser = new AbstractDeltaAnalyser<String, Attribute>() {

        protected com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder<String, Attribute> extract(
                Attribute obj) {
            return new com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder<String, Attribute>(
                    obj.getName(), obj);
        }
    };

    /*
     * Compare the messages input tags to detect removed and added tags and changes to the
     * default value and base attribute of the remaining tags
     */
    private void compareInputTags() {
        // checking for removed and added tags
        tagAnalyser.calculateDelta(baseMsgInputTags.values(), customisedMsgInputTags.values());

        Node newNode = null;
        // Tags present only in the base are reported as removed. Tags present only in the
        // customised diagram are reported as added.
        Iterator<Attribute> iter = tagAnalyser.getMissing().iterator();
        Attribute attr = null;
        while (iter.hasNext()) {
            attr = iter.next();
            newNode = new RemovedUserTag(attr.getName());
            addNode("USER TAGS", newNode);
        }

        iter = tagAnalyser.getSurplus().iterator();
        while (iter.hasNext()) {
            attr = iter.next();
            newNode = new AddedUserTag(attr);
            addNode("USER TAGS", newNode);
        }

        // checking for changes in default values for the user tags
        iter = tagAnalyser.getCustomisable().keySet().iterator();
        while (iter.hasNext()) {
            attr = iter.next();

            //we are not interested in vector type input tags here
            if (!attr.getMetaData().get("009").equals(DataType.VECTOR)) {
                compareTagDefaultValues(attr.getName());
                compareTagBaseAttribute(attr.getName());
            }
        }
    }

    /**
     * compares the formal user tag in the base diagram with the formal user tag in the customised diagram to detect to see if the default value
     * of that has been changed
     * 
     * @param baseTagName -
     *            the name of the base input tag
     */
    private void compareTagDefaultValues(String baseTagName) {
        final String DEFAULT_VALUE = "011";
        if (!baseMsgInputTags.get(baseTagName).getMetaData().get(DEFAULT_VALUE)
                .equals(customisedMsgInputTags.get(baseTagName).getMetaData().get(
                        DEFAULT_VALUE))) {
            Node newNode = new ChangedUserTagDefaultValue(baseTagName, customisedMsgInputTags
                    .get(baseTagName));
            addNode("USER TAGS", newNode);
        }
    }

    /**
     * Compares the base attribute of the user tag in the base diagram with the one in the customised diagram
     * 
     * @param baseTagName -
     *            the name of the base input tag
     */
    private void compareTagBaseAttribute(String baseTagName) {
        final String BASE_ATTRIBUTE_ID = "303";
        // The customised value is read first so it can be carried by the node if the two values
        // differ.
        String newBaseAttribute = (String) customisedMsgInputTags.get(baseTagName).getMetaData()
                .get(BASE_ATTRIBUTE_ID);
        Object baseAttribute = baseMsgInputTags.get(baseTagName).getMetaData().get(BASE_ATTRIBUTE_ID);
        if (baseAttribute == null ? newBaseAttribute != null : !baseAttribute.equals(newBaseAttribute)) {
            Node newNode = new ChangedUserTagBaseAttribute(baseTagName, newBaseAttribute);
            addNode("USER TAGS", newNode);
        }
    }

    /**
     * compares each screen in the base diagram to the one in the customised diagram to check for new, removed and/or changed parts/components
     * within the screen
     */
    private AbstractDeltaAnalyser<String, Hashtable> screenAnalyser = new AbstractDeltaAnalyser<String, Hashtable>() {

        // Builds the key from the user tag name, or otherwise the default value, followed by the
        // location. For example, tag "amount" at cell (3,5) gives "amount--3--5". A part with
        // neither entry gives "null--3--5". Because location is part of the key, a moved part
        // shows up as one missing part and one surplus part.
        protected com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder<String, Hashtable> extract(
                Hashtable obj) {
            //create unique identifier for each screen part using the meta data of the instance
            String id = "";
            Point location = getLocation(obj);
            String locationIdentifier = "--" + location.x + "--" + location.y;
            if (obj.get("044") != null) //user tag name
                id = obj.get("044").toString(); //user tag name
            else
                id = obj.get("138") + ""; //default value
            //the key is a combination of the definition of the screen part & its location on the screen
            String uniqueIdentifier = new StringBuffer(id).append(locationIdentifier).toString();
            return new com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder<String, Hashtable>(
                    uniqueIdentifier, obj);
        }
    };

    /**
     * @param baseScreenDefinition -
     *            screen definition of base diagram as hashtable
     * @param customizedScreenDefinition -
     *            screen definition of the custom diagram as hashtable
     */
    private void processScreenParts(Hashtable<String, Object> baseScreenDefinition,
            Hashtable<String, Object> customizedScreenDefinition) {
        //get all the parts found in the base screen's meta data
        final String UI_PL_PARTS = "040";
        ArrayList<Hashtable<String, Object>> baseScreenParts = (ArrayList<Hashtable<String, Object>>) baseScreenDefinition
                .get(UI_PL_PARTS);
        // Both filtered lists are rebuilt on each search.
        filteredBaseScreenParts = new ArrayList<Hashtable>();
        filteredCustomisedScreenParts = new ArrayList<Hashtable>();

        //select only the parts that are interesting (i.e. can be interactable and not read only)
        Iterator<Hashtable<String, Object>> i = baseScreenParts.iterator();
        while (i.hasNext()) {
            Hashtable<String, Object> part = i.next();
            if (filterScreenPart(part))
                filteredBaseScreenParts.add(part);
        }
        ArrayList<Hashtable<String, Object>> customizedScreenParts = (ArrayList<Hashtable<String, Object>>) customizedScreenDefinition
                .get(UI_PL_PARTS);
        i = customizedScreenParts.iterator();
        while (i.hasNext()) {
            Hashtable<String, Object> part = i.next();
            if (filterScreenPart(part))
                filteredCustomisedScreenParts.add(part);
        }

        // Must run before the surplus loop below, which passes customisedScreenTabOrder to every
        // AddedScreenComponent.
        compareTabOrder();

        screenAnalyser.calculateDelta(filteredBaseScreenParts, filteredCustomisedScreenParts);
        Node newNode = null;

        // Added parts are recorded before missing parts are handled. This lets
        // checkIfPartJustMoved find a matching added node and turn the pair into a position
        // change.
        Iterator<Hashtable> iter = screenAnalyser.getSurplus().iterator();
        Hashtable basePart = null;
        Hashtable customisedPart = null;
        Map customisableMap = screenAnalyser.getCustomisable();
        //processing all the new screen components added (surplus set)
        while (iter.hasNext()) {
            basePart = iter.next();
            newNode = new AddedScreenComponent(basePart, customisedScreenTabOrder);
            addNode("SCREEN COMPONENTS", newNode);
        }

        //processing all the components removed in the customised diagram (missing set)
        iter = screenAnalyser.getMissing().iterator();
        while (iter.hasNext()) {
            basePart = iter.next();
            // For a moved part, the added node has already been removed by checkIfPartJustMoved
            // and a ChangedPosition is recorded instead. The pair is also put into customisableMap
            // so the final loop checks its size and default value too.
            customisedPart = checkIfPartJustMoved(basePart);
            if (customisedPart != null) {
                newNode = new ChangedPosition(getLocation(basePart), customisedPart);
                addNode("SCREEN COMPONENTS", newNode);
                customisableMap.put(basePart, customisedPart);
            } else {
                newNode = new RemovedScreenComponent(basePart);
                addNode("SCREEN COMPONENTS", newNode);
            }
        }

        //processing detection of screen parts changes for each pair (must be done last)
        iter = customisableMap.keySet().iterator();
        while (iter.hasNext()) {
            basePart = iter.next();
            customisedPart = (Hashtable) customisableMap.get(basePart);
            compareScreenParts(basePart, customisedPart);
        }
    }

    /**
     * checks to see if a part has just been moved (by looking into the "Added Screen Components" nodes)
     * 
     * @param item
     * @return the new hashtable for the screen part identified as just having moved, otherwise null is returned
     */
    private Hashtable<String, Object> checkIfPartJustMoved(Hashtable<String, Object> item) {
        //screen parts without a user tag are not tracked
        if (item.get("044") == null)
            return null;

        String id = item.get("044").toString();
        Node root = getNode();
        if (root.hasChildren()) {
            Iterator<Node> nodeIter = root.getChildren().iterator();
            Node node = null;
            while (nodeIter.hasNext()) {
                node = nodeIter.next();
                if (node.getDescription().equals("SCREEN COMPONENTS") && node.hasChildren()) {

                    Iterator<Node> nodeIter2 = node.getChildren().iterator();
                    Object node2 = null;
                    while (nodeIter2.hasNext()) {
                        node2 = nodeIter2.next();
                        if (node2 instanceof AddedScreenComponent) {
                            AddedScreenComponent addedPart = (AddedScreenComponent) node2;
                            // A match needs the same user tag and the same display type. The first
                            // match is removed from the group, so each added part pairs with at
                            // most one removed part. The method returns straight after the
                            // removal, so iteration never continues over the changed list.
                            if (addedPart.getItem().get("044") != null
                                    && addedPart.getItem().get("044").equals(id) && addedPart.getItem()
                                    .get("047").equals(item.get("047"))) {
                                node.getChildren().remove(node2);
                                return addedPart.getItem();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compares what has changed between two screen parts that these two hashtables describe
     * 
     * @param basePart -
     *            the screen definition of the base diagram part
     * @param customisedPart -
     *            the screen definition of the customised part
     */
    private void compareScreenParts(Hashtable<String, Object> basePart,
            Hashtable<String, Object> customisedPart) {
        final String DEFAULT_VALUE = "138";

        // Only checked when the base part has a default value. A customised part that gains a
        // value where the base had none is not reported.
        if (basePart.get(DEFAULT_VALUE) != null
                && !basePart.get(DEFAULT_VALUE).equals(customisedPart
                        .get(DEFAULT_VALUE))) {
            Node newNode = new ChangedScreenDefaultValue(getLocation(basePart), customisedPart);
            addNode("SCREEN COMPONENTS", newNode);
        }

        // checking for a change in size
        if (!getSize(basePart).equals(getSize(customisedPart))) {
            Node newNode = new ChangedSize(getLocation(basePart), customisedPart);
            addNode("SCREEN COMPONENTS", newNode);
        }
    }

    /**
     * returns the location of a screen part based on its meta data
     */
    public static Point getLocation(Hashtable<String, Object> basePart) {
        Point point = null;
        final String X_CELL = "141";
        final String Y_CELL = "142";
        Integer xCellInteger = (Integer) basePart.get(X_CELL);
        if (xCellInteger == null)
            return null;

        int xCell = (xCellInteger).intValue();
        int yCell = ((Integer) basePart.get(Y_CELL)).intValue();
        point = new Point(xCell, yCell);
        return point;
    }

    /**
     * A null location leaves the part unchanged and returns false.
     */
    public static boolean setLocation(Hashtable<String, ? super Integer> basePart, Point newLocation) {
        final String X_CELL = "141";
        final String Y_CELL = "142";
        if (newLocation != null) {
            basePart.put(X_CELL, newLocation.x);
            basePart.put(Y_CELL, newLocation.y);
            return true;
        } else
            return false;
    }

    /**
     * Returns null when the part has no x cell, even if width or height is set. Otherwise each
     * missing dimension defaults to 1. For example, width 4 with no height gives 4x1.
     */
    public static Dimension getSize(Hashtable<String, Object> basePart) {
        Dimension size = null;
        final String X_CELL = "141";
        final String WIDTH = "143";
        final String HEIGHT = "144";
        Integer xCellInteger = (Integer) basePart.get(X_CELL);
        if (xCellInteger == null)
            return null;

        int width = 1;
        int height = 1;
        Integer widthInt = (Integer) basePart.get(WIDTH);
        if (widthInt != null)
            width = widthInt.intValue();

        Integer heightInt = (Integer) basePart.get(HEIGHT);
        if (heightInt != null)
            height = heightInt.intValue();

        size = new Dimension(width, height);
        return size;
    }

    /**
     * A null size leaves the part unchanged and returns false.
     */
    public static boolean setSize(Hashtable<String, ? super Integer> basePart, Dimension newSize) {
        final String WIDTH = "143";
        final String HEIGHT = "144";
        if (newSize != null) {
            basePart.put(WIDTH, newSize.width);
            basePart.put(HEIGHT, newSize.height);
            return true;
        } else
            return false;
    }

    /**
     * The tab order is the list order of filtered parts, leaving out labels and parts without a
     * user tag. It is compared position by position, so base [a, b] against customised [b, a]
     * counts as changed even though the same tags are present.
     */
    private void compareTabOrder() {

        baseScreenTabOrder = new ArrayList<Hashtable<String, Object>>();
        final String UI_DISPLAY_TYPE = "047";
        final String USER_TAG = "044";
        UIDisplayType partUIDisplayType = null;
        // compose tab order array
        Iterator<Hashtable> i = filteredBaseScreenParts.iterator();
        Hashtable<String, Object> basePart = null;
        while (i.hasNext()) {
            basePart = i.next();
            // Never null here, because filterScreenPart rejects parts without a display type.
            partUIDisplayType = (UIDisplayType) basePart.get(UI_DISPLAY_TYPE);
            //making sure the user tag exists in the meta data
            if (!partUIDisplayType.equals(UIDisplayType.LABEL)
                    && basePart.get(USER_TAG) != null)
                baseScreenTabOrder.add(basePart);
        }

        customisedScreenTabOrder = new ArrayList<Hashtable<String, Object>>();
        i = filteredCustomisedScreenParts.iterator();
        Hashtable<String, Object> customizedPart = null;
        while (i.hasNext()) {
            customizedPart = i.next();
            partUIDisplayType = (UIDisplayType) customizedPart.get(UI_DISPLAY_TYPE);
            if (!partUIDisplayType.equals(UIDisplayType.LABEL)
                    && customizedPart.get(USER_TAG) != null)
                customisedScreenTabOrder.add(customizedPart);
        }

        // compare size of arrays
        boolean different = false;
        if (baseScreenTabOrder.size() != customisedScreenTabOrder.size())
            different = true;
        else {// compare each element
            int x = 0;
            for (x = 0; x < baseScreenTabOrder.size(); x++) {
                basePart = baseScreenTabOrder.get(x);
                customizedPart = customisedScreenTabOrder.get(x);
                if (!basePart.get(USER_TAG).equals(customizedPart.get(USER_TAG)))
                    different = true;
            }
        }
        if (different) {
            Node newNode = new ChangedTabOrder(customisedScreenTabOrder);
            addNode("SCREEN COMPONENTS", newNode);
        }
    }

    /**
     * Accepts only the listed display types, and rejects a part whose read-only flag is true.
     * Labels pass this filter but are later left out of the tab order.
     */
    public static boolean filterScreenPart(Hashtable<String, Object> part) {

        final String UI_DISPLAY_TYPE = "047";
        final String IS_READ_ONLY = "012";
        String componentName = "";

        UIDisplayType partUIDisplayType = (UIDisplayType) part.get(UI_DISPLAY_TYPE);
        if (partUIDisplayType != null) {
            if (partUIDisplayType.equals(UIDisplayType.TEXTBOX))
                componentName = "Textbox";
            else if (partUIDisplayType.equals(UIDisplayType.TEXTAREA))
                componentName = "Textarea";
            else if (partUIDisplayType.equals(UIDisplayType.MASKED_TEXTFIELD))
                componentName = "Textfield";
            else if (partUIDisplayType.equals(UIDisplayType.TABLE))
                componentName = "Table";
            else if (partUIDisplayType.equals(UIDisplayType.PASSWORDBOX))
                componentName = "Passwordbox";
            else if (partUIDisplayType.equals(UIDisplayType.RADIOBUTTON))
                componentName = "Radio button";
            else if (partUIDisplayType.equals(UIDisplayType.CHECKBOX))
                componentName = "Checkbox";
            else if (partUIDisplayType.equals(UIDisplayType.BUTTON))
                componentName = "Button";
            else if (partUIDisplayType.equals(UIDisplayType.LIST))
                componentName = "List";
            else if (partUIDisplayType.equals(UIDisplayType.COMBOBOX))
                componentName = "Combobox";
            else if (partUIDisplayType.equals(UIDisplayType.LABEL))
                componentName = "Label";
            else
                return false;

            // filter out read-only parts
            if (part.get(IS_READ_ONLY) != null) {
                Boolean readonly = (Boolean) part.get(IS_READ_ONLY);
                if (readonly != null && readonly.booleanValue())
                    return false;//readOnly parts are not to be insert anyway, so ignored
            }

            //select only insertable parts of the UI_DISPLAY_TYPE above
            return true;
        } else
            return false;
    }

    /**
     * Groups are looked up by description and created on first use, so a category without
     * customisations never appears. The root description is set only when a group is created.
     */
    private void addNode(String parent, Node newNode) {
        Node root = getNode();
        Node parentNode = null;
        if (root.hasChildren()) {
            Iterator<Node> nodeIter = root.getChildren().iterator();
            Node node = null;
            while (nodeIter.hasNext()) {
                node = nodeIter.next();
                if (node.getDescription().equals(parent)) {
                    parentNode = node;
                    break;
                }
            }
        }
        if (parentNode == null) {
            root.setDescription("BFTC Message Customisations");
            if (parent.equals("USER TAGS")) {
                parentNode = new UserTags();
                parentNode.setDescription(parent);

            } else if (parent.equals("SCREEN COMPONENTS")) {
                parentNode = new ScreenComponents();
                parentNode.setDescription(parent);

            } else {
                parentNode = new NodeImpl();
                parentNode.setDescription(parent);
            }
            parentNode.add(newNode);
            root.add(parentNode);
        } else {
            parentNode.add(newNode);
        }
    }
}
