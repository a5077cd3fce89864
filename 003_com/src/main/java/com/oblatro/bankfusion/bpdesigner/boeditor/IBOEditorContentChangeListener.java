/*
 * Single no-argument callback: listeners learn that something changed, not what.
 */
package com.oblatro.bankfusion.bpdesigner.boeditor;

public interface IBOEditorContentChangeListener {

    void contentChanged();

}
