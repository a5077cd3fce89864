/*
 * Supplies a string key by which implementations can be stored.
 */
package com.oblatro.bankfusion.subsystem.workingday;

public interface Mappable {
	public String getKey();

}
