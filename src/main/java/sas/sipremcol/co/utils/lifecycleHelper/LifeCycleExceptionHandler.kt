/*
 * Receives each exception that LifeCycleHelper catches from a protected block.
 */
package sas.sipremcol.co.utils.lifecycleHelper

interface LifeCycleExceptionHandler {
    fun exceptionCaptured(e: Exception)
}
