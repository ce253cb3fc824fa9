/*
 * Plain mutable holder with no logic; any field never set keeps its default, so the current box
 * sits at 0,0 and the previous box at -1.
 */
package com.bratetra.pilotpro.model

/**
 * One detected object of the detection WebSocket stream (a JSON array of these, snake_case names).
 * The box corners are pixels of a 1920x1080 frame; the *o fields hold the previous box of the same
 * target, -1 while there is none.
 */
class ObjectDetectionBean {
    var class_id: String = ""
    var track_id: Int = 0
    var x1: Int = 0
    var y1: Int = 0
    var x2: Int = 0
    var y2: Int = 0
    var x1o: Int = -1
    var y1o: Int = -1
    var x2o: Int = -1
    var y2o: Int = -1
}
