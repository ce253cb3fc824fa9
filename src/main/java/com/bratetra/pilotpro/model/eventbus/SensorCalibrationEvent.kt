/*
 * Holds calibration progress for the sensors and for six orientation sides, each side having done,
 * in-progress, rotate and visible flags. All fields default to false or zero, so a reader sees
 * only what a sender sets.
 */
package com.bratetra.pilotpro.model.eventbus

class SensorCalibrationEvent {
    var magCalInProgress: Boolean = false
    var accelCalInProgress: Boolean = false
    var airSpeedCalInProgress: Boolean = false
    var gyroCalInProgress: Boolean = false
    /**
     * A plain Int with no bounds check, so any assigned value is kept.
     */
    var calPercent: Int = 0
    /**
     * An Int rather than a Boolean, so sender and reader must agree on its values; it starts at 0.
     */
    var calFinishedFlag: Int = 0

    /**
     * The same six sides recur in each group of six flags below, though the order differs between
     * groups.
     */
    var orientationCalNoseDownSideDone: Boolean = false
    var orientationCalLeftSideDone: Boolean = false
    var orientationCalRightSideDone: Boolean = false
    var orientationCalUpsideDownSideDone: Boolean = false
    var orientationCalTailDownSideDone: Boolean = false
    var orientationCalDownSideDone: Boolean = false
    var orientationCalNoseDownSideInProgress: Boolean = false
    var orientationCalLeftSideInProgress: Boolean = false
    var orientationCalRightSideInProgress: Boolean = false
    var orientationCalUpsideDownSideInProgress: Boolean = false
    var orientationCalTailDownSideInProgress: Boolean = false
    var orientationCalDownSideInProgress: Boolean = false
    var orientationCalDownSideRotate: Boolean = false
    var orientationCalUpsideDownSideRotate: Boolean = false
    var orientationCalLeftSideRotate: Boolean = false
    var orientationCalRightSideRotate: Boolean = false
    var orientationCalTailDownSideRotate: Boolean = false
    var orientationCalNoseDownSideRotate: Boolean = false
    var orientationCalNoseDownSideVisible: Boolean = false
    var orientationCalTailDownSideVisible: Boolean = false
    var orientationCalLeftSideVisible: Boolean = false
    var orientationCalRightSideVisible: Boolean = false
    var orientationCalUpsideDownSideVisible: Boolean = false
    var orientationCalDownSideVisible: Boolean = false
}
