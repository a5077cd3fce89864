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

/**
 * Base class holding the IN and OUT data slots of the ChangeVisibility step. It also acts as its
 * own paging source through IPagableActivityStep. Slot values live in plain fields, and
 * getInDataMap and getOutDataMap publish them under the field names without the f_IN_ or f_OUT_
 * prefix.
 */
public abstract class AbstractChangeVisibility implements IChangeVisibility, IPagableActivityStep {

    /**
     * The constructor class
     */
    public AbstractChangeVisibility(BankFusionEnvironment env) { //constructor 
     } //constructor 

    /**
     * Neither constructor sets anything, so every slot keeps its field default. The environment
     * argument of the other constructor is never read.
     */
    public AbstractChangeVisibility() { //constructor 
     } //constructor 

    /**
     * Empty in this class. Calling it changes no slot, so OUT values stay at their defaults unless
     * a setter is called.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    // ReadOnly IN Data Slots
    private String f_IN_comparator = ""; //$NON-NLS-1$
    /**
     * The tables entitlementsTypes, groupOrPermission and OutPutList each get the same three
     * paging inputs: a PAGINGSUPPORT flag defaulting to "N", a NUMBEROFROWS page size defaulting
     * to 10 and a PAGENUMBER defaulting to 1. A new table slot needs all three, and each must also
     * be added to getInDataMap, or it is never published.
     */
    private String f_IN_entitlementsTypes_PAGINGSUPPORT = "N"; //$NON-NLS-1$
    /**
     * Each default here is a separate Integer object, so comparing these slots needs equals rather
     * than ==.
     */
    private Integer f_IN_entitlementsTypes_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_groupOrPermission_PAGENUMBER = new Integer(1);
    private Integer f_IN_entitlementsTypes_PAGENUMBER = new Integer(1);
    private String f_IN_groupOrPermission_PAGINGSUPPORT = "N"; //$NON-NLS-1$
    private Integer f_IN_groupOrPermission_NUMBEROFROWS = new Integer(10);
    /**
     * Only OutPutList has a matching input table. entitlementsTypes and groupOrPermission appear
     * only among the OUT slots.
     */
    private VectorTable f_IN_InputList = new VectorTable();
    private Integer f_IN_OutPutList_PAGENUMBER = new Integer(1);
    private String f_IN_OutPutList_PAGINGSUPPORT = "N"; //$NON-NLS-1$
    private Integer f_IN_OutPutList_NUMBEROFROWS = new Integer(10);
    /**
     * Starts as an empty string, not null. It becomes null only if a setter stores null.
     */
    private String f_IN_BOName = ""; //$NON-NLS-1$

    /**
     * 
     * Description : This method returns the f_IN_comparator property value for the step
     * @return String
     */
    public String getF_IN_comparator() {
        return f_IN_comparator;
    } //End of getter method for f_IN_comparator

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_comparator property for the step
     * @param String
     */
    public void setF_IN_comparator(String param) {
        this.f_IN_comparator = param;
    } // End of setter method for f_IN_comparator

    /**
     * 
     * Description : This method returns the f_IN_entitlementsTypes_PAGINGSUPPORT property value for the step
     * @return String
     */
    public String getF_IN_entitlementsTypes_PAGINGSUPPORT() {
        return f_IN_entitlementsTypes_PAGINGSUPPORT;
    } //End of getter method for f_IN_entitlementsTypes_PAGINGSUPPORT

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_entitlementsTypes_PAGINGSUPPORT property for the step
     * @param String
     */
    public void setF_IN_entitlementsTypes_PAGINGSUPPORT(String param) {
        this.f_IN_entitlementsTypes_PAGINGSUPPORT = param;
    } // End of setter method for f_IN_entitlementsTypes_PAGINGSUPPORT

    /**
     * 
     * Description : This method returns the f_IN_entitlementsTypes_NUMBEROFROWS property value for the step
     * @return Integer
     */
    public Integer getF_IN_entitlementsTypes_NUMBEROFROWS() {
        return f_IN_entitlementsTypes_NUMBEROFROWS;
    } //End of getter method for f_IN_entitlementsTypes_NUMBEROFROWS

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_entitlementsTypes_NUMBEROFROWS property for the step
     * @param Integer
     */
    public void setF_IN_entitlementsTypes_NUMBEROFROWS(Integer param) {
        this.f_IN_entitlementsTypes_NUMBEROFROWS = param;
    } // End of setter method for f_IN_entitlementsTypes_NUMBEROFROWS

