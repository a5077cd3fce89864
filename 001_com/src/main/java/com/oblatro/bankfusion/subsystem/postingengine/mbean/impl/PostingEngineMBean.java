package com.oblatro.bankfusion.subsystem.postingengine.mbean.impl;

import com.fennomex.bankfusion.services.Service;

/**
 * 
 * CLASS FUNCTIONS:
 * Manage beans for the PostingEngine. 
 * Extends the Service interface also. 
 * 
 * 
 */
public interface PostingEngineMBean extends Service
{

    public static final String cvsRevision = "$Revision: 1.3 $";

   /**
    * Count of routers handed out since start-up. It is never decreased.
    */
   int getTotalPostings();

   int getCurrentPostings();

   

}
