/*
 * Stand-in for the app's backend (the organisation's server, which is not to be had): a small HTTP
 * server on the loopback address, written from the app's own Retrofit services and request and
 * response models (core/data/sync SyncServiceV2, core/data/ulf/remote, CommonServiceV2,
 * WorkOrderService, InventoryService, FCMService, AuthService, ErrorLoggerService, ...).
 * It keeps everything in the process's memory, per organisation: sign-up makes the organisation,
 * its admin user, its odometer inspection task and a trial payment row; the sync queue's pushes
 * are stored by table and record id
 * (the request's field names turned into the names the pull models read); the pulls on
 * "userloginfetch" answer from what it holds; the checks on "common" look at what it holds.
 * "ai_config" gives an organisation's AI credits (none unless bought; a test sets them), takes off
 * those the app reports consumed, and gives each AI module's prompt, model and key (see AI_PROMPTS)
 * while credits are left.
 * Every call but "get_info_v2" needs "Authorization: Bearer <ID token>" of the Firebase Auth
 * stand-in (com.google.firebase.auth.IdTokens), whose e-mail names the user and so the organisation.
 * Start: BackendStandIn.start() gives the base URL (for the system property lanteza.baseUrl);
 * main() does the same from the command line and prints it.
 * It also keeps the files that the app's S3 client sends when the system property lanteza.s3Endpoint
 * names this server: a PUT stores the body under its path (bucket and key), a GET gives it back, a
 * DELETE removes it.
 */
package standin.backend;

import com.google.firebase.auth.IdTokens;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okio.Buffer;

/**
 * Serves every request through one handler. A PUT, a DELETE or a GET of a path already held goes
 * to the file store. Anything else is parsed as JSON, with numbers kept as exact BigDecimal,
 * checked against the Bearer token (except get_info_v2), and dispatched by the last path segment
 * and the body's querystring. The PUSHES table takes whatever no named case answers. Records sit
 * in per-table maps keyed by id, each row stamped with the second it last changed. Pulls compare
 * that stamp with the client's last-updated time, so a write must refresh it to be sent. Shared
 * state changes only under the instance lock.
 */
public final class BackendStandIn {

    private static final int PAGE = 1000;

    // reply shapes of the pushes
    private static final int LIST = 0; // List<SyncResponse>
    private static final int V2 = 1; // SyncResponseV2
    private static final int MULTI = 2; // SyncResponseMulti

    /** What one push (path and querystring) stores: table, id field, list of records if a batch, renames. */
    private static final class Push {
        final String table;
        final String id;
        final String list;
        final int reply;
        final boolean delete;
        final String[] renames;

        Push(String table, String id, String list, int reply, boolean delete, String... renames) {
            this.table = table;
            this.id = id;
            this.list = list;
            this.reply = reply;
            this.delete = delete;
            this.renames = renames;
        }
    }

    private static final Map<String, Push> PUSHES = new HashMap<>();

    /**
     * The prompt of each AI module (AIRepositoryImpl's "module"): a line "Fields:" names the fields of
     * the app's reply class (FillUpAiEntity, ServiceAiEntity, AIReminderSchedule), marked "(number)" or
     * "(list)" where they are not text; the app puts its task list in place of <service_task_json>.
     */
    private static final Map<String, String> AI_PROMPTS = Map.of(
            "fillups", "Read the fuel receipt in the image. Answer with one JSON object.\n"
                    + "Fields: card_number, filling_station, fillup_date, fillup_time, fuel_brand, fuel_type, octane, odo,"
                    + " qty, qty_unit, total_cost, transaction_type\n"
                    + "Dates as yyyy-MM-dd, times as HH:mm. If the image is no readable receipt, answer {\"error\": \"why\"}.",
            "service", "Read the service receipts in the images. Answer with one JSON object.\n"
                    + "Fields: service_center, service_date, service_time, odo, vin, license, card_number, transaction_type,"
                    + " notes, discount (number), tax (number), grand_total (number), matched (list), unmatched (list)\n"
                    + "matched: the tasks of <service_task_json> done (id, task_name, labor_cost, parts_cost); unmatched: the"
                    + " others. If an image is no readable receipt, answer {\"error\": \"why\"}.",
            "reminders", "Suggest the service schedule of this vehicle: <service_task_json>. Answer with one JSON object.\n"
                    + "Fields: matched (list), unmatched (list)\n"
                    + "matched: the available tasks due (id, task_name, odo_interval, time_interval in days); unmatched: others.");
    private static final String AI_MODEL = "gpt-4o";

    private static void push(String pathAndQuery, Push push) {
        PUSHES.put(pathAndQuery, push);
    }

