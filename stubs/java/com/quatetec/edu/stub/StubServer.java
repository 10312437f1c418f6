// Stands in for the app's back end: a loopback HTTP server answering every Api path from a JSON data file
// (stubs/seed.json), with per-user state. Run: java StubServer <port> <data file>.
package com.quatetec.edu.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public class StubServer {
    private final JsonObject data;
    private HttpServer http;
    private Long now;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Set<String>> appointments = new HashMap<>();
    private final Map<String, JsonArray> history = new HashMap<>();
    private final Map<String, JsonObject> results = new HashMap<>();

    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    public StubServer(File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(new File(args[1]));
        s.start(Integer.parseInt(args[0]));
        System.out.println("stub server on port " + s.getPort());
    }

    public void start(int port) throws IOException {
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

    /** The day dayOffset days from the server's today. */
    private LocalDate date(JsonObject o) {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(o.get("dayOffset").getAsInt());
    }

    private JsonArray withDays(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("scheduleDay", date(o).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        return list;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject req = new JsonParser().parse(r).getAsJsonObject();
            JsonObject user = tokens.get(ex.getRequestHeaders().getFirst("token"));
            answer.add("data", new Gson().toJsonTree(call(ex.getRequestURI().getPath().substring(1), req, user)));
            answer.addProperty("flag", 1);
        } catch (RuntimeException e) {
            answer.addProperty("flag", 0);
            answer.addProperty("message", e instanceof Fail ? e.getMessage() : "请求有误: " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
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
            case "course/querySecond":
                return obj("secondProducts", data.get("projects"));
            case "course/queryCourseSelect":
            case "course/selectFeeClass": {
                String second = str(req.getAsJsonObject("condition"), "secondProductId");
                JsonArray all = filter(path.endsWith("Select") ? "systemClasses" : "freeClasses",
                        c -> str(c, "secondProductId").equals(second));
                int size = req.get("pageSize").getAsInt();
                int num = req.get("pageNum").getAsInt();
                JsonArray list = new JsonArray();
                for (int i = (num - 1) * size; i < all.size() && i < num * size; i++) list.add(all.get(i));
                JsonObject info = obj("list", list);
                info.addProperty("total", all.size());
                return obj("pageInfo", info);
            }
            case "course/selectRecomPublicLesso": {
                Set<String> mine = user == null ? new HashSet<>() : appointments(user);
                JsonArray list = withDays(filter("openClasses", c -> str(c, "firstProductId").equals(str(req, "firstProductId"))));
                for (JsonElement e : list) {
                    JsonObject c = e.getAsJsonObject();
                    c.addProperty("isappointment", mine.contains(str(c, "id")));
                }
                return list.size() > 0 ? list : null; // no lessons: no data
            }
        }
        if (user == null) throw new Fail("请先登录");
        String account = str(user, "account");
        switch (path) {
            case "course/updateAppointment": {
                String id = str(find("openClasses", str(req, "publicLessonId")), "id");
                Set<String> mine = appointments(user);
                if (req.get("appointment").getAsBoolean()) {
                    mine.add(id);
                } else {
                    mine.remove(id);
                }
                return mine.contains(id);
            }
            case "video/play": {
                // a free class played goes first in the user's history
                JsonArray played = filter("freeClasses", c -> str(c, "id").equals(str(req, "recordedDetailId")));
                if (played.size() > 0) {
                    for (JsonElement e : history.getOrDefault(account, new JsonArray())) {
                        if (!e.equals(played.get(0))) played.add(e);
                    }
                    history.put(account, played);
                }
                return "auth:" + str(req, "type") + ":" + str(req, "videoId") + ":" + account;
            }
            case "live/publicHomeLogin": {
                JsonObject lesson = find("openClasses", str(req, "courseId"));
                String id = str(lesson, "id") + ":" + account;
                JsonObject o = new JsonObject();
                o.add("courseAccessRespDTO", obj("access_token", "live:" + id));
                o.add("courseAccessPlaybackRespDTO", obj("access_token", "playback:" + id));
                for (String k : new String[]{"vid", "smallClassLive", "smallType"}) o.add(k, lesson.get(k));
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
            case "user/baseInfo":
                return obj("avatarUrl", user.get("avatar"));
            case "user/queryCoupons": {
                boolean used = !"0".equals(str(req, "status"));
                return filter("coupons", c -> str(c, "account").equals(account) && c.get("used").getAsBoolean() == used);
            }
            case "user/queryClassHistory":
                return history.getOrDefault(account, new JsonArray());
            case "live/queryLiveCalendar":
                return withDays(filter("liveLessons", l -> {
                    String d = date(l).toString();
                    return d.compareTo(str(req, "startDay")) >= 0 && d.compareTo(str(req, "endDay")) <= 0;
                }));
            case "tiku/submitPaper": {
                JsonObject paper = find("papers", str(req, "id"));
                JsonObject answers = req.has("answers") ? req.getAsJsonObject("answers") : new JsonObject();
                int score = 0;
                for (JsonElement q : paper.getAsJsonArray("questions")) {
                    JsonObject o = q.getAsJsonObject();
                    if (str(o, "answer").equals(str(answers, str(o, "id")))) score += o.get("score").getAsInt();
                }
                JsonObject result = obj("answers", answers);
                result.addProperty("score", score);
                result.add("totalTime", req.get("totalTime"));
                results.put(account + "/" + str(paper, "id"), result);
                return result;
            }
            case "tiku/queryTranscript": {
                JsonObject result = results.get(account + "/" + str(req, "id"));
                if (result == null) throw new Fail("暂无成绩");
                return result;
            }
            case "tiku/queryQuestionAndAnswerByIdList": {
                JsonObject paper = find("papers", str(req, "id"));
                JsonObject result = results.get(account + "/" + str(paper, "id"));
                for (JsonElement q : paper.getAsJsonArray("questions")) {
                    JsonObject o = q.getAsJsonObject();
                    if (result != null) o.addProperty("userAnswer", str(result.getAsJsonObject("answers"), str(o, "id")));
                }
                return paper.get("questions");
            }
        }
        throw new Fail("接口不存在: " + path);
    }

    private JsonObject login(JsonObject req) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "phone").equals(str(req, "account")) && str(u, "password").equals(str(req, "password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                JsonObject o = u.deepCopy();
                o.remove("password");
                o.addProperty("token", token);
                return o;
            }
        }
        throw new Fail("账号或密码错误");
    }

    private Set<String> appointments(JsonObject user) {
        return appointments.computeIfAbsent(str(user, "account"), a -> new HashSet<>());
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Copies of the section's items that pass the test. */
    private JsonArray filter(String section, Predicate<JsonObject> test) {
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
}
