/*
 * Holds the API level at which BaseActivity's Intent.getParcelable switches to the typed
 * getParcelableExtra overload.
 */
@file:JvmName("BaseActivityKt")

package sas.sipremcol.co.utils.base

const val SDK_33 = 33
