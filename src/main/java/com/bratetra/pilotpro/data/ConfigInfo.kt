/*
 * Holds compile-time constants read directly by other code: streaming and WebSocket endpoint
 * bases, plus the bundled file name and web page for the privacy policy.
 */
package com.bratetra.pilotpro.data

object ConfigInfo {
    const val RESULT_TEST = "rtmp://172.16.100.168:1935/live"
    const val WEB_SOCKET_PATH = "ws://relay.example:5672/uav/"
    const val RTMP_OUTPUT_TEST = "rtmp://203.0.113.85:10026/live/demo-client/"
    const val RTSP_INPUT_PATH = "rtmp://172.16.100.168:1935/live/"
    const val RTMP_LOCAL_SERVER = "rtmp://172.16.100.168:1935/live/"

    //隐私策说明文件
    const val PrivacyPolicyFilePath = "PrivatePolicy.txt"
    const val PrivacyPolicyWebUrl = "https://app.example/policy/Privacy.html"
}
