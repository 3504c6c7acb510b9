/*
 * Mutable holder of six string fields, each defaulting to empty.
 */
package sas.sipremcol.co.solscr.domain.models

class MedidorNuevo {
    var numeroSerie: String = ""
    var marca: String = ""
    var tipo: String = ""
    var lectura: String = ""
    var fases: String = ""
    var rango: String = ""
}
