/*
 * Stands in for the app's back end, which is not here: a small HTTP server on the loopback address
 * that answers every path of com.quatetec.edu.config.Api from a JSON data file (see stubs/seed.json)
 * and keeps per-user state (login tokens, appointments, played free classes, avatar, paper answers).
 * Run: java StubServer <port> <data file>.
 */
package com.quatetec.edu.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {
    private static final java.util.List<String> USER_PATHS = java.util.Arrays.asList("course/updateAppointment",
            "video/play", "live/publicHomeLogin", "live/webSign", "live/getPlayerToken", "user/baseInfo",
            "user/updateAvatar", "user/queryCoupons", "user/queryClassHistory", "live/queryLiveCalendar",
            "tiku/submitPaper", "tiku/queryTranscript", "tiku/queryQuestionAndAnswerByIdList");
    private final JsonObject data;
    private HttpServer http;
    private Long now;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Set<String>> appointments = new HashMap<>();
    private final Map<String, JsonArray> history = new HashMap<>();
    private final Map<String, JsonObject> results = new HashMap<>();

    /** A failed call: answered with flag 0 and the message. */
    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    public StubServer(File dataFile) throws java.io.IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(new File(args.length > 1 ? args[1] : "stubs/seed.json"));
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println("stub server on port " + s.getPort());
    }

    public void start(int port) throws java.io.IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void setNow(long ms) {
        now = ms;
    }

    private long now() {
        return now != null ? now : data.has("now") ? data.get("now").getAsLong() : System.currentTimeMillis();
    }

    private long day(JsonObject o) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, o.get("dayOffset").getAsInt());
        return c.getTimeInMillis();
    }

    private synchronized void handle(HttpExchange ex) throws java.io.IOException {
        JsonObject answer = new JsonObject();
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement body = new JsonParser().parse(r);
            JsonObject req = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            JsonObject user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            answer.add("data", new Gson().toJsonTree(call(ex.getRequestURI().getPath().substring(1), req, user)));
            answer.addProperty("flag", 1);
        } catch (RuntimeException e) {
            answer.addProperty("flag", 0);
            answer.addProperty("message", e instanceof Fail ? e.getMessage() : "请求有误: " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object call(String path, JsonObject req, JsonObject user) {
        switch (path) {
            case "user/login":
                return login(req);
            case "common/getDate":
                return now();
            case "home/queryBanner":
                return data.get("banners");
            case "course/querySecond": {
                JsonObject o = new JsonObject();
                o.add("secondProducts", filter("projects", p -> p.get("parentId").getAsInt() != 0));
                return o;
            }
            case "course/queryCourseSelect":
            case "course/selectFeeClass": {
                String second = str(req.has("condition") ? req.getAsJsonObject("condition") : req, "secondProductId");
                return page(filter(path.endsWith("Select") ? "systemClasses" : "freeClasses",
                        c -> str(c, "secondProductId").equals(second)), req);
            }
            case "course/selectRecomPublicLesso": {
                String first = str(req, "firstProductId");
                Set<String> mine = user == null ? new HashSet<>() : appointments(user);
                JsonArray list = filter("openClasses", c -> str(c, "firstProductId").equals(first));
                for (JsonElement e : list) {
                    JsonObject c = e.getAsJsonObject();
                    c.addProperty("scheduleDay", day(c));
                    c.addProperty("isappointment", mine.contains(str(c, "id")));
                }
                return list;
            }
        }
        if (user == null) throw new Fail(USER_PATHS.contains(path) ? "请先登录" : "接口不存在: " + path);
        String account = str(user, "account");
        switch (path) {
            case "course/updateAppointment": {
                JsonObject lesson = find("openClasses", str(req, "publicLessonId"));
                if (req.get("appointment").getAsBoolean()) {
                    appointments(user).add(str(lesson, "id"));
                } else {
                    appointments(user).remove(str(lesson, "id"));
                }
                return appointments(user).contains(str(lesson, "id"));
            }
            case "video/play": {
                if (str(req, "videoId").isEmpty()) throw new Fail("视频不存在");
                String id = str(req, "recordedDetailId");
                JsonArray played = filter("freeClasses", c -> str(c, "id").equals(id));
                for (JsonElement e : history.getOrDefault(account, new JsonArray())) {
                    if (played.size() > 0 && !e.equals(played.get(0))) played.add(e);
                }
                if (played.size() > 0) history.put(account, played);
                return "auth:" + str(req, "type") + ":" + str(req, "videoId") + ":" + account;
            }
            case "live/publicHomeLogin": {
                JsonObject lesson = find("openClasses", str(req, "courseId"));
                JsonObject o = new JsonObject();
                o.add("courseAccessRespDTO", access("live:" + str(lesson, "id") + ":" + account));
                o.add("courseAccessPlaybackRespDTO", access("playback:" + str(lesson, "id") + ":" + account));
                for (String k : new String[]{"vid", "smallClassLive", "smallType"}) {
                    if (lesson.has(k)) o.add(k, lesson.get(k));
                }
                return o;
            }
            case "live/webSign": {
                JsonObject lesson = find("openClasses", str(req, "id"));
                JsonObject o = new JsonObject();
                o.addProperty("domain", "bjy" + str(lesson, "groupId"));
                o.addProperty("roomId", str(lesson, "roomId"));
                o.addProperty("sign", "sign:" + str(lesson, "roomId") + ":" + account);
                o.addProperty("userName", str(user, "name"));
                o.addProperty("userAvatar", str(user, "avatar"));
                o.addProperty("userNumber", Long.parseLong(str(user, "phone")));
                return o;
            }
            case "live/getPlayerToken": {
                JsonObject lesson = find("openClasses", str(req, "id"));
                JsonObject o = new JsonObject();
                o.addProperty("domain", "bjy" + str(lesson, "groupId"));
                o.addProperty("room_id", str(lesson, "roomId"));
                o.addProperty("token", "playback:" + str(lesson, "roomId") + ":" + account);
                return o;
            }
            case "user/updateAvatar":
                user.addProperty("avatar", str(req, "avatarUrl"));
                // falls through: answers the new avatar
            case "user/baseInfo": {
                JsonObject o = new JsonObject();
                o.add("avatarUrl", user.get("avatar"));
                return o;
            }
            case "user/queryCoupons": {
                boolean used = !"0".equals(str(req, "status"));
                return filter("coupons", c -> str(c, "account").equals(account) && c.get("used").getAsBoolean() == used);
            }
            case "user/queryClassHistory":
                return history.getOrDefault(account, new JsonArray());
            case "live/queryLiveCalendar": {
                String from = str(req, "startDay");
                String to = str(req, "endDay");
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                JsonArray list = filter("liveLessons", l -> {
                    String d = f.format(day(l));
                    return d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
                });
                for (JsonElement e : list) e.getAsJsonObject().addProperty("scheduleDay", day(e.getAsJsonObject()));
                return list;
            }
            case "tiku/submitPaper": {
                JsonObject paper = find("papers", str(req, "id"));
                JsonObject answers = req.has("answers") ? req.getAsJsonObject("answers") : new JsonObject();
                int score = 0;
                for (JsonElement q : paper.getAsJsonArray("questions")) {
                    JsonObject o = q.getAsJsonObject();
                    if (str(o, "answer").equals(str(answers, str(o, "id")))) score += o.get("score").getAsInt();
                }
                JsonObject result = new JsonObject();
                result.addProperty("score", score);
                result.addProperty("totalTime", req.has("totalTime") ? req.get("totalTime").getAsInt() : 0);
                result.add("answers", answers);
                results.put(account + "/" + str(paper, "id"), result);
                return transcript(result);
            }
            case "tiku/queryTranscript": {
                JsonObject result = results.get(account + "/" + str(find("papers", str(req, "id")), "id"));
                if (result == null) throw new Fail("暂无成绩");
                return transcript(result);
            }
            case "tiku/queryQuestionAndAnswerByIdList": {
                JsonObject paper = find("papers", str(req, "id"));
                JsonObject result = results.get(account + "/" + str(paper, "id"));
                JsonArray list = paper.getAsJsonArray("questions").deepCopy();
                for (JsonElement q : list) {
                    JsonObject o = q.getAsJsonObject();
                    if (result != null) o.addProperty("userAnswer", str(result.getAsJsonObject("answers"), str(o, "id")));
                }
                return list;
            }
        }
        throw new Fail("接口不存在: " + path);
    }

    private JsonObject login(JsonObject req) {
        String account = str(req, "account");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if ((account.equals(str(u, "phone")) || account.equals(str(u, "account")))
                    && str(u, "password").equals(str(req, "password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                JsonObject o = new JsonObject();
                o.addProperty("token", token);
                for (String k : new String[]{"account", "phone", "name", "avatar", "sourceId"}) o.add(k, u.get(k));
                return o;
            }
        }
        throw new Fail("账号或密码错误");
    }

    private Set<String> appointments(JsonObject user) {
        return appointments.computeIfAbsent(str(user, "account"), a -> new HashSet<>());
    }

    private static JsonObject access(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        return o;
    }

    private static JsonObject transcript(JsonObject result) {
        JsonObject o = new JsonObject();
        o.add("score", result.get("score"));
        o.add("totalTime", result.get("totalTime"));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Copies of the section's items that pass the test. */
    private JsonArray filter(String section, java.util.function.Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(section)) {
            if (test.test(e.getAsJsonObject())) out.add(e.deepCopy());
        }
        return out;
    }

    private JsonObject find(String section, String id) {
        JsonArray found = filter(section, o -> str(o, "id").equals(id));
        if (found.size() == 0) throw new Fail("内容不存在: " + id);
        return found.get(0).getAsJsonObject();
    }

    /** {pageInfo: {list, total}} for page pageNum (from 1) of pageSize items. */
    private static JsonObject page(JsonArray all, JsonObject req) {
        int size = req.has("pageSize") ? req.get("pageSize").getAsInt() : 10;
        int num = req.has("pageNum") ? req.get("pageNum").getAsInt() : 1;
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i >= 0 && i < all.size() && i < num * size; i++) list.add(all.get(i));
        JsonObject info = new JsonObject();
        info.add("list", list);
        info.addProperty("total", all.size());
        JsonObject o = new JsonObject();
        o.add("pageInfo", info);
        return o;
    }
}
