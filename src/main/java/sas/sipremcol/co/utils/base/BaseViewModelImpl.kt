/*
 * View model base that publishes UI events through a shared flow with no replay, so events emitted
 * while nothing collects are lost.
 */
package sas.sipremcol.co.utils.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModelImpl: ViewModel(), BaseViewModel{

    private val _eventsFlow by lazy { MutableSharedFlow<UiEvents>() }
    override val events: SharedFlow<UiEvents> = _eventsFlow.asSharedFlow()

    override fun emitEvent(event: UiEvents) {
        // Launched in viewModelScope so callers need not suspend.
        viewModelScope.launch {
            _eventsFlow.emit(event)
        }
    }

}
