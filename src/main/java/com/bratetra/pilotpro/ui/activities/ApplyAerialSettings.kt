/*
 * Pushes aerial survey route parameters from the settings screen into the activity's airline
 * manager, then redraws the route and shows the route name in the title bar. When a non-negative
 * move code is given, the current marker is shifted first and its new position is sent back to the
 * aerial settings fragment, so the coordinates shown there follow the marker.
 */
package com.bratetra.pilotpro.ui.activities

/**
 * 飞行航线页面,应用航线设置参数
 * @param locationMoveCode 位置移动的方向，小于0时不移动marker
 */
internal fun FlightActivity.applyAerialSettings(locationMoveCode:Int = -1,
                                                Margin: Int, flightHeight: Int, flightSpeed: Int,
                                                landHeight: Int, landSpeed: Float, sideOverlap: Float,
                                                forwardOverlap: Float, mainRouteAngle: Float,
                                                returnType: Int, photoType: Int, airlineName: String){
    if (locationMoveCode >= 0){
        val latLng = airlineManager!!.moveCurrentMarker(locationMoveCode)
        aerialAirlineSettingsFragment?.setLatLng(latLng)
    }
    airlineManager?.apply {
        margin = Margin.toFloat()
        this.flightHeight = flightHeight.toFloat()
        this.flightSpeed = flightSpeed.toFloat()
        this.landHeight = landHeight.toFloat()
        this.landSpeed = landSpeed
        this.sideOverlap = sideOverlap
        this.forwardOverlap = forwardOverlap
        this.mainRouteAngle = mainRouteAngle
        this.returnType = returnType
        this.photoType = photoType
        // The redraw runs only after every field is assigned, so the route is built from the
        // complete new set of values.
        drawAirlineRoute()
    }
    binding.flightTitle.setTitle(airlineName, 0)
}
