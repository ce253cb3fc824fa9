/*
 * Holds the listener type that receives each decoded list of detection results.
 */
package com.bratetra.pilotpro.manager.objectdetection.interfaces

import com.bratetra.pilotpro.model.ObjectDetectionBean

object DetectionCallbacks {

    interface DetectionResultCallback {
        fun onMessage(data: List<ObjectDetectionBean>)
    }

}