    /**
     * 
     * Description : This method returns the f_IN_groupOrPermission_PAGENUMBER property value for the step
     * @return Integer
     */
    public Integer getF_IN_groupOrPermission_PAGENUMBER() {
        return f_IN_groupOrPermission_PAGENUMBER;
    } //End of getter method for f_IN_groupOrPermission_PAGENUMBER

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_groupOrPermission_PAGENUMBER property for the step
     * @param Integer
     */
    public void setF_IN_groupOrPermission_PAGENUMBER(Integer param) {
        this.f_IN_groupOrPermission_PAGENUMBER = param;
    } // End of setter method for f_IN_groupOrPermission_PAGENUMBER

    /**
     * 
     * Description : This method returns the f_IN_entitlementsTypes_PAGENUMBER property value for the step
     * @return Integer
     */
    public Integer getF_IN_entitlementsTypes_PAGENUMBER() {
        return f_IN_entitlementsTypes_PAGENUMBER;
    } //End of getter method for f_IN_entitlementsTypes_PAGENUMBER

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_entitlementsTypes_PAGENUMBER property for the step
     * @param Integer
     */
    public void setF_IN_entitlementsTypes_PAGENUMBER(Integer param) {
        this.f_IN_entitlementsTypes_PAGENUMBER = param;
    } // End of setter method for f_IN_entitlementsTypes_PAGENUMBER

    /**
     * 
     * Description : This method returns the f_IN_groupOrPermission_PAGINGSUPPORT property value for the step
     * @return String
     */
    public String getF_IN_groupOrPermission_PAGINGSUPPORT() {
        return f_IN_groupOrPermission_PAGINGSUPPORT;
    } //End of getter method for f_IN_groupOrPermission_PAGINGSUPPORT

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_groupOrPermission_PAGINGSUPPORT property for the step
     * @param String
     */
    public void setF_IN_groupOrPermission_PAGINGSUPPORT(String param) {
        this.f_IN_groupOrPermission_PAGINGSUPPORT = param;
    } // End of setter method for f_IN_groupOrPermission_PAGINGSUPPORT

    /**
     * 
     * Description : This method returns the f_IN_groupOrPermission_NUMBEROFROWS property value for the step
     * @return Integer
     */
    public Integer getF_IN_groupOrPermission_NUMBEROFROWS() {
        return f_IN_groupOrPermission_NUMBEROFROWS;
    } //End of getter method for f_IN_groupOrPermission_NUMBEROFROWS

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_groupOrPermission_NUMBEROFROWS property for the step
     * @param Integer
     */
    public void setF_IN_groupOrPermission_NUMBEROFROWS(Integer param) {
        this.f_IN_groupOrPermission_NUMBEROFROWS = param;
    } // End of setter method for f_IN_groupOrPermission_NUMBEROFROWS

    /**
     * 
     * Description : This method returns the f_IN_InputList property value for the step
     * @return VectorTable
     */
    public VectorTable getF_IN_InputList() {
        // Returns the live table, not a copy. Changes made through it are also seen in any map
        // from getInDataMap.
        return f_IN_InputList;
    } //End of getter method for f_IN_InputList

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_InputList property for the step
     * @param VectorTable
     */
    public void setF_IN_InputList(VectorTable param) {
        // Stores the reference as given. A null is kept as is and later put into the IN map as a
        // null value.
        this.f_IN_InputList = param;
    } // End of setter method for f_IN_InputList

    /**
     * 
     * Description : This method returns the f_IN_OutPutList_PAGENUMBER property value for the step
     * @return Integer
     */
    public Integer getF_IN_OutPutList_PAGENUMBER() {
        return f_IN_OutPutList_PAGENUMBER;
    } //End of getter method for f_IN_OutPutList_PAGENUMBER

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_OutPutList_PAGENUMBER property for the step
     * @param Integer
     */
    public void setF_IN_OutPutList_PAGENUMBER(Integer param) {
        this.f_IN_OutPutList_PAGENUMBER = param;
    } // End of setter method for f_IN_OutPutList_PAGENUMBER

