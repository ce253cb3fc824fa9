/*
 * A ListView-style adapter that shows one error string per row, read from its own copy of the list
 * given to setDataList.
 */
package com.bratetra.pilotpro.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.bratetra.pilotpro.R

class DeviceWarningAdapter(context: Context) : BaseAdapter() {
    private var mContext: Context?
    private val stringList = ArrayList<String>()

    init {
        mContext = context
    }

    override fun getCount(): Int {
        return stringList.size
    }

    override fun getItem(position: Int): Any {
        return stringList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new view is inflated on every call, ignoring convertView, with no parent passed to the
     * inflater.
     */
    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        //加载自定义布局
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_error_list_adapter,  null)
        //关联对象
        val tvContent = view.findViewById<TextView>(R.id.tv_error)
        tvContent.text = stringList[position]
        return view
    }

    /**
     * Copies the entries, so later changes to the caller's list do not affect the adapter. No
     * change notification is sent here.
     */
    fun setDataList(list: ArrayList<String>) {
        stringList.clear()
        stringList.addAll(list)
    }
}
