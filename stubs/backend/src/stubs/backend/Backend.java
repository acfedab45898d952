// Stand-in for the app's backend (this product's server cannot be had here): its state and the operations the app sends.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.backend.Nodes.msg;
import static stubs.backend.Nodes.node;
import static stubs.backend.Nodes.put;
import static stubs.backend.Nodes.text;

final class Backend {
    static final int BAD_INPUT = 1, NOT_FOUND = 2, WRONG_SMS_CODE = 3, WRONG_PASSWORD = 4, DECLINED = 5, SESSION_EXPIRED = 6, UNKNOWN_METHOD = 7;
    static final int BUY = 5, CANCELABLE = 3, NO_CANCELATION = 2, ACTIVE = 1, INACTIVE = 2;
    /** Operations that run without a signed-in session. */
    static final Set<Integer> OPEN = Set.of(91, 10, 12, 16, 17, 124, 126, 158, 180);

    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject text;

        Fail(int code, JsonObject text) {
            super(text.get("en").getAsString());
            this.code = code;
            this.text = text;
        }
    }

    private final JsonObject data;
    private final Map<String, JsonObject> subs = new LinkedHashMap<>();
    private final JsonObject services, kinds;
    private final Map<Integer, String> grouped = new HashMap<>(), active = new HashMap<>(), offers = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), guests = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, JsonObject> links = new HashMap<>(), payments = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1;
    boolean paying;
    String base = "";

    Backend(JsonObject data) {
        this.data = data;
        Nodes.messages = data.getAsJsonObject("messages");
        services = data.getAsJsonObject("services");
        kinds = data.getAsJsonObject("kinds");
        for (JsonElement e : data.getAsJsonArray("subscribers")) subs.put(s(e.getAsJsonObject(), "number"), e.getAsJsonObject());
        for (String k : kinds.keySet()) {
            JsonObject kind = kinds.getAsJsonObject(k);
            if (kind.has("grouped")) grouped.put(i(kind, "grouped"), k);
            if (kind.has("active")) active.put(i(kind, "active"), k);
            if (kind.has("offers")) offers.put(i(kind, "offers"), k);
        }
    }

    String lastSmsCode(String number) {
        return smsCodes.get(number);
    }

    JsonObject userSettings(String number) {
        return obj(subscriber(number), "settings");
    }

    JsonElement handle(int method, JsonObject p) {
        JsonObject owner = OPEN.contains(method) ? null : owner(p);
        JsonObject me = owner == null ? null : acting(owner, p);
        if (grouped.containsKey(method)) return grouped(grouped.get(method), me);
        if (active.containsKey(method)) return activeList(active.get(method), me);
        if (offers.containsKey(method)) return offerList(offers.get(method), me);
        switch (method) {
            case 91: return first("PasswordSet", s(subscriber(s(p, "phoneNumber")), "password") != null);
            case 10: sendSms(s(subscriber(s(p, "phoneNumber")), "number"), null); return first("SMSSent", true);
            case 12: return verifySms(p);
            case 16: return setPassword(p);
            case 17: return authorize(p);
            case 14: return gsmInfo(me, b(p, "checkCompanyPopup"));
            case 134: return login(owner, s(p, "sessionId"));
            case 130: return setPersonalData(owner, p);
            case 186: owner.add("settings", p); return empty();
            case 414: owner.add("platformVersion", p.get("platformVersion")); return empty();
            case 158: return Nodes.plainNode(put(new JsonObject(), "MinimumAndroidVersion", data.get("minimumAndroidVersion")));
            case 124: return Nodes.plainNode(news());
            case 180: return Nodes.plainNode(findNews(i(p, "nodeId")));
            case 126: return offices();
            case 412: return banners();
            case 420: return popupBanner(me);
            case 422: arr(me, "skippedPopups").add(i(p, "popupId")); return empty();
            case 404: return registerTin(me, s(p, "companyId"));
            case 406: me.addProperty("companyPopupDnd", true); return Nodes.plainNode(put(new JsonObject(), "Success", true));
            case 104: return wire(findOffer(data.getAsJsonObject("offers"), i(p, "parentId")), me);
            case 106: return roaming(me);
            case 108: return toggleRoaming(me, b(p, "enable"));
            case 152: return countries();
            case 154: return countryOffers(me, i(p, "parentId"));
            case 136: return funds(me, d(p, "maxServicePrice"));
            case 122: return setActive(me, p);
            case 400: return activateFlexible(me, p.getAsJsonArray("serviceCodes"));
            case 166: return installment(me);
            case 140: return otherNumbers(owner);
            case 150: return directDebits(me);
            case 142: case 144: case 164: return saveDirectDebit(me, method, p);
            case 146: return removeDirectDebits(me, s(p, "directDebitId"));
            case 148: me.remove("ddCard"); return removeDirectDebits(me, null);
            case 170: return bankPage(payment("ddCard", me, null, 0, null, false));
            case 156: return bankPage(payment("refill", me, mobile(s(p, "friendsNumber")), positive(d(p, "amount")), null, false));
            case 160: return bankPage(payment("bundle", me, mobile(or(s(p, "friendsNumber"), s(me, "number"))), d(p, "amount"), bundle(i(p, "bundleId")), false));
            case 436: return cardPayment(me, p);
            case 438: return cards(me, s(p, "action"), s(p, "referenceId"));
            case 430: return accounts(owner, s(p, "action"), p);
            case 432: return sendLinkSms(owner, s(p, "identifier"), s(p, "mobileNumber"));
            case 434: return verifyLink(owner, p);
            default: throw new Fail(UNKNOWN_METHOD, msg("unknownMethod"));
        }
    }

    // ---- sign-in and profile

    private JsonObject owner(JsonObject p) {
        String number = sessions.get(s(p, "sessionId"));
        if (number == null) throw new Fail(SESSION_EXPIRED, msg("sessionExpired"));
        return subs.get(number);
    }

    /** The linked account chosen in the app (params.account.identifier), else the signed-in number. */
    private JsonObject acting(JsonObject owner, JsonObject p) {
        String id = p.has("account") && p.get("account").isJsonObject() ? s(p.getAsJsonObject("account"), "identifier") : null;
        if (id == null) return owner;
        for (JsonElement a : arr(owner, "accounts"))
            if (id.equals(s(a.getAsJsonObject(), "identifier"))) return subs.get(s(a.getAsJsonObject(), "number"));
        throw new Fail(NOT_FOUND, msg("accountNotFound"));
    }

    private JsonObject subscriber(String number) {
        JsonObject sub = number == null ? null : subs.get(number);
        if (sub == null) throw new Fail(NOT_FOUND, msg("notSubscriber", String.valueOf(number)));
        return sub;
    }

    private JsonObject mobile(String number) {
        JsonObject sub = subscriber(number);
        if (i(sub, "type") != 2) throw new Fail(NOT_FOUND, msg("notSubscriber", number));
        return sub;
    }

    private void sendSms(String number, String key) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key == null ? number : key, code);
        smsCodes.put(number, code);
        System.out.println("SMS to " + number + ": " + code);
    }

    private JsonElement verifySms(JsonObject p) {
        String number = s(subscriber(s(p, "phoneNumber")), "number");
        String code = smsCodes.get(number);
        if (code == null || !code.equals(s(p, "smsCode"))) throw new Fail(WRONG_SMS_CODE, msg("wrongSmsCode"));
        smsCodes.remove(number);
        String guest = UUID.randomUUID().toString();
        guests.put(guest, number);
        return first("SessionId", guest);
    }

    private JsonElement setPassword(JsonObject p) {
        String session = s(p, "sessionId");
        String number = guests.containsKey(session) ? guests.remove(session) : sessions.get(session);
        if (number == null) throw new Fail(SESSION_EXPIRED, msg("sessionExpired"));
        String password = s(p, "newPassword");
        if (password == null || password.trim().isEmpty()) throw new Fail(BAD_INPUT, msg("emptyPassword"));
        JsonObject sub = subs.get(number);
        sub.addProperty("password", password);
        return signIn(sub);
    }

    private JsonElement authorize(JsonObject p) {
        JsonObject sub = subscriber(s(p, "phoneNumber"));
        if (s(sub, "password") == null) throw new Fail(WRONG_PASSWORD, msg("noPassword"));
        if (!s(sub, "password").equals(s(p, "password"))) throw new Fail(WRONG_PASSWORD, msg("wrongPassword"));
        return signIn(sub);
    }

    private JsonElement signIn(JsonObject sub) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, s(sub, "number"));
        return login(sub, session);
    }

    private JsonElement login(JsonObject sub, String session) {
        JsonObject c = put(new JsonObject(), "SessionId", session);
        put(c, "PhoneNumber", s(sub, "number"));
        put(c, "AccountType", i(sub, "accountType"));
        put(c, "AccountBalanceType", i(sub, "accountBalanceType"));
        JsonObject settings = obj(sub, "settings");
        put(c, "PushNotificationsEnabled", settings == null || b(settings, "receiveUpdates"));
        JsonObject profile = obj(sub, "profile");
        put(c, "HasUserProfile", profile != null);
        put(c, "Skip", b(sub, "skipProfile"));
        put(c, "IsCompanyCodeSet", s(sub, "companyTin") != null);
        if (profile != null) for (String k : new String[]{"firstName", "lastName", "email"})
            put(c, Character.toUpperCase(k.charAt(0)) + k.substring(1), s(profile, k));
        return Nodes.plainNode(c);
    }

    private JsonElement setPersonalData(JsonObject sub, JsonObject p) {
        if (blank(s(p, "firstName")) || blank(s(p, "lastName"))) throw new Fail(BAD_INPUT, msg("badInput"));
        JsonObject profile = new JsonObject();
        for (String k : new String[]{"firstName", "lastName", "email", "birthday"}) profile.add(k, p.get(k));
        profile.addProperty("subscriber", b(p, "subscriber"));
        sub.add("profile", profile);
        JsonObject c = put(new JsonObject(), "FirstName", s(profile, "firstName"));
        put(c, "LastName", s(profile, "lastName"));
        put(c, "Email", or(s(profile, "email"), ""));
        put(c, "Subscriber", b(profile, "subscriber"));
        return Nodes.plainNode(c);
    }

    private JsonElement registerTin(JsonObject sub, String tin) {
        boolean valid = tin != null && tin.matches("\\d{9}|\\d{11}");
        if (valid) sub.addProperty("companyTin", tin);
        return Nodes.plainNode(put(new JsonObject(), "Success", valid));
    }

    // ---- balance dashboard

    private JsonElement gsmInfo(JsonObject sub, boolean checkCompanyPopup) {
        double balance = d(sub, "balance");
        JsonObject c = put(new JsonObject(), "PhoneNumber", s(sub, "number"));
        put(c, "BalanceGEL", balance);
        put(c, "StatusDescription", msg(balance > 0 ? "statusActive" : "statusLimited"));
        put(c, "StatusColor", balance > 0 ? "#2E7D32" : "#C62828");
        put(c, "CompanyRegistrationPopup", checkCompanyPopup && b(sub, "companyPopup") && s(sub, "companyTin") == null && !b(sub, "companyPopupDnd"));
        if (sub.has("balances")) {
            put(c, "ShowDetailed", true);
            Nodes.child(c, balanceItem(msg("mainBalance"), balance, false));
            for (JsonElement e : sub.getAsJsonArray("balances"))
                Nodes.child(c, balanceItem(e.getAsJsonObject().get("title"), d(e.getAsJsonObject(), "amount"), b(e.getAsJsonObject(), "front")));
        }
        return Nodes.plainNode(c);
    }

    /** One row of the detailed balance list. */
    private static JsonObject balanceItem(JsonElement title, double amount, boolean onFrontPage) {
        JsonObject item = put(node(0, 0, 1), "Title1", title);
        return put(put(item, "BalanceGEL", amount), "ShowBalanceOnFrontPage", onFrontPage);
    }

    private JsonElement grouped(String kindName, JsonObject sub) {
        JsonObject kind = kinds.getAsJsonObject(kindName);
        JsonObject c = put(node(0, 19, 32), "Title2", kind.get("title"));
        put(c, "Icon", kind.get("icon"));
        switch (kindName) {
            case "installment": {
                JsonObject ins = obj(sub, "installment");
                if (ins == null) return null;
                double[] paid = installmentSums(ins);
                put(c, "Title1", text(Nodes.money(paid[1] - paid[0])));
                put(c, "HasProgress", true);
                put(c, "Progress", paid[0] / paid[1]);
                return Nodes.plainNode(put(c, "ServiceState", ACTIVE));
            }
            case "otherNumbers":
                put(c, "Title1", text(arr(sub, "accounts").size()));
                return Nodes.plainNode(put(put(c, "HasProgress", false), "ServiceState", ACTIVE));
            case "directDebit": {
                int n = arr(sub, "directDebits").size();
                put(c, "Title1", n > 0 ? text(n) : msg("inactive"));
                return Nodes.plainNode(put(put(c, "HasProgress", false), "ServiceState", n > 0 ? ACTIVE : INACTIVE));
            }
            default:
        }
        List<JsonObject> on = activeOf(sub, kindName);
        if (on.isEmpty() && kind.has("hideEmpty")) return null;
        double left = 0, total = 0;
        int days = 0;
        List<Object> names = new ArrayList<>();
        for (JsonObject r : on) {
            left += d(r, "left");
            total += d(service(s(r, "code")), "amount");
            days = Math.max(days, i(r, "days"));
            if (!names.isEmpty()) names.add(", ");
            names.add(service(s(r, "code")).get("title"));
        }
        if (kindName.equals("roaming")) put(c, "Title1", msg(b(sub, "roaming") ? "roamingOn" : "roamingOff"));
        else if (!on.isEmpty()) put(c, "Title1", kind.has("unit") ? text(Nodes.amount(left), " ", kind.get("unit")) : text(names.toArray()));
        put(c, "Title5", msg(on.isEmpty() ? "inactive" : "active"));
        put(c, "HasProgress", total > 0);
        put(c, "Progress", total > 0 ? left / total : 0);
        put(c, "ProgressIntegral", days);
        boolean state = kindName.equals("roaming") ? b(sub, "roaming") || !on.isEmpty() : !on.isEmpty();
        return Nodes.plainNode(put(c, "ServiceState", state ? ACTIVE : INACTIVE));
    }

    /** The active services of one kind, in three forms: balance detail, meti flip cards, template buttons. */
    private JsonElement activeList(String kindName, JsonObject sub) {
        JsonObject kind = kinds.getAsJsonObject(kindName);
        String style = s(kind, "activeStyle");
        JsonArray children = new JsonArray();
        double left = 0;
        int days = 0;
        for (JsonObject r : activeOf(sub, kindName)) {
            left += d(r, "left");
            days = Math.max(days, i(r, "days"));
            if (style.equals("template")) {
                JsonObject b = put(put(new JsonObject(), "service", s(r, "code")), "r", 5);
                children.add(wire(put(b, "Title2", msg("daysLeft", i(r, "days"))), sub));
            } else children.add(progressRow(r, kind, sub, style.equals("balance")));
        }
        JsonObject c = put(node(i(kind, "category"), 0, 2), "Title1", kind.get("title"));
        if (style.equals("balance")) {
            put(c, "Icon", Nodes.img(s(kind, "icon")));
            put(c, "Title2", Nodes.amounts(Nodes.amount(left), kind.getAsJsonObject("unit")));
            put(c, "Title3", msg("daysLeft", days));
            put(c, "Title6", msg("buyMore"));
        }
        return Nodes.wire(c, children);
    }

    private JsonObject progressRow(JsonObject r, JsonObject kind, JsonObject sub, boolean plainIcon) {
        JsonObject svc = service(s(r, "code"));
        double amount = d(svc, "amount");
        JsonObject c = put(node(0, 19, 32), "Title1", svc.get("title"));
        put(c, "Title2", kind.has("unit") ? text(Nodes.amount(d(r, "left")), " ", kind.get("unit")) : svc.get("title"));
        put(c, "Title3", msg("daysLeft", i(r, "days")));
        put(c, "HasProgress", amount > 0);
        put(c, "Progress", amount > 0 ? d(r, "left") / amount : 0);
        put(c, "ProgressIntegral", i(r, "days"));
        put(c, "Icon", plainIcon ? Nodes.img(s(kind, "icon")) : kind.get("icon"));
        put(c, "ServiceState", ACTIVE);
        put(c, "NodeActionType", i(svc, "type") == 1 ? NO_CANCELATION : CANCELABLE);
        JsonArray children = new JsonArray();
        children.add(wire(put(put(new JsonObject(), "service", s(r, "code")), "r", 5), sub));
        return Nodes.wire(c, children);
    }

    private JsonElement offerList(String kindName, JsonObject sub) {
        JsonObject kind = kinds.getAsJsonObject(kindName);
        JsonObject c = put(node(i(kind, "category"), 0, 2), "Title1", kind.get("title"));
        for (String code : services.keySet())
            if (kindName.equals(s(services.getAsJsonObject(code), "kind")))
                Nodes.child(c, put(put(put(new JsonObject(), "service", code), "r", i(kind, "offerRenderer")), "t", kind.has("offerType") ? i(kind, "offerType") : 2));
        return wire(c, sub);
    }

    private double[] installmentSums(JsonObject ins) {
        double paid = 0, total = 0;
        for (JsonElement e : arr(ins, "payments")) {
            total += d(e.getAsJsonObject(), "amount");
            if (b(e.getAsJsonObject(), "paid")) paid += d(e.getAsJsonObject(), "amount");
        }
        return new double[]{paid, total};
    }

    private JsonElement installment(JsonObject sub) {
        JsonObject ins = obj(sub, "installment");
        if (ins == null) throw new Fail(NOT_FOUND, msg("noInstallment"));
        double[] sums = installmentSums(ins);
        JsonObject c = put(new JsonObject(), "Title1", msg("contract"));
        put(c, "Title2", s(ins, "contract"));
        for (JsonElement e : arr(ins, "payments"))
            if (!b(e.getAsJsonObject(), "paid")) {
                put(c, "NextPaymentAmount", msg("nextPayment", Nodes.money(d(e.getAsJsonObject(), "amount")), s(e.getAsJsonObject(), "date")));
                break;
            }
        put(c, "InstallmentTotalLeftAmount", text(Nodes.money(sums[1] - sums[0])));
        put(c, "InstallmentTotalPaidAmount", text(Nodes.money(sums[0])));
        put(c, "Progress", sums[0] / sums[1]);
        for (JsonElement e : arr(ins, "payments")) {
            JsonObject row = put(node(0, 23, 1), "Title1", s(e.getAsJsonObject(), "date"));
            Nodes.child(c, put(put(row, "Title2", Nodes.money(d(e.getAsJsonObject(), "amount"))), "IsPaid", b(e.getAsJsonObject(), "paid")));
        }
        return Nodes.plainNode(c);
    }

    private JsonElement otherNumbers(JsonObject owner) {
        JsonObject c = put(new JsonObject(), "Title1", kinds.getAsJsonObject("otherNumbers").get("title"));
        for (JsonElement e : arr(owner, "accounts")) {
            JsonObject linked = subs.get(s(e.getAsJsonObject(), "number"));
            Nodes.child(c, put(put(node(0, 6, 1), "Title1", s(linked, "number")), "Title2", Nodes.money(d(linked, "balance"))));
        }
        return Nodes.plainNode(c);
    }

    // ---- offers, services, roaming

    private JsonObject service(String code) {
        JsonObject svc = code == null ? null : services.getAsJsonObject(code);
        if (svc == null) throw new Fail(NOT_FOUND, msg("unknownService"));
        return svc;
    }

    private String bundle(int bundleId) {
        for (String code : services.keySet())
            if (i(services.getAsJsonObject(code), "bundleId") == bundleId && bundleId != 0) return code;
        throw new Fail(NOT_FOUND, msg("unknownService"));
    }

    private List<JsonObject> activeOf(JsonObject sub, String kindName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(sub, "services"))
            if (kindName.equals(s(service(s(e.getAsJsonObject(), "code")), "kind"))) out.add(e.getAsJsonObject());
        return out;
    }

    private boolean isActive(JsonObject sub, String code) {
        if ("roamingToggle".equals(s(service(code), "kind"))) return b(sub, "roaming");
        for (JsonElement e : arr(sub, "services")) if (code.equals(s(e.getAsJsonObject(), "code"))) return true;
        return false;
    }

    /** Wire form of a catalogue node; a node naming a service gets its titles, price, state on this subscriber and its code. */
    private JsonObject wire(JsonObject c, JsonObject sub) {
        JsonArray children = new JsonArray();
        if (c.has("children")) for (JsonElement e : c.getAsJsonArray("children")) children.add(wire(e.getAsJsonObject(), sub));
        String code = s(c, "service");
        if (code == null) return Nodes.wire(c, children);
        JsonObject svc = service(code);
        boolean on = isActive(sub, code);
        JsonObject full = put(new JsonObject(), "Title1", svc.get("title"));
        put(full, "Title2", d(svc, "price") > 0 ? text(Nodes.money(d(svc, "price"))) : msg("free"));
        if (svc.has("desc")) put(full, "Title3", svc.get("desc"));
        put(full, "Icon", kinds.getAsJsonObject(s(svc, "kind")).get("icon"));
        put(full, "NodeActionType", on ? (i(svc, "type") == 1 ? NO_CANCELATION : CANCELABLE) : BUY);
        put(full, "ServiceState", on ? ACTIVE : INACTIVE);
        JsonObject byRenderer = svc.has("fields") ? obj(svc.getAsJsonObject("fields"), String.valueOf(i(c, "r"))) : null;
        if (byRenderer != null) for (Map.Entry<String, JsonElement> e : byRenderer.entrySet()) full.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : c.entrySet()) full.add(e.getKey(), e.getValue());
        // one service code per way the service is sold ("types": one-time 1 and/or renewable 2), else its own type
        JsonArray types = svc.has("types") ? svc.getAsJsonArray("types") : new JsonArray();
        if (types.isEmpty()) types.add(i(svc, "type"));
        for (JsonElement type : types) {
            JsonObject codeNode = put(node(0, 0, 10), "ServiceCode", code);
            put(codeNode, "ServiceType", type.getAsInt());
            put(codeNode, "Price", d(svc, "price"));
            put(codeNode, "CanActivateForFriend", b(svc, "friend"));
            put(codeNode, "BundleId", i(svc, "bundleId"));
            children.add(Nodes.wire(codeNode, new JsonArray()));
        }
        JsonObject desc = put(node(0, 0, 11), "Title1", svc.get("title"));
        children.add(Nodes.wire(put(desc, "Title2", svc.has("desc") ? svc.get("desc") : svc.get("title")), new JsonArray()));
        return Nodes.wire(full, children);
    }

    private JsonObject findOffer(JsonObject n, int id) {
        if (i(n, "id") == id) return n;
        if (n.has("children")) for (JsonElement e : n.getAsJsonArray("children")) {
            JsonObject found = findOffer(e.getAsJsonObject(), id);
            if (found != null) return found;
        }
        if (n == data.getAsJsonObject("offers")) throw new Fail(NOT_FOUND, msg("notFound"));
        return null;
    }

    private JsonElement roaming(JsonObject sub) {
        JsonObject kind = kinds.getAsJsonObject("roaming");
        JsonObject c = put(node(i(kind, "category"), 0, 3), "Title1", kind.get("title"));
        put(c, "RoamingStatus", b(sub, "roaming"));
        JsonArray children = new JsonArray();
        for (String code : services.keySet())
            if ("roamingToggle".equals(s(services.getAsJsonObject(code), "kind"))) children.add(wire(put(node(0, 31, 3), "service", code), sub));
        List<JsonObject> packages = activeOf(sub, "roaming");
        if (!packages.isEmpty()) children.add(Nodes.plainNode(put(node(0, 10, 1), "Title1", msg("activePackages"))));
        for (JsonObject r : packages) children.add(progressRow(r, kind, sub, false));
        children.add(Nodes.plainNode(put(put(node(0, 32, 1), "Title1", msg("chooseCountry")), "Title2", msg("chooseCountryHint"))));
        children.add(Nodes.plainNode(put(node(0, 10, 1), "Title1", msg("offersTitle"))));
        for (String code : services.keySet())
            if ("roaming".equals(s(services.getAsJsonObject(code), "kind"))) children.add(wire(put(node(0, 7, 3), "service", code), sub));
        return Nodes.wire(c, children);
    }

    private JsonElement toggleRoaming(JsonObject sub, boolean enable) {
        sub.addProperty("roaming", enable);
        return Nodes.plainNode(put(new JsonObject(), "Title1", msg(enable ? "roamingTurnedOn" : "roamingTurnedOff")));
    }

    private JsonElement countries() {
        JsonObject c = put(new JsonObject(), "Title1", msg("countries"));
        for (JsonElement e : data.getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            JsonObject n = put(node(i(country, "id"), 22, 4), "Title1", country.get("name"));
            Nodes.child(c, put(put(n, "Title2", country.get("desc")), "RoamingPartner", b(country, "partner")));
        }
        return Nodes.plainNode(c);
    }

    private JsonElement countryOffers(JsonObject sub, int id) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            JsonObject country = e.getAsJsonObject();
            if (i(country, "id") != id) continue;
            JsonObject c = put(node(id, 0, 4), "Title1", country.get("name"));
            for (JsonElement code : arr(country, "offers")) Nodes.child(c, put(node(0, 7, 3), "service", code.getAsString()));
            return wire(c, sub);
        }
        throw new Fail(NOT_FOUND, msg("notFound"));
    }

    private JsonElement funds(JsonObject sub, double price) {
        double balance = d(sub, "balance");
        boolean enough = balance >= price;
        JsonObject c = put(new JsonObject(), "FundsAreSufficient", enough);
        put(c, "Title1", enough ? msg("willBeCharged", Nodes.money(price)) : msg("insufficient", Nodes.money(balance), Nodes.money(price)));
        put(c, "Title2", enough ? msg("balanceAfter", Nodes.money(balance - price)) : msg("topUpAtLeast", Nodes.money(price - balance)));
        return Nodes.plainNode(c);
    }

    private JsonElement setActive(JsonObject me, JsonObject p) {
        String code = s(p, "serviceCode");
        JsonObject svc = service(code);
        String friend = s(p, "friendsNumber");
        JsonObject c = new JsonObject();
        int status = 3;
        JsonObject target = blank(friend) ? me : subs.get(friend);
        if (target == null || (!blank(friend) && i(target, "type") != 2)) {
            put(c, "Title1", msg("notSubscriber", friend));
        } else if (b(p, "setActive")) {
            List<JsonObject> conflicts = new ArrayList<>();
            for (JsonElement e : arr(target, "services")) {
                String other = s(e.getAsJsonObject(), "code");
                if (svc.has("group") && !other.equals(code) && s(svc, "group").equals(s(service(other), "group"))) conflicts.add(e.getAsJsonObject());
            }
            if (isActive(target, code)) put(c, "Title1", msg("alreadyActive", svc.get("title")));
            else if (!conflicts.isEmpty()) {
                put(c, "Title1", msg("conflict", svc.get("title")));
                for (JsonObject r : conflicts) Nodes.child(c, put(node(0, 16, 13), "service", s(r, "code")));
            } else if (d(me, "balance") < d(svc, "price")) {
                put(c, "Title1", msg("insufficient", Nodes.money(d(me, "balance")), Nodes.money(d(svc, "price"))));
            } else {
                me.addProperty("balance", d(me, "balance") - d(svc, "price"));
                turnOn(target, code);
                status = 1;
                put(c, "Title1", msg("activated", svc.get("title")));
            }
        } else if (!isActive(target, code)) {
            put(c, "Title1", msg("notActive", svc.get("title")));
        } else {
            turnOff(target, code);
            status = 1;
            put(c, "Title1", msg("deactivated", svc.get("title")));
        }
        return wire(put(c, "ServiceActivationStatus", status), target == null ? me : target);
    }

    private void turnOn(JsonObject sub, String code) {
        JsonObject svc = service(code);
        JsonObject kind = kinds.getAsJsonObject(s(svc, "kind"));
        if ("roamingToggle".equals(s(svc, "kind"))) {
            sub.addProperty("roaming", true);
            return;
        }
        JsonArray list = arr(sub, "services");
        for (int k = list.size() - 1; k >= 0; k--) {
            String other = s(list.get(k).getAsJsonObject(), "code");
            if (other.equals(code) || (b(kind, "single") && s(svc, "kind").equals(s(service(other), "kind")))) list.remove(k);
        }
        JsonObject r = put(new JsonObject(), "code", code);
        list.add(put(put(r, "left", d(svc, "amount")), "days", i(svc, "days")));
    }

    private void turnOff(JsonObject sub, String code) {
        if ("roamingToggle".equals(s(service(code), "kind"))) sub.addProperty("roaming", false);
        JsonArray list = arr(sub, "services");
        for (int k = list.size() - 1; k >= 0; k--) if (code.equals(s(list.get(k).getAsJsonObject(), "code"))) list.remove(k);
    }

    private JsonElement activateFlexible(JsonObject sub, JsonArray codes) {
        double total = 0;
        for (JsonElement e : codes) if (!isActive(sub, e.getAsString())) total += d(service(e.getAsString()), "price");
        boolean enough = d(sub, "balance") >= total;
        JsonObject c = new JsonObject();
        for (JsonElement e : codes) {
            JsonObject svc = service(e.getAsString());
            boolean ok = enough && !isActive(sub, e.getAsString());
            if (ok) {
                sub.addProperty("balance", d(sub, "balance") - d(svc, "price"));
                turnOn(sub, e.getAsString());
            }
            JsonObject row = put(put(node(0, 29, 1), "Title1", svc.get("title")), "Icon", kinds.getAsJsonObject(s(svc, "kind")).get("icon"));
            put(row, "Title2", ok ? msg("activated", svc.get("title")) : enough ? msg("alreadyActive", svc.get("title"))
                    : msg("insufficient", Nodes.money(d(sub, "balance")), Nodes.money(total)));
            Nodes.child(c, put(row, "ServiceState", ok ? ACTIVE : INACTIVE));
        }
        return Nodes.plainNode(c);
    }

    // ---- direct debit

    private JsonElement directDebits(JsonObject sub) {
        JsonObject card = obj(sub, "ddCard");
        JsonObject cardNode = put(node(0, 20, 1), "Title1", card == null ? msg("ddNoCard") : msg("ddCard", s(card, "cardNumber")));
        JsonArray children = new JsonArray();
        children.add(Nodes.plainNode(put(put(cardNode, "Title2", msg("ddCardHint")), "HasCard", card != null)));
        String[] titles = {"ddBalanceControl", "ddFixed", "ddMeti"};
        for (JsonElement e : arr(sub, "directDebits")) {
            JsonObject dd = e.getAsJsonObject();
            int type = i(dd, "type");
            JsonObject n = put(node(i(dd, "id"), 21, 22), "Title1", msg(titles[type]));
            put(n, "Title2", s(dd, "phoneNumber"));
            put(n, "Title3", type == 2 ? service(s(dd, "code")).get("title") : text(Nodes.money(d(dd, "ammount"))));
            put(n, "SubscriberId", i(sub, "id"));
            put(n, "AccountId", i(dd, "id"));
            put(n, "PhoneNumber", s(dd, "phoneNumber"));
            put(n, "DirectDebitName", msg(titles[type]).get("en").getAsString());
            put(n, "DirectDebitType", type);
            JsonObject detail = type == 0 ? put(put(node(0, 0, 24), "MinAmount", i(dd, "minAmmount")), "DirectDebitAmount", i(dd, "ammount"))
                    : type == 1 ? put(put(node(0, 0, 23), "Date", i(dd, "date")), "DirectDebitAmount", i(dd, "ammount"))
                    : put(put(put(node(0, 2, 9), "service", s(dd, "code")), "NodeActionType", 1045), "ServiceState", ACTIVE);
            JsonArray detailList = new JsonArray();
            detailList.add(wire(detail, sub));
            JsonObject wired = Nodes.wire(n, detailList);
            wired.getAsJsonArray("fields").add(plainIcon(s(kinds.getAsJsonObject("directDebit"), "icon")));
            children.add(wired);
        }
        int[] create = {21, 20, 19};
        for (int k = 0; k < 3; k++)
            children.add(Nodes.plainNode(put(put(node(0, 11, create[k]), "Title1", msg(titles[k])), "Icon", kinds.getAsJsonObject("directDebit").get("icon"))));
        return Nodes.wire(put(new JsonObject(), "Title1", kinds.getAsJsonObject("directDebit").get("title")), children);
    }

    private static JsonObject plainIcon(String url) {
        JsonObject f = Nodes.field("Icon", new JsonPrimitive(url));
        f.addProperty("type", 10);
        f.addProperty("data", url);
        return f;
    }

    private JsonElement saveDirectDebit(JsonObject sub, int method, JsonObject p) {
        JsonObject c = new JsonObject();
        String phone = s(p, "phoneNumber");
        if (obj(sub, "ddCard") == null) {
            put(put(c, "Success", false), "RequiresDebitCard", true);
            return Nodes.plainNode(put(c, "FailureMessage", msg("ddNeedCard")));
        }
        if (phone == null || !subs.containsKey(phone) || i(subs.get(phone), "type") != 2) {
            put(c, "Success", false);
            return Nodes.plainNode(put(c, "FailureMessage", msg("notSubscriber", String.valueOf(phone))));
        }
        int type = method == 144 ? 0 : method == 142 ? 1 : 2;
        JsonObject dd = put(put(new JsonObject(), "type", type), "phoneNumber", phone);
        if (type == 2) dd.addProperty("code", bundle(i(p, "bundleId")));
        for (String k : new String[]{"date", "ammount", "minAmmount"}) if (p.has(k)) dd.add(k, p.get(k));
        JsonArray list = arr(sub, "directDebits");
        int id = seq++;
        for (int k = list.size() - 1; k >= 0; k--) {
            JsonObject old = list.get(k).getAsJsonObject();
            if (i(old, "type") == type && phone.equals(s(old, "phoneNumber"))) {
                id = i(old, "id");
                list.remove(k);
            }
        }
        list.add(put(dd, "id", id));
        put(put(c, "Success", true), "SuccessMessage", msg("ddSaved"));
        return Nodes.plainNode(put(put(c, "AccountId", id), "SubscriberId", i(sub, "id")));
    }

    /** Removes one direct debit by id, or all of them when id is null. */
    private JsonElement removeDirectDebits(JsonObject sub, String id) {
        JsonArray list = arr(sub, "directDebits");
        boolean removed = id == null;
        for (int k = list.size() - 1; k >= 0; k--)
            if (id == null || id.equals(s(list.get(k).getAsJsonObject(), "id"))) {
                list.remove(k);
                removed = true;
            }
        JsonObject c = put(new JsonObject(), "Success", removed);
        return Nodes.plainNode(removed ? put(c, "SuccessMessage", msg("ddDeleted")) : put(c, "FailureMessage", msg("notFound")));
    }

    // ---- payments: bank pages and saved cards

    private JsonObject payment(String kind, JsonObject owner, JsonObject target, double amount, String code, boolean registerCard) {
        JsonObject pay = put(new JsonObject(), "kind", kind);
        put(pay, "owner", s(owner, "number"));
        put(pay, "target", target == null ? null : s(target, "number"));
        put(put(put(pay, "amount", amount), "code", code), "registerCard", registerCard);
        String id = String.valueOf(seq++);
        payments.put(id, pay);
        pay.addProperty("paymentUrl", base + "/bank/" + id);
        pay.addProperty("successUrl", base + "/bank/" + id + "/success");
        pay.addProperty("failUrl", base + "/bank/" + id + "/fail");
        return pay;
    }

    private JsonElement bankPage(JsonObject pay) {
        JsonObject c = put(new JsonObject(), "TransactionURL", s(pay, "paymentUrl"));
        put(put(c, "SuccessURL", s(pay, "successUrl")), "FailURL", s(pay, "failUrl"));
        put(put(c, "SuccessMessage", msg("paymentDone")), "FailureMessage", msg("paymentDeclined"));
        return Nodes.plainNode(put(c, "Success", true));
    }

    /** The bank page was opened: a paying payment service carries the payment out once and answers the success URL. */
    String pay(String id) {
        JsonObject pay = payments.get(id);
        if (pay == null) return null;
        if (!paying && !b(pay, "done")) return s(pay, "failUrl");
        if (!b(pay, "done")) carryOut(pay, null);
        pay.addProperty("done", true);
        return s(pay, "successUrl");
    }

    private void carryOut(JsonObject pay, String referenceId) {
        JsonObject owner = subs.get(s(pay, "owner")), target = s(pay, "target") == null ? null : subs.get(s(pay, "target"));
        switch (s(pay, "kind")) {
            case "refill": target.addProperty("balance", d(target, "balance") + d(pay, "amount")); break;
            case "bundle": turnOn(target, s(pay, "code")); break;
            case "ddCard": owner.add("ddCard", newCard(owner, false)); break;
            default: break;
        }
        if (s(pay, "kind").equals("card") || (referenceId == null && b(pay, "registerCard"))) arr(owner, "cards").add(newCard(owner, true));
    }

    private JsonObject newCard(JsonObject owner, boolean saved) {
        JsonObject card = put(new JsonObject(), "cardNumber", String.format("**** **** **** %04d", random.nextInt(10_000)));
        put(card, "referenceId", "card-" + seq++);
        return put(card, "isPrimary", saved && arr(owner, "cards").size() == 0);
    }

    private JsonElement cardPayment(JsonObject me, JsonObject p) {
        String action = or(s(p, "action"), "");
        String number = s(p, "accountNumber");
        double amount = d(p, "amount");
        JsonObject pay;
        switch (action) {
            case "add-card": pay = payment("card", me, null, 0, null, false); break;
            case "fill-mobile": pay = payment("refill", me, mobile(number), positive(amount), null, b(p, "needRegister")); break;
            case "fill-account": {
                JsonObject account = subscriber(number);
                if (i(account, "type") != 1) throw new Fail(NOT_FOUND, msg("notSubscriber", number));
                pay = payment("refill", me, account, positive(amount), null, b(p, "needRegister"));
                break;
            }
            case "buy-bundle": pay = payment("bundle", me, mobile(or(number, s(me, "number"))), amount, bundle(i(p, "bundleId")), b(p, "needRegister")); break;
            default: throw new Fail(BAD_INPUT, msg("badInput"));
        }
        JsonObject out = new JsonObject();
        out.add("successMessage", Nodes.wireText(msg("paymentDone")));
        out.add("errorDescription", Nodes.wireText(msg("paymentDeclined")));
        String referenceId = s(p, "referenceId");
        if (referenceId == null) {
            for (String k : new String[]{"paymentUrl", "successUrl", "failUrl"}) out.add(k, pay.get(k));
            return out;
        }
        card(me, referenceId);
        if (!paying) throw new Fail(DECLINED, msg("paymentDeclined"));
        carryOut(pay, referenceId);
        pay.addProperty("done", true);
        return out;
    }

    private JsonObject card(JsonObject sub, String referenceId) {
        for (JsonElement e : arr(sub, "cards")) if (e.getAsJsonObject().get("referenceId").getAsString().equals(referenceId)) return e.getAsJsonObject();
        throw new Fail(NOT_FOUND, msg("cardNotFound"));
    }

    private JsonElement cards(JsonObject sub, String action, String referenceId) {
        JsonArray cards = arr(sub, "cards");
        if ("update".equals(action)) {
            JsonObject chosen = card(sub, referenceId);
            for (JsonElement e : cards) e.getAsJsonObject().addProperty("isPrimary", e == chosen);
        } else if ("delete".equals(action)) {
            JsonObject gone = card(sub, referenceId);
            cards.remove(gone);
            if (b(gone, "isPrimary") && cards.size() > 0) cards.get(0).getAsJsonObject().addProperty("isPrimary", true);
        } else if (!"list".equals(action)) throw new Fail(BAD_INPUT, msg("badInput"));
        JsonObject out = new JsonObject();
        out.add("cards", cards);
        return out;
    }

    // ---- linked numbers and accounts

    private JsonElement accounts(JsonObject owner, String action, JsonObject p) {
        JsonArray list = arr(owner, "accounts");
        JsonObject out = new JsonObject();
        if ("list".equals(action)) {
            out.add("accounts", list);
        } else if ("add".equals(action)) {
            JsonObject account = subscriber(s(p, "number"));
            for (JsonElement e : list)
                if (s(account, "number").equals(s(e.getAsJsonObject(), "number"))) throw new Fail(BAD_INPUT, msg("alreadyLinked"));
            if (account == owner) throw new Fail(BAD_INPUT, msg("alreadyLinked"));
            JsonArray mobiles = new JsonArray();
            if (i(account, "type") == 2) mobiles.add(s(account, "number"));
            else mobiles = arr(account, "contacts");
            String identifier = "acc-" + seq++;
            JsonObject link = put(put(put(new JsonObject(), "owner", s(owner, "number")), "number", s(account, "number")), "type", i(account, "type"));
            link.add("mobiles", mobiles);
            links.put(identifier, link);
            out.addProperty("identifier", identifier);
            out.add("mobileNumbers", mobiles);
        } else if ("delete".equals(action)) {
            String id = s(p, "identifier");
            for (int k = list.size() - 1; k >= 0; k--)
                if (s(list.get(k).getAsJsonObject(), "identifier").equals(id)) {
                    list.remove(k);
                    return out;
                }
            throw new Fail(NOT_FOUND, msg("accountNotFound"));
        } else throw new Fail(BAD_INPUT, msg("badInput"));
        return out;
    }

    private JsonObject link(JsonObject owner, String identifier, String mobile) {
        JsonObject link = identifier == null ? null : links.get(identifier);
        if (link == null || !s(owner, "number").equals(s(link, "owner"))) throw new Fail(NOT_FOUND, msg("accountNotFound"));
        if (mobile == null || !link.getAsJsonArray("mobiles").contains(new JsonPrimitive(mobile))) throw new Fail(BAD_INPUT, msg("numberNotOfAccount"));
        return link;
    }

    private JsonElement sendLinkSms(JsonObject owner, String identifier, String mobile) {
        link(owner, identifier, mobile);
        sendSms(mobile, identifier + "/" + mobile);
        return new JsonObject();
    }

    private JsonElement verifyLink(JsonObject owner, JsonObject p) {
        String identifier = s(p, "identifier"), mobile = s(p, "mobileNumber");
        JsonObject link = link(owner, identifier, mobile);
        String code = smsCodes.get(identifier + "/" + mobile);
        if (code == null || !code.equals(s(p, "smsCode"))) throw new Fail(WRONG_SMS_CODE, msg("wrongSmsCode"));
        smsCodes.remove(identifier + "/" + mobile);
        links.remove(identifier);
        JsonObject account = put(put(put(new JsonObject(), "identifier", identifier), "number", s(link, "number")), "type", i(link, "type"));
        arr(owner, "accounts").add(account);
        return new JsonObject();
    }

    // ---- news, offices, banners

    private JsonObject news() {
        JsonObject c = put(node(0, 0, 5), "Title1", msg("news"));
        for (JsonElement e : data.getAsJsonArray("news")) Nodes.child(c, e.getAsJsonObject());
        return c;
    }

    private JsonObject findNews(int id) {
        for (JsonElement e : data.getAsJsonArray("news")) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        throw new Fail(NOT_FOUND, msg("notFound"));
    }

    /** A news item's article in one language (ka, en, ru), or null. */
    String newsPage(int id, String lang) {
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (i(n, "id") == id && n.getAsJsonObject("text").has(lang))
                return "<html><body><h1>" + Nodes.in(lang, n.get("Title1")) + "</h1><p>" + Nodes.in(lang, n.get("text")) + "</p></body></html>";
        }
        return null;
    }

    private JsonElement offices() {
        JsonObject offices = data.getAsJsonObject("offices");
        JsonArray children = new JsonArray();
        for (JsonElement region : offices.getAsJsonArray("regions")) {
            children.add(Nodes.plainNode(put(node(0, 10, 1), "Title1", region.getAsJsonObject().get("name"))));
            for (JsonElement e : region.getAsJsonObject().getAsJsonArray("offices")) {
                JsonObject office = e.getAsJsonObject().deepCopy();
                JsonArray phones = (JsonArray) office.remove("phones"), faxes = (JsonArray) office.remove("faxes");
                JsonObject n = Nodes.wire(put(put(office, "r", 15), "t", 8), new JsonArray());
                for (JsonElement ph : phones) n.getAsJsonArray("fields").add(Nodes.field("Phone", ph));
                for (JsonElement fx : faxes) n.getAsJsonArray("fields").add(Nodes.field("Fax", fx));
                children.add(n);
            }
        }
        return Nodes.wire(put(new JsonObject(), "Title1", offices.get("title")), children);
    }

    private JsonElement banners() {
        JsonObject c = new JsonObject();
        for (JsonElement e : data.getAsJsonArray("banners")) Nodes.child(c, e.getAsJsonObject());
        return Nodes.plainNode(c);
    }

    /** No reply at all when there is no pop-up or this subscriber asked not to see it again. */
    private JsonElement popupBanner(JsonObject sub) {
        JsonObject popup = obj(data, "popupBanner");
        if (popup == null || arr(sub, "skippedPopups").contains(popup.get("Id"))) return null;
        return Nodes.plainNode(popup);
    }

    // ---- small helpers

    private static JsonElement first(String key, Object value) {
        return Nodes.plainNode(put(new JsonObject(), key, value));
    }

    private static JsonElement empty() {
        return Nodes.plainNode(new JsonObject());
    }

    private static double positive(double amount) {
        if (amount <= 0) throw new Fail(BAD_INPUT, msg("badAmount"));
        return amount;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static String or(String a, String b) {
        return blank(a) ? b : a;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
