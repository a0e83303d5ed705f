/*
 * Three passenger type codes whose ordinals 0 to 2 follow declaration order.
 */
package com.valvator.engine.core.utils;

public enum TypeCode{ADT,CHD,INF}
