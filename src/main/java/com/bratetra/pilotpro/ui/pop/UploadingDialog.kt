/*
 * A positioned popup that shows upload progress as a bar, a percent label and a status text, with
 * a close icon that dismisses it. Callers push new values through setProgress.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.bratetra.pilotpro.R

/**
 * describe: 航线上传进度对话框
 */
class UploadingDialog(context: Context?) : PositionPopupView(context!!) {
    // 关闭按钮
    private var ivClose: ImageView? = null

    // 上传进度
    private var pbUploading: ProgressBar? = null

    // 上传百分比
    private var tvPercent: TextView? = null

    // 上传状态文字
    private var tvUploading: TextView? = null

    var mContext: Context? = null

    init {
        mContext = context
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_airline_uploading
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        ivClose = findViewById(R.id.iv_uploading_close)
        pbUploading = findViewById(R.id.pb_uploading)
        tvPercent = findViewById(R.id.tv_percent)
        tvUploading = findViewById(R.id.tv_uploading)
    }

    private fun initListener() {
        ivClose?.setOnClickListener { dismiss() }
    }

    /**
     * This clamps the value to 0–100, and from 100 up it also switches the status text to the
     * success string. The percent label is read back from the bar, so 150 shows as 100%. Before
     * onCreate has found the views, the safe calls leave everything unchanged.
     */
    fun setProgress(progress: Int) {
        if (progress <= 0) {
            pbUploading?.progress = 0
        } else if (progress >= 100) {
            pbUploading?.progress = 100
            tvUploading?.text = context.getString(R.string.str_upload_success)
        } else {
            pbUploading?.progress = progress
        }
        tvPercent?.text = "${pbUploading?.progress}%"
    }
}
