/*
 * Declares one method that maps a request object and a list to a list.
 */
package com.valvator.engine.core.utils.thread;

import java.util.List;

public interface RequestHandler {
    public List handleAvailRequest(Object request , List objects);
}
