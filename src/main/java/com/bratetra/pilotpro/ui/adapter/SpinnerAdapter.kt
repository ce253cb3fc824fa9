/*
 * A plain BaseAdapter over a list of strings. The count and the items come straight from mData,
 * the ids are the positions, and getView inflates item_spinner and writes the string at that
 * position into tv_content.
 */
package com.bratetra.pilotpro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.bratetra.pilotpro.R

class SpinnerAdapter(private var mData: List<String>, private var mContext: Context) :
    BaseAdapter() {

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): Any {
        return mData[position]
    }

    /**
     * The position serves as the id, so ids follow list order and change if mData is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, null)
        view?.let {
            val tvContent = it.findViewById<TextView>(R.id.tv_content)
            tvContent.text = mData[position]
        }
        return view
    }
}
