package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.events.TechnicalEventSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Abstract Customisation Analyzer class
 */
public abstract class AbstractCustomisationAnalyser implements CustomisationAnalyser {

    private static final Log logger = LogFactory.getLog(CustomisationAnalyser.class);

    private Object baseObject;
    private Object customisedOjbect;
    protected Node node = null;
    private Map<Object, Customisation> customisationsMap = new HashMap<Object, Customisation>();

    protected abstract void searchForCustomisations();

    public AbstractCustomisationAnalyser(Object baseObject, Object customisedObject) {
        this.setBaseObject(baseObject);
        this.setCustomisedObject(customisedObject);
    }

    /**
     * returns true if Base has been customised
     */
    public boolean hasBaseBeenCustomised() {
        // Calls getNode, so the first call runs the whole search. The result is true once any
        // group node has been added under the root.
        return getCustomisations().hasChildren();
    }

    /**
     * @return Returns the baseObject.
     */
    protected Object getBaseObject() {
        return baseObject;
    }

    /**
     * @param baseObject
     *            The baseObject to set.
     */
    protected void setBaseObject(Object baseObject) {
        this.baseObject = baseObject;
    }

    /**
     * @return Returns the customisedOjbect.
     */
    protected Object getCustomisedObject() {
        return customisedOjbect;
    }

    /**
     * @param customisedObject
     *            The customisedObject to set.
     */
    protected void setCustomisedObject(Object customisedObject) {
        this.customisedOjbect = customisedObject;
    }

    /**
     * 
     * @return the root of the hierarchy of customisations wrapped in a graph
     *         node.
     */
    public Node getNode() {
        // The node is assigned before searchForCustomisations runs because subclasses call getNode
        // while searching. Assigning it later would recurse into a fresh search. The search
        // therefore runs only once per analyser.
        if (this.node == null) {
            this.node = new NodeImpl();
            searchForCustomisations();
            // The collected customisations are handed to the node only after the search has
            // finished.
            node.mapCustomisations(getCustomisationsMap());
        }
        return node;
    }

    private Map<Object, Customisation> getCustomisationsMap() {
        return customisationsMap;
    }

    public InputStream applyCustomisations(Object keys[], InputStream upgradeInputStream)
            throws ConflictException {
        return applyCustomisations(buildKeyMap(keys), upgradeInputStream);
    }

    private InputStream applyCustomisations(Map keys, InputStream upgradeInputStream)
            throws ConflictException {
        // createObject returns null when the stream cannot be read, in which case nothing is
        // applied.
        Object target = createObject(upgradeInputStream);
        if (target == null) {
            throw new IllegalStateException("Unable to read the upgrade input stream");
        }
        getNode().setTarget(target);
        Iterator<Customisation> iterator = getCustomisationsMap().values().iterator();
        Customisation customisation = null;
        while (iterator.hasNext()) {
            customisation = iterator.next();
            // Only customisations whose key is among the supplied keys are applied. All others are
            // skipped.
            if (!keys.containsKey(customisation.getKey()))
                continue;
            try {

                // Each customisation is assessed before it is applied. The first conflict ends the
                // loop and is rethrown, so customisations applied earlier in this loop stay
                // applied to the target.
                customisation.assessConflict();
                customisation.apply();
            } catch (ConflictException conflictException) {
                logger.debug("ConflictException for key: " + customisation.getKey());
                throw conflictException;
            }
        }
        // Serialises the node's target, not the node itself.
        InputStream is = getSerializableObject(getNode());
        return is;
    }

    /**
     * If writing fails, the error is logged and a technical event is raised. If control returns
     * after that, null is returned.
     */
    protected InputStream getSerializableObject(Object obj) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        InputStream in = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(obj);
            in = new ByteArrayInputStream(bos.toByteArray());
        } catch (IOException e) {
            logger.error("Error while serializing target", e);
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300057, null, logger);
        }
        return in;
    }

    protected InputStream getSerializableObject(Node node) {
        return getSerializableObject(node.getTarget());
    }

    /**
     * Only the presence of a key matters, so every key maps to null. Duplicate keys collapse into
     * one entry.
     */
    private Map<Object, Object> buildKeyMap(Object keys[]) {
        Map<Object, Object> map = new HashMap<Object, Object>();
        int count = 0;
        Object key = null;
        while (count < keys.length) {
            key = keys[count];
            count++;
            map.put(key, null);
        }
        return map;
    }

    /**
     * 
     * @return the base object wrapped in a node. add wrapping nodes in
     *         hierarchy to represent customisations where necessary.
     */
    public Node getCustomisations() {
        return getNode();
    }

    /**
     * Utility to build an Object instance from an inputStream.
     * 
     * @param inputStream
     *            the InputStream to convert.
     * @return Object the target type will need to be cast to when used.
     */
    public Object createObject(InputStream inputStream) {
        // Any failure while reading is logged and turns into a null result, never an exception.
        try {
            ObjectInputStream ois = BankFusionIOSupport.createObjectInputStream(inputStream);
            return BankFusionIOSupport.readObject(ois);
        } catch (Exception e) {
            logger.warn("An exception ocurred while trying to demarshall an object from file", e);
            return null;
        }
    }

    /**
     * Set's the node's target object and then assesses each customisation for
     * conflicts against the target object
     * 
     * @param upgradeInputStream
     * @return the customisations
     */
    public Node getCustomisations(InputStream upgradeInputStream) {
        // Unlike applyCustomisations, conflicts here are only logged. Every customisation gets
        // assessed and nothing is applied.
        getNode().setTarget(createObject(upgradeInputStream));
        Iterator<Customisation> iterator = getCustomisationsMap().values().iterator();
        Customisation customisation = null;
        while (iterator.hasNext()) {
            customisation = iterator.next();
            try {
                customisation.assessConflict();

            } catch (ConflictException conflictException) {
                logger.debug("Conflict Exception: " + conflictException);
            }
        }
        return getNode();
    }

}
