package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.ReferenceUserInput;
import bf.com.oblatro.bf.attributes.User;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the interface for the GetLinkedUserList action step.
 */
public abstract class AbstractGetLinkedUserList implements IGetLinkedUserList, IPagableActivityStep
{

    /**
     * constructor AbstractGetLinkedUserList
     * @param env - BankFusion Environment
     */
    public AbstractGetLinkedUserList(BankFusionEnvironment env)
    {
        // The User object already exists here because field initializers run before any
        // constructor body, even though the field is declared further down.
        f_IN_UserIn.setUserID("");
        f_IN_UserIn.setUserName(Utils.getSTRINGValue(""));
        // Input defaults are page 1, 10 rows per page, and paging support "N". A caller that pages
        // must set all three.
        f_IN_UserList_PAGENUMBER=new Integer(1);
        f_IN_raiseWarning=Boolean.FALSE;
        // The business-data input is typed Object. It starts as an empty String so that
        // getInDataMap never puts null for it unless a setter does.
        f_IN_RECIPIENTMFBUSINESSDATA= new String();
        f_IN_UserList_PAGINGSUPPORT="N";
        f_IN_operationTYpe="";
        f_IN_UserList_NUMBEROFROWS=new Integer(10);
        f_OUT_LinkedUserList=new ReferenceUserInput();
        // The output starts with one empty entry at index 0 rather than with no entries.
        f_OUT_LinkedUserList.addLinkedUsers(0,Utils.getSTRINGValue(""));
        f_OUT_LinkedUserList.setRefUserID("");
        
        f_OUT_UserList=new VectorTable();
        // Paging outputs start at zero rows, zero pages and no further pages until a derived class
        // fills them in.
        f_OUT_UserList_TOTALPAGES=CommonConstants.INTEGER_ZERO;
        f_OUT_UserList_NOOFROWS=CommonConstants.INTEGER_ZERO;
        f_OUT_UserList_HASMOREPAGES=Boolean.FALSE;
        
        f_OUT_RecepientList=new RecipientListDetails();
        f_OUT_RecepientList.setRecipientProviderId(Utils.getINTEGERValue("0"));
        f_OUT_RecepientList.addRecipientList(0,Utils.getSTRINGValue(""));

        // The helper is bound to this step instance. The "= null" on the field runs before this
        // body, so it does not overwrite this assignment.
        pagingHelper = new PagingHelper(this);
        
    }

    /**
     * constructor AbstractGetLinkedUserList
     */
    public AbstractGetLinkedUserList()
    {
        // This mirrors the environment-taking constructor step for step. The other constructor
        // ignores its env argument, so change both together or their defaults will drift apart.
        f_IN_UserIn.setUserID("");
        f_IN_UserIn.setUserName(Utils.getSTRINGValue(""));
        f_IN_UserList_PAGENUMBER=new Integer(1);
        f_IN_raiseWarning=Boolean.FALSE;
        f_IN_RECIPIENTMFBUSINESSDATA= new String();
        f_IN_UserList_PAGINGSUPPORT="N";
        f_IN_operationTYpe="";
        f_IN_UserList_NUMBEROFROWS=new Integer(10);
        f_OUT_LinkedUserList=new ReferenceUserInput();
        f_OUT_LinkedUserList.addLinkedUsers(0,Utils.getSTRINGValue(""));
        f_OUT_LinkedUserList.setRefUserID("");
        
        f_OUT_UserList=new VectorTable();
        f_OUT_UserList_TOTALPAGES=CommonConstants.INTEGER_ZERO;
        f_OUT_UserList_NOOFROWS=CommonConstants.INTEGER_ZERO;
        f_OUT_UserList_HASMOREPAGES=Boolean.FALSE;
        
        f_OUT_RecepientList=new RecipientListDetails();
        f_OUT_RecepientList.setRecipientProviderId(Utils.getINTEGERValue("0"));
        f_OUT_RecepientList.addRecipientList(0,Utils.getSTRINGValue(""));

        pagingHelper = new PagingHelper(this);

    }
    
    /**
     * The method used to process the function fragment. Implemented on derived class.
     * @param env - BankFusion environment.
     * @throws BankFusionException - can throw BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
    }

    /**
    * @return Returns Real/Individual User
    */
    private Boolean f_IN_ReferenceUserInd = Boolean.TRUE;

    /*
     * Accessor method for getF_IN_ReferenceUserInd property.
     */
    public Boolean isF_IN_ReferenceUserInd() 
    {
        // Unlike the other inputs, this one gets its default of TRUE from the field initializer,
        // and neither constructor touches it.
        return f_IN_ReferenceUserInd;
    }

    /*
     * Mutator method for getF_IN_ReferenceUserInd property.
     */
    public void setF_IN_ReferenceUserInd(Boolean param) 
    {
        this.f_IN_ReferenceUserInd = param;
    }
    /**
    * @return Returns UserInput
    */
    private User f_IN_UserIn = new User();

