/*
 * Serializable container for a single raw ArrayList that starts empty. The getter hands out the
 * live list, so callers add entries through it, while the setter replaces the list and accepts
 * null.
 */
package com.valvator.engine.utils.memcache;

import java.io.Serializable;
import java.util.ArrayList;

public final class FinalFbcDisc implements Serializable {
	
	private static final long serialVersionUID = 3673709051923890459L;
    private ArrayList alFinalFbcDiscType = new ArrayList();

    public ArrayList getAlFinalFbcDiscType() {
        return alFinalFbcDiscType;
    }

    public void setAlFinalFbcDiscType(ArrayList alFinalFbcDiscType) {
        this.alFinalFbcDiscType = alFinalFbcDiscType;
    }
}
