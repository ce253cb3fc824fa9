/*
 * A centered XPopup dialog that shows a tip message, an optional icon and two buttons whose texts
 * and backgrounds can be customized. The setters and the public drawable property only store
 * values. onCreate applies them once the popup layout is built, so they must be set before the
 * dialog is created. Each button click is passed to the OnButtonClickListener given to
 * setOnClickListener, and with no listener set a click does nothing.
 */
package com.bratetra.pilotpro.ui.pop

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.bratetra.pilotpro.R

/**
 * The context is declared nullable but is asserted non-null, so passing null throws
 * NullPointerException during construction.
 */
class PopWindowDialog(context: Context?, tip: String) : CenterPopupView(context!!) {

    var mListener: OnButtonClickListener? = null

    var mContext: Context? = null
    var tip: String? = null

    var tvDialogContent: TextView? = null
    var btnTop: Button? = null
    var btnBottom: Button? = null
    var ivTipIcon: ImageView? = null

    private var btnTopText: String? = null
    private var btnBottomText: String? = null
    private var iconRes: Int? = null
    private var bgTopBtnDrawable: Int? = null
    /**
     * Unlike the other button customizations, this one has no setter method and is assigned
     * directly.
     */
    var bgBottomBtnDrawable: Int? = null

    // Set as its callers set them (setIconRes(...), setBtnTopText(...)).
    fun setBtnTopText(text: String?) { btnTopText = text }
    fun setBtnBottomText(text: String?) { btnBottomText = text }
    fun setIconRes(res: Int?) { iconRes = res }
    fun setBgTopBtnDrawable(res: Int?) { bgTopBtnDrawable = res }

    init {
        mContext = context
        this.tip = tip
    }

    /**
     * The layout must contain tv_tip_content, btn_top, btn_bottom and iv_title. If one is missing,
     * the safe calls below skip it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_popup_window
    }

    override fun onCreate() {
        super.onCreate()
        //找到控件
        tvDialogContent = findViewById<TextView>(R.id.tv_tip_content)
        btnTop = findViewById<Button>(R.id.btn_top)
        btnBottom = findViewById<Button>(R.id.btn_bottom)
        ivTipIcon = findViewById<ImageView>(R.id.iv_title)
        // A null iconRes keeps whatever image the layout defines.
        iconRes?.let {
            ivTipIcon?.setImageResource(it)
        }
        tvDialogContent?.text = tip

        //设置按钮文字
        btnTopText?.let { btnTop?.text = it }
        btnBottomText?.let { btnBottom?.text = it }
        //设置按钮背景
        bgTopBtnDrawable?.let { btnTop?.setBackgroundResource(it) }
        bgBottomBtnDrawable?.let { btnBottom?.setBackgroundResource(it) }

        // The lambda reads mListener at click time, so a listener set after creation still
        // receives clicks.
        btnTop?.setOnClickListener { mListener?.onTopButtonClick() }
        btnBottom?.setOnClickListener { mListener?.onBottomButtonClick() }
    }

    /**
     * 设置按钮点击监听器
     * @param listener
     */
    fun setOnClickListener(listener: OnButtonClickListener) {
        this.mListener = listener
    }


    /**
     * 双按钮弹窗单击监听
     */
    interface OnButtonClickListener {
        /**
         * 顶部按钮点击
         */
        fun onTopButtonClick()

        /**
         * 底部按钮点击
         */
        fun onBottomButtonClick()
    }

}
