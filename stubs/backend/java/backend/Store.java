// Stand-in for the app's on-premise backend server: routes, auth and the in-memory state behind
// BackendServer (users, tokens, patients, wounds, assessments, draft media).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String W = "wound/api/v1/";
    private static final List<String> PATIENT_INTERNAL = List.of("documentId", "createdByUserId", "insertDate", "lastUpdate");
    private static final List<String> WOUND_FIELDS = List.of("typeId", "locationId", "note", "name", "hashtags",
            "appearanceDate", "condition", "existsOnAdmission", "healed", "extendedProperties", "tordetecVisitId", "deviceUuid");
    private static final List<String> ASSESSMENT_FIELDS = List.of("observationsJson", "date", "groupId", "isDraft", "isPublic",
            "tordetecVisitId", "frontendIds", "deviceUuid");

    record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8), new HashMap<>());
        }

        static Reply error(int status, String error, String description) {
            return json(status, obj("error", error, "error_description", description));
        }
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    record Req(String method, Map<String, String> query, Headers headers, byte[] body, Matcher m, JsonObject user) {
        JsonObject json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        long id(int group) {
            return Long.parseLong(m.group(group));
        }

        String q(String k) {
            return query.get(k);
        }
    }

    interface Handler {
        Object run(Req r);
    }

    record Route(String method, Pattern path, boolean auth, Handler h) {
    }

    static final class Media {
        long id, assessmentId;
        int instance;
        String frId, type;
        JsonElement metadata;
        byte[] bytes;
        final long[] thumbs = new long[4];
    }

    record Session(int userId, String refresh, long expires) {
    }

    private final JsonObject seed;
    private final long tokenMs, badgeMs;
    private final String apiKey;
    private final List<String> languages = new ArrayList<>();
    private final Map<Integer, JsonObject> users = new TreeMap<>(), patients = new TreeMap<>();
    private final Map<Integer, Set<Integer>> myPatients = new HashMap<>();
    private final Map<Integer, String> userLanguage = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<Integer, Long> badgeSessions = new HashMap<>();
    private final Map<Long, JsonObject> wounds = new TreeMap<>(), assessments = new TreeMap<>();
    private final Map<Long, Media> media = new TreeMap<>();
    private final Map<Long, Media> thumbs = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), appointments = new ArrayList<>(), crashLogs = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private long seq = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        tokenMs = Long.getLong("backend.tokenSeconds", seed.get("tokenSeconds").getAsLong()) * 1000;
        badgeMs = seed.get("badgeSessionHours").getAsLong() * 3_600_000L;
        apiKey = UUID.randomUUID().toString();
        seed.getAsJsonArray("languages").forEach(e -> languages.add(e.getAsString()));
        String today = Instant.now().toString();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            int id = u.get("tordetecUserId").getAsInt();
            Set<Integer> mine = new LinkedHashSet<>();
            if (u.has("myPatients")) u.remove("myPatients").getAsJsonArray().forEach(p -> mine.add(p.getAsInt()));
            users.put(id, u);
            myPatients.put(id, mine);
        }
        for (JsonElement e : seed.getAsJsonArray("patients")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!p.has("insertDate")) p.addProperty("insertDate", today);
            if (!p.has("lastUpdate")) p.addProperty("lastUpdate", today);
            patients.put(p.get("tordetecPatientId").getAsInt(), p);
        }
        seed.getAsJsonArray("orders").forEach(e -> orders.add(e.getAsJsonObject()));
        seed.getAsJsonArray("appointments").forEach(e -> appointments.add(e.getAsJsonObject()));
        routes();
    }

    // ---------------------------------------------------------------- routing and auth

    private void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{n}", "(\\d+)").replace("{s}", "([^/]+)")), auth, h));
    }

    synchronized Reply handle(String method, String path, Map<String, String> query, Headers headers, byte[] body) {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(method)) continue;
            try {
                Object out = rt.h.run(new Req(method, query, headers, body, m, rt.auth ? authenticate(headers) : null));
                return out instanceof Reply r ? r : Reply.json(200, (JsonElement) out);
            } catch (Fail f) {
                return f.reply;
            } catch (RuntimeException e) {
                return Reply.error(400, "invalid_request", String.valueOf(e));
            }
        }
        return pathKnown ? Reply.error(405, "method_not_allowed", method + " " + path) : Reply.error(404, "not_found", path);
    }

    private JsonObject authenticate(Headers h) {
        String a = h.getFirst("Authorization");
        if (a == null || !a.regionMatches(true, 0, "Bearer ", 0, 7)) {
            Reply r = Reply.error(401, "unauthorized", "Authorization Required");
            r.headers().put("WWW-Authenticate", "Bearer realm=\"wound\"");
            throw new Fail(r);
        }
        Session s = sessions.get(a.substring(7).trim());
        if (s == null || s.expires < now()) {
            Reply r = Reply.error(401, "invalid_token", "The access token is invalid or has expired");
            r.headers().put("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            throw new Fail(r);
        }
        JsonObject u = users.get(s.userId);
        u.addProperty("lastApiCallTimestamp", now());
        return u;
    }

    private static Fail fail(int status, String error, String description) {
        return new Fail(Reply.error(status, error, description));
    }

    private void routes() {
        on("GET", W + "info", false, r -> seed.get("serverInfo"));
        on("POST", W + "auth", false, this::auth);
        on("POST", "oauth/token", false, this::refresh);
        on("GET", W + "logout", false, this::logout);
        on("POST", W + "crashLog", false, r -> {
            if (!apiKey.equals(r.q("api_key"))) throw fail(403, "invalid_api_key", "Unknown api_key");
            crashLogs.add(r.json());
            return new JsonObject();
        });
        on("GET", W + "settings", true, r -> seed.get("settings"));
        on("GET", W + "settings/forms", true, r -> {
            JsonObject forms = seed.getAsJsonObject("forms");
            String key = r.q("woundTypeId") != null && forms.has(r.q("type") + ":" + r.q("woundTypeId"))
                    ? r.q("type") + ":" + r.q("woundTypeId") : r.q("type");
            if (key == null || !forms.has(key)) throw fail(404, "not_found", "No form for type " + key);
            return forms.get(key);
        });
        on("GET", W + "settings/i18n", true, r -> {
            String lang = lang(r.q("lang"));
            JsonObject out = new JsonObject();
            seed.getAsJsonObject("i18n").entrySet().forEach(e -> out.add(e.getKey(), text(e.getValue().getAsJsonObject(), lang)));
            return out;
        });
        on("GET", W + "types", true, r -> types("woundTypes", r, 10));
        on("GET", W + "stoma/types", true, r -> types("stomaTypes", r, 20));
        // patients
        on("GET", W + "patients", true, r -> {
            JsonArray out = new JsonArray();
            myPatients.get(uid(r)).stream().filter(patients::containsKey).forEach(id -> out.add(patientView(patients.get(id))));
            return out;
        });
        on("GET", W + "patients/search", true, this::search);
        on("GET", W + "patients/draft-assessments", true, this::drafts);
        on("GET", W + "patient/barcode-lookup", true, r -> {
            String code = r.q("barcodeId");
            for (JsonObject p : patients.values()) {
                boolean hit = code != null && (code.equalsIgnoreCase(s(p, "intPatientId")) || code.equalsIgnoreCase(s(p, "extPatientId")));
                for (JsonElement v : arr(p, "visits")) hit |= code != null && code.equalsIgnoreCase(s(v.getAsJsonObject(), "barcodeId"));
                if (hit) return patientView(p);
            }
            throw fail(404, "invalid_barcode_id", "No patient for barcode " + code);
        });
        on("POST", W + "patient/{n}", true, r -> {
            myPatients.get(uid(r)).add(patient((int) r.id(1)).get("tordetecPatientId").getAsInt());
            return new JsonObject();
        });
        on("DELETE", W + "patient/{n}", true, r -> {
            myPatients.get(uid(r)).remove((int) r.id(1));
            return new JsonObject();
        });
        on("GET", "documents/{s}", true, r -> chino(obj("document", document(byDocument(r.m().group(1)), true))));
        on("PUT", "documents/{s}", true, this::editDocument);
        on("GET", W + "orders", true, r -> byGroup(orders, r.q("groupName")));
        on("GET", W + "appointments", true, r -> byGroup(appointments, r.q("groupName")));
        // wounds and stomas
        on("GET", W + "patient/{n}/wounds", true, r -> {
            JsonArray out = new JsonArray();
            wounds.values().stream().filter(w -> w.get("patientId").getAsLong() == r.id(1)).forEach(w -> out.add(woundView(w)));
            return out;
        });
        on("POST", W + "wound", true, r -> woundView(createWound(r, "wound")));
        on("POST", W + "stoma", true, r -> woundView(createWound(r, "stoma")));
        on("GET", W + "wound/{n}", true, r -> woundView(wound(r.id(1))));
        on("PUT", W + "wound/{n}", true, this::editWound);
        on("DELETE", W + "wound/{n}", true, r -> {
            wound(r.id(1));
            wounds.remove(r.id(1));
            new ArrayList<>(assessments.values()).stream().filter(a -> a.get("woundId").getAsLong() == r.id(1))
                    .forEach(a -> deleteAssessment(a.get("id").getAsLong()));
            return new JsonObject();
        });
        // assessments
        on("POST", W + "wound/{n}/assessment", true, this::createAssessment);
        on("GET", W + "wound/{n}/assessments", true, r -> {
            wound(r.id(1));
            JsonArray out = new JsonArray();
            finals(r.id(1)).forEach(a -> out.add(assessmentView(a)));
            return out;
        });
        on("GET", W + "assessment/{n}", true, r -> assessmentView(assessment(r.id(1))));
        on("PUT", W + "assessment/{n}", true, this::updateAssessment);
        on("DELETE", W + "assessment/{n}", true, r -> {
            assessment(r.id(1));
            deleteAssessment(r.id(1));
            return new JsonObject();
        });
        // draft media
        on("POST", W + "assessment/{n}/draft-media", true, this::upload);
        on("GET", W + "draft-media/{n}/file", true, r -> file(media.get(r.id(1))));
        on("GET", W + "draft-thumbnail/{n}/file", true, r -> file(thumbs.get(r.id(1))));
        on("DELETE", W + "draft-media/{n}", true, r -> {
            Media md = media.get(r.id(1));
            if (md == null || (r.q("id") != null && md.assessmentId != Long.parseLong(r.q("id"))))
                throw fail(404, "not_found", "No draft media " + r.id(1));
            removeMedia(md);
            touchAssessment(assessment(md.assessmentId), users.get(uid(r)));
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- login, refresh, logout

    private Object auth(Req r) {
        Map<String, String> f = form(new String(r.body, StandardCharsets.UTF_8));
        f.putAll(r.query);
        String grant = String.valueOf(f.get("grant_type"));
        JsonObject u;
        switch (grant) {
            case "password" -> {
                u = users.values().stream().filter(x -> s(x, "username").equals(f.get("username"))).findFirst().orElse(null);
                if (u == null || !s(u, "password").equals(f.get("password"))) throw badLogin();
                startBadgeSession(u);
            }
            case "authid" -> {
                u = byBadge(f.get("authid"));
                if (u == null || !apiKey.equals(f.get("api_key"))) throw badLogin();
                Long until = badgeSessions.get(u.get("tordetecUserId").getAsInt());
                if (until == null || until < now()) throw fail(401, "rfid_refresh_token_expired", GSON.toJson(obj(
                        "namePrefix", s(u, "namePrefix"), "familyName", s(u, "familyName"), "givenName", s(u, "givenName"), "userName", s(u, "username"))));
            }
            case "authid_password" -> {
                u = byBadge(f.get("authid"));
                if (u == null || !s(u, "password").equals(f.get("password"))) throw badLogin();
                startBadgeSession(u);
            }
            default -> throw fail(400, "unsupported_grant_type", grant);
        }
        u.addProperty("lastLoginDate", now());
        return issue(u, UUID.randomUUID().toString());
    }

    private static Fail badLogin() {
        return fail(401, "invalid_credentials", "Wrong user name, badge or password");
    }

    private JsonObject byBadge(String authId) {
        return authId == null ? null : users.values().stream().filter(x -> authId.equals(s(x, "authId"))).findFirst().orElse(null);
    }

    private void startBadgeSession(JsonObject u) {
        if (s(u, "authId") != null) badgeSessions.put(u.get("tordetecUserId").getAsInt(), now() + badgeMs);
    }

    private JsonObject issue(JsonObject u, String refresh) {
        String access = UUID.randomUUID().toString();
        int id = u.get("tordetecUserId").getAsInt();
        sessions.put(access, new Session(id, refresh, now() + tokenMs));
        refreshTokens.put(refresh, id);
        JsonObject group = null;
        if (arr(u, "groups").size() > 0) {
            int gid = arr(u, "groups").get(0).getAsJsonObject().get("tordetecGroupId").getAsInt();
            for (JsonElement g : arr(seed.getAsJsonObject("settings"), "groups")) {
                JsonObject gg = g.getAsJsonObject().getAsJsonObject("group");
                if (gg.get("tordetecGroupId").getAsInt() == gid) group = obj("groupName", s(gg, "groupName"), "adGroupName", s(gg, "adGroupName"));
            }
        }
        return obj("access_token", access, "refresh_token", refresh, "api_key", apiKey, "token_type", "bearer",
                "expires_in", tokenMs / 1000, "scope", "wound", "user", userView(u), "group", group);
    }

    private Object refresh(Req r) {
        Map<String, String> f = form(new String(r.body, StandardCharsets.UTF_8));
        f.putAll(r.query);
        Integer id = refreshTokens.get(f.get("refresh_token"));
        if (!"refresh_token".equals(f.get("grant_type")) || id == null) throw fail(400, "invalid_grant", "Unknown refresh token");
        return issue(users.get(id), f.get("refresh_token"));
    }

    private Object logout(Req r) {
        String token = r.q("access_token");
        String a = r.headers.getFirst("Authorization");
        if (token == null && a != null && a.length() > 7) token = a.substring(7).trim();
        Session s = token == null ? null : sessions.remove(token);
        if (s != null) {
            refreshTokens.remove(s.refresh);
            sessions.values().removeIf(x -> x.refresh.equals(s.refresh));
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- reference data

    private String lang(String code) {
        String l = code == null || code.length() < 2 ? "" : code.substring(0, 2).toLowerCase();
        return languages.contains(l) ? l : languages.get(0);
    }

    private JsonElement text(JsonObject perLang, String lang) {
        return perLang.has(lang) ? perLang.get(lang) : perLang.get(languages.get(0));
    }

    private JsonArray types(String key, Req r, int category) {
        String lang = lang(r.q("language"));
        userLanguage.put(uid(r), lang);
        return typeList(key, lang, category);
    }

    private JsonArray typeList(String key, String lang, int category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject t = e.getAsJsonObject();
            int ht = t.get("htGroup").getAsInt();
            JsonElement txt = text(t, lang);
            out.add(obj("tordetecHashtagId", ht * 10 + languages.indexOf(lang), "tordetecCategoryId", category, "htGroup", ht,
                    "type", "category", "language", lang, "value", txt, "text", txt));
        }
        return out;
    }

    // ---------------------------------------------------------------- patients and documents

    private static int uid(Req r) {
        return r.user.get("tordetecUserId").getAsInt();
    }

    private JsonObject patient(int id) {
        JsonObject p = patients.get(id);
        if (p == null) throw fail(404, "not_found", "No patient " + id);
        return p;
    }

    private JsonObject patientView(JsonObject p) {
        JsonObject v = p.deepCopy();
        PATIENT_INTERNAL.forEach(v::remove);
        LocalDate b = date(s(p, "birthDate"));
        v.addProperty("age", b == null ? null : Period.between(b, LocalDate.now(ZoneOffset.UTC)).getYears());
        return v;
    }

    private static LocalDate date(String s) {
        try {
            return s == null ? null : s.matches("\\d{4}-\\d{2}-\\d{2}.*") ? LocalDate.parse(s.substring(0, 10))
                    : s.matches("-?\\d{5,}") ? Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneOffset.UTC).toLocalDate() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object search(Req r) {
        String[] words = String.valueOf(r.q("searchString") == null ? "" : r.q("searchString")).toLowerCase().trim().split("\\s+");
        String dob = r.q("dateOfBirth") == null ? "" : r.q("dateOfBirth");
        int start = r.q("startIndex") == null ? 0 : Integer.parseInt(r.q("startIndex"));
        int count = r.q("count") == null ? 20 : Integer.parseInt(r.q("count"));
        JsonArray out = new JsonArray();
        patients.values().stream().filter(p -> {
            String hay = String.join(" ", String.valueOf(s(p, "givenName")), String.valueOf(s(p, "middleName")),
                    String.valueOf(s(p, "familyName")), String.valueOf(s(p, "intPatientId")), String.valueOf(s(p, "extPatientId"))).toLowerCase();
            for (String w : words) if (!hay.contains(w)) return false;
            String b = String.valueOf(s(p, "birthDate"));
            if (dob.replaceAll("[Xx-]", "").isEmpty()) return true;
            if (b.length() < dob.length()) return false;
            for (int i = 0; i < dob.length(); i++) if (dob.charAt(i) != 'X' && dob.charAt(i) != 'x' && dob.charAt(i) != b.charAt(i)) return false;
            return true;
        }).sorted(Comparator.comparing((JsonObject p) -> String.valueOf(s(p, "familyName")))
                .thenComparing(p -> String.valueOf(s(p, "givenName")))).skip(Math.max(0, start)).limit(Math.max(0, count))
                .forEach(p -> out.add(patientView(p)));
        return out;
    }

    private JsonObject byDocument(String documentId) {
        return patients.values().stream().filter(p -> documentId.equals(s(p, "documentId"))).findFirst()
                .orElseThrow(() -> fail(404, "not_found", "No document " + documentId));
    }

    private JsonObject document(JsonObject p, boolean withContent) {
        JsonObject d = obj("document_id", s(p, "documentId"), "repository_id", "repo-1", "schema_id", "schema-patient",
                "insert_date", s(p, "insertDate"), "is_active", true, "last_update", s(p, "lastUpdate"));
        if (withContent) {
            Long last = l(p, "lastWoundActivityDate");
            d.add("content", obj("first_name", s(p, "givenName"), "last_name", s(p, "familyName"), "date_of_birth", s(p, "birthDate"),
                    "external_id", s(p, "intPatientId"), "gender", s(p, "sex") == null ? null : s(p, "sex").toLowerCase(),
                    "created_by_user_id", s(p, "createdByUserId"), "last_activity_date", last == null ? null : last.toString()));
        }
        return d;
    }

    private Object editDocument(Req r) {
        JsonObject p = byDocument(r.m().group(1));
        JsonObject c = r.json().getAsJsonObject("content");
        if (c == null) throw fail(400, "invalid_request", "content missing");
        put(p, "givenName", g(c, "first_name"));
        put(p, "familyName", g(c, "last_name"));
        LocalDate b = date(s(c, "date_of_birth"));
        put(p, "birthDate", b == null ? g(c, "date_of_birth") : new JsonPrimitive(b.toString()));
        put(p, "intPatientId", g(c, "external_id"));
        put(p, "extPatientId", g(c, "external_id"));
        String gender = s(c, "gender");
        put(p, "sex", gender == null ? null : new JsonPrimitive(List.of("male", "female").contains(gender.toLowerCase()) ? gender.toUpperCase() : "UNKNOWN"));
        if (g(c, "created_by_user_id") != null) put(p, "createdByUserId", g(c, "created_by_user_id"));
        LocalDate last = date(s(c, "last_activity_date"));
        if (s(c, "last_activity_date") != null && s(c, "last_activity_date").matches("\\d+"))
            p.addProperty("lastWoundActivityDate", Long.parseLong(s(c, "last_activity_date")));
        else if (last != null) p.addProperty("lastWoundActivityDate", last.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        p.addProperty("lastUpdate", Instant.now().toString());
        return chino(obj("document", document(p, false)));
    }

    private static JsonObject chino(JsonObject data) {
        return obj("result", "success", "result_code", 200, "message", null, "data", data);
    }

    private JsonArray byGroup(List<JsonObject> items, String group) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            if (group != null && !group.equals(s(o, "categoryGroup"))) continue;
            JsonObject v = o.deepCopy();
            v.remove("patientId");
            JsonObject p = patients.get(o.get("patientId").getAsInt());
            v.add("patient", p == null ? null : patientView(p));
            out.add(v);
        }
        return out;
    }

    // ---------------------------------------------------------------- wounds

    private JsonObject wound(long id) {
        JsonObject w = wounds.get(id);
        if (w == null) throw fail(404, "not_found", "No wound " + id);
        return w;
    }

    private JsonObject createWound(Req r, String type) {
        JsonObject b = r.json();
        Long pid = l(b, "patientId");
        if (pid == null || !patients.containsKey(pid.intValue())) throw fail(400, "invalid_patient", "patientId missing or unknown");
        JsonObject w = obj("id", ++seq, "type", type, "patientId", pid, "isActive", true, "stalled", false, "createdBy", uid(r));
        WOUND_FIELDS.forEach(k -> put(w, k, g(b, k)));
        if (g(b, "isActive") != null) w.add("isActive", g(b, "isActive"));
        w.addProperty("updateDate", l(b, "updateDate") == null ? now() : l(b, "updateDate"));
        wounds.put(w.get("id").getAsLong(), w);
        touchWound(w, r.user);
        return w;
    }

    private Object editWound(Req r) {
        JsonObject w = wound(r.id(1)), b = r.json();
        WOUND_FIELDS.forEach(k -> put(w, k, g(b, k)));
        if (g(b, "isActive") != null) w.add("isActive", g(b, "isActive"));
        if (g(b, "stalled") != null) w.add("stalled", g(b, "stalled"));
        w.addProperty("updateDate", l(b, "updateDate") == null ? now() : l(b, "updateDate"));
        touchWound(w, r.user);
        return woundView(w);
    }

    private void touchWound(JsonObject w, JsonObject user) {
        long t = now();
        w.addProperty("updatedBy", user.get("tordetecUserId").getAsInt());
        w.addProperty("lastActivityDate", t);
        JsonObject p = patients.get(w.get("patientId").getAsInt());
        if (p != null) p.addProperty("lastWoundActivityDate", t);
    }

    private JsonObject woundView(JsonObject w) {
        JsonObject v = w.deepCopy();
        for (String k : List.of("patientId", "createdBy", "updatedBy", "tordetecVisitId", "deviceUuid")) v.remove(k);
        if (!v.has("hashtags") || v.get("hashtags").isJsonNull()) v.add("hashtags", new JsonArray());
        v.add("createdByUser", userView(users.get(w.get("createdBy").getAsInt())));
        v.add("updatedByUser", userView(users.get(w.get("updatedBy").getAsInt())));
        JsonObject p = patients.get(w.get("patientId").getAsInt());
        v.add("patient", p == null ? null : patientView(p));
        v.add("visit", visit(p, l(w, "tordetecVisitId")));
        v.addProperty("assessmentCount", finals(w.get("id").getAsLong()).size());
        return v;
    }

    private static JsonElement visit(JsonObject patient, Long visitId) {
        if (patient != null && visitId != null)
            for (JsonElement v : arr(patient, "visits")) if (v.getAsJsonObject().get("tordetecVisitId").getAsLong() == visitId) return v;
        return null;
    }

    // ---------------------------------------------------------------- assessments and draft media

    private JsonObject assessment(long id) {
        JsonObject a = assessments.get(id);
        if (a == null) throw fail(404, "not_found", "No assessment " + id);
        return a;
    }

    private List<JsonObject> finals(long woundId) {
        return assessments.values().stream().filter(a -> a.get("woundId").getAsLong() == woundId && !a.get("isDraft").getAsBoolean()).toList();
    }

    private Object createAssessment(Req r) {
        JsonObject w = wound(r.id(1)), b = r.json();
        JsonArray fids = g(b, "frontendIds") == null ? null : b.getAsJsonArray("frontendIds");
        for (JsonObject a : assessments.values())
            if (fids != null && fids.size() > 0 && a.get("woundId").getAsLong() == r.id(1) && a.get("isDraft").getAsBoolean()
                    && a.get("createdBy").getAsInt() == uid(r) && set(fids).equals(set(arr(a, "frontendIds"))))
                return obj("id", a.get("id"));
        JsonObject a = obj("id", ++seq, "woundId", r.id(1), "createdBy", uid(r), "date", now(), "isDraft", true, "isPublic", false);
        ASSESSMENT_FIELDS.forEach(k -> { if (g(b, k) != null) a.add(k, g(b, k)); });
        assessments.put(a.get("id").getAsLong(), a);
        touchAssessment(a, r.user);
        if (l(b, "updateDate") != null) a.addProperty("updateDate", l(b, "updateDate"));
        return obj("id", a.get("id"));
    }

    private Object updateAssessment(Req r) {
        JsonObject a = assessment(r.id(1)), b = r.json();
        ASSESSMENT_FIELDS.forEach(k -> { if (g(b, k) != null) a.add(k, g(b, k)); });
        touchAssessment(a, r.user);
        if (l(b, "updateDate") != null) a.addProperty("updateDate", l(b, "updateDate"));
        return new JsonObject();
    }

    private void touchAssessment(JsonObject a, JsonObject user) {
        a.addProperty("updateDate", now());
        a.addProperty("updatedBy", user.get("tordetecUserId").getAsInt());
        JsonObject w = wounds.get(a.get("woundId").getAsLong());
        if (w != null) touchWound(w, user);
    }

    private void deleteAssessment(long id) {
        assessments.remove(id);
        new ArrayList<>(media.values()).stream().filter(m -> m.assessmentId == id).forEach(this::removeMedia);
    }

    private List<Media> mediaOf(long assessmentId) {
        return media.values().stream().filter(m -> m.assessmentId == assessmentId).sorted(Comparator.comparingInt(m -> m.instance)).toList();
    }

    private JsonObject assessmentView(JsonObject a) {
        JsonArray draftMedia = new JsonArray(), frIds = new JsonArray();
        for (Media m : mediaOf(a.get("id").getAsLong())) {
            draftMedia.add(mediaView(m));
            frIds.add(m.frId);
        }
        JsonObject w = wounds.get(a.get("woundId").getAsLong());
        return obj("id", a.get("id"), "woundId", a.get("woundId"), "date", a.get("date"), "updateDate", a.get("updateDate"),
                "createdByUser", userView(users.get(a.get("createdBy").getAsInt())), "updatedByUser", userView(users.get(a.get("updatedBy").getAsInt())),
                "hashtags", new JsonArray(), "observationsJson", g(a, "observationsJson"), "groupId", g(a, "groupId"), "isDraft", a.get("isDraft"),
                "isPublic", a.get("isPublic"), "visit", w == null ? null : visit(patients.get(w.get("patientId").getAsInt()), l(a, "tordetecVisitId")),
                "frontendIds", frIds, "media", new JsonArray(), "draftMedia", draftMedia);
    }

    private Object drafts(Req r) {
        int offset = r.q("offset") == null ? 0 : Integer.parseInt(r.q("offset"));
        int limit = r.q("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.q("limit"));
        String lang = userLanguage.getOrDefault(uid(r), languages.get(0));
        JsonArray out = new JsonArray();
        assessments.values().stream().filter(a -> a.get("isDraft").getAsBoolean() && a.get("createdBy").getAsInt() == uid(r)
                && wounds.containsKey(a.get("woundId").getAsLong())).skip(Math.max(0, offset)).limit(Math.max(0, limit)).forEach(a -> {
            JsonObject w = wounds.get(a.get("woundId").getAsLong());
            List<Media> ms = mediaOf(a.get("id").getAsLong());
            Set<String> uploaded = new LinkedHashSet<>();
            ms.forEach(m -> uploaded.add(m.frId));
            Set<JsonElement> fids = set(arr(a, "frontendIds"));
            boolean pending = uploaded.contains(null) ? fids.size() > ms.size() : fids.stream().anyMatch(f -> !uploaded.contains(f.getAsString()));
            String name = s(w, "name") == null ? "" : s(w, "name");
            boolean stoma = "stoma".equals(s(w, "type"));
            for (JsonElement t : typeList(stoma ? "stomaTypes" : "woundTypes", lang, 0))
                if (l(w, "typeId") != null && t.getAsJsonObject().get("htGroup").getAsLong() == l(w, "typeId")) name = s(t.getAsJsonObject(), "text");
            out.add(obj("assessmentId", a.get("id"), "woundId", w.get("id"), "woundTypeId", g(w, "typeId"), "type", w.get("type"),
                    "woundName", name, "lastActivityDate", Math.max(a.get("updateDate").getAsLong(), l(a, "lastUpload") == null ? 0 : l(a, "lastUpload")),
                    "hasPendingUploads", pending, "patient", patientView(patients.get(w.get("patientId").getAsInt()))));
        });
        return out;
    }

    private Object upload(Req r) {
        JsonObject a = assessment(r.id(1));
        Map<String, String[]> heads = new HashMap<>();
        Map<String, byte[]> parts = multipart(r.headers.getFirst("Content-Type"), r.body, heads);
        if (!parts.containsKey("file")) throw fail(400, "invalid_request", "file part missing");
        JsonObject props = parts.containsKey("propertiesJson")
                ? JsonParser.parseString(new String(parts.get("propertiesJson"), StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        String fr = s(props, "frId") != null ? s(props, "frId") : s(props, "frontendId");
        List<Media> existing = mediaOf(a.get("id").getAsLong());
        Media m = existing.stream().filter(x -> fr != null && fr.equals(x.frId)).findFirst().orElse(null);
        if (m == null) {
            m = new Media();
            m.id = ++seq;
            m.assessmentId = a.get("id").getAsLong();
            m.instance = existing.isEmpty() ? 1 : existing.get(existing.size() - 1).instance + 1;
            m.frId = fr;
            for (int i = 0; i < 4; i++) thumbs.put(m.thumbs[i] = ++seq, m);
            media.put(m.id, m);
        }
        String name = heads.get("file")[0] == null ? "" : heads.get("file")[0].toLowerCase();
        m.type = name.endsWith(".png") ? "image/png" : "image/jpeg";
        m.bytes = parts.get("file");
        m.metadata = g(props, "metadata");
        touchAssessment(a, r.user);
        a.addProperty("lastUpload", now());
        return mediaView(m);
    }

    private void removeMedia(Media m) {
        media.remove(m.id);
        for (long t : m.thumbs) thumbs.remove(t);
    }

    private static JsonObject mediaView(Media m) {
        return obj("tordetecDraftMediaId", m.id, "instanceNumber", m.instance, "discriminatorValue", "PHOTO", "metadata", m.metadata,
                "thumbnails", obj("icon", m.thumbs[0], "small", m.thumbs[1], "medium", m.thumbs[2], "large", m.thumbs[3]));
    }

    private static Reply file(Media m) {
        if (m == null) throw fail(404, "not_found", "No such media");
        return new Reply(200, m.type, m.bytes, new HashMap<>());
    }

    /** Parses multipart/form-data; returns name -> bytes, and name -> {filename, content type} in heads. */
    static Map<String, byte[]> multipart(String contentType, byte[] body, Map<String, String[]> heads) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) throw fail(400, "invalid_request", "not multipart/form-data");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 1 < body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String h = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(h), file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(h);
            if (name.find()) {
                parts.put(name.group(1), java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
                heads.put(name.group(1), new String[]{file.find() ? file.group(1) : null});
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject userView(JsonObject u) {
        if (u == null) return null;
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("authId");
        return v;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty())
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static void put(JsonObject o, String k, JsonElement v) {
        if (v == null || v.isJsonNull()) o.remove(k);
        else o.add(k, v);
    }

    private static JsonElement g(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = g(o, k);
        return e == null ? null : e.getAsString();
    }

    private static Long l(JsonObject o, String k) {
        JsonElement e = g(o, k);
        return e == null ? null : e.getAsLong();
    }

    private static Set<JsonElement> set(JsonArray a) {
        Set<JsonElement> out = new LinkedHashSet<>();
        a.forEach(out::add);
        return out;
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = g(o, k);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
