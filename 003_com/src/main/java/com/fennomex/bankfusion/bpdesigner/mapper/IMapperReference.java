package com.fennomex.bankfusion.bpdesigner.mapper;

/**
 * A place where a tag is used (a mapping, an expression, a query, a rule ...). Its toString
 * describes the use for the user.
 */
public interface IMapperReference {

    /**
     * @return the id of the step that holds the use of the tag
     */
    String getStepId();
}
