package com.oblatro.bankfusion.bpdesigner.boeditor.editors;

/**
 * Responds to a changed property for a BO
 */
public interface IBOPropertyListener {
	/**
	 * Any interested listeners are notified
	 */
	void firePropertyListener();

}
