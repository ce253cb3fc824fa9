/*
 * Shows a list of stored flight records, with column headers that re-query the database in a
 * chosen order or filter, and summary totals above the list. initData fetches the DAO, loads every
 * record newest-first into airlineList, then computes the totals once from that initial list.
 * Every sort and filter handler clears that same airlineList, refills it from one DAO query and
 * hands it back to the adapter. Four booleans remember each column's next sort direction. Two ints
 * remember the picker selections so a reopened picker starts on the current choice.
 */
package com.bratetra.pilotpro.ui.activities

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.database.AirlineDao
import com.bratetra.pilotpro.database.AirlineDatabase
import com.bratetra.pilotpro.database.entities.AirlineData
import com.bratetra.pilotpro.ui.adapter.AirlineDataAdapter
import com.bratetra.pilotpro.ui.base.BaseTitleBarActivity
import com.bratetra.pilotpro.ui.pop.ListSelectPop
import com.bratetra.pilotpro.ui.pop.listener.ListSelectListener

//飞行历史数据列表
class AirLineDataActivity :BaseTitleBarActivity(){

    /**
     * Created in initRecyclerView. Any use before that, including getAirlineData, throws because
     * the property is lateinit.
     */
    private lateinit var adapter:AirlineDataAdapter
    /**
     * Stays null if the database instance is null. Every query goes through ?., so the list then
     * stays empty instead of crashing.
     */
    private var airlineDao: AirlineDao? = null
    /**
     * Single backing list shared by all handlers. Each one clears it before adding, so query
     * results replace the rows rather than append to them.
     */
    private val airlineList = ArrayList<AirlineData>()
    private lateinit var recyclerView:RecyclerView
    /**
     * True means the next tap sorts ascending. Each handler flips its flag after querying, so the
     * first tap sorts ascending and the second descending.
     */
    private var timeSortUp = true
    private var mileageSortUp = true
    private var heightSortUp = true
    private var timeLengthSortUp = true
    private var missionType = 0//任务类型 0 全部 1 航线规划 2 手动飞行
    /**
     * Index into the vehicle picker's options. The query receives the option's label, not this
     * number.
     */
    private var vehicleType = 0//机型 0 全部 1 U15 2 U20

    override fun setView(): View {
        var inflater = LayoutInflater.from(this)
        var view = inflater.inflate(R.layout.view_activity_airline_data,null)
        return view
    }

    override fun setTitle(): String {
        return getString(R.string.airline_data)
    }

    override fun initView() {
        binding.titleBar.ivRefresh.visibility = View.GONE
        binding.titleBar.llNext.visibility = View.GONE
        initRecyclerView()
        initListener()
    }

