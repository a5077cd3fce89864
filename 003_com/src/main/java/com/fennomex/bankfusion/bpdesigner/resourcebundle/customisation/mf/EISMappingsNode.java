package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.mf;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.AbstractDeltaAnalyser;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.util.PairHolder;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;

/**
 * Holds the new BFTC screen mapping customisations for a particular activity step
 */
public class EISMappingsNode extends CustomisationImpl {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private ArrayList<String> baseMappingList;
    private ArrayList<String> customisedMappingList;

    private String mappingsName;

    /**
     * Collect customisations that have been performed for the mappings <code>mappingsName</code>.
     * 
     * @param mappingsName
     * @param base mappings from the originating microflow on which the customisations are to be calculated
     * @param cust mappings from the customised versions of
     *            a microflow on which the customisations are to be calculated
     */
    public EISMappingsNode(String mappingsName, ArrayList<String> base, ArrayList<String> cust) {
        this.baseMappingList = base;
        this.customisedMappingList = cust;
        this.mappingsName = mappingsName;
    }

    /**
     * A null base list becomes empty, so every customised mapping counts as added.
     */
    public void buildTree() {
        if (baseMappingList == null) {
            baseMappingList = new ArrayList<String>();
        }

        AbstractDeltaAnalyser<String, String> ada = new AbstractDeltaAnalyser<String, String>(baseMappingList,
                customisedMappingList) {
            @Override
            protected PairHolder<String, String> extract(String obj) {
                return new PairHolder<String, String>(getMappingKey(obj), obj);
            }
        };
        
        // Only additions are recorded. Mappings removed in the customised step produce no node.
        for (String customisedMapping : ada.getSurplus()) {
            AddEISMappingNode addMappingNode = new AddEISMappingNode(mappingsName, customisedMapping);
            add(addMappingNode);
        }
    }

    /**
     * The whole mapping string is its identity, so two mappings match only when the strings are
     * equal.
     */
    public String getMappingKey(String obj) {

        return obj;
    }

    @Override
    public String getDescription() {
        return "BFTC screen mappings added: " + mappingsName;
    }

    /**
     * This node makes no change itself; the additions are held by its AddEISMappingNode children.
     */
    @Override
    public void apply() throws ConflictException {
    }

    @Override
    public void assessConflict() throws ConflictException {
    }

    @Override
    public Object getContext() throws ConflictException {
        // Reads the mappings of the first message in the step's list, the same message
        // getEisMapping() used when the tree was built.
        ArrayList<Wrapper> messageList = (ArrayList<Wrapper>)((Wrapper)getParent().getContext()).getProperty("101");
        Wrapper requestMessage = messageList.get(0);
        return requestMessage.getProperty("022");
    }
}