    /**
     * 
     * Description : This method returns the f_IN_OutPutList_PAGINGSUPPORT property value for the step
     * @return String
     */
    public String getF_IN_OutPutList_PAGINGSUPPORT() {
        return f_IN_OutPutList_PAGINGSUPPORT;
    } //End of getter method for f_IN_OutPutList_PAGINGSUPPORT

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_OutPutList_PAGINGSUPPORT property for the step
     * @param String
     */
    public void setF_IN_OutPutList_PAGINGSUPPORT(String param) {
        this.f_IN_OutPutList_PAGINGSUPPORT = param;
    } // End of setter method for f_IN_OutPutList_PAGINGSUPPORT

    /**
     * 
     * Description : This method returns the f_IN_OutPutList_NUMBEROFROWS property value for the step
     * @return Integer
     */
    public Integer getF_IN_OutPutList_NUMBEROFROWS() {
        return f_IN_OutPutList_NUMBEROFROWS;
    } //End of getter method for f_IN_OutPutList_NUMBEROFROWS

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_OutPutList_NUMBEROFROWS property for the step
     * @param Integer
     */
    public void setF_IN_OutPutList_NUMBEROFROWS(Integer param) {
        this.f_IN_OutPutList_NUMBEROFROWS = param;
    } // End of setter method for f_IN_OutPutList_NUMBEROFROWS

    /**
     * 
     * Description : This method returns the f_IN_BOName property value for the step
     * @return String
     */
    public String getF_IN_BOName() {
        return f_IN_BOName;
    } //End of getter method for f_IN_BOName

    /**
     * 
     * Description : This method sets the passed in parameter into the f_IN_BOName property for the step
     * @param String
     */
    public void setF_IN_BOName(String param) {
        this.f_IN_BOName = param;
    } // End of setter method for f_IN_BOName

    /**
     * Builds a new HashMap on every call, so callers may add or remove keys without touching the
     * fields. The InputList entry is the same VectorTable the field holds, so edits to that table
     * still show through an earlier map. HashMap accepts null values, so a slot set to null
     * appears with a null value rather than being left out.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        // Each key keeps the exact case of the field suffix, for example OutPutList_PAGENUMBER for
        // f_IN_OutPutList_PAGENUMBER.
        dataInMap.put("comparator", f_IN_comparator); //$NON-NLS-1$
        dataInMap.put("entitlementsTypes_PAGINGSUPPORT", f_IN_entitlementsTypes_PAGINGSUPPORT); //$NON-NLS-1$
        dataInMap.put("entitlementsTypes_NUMBEROFROWS", f_IN_entitlementsTypes_NUMBEROFROWS); //$NON-NLS-1$
        dataInMap.put("groupOrPermission_PAGENUMBER", f_IN_groupOrPermission_PAGENUMBER); //$NON-NLS-1$
        dataInMap.put("entitlementsTypes_PAGENUMBER", f_IN_entitlementsTypes_PAGENUMBER); //$NON-NLS-1$
        dataInMap.put("groupOrPermission_PAGINGSUPPORT", f_IN_groupOrPermission_PAGINGSUPPORT); //$NON-NLS-1$
        dataInMap.put("groupOrPermission_NUMBEROFROWS", f_IN_groupOrPermission_NUMBEROFROWS); //$NON-NLS-1$
        dataInMap.put("InputList", f_IN_InputList); //$NON-NLS-1$
        dataInMap.put("OutPutList_PAGENUMBER", f_IN_OutPutList_PAGENUMBER); //$NON-NLS-1$
        dataInMap.put("OutPutList_PAGINGSUPPORT", f_IN_OutPutList_PAGINGSUPPORT); //$NON-NLS-1$
        dataInMap.put("OutPutList_NUMBEROFROWS", f_IN_OutPutList_NUMBEROFROWS); //$NON-NLS-1$
        dataInMap.put("BOName", f_IN_BOName); //$NON-NLS-1$
        return dataInMap;
    }

    // OUT Data Slots
    private Boolean f_OUT_visibility = Boolean.FALSE;
    /**
     * Until a setter runs, every row count and page total is zero and every HASMOREPAGES flag is
     * false. An OUT map taken right after construction therefore describes three empty results.
     */
    private Integer f_OUT_groupOrPermission_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_entitlementsTypes_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_groupOrPermission_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_groupOrPermission_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_OutPutList_NOOFROWS = CommonConstants.INTEGER_ZERO;
    /**
     * Output tables start as empty VectorTable instances, not null.
     */
    private VectorTable f_OUT_OutPutList = new VectorTable();
    private Integer f_OUT_OutPutList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_entitlementsTypes_HASMOREPAGES = Boolean.FALSE;
    /**
     * The key in getOutDataMap repeats the spelling PermVisibilty exactly as in the field name.
     */
    private Boolean f_OUT_PermVisibilty = Boolean.FALSE;
    private Integer f_OUT_entitlementsTypes_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_groupOrPermission = new VectorTable();
    private VectorTable f_OUT_entitlementsTypes = new VectorTable();
    private Boolean f_OUT_OutPutList_HASMOREPAGES = Boolean.FALSE;

