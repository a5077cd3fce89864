package com.fennomex.bankfusion.servercommon.fatoms;

import com.fennomex.bankfusion.bo.refimpl.IBOResource;
import com.fennomex.bankfusion.boundary.outward.BankFusionIOSupport;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.persistence.services.repository.IRepositoryService;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BOFactory;
import com.fennomex.bankfusion.servercommon.core.BusinessObject;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CompositeBOHelper {
    public static final String cvsRevision = "$Revision: 1.3 $";
    static  {
        Tracer.register(cvsRevision);
    }
    
    private static final transient Log logger = LogFactory.getLog(CompositeBOHelper.class.getName());

    
    public static Wrapper getWrapperDataFromCompositeBOResource(String primaryKey)
    {
        
        //no resource (e.g. a secondary BO without a filter) gives no wrapper
        if (primaryKey==null) return null;
        //access resource service
        //in order to get parameters to run a query against the repository
        IBOResource resourceItem=getCompositeBOResourceByPrimaryKey(primaryKey);
        if (resourceItem==null) return null;

        //extract the byte data from resourceitem
        byte[] relationshipBytes=resourceItem.getF_RESOURCEDATA();

        //convert from the bytes to a Wrapper object
        Wrapper relationshipWrapper =(Wrapper)BankFusionIOSupport.convertFromBytes(relationshipBytes);
            
        return relationshipWrapper;
    }
    
    
    
    public static IBOResource getCompositeBOResourceByPrimaryKey(String primaryKey)
    {
        //get access to the ServiceManager and in turn access the repository service
        IServiceManager sm = ServiceManagerFactory.getInstance().getServiceManager();
        IRepositoryService repositoryService = (IRepositoryService) sm.getServiceForName("RepositoryService");

        IBOResource resourceItem=(IBOResource)repositoryService.getResource(primaryKey,Integer.valueOf(8),false);
        
        return resourceItem;
    }
    
    
    
    public static Object getRelationshipMetaData(String relationshipID, String rootProperty, String childProperty)
    {
        Object returnObject=null;
        Wrapper relationshipWrapper=null;
        
        relationshipWrapper=CompositeBOHelper.getWrapperDataFromCompositeBOResource(relationshipID);
                    
        if (rootProperty==null)
        {
            returnObject=relationshipWrapper.getMetaData().get(childProperty);
        }
        
        return returnObject;
    }   
    
    
    
    public static String getRelationshipSecFilterID(String relationshipID, String secondaryBOName){
        
        ArrayList arrayofHashtableFiltersDetails=null;
        Map filterDetails=null;
        String tmpSecondaryBOName=null;
        String filterResourceID=null;
        
        //get the metadata that contains a list of filter details for the filters
        //with a mapping to a particular specified secondary
        arrayofHashtableFiltersDetails=(ArrayList)CompositeBOHelper.getRelationshipMetaData(relationshipID,null,"323");
        if (arrayofHashtableFiltersDetails==null) return filterResourceID;
        
        two: for(Iterator iteratorFilterDetails= arrayofHashtableFiltersDetails.iterator();iteratorFilterDetails.hasNext();){
            //for each filter, get the filter name and secondaryBOName from metadata
            filterDetails=(Map)iteratorFilterDetails.next();
            
            tmpSecondaryBOName=(String)filterDetails.get("332");
                                        
            if (tmpSecondaryBOName!=null)
            {
                if (tmpSecondaryBOName.equalsIgnoreCase(secondaryBOName))
                {
                    //if the parameter secondaryBOName matches the secondary BO name in metadata
                    // then set the return value to the filter name from the metadata
                    filterResourceID=(String)filterDetails.get("329");
                    
                    //no need to continue searching - exit loop
                    break two;
                
                }
            }//secondaryBOName not null    
        }//iterator loop
        
        return filterResourceID;
    }   
    
    
    public static ArrayList getRelationshipSecondaryBOs(BankFusionEnvironment env,String relationshipID){
    
       ArrayList secondaryBOs=null;
       BusinessObject tempBO=null;
       ArrayList returnedBusinessObjects=null;
       String tempSecondaryBOID=null;
       
       secondaryBOs=(ArrayList)CompositeBOHelper.getRelationshipMetaData(relationshipID,null,"322");
       if (secondaryBOs!=null)
       {
           
           for(Iterator secondaryBOIterator=secondaryBOs.iterator();secondaryBOIterator.hasNext();){
                if (returnedBusinessObjects==null) returnedBusinessObjects=new ArrayList();
                tempSecondaryBOID=(String)secondaryBOIterator.next();
                tempBO=BOFactory.getBO(tempSecondaryBOID,env);
                if (tempBO!=null)
                {
                    returnedBusinessObjects.add(tempBO);
                }
           }
           
       }
       
       return returnedBusinessObjects;
    }   
   
    
    
    public static Map getRelationshipFilterMappingsParameter(String relationshipID, String filterID)
    {
        ArrayList listOfMapping = null;
        Map inputParametersKeys = null;
        Map mappingDetails = null;
        Map tmpMappingInfo = null;
        Map furtherMappingDetails = null;
        String tmpFilterName = null;
        Attribute fromAttribute = null;
        Attribute toAttribute = null;
        
        //get the column name and the field name of the secondary BO in order to map the map with values
        listOfMapping = (ArrayList) CompositeBOHelper.getRelationshipMetaData(relationshipID, null, "325");
            
        for(Iterator iter = listOfMapping.iterator(); iter.hasNext();) {
            
            mappingDetails = (Map) iter.next();
                        
            tmpMappingInfo = (Map) mappingDetails.get("338");
            
            furtherMappingDetails = (Map) tmpMappingInfo.get("339");
                        
            tmpFilterName = (String) furtherMappingDetails.get("343");
                        
            if(tmpFilterName.equals(filterID)) {
            
                        //fromAttribute means an attribute belongs to sec.BO and 
                        //toAttribute means an attribute belongs to PriBO
                        fromAttribute = (Attribute) furtherMappingDetails.get("340"); 
                                                
                        toAttribute = (Attribute) furtherMappingDetails.get("341");
                        
                        if(inputParametersKeys == null)
                            inputParametersKeys = new HashMap();

                       inputParametersKeys.put(toAttribute.getProperty("004"), fromAttribute.getProperty("004")); 
                       
            }//filters names match
            
        }//mapping loop
        
        return inputParametersKeys;
    }
    
    
    
    public static BusinessObject getRelationshipPrimaryBOID(BankFusionEnvironment env, String relationshipID)
    {
        String relationshipPrimaryBOID=null;
        BusinessObject primaryBO=null;
                
        relationshipPrimaryBOID=(String)CompositeBOHelper.getRelationshipMetaData(relationshipID,null,"321");
        if (relationshipPrimaryBOID!=null)
        {
            primaryBO=BOFactory.getBO(relationshipPrimaryBOID,env);
        }
                     
        return primaryBO;
    }
}
