/*
 * STAND-IN, not product code: the SDK's account server and the channel platform's server, one
 * small HTTP server on 127.0.0.1 for runs and tests on this machine. Ids and tokens are made per
 * request; nothing is canned.
 */
package com.obvanix.stub;

import com.obvanix.utils.network.PDHttpBase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers POSTs of JSON with {code, msg, data}. The SDK's account paths lie under /account
 * (point PDSetAccountDebugUrl at getUrl() + "/account" with PD_DEBUG_MODE 1); the platform's
 * net-code upload is /sdk/netcode (point debug_billing_url at getUrl()).
 */
public class StandInServer {

    public static final int CODE_UNKNOWN_ACCOUNT = 10111101;
    public static final int CODE_WRONG_PASSWORD = 10111102;
    public static final int CODE_CERTIFICATION = 10111107;

    private final HttpServer server;
    private final AtomicInteger nextId = new AtomicInteger(1000);
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, String> thirdUsers = new HashMap<>();
    private final Map<String, String> captchaTickets = new HashMap<>();
    private final Map<String, List<JSONObject>> requests = new HashMap<>();
    private int nextCode = PDHttpBase.CODE_SUCCESS;
    private boolean riskCheck;

    public StandInServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public StandInServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The next account request is answered with this code (10111107 carries a certification flag). */
    public synchronized void setNextCode(int code) {
        nextCode = code;
    }

    /** Guest registration and third-party login then ask for the risk check unless they carry a ticket. */
    public synchronized void setRiskCheck(boolean on) {
        riskCheck = on;
    }

    public synchronized void addAccount(String account, String password) {
        accounts.put(account, password);
    }

    /** What the captcha page hands back when the user passes it: {ticket, rand}, each good once. */
    public synchronized String[] solveCaptcha() {
        String rand = Integer.toString(100000 + (int) (Math.random() * 900000));
        String ticket = "t_" + UUID.randomUUID().toString().replace("-", "");
        captchaTickets.put(ticket, rand);
        return new String[]{ticket, rand};
    }

    /** The bodies received on a path, oldest first. */
    public synchronized List<JSONObject> requests(String path) {
        List<JSONObject> list = requests.get(path);
        return list == null ? new ArrayList<JSONObject>() : new ArrayList<>(list);
    }

    private void handle(HttpExchange exchange) {
        JSONObject reply = new JSONObject();
        try {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            String text = body.toString("UTF-8");
            JSONObject req = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            reply = answer(exchange.getRequestURI().getPath(), req);
        } catch (Exception e) {
            put(reply, "code", 500);
            put(reply, "msg", String.valueOf(e));
        }
        try {
            byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception ignored) {
            exchange.close();
        }
    }

    private synchronized JSONObject answer(String path, JSONObject req) throws Exception {
        List<JSONObject> list = requests.get(path);
        if (list == null) {
            requests.put(path, list = new ArrayList<>());
        }
        list.add(req);
        JSONObject data = new JSONObject();
        if (path.equals("/sdk/netcode")) {
            return reply(PDHttpBase.CODE_SUCCESS, "netcode received", data.put("netcode", req.optString("netcode")));
        }
        boolean risky = path.endsWith("/regist/device") || path.endsWith("/login/third");
        if (risky && riskCheck && !passedCaptcha(req)) {
            return reply(PDHttpBase.CODE_RISK_CHECK, "risk check required", data);
        }
        if (nextCode != PDHttpBase.CODE_SUCCESS) {
            int code = nextCode;
            nextCode = PDHttpBase.CODE_SUCCESS;
            if (code == CODE_CERTIFICATION) {
                data.put("certification_flag", req.optString("account_type", "guest") + "_" + nextId.incrementAndGet());
            }
            return reply(code, "error " + code, data);
        }
        if (path.endsWith("/regist/device")) {
            String id = String.valueOf(nextId.incrementAndGet());
            data.put("id", id);
            data.put("recode", UUID.randomUUID().toString().substring(0, 8));
            session(data, "guest_" + id + "_" + req.optString("device_id"), "Guest_" + id);
        } else if (path.endsWith("/login/third")) {
            String key = req.optString("platform") + ":" + req.optString("uid");
            String account = thirdUsers.get(key);
            if (account == null) {
                thirdUsers.put(key, account = req.optString("platform") + "_" + nextId.incrementAndGet());
            }
            session(data, key, account);
        } else if (path.endsWith("/login/account")) {
            String account = req.optString("account");
            if (!accounts.containsKey(account)) {
                return reply(CODE_UNKNOWN_ACCOUNT, "no such account: " + account, data);
            }
            if (!accounts.get(account).equals(req.optString("password"))) {
                return reply(CODE_WRONG_PASSWORD, "wrong password", data);
            }
            session(data, "account:" + account, account);
        } else if (path.endsWith("/password/retrieve")) {
            String account = req.optString("account");
            if (!accounts.containsKey(account)) {
                return reply(CODE_UNKNOWN_ACCOUNT, "no such account: " + account, data);
            }
            return reply(PDHttpBase.CODE_SUCCESS, "a reset mail was sent to " + account, data);
        } else if (path.endsWith("/certification")) {
            if (req.optString("real_name").isEmpty() || req.optString("id_number").length() < 6) {
                return reply(CODE_CERTIFICATION, "name or id number not accepted", data);
            }
            return reply(PDHttpBase.CODE_SUCCESS, "certified: " + req.optString("real_name"), data);
        } else if (path.endsWith("/pgs/bind")) {
            data.put("player_id", req.optString("player_id"));
        } else {
            return reply(404, "unknown path " + path, data);
        }
        return reply(PDHttpBase.CODE_SUCCESS, "ok", data);
    }

    private boolean passedCaptcha(JSONObject req) {
        String rand = captchaTickets.remove(req.optString("vertify_ticket"));
        return rand != null && rand.equals(req.optString("vertify_rand"));
    }

    /** userid is stable for the same user key; the token is new for every login. */
    private void session(JSONObject data, String userKey, String account) throws Exception {
        data.put("userid", "u" + Integer.toHexString(userKey.hashCode() & 0x7fffffff));
        data.put("token", UUID.randomUUID().toString());
        data.put("account", account);
        data.put("nickname", account);
    }

    private static JSONObject reply(int code, String msg, JSONObject data) {
        JSONObject reply = new JSONObject();
        put(reply, "code", code);
        put(reply, "msg", msg);
        put(reply, "data", data);
        return reply;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        if (args.length > 2) {
            server.addAccount(args[1], args[2]);
        }
        System.out.println("stand-in server at " + server.getUrl());
    }
}
