/*
 * Runs every synchroniser plug-in registered at the bpdesigner synchronisers extension point
 * against one step wrapper and gathers what they report. synchroniseStep or synchroniseFeature
 * first hands each plug-in this object's wrapper, mapping analyser, feature flag, mapping table
 * and unpublished-resource map. It then collects deltas, out-of-sync resource names and microflow
 * IDs into fields read through the getters. updateStep later applies each plug-in's update and
 * collects the removed mappings the plug-ins leave in a static table on AbstractSynchroniser.
 * Plug-ins are loaded once per instance and reused across calls.
 */
package com.fennomex.bankfusion.bpdesigner.syncutils;

import com.oblatro.bankfusion.bpdesigner.alternateflows.AltFlowEventData;
import com.fennomex.bankfusion.bpdesigner.util.MappingAnalyser;
import com.fennomex.bankfusion.core.Wrapper;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class StepSynchroniser {

    /**
     * Appended to by each plug-in that reports changes, on every synchroniseStep call, rather than
     * reset between calls.
     */
    private ArrayList delta = new ArrayList();
	private MappingAnalyser mapAnalyser;
    private boolean isFeature;
    /**
     * Filled lazily by getSynchPlugins and null until its first call.
     */
    private List plugins;
    private boolean hasNonExistEvents;
    /**
     * Semicolon-separated names of resources reported out of sync, starting empty from the
     * constructor.
     */
    private String resourcesOutOfSync = null;
    private String microflowIds = null;
    private Hashtable mappingHash = new Hashtable();
    private Hashtable removedMappings;
    private HashMap<Short,ArrayList<String>> unpublishedResourceMap;
    
    private static final transient Log LOG = LogFactory.getLog(StepSynchroniser.class.getName());
    
    /**
     * Names of built-in platform resources that never count as out of sync, so a plug-in reporting
     * one of them does not cause a delta.
     */
    private static final Set<String> PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION = new HashSet<String>();
    static {
    	PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("StartFatom");
    	PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("EndFatom");
    	PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("NullFatom");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("ExternalInteractionStep");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("ConditionalFatom");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("BOSConnector");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("StartSimpleIterator");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("EndSimpleIterator");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("StartComplexIterator");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("EndComplexIterator");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("BusinessProcess");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("WhileFatom");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("DoFatom");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("BeginTransactionFatom");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("CommitTransactionFatom");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("RollbackTransactionFatom");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("BPStep");
        PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.add("RaiseTask");
        
    }

    public StepSynchroniser(Wrapper wrapper) {
        super();
        this.stepWrapper = wrapper; 
        this.resourcesOutOfSync="";
        this.microflowIds="";
    }

    private static AbstractSynchroniser getSynchPlugin(IExtension codeGenExt) {

        // Only the first configuration element of each extension is read, so each extension is
        // expected to declare at least one.
        IConfigurationElement configurationElement = codeGenExt.getConfigurationElements()[0];

        if (configurationElement == null) {
            return null;
        }
        String synchClass = configurationElement.getAttribute("synchroniser_class");
        String synchName = configurationElement.getAttribute("name");

        Bundle pluginBundle = Platform.getBundle(codeGenExt.getNamespaceIdentifier());

        AbstractSynchroniser codeGen = null;
        try {
            // The class is loaded through the contributing bundle, so the synchroniser may live in
            // another plug-in; a load or instantiation failure is logged and yields null.
            Class classInstance = pluginBundle.loadClass(synchClass);
            codeGen = (AbstractSynchroniser) classInstance.newInstance();
            codeGen.setName(synchName);
        } catch (ClassNotFoundException e) {
            LOG.error(e.getMessage());
        } catch (InstantiationException e) {
            LOG.error(e.getMessage());
        } catch (IllegalAccessException e) {
            LOG.error(e.getMessage());
        }
        return codeGen;
    }

    /**
     * Builds the plug-in list once, in the order getExtensions returns, skipping extensions whose
     * synchroniser could not be created; later calls return the same list.
     */
    public List getSynchPlugins() {
        if (this.plugins != null) {
            return this.plugins;
        }
        this.plugins = new ArrayList();
        IExtensionPoint ep =
            Platform.getExtensionRegistry().getExtensionPoint("com.fennomex.bankfusion.bpdesigner.synchronisers");
        IExtension[] extArray = ep.getExtensions();
        IExtension ext = null;
        AbstractSynchroniser synchroniser = null;
        for (int i = 0; i < extArray.length; i++) {
            ext = extArray[i];
            synchroniser = getSynchPlugin(ext);
            if (synchroniser != null) {
                plugins.add(synchroniser);
            }
        }
        return this.plugins;
    }

    /**
     * Returns true if any plug-in reports a delta, lists a non-platform resource as out of sync,
     * or throws.
     */
    public boolean synchroniseStep() {
        boolean hasDelta = false;
        List synchPluginList = getSynchPlugins();
        Iterator synchPlugins = synchPluginList.iterator();
        AbstractSynchroniser synch = null;
        while (synchPlugins.hasNext()) {
            synch = (AbstractSynchroniser) synchPlugins.next();
            // Each plug-in gets the same shared objects, so changes one plug-in makes to the
            // mapping table or resource map are seen by the plug-ins after it.
            synch.setStepWrapper(this.stepWrapper);
            synch.setMapAnalyser(this.mapAnalyser);
            synch.setIsFeature(this.isFeature);
            synch.setMappingHash(this.mappingHash);
            synch.setUnpublishedResourceMap(this.unpublishedResourceMap);
            try {
                if (synch.synchronise()) {
                    this.delta.addAll(synch.getDelta());
                    hasDelta = true;
                    // Overwritten by each plug-in that reports a delta, so the value comes from
                    // the last such plug-in in the list.
                    this.hasNonExistEvents = synch.getHasNonExistEvents();
                }
                if(!synch.getResourceNotInSync().equals("")){
                	String resourceName = synch.getResourceNotInSync();
                	if (!PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.contains(resourceName)){
                		// Each name gets a trailing semicolon, e.g. resources "A" then "B" give
                		// "A;B;".
                		this.resourcesOutOfSync = this.resourcesOutOfSync + resourceName + ";";
                		hasDelta = true;
                	}
                }
                if (synch.getResourcesNotInSync().size()>0){
                	for (int i=0;i<synch.getResourcesNotInSync().size();i++){
                		Object resourceNameObject = synch.getResourcesNotInSync().get(i); 
                		if(!PLATFORM_RESOURCE_NAMES_FOR_EXCLUSION.contains(resourceNameObject)){
                			// Names from the list form use " ;" as separator, so "A" then "B" from
                			// one plug-in add "A ;B ;".
                			this.resourcesOutOfSync = this.resourcesOutOfSync +resourceNameObject +" ;";
                			hasDelta = true;
                		}
                		
                	}
                }
                
                // IDs are appended with no separator between them.
                if (!synch.getMicroflowId().equals(""))
                	this.microflowIds =this.microflowIds + synch.getMicroflowId();
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
                hasDelta = true;
            }
            
        }
        return hasDelta;
    }
    
    public String getResourcesOutOfSync(){
    	return this.resourcesOutOfSync;
    }

    /**
     * The feature flag stays set for later synchroniseStep calls on this instance.
     */
    public boolean synchroniseFeature(){
        this.isFeature=true;
        return synchroniseStep();
    }

    /**
     * Calls update on each plug-in in order and, after each, copies the static removed-mappings
     * table into this instance's table; the static table is reset only after all plug-ins have
     * run, so its entries build up across plug-ins. An exception from update propagates and leaves
     * the static table unreset.
     */
    public void updateStep()  throws Exception {
        List synchPluginList = getSynchPlugins();
        Iterator synchPlugins = synchPluginList.iterator();
        AbstractSynchroniser synch = null;
        while (synchPlugins.hasNext()) {
            synch = (AbstractSynchroniser) synchPlugins.next();
            synch.update();
            if (removedMappings == null) {
				removedMappings = new Hashtable();
            }
            removedMappings.putAll(AbstractSynchroniser.getRemovedMappings());
        }
        AbstractSynchroniser.setRemovedMappings(new Hashtable());
    }

    private final Wrapper stepWrapper;

    /**
     * Returns the delta.
     * 
     * @return ArrayList
     */
    public ArrayList getDelta() {
        return this.delta;
    }

    /**
     * Sets the delta.
     * 
     * @param delta
     *            The delta to set
     */
    public void setDelta(ArrayList delta) {
        this.delta = delta;
    }

    /**
     * @return Returns the mapAnalyser.
     */
    public MappingAnalyser getMapAnalyser() {
        return this.mapAnalyser;
    }

    /**
     * @param mapAnalyser
     *            The mapAnalyser to set.
     */
    public void setMapAnalyser(MappingAnalyser mapAnalyser) {
        this.mapAnalyser = mapAnalyser;
    }

    public boolean getHasNonExistEvents(){
    	return this.hasNonExistEvents;
    }
	
	/**
	 * Drops each child event whose isExist is false from its parent and clears its parent link,
	 * then returns the names of top-level alternate flows left with no children.
	 */
	public List updateAlternateFlows(){
		List errorFlows= new ArrayList();
		// metadata entry holding the step's alternate flow events
		Hashtable altFlowHash = (Hashtable) this.stepWrapper.getMetaData().get("369");
		Enumeration keyEnumerator = altFlowHash.keys();
		AltFlowEventData altflowEvntData = null;
		while(keyEnumerator.hasMoreElements()){
			Object key = keyEnumerator.nextElement(); 
			altflowEvntData= (AltFlowEventData) altFlowHash.get(key);
			AltFlowEventData[] altflowEventsArray= altflowEvntData.getChildren();
			for (int i = 0; i < altflowEventsArray.length; i++) {
				if (!altflowEventsArray[i].isExist()){
					AltFlowEventData parent=altflowEventsArray[i].getParent();
					parent.removeChild(altflowEventsArray[i]);
					altflowEventsArray[i].setParent(null);
				}
			}
			// Children are read again here so the count reflects the removals above.
			if(altflowEvntData.getChildren().length==0)errorFlows.add(altflowEvntData.getName());
		}
			return errorFlows;
		
	}

	/**
	 * Gets the microflowIds.
	 * @return Returns a String
	 */
	public String getMicroflowIds() {
		return this.microflowIds;
	}
	/**
	 * @return Returns the removedMappings.
	 */
	public Hashtable getRemovedMappings() {
		if (removedMappings == null) {
			removedMappings = new Hashtable();
		}
	
		return removedMappings;
	}
	/**
	 * @param removedMappings The removedMappings to set.
	 */
	public void setRemovedMappings(Hashtable removedMappings) {
		this.removedMappings = removedMappings;
	}
	
	/**
	 * Gets the mappingHash.
	 * @return Returns a Hashtable
	 */
	public Hashtable getMappingHash() {
		return this.mappingHash;
	}
	/**
	 * Sets the mappingHash.
	 * @param mappingHash The mappingHash to set
	 */
	public void setMappingHash(Hashtable mappingHash) {
		this.mappingHash = mappingHash;
	}

    /**
     * The map is passed by reference to each plug-in on the next synchronise call.
     */
    public void setUnpublishedResourceMap(HashMap<Short,ArrayList<String>> hashMap) {
        this.unpublishedResourceMap = hashMap;
    }

    public HashMap<Short,ArrayList<String>> getUnpublishedResourceMap() {
        return this.unpublishedResourceMap;
    }
}
