/*
 * Exposes the platform IServerFrameworkInfo interface in this package and declares no members.
 */
package com.fennomex.bankfusion.management.gateway.interfaces;

public interface IServerFrameworkInfo extends com.oblatro.bankfusion.subsystem.infrastructure.IServerFrameworkInfo {

}
