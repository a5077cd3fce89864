/*
 * Follows the same flow as AddEISMappingNode, but for Attribute mappings. The parent MappingsNode
 * supplies the step wrapper's table under property "022", and this node works on the list under
 * mappingsName. assessConflict reports MappingAlreadyExists only when that list exists and
 * contains the attribute according to Attribute.equals. apply creates the list on first use and
 * then appends the attribute.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts.MappingAlreadyExists;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Hashtable;

public class AddMappingNode extends CustomisationImpl {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private Attribute mapping;

    private String mappingsName;

    public AddMappingNode(String mappingsName, Attribute mapping) {
        this.mappingsName = mappingsName;
        this.mapping = mapping;
    }

    /**
     * Returns the attribute's unique key, whereas MappingsNode pairs mappings by step ID and name.
     */
    public String getMappingName() {
        return mapping.getUniqueKey();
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
        // Example: unique key K, step ID S and name N give "Mapping [K] added to S attribute N".
        return "Mapping [" + mapping.getUniqueKey() + "] added to " + mapping.getStepID() + " attribute " + mapping.getName();
    }

    @Override
    public void apply() throws ConflictException {
        ArrayList<Attribute> upgradeList = (ArrayList<Attribute>) getContext();
        // The list is created in the parent's table and fetched again through getContext, so the
        // appended attribute ends up in the stored list.
        if (upgradeList == null) {
            Node mappingsNode = getParent();
            Hashtable<String, ArrayList<Attribute>> upgradeMappings = (Hashtable<String, ArrayList<Attribute>>) mappingsNode
                    .getContext();
            if (!upgradeMappings.containsKey(mappingsName)) {
                upgradeMappings.put(mappingsName, new ArrayList<Attribute>());
            }
            upgradeList = (ArrayList<Attribute>) getContext();
        }
        upgradeList.add(mapping);
    }

    @Override
    public void assessConflict() throws ConflictException {
        ArrayList<Attribute> upgradeList = (ArrayList) getContext();
        if (upgradeList != null && upgradeList.contains(mapping)) {
            handleConflict(new MappingAlreadyExists(mappingsName));
        }
    }

    @Override
    public Object getContext() throws ConflictException {
        // Yields null when the table has no list for mappingsName; apply and assessConflict both
        // check for that case.
        return ((Hashtable) getParent().getContext()).get(mappingsName);
    }
}
