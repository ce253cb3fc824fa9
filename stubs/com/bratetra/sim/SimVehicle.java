/*
 * Stand-in for the drone: a simulated PX4 vehicle, a MAVLink 2 peer built on dronefleet. The real
 * vehicle is a device that no run here can reach, so this one takes its place over UDP (it sends
 * from its own port to the ground station, 127.0.0.1:14550 unless told otherwise) or behind the
 * usb-serial stand-in (it listens on a local TCP port that the stand-in's port connects to).
 *
 * It sends heartbeat and telemetry, answers commands with COMMAND_ACK, keeps parameters, runs the
 * mission upload and download protocols, flies a started mission point by point, and prints the
 * [cal] texts of a PX4 calibration. Its flight model moves toward the target and no more.
 *
 * Start: java ... com.bratetra.sim.SimVehicle [--sysid N] [--port LOCAL] [--gcs HOST:PORT]
 *        [--lat DEG] [--lon DEG] [--serial TCPPORT]
 */
package com.bratetra.sim;

import io.dronefleet.mavlink.MavlinkConnection;
import io.dronefleet.mavlink.MavlinkMessage;
import io.dronefleet.mavlink.common.Altitude;
import io.dronefleet.mavlink.common.Attitude;
import io.dronefleet.mavlink.common.AutopilotVersion;
import io.dronefleet.mavlink.common.BatteryStatus;
import io.dronefleet.mavlink.common.CameraCaptureStatus;
import io.dronefleet.mavlink.common.CameraImageCaptured;
import io.dronefleet.mavlink.common.CommandAck;
import io.dronefleet.mavlink.common.CommandLong;
import io.dronefleet.mavlink.common.ExtendedSysState;
import io.dronefleet.mavlink.common.GlobalPositionInt;
import io.dronefleet.mavlink.common.GpsFixType;
import io.dronefleet.mavlink.common.GpsRawInt;
import io.dronefleet.mavlink.common.HomePosition;
import io.dronefleet.mavlink.common.LocalPositionNed;
import io.dronefleet.mavlink.common.MavBatteryChargeState;
import io.dronefleet.mavlink.common.MavBatteryFunction;
import io.dronefleet.mavlink.common.MavBatteryType;
import io.dronefleet.mavlink.common.MavCmd;
import io.dronefleet.mavlink.common.MavLandedState;
import io.dronefleet.mavlink.common.MavMissionResult;
import io.dronefleet.mavlink.common.MavMissionType;
import io.dronefleet.mavlink.common.MavParamType;
import io.dronefleet.mavlink.common.MavProtocolCapability;
import io.dronefleet.mavlink.common.MavResult;
import io.dronefleet.mavlink.common.MavSeverity;
import io.dronefleet.mavlink.common.MavSysStatusSensor;
import io.dronefleet.mavlink.common.MavVtolState;
import io.dronefleet.mavlink.common.MissionAck;
import io.dronefleet.mavlink.common.MissionClearAll;
import io.dronefleet.mavlink.common.MissionCount;
import io.dronefleet.mavlink.common.MissionCurrent;
import io.dronefleet.mavlink.common.MissionItemInt;
import io.dronefleet.mavlink.common.MissionItemReached;
import io.dronefleet.mavlink.common.MissionRequest;
import io.dronefleet.mavlink.common.MissionRequestInt;
import io.dronefleet.mavlink.common.MissionRequestList;
import io.dronefleet.mavlink.common.ParamRequestList;
import io.dronefleet.mavlink.common.ParamRequestRead;
import io.dronefleet.mavlink.common.ParamSet;
import io.dronefleet.mavlink.common.ParamValue;
import io.dronefleet.mavlink.common.Statustext;
import io.dronefleet.mavlink.common.SysStatus;
import io.dronefleet.mavlink.common.VfrHud;
import io.dronefleet.mavlink.minimal.Heartbeat;
import io.dronefleet.mavlink.minimal.MavAutopilot;
import io.dronefleet.mavlink.minimal.MavModeFlag;
import io.dronefleet.mavlink.minimal.MavState;
import io.dronefleet.mavlink.minimal.MavType;
import io.dronefleet.mavlink.util.EnumValue;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public class SimVehicle implements Closeable {

    public static final int MAIN_MANUAL = 1;
    public static final int MAIN_POSCTL = 3;
    public static final int MAIN_AUTO = 4;
    public static final int SUB_READY = 1;
    public static final int SUB_TAKEOFF = 2;
    public static final int SUB_LOITER = 3;
    public static final int SUB_MISSION = 4;
    public static final int SUB_RTL = 5;
    public static final int SUB_LAND = 6;
    public static final int SUB_RTGS = 7;

    private static final double METRES_PER_DEGREE = 111_320.0;
    private static final float CLIMB_RATE = 3f;
    private static final int ALL_SENSORS = 0x1221FC2F; // gyro, accel, mag, baro, GPS, control loops, RC, AHRS, battery, prearm

    private final int systemId;
    private final long startTime = System.currentTimeMillis();
    private final Deque<Object> heard = new ArrayDeque<>();
    private final ScheduledExecutorService clock;
    private final Object sendLock = new Object();
    private final MavlinkConnection sender;
    private Transport transport;
    private volatile boolean silent;
    private volatile boolean closed;

    // flight state (guarded by this)
    private double lat, lon, homeLat, homeLon;
    private float relAlt, homeAmsl = 50f, heading, groundSpeed, climb;
    private double targetLat, targetLon;
    private float targetAlt;
    private boolean armed, inAir;
    private int mainMode = MAIN_AUTO, subMode = SUB_LOITER;
    private int batteryRemaining = 90;
    private int sensorsHealth = ALL_SENSORS;
    private int imageIndex;
    private String motorTest;

    // parameters, in their index order
    private final Map<String, ParamValue> params = new LinkedHashMap<>();
    // mission
    private final List<MissionItemInt> mission = new ArrayList<>();
    private final List<MissionItemInt> upload = new ArrayList<>();
    private final Map<Integer, Integer> jumpsLeft = new HashMap<>();
    private int uploadCount = -1;
    private int missionSeq = -1;
    private boolean landingAfterRtl;

    private float timeScale = 1f;
    private int heartbeatMs = 1000;
    private int telemetryMs = 200;
    private long lastHeartbeat;

    public SimVehicle(int systemId, double lat, double lon) {
        this.systemId = systemId;
        this.lat = this.homeLat = this.targetLat = lat;
        this.lon = this.homeLon = this.targetLon = lon;
        OutputStream frames = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                Transport t = transport;
                if (t != null && !silent) {
                    t.send(Arrays.copyOfRange(b, off, off + len));
                }
            }
        };
        sender = MavlinkConnection.create(new ByteArrayInputStream(new byte[0]), frames);
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "SimVehicle-" + systemId);
            t.setDaemon(true);
            return t;
        });
        int32("SYS_AUTOSTART", 4001);
        real("BAT_LOW_THR", 0.15f);
        real("BAT_CRIT_THR", 0.07f);
        real("BAT_EMERGEN_THR", 0.05f);
        int32("COM_LOW_BAT_ACT", 0);
        real("MPC_XY_CRUISE", 5f);
        real("MIS_TAKEOFF_ALT", 2.5f);
        real("RTL_RETURN_ALT", 30f);
        real("MPC_LAND_SPEED", 0.7f);
        real("MPC_LAND_ALT1", 10f);
        int32("MPC_ALT_MODE", 0);
        int32("GF_ACTION", 1);
        real("GF_MAX_HOR_DIST", 0f);
        real("GF_MAX_VER_DIST", 0f);
        real("COM_RC_LOSS_T", 0.5f);
        int32("NAV_RCL_ACT", 2);
        int32("COM_DL_LOSS_T", 10);
        int32("NAV_DLL_ACT", 0);
        real("TRIG_INTERVAL", 40f);
    }

    // ---- transports ----

    private interface Transport extends Closeable {
        void send(byte[] frame) throws IOException;
    }

    /**
     * Sends from its own UDP port (0: any free one) on 127.0.0.1 to gcsHost:gcsPort, and to the
     * address a ground station last spoke from. gcsPort 0: wait to be spoken to first.
     */
    public SimVehicle udp(int localPort, String gcsHost, int gcsPort) throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), localPort));
        SocketAddress initial = gcsPort > 0 ? new InetSocketAddress(gcsHost, gcsPort) : null;
        SocketAddress[] gcs = {initial};
        transport = new Transport() {
            @Override
            public void send(byte[] frame) throws IOException {
                SocketAddress to = gcs[0];
                if (to != null && !socket.isClosed()) {
                    socket.send(new DatagramPacket(frame, frame.length, to));
                }
            }

            @Override
            public void close() {
                socket.close();
            }
        };
        background("udp", () -> {
            byte[] buffer = new byte[65535];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            while (!socket.isClosed()) {
                socket.receive(packet);
                MavlinkConnection in = MavlinkConnection.create(
                        new ByteArrayInputStream(buffer, 0, packet.getLength()), OutputStream.nullOutputStream());
                MavlinkMessage<?> message;
                while ((message = next(in)) != null) {
                    if (message.getOriginSystemId() == 255) {
                        gcs[0] = packet.getSocketAddress();
                    }
                    receive(message);
                }
            }
        });
        localPort = socket.getLocalPort();
        this.localPort = localPort;
        return this;
    }

    /**
     * Sits behind the usb-serial stand-in: listens on 127.0.0.1:tcpPort, the local socket that a
     * serial port opened by the app connects to, and talks MAVLink over it.
     */
    public SimVehicle serial(int tcpPort) throws IOException {
        ServerSocket server = new ServerSocket(tcpPort, 4, InetAddress.getLoopbackAddress());
        Socket[] client = {null};
        transport = new Transport() {
            @Override
            public void send(byte[] frame) throws IOException {
                Socket s = client[0];
                if (s != null && !s.isClosed()) {
                    try {
                        s.getOutputStream().write(frame);
                    } catch (IOException e) {
                        s.close();
                    }
                }
            }

            @Override
            public void close() throws IOException {
                server.close();
                Socket s = client[0];
                if (s != null) s.close();
            }
        };
        background("serial", () -> {
            while (!server.isClosed()) {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                Socket old = client[0];
                client[0] = s;
                if (old != null) old.close();
                background("serial-in", () -> {
                    MavlinkConnection in = MavlinkConnection.create(s.getInputStream(), OutputStream.nullOutputStream());
                    MavlinkMessage<?> message;
                    while ((message = next(in)) != null) {
                        receive(message);
                    }
                    s.close();
                });
            }
        });
        this.localPort = server.getLocalPort();
        return this;
    }

    private int localPort;

    public int getLocalPort() {
        return localPort;
    }

    private interface IoTask {
        void run() throws IOException;
    }

    private void background(String name, IoTask task) {
        Thread thread = new Thread(() -> {
            try {
                task.run();
            } catch (IOException e) {
                if (!closed) System.err.println("SimVehicle " + systemId + " " + name + ": " + e);
            }
        }, "SimVehicle-" + systemId + "-" + name);
        thread.setDaemon(true);
        thread.start();
    }

    private static MavlinkMessage<?> next(MavlinkConnection in) throws IOException {
        try {
            return in.next();
        } catch (EOFException e) {
            return null;
        }
    }

    /**
     * Heartbeat every heartbeatMs, telemetry and the flight model every telemetryMs.
     */
    public SimVehicle start(int heartbeatMs, int telemetryMs) {
        this.heartbeatMs = heartbeatMs;
        this.telemetryMs = telemetryMs;
        // Heartbeat is checked inside this one fixed-rate tick, so every stream runs at
        // telemetryMs and the heartbeat period is rounded up to a multiple of it. PX4 instead
        // gives each stream its own rate per link.
        clock.scheduleAtFixedRate(this::tick, 0, telemetryMs, TimeUnit.MILLISECONDS);
        return this;
    }

    public SimVehicle start() {
        return start(1000, 200);
    }

    @Override
    public void close() {
        closed = true;
        clock.shutdownNow();
        try {
            if (transport != null) transport.close();
        } catch (IOException ignored) {
        }
    }

    // ---- controls for a run or a test ----

    /** A silent vehicle sends nothing (as if its link were cut) until set back. */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public synchronized void setBatteryRemaining(int percent) {
        batteryRemaining = percent;
    }

    /** Bits of SYS_STATUS onboard_control_sensors_health (present and enabled stay all). */
    public synchronized void setSensorsHealth(int mask) {
        sensorsHealth = mask;
    }

    /** Simulated seconds per real second: above 1 the vehicle climbs, flies and lands that much faster. */
    public synchronized void setTimeScale(float scale) {
        timeScale = scale;
    }

    public synchronized void setCustomMode(int main, int sub) {
        mainMode = main;
        subMode = sub;
    }

    public void statusText(MavSeverity severity, String text) {
        send(Statustext.builder().severity(severity).text(text).build());
    }

    public synchronized boolean isArmed() {
        return armed;
    }

    public synchronized boolean isInAir() {
        return inAir;
    }

    public synchronized int[] getCustomMode() {
        return new int[]{mainMode, subMode};
    }

    public synchronized double[] getPosition() {
        return new double[]{lat, lon, relAlt};
    }

    public synchronized float getCruiseSpeed() {
        return params.get("MPC_XY_CRUISE").paramValue();
    }

    public synchronized List<MissionItemInt> getMission() {
        return new ArrayList<>(mission);
    }

    public synchronized ParamValue getParam(String id) {
        return params.get(id);
    }

    public synchronized String getMotorTest() {
        return motorTest;
    }

    /** The ground station's messages heard so far (the latest 2000), oldest first. */
    public List<Object> heard() {
        synchronized (heard) {
            return new ArrayList<>(heard);
        }
    }

    /** Waits up to timeoutMs for a heard message of the type that matches; null if none came. */
    public <T> T awaitHeard(Class<T> type, Predicate<T> match, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (Object o : heard()) {
                if (type.isInstance(o) && match.test(type.cast(o))) return type.cast(o);
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public void clearHeard() {
        synchronized (heard) {
            heard.clear();
        }
    }

    // ---- sending ----

    private void send(Object payload) {
        synchronized (sendLock) {
            try {
                sender.send2(systemId, 1, payload);
            } catch (IOException e) {
                if (!closed) System.err.println("SimVehicle " + systemId + " send: " + e);
            }
        }
    }

    private long bootMs() {
        return System.currentTimeMillis() - startTime;
    }

    private int customMode() {
        return (mainMode << 16) | (subMode << 24);
    }

    private synchronized void tick() {
        try {
            step(telemetryMs / 1000f * timeScale);
            long now = System.currentTimeMillis();
            if (now - lastHeartbeat >= heartbeatMs) {
                lastHeartbeat = now;
                sendHeartbeat();
                sendHome();
            }
            sendTelemetry();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void sendHeartbeat() {
        List<Enum> flags = new ArrayList<>(Arrays.asList(MavModeFlag.MAV_MODE_FLAG_CUSTOM_MODE_ENABLED,
                MavModeFlag.MAV_MODE_FLAG_STABILIZE_ENABLED));
        if (mainMode == MAIN_AUTO) flags.add(MavModeFlag.MAV_MODE_FLAG_AUTO_ENABLED);
        if (armed) flags.add(MavModeFlag.MAV_MODE_FLAG_SAFETY_ARMED);
        send(Heartbeat.builder()
                .type(MavType.MAV_TYPE_QUADROTOR)
                .autopilot(MavAutopilot.MAV_AUTOPILOT_PX4)
                .baseMode(flags)
                .customMode(customMode() & 0xffffffffL)
                .systemStatus(armed ? MavState.MAV_STATE_ACTIVE : MavState.MAV_STATE_STANDBY)
                .mavlinkVersion(3)
                .build());
    }

    private void sendHome() {
        send(HomePosition.builder()
                .latitude(degE7(homeLat)).longitude(degE7(homeLon)).altitude((int) (homeAmsl * 1000))
                .q(Arrays.asList(1f, 0f, 0f, 0f))
                .timeUsec(BigInteger.valueOf(bootMs() * 1000))
                .build());
    }

    private void sendTelemetry() {
        double rad = Math.toRadians(heading);
        send(GlobalPositionInt.builder()
                .timeBootMs(bootMs())
                .lat(degE7(lat)).lon(degE7(lon))
                .alt((int) ((homeAmsl + relAlt) * 1000)).relativeAlt((int) (relAlt * 1000))
                .vx((int) (groundSpeed * Math.cos(rad) * 100)).vy((int) (groundSpeed * Math.sin(rad) * 100))
                .vz((int) (-climb * 100))
                .hdg((int) (heading * 100))
                .build());
        // Roll and pitch are fixed small values while in the air and zero on the ground, where PX4
        // reports the measured attitude.
        send(Attitude.builder().timeBootMs(bootMs())
                .roll(inAir ? 0.02f : 0f).pitch(inAir ? -0.05f : 0f)
                .yaw((float) (heading > 180 ? rad - 2 * Math.PI : rad))
                .build());
        send(Altitude.builder().timeUsec(BigInteger.valueOf(bootMs() * 1000))
                .altitudeMonotonic(homeAmsl + relAlt).altitudeAmsl(homeAmsl + relAlt).altitudeLocal(relAlt)
                .altitudeRelative(relAlt).altitudeTerrain(relAlt).bottomClearance(relAlt)
                .build());
        // north, east, down from home, in metres
        send(LocalPositionNed.builder().timeBootMs(bootMs())
                .x((float) ((lat - homeLat) * METRES_PER_DEGREE))
                .y((float) ((lon - homeLon) * METRES_PER_DEGREE * Math.cos(Math.toRadians(lat))))
                .z(-relAlt)
                .vx((float) (groundSpeed * Math.cos(rad))).vy((float) (groundSpeed * Math.sin(rad))).vz(-climb)
                .build());
        send(VfrHud.builder().airspeed(groundSpeed).groundspeed(groundSpeed).heading((int) heading)
                .throttle(inAir ? 50 : 0).alt(homeAmsl + relAlt).climb(climb).build());
        // Always reports a 3D fix with 14 satellites and fixed eph/epv, whatever the flight state.
        // PX4 passes on what the receiver gives, including no fix.
        send(GpsRawInt.builder().timeUsec(BigInteger.valueOf(bootMs() * 1000)).fixType(GpsFixType.GPS_FIX_TYPE_3D_FIX)
                .lat(degE7(lat)).lon(degE7(lon)).alt((int) ((homeAmsl + relAlt) * 1000))
                .eph(80).epv(90).vel((int) (groundSpeed * 100)).cog((int) (heading * 100)).satellitesVisible(14)
                .build());
        // Load and current are fixed numbers, and pack voltage is four cells derived from
        // batteryRemaining (90 % gives 4 × 4130 mV). PX4 reports these from its sensors, and the
        // percentage comes from voltage and consumed charge rather than the other way round.
        send(SysStatus.builder()
                .onboardControlSensorsPresent(EnumValue.create(ALL_SENSORS))
                .onboardControlSensorsEnabled(EnumValue.create(ALL_SENSORS))
                .onboardControlSensorsHealth(EnumValue.create(sensorsHealth))
                .load(300).voltageBattery(cellMillivolts() * 4).currentBattery(inAir ? 1500 : 50)
                .batteryRemaining(batteryRemaining)
                .build());
        List<Integer> voltages = new ArrayList<>();
        for (int i = 0; i < 10; i++) voltages.add(i < 4 ? cellMillivolts() : 65535);
        send(BatteryStatus.builder().id(0)
                .batteryFunction(MavBatteryFunction.MAV_BATTERY_FUNCTION_ALL)
                .type(MavBatteryType.MAV_BATTERY_TYPE_LIPO)
                .temperature(2500).voltages(voltages)
                .currentBattery(inAir ? 1500 : 50).currentConsumed(100 - batteryRemaining).energyConsumed(-1)
                .batteryRemaining(batteryRemaining).timeRemaining(batteryRemaining * 12)
                .chargeState(batteryRemaining <= 7 ? MavBatteryChargeState.MAV_BATTERY_CHARGE_STATE_CRITICAL
                        : batteryRemaining <= 15 ? MavBatteryChargeState.MAV_BATTERY_CHARGE_STATE_LOW
                        : MavBatteryChargeState.MAV_BATTERY_CHARGE_STATE_OK)
                .build());
        // Only ON_GROUND, LANDING and IN_AIR are reported. PX4 also reports
        // MAV_LANDED_STATE_TAKEOFF while climbing out, which this never sends.
        send(ExtendedSysState.builder().vtolState(MavVtolState.MAV_VTOL_STATE_UNDEFINED)
                .landedState(!inAir ? MavLandedState.MAV_LANDED_STATE_ON_GROUND
                        : mainMode == MAIN_AUTO && subMode == SUB_LAND ? MavLandedState.MAV_LANDED_STATE_LANDING
                        : MavLandedState.MAV_LANDED_STATE_IN_AIR)
                .build());
        if (missionSeq >= 0) {
            send(MissionCurrent.builder().seq(missionSeq).total(mission.size()).build());
        }
    }

    private int cellMillivolts() {
        return 3500 + 7 * batteryRemaining;
    }

    private static int degE7(double degrees) {
        return (int) Math.round(degrees * 1e7);
    }

    // ---- flight model ----

    private void step(float dt) {
        if (!armed) {
            inAir = false;
            relAlt = 0;
            targetAlt = 0;
            targetLat = lat;
            targetLon = lon;
            groundSpeed = 0;
            climb = 0;
            return;
        }
        if (mainMode == MAIN_AUTO) {
            switch (subMode) {
                case SUB_TAKEOFF:
                    if (reached()) setMode(SUB_LOITER);
                    break;
                case SUB_LAND:
                    targetAlt = 0;
                    break;
                case SUB_RTL:
                    stepRtl();
                    break;
                case SUB_MISSION:
                    stepMission();
                    break;
                default:
                    break;
            }
        }
        move(dt);
        if (inAir && relAlt <= 0.05f && targetAlt <= 0) {
            // touched down: PX4 disarms on landing
            inAir = false;
            armed = false;
            relAlt = 0;
            if (missionSeq >= 0 && (landingAfterRtl || isLand(mission.get(missionSeq)))) {
                send(MissionItemReached.builder().seq(missionSeq).build());
            }
            missionSeq = -1;
            landingAfterRtl = false;
            setMode(SUB_LOITER);
        }
    }

    private void setMode(int sub) {
        mainMode = MAIN_AUTO;
        subMode = sub;
    }

    private boolean isLand(MissionItemInt item) {
        MavCmd cmd = item.command().entry();
        return cmd == MavCmd.MAV_CMD_NAV_LAND || cmd == MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH;
    }

    /** Climbs to RTL_RETURN_ALT (or stays higher) where it is, then flies home and lands. */
    private void enterRtl() {
        subMode = SUB_RTL;
        targetLat = lat;
        targetLon = lon;
        targetAlt = Math.max(relAlt, params.get("RTL_RETURN_ALT").paramValue());
    }

    private void stepRtl() {
        if (distance(lat, lon, homeLat, homeLon) > 1) {
            if (Math.abs(relAlt - targetAlt) < 0.5f) {
                targetLat = homeLat;
                targetLon = homeLon;
            }
        } else {
            targetAlt = 0;
            subMode = landingAfterRtl || missionSeq < 0 ? SUB_LAND : SUB_MISSION;
            if (missionSeq >= 0) landingAfterRtl = true;
        }
    }

    private void stepMission() {
        if (landingAfterRtl) {
            targetAlt = 0;
            return;
        }
        // DO items take no time: run them until a NAV item is current
        for (int guard = 0; guard < 100 && missionSeq >= 0 && missionSeq < mission.size(); guard++) {
            MissionItemInt item = mission.get(missionSeq);
            MavCmd cmd = item.command().entry();
            if (cmd == MavCmd.MAV_CMD_DO_JUMP) {
                int left = jumpsLeft.computeIfAbsent(missionSeq, s -> (int) item.param2());
                if (left > 0) {
                    jumpsLeft.put(missionSeq, left - 1);
                    missionSeq = (int) item.param1();
                } else {
                    missionSeq++;
                }
                continue;
            }
            if (cmd == MavCmd.MAV_CMD_DO_CHANGE_SPEED && item.param2() > 0) {
                setParam("MPC_XY_CRUISE", item.param2());
            }
            if (cmd == MavCmd.MAV_CMD_NAV_TAKEOFF || cmd == MavCmd.MAV_CMD_NAV_VTOL_TAKEOFF) {
                targetLat = lat;
                targetLon = lon;
                targetAlt = item.z();
                if (reached()) advance();
                else return;
            } else if (cmd == MavCmd.MAV_CMD_NAV_WAYPOINT) {
                targetLat = item.x() / 1e7;
                targetLon = item.y() / 1e7;
                targetAlt = item.z();
                if (reached()) advance();
                else return;
            } else if (cmd == MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH) {
                enterRtl();
                return;
            } else if (cmd == MavCmd.MAV_CMD_NAV_LAND) {
                if (item.x() != 0 || item.y() != 0) {
                    targetLat = item.x() / 1e7;
                    targetLon = item.y() / 1e7;
                }
                targetAlt = 0;
                landingAfterRtl = true;
                return;
            } else {
                missionSeq++;
            }
        }
        if (missionSeq >= mission.size()) {
            missionSeq = -1;
            setMode(SUB_LOITER);
        }
    }

    private void advance() {
        send(MissionItemReached.builder().seq(missionSeq).build());
        missionSeq++;
    }

    private boolean reached() {
        return distance(lat, lon, targetLat, targetLon) < 1 && Math.abs(relAlt - targetAlt) < 0.3f;
    }

    private void move(float dt) {
        double north = (targetLat - lat) * METRES_PER_DEGREE;
        double east = (targetLon - lon) * METRES_PER_DEGREE * Math.cos(Math.toRadians(lat));
        double d = Math.hypot(north, east);
        float speed = getCruiseSpeed();
        if (d > 0.01 && relAlt > 0.5f) {
            double stepM = Math.min(d, speed * dt);
            lat += north / d * stepM / METRES_PER_DEGREE;
            lon += east / d * stepM / (METRES_PER_DEGREE * Math.cos(Math.toRadians(lat)));
            heading = (float) ((Math.toDegrees(Math.atan2(east, north)) + 360) % 360);
            groundSpeed = (float) (stepM / dt);
        } else {
            groundSpeed = 0;
        }
        float dz = targetAlt - relAlt;
        float stepZ = Math.min(Math.abs(dz), CLIMB_RATE * dt);
        relAlt += Math.signum(dz) * stepZ;
        climb = Math.signum(dz) * stepZ / dt;
        if (relAlt > 0.05f) inAir = true;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double north = (lat2 - lat1) * METRES_PER_DEGREE;
        double east = (lon2 - lon1) * METRES_PER_DEGREE * Math.cos(Math.toRadians(lat1));
        return Math.hypot(north, east);
    }

    // ---- receiving ----

    private void receive(MavlinkMessage<?> message) {
        Object payload = message.getPayload();
        synchronized (heard) {
            heard.addLast(payload);
            if (heard.size() > 2000) heard.removeFirst();
        }
        if (silent) return;
        synchronized (this) {
            if (payload instanceof CommandLong) {
                CommandLong c = (CommandLong) payload;
                if (c.targetSystem() == systemId || c.targetSystem() == 0) command(c);
            } else if (payload instanceof ParamRequestList) {
                // Every parameter goes out at once in a burst. PX4 paces its PARAM_VALUE replies
                // over time.
                int i = 0;
                for (ParamValue p : params.values()) sendParam(p, i++);
            } else if (payload instanceof ParamRequestRead) {
                ParamRequestRead r = (ParamRequestRead) payload;
                List<String> ids = new ArrayList<>(params.keySet());
                String id = r.paramIndex() >= 0 && r.paramIndex() < ids.size() ? ids.get(r.paramIndex()) : r.paramId();
                if (params.containsKey(id)) sendParam(params.get(id), ids.indexOf(id));
            } else if (payload instanceof ParamSet) {
                ParamSet s = (ParamSet) payload;
                if (params.containsKey(s.paramId())) {
                    ParamValue old = params.get(s.paramId());
                    params.put(s.paramId(), ParamValue.builder().paramId(s.paramId()).paramValue(s.paramValue())
                            .paramType(old.paramType()).build());
                    sendParam(params.get(s.paramId()), new ArrayList<>(params.keySet()).indexOf(s.paramId()));
                }
            } else if (payload instanceof MissionCount) {
                // missionType is ignored here and in the download and clear branches, so a fence
                // or rally upload replaces the mission. PX4 keeps separate stores for mission,
                // fence and rally items.
                uploadCount = ((MissionCount) payload).count();
                upload.clear();
                if (uploadCount == 0) {
                    mission.clear();
                    missionAck(MavMissionResult.MAV_MISSION_ACCEPTED);
                } else {
                    send(MissionRequestInt.builder().targetSystem(255).targetComponent(190).seq(0)
                            .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION).build());
                }
            } else if (payload instanceof MissionItemInt) {
                MissionItemInt item = (MissionItemInt) payload;
                // An item with any other seq is dropped silently, and nothing times out or is
                // requested again. A lost item stalls the upload until the next MISSION_COUNT,
                // whereas PX4 re-requests after a timeout.
                if (uploadCount > 0 && item.seq() == upload.size()) {
                    upload.add(item);
                    if (upload.size() < uploadCount) {
                        send(MissionRequestInt.builder().targetSystem(255).targetComponent(190).seq(upload.size())
                                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION).build());
                    } else {
                        mission.clear();
                        mission.addAll(upload);
                        jumpsLeft.clear();
                        uploadCount = -1;
                        missionAck(MavMissionResult.MAV_MISSION_ACCEPTED);
                    }
                }
            } else if (payload instanceof MissionRequestList) {
                send(MissionCount.builder().targetSystem(255).targetComponent(190).count(mission.size())
                        .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION).build());
            } else if (payload instanceof MissionRequestInt || payload instanceof MissionRequest) {
                int seq = payload instanceof MissionRequestInt ? ((MissionRequestInt) payload).seq()
                        : ((MissionRequest) payload).seq();
                if (seq >= 0 && seq < mission.size()) send(mission.get(seq));
            } else if (payload instanceof MissionClearAll) {
                mission.clear();
                missionAck(MavMissionResult.MAV_MISSION_ACCEPTED);
            }
        }
    }

    private void missionAck(MavMissionResult result) {
        send(MissionAck.builder().targetSystem(255).targetComponent(190).type(result)
                .missionType(MavMissionType.MAV_MISSION_TYPE_MISSION).build());
    }

    private void sendParam(ParamValue p, int index) {
        send(ParamValue.builder().paramId(p.paramId()).paramValue(p.paramValue()).paramType(p.paramType())
                .paramCount(params.size()).paramIndex(index).build());
    }

    private void real(String id, float value) {
        params.put(id, ParamValue.builder().paramId(id).paramValue(value).paramType(MavParamType.MAV_PARAM_TYPE_REAL32).build());
    }

    /** INT32 values travel with their bits in the float field, as PX4 and the app pack them. */
    private void int32(String id, int value) {
        params.put(id, ParamValue.builder().paramId(id).paramValue(Float.intBitsToFloat(value))
                .paramType(MavParamType.MAV_PARAM_TYPE_INT32).build());
    }

    /** Changes a parameter on the vehicle's side (as another ground station or the pilot would). */
    public synchronized void setParam(String id, float value) {
        ParamValue old = params.get(id);
        params.put(id, ParamValue.builder().paramId(id).paramValue(value).paramType(old.paramType()).build());
    }

    private void ack(CommandLong c, MavResult result) {
        send(CommandAck.builder().command(c.command()).result(result).targetSystem(255).targetComponent(190).build());
    }

    private void command(CommandLong c) {
        MavCmd cmd = c.command().entry();
        if (cmd == null) {
            ack(c, MavResult.MAV_RESULT_UNSUPPORTED);
            return;
        }
        switch (cmd) {
            case MAV_CMD_REQUEST_MESSAGE:
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                requestMessage((int) c.param1());
                break;
            case MAV_CMD_COMPONENT_ARM_DISARM:
                // Arming skips every preflight check, and param2 is not read. A disarm in the air
                // is always denied, unlike PX4, which accepts it when param2 carries its force
                // value.
                if (c.param1() == 1f) {
                    armed = true;
                } else if (!inAir) {
                    armed = false;
                }
                ack(c, c.param1() == 1f || !inAir ? MavResult.MAV_RESULT_ACCEPTED : MavResult.MAV_RESULT_DENIED);
                break;
            case MAV_CMD_NAV_TAKEOFF:
                if (!armed) {
                    ack(c, MavResult.MAV_RESULT_DENIED);
                    break;
                }
                float above = c.param7() - homeAmsl;
                targetAlt = Float.isNaN(above) || above < 1 ? params.get("MIS_TAKEOFF_ALT").paramValue() : above;
                targetLat = lat;
                targetLon = lon;
                setMode(SUB_TAKEOFF);
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_NAV_LAND:
                missionSeq = -1;
                targetLat = lat;
                targetLon = lon;
                setMode(SUB_LAND);
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_NAV_RETURN_TO_LAUNCH:
                missionSeq = -1;
                mainMode = MAIN_AUTO;
                enterRtl();
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_MISSION_START:
                // as PX4: with a mission loaded it arms (ARM_DISARM's checks: none here) and flies it
                if (mission.isEmpty()) {
                    ack(c, MavResult.MAV_RESULT_DENIED);
                    break;
                }
                armed = true;
                startMission();
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                // mission mode and armed are reported at once, before the vehicle is in the air
                sendHeartbeat();
                break;
            case MAV_CMD_DO_SET_MODE:
                // param1 (base mode) is ignored, and any main/sub pair is accepted. PX4 denies a
                // mode whose conditions, such as a position fix or a loaded mission, are not met.
                setMode((int) c.param2(), (int) c.param3());
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_DO_CHANGE_SPEED:
                if (c.param2() > 0) setParam("MPC_XY_CRUISE", c.param2());
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_DO_DIGICAM_CONTROL:
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                // Only param5 == 1 takes a picture. captureResult is always 1 and fileUrl is
                // empty, since no image is made.
                if (c.param5() == 1f) {
                    send(CameraImageCaptured.builder().timeBootMs(bootMs()).timeUtc(BigInteger.valueOf(System.currentTimeMillis() * 1000))
                            .cameraId(1).lat(degE7(lat)).lon(degE7(lon)).alt((int) ((homeAmsl + relAlt) * 1000))
                            .relativeAlt((int) (relAlt * 1000)).q(Arrays.asList(1f, 0f, 0f, 0f))
                            .imageIndex(imageIndex++).captureResult(1).fileUrl("").build());
                }
                break;
            case MAV_CMD_DO_REPOSITION:
                if (!inAir) {
                    ack(c, MavResult.MAV_RESULT_DENIED);
                    break;
                }
                missionSeq = -1;
                setMode(SUB_LOITER);
                // Only the position and altitude are used. The speed in param1 and the yaw in
                // param4, which PX4 applies, are not read.
                if (!Float.isNaN(c.param5())) targetLat = c.param5();
                if (!Float.isNaN(c.param6())) targetLon = c.param6();
                if (!Float.isNaN(c.param7())) targetAlt = c.param7() - homeAmsl;
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_DO_MOTOR_TEST:
                if (armed) {
                    ack(c, MavResult.MAV_RESULT_DENIED);
                    break;
                }
                // Nothing moves and no timer runs. The test is only recorded for getMotorTest, and
                // the motor index, throttle and time are cast to int.
                motorTest = "motor " + (int) c.param1() + " at " + (int) c.param3() + "% for " + (int) c.param4() + " s";
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_PREFLIGHT_CALIBRATION:
                calibrate(c);
                break;
            case MAV_CMD_DO_TRIGGER_CONTROL:
                // param2 1: reset the trigger sequence, the next image is number 0 again
                if (c.param2() == 1f) imageIndex = 0;
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            case MAV_CMD_DO_MOUNT_CONTROL:
            // Both are acknowledged as ACCEPTED but change nothing: there is no mount, and a
            // quadrotor has no VTOL transition.
            case MAV_CMD_DO_VTOL_TRANSITION:
                ack(c, MavResult.MAV_RESULT_ACCEPTED);
                break;
            default:
                ack(c, MavResult.MAV_RESULT_UNSUPPORTED);
        }
    }

    private void setMode(int main, int sub) {
        mainMode = main;
        subMode = sub;
        if (main != MAIN_AUTO) {
            missionSeq = -1;
            return;
        }
        if (sub == SUB_MISSION) {
            if (armed && !mission.isEmpty()) startMission();
        } else {
            missionSeq = -1;
            if (sub == SUB_LOITER) {
                targetLat = lat;
                targetLon = lon;
                targetAlt = relAlt;
            } else if (sub == SUB_LAND) {
                targetLat = lat;
                targetLon = lon;
            } else if (sub == SUB_RTL) {
                enterRtl();
            }
        }
    }

    private void startMission() {
        missionSeq = 0;
        jumpsLeft.clear();
        landingAfterRtl = false;
        setMode(SUB_MISSION);
    }

    private void requestMessage(int id) {
        // Only these ids produce a message. Any other id was already acknowledged as ACCEPTED in
        // command and then gets nothing, whereas PX4 answers with the requested message for each
        // id it streams.
        switch (id) {
            case 148:
                send(AutopilotVersion.builder()
                        .capabilities(EnumValue.create(MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_MISSION_INT,
                                MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_PARAM_FLOAT,
                                MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_COMMAND_INT,
                                MavProtocolCapability.MAV_PROTOCOL_CAPABILITY_MAVLINK2))
                        .flightSwVersion(0x010E00FFL)
                        .flightCustomVersion(new byte[8]).middlewareCustomVersion(new byte[8]).osCustomVersion(new byte[8])
                        .vendorId(0x26AC).productId(0x0011)
                        .uid(uid())
                        .uid2(new byte[18])
                        .build());
                break;
            case 1:
            case 147:
                sendTelemetry();
                break;
            case 262:
                send(CameraCaptureStatus.builder().timeBootMs(bootMs()).imageStatus(0).videoStatus(0)
                        .imageInterval(0).recordingTimeMs(0).availableCapacity(1024).imageCount(imageIndex).build());
                break;
            default:
                break;
        }
    }

    /** The board's unique id: fixed per system id, so the app keeps one deviceId per vehicle. */
    public BigInteger uid() {
        return BigInteger.valueOf(0x3650_0000_0000L + systemId);
    }

    // ---- calibration, with the [cal] texts PX4 prints ----

    private static final long CAL_STEP_MS = 100;
    private volatile boolean calibrationFails;

    /** While set, a running or started calibration fails at its next step (as when the vehicle is moved). */
    public void setCalibrationFails(boolean fails) {
        calibrationFails = fails;
    }

    private void calibrate(CommandLong c) {
        // The calibration measures nothing. Only the first matching parameter picks the kind, and
        // any later ones are ignored.
        String kind = c.param1() == 1f ? "gyro" : c.param2() == 1f ? "mag"
                : c.param5() == 1f || c.param5() == 4f ? "accel" : c.param5() == 2f ? "level"
                : c.param6() == 2f ? "airspeed" : null;
        if (kind == null) {
            ack(c, MavResult.MAV_RESULT_UNSUPPORTED);
            return;
        }
        if (armed) {
            ack(c, MavResult.MAV_RESULT_TEMPORARILY_REJECTED);
            return;
        }
        ack(c, MavResult.MAV_RESULT_ACCEPTED);
        Deque<String> texts = new ArrayDeque<>();
        texts.add("[cal] calibration started: 2 " + kind);
        if (kind.equals("mag") || kind.equals("accel")) {
            String[] sides = {"down", "up", "left", "right", "front", "back"};
            texts.add("[cal] pending: " + String.join(" ", sides));
            for (int i = 0; i < sides.length; i++) {
                texts.add("[cal] " + sides[i] + " orientation detected");
                texts.add("[cal] progress <" + (i + 1) * 100 / sides.length + ">");
                texts.add("[cal] " + sides[i] + " side done, rotate to a different side");
            }
        } else {
            for (int progress = 25; progress <= 100; progress += 25) texts.add("[cal] progress <" + progress + ">");
        }
        texts.add("[cal] calibration done: " + kind);
        calibrationStep(texts, kind);
    }

    /** Sends the next text of a calibration, one step every CAL_STEP_MS. */
    private void calibrationStep(Deque<String> texts, String kind) {
        // A calibration fails only while calibrationFails is set. The check skips the "started"
        // text, so a failing run still announces its start and then sends one CRITICAL failure. In
        // PX4, failure comes from the sensor data.
        if (calibrationFails && !texts.peek().startsWith("[cal] calibration started")) {
            statusText(MavSeverity.MAV_SEVERITY_CRITICAL, "[cal] calibration failed: " + kind);
            return;
        }
        statusText(MavSeverity.MAV_SEVERITY_INFO, texts.poll());
        if (!texts.isEmpty()) clock.schedule(() -> calibrationStep(texts, kind), CAL_STEP_MS, TimeUnit.MILLISECONDS);
    }

    // ---- command line ----

    public static void main(String[] args) throws Exception {
        int sysid = 1;
        int port = 0;
        int serial = -1;
        String gcs = "127.0.0.1:14550";
        double lat = 39.9075;
        double lon = 116.3972;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--sysid": sysid = Integer.parseInt(args[i + 1]); break;
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--gcs": gcs = args[i + 1]; break;
                case "--lat": lat = Double.parseDouble(args[i + 1]); break;
                case "--lon": lon = Double.parseDouble(args[i + 1]); break;
                case "--serial": serial = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        SimVehicle vehicle = new SimVehicle(sysid, lat, lon);
        if (serial >= 0) {
            vehicle.serial(serial);
            System.out.println("SimVehicle " + sysid + " behind the serial stand-in: usbserial.socket=127.0.0.1:" + vehicle.getLocalPort());
        } else {
            int colon = gcs.lastIndexOf(':');
            vehicle.udp(port, gcs.substring(0, colon), Integer.parseInt(gcs.substring(colon + 1)));
            System.out.println("SimVehicle " + sysid + " on udp 127.0.0.1:" + vehicle.getLocalPort() + " -> " + gcs);
        }
        vehicle.start();
        Thread.currentThread().join();
    }
}
