/*
 * Follows the same flow as the aerial variant but for tilt routes. It can move the current marker
 * and pass its position to the tilt settings fragment, then copies all route parameters into the
 * airline manager, redraws the route and sets the title.
 */
package com.bratetra.pilotpro.ui.activities

/**
 * 飞行航线页面,应用航线设置参数
 * @param locationMoveCode 位置移动的方向，小于0时不移动marker
 */
internal fun FlightActivity.applyTiltSettings(locationMoveCode:Int = -1, Margin: Int, flightHeight: Int, flightSpeed: Int,
                                              landHeight: Int, landSpeed: Float, sideOverlap: Float, forwardOverlap: Float, cameraAngle: Int,
                                              mainRouteAngle: Float, returnType: Int, photoType: Int, airlineName: String) {
    if (locationMoveCode >= 0){
        val latLng = airlineManager!!.moveCurrentMarker(locationMoveCode)
        tiltAirlineSettingsFragment?.setLatLng(latLng)
    }
    airlineManager?.apply {
        margin = Margin.toFloat()
        this.flightHeight = flightHeight.toFloat()
        this.flightSpeed = flightSpeed.toFloat()
        this.landHeight = landHeight.toFloat()
        this.landSpeed = landSpeed
        this.sideOverlap = sideOverlap
        this.forwardOverlap = forwardOverlap
        // Camera angle is set only on this tilt path and is stored as a float, like the other
        // integer inputs.
        this.cameraAngle = cameraAngle.toFloat()
        this.mainRouteAngle = mainRouteAngle
        this.returnType = returnType
        this.photoType = photoType
        drawAirlineRoute()
    }
    binding.flightTitle.setTitle(airlineName, 0)
}
