/*
 * Adds a screen presence fatom (SPF) step in front of every ordinary fatom whose metadata holds a
 * non-empty "040" UI component list, and stamps step ids on all fatoms. insert reads the diagram's
 * children, and convertBFG walks them in order while keeping the element being converted in
 * currentGraphF. It collects the results in convertedBPFatoms and then copies them into a new
 * BPDiagram. Business process fatoms are handled by the inner SPFInFatFatom, which applies the
 * same rules to the nested step list under "039", using dotted step ids. SPF step ids come from
 * the shared SPFStepID counter, and new SPF graph fatoms take their index from fatomCount.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bftc.model.UIComponentInterface;
import com.fennomex.bankfusion.bpdesigner.BpdesignerPlugin;
import com.fennomex.bankfusion.bpdesigner.ProductHelperImpl;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.bpdesigner.model.BPElement;
import com.fennomex.bankfusion.bpdesigner.model.GraphFatom;
import com.fennomex.bankfusion.bpdesigner.model.Wire;
import com.fennomex.bankfusion.bpdesigner.util.ActivityStepFactory;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.MetaDataWrapper;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

/**
 * Screen presence fatom insertion
 */
public class SPFInsertion {

    public static final String cvsRevision = "$Revision: 1.16 $";
    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Fully qualified class names that are compared, ignoring case, with the "001" entry of a
     * fatom's metadata to decide how each step is converted.
     */
    private final String START_FATOM_CLASSNAME = "com.fennomex.bankfusion.servercommon.fatoms.StartFatom";

    private final String END_FATOM_CLASSNAME = "com.fennomex.bankfusion.servercommon.fatoms.EndFatom";

    private final String SCREEN_PRESENCE_FATOM_CLASSNAME = "com.fennomex.bankfusion.servercommon.fatoms.ScreenPresenceFatom";

    private final String BOS_CLASSNAME = "com.fennomex.bankfusion.servercommon.fatoms.BOSConnector";

    private final String BP_CLASSNAME = "com.fennomex.bankfusion.servercommon.BusinessProcess";

    /**
     * SPFStepID range lowest bound is made to be 501 and can safely use up to 499 fatoms. Further this id is then increased with the
     * no of SPF fatoms inserted after 501.
     */
    private int SPFStepID = 501;

    private BPDiagram bpDiagram;

    /**
     * The top-level graph fatom now being converted. createSPF, setLocation, modifyLinks and the
     * convert methods all read it, so convertBFG sets it before calling any of them.
     */
    private GraphFatom currentGraphF;

    /**
     * Children of the input diagram. Element 0 is taken to be the start fatom, and its metadata
     * decides whether any conversion happens.
     */
    private ArrayList bpElements;

    /**
     * Starts as the number of graph fatoms in the input and is used, then incremented, as the
     * index of each new SPF graph fatom. With 5 fatoms, the first SPF gets 5 and the next gets 6.
     */
    private int fatomCount;

    /**
     * Output order of the converted diagram. Start fatoms go to the front; everything else is
     * appended as it is produced, with each SPF placed just before the fatom it serves.
     */
    private ArrayList convertedBPFatoms = new ArrayList();

    /**
     * @param bfgprocess
     *            model to be converted
     * @throws BankFusionException
     */
    public BPDiagram insert(BPDiagram bfgprocess) throws BankFusionException {
        // Assumes getChildren returns an ArrayList; any other list type fails this cast.
        bpElements = (ArrayList) bfgprocess.getChildren();
        // Counted before any SPF is created, so SPF indices always come after the indices of the
        // existing fatoms.
        fatomCount = getfatomCount();
        return convertBFG(bfgprocess);
    }

