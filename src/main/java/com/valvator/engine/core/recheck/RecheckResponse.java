package com.valvator.engine.core.recheck;

import java.io.Serializable;
import java.util.List;

/**
 * The response object of the recheck process. This provides access to the main output of the recheck process, the recheck results.
 */
public class RecheckResponse implements Serializable
{
    private static final long serialVersionUID = -6652651540554663226L;

    /**
     * The request wrapper.
     */
    protected RecheckRequestWrapper recheckRequestWrapper;

    /**
     * The final result of the recheck.
     */
    protected RecheckResult recheckResult;

    /**
     * Retrieve the recheck request as a reference to the original recheck.
     *
     * @return The <code>RecheckRequestWrapper</code> request object.
     */
    public RecheckRequestWrapper getRecheckRequest()
    {
        // Returns the whole wrapper, not the inner RecheckRequest the name suggests.
        return recheckRequestWrapper;
    }

    /**
     * The constructor of the recheck response.
     *
     * @param recheckRequestWrapper The request wrapper.
     * @param recheckResult         The recheck result.
     */
    public RecheckResponse(RecheckRequestWrapper recheckRequestWrapper,
    		                RecheckResult recheckResult)
    {
        // Both references are kept as given. A null result makes getResults throw
        // NullPointerException.
        this.recheckRequestWrapper = recheckRequestWrapper;
        this.recheckResult = recheckResult;
    }

    /**
     * Retrieve the resulting rows.
     *
     * @return A list of rows.
     */
    public List<? extends Object> getResults()
    {
        // Delegates to the result, so the list comes from RecheckResult.
        return recheckResult.getResults();
    }

   
   

}
