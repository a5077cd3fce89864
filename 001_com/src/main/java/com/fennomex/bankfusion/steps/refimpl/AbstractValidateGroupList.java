package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GroupName;
import bf.com.oblatro.bankfusion.attributes.MultipleGroupList;
import bf.com.oblatro.bf.attributes.Result;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Both constructors set the same defaults; neither reads or keeps the environment.
 */
public abstract class AbstractValidateGroupList  implements IValidateGroupList {

  /**
   * Constructor for AbstractValidateGroupList
   */
  public AbstractValidateGroupList(){
        GroupName groupName = new GroupName();
        groupName.setGROUPNAME(Utils.getSTRINGValue(""));
        // f_IN_GroupNameList is initialised at its declaration, which runs before this body, so it
        // can be added to here. The default list holds one entry with an empty group name.
        f_IN_GroupNameList.addMultipleGroupList(0, groupName);
        // f_OUT_Result has no initialiser, so each constructor must create it; status starts false
        // with an empty message.
        f_OUT_Result = new Result();
        f_OUT_Result.setStatus(Utils.getBOOLEANValue("false"));
        f_OUT_Result.setMessage("");

      

  }

  /** Constructor for AbstractValidateGroupList
   * @param env
   */
  public AbstractValidateGroupList(BankFusionEnvironment env){
       GroupName groupName = new GroupName();
        groupName.setGROUPNAME(Utils.getSTRINGValue(""));
        f_IN_GroupNameList.addMultipleGroupList(0, groupName);
        f_OUT_Result = new Result();
        f_OUT_Result.setStatus(Utils.getBOOLEANValue("false"));
        f_OUT_Result.setMessage("");

  }



  private MultipleGroupList f_IN_GroupNameList = new MultipleGroupList();


  public void process(BankFusionEnvironment env) throws BankFusionException {
  
  

  }


  /** Returns input parameter GroupNameList
   * @return MultipleGroupList
   */
  public MultipleGroupList getF_IN_GroupNameList() {
    return f_IN_GroupNameList;
  }

  /** sets the GroupNameList input parameter
   * @param MultipleGroupList
   */
  public void setF_IN_GroupNameList(MultipleGroupList GroupNameList) {
    this.f_IN_GroupNameList = GroupNameList;
  }



  /**
   * set up the Map object to hold all IN parameters
   */
  public Map getInDataMap() {
    Map dataInMap = new HashMap();
    dataInMap.put("GroupNameList",f_IN_GroupNameList);

    return dataInMap;
  }



  private Result f_OUT_Result;

   
  /** Returns Output parameter Result
   * @return Result
   */
  public Result getF_OUT_Result() {
    return f_OUT_Result;
}


  /** sets the Result Out parameter
   * @param Result
   */
  public void setF_OUT_Result(Result Result) {
   this.f_OUT_Result = Result;
  }



  /**
   * set up the Map object to hold all OUT parameters
   */
  public Map getOutDataMap() {
    Map dataOutMap = new HashMap();
    // The map holds the Result object itself, not a copy, so changing its status or message
    // through the map changes this step's output.
    dataOutMap.put("Result",f_OUT_Result);

    return dataOutMap;
  }



}
