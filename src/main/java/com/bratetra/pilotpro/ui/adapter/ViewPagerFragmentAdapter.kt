/*
 * Feeds a ViewPager2 from a fixed list of fragments. The page count is the list size, and each
 * position returns the fragment already stored at that index.
 */
package com.bratetra.pilotpro.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class ViewPagerFragmentAdapter constructor(
    fragmentActivity: FragmentActivity,
    fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    private var fragmentList: ArrayList<Fragment>? = fragments

    override fun getItemCount(): Int = fragmentList!!.size

    override fun createFragment(position: Int): Fragment = fragmentList!![position]
}
