/*
 * Closed set of capture states: waiting, capturing, success with path and source, or failure with
 * a cause.
 */
package sas.sipremcol.co.utils.media.manager

sealed class MediaState {
    object OnWaitingForCapture: MediaState()
    object OnCapturing: MediaState()
    data class OnCaptureSuccess(val imagePath: String, val source: String): MediaState()
    data class OnCaptureFailed(val cause: String): MediaState()
}
