/*
 * Labels viewer elements by looking each one up as a key in the map given to setMap.
 */
package com.fennomex.bankfusion.bpdesigner.messaging;

import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;

public class MapLabelProvider extends LabelProvider
{

    private Map map;
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object mapKey) 
    {
        if (map == null)
            return ""; //$NON-NLS-1$
        
        // Values, and keys on fallback, must be Strings; an empty value counts as missing, so key
        // a mapped to an empty string shows a.
        String mapValue = (String)map.get(mapKey);
        if (mapValue != null && !"".equals(mapValue)) //$NON-NLS-1$
            return mapValue.toString();
        else
            return (String) mapKey;
    }
    
    public Map getMap()
    {
        return map;
    }
    
    public void setMap(Map map)
    {
        this.map = map;
    }
}
