/*
 * Declares an empty public class that has no fields or methods.
 */
package com.zalsabex.mall;

public class DataBindingTriggerClass {
}
