package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.FileContents;
import bf.com.oblatro.bankfusion.attributes.NodeID;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
*
* 
* Auto generated file for step IConvertToNodeID
*/

public abstract class AbstractConvertToNodeID implements IConvertToNodeID {

    
    /**
    * constructor
    */
    public AbstractConvertToNodeID(BankFusionEnvironment env) {
        // f_OUT_fileContents is created by its declaration initializer before this body runs, so
        // only its contents need a default here.
        f_OUT_fileContents.setContents(Utils.getSTRINGValue(""));
        // Construct empty object
        f_OUT_NodeID = new NodeID();
        
        // f_OUT_NodeID has no initializer and is null until the line above creates it, so it must
        // be created before this setter runs.
        f_OUT_NodeID.setNodeID(Utils.getSTRINGValue(""));
    }
    
    /**
    * no argument constructor
    */
    public AbstractConvertToNodeID() {
        // These defaults must stay identical to the env constructor. Both leave both outputs
        // non-null with empty-string values.
        f_OUT_fileContents.setContents(Utils.getSTRINGValue(""));
        // Construct empty object
        f_OUT_NodeID = new NodeID();
        
        f_OUT_NodeID.setNodeID(Utils.getSTRINGValue(""));
    }
    
    /**
    * input parameter for fileContents attribute.
    */
    private String f_IN_fileContents = "";

    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for getter
    */
    @Override
    public String getF_IN_fileContents(){
         return f_IN_fileContents;
    }
    
    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for setter
    */
    @Override
    public void setF_IN_fileContents(String param){
         // Stores the string as given. A null is kept and put into the input map, which HashMap
         // allows.
         this.f_IN_fileContents = param;
    }
    /**
    * input parameter for node attribute.
    */
    private String f_IN_node = "";

    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for getter
    */
    @Override
    public String getF_IN_node(){
         return f_IN_node;
    }
    
    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for setter
    */
    @Override
    public void setF_IN_node(String param){
         this.f_IN_node = param;
    }
    /**
    * return the input data map
    */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        
        // The input fileContents is a plain String, while the output of the same key is a
        // FileContents object. They live in separate maps, so the keys do not collide.
        dataInMap.put("fileContents", f_IN_fileContents);
        dataInMap.put("node", f_IN_node);
        
        return dataInMap;
    }
    /**
    * output parameter for fileContents attribute.
    */
    private FileContents f_OUT_fileContents = new FileContents();

    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for getter
    */
    @Override
    public FileContents getF_OUT_fileContents(){
         return f_OUT_fileContents;
    }
    
    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for setter
    */
    @Override
    public void setF_OUT_fileContents(FileContents param){
         this.f_OUT_fileContents = param;
    }
    /**
    * output parameter for NodeID attribute.
    */
    private NodeID f_OUT_NodeID;

    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for getter
    */
    @Override
    public NodeID getF_OUT_NodeID(){
         return f_OUT_NodeID;
    }
    
    /**
    * @see IConvertToNodeID.IConvertToNodeID
    * for setter
    */
    @Override
    public void setF_OUT_NodeID(NodeID param){
         // A null set here reaches the output map as a null value under "NodeID".
         this.f_OUT_NodeID = param;
    }
    /**
    * return the output data map
    */
    @Override
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        
        dataOutMap.put("fileContents", f_OUT_fileContents);
        dataOutMap.put("NodeID", f_OUT_NodeID);
        
        return dataOutMap;
    }
    
    /**
    * process the step implementation
    */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {}
}
