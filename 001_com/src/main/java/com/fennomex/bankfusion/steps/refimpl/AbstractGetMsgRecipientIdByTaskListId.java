package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the interface for the GetMsgRecipientIdByTaskListId action step.
 */
public abstract class AbstractGetMsgRecipientIdByTaskListId implements IGetMsgRecipientIdByTaskListId
{

    /**
     * The environment is not used. Every field takes its empty-string default from its
     * initializer, so neither constructor has work to do.
     */
    public AbstractGetMsgRecipientIdByTaskListId(BankFusionEnvironment env)
    {
        
    }

    public AbstractGetMsgRecipientIdByTaskListId()
    {
        
    }
    
    /**
     * The method used to process the function fragment.
     * @param env - BankFusion environment.
     * @throws BankFusionException - can throw BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
    }

    /**
    * @return Task List Id
    */
    private String f_IN_TaskListId = "";

    /*
     * Accessor method for getF_IN_TaskListId property.
     */
    public String getF_IN_TaskListId() 
    {
        return f_IN_TaskListId;
    }

    /*
     * Mutator method for getF_IN_TaskListId property.
     */
    public void setF_IN_TaskListId(String param) 
    {
        // Null is accepted as is and then goes into the input map under "TaskListId", since
        // HashMap allows null values.
        this.f_IN_TaskListId = param;
    }
    /**
    * @return data in map
    */

    public Map getInDataMap() 
    {
        Map dataInMap = new HashMap();
        		// The key is the field name without the "f_IN_" prefix.
        		dataInMap.put("TaskListId", f_IN_TaskListId);
		return dataInMap;
    }
    /**
    * @return Task Id
    */
    private String f_OUT_TaskId = "";

    /*
     * Accessor method for getF_OUT_TaskId property.
     */
    public String getF_OUT_TaskId() 
    {
        return f_OUT_TaskId;
    }

    /*
     * Mutator method for getF_OUT_TaskId property.
     */
    public void setF_OUT_TaskId(String param) 
    {
        this.f_OUT_TaskId = param;
    }
    /**
    * @return Option
    */
    private String f_OUT_Option = "";

    /*
     * Accessor method for getF_OUT_Option property.
     */
    public String getF_OUT_Option() 
    {
        return f_OUT_Option;
    }

    /*
     * Mutator method for getF_OUT_Option property.
     */
    public void setF_OUT_Option(String param) 
    {
        this.f_OUT_Option = param;
    }
    /**
    * @return Task Message Id
    */
    private String f_OUT_TaskMessageId = "";

    /*
     * Accessor method for getF_OUT_TaskMessageId property.
     */
    public String getF_OUT_TaskMessageId() 
    {
        return f_OUT_TaskMessageId;
    }

    /*
     * Mutator method for getF_OUT_TaskMessageId property.
     */
    public void setF_OUT_TaskMessageId(String param) 
    {
        this.f_OUT_TaskMessageId = param;
    }
    /**
    * @return Task Message Recipient Id
    */
    private String f_OUT_TaskMessageRecipientId = "";

    /*
     * Accessor method for getF_OUT_TaskMessageRecipientId property.
     */
    public String getF_OUT_TaskMessageRecipientId() 
    {
        return f_OUT_TaskMessageRecipientId;
    }

    /*
     * Mutator method for getF_OUT_TaskMessageRecipientId property.
     */
    public void setF_OUT_TaskMessageRecipientId(String param) 
    {
        this.f_OUT_TaskMessageRecipientId = param;
    }
    /**
    * @return Task Group Id
    */
    private String f_OUT_TaskGroupId = "";

    /*
     * Accessor method for getF_OUT_TaskGroupId property.
     */
    public String getF_OUT_TaskGroupId() 
    {
        return f_OUT_TaskGroupId;
    }

    /*
     * Mutator method for getF_OUT_TaskGroupId property.
     */
    public void setF_OUT_TaskGroupId(String param) 
    {
        this.f_OUT_TaskGroupId = param;
    }
    /**
    * @return data out Map
    */

    public Map getOutDataMap() 
    {
        Map dataOutMap = new HashMap();
        		// All five outputs start as empty strings, so this map holds null only if a setter
        		// stored it. Keys are the field names without "f_OUT_".
        		dataOutMap.put("TaskId", f_OUT_TaskId);
		dataOutMap.put("Option", f_OUT_Option);
		dataOutMap.put("TaskMessageId", f_OUT_TaskMessageId);
		dataOutMap.put("TaskMessageRecipientId", f_OUT_TaskMessageRecipientId);
		dataOutMap.put("TaskGroupId", f_OUT_TaskGroupId);
		return dataOutMap;
    }
}
