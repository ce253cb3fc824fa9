/*
 * Declares an empty placeholder class with no members or state.
 */
package com.bratetra.lib_mavlink.utils

class GlobalSettings {
}
