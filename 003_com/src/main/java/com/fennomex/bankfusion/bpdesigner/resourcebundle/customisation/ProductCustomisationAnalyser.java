/*
 * Compares the features of a base product with those of a customised product, records which
 * attribute values changed in each feature, and can carry those changes onto an upgraded product.
 * The constructor pairs features by their "300" property and runs a FeatureCustomisationAnalyser
 * on each pair. It keeps the modified attributes both as a map from feature to attribute and as a
 * node tree. getCustomisations(InputStream) reads the upgrade, matches every recorded attribute
 * against it by feature name and attribute name, marks conflicts on the tree and stores each match
 * as pending. applyCustomisations relies on that call having run first.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product.AttributeModifiedNode;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product.FeatureNode;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.product.ListOfModifiedAttributesNode;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.AbstractDeltaAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.events.TechnicalEventSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Product level customisation analyser. 
 */
public class ProductCustomisationAnalyser implements CustomisationAnalyser {

	private static final Log logger = LogFactory.getLog(ProductCustomisationAnalyser.class);
	/**
	 * Feature name maps to a map from base attribute name to its modified-attribute node. Features
	 * with no changed attribute are absent, so size() counts only features that were actually
	 * changed.
	 */
	private Map<String, Map<String, AttributeModifiedNode>> baseCustomisations ; 
	/**
	 * Filled by getCustomisations(InputStream) and read by applyCustomisations. Keyed by each base
	 * attribute node's key, so a second call replaces the entries for the same nodes.
	 */
	private Map<Object, AttributeModifiedNodeHolder> pendingCustomisations = new HashMap<Object, AttributeModifiedNodeHolder>();
	private Node baseCustomisationNode = null;
	private Wrapper baseProduct;
	private Wrapper targetWrapper;
	/**
	 * Features are matched between products only by the string in their "300" property. Two
	 * features with the same value in that property are treated as the same feature.
	 */
	private AbstractDeltaAnalyser<String, Wrapper> analyser = new AbstractDeltaAnalyser<String, Wrapper>() {
		protected com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder<String, Wrapper> extract(
		        Wrapper obj) {
			return new PairHolder<String,Wrapper>((String) obj.getProperty("300"), obj);
		}
	};
	/**
	 * Construct an analyser
	 * 
	 * @param baseFile	the base YGP file
	 * @param customisedFile the customised YGP file
	 */
	public ProductCustomisationAnalyser(Wrapper baseFile, Wrapper customisedFile) {
		baseProduct = baseFile;
		// Both the map and the tree are built once here. Later calls reuse and mark up these same
		// nodes instead of building new ones.
		baseCustomisations = getCustomisationMap(baseProduct, customisedFile);
		baseCustomisationNode = createCustomisationNode(baseCustomisations);
	}
	
	/**
	 * Compares the features of both products using the {@link AbstractDeltaAnalyser}
	 * 
	 * @return map of modified attributes keyed by feature name
	 */
	protected Map<String, Map<String, AttributeModifiedNode>> getCustomisationMap(Wrapper source, Wrapper customised) {
        Map<String, Map<String, AttributeModifiedNode>> customisations = new HashMap<String, Map<String, AttributeModifiedNode>>();
        Collection<Wrapper> sourceFeatures = getFeatures(source);
        Collection<Wrapper> modifiedFeatures = getFeatures(customised);
        // The map from getCustomisable pairs each feature of the first collection with its
        // counterpart in the second. Its key side is used below as the base feature.
        analyser.calculateDelta(sourceFeatures, modifiedFeatures);
        Map<Wrapper, Wrapper> customisable = analyser.getCustomisable();
        for (Wrapper key: customisable.keySet()) {
        	Wrapper value = customisable.get(key);
        	Map<String,AttributeModifiedNode> featCust = getFeatureCustomisations(key, value);
        	// A null result means the feature pair showed no modified attributes, so the feature
        	// is left out of the map.
        	if (featCust != null) {
                String featureName = (String) key.getProperty("300");
        		customisations.put(featureName,featCust);
        	}
        }
		return customisations;
    }

