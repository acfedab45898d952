package com.jalsano.myextensions.model

/**
 * In pixels.
 */
data class ScreenDimension(val width: Int, val height: Int)
