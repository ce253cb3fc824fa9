package com.bratetra.pilotpro.model.eventbus

import java.io.Serializable

class StartPullEvent : Serializable {
    /**
     * This fixed default is used whenever a publisher does not assign a url.
     */
    var url: String = "rtmp://172.16.100.168:1935/live/"
}
