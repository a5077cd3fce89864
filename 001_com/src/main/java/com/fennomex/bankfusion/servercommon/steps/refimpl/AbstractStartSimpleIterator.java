/*
 * Abstract base for an IStartSimpleIterator step with one input, the iteration count, and one
 * output, the current iteration. Both are Integer fields that start at
 * CommonConstants.INTEGER_ZERO. Callers set them through the setters and read them back either
 * singly or as a name-to-value map. Process does nothing here, so any iteration logic must come
 * from a subclass.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.CommonConstants;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractStartSimpleIterator
    implements IStartSimpleIterator
{

    /**
     * The environment argument is discarded, so building the object with or without it leaves the
     * same default field values.
     */
    public AbstractStartSimpleIterator( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractStartSimpleIterator()
    {
    }

    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
    }

    public Integer getF_IN_NUMBEROFITERATIONS()
    {
        return f_IN_NUMBEROFITERATIONS;
    }

    public void setF_IN_NUMBEROFITERATIONS( Integer numberOfIterations )
    {
        f_IN_NUMBEROFITERATIONS = numberOfIterations;
    }

    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put( "NUMBEROFITERATIONS", f_IN_NUMBEROFITERATIONS );
        return dataInMap;
    }

    public Integer getF_OUT_CURRENTITERATION()
    {
        return f_OUT_CURRENTITERATION;
    }

    public void setF_OUT_CURRENTITERATION( Integer currentIteration )
    {
        f_OUT_CURRENTITERATION = currentIteration;
    }

    public Map getOutDataMap()
    {
        Map dataOutMap = new HashMap();
        dataOutMap.put( "CURRENTITERATION", f_OUT_CURRENTITERATION );
        return dataOutMap;
    }

    private Integer f_IN_NUMBEROFITERATIONS = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_CURRENTITERATION = CommonConstants.INTEGER_ZERO;
}