    /**
     * @param bfgprocess
     * @return the converted model, or null if no conversion is needed
     */
    private BPDiagram convertBFG(BPDiagram bfgprocess) throws BankFusionException {
        // The first child must be a GraphFatom, or this cast throws.
        currentGraphF = (GraphFatom) bpElements.get(0);
        Hashtable fatomMeta = getFatomMetadata(currentGraphF);
        int fatomNumber = 0;
        // A start fatom that already has a "027" step id is taken as already converted, and the
        // method returns null without changing anything.
        boolean needConvert = conversionNeeded(fatomMeta);
        if (needConvert) {
            // An empty level marks the top level, so step ids here are plain numbers; nested
            // processes use prefixes such as "3.".
            String level = "";
            convertStartFatom(fatomMeta, level, fatomNumber++);
            Object bpElement = null;
            // Starts at 1 because element 0 has already been handled as the start fatom. For the
            // children [start, A with UI, wire, end], the ids come out as start "0", A "1" (its
            // SPF "501") and end "2", and the output order is start, SPF, A, wire, end.
            for (int i = 1; i < bpElements.size(); i++) {
                bpElement = bpElements.get(i);
                if (bpElement instanceof GraphFatom) {
                    currentGraphF = (GraphFatom) bpElement;
                    fatomMeta = getFatomMetadata(currentGraphF);
                    if (isEndFatom(fatomMeta)) {
                        convertEndFatom(fatomMeta, level, fatomNumber++);
                    } else if (isBusinessProcess(fatomMeta)) {
                        convertFatFatom(fatomMeta, level, fatomNumber++);
                    } else {
                        convertFatom(fatomMeta, level, fatomNumber++);
                    }
                } else {
                    // Elements that aren't graph fatoms, such as wires, are carried over unchanged
                    // in their original relative order.
                    convertedBPFatoms.add(bpElement);
                }
            }
            // The result is a fresh diagram, but it holds the same element objects, whose metadata
            // has already been changed in place above.
            bfgprocess = new BPDiagram();
            for (int i = 0; i < convertedBPFatoms.size(); i++) {
                BPElement bfgFatom = (BPElement) convertedBPFatoms.get(i);
                bfgprocess.addChild(bfgFatom);
            }
        } else {
            bfgprocess = null;
        }

        return bfgprocess;
    }

    /**
     * check whether conversion is needed
     * 
     * @param Hashtable
     *            of StartFatom metadata
     * @return true conversion is needed
     */
    private boolean conversionNeeded(Hashtable startFatomMeta) {
        boolean isNeeded = false;
        if (null == startFatomMeta.get("027")) {
            isNeeded = true;
        }
        return isNeeded;
    }

    /**
     * call insertStepId and insert Start Fatom at the front
     * 
     * @param Hashtable
     *            of startfatom metadata
     * @param level
     *            of fatom
     * @param fatomNumber
     *            number of the fatom
     */
    private void convertStartFatom(Hashtable fatomMeta, String level, int fatomNumber) {
        // Adding at index 0 keeps the start fatom first in the output.
        insertStepId(fatomMeta, level, fatomNumber);
        convertedBPFatoms.add(0, currentGraphF);
    }

    /**
     * call insertStepId and append End Fatom
     * 
     * @param Hashtable
     *            of endfatom metadata
     * @param level
     *            of fatom
     * @param fatomNumber
     *            number of the fatom
     */
    private void convertEndFatom(Hashtable fatomMeta, String level, int fatomNumber) {
        insertStepId(fatomMeta, level, fatomNumber);
        convertedBPFatoms.add(convertedBPFatoms.size(), currentGraphF);
    }

