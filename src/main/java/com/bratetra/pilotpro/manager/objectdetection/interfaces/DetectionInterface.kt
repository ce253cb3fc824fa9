/*
 * Contract for a detection source: start and finish it, register a result callback, and clear
 * registered callbacks.
 */
package com.bratetra.pilotpro.manager.objectdetection.interfaces

interface DetectionInterface {

    /**
     * 开始
     */
    fun start()

    /**
     * 结束
     */
    fun finish()

    /**
     * 获取检测结果
     */
    fun getDetectionResult(callback: DetectionCallbacks.DetectionResultCallback)

    fun removeAllCallbacks()
}
