/*
 * A step with two String inputs, "fileContents" and "node", and two typed outputs, a FileContents
 * and a NodeID. Each has a getter, a setter and a key constant, and both sides are also exposed as
 * raw Maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface IConvertToNodeID extends Processable {

    public static final String IN_fileContents = "fileContents";

    public static final String IN_node = "node";

    /**
     * "fileContents" keys both the String input and the FileContents output. The same string means
     * a different type depending on whether it is read from the in map or the out map.
     */
    public static final String OUT_fileContents = "fileContents";

    public static final String OUT_NodeID = "NodeID";

    public void process(BankFusionEnvironment env) throws BankFusionException;

    public String getF_IN_fileContents();

    public void setF_IN_fileContents(String fileContents);

    public String getF_IN_node();

    public void setF_IN_node(String node);

    public java.util.Map getInDataMap();

    public bf.com.oblatro.bankfusion.attributes.FileContents getF_OUT_fileContents();

    public void setF_OUT_fileContents(bf.com.oblatro.bankfusion.attributes.FileContents fileContents);

    public bf.com.oblatro.bankfusion.attributes.NodeID getF_OUT_NodeID();

    public void setF_OUT_NodeID(bf.com.oblatro.bankfusion.attributes.NodeID NodeID);

    public java.util.Map getOutDataMap();

}
