/*
 * Pairs a paging request with the data of the query to run, so a query and its page selection
 * travel together as one serializable object.
 */
package bf.com.oblatro.bankfusion.attributes;

/**
 * A query run page by page: the paging request and the query data.
 */
public class PagedQuery implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private PagingRequest _pagingRequest;

    /**
     * Declared as Object, so serialization succeeds only if the value held is serializable or
     * null.
     */
    private Object _queryData;

    public PagedQuery() {
    }

    public PagingRequest getPagingRequest() {
        return this._pagingRequest;
    }

    public void setPagingRequest(final PagingRequest vPagingRequest) {
        this._pagingRequest = vPagingRequest;
    }

    public Object getQueryData() {
        return this._queryData;
    }

    public void setQueryData(final Object vQueryData) {
        this._queryData = vQueryData;
    }
}
