/*
 * Shows an editable list of waypoints in a RecyclerView, with a footer spinner for the return
 * type, and reports edits to one registered WaypointListChangedListener. The fragment keeps its
 * own waypointList beside the adapter's data: public methods such as setList, addAtLast and
 * removeAt change both, while edits made inside rows come back through the adapter's
 * DataChangeListener, which refills waypointList from adapter.data. Clicks on a row's expand
 * header, delete, loop-count, apply-all, jump-target and loop-switch views go through one
 * child-click handler. Delete, apply-all and jump-target choices are confirmed in XPopup dialogs.
 * Until initRecyclerView has built the adapter, the list methods only change waypointList.
 */
package com.bratetra.pilotpro.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.bratetra.common.base.BaseCommonVMFragment
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.FragmentWaypointListBinding
import com.bratetra.pilotpro.model.LocalWaypoint
import com.bratetra.pilotpro.ui.adapter.SpinnerAdapter
import com.bratetra.pilotpro.ui.adapter.WaypointListAdapter
import com.bratetra.pilotpro.ui.pop.CommonErrorPop
import com.bratetra.pilotpro.ui.pop.WaypointWrapPop
import com.bratetra.pilotpro.ui.pop.listener.DialogClickListener
import com.bratetra.pilotpro.ui.pop.listener.ListSelectListener

class WaypointListFragment: BaseCommonVMFragment<FragmentWaypointListBinding>(R.layout.fragment_waypoint_list) {
    /**
     * Fully qualified class name, used as the log tag by expandDetailView and the delete dialog.
     */
    val TAG = WaypointListFragment::class.java.name

    private var waypointListAdapter: WaypointListAdapter? = null
    /**
     * Fragment-side list of waypoints that sits beside the adapter's data. Code that indexes both
     * lists with one index, such as onSpeedChanged and showApplyAllPop, relies on them having the
     * same length.
     */
    private var waypointList: ArrayList<LocalWaypoint> = arrayListOf()

    private var waypointWrapPop: WaypointWrapPop? = null
    private var waypointDelPop: CommonErrorPop? = null
    private var applyAllPop: CommonErrorPop? = null
    var onWaypointListChangedListener: WaypointListChangedListener? = null

    companion object{
        /**
         * arguments is only assigned when args is non-null, so newInstance() without a Bundle
         * leaves arguments unset.
         */
        fun newInstance(args: Bundle? = null): WaypointListFragment {
            return WaypointListFragment().apply {
                args?.let {
                    arguments = it
                }
            }
        }
    }

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    /**
     * Builds the adapter, footer and listeners, then passes whatever waypointList already holds to
     * the adapter. Waypoints given to setList before the view existed therefore appear once this
     * runs.
     */
    fun initRecyclerView() {
        //列表部分
        waypointListAdapter = WaypointListAdapter()
        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(this@WaypointListFragment.context,LinearLayoutManager.VERTICAL,false)
            // Up to 100 scrolled-off rows stay in the view cache and can come back without a new
            // bind, so styles and texts set directly on row views, such as by expandDetailView,
            // can last through scrolling.
            setItemViewCacheSize(100)
            adapter = waypointListAdapter
        }