    /**
     * call insertStepId and updates the lowest bound of SPFStepId. Inserts SPF into the link.
     * 
     * @param Hashtable
     *            of fatom metadata
     * @param level
     *            of fatom
     * @param fatomNumber
     *            number of the fatom
     * @throws BankFusionException
     */
    private void convertFatom(Hashtable fatomMeta, String level, int fatomNumber) throws BankFusionException {
        boolean hasStepMappings = hasStepMappings(fatomMeta);
        if (hasUI(fatomMeta)) {
            // The SPF is created and placed first because updateScreenMap and modifyLinks need it
            // to exist.
            GraphFatom spfGFatom = createSPF(fatomMeta);
            // The UI list and screen mappings must move to the SPF before its step id is stamped.
            // For SPF metadata, stepIdForAttributes also stamps the "040" and "025" attributes, so
            // the moved components pick up the SPF's id.
            updateScreenMap(spfGFatom, fatomMeta);
            insertStepId(fatomMeta, level, fatomNumber);
            MetaDataWrapper fatomWrpr = (MetaDataWrapper) ((MetaDataWrapper) spfGFatom.getBpStep()).getMetaData().get("023");
            Hashtable spfMetadata = fatomWrpr.getMetaData();
            // SPF ids use their own counter, which keeps them apart from the sequential fatom
            // numbers. At the top level the first SPF gets "501"; under level "3." the next one
            // would get "3.502".
            insertStepId(spfMetadata, level, SPFStepID++);
            // Rewires the fatom's incoming link through the SPF before the SPF is appended, so the
            // SPF ends up between the previous step and this fatom.
            modifyLinks(spfGFatom);
            convertedBPFatoms.add(convertedBPFatoms.size(), spfGFatom);
            convertedBPFatoms.add(convertedBPFatoms.size(), currentGraphF);
        } else {
            insertStepId(fatomMeta, level, fatomNumber);
            // Fatoms without UI get their expression inputs' "093"/"094" flags switched instead of
            // an SPF.
            changeExpressionEvalutionOrder(fatomMeta);
            convertedBPFatoms.add(convertedBPFatoms.size(), currentGraphF);
        }
    }

    /**
     * creates SPF and sets its co-ordinates
     * 
     * @param fatom
     *            Hashtable meta data
     * @return GraphFatom with SPF
     */
    private GraphFatom createSPF(Hashtable fatomMetadata) throws BankFusionException {
        Wrapper spfWrapper = getSPFWrapper();
        GraphFatom spfGraphFatom = new GraphFatom(spfWrapper, fatomCount++);
        setLocation(spfGraphFatom);
        return spfGraphFatom;
    }