    /*
     * Accessor method for getF_IN_UserIn property.
     */
    public User getF_IN_UserIn() 
    {
        return f_IN_UserIn;
    }

    /*
     * Mutator method for getF_IN_UserIn property.
     */
    public void setF_IN_UserIn(User param) 
    {
        this.f_IN_UserIn = param;
    }
    /**
    * @return Returns PageNumber
    */
    private Integer f_IN_UserList_PAGENUMBER;

    /*
     * Accessor method for getF_IN_UserList_PAGENUMBER property.
     */
    public Integer getF_IN_UserList_PAGENUMBER() 
    {
        return f_IN_UserList_PAGENUMBER;
    }

    /*
     * Mutator method for getF_IN_UserList_PAGENUMBER property.
     */
    public void setF_IN_UserList_PAGENUMBER(Integer param) 
    {
        this.f_IN_UserList_PAGENUMBER = param;
    }
    /**
    * @return f_IN_raiseWarning
    */
    private Boolean f_IN_raiseWarning;

    /*
     * Accessor method for getF_IN_raiseWarning property.
     */
    public Boolean isF_IN_raiseWarning() 
    {
        return f_IN_raiseWarning;
    }

    /*
     * Mutator method for getF_IN_raiseWarning property.
     */
    public void setF_IN_raiseWarning(Boolean param) 
    {
        this.f_IN_raiseWarning = param;
    }
    /**
    * @return RECIPIENTMFBUSINESSDATA
    */
    private Object f_IN_RECIPIENTMFBUSINESSDATA;

    /*
     * Accessor method for getF_IN_RECIPIENTMFBUSINESSDATA property.
     */
    public Object getF_IN_RECIPIENTMFBUSINESSDATA() 
    {
        return f_IN_RECIPIENTMFBUSINESSDATA;
    }

    /*
     * Mutator method for getF_IN_RECIPIENTMFBUSINESSDATA property.
     */
    public void setF_IN_RECIPIENTMFBUSINESSDATA(Object param) 
    {
        this.f_IN_RECIPIENTMFBUSINESSDATA = param;
    }
    /**
    * @return PagingSupport
    */
    private String f_IN_UserList_PAGINGSUPPORT;

    /*
     * Accessor method for getF_IN_UserList_PAGINGSUPPORT property.
     */
    public String getF_IN_UserList_PAGINGSUPPORT() 
    {
        return f_IN_UserList_PAGINGSUPPORT;
    }

    /*
     * Mutator method for getF_IN_UserList_PAGINGSUPPORT property.
     */
    public void setF_IN_UserList_PAGINGSUPPORT(String param) 
    {
        this.f_IN_UserList_PAGINGSUPPORT = param;
    }
    /**
    * @return Operation Type
    */
    private String f_IN_operationTYpe;

    /*
     * Accessor method for getF_IN_operationTYpe property.
     */
    public String getF_IN_operationTYpe() 
    {
        return f_IN_operationTYpe;
    }

    /*
     * Mutator method for getF_IN_operationTYpe property.
     */
    public void setF_IN_operationTYpe(String param) 
    {
        this.f_IN_operationTYpe = param;
    }
    /**
    * @return Number Of Rows
    */
    private Integer f_IN_UserList_NUMBEROFROWS;

    /*
     * Accessor method for getF_IN_UserList_NUMBEROFROWS property.
     */
    public Integer getF_IN_UserList_NUMBEROFROWS() 
    {
        return f_IN_UserList_NUMBEROFROWS;
    }

    /*
     * Mutator method for getF_IN_UserList_NUMBEROFROWS property.
     */
    public void setF_IN_UserList_NUMBEROFROWS(Integer param) 
    {
        this.f_IN_UserList_NUMBEROFROWS = param;
    }
    /**
    * @return data in map
    */

    public Map getInDataMap() 
    {
        Map dataInMap = new HashMap();
        		// A new map is built on every call. Its values are the step's own field objects,
        		// so changing the User taken from the map also changes this step's input.
        		dataInMap.put("ReferenceUserInd", f_IN_ReferenceUserInd);
		dataInMap.put("UserIn", f_IN_UserIn);
		dataInMap.put("UserList_PAGENUMBER", f_IN_UserList_PAGENUMBER);
		dataInMap.put("raiseWarning", f_IN_raiseWarning);
		dataInMap.put("RECIPIENTMFBUSINESSDATA", f_IN_RECIPIENTMFBUSINESSDATA);
		dataInMap.put("UserList_PAGINGSUPPORT", f_IN_UserList_PAGINGSUPPORT);
		dataInMap.put("operationTYpe", f_IN_operationTYpe);
		// Keys drop the "f_IN_" prefix. Renaming a key here breaks any reader that looks it up by
		// the old name.
		dataInMap.put("UserList_NUMBEROFROWS", f_IN_UserList_NUMBEROFROWS);
		return dataInMap;
    }
    /**
    * @return ReferenceUserOutput
    */
    private ReferenceUserInput f_OUT_LinkedUserList;

