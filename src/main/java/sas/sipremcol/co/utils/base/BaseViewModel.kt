/*
 * Contract for view models: a stream of UI events plus emission.
 */
package sas.sipremcol.co.utils.base

import kotlinx.coroutines.flow.SharedFlow

interface BaseViewModel {
    val events: SharedFlow<UiEvents>
    fun emitEvent(event: UiEvents)
}