    static {
        // request field -> pull model field, in pairs
        push("user", new Push("USERS", "user_id", null, V2, false, "fname", "name", "user_email", "email",
                "user_phone", "phone", "user_address", "home_address", "jdate", "joining_date",
                "document_object", "additional_documents"));
        push("vehicle", new Push("VEHICLE", "veh_id", null, V2, false, "vehicle_name", "name"));
        push("fillups", new Push("FILLUPS", "fillup_id", null, LIST, false, "operator_userid", "filled_by"));
        String[] sem = {"mileage_id", "_id", "mileage_user_id", "user_id", "mileage_veh_id", "veh_id"};
        push("common insert_mileage", new Push("STARTING_ENDING_MILEAGE", "_id", null, LIST, false, sem));
        push("common update_mileage_v2", new Push("STARTING_ENDING_MILEAGE", "_id", null, LIST, false, sem));
        push("common delete_mileage", new Push("STARTING_ENDING_MILEAGE", "_id", null, LIST, true, sem));
        push("common insert_trip", new Push("TRIPS", "trip_id", null, LIST, false, "insertTripId", "trip_id",
                "insertTripUserId", "user_id", "insertTripVehId", "veh_id", "insertAvgSpeed", "avg_speed",
                "insertDepLatitude", "dep_latitude", "insertDepLongitude", "dep_longitude",
                "insertArrLatitude", "arr_latitude", "insertArrLongitude", "arr_longitude",
                "insertTripArrDate", "arr_date", "insertTripArrLoc", "arr_loc", "insertTripArrOdo", "arr_odo",
                "insertTripCurrency", "currency", "insertTripDepDate", "dep_date", "insertTripDepLoc", "dep_loc",
                "insertTripDepOdo", "dep_odo", "insertTripOdoUnit", "odo_unit", "insertTripTripBy", "trip_by",
                "insertTripTripDistance", "trip_distance", "insertTripTripExpenses", "trip_expenses",
                "insertTripTripFillups", "trip_fillups", "insertTripTripIncome", "trip_income",
                "insertTripTripTime", "trip_time", "insertTripReceiptImageName", "receipt_image_name",
                "insertTripComments", "comments", "insertTripAction", "action"));
        push("common insert_income", new Push("INCOME", "income_id", null, LIST, false, "incomeId", "income_id",
                "insertIncomeAmount", "amount", "insertIncomeDate", "income_date", "insertIncomeDesc", "income_desc",
                "insertIncomeUser", "user_id", "insertIncomeVehicle", "veh_id", "InvoiceNumber", "invoice_number",
                "PaidUnpaid", "paid", "billedTo", "billed_to"));
        push("common add_expense", new Push("EXPENSES", "expense_id", null, LIST, false, "operator_userid", "expense_by",
                "odo_required", "required"));
        push("common delete_expense", new Push("EXPENSES", "expense_id", null, LIST, true));
        String[] expenseTask = {"expensetask_veh_id", "veh_id"};
        push("common add_expense_task", new Push("EXPENSE_TASKS", "expense_task_id", null, LIST, false, expenseTask));
        push("common update_expensetask", new Push("EXPENSE_TASKS", "expense_task_id", null, LIST, false, expenseTask));
        push("common add_group", new Push("GROUPS", "group_id", null, LIST, false));
        push("common delete_group", new Push("GROUPS", "group_id", null, LIST, true));
        push("common add_reminder_v2", new Push("REMINDERS", "reminder_id", "reminders", MULTI, false, "desc", "description"));
        push("common add_service_task_v2", new Push("SERVICE_TASKS", "service_task_id", "service_tasks", MULTI, false,
                "servicetask_veh_id", "veh_id", "comment", "comments"));
        // the sheet's image name is its id (DTSResponse.toDTSEntity), under the names the pull reads
        push("common insert_daily_sheet", new Push("OPERATOR_DAILY_TIMESHEET", "timesheet_img", null, LIST, false));
        push("common insert_notification", new Push("NOTIFICATIONS", null, null, LIST, false));
        String[] schedule = {"veh_list_array", "veh_id", "desc", "comments"};
        push("common add_inspection_schedule", new Push("INSPECTION_SCHEDULE", "inspection_schedule_id", null, LIST, false,
                schedule));
        push("common delete_inspection_schedule", new Push("INSPECTION_SCHEDULE", "inspection_schedule_id", null, LIST, true,
                schedule));
        push("work-order addEditService", new Push("SERVICES", "service_id", null, LIST, false, "operator_userid", "serviced_by"));
        push("work-order delete_service", new Push("SERVICES", "service_id", null, LIST, true));
        push("work-order addEditServiceTaskDetails", new Push("SERVICE_TASK_DETAILS", "service_task_detail_id",
                "service_task_details", LIST, false));
        push("work-order addEditWorkOrder", new Push("WORK_ORDERS", "wo_id", null, LIST, false));
        push("work-order addEditWorkOrderPause", new Push("WO_PAUSE", "pause_id", null, LIST, false));
        push("inspection addEditInspectionTask", new Push("INSPECTION_TASKS", "task_id", null, LIST, false,
                "inspection_task_id", "task_id", "inspection_task_name", "task_name"));
        String[] form = {"inspection_form_id", "form_id", "inspection_form_name", "form_name"};
        push("inspection addEditDalvoVo", new Push("INSPECTION_FORMS", "form_id", null, LIST, false, form));
        push("inspection deleteinspectionform", new Push("INSPECTION_FORMS", "form_id", null, LIST, true, form));
        push("inspection addEditRenviTo", new Push("INSPECTIONS", "inspection_id", null, LIST, false));
        push("inspection addEditInspectionDetails", new Push("INSPECTION_DETAILS", "inspection_detail_id",
                "inspection_detail", LIST, false));
        push("issues addEditIssues", new Push("ISSUES", "issue_id", null, LIST, false));
        push("inventory add_edit_parts", new Push("PARTS", "part_id", null, LIST, false));
        push("inventory add_edit_parts_batches", new Push("PARTS_BATCHES", "parts_batch_id", null, LIST, false));
        push("inventory add_edit_batch_transactions", new Push("BATCH_TRANSACTIONS", "transaction_id", null, LIST, false));
        push("inventory add_edit_part_category", new Push("PARTS_CATEGORY", "category_id", null, LIST, false));
        push("inventory add_edit_parts_consumption_details", new Push("PARTS_CONSUMED", "pc_id",
                "parts_consumption_details", LIST, false));
    }

    /** The id field of each stored table, for delete_data. */
    private static String idOf(String table) {
        if ("REMINDERS_SERVICE".equals(table) || "REMINDERS_EXPENSE".equals(table)) {
            return "reminder_id";
        }
        if ("VEHICLE".equals(table)) {
            return "veh_id";
        }
        for (Push push : PUSHES.values()) {
            if (push.table.equals(table)) {
                return push.id;
            }
        }
        return null;
    }

    /** The record date of each pulled table, for the backward (min_date) pulls. */
    private static final Map<String, String> DATES = new HashMap<>();

    static {
        DATES.put("FILLUPS", "fillup_date");
        DATES.put("TRIPS", "dep_date");
        DATES.put("STARTING_ENDING_MILEAGE", "timestamp");
        DATES.put("ISSUES", "reported_date");
        DATES.put("EXPENSES", "expense_date");
        DATES.put("SERVICES", "service_date");
        DATES.put("WORK_ORDERS", "create_date");
        DATES.put("INSPECTIONS", "inspection_date");
        DATES.put("INCOME", "income_date");
        DATES.put("OPERATOR_DAILY_TIMESHEET", "timesheet_date");
    }

    private static final class Row {
        final Map<String, Object> data;
        long updated;

        Row(Map<String, Object> data, long updated) {
            this.data = data;
            this.updated = updated;
        }
    }

    private static final class Org {
        final long id;
        final Map<String, Object> organisation;
        final Map<String, Object> payment = new LinkedHashMap<>();
        final Map<String, Map<String, Row>> tables = new HashMap<>();
        final Map<String, String> fcmTokens = new HashMap<>();
        long organisationUpdated;
        int workOrders;
        // AI credits bought: none unless the organisation buys some (a test sets them)
        int aiCredits;

        Org(long id, Map<String, Object> organisation) {
            this.id = id;
            this.organisation = organisation;
        }

        Map<String, Row> table(String name) {
            return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }
    }

    private final Map<Long, Org> orgs = new HashMap<>();
    private final Map<String, Org> orgOfEmail = new HashMap<>();
    private final List<Object> errorLog = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextOrgId = 1;
    private long nextRowId = 1;
    private HttpServer server;

    private static BackendStandIn running;

    /** Starts the stand-in once per process on a free loopback port and gives its base URL (no closing slash). */
    public static synchronized String start() throws IOException {
        if (running == null) {
            BackendStandIn standIn = new BackendStandIn();
            InetAddress loopback = InetAddress.getLoopbackAddress();
            standIn.server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            standIn.server.createContext("/", standIn::handle);
            standIn.server.start();
            running = standIn;
        }
        InetSocketAddress address = running.server.getAddress();
        String host = address.getAddress() instanceof Inet6Address
                ? "[" + address.getAddress().getHostAddress() + "]" : address.getAddress().getHostAddress();
        return "http://" + host + ":" + address.getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }

