/*
 * Shows the pre-flight checklist as a full-screen dialog, with a vertical list of seven check
 * items beside a container of seven matching pages, only one of which is visible at a time. Once
 * the view exists, initView builds the pages and the list, and initListener then wires the back
 * button and row clicks and starts a monitor. Tapping a row marks only that row selected and shows
 * the page at the same position, so row order, page order and the index constants must stay
 * aligned. The monitor polls the shared FlightChecklistData flags every 500 ms and redraws the
 * list only when a row's flag has changed.
 */
package com.bratetra.pilotpro.ui.pop

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.pilotpro.R
import com.bratetra.pilotpro.databinding.DialogFlightChecklistBinding
import com.bratetra.pilotpro.manager.uav.UavControlProxy
import com.bratetra.pilotpro.model.CheckListSelectBean
import com.bratetra.pilotpro.model.FlightChecklistData
import com.bratetra.pilotpro.ui.adapter.ChecklistAdapter
import com.bratetra.pilotpro.ui.fragment.ActuatorChecklistFragment
import com.bratetra.pilotpro.ui.fragment.CompassChecklistFragment
import com.bratetra.pilotpro.ui.fragment.JoyStickChecklistFragment
import com.bratetra.pilotpro.ui.fragment.ManualChecklistFragment
import com.bratetra.pilotpro.ui.fragment.ProtectionChecklistFragment
import com.bratetra.pilotpro.ui.fragment.SensorChecklistFragment
import com.bratetra.pilotpro.ui.fragment.TaskLoadChecklistFragment
import com.bratetra.pilotpro.ui.pop.listener.DialogEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 飞行前检查
 */
