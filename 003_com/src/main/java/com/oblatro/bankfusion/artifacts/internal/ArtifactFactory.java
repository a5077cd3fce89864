/*
 * Wraps a deserialized model in an artifact: a BPDiagram becomes a Microflow over that same
 * diagram object, and anything else, null included, gives null.
 */
package com.oblatro.bankfusion.artifacts.internal;

import com.oblatro.bankfusion.artifacts.IArtifact;
import com.fennomex.bankfusion.bpdesigner.model.BPDiagram;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

@Deprecated
public class ArtifactFactory {

    public static final String  cvsRevision = "$Revision: 1.1 $";
    
    
    static {
        Tracer.register(ArtifactFactory.cvsRevision);
    }
       
    public IArtifact createArtifact (Serializable model){
        if(model instanceof BPDiagram){
            return new Microflow((BPDiagram)model);
        }
        return null;
    }
 
}
