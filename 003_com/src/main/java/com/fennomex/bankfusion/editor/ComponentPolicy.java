/*
 * Decides whether a component can be edited by combining its policy with the current EditMode:
 * READ_ONLY never allows editing, DEFAULT allows it only in FULL_EDIT, and CUSTOMISE allows it in
 * every mode except READ_ONLY.
 */
package com.fennomex.bankfusion.editor;

public enum ComponentPolicy {
    READ_ONLY, DEFAULT, CUSTOMISE;

    public boolean isEditable(EditMode editMode) {

        switch (this) {
            case READ_ONLY:
                return false;
            case DEFAULT:
                return defaultCase(editMode);
            case CUSTOMISE:
                return customiseCase(editMode);
            default:
                return false;
        }
    }

    private boolean defaultCase(EditMode editMode) {
        if (EditMode.FULL_EDIT.equals(editMode))
            return true;
        return false;
    }

    /**
     * A null edit mode counts as editable here, but as not editable in defaultCase.
     */
    private boolean customiseCase(EditMode editMode) {
        if (EditMode.READ_ONLY.equals(editMode))
            return false;
        return true;
    }
}