        //脚部
        val footView = layoutInflater.inflate(R.layout.item_foot_waypoint_list,null)
        var spReturnAdapter :SpinnerAdapter? = null
        val returnTypeList = arrayListOf<String>().apply {
            add(getString(R.string.str_straight_return))
            add(getString(R.string.str_land_in_place))
        }
        // With no context, spReturnAdapter stays null and the spinner is given no adapter.
        context?.let {
            spReturnAdapter = SpinnerAdapter(returnTypeList,it)
        }
        spReturn = footView.findViewById(R.id.sp_return)
        spReturn?.adapter = spReturnAdapter
        spReturn?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions follow the order of returnTypeList: 0 (str_straight_return) gives
                // "RTL" and 1 (str_land_in_place) gives "LAND". The setter then leaves the spinner
                // alone, because it already shows that position.
                when (position) {
                    0 -> {
                        returnType = "RTL"
                    }
                    1 -> {
                        returnType = "LAND"
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        waypointListAdapter?.addFooterView(footView)

        // Only these view ids reach the child-click handler below, and position is the clicked
        // row's adapter index.
        waypointListAdapter?.addChildClickViewIds(R.id.iv_del,R.id.ll_head,R.id.iv_minus,R.id.iv_plus,
            R.id.tv_apply_all,R.id.tv_jump_waypoint,R.id.iv_jump_to_arrow,R.id.sw_airline_loop)
        waypointListAdapter?.setOnItemChildClickListener{adapter, view, position ->
            when(view.id){
                R.id.ll_head->{
                    val viewCompat: View? = adapter.getViewByPosition(position, R.id.ll_detail)
                    // A visible detail view collapses the row; a hidden one, or none found (null),
                    // expands it.
                    if (viewCompat!=null && viewCompat.visibility== View.VISIBLE){
                        expandDetailView(position,false)
                    }else{
                        expandDetailView(position,true)
                    }
                }

                R.id.iv_del->{
                    showWaypointDelPop(position)
                }
                R.id.iv_minus->{
                    val viewByPosition: View? = adapter.getViewByPosition(position, R.id.tv_loop_times)
                    (viewByPosition as TextView?)?.let {
                        // The count is read from the displayed text, not the model, and toInt
                        // throws NumberFormatException if the text is not a whole number.
                        var t = it.text.toString().toInt()
                        // Floor at zero. For example, 3 becomes 2, is stored as loopTimes and the
                        // listener is told; at 0 nothing changes and the listener is not called.
                        if (t!=0){
                            t-= 1
                            it.text = t.toString()
                            (adapter.data[position] as LocalWaypoint).loopTimes = t
                            onWaypointListChangedListener?.onDataChanged()
                        }
                    }
                }
                R.id.iv_plus->{
                    val viewByPosition: View? = adapter.getViewByPosition(position, R.id.tv_loop_times)
                    (viewByPosition as TextView?)?.let {
                        var t = it.text.toString().toInt()
                        // No upper bound: for example, 4 becomes 5, and it is stored and reported
                        // the same way as a decrement.
                        t+= 1
                        it.text = t.toString()
                        (adapter.data[position] as LocalWaypoint).loopTimes = t
                        onWaypointListChangedListener?.onDataChanged()
                    }
                }
                R.id.tv_apply_all->{
                    showApplyAllPop(adapter,position)
                }
                R.id.tv_jump_waypoint, R.id.iv_jump_to_arrow->{
                    showWaypointWrapPop(position)
                }
                R.id.sw_airline_loop->{
                    val viewByPosition = adapter.getViewByPosition(position, R.id.sw_airline_loop)
                    // CompoundButton toggles its state before its click listeners run, so
                    // isChecked already holds the new value. The listener below is told even when
                    // the switch view is not found.
                    val switch = viewByPosition as? SwitchCompat
                    switch?.let {
                        val b = switch.isChecked
                        (adapter.data[position] as LocalWaypoint).isJump = b
                    }
                    onWaypointListChangedListener?.onDataChanged()
                }
            }
        }

        waypointListAdapter?.addOnDataChangeListener(object : WaypointListAdapter.DataChangeListener {
            override fun onDataChanged() {
                // Rebuilds waypointList from the adapter before telling the outer listener. The
                // adapter is assigned at the start of initRecyclerView, before this callback can
                // fire, so the !! holds.
                waypointList.clear()
                waypointList.addAll(waypointListAdapter?.data!!)
                onWaypointListChangedListener?.onDataChanged()
            }

            override fun onSpeedChanged(pos: Int) {
                try {
                    val speed = waypointListAdapter?.data!![pos].speed
                    //将速度应用于后续所有航点
                    for (i in pos until waypointList.size){
                        waypointListAdapter?.data!![i].speed = speed
                        waypointList[i].speed = speed
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLatLngChanged() {
                waypointList.clear()
                waypointList.addAll(waypointListAdapter?.data!!)
                // Same refill as onDataChanged, but it reports through onLatLngChanged instead.
                onWaypointListChangedListener?.onLatLngChanged()
            }

        })
        waypointListAdapter?.setList(waypointList)
    }

    /**
     * 展开折叠项
     * 折叠时 ：图标换向下、背景白、字色黑
     */
    fun expandDetailView(position: Int, expand: Boolean) {
        // Valid positions are 0 to size-1 of waypointList, not of the adapter, so an empty list
        // rejects every position.
        if (position<0 || position>waypointList.size-1){
            Log.e(TAG,"expandDetailView error position = $position, expand = $expand, waypointList.size = ${waypointList.size}")
            return
        }
        Log.d(TAG,"expandDetailView position = $position, expand = $expand")
        // Scrolls first, then looks up the row's views. A lookup gives null when that row has no
        // view holder, and the safe calls then skip that style change.
        binding.recyclerView.scrollToPosition(position)
        val lyDetailContent = waypointListAdapter?.getViewByPosition(position, R.id.ll_detail)
        val lyTitle = waypointListAdapter?.getViewByPosition(position, R.id.ll_head)
        val tvTitle = waypointListAdapter?.getViewByPosition(position, R.id.tv_waypoint_name) as? TextView
        val ivExpand: ImageView? = waypointListAdapter?.getViewByPosition(position, R.id.iv_expand) as? ImageView
        val ivDel : ImageView? = waypointListAdapter?.getViewByPosition(position, R.id.iv_del) as? ImageView
        if (!expand){
            //折叠
            lyDetailContent?.visibility = View.GONE
            lyTitle?.setBackgroundColor(Color.WHITE)
            tvTitle?.setTextColor(Color.BLACK)
            ivExpand?.setImageResource(R.drawable.ic_arrow_down_black_2)
            ivDel?.setImageResource(R.mipmap.ic_list_delete)
        }else{
            //展开
            lyDetailContent?.visibility = View.VISIBLE
            lyTitle?.setBackgroundColor(Color.parseColor("#FF005FD0"))
            tvTitle?.setTextColor(Color.WHITE)
            ivExpand?.setImageResource(R.drawable.ic_arrow_up_white)
            ivDel?.setImageResource(R.mipmap.ic_list_delete_select)
        }
    }

    /**
     * Footer spinner for the return type, null until initRecyclerView finds it.
     */
    private var spReturn : Spinner? = null
    var returnType = "RTL"
        set(type) {
            // Only "RTL" and "LAND" are accepted. Any other value leaves the field and spinner as
            // they were. Setting a value also moves the spinner, so code-set and user-picked
            // values stay in step. A spinner already there is not moved again (its selection
            // callback sets this property, which would otherwise re-enter without end).
            when(type){
                "RTL" -> {
                    field = "RTL"
                    spReturn?.takeIf { it.selectedItemPosition != 0 }?.setSelection(0)
                }
                "LAND" ->{
                    field = "LAND"
                    spReturn?.takeIf { it.selectedItemPosition != 1 }?.setSelection(1)
                }
            }
        }

    /**
     * Replaces waypointList's contents. Before the adapter exists, only waypointList changes.
     */
    fun setList(waypoints: List<LocalWaypoint>){
        waypointList.clear()
        waypointList.addAll(waypoints)
        waypointListAdapter?.setList(waypointList)
    }

    fun setNewWaypointsLatLng(waypoints: List<LocalWaypoint>){
        // A list of a different length is ignored without notice. Otherwise coordinates are copied
        // by index onto the existing waypoint objects, and their other fields are kept.
        if (waypoints.size!=waypointList.size){
            return
        }
        for (i in waypoints.indices){
            waypointList[i].apply {
                latitude = waypoints[i].latitude
                longitude = waypoints[i].longitude
            }
            waypointListAdapter?.setList(waypointList)
        }
    }

    /**
     * 将适配器中的航点深拷贝到 waypointList 并返回
     */
    fun getList(): ArrayList<LocalWaypoint>{
        // With no adapter, waypointList is returned as it stands. Otherwise its contents are
        // replaced by clone() of each adapter item. The returned object is the field itself, so a
        // later setList, removeAll or adapter callback changes what the caller holds.
        waypointListAdapter?.let {
            waypointList.clear()
            it.data.forEachIndexed { index, localWaypoint ->
                waypointList.add(index, localWaypoint.clone())
            }
        }
        return waypointList
    }

    fun removeAtLast(){
        // For example, 5 waypoints become 4, and the adapter then removes index 4, its last item.
        // On an empty list removeLast throws NoSuchElementException before the adapter is touched.
        waypointList.removeLast()
        waypointListAdapter?.removeAt(waypointList.size)
    }

    fun removeAt(pos: Int){
        // An out-of-range pos throws IndexOutOfBoundsException from waypointList before the
        // adapter changes.
        waypointList.removeAt(pos)
        waypointListAdapter?.removeAt(pos)
    }

    fun removeAll(){
        // Empties both lists; the adapter is given the emptied waypointList.
        waypointList.clear()
        waypointListAdapter?.setList(waypointList)
    }

    fun addAtLast(item: LocalWaypoint){

        //如果已有航点，获取最后一个的speed设置给新的航点速度
        if (!waypointList.isEmpty()) {
            item.speed = waypointList.last().speed
        }
        waypointList.add(item)
        waypointListAdapter?.addData(item)
    }

    fun addAt(pos: Int,item: LocalWaypoint){
    }

    fun editAt(pos: Int,item: LocalWaypoint){
    }

    fun showWaypointWrapPop(pos: Int){
        val view = XPopup.Builder(context)
            .isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置true
            .isViewMode(true)
            .hasStatusBar(false)
            .asCustom(context?.let {
                // The popup is offered waypointList.size entries, and the chosen index is applied
                // to the row at pos.
                WaypointWrapPop(
                    it,
                    waypointList.size,
                    object: ListSelectListener{
                        override fun select(index: Int) {
                            // index is zero-based, while the label and jumpTo are one-based:
                            // picking index 2 shows "航点 3" and stores jumpTo 3.
                            val tvText = waypointListAdapter?.getViewByPosition(pos, R.id.tv_jump_waypoint) as? TextView
                            tvText?.text = "航点 ${index+1}"
                            waypointListAdapter?.data?.get(pos)?.jumpTo = index +1
                            onWaypointListChangedListener?.onDataChanged()
                        }
                    }
                )
            })
        waypointWrapPop = view as WaypointWrapPop
        waypointWrapPop?.show()
    }

    /**
     * 删除航点
     */
    fun showWaypointDelPop(pos: Int){
        val view = XPopup.Builder(context)
            .isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置true
            .isViewMode(true)
            .hasStatusBar(false)
            .asCustom(context?.let {
                // pos is captured when the dialog is built, so confirming removes that index even
                // if the list changed in between.
                CommonErrorPop(
                    it,
                    "是否删除 航点${pos+1}",
                    CommonErrorPop.RED_WARN,
                    object : DialogClickListener {
                        override fun confirm() {
                            Log.e(TAG,"删除 航点${pos+1}")
                            // The item is removed from both waypointList and the adapter before the listener is told.
                            removeAt(pos)
                            onWaypointListChangedListener?.onDeleted()

                        }
                        override fun cancel() {
                        }
                    },
                    "删除"
                ) })
        waypointDelPop = view as CommonErrorPop
        waypointDelPop?.show()
    }

    /**
     * 根据点击项的高度类型、高度、速度信息，统一所有航点的信息
     *
     */
    fun showApplyAllPop(
        adapter: BaseQuickAdapter<*, *>,
        pos: Int
    ){

        val view = XPopup.Builder(context)
            .isDestroyOnDismiss(false) //对于只使用一次的弹窗，推荐设置true
            .isViewMode(true)
            .hasStatusBar(false)
            .asCustom(context?.let {
                CommonErrorPop(
                    it,
                    getString(R.string.str_if_apply_for_all_waypoints),
                    CommonErrorPop.YELLOW_ERROR,
                    object : DialogClickListener {
                        override fun confirm() {
                            // altType comes from the model, but alt and speed come from the row's
                            // edit fields, so the values currently typed there are used.
                            val item = adapter.data[pos] as LocalWaypoint
                            val altType = item.altType
                            val alt =
                                (adapter.getViewByPosition(
                                    pos,
                                    R.id.edt_alt
                                )as? EditText)?.text?.toString()
                            val speed =
                                (adapter.getViewByPosition(
                                    pos,
                                    R.id.edt_speed
                                )as? EditText)?.text?.toString()

                            // Runs over adapter.data.size but writes into waypointList. altType is
                            // always copied; alt and speed are copied only if they parse as Float.
                            // For example, alt "120" and speed "abc" set every alt to 120 and
                            // leave speeds unchanged.
                            for (i in 0 until adapter.data.size) {
                                waypointList[i].altType = altType

                                alt?.let {
                                    it.toFloatOrNull()?.let {
                                        waypointList[i].alt = it
                                    }
                                }

                                speed?.let {
                                    it.toFloatOrNull()?.let {
                                        waypointList[i].speed = it
                                    }
                                }

                            }
                            // The values were written into waypointList, so they are pushed back
                            // to the adapter to redraw the rows.
                            waypointListAdapter?.setList(waypointList)
                            waypointListAdapter?.notifyDataSetChanged()
                            onWaypointListChangedListener?.onDataChanged()
                        }

                        override fun cancel() {
                        }
                    },
                    "应用"
                ) })
        applyAllPop = view as CommonErrorPop
        applyAllPop?.show()
    }


    fun addOnWaypointListChangedListener(callback: WaypointListChangedListener){
        // Holds one listener; a later call replaces the earlier one, the same as assigning
        // onWaypointListChangedListener directly.
        onWaypointListChangedListener = callback
    }

    /**
     * onDataChanged follows loop-count, loop-switch, jump-target and apply-all edits and the
     * adapter's own data changes. onDeleted follows a confirmed delete. onLatLngChanged follows
     * coordinate edits the adapter reports, not setNewWaypointsLatLng.
     */
    interface WaypointListChangedListener{
        fun onDataChanged()
        fun onDeleted()
        fun onLatLngChanged()
    }
}
