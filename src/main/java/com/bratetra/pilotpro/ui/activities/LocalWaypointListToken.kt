/*
 * Gson type token that captures List<LocalWaypoint> for generic JSON deserialization.
 */
package com.bratetra.pilotpro.ui.activities

import com.google.gson.reflect.TypeToken
import com.bratetra.pilotpro.model.LocalWaypoint

class LocalWaypointListToken: TypeToken<List<LocalWaypoint>>() {
}
