package com.bratetra.pilotpro.model.eventbus

import java.io.Serializable

class StartPullEvent : Serializable {
    /**
     * This default (the setting pilotpro.rtmp.url, else the fixed address) is used whenever a publisher does not assign a url.
     */
    var url: String = System.getProperty("pilotpro.rtmp.url", "rtmp://172.16.100.168:1935/live/")
}
