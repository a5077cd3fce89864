package com.fennomex.bankfusion.validation;

import com.fennomex.bankfusion.utils.Tracer;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The ValidatorDesigns are responsible for creating widgets that can get and
 * set values to the validatorHelper. Also the ValidatorDesigns are responsible
 * for the validation of proper parameters from the wigets.
 *  
 */
public class ValidatorDesign {
    /**
     * Base design, also used directly for validators that have no dedicated subclass.
     */
    public static final String CVSREVISION = "$Revision: 1.5 $";
    static {
        Tracer.register(CVSREVISION); //$NON-NLS-1$
    }
    private static final Log LOG = LogFactory.getLog(ValidatorDesign.class.getName());
    
    //Constants
    protected static final int BUTTON_STYLE_CHECK = 0;

    protected static final int BUTTON_STYLE_PUSH = 1;

    protected static final int BUTTON_TYPE_DROP_DOWN = 2;
    
    protected ValidatorHelper helper;

    /**
     * May be null, as in every subclass shown here. Returned as stored by getButtonNames.
     */
    protected String[] buttons;

    protected int[] buttonStyles;
    
    private String name;

    /**
     * Starts true and changes only through setValid.
     */
    private boolean valid = true;

    /** Maintaining a flat structure of ParameterDescriptors. */
    protected Hashtable parameterDescriptors = new Hashtable();

    /**
     * Constructor for ValidatorDesign.
     * 
     */
    public ValidatorDesign(ValidatorHelper valDes, String[] buttonNames, int[] buttonStyles) {
        this.helper = valDes;
        this.buttons = buttonNames;
        this.buttonStyles = buttonStyles;
    }

    /**
     * Method getButtonNames.
     * 
     * @return String[]
     */
    public String[] getButtonNames() {
        return buttons;
    }

    /**
     * Method getButtonStyles.
     * 
     * @return int[]
     */
    public int[] getButtonStyles() {
        return buttonStyles;
    }

    public boolean[] getButtonSelection(){
        
        boolean isButtonSel=true;
        
        if (isButtonSel){
            return null;
        }else{
            boolean [] blnArray = {true};
            return blnArray;
        }
    }
    /**
     * Method buttonPressed. Override in sub-class if any special process is
     * wanted for button press.
     * 
     * @param buttonIndex -
     *            index of the button. Make sure the index is not out of bound
     * 
     * @param key -
     *            the key used for event change notification
     */
    public void buttonPressed(int buttonIndex, Object key) {
        // The default does nothing beyond a debug log entry.
        LOG.debug(""); //$NON-NLS-1$
    }

    /**
     * Method comboListSelected. Override in sub-class if any special process is
     * wanted for dropdown selection.
     * 
     * @param selectIndex
     */
    public void comboListSelected(int selectIndex) {
        LOG.debug(""); //$NON-NLS-1$
    }

    /**
     * Method getFixedParameterNames.<br>
     * The fixed parameters are shown with gray color
     * of their labels. A common example is the "errorCode" parameter, since it
     * must always be shown, and nobody could delete it.
     * 
     * @return String[]
     */
    public String[] getFixedParameterNames() {
        // By default no parameter is fixed. A new empty array is returned on each call.
        return new String[] {};
    }

    /**
     * Returns the validator parameters.
     * 
     * @return parameter array list
     */
    public ArrayList getParameters() {
        // "058" is the validator parameters property
        return (ArrayList) helper.getProperty("058");
    }

    public void setParameters(ArrayList params) {
        // Replaces the list under "058", the same property getParameters reads.
        helper.setProperty("058", params);

    }

    /**
     * Method getName.
     * 
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * Method setName.
     * 
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Method getHelper.
     * 
     * @return ValidatorHelper
     */
    public ValidatorHelper getHelper() {
        return helper;
    }

    /**
     * Method setHelper.
     * 
     * @param helper
     */
    public void setHelper(ValidatorHelper helper) {
        this.helper = helper;
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    
    /**
     * @param pdKey
     * @return Descriptor
     */
    public ParameterDescriptor getParameterDescriptor(String pdKey) {
        // An unknown key yields a new descriptor with no default, values or validator. It is not
        // stored, so changes made to it are lost and each call returns a fresh object.
        ParameterDescriptor param = (ParameterDescriptor) this.parameterDescriptors.get(pdKey);
        if (param == null) {
            param = new ParameterDescriptor(pdKey, null, null, null);
        }
        return param;
    }
}
