/*
 * Forwards each callback of the Java-WebSocket client to at most one replaceable listener, and
 * silently drops the event whenever no listener is set.
 */
package com.bratetra.websocket

import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.handshake.ServerHandshake

class JWebSocketClient(serverUri: URI, draft: Draft) :
    WebSocketClient(serverUri, draft) {

    val TAG: String = JWebSocketClient::class.java.name
    @JvmField
    var webSocketListener: OnWebSocketInfoReturnListener? = null


    override fun onOpen(handshakedata: ServerHandshake?) {
        webSocketListener?.onOpen(handshakedata)
    }

    override fun onMessage(message: String?) {
        webSocketListener?.onMessage(message)

    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        webSocketListener?.onClose(code, reason, remote)

    }

    override fun onError(ex: Exception?) {
        webSocketListener?.onError(ex)
    }

    interface OnWebSocketInfoReturnListener {
        //连接成功
        fun onOpen(handshakedata: ServerHandshake?)

        //接收消息
        fun onMessage(message: String?)

        //连接关闭
        fun onClose(code: Int, reason: String?, remote: Boolean)

        //连接错误
        fun onError(ex: Exception?)
    }

    /**
     * Only one listener is held, so a second call replaces the first. Set it before connecting, or
     * the open event is lost.
     */
    fun addOnWebSocketListener(callback: OnWebSocketInfoReturnListener) {
        webSocketListener = callback
    }

}
