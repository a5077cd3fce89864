/*
 * Lists the three edit modes, each holding a fixed key string that getName returns.
 */
package com.fennomex.bankfusion.editor;

public enum EditMode {
    READ_ONLY("EDIT_MODE_READ_ONLY"), CUSTOMISE("EDIT_MODE_CUSTOMISE"), FULL_EDIT("EDIT_MODE_FULL_EDIT"); //$NON-NLS-2$

    private String name;

    EditMode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