	private Map<String, AttributeModifiedNode> getFeatureCustomisations(Wrapper base, Wrapper customised) {
	    Map<String, AttributeModifiedNode> customisations = null;
		FeatureCustomisationAnalyser fa =  getFCA(base, customised);
		Node customisationNode = fa.getCustomisations();
		if (customisationNode == null) { return null; }
		for (Node nod: customisationNode.getChildren()) {
			// The class is matched exactly, so a subclass of ListOfModifiedAttributesNode would
			// not be picked. Only the first matching child is used.
			if (nod.getClass() == ListOfModifiedAttributesNode.class) {
				customisations = processModifications(nod);
				break;
			}
		}
		return customisations;
    }

	private Map<String, AttributeModifiedNode> processModifications(Node modifications) {
	    Map<String, AttributeModifiedNode> customisations = null;
	    for (Node nod: modifications.getChildren()) {
	    	AttributeModifiedNode modified = (AttributeModifiedNode) nod;
			String baseEntryName = modified.getBaseAttribute().getName();
	    	// The map is created lazily, so a list with no children returns null rather than an
	    	// empty map. If two nodes share a base attribute name, the later one replaces the
	    	// earlier.
	    	if (customisations == null) {
	    		customisations = new HashMap<String,AttributeModifiedNode>();
	    	}
	    	customisations.put(baseEntryName, modified);
	    }
	    return customisations;
    }

	private FeatureCustomisationAnalyser getFCA(
	        Wrapper one, Wrapper two) {
	    try {
	    	return new FeatureCustomisationAnalyser(one, two);
	    } catch (Exception exc) {
	    	logger.error(exc.getMessage(), exc);
	    	// Any failure while building the feature analyser is rethrown as an unchecked
	    	// IllegalStateException, which aborts the whole comparison.
	    	throw new IllegalStateException(exc.getMessage(), exc);
	    }
    }

	/**
	 * Calculate conflicts (if any) and mark up these in the returned customisation node
	 * Side effect is to mark up the customisation nodes with the corresponding target 
	 * attributes, matched by attribute name, and to record them as pending customisations.
	 */
	public Node getCustomisations(InputStream upgradeInputStream) {
		targetWrapper = createWrapper(upgradeInputStream);
		if (targetWrapper == null) {
			throw new IllegalArgumentException("Upgrade stream could not be read");
		}
		// This compares the base product with the upgrade, so the map holds only features whose
		// attributes differ between those two. A feature left unchanged by the upgrade therefore
		// also yields a null lookup below.
		Map<String, Map<String, AttributeModifiedNode>> map = getCustomisationMap(baseProduct, targetWrapper);
		for (Node nod: baseCustomisationNode.getChildren()) {
			Map<String, AttributeModifiedNode> mods = map.get(nod.getDescription());
			if (mods == null) { 
				ConflictImpl conflict = new ConflictImpl();
				conflict.setDescription("Missing feature: " + nod.getDescription());
				nod.setConflict(conflict);
			}
			for (Node baseColumnEntry: nod.getChildren()) {
				AttributeModifiedNode base = (AttributeModifiedNode) baseColumnEntry;
				// When the whole feature is missing, every attribute under it gets its own
				// "Missing attribute" conflict as well.
				AttributeModifiedNode targetNode = mods != null ? mods.get(base.getBaseAttribute().getName()) : null;
				if (targetNode != null) {
					// setTarget also clears any conflict left on this node by an earlier call, so
					// stale conflicts do not survive a new upgrade.
					baseColumnEntry.setTarget(targetNode.getBaseAttribute());
				} else {
					ConflictImpl conflict = new ConflictImpl();
					conflict.setDescription("Missing attribute: " + baseColumnEntry.getDescription());
					baseColumnEntry.setConflict(conflict);
				}
				// The holder is stored even when no target was found. applyCustomisations can then
				// report the missing attribute instead of skipping the key silently.
				pendingCustomisations.put(base.getKey(),new AttributeModifiedNodeHolder(base, targetNode));
			}
		}
		// Returns a tree built from the upgrade comparison. The marked-up base nodes stay
		// reachable through getCustomisations().
		return createCustomisationNode(map);
	}

