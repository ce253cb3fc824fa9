/*
 * Subclasses Link without adding behavior; its internal constructor passes both connections, the
 * type and the input stream to Link unchanged.
 */
package com.bratetra.lib_mavlink.link

import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection

import java.io.InputStream

class BlueToothLink : Link {
    internal constructor(receiveConnection: CustomMavlinkConnection?, sendConnection: CustomMavlinkConnection?
                     , type: Int, input: InputStream?) : super(receiveConnection
        , sendConnection, type, input)
}
