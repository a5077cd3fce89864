/*
 * Re-exposes the subsystem user session contract under this package, adding no members.
 */
package com.fennomex.bankfusion.security.gateway.interfaces;

public interface IUserSession extends com.oblatro.bankfusion.subsystem.security.IUserSession {

}
