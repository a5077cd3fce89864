/*
 * Holds the inputs and outputs of a pageable step that returns three tables, country, language and
 * Locale. Each table has its own paging support flag, page number and rows per page going in, and
 * a row count, total pages and more-pages flag coming out. process has an empty body, so the
 * fields change only through the setters. getInDataMap and getOutDataMap hand the values back in
 * maps keyed by field name. Each instance builds a PagingHelper bound to itself,
 * createActivityStepPagingState wraps the instance in a new state, and processPagingState returns
 * null.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetDetailsOfCountryLanguageAndLocale implements IGetDetailsOfCountryLanguageAndLocale
        , IPagableActivityStep
{
	/**
	 * Ignores the environment it is given; both constructors leave every field at its initializer
	 * value.
	 */
	public AbstractGetDetailsOfCountryLanguageAndLocale(BankFusionEnvironment env)
	{
	}

	public AbstractGetDetailsOfCountryLanguageAndLocale()
	{
	}

	/**
	 * Input defaults, repeated for each of the three tables: paging support "N", page number 1 and
	 * ten rows per page. The fields follow no table order, so look them up by name.
	 */
	private Integer f_IN_country_PAGENUMBER = new Integer(1);
	private String f_IN_Locale_PAGINGSUPPORT = "N"; //$NON-NLS-1$
	private Integer f_IN_language_NUMBEROFROWS = new Integer(10);
	private String f_IN_language_PAGINGSUPPORT = "N"; //$NON-NLS-1$
	private Integer f_IN_Locale_PAGENUMBER = new Integer(1);
	private Integer f_IN_Locale_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_language_PAGENUMBER = new Integer(1);
	private Integer f_IN_country_NUMBEROFROWS = new Integer(10);
	private String f_IN_country_PAGINGSUPPORT = "N"; //$NON-NLS-1$
	/**
	 * Output defaults: empty VectorTable instances, zero row and page counts, and FALSE for each
	 * more-pages flag. An instance whose outputs are never set therefore reports empty results.
	 */
	private VectorTable f_OUT_Locale = new VectorTable();
	private Integer f_OUT_country_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_country = new VectorTable();
	private Integer f_OUT_country_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_Locale_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_language = new VectorTable();
	private Integer f_OUT_language_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_language_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_language_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_country_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_Locale_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_Locale_HASMOREPAGES = Boolean.FALSE;
	/**
	 * Created during construction with a reference to this instance, before either constructor
	 * body runs; getPagingHelper returns this same object on every call.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * Empty body: calling it changes no field, so the outputs keep whatever the setters last
     * stored.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
    }

	public Integer getF_IN_country_PAGENUMBER()
	{
		return f_IN_country_PAGENUMBER;
	}

	/**
	 * Setters store the given value as is, with no range or null check; a null stored here appears
	 * as a null value in getInDataMap.
	 */
	public void setF_IN_country_PAGENUMBER(Integer param)
	{
		this.f_IN_country_PAGENUMBER = param;
	}

	public String getF_IN_Locale_PAGINGSUPPORT()
	{
		return f_IN_Locale_PAGINGSUPPORT;
	}

	public void setF_IN_Locale_PAGINGSUPPORT(String param)
	{
		this.f_IN_Locale_PAGINGSUPPORT = param;
	}

	public Integer getF_IN_language_NUMBEROFROWS()
	{
		return f_IN_language_NUMBEROFROWS;
	}

	public void setF_IN_language_NUMBEROFROWS(Integer param)
	{
		this.f_IN_language_NUMBEROFROWS = param;
	}

	public String getF_IN_language_PAGINGSUPPORT()
	{
		return f_IN_language_PAGINGSUPPORT;
	}

	public void setF_IN_language_PAGINGSUPPORT(String param)
	{
		this.f_IN_language_PAGINGSUPPORT = param;
	}

	public Integer getF_IN_Locale_PAGENUMBER()
	{
		return f_IN_Locale_PAGENUMBER;
	}

	public void setF_IN_Locale_PAGENUMBER(Integer param)
	{
		this.f_IN_Locale_PAGENUMBER = param;
	}

	public Integer getF_IN_Locale_NUMBEROFROWS()
	{
		return f_IN_Locale_NUMBEROFROWS;
	}

	public void setF_IN_Locale_NUMBEROFROWS(Integer param)
	{
		this.f_IN_Locale_NUMBEROFROWS = param;
	}

	public Integer getF_IN_language_PAGENUMBER()
	{
		return f_IN_language_PAGENUMBER;
	}

	public void setF_IN_language_PAGENUMBER(Integer param)
	{
		this.f_IN_language_PAGENUMBER = param;
	}

	public Integer getF_IN_country_NUMBEROFROWS()
	{
		return f_IN_country_NUMBEROFROWS;
	}

	public void setF_IN_country_NUMBEROFROWS(Integer param)
	{
		this.f_IN_country_NUMBEROFROWS = param;
	}

	public String getF_IN_country_PAGINGSUPPORT()
	{
		return f_IN_country_PAGINGSUPPORT;
	}

	public void setF_IN_country_PAGINGSUPPORT(String param)
	{
		this.f_IN_country_PAGINGSUPPORT = param;
	}

	/**
	 * Builds a new HashMap on each call, so changes to the returned map do not reach the fields.
	 * Keys are the field names with the f_IN_ prefix dropped and their case kept, so
	 * Locale_PAGENUMBER is capitalised and country_PAGENUMBER is not.
	 */
	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();

		dataInMap.put("country_PAGENUMBER", f_IN_country_PAGENUMBER); //$NON-NLS-1$
		dataInMap.put("Locale_PAGINGSUPPORT", f_IN_Locale_PAGINGSUPPORT); //$NON-NLS-1$
		dataInMap.put("language_NUMBEROFROWS", f_IN_language_NUMBEROFROWS); //$NON-NLS-1$
		dataInMap.put("language_PAGINGSUPPORT", f_IN_language_PAGINGSUPPORT); //$NON-NLS-1$
		dataInMap.put("Locale_PAGENUMBER", f_IN_Locale_PAGENUMBER); //$NON-NLS-1$
		dataInMap.put("Locale_NUMBEROFROWS", f_IN_Locale_NUMBEROFROWS); //$NON-NLS-1$
		dataInMap.put("language_PAGENUMBER", f_IN_language_PAGENUMBER); //$NON-NLS-1$
		dataInMap.put("country_NUMBEROFROWS", f_IN_country_NUMBEROFROWS); //$NON-NLS-1$
		dataInMap.put("country_PAGINGSUPPORT", f_IN_country_PAGINGSUPPORT); //$NON-NLS-1$

		return dataInMap;
	}

	/**
	 * Returns the held reference, the same object getOutDataMap puts under the key Locale.
	 */
	public VectorTable getF_OUT_Locale()
	{
		return f_OUT_Locale;
	}

	public void setF_OUT_Locale(VectorTable param)
	{
		this.f_OUT_Locale = param;
	}

	public Integer getF_OUT_country_NOOFROWS()
	{
		return f_OUT_country_NOOFROWS;
	}

	public void setF_OUT_country_NOOFROWS(Integer param)
	{
		this.f_OUT_country_NOOFROWS = param;
	}

	public VectorTable getF_OUT_country()
	{
		return f_OUT_country;
	}

	public void setF_OUT_country(VectorTable param)
	{
		this.f_OUT_country = param;
	}

	public Integer getF_OUT_country_TOTALPAGES()
	{
		return f_OUT_country_TOTALPAGES;
	}

	public void setF_OUT_country_TOTALPAGES(Integer param)
	{
		this.f_OUT_country_TOTALPAGES = param;
	}

	public Integer getF_OUT_Locale_TOTALPAGES()
	{
		return f_OUT_Locale_TOTALPAGES;
	}

	public void setF_OUT_Locale_TOTALPAGES(Integer param)
	{
		this.f_OUT_Locale_TOTALPAGES = param;
	}

	public VectorTable getF_OUT_language()
	{
		return f_OUT_language;
	}

	public void setF_OUT_language(VectorTable param)
	{
		this.f_OUT_language = param;
	}

	public Integer getF_OUT_language_NOOFROWS()
	{
		return f_OUT_language_NOOFROWS;
	}

	public void setF_OUT_language_NOOFROWS(Integer param)
	{
		this.f_OUT_language_NOOFROWS = param;
	}

	/**
	 * Uses the is prefix but returns the Boolean object, which is null if a caller stored null
	 * through the setter.
	 */
	public Boolean isF_OUT_language_HASMOREPAGES()
	{
		return f_OUT_language_HASMOREPAGES;
	}

	public void setF_OUT_language_HASMOREPAGES(Boolean param)
	{
		this.f_OUT_language_HASMOREPAGES = param;
	}

	public Integer getF_OUT_language_TOTALPAGES()
	{
		return f_OUT_language_TOTALPAGES;
	}

	public void setF_OUT_language_TOTALPAGES(Integer param)
	{
		this.f_OUT_language_TOTALPAGES = param;
	}

	public Boolean isF_OUT_country_HASMOREPAGES()
	{
		return f_OUT_country_HASMOREPAGES;
	}

	public void setF_OUT_country_HASMOREPAGES(Boolean param)
	{
		this.f_OUT_country_HASMOREPAGES = param;
	}

	public Integer getF_OUT_Locale_NOOFROWS()
	{
		return f_OUT_Locale_NOOFROWS;
	}

	public void setF_OUT_Locale_NOOFROWS(Integer param)
	{
		this.f_OUT_Locale_NOOFROWS = param;
	}

	public Boolean isF_OUT_Locale_HASMOREPAGES()
	{
		return f_OUT_Locale_HASMOREPAGES;
	}

	public void setF_OUT_Locale_HASMOREPAGES(Boolean param)
	{
		this.f_OUT_Locale_HASMOREPAGES = param;
	}

	/**
	 * A new map on each call with twelve entries: the three tables plus row count, total pages and
	 * more-pages flag for each. Keys drop the f_OUT_ prefix, and the table values are the held
	 * references, not copies.
	 */
	public Map getOutDataMap()
	{
		Map dataOutMap = new HashMap();

		dataOutMap.put("Locale", f_OUT_Locale); //$NON-NLS-1$
		dataOutMap.put("country_NOOFROWS", f_OUT_country_NOOFROWS); //$NON-NLS-1$
		dataOutMap.put("country", f_OUT_country); //$NON-NLS-1$
		dataOutMap.put("country_TOTALPAGES", f_OUT_country_TOTALPAGES); //$NON-NLS-1$
		dataOutMap.put("Locale_TOTALPAGES", f_OUT_Locale_TOTALPAGES); //$NON-NLS-1$
		dataOutMap.put("language", f_OUT_language); //$NON-NLS-1$
		dataOutMap.put("language_NOOFROWS", f_OUT_language_NOOFROWS); //$NON-NLS-1$
		dataOutMap.put("language_HASMOREPAGES", f_OUT_language_HASMOREPAGES); //$NON-NLS-1$
		dataOutMap.put("language_TOTALPAGES", f_OUT_language_TOTALPAGES); //$NON-NLS-1$
		dataOutMap.put("country_HASMOREPAGES", f_OUT_country_HASMOREPAGES); //$NON-NLS-1$
		dataOutMap.put("Locale_NOOFROWS", f_OUT_Locale_NOOFROWS); //$NON-NLS-1$
		dataOutMap.put("Locale_HASMOREPAGES", f_OUT_Locale_HASMOREPAGES); //$NON-NLS-1$

		return dataOutMap;
	}


	public PagingHelper getPagingHelper() {
	    return pagingHelper;
	  }

	  /**
	   * Returns a fresh state for this step on each call; nothing from the step's fields is copied
	   * into it here.
	   */
	  public ActivityStepPagingState createActivityStepPagingState() {
	    ActivityStepPagingState pagingState = new ActivityStepPagingState(this);


	    return pagingState;
	  }

	  /**
	   * Ignores all three arguments and returns null.
	   */
	  public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
	    return null;
	  }


	  /**
	   * Fixed identifier, returned whatever the state of the step.
	   */
	  public String getResourceID() {
	    return "GetDetailsOfCountryLanguageAndLocale"; //$NON-NLS-1$
	  }    
}
