package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product.AttributeModifiedNode;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product.ListOfModifiedAttributesNode;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extension of the AbstractCustomisationAnalyser to include attribute customisations. 
 * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.AbstractCustomisationAnalyser
 */
public class FeatureCustomisationAnalyser extends AbstractCustomisationAnalyser {

    public static final String CVS_REVISION="$Revision: 1.2 $"; //$NON-NLS-1$
    static {
        Tracer.register(CVS_REVISION);
    }
    
    private final static transient Log logger = LogFactory.getLog(FeatureCustomisationAnalyser.class.getName());
    private BOCustomisationAnalyser delegate = null;
    private Wrapper baseWrapper;
    private Wrapper customisedWrapper;
    private CustomisationAnalyserHelper analyserHelper = CustomisationAnalyserHelperImpl.getInstance();

    public FeatureCustomisationAnalyser(Wrapper baseObject, Wrapper customisedObject) {
        super(baseObject, customisedObject);
        baseWrapper = baseObject;
        customisedWrapper = customisedObject;
        delegate = new BOCustomisationAnalyser(getBOConfigFromWrapper(baseObject), 
                                               getBOConfigFromWrapper(customisedObject));
    }

    /**
     * Get the base object as a BOConfig
     * @return <code>BOConfig</code> representation of base object
     */
    public BOConfig getBaseBOConfig() {
        return (BOConfig) delegate.getBaseObject();
    }

    /**
     * Get the customised object as a BOConfig
     * @return <code>BOConfig</code> representation of customised object
     */
    public BOConfig getCustomBOConfig() {
        return (BOConfig) delegate.getCustomisedObject();
    }

    /**
     * Get the base object as a Wrapper representation.
     * @return <code>Wrapper</code> representation of base object
     */
    public Wrapper getBaseWrapper() {
        return (Wrapper) getBaseObject();
    }

    /**
     * Get the customised object as a wrapper representation.
     * @return <code>Wrapper</code> representation of customised object
     */
    public Wrapper getCustomisedWrapper() {
        return (Wrapper) getCustomisedObject();
    }

    /**
     * Get analyser helper
     * @return managed reference to <code>CustomisationAnalyserHelper</code> 
     */
    public CustomisationAnalyserHelper getAnalyserHelper() {
        return this.analyserHelper;
    }

    /**
     * Set analyser helper
     * @param analyserHelper a <code>CustomisationAnalyserHelper</code> 
     */
    public void setAnalyserHelper(CustomisationAnalyserHelper analyserHelper) {
        this.analyserHelper = analyserHelper;
        delegate.setCah(analyserHelper);
    }

    /**
     * Build a BOConfig from the XML description held by the wrapper.
     * @return <code>BOConfig</code> instance, empty if the wrapper has no description
     */
    public BOConfig getBOConfigFromWrapper(Wrapper wrapper) {
        BOConfig boConfig = null;
        String xmlDesc = (String) wrapper.getProperty("305"); //$NON-NLS-1$
        if (xmlDesc != null && !xmlDesc.trim().equals("")) { //$NON-NLS-1$
            Reader isr = new StringReader(xmlDesc);
            boConfig = (BOConfig) 
                getAnalyserHelper().loadCastorProfile(isr,
                                                      "conf/commonsupport/bo/boMapping.xml"); //$NON-NLS-1$

        }
        if (boConfig == null) { boConfig = new BOConfig(); }
        return boConfig;
    }

    @Override
    public void searchForCustomisations() {
        delegate.searchForCustomisations();
    }

    /**
     * Get the base and customised objects as a customisation node
     * 
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.AbstractCustomisationAnalyser#getNode()
     * @return <code>Node</code> representing the differences between base and customised objects
     */
    @Override
    public Node getNode() {
        Node node = delegate.getNode();
        analyseAttributes(node);
        return node;
    }

    private void analyseAttributes(Node node) {
        Node subNode = new ListOfModifiedAttributesNode();
        Map<String, Attribute> baseAttrs = (Map<String,Attribute>) baseWrapper.getProperty("006"); //$NON-NLS-1$
        Map<String, Attribute> custAttrs = (Map<String,Attribute>) customisedWrapper.getProperty("006"); //$NON-NLS-1$
        for (String key: baseAttrs.keySet()) {
            Attribute baseAttribute = baseAttrs.get(key);
            Attribute modAttribute  = custAttrs.get(key);
            if (baseAttribute == null || modAttribute == null) { continue; }
            Object baseValue = baseAttribute.getProperty("011"); //$NON-NLS-1$
            Object modValue  = modAttribute.getProperty("011"); //$NON-NLS-1$
            if ((baseValue == null && modValue == null)
                ||
                (baseValue != null && modValue != null && baseValue.equals(modValue)) // no change
                ) {
                continue; 
            }
            AttributeModifiedNode child = new AttributeModifiedNode(baseAttribute, modAttribute);
            child.setDescription(key);
            subNode.add(child);
        }
        node.add(subNode);
    }

    @Override
    public InputStream applyCustomisations(Object[] keys, InputStream upgrade) throws ConflictException {
        ObjectInputStream ois = BankFusionIOSupport.createObjectInputStream(upgrade);
        Wrapper upgradeWrapper = (Wrapper) BankFusionIOSupport.readObject(ois);
        String boXmlIn  = (String) upgradeWrapper.getProperty("305"); //$NON-NLS-1$
        ByteArrayInputStream bais = new ByteArrayInputStream(boXmlIn.getBytes());
        InputStream boXmlOut = delegate.applyCustomisations(keys, bais);
        InputStreamReader reader = new InputStreamReader(boXmlOut);
        int ch = -1;
        StringBuffer buf = new StringBuffer();
        try {
            while ((ch = reader.read()) != -1) {
                buf.append((char) ch);
            }
        } catch (IOException iox) {
            TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300057, 
                                                                         null, 
                                                                         logger);
        }
        upgradeWrapper.getMetaData().put("305", buf.toString()); //$NON-NLS-1$
        return getSerializableObject(upgradeWrapper);
    }
}
