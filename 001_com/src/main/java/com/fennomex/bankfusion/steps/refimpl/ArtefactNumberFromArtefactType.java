package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.events.BusinessEventSupport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is to Return Artefact Number based on the Artefact Type
 */
public class ArtefactNumberFromArtefactType extends AbstractArtefactNumberFromArtefactType
        implements IArtefactNumberFromArtefactType {

    /** The cvs revision. */
    public static final String cvsRevision = "$Revision: 1.1 $";//$NON-NLS-1$

    /** The logger. */
    private static final transient Log logger = LogFactory.getLog(ArtefactNumberFromArtefactType.class
            .getName());

    /**
     * Constructor for ArtefactNumberFromArtefactType.
     */
    public ArtefactNumberFromArtefactType() {
        super();
    }

    /**
     * Constructor for ArtefactNumberFromArtefactType.
     * 
     * @param env
     */
    public ArtefactNumberFromArtefactType(BankFusionEnvironment env) {
        super();
    }

    /**
     * Implementing Logic to Return Artefact Number based on the Artefact Type
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

        // The type must be a decimal integer string. For example, "007" gives 7, while " 12" or
        // "12a" throws NumberFormatException.
        String input = getF_IN_artefactType();

        // For null or empty input, error event 11400233 is raised and no artefact number is set.
        if (input == null || input.equals("")) {//$NON-NLS-1$
            BusinessEventSupport.getInstance().raiseBusinessErrorEvent(
                    11400233, new Object[0], logger, env);
        } else {
            //Setting Output Artefact Number Screen Variable with the result in the Input Screen variable F_IN_artefactType 
            Integer outArtefactNumber = Integer.parseInt(input);
            setF_OUT_ArtefactNumber(outArtefactNumber);
        }
    }
}
