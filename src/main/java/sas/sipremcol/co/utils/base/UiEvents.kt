/*
 * Marker type for one-off events sent from view models to fragments.
 */
package sas.sipremcol.co.utils.base

interface UiEvents