    /**
     * 
     * Description : This method returns the f_OUT_visibility property value for the step
     * @return Boolean
     */
    public Boolean isF_OUT_visibility() {
        // Returns the Boolean wrapper, not a boolean. After setF_OUT_visibility(null) this returns
        // null, and unboxing that in a condition throws NullPointerException.
        return f_OUT_visibility;
    } //End of getter method for f_OUT_visibility

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_visibility property for the step
     * @param Boolean
     */
    public void setF_OUT_visibility(Boolean param) {
        this.f_OUT_visibility = param;
    } // End of setter method for f_OUT_visibility

    /**
     * 
     * Description : This method returns the f_OUT_groupOrPermission_NOOFROWS property value for the step
     * @return Integer
     */
    public Integer getF_OUT_groupOrPermission_NOOFROWS() {
        return f_OUT_groupOrPermission_NOOFROWS;
    } //End of getter method for f_OUT_groupOrPermission_NOOFROWS

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_groupOrPermission_NOOFROWS property for the step
     * @param Integer
     */
    public void setF_OUT_groupOrPermission_NOOFROWS(Integer param) {
        this.f_OUT_groupOrPermission_NOOFROWS = param;
    } // End of setter method for f_OUT_groupOrPermission_NOOFROWS

    /**
     * 
     * Description : This method returns the f_OUT_entitlementsTypes_TOTALPAGES property value for the step
     * @return Integer
     */
    public Integer getF_OUT_entitlementsTypes_TOTALPAGES() {
        return f_OUT_entitlementsTypes_TOTALPAGES;
    } //End of getter method for f_OUT_entitlementsTypes_TOTALPAGES

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_entitlementsTypes_TOTALPAGES property for the step
     * @param Integer
     */
    public void setF_OUT_entitlementsTypes_TOTALPAGES(Integer param) {
        this.f_OUT_entitlementsTypes_TOTALPAGES = param;
    } // End of setter method for f_OUT_entitlementsTypes_TOTALPAGES

    /**
     * 
     * Description : This method returns the f_OUT_groupOrPermission_TOTALPAGES property value for the step
     * @return Integer
     */
    public Integer getF_OUT_groupOrPermission_TOTALPAGES() {
        return f_OUT_groupOrPermission_TOTALPAGES;
    } //End of getter method for f_OUT_groupOrPermission_TOTALPAGES

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_groupOrPermission_TOTALPAGES property for the step
     * @param Integer
     */
    public void setF_OUT_groupOrPermission_TOTALPAGES(Integer param) {
        this.f_OUT_groupOrPermission_TOTALPAGES = param;
    } // End of setter method for f_OUT_groupOrPermission_TOTALPAGES

    /**
     * 
     * Description : This method returns the f_OUT_groupOrPermission_HASMOREPAGES property value for the step
     * @return Boolean
     */
    public Boolean isF_OUT_groupOrPermission_HASMOREPAGES() {
        return f_OUT_groupOrPermission_HASMOREPAGES;
    } //End of getter method for f_OUT_groupOrPermission_HASMOREPAGES

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_groupOrPermission_HASMOREPAGES property for the step
     * @param Boolean
     */
    public void setF_OUT_groupOrPermission_HASMOREPAGES(Boolean param) {
        this.f_OUT_groupOrPermission_HASMOREPAGES = param;
    } // End of setter method for f_OUT_groupOrPermission_HASMOREPAGES

