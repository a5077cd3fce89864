/*
 * Castor unmarshal listener whose only work is calling reorganise on each fully unmarshalled
 * object that implements IReorganisable; the other callbacks do nothing.
 */
package com.oblatro.bankfusion.subsystem.device.runtime.extensionpoint;

import com.fennomex.bankfusion.core.IReorganisable;

import org.exolab.castor.xml.UnmarshalListener;

public class ConfigReorg implements UnmarshalListener {

	public void initialized(Object arg0) {
	}

	public void attributesProcessed(Object arg0) {

	}

	public void fieldAdded(String fieldName, Object arg1, Object arg2) {

	}

	public void unmarshalled(Object object) {
		if (object instanceof IReorganisable) {
			((IReorganisable) object).reorganise();
		}

	}

}
