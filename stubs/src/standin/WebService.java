// Stands in for the provider's web service (UrlConfig.API_URL; the app reaches it through -Dfibrenet.api.url):
// CheckSFFProfile, ListPmMobileDetails and RegisterWifiAccount, answered in the JSON field names of the
// app's model classes from the customers in stubs/data/customers.json, read again on every request.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebService {
    public static final Path DEFAULT_DATA = Paths.get(System.getProperty("standin.customers", "stubs/data/customers.json"));
    private static final Pattern ORDER_REF = Pattern.compile("adr_\\d+_app_([\\d.]+)");

    private final Path data;
    private final Map<String, String[]> wifiAccounts = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile String minAppVersion;
    private HttpServer server;
    private ExecutorService pool;

    public WebService() { this(DEFAULT_DATA); }

    public WebService(Path data) { this.data = data; }

    /** Overrides the data file's minAppVersion (null goes back to the file's). */
    public void setMinAppVersion(String version) { minAppVersion = version; }

    /** Wi-Fi account and password made for a customer number, or null before its first registration. */
    public String[] wifiAccount(String number) { return wifiAccounts.get(number); }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool = StandIns.daemonPool("standin-web"));
        server.start();
        return getPort();
    }

    public int getPort() { return server.getAddress().getPort(); }

    /** The value for -Dfibrenet.api.url. */
    public String url() { return "http://127.0.0.1:" + getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String op = path.substring(path.lastIndexOf('/') + 1);
        JsonObject res;
        int status = 200;
        try {
            JsonObject req = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject db = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
            String min = minAppVersion != null ? minAppVersion : str(db, "minAppVersion");
            Matcher m = ORDER_REF.matcher(str(req, "OrderRef"));
            if (!op.matches("CheckSFFProfile|ListPmMobileDetails|RegisterWifiAccount")) {
                status = 404;
                res = answer(req, "404", "No operation " + op);
            } else if (!min.isEmpty() && (!m.matches() || compareVersions(m.group(1), min) < 0)) {
                res = answer(req, "501", "App version " + (m.matches() ? m.group(1) : "unknown") + " is below " + min + "; please update");
            } else if (op.equals("CheckSFFProfile")) {
                res = checkProfile(db, req);
            } else if (op.equals("ListPmMobileDetails")) {
                res = listDetails(db, req);
            } else {
                res = registerWifi(db, req);
            }
        } catch (RuntimeException e) {
            status = 400;
            res = answer(new JsonObject(), "400", "Bad request: " + e);
        }
        byte[] body = res.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonObject checkProfile(JsonObject db, JsonObject req) {
        JsonObject customer = customer(db, str(req, "InMobileNo"));
        String code = verify(customer, str(req, "InIdCardNo"));
        String type = str(req, "InIdCardType");
        if (code.equals("0") && !type.isEmpty() && !type.equalsIgnoreCase(str(customer, "idType"))) {
            code = "01";
        }
        JsonObject res = answer(req, code, describe(code, str(req, "InMobileNo")));
        if (code.equals("0")) {
            for (Map.Entry<String, JsonElement> e : customer.getAsJsonObject("profile").entrySet()) {
                res.add(e.getKey(), e.getValue());
            }
            res.addProperty("IsSubscribed", String.valueOf(!customer.has("subscribed") || customer.get("subscribed").getAsBoolean()));
        }
        return res;
    }

    private JsonObject listDetails(JsonObject db, JsonObject req) {
        String number = str(req, "Msisdn");
        JsonObject customer = customer(db, number);
        String code = verify(customer, str(req, "CardNumber"));
        JsonObject res = answer(req, "0", "Success");
        if (!code.equals("0") || !customer.has("bill")) {
            res.addProperty("PmUserErrMsg", code.equals("0") ? "No bill for " + number : describe(code, number));
            return res;
        }
        JsonObject source = customer.getAsJsonObject("bill");
        BigDecimal owed = BigDecimal.ZERO;
        for (JsonElement item : source.getAsJsonArray("items")) {
            owed = owed.add(new BigDecimal(str(item.getAsJsonObject(), "PmTotalBalanceMny")));
        }
        // The app greys out payment only for exactly "0"; otherwise two decimals, e.g. "963.50".
        String total = owed.signum() == 0 ? "0" : owed.setScale(2).toPlainString();
        JsonObject bill = new JsonObject();
        bill.addProperty("PmTuxCode", "0");
        bill.addProperty("PmTuxMsg", "Success");
        bill.addProperty("PmStatusCd", str(customer, "subscribed").equals("false") ? "Inactive" : "Active");
        bill.addProperty("PmName", str(customer, "name"));
        bill.addProperty("PmBillingAccNum", str(customer, "billingAccount"));
        bill.addProperty("OperatorBillRef", str(source, "operatorBillRef"));
        bill.addProperty("PmAccountTotalBalanceMny", total);
        bill.addProperty("PmPayAmount", total);
        bill.add("BillItems", source.getAsJsonArray("items"));
        res.add("Bill", bill);
        return res;
    }

    private JsonObject registerWifi(JsonObject db, JsonObject req) {
        String number = str(req, "NonMobileNumber");
        String code = verify(customer(db, number), str(req, "IdCard"));
        JsonObject res = answer(req, code, describe(code, number));
        if (code.equals("0")) {
            String[] account = wifiAccounts.computeIfAbsent(number, n -> new String[] {
                    String.format(str(db, "wifiAccountFormat"), n), password(db)});
            res.addProperty("WifiAccount", account[0]);
            res.addProperty("WifiPassword", account[1]);
        }
        return res;
    }

    private String password(JsonObject db) {
        String chars = str(db, "wifiPasswordChars");
        StringBuilder sb = new StringBuilder();
        for (int i = db.get("wifiPasswordLength").getAsInt(); i > 0; i--) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** The BaseResponse envelope: OperationStatus (echoing OrderRef), TransactionId, ErrorCode. */
    private static JsonObject answer(JsonObject req, String code, String description) {
        JsonObject status = new JsonObject();
        status.addProperty("OrderRef", str(req, "OrderRef"));
        status.addProperty("ResponseCode", code);
        status.addProperty("Description", description);
        JsonObject res = new JsonObject();
        res.add("OperationStatus", status);
        res.addProperty("TransactionId", str(req, "InTransactionId"));
        if (!code.equals("0")) {
            res.addProperty("ErrorCode", code);
        }
        return res;
    }

    private static JsonObject customer(JsonObject db, String number) {
        for (JsonElement e : db.getAsJsonArray("customers")) {
            if (!number.isEmpty() && number.equals(str(e.getAsJsonObject(), "number"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** "0": number and ID card match; "01": a known number with another ID card (or ID type); "02": unknown number. */
    private static String verify(JsonObject customer, String idCard) {
        return customer == null ? "02" : str(customer, "idCard").equalsIgnoreCase(idCard) ? "0" : "01";
    }

    private static String describe(String code, String number) {
        return code.equals("0") ? "Success" : code.equals("01")
                ? "ID card or its type does not match customer " + number : "No customer with number " + number;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** Compares dotted numeric versions: "25" against "20", or "1.71" against "1.8". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
