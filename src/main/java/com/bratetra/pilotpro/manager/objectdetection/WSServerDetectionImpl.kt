/*
 * Receives object-detection results over a WebSocket and passes them to one stored callback,
 * decoded into ObjectDetectionBean lists. The client is built once from the given address; start
 * connects or reconnects it, blocking, and finish closes it. getDetectionResult swaps in the
 * latest callback but attaches the socket listener only on its first call. removeAllCallbacks
 * clears the callback, so later messages are dropped while the listener stays attached.
 */
package com.bratetra.pilotpro.manager.objectdetection

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bratetra.pilotpro.manager.objectdetection.interfaces.DetectionCallbacks
import com.bratetra.pilotpro.manager.objectdetection.interfaces.DetectionInterface
import com.bratetra.pilotpro.model.ObjectDetectionBean
import com.bratetra.websocket.JWebSocketClient
import java.net.URI
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake

class WSServerDetectionImpl(wsAddress: String) : DetectionInterface {

    private val jWebSocketClient: JWebSocketClient
    private var detectionResultCallback: DetectionCallbacks.DetectionResultCallback? = null
    /**
     * Guards against adding a second socket listener, which would deliver each message twice.
     */
    private var socketListenerAdded = false

    init {
        // URI.create throws IllegalArgumentException for a malformed address, so construction
        // fails here rather than later in start.
        val uri = URI.create(wsAddress)
        val draft = Draft_6455()
        jWebSocketClient = JWebSocketClient(uri, draft)
    }

    override fun start() {
        if (!jWebSocketClient.isOpen) {
            // A client that never connected uses connectBlocking. A closing or closed one goes
            // through reconnectBlocking, because the WebSocket library lets connect run only once
            // per client.
            if (jWebSocketClient.readyState == ReadyState.NOT_YET_CONNECTED) {
                try {
                    jWebSocketClient.connectBlocking()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } else if (jWebSocketClient.readyState == ReadyState.CLOSING || jWebSocketClient.readyState == ReadyState.CLOSED) {
                jWebSocketClient.reconnectBlocking()
            }
        }
    }

    override fun finish() {
        try {
            jWebSocketClient.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first call registers one socket listener, which reports to the latest
     * callback stored here.
     */
    override fun getDetectionResult(callback: DetectionCallbacks.DetectionResultCallback) {
        detectionResultCallback = callback
        if (socketListenerAdded) return
        socketListenerAdded = true
        jWebSocketClient.addOnWebSocketListener(object: JWebSocketClient.OnWebSocketInfoReturnListener {
            override fun onOpen(handshakedata: ServerHandshake?) {

            }

            override fun onMessage(message: String?) {
                message?.let {
                    detectionResultCallback?.onMessage(decodeDetectionJsonString(it))
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {

            }

            override fun onError(ex: Exception?) {

            }
        })
    }

    override fun removeAllCallbacks() {
        detectionResultCallback = null
    }

    /**
     * The anonymous TypeToken keeps the element type, so Gson builds ObjectDetectionBean objects
     * rather than generic maps; malformed JSON makes this throw from inside onMessage.
     */
    fun decodeDetectionJsonString(jsonString: String): List<ObjectDetectionBean> {
        val gson = Gson()
        return gson.fromJson(jsonString, object : TypeToken<List<ObjectDetectionBean>>() {}.type) as List<ObjectDetectionBean>
    }
}
