/*
 * Declares a file-private connection handler that takes nothing and does nothing.
 */
package com.dorlelor.android.ui

private val connectionHandler: () -> Unit = {}
