/*
 * Renders a number as a row of image glyphs, where each NumberPanelItem is one character drawn in
 * iv_char with an optional dot in iv_dot. A digit uses a blue or white image depending on isBlue,
 * the signs '+' and '-' always use white images, and any other character hides the glyph slot.
 * Rows are recycled, so convert first resets both views. The character switch and the hasDot flag
 * then set the final state.
 */
package com.bratetra.pilotpro.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.model.NumberPanelItem

class NumberDisplayPanelAdapter :
    BaseQuickAdapter<NumberPanelItem, BaseViewHolder>(R.layout.item_number_display_panel) {

    override fun convert(holder: BaseViewHolder, item: NumberPanelItem) {
        // This is restored on every bind because the else branch below hides iv_char. Without it,
        // a row reused after an unsupported character would stay hidden even when it is asked to
        // show a digit.
        holder.setVisible(R.id.iv_char, true)
        holder.setGone(R.id.iv_dot, true)
        // Matches on a single Char, so each item carries one character. For example, '7' with
        // isBlue false shows ic_num_white_7, '7' with isBlue true shows ic_num_blue_7, and '+'
        // ignores isBlue entirely.
        when (item.item) {
            '+' -> {
                holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_plus)
            }
            '-' -> {
                holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_minus)
            }
            '0' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_0)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_0)
            }
            '1' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_1)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_1)
            }
            '2' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_2)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_2)
            }
            '3' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_3)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_3)
            }
            '4' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_4)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_4)
            }
            '5' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_5)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_5)
            }
            '6' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_6)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_6)
            }
            '7' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_7)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_7)
            }
            '8' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_8)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_8)
            }
            '9' -> {
                if (item.isBlue) holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_blue_9)
                else holder.setImageResource(R.id.iv_char, R.mipmap.ic_num_white_9)
            }
            else -> {
                holder.setGone(R.id.iv_char, true)
            }
        }
        // The dot sits beside the glyph in the same row, so a digit with hasDot shows both images.
        // Visibility is set in both branches so that recycled rows do not inherit the previous
        // dot.
        if (item.hasDot) {
            holder.setVisible(R.id.iv_dot, true)
        } else {
            holder.setGone(R.id.iv_dot, true)
        }
    }
}
