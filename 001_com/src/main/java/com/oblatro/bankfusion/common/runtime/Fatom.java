package com.oblatro.bankfusion.common.runtime;

import com.oblatro.bankfusion.common.runtime.util.extensionpoint.Extensible;
import com.fennomex.bankfusion.core.Wrappable;
import com.fennomex.bankfusion.servercommon.extensionpoints.ExtensionPoint;

import java.util.Hashtable;

public interface Fatom extends Wrappable, Extensible, ExtensionPoint{

    public static final String cvsRevision = "$Revision: 1.3 $";

    /**
     * 
     * @return Hashtable the table containing the values to be passed to the fatom
     */
    public Hashtable getInputTags();

    /**
     * 
     * @return Hashtable the table containing values to be retrieved from the fatom
     */
    public Hashtable getOutputTags();
    
    /**
     * The parameter is the com.fennomex environment type, not BankFusionEnvironment from this
     * package, although both share a simple name.
     */
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env);

}
