/*
 * Forwards detection calls to one implementation installed through initProxy. Each call runs only
 * when that instance is a WSServerDetectionImpl. With nothing installed, or with any other
 * implementation, every method does nothing.
 */
package com.bratetra.pilotpro.manager.objectdetection

import com.bratetra.pilotpro.manager.objectdetection.interfaces.DetectionCallbacks
import com.bratetra.pilotpro.manager.objectdetection.interfaces.DetectionInterface

class DetectionProxy : DetectionInterface {
    /**
     * Null until initProxy is called; the safe calls below make every method a no-op while it
     * stays null.
     */
    private var detectionInstance: DetectionInterface? = null

    fun initProxy(proxy: DetectionInterface) {
        detectionInstance = proxy
    }

    override fun start() {
        detectionInstance?.apply {
            if (this is WSServerDetectionImpl) {
                detectionInstance?.start()
            }
        }
    }

    override fun finish() {
        detectionInstance?.apply {
            if (this is WSServerDetectionImpl) {
                detectionInstance?.finish()
            }
        }
    }

    override fun getDetectionResult(callback: DetectionCallbacks.DetectionResultCallback) {
        detectionInstance?.apply {
            if (this is WSServerDetectionImpl) {
                detectionInstance?.getDetectionResult(callback)
            }
        }
    }

    override fun removeAllCallbacks() {
        detectionInstance?.apply {
            if (this is WSServerDetectionImpl) {
                detectionInstance?.removeAllCallbacks()
            }
        }
    }
}
