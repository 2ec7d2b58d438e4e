/*
 * Stand-in for the school's server, which cannot be had here: a small HTTP server on this machine,
 * at the address of Comm.BaseUrl. It holds the students of students.json and what the app saves,
 * in memory, and answers the five calls of Comm from them. Every reply is
 * {"httpCode":"200","data":...}; a call it does not know, or a save for a student it does not
 * hold, gets "404".
 */
package school;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velvolor.utils.Comm;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class SchoolServer {
    public final JSONArray students;
    // userId -> saved arrival details / family survey
    public final Map<String, JSONObject> infos = new HashMap<>();
    public final Map<String, JSONObject> surveys = new HashMap<>();
    private final HttpServer http;
    private int nextId = 1;

    public SchoolServer() throws IOException {
        students = JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs/server/students.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(URI.create(Comm.BaseUrl).getPort()), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The student whose key (a dotted path, such as sysStu.id) holds value. */
    private JSONObject student(String key, String value) {
        for (int i = 0; i < students.size(); i++) {
            JSONObject student = students.getJSONObject(i);
            if (value != null && value.equals(JSONPath.eval(student, "$." + key))) {
                return student;
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        Object data = answer(path.substring(path.lastIndexOf('/') + 1), body);
        int code = data == null ? 404 : 200;
        byte[] reply = new JSONObject().fluentPut("httpCode", "" + code).fluentPut("data", data).toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private Object answer(String call, JSONObject body) {
        switch (call) {
            case "GetCurrUserClass": {
                JSONObject student = student("userId", body.getString("id"));
                JSONArray data = new JSONArray();
                if (student != null) {
                    data.add(new JSONObject().fluentPut("XBM", student.get("XBM"))
                            .fluentPut("stuRegister", new JSONObject().fluentPut("xJH", student.get("xJH"))));
                }
                return data;
            }
            case "QueryUserNewstuinfoext": {
                String userId = body.getString("userId");
                JSONObject student = student("userId", userId);
                JSONObject data = (JSONObject) infos.getOrDefault(userId, new JSONObject()).clone();
                data.put("sysStu", student == null ? null : student.get("sysStu"));
                return data;
            }
            case "UpdateUserNewstuinfoext": {
                JSONObject sysStu = body.getJSONObject("sysStu");
                JSONObject student = student("sysStu.id", sysStu.getString("id"));
                if (student == null) {
                    return null;
                }
                student.getJSONObject("sysStu").fluentPut("phone", sysStu.get("phone")).put("address", sysStu.get("address"));
                body.remove("sysStu");
                String userId = student.getString("userId");
                body.put("id", idOf(infos.get(userId)));
                infos.put(userId, body);
                return "";
            }
            case "QuerySysSurveyList": {
                JSONObject survey = surveys.get(body.getString("userId"));
                return survey == null ? new JSONArray() : new JSONArray().fluentAdd(survey);
            }
            case "UpdateSysSurveyByParam": {
                String userId = body.getString("userId");
                JSONObject old = surveys.get(userId);
                body.put("id", idOf(old));
                body.getJSONObject("userFamilyEconomy").put("id", idOf(old == null ? null : old.getJSONObject("userFamilyEconomy")));
                surveys.put(userId, body);
                return "";
            }
            default:
                return null;
        }
    }

    /** The id the record already has, or a new one. */
    private String idOf(JSONObject record) {
        return record != null && record.containsKey("id") ? record.getString("id") : String.valueOf(nextId++);
    }
}
