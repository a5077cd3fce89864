/*
 * Abstract base for customisations that are also tree nodes. shouldBeAdded always answers true.
 * mapCustomisations stores this object in the map under its own key and then lets NodeImpl
 * continue the mapping.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

public abstract class CustomisationImpl extends NodeImpl implements Customisation {

    public static final String CVS_REVISION = "$Revision: 1.2 $";

    static {                                                                              
        Tracer.register(CVS_REVISION);                                                    
    }                                                                                     
                                                                                          
    @Override
    public boolean shouldBeAdded() {
        return true;
    }
    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.Node#mapCustomisations(java.util.Map)
     */
    @Override
    public void mapCustomisations(Map<Object, Customisation> customisationsMap) {
        // Map.put replaces any earlier entry with an equal key, so a later node with the same key
        // overwrites this one.
        customisationsMap.put(getKey(), this);
        
        super.mapCustomisations(customisationsMap);
    }
}
