/*
 * Wraps a BookPromotion array; the getter and setter pass the same array reference.
 */
package com.valvator.engine.core.utils;

public class PromotionList {
    private BookPromotion[] Promotion;

    public BookPromotion[] getPromotion() {
	return Promotion;
    }

    public void setPromotion(BookPromotion[] promotion) {
	Promotion = promotion;
    }

}
