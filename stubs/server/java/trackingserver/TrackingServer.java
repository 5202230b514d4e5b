// Stand-in for the fleet-tracking server that the app talks to (the real one can't be reached
// here). It serves the REST paths of the app's API interfaces, keeps its data in memory, seeded
// from stubs/server/seed.json, hands out bearer tokens at login and answers 401 without one.
// Every answer is computed from its data and the request; create, update and delete change it.
package trackingserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TrackingServer {
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter APP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;

    public TrackingServer(Path seedFile) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        defineRoutes();
    }

    /** Runs alone: java trackingserver.TrackingServer [port] [seed file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        TrackingServer server = new TrackingServer(seed);
        server.start(port);
        System.out.println("Tracking stand-in server on http://localhost:" + server.port() + "/");
    }

    /** Listens on the loopback address; port 0 takes a free one (see port()). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- HTTP plumbing ----

    private static final class Request {
        String method;
        String path;
        Map<String, String> params = new HashMap<>();
        List<String> pathArgs = new ArrayList<>();
        JsonObject user;
        String token;
        String host;

        String param(String name) {
            return params.get(name);
        }

        long id(int index) {
            return Long.parseLong(pathArgs.get(index));
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{id}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    /** An error answer: the status and a JSON body {"message": ...}. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void get(String path, Handler handler) {
        routes.add(new Route("GET", path, false, handler));
    }

    private void post(String path, Handler handler) {
        routes.add(new Route("POST", path, false, handler));
    }

    private void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, false, handler));
    }

    private void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, false, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Failure failure) {
            JsonObject body = new JsonObject();
            body.addProperty("message", failure.getMessage());
            reply = json(failure.status, body);
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "Bad request: " + e);
            reply = json(400, body);
        }
        exchange.getResponseHeaders().add("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        request.host = exchange.getRequestHeaders().getFirst("Host");
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        try (InputStream in = exchange.getRequestBody()) {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), request.params);
        }
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(request.path);
            if (!route.method.equals(request.method) || !matcher.matches()) {
                continue;
            }
            for (int i = 1; i <= matcher.groupCount(); i++) {
                request.pathArgs.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
            }
            if (!route.open) {
                String header = exchange.getRequestHeaders().getFirst("Authorization");
                String token = header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
                JsonObject user = token == null ? null : tokens.get(token);
                if (user == null) {
                    throw new Failure(401, "Unauthenticated.");
                }
                request.user = user;
                request.token = token;
            }
            Object result;
            synchronized (data) {
                result = route.handler.handle(request);
            }
            if (result instanceof Reply) {
                return (Reply) result;
            }
            return json(200, result == null ? JsonNull.INSTANCE : (JsonElement) result);
        }
        throw new Failure(404, "No route for " + request.method + " /" + request.path);
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    // ---- data helpers ----

    private JsonArray table(String name) {
        if (!data.has(name) || data.get(name).isJsonNull()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private static List<JsonObject> rows(JsonArray array, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject row = element.getAsJsonObject();
            if (filter.test(row)) {
                result.add(row);
            }
        }
        return result;
    }

    private JsonObject find(String table, String key, long id) {
        for (JsonObject row : rows(table(table), r -> true)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(String.valueOf(id))) {
                return row;
            }
        }
        throw new Failure(404, table + " " + id + " not found");
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static long userId(Request request) {
        return request.user.get("id_user").getAsLong();
    }

    private static long nextId(JsonArray table, String key) {
        long max = 0;
        for (JsonElement element : table) {
            max = Math.max(max, element.getAsJsonObject().get(key).getAsLong());
        }
        return max + 1;
    }

    private static String required(Request request, String name) {
        String value = request.param(name);
        if (value == null || value.isEmpty()) {
            throw new Failure(422, "The " + name + " field is required.");
        }
        return value;
    }

    /** Dates come as the app formats them (dd/MM/yyyy HH:mm:ss) or as stored; a bare day too. */
    private static LocalDateTime time(String text) {
        for (DateTimeFormatter format : Arrays.asList(APP, STORED)) {
            try {
                return LocalDateTime.parse(text, format);
            } catch (DateTimeParseException ignored) {
            }
        }
        try {
            return LocalDate.parse(text).atStartOfDay();
        } catch (DateTimeParseException e) {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy")).atStartOfDay();
        }
    }

    private static boolean within(JsonObject row, String field, Request request) {
        LocalDateTime at = time(row.get(field).getAsString());
        return !at.isBefore(time(required(request, "start"))) && !at.isAfter(time(required(request, "end")));
    }

    /** A target of the logged-in user, or 404. */
    private JsonObject ownTarget(Request request, long id) {
        JsonObject target = find("targets", "id_target", id);
        if (target.get("user_id").getAsLong() != userId(request)) {
            throw new Failure(404, "targets " + id + " not found");
        }
        return target;
    }

    private List<JsonObject> positionsOf(long idTarget) {
        List<JsonObject> list = rows(table("positions"), p -> p.get("id_target").getAsLong() == idTarget);
        list.sort((a, b) -> time(a.get("gps_time").getAsString()).compareTo(time(b.get("gps_time").getAsString())));
        return list;
    }

    /** The event types (those seen by the "target" parameter's vehicle, or all), named in "lang". */
    private JsonArray events(Request r, boolean icons) {
        String target = r.param("target");
        Set<Long> seen = new HashSet<>();
        if (target != null && !target.equals("0")) {
            for (JsonObject p : positionsOf(ownTarget(r, Long.parseLong(target)).get("id_target").getAsLong())) {
                seen.add(p.get("event_id").getAsLong());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject event : rows(table("events"), e -> seen.isEmpty() || seen.contains(e.get("id_event").getAsLong()))) {
            JsonObject copy = event.deepCopy();
            copy.remove("names");
            copy.addProperty("event_name", eventName(event.get("id_event").getAsLong(), r.param("lang")));
            if (icons) {
                // Each state's list and marker icon falls back to the event's one icon.
                JsonObject set = new JsonObject();
                set.add("list_default", event.get("icon"));
                set.add("marker_default", event.get("icon"));
                copy.add("icon", set);
            }
            list.add(copy);
        }
        return list;
    }

    private String eventName(long idEvent, String lang) {
        for (JsonObject event : rows(table("events"), e -> e.get("id_event").getAsLong() == idEvent)) {
            JsonObject names = event.has("names") ? event.getAsJsonObject("names") : null;
            if (lang != null && names != null && names.has(lang)) {
                return names.get(lang).getAsString();
            }
            return event.get("event_name").getAsString();
        }
        return "";
    }

    /** A stored time as the app reads it (dd/MM/yyyy HH:mm:ss). */
    private static String appTime(JsonElement stored) {
        return time(stored.getAsString()).format(APP);
    }

    /**
     * A stored position as the app reads it: its times in the app's format, the event named in the
     * request's language.
     */
    private JsonObject position(JsonObject stored, String lang) {
        JsonObject position = stored.deepCopy();
        position.addProperty("gps_time", appTime(stored.get("gps_time")));
        position.addProperty("updt_time", appTime(stored.get("updt_time")));
        position.addProperty("event", eventName(stored.get("event_id").getAsLong(), lang));
        return position;
    }

    /** Trips and replays go out newest first: the app takes [0] as the latest fix. */
    private JsonArray newestFirst(List<JsonObject> stored, String lang) {
        Collections.reverse(stored);
        return positions(stored, lang);
    }

    private JsonArray positions(List<JsonObject> stored, String lang) {
        JsonArray array = new JsonArray();
        for (JsonObject row : stored) {
            array.add(position(row, lang));
        }
        return array;
    }

    /** A target with its last position and today's trip (the positions of its last day). */
    private JsonObject target(JsonObject stored, String lang) {
        JsonObject target = stored.deepCopy();
        List<JsonObject> positions = positionsOf(stored.get("id_target").getAsLong());
        if (!positions.isEmpty()) {
            JsonObject last = positions.get(positions.size() - 1);
            target.add("position", position(last, lang));
            LocalDate day = time(last.get("gps_time").getAsString()).toLocalDate();
            target.add("trips", newestFirst(rows(array(positions),
                    p -> time(p.get("gps_time").getAsString()).toLocalDate().equals(day)), lang));
        }
        return target;
    }

    private static Set<Long> ids(String joined) {
        Set<Long> ids = new HashSet<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(Long.parseLong(part.trim()));
            }
        }
        return ids;
    }

    private static JsonObject message(String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    // ---- the API ----

    private void defineRoutes() {
        routes.add(new Route("POST", "api/login", true, this::login));
        post("api/logout", r -> {
            tokens.remove(r.token);
            return message("ok", "Logged out");
        });

        post("api/token", r -> {
            r.user.addProperty("fcm_token", required(r, "fcm_token"));
            return message("ok", "Token registered");
        });
        post("api/token/update", r -> {
            r.user.addProperty("fcm_token", required(r, "fcm_token"));
            return message("ok", "Token updated");
        });

        get("api/user", r -> {
            JsonObject user = r.user.deepCopy();
            user.remove("password");
            user.remove("fcm_token");
            return user;
        });
        get("api/user/messages", r -> array(rows(table("messages"), m -> m.get("user_id").getAsLong() == userId(r))));
        post("api/user/messages/{id}/viewed", r -> {
            JsonObject message = find("messages", "id_user_msg", r.id(0));
            message.addProperty("views", message.get("views").getAsInt() + 1);
            return message;
        });
        get("api/user/refresh-interval", r -> {
            JsonObject body = new JsonObject();
            body.add("refresh_interval", r.user.get("refresh_interval"));
            return body;
        });
        get("api/user/status", r -> {
            if (!r.user.get("active").getAsBoolean()) {
                throw new Failure(403, "Account suspended");
            }
            return message("active", "Account active");
        });

        get("api/targets", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject target : rows(table("targets"), t -> t.get("user_id").getAsLong() == userId(r))) {
                list.add(target(target, r.param("lang")));
            }
            return list;
        });
        get("api/targets/{id}", r -> target(ownTarget(r, r.id(0)), r.param("lang")));
        get("api/targets/{id}/trips", r -> target(ownTarget(r, r.id(0)), r.param("lang")).get("trips"));
        get("api/targets/{id}/trips/recent", r -> {
            // The trip that ended at departure: that day's positions up to then.
            ownTarget(r, r.id(0));
            LocalDateTime departure = time(required(r, "departure"));
            return newestFirst(rows(array(positionsOf(r.id(0))), p -> {
                LocalDateTime at = time(p.get("gps_time").getAsString());
                return !at.isAfter(departure) && at.toLocalDate().equals(departure.toLocalDate());
            }), r.param("lang"));
        });
        get("api/targets/{id}/replay", r -> {
            ownTarget(r, r.id(0));
            return newestFirst(rows(array(positionsOf(r.id(0))), p -> within(p, "gps_time", r)), r.param("lang"));
        });
        get("api/targets/{id}/replay/events", r -> {
            ownTarget(r, r.id(0));
            Set<Long> events = ids(required(r, "events"));
            return newestFirst(rows(array(positionsOf(r.id(0))),
                    p -> within(p, "gps_time", r) && events.contains(p.get("event_id").getAsLong())), r.param("lang"));
        });
        get("api/targets/{id}/chart", r -> {
            ownTarget(r, r.id(0));
            return positions(rows(array(positionsOf(r.id(0))), p -> within(p, "gps_time", r)), null);
        });

        get("api/events", r -> events(r, false));
        // The same events with the icon set of each state, as the alert screens' lists read them.
        get("api/events/icons", r -> events(r, true));
        get("api/waypoints", r -> array(rows(table("waypoints"), w -> w.get("user_id").getAsLong() == userId(r))));

        get("api/alerts", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject alert : rows(table("alerts"), a -> a.get("user_id").getAsLong() == userId(r))) {
                list.add(alert(alert, r.param("lang")));
            }
            return list;
        });
        delete("api/alerts/{id}", r -> {
            JsonObject alert = find("alerts", "idposicao", r.id(0));
            table("alerts").remove(alert);
            return message("ok", "Alert deleted");
        });
        post("api/alerts/{id}/viewed", r -> {
            find("alerts", "idposicao", r.id(0)).addProperty("viewed", true);
            return message("ok", "Alert viewed");
        });
        get("api/alerts/{id}/position", r -> position(find("positions", "id_tracked_position", find("alerts", "idposicao", r.id(0)).get("idposicao").getAsLong()), r.param("lang")));

        get("api/target/{id}/reports/trip-stop", this::tripStopReport);
        get("api/target/{id}/reports/refuel", r -> {
            ownTarget(r, r.id(0));
            List<JsonObject> list = rows(table("refuels"), f -> f.get("id_target").getAsLong() == r.id(0) && within(f, "data", r));
            double total = 0;
            for (JsonObject row : list) {
                if (row.get("descr").getAsString().equals("abast")) {
                    total += row.get("abast").getAsDouble();
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("rows", list.size());
            report.addProperty("total_abast", String.valueOf(total));
            report.addProperty("status", "ok");
            report.add("query_result", array(list));
            return report;
        });
        get("api/target/{id}/reports/poi-trips", r -> {
            ownTarget(r, r.id(0));
            Set<Long> pois = ids(required(r, "pois"));
            JsonArray list = new JsonArray();
            for (JsonObject visit : rows(table("poi_visits"), v -> v.get("id_target").getAsLong() == r.id(0)
                    && pois.contains(v.get("id_point").getAsLong()) && within(v, "enter_date", r))) {
                JsonObject row = visit.deepCopy();
                row.addProperty("poi_name", find("waypoints", "id_point", visit.get("id_point").getAsLong()).get("name").getAsString());
                list.add(row);
            }
            return list;
        });
        get("api/target/{id}/reports/positions", r -> {
            ownTarget(r, r.id(0));
            Set<Long> events = ids(required(r, "events"));
            return positions(rows(array(positionsOf(r.id(0))),
                    p -> within(p, "gps_time", r) && events.contains(p.get("event_id").getAsLong())), r.param("lang"));
        });
        get("api/target/{id}/reports/summary.pdf", this::summaryPdf);

        get("api/target/{id}/commands", r -> {
            ownTarget(r, r.id(0));
            JsonArray list = new JsonArray();
            for (JsonObject command : rows(table("commands"), c -> c.get("vehicle_id").getAsLong() == r.id(0))) {
                list.add(command(command));
            }
            return list;
        });
        get("api/commands/{id}", r -> command(find("commands", "id_command_queue", r.id(0))));
        delete("api/commands/{id}", r -> {
            JsonObject command = find("commands", "id_command_queue", r.id(0));
            table("commands").remove(command);
            return command(command);
        });
        get("api/target/{id}/command-definitions", r -> {
            int protocol = ownTarget(r, r.id(0)).get("id_protocol").getAsInt();
            JsonArray list = new JsonArray();
            for (JsonObject definition : rows(table("command_definitions"), d -> d.getAsJsonArray("protocols").contains(new com.google.gson.JsonPrimitive(protocol)))) {
                list.add(definition(definition));
            }
            return list;
        });
        post("api/target/{id}/commands", r -> {
            JsonObject target = ownTarget(r, r.id(0));
            long commandId = Long.parseLong(required(r, "command_id"));
            JsonObject definition = find("command_definitions", "id_command", commandId);
            if (!definition.getAsJsonArray("protocols").contains(target.get("id_protocol"))) {
                throw new Failure(422, "Command not supported by this vehicle");
            }
            JsonObject command = new JsonObject();
            command.addProperty("id_command_queue", nextId(table("commands"), "id_command_queue"));
            command.addProperty("command_id", commandId);
            command.addProperty("inc_time", LocalDateTime.now().format(STORED));
            command.addProperty("send_time", "");
            command.addProperty("conf_time", "");
            command.addProperty("status_id", 1);
            command.addProperty("user_id", userId(r));
            command.addProperty("vehicle_id", r.id(0));
            table("commands").add(command);
            return command(command);
        });

        get("api/drivers", r -> array(rows(table("drivers"), d -> d.get("user_id").getAsLong() == userId(r))));
        get("api/drivers/{id}", r -> find("drivers", "id_driver", r.id(0)));
        post("api/drivers", r -> {
            JsonObject driver = new JsonObject();
            driver.addProperty("id_driver", nextId(table("drivers"), "id_driver"));
            driver.addProperty("user_id", userId(r));
            fillDriver(driver, r);
            table("drivers").add(driver);
            return driver;
        });
        put("api/drivers/{id}", r -> fillDriver(find("drivers", "id_driver", r.id(0)), r));
        get("api/target/{id}/drivers", r -> {
            ownTarget(r, r.id(0));
            // Every slot of the tracker (numbered from 0), an empty one without driver and with
            // boarding status -1, as the slots screen offers it for assignment.
            JsonArray list = new JsonArray();
            for (int number = 0; number < data.get("driver_slot_count").getAsInt(); number++) {
                List<JsonObject> taken = slotsAt(r.id(0), number);
                if (!taken.isEmpty()) {
                    list.add(slot(taken.get(0)));
                    continue;
                }
                JsonObject empty = new JsonObject();
                empty.addProperty("id_driver_vehicle", 0);
                empty.addProperty("vehicle_id", r.id(0));
                empty.addProperty("driver_id", 0);
                empty.addProperty("driver_slot", number);
                empty.addProperty("boarding_status", -1);
                list.add(empty);
            }
            return list;
        });
        post("api/target/{id}/drivers", r -> {
            ownTarget(r, r.id(0));
            int slotNumber = Integer.parseInt(required(r, "driver_slot"));
            long driverId = Long.parseLong(required(r, "driver_id"));
            find("drivers", "id_driver", driverId);
            // One driver per slot: assigning to a taken slot replaces its driver.
            List<JsonObject> taken = slotsAt(r.id(0), slotNumber);
            JsonObject slot = taken.isEmpty() ? new JsonObject() : taken.get(0);
            if (taken.isEmpty()) {
                slot.addProperty("id_driver_vehicle", nextId(table("driver_slots"), "id_driver_vehicle"));
                slot.addProperty("vehicle_id", r.id(0));
                slot.addProperty("driver_slot", slotNumber);
                table("driver_slots").add(slot);
            }
            slot.addProperty("driver_id", driverId);
            slot.addProperty("boarding_status", 0);
            return slot(slot);
        });
        delete("api/target/drivers/{id}", r -> {
            JsonObject slot = find("driver_slots", "id_driver_vehicle", r.id(0));
            table("driver_slots").remove(slot);
            return slot(slot);
        });

        get("api/target/{id}/km-alerts", r -> {
            ownTarget(r, r.id(0));
            return array(rows(table("km_alerts"), k -> k.get("vehicle_id").getAsLong() == r.id(0)));
        });
        post("api/target/{id}/km-alerts", r -> {
            ownTarget(r, r.id(0));
            int type = Integer.parseInt(required(r, "alert_type"));
            List<JsonObject> same = rows(table("km_alerts"), k -> k.get("vehicle_id").getAsLong() == r.id(0)
                    && k.get("alert_type").getAsInt() == type);
            JsonObject alert = same.isEmpty() ? new JsonObject() : same.get(0);
            if (same.isEmpty()) {
                alert.addProperty("km_alert_id", nextId(table("km_alerts"), "km_alert_id"));
                alert.addProperty("vehicle_id", r.id(0));
                alert.addProperty("alert_type", type);
                table("km_alerts").add(alert);
            }
            alert.addProperty("km_limit", Integer.parseInt(required(r, "km_limit")));
            alert.addProperty("zeroed", Integer.parseInt(r.params.getOrDefault("zeroed", "0")));
            // A saved alert waits to be embedded in the tracker.
            alert.addProperty("boarded", 1);
            return alert;
        });

        get("api/target/{id}/cameras", r -> {
            ownTarget(r, r.id(0));
            JsonObject device = find("cameras", "vehicle_id", r.id(0)).deepCopy();
            device.remove("vehicle_id");
            return device;
        });
        get("api/target/{id}/cameras/video", r -> {
            ownTarget(r, r.id(0));
            JsonObject device = find("cameras", "vehicle_id", r.id(0));
            int channel = Integer.parseInt(required(r, "channel"));
            boolean known = false;
            for (JsonElement camera : device.getAsJsonArray("cameras")) {
                known |= camera.getAsJsonObject().get("physicalChannel").getAsInt() == channel;
            }
            if (!known) {
                throw new Failure(404, "No camera on channel " + channel);
            }
            JsonObject video = new JsonObject();
            video.addProperty("video_url", "http://" + r.host + "/video/" + device.get("deviceNum").getAsString() + "/" + channel + ".m3u8");
            return video;
        });

        post("api/target/{id}/share-links", r -> {
            ownTarget(r, r.id(0));
            int hours = Integer.parseInt(required(r, "hours"));
            LocalDateTime now = LocalDateTime.now();
            JsonObject link = new JsonObject();
            link.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
            link.addProperty("vehicle_id", String.valueOf(r.id(0)));
            link.addProperty("created_at", now.format(STORED));
            link.addProperty("expires_at", now.plusHours(hours).format(STORED));
            table("share_links").add(link);
            JsonObject share = new JsonObject();
            share.addProperty("short_url", "http://" + r.host + "/s/" + link.get("id").getAsString());
            share.add("link", link(link));
            return share;
        });
        get("api/target/{id}/share-links", r -> {
            ownTarget(r, r.id(0));
            JsonArray list = new JsonArray();
            for (JsonObject link : rows(table("share_links"), l -> l.get("vehicle_id").getAsString().equals(String.valueOf(r.id(0))))) {
                list.add(link(link));
            }
            return list;
        });
        delete("api/share-links/{id}", r -> {
            String id = r.pathArgs.get(0);
            List<JsonObject> found = rows(table("share_links"), l -> l.get("id").getAsString().equals(id));
            if (found.isEmpty()) {
                throw new Failure(404, "share_links " + id + " not found");
            }
            table("share_links").remove(found.get(0));
            return message("ok", "Link " + id + " deleted");
        });

        get("api/target/{id}/config", r -> {
            ownTarget(r, r.id(0));
            return find("vehicle_configs", "id_vehicle", r.id(0));
        });
        post("api/target/{id}/config/download", r -> {
            // Asks the tracker for its configuration: the section waits for the download.
            JsonObject config = config(r);
            String section = section(required(r, "param"));
            JsonObject part = config.getAsJsonObject("data").get(section).isJsonNull() ? null : config.getAsJsonObject("data").getAsJsonObject(section);
            if (part == null) {
                part = new JsonObject();
                part.addProperty("id_vehicle", r.id(0));
                config.getAsJsonObject("data").add(section, part);
            }
            part.addProperty("status", 3);
            return config;
        });
        post("api/target/{id}/config/speedlimitgte", r -> saveSection(r, "speed_limit",
                "enabled", "speed_limit", "time_interval", "activate_buzzer"));
        post("api/target/{id}/config/stopsgte", r -> saveSection(r, "stops", "enabled", "time", "activate_buzzer"));
        post("api/target/{id}/config/reporttimegte", r -> saveSection(r, "distance_time", "type", "ign_on_direction",
                "ign_on_1_40_time", "ign_on_1_40_distance", "ign_on_41_70_time", "ign_on_41_70_distance",
                "ign_on_71_0_time", "ign_on_71_0_distance", "ign_off_time_between_reports", "time_ign_off", "time_ign_on"));
        post("api/target/{id}/config/identification", r -> {
            JsonObject target = ownTarget(r, r.id(0));
            target.addProperty("ident", required(r, "identification"));
            return message("ok", "Identification saved");
        });
    }

    private Object login(Request request) {
        JsonObject body = new JsonObject();
        String version = request.params.getOrDefault("app_version", "0");
        if (Integer.parseInt(version) < data.get("min_app_version").getAsInt()) {
            throw new Failure(400, "Bad app version: " + version + " is no longer supported");
        }
        if (!data.get("client_id").getAsString().equals(request.param("client_id"))) {
            throw new Failure(401, "Client authentication failed");
        }
        for (JsonObject user : rows(table("users"), u -> u.get("username").getAsString().equals(request.param("username")))) {
            if (user.get("password").getAsString().equals(request.param("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user);
                body.addProperty("token_type", "Bearer");
                body.addProperty("access_token", token);
                body.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                return body;
            }
        }
        throw new Failure(401, "The user credentials were incorrect.");
    }

    private JsonObject alert(JsonObject stored, String lang) {
        JsonObject alert = stored.deepCopy();
        JsonObject position = find("positions", "id_tracked_position", stored.get("idposicao").getAsLong());
        JsonObject target = find("targets", "id_target", stored.get("idobjeto").getAsLong());
        alert.add("lat", position.get("lat"));
        alert.add("lng", position.get("lng"));
        alert.add("identificacao", target.get("ident"));
        alert.add("placa", target.get("lic_plate"));
        alert.addProperty("datagps", appTime(position.get("gps_time")));
        alert.addProperty("dataatual", appTime(position.get("updt_time")));
        alert.add("vel", position.get("speed"));
        alert.add("ign", position.get("ign"));
        alert.add("localiza", position.get("loc"));
        alert.addProperty("event_name", eventName(stored.get("idevento").getAsLong(), lang));
        alert.add("batp", position.get("main_bat"));
        alert.add("batb", position.get("back_bat"));
        alert.add("dir", position.get("dir"));
        alert.add("odo", position.get("odo"));
        return alert;
    }

    /**
     * Trip/stop rows of the range; the flags "trips", "stops" and "partial" choose which kinds of
     * row come back, and the totals add up the rows returned.
     */
    private Object tripStopReport(Request r) {
        long started = System.nanoTime();
        ownTarget(r, r.id(0));
        Map<String, Boolean> kinds = new LinkedHashMap<>();
        kinds.put("trip", Boolean.parseBoolean(required(r, "trips")));
        kinds.put("stop", Boolean.parseBoolean(required(r, "stops")));
        kinds.put("parc_trip", Boolean.parseBoolean(required(r, "partial")));
        List<JsonObject> list = rows(table("trip_stops"), t -> t.get("id_target").getAsLong() == r.id(0)
                && kinds.getOrDefault(t.get("description").getAsString(), false) && within(t, "start_date", r));
        double distance = 0;
        int tripTime = 0;
        int stopTime = 0;
        for (JsonObject row : list) {
            if (row.get("description").getAsString().equals("stop")) {
                stopTime += row.get("time").getAsInt();
            } else {
                tripTime += row.get("time").getAsInt();
                distance += row.get("distance").getAsDouble();
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("rows", list.size());
        report.addProperty("request_date_time", LocalDateTime.now().format(STORED));
        report.addProperty("total_processing_time", String.format("%.3f", (System.nanoTime() - started) / 1e9));
        report.addProperty("status", "ok");
        report.addProperty("total_distance", distance);
        report.addProperty("total_trip_time", tripTime);
        report.addProperty("total_stop_time", stopTime);
        report.add("query_result", array(list));
        return report;
    }

    /** A one-page PDF summing up the target's positions in the range. */
    private Object summaryPdf(Request r) {
        JsonObject target = ownTarget(r, r.id(0));
        List<JsonObject> list = rows(array(positionsOf(r.id(0))), p -> within(p, "gps_time", r));
        double maxSpeed = 0;
        for (JsonObject p : list) {
            maxSpeed = Math.max(maxSpeed, p.get("speed").getAsDouble());
        }
        String text = target.get("lic_plate").getAsString() + " " + r.param("start") + " - " + r.param("end")
                + ": " + list.size() + " positions, max speed " + maxSpeed + " km/h";
        String stream = "BT /F1 12 Tf 40 800 Td (" + text.replace("(", "[").replace(")", "]") + ") Tj ET";
        List<String> objects = Arrays.asList(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Reply(200, pdf.toString().getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
    }

    private JsonObject definition(JsonObject stored) {
        JsonObject definition = stored.deepCopy();
        definition.remove("protocols");
        return definition;
    }

    private JsonObject command(JsonObject stored) {
        JsonObject command = stored.deepCopy();
        command.add("command_definition", definition(find("command_definitions", "id_command", stored.get("command_id").getAsLong())));
        command.add("status", find("command_statuses", "id_command_status", stored.get("status_id").getAsLong()));
        return command;
    }

    private static JsonObject fillDriver(JsonObject driver, Request r) {
        driver.addProperty("driver_name", required(r, "driver_name"));
        driver.addProperty("card_id", required(r, "card_id"));
        driver.addProperty("obs", r.param("obs"));
        return driver;
    }

    /** The stored slot {@code number} of the vehicle (none or one). */
    private List<JsonObject> slotsAt(long vehicle, int number) {
        return rows(table("driver_slots"), s -> s.get("vehicle_id").getAsLong() == vehicle && s.get("driver_slot").getAsInt() == number);
    }

    private JsonObject slot(JsonObject stored) {
        JsonObject slot = stored.deepCopy();
        slot.add("driver", find("drivers", "id_driver", stored.get("driver_id").getAsLong()));
        return slot;
    }

    private static JsonObject link(JsonObject stored) {
        JsonObject link = stored.deepCopy();
        link.addProperty("is_expired", time(stored.get("expires_at").getAsString()).isBefore(LocalDateTime.now()));
        return link;
    }

    private JsonObject config(Request r) {
        ownTarget(r, r.id(0));
        JsonArray configs = table("vehicle_configs");
        for (JsonObject config : rows(configs, c -> c.get("id_vehicle").getAsLong() == r.id(0))) {
            return config;
        }
        JsonObject config = new JsonObject();
        config.addProperty("id_vehicle", r.id(0));
        JsonObject data = new JsonObject();
        data.add("id_protocol", find("targets", "id_target", r.id(0)).get("id_protocol"));
        data.add("stops", JsonNull.INSTANCE);
        data.add("speed_limit", JsonNull.INSTANCE);
        data.add("distance_time", JsonNull.INSTANCE);
        config.add("data", data);
        configs.add(config);
        return config;
    }

    private static String section(String param) {
        switch (param) {
            case "speed_limit":
            case "speedlimitgte":
                return "speed_limit";
            case "stops":
            case "stopsgte":
                return "stops";
            case "distance_time":
            case "reporttimegte":
                return "distance_time";
            default:
                throw new Failure(422, "Unknown configuration " + param);
        }
    }

    /** Stores a configuration section from the form; it then waits to be embedded (status 0). */
    private JsonObject saveSection(Request r, String section, String... fields) {
        JsonObject config = config(r);
        JsonObject part = new JsonObject();
        part.addProperty("id_vehicle", r.id(0));
        for (String field : fields) {
            String value = required(r, field);
            if (value.equals("true") || value.equals("false")) {
                part.addProperty(field, Boolean.parseBoolean(value));
            } else {
                part.addProperty(field, Integer.parseInt(value));
            }
        }
        part.addProperty("status", 0);
        config.getAsJsonObject("data").add(section, part);
        return config;
    }
}
