package com.valvator.engine.core.recheck;

import com.valvator.engine.core.RequestWrapper;

/**
 * The encapsulation of the recheck bundle request.
 */
public class RecheckRequestWrapper extends RequestWrapper
{
    /**
     * The object of the recheck bundle request.
     */
    protected RecheckRequest recheckRequest;

    /**
     * Retrieve the recheckRequest.
     *
     * @return The recheckRequest.
     */
    public RecheckRequest getRecheckRequest()
    {
        // Null until setRecheckRequest is called, since no default is assigned.
        return recheckRequest;
    }

    /**
     * Set the recheckRequest.
     *
     * @param recheckRequest
     */
    public void setRecheckRequest(RecheckRequest recheckRequest)
    {
        this.recheckRequest = recheckRequest;
    }
}
