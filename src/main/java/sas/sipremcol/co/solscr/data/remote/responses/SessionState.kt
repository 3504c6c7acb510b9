package sas.sipremcol.co.solscr.data.remote.responses

import sas.sipremcol.co.solscr.data.local.entities.LoginEstados

/**
 * A login state as the web service sends it: the same fields as a login_estados row.
 */
typealias SessionState = LoginEstados