    fun initListener(){
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // the intrinsic minimum size. Both icons are shared by all four headers.
        var sortUpDrawable = resources.getDrawable(R.drawable.ic_sort_up)
        sortUpDrawable.setBounds(
            0, 0, sortUpDrawable.minimumWidth,
            sortUpDrawable.minimumHeight
        )

        var sortDownDrawable = resources.getDrawable(R.drawable.ic_sort_down)
        sortDownDrawable.setBounds(
            0, 0, sortDownDrawable.minimumWidth,
            sortDownDrawable.minimumHeight
        )
        //按时间排序
        mView!!.findViewById<RelativeLayout>(R.id.rl_time).setOnClickListener{
            // The arrow icon shows the direction just applied. The other headers keep whatever
            // icon they last had.
            if(timeSortUp){
                mView!!.findViewById<TextView>(R.id.tv_time).setCompoundDrawables(null,null,sortUpDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataDateAsc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }else{
                mView!!.findViewById<TextView>(R.id.tv_time).setCompoundDrawables(null,null,sortDownDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataDateDesc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }
            // Flipped only after the query, so the icon and the list always match the direction
            // that was just applied.
            timeSortUp = !timeSortUp
        }

        //按里程排序
        mView!!.findViewById<RelativeLayout>(R.id.rl_mileage).setOnClickListener{
            if(mileageSortUp){
                mView!!.findViewById<TextView>(R.id.tv_mileage).setCompoundDrawables(null,null,sortUpDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataMileageAsc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }else{
                mView!!.findViewById<TextView>(R.id.tv_mileage).setCompoundDrawables(null,null,sortDownDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataMileageDesc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }
            mileageSortUp = !mileageSortUp
        }

        //按高度排序
        mView!!.findViewById<RelativeLayout>(R.id.rl_height).setOnClickListener{
            if(heightSortUp){
                mView!!.findViewById<TextView>(R.id.tv_height).setCompoundDrawables(null,null,sortUpDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataHeightAsc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }else{
                mView!!.findViewById<TextView>(R.id.tv_height).setCompoundDrawables(null,null,sortDownDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataHeightDesc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }
            heightSortUp = !heightSortUp
        }

        //按时长排序
        mView!!.findViewById<RelativeLayout>(R.id.rl_time_length).setOnClickListener{
            if(timeLengthSortUp){
                mView!!.findViewById<TextView>(R.id.tv_time_length).setCompoundDrawables(null,null,sortUpDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataTimeLengthAsc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }else{
                mView!!.findViewById<TextView>(R.id.tv_time_length).setCompoundDrawables(null,null,sortDownDrawable,null)
                airlineList.clear()
                airlineDao?.queryAllAirlineDataTimeLengthDesc()?.let { it1 -> airlineList.addAll(it1) }
                adapter.setList(airlineList)
            }
            timeLengthSortUp = !timeLengthSortUp
        }

        //任务类型
        mView!!.findViewById<RelativeLayout>(R.id.rl_mission_type).setOnClickListener{
            // Option positions double as mission codes: position 1 is route planning and 2 is
            // manual flight, matching the values stored in missionType.
            var data = ArrayList<String>()
            data.add("全部")
            data.add("航线规划")
            data.add("手动飞行")
            val title = getString(R.string.mission_type)
            showListSelectPop(title,data)
        }

        //机型
        mView!!.findViewById<RelativeLayout>(R.id.rl_all_type_vehicles).setOnClickListener{
            // Positions 1 and 2 are passed to the query as their label strings, "U15" and "U20".
            var data = ArrayList<String>()
            data.add("全部")
            data.add("U15")
            data.add("U20")

            val title = getString(R.string.all_type_vehicles)
            showListSelectPop(title,data)
        }

    }

    fun showListSelectPop(title:String,data:ArrayList<String>){
        // The title string decides which remembered index preselects the picker. Any other title
        // starts at 0.
        val index = when(title){
            getString(R.string.mission_type) -> missionType
            getString(R.string.all_type_vehicles) -> vehicleType
            else -> 0
        }

        // The popup is destroyed on dismiss, so a new ListSelectPop is built on every header tap.
        // asCustom returns the base popup type, hence the cast.
        val popView  = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .isViewMode(true)
            .hasStatusBar(false)
            .asCustom(ListSelectPop(this,title,data,index, object :ListSelectListener{
                override fun select(index: Int) {
                    // The two filters do not combine. A mission choice runs one query that ignores
                    // the vehicle choice, and the reverse is also true.
                    if(title == getString(R.string.mission_type)){
                        missionType = index
                        airlineList.clear()
                        if(missionType > 0){
                            airlineDao?.queryAirlineDataByMissionType(missionType)?.let { it1 -> airlineList.addAll(it1) }
                        }else{
                            // Choosing "全部" (position 0) restores the full list newest-first,
                            // whatever sort direction was shown before.
                            airlineDao?.queryAllAirlineDataDateDesc()?.let { it1 -> airlineList.addAll(it1) }
                        }
                        adapter.setList(airlineList)
                    }else if(title == getString(R.string.all_type_vehicles)){
                        vehicleType = index
                        airlineList.clear()
                        if(vehicleType > 0){
                            // For example, index 2 sends "U20" to the query.
                            airlineDao?.queryAirlineDataByVehicleType(data[vehicleType])?.let { it1 -> airlineList.addAll(it1) }
                        }else{
                            airlineDao?.queryAllAirlineDataDateDesc()?.let { it1 -> airlineList.addAll(it1) }
                        }
                        adapter.setList(airlineList)
                    }
                }

            })) as ListSelectPop
        popView.show()
    }
    //选择具体航飞任务
    fun initRecyclerView(){

        adapter = AirlineDataAdapter()
        recyclerView =  mView!!.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        recyclerView.adapter = adapter
        adapter.setList(airlineList)

        // Only taps on the view with this id inside a row open the replay, not taps on the whole
        // row.
        adapter.addChildClickViewIds(R.id.rl_all_type_vehicles)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.rl_all_type_vehicles){
                var intent = Intent(this,ReplayActivity::class.java)
                // The row is read from adapter.data at the tapped position, so it follows the
                // current sort or filter.
                intent.putExtra("airlineDataId",(adapter.data[position] as AirlineData).airlineDataId)
                intent.putExtra("num",adapter.data.size)
                // previous/next in the replay step through the ids of the list shown
                intent.putExtra("ids", adapter.data.map { (it as AirlineData).airlineDataId }.toLongArray())
                startActivity(intent)
            }
        }
    }
    override fun initData() {
        // If getDatabaseInstance yields null, airlineDao stays null and the screen shows no
        // records.
        airlineDao = AirlineDatabase.getDatabaseInstance(activity)?.airlineDao
        getAirlineData()
        initTotalData()

    }

    fun getAirlineData(){
        // Adds without clearing, so it relies on airlineList still being empty when initData calls
        // it.
        airlineDao?.queryAllAirlineDataDateDesc()?.let { it1 -> airlineList.addAll(it1) }
        adapter.setList(airlineList)
    }

    /**
     * Totals cover only the records loaded at startup. Later sorts and filters do not update them.
     */
    fun initTotalData(){
        var mileageCount = 0f
        var timeCount = 0
        airlineList.forEach{
            // Each record's mileage is divided by 1000 before summing. For example, 1500 and 2500
            // give 1.5 + 2.5 = 4.00.
            mileageCount += it.mileage/1000
            timeCount += it.timeLength
        }

        // Integer division drops leftover seconds. For example, timeLength summing to 7530 gives
        // 125 minutes, then hour 2 and minute 5.
        timeCount /= 60
        var hour = timeCount/60
        var minute = timeCount%60

        var strHour = hour.toString()
        // Left-pads the hour to at least three digits, so 2 becomes "002". Values of 1000 or more
        // are kept unpadded.
        while (strHour.length < 3){
            strHour = "0$strHour"
        }

        var strMInute = minute.toString()
        // Minutes are always 0 to 59 after the modulo, so they are padded to two digits, for
        // example "05".
        while (strMInute.length < 2){
            strMInute = "0$strMInute"
        }

        mView!!.findViewById<TextView>(R.id.tv_times).text = airlineList.size.toString()
        mView!!.findViewById<TextView>(R.id.tv_total_time_hour).text = strHour
        mView!!.findViewById<TextView>(R.id.tv_total_time_min).text = strMInute
        // String.format uses the default locale, so the decimal separator may be a comma on some
        // devices.
        mView!!.findViewById<TextView>(R.id.tv_total_mileage).text = String.format("%.2f", mileageCount)
    }

    override fun startObserve() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){

        }
    }

}
