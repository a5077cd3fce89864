package com.fennomex.bankfusion.postingengine.services;

/**
 * This class defines the interface that the application data layer would use to
 * communicate with the physical posting engine.
 */
public class PostingEngine
extends com.oblatro.bankfusion.subsystem.postingengine.mbean.impl.PostingEngine {
}
