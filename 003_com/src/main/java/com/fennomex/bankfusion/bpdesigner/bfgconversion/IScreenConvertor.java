/*
 * Declares one contract for converting a screen definition: implementations receive a wrapper and
 * the diagram as context and return a boolean.
 */
package com.fennomex.bankfusion.bpdesigner.bfgconversion;

import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.core.Wrapper;

/**
 * The interface to convert a Screen definition  
 */
public interface IScreenConvertor {
    public final static String cvsRevision = "$Revision: 1.2 $";
    
	public boolean convert(Wrapper msgDesWrapper, BPDiagram contextProvider);
}
