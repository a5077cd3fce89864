/*
 * Step contract that accepts an untyped value under "ClientTaskListObject" and yields a
 * TaskDetailBOList under "BFClientObject", with typed accessors and raw Maps for both sides.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertTaskList extends Processable {

    public static final String IN_ClientTaskListObject = "ClientTaskListObject";

    public static final String OUT_BFClientObject = "BFClientObject";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * The input is typed only as Object, so any value compiles here and a wrong type can only show
     * up at run time.
     */
    public Object getF_IN_ClientTaskListObject();

    public void setF_IN_ClientTaskListObject(Object ClientTaskListObject);

    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.workflow.attributes.TaskDetailBOList getF_OUT_BFClientObject();

    public void setF_OUT_BFClientObject(bf.com.oblatro.bankfusion.workflow.attributes.TaskDetailBOList BFClientObject);

    public java.util.Map getOutDataMap();

}
