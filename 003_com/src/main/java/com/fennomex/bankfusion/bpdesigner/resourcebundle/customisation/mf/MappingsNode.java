package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.AbstractDeltaAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Holds the new mapping customisations for a particular activity step
 */
public class MappingsNode extends CustomisationImpl {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private ArrayList<Attribute> baseMappingList;

    private ArrayList<Attribute> customisedMappingList;

    private String mappingsName;

    /**
     * Collect customisations that have been performed for the mappings <code>mappingsName</code>.
     * 
     * @param mappingsName
     * @param base mappings from the originating microflow on which the customisations are to be calculated
     * @param cust mappings from the customised versions of
     *            a microflow on which the customisations are to be calculated
     */
    public MappingsNode(String mappingsName, ArrayList<Attribute> base, ArrayList<Attribute> cust) {
        this.baseMappingList = base;
        this.customisedMappingList = cust;
        this.mappingsName = mappingsName;
    }

    /**
     * A null base list is replaced by an empty one, so every customised mapping in this group is
     * reported as new.
     */
    public void buildTree() {

        if (baseMappingList == null) {
            baseMappingList = new ArrayList<Attribute>();
        }

        // need to compare the mapping list object
        // as the actual mapping name does no seem to uniquely identify the mappings.

        AbstractDeltaAnalyser<String, Attribute> ada = new AbstractDeltaAnalyser<String, Attribute>(baseMappingList,
                customisedMappingList) {
            @Override
            protected PairHolder<String, Attribute> extract(Attribute obj) {
                return new PairHolder<String, Attribute>(getMappingKey(obj), obj);
            }
        };

        // Only mappings present in the customised list and absent from the base list get a node.
        // Removed mappings are ignored.
        for (Attribute customisedMapping : ada.getSurplus()) {
            AddMappingNode addMappingNode = new AddMappingNode(mappingsName, customisedMapping);
            add(addMappingNode);
        }
    }

    /**
     * The key joins step ID and name with a colon. For example, step ID "12" and name "amount"
     * give "12:amount", so two mappings with the same name on different steps stay distinct.
     */
    public String getMappingKey(Attribute obj) {

        return obj.getStepID() + ":" + obj.getName();
    }

    @Override
    public String getDescription() {
        return "Mappings added: " + mappingsName;
    }

    /**
     * This node makes no change itself; the additions are held by its AddMappingNode children.
     */
    @Override
    public void apply() throws ConflictException {
    }

    @Override
    public void assessConflict() throws ConflictException {
    }

    @Override
    public Object getContext() throws ConflictException {
        // Returns the step's mapping table under property "022". The children look up their group
        // list by mappingsName in this table.
        return ((Wrapper) getParent().getContext()).getProperty("022");
    }
}