    /**
     * 
     * Description : This method returns the f_OUT_OutPutList_NOOFROWS property value for the step
     * @return Integer
     */
    public Integer getF_OUT_OutPutList_NOOFROWS() {
        return f_OUT_OutPutList_NOOFROWS;
    } //End of getter method for f_OUT_OutPutList_NOOFROWS

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_OutPutList_NOOFROWS property for the step
     * @param Integer
     */
    public void setF_OUT_OutPutList_NOOFROWS(Integer param) {
        this.f_OUT_OutPutList_NOOFROWS = param;
    } // End of setter method for f_OUT_OutPutList_NOOFROWS

    /**
     * 
     * Description : This method returns the f_OUT_OutPutList property value for the step
     * @return VectorTable
     */
    public VectorTable getF_OUT_OutPutList() {
        return f_OUT_OutPutList;
    } //End of getter method for f_OUT_OutPutList

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_OutPutList property for the step
     * @param VectorTable
     */
    public void setF_OUT_OutPutList(VectorTable param) {
        this.f_OUT_OutPutList = param;
    } // End of setter method for f_OUT_OutPutList

    /**
     * 
     * Description : This method returns the f_OUT_OutPutList_TOTALPAGES property value for the step
     * @return Integer
     */
    public Integer getF_OUT_OutPutList_TOTALPAGES() {
        return f_OUT_OutPutList_TOTALPAGES;
    } //End of getter method for f_OUT_OutPutList_TOTALPAGES

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_OutPutList_TOTALPAGES property for the step
     * @param Integer
     */
    public void setF_OUT_OutPutList_TOTALPAGES(Integer param) {
        this.f_OUT_OutPutList_TOTALPAGES = param;
    } // End of setter method for f_OUT_OutPutList_TOTALPAGES

    /**
     * 
     * Description : This method returns the f_OUT_entitlementsTypes_HASMOREPAGES property value for the step
     * @return Boolean
     */
    public Boolean isF_OUT_entitlementsTypes_HASMOREPAGES() {
        return f_OUT_entitlementsTypes_HASMOREPAGES;
    } //End of getter method for f_OUT_entitlementsTypes_HASMOREPAGES

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_entitlementsTypes_HASMOREPAGES property for the step
     * @param Boolean
     */
    public void setF_OUT_entitlementsTypes_HASMOREPAGES(Boolean param) {
        this.f_OUT_entitlementsTypes_HASMOREPAGES = param;
    } // End of setter method for f_OUT_entitlementsTypes_HASMOREPAGES

    /**
     * 
     * Description : This method returns the f_OUT_PermVisibilty property value for the step
     * @return Boolean
     */
    public Boolean isF_OUT_PermVisibilty() {
        return f_OUT_PermVisibilty;
    } //End of getter method for f_OUT_PermVisibilty

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_PermVisibilty property for the step
     * @param Boolean
     */
    public void setF_OUT_PermVisibilty(Boolean param) {
        this.f_OUT_PermVisibilty = param;
    } // End of setter method for f_OUT_PermVisibilty

    /**
     * 
     * Description : This method returns the f_OUT_entitlementsTypes_NOOFROWS property value for the step
     * @return Integer
     */
    public Integer getF_OUT_entitlementsTypes_NOOFROWS() {
        return f_OUT_entitlementsTypes_NOOFROWS;
    } //End of getter method for f_OUT_entitlementsTypes_NOOFROWS

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_entitlementsTypes_NOOFROWS property for the step
     * @param Integer
     */
    public void setF_OUT_entitlementsTypes_NOOFROWS(Integer param) {
        this.f_OUT_entitlementsTypes_NOOFROWS = param;
    } // End of setter method for f_OUT_entitlementsTypes_NOOFROWS

    /**
     * 
     * Description : This method returns the f_OUT_groupOrPermission property value for the step
     * @return VectorTable
     */
    public VectorTable getF_OUT_groupOrPermission() {
        return f_OUT_groupOrPermission;
    } //End of getter method for f_OUT_groupOrPermission

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_groupOrPermission property for the step
     * @param VectorTable
     */
    public void setF_OUT_groupOrPermission(VectorTable param) {
        this.f_OUT_groupOrPermission = param;
    } // End of setter method for f_OUT_groupOrPermission

