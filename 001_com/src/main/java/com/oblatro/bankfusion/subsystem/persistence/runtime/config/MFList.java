package com.oblatro.bankfusion.subsystem.persistence.runtime.config;

import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MFList is a class which models a list of Multi-Formatted BOs which should not
 * be parsed and\or flushed, as specified in the Bankfusion descriptor file
 * 
 *
 */
public class MFList {

	/**
	 * Holds the do-not-parse and do-not-flush lists and sets exactly as they are set; every field
	 * stays null until its setter is called.
	 */
	public static final String cvsRevision = "$Revision: 1.1 $";
	static {
		// Register the CVS revision with the tracer
		Tracer.register(cvsRevision);
	}

	private static final transient Log logger = LogFactory
			.getLog(MFList.class.getName());

	/**
	 * MFList is a class providing accessor for MF BOs which should not be
	 * parsed\flushed, as given in the Bankfusion descriptor file
	 * <p>
	 * <B>Package:</B> com.oblatro.bankfusion.subsystem.persistence.runtime.config
	 * <p>
	 */
	private Vector dontParseList;
	private Vector dontFlushList;
	/**
	 * The id sets sit beside the lists, but nothing here keeps a list and its set consistent.
	 */
	private HashSet<String> dontParseSet;
	private HashSet<String> dontFlushSet;

	/** Getter for dont flush List
	 * @return dontFlushList
	 */
	public Vector getDontFlushList() {
		return dontFlushList;
	}
	/** Setter for dont flush List
	 * @param dontFlushList
	 */
	public void setDontFlushList(Vector dontFlushList) {
		// Setters keep the caller's collection itself and getters hand it back, so later changes
		// on either side are seen by both.
		this.dontFlushList = dontFlushList;
	}

	/** Getter for dont parse List
	 * @return dontParseList
	 */
	public Vector getDontParseList() {
		return dontParseList;
	}
	/** Setter for dont parse List
	 * @param dontParseList
	 */
	public void setDontParseList(Vector dontParseList) {
		this.dontParseList = dontParseList;
	}
	
	/** Getter for dont parse MF Ids set
	 * @return dontParseSet
	 */
	public HashSet<String> getDontParseMFIdsSet() {
		return this.dontParseSet;
	}
	
	/** Getter for dont flush MF Ids set
	 * @return dontFlushSet
	 */
	public HashSet<String> getDontFlushMFIdsSet() {
		return this.dontFlushSet;
	}
	
	
	/**
	 * Setter for dont parse MF Ids set
	 * @param mfIdsSet master record ids for all dont parse BOs
	 */
	public void setDontParseMFIdsSet(HashSet<String> mfIdsSet) {
		this.dontParseSet = mfIdsSet;		
	}
	
	/**
	 * Setter for dont flush MF Ids set
	 * @param mfIdsSe master record ids for all dont flush BOs
	 */
	public void setDontFlushMFIdsSet(HashSet<String> mfIdsSe) {
		this.dontFlushSet = mfIdsSe;
	}	
}
