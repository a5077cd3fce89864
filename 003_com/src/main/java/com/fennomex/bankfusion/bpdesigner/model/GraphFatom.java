/*
 * Builds the diagram node for a process step: it deep-copies a source wrapper, numbers it, fixes
 * up its attributes and stores the copy under key "023" of a step wrapper taken from the plugin.
 * setTagLabels then reads that copy to build label children for input tags, output tags, alternate
 * flows and, for four resource IDs, messages. Each constructor sizes the node to 61x48 at (20,20)
 * and then calls initializeBPStep, which must run before setTagLabels because the tag tree is
 * built from the stored copy. The property sheet shows size, location, ID and REF_ID under the
 * isReadOnly flag, and the resource ID decides which connections are allowed.
 */
package com.fennomex.bankfusion.bpdesigner.model;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.oblatro.bankfusion.resource.BankFusionImageRegistry;
import com.fennomex.bankfusion.bpdesigner.BPDMessages;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.messaging.MessageDescriptorWrapper;
import com.fennomex.bankfusion.bpdesigner.util.BPDUtil;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.UIDisplayType;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.core.attributes.AttributeTypeFactory;
import com.fennomex.bankfusion.utils.PropertyDescriptorHelper;

import java.io.InputStream;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class GraphFatom extends BPDiagram {

    private static final long serialVersionUID = 1L;

    private static final Log LOG = LogFactory.getLog(GraphFatom.class.getName());

    public static final String VAR_ID = "ID";

    public static final String REF_ID = "REF_ID";

    /**
     * One value shared by every instance; resetPropertyValue writes it and reads it back.
     */
    public static String value = "";

    protected String varId = "";

    protected String refId = "";

    /**
     * Built once by the static initializer and shared by every instance.
     */
    protected static IPropertyDescriptor[] newDescriptors = null;

    /**
     * setSize always restores this size, so the node keeps 61x48.
     */
    protected Dimension defaultSize = new Dimension(61, 48);

    protected Wrapper bpStep;

    public static final String DEFAULT_IN_TERMINAL = "A";

    /**
     * Ten out-terminal names, "1" to "10"; the first one is the default.
     */
    public static final String[] TERMINALS_OUT = new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" };

    public static final String DEFAULT_OUT_TERMINAL = TERMINALS_OUT[0];

    private boolean mapperFlag = false;

    /**
     * Static, so it applies to all instances; when true, the (Wrapper, int, boolean) constructor
     * skips building tag labels.
     */
    private static boolean testMode = false;

    public synchronized static void setTestMode(boolean mode) {
        testMode = mode;
    }

    public synchronized static boolean getTestMode() {
        return testMode;
    }

    /**
     * -1 means no count was given, so initializeBPStep takes the number from the diagram. Being
     * transient, it is not written when the object is serialized.
     */
    private transient int fatomCount = -1;

    private boolean expanded = false;

    /**
     * Maps a label's text to its expanded Boolean; isExpanded(FatomAttributeLabel) creates it on
     * first use.
     */
    private Hashtable expandedState;

    /**
     * Starts true, so the tags built inside the constructors are read-only; setReadOnly only
     * changes later rebuilds and descriptors.
     */
    private boolean isReadOnly = true;

    private boolean isCustomizable = false;

    static {
        // Appends the ID and REF_ID entries after the inherited descriptors when those exist. For
        // example, 3 inherited entries give a length of 5, with ID at index 3 and REF_ID at index
        // 4; otherwise the array holds only the two new entries.
        if (descriptors != null) {
            newDescriptors = new IPropertyDescriptor[descriptors.length + 2];
            System.arraycopy(descriptors, 0, newDescriptors, 0, descriptors.length);
            newDescriptors[descriptors.length] = new TextPropertyDescriptor(VAR_ID,
                    BPDMessages.PropertyDescriptor_Fatom_ID);
            newDescriptors[descriptors.length + 1] = new TextPropertyDescriptor(REF_ID,
                    BPDMessages.PropertyDescriptor_Fatom_REF_ID);

        } else {
            newDescriptors = new IPropertyDescriptor[2];
            newDescriptors[0] = new TextPropertyDescriptor(VAR_ID, BPDMessages.PropertyDescriptor_Fatom_ID);
            newDescriptors[1] = new TextPropertyDescriptor(REF_ID, BPDMessages.PropertyDescriptor_Fatom_REF_ID);
        }

    }

    /**
     * fatomCount stays -1 here, so the step number comes from bpDiagarm, which must be non-null
     * unless the source is a connector or business process.
     */
    public GraphFatom(Wrapper fatom, BPDiagram bpDiagarm) {
        super();
        size.width = defaultSize.width;
        size.height = defaultSize.height;
        location.x = 20;
        location.y = 20;
        bpStep = BpdesignerPlugin.getBpStepWrapper();
        initializeBPStep(bpStep, fatom, bpDiagarm, false);
        setTagLabels();
    }

    /**
     * bUseLongName keeps the name without a number suffix and leaves tag display names without the
     * step-name prefix; in test mode no tag labels are built.
     */
    public GraphFatom(Wrapper fatom, int count, boolean bUseLongName) {
        super();
        size.width = defaultSize.width;
        size.height = defaultSize.height;
        location.x = 20;
        location.y = 20;
        fatomCount = count;
        bpStep = BpdesignerPlugin.getBpStepWrapper();
        initializeBPStep(bpStep, fatom, null, bUseLongName);
        if (!testMode) {
            setTagLabels();
        }
    }

    /**
     * Uses the given count as both the name suffix and the key, and always builds tag labels.
     */
    public GraphFatom(Wrapper fatom, int count) {
        super();
        size.width = defaultSize.width;
        size.height = defaultSize.height;
        location.x = 20;
        location.y = 20;
        fatomCount = count;
        bpStep = BpdesignerPlugin.getBpStepWrapper();
        initializeBPStep(bpStep, fatom, null, false);
        setTagLabels();
    }

    /**
     * Takes the lowercased resource ID of the stored copy as the icon name; for example
     * "StartFatom" gives the key "icons/startfatom_s.gif", loaded relative to this class's
     * package. The loaded image is cached in the shared registry, so later calls reuse it. If
     * loading throws, the generic fatom icon is returned instead and nothing is cached under the
     * key.
     */
    @Override
    public Image getIconImage() {
        Wrapper fatom = (Wrapper) bpStep.getProperty("023");
        String imageName = fatom.getResourceID().toLowerCase();
        Image newImage = null;
        try {
            String imageKey = "icons/" + imageName + "_s.gif";
            if (BankFusionImageRegistry.imageRegistry.get(imageKey) == null) {
                InputStream in = GraphFatom.class.getResourceAsStream(imageKey);
                try {
                    newImage = new Image(null, in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
                BankFusionImageRegistry.imageRegistry.put(imageKey, newImage);
            } else {
                newImage = BankFusionImageRegistry.imageRegistry.get(imageKey);
            }

        } catch (Exception e) {
            newImage = BankFusionImageRegistry.createImage("model/icons/fatom_s.gif", GraphFatom.class);
        }
        return newImage;
    }

    /**
     * Builds four new descriptors on each call, so the current isReadOnly value decides whether
     * size, location, ID and REF_ID can be edited.
     */
    @Override
    public IPropertyDescriptor[] getPropertyDescriptors() {
        IPropertyDescriptor[] descriptors = new IPropertyDescriptor[4];
        descriptors[0] = PropertyDescriptorHelper.getPropertyDescriptor(ID_SIZE,
                BPDMessages.PropertyDescriptor_LogicSubPart_Size, isReadOnly);
        descriptors[1] = PropertyDescriptorHelper.getPropertyDescriptor(ID_LOCATION,
                BPDMessages.PropertyDescriptor_LogicSubPart_Location, isReadOnly);
        descriptors[2] = PropertyDescriptorHelper.getTextPropertyDescriptor(GraphFatom.VAR_ID,
                BPDMessages.PropertyDescriptor_Fatom_ID, isReadOnly);
        descriptors[3] = PropertyDescriptorHelper.getTextPropertyDescriptor(GraphFatom.REF_ID,
                BPDMessages.PropertyDescriptor_Fatom_REF_ID, isReadOnly);
        return descriptors;
    }

    /**
     * Size is returned as text, for example "(61,48)". Any other property goes to the superclass
     * after the read-only flag is pushed down to it.
     */
    @Override
    public Object getPropertyValue(Object propName) {
        if (VAR_ID.equals(propName)) {
            return varId;
        } else if (ID_SIZE.equals(propName)) {
            return new String("(" + getSize().width + "," + getSize().height + ")");
        } else if (REF_ID.equals(propName)) {
            return refId;
        }
        super.setReadOnly(isReadOnly);
        return super.getPropertyValue(propName);
    }

    /**
     * For ID, the current ID is first stored in the shared static value. For any property, that
     * shared value is then passed to setID and to the superclass reset.
     */
    @Override
    public void resetPropertyValue(Object object) {
        if (VAR_ID.equals(object)) {
            value = getID();
        }
        setID(value);
        super.resetPropertyValue(value);
    }

    /**
     * Returns an empty string until a step wrapper exists; otherwise it returns varId, which only
     * setPropertyValue changes.
     */
    @Override
    public String getID() {
        if (this.bpStep == null) {
            return "";

        }
        return varId;
    }

    /**
     * Reads the inherited inputs table; an empty table means the step has no input connections.
     */
    protected boolean hasInput() {
        return !this.inputs.isEmpty();
    }

    /**
     * ID and REF_ID are kept locally, and every property, these two included, is also forwarded to
     * the superclass.
     */
    @Override
    public void setPropertyValue(Object object, Object val) {
        if (VAR_ID.equals(object)) {
            varId = (String) val;
        }
        if (REF_ID.equals(object)) {
            refId = (String) val;
        }
        super.setPropertyValue(object, val);
    }

    /**
     * The argument is ignored; the default size is always applied, so resizing never changes the
     * node.
     */
    @Override
    public void setSize(Dimension d) {
        super.setSize(defaultSize);
    }

    /**
     * The value is not stored here; a non-null value with a step wrapper only triggers update and
     * an ID change event.
     */
    @Override
    public void setID(String aValue) {
        if (aValue == null || bpStep == null) {
            return;
        }
        update();
        firePropertyChange(VAR_ID, null, null);
    }

    /**
     * Returns the name under "004" of the stored copy, which initializeBPStep set to the numbered
     * name, for example "Call_Service4".
     */
    @Override
    public String toString() {
        Wrapper fatom = (Wrapper) getBpStep().getMetaData().get("023");
        return (String) fatom.getMetaData().get("004");
    }

    /**
     * Fires the ID change only when inputs exist, so a step with no inputs stays silent.
     */
    @Override
    public void update() {
        if (hasInput())
            firePropertyChange(VAR_ID, null, null);
    }

    public Wrapper getBpStep() {
        return bpStep;
    }

    /**
     * A null argument is logged and ignored, so the current step wrapper is kept.
     */
    public void setBpStep(Wrapper newBpStep) {
        if (newBpStep == null) {
            if (LOG.isInfoEnabled()) {
                LOG.info("setBpStep: New bpStep is null!");
            }
        } else {
            bpStep = newBpStep;
        }

    }

    /**
     * Rebuilds the labelled children from the stored copy: input tags, then output tags, then
     * alternate flows and messages when present.
     */
    public void setTagLabels() {

        MetaDataWrapper fatomMetaData = (MetaDataWrapper) bpStep.getMetaData().get("023");

        boolean multipleFlow = BPDUtil.hasBFTCMessage(fatomMetaData);
        Hashtable inHash = (Hashtable) fatomMetaData.getProperty("019");
        Hashtable outHash = (Hashtable) fatomMetaData.getProperty("020");
        Hashtable altFlowHash = (Hashtable) fatomMetaData.getProperty("369");
        // Hidden tags are shown only when running inside Eclipse, not silent, and the preference
        // is on; otherwise hidden tags are always skipped.
        boolean showHidden = false;
        if (!BpdesignerPlugin.isNonEclipse() && !BpdesignerPlugin.getDefault().isSilent()) {

            showHidden = BpdesignerPlugin.getStore().getBoolean("Show hidden tags");
        }

        // Earlier tag labels are removed first so that calling this again rebuilds the tree
        // instead of doubling it. The loop runs backwards so the indices stay valid as children
        // are removed, and other kinds of children are kept.
        ArrayList children = (ArrayList) getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i) instanceof FatomAttributeLabel) {
                removeChild((FatomAttributeLabel) children.get(i));
            }
        }

        FatomAttributeLabel inlabel = new FatomAttributeLabel(this);
        inlabel.setLabelContents("Input Tags");

        // Hashtable key order is unspecified, so the keys are sorted in a TreeSet to give a
        // stable, natural display order.
        Enumeration hashKeysEnum = inHash.keys();
        TreeSet hashKeysTreeSet = new TreeSet();
        while (hashKeysEnum.hasMoreElements())
            hashKeysTreeSet.add(hashKeysEnum.nextElement());
        Iterator iterator = hashKeysTreeSet.iterator();
        boolean expressionTag = false;
        // Tags are editable only when the node is not read-only, or when it is both customizable
        // and has a BFTC message. For example, read-only, customizable and multiple-flow gives
        // false.
        boolean tagsReadOnly = isReadOnly && (!isCustomizable || !multipleFlow);
        while (iterator.hasNext()) {

            Object key = iterator.next();
            // Set for each input key and read by addComplexDataAttributes during the same pass;
            // the output loop does not reset it, so outputs use the value left by the last input.
            mapperFlag = isReferenceExists(key);
            Attribute attr = (Attribute) inHash.get(key);
            if (!attr.isHidden() || showHidden) {

                FatomAttributeInput in = getFatomAttributeInput(attr);
                expressionTag = DataType.EXPRESSION.equals(attr.getDataType());
                // Expression tags stay read-only on a customizable node even when the other tags
                // are editable.
                in.setReadOnly(tagsReadOnly || (isCustomizable && expressionTag));

                // Hidden tags are shown without their nested attributes
                if (attr.isHidden() && showHidden) {
                    inlabel.addChild(in);
                } else {

                    // Property "009" must be non-null because equals is called on it; vector tags
                    // get one level of scalars and complex tags get a recursive tree.
                    if (attr.getProperty("009").equals(DataType.VECTOR)) {

                        addVectorScalars(attr, in, tagsReadOnly || (isCustomizable && expressionTag));
                    }
                    if (attr.getProperty("009").equals(DataType.COMPLEX)) {
                        addComplexDataAttributes(attr, in, tagsReadOnly || (isCustomizable && expressionTag));
                    }
                    inlabel.addChild(in);
                }
            }
        }
        this.addChild(inlabel);

        FatomAttributeLabel outlabel = new FatomAttributeLabel(this);

        outlabel.setLabelContents("Output Tags");

        hashKeysEnum = outHash.keys();
        hashKeysTreeSet = new TreeSet();
        while (hashKeysEnum.hasMoreElements())
            hashKeysTreeSet.add(hashKeysEnum.nextElement());

        // Outputs are sorted and filtered the same way, but each one becomes a
        // FatomAttributeOutput.
        iterator = hashKeysTreeSet.iterator();
        while (iterator.hasNext()) {

            Object key = iterator.next();
            Attribute attr = (Attribute) outHash.get(key);
            if (!attr.isHidden() || showHidden) {

                FatomAttributeOutput in = getFatomAttributeOutput(attr);
                expressionTag = DataType.EXPRESSION.equals(attr.getDataType());
                in.setReadOnly(tagsReadOnly || (isCustomizable && expressionTag));
                if (attr.isHidden() && showHidden) {
                    outlabel.addChild(in);
                } else {

                    if (attr.getProperty("009").equals(DataType.VECTOR)) {
                        addVectorScalars(attr, in, tagsReadOnly || (isCustomizable && expressionTag));
                    }
                    if (attr.getProperty("009").equals(DataType.COMPLEX)) {
                        addComplexDataAttributes(attr, in, tagsReadOnly || (isCustomizable && expressionTag));
                    }
                    outlabel.addChild(in);
                }
            }

        }
        this.addChild(outlabel);
        // The alternate flow group is added only when the stored copy has that table, and it uses
        // the same read-only rule as the tags.
        if (null != altFlowHash) {
            setAlternatePaths(altFlowHash, tagsReadOnly);
        }
        Wrapper fatomWrapper = (Wrapper) (getBpStep().getProperty("023"));
        String resourceID = fatomWrapper.getResourceID();
        // Only these four resource IDs get a message group; a null message list leaves that group
        // empty.
        if ("ExternalInteractionStep".equals(resourceID) ||
            "ScreenPresenceFatom".equals(resourceID) ||
            "StartFatom".equals(resourceID) || "EndFatom".equals(resourceID)) {
            FatomMessageLabel msgsLabel = new FatomMessageLabel(this);
            ArrayList messages = (ArrayList) fatomMetaData.getProperty("101");
            if (messages != null) {
                Iterator iter = messages.iterator();
                while (iter.hasNext()) {
                    MessageDescriptorWrapper messageDescriptor = (MessageDescriptorWrapper) iter.next();
                    FatomMessage fatomMessage = new FatomMessage(messageDescriptor);
                    fatomMessage.setReadOnly(isReadOnly);
                    msgsLabel.addChild(fatomMessage);
                }

            }
            this.addChild(msgsLabel);
        }

    }

    /**
     * Creates the output node with the attribute's plain name as its label.
     */
    private FatomAttributeOutput getFatomAttributeOutput(Attribute attr) {

        FatomAttributeOutput out = new FatomAttributeOutput();
        String disName = attr.getName();
        out.setAttribute(attr);
        out.setLabelContents(disName);
        return out;

    }

    /**
     * Creates the input node with the attribute's plain name as its label.
     */
    private FatomAttributeInput getFatomAttributeInput(Attribute attr) {
        FatomAttributeInput in = new FatomAttributeInput();
        String disName = attr.getName();
        in.setLabelContents(disName);
        in.setAttribute(attr);
        return in;
    }

    /**
     * Returns true only for a colon-separated key whose first part differs from the step's own
     * "027" key. With own key "3", the key "5:amount" gives true, "3:amount" gives false and
     * "amount" gives false.
     */
    private boolean isReferenceExists(Object key) {

        StringTokenizer tokenizer = new StringTokenizer((String) key, ":");
        if (tokenizer.countTokens() > 1 && tokenizer.hasMoreTokens()) {
            MetaDataWrapper fatomMetaData = (MetaDataWrapper) bpStep.getMetaData().get("023");
            String token = tokenizer.nextToken();
            Object referenceId = fatomMetaData.getProperty("027");
            if (!token.equals(referenceId)) {
                return true;
            }

        }
        return false;

    }

    /**
     * Walks the nested "006" table in sorted key order. Unless mapperFlag is set, each child's
     * "027" is pointed at this step's key. Each child's "018" becomes the step name, "_", its path
     * and its name. Complex children have "011" and "010" cleared and are handled recursively with
     * the same read-only flag, and an absent table ends the recursion.
     */
    private void addComplexDataAttributes(Attribute curAttr, FatomAttribute curElement, boolean readOnly) {

        String dName = null;
        FatomAttributeInput child1 = null;
        FatomAttributeInput child2 = null;
        Hashtable complexAttrs = (Hashtable) curAttr.getProperty("006");

        if (complexAttrs == null) {
            return;
        }

        Enumeration e = complexAttrs.keys();
        TreeSet refSet = new TreeSet();
        while (e.hasMoreElements()) {
            refSet.add(e.nextElement());
        }

        Iterator i = refSet.iterator();
        while (i.hasNext()) {

            String crefValue1 = (String) i.next();
            Attribute boattr1 = (Attribute) complexAttrs.get(crefValue1);
            // mapperFlag does not change during the recursion, so a whole nested tree either gets
            // this step's key or keeps its own.
            MetaDataWrapper fatomMetaData = (MetaDataWrapper) bpStep.getMetaData().get("023");
            if (!mapperFlag) {
                boattr1.setProperty("027", fatomMetaData.getProperty("027"));
            }
            String path = AttributeTypeFactory.getComplexAttributeName(boattr1, "");

            boattr1.setProperty("018", fatomMetaData.getName() + "_" + path + boattr1.getName());
            if (DataType.COMPLEX.equals(boattr1.getDataType())) {

                boattr1.setProperty("011", "");
                boattr1.setProperty("010", "");
                child1 = new FatomAttributeInput();
                child2 = new FatomAttributeInput();
                child2.setAttribute(boattr1);
                child2.setReadOnly(readOnly);
                dName = BPDUtil.displayAttrMinMaxOccurs(boattr1);
                child2.setLabelContents(dName);
                child1 = child2;
                curElement.addChild(child2);
                addComplexDataAttributes(boattr1, child1, readOnly);
            } else {
                child1 = new FatomAttributeInput();
                child1.setAttribute(boattr1);
                child1.setReadOnly(readOnly);
                dName = BPDUtil.displayAttrMinMaxOccurs(boattr1);
                child1.setLabelContents(dName);
                curElement.addChild(child1);
            }
        }
    }

    /**
     * Adds one input per alternate flow key, in sorted order. Each input is labelled with the
     * event name and backed by a new string attribute whose "004" and "010" hold the key. The
     * event's children are added beneath it, and the group is added after the tag groups.
     */
    private void setAlternatePaths(Hashtable altFlowHash, boolean readOnly) {
        FatomAttributeLabel inlabel = new FatomAttributeLabel(this);
        inlabel.setLabelContents("Alternate Flows");

        Enumeration altFLowKeysEnum = altFlowHash.keys();
        TreeSet altFlowskeysTreeSet = new TreeSet();
        while (altFLowKeysEnum.hasMoreElements())
            altFlowskeysTreeSet.add(altFLowKeysEnum.nextElement());

        Iterator altFlowsIterator = altFlowskeysTreeSet.iterator();
        while (altFlowsIterator.hasNext()) {

            Object key = altFlowsIterator.next();
            String altFlowKey = (String) key;
            AltFlowEventData eventData = (AltFlowEventData) altFlowHash.get(key);
            String altFlowLabel = eventData.getName();
            Attribute attrAltFows = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, "");
            attrAltFows.setProperty("004", altFlowKey);
            attrAltFows.setProperty("010", altFlowKey);
            FatomAttributeInput in = new FatomAttributeInput();
            in.setLabelContents(altFlowLabel);
            in.setAttribute(attrAltFows);
            in.setReadOnly(readOnly);
            inlabel.addChild(in);
            AltFlowEventData[] businessEvents = eventData.getChildren();
            addBusinessEvents(in, businessEvents);
        }
        this.addChild(inlabel);

    }

    /**
     * businessEvents must be non-null; here "004" and "010" hold the event object itself rather
     * than a key string.
     */
    private void addBusinessEvents(FatomAttributeInput in, AltFlowEventData[] businessEvents) {
        for (int i = 0; i < businessEvents.length; i++) {
            AltFlowEventData altFlowEventData = businessEvents[i];
            FatomAttributeInput child = new FatomAttributeInput();
            child.setLabelContents(altFlowEventData.getName());
            Attribute attrAltFows = AttributeTypeFactory.getAttribute(AttributeTypeFactory.ATTR_STRING, "");
            attrAltFows.setProperty("004", altFlowEventData);
            attrAltFows.setProperty("010", altFlowEventData);
            child.setAttribute(attrAltFows);
            in.addChild(child);
        }
    }

    /**
     * Adds only one level of child attributes, in sorted key order, each labelled with its plain
     * name; an absent "006" table adds nothing.
     */
    private void addVectorScalars(Attribute curAttr, FatomAttribute curElement, boolean readOnly) {

        String dName = null;
        FatomAttributeInput child2 = null;
        Hashtable boAttrs = (Hashtable) curAttr.getProperty("006");

        if (boAttrs == null) {
            return;
        }
        Enumeration boEnum = boAttrs.keys();
        TreeSet boTreeSet = new TreeSet();
        while (boEnum.hasMoreElements()) {
            boTreeSet.add(boEnum.nextElement());
        }
        Iterator boItr = boTreeSet.iterator();
        while (boItr.hasNext()) {

            String crefValue1 = (String) boItr.next();
            Attribute boattr = (Attribute) boAttrs.get(crefValue1);
            child2 = new FatomAttributeInput();
            child2.setAttribute(boattr);
            dName = boattr.getName();
            child2.setLabelContents(dName);
            child2.setReadOnly(readOnly);
            curElement.addChild(child2);
        }
    }

    /**
     * A MarshalledObject round trip gives a deep copy, so edits never reach the source wrapper.
     * With name "Call Service" and count 4, the result is "Call_Service4" with key "4", or
     * "Call_Service" with key "4" for a long name. If any step throws, the error is logged and
     * nothing is stored under "023".
     */
    public void initializeBPStep(Wrapper bpStepWrapper, Wrapper sourceFatomWrapper, BPDiagram bpDiagarm,
                                 boolean bIsFatomWithFullName) {

        String newKey = "";
        try {
            Object obj = sourceFatomWrapper;
            // Serialize and deserialize to get a deep copy of the fatom
            MarshalledObject mObj = new MarshalledObject(obj);
            Wrapper fatomWrapperClone = (Wrapper) mObj.get();

            String fatomName = fatomWrapperClone.getName().replace(' ', '_');

            // Connectors and business processes keep their name unchanged and get an empty key.
            if ("BOSConnector".equals(fatomWrapperClone.getResourceID()) ||
                "BusinessProcess".equals(fatomWrapperClone.getResourceID())) {

                // connectors and business processes are not numbered
            } else {
                if (fatomCount != -1) {

                    if (!bIsFatomWithFullName) {
                        fatomName = fatomName.concat(String.valueOf(fatomCount));
                    }
                    newKey = "".concat(String.valueOf(fatomCount));

                } else {

                    // Both reads take the same next ID, for example 7 gives "Call_Service7" and
                    // key "7", so the increment has to follow them.
                    fatomName = fatomName.concat(String.valueOf(bpDiagarm.getNextStepId()));
                    newKey = String.valueOf(bpDiagarm.getNextStepId());
                    bpDiagarm.incrementNextStepId();
                }
            }
            fatomWrapperClone.getMetaData().put("027", newKey);
            // Assigning the Container Name and the Identifier while adding the Fatom to the process.
            assignIdTypeContainer(fatomWrapperClone, newKey);
            // The numbered name is stored before the attributes are updated, which happens next.
            fatomWrapperClone.getMetaData().put("004", fatomName);
            updateFatomRefInAttributes(fatomWrapperClone, bIsFatomWithFullName);
            makeTextAsTextLabels(fatomWrapperClone);
            bpStepWrapper.getMetaData().put("023", fatomWrapperClone);
        } catch (Exception e) {
            LOG.error(e.getMessage(), e);
        }
    }

    /**
     * Puts the key on the wrapper before BPDUtil runs, so the helper sees the new key.
     */
    private void assignIdTypeContainer(Wrapper wrapper, String domainID) {
        wrapper.getMetaData().put("027", domainID);
        BPDUtil.assignIdTypeContainer(wrapper);
    }

    /**
     * A conditional step allows one out connection per expression; with 3 expressions, 2
     * connections gives true and 3 gives false. It returns false when the expression list is
     * missing, and the ExpressionBuilderArrayList input must exist. End steps allow none, and
     * every other step has no limit.
     */
    public boolean isOutConnectionAllowed() {
        Wrapper fatomWrapper = (Wrapper) (bpStep.getProperty("023"));
        ArrayList expressionList;
        int connections = getOutConnections().size();
        if ("ConditionalFatom".equals(fatomWrapper.getResourceID())) {
            Hashtable inputTags = (Hashtable) fatomWrapper.getProperty("019");
            Attribute expressionListAttribute = (Attribute) inputTags.get("ExpressionBuilderArrayList");
            expressionList = (ArrayList) expressionListAttribute.getProperty("011");
            if (expressionList != null) {
                return connections < expressionList.size();
            }
            return false;
        } else if ("EndFatom".equals(fatomWrapper.getResourceID())) {
            return false;
        }
        return true;
    }

    /**
     * A missing copy or a start step refuses incoming connections.
     */
    public boolean isInConnectionAllowed() {
        Wrapper fatomWrapper = (Wrapper) (bpStep.getProperty("023"));
        if (fatomWrapper == null) {
            if (LOG.isInfoEnabled()) {
                LOG.info("getMaximumConnections: Wrapper is null");
            }
            return false;
        }

        if ("StartFatom".equals(fatomWrapper.getResourceID())) {
            return false;
        }
        return true;
    }

    /**
     * Points "017" of each input and output attribute at the copy, and entries that are not
     * attributes are skipped. Unless long names are used, "018" gets the wrapper name and "_"
     * added in front, so "amount" becomes "Call_Service4_amount"; a second call would add the
     * prefix again. Outputs with no "011" value take their own name there.
     */
    public void updateFatomRefInAttributes(Wrapper fatomWrapper, boolean bIsFatomWithFullName) {
        Hashtable tempInputTags = (Hashtable) fatomWrapper.getProperty("019");
        if (tempInputTags != null) {
            Enumeration e = tempInputTags.keys();
            String disName = null;
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                Object attr = tempInputTags.get(key);
                if (attr instanceof Attribute) {
                    Attribute inTemp = (Attribute) attr;
                    inTemp.setProperty("017", fatomWrapper);
                    if (!bIsFatomWithFullName) {

                        disName = null;
                        disName =
                            ((Wrapper) inTemp.getProperty("017")).getName() + "_" +
                                    inTemp.getProperty("018");
                        inTemp.setProperty("018", disName);
                    }

                }

            }
        }
        Hashtable tempOutputTags = (Hashtable) fatomWrapper.getProperty("020");
        if (tempOutputTags != null) {
            Enumeration e = tempOutputTags.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                Object attr = tempOutputTags.get(key);
                if (attr instanceof Attribute) {
                    Attribute outTemp = (Attribute) attr;
                    Object obj = outTemp.getProperty("011");
                    if (obj == null) {
                        outTemp.setProperty("011", outTemp.getName());
                    }
                    outTemp.setProperty("017", fatomWrapper);
                    if (!bIsFatomWithFullName) {
                        String disName = null;
                        disName =
                            ((Wrapper) outTemp.getProperty("017")).getName() + "_" +
                                    outTemp.getProperty("018");
                        outTemp.setProperty("018", disName);

                    }

                    // For a vector-valued output on any step other than BOSConnector, the nested
                    // attributes also get "017" pointed at the copy.
                    if (outTemp.getValue() instanceof VectorTable &&
                        !"BOSConnector".equals(fatomWrapper.getResourceID())) {
                        Hashtable tempAttrTemp = (Hashtable) outTemp.getProperty("006");
                        if (tempAttrTemp != null) {
                            Enumeration enumElements = tempAttrTemp.elements();
                            while (enumElements.hasMoreElements()) {
                                Attribute attributeNew = (Attribute) enumElements.nextElement();
                                attributeNew.setProperty("017", fatomWrapper);
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Turns output tags shown as TEXTBOX into LABELTEXTBOX; each output attribute must have a
     * non-null "047".
     */
    public void makeTextAsTextLabels(Wrapper fatomWrapper) {
        Hashtable tempOutputTags = (Hashtable) fatomWrapper.getProperty("020");
        if (tempOutputTags != null) {
            Enumeration e = tempOutputTags.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                Object attr = tempOutputTags.get(key);
                if (attr instanceof Attribute) {
                    Attribute outTemp = (Attribute) attr;
                    if (outTemp.getProperty("047").equals(UIDisplayType.TEXTBOX)) {
                        outTemp.setProperty("047", UIDisplayType.LABELTEXTBOX);
                    }
                }
            }
        }
    }

    /**
     * Returns the inherited inputs table itself, so changes made through it change this node.
     */
    public Hashtable getInputsHash() {
        return inputs;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * The first call only creates the table and returns false. After that, the state is looked up
     * by label text, so labels with the same text share it, and a missing entry means collapsed.
     */
    public boolean isExpanded(FatomAttributeLabel labelValue) {
        if (expandedState == null) {
            expandedState = new Hashtable();
        } else {
            Boolean stateValue = (Boolean) expandedState.get(labelValue.getLabelContents());
            return stateValue != null && stateValue.booleanValue();
        }
        return false;
    }

    /**
     * Expects the table that isExpanded(FatomAttributeLabel) creates; the boolean is boxed into a
     * Boolean.
     */
    public void setExpanded(FatomAttributeLabel child, boolean booleanValue) {
        expandedState.put(child.getLabelContents(), booleanValue);
    }

    /**
     * Not passed to the superclass here; it affects the next property request and the next
     * setTagLabels call.
     */
    @Override
    public void setReadOnly(boolean readOnly) {
        this.isReadOnly = readOnly;
    }

    /**
     * Read only by setTagLabels, so the tags change on their next rebuild.
     */
    public void setCustomizable(boolean customizable) {
        this.isCustomizable = customizable;
    }
}
