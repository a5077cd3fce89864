/*
 * Reports which zone and branch mode is set by reading two boolean flags from
 * conf/bankfusion.properties. MultiZoneEnabled is read once, when the class loads;
 * MultiBranchEnable is read on every process call. Exactly one of four outputs is set true, chosen
 * by the pair. Boolean.parseBoolean counts anything other than "true" (in any letter case) as
 * false, and a missing key falls back to "FALSE".
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation class for GetZoneBranchProperties Native Installable Business Procesor component.
 */
public class GetZoneBranchPropertiesImpl extends AbstractGetZoneBranchProperties {
    /**
     * Constant that holds the cvs revision of this class.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(GetZoneBranchPropertiesImpl.class.getName());
    
    // read the value from bankfusion.properties
    static final boolean multiZoneEnabled = Boolean.parseBoolean(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", 
            "MultiZoneEnabled", "FALSE")
            );   
    
    /**
     * Constructor.
     * <p>
     * 
     * @param env A BankFusion Environment object.
     */
    public GetZoneBranchPropertiesImpl(BankFusionEnvironment env) {
        super(env);
    }

    @Override
    public void process(final BankFusionEnvironment environment) {
        // read the value from bankfusion.properties
        final boolean multiBranchEnabled = Boolean.parseBoolean(BankFusionPropertySupport.getProperty("conf/bankfusion.properties", 
                "MultiBranchEnable", "FALSE"));
        // The four branches cover every combination, so exactly one output is set true on each
        // call; the three not chosen are not set here.
        if(multiZoneEnabled && multiBranchEnabled){
            this.setF_OUT_MultiZoneMultiBranch(true);
         }
         else if(multiZoneEnabled && !multiBranchEnabled){
            this.setF_OUT_MultiZoneSingleBranch(true);
         }
         else if(!multiZoneEnabled && multiBranchEnabled){
            this.setF_OUT_SingleZoneMultiBranch(true);
         }
         else if(!multiZoneEnabled && !multiBranchEnabled){
            this.setF_OUT_SingleZoneSingleBranch(true);
         }
 
    }
}
