// Stand-in for the app's server, which cannot be had here: a small HTTP server on 127.0.0.1 (JDK httpserver + gson)
// that serves every endpoint of ir.gartario.app.lib.ApiService from in-memory state seeded by seed.json beside it.
// Billing and the admin's review are not rebuilt: the payment page never pays, and only a test's own call of
// markPaid / approve / reject moves a verification on.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

public class BackendServer {

    public static final long VERIFICATION_COST = 500000L;

    /** One user of the seed file, changed by the calls. */
    public static class User {
        String username, password, mobile, name, lastname, brithdate, avatar, workplace, post;
        int verify;
        List<Payslip> payslips = new ArrayList<>();
        /** Activation codes recorded as sent by SMS, oldest first. */
        final List<String> sentCodes = new ArrayList<>();
        Verification verification;
    }

    public static class Payslip {
        int year;
        String title, brief_date, file;
    }

    /** One biometric verification request and its uploaded chunks. */
    public static class Verification {
        int id, paymentId;
        String status = "pending_payment", paymentStatus = "pending", nationalCode, birthDate;
        String adminNote, submittedAt, verifiedAt, speechText;
        final Map<Integer, byte[]> chunks = new TreeMap<>();
        byte[] video;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Integer, User> verifications = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextVerificationId = 1;
    private HttpServer server;

    /** Starts a server with the seed data on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.load();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value of the app's api.base.url setting for this server. */
    public String baseUrl() {
        return host() + "/api/";
    }

    /** Forgets every change and session: the seed data again. */
    public synchronized void reset() throws IOException {
        users.clear();
        tokens.clear();
        verifications.clear();
        files.clear();
        nextVerificationId = 1;
        load();
    }

