/*
 * Stand-in for the weather API that WeatherRepository posts to (forecast.example, which no run
 * reaches): a plain JDK HttpServer on 127.0.0.1. It answers a POST of {"lat": .., "lon": ..} with
 * a forecast computed from the posted position and the current time, in the shape
 * WeatherResultBean reads: 24 hourly entries from the current hour and 7 daily entries from today,
 * times in the place's local time (offset taken from the longitude), weather codes that have an
 * ic_wc_ icon. The weather itself is a small deterministic model: mean temperature falls with
 * latitude, a seasonal swing grows with latitude (opposite in the south), a daily swing peaks at
 * 15:00 solar time, and a cloud index that drifts with place and hour decides sky, rain or snow,
 * wind gusts and air quality.
 *
 * Start: java -cp target/classes:<gson jar> com.bratetra.standin.WeatherServer [port] (default 8099)
 * or mvn -o -q compile exec:java -Dexec.mainClass=com.bratetra.standin.WeatherServer [-Dpilotpro.weather.port=N];
 * point the app at it with -Dpilotpro.weather.url=<the URL it prints>.
 */
package com.bratetra.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public final class WeatherServer {
    public static final String PATH = "/gfs-weather/weatherData/wd/";
    /** System property WeatherRepository reads for its URL. */
    public static final String URL_PROPERTY = "pilotpro.weather.url";

    private static final DateTimeFormatter HOUR_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT);
    private static final double RAIN_CLOUD = 0.68;

    private final HttpServer server;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static WeatherServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, WeatherServer::handle);
        server.start();
        return new WeatherServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("pilotpro.weather.port", 8099));
        System.out.println("Weather stand-in listening; run the app with -D" + URL_PROPERTY + "=" + server.url());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            double lat;
            double lon;
            try (InputStream in = exchange.getRequestBody()) {
                JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                lat = body.get("lat").getAsDouble();
                lon = body.get("lon").getAsDouble();
            } catch (RuntimeException e) {
                reply(exchange, 400, "{\"error\":\"body must be {lat, lon}\"}");
                return;
            }
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                reply(exchange, 400, "{\"error\":\"lat/lon out of range\"}");
                return;
            }
            reply(exchange, 200, new Gson().toJson(forecast(lat, lon, System.currentTimeMillis())));
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The forecast for a place at a moment, as WeatherResultBean's JSON. */
    static JsonElement forecast(double lat, double lon, long nowMillis) {
        ZoneOffset zone = ZoneOffset.ofHours((int) Math.max(-12, Math.min(14, Math.round(lon / 15))));
        ZonedDateTime now = Instant.ofEpochMilli(nowMillis).atZone(zone);
        ZonedDateTime hour = now.truncatedTo(ChronoUnit.HOURS);

        JsonArray hourly = new JsonArray();
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = hour.plusHours(i);
            double cloud = cloud(lat, lon, t);
            double tmp = temperature(lat, lon, t, cloud);
            JsonObject h = new JsonObject();
            h.add("aqiForecast", aqi(lat, lon, t, cloud));
            double gust = gust(lon, t, cloud);
            h.addProperty("gust", round1(gust));
            h.addProperty("gustLv", beaufort(gust) + "级");
            h.addProperty("tmp", round1(tmp));
            h.addProperty("tp", HOUR_FORMAT.format(t));
            String wc = weatherCode(cloud, tmp);
            h.addProperty("wc", wc);
            h.addProperty("wcDesc", description(wc));
            hourly.add(h);
        }

        JsonArray daily = new JsonArray();
        ZonedDateTime today = now.truncatedTo(ChronoUnit.DAYS);
        for (int d = 0; d < 7; d++) {
            ZonedDateTime day = today.plusDays(d);
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            int wetHours = 0;
            for (int i = 0; i < 24; i++) {
                ZonedDateTime t = day.plusHours(i);
                double cloud = cloud(lat, lon, t);
                double tmp = temperature(lat, lon, t, cloud);
                min = Math.min(min, tmp);
                max = Math.max(max, tmp);
                if (cloud >= RAIN_CLOUD) wetHours++;
            }
            ZonedDateTime afternoon = day.plusHours(14);
            double cloud = cloud(lat, lon, afternoon);
            String wc = weatherCode(cloud, temperature(lat, lon, afternoon, cloud));
            JsonObject e = new JsonObject();
            e.add("aqiForecast", aqi(lat, lon, afternoon, cloud));
            e.addProperty("maxTmp", round1(max));
            e.addProperty("minTmp", round1(min));
            e.addProperty("prob", Math.round(wetHours * 100.0 / 24));
            e.addProperty("tp", DAY_FORMAT.format(day));
            e.addProperty("wc", wc);
            e.addProperty("wcDesc", description(wc));
            daily.add(e);
        }

        JsonObject result = new JsonObject();
        result.addProperty("createdAt", HOUR_FORMAT.format(now));
        result.addProperty("createdAtTimestamp", nowMillis);
        result.addProperty("id", String.format(Locale.ROOT, "%.3f,%.3f@%d", lat, lon, hour.toEpochSecond() / 3600));
        result.addProperty("lat", lat);
        result.addProperty("lon", lon);
        result.addProperty("updatedAt", HOUR_FORMAT.format(hour));
        result.addProperty("updatedAtTimestamp", hour.toInstant().toEpochMilli());
        result.add("daily", daily);
        result.add("hourly", hourly);
        return result;
    }

    private static double epochHours(ZonedDateTime t) {
        return t.toEpochSecond() / 3600.0;
    }

    /** 0 clear .. 1 stormy; drifts with place and hour. */
    private static double cloud(double lat, double lon, ZonedDateTime t) {
        double h = epochHours(t);
        double c = 0.5 + 0.3 * Math.sin(Math.toRadians(lat) * 9 + h / 17.0) + 0.2 * Math.sin(Math.toRadians(lon) * 7 - h / 7.3);
        return Math.max(0, Math.min(1, c));
    }

    private static double temperature(double lat, double lon, ZonedDateTime t, double cloud) {
        double absLat = Math.abs(lat);
        double mean = 28 - 0.4 * absLat;
        double season = -0.35 * absLat * Math.cos(2 * Math.PI * (t.getDayOfYear() - 20) / 365.25);
        if (lat < 0) season = -season;
        double solarHour = ((t.withZoneSameInstant(ZoneOffset.UTC).getHour() + lon / 15) % 24 + 24) % 24;
        double day = 4.5 * (1 - 0.5 * cloud) * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        return mean + season + day - 2 * Math.max(0, cloud - RAIN_CLOUD);
    }

    private static double gust(double lon, ZonedDateTime t, double cloud) {
        return Math.max(0, 6 + 30 * cloud + 6 * Math.sin(Math.toRadians(lon) * 5 + epochHours(t) / 5.0));
    }

    /** Beaufort force of a wind speed in km/h. */
    private static int beaufort(double kmh) {
        double[] upper = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
        for (int level = 0; level < upper.length; level++) {
            if (kmh < upper[level]) return level;
        }
        return 12;
    }

    private static JsonObject aqi(double lat, double lon, ZonedDateTime t, double cloud) {
        // Rain washes the air: the clearer and stiller, the higher the index.
        int value = (int) Math.round(20 + 130 * (1 - cloud) * (0.5 + 0.5 * Math.sin(Math.toRadians(lat + lon) * 3 + epochHours(t) / 11.0)));
        String degree = value <= 50 ? "优" : value <= 100 ? "良" : value <= 150 ? "轻度污染" : "中度污染";
        JsonObject a = new JsonObject();
        a.addProperty("degree", degree);
        a.addProperty("value", value);
        return a;
    }

    /** China Meteorological Administration weather codes (the ones with ic_wc_ icons). */
    static String weatherCode(double cloud, double tmp) {
        if (cloud < 0.35) return "00";
        if (cloud < 0.55) return "01";
        if (cloud < RAIN_CLOUD) return "02";
        double p = (cloud - RAIN_CLOUD) / (1 - RAIN_CLOUD);
        if (tmp <= 0) return p < 0.25 ? "13" : p < 0.5 ? "14" : p < 0.75 ? "15" : p < 0.9 ? "16" : "17";
        if (tmp <= 2) return "06";
        return p < 0.2 ? "03" : p < 0.45 ? "07" : p < 0.7 ? "08" : p < 0.9 ? "09" : "10";
    }

    private static String description(String wc) {
        switch (wc) {
            case "00": return "晴";
            case "01": return "多云";
            case "02": return "阴";
            case "03": return "阵雨";
            case "06": return "雨夹雪";
            case "07": return "小雨";
            case "08": return "中雨";
            case "09": return "大雨";
            case "10": return "暴雨";
            case "13": return "阵雪";
            case "14": return "小雪";
            case "15": return "中雪";
            case "16": return "大雪";
            default: return "暴雪";
        }
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
