/*
 * Stores two app-wide boolean flags, privacy policy agreement and permission setup, under fixed
 * keys in MMKV's default instance; each getter returns false until its setter has been called.
 */
package com.bratetra.pilotpro.utils

import com.tencent.mmkv.MMKV

object MMKVUtils {
    const val APP_PRIVATE_POLICY_AGREE = "isPrivatePolicyAgree"

    fun isPrivatePolicyAgree() = MMKV.defaultMMKV().decodeBool(APP_PRIVATE_POLICY_AGREE)

    fun setPrivatePolicyAgree(set: Boolean) {
        MMKV.defaultMMKV().encode(APP_PRIVATE_POLICY_AGREE, set)
    }

    const val APP_PERMISSION_SET = "isPermissionSet"

    fun isPermissionSet() = MMKV.defaultMMKV().decodeBool(APP_PERMISSION_SET)

    fun setPermissionSet(set: Boolean) {
        MMKV.defaultMMKV().encode(APP_PERMISSION_SET, set)
    }

}
