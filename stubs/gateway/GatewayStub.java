/*
 * Stand-in for the acquiring (payment) gateway that ru.tinkoff.acquiring.sdk.AcquiringSdk calls, and
 * for the SBP bank directory. It is not the gateway: a plain server on the JDK's HTTP server that
 * keeps terminals, customers' saved cards and payments in memory and computes each answer from the
 * request. Started by the tests (GatewayStub.start(0)) and by the README's start command (main).
 * Its test data (terminal, customer, cards that it routes) are the constants below.
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GatewayStub {

    public static final String TERMINAL_KEY = "TestTerminal";
    /** A terminal that offers cards only. */
    public static final String CARD_TERMINAL_KEY = "CardTerminal";
    public static final String TPAY_VERSION = "2.0";
    public static final String CUSTOMER_KEY = "TestCustomer";
    public static final String SAVED_CARD_ID = "100001";
    public static final String SAVED_CARD_REBILL_ID = "200001";
    /** A saved card whose Charge answers that the CVC is needed. */
    public static final String CVC_CARD_ID = "100002";
    public static final String CVC_CARD_REBILL_ID = "200002";
    public static final String CARD_OK = "4300000000000777";
    public static final String CARD_3DS_V2 = "4000000000000002";
    public static final String CARD_3DS_V1 = "5000000000000009";
    public static final String CARD_DECLINED = "4000000000000069";

    public static final String ERR_INVALID = "7";
    public static final String ERR_WRONG_STATE = "8";
    public static final String ERR_CVC_NEEDED = "104";
    public static final String ERR_TERMINAL = "202";
    public static final String ERR_PAYMENT = "255";
    public static final String ERR_DECLINED = "1051";

    private static final Map<String, List<String>> TERMINALS = Map.of(
            TERMINAL_KEY, List.of("Card", "SBP", "TPay", "MirPay"),
            CARD_TERMINAL_KEY, List.of("Card"));

    /** A saved card of a customer: its id, full number (kept here only), expiry, rebill id. */
    private record SavedCard(String cardId, String pan, String expDate, String rebillId, boolean cvcOnCharge) {}

    private static final Map<String, List<SavedCard>> CUSTOMERS = Map.of(CUSTOMER_KEY, List.of(
            new SavedCard(SAVED_CARD_ID, "2200000000000004", "1230", SAVED_CARD_REBILL_ID, false),
            new SavedCard(CVC_CARD_ID, "2200000000000012", "1130", CVC_CARD_REBILL_ID, true)));

    private static final class Payment {
        long id;
        String terminalKey, orderId, customerKey, status = "NEW";
        long amount;
        String md, tdsServerTransId, acsTransId;
    }

    /** A gateway error: the answer carries the code and message. */
    private static final class GatewayError extends Exception {
        final String code;
        GatewayError(String code, String message) { super(message); this.code = code; }
    }

    private final Map<Long, Payment> payments = new HashMap<>();
    private long lastId = 3000000;
    private final Gson gson = new Gson();
    private final HttpServer server;

    private GatewayStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/", this::api);
        server.createContext("/acs", this::acs);
        server.createContext("/test/pay", this::markPaid);
        server.createContext("/sbp/banks", this::banks);
    }

    /** Starts the stand-in on the given port of the loopback address (0 picks a free one). */
    public static GatewayStub start(int port) throws IOException {
        GatewayStub stub = new GatewayStub(port);
        stub.server.start();
        return stub;
    }

    /** The base address to give AcquiringSdk (the `acquiring.gateway.url` setting). */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The README's start command: the port is the first argument or the gateway.port property (8089). */
    public static void main(String[] args) throws IOException {
        GatewayStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("gateway.port", 8089));
        System.out.println("Gateway stand-in at " + stub.url() + " (terminal " + TERMINAL_KEY + ")");
    }

    // ---- the gateway's calls: POST /v2/<Method> with a JSON body ----

    private synchronized void api(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().substring("/v2/".length());
        if (method.startsWith("Submit3DSAuthorization")) {
            termUrl(ex);
            return;
        }
        JsonObject out = new JsonObject();
        try {
            JsonObject req = JsonParser.parseString(body(ex)).getAsJsonObject();
            // No request's Token signature is checked here, unlike the real acquiring gateway,
            // which rejects a request whose Token does not match its parameters and the terminal's
            // password.
            String terminal = str(req, "TerminalKey");
            if (terminal == null || !TERMINALS.containsKey(terminal)) {
                throw new GatewayError(ERR_TERMINAL, "Unknown terminal");
            }
            switch (method) {
                case "Init" -> init(req, terminal, out);
                case "FinishAuthorize" -> finish(req, payment(req, terminal), ex, out);
                case "GetState" -> out.addProperty("Status", payment(req, terminal).status);
                case "Charge" -> charge(req, payment(req, terminal), out);
                case "GetQr" -> out.addProperty("Data", link(req, terminal, "SBP", "https://qr.sbp.example/"));
                case "TPayLink" -> out.addProperty("RedirectUrl", link(req, terminal, "TPay", "tpay://pay/"));
                case "MirPayLink" -> out.addProperty("Deeplink", link(req, terminal, "MirPay", "mirpay://pay/"));
                case "GetTerminalPayMethods" -> payMethods(terminal, out);
                case "GetCardList" -> cardList(req, out);
                default -> throw new GatewayError(ERR_INVALID, "Unknown method " + method);
            }
            out.addProperty("Success", true);
            out.addProperty("ErrorCode", "0");
        } catch (GatewayError e) {
            out.addProperty("Success", false);
            out.addProperty("ErrorCode", e.code);
            out.addProperty("Message", e.getMessage());
        } catch (RuntimeException e) {
            out = new JsonObject();
            out.addProperty("Success", false);
            out.addProperty("ErrorCode", ERR_INVALID);
            out.addProperty("Message", "Invalid request: " + e.getMessage());
        }
        send(ex, 200, "application/json", gson.toJson(out));
    }

    private void init(JsonObject req, String terminal, JsonObject out) throws GatewayError {
        Payment p = new Payment();
        p.terminalKey = terminal;
        p.amount = req.get("Amount").getAsLong();
        p.orderId = str(req, "OrderId");
        p.customerKey = str(req, "CustomerKey");
        if (p.amount <= 0 || p.orderId == null) throw new GatewayError(ERR_INVALID, "Amount and OrderId are required");
        p.id = ++lastId;
        payments.put(p.id, p);
        out.addProperty("PaymentId", p.id);
        out.addProperty("OrderId", p.orderId);
        out.addProperty("Amount", p.amount);
        out.addProperty("Status", p.status);
    }

    private void finish(JsonObject req, Payment p, HttpExchange ex, JsonObject out) throws GatewayError {
        requireOpen(p);
        String pan;
        if (req.has("CardData")) {
            // CardData is read as a JSON object holding a plain Pan, ExpDate and Cvv; the real
            // gateway takes CardData as a string encrypted with the terminal's public key.
            JsonObject card = req.getAsJsonObject("CardData");
            pan = str(card, "Pan");
            if (pan == null || str(card, "ExpDate") == null || str(card, "Cvv") == null) {
                throw new GatewayError(ERR_INVALID, "Card number, expiry and CVC are required");
            }
        } else {
            pan = savedCard(p.customerKey, "CardId", str(req, "CardId")).pan;
            if (str(req, "Cvv") == null) throw new GatewayError(ERR_INVALID, "CVC is required");
        }
        out.addProperty("PaymentId", p.id);
        if (!pan.equals(CARD_3DS_V2) && !pan.equals(CARD_3DS_V1)) {
            authorize(p, pan);
        } else {
            p.status = "3DS_CHECKING";
            out.addProperty("AcsUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/acs");
            out.addProperty("Version", pan.equals(CARD_3DS_V1) ? "1.0.0" : "2.1.0");
            if (pan.equals(CARD_3DS_V1)) {
                p.md = "MD-" + p.id + "-" + UUID.randomUUID();
                out.addProperty("MD", p.md);
                out.addProperty("PaReq", Base64.getEncoder().encodeToString(("PaReq:" + p.id + ":" + p.amount).getBytes(StandardCharsets.UTF_8)));
            } else {
                p.tdsServerTransId = UUID.randomUUID().toString();
                p.acsTransId = UUID.randomUUID().toString();
                out.addProperty("TdsServerTransId", p.tdsServerTransId);
                out.addProperty("AcsTransId", p.acsTransId);
            }
        }
        out.addProperty("Status", p.status);
    }

    /** Confirms the payment, or rejects it with an error for the declined card. */
    private void authorize(Payment p, String pan) throws GatewayError {
        if (pan.equals(CARD_DECLINED)) {
            p.status = "REJECTED";
            throw new GatewayError(ERR_DECLINED, "Insufficient funds");
        }
        p.status = "CONFIRMED";
    }

    private void charge(JsonObject req, Payment p, JsonObject out) throws GatewayError {
        requireOpen(p);
        SavedCard card = savedCard(p.customerKey, "RebillId", str(req, "RebillId"));
        if (card.cvcOnCharge) throw new GatewayError(ERR_CVC_NEEDED, "The card needs its CVC: finish the payment with it");
        authorize(p, card.pan);
        out.addProperty("PaymentId", p.id);
        out.addProperty("Status", p.status);
    }

    /** Issues a link for an app-paid method: the payment waits (FORM_SHOWED) until marked paid. */
    private String link(JsonObject req, String terminal, String method, String prefix) throws GatewayError {
        Payment p = payment(req, terminal);
        if (!TERMINALS.get(terminal).contains(method)) throw new GatewayError(ERR_INVALID, "The terminal has no " + method);
        if (method.equals("TPay") && !TPAY_VERSION.equals(str(req, "Version"))) {
            throw new GatewayError(ERR_INVALID, "Unsupported TPay version");
        }
        if (!p.status.equals("NEW") && !p.status.equals("FORM_SHOWED")) throw new GatewayError(ERR_WRONG_STATE, "Payment is " + p.status);
        p.status = "FORM_SHOWED";
        return prefix + p.id + (method.equals("TPay") ? "?version=" + TPAY_VERSION : "");
    }

    private void payMethods(String terminal, JsonObject out) {
        JsonArray list = new JsonArray();
        for (String m : TERMINALS.get(terminal)) {
            JsonObject o = new JsonObject();
            o.addProperty("PayMethod", m);
            if (m.equals("TPay")) o.addProperty("Version", TPAY_VERSION);
            list.add(o);
        }
        out.add("Paymethods", list);
    }

    private void cardList(JsonObject req, JsonObject out) {
        JsonArray list = new JsonArray();
        for (SavedCard c : CUSTOMERS.getOrDefault(str(req, "CustomerKey"), List.of())) {
            JsonObject o = new JsonObject();
            o.addProperty("CardId", c.cardId);
            o.addProperty("Pan", c.pan.substring(0, 6) + "******" + c.pan.substring(12));
            o.addProperty("ExpDate", c.expDate);
            o.addProperty("RebillId", c.rebillId);
            o.addProperty("Status", "A");
            list.add(o);
        }
        out.add("Cards", list);
    }

    private Payment payment(JsonObject req, String terminal) throws GatewayError {
        JsonElement id = req.get("PaymentId");
        Payment p = id == null ? null : payments.get(id.getAsLong());
        if (p == null || !p.terminalKey.equals(terminal)) throw new GatewayError(ERR_PAYMENT, "Payment not found");
        return p;
    }

    private static void requireOpen(Payment p) throws GatewayError {
        if (!p.status.equals("NEW")) throw new GatewayError(ERR_WRONG_STATE, "Payment is " + p.status);
    }

    private static SavedCard savedCard(String customerKey, String field, String value) throws GatewayError {
        for (SavedCard c : CUSTOMERS.getOrDefault(customerKey == null ? "" : customerKey, List.of())) {
            if ((field.equals("CardId") ? c.cardId : c.rebillId).equals(value)) return c;
        }
        throw new GatewayError(ERR_INVALID, "No saved card with " + field + " " + value);
    }

    // ---- 3-D Secure: the issuer's challenge page and the term URL it posts back to ----

    /** The challenge page: posted PaReq, MD, TermUrl (1.0) or creq (2.x) as a browser would. */
    private synchronized void acs(HttpExchange ex) throws IOException {
        Map<String, String> form = form(body(ex));
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        Payment p = null;
        Map<String, String> yes = new LinkedHashMap<>(), no = new LinkedHashMap<>();
        String target;
        if (form.containsKey("creq")) {
            JsonObject creq = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(form.get("creq")), StandardCharsets.UTF_8)).getAsJsonObject();
            String acsTransId = str(creq, "acsTransID");
            for (Payment q : payments.values()) if (acsTransId != null && acsTransId.equals(q.acsTransId)) p = q;
            target = host + "/v2/Submit3DSAuthorizationV2";
            if (p != null) {
                yes.put("cres", cres(p, "Y"));
                no.put("cres", cres(p, "N"));
            }
        } else {
            String md = form.get("MD");
            for (Payment q : payments.values()) if (md != null && md.equals(q.md)) p = q;
            target = form.get("TermUrl");
            yes.put("MD", md);
            yes.put("PaRes", "Y");
            no.put("MD", md);
            no.put("PaRes", "N");
        }
        if (p == null || !p.status.equals("3DS_CHECKING") || target == null) {
            send(ex, 400, "text/html", "<html><body>Unknown 3-D Secure transaction</body></html>");
            return;
        }
        String page = "<html><body><h3>3-D Secure check</h3><p>Payment " + p.id + ", amount " + p.amount + "</p>"
                + formHtml(target, yes, "confirm", "Confirm") + formHtml(target, no, "cancel", "Cancel") + "</body></html>";
        send(ex, 200, "text/html", page);
    }

    private String cres(Payment p, String transStatus) {
        JsonObject o = new JsonObject();
        o.addProperty("threeDSServerTransID", p.tdsServerTransId);
        o.addProperty("acsTransID", p.acsTransId);
        o.addProperty("transStatus", transStatus);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static String formHtml(String action, Map<String, String> fields, String id, String button) {
        StringBuilder sb = new StringBuilder("<form id=\"" + id + "\" method=\"post\" action=\"" + action + "\">");
        fields.forEach((k, v) -> sb.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(v).append("\"/>"));
        return sb.append("<button type=\"submit\">").append(button).append("</button></form>").toString();
    }

    /** The term URL: the challenge's answer completes (Y) or rejects the payment. */
    private void termUrl(HttpExchange ex) throws IOException {
        Map<String, String> form = form(body(ex));
        Payment p = null;
        String status = null;
        if (form.containsKey("cres")) {
            JsonObject cres = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(form.get("cres")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Payment q : payments.values()) if (q.acsTransId != null && q.acsTransId.equals(str(cres, "acsTransID"))) p = q;
            status = str(cres, "transStatus");
        } else {
            for (Payment q : payments.values()) if (q.md != null && q.md.equals(form.get("MD"))) p = q;
            status = form.get("PaRes");
        }
        if (p == null || !p.status.equals("3DS_CHECKING")) {
            send(ex, 400, "text/html", "<html><body>Unknown 3-D Secure transaction</body></html>");
            return;
        }
        p.status = "Y".equals(status) ? "CONFIRMED" : "REJECTED";
        send(ex, 200, "text/html", "<html><body>3-D Secure done: payment " + p.id + " " + p.status + "</body></html>");
    }

    // ---- the test call that marks a payment paid, as the bank, TPay or Mir Pay app would ----

    /** The payment id of a query, or 0 (no payment) when it is missing or not a number. */
    private static long parseId(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private synchronized void markPaid(HttpExchange ex) throws IOException {
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        JsonObject out = new JsonObject();
        Payment p = payments.get(parseId(query.get("paymentId")));
        if (p == null || !p.status.equals("FORM_SHOWED")) {
            out.addProperty("Success", false);
            out.addProperty("ErrorCode", p == null ? ERR_PAYMENT : ERR_WRONG_STATE);
            out.addProperty("Message", p == null ? "Payment not found" : "No link was issued for payment in " + p.status);
        } else {
            p.status = "CONFIRMED";
            out.addProperty("Success", true);
            out.addProperty("ErrorCode", "0");
            out.addProperty("Status", p.status);
        }
        send(ex, 200, "application/json", gson.toJson(out));
    }

    // ---- the SBP bank directory ----

    private void banks(HttpExchange ex) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        JsonArray list = new JsonArray();
        String[][] banks = {
                {"First Test Bank", "com.example.sbpbank.first", "bank100000000001"},
                {"Second Test Bank", "com.example.sbpbank.second", "bank100000000002"},
                {"Third Test Bank", "com.example.sbpbank.third", "bank100000000003"}};
        for (String[] b : banks) {
            JsonObject o = new JsonObject();
            o.addProperty("bankName", b[0]);
            o.addProperty("logoURL", host + "/sbp/logo/" + b[2] + ".png");
            o.addProperty("schema", b[2]);
            o.addProperty("package_name", b[1]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("version", "1.0");
        out.add("dictionary", list);
        send(ex, 200, "application/json", gson.toJson(out));
    }

    // ---- plumbing ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