    /**
     * 
     * Description : This method returns the f_OUT_entitlementsTypes property value for the step
     * @return VectorTable
     */
    public VectorTable getF_OUT_entitlementsTypes() {
        return f_OUT_entitlementsTypes;
    } //End of getter method for f_OUT_entitlementsTypes

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_entitlementsTypes property for the step
     * @param VectorTable
     */
    public void setF_OUT_entitlementsTypes(VectorTable param) {
        this.f_OUT_entitlementsTypes = param;
    } // End of setter method for f_OUT_entitlementsTypes

    /**
     * 
     * Description : This method returns the f_OUT_OutPutList_HASMOREPAGES property value for the step
     * @return Boolean
     */
    public Boolean isF_OUT_OutPutList_HASMOREPAGES() {
        return f_OUT_OutPutList_HASMOREPAGES;
    } //End of getter method for f_OUT_OutPutList_HASMOREPAGES

    /**
     * 
     * Description : This method sets the passed in parameter into the f_OUT_OutPutList_HASMOREPAGES property for the step
     * @param Boolean
     */
    public void setF_OUT_OutPutList_HASMOREPAGES(Boolean param) {
        this.f_OUT_OutPutList_HASMOREPAGES = param;
    } // End of setter method for f_OUT_OutPutList_HASMOREPAGES

    /**
     * Same rules as getInDataMap: a fresh HashMap per call, keys without the f_OUT_ prefix, and
     * the three VectorTable entries are the very objects held in the fields.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("visibility", f_OUT_visibility); //$NON-NLS-1$
        dataOutMap.put("groupOrPermission_NOOFROWS", f_OUT_groupOrPermission_NOOFROWS); //$NON-NLS-1$
        dataOutMap.put("entitlementsTypes_TOTALPAGES", f_OUT_entitlementsTypes_TOTALPAGES); //$NON-NLS-1$
        dataOutMap.put("groupOrPermission_TOTALPAGES", f_OUT_groupOrPermission_TOTALPAGES); //$NON-NLS-1$
        dataOutMap.put("groupOrPermission_HASMOREPAGES", f_OUT_groupOrPermission_HASMOREPAGES); //$NON-NLS-1$
        dataOutMap.put("OutPutList_NOOFROWS", f_OUT_OutPutList_NOOFROWS); //$NON-NLS-1$
        dataOutMap.put("OutPutList", f_OUT_OutPutList); //$NON-NLS-1$
        dataOutMap.put("OutPutList_TOTALPAGES", f_OUT_OutPutList_TOTALPAGES); //$NON-NLS-1$
        dataOutMap.put("entitlementsTypes_HASMOREPAGES", f_OUT_entitlementsTypes_HASMOREPAGES); //$NON-NLS-1$
        dataOutMap.put("PermVisibilty", f_OUT_PermVisibilty); //$NON-NLS-1$
        dataOutMap.put("entitlementsTypes_NOOFROWS", f_OUT_entitlementsTypes_NOOFROWS); //$NON-NLS-1$
        dataOutMap.put("groupOrPermission", f_OUT_groupOrPermission); //$NON-NLS-1$
        dataOutMap.put("entitlementsTypes", f_OUT_entitlementsTypes); //$NON-NLS-1$
        dataOutMap.put("OutPutList_HASMOREPAGES", f_OUT_OutPutList_HASMOREPAGES); //$NON-NLS-1$
        return dataOutMap;
    }

    /** PAGING SUPPORT **/
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * The helper is created once per step during field initialization, with this step as its
     * argument, before any subclass constructor body runs. This returns that same instance each
     * time.
     */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates the paging state object for this step.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        // Returns a new state bound to this step on each call. Nothing is cached, so two calls
        // give two distinct objects.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Page processing hook; this base implementation returns null.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
        // None of env, pagingState or dataMap is read here.
        return null;
    }

    public String getResourceID() {
        // Fixed identifier: the class name without its Abstract prefix. It does not depend on any
        // slot value.
        return "ChangeVisibility";
    }

}
