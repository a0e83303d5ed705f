/*
 * Compares two lists only by how many non-null elements they hold, after first removing the nulls
 * from both lists in place.
 */
package com.valvator.engine.core.utils;

import java.util.Iterator;
import java.util.List;

public class JUnitUtils <P,Q> {
	/**
	 * Two nulls count as equal and one null as unequal; for example, [a, null] against [x] gives
	 * true because each has one non-null element.
	 */
	public boolean compArrays(List<P> p,List<Q> q) {
		
		if (p == null && q != null) {
			return false;
		}else if (p != null && q == null) {
			return false;
		}else if (p == null && q == null) {
			return true;
		}
		
		Iterator<P> iteratorP = p.iterator();
		Iterator<Q> iteratorQ = q.iterator();
		
		while (iteratorP.hasNext()) {
			P pObj = iteratorP.next();
			
			if (pObj == null) {
				iteratorP.remove();
			}
		}
		
		while (iteratorQ.hasNext()) {
			Q qObj = iteratorQ.next();
			
			if (qObj == null) {
				iteratorQ.remove();
			}
		}
		
		if (p.size() == q.size()) {
			return true;
		}
		
		
		return false;
	}
	
	

}