class FlightChecklistDialog(
    val uavControlProxy: UavControlProxy = UavControlProxy(),
    private var mBundle: Bundle? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: DialogFlightChecklistBinding
    private var mChecklistAdapter: ChecklistAdapter? = null
    private var mDialogEventListener: DialogEventListener? = null
    /**
     * Created with the dialog; startChecklistMonitor shuts it down and replaces it, and
     * onDestroyView shuts down and clears whichever executor is current.
     */
    private var scheduledThreadPoolExecutor: ScheduledExecutorService? =
        Executors.newSingleThreadScheduledExecutor()

    /**
     * Row models, where row i pairs with fragmentList[i] and with the *_CHECK_INDEX constant of
     * value i.
     */
    private val checkListData = ArrayList<CheckListSelectBean>()
    private val fragmentList = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The title feature is requested here, before the dialog's content view is set, which
        // Android requires.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.windowAnimations = R.style.FragmentAnim
        dialog?.setCanceledOnTouchOutside(true)
        // Inflated without attaching to the container, since the dialog attaches the returned root
        // itself.
        binding = DialogFlightChecklistBinding.bind(
            inflater.inflate(R.layout.dialog_flight_checklist, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun onDestroyView() {
        // Shutting the executor down cancels the periodic poll by default, so no refresh coroutine
        // is launched after the view is gone.
        scheduledThreadPoolExecutor?.shutdown()
        scheduledThreadPoolExecutor = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own background show through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // MATCH_PARENT on both sides makes the dialog full screen; this runs in onStart, when the
        // dialog window exists, and the !! throws if it does not.
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    fun initView() {
        initFragments()
        initRecyclerView()
    }

    fun initFragments() {
        // Pages the system restored with the dialog (after a rotation) give way to the new set, so
        // the container holds seven pages in this order.
        for (restored in childFragmentManager.fragments) {
            childFragmentManager.beginTransaction().remove(restored).commitAllowingStateLoss()
        }
        fragmentList.add(ManualChecklistFragment.newInstance())
        fragmentList.add(SensorChecklistFragment.newInstance(uavControlProxy))
        fragmentList.add(CompassChecklistFragment.newInstance(uavControlProxy))
        fragmentList.add(JoyStickChecklistFragment.newInstance(uavControlProxy))
        fragmentList.add(ActuatorChecklistFragment.newInstance(uavControlProxy))
        fragmentList.add(ProtectionChecklistFragment.newInstance(uavControlProxy))
        fragmentList.add(TaskLoadChecklistFragment.newInstance(uavControlProxy))

        // Each page is added in its own transaction, and isAdded skips any page that is already
        // attached.
        for (fragment in fragmentList) {
            if (!fragment.isAdded) {
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_container, fragment)
                    .commitAllowingStateLoss()
            }
        }
        // Showing page 0 matches row 0, the only row that initChecklistData marks selected.
        switchFragment(0)
    }

    fun initRecyclerView() {
        mChecklistAdapter = ChecklistAdapter()
        binding.rvChecklist.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvChecklist.adapter = mChecklistAdapter
        // The rows are built before setNewInstance, so the adapter starts with all seven items.
        initChecklistData()
        mChecklistAdapter?.setNewInstance(checkListData)
    }

    fun initListener() {
        // Back notifies the listener and only hides the dialog instead of dismissing it, so the
        // fragment, its pages and the monitor stay alive.
        binding.ivBack.setOnClickListener {
            mDialogEventListener?.onBack()
            dialog?.hide()
        }

        // For example, tapping position 3 sets selected on row 3 alone, redraws the whole list and
        // shows the joystick page.
        mChecklistAdapter?.setOnItemClickListener { adapter, view, position ->
            checkListData.forEachIndexed { index, checkListSelectBean ->
                checkListSelectBean.selected = index == position
            }
            mChecklistAdapter?.setNewInstance(checkListData)
            mChecklistAdapter?.notifyDataSetChanged()
            switchFragment(position)
        }
        // Started after the adapter exists so that the monitor's refresh calls reach it.
        startChecklistMonitor()
    }

    fun switchFragment(position: Int) {
        // Positions outside the page range are ignored; with seven pages, only 0 to 6 switch
        // anything.
        if (position in 0..fragmentList.size - 1) {
            for (fragment in fragmentList) {
                // Every page is hidden first and the chosen one is then shown, in separate
                // transactions that are committed in this order.
                childFragmentManager.beginTransaction().hide(fragment)
                    .commitAllowingStateLoss()
            }
            childFragmentManager.beginTransaction()
                .show(fragmentList[position])
                .commitAllowingStateLoss()
        }
    }

    fun initChecklistData() {
        // Clearing first keeps repeated calls from duplicating rows.
        checkListData.clear()
        val bean = CheckListSelectBean()
        bean.item = getString(R.string.str_manual_check)
        bean.selected = true
        // Each row is seeded with the current flag, so check marks are right before the first
        // poll.
        bean.checkOk = FlightChecklistData.manualCheckOk
        checkListData.add(bean)

        val bean1 = CheckListSelectBean()
        bean1.item = getString(R.string.str_sensor_status)
        bean1.selected = false
        bean1.checkOk = FlightChecklistData.sensorCheckOk
        checkListData.add(bean1)

        val bean2 = CheckListSelectBean()
        bean2.item = getString(R.string.str_gps_status)
        bean2.selected = false
        // This row reads compassCheckOk and sits at COMPASS_CHECK_INDEX, the same position as
        // CompassChecklistFragment.
        bean2.checkOk = FlightChecklistData.compassCheckOk
        checkListData.add(bean2)

        val bean3 = CheckListSelectBean()
        bean3.item = getString(R.string.str_rocker_status)
        bean3.selected = false
        bean3.checkOk = FlightChecklistData.joystickCheckOk
        checkListData.add(bean3)

        val bean4 = CheckListSelectBean()
        bean4.item = getString(R.string.str_actuator)
        bean4.selected = false
        bean4.checkOk = FlightChecklistData.actuatorCheckOk
        checkListData.add(bean4)

        val bean5 = CheckListSelectBean()
        bean5.item = getString(R.string.str_safety_func)
        bean5.selected = false
        bean5.checkOk = FlightChecklistData.protectionCheckOk
        checkListData.add(bean5)

        val bean6 = CheckListSelectBean()
        bean6.item = getString(R.string.str_task_load)
        bean6.selected = false
        bean6.checkOk = FlightChecklistData.taskLoadCheckOk
        checkListData.add(bean6)
    }

    // 每500毫秒同步一次检查结果，有变化时刷新列表
    fun startChecklistMonitor() {
        // A live executor is shut down before a new one is made, so only one polling task runs at
        // a time.
        if (scheduledThreadPoolExecutor != null && !scheduledThreadPoolExecutor!!.isShutdown) {
            scheduledThreadPoolExecutor?.shutdown()
            scheduledThreadPoolExecutor = null
        }
        scheduledThreadPoolExecutor = Executors.newSingleThreadScheduledExecutor()
        // The first run comes 500 ms after scheduling and then every 500 ms; the task only
        // launches a coroutine, so the executor thread never touches views.
        scheduledThreadPoolExecutor?.scheduleAtFixedRate({

            // The Main dispatcher is used because the rows and the adapter are view state, and
            // lifecycleScope ties the launched work to this fragment.
            lifecycleScope.launch(Dispatchers.Main) {
                for(index in 0 until  checkListData.size){
                    // Each row index maps to its flag through the constants, and any index past 6
                    // reads as false.
                    val checkOk =  when(index){
                        MANUAL_CHECK_INDEX-> { FlightChecklistData.manualCheckOk }
                        SENSOR_CHECK_INDEX-> { FlightChecklistData.sensorCheckOk }
                        COMPASS_CHECK_INDEX-> { FlightChecklistData.compassCheckOk }
                        JOYSTICK_CHECK_INDEX-> { FlightChecklistData.joystickCheckOk }
                        ACTUATOR_CHECK_INDEX-> { FlightChecklistData.actuatorCheckOk }
                        PROTECTION_CHECK_INDEX-> { FlightChecklistData.protectionCheckOk }
                        TASK_LOAD_CHECK_INDEX-> { FlightChecklistData.taskLoadCheckOk }
                        else -> { false }
                    }
                    // The adapter is refreshed only on a change: if sensorCheckOk turns true while
                    // row 1 shows false, row 1 is set and the list redrawn, and the next tick,
                    // with nothing changed, redraws nothing.
                    if(checkOk){
                        if( !checkListData[index].checkOk){
                            checkListData[index].checkOk = true
                            mChecklistAdapter?.setNewInstance(checkListData)
                            mChecklistAdapter?.notifyDataSetChanged()
                        }
                    }else{
                        if( checkListData[index].checkOk){
                            checkListData[index].checkOk = false
                            mChecklistAdapter?.setNewInstance(checkListData)
                            mChecklistAdapter?.notifyDataSetChanged()
                        }
                    }
                }

            }
        }, 500, 500, TimeUnit.MILLISECONDS)

    }

    /**
     * The listener set here receives onBack when the back button is tapped.
     */
    fun setDialogEventListener(listener: DialogEventListener) {
        mDialogEventListener = listener
    }

    fun getDialogEventListener(): DialogEventListener? {
        return mDialogEventListener
    }

    /**
     * Positions shared by the list rows, the pages in fragmentList and the monitor's flag lookup.
     */
    companion object {
        const val MANUAL_CHECK_INDEX = 0
        const val SENSOR_CHECK_INDEX = 1
        const val COMPASS_CHECK_INDEX = 2
        const val JOYSTICK_CHECK_INDEX = 3
        const val ACTUATOR_CHECK_INDEX = 4
        const val PROTECTION_CHECK_INDEX = 5
        const val TASK_LOAD_CHECK_INDEX = 6
    }
}