	/**
	 * Apply the customisations
	 * 
	 * @param keys	the keys denoting which customisations to apply
	 * @return the new customised object stream
	 */
	public InputStream applyCustomisations(Object[] keys, InputStream upgradeInputStream) throws ConflictException {
		// Keys with no pending entry are skipped. Each key is applied as it is reached, so a
		// ConflictException thrown for a later key leaves the values of earlier keys already
		// copied.
		for (Object key: keys) {
			AttributeModifiedNodeHolder nodeHolder = pendingCustomisations.get(key);
			if (nodeHolder != null) {
				AttributeModifiedNode base = nodeHolder.getBase();
				if (base.getConflict() != null) { throw new ConflictException(base.getConflict().getDescription()); }
				AttributeModifiedNode mod = nodeHolder.getModified();
				if (mod == null) { throw new ConflictException("Attribute does not exist " + base.getBaseAttribute().getName());}
				Attribute custEntry = base.getCustomisedAttribute();
				Attribute baseModEntry = mod.getBaseAttribute();
				// Only the DEFAULT_VALUE property is carried over, from the customised side of the
				// base node onto the attribute matched in the upgrade.
				baseModEntry.setProperty("DEFAULT_VALUE", custEntry.getProperty("DEFAULT_VALUE"));
			}
		}
		// The result comes from the wrapper stored by getCustomisations(InputStream), so that call
		// must come first.
		return getSerializableWrapper(this.targetWrapper);
	}
	
	private class AttributeModifiedNodeHolder {
		private AttributeModifiedNode base;
		private AttributeModifiedNode modified;
		
		public AttributeModifiedNodeHolder(AttributeModifiedNode base, AttributeModifiedNode modified) {
			this.base = base;
			this.modified = modified;
		}
		
		public AttributeModifiedNode getBase() {
			return this.base;
		}

		public AttributeModifiedNode getModified() {
			return this.modified;
		}
	}

	private Collection<Wrapper> getFeatures(Wrapper product) {
		return (Collection<Wrapper>) product.getProperty("066");
	}

	/**
	 * Return the BO Based customisation information as a Node
	 * @return a root node with children representing the customisation tree
	 */
	public Node getCustomisations() {
		return this.baseCustomisationNode;
	}
	
	private Node createCustomisationNode(Map<String, Map<String, AttributeModifiedNode>> custMode) {
		Node baseCustomisationNode = new NodeImpl();
		for (String featureName: custMode.keySet()) {
			Map<String, AttributeModifiedNode> changeMap = custMode.get(featureName);
			FeatureNode featureNode = new FeatureNode();
			featureNode.setDescription(featureName);
			for (AttributeModifiedNode node: changeMap.values()) {
				featureNode.add(node);
			}
			baseCustomisationNode.add(featureNode);
		}
		return baseCustomisationNode;
	}
	
	/**
	 * True once at least one feature had one or more changed attributes between the two products
	 * given to the constructor.
	 */
	public boolean hasBaseBeenCustomised() {
		return baseCustomisations.size() > 0;
	}

    /**
     * Create a wrapper representation of the stream.
     * 
     * @param inputStream
     *        the inputstream of the Wrapper
     * @return the reconstituted <code>Wrapper</code>
     */
    public Wrapper createWrapper(InputStream inputStream) {
        // Any failure while reading or casting is logged and turned into null.
        // getCustomisations(InputStream) then rejects that null with an IllegalArgumentException.
        try {
            ObjectInputStream ois = BankFusionIOSupport.createObjectInputStream(inputStream);
            return (Wrapper) BankFusionIOSupport.readObject(ois);
        } catch (Exception e) {
        	logger.warn("An exception ocurred while trying to demarshall an object from file", e);
            return null;
        }
    }

	protected InputStream getSerializableWrapper(Wrapper wrapper) {
	    
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    ObjectOutputStream out = null;
	    InputStream in = null;
	    
	    // The whole wrapper is written into memory and the bytes are returned as a stream. If an
	    // IOException occurs and the event call returns, the method returns null.
	    try {
	        out = new ObjectOutputStream(bos);
	        out.writeObject(wrapper);
	        in = new ByteArrayInputStream(bos.toByteArray());  
	        
	    } catch (IOException e) {
	        logger.error("Error while serializing target", e);
	        TechnicalEventSupport.getInstance().raiseTechnicalErrorEvent(10300057, null,
	                logger);
	    }
	    
	    return in;
	}


}