    /**
     * @return a copy of the Screen Presence Fatom step wrapper, or null if copying fails
     */
    private Wrapper getSPFWrapper() throws BankFusionException {
        MarshalledObject mObj = null;
        // Round-tripping the factory's wrapper through MarshalledObject serialization gives each
        // inserted SPF its own copy of the metadata tables that are edited afterwards. If copying
        // fails, the stack trace is printed and null is returned.
        Wrapper spfWr = ActivityStepFactory.getStepWrapper("ScreenPresenceFatom", ProductHelperImpl.INSTANCE);
        try {
            mObj = new MarshalledObject(spfWr);
            return (Wrapper) mObj.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * sets the Location
     * 
     * @param spfGraphFatom
     */
    private void setLocation(GraphFatom spfGraphFatom) {
        // Places the SPF one fatom-width plus 10 units to the left of the current fatom, at the
        // same y. A fatom at (300,100) with width 80 puts the SPF at (210,100).
        Dimension d = currentGraphF.getSize();
        int fatomWidth = d.width;
        int spacing = 10;
        Point spfPosition = null;
        Point currentPosition = currentGraphF.getLocation();
        int spfX = currentPosition.x - (fatomWidth + spacing);
        int spfY = currentPosition.y;
        spfPosition = new Point(spfX, spfY);
        spfGraphFatom.setLocation(spfPosition);
    }

    /**
     * update screen maps and remove them from other fatoms. Identifies the stepMappings and updates
     * 
     * @param spfGFatom
     * @param fatomMetadata
     */
    private void updateScreenMap(GraphFatom spfGFatom, Hashtable fatomMetadata) {
        // The SPF's editable fatom metadata sits one level down, under "023" of its step wrapper,
        // the same layout that getFatomMetadata reads.
        MetaDataWrapper fatomWrpr = (MetaDataWrapper) ((MetaDataWrapper) spfGFatom.getBpStep()).getMetaData().get("023");
        Hashtable spfMetadata = fatomWrpr.getMetaData();
        updateScreenMap(spfMetadata, fatomMetadata);
    }

    /**
     * update screen maps and remove them from other fatoms. Identifies the stepMappings and updates
     * 
     * @param spfMetadata
     * @param fatomMeta
     */
    private void updateScreenMap(Hashtable spfMetadata, Hashtable fatomMeta) {
        // The UI component list is copied to the SPF.
        spfMetadata.put("040", fatomMeta.get("040"));
        try {
            // Hashtable.put throws NullPointerException for a null value. So when the fatom has no
            // "025" entry, the catch builds the SPF's mappings from the UI list instead.
            spfMetadata.put("025", fatomMeta.get("025"));
            fatomMeta.remove("025");
        } catch (NullPointerException e) {
            buildStepMappings(spfMetadata, fatomMeta);
        }
        if (hasMappings(fatomMeta)) {

        }
        // Removing "040" leaves the UI list only on the SPF, so hasUI no longer reports UI for the
        // original fatom.
        fatomMeta.remove("040");
    }

    /**
     * @param spfGFatom
     */
    private void modifyLinks(GraphFatom spfGFatom) {
        // Only the first incoming wire is rerouted, and the fatom must have at least one, or
        // get(0) throws. That wire now ends at the SPF's terminal "A", and a new wire runs from
        // the SPF's terminal "1" to the fatom's terminal "A".
        Vector sourceCon = currentGraphF.getInConnections();
        Wire prevToCurrentF = (Wire) sourceCon.get(0);
        Wire wireSPF = new Wire();
        prevToCurrentF.setTargetTerminal("A");
        prevToCurrentF.setTarget(spfGFatom);
        wireSPF.setSourceTerminal("1");
        wireSPF.setSource(spfGFatom);
        wireSPF.setTargetTerminal("A");
        wireSPF.setTarget(currentGraphF);
        spfGFatom.connectInput(prevToCurrentF);
        spfGFatom.connectOutput(wireSPF);
        currentGraphF.connectInput(wireSPF);

    }

    /**
     * @param fatomMeta
     */
    private void changeExpressionEvalutionOrder(Hashtable fatomMeta) {
        // The "019" table must be present, because a missing one throws here, outside the try.
        // Inside the loop, any exception, for example from an attribute with no "009" entry, ends
        // the loop and leaves the remaining tags unchanged.
        Hashtable inputTags = (Hashtable) fatomMeta.get("019");
        Enumeration tags = inputTags.keys();
        Attribute tagAttr = null;
        String key = null;
        try {
            while (tags.hasMoreElements()) {
                key = (String) tags.nextElement();
                tagAttr = (Attribute) inputTags.get(key);
                Hashtable tagData = tagAttr.getMetaData();
                DataType datatype = (DataType) tagData.get("009");
                // Only EXPRESSION-typed inputs are changed: "093" is set to false and "094" to
                // true.
                if (datatype.equals(DataType.EXPRESSION)) {
                    tagData.put("093", Boolean.FALSE);
                    tagData.put("094", Boolean.TRUE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param spfMetadata
     * @param fatomMeta
     */
    private void buildStepMappings(Hashtable spfMetadata, Hashtable fatomMeta) {
        // Builds one mapping per UI component, keyed by attribute name plus its position. An
        // attribute "amount" at index 2 becomes "amount_2", so repeated names don't overwrite each
        // other.
        ArrayList shadowList = (ArrayList) fatomMeta.get("040");
        if (shadowList != null) {
            Hashtable screenMappings = new Hashtable();
            for (int j = 0; j < shadowList.size(); j++) {
                UIComponentInterface component = (UIComponentInterface) shadowList.get(j);
                Attribute attribute = component.getAttribute();
                screenMappings.put(attribute.getName() + "_" + j, attribute);
            }
            // If there is no SPF metadata, the mappings are stored on the fatom itself.
            if (null != spfMetadata) {
                spfMetadata.put("025", screenMappings);
            } else {
                fatomMeta.put("025", screenMappings);
            }
        }
    }

    /**
     * @param gfatom
     */
    private Hashtable getFatomMetadata(GraphFatom gfatom) {
        // Reads two levels: the step wrapper's metadata, then the fatom wrapper under "023", then
        // that wrapper's metadata.
        MetaDataWrapper wrp = (MetaDataWrapper) gfatom.getBpStep();
        Hashtable metadata = wrp.getMetaData();
        wrp = (MetaDataWrapper) metadata.get("023");
        metadata = wrp.getMetaData();
        return metadata;
    }

    /**
     * identifies whether fatom is Start Fatom ot not
     * 
     * @param fatomMeta
     */
    private boolean isStartFatom(Hashtable fatomMeta) {
        boolean isStartFatom = false;
        String fatomClass = (String) fatomMeta.get("001");
        if (fatomClass.equalsIgnoreCase(START_FATOM_CLASSNAME)) {
            isStartFatom = true;
        }
        return isStartFatom;
    }

    /**
     * identifies whether fatom is End Fatom ot not
     * 
     * @param fatomMeta
     */
    private boolean isEndFatom(Hashtable fatomMeta) {
        boolean isEndFatom = false;
        // A missing "001" entry throws NullPointerException. The comparison ignores case.
        String fatomClass = (String) fatomMeta.get("001");
        if (fatomClass.equalsIgnoreCase(END_FATOM_CLASSNAME)) {
            isEndFatom = true;
        }
        return isEndFatom;
    }

    /**
     * identifies whether fatom is fat business process
     * 
     * @param fatomMeta
     */
    private boolean isBusinessProcess(Hashtable fatomMeta) {
        boolean isBusinessProcess = false;
        String fatomClass = (String) fatomMeta.get("001");
        if (fatomClass.equalsIgnoreCase(BP_CLASSNAME)) {
            isBusinessProcess = true;
        }
        return isBusinessProcess;
    }

    /**
     * @param fatomMeta
     * @return true if the fatom has UI components
     */
    private boolean hasUI(Hashtable fatomMeta) {
        boolean hasUI = false;
        ArrayList uiList = (ArrayList) fatomMeta.get("040");
        // A null list and an empty list both count as no UI.
        if (uiList != null && uiList.size() != 0) {
            hasUI = true;
        }
        return hasUI;
    }

    /**
     * @param fatomMeta
     * @return true if the fatom has mappings
     */
    private boolean hasMappings(Hashtable fatomMeta) {
        boolean hasMappings = false;
        Hashtable mappings = (Hashtable) fatomMeta.get("022");
        // True only when "022" is present and not empty.
        if (((null != mappings) && (!mappings.isEmpty()))) {
            hasMappings = true;
        }
        return hasMappings;
    }

    /**
     * @param fatomMeta
     * @return true if the fatom has step mappings
     */
    private boolean hasStepMappings(Hashtable fatomMeta) {
        boolean hasStepMappings = false;
        Hashtable stepMappings = (Hashtable) fatomMeta.get("025");
        // True only when "025" is present and not empty.
        if (((null != stepMappings) && (!stepMappings.isEmpty()))) {
            hasStepMappings = true;
        }
        return hasStepMappings;
    }

    /**
     * @param fatomMeta
     * @param level
     * @param fatomNumber
     */
    private void insertStepId(Hashtable fatomMeta, String level, int fatomNumber) {
        // The step id is the level prefix followed by the number: "" and 4 give "4", and "3." and
        // 1 give "3.1".
        String stepId = level + fatomNumber;
        fatomMeta.put("027", stepId);
        stepIdForAttributes(fatomMeta, stepId);
    }

    /**
     * @param fatomMeta
     * @param stepId
     */
    private void stepIdForAttributes(Hashtable fatomMeta, String stepId) {
        Enumeration elements = null;
        Attribute attr = null;
        // The "019", "020" and "022" tables must all be present, or elements() throws. Every
        // attribute in them gets the step's id under "027".
        elements = ((Hashtable) fatomMeta.get("019")).elements();
        while (elements.hasMoreElements()) {
            attr = (Attribute) elements.nextElement();
            attr.getMetaData().put("027", stepId);
        }

        elements = ((Hashtable) fatomMeta.get("020")).elements();
        while (elements.hasMoreElements()) {
            attr = (Attribute) elements.nextElement();
            attr.getMetaData().put("027", stepId);
        }

        elements = ((Hashtable) fatomMeta.get("022")).elements();
        while (elements.hasMoreElements()) {
            attr = (Attribute) elements.nextElement();
            attr.getMetaData().put("027", stepId);
        }

        String className = (String) fatomMeta.get("001");
        // The UI components and step mappings are stamped only in SPF, start and end fatom
        // metadata. Ordinary fatoms have these entries moved to their SPF by updateScreenMap.
        if (className.equalsIgnoreCase(SCREEN_PRESENCE_FATOM_CLASSNAME) || className.equalsIgnoreCase(START_FATOM_CLASSNAME)
                || className.equalsIgnoreCase(END_FATOM_CLASSNAME)) {
            ArrayList shadowList = (ArrayList) fatomMeta.get("040");
            int maxList = 0;
            // A missing UI list is treated as empty.
            if (null != shadowList) {
                maxList = shadowList.size();
            }
            for (int j = 0; j < maxList; j++) {
                UIComponentInterface component = (UIComponentInterface) shadowList.get(j);
                attr = component.getAttribute();
                attr.getMetaData().put("027", stepId);
            }

            Hashtable stepMappingsAttributes = (Hashtable) fatomMeta.get("025");
            if (null != stepMappingsAttributes) {
                elements = (stepMappingsAttributes).elements();
                while (elements.hasMoreElements()) {
                    attr = (Attribute) elements.nextElement();
                    attr.getMetaData().put("027", stepId);
                }
            }
        }
    }

    /**
     * getCount of fatoms in the bfg
     * 
     * @return number of fatoms
     */
    private int getfatomCount() {
        int size = bpElements.size();
        int fatomCount = 0;
        // Only GraphFatom children are counted; wires and other elements are not.
        for (int i = 0; i < size; i++) {
            if (bpElements.get(i) instanceof GraphFatom) {
                fatomCount++;
            }
        }
        return fatomCount;
    }

    /**
     * @param fatomMeta
     * @param level
     * @param fatomNumber
     */
    private void convertFatFatom(Hashtable fatomMeta, String level, int fatomNumber) throws BankFusionException {
        // The business process step itself is numbered at the current level before its nested
        // steps.
        insertStepId(fatomMeta, level, fatomNumber);
        SPFInFatFatom spfFatFatom = new SPFInFatFatom((ArrayList) fatomMeta.get("039"));
        // The nested list under "039" is replaced by the converted list. Fatom number 3 at the top
        // level gives nested ids "3.0", "3.1" and so on, and a process nested at "3.2" gives
        // "3.2.0".
        fatomMeta.put("039", spfFatFatom.insertSPF(level + fatomNumber + "."));
        // Only a top-level process adds its graph fatom here. Nested processes are appended to
        // their parent's list by SPFInFatFatom.insertSPF.
        if (level.equalsIgnoreCase("")) { // top level BP
            convertedBPFatoms.add(convertedBPFatoms.size(), currentGraphF);
        }
    }

    /**
     * Insert SPF to fatoms within a fat fatom
     */
    private class SPFInFatFatom {
        /**
         * Nested step wrappers, each holding its fatom wrapper under "023".
         */
        private ArrayList fatomWrappers;

        /**
         * Converted nested list, built in the same order as the top-level result: start first,
         * then each SPF just before its fatom.
         */
        private ArrayList converted;

        /**
         * The nested step wrapper now being converted, read by the add and link methods below.
         */
        private MetaDataWrapper currentwrp;

        SPFInFatFatom(ArrayList wrapperArray) {
            this.fatomWrappers = wrapperArray;
            converted = new ArrayList();
        }

        /**
         * @param level
         * @return the converted step wrappers
         */
        private ArrayList insertSPF(String level) throws BankFusionException {
            // The first nested wrapper is always treated as the start step; unlike the top level,
            // no already-converted check is made.
            currentwrp = (MetaDataWrapper) fatomWrappers.get(0);
            MetaDataWrapper fatomWrp;
            fatomWrp = (MetaDataWrapper) currentwrp.getMetaData().get("023");
            Hashtable fatomMeta = fatomWrp.getMetaData();
            int fatomNumber = 0;
            convertStartFatom(fatomMeta, level, fatomNumber++);
            for (int i = 1; i < fatomWrappers.size(); i++) {
                currentwrp = (MetaDataWrapper) fatomWrappers.get(i);
                fatomWrp = (MetaDataWrapper) currentwrp.getMetaData().get("023");
                fatomMeta = fatomWrp.getMetaData();
                if (isEndFatom(fatomMeta)) {
                    convertEndFatom(fatomMeta, level, fatomNumber++);
                } else if (isBusinessProcess(fatomMeta)) {
                    // Recurses through the outer convertFatFatom, which builds a new SPFInFatFatom
                    // for the deeper list, and then appends this step wrapper.
                    convertFatFatom(fatomMeta, level, fatomNumber++);
                    converted.add(converted.size(), currentwrp);
                } else {
                    convertFatom(fatomMeta, level, fatomNumber++);
                }
            }
            return converted;
        }

        /**
         * @param fatomMeta
         * @param level
         * @param fatomNumber
         */
        private void convertStartFatom(Hashtable fatomMeta, String level, int fatomNumber) {
            insertStepId(fatomMeta, level, fatomNumber);
            converted.add(0, currentwrp);
        }

        /**
         * @param fatomMeta
         * @param level
         * @param fatomNumber
         */
        private void convertEndFatom(Hashtable fatomMeta, String level, int fatomNumber) {
            insertStepId(fatomMeta, level, fatomNumber);
            converted.add(converted.size(), currentwrp);
        }

        /**
         * @param fatomMeta
         * @param level
         * @param fatomNumber
         */
        private void convertFatom(Hashtable fatomMeta, String level, int fatomNumber) throws BankFusionException {
            boolean hasStepMappings = hasStepMappings(fatomMeta);
            if (hasUI(fatomMeta)) {
                MetaDataWrapper bpStepWrpr;
                // Nested steps have no graph fatom, so the copied SPF wrapper's own metadata is
                // edited directly.
                Wrapper spfWrapper = getSPFWrapper();
                Hashtable spfMetadata = spfWrapper.getMetaData();
                updateScreenMap(spfMetadata, fatomMeta);
                insertStepId(fatomMeta, level, fatomNumber);
                insertStepId(spfMetadata, level, SPFStepID++);
                // A new step wrapper holds the SPF under "023", matching how every entry in this
                // list is read.
                bpStepWrpr = (MetaDataWrapper) BpdesignerPlugin.getBpStepWrapper();
                bpStepWrpr.getMetaData().put("023", spfWrapper);
                // Linked before the SPF is appended, so the last converted entry is still the step
                // that precedes this fatom.
                modifyLinks(bpStepWrpr);
                converted.add(converted.size(), bpStepWrpr);
                converted.add(converted.size(), currentwrp);
            } else {
                insertStepId(fatomMeta, level, fatomNumber);
                changeExpressionEvalutionOrder(fatomMeta);
                converted.add(converted.size(), currentwrp);
            }
        }

        /**
         * @param bpStepWrpr
         */
        private void modifyLinks(MetaDataWrapper bpStepWrpr) {
            // Nested steps are chained through "026": the previous step now points to the SPF, and
            // the SPF points to the current step. The start step is always added first, so the
            // list is never empty here.
            MetaDataWrapper prevWrapper = (MetaDataWrapper) converted.get(converted.size() - 1);
            prevWrapper.getMetaData().put("026", bpStepWrpr);
            bpStepWrpr.getMetaData().put("026", currentwrp);
        }

    }
}
