/*
 * Counts passes of a simple loop: each process call adds one to the current-iteration output, for
 * example 2 becomes 3. The environment argument plays no part in the count.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.AbstractStartSimpleIterator;
import com.fennomex.bankfusion.utils.Tracer;

public class StartSimpleIterator extends AbstractStartSimpleIterator {
    private static final long serialVersionUID = 12345L;
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        // Registers the revision string with Tracer once, when the class loads.
        Tracer.register(cvsRevision);
    }
    
    public StartSimpleIterator(){
		super();
	}

	public StartSimpleIterator(BankFusionEnvironment env){
		super();
	}

	@Override
	public void process(BankFusionEnvironment env)   {
        process();
    }

    public void process()   {
        setF_OUT_CURRENTITERATION(new Integer(getF_OUT_CURRENTITERATION().intValue()+1));
    }
}
