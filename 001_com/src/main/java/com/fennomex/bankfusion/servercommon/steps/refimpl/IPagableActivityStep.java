package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.Map;

/**
 * 
 * This interface provides some means to implement paging on activity steps/fatoms whose underlying holdhareAtomStep implements paging.
 * It achieves this by defining a series getters and a subclass of ActivityStepPagingState to put any additional state needed between
 * invocations of the fatom. The interface is used in the following manner:
 * <ul>
 * <li>When microflow.execute() determines that the currently selected activity step implements this interface, it will call
 * <code>createActivityStepPagingState()</code> to create a (transient) State
 * Object
 * <li>It will then call <code>processPagingState()</code> for this fatom, passing the state created above in the pagingState
 * parameter.
 * <li>The fatom will now access <code>getPagingHelper()</code> to create a paged inbound filter pointing back to itself which will
 * then be used in the actual BOAtom/Holdhare. The Fatom will also be able to use the state object to e.g. store a Vector of objects
 * to be returned to the caller on the next execution.
 * <li>The filter is now used for this or one (or more) subsequent calls to the Fatom; eventually, the fatom returns <code>false</code>.
 * <li>The fatom will pass the paging state to the constructor of the <code>PagingHelper</code> created by
 * <code>getPagingHelper()</code> and then call its <code>finalizeResponse()</
 * code> method. This, in turn, will set the HASMOREPAGES etc.
 * <li>Once false is returned, the PagingState will not be retrieved again by this fatom until there is a new request loop (if in
 * sub-flow).
 * 
 */
public interface IPagableActivityStep {
    /**
     * This method returns a state that is to be stored by the fatom e.g. accumulated objects or other state required from the fatom so
     * far. It should initially be an instance of
     * <code>ActivityStepPagingState</code> but can be extended as needed. This state is kept in the data map
     * where it will not clash with any of the fatom output names.
     * 
     * @return the new state to be used across invocations
     */
    public ActivityStepPagingState createActivityStepPagingState();

    /**
     * The pagingState that was either created above, or is contained in the dataMap and passed into the fatom is passed here to be
     * cast to the appropriate subclass of
     * <code>ActivityStepPagingState</code> by the fatom. All state from/for the fatom can now be kept here.
     * <p>
     * When the microflow has finished this call, it puts the value returned by this method into the dataMap, using the object given by
     * <code>getResourceID()</code> as its key. At the next invocation, the value associated with this key is given as input state to
     * <code>processPagingState</code>. If not present - e.g. on the first call, an instance of the
     * <code>ActivityStepPagingState</code> class is created by invoking the
     * <code>createActivityStepPagingState</code> method defined above, which must in turn be implemented by the IPagableActivityStep's
     * fatom implementation.
     * <p>
     * It should be kept in mind that a fatom may be invoked within a sub-flow and that the data map is considered input and output
     * objects for a sub-flow. A sub-flow is started through a call to BankFusionEnvironment.reset() and its format data map being
     * processes within the next call to microflow.execute(env). So even though the same Fatom may be called repeatedly within the
     * sub-flow, it is not guaranteed that its state is available across these invocations.
     * 
     * @param env the BankFusionEnvironment given to any fatom's
     *        <code>process</code> method. Can be used to access additional services provided
     *        to the fatom in the
     *        standard microflow.
     * @param thePagingState this state is created at the start of a paged Fatom request and passed to each invocation of the Fatom in
     *        that request. The implementation
     *        is now expected to create a suitable
     *        <code>getPagingHelper()</code> method to create a PagingHelper which manages
     *        whether to repeat Fatom execution or not.
     * @param theDataMap the data map passed into this Fatom. While the internal state of the fatom should normally be kept in the
     *        thePagingState parameter, any changes made to
     *        the dataMap are preserved across calls to the Fatom as well.
     * @return any object.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState thePagingState, Map theDataMap);

    /**
     * The resource ID of this Fatom instance. It should be chosen to be unique across combinations of flow and flow step. The
     * ResourceID will <b>not</b> be used across instances of/invocations from within the flow or Fatom instances, nor
     * will it be used at other places than for this Fatom instance, so clashes with e.g. input parameters are not a problem.
     * 
     * @return the resource ID.
     */
    public String getResourceID();

    /**
     * Fatoms may create a PagingHelper object representing the paging state and create a new filter pointing back to the IPagableFatom
     * itself and set it on their Holdhare
     * instance to perform the Fatom's job in paged TableServices. Due to its pervasive use, it should be implemented to do all the
     * filter creation in and pass back any required parameter needed for the filter.
     * 
     * @return a PagingHelper object for the Step. Note that, if this PagingHelper needs to be Serializable, it should take care of all
     *         non-serializable elements itself (e.g. the filter object).
     */
    public PagingHelper getPagingHelper();

}
