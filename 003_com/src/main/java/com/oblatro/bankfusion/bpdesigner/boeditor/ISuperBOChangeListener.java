package com.oblatro.bankfusion.bpdesigner.boeditor;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;

/**
 * Interface for receiving notification of an extended BO change
  */
public interface ISuperBOChangeListener {
    
    /**
     * Respond to a change in the extended BO for the given BOConfig 
     * @param boConfig
     */
    void onSuperBOChange(BOConfig boConfig);
}
