package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.microflow.ActivityStep;
import com.fennomex.bankfusion.microflow.IDynamicTagHolder;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * This interface represents the model artefact: AuditActivityStep.
 */
public interface IAuditActivityStep
    extends IDynamicTagHolder
{

    /**
     * The string used to qualify the field name for the operation field. *
     */
    public static final String IN_OPERATION = "OPERATION";

    /**
     * The string used to qualify the field name for the primaryData field. *
     */
    public static final String IN_PRIMARYDATA = "PRIMARYDATA";

    /**
     * The string used to qualify the field name for the eventType field. *
     */
    public static final String IN_EVENTTYPE = "EVENTTYPE";

    /**
     * The string used to qualify the field name for the auditCategory field. *
     */
    public static final String IN_AUDITCATEGORY = "AUDITCATEGORY";

    /**
     * The string used to qualify the field name for the zone field. *
     */
    public static final String IN_ZONE = "ZONE";

    /**
     * The string used to qualify the field name for the secondaryData field. *
     */
    public static final String IN_SECONDARYDATA = "SECONDARYDATA";

    /**
     * This method implements the microflow step itself.
     */
    public void process( BankFusionEnvironment env, ActivityStep step )
        throws BankFusionException;

    /**
     * All six inputs are strings and there are no outputs. The process declared above takes the
     * activity step as well as the environment.
     */
    public String getF_IN_OPERATION();

    public void setF_IN_OPERATION( String operation );

    public String getF_IN_PRIMARYDATA();

    public void setF_IN_PRIMARYDATA( String primaryData );

    public String getF_IN_EVENTTYPE();

    public void setF_IN_EVENTTYPE( String eventType );

    public String getF_IN_AUDITCATEGORY();

    public void setF_IN_AUDITCATEGORY( String auditCategory );

    public String getF_IN_ZONE();

    public void setF_IN_ZONE( String zone );

    public String getF_IN_SECONDARYDATA();

    public void setF_IN_SECONDARYDATA( String secondaryData );

    /**
     * No output map is declared here, unlike the steps that return values through getOutDataMap.
     */
    public Map getInDataMap();
}
