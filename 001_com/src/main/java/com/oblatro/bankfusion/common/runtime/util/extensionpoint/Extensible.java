/*
 * Declares a type that holds extension points, returned together as a raw Map and added one
 * ExtensionPointHelper at a time.
 */
package com.oblatro.bankfusion.common.runtime.util.extensionpoint;

import com.fennomex.bankfusion.core.ExtensionPointHelper;

import java.util.Map;

public interface Extensible {
	final static String cvsRevision = "$Revision: 1.3 $";
	
	public Map getExtensionPoints(); 
	
	public void addExtensionPoint(ExtensionPointHelper extensionPointHelper);
}
