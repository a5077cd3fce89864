/*
 * Abstract base for a pageable IWorkingDaysContextFinder step. It holds a value and a mode as
 * search inputs, plus paging inputs, and exposes as outputs a VectorTable result with a row count,
 * a page total and a more-pages flag. Getters, setters and the two data maps move these values in
 * and out. The IPagableActivityStep members link the step to a PagingHelper built at construction
 * and to ActivityStepPagingState objects created on demand. Process and processPagingState do no
 * work here, so the search and page handling must come from a subclass or from the paging classes.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractWorkingDaysContextFinder
    implements IWorkingDaysContextFinder, IPagableActivityStep
{

    public AbstractWorkingDaysContextFinder( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
    {}

    public AbstractWorkingDaysContextFinder()
    {
    }

    /**
     * Empty, so f_OUT_Result and the paging outputs keep their defaults unless a subclass fills
     * them.
     */
    @Override
    public void process( com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env )
        throws com.fennomex.bankfusion.core.BankFusionException
    {
    }

    @Override
    public String getF_IN_Result_PAGINGSUPPORT()
    {
        return f_IN_Result_PAGINGSUPPORT;
    }

    @Override
    public void setF_IN_Result_PAGINGSUPPORT( String pagingSupport )
    {
        f_IN_Result_PAGINGSUPPORT = pagingSupport;
    }

    @Override
    public Integer getF_IN_Result_PAGENUMBER()
    {
        return f_IN_Result_PAGENUMBER;
    }

    @Override
    public void setF_IN_Result_PAGENUMBER( Integer pageNumber )
    {
        f_IN_Result_PAGENUMBER = pageNumber;
    }

    @Override
    public String getF_IN_value()
    {
        return f_IN_value;
    }

    @Override
    public void setF_IN_value( String value )
    {
        f_IN_value = value;
    }

    @Override
    public Integer getF_IN_Result_NUMBEROFROWS()
    {
        return f_IN_Result_NUMBEROFROWS;
    }

    @Override
    public void setF_IN_Result_NUMBEROFROWS( Integer numberOfRows )
    {
        f_IN_Result_NUMBEROFROWS = numberOfRows;
    }

    @Override
    public String getF_IN_mode()
    {
        return f_IN_mode;
    }

    @Override
    public void setF_IN_mode( String mode )
    {
        f_IN_mode = mode;
    }

    @Override
    public Map getInDataMap()
    {
        Map dataInMap = new HashMap();
        dataInMap.put( "Result_PAGINGSUPPORT", f_IN_Result_PAGINGSUPPORT );
        dataInMap.put( "Result_PAGENUMBER", f_IN_Result_PAGENUMBER );
        dataInMap.put( "value", f_IN_value );
        dataInMap.put( "Result_NUMBEROFROWS", f_IN_Result_NUMBEROFROWS );
        dataInMap.put( "mode", f_IN_mode );
        return dataInMap;
    }

    @Override
    public Integer getF_OUT_Result_NOOFROWS()
    {
        return f_OUT_Result_NOOFROWS;
    }

    @Override
    public void setF_OUT_Result_NOOFROWS( Integer numberOfRows )
    {
        f_OUT_Result_NOOFROWS = numberOfRows;
    }

    @Override
    public Integer getF_OUT_Result_TOTALPAGES()
    {
        return f_OUT_Result_TOTALPAGES;
    }

    @Override
    public void setF_OUT_Result_TOTALPAGES( Integer totalPages )
    {
        f_OUT_Result_TOTALPAGES = totalPages;
    }

    @Override
    public Boolean isF_OUT_Result_HASMOREPAGES()
    {
        return f_OUT_Result_HASMOREPAGES;
    }

    @Override
    public void setF_OUT_Result_HASMOREPAGES( Boolean hasMorePages )
    {
        f_OUT_Result_HASMOREPAGES = hasMorePages;
    }

    @Override
    public VectorTable getF_OUT_Result()
    {
        return f_OUT_Result;
    }

    @Override
    public void setF_OUT_Result( VectorTable result )
    {
        f_OUT_Result = result;
    }

    /**
     * The output row count uses the key Result_NOOFROWS while the matching input uses
     * Result_NUMBEROFROWS, so consumers must use each map's own key.
     */
    @Override
    public Map getOutDataMap()
    {
        Map dataOutMap = new HashMap();
        dataOutMap.put( "Result_NOOFROWS", f_OUT_Result_NOOFROWS );
        dataOutMap.put( "Result_TOTALPAGES", f_OUT_Result_TOTALPAGES );
        dataOutMap.put( "Result_HASMOREPAGES", f_OUT_Result_HASMOREPAGES );
        dataOutMap.put( "Result", f_OUT_Result );
        return dataOutMap;
    }

    /**
     * Returns the single helper created with this step during field initialisation, so every call
     * shares it.
     */
    @Override
    public PagingHelper getPagingHelper()
    {
        return pagingHelper;
    }

    /**
     * Each call builds a new state bound to this step; nothing here caches or reuses earlier
     * states.
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState()
    {
        ActivityStepPagingState pagingState = new ActivityStepPagingState( this );
        return pagingState;
    }

    /**
     * Returns null whatever the arguments, so this base produces no paging result.
     */
    @Override
    public Object processPagingState( BankFusionEnvironment env, ActivityStepPagingState pagingState, Map params )
    {
        return null;
    }

    @Override
    public String getResourceID()
    {
        return "WorkingDaysContextFinder";
    }

    /**
     * The paging inputs start as the flag "N", page 1 and 10 rows, and keep these values until a
     * caller replaces them.
     */
    private String f_IN_Result_PAGINGSUPPORT = "N";

    private Integer f_IN_Result_PAGENUMBER = new Integer( 1 );

    private String f_IN_value = "";

    private Integer f_IN_Result_NUMBEROFROWS = new Integer( 10 );

    private String f_IN_mode = "";

    private Integer f_OUT_Result_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_Result_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_Result_HASMOREPAGES = Boolean.FALSE;

    private VectorTable f_OUT_Result = new VectorTable();

    /**
     * Declared last, and field initialisers run in textual order, so every other field already
     * holds its default when this step is passed to the PagingHelper constructor.
     */
    private PagingHelper pagingHelper = new PagingHelper( this );

}