    private void load() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            List<User> seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<User>>() { }.getType());
            for (User user : seed) {
                users.put(user.username, user);
                if (user.verification != null) {
                    verifications.put(user.verification.id, user);
                    nextVerificationId = Math.max(nextVerificationId, user.verification.id + 1);
                }
            }
        }
    }

    // ---- Hooks for tests: what a person or another system would do outside the app ----

    public synchronized User user(String username) {
        return users.get(username);
    }

    /** The last activation code sent by SMS to this user, or null. */
    public synchronized String lastSentCode(String username) {
        List<String> codes = users.get(username).sentCodes;
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    public synchronized Verification verification(String username) {
        return users.get(username).verification;
    }

    /** The size of the video that this user's verification merged from its chunks, or -1. */
    public synchronized int videoSize(String username) {
        Verification v = users.get(username).verification;
        return v == null || v.video == null ? -1 : v.video.length;
    }

    /** The payment gateway's confirmation: only a test calls this. */
    public synchronized void markPaid(int verificationId) {
        Verification v = verifications.get(verificationId).verification;
        v.paymentStatus = "paid";
        v.status = "pending_upload";
    }

    /** The admin's approval: only a test calls this. */
    public synchronized void approve(int verificationId) {
        Verification v = verifications.get(verificationId).verification;
        v.status = "approved";
        v.verifiedAt = now();
    }

    /** The admin's rejection: only a test calls this. */
    public synchronized void reject(int verificationId, String note) {
        Verification v = verifications.get(verificationId).verification;
        v.status = "rejected";
        v.adminNote = note;
    }

    // ---- HTTP ----

    private static final class Reply extends RuntimeException {
        final int code;

        Reply(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                boolean payslip = path.startsWith("/files/briefs/");
                byte[] file;
                synchronized (this) {
                    file = payslip ? payslipPage(path) : files.get(path);
                }
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file,
                        payslip ? "text/html; charset=utf-8" : "image/jpeg");
            } else if (path.startsWith("/pay/")) {
                String page = "<html><body><h1>Payment gateway (stand-in)</h1><p>No payment can be made here.</p></body></html>";
                send(exchange, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else if (path.startsWith("/api/")) {
                Object reply;
                synchronized (this) {
                    reply = api(path.substring(5), exchange, body);
                }
                send(exchange, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            } else {
                send(exchange, 404, new byte[0], "text/plain");
            }
        } catch (Reply r) {
            send(exchange, r.code, "{\"result\":\"error\",\"message\":\"Unauthenticated.\"}".getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object api(String endpoint, HttpExchange exchange, byte[] body) {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = type.startsWith("application/x-www-form-urlencoded") ? form(body) : new HashMap<>();
        if (endpoint.equals("login")) {
            return login(form.get("username"), form.get("password"));
        }
        if (endpoint.equals("forget_password")) {
            User user = users.get(form.get("username"));
            if (user == null) {
                return result("error", "کاربری با این نام کاربری یافت نشد.");
            }
            // No SMS is sent: the new code is only appended to sentCodes for lastSentCode, and the
            // user's password stays as seeded, although the reply says a new password was texted.
            user.sentCodes.add(code());
            return result("success", "رمز عبور جدید به شماره " + user.mobile + " پیامک شد.");
        }
        User user = authorised(exchange);
        switch (endpoint) {
            case "send_active_code":
                // The code is only recorded, not texted; a test reads it with lastSentCode.
                user.sentCodes.add(code());
                return result("success", "کد فعال‌سازی جدید به شماره " + user.mobile + " پیامک شد.");
            case "verifiy_otp":
                if (!user.sentCodes.isEmpty() && user.sentCodes.get(user.sentCodes.size() - 1).equals(form.get("activecode"))) {
                    user.verify = 1;
                    return result("success", "حساب شما با موفقیت فعال شد.");
                }
                return result("error2", "کد وارد شده صحیح نیست.");
            case "profile": {
                Map<String, Object> reply = result("success", "");
                reply.put("data", List.of(profile(user)));
                return reply;
            }
            case "edit_user":
                user.name = form.get("name");
                user.lastname = form.get("lastname");
                user.brithdate = form.get("brithdate");
                user.mobile = form.get("mobile");
                return result("success", "اطلاعات شما با موفقیت ذخیره شد.");
            case "edit_brithdate":
                user.brithdate = form.get("brithdate");
                return result("success", "تاریخ تولد ذخیره شد.");
            case "upload/avatars": {
                Map<String, Part> parts = multipart(type, body);
                Part avatar = parts.get("avatar");
                if (avatar == null || avatar.data.length == 0) {
                    return result("error", "تصویری ارسال نشد.");
                }
                String path = "/files/avatars/" + user.username + "-" + UUID.randomUUID() + ".jpg";
                files.put(path, avatar.data);
                user.avatar = host() + path;
                Map<String, Object> reply = result("success", "تصویر پروفایل با موفقیت بارگذاری شد.");
                reply.put("user_image", user.avatar);
                return reply;
            }
            case "All/getbriefs": {
                TreeSet<Integer> years = new TreeSet<>();
                for (Payslip p : user.payslips) {
                    years.add(p.year);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("brief_date", new ArrayList<>(years.descendingSet()));
                data.put("briefs", briefs(user, null));
                data.put("users", profile(user));
                Map<String, Object> reply = result("success", "");
                reply.put("data", data);
                return reply;
            }
            case "get/fish/date": {
                Map<String, Object> reply = result("success", "");
                reply.put("data", briefs(user, form.get("date")));
                return reply;
            }
            case "biometric/status":
                return statusReply(user);
            case "app/biometric/request":
                return request(user, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "biometric/upload-chunk":
                return uploadChunk(user, multipart(type, body));
            case "biometric/merge-chunks":
                return merge(user, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "biometric/cancel": {
                Verification v = own(user, JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("verification_id").getAsInt());
                if (v == null) {
                    return result("error", "درخواستی برای لغو یافت نشد.");
                }
                verifications.remove(v.id);
                user.verification = null;
                return result("success", "درخواست احراز هویت لغو شد.");
            }
            default:
                if (endpoint.startsWith("biometric/payment-status/")) {
                    return paymentStatus(user, Integer.parseInt(endpoint.substring(25)));
                }
                if (endpoint.startsWith("biometric/speech-text/")) {
                    return speechText(user, Integer.parseInt(endpoint.substring(22)));
                }
                throw new Reply(404);
        }
    }

    private Object login(String username, String password) {
        User user = users.get(username);
        if (user == null || !user.password.equals(password)) {
            return result("error", "نام کاربری یا رمز عبور اشتباه است.");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.username);
        if (user.verify == 0) {
            // An unverified user's login records a fresh code here instead of texting it.
            user.sentCodes.add(code());
        }
        Map<String, Object> reply = result("success", "ورود با موفقیت انجام شد.");
        reply.put("token", token);
        reply.put("mobile", user.mobile);
        reply.put("verify", user.verify);
        reply.put("biometric_status", status(user));
        return reply;
    }

    private User authorised(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String username = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7)) : null;
        if (username == null) {
            throw new Reply(401);
        }
        return users.get(username);
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Map<String, Object> result(String result, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> profile(User user) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", user.name);
        p.put("lastname", user.lastname);
        p.put("mobile", user.mobile);
        p.put("brithdate", user.brithdate);
        p.put("avatar", user.avatar);
        p.put("workplace", user.workplace);
        p.put("post", user.post);
        return p;
    }

    private List<Map<String, Object>> briefs(User user, String year) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Payslip p : user.payslips) {
            if (year == null || year.equals(String.valueOf(p.year))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", p.title);
                row.put("brief_date", p.brief_date);
                row.put("brief_files", host() + p.file);
                list.add(row);
            }
        }
        return list;
    }

    /** The page of the payslip listed at this path, made from its seed data, or null. */
    private byte[] payslipPage(String path) {
        for (User user : users.values()) {
            for (Payslip p : user.payslips) {
                if (path.equals(p.file)) {
                    return ("<html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head><body><h1>"
                            + p.title + "</h1><p>" + user.name + " " + user.lastname + "</p><p>" + p.brief_date + "</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    // ---- Biometric verification ----

    private Map<String, Object> status(User user) {
        Verification v = user.verification;
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("status", v == null ? "none" : v.status);
        s.put("is_verified", v != null && "approved".equals(v.status));
        if (v != null) {
            s.put("verification_id", v.id);
            s.put("payment_id", v.paymentId);
            s.put("verification_cost", VERIFICATION_COST);
            s.put("payment_status", v.paymentStatus);
            s.put("payment_url", paymentUrl(v));
            s.put("admin_note", v.adminNote);
            s.put("submitted_at", v.submittedAt);
            s.put("verified_at", v.verifiedAt);
            s.put("verification_date", v.verifiedAt);
        }
        return s;
    }

    private Object statusReply(User user) {
        Map<String, Object> reply = result("success", "");
        reply.put("data", status(user));
        return reply;
    }

    private String paymentUrl(Verification v) {
        return host() + "/pay/" + v.id;
    }

    private Verification own(User user, int id) {
        Verification v = user.verification;
        return v != null && v.id == id ? v : null;
    }

    private Object request(User user, JsonObject json) {
        String nationalCode = string(json, "national_code");
        String birthDate = string(json, "birth_date");
        if (nationalCode == null || !nationalCode.matches("\\d{10}") || birthDate == null || birthDate.isEmpty()) {
            return result("error", "کد ملی یا تاریخ تولد معتبر نیست.");
        }
        if (user.verification != null && !"rejected".equals(user.verification.status)) {
            return result("error", "شما یک درخواست احراز هویت باز دارید.");
        }
        if (user.verification != null) {
            verifications.remove(user.verification.id);
        }
        Verification v = new Verification();
        v.id = nextVerificationId++;
        v.paymentId = 1000 + v.id;
        v.nationalCode = nationalCode;
        v.birthDate = birthDate;
        user.verification = v;
        verifications.put(v.id, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("verification_id", v.id);
        data.put("payment_id", v.paymentId);
        data.put("payment_url", paymentUrl(v));
        data.put("amount", VERIFICATION_COST);
        data.put("amount_formatted", String.format("%,d", VERIFICATION_COST));
        data.put("payment_status", v.paymentStatus);
        data.put("verification_status", v.status);
        data.put("can_upload_video", false);
        data.put("is_verified", false);
        Map<String, Object> reply = result("success", "درخواست ثبت شد. لطفا هزینه را پرداخت کنید.");
        reply.put("data", data);
        return reply;
    }

    private Object paymentStatus(User user, int id) {
        Verification v = own(user, id);
        if (v == null) {
            return result("error", "درخواست یافت نشد.");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("verification_id", v.id);
        data.put("payment_status", v.paymentStatus);
        data.put("verification_status", v.status);
        data.put("can_upload_video", "paid".equals(v.paymentStatus));
        data.put("is_verified", "approved".equals(v.status));
        data.put("message", "paid".equals(v.paymentStatus) ? "پرداخت موفقیت‌آمیز بود." : "پرداخت انجام نشده است.");
        data.put("payment_url", paymentUrl(v));
        Map<String, Object> reply = result("success", "");
        reply.put("data", data);
        return reply;
    }

    private Object speechText(User user, int id) {
        Verification v = own(user, id);
        if (v == null || !"paid".equals(v.paymentStatus)) {
            return result("error", "ابتدا هزینه را پرداخت کنید.");
        }
        if (v.speechText == null) {
            v.speechText = "اینجانب " + user.name + " " + user.lastname + " با کد ملی " + v.nationalCode
                    + " عدد " + (1000 + random.nextInt(9000)) + " را می‌خوانم.";
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("speech_text", v.speechText);
        data.put("instructions", List.of("صورت خود را در کادر قرار دهید.", "متن را با صدای بلند بخوانید."));
        Map<String, Object> reply = result("success", "");
        reply.put("data", data);
        return reply;
    }

    private Object uploadChunk(User user, Map<String, Part> parts) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Verification v = own(user, Integer.parseInt(parts.get("verification_id").text()));
        Part chunk = parts.get("chunk");
        if (v == null || !"pending_upload".equals(v.status) || chunk == null) {
            reply.put("success", false);
            reply.put("message", "ارسال ویدیو برای این درخواست ممکن نیست.");
            return reply;
        }
        int index = Integer.parseInt(parts.get("chunk_index").text());
        int total = Integer.parseInt(parts.get("total_chunks").text());
        v.chunks.put(index, chunk.data);
        reply.put("success", true);
        reply.put("message", "تکه دریافت شد.");
        reply.put("chunk_index", index);
        reply.put("uploaded_count", v.chunks.size());
        reply.put("total_chunks", total);
        reply.put("progress", String.format(java.util.Locale.US, "%.1f", v.chunks.size() * 100.0 / total));
        return reply;
    }

    private Object merge(User user, JsonObject json) {
        Verification v = own(user, json.get("verification_id").getAsInt());
        int total = json.get("total_chunks").getAsInt();
        if (v == null || !"pending_upload".equals(v.status)) {
            return result("error", "درخواست در مرحله ارسال ویدیو نیست.");
        }
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (int i = 0; i < total; i++) {
            byte[] chunk = v.chunks.get(i);
            if (chunk == null) {
                return result("error", "تکه " + (i + 1) + " از " + total + " دریافت نشده است.");
            }
            joined.writeBytes(chunk);
        }
        v.video = joined.toByteArray();
        v.chunks.clear();
        v.status = "pending_admin";
        v.submittedAt = now();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("verification_id", v.id);
        data.put("status", v.status);
        data.put("size", v.video.length);
        Map<String, Object> reply = result("success", "ویدیوی شما با موفقیت آپلود شد.");
        reply.put("data", data);
        return reply;
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- Request bodies ----

    private static Map<String, String> form(byte[] body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static final class Part {
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    /** Splits a multipart/form-data body into its parts by name. */
    private static Map<String, Part> multipart(String type, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int n = headers.indexOf("name=\"");
            if (n >= 0) {
                Part part = new Part();
                part.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                parts.put(headers.substring(n + 6, headers.indexOf('"', n + 6)), part);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
