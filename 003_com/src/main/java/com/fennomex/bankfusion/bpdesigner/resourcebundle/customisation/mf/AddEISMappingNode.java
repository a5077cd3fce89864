/*
 * Carries one mapping string to add to the list named mappingsName in the request message's
 * mapping table. getContext asks the parent EISMappingsNode for that table and returns the list
 * stored under mappingsName, which may be null. assessConflict reports MappingAlreadyExists only
 * when the list exists and already holds an equal string; apply creates the list if needed and
 * appends the string.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.MappingAlreadyExists;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

public class AddEISMappingNode extends CustomisationImpl {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    /**
     * The mapping string itself; getMappingName returns this value, not mappingsName.
     */
    private String mapping;

    /**
     * Key of the target list in the parent's table; it is also named in the conflict and in the
     * description.
     */
    private String mappingsName;

    public AddEISMappingNode(String mappingsName, String mapping) {
        this.mappingsName = mappingsName;
        this.mapping = mapping;
    }

    public String getMappingName() {
        return mapping;
    }

    @Override
    public boolean shouldBeAdded() {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node#getDescription()
     */
    @Override
    public String getDescription() {
        return "Mapping [" + mapping + "] added to " + mappingsName;
    }

    @Override
    public void apply() throws ConflictException {
        ArrayList<String> upgradeList = (ArrayList<String>) getContext();
        // With no list yet, an empty one is put into the parent's table and getContext is called
        // again, so the string is added to the list now stored there rather than to one nothing
        // references.
        if (upgradeList == null) {
            Node mappingsNode = getParent();
            Hashtable<String, ArrayList<String>> upgradeMappings = (Hashtable<String, ArrayList<String>>) mappingsNode.getContext();
            if (!upgradeMappings.containsKey(mappingsName)) {
                upgradeMappings.put(mappingsName, new ArrayList<String>());
            }
            upgradeList = (ArrayList<String>) getContext();
        }
        upgradeList.add(mapping);
    }

    @Override
    public void assessConflict() throws ConflictException {
        ArrayList<String> upgradeList = (ArrayList<String>) getContext();
        if (upgradeList != null && upgradeList.contains(mapping)) {
            handleConflict(new MappingAlreadyExists(mappingsName));
        }
    }

    @Override
    public Object getContext() throws ConflictException {
        // The table comes from the first message of the step wrapper, as read by
        // EISMappingsNode.getContext.
        return ((Hashtable<String, ArrayList<String>>) getParent().getContext()).get(mappingsName);
    }
}
