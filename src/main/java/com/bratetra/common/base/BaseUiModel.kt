package com.bratetra.common.base

/**
 * 描述： 显示
 */
open class BaseUiModel<T>(
    var showLoading: Boolean = false,
    var errorMsg: String? = null,
    var successData: T? = null
) {
}
