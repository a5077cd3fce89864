package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import java.io.InputStream;

public interface CustomisationAnalyser {

    /**
     * @return True if the base file has been customised else return false.
     */
    public boolean hasBaseBeenCustomised();
    
    /**
     * @return Return a node (Serializable) that contain the customisations.
     */
    public Node getCustomisations();

    /**
     * @return Return a node (Serializable) that contain the customisations.
     */
    public Node getCustomisations(InputStream objectStream);
    
    /**
     * @param nodes The set of the node customisations.
     * @param baseStream The stream of the base file.
     * @return The base file with all the customistions applied from the set of customisation nodes.
     * @throws ConflictException The exception that inform for any conflict that cannot resolve programaticaly.
     */
    public InputStream applyCustomisations(Object[] nodes, InputStream baseStream) throws ConflictException ;
}
