package com.valvator.engine.core.model.search.blocker;

/**
 * Why a supplier call of a search gave no availability.
 */
public enum ErrorTypes {
	INTERRUPTED, COULDNOTEXECUTE, TIMEOUT, GENERAL
}
