/*
 * Bundles a link's receive connection, send connection, integer type and input stream, all fixed
 * at construction and exposed both as JVM fields and as read-only properties. Builder subclasses
 * must supply initLink.
 */
package com.bratetra.lib_mavlink.link

import android.content.Context

import com.bratetra.lib_mavlink.link.custom_link.CustomMavlinkConnection

import java.io.InputStream

/**
 * @ClassName Link
 * @Description 数据链接的父类
 *
 */
open class Link
internal constructor(//接收数据的连接
    @JvmField internal val mReceiveConnection: CustomMavlinkConnection?, //发送数据的连接
    @JvmField internal val mSendConnection: CustomMavlinkConnection?, //Link连接的类型
    @JvmField internal val mType: Int, //输入流
    @JvmField internal val mIn: InputStream?) {

    val receiveConnection: CustomMavlinkConnection?
        get() = mReceiveConnection

    val sendConnection: CustomMavlinkConnection?
        get() = mSendConnection

    val type: Int
        get() = mType

    val inputStream: InputStream?
        get() = mIn

    abstract class Builder {
        var mContext: Context? = null

        /**
         * The default ignores mContext and returns a Link with both connections and the stream
         * null and type 0; it is open, so subclasses may override it.
         */
        open fun build(): Link {
            return Link(null, null, 0, null)
        }

        abstract fun initLink(): Builder
    }


}
