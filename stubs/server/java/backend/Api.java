/*
 * Stands in for the backend's operations: one per form "method" that the app posts, answering the
 * {status, response} envelope. Errors answer status "error" with response {error_code, error_message},
 * where error_message is the key of the error text in the language file. Also serves the plain GET
 * pages the answers point at (connect-ad bundle, images, links, pay pages that never confirm).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Api {
    record Page(String type, byte[] body) {}

    private static final Gson G = new Gson();
    private static final Set<String> ERROR_METHODS = Set.of("logs.error", "connect.back.error", "events.batch");
    private final JsonObject data;
    private final State st;
    private final String url;
    private final byte[] adZip;
    private final JsonObject connectAd;
    private final Map<String, State.Code> pending = new ConcurrentHashMap<>();

    Api(JsonObject data, State st, String url) throws IOException {
        this.data = data; this.st = st; this.url = url;
        JsonObject ad = data.getAsJsonObject("connect_ad");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("index.html"));
            z.write(s(ad, "html").getBytes(StandardCharsets.UTF_8));
        }
        adZip = zip.toByteArray();
        String id = s(ad, "id");
        connectAd = obj("v", 1, "creative", obj("id", id, "bundle_url", url + "ad/" + id + ".zip",
                "sha256", hex(digest(adZip)), "size", adZip.length, "origin", s(ad, "origin")),
                "ctx", s(ad, "ctx"), "max_ms", ad.get("max_ms"));
    }

    /** Answers one form request; f keeps the fields in the order they came. */
    JsonObject call(Map<String, String> f) {
        String m = f.getOrDefault("method", "");
        if (!signed(f, m)) return err(2, "errors.bad_request");
        try {
            return op(m, f);
        } catch (RuntimeException e) { // a missing or malformed field
            return err(1, "errors.bad_request");
        }
    }

    private JsonObject op(String m, Map<String, String> f) {
        State.User u = user(f);
        switch (m) {
            case "load.main": return loadMain(f, u);
            case "get.langfile": return ok(obj("data", lang(f.get("need_lang"))));
            case "auth.start": {
                String email = f.get("user_email").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err(5, "reg_error_email_is_invalid");
                State.Code c = new State.Code(email, String.valueOf(st.next()), st.token(), st.code());
                st.codes.add(c);
                pending.put(c.verificationId(), c);
                System.out.println("[backend] verification code for " + email + ": " + c.code());
                return ok(obj("verification_id", c.verificationId(), "verification_token", c.verificationToken()));
            }
            case "auth.code": {
                State.Code c = pending.get(f.get("verification_id"));
                if (c == null || !c.verificationToken().equals(f.get("verification_token"))
                        || !c.email().equalsIgnoreCase(f.get("user_email")) || !c.code().equals(f.get("verification_code").trim()))
                    return err(6, "authcode_wrong_code");
                pending.remove(c.verificationId());
                State.User nu = st.userByEmail(c.email());
                return ok(obj("user_id", nu.id, "user_token", nu.token, "user", user(nu)));
            }
            case "auth.social": return err(7, "errors.social"); // no social sign-in provider here
            case "user.get": return u == null ? err(3, "errors.auth") : ok(obj("user", user(u)));
            case "user.delete":
                if (u == null) return err(3, "errors.auth");
                st.users.remove(u.id);
                st.completedTasks.remove("u:" + u.id);
                return status();
            case "server.get": case "server.get.no_auth": return server(f, m.equals("server.get") ? u : null, m.equals("server.get"));
            case "promocode.activate": {
                if (u == null) return err(3, "errors.auth");
                String[] p = st.promoCodes.get(f.get("promocode").trim());
                if (p == null) return err(10, "promo_not_find");
                u.addPremium(p[0], Long.parseLong(p[1]));
                return ok(obj("code", p[0], "type", p[0], "user", user(u)));
            }
            case "create.pay": return createPay(f, u);
            case "check.pay": {
                State.Order o = order(f, u);
                return o == null || o.status.equals("canceled") ? err(29, "errors.order") : ok(obj("paid", o.paid ? 1 : 0));
            }
            case "check.yookassa.pay": {
                State.Order o = st.orders.get(f.get("yookassa_id").replaceFirst("^yk-", ""));
                return o == null || u == null || !o.userId.equals(u.id) ? err(29, "errors.order") : ok(payment(o));
            }
            case "complete.pay": {
                State.Order o = order(f, u);
                if (o == null || !o.status.equals("open")) return err(29, "errors.order");
                if (!o.paid) {
                    o.status = "failed";
                    return err(12, "errors.not_paid");
                }
                o.status = "completed";
                u.addPremium(o.offer, 30L * offer(o.offer).get("months").getAsInt());
                return status();
            }
            case "cancel.pay": {
                State.Order o = order(f, u);
                if (o == null) return err(29, "errors.order");
                o.status = "canceled";
                return status();
            }
            case "proxy.test": {
                int port = Integer.parseInt(f.get("proxy_port"));
                if (f.get("proxy_ip").isBlank() || port < 1 || port > 65535) return err(13, "errors.proxy");
                st.proxyReports.add(f); // this request came through the proxy under test
                return status();
            }
            case "proxy.info": st.proxyReports.add(f); return status();
            case "banner.info": case "ads.stat": st.stats.add(f); return status();
            case "logs.error": case "connect.back.error": st.errorReports.add(f); return status();
            case "events.batch": {
                if (st.refuseEvents) return err(1, "errors.bad_request");
                String ev = f.get("events").trim();
                JsonArray batch = new JsonArray();
                if (ev.startsWith("[")) batch = JsonParser.parseString(ev).getAsJsonArray();
                else for (String line : ev.split("\n")) if (!line.isBlank()) batch.add(JsonParser.parseString(line));
                st.eventBatches.add(batch);
                return status();
            }
            case "tasks.complete": {
                String task = f.get("task_id");
                if (!data.getAsJsonObject("tasks").has(task) && !task.equals("auth")) return err(1, "errors.bad_request");
                if (task.equals("auth") && u == null) return err(3, "errors.auth");
                st.completedTasks.computeIfAbsent(owner(f, u), k -> ConcurrentHashMap.newKeySet()).add(task);
                return status();
            }
            case "ticket.send": {
                String email = f.get("user_email").trim();
                if (!data.getAsJsonObject("lang").getAsJsonObject("ticket_topic").has(f.get("subject_id"))
                        || !email.contains("@") || f.get("message").isBlank()) return err(14, "ticket_empty_form");
                State.Ticket t = new State.Ticket("T" + st.next(), f);
                st.tickets.add(t);
                return ok(obj("ticket_id", t.id()));
            }
            default: return err(1, "errors.bad_request");
        }
    }

    private JsonObject loadMain(Map<String, String> f, State.User u) {
        String token = st.devices.computeIfAbsent(f.get("device_id"), k -> st.token());
        JsonArray langs = data.getAsJsonArray("languages"), topics = new JsonArray(), locations = new JsonArray();
        for (String id : data.getAsJsonObject("lang").getAsJsonObject("ticket_topic").keySet()) topics.add(obj("id", id));
        for (JsonElement l : data.getAsJsonArray("locations")) {
            JsonObject c = l.getAsJsonObject().deepCopy();
            c.remove("servers");
            locations.add(c);
        }
        JsonObject premium = data.getAsJsonObject("premium").deepCopy(), tasks = data.getAsJsonObject("tasks").deepCopy();
        for (JsonElement p : premium.getAsJsonArray("list")) p.getAsJsonObject().remove("months");
        Set<String> done = st.completedTasks.getOrDefault(owner(f, u), Set.of());
        for (String t : tasks.keySet()) tasks.getAsJsonObject(t).addProperty("status", done.contains(t) ? 1 : 0);
        JsonObject r = obj("language", obj("available_list", langs, "lang", langs.get(langIndex(f.get("setting_lang"),
                f.get("device_lang"))).getAsJsonObject().get("code"), "last_lang_ver", data.get("lang_version")),
                "device_token", token, "user", u == null ? null : user(u), "send_message_topic", topics, "locations_list", locations,
                "premium", premium, "banners", data.get("banners"), "settings", data.get("settings"), "tasks", tasks,
                "ads", data.get("ads"), "events", new JsonObject(), "user_property", new JsonObject(),
                "api_domains", G.toJsonTree(new String[]{url}), "connect_ad", connectAd, "ad_mode", data.get("ad_mode"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("links").entrySet()) r.add(e.getKey(), e.getValue());
        return ok(r);
    }

    private JsonObject server(Map<String, String> f, State.User u, boolean auth) {
        if (auth && u == null) return err(3, "errors.auth");
        boolean premium = u != null && u.isPremium();
        int id = Integer.parseInt(f.get("location_id"));
        JsonObject loc = null;
        for (JsonElement e : data.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject();
            boolean pay = s(l, "type_location").equals("pay");
            if (l.get("id").getAsInt() == id || id == 0 && (!pay || premium)) { loc = l; break; }
        }
        if (loc == null) return err(8, "errors.location");
        if (s(loc, "type_location").equals("pay") && !premium) return err(9, "errors.premium_only");
        JsonArray servers = loc.getAsJsonArray("servers");
        JsonObject srv = servers.get(st.next() % servers.size()).getAsJsonObject();
        String session = st.token();
        return ok(obj("protocol", s(srv, "protocol"), "auth_token", st.token(), "auth_user", session + "_" + srv.get("id"),
                "is_probing", 0, "config", data.get("config").toString().replace("{uuid}", UUID.randomUUID().toString()),
                "auto_disconnect", loc.has("auto_disconnect") ? loc.get("auto_disconnect") : 0, "server_id", srv.get("id"),
                "session_id", session, "cohort", "a", "connect_chain", srv.get("connect_chain"), "ads", data.get("ads")));
    }

    private JsonObject createPay(Map<String, String> f, State.User u) {
        if (u == null) return err(3, "errors.auth");
        String type = f.get("type_pay");
        JsonObject offer = offer(f.get("premium_offer"));
        if (offer == null || !Set.of("native", "qiwi", "yookassa").contains(type)) return err(1, "errors.bad_request");
        State.Order o = new State.Order("ord" + st.next(), st.token(), type, u.id, f.get("premium_offer"));
        st.orders.put(o.id, o);
        JsonObject r = obj("order_id", o.id, "order_id_sign", o.sign);
        if (type.equals("native")) {
            r.add("price", offer.get("price"));
            r.add("currency", data.getAsJsonObject("premium").get("currency"));
        } else if (type.equals("qiwi")) {
            r.addProperty("qiwi_link", url + "pay/qiwi/" + o.id);
        } else {
            JsonObject p = payment(o);
            r.add("yookassa", obj("status", "pending", "id", p.get("id"), "conformation_url", url + "pay/yookassa/" + o.id, "response", p));
        }
        return ok(r);
    }

    /** The part of a YooKassa payment object the app reads; "succeeded" only for an order a test seeded paid. */
    private JsonObject payment(State.Order o) {
        // Unlike a real YooKassa payment, whose status can also be waiting_for_capture or canceled
        // and whose created_at stays fixed at creation, this object only ever reports pending or
        // succeeded (from o.paid), always sets test to true, and takes created_at from the current
        // time on each call, so two checks of one order give different times.
        return obj("id", "yk-" + o.id, "status", o.paid ? "succeeded" : "pending", "paid", o.paid, "test", true,
                "amount", obj("value", offer(o.offer).get("price"), "currency", data.getAsJsonObject("premium").get("currency")),
                "created_at", Instant.now().toString(), "metadata", obj("order_id", o.id, "user_id", o.userId));
    }

    /** The language file for a code; an unknown code gets the first language. */
    private JsonObject lang(String code) {
        JsonObject r = (JsonObject) pick(data.get("lang"), langIndex(code));
        r.add("ver", data.get("lang_version"));
        return r;
    }

    /** The first of the codes that names a language here ("ru", "ru_RU"); else the first language. */
    private int langIndex(String... codes) {
        JsonArray langs = data.getAsJsonArray("languages");
        for (String code : codes)
            for (int i = 0; code != null && i < langs.size(); i++)
                if (code.toLowerCase().startsWith(s(langs.get(i).getAsJsonObject(), "code"))) return i;
        return 0;
    }

    /** In the lang section every text is an array with one entry per language. */
    private static JsonElement pick(JsonElement e, int i) {
        if (e.isJsonArray()) return e.getAsJsonArray().get(i);
        if (!e.isJsonObject()) return e;
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.add(x.getKey(), pick(x.getValue(), i));
        return r;
    }

    private JsonObject user(State.User u) {
        String share = "F" + u.id;
        return obj("id", u.id, "token", u.token, "email", u.email, "loggedIn", true, "is_auth", true, "is_premium", u.isPremium(),
                "premium_end", u.premiumEnd == 0 ? null : String.valueOf(u.premiumEnd), "premium_type", u.premiumType, "user_hash_id", u.id,
                "friends", obj("get_count_friend", 0, "get_free_days", 0, "promocode", share, "share_link", url + "share/" + share));
    }

    private State.User user(Map<String, String> f) {
        State.User u = st.users.get(f.getOrDefault("user_id", ""));
        return u != null && u.token.equals(f.get("user_token")) ? u : null;
    }

    private State.Order order(Map<String, String> f, State.User u) {
        State.Order o = st.orders.get(f.getOrDefault("order_id", ""));
        return o != null && u != null && o.sign.equals(f.get("order_id_sign")) && o.userId.equals(u.id) ? o : null;
    }

    private JsonObject offer(String type) {
        for (JsonElement p : data.getAsJsonObject("premium").getAsJsonArray("list"))
            if (s(p.getAsJsonObject(), "type").equals(type)) return p.getAsJsonObject();
        return null;
    }

    private static String owner(Map<String, String> f, State.User u) { return u != null ? "u:" + u.id : "d:" + f.get("device_id"); }

    /** request_sign: HMAC-SHA256 over "k=v&k=v" of the other fields in their order, lowercase hex. */
    private boolean signed(Map<String, String> f, String method) {
        StringBuilder q = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet())
            if (!e.getKey().equals("request_sign")) q.append(q.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        String sig = f.get("request_sign");
        return sig != null && (sig.equals(hmac(s(data, "sign_key"), q.toString()))
                || ERROR_METHODS.contains(method) && sig.equals(hmac(s(data, "error_key"), q.toString())));
    }

    static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** GET pages; null = not found. */
    Page get(String path) throws IOException {
        String[] p = path.substring(1).split("/");
        switch (p[0]) {
            case "ad": return path.equals("/ad/" + s(data.getAsJsonObject("connect_ad"), "id") + ".zip") ? new Page("application/zip", adZip) : null;
            case "img": {
                BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB); // a solid placeholder, colour by name
                Graphics2D g = im.createGraphics();
                g.setColor(Color.getHSBColor((p[p.length - 1].hashCode() & 255) / 255f, 0.5f, 0.8f));
                g.fillRect(0, 0, 96, 96);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(im, "png", out);
                return new Page("image/png", out.toByteArray());
            }
            case "chain": st.chainHits.incrementAndGet(); return new Page("text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            case "page": return data.getAsJsonObject("pages").has(p[1]) ? html(s(data.getAsJsonObject("pages"), p[1])) : null;
            case "share": return html("Get the app and enter promo code " + p[1] + ".");
            case "pay": {
                State.Order o = st.orders.get(p[p.length - 1]);
                return o == null ? null : html("Order " + o.id + " (" + o.offer + "): waiting for payment. No payment is taken here.");
            }
            default: return null;
        }
    }

    private static Page html(String text) {
        String t = text.replace("&", "&amp;").replace("<", "&lt;");
        return new Page("text/html; charset=utf-8", ("<!doctype html><meta charset=utf-8><p>" + t + "</p>").getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject ok(JsonElement response) { return obj("status", "ok", "response", response); }

    private static JsonObject status() { return ok(obj("status", "ok")); }

    static JsonObject err(int code, String key) { return obj("status", "error", "response", obj("error_code", code, "error_message", key)); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String s(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    private static String hex(byte[] b) { return HexFormat.of().formatHex(b); }

    private static byte[] digest(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
