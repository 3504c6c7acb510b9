/*
 * Names the three reset steps: info, code and password.
 */
package sas.sipremcol.co.utils.changePass

enum class Steps{
    INFO, CODE, PASS
}
