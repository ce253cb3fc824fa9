/*
 * Gson type token, so that a JSON array can be parsed as List<LatLng>.
 */
package com.bratetra.pilotpro.ui.activities

import com.amap.api.maps.model.LatLng
import com.google.gson.reflect.TypeToken

class LatLngListToken: TypeToken<List<LatLng>>() {
}
