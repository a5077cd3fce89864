/*
 * Re-exposes the posting engine's feature interface in this package, adding no members of its own.
 */
package com.fennomex.bankfusion.servercommon.features;

public interface IFeature extends com.oblatro.bankfusion.subsystem.postingengine.feature.IFeature {
}
