package sas.sipremcol.co.utils.data.remote.response

/**
 * Plain message the session-control endpoints answer with.
 */
data class MessageRes(
    val message: String,
)
