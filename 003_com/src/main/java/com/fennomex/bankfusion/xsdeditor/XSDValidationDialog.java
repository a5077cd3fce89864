/*
 * Restricted variant of ValidationDialog for XSD attributes. Each update hook first lets the base
 * class set control states, then locks more controls. In read-only mode the Remove button, name
 * field and value field are disabled. The same happens for validators or properties named in the
 * ValidatorUtil lists. The custom-validator button area is always hidden.
 */
package com.fennomex.bankfusion.xsdeditor;

import com.oblatro.bankfusion.common.runtimeworkbench.ValidatorUtil;
import com.fennomex.bankfusion.validation.ValidationDialog;
import com.fennomex.bankfusion.validator.ValidatorHelper;

import java.util.ArrayList;

import org.eclipse.swt.widgets.Shell;

public class XSDValidationDialog extends ValidationDialog {
    private boolean isReadOnly = false;
    
    public XSDValidationDialog(Shell parentShell,boolean isReadOnly) {
        super(parentShell);
        setRestricted(true);
        this.isReadOnly = isReadOnly;
    }
    /**
     * @return the validators
     */
    public ArrayList<ValidatorHelper> getValidators() {
        return validators;
    }

    /**
     * @param validators the validators to set
     */
    public void setValidators(ArrayList<ValidatorHelper> validators) {
        this.validators = validators;
    }

    /**
     * Update the enable/disable state of the add and remove buttons.
     */
    protected void updateAddRemove() {
        super.updateAddRemove();
        // Runs after the base update so its result wins. Remove is disabled in read-only mode, and
        // for any current validator whose helper text is not in getAmdValidators, so only listed
        // validators can be removed.
        if(isReadOnly||(currentValidator!=null && !ValidatorUtil.getAmdValidators().contains(currentValidator.getHelper().toString()))){
            butnRemove.setEnabled(false);
        }
    }
    protected void updateNameValue() {
        super.updateNameValue();
        // Name and value lock when read-only, when the name is an XSD validator property, or when
        // the current validator is an XSD validator. The info message appears only for the
        // list-based locks, not for read-only mode.
        if(isReadOnly||((textName!=null && ValidatorUtil.getXsdValidatorProps().contains(textName.getText()))
                ||(currentValidator!=null && ValidatorUtil.getXsdValidators().contains(currentValidator.getHelper().toString())))){
            textName.setEnabled(false);
            textValue.setEnabled(false);
            infoMsgComp.setVisible(!isReadOnly);
        }else{
            infoMsgComp.setVisible(false);
        }
    }

    @Override
    protected void updateCustomButtons() {
        super.updateCustomButtons();
        // BFXSD Validation dialog cannot define custom validators
        buttonHost.setVisible(false); 
    }
}
