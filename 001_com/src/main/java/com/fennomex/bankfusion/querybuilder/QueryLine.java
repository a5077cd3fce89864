package com.fennomex.bankfusion.querybuilder;

import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One line of the WHERE clause of a {@link Query}: the logical operator joining it to the line
 * before (null for the first line), the opening brackets, the left hand attribute, the operator,
 * the right hand side and the closing brackets.
 * <p>
 * The mappings are the attributes (tags or queryable fields) the line compares with, as chosen in
 * the query builder; the right hand side holds those of them that become "?" placeholders, in
 * placeholder order.
 */
public class QueryLine implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String logicalOperator;

    private int openingBracketCount;

    private Attribute lhs;

    private String operator;

    private ArrayList rhs = new ArrayList();

    private ArrayList mappings = new ArrayList();

    private int closingBracketCount;

    /**
     * @return "AND", "OR", or null for the first line
     */
    public String getLogicalOperator() {
        return logicalOperator;
    }

    public void setLogicalOperator(String logicalOperator) {
        this.logicalOperator = logicalOperator;
    }

    public int getOpeningBracketCount() {
        return openingBracketCount;
    }

    public void setOpeningBracketCount(int openingBracketCount) {
        this.openingBracketCount = openingBracketCount;
    }

    public Attribute getLHS() {
        return lhs;
    }

    public void setLHS(Attribute lhs) {
        this.lhs = lhs;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public ArrayList getRHS() {
        return rhs;
    }

    public void setRHS(ArrayList rhs) {
        this.rhs = rhs;
    }

    public ArrayList getMappings() {
        return mappings;
    }

    public void setMappings(ArrayList mappings) {
        this.mappings = mappings;
    }

    public int getClosingBracketCount() {
        return closingBracketCount;
    }

    public void setClosingBracketCount(int closingBracketCount) {
        this.closingBracketCount = closingBracketCount;
    }
}