    /*
     * Accessor method for getF_OUT_LinkedUserList property.
     */
    public ReferenceUserInput getF_OUT_LinkedUserList() 
    {
        return f_OUT_LinkedUserList;
    }

    /*
     * Mutator method for getF_OUT_LinkedUserList property.
     */
    public void setF_OUT_LinkedUserList(ReferenceUserInput param) 
    {
        this.f_OUT_LinkedUserList = param;
    }
    /**
    * @return f_OUT_UserList
    */
    private VectorTable f_OUT_UserList;

    /*
     * Accessor method for getF_OUT_UserList property.
     */
    public VectorTable getF_OUT_UserList() 
    {
        return f_OUT_UserList;
    }

    /*
     * Mutator method for getF_OUT_UserList property.
     */
    public void setF_OUT_UserList(VectorTable param) 
    {
        this.f_OUT_UserList = param;
    }
    /**
    * @return TOTALPAGES
    */
    private Integer f_OUT_UserList_TOTALPAGES;

    /*
     * Accessor method for getF_OUT_UserList_TOTALPAGES property.
     */
    public Integer getF_OUT_UserList_TOTALPAGES() 
    {
        return f_OUT_UserList_TOTALPAGES;
    }

    /*
     * Mutator method for getF_OUT_UserList_TOTALPAGES property.
     */
    public void setF_OUT_UserList_TOTALPAGES(Integer param) 
    {
        this.f_OUT_UserList_TOTALPAGES = param;
    }
    /**
    * @return No OF ROWS
    */
    private Integer f_OUT_UserList_NOOFROWS;

    /*
     * Accessor method for getF_OUT_UserList_NOOFROWS property.
     */
    public Integer getF_OUT_UserList_NOOFROWS() 
    {
        return f_OUT_UserList_NOOFROWS;
    }

    /*
     * Mutator method for getF_OUT_UserList_NOOFROWS property.
     */
    public void setF_OUT_UserList_NOOFROWS(Integer param) 
    {
        this.f_OUT_UserList_NOOFROWS = param;
    }
    /**
    * @return HasMorePages
    */
    private Boolean f_OUT_UserList_HASMOREPAGES;

    /*
     * Accessor method for getF_OUT_UserList_HASMOREPAGES property.
     */
    public Boolean isF_OUT_UserList_HASMOREPAGES() 
    {
        return f_OUT_UserList_HASMOREPAGES;
    }

    /*
     * Mutator method for getF_OUT_UserList_HASMOREPAGES property.
     */
    public void setF_OUT_UserList_HASMOREPAGES(Boolean param) 
    {
        this.f_OUT_UserList_HASMOREPAGES = param;
    }
    /**
    * @return Recepient List
    */
    private RecipientListDetails f_OUT_RecepientList;

    /*
     * Accessor method for getF_OUT_RecepientList property.
     */
    public RecipientListDetails getF_OUT_RecepientList() 
    {
        return f_OUT_RecepientList;
    }

    /*
     * Mutator method for getF_OUT_RecepientList property.
     */
    public void setF_OUT_RecepientList(RecipientListDetails param) 
    {
        this.f_OUT_RecepientList = param;
    }
    /**
    * @return data out Map
    */

    public Map getOutDataMap() 
    {
        Map dataOutMap = new HashMap();
        		// Keys drop the "f_OUT_" prefix and, like the input map, hold the live output
        		// objects.
        		dataOutMap.put("LinkedUserList", f_OUT_LinkedUserList);
		dataOutMap.put("UserList", f_OUT_UserList);
		dataOutMap.put("UserList_TOTALPAGES", f_OUT_UserList_TOTALPAGES);
		dataOutMap.put("UserList_NOOFROWS", f_OUT_UserList_NOOFROWS);
		dataOutMap.put("UserList_HASMOREPAGES", f_OUT_UserList_HASMOREPAGES);
		dataOutMap.put("RecepientList", f_OUT_RecepientList);
		return dataOutMap;
    }
    private PagingHelper pagingHelper = null;
    public PagingHelper getPagingHelper(){
    	return pagingHelper;
    }
    
    /**
     * Each call returns a new state bound to this step. Nothing here caches it.
     */
    public ActivityStepPagingState createActivityStepPagingState()
    {
    	ActivityStepPagingState pagingState= new ActivityStepPagingState(this);
    	return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment environment, ActivityStepPagingState pagingState, Map inputData)
    {
    	return null;
    }
    public String getResourceID()
	{
		// This step is identified by this fixed resource name, which is the class name without
		// "Abstract".
		return "GetLinkedUserList";
	}
}
