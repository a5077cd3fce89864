/*
 * Groups a batch of posting messages by primary ID and picks a route for each group from the
 * router configuration, using the preset profile of the group's first message or falling back to
 * profile "0000". Each group goes to a queued processor when its route's queuing is "serial" and
 * to a direct processor otherwise, and each processor is posted as soon as it is built. After
 * every group is posted, the results are gathered: all direct processors first, then all queued
 * ones. The constructor creates the configuration manager so it exists before post uses it.
 */
package com.oblatro.bankfusion.subsystem.postingengine.runtime.impl;

import com.oblatro.bankfusion.subsystem.postingengine.IPostingProcessor;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.config.PostingRoute;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.config.PresetProfile;
import com.oblatro.bankfusion.subsystem.postingengine.runtime.config.RouterConfigurationManager;
import com.fennomex.bankfusion.postingengine.gateway.interfaces.IPostingMessage;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class decides the routing of the posting messages.
 */

public class PostingSequencer {
    
    
    public static final String cvsRevision  = "$Revision: 1.9 $";
    static {
        Tracer.register(cvsRevision);
    }

    private static final transient Log logger   = LogFactory.getLog(PostingSequencer.class.getName());
    
    /**
     * Replaced with a new list at the start of every post call and returned to the caller.
     */
    private ArrayList resultArray;
    /**
     * Constructor for PostingSequencer.
     */
    public PostingSequencer() {
        super();   
        
        // The return value is dropped; the call only makes sure the configuration singleton exists
        // before post looks up profiles and routes.
        RouterConfigurationManager.getInstance(); //reading posting configuartion.
    }
    /**
     * Groups the messages by primary ID, routes each group and collects the results.
     */
    public ArrayList post(ArrayList requestMessage,BankFusionEnvironment env){
        
        resultArray = new ArrayList();
        
        // Maps each primary ID to its messages in input order; for example A(p1), B(p2), C(p1)
        // becomes {p1:[A,C], p2:[B]}, and messages with a null primary ID share one group.
        HashMap primaryMap = new HashMap(requestMessage.size());
        String primaryID = null;
        for(int i = 0;i < requestMessage.size();i++){
            primaryID = ((IPostingMessage)requestMessage.get(i)).getPrimaryID();
             
            ArrayList al = (ArrayList)primaryMap.get(primaryID);
            if(al == null){
               al = new ArrayList(requestMessage.size()); 
               al.add(requestMessage.get(i));
               primaryMap.put(primaryID,al);
            }else{
                al.add(requestMessage.get(i));   
            }
        }
        
        ArrayList phase1Tasks = new ArrayList(requestMessage.size());
        ArrayList phase2Tasks = new ArrayList(requestMessage.size());
        
        // HashMap key order is unspecified, so groups are posted in no fixed order, though each
        // group keeps its input order.
        Iterator itr =  primaryMap.keySet().iterator();    
        String accountID = null;
        
        PresetProfile pp = null;
        PostingRoute pr = null;
        QueuedPostingRequestProcessor qprp = null;
        PostingRequestProcessor prp = null;
        ArrayList alacc = null;
        while(itr.hasNext()){
            accountID = (String)itr.next();
            alacc = (ArrayList)primaryMap.get(accountID);
            // Only the first message's profile ID decides the route for the whole group.
            IPostingMessage pm = (IPostingMessage)alacc.get(0);//assuming all requests grouped by accountID have same PERouterProfile
           
            
            // When the profile ID is unknown the "0000" profile is used, which must itself be
            // configured, since a null profile makes getRouteID throw.
            pp = (PresetProfile)RouterConfigurationManager.getInstance().getRc().getPreSetProfiles().get(pm.getPERouterProfileID());
            if(pp == null){
                if(logger.isDebugEnabled()) {
                    logger.debug(new StringBuilder().append("Profile not found for '").append(pm.getPERouterProfileID()).append("' using default 0000").toString());
                }
                pp = (PresetProfile)RouterConfigurationManager.getInstance().getRc().getPreSetProfiles().get("0000");
            }
            // The route ID must resolve to a route, because its queuing value is read next.
            pr = (PostingRoute)RouterConfigurationManager.getInstance().getRc().getRoutes().get(pp.getRouteID());
            // Each processor gets its own copy of the group's list, so later changes to the map's
            // list do not reach it.
            ArrayList prmArray = new ArrayList(alacc);
            // Matched ignoring case, so "Serial" also selects queued processing; any other value,
            // including an empty one, takes the direct path.
            if(pr.getQueuing().equalsIgnoreCase("serial")){//account level queue exists
                qprp =  new QueuedPostingRequestProcessor();
                // this can be improved by passing the entire ArrayList to QueuedPostingRequestProcessor
                qprp.setPostingRequestMessage(prmArray);//right now recreating another array list with same values
                phase2Tasks.add(qprp);
                // Posting happens here inside the loop; results are only collected after all
                // groups are done.
                qprp.post(env);
            }
            else{
                prp = new PostingRequestProcessor();
                prp.setPostingRequestMessage(prmArray);
                phase1Tasks.add(prp);
                prp.post(env);
            }
            
        }
              
        // Direct results always come before queued ones whatever the group order: with p1 serial
        // and p2 direct, p2's responses are added first.
        for(int i = 0;i<phase1Tasks.size();i++){
            resultArray.addAll(((IPostingProcessor)phase1Tasks.get(i)).getResult());
        }
        
        for(int i = 0;i<phase2Tasks.size();i++){
            resultArray.addAll(((IPostingProcessor)phase2Tasks.get(i)).getResult());
        }
        
        return resultArray;
    }
    
    
}
