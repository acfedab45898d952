package com.jalsano.myextensions

/**
 * Always a new list, even when the receiver already is an ArrayList.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
