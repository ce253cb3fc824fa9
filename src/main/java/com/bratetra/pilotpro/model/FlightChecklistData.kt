/*
 * Keeps live flight readings and the pass or fail result of each checklist step in one singleton
 * shared by the whole process. Readings are MutableLiveData that observers subscribe to, and any
 * component can set them. Most step results sit in private flags that only their setter writes and
 * a read-only property exposes. isCheckFinished combines seven of those flags.
 */
package com.bratetra.pilotpro.model

import androidx.lifecycle.MutableLiveData

object FlightChecklistData {
    //电池电量
    var batteryVoltage= MutableLiveData<Float>()
    /**
     * Each LiveData is created without an initial value, so its value is null and observers
     * receive nothing until some code sets it.
     */
    var batteryRemain= MutableLiveData<Int>()
    //测试照片数
    var photoCount= MutableLiveData<Int>()

    //姿态
    var yaw= MutableLiveData<Float>()
    var roll= MutableLiveData<Float>()
    var pitch= MutableLiveData<Float>()
    var airspeed= MutableLiveData<Float>()

    //Gps状态
    var gpsStatus=MutableLiveData<Boolean>()
    var gyroStatus=MutableLiveData<Boolean>()
    var accelStatus=MutableLiveData<Boolean>()
    var gpsType=MutableLiveData<String>()

    //罗盘校准状态
    var compass1=MutableLiveData<Boolean>()
    var compass2=MutableLiveData<Boolean>()

    //手动档测试是否通过
    private var manualCheck=false
    /**
     * The step flags start false, and nothing here resets them. Values from an earlier run stay in
     * place until a setter overwrites them.
     */
    fun setManualCheck(checked: Boolean) {
        manualCheck = checked
    }
    val manualCheckOk:Boolean
        get() {
        return manualCheck
    }

    //电池保护测试是否通过
    var batteryProtection=false

    //数据链保护测试是否通过
    var dataLinkProtection=false

    //保护测试是否通过
    private var protectionCheck=false
    fun setProtectionCheck(checked: Boolean) {
        protectionCheck = checked
    }
    val protectionCheckOk:Boolean
        get() {
            return protectionCheck
        }

    //任务载入测试是否通过
    private var taskLoadCheck=false
    fun setTaskLoadCheck(checked: Boolean) {
        taskLoadCheck = checked
    }
    val taskLoadCheckOk:Boolean
        get() {
            return taskLoadCheck
        }

    //传感器测试是否通过
    private var sensorCheck=false
    fun setSensorCheck(checked: Boolean) {
        sensorCheck = checked
    }
    val sensorCheckOk:Boolean
        get() {
            return sensorCheck
        }

    //罗盘校准是否通过
    private var compassCheck=false
    fun setCompassCheck(checked: Boolean) {
        compassCheck = checked
    }
    val compassCheckOk:Boolean
        get() {
            return compassCheck
        }

    //舵面检查是否通过
    private var joystickCheck=false
    fun setJoystickCheck(checked: Boolean) {
        joystickCheck = checked
    }
    val joystickCheckOk:Boolean
        get() {
            return joystickCheck
        }

    //执行机构是否通过
    private var actuator=false
    fun setActuatorCheck(checked: Boolean) {
        actuator = checked
    }
    val actuatorCheckOk:Boolean
        get() {
            return actuator
        }


    //返航高度
    var returnHeight=0f
    /**
     * Gives true only when all seven step flags are true. For example, if every step passed except
     * the actuator check, it gives false. batteryProtection, dataLinkProtection and returnHeight
     * are not read here.
     */
    fun isCheckFinished():Boolean=manualCheckOk  && sensorCheckOk && compassCheckOk && joystickCheckOk && actuatorCheckOk && protectionCheckOk && taskLoadCheckOk


}
