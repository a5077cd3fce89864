/*
 * Picks the next microflow to run from a multi-panel navigation list and writes its service name
 * to the nextMFName output. getLastExecutedMF reads the current microflow's step-back state to
 * find the sub-process last run under the configured parent microflow. getMultiPanelResponse loads
 * a panel provider class named in conf/bankfusion.properties and fetches the panel's service
 * links. process then takes the first enabled link whose index follows the last executed one.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.MultiPanelResponse;
import bf.com.oblatro.bankfusion.attributes.ProcessNavigationLinks;
import bf.com.oblatro.bankfusion.attributes.ServiceLink;
import bf.com.oblatro.bankfusion.attributes.ServiceLinkGroup;

import com.oblatro.bankfusion.app.api.IPanelInfoProvider;
import com.oblatro.bankfusion.common.exception.BankFusionException;
import com.oblatro.bankfusion.common.util.BankFusionPropertySupport;
import com.oblatro.bankfusion.subsystem.microflow.runtime.impl.MFManager;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.microflow.MFState;

import java.util.Map;
import java.util.SortedMap;
import java.util.Stack;
import java.util.TreeMap;

public class FetchNextMFFromLeftPanel extends AbstractFetchNextMFFromLeftPanel implements IFetchNextMFFromLeftPanel {

    public FetchNextMFFromLeftPanel(BankFusionEnvironment env) {
    }

    public FetchNextMFFromLeftPanel() {
    }

    /**
     * Determines the next enabled microflow in the left panel after the last executed one.
     * @param env
     * @throws BankFusionException
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        try
        {
            // This may be null when no matching state is on the stack. Then no link name equals
            // it, lastExecutedMFIndex stays 0, and the first enabled link with a nonzero index is
            // chosen.
            String lastExecutedMF = getLastExecutedMF();
            MultiPanelResponse panelResponse = new MultiPanelResponse();
            panelResponse = getMultiPanelResponse();
            ProcessNavigationLinks processNavigationLinks = panelResponse.getNavigationLinks();
            ServiceLinkGroup[] serviceLinkGroups = processNavigationLinks.getGroups();
            // Only enabled links go in, keyed and so sorted by index. A later link with the same
            // index replaces an earlier one.
            SortedMap<Integer,String> treeMap = new TreeMap<Integer,String>();
            int lastExecutedMFIndex = 0;
            int currentMFIndex=0;
            String currentMF = null;
            for(ServiceLinkGroup serviceLinkGroup:serviceLinkGroups)
            {
                ServiceLink[] serviceLinks = serviceLinkGroup.getLinks();
                for(ServiceLink serviceLink:serviceLinks)
                {
                    currentMF = serviceLink.getServiceName();
                    currentMFIndex = serviceLink.getIndex();
                    boolean isEnabled = serviceLink.getEnabled();
                    // Disabled links still set lastExecutedMFIndex, so the search starts after the
                    // last run service even if that link is now disabled. If several links share
                    // the name, the last one seen wins.
                    if(currentMF.equals(lastExecutedMF))
                        lastExecutedMFIndex = serviceLink.getIndex();
                    if(isEnabled)
                        treeMap.put(currentMFIndex, currentMF);
                }
            }
            // tailMap includes its start key, so the loop skips that key. With enabled indices 1,
            // 3 and 4 and the last run at 3, the tail is {3, 4} and 4 is chosen. With the last run
            // disabled at index 2, the tail is {3, 4} and 3 is chosen.
            SortedMap<Integer,String> treeMapTail = treeMap.tailMap(lastExecutedMFIndex);
            String nextMF = null;
            for (Map.Entry<Integer,String> entry : treeMapTail.entrySet()) {
                if(entry.getKey()!=lastExecutedMFIndex)
                {
                    nextMF = entry.getValue();
                    break;
                }
            }
            // When no enabled link follows, the last executed name is returned again, and it may
            // be null.
            if(nextMF == null || nextMF.equals(""))
            {
                nextMF = lastExecutedMF;
            }
            System.out.println("Next MF To execute : " + nextMF);
            setF_OUT_nextMFName(nextMF);
        }
        catch (ClassNotFoundException e) {            
            throw new BankFusionException(e);
        } 
        catch (InstantiationException e) {            
            throw new BankFusionException(e);
        } 
        catch (IllegalAccessException e) {            
            throw new BankFusionException(e);
        }
        
    }
    
    /**
     * The panelAPIClassKey input names the property holding the class name. The class must
     * implement IPanelInfoProvider and allow newInstance, or the reflection exceptions reach
     * process and are wrapped there.
     */
    private MultiPanelResponse getMultiPanelResponse()throws ClassNotFoundException,InstantiationException,IllegalAccessException
    {
        String classKey = getF_IN_panelAPIClassKey();
        String panelCorrelationID = getF_IN_panelCorrelationID();
        String classPath=BankFusionPropertySupport.getProperty("conf/bankfusion.properties", classKey, null);
        Class providerClass = Class.forName(classPath);
        IPanelInfoProvider instance = (IPanelInfoProvider)providerClass.newInstance();
        MultiPanelResponse panelResponse = instance.getPanelServiceData(panelCorrelationID);
        return panelResponse;
    }
    
    private String getLastExecutedMF()
    {
        String lastExecutedMF = null;
        // The top of the step-back stack is itself a Stack of MFState entries. peek reads it
        // without removing it.
        Stack stack = (Stack) ((MFManager) BankFusionThreadLocal.getUserSession()
                .getMFInstance(BankFusionThreadLocal.getRuntimeMFId())).getStepBackStateStack().peek();
        
        String parentMFId = BankFusionPropertySupport.getProperty("WicMFId","WorkflowIntegrationSubMF"); 
        MFState stateobj;
        int stackSize = stack.size();
        // The walk goes from the newest entry down, so the latest state of the parent microflow
        // supplies the sub-process id.
        for (int i = stackSize -1 ; i >=0; i-- ) {
            stateobj = (MFState) stack.get(i);
            if (parentMFId.equals(stateobj.getMfID())) {
                lastExecutedMF = stateobj.getSubProcessID();
                break;
            }            
        }
        return lastExecutedMF;
    }

}
