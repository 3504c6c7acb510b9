/*
 * Exposes the last location as a Flow of LatLng, which is updated through the suspend setLocation.
 */
package sas.sipremcol.co.utils.infrastructure.persistence

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.Flow

interface DataStorePrefs {
    val lastLocation: Flow<LatLng>

    suspend fun setLocation(latLng: LatLng)
}
