/*
 * States stored by name in FbcLoader's FL_STATE column.
 */
package com.valvator.engine.core.clients;

public enum FbcServerStates {
    CHANGED,
    PROCESSED
}