    /** The S3 client's signed chunks ("size-in-hex;chunk-signature=...\r\n" data "\r\n", up to size 0) as the plain body. */
    private static byte[] unchunk(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int lineEnd = at;
            while (body[lineEnd] != '\r') lineEnd++;
            String header = new String(body, at, lineEnd - at, java.nio.charset.StandardCharsets.US_ASCII);
            // The chunk-signature after the semicolon is skipped and never checked, unlike S3,
            // which verifies each chunk's signature against the one before it.
            int size = Integer.parseInt(header.substring(0, header.indexOf(';')), 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String filePath = exchange.getRequestURI().getPath();
        // Any PUT or DELETE path is taken as bucket and key with no check that the bucket exists
        // and no check of the request signature. S3 rejects a request whose signature does not
        // verify and answers NoSuchBucket for a bucket that does not exist.
        if ("PUT".equals(method) || "DELETE".equals(method) || "GET".equals(method) && files.containsKey(filePath)) {
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            synchronized (this) {
                if ("PUT".equals(method)) {
                    if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(exchange.getRequestHeaders().getFirst("x-amz-content-sha256"))) {
                        bytes = unchunk(bytes);
                    }
                    files.put(filePath, bytes);
                    // the S3 client checks the body it sent against the ETag, an MD5 in hex
                    exchange.getResponseHeaders().set("ETag", "\"" + new Buffer().write(bytes).md5().hex() + "\"");
                } else if ("DELETE".equals(method)) {
                    files.remove(filePath);
                }
                // A GET here gives back only the stored bytes, with no ETag, Last-Modified or
                // stored Content-Type header. S3 sends those headers with every object it returns.
                bytes = "GET".equals(method) ? files.get(filePath) : new byte[0];
            }
            exchange.sendResponseHeaders("DELETE".equals(method) ? 204 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
            return;
        }
        int status = 200;
        Object reply;
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.substring(path.lastIndexOf('/', path.length() - 2) + 1).replace("/", "");
            Object parsed;
            try (InputStream in = exchange.getRequestBody()) {
                byte[] bytes = in.readAllBytes();
                parsed = bytes.length == 0 ? new LinkedHashMap<>() : read(JsonReader.of(new Buffer().write(bytes)));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> body = parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
            synchronized (this) {
                if ("get_info_v2".equals(path)) {
                    reply = info(body);
                } else {
                    String[] caller = caller(exchange.getRequestHeaders().getFirst("Authorization"));
                    if (caller == null) {
                        status = 401;
                        reply = envelope(0, 401, "The ID token is missing or was not issued by the sign-in service.");
                    } else if ("organization".equals(path)) {
                        reply = createOrganisation(caller, body);
                    } else {
                        Org org = orgOfEmail.get(caller[1].toLowerCase(Locale.ROOT));
                        Map<String, Object> user = org == null ? null : userByEmail(org, caller[1]);
                        if (user == null || num(user.get("action")) == 3 || num(user.get("user_active")) == 0) {
                            // codes as on check_user_email_v2: 11 unknown, 12 deleted, 13 disabled
                            status = 401;
                            reply = envelope(0, user == null ? 11 : num(user.get("action")) == 3 ? 12 : 13,
                                    "The user " + caller[1] + " has no active account in an organisation.");
                        } else {
                            reply = route(org, caller, path, body);
                            if (reply == null) {
                                status = 404;
                                reply = envelope(0, 404, "Unknown call " + path + " " + body.get("querystring"));
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException | IOException e) {
            status = 400;
            reply = envelope(0, 400, String.valueOf(e.getMessage()));
        }
        Buffer out = new Buffer();
        JsonWriter writer = JsonWriter.of(out);
        // a null is left out, so that a model's default stands in (its non-null fields refuse an explicit null)
        writer.setSerializeNulls(false);
        write(writer, reply);
        writer.flush();
        byte[] bytes = out.readByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The uid and e-mail of the Bearer ID token, or null. */
    private static String[] caller(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String[] uidAndEmail = IdTokens.check(authorization.substring(7).trim());
        return uidAndEmail == null || uidAndEmail.length != 2 ? null : uidAndEmail;
    }

    private Object route(Org org, String[] caller, String path, Map<String, Object> body) {
        String query = str(body.get("querystring"));
        switch (path) {
            case "userloginfetch":
                return pull(org, caller, body, query);
            case "delete_data":
                return delete(org, body);
            case "notifications":
                if ("3".equals(str(body.get("action")))) {
                    org.fcmTokens.remove(caller[1]);
                } else {
                    org.fcmTokens.put(caller[1], str(body.get("fcm_token")));
                }
                return "ok";
            case "android-subscription":
                return subscription(org, body, query);
            case "integrations": {
                Map<String, Object> none = map("success", 0, "message", "No telematics provider is connected to this organisation.");
                none.put("data", "get_fault_codes".equals(query) || "create_issues_from_faults".equals(query) ? List.of()
                        : "get_single_vehicle_fault_codes".equals(query) ? null : map());
                return none;
            }
            case "ai_config":
                if ("get_credits_remaining_count".equals(query)) {
                    return map("success", 1, "message", "", "data", org.aiCredits);
                }
                if ("update_credits_remaining_count".equals(query)) {
                    org.aiCredits = Math.max(0, org.aiCredits - Integer.parseInt(str(body.get("credit_consumed"))));
                    return "ok";
                }
                // the AI service's key goes only to an organisation with credits left
                if ("get_ai_config".equals(query) && org.aiCredits == 0) {
                    return map("success", 0, "message", "No AI credits are left for this organisation.", "data", "");
                }
                if ("get_ai_config".equals(query) && AI_PROMPTS.containsKey(str(body.get("module")))) {
                    return map("success", 1, "message", "", "data", AI_PROMPTS.get(str(body.get("module"))),
                            "model", AI_MODEL, "api_key", "org-" + org.id);
                }
                return map("success", 0, "message", "No AI prompt for the module " + body.get("module"), "data", "");
            case "dash":
                return "getOdometerFromDate".equals(query) ? common(org, caller, body, query) : dashboard(org, body, query);
            case "inventory":
                if ("fetch_all_locations".equals(query)) {
                    return locations(org);
                }
                break;
            case "common":
                Object answer = common(org, caller, body, query);
                if (answer != null) {
                    return answer;
                }
                break;
            default:
                break;
        }
        Push push = PUSHES.get(path + " " + query);
        if (push == null) {
            push = PUSHES.get(path);
        }
        return push == null ? null : store(org, caller, push, body);
    }

    // ---- get_info_v2 (no token) ----

    private Object info(Map<String, Object> body) {
        String query = str(body.get("querystring"));
        switch (query) {
            case "check_user_email_v2": {
                String email = str(body.get("email")).toLowerCase(Locale.ROOT);
                Org org = orgOfEmail.get(email);
                Map<String, Object> user = org == null ? null : userByEmail(org, email);
                int code = user == null ? 11 : num(user.get("action")) == 3 ? 12 : num(user.get("user_active")) == 0 ? 13 : 10;
                Map<String, Object> answer = map("success", code == 10 ? 1 : 0, "code", code, "message", "");
                return Collections.singletonList(answer);
            }
            case "get_version_info":
                // no newer app is published here: app_update 0
                return Collections.singletonList(map("success", 1, "version_data", map("app_platform",
                        str(body.get("app_platform")), "app_update", 0, "message", "", "version", 0)));
            case "log_api_errors":
                errorLog.add(body.get("errors"));
                return "ok";
            case "update_franchise_user_start_date": {
                String email = str(body.get("email")).toLowerCase(Locale.ROOT);
                Org org = orgOfEmail.get(email);
                Map<String, Object> user = org == null ? null : userByEmail(org, email);
                if (user == null) {
                    return envelope(0, 11, "Unknown user");
                }
                user.put("joining_date", now());
                touch(org, "USERS", str(user.get("user_id")));
                return "ok";
            }
            default:
                return envelope(0, 404, "Unknown call get_info_v2 " + query);
        }
    }

    // ---- sign-up ----

    private Object createOrganisation(String[] caller, Map<String, Object> body) {
        String email = caller[1].toLowerCase(Locale.ROOT);
        if (orgOfEmail.containsKey(email)) {
            return List.of(map("key", "org", "value", map("org_id", orgOfEmail.get(email).id)),
                    map("key", "user", "value", map("success", 0, "user_created", 0)));
        }
        long id = nextOrgId++;
        Map<String, Object> o = map("org_id", id, "org_img", body.get("org_img"), "name", body.get("org_name"),
                "pro_status", str(body.get("pro_status")), "address_1", body.get("org_addressone"),
                "address_2", body.get("org_addresstwo"), "distance", body.get("distance"),
                "volume", body.get("volume"), "consumption", body.get("consumption"),
                "currency", body.get("currency"), "fleet_size", body.get("fleet_size"),
                "app_expires", body.get("app_expires"), "phone", body.get("phone"),
                "comments", body.get("comments"), "country", body.get("org_country"),
                "hourly_consumption", body.get("hourly_consumption"),
                "hourly_machines_present", body.get("hourly_machines_present"), "action", 1);
        Org org = new Org(id, o);
        org.organisationUpdated = now();
        // a new organisation starts on the trial, with the trial's five vehicles
        org.payment.putAll(map("id", id, "android_purchase_token", null, "duration", 0,
                "end_date", body.get("app_expires") == null ? 0 : body.get("app_expires"), "ios_transaction_id", null,
                "my_prod_id", null, "status", "trial", "stripe_status", "", "no_of_vehicles", 5));
        String uid = str(body.get("user_id")).isEmpty() ? caller[0] : str(body.get("user_id"));
        Map<String, Object> user = map("user_id", uid, "name", body.get("name"), "email", email,
                "phone", body.get("phone"), "role_id", body.get("role_id") == null ? 1 : body.get("role_id"),
                "user_active", body.get("user_active") == null ? 1 : body.get("user_active"), "org_id", id,
                "joining_date", now(), "action", 1, "allow_wo", 1); // the organisation's admin may add work orders
        org.table("USERS").put(uid, new Row(user, now()));
        // the organisation's odometer inspection task, which forms that ask for the odometer take (the app makes none)
        org.table("INSPECTION_TASKS").put("odometer_" + id, new Row(map("task_id", "odometer_" + id, "org_id", id,
                "task_name", "Odometer", "value_required", 1, "action", 1), now()));
        orgs.put(id, org);
        orgOfEmail.put(email, org);
        return List.of(map("key", "org", "value", map("org_id", id)),
                map("key", "user", "value", map("success", 1, "user_created", 1)));
    }

    // ---- pushes ----

    @SuppressWarnings("unchecked")
    private Object store(Org org, String[] caller, Push push, Map<String, Object> body) {
        List<Map<String, Object>> records = new ArrayList<>();
        if (push.list != null) {
            Object list = body.get(push.list);
            if (list instanceof List) {
                for (Object item : (List<Object>) list) {
                    if (item instanceof Map) {
                        records.add(new LinkedHashMap<>((Map<String, Object>) item));
                    }
                }
            }
        } else {
            records.add(new LinkedHashMap<>(body));
        }
        String actionValue = null;
        if ("USERS".equals(push.table)) {
            // an e-mail belongs to one organisation
            Org owner = orgOfEmail.get(str(body.get("user_email")).toLowerCase(Locale.ROOT));
            if (owner != null && owner != org) {
                return map("success", 0, "code", 2, "message", "The e-mail belongs to another organisation.");
            }
        }
        for (Map<String, Object> record : records) {
            for (String key : new String[] {"email", "querystring", "sync_version", "operation", "source", "tablename",
                    "send_email", "formatted_date", "due_date_formatted"}) {
                // an issue's source is its own field (where it was reported from)
                if (!("source".equals(key) && "ISSUES".equals(push.table))) {
                    record.remove(key);
                }
            }
            for (int i = 0; i + 1 < push.renames.length; i += 2) {
                if (record.containsKey(push.renames[i])) {
                    record.put(push.renames[i + 1], record.remove(push.renames[i]));
                }
            }
            // fields the app sends as JSON text that the pull models read as JSON
            for (String key : new String[] {"additional_documents", "license_info", "expense_task_ids", "logs"}) {
                Object value = record.get(key);
                if (value instanceof String) {
                    String text = ((String) value).trim();
                    Object json = null;
                    if (text.startsWith("[") || text.startsWith("{")) {
                        try {
                            json = read(JsonReader.of(new Buffer().writeUtf8(text)));
                        } catch (IOException | RuntimeException e) {
                            json = null;
                        }
                    }
                    if (json == null) {
                        record.remove(key);
                    } else {
                        record.put(key, json);
                    }
                }
            }
            record.put("org_id", org.id);
            if (push.delete) {
                record.put("action", 3);
            }
            String table = push.table;
            if ("TRIPS".equals(table) && num(record.get("arr_date")) == 0) {
                // the app sends 0 for a trip not yet arrived and reads a missing arrival date as none
                record.put("arr_date", null);
            }
            if ("REMINDERS".equals(table)) {
                table = str(record.get("service_task_id")).isEmpty() ? "REMINDERS_EXPENSE" : "REMINDERS_SERVICE";
            }
            if (!"USERS".equals(table) && str(record.get("user_id")).isEmpty()) {
                // the record's owner is the user who sent it
                record.put("user_id", caller[0]);
            }
            String id = push.id == null ? null : str(record.get(push.id));
            if (id == null || id.isEmpty()) {
                id = org.id + "-" + nextRowId++;
                if (push.id != null) {
                    record.put(push.id, id);
                }
            }
            Map<String, Row> rows = org.table(table);
            Row row = rows.get(id);
            if (row != null && "create".equals(str(body.get("operation")))) {
                actionValue = "record_exists";
            }
            if (row == null || push.delete) {
                row = new Row(new LinkedHashMap<>(), now());
                if (push.delete && rows.containsKey(id)) {
                    row.data.putAll(rows.get(id).data);
                }
                rows.put(id, row);
            }
            row.data.putAll(record);
            row.updated = now();
            if ("USERS".equals(table) && !str(row.data.get("email")).isEmpty()) {
                orgOfEmail.put(str(row.data.get("email")).toLowerCase(Locale.ROOT), org);
            }
            if ("PARTS".equals(table) && record.get("veh_ids") instanceof List) {
                for (Object link : (List<Object>) record.remove("veh_ids")) {
                    if (link instanceof Map) {
                        Map<String, Object> partVehicle = new LinkedHashMap<>((Map<String, Object>) link);
                        String linkId = str(partVehicle.get("part_vehicle_id"));
                        org.table("PARTS_VEHICLE").put(linkId.isEmpty() ? org.id + "-" + nextRowId++ : linkId,
                                new Row(partVehicle, now()));
                    }
                }
                row.data.remove("veh_ids");
            }
            if ("FILLUPS".equals(table)) {
                fillUpDistances(org, str(row.data.get("veh_id")));
            }
        }
        return pushReply(push.reply, 1, push.table, actionValue, records.size());
    }

    /**
     * The distance since the vehicle's fill-up before (by odometer) and, for a full tank after a
     * full tank with none missed between, the efficiency: that distance over the fuel put in since,
     * in the units the readings were sent in.
     */
    private void fillUpDistances(Org org, String vehId) {
        List<Map<String, Object>> fillUps = new ArrayList<>();
        for (Row row : org.table("FILLUPS").values()) {
            if (vehId.equals(str(row.data.get("veh_id"))) && num(row.data.get("action")) != 3) {
                fillUps.add(row.data);
            }
        }
        fillUps.sort((a, b) -> dec(a.get("odo")).compareTo(dec(b.get("odo"))));
        Map<String, Object> previous = null;
        BigDecimal lastFullOdo = null;
        BigDecimal fuel = BigDecimal.ZERO;
        for (Map<String, Object> fillUp : fillUps) {
            BigDecimal odo = dec(fillUp.get("odo"));
            fillUp.put("distance", previous == null ? BigDecimal.ZERO : odo.subtract(dec(previous.get("odo"))));
            fuel = fuel.add(dec(fillUp.get("qty")));
            if (num(fillUp.get("m_fill")) == 1) {
                lastFullOdo = null;
            }
            boolean full = num(fillUp.get("p_fill")) == 0;
            BigDecimal eff = BigDecimal.ZERO;
            if (full && lastFullOdo != null && fuel.signum() > 0) {
                eff = odo.subtract(lastFullOdo).divide(fuel, 2, java.math.RoundingMode.HALF_UP);
            }
            fillUp.put("eff", eff);
            if (full) {
                lastFullOdo = odo;
                fuel = BigDecimal.ZERO;
            }
            previous = fillUp;
        }
    }

    private static Object pushReply(int kind, int success, String key, String actionValue, int count) {
        switch (kind) {
            case V2:
                return map("success", success, "code", 0, "message", "", "data", map("action_value", actionValue));
            case MULTI:
                return map("success", success, "message", "", "data", map("failed_records_count", success == 1 ? 0 : count,
                        "inserted_records_count", success == 1 ? count : 0));
            default:
                return Collections.singletonList(map("key", key, "value", map("success", success, "action_value", actionValue)));
        }
    }

    private Object delete(Org org, Map<String, Object> body) {
        String table = str(body.get("sub_query_string"));
        String idField = idOf(table);
        Map<String, Row> rows = org.tables.get(table);
        int deleted = 0;
        for (String id : str(body.get("delete_ids")).split(":::|,")) {
            Row row = rows == null || idField == null ? null : rows.get(id.trim());
            if (row != null) {
                row.data.put("action", 3);
                row.updated = now();
                deleted++;
            }
        }
        return pushReply(LIST, deleted > 0 ? 1 : 0, table, null, deleted);
    }

    private void touch(Org org, String table, String id) {
        Row row = org.table(table).get(id);
        if (row != null) {
            row.updated = now();
        }
    }

    private static Map<String, Object> userByEmail(Org org, String email) {
        for (Row row : org.table("USERS").values()) {
            if (email.equalsIgnoreCase(str(row.data.get("email")))) {
                return row.data;
            }
        }
        return null;
    }

    // ---- pulls ----

    private Object pull(Org org, String[] caller, Map<String, Object> body, String query) {
        if ("GET_APP_DATA".equals(query)) {
            Map<String, Object> answer = map("success", 1, "code", 0, "message", "");
            answer.put("ORGANIZATION_DATA", org.organisation);
            answer.put("PAYMENT_DATA", org.payment);
            answer.put("USERS_DATA", rowsAfter(org, "USERS", num(body.get("allusers_last_updated"))));
            answer.put("VEHICLES_DATA", rowsAfter(org, "VEHICLE", num(body.get("allvehicle_last_updated"))));
            answer.put("GROUP_DATA", rowsAfter(org, "GROUPS", num(body.get("allgroups_last_updated"))));
            answer.put("VEHICLE_MAX_ODO_DATA", maxOdos(org));
            answer.put("INTEGRATIONS_DATA", List.of());
            answer.put("FRANCHISE_DATA", List.of());
            answer.put("PARTS_CATEGORY_DATA", rowsAfter(org, "PARTS_CATEGORY", num(body.get("allcategory_last_updated"))));
            answer.put("NOTIFICATION_SETTINGS_DATA", List.of());
            return answer;
        }
        if ("check_available_data".equals(query)) {
            Map<String, Object> user = userByEmail(org, caller[1]);
            if (user == null || num(user.get("action")) == 3 || num(user.get("user_active")) == 0) {
                return envelope(0, user == null || num(user.get("action")) == 3 ? 12 : 13, "The user is deleted or disabled.");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            Object tables = body.get("tables");
            if (tables instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) tables).entrySet()) {
                    String table = String.valueOf(entry.getKey());
                    long since = num(entry.getValue());
                    boolean changed = false;
                    for (String stored : "REMINDERS".equals(table)
                            ? new String[] {"REMINDERS_SERVICE", "REMINDERS_EXPENSE"} : new String[] {table}) {
                        changed |= !rowsAfter(org, stored, since).isEmpty();
                    }
                    data.put(table, changed);
                }
            }
            data.put("manager_refresh_required", false);
            Map<String, Object> answer = map("success", 1, "code", 0, "message", "");
            answer.put("data", data);
            return answer;
        }
        long since = num(body.get("last_updated_at"));
        long before = num(body.get("min_date"));
        String dateField = DATES.get(query);
        List<Row> rows = new ArrayList<>();
        for (Row row : org.table(query).values()) {
            if (since > 0 ? row.updated > since
                    : before <= 0 || dateField == null || num(row.data.get(dateField)) < before) {
                rows.add(row);
            }
        }
        if (since > 0 || dateField == null) {
            rows.sort((a, b) -> Long.compare(a.updated, b.updated));
        } else {
            rows.sort((a, b) -> Long.compare(num(b.data.get(dateField)), num(a.data.get(dateField))));
        }
        boolean more = rows.size() > PAGE;
        if (more) {
            rows = rows.subList(0, PAGE);
        }
        List<Object> data = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        long max = 0;
        for (Row row : rows) {
            data.add(row.data);
            max = Math.max(max, row.updated);
            ids.add(str(row.data.get(idOf(query))));
        }
        Map<String, Object> answer = map("success", 1, "code", 0, "message", "", "has_more_records", more ? 1 : 0,
                "max_last_updated_at", max == 0 ? (since > 0 ? (Object) since : null) : (Object) max);
        answer.put("data", data);
        if ("SERVICES".equals(query) || "WORK_ORDERS".equals(query)) {
            List<Object> details = children(org, "SERVICE_TASK_DETAILS", "SERVICES".equals(query) ? "service_id" : "wo_id", ids);
            List<String> detailIds = new ArrayList<>();
            for (Object detail : details) {
                detailIds.add(str(((Map<?, ?>) detail).get("service_task_detail_id")));
            }
            answer.put("details_data", details);
            answer.put("details_data_2", children(org, "PARTS_CONSUMED", "service_task_detail_id", detailIds));
        } else if ("INSPECTIONS".equals(query)) {
            answer.put("details_data", children(org, "INSPECTION_DETAILS", "inspection_id", ids));
        }
        return answer;
    }

    private List<Object> rowsAfter(Org org, String table, long since) {
        List<Object> out = new ArrayList<>();
        for (Row row : org.table(table).values()) {
            if (row.updated > since) {
                out.add(row.data);
            }
        }
        return out;
    }

    private List<Object> children(Org org, String table, String parentField, List<String> parentIds) {
        List<Object> out = new ArrayList<>();
        for (Row row : org.table(table).values()) {
            if (parentIds.contains(str(row.data.get(parentField)))) {
                out.add(row.data);
            }
        }
        return out;
    }

    /** The highest odometer reading held for each vehicle, from the records that carry one. */
    private List<Object> maxOdos(Org org) {
        Map<String, BigDecimal> max = new LinkedHashMap<>();
        for (Row vehicle : org.table("VEHICLE").values()) {
            max.put(str(vehicle.data.get("veh_id")), dec(vehicle.data.get("starting_odo")));
        }
        for (String[] reading : odoReadings(org, null)) {
            BigDecimal odo = new BigDecimal(reading[2]);
            max.merge(reading[0], odo, BigDecimal::max);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> entry : max.entrySet()) {
            out.add(map("veh_id", entry.getKey(), "max_odo", entry.getValue().toPlainString()));
        }
        return out;
    }

    /** Readings held: {veh_id, date, odo, screen, record id}, of one vehicle or all. */
    private List<String[]> odoReadings(Org org, String vehId) {
        String[][] sources = {{"FILLUPS", "fillup_date", "odo", "fillup_id"}, {"SERVICES", "service_date", "odo", "service_id"},
                {"EXPENSES", "expense_date", "odo", "expense_id"}, {"ISSUES", "reported_date", "odo", "issue_id"},
                {"WORK_ORDERS", "create_date", "odo", "wo_id"}, {"INSPECTIONS", "inspection_date", "odo", "inspection_id"},
                {"STARTING_ENDING_MILEAGE", "timestamp", "starting_odo", "_id"},
                {"STARTING_ENDING_MILEAGE", "timestamp", "ending_odo", "_id"},
                {"TRIPS", "dep_date", "dep_odo", "trip_id"}, {"TRIPS", "arr_date", "arr_odo", "trip_id"}};
        List<String[]> out = new ArrayList<>();
        for (String[] source : sources) {
            for (Row row : org.table(source[0]).values()) {
                String veh = str(row.data.get("veh_id"));
                BigDecimal odo = dec(row.data.get(source[2]));
                if (num(row.data.get("action")) == 3 || odo.signum() <= 0 || num(row.data.get(source[1])) <= 0
                        || (vehId != null && !vehId.equals(veh))) {
                    continue;
                }
                out.add(new String[] {veh, String.valueOf(num(row.data.get(source[1]))), odo.toPlainString(), source[0],
                        str(row.data.get(source[3]))});
            }
        }
        return out;
    }

    // ---- common: checks and helpers ----

    private Object common(Org org, String[] caller, Map<String, Object> body, String query) {
        switch (query) {
            case "check_vehicle_exist": {
                String vehId = str(body.get("veh_id"));
                int active = 0;
                for (Row row : org.table("VEHICLE").values()) {
                    Map<String, Object> v = row.data;
                    if (num(v.get("action")) == 3 || vehId.equals(str(v.get("veh_id")))) {
                        continue;
                    }
                    for (String field : new String[] {"name", "vin_no", "license_no"}) {
                        String asked = str(body.get(field));
                        if (!asked.isEmpty() && asked.equalsIgnoreCase(str(v.get(field)))) {
                            return map("success", 1, "message", "A vehicle with this " + field + " exists.", "data", -1);
                        }
                    }
                    if (num(v.get("veh_active")) == 1) {
                        active++;
                    }
                }
                // codes: 0 ok, 1 the plan's vehicle limit, 3 the trial has ended, 4 the plan has expired
                long endDate = num(org.payment.get("end_date"));
                boolean trial = !"paid".equals(str(org.payment.get("status")));
                if (endDate > 0 && endDate < now()) {
                    return map("success", 1, "message", "", "data", trial ? 3 : 4);
                }
                boolean adding = !org.table("VEHICLE").containsKey(vehId);
                long limit = num(org.payment.get("no_of_vehicles"));
                return map("success", 1, "message", "", "data", adding && active >= (limit == 0 ? 5 : limit) ? 1 : 0);
            }
            case "check_user_email_exist": {
                // codes: 0 free, 2 used by another organisation or user, 3 a disabled user of this one
                String email = str(body.get("user_email_to_check")).toLowerCase(Locale.ROOT);
                Org owner = orgOfEmail.get(email);
                Map<String, Object> user = owner == null ? null : userByEmail(owner, email);
                int code = user == null ? 0 : owner == org && num(user.get("user_active")) == 0 ? 3 : 2;
                return map("success", 1, "message", "", "data", code);
            }
            case "get_around_dates_v3":
                return aroundDates(org, body);
            case "getOdometerFromDate": {
                // the latest reading held on or before the date; none: an empty list
                long date = num(body.get("date_to_check"));
                String[] latest = null;
                for (String[] reading : odoReadings(org, str(body.get("veh_id")))) {
                    long at = Long.parseLong(reading[1]);
                    if (at <= date && (latest == null || at > Long.parseLong(latest[1])
                            || at == Long.parseLong(latest[1]) && new BigDecimal(reading[2]).compareTo(new BigDecimal(latest[2])) > 0)) {
                        latest = reading;
                    }
                }
                return latest == null ? List.of() : List.of(map("success", 1, "code", 0, "message", "",
                        "data", map("odo", new BigDecimal(latest[2]), "odo_date", Long.parseLong(latest[1]))));
            }
            case "getMaxWorkOrderCount": {
                int max = org.workOrders;
                for (Row row : org.table("WORK_ORDERS").values()) {
                    // "WO_<org id>_<count>": the count is the last run of digits
                    String number = str(row.data.get("wo_number")).replaceAll("^.*\\D", "");
                    if (!number.isEmpty() && number.length() < 9) {
                        max = Math.max(max, Integer.parseInt(number));
                    }
                }
                org.workOrders = max + 1;
                return Collections.singletonList(map("key", "wo_count", "value",
                        map("success", 1, "user_data", List.of(map("maxCount", max)))));
            }
            case "set_org_requirements":
                org.organisation.put("requirements", new LinkedHashMap<>(body));
                return "ok";
            case "update_org_settings": {
                String[] renames = {"org_name", "name", "orgimagename", "org_img", "org_addressone", "address_1",
                        "org_addresstwo", "address_2", "org_consumption", "consumption", "org_country", "country",
                        "org_currency", "currency", "org_distance", "distance", "org_volume", "volume"};
                Map<String, Object> settings = new LinkedHashMap<>(body);
                for (int i = 0; i < renames.length; i += 2) {
                    if (settings.containsKey(renames[i])) {
                        org.organisation.put(renames[i + 1], settings.remove(renames[i]));
                    }
                }
                for (Map.Entry<String, Object> entry : settings.entrySet()) {
                    if (entry.getKey().startsWith("login_user_")) {
                        org.organisation.put(entry.getKey().substring(11), entry.getValue());
                    } else if (org.organisation.containsKey(entry.getKey())) {
                        org.organisation.put(entry.getKey(), entry.getValue());
                    }
                }
                org.organisationUpdated = now();
                return pushReply(LIST, 1, "ORGANISATION", null, 1);
            }
            case "send_operator_email": {
                // no mail leaves this machine: the welcome is only recorded on the user
                Map<String, Object> user = userByEmail(org, str(body.get("user_email")));
                if (user != null) {
                    user.put("welcome_sent", now());
                }
                return pushReply(LIST, user == null ? 0 : 1, "USERS", null, 1);
            }
            case "operator_vehicle_update":
            case "vehicle_operator_update":
                return operatorVehicles(org, caller, body, query);
            default:
                return null;
        }
    }

    private static final Map<String, String> SCREENS = Map.of("FILLUPS", "fill-up", "SERVICES", "service",
            "EXPENSES", "expense", "ISSUES", "issue", "WORK_ORDERS", "work order", "INSPECTIONS", "inspection",
            "STARTING_ENDING_MILEAGE", "daily mileage", "TRIPS", "trip");

    /**
     * Odometer check of a reading at a date: below the vehicle's starting odometer, below a reading
     * held at an earlier date, or above one held at a later date fails, naming that reading.
     * The record being edited (check_id) is left out.
     */
    private Object aroundDates(Org org, Map<String, Object> body) {
        long date = num(body.get("datetocheck"));
        BigDecimal odo = dec(body.get("odo"));
        String vehId = str(body.get("veh_id"));
        String checkId = str(body.get("check_id"));
        Row vehicle = org.table("VEHICLE").get(vehId);
        BigDecimal startingOdo = vehicle == null ? BigDecimal.ZERO : dec(vehicle.data.get("starting_odo"));
        Map<String, Object> value = null;
        if (odo.compareTo(startingOdo) < 0) {
            value = map("screen_name", "starting odo", "date", 0, "odometer", startingOdo, "success", 0);
        } else {
            String[] conflict = null;
            for (String[] reading : odoReadings(org, vehId)) {
                long at = Long.parseLong(reading[1]);
                int cmp = new BigDecimal(reading[2]).compareTo(odo);
                boolean clash = reading[4].equals(checkId) ? false : at <= date ? cmp > 0 : cmp < 0;
                if (clash && (conflict == null || Math.abs(at - date) < Math.abs(Long.parseLong(conflict[1]) - date))) {
                    conflict = reading;
                }
            }
            if (conflict != null) {
                value = map("screen_name", SCREENS.getOrDefault(conflict[3], conflict[3]), "date", Long.parseLong(conflict[1]),
                        "odometer", new BigDecimal(conflict[2]), "success", 0);
            }
        }
        if (value == null) {
            value = map("screen_name", "", "date", date, "odometer", odo, "success", 1);
        }
        return Collections.singletonList(map("key", "odo_validation", "value", value));
    }

    @SuppressWarnings("unchecked")
    private Object operatorVehicles(Org org, String[] caller, Map<String, Object> body, String query) {
        Map<String, Row> links = org.table("OPERATOR_VEHICLE");
        List<String[]> pairs = new ArrayList<>();
        if (body.get("vehicle_id") instanceof List) {
            for (Object veh : (List<Object>) body.get("vehicle_id")) {
                pairs.add(new String[] {str(body.get("operator_id")), str(veh)});
            }
        } else if (body.get("operator_id") instanceof List) {
            for (Object user : (List<Object>) body.get("operator_id")) {
                pairs.add(new String[] {str(user), str(body.get("veh_id"))});
            }
        }
        // the list replaces the operator's vehicles (or the vehicle's operators)
        boolean forUser = body.get("vehicle_id") instanceof List;
        String owner = forUser ? str(body.get("operator_id")) : str(body.get("veh_id"));
        for (Row row : links.values()) {
            if (owner.equals(str(row.data.get(forUser ? "user_id" : "veh_id")))) {
                row.data.put("action", 3);
                row.updated = now();
            }
        }
        for (String[] pair : pairs) {
            String key = pair[0] + "/" + pair[1];
            Row row = links.get(key);
            if (row == null) {
                row = new Row(map("id", nextRowId++, "assigned_by", caller[0], "user_id", pair[0], "veh_id", pair[1]), now());
                links.put(key, row);
            }
            row.data.put("action", num(body.get("action")) == 3 ? 3 : 1);
            row.updated = now();
        }
        return pushReply(LIST, 1, "OPERATOR_VEHICLE", null, pairs.size());
    }

    private Object subscription(Org org, Map<String, Object> body, String query) {
        if ("make_org_trial".equals(query)) {
            org.payment.put("status", "trial");
            org.payment.put("no_of_vehicles", 5);
            for (String vehId : str(body.get("veh_ids")).split(":::|,")) {
                Row vehicle = org.table("VEHICLE").get(vehId.trim());
                if (vehicle != null) {
                    vehicle.data.put("veh_active", 0);
                    vehicle.updated = now();
                }
            }
            return pushReply(LIST, 1, "MAKE_ORG_TRIAL", null, 1);
        }
        // a purchase token is verified with the store, which this machine cannot reach: the plan stays as it is
        org.payment.put("android_purchase_token", body.get("android_purchase_token"));
        return pushReply(LIST, 0, "SUBSCRIBE", "purchase_not_verified", 1);
    }

    private Object dashboard(Org org, Map<String, Object> body, String query) {
        String vehId = str(body.get("veh_id"));
        long start = num(body.get("filter_date_start"));
        long end = num(body.get("filter_date_end"));
        Map<String, Object> data;
        switch (query) {
            case "get_total_expense_ownership_cost": {
                BigDecimal fillups = sum(org, "FILLUPS", "fillup_date", "total_cost", vehId, start, end);
                BigDecimal services = sum(org, "SERVICES", "service_date", "total_cost", vehId, start, end);
                BigDecimal expenses = sum(org, "EXPENSES", "expense_date", "total_cost", vehId, start, end);
                BigDecimal total = fillups.add(services).add(expenses);
                data = map("total_cost", total.toPlainString(), "total_expense_cost", expenses.toPlainString(),
                        "total_fillup_cost", fillups.toPlainString(), "total_ownership_cost", total.toPlainString(),
                        "total_service_cost", services.toPlainString());
                break;
            }
            case "get_kpi_data": {
                int issues = 0;
                int orders = 0;
                int out = 0;
                for (Row row : org.table("ISSUES").values()) {
                    issues += live(row, vehId) && num(row.data.get("status")) == 0 ? 1 : 0;
                }
                for (Row row : org.table("WORK_ORDERS").values()) {
                    orders += live(row, vehId) && num(row.data.get("status")) != 3 ? 1 : 0;
                }
                for (Row row : org.table("VEHICLE").values()) {
                    out += live(row, vehId) && num(row.data.get("secondary_status")) != 0 ? 1 : 0;
                }
                data = map("open_issues", issues, "open_work_orders", orders, "out_of_service", out);
                break;
            }
            case "get_missed_inspections": {
                // schedules of the vehicle(s) whose due date has passed by the end of the window
                int missed = 0;
                int vehicles = 0;
                for (Row row : org.table("INSPECTION_SCHEDULE").values()) {
                    long due = num(row.data.get("due_on_date"));
                    missed += live(row, vehId) && due > 0 && due < (end <= 0 ? now() : end) ? 1 : 0;
                }
                for (Row row : org.table("VEHICLE").values()) {
                    vehicles += live(row, vehId) ? 1 : 0;
                }
                data = map("notInspected", String.valueOf(missed), "total_vehicle_count", vehicles);
                break;
            }
            case "get_vehicle_downtime": {
                // seconds the vehicle(s) spent in work orders started in the window, open ones up to now
                long down = 0;
                for (Row row : org.table("WORK_ORDERS").values()) {
                    long from = num(row.data.get("start_date"));
                    long to = num(row.data.get("end_date")) > 0 ? num(row.data.get("end_date")) : now();
                    if (live(row, vehId) && from > 0 && from >= start && (end <= 0 || from <= end) && to > from) {
                        down += to - from;
                    }
                }
                data = map("down_time", down);
                break;
            }
            case "get_eff_data": {
                BigDecimal total = BigDecimal.ZERO;
                int count = 0;
                for (Row row : org.table("FILLUPS").values()) {
                    BigDecimal eff = dec(row.data.get("eff"));
                    if (live(row, vehId) && eff.signum() > 0) {
                        total = total.add(eff);
                        count++;
                    }
                }
                data = map("veh_eff", count == 0 ? BigDecimal.ZERO
                        : total.divide(BigDecimal.valueOf(count), 2, java.math.RoundingMode.HALF_UP));
                break;
            }
            default:
                return null;
        }
        return Collections.singletonList(map("key", query, "value", map("success", 1, "data", List.of(data))));
    }

    private static boolean live(Row row, String vehId) {
        return num(row.data.get("action")) != 3 && (vehId.isEmpty() || "all_vehicles".equals(vehId)
                || vehId.equals(str(row.data.get("veh_id"))));
    }

    private BigDecimal sum(Org org, String table, String dateField, String field, String vehId, long start, long end) {
        BigDecimal total = BigDecimal.ZERO;
        for (Row row : org.table(table).values()) {
            long date = num(row.data.get(dateField));
            if (live(row, vehId) && date >= start && (end <= 0 || date <= end)) {
                total = total.add(dec(row.data.get(field)));
            }
        }
        return total;
    }

    private Object locations(Org org) {
        List<Object> names = new ArrayList<>();
        for (Row row : org.table("PARTS_BATCHES").values()) {
            String location = str(row.data.get("location"));
            if (!location.isEmpty() && !names.contains(location)) {
                names.add(location);
            }
        }
        Map<String, Object> answer = map("success", 1, "code", 0, "message", "", "has_more_records", 0,
                "max_last_updated_at", null);
        answer.put("data", names);
        return answer;
    }

    // ---- JSON ----

    private static Map<String, Object> envelope(int success, int code, String message) {
        return map("success", success, "code", code, "message", message);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }

    private static String str(Object value) {
        if (value == null) {
            return "";
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
    }

    private static long num(Object value) {
        BigDecimal d = dec(value);
        return d.longValue();
    }

    private static BigDecimal dec(Object value) {
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Reads any JSON value: objects as LinkedHashMap, arrays as ArrayList, numbers as BigDecimal (exact). */
    private static Object read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, read(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(read(reader));
                }
                reader.endArray();
                return array;
            }
            case NUMBER:
                return new BigDecimal(reader.nextString());
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                return reader.nextNull();
            default:
                return reader.nextString();
        }
    }

    private static void write(JsonWriter writer, Object value) throws IOException {
        if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writer.name(String.valueOf(entry.getKey()));
                write(writer, entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object item : (List<?>) value) {
                write(writer, item);
            }
            writer.endArray();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            writer.value(String.valueOf(value));
        }
    }
}
