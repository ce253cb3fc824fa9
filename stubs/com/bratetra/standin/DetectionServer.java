/*
 * Stand-in for the object-detection WebSocket server the flight screen connects to
 * (ws://detect.example:5672/uav/<device id>, which no run reaches): Java-WebSocket's own server on
 * 127.0.0.1. To every connected client it sends, a few times a second, a JSON array of detected
 * boxes in the shape ObjectDetectionBean reads (class_id, track_id, x1, y1, x2, y2, pixels of a
 * 1920x1080 frame): a car that drives a loop across the picture, growing as it nears the camera
 * and shrinking as it moves away, and a person standing still. Any path is accepted (the app
 * appends its device id).
 *
 * Start: mvn -B -o -q compile exec:java -Dexec.mainClass=com.bratetra.standin.DetectionServer
 * [-Dexec.args=port]; point the app at it with -Dpilotpro.detection.url=<the URL it prints>.
 */
package com.bratetra.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DetectionServer extends WebSocketServer {
    /** System property the flight screen reads for the detection URL (the device id is appended). */
    public static final String URL_PROPERTY = "pilotpro.detection.url";
    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;
    /** Seconds for one loop of the car. */
    private static final double LOOP_SECONDS = 12;

    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception bindError;
    private final ScheduledExecutorService clock;
    private final long startTime = System.currentTimeMillis();

    private DetectionServer(int port, int periodMs) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "DetectionServer");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(() -> broadcast(frame((System.currentTimeMillis() - startTime) / 1000.0)),
                periodMs, periodMs, TimeUnit.MILLISECONDS);
    }

    /** Starts on 127.0.0.1 (port 0: any free one) and returns once it listens. */
    public static DetectionServer start(int port, int periodMs) throws InterruptedException {
        DetectionServer server = new DetectionServer(port, periodMs);
        server.start();
        if (!server.started.await(5, TimeUnit.SECONDS) || server.bindError != null) {
            server.clock.shutdownNow();
            throw new IllegalStateException("Detection server did not start", server.bindError);
        }
        return server;
    }

    /** The URL to give the app; it appends its device id. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/uav/";
    }

    public void shutdown() throws InterruptedException {
        clock.shutdownNow();
        stop(1000);
    }

    /** The boxes seen at time t (seconds since the server started). */
    public static String frame(double t) {
        double a = 2 * Math.PI * t / LOOP_SECONDS;
        // the car: an ellipse across the picture; lower in the picture is nearer, so larger
        double cx = WIDTH / 2.0 + 700 * Math.cos(a);
        double cy = HEIGHT / 2.0 + 300 * Math.sin(a);
        double w = 120 + 100 * (cy - (HEIGHT / 2.0 - 300)) / 600;
        double h = w * 0.6;
        JsonArray boxes = new JsonArray();
        boxes.add(box("car", 114, cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2));
        boxes.add(box("person", 7, 300, 700, 360, 860));
        return boxes.toString();
    }

    private static JsonObject box(String classId, int trackId, double x1, double y1, double x2, double y2) {
        JsonObject box = new JsonObject();
        box.addProperty("class_id", classId);
        box.addProperty("track_id", trackId);
        box.addProperty("x1", clamp(x1, WIDTH));
        box.addProperty("y1", clamp(y1, HEIGHT));
        box.addProperty("x2", clamp(x2, WIDTH));
        box.addProperty("y2", clamp(y2, HEIGHT));
        return box;
    }

    private static int clamp(double v, int max) {
        return (int) Math.max(0, Math.min(max - 1, Math.round(v)));
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // the server itself failed (e.g. the port is taken)
            bindError = ex;
            started.countDown();
        }
    }

    public static void main(String[] args) throws Exception {
        DetectionServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 5672, 200);
        System.out.println("Detection stand-in listening; run the app with -D" + URL_PROPERTY + "=" + server.url());
    }
}
