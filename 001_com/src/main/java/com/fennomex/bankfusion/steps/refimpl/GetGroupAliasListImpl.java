/*
 * Copies the group name from each row of the input group list into a new one-column table, keeping
 * row order, and sets it as the output alias list.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetGroupAliasListImpl extends AbstractGetGroupAliasList
{
  public static final String cvsRevision = "$Revision: 1.1 $";
  private static final transient Log logger = LogFactory
  .getLog(GetGroupAliasListImpl.class.getName());

  /**
   * Registers the revision string with Tracer once, when the class is loaded.
   */
  static
 {
    Tracer.register(cvsRevision);
  }
  public GetGroupAliasListImpl(BankFusionEnvironment env)
 {
    super();
  }
  public GetGroupAliasListImpl()
 {
    super();
  }
  /**
   * Process method for the step GetGroupAliasList
   * 
   * @param env - BankFusion Environment
   * @exception BankFusionException
   */
  @Override
  public void process(BankFusionEnvironment env) throws BankFusionException
 {
    VectorTable groupList = getF_IN_GroupList();
    VectorTable groupAliasList = new VectorTable();
    Map groupMap = null;
    Map selectedVectorRowTag;
    String groupName = null;
    for (int j = 0; j < groupList.size(); j++)
   {
      // The input list must be non-null, and every row must hold ORGANISATIONGROUP_GROUPNAME,
      // because toString is called on the value without a check. Each input row gives one output
      // row holding the name under GROUPNAME.
      selectedVectorRowTag = groupList.getRowTags(j);
      groupName = selectedVectorRowTag.get("ORGANISATIONGROUP_GROUPNAME").toString();
      groupMap = new HashMap();
      groupMap.put("GROUPNAME", groupName);
      groupAliasList.addAll(new VectorTable(groupMap));
    }
    setF_OUT_GroupAliasList(groupAliasList);
  }
}
