/*
 * Stand-in for the wallet part of the messenger server: answers LoginRequests.WalletDataRequest
 * (header = which call, JSON body) from its own state: the market (each coin's price and opening
 * price), the users' wallet accounts (balances, followed coins), the quick actions and the bill
 * page. Answers are JSON: "e" is 0 or the error code, with the error's "message".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.welnovel.tgnet.LoginRequests;
import org.welnovel.tgnet.NetObjects;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WalletService {

    public static final int HEADER_COIN_DETAIL = 1;
    public static final int HEADER_WALLET_INFO = 2;
    public static final int HEADER_ASSETS = 3;
    public static final int HEADER_QUOTES = 4;
    public static final int HEADER_ADDRESSES = 5;
    public static final int HEADER_CURRENCY = 6;
    public static final int HEADER_PAY_TYPES = 7;
    public static final int E_UNKNOWN_CURRENCY = 100002;
    /** The user has no wallet session: sign in again. */
    public static final int E_NOT_SIGNED_IN = 100020;
    public static final int E_UNKNOWN_COIN = 100001;
    public static final int E_UNKNOWN_CALL = 100000;

    /** A coin's market: its price now and at the day's opening, in the fiat currency. */
    static final class Market {
        final BigDecimal price;
        final BigDecimal open;
        BigDecimal volume = BigDecimal.ZERO;

        Market(BigDecimal price, BigDecimal open) {
            this.price = price;
            this.open = open;
        }
    }

    /** One user's wallet: balances by coin ({available, pending}) and the coins followed. */
    static final class Account {
        final Map<String, BigDecimal[]> balances = new LinkedHashMap<>();
        final Set<String> followed = new LinkedHashSet<>();
        /** Saved withdrawal addresses: {coin, nickname, address, chain}. */
        final List<String[]> addresses = new ArrayList<>();
        String currency = "USD";
    }

    private final Map<String, Market> market = new ConcurrentHashMap<>();
    private final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private final List<String[]> controls = new ArrayList<>();
    /** Ways to pay: {name, label, colour, enabled}. */
    private final List<String[]> payTypes = new ArrayList<>();
    private volatile String billUrl = "http://127.0.0.1/bill";
    private volatile int billState = 0;
    private volatile String otcUrl = "http://127.0.0.1/otc";
    private String quickBuyCoin;
    private final List<BigDecimal> quickBuyAmounts = new ArrayList<>();
    /** The fiat currencies prices show in: {rate against USD, symbol}. */
    private final Map<String, String[]> currencies = new LinkedHashMap<>();

    public WalletService(MessengerServer server) {
        currencies.put("USD", new String[]{"1", "$"});
        server.handle(LoginRequests.WalletDataRequest.constructor, LoginRequests.WalletDataRequest::new,
                (userId, request) -> {
                    JsonObject body = request.data == null || request.data.data == null ? new JsonObject()
                            : JsonParser.parseString(request.data.data).getAsJsonObject();
                    NetObjects.JsonBody answer = new NetObjects.JsonBody();
                    answer.data = answer(userId, request.header, body).toString();
                    return answer;
                });
    }

    public synchronized void addCurrency(String currency, String rate, String symbol) {
        currencies.put(currency, new String[]{rate, symbol});
    }

    public synchronized void setPrice(String coin, String price, String open) {
        market.put(coin, new Market(new BigDecimal(price), new BigDecimal(open)));
    }

    /** What was traded in the coin today. */
    public synchronized void setVolume(String coin, String volume) {
        market.get(coin).volume = new BigDecimal(volume);
    }

    /** Opens (or tops up) the user's wallet account in a coin. */
    public synchronized void setBalance(long userId, String coin, String available, String pending) {
        account(userId).balances.put(coin, new BigDecimal[]{new BigDecimal(available), new BigDecimal(pending)});
    }

    public synchronized void saveAddress(long userId, String coin, String nickname, String address, String chain) {
        account(userId).addresses.add(new String[]{coin, nickname, address, chain});
    }

    public synchronized void follow(long userId, String coin) {
        account(userId).followed.add(coin);
    }

    public synchronized void addPayType(String name, String label, String color, boolean enabled) {
        payTypes.add(new String[]{name, label, color, String.valueOf(enabled)});
    }

    /** A quick action: its type, picture and page. */
    public synchronized void addControl(String type, String picUrl, String webUrl) {
        controls.add(new String[]{type, picUrl, webUrl});
    }

    /** The coin the buy-coins control buys and its quick-buy amounts, in USD. */
    public synchronized void setQuickBuy(String coin, String... usdAmounts) {
        quickBuyCoin = coin;
        quickBuyAmounts.clear();
        for (String amount : usdAmounts) {
            quickBuyAmounts.add(new BigDecimal(amount));
        }
    }

    /** The fiat currency the user's prices show in. */
    public synchronized void setCurrency(long userId, String currency) {
        account(userId).currency = currency;
    }

    public void setBill(String url, int state) {
        billUrl = url;
        billState = state;
    }

    private Account account(long userId) {
        return accounts.computeIfAbsent(userId, id -> new Account());
    }

    private synchronized JsonObject answer(long userId, int header, JsonObject body) {
        Account account = accounts.get(userId);
        if (account == null) {
            return error(E_NOT_SIGNED_IN, "You have no wallet account yet");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("e", 0);
        switch (header) {
            case HEADER_ADS:
                return ads(answer);
            case HEADER_COIN_DETAIL:
                answer.add("data", coinDetail(account));
                return answer;
            case HEADER_CURRENCY: {
                String action = body.has("action") ? body.get("action").getAsString() : "get";
                if ("change".equals(action)) {
                    String currency = body.has("currency") ? body.get("currency").getAsString() : "";
                    if (!currencies.containsKey(currency)) {
                        return error(E_UNKNOWN_CURRENCY, "This currency is not offered");
                    }
                    account.currency = currency;
                    answer.addProperty("result", true);
                    answer.add("coin_detail", coinDetail(account));
                    return answer;
                }
                JsonArray list = new JsonArray();
                for (String currency : currencies.keySet()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("currency", currency);
                    c.addProperty("state", currency.equals(account.currency) ? 1 : 0);
                    list.add(c);
                }
                answer.add("currency_list", list);
                return answer;
            }
            case HEADER_WALLET_INFO: {
                answer.addProperty("bill_url", billUrl);
                answer.addProperty("bill_state", billState);
                answer.addProperty("otc_url", otcUrl);
                addConfig(answer);
                JsonObject assets = new JsonObject();
                assets.add("balance", balances(account, new ArrayList<>(account.balances.keySet())));
                answer.add("assets", assets);
                return answer;
            }
            case HEADER_ASSETS: {
                List<String> coins = new ArrayList<>();
                if (body.has("coin_type")) {
                    body.getAsJsonArray("coin_type").forEach(c -> coins.add(c.getAsString()));
                }
                for (String coin : coins) {
                    if (!market.containsKey(coin)) {
                        return error(E_UNKNOWN_COIN, "This coin is not traded");
                    }
                }
                answer.add("balance", balances(account, coins));
                return answer;
            }
            case HEADER_QUOTES: {
                JsonArray quotes = new JsonArray();
                BigDecimal rate = rate(account);
                market.forEach((coin, m) -> {
                    JsonObject q = new JsonObject();
                    q.addProperty("symbol", coin);
                    q.addProperty("curprice", m.price.multiply(rate).stripTrailingZeros().toPlainString());
                    q.addProperty("high", m.price.max(m.open).multiply(rate).stripTrailingZeros().toPlainString());
                    q.addProperty("low", m.price.min(m.open).multiply(rate).stripTrailingZeros().toPlainString());
                    q.addProperty("vol", m.volume.toPlainString());
                    q.addProperty("gain", m.open.signum() == 0 ? 0 : m.price.subtract(m.open)
                            .multiply(BigDecimal.valueOf(100)).divide(m.open, 2, RoundingMode.HALF_UP).doubleValue());
                    q.addProperty("base", account.currency);
                    q.addProperty("focus", account.followed.contains(coin) ? 1 : 0);
                    quotes.add(q);
                });
                answer.add("quotes", quotes);
                return answer;
            }
            case HEADER_ADDRESSES: {
                String coin = body.has("coin_type") ? body.get("coin_type").getAsString() : "";
                JsonArray list = new JsonArray();
                for (String[] a : account.addresses) {
                    if (a[0].equals(coin)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("cointype", a[0]);
                        item.addProperty("nickname", a[1]);
                        item.addProperty("address", a[2]);
                        item.addProperty("chain", a[3]);
                        list.add(item);
                    }
                }
                answer.add("address", list);
                return answer;
            }
            case HEADER_PAY_TYPES: {
                JsonArray list = new JsonArray();
                for (String[] p : payTypes) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", p[0]);
                    item.addProperty("label", p[1]);
                    item.addProperty("color", p[2]);
                    item.addProperty("enabled", Boolean.parseBoolean(p[3]));
                    list.add(item);
                }
                answer.add("data", list);
                return answer;
            }
            default:
                return payAnswer(userId, account, header, body);
        }
    }

    /** The wallet home: the followed coins in the user's currency, the formats, the quick actions. */
    private JsonObject coinDetail(Account account) {
        JsonObject data = new JsonObject();
        JsonArray coins = new JsonArray();
        for (String coin : account.followed) {
            coins.add(coinInfo(coin, account));
        }
        data.add("coin_info", coins);
        addConfig(data);
        JsonArray info = new JsonArray();
        for (String[] control : controls) {
            JsonObject c = new JsonObject();
            c.addProperty("type", control[0]);
            c.addProperty("pic_url", control[1]);
            c.addProperty("web_url", control[2]);
            if ("buycoins".equals(control[0]) && quickBuyCoin != null) {
                // the quick-buy amounts (kept in USD) in the user's currency
                BigDecimal rate = rate(account);
                JsonArray amounts = new JsonArray();
                for (BigDecimal amount : quickBuyAmounts) {
                    amounts.add(amount.multiply(rate).stripTrailingZeros());
                }
                c.addProperty("coin_type", quickBuyCoin);
                c.addProperty("currency", account.currency);
                c.add("amounts", amounts);
            }
            info.add(c);
        }
        JsonObject walletControl = new JsonObject();
        walletControl.add("info", info);
        data.add("wallet_control", walletControl);
        return data;
    }

    private JsonArray balances(Account account, List<String> coins) {
        JsonArray list = new JsonArray();
        for (String coin : coins) {
            BigDecimal[] balance = account.balances.getOrDefault(coin, new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            JsonObject b = new JsonObject();
            b.addProperty("coinType", coin);
            b.addProperty("available", balance[0].toPlainString());
            b.addProperty("pending", balance[1].toPlainString());
            b.addProperty("focused", account.followed.contains(coin) ? 1 : 0);
            list.add(b);
        }
        return list;
    }

    /** The user's currency against USD. */
    private BigDecimal rate(Account account) {
        return new BigDecimal(currencies.get(account.currency)[0]);
    }

    private JsonObject coinInfo(String coin, Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("coin", coin);
        Market m = market.get(coin);
        BigDecimal[] balance = account.balances.get(coin);
        info.addProperty("balance", balance == null ? "0" : balance[0].toPlainString());
        info.addProperty("lc", account.currency);
        BigDecimal rate = rate(account);
        info.addProperty("pic_url", "");
        if (m == null) {
            info.addProperty("status", 1);
            return info;
        }
        BigDecimal change = m.price.subtract(m.open);
        info.addProperty("price", m.price.multiply(rate).stripTrailingZeros().toPlainString());
        info.addProperty("trends", change.multiply(rate).stripTrailingZeros().toPlainString());
        info.addProperty("trends_percent", m.open.signum() == 0 ? "0.00"
                : change.multiply(BigDecimal.valueOf(100)).divide(m.open, 2, RoundingMode.HALF_UP).toPlainString());
        info.addProperty("trends_state", change.signum() >= 0 ? 1 : 0);
        info.addProperty("status", 0);
        return info;
    }

    private void addConfig(JsonObject target) {
        JsonArray precision = new JsonArray();
        for (String coin : market.keySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("coin_type", coin);
            p.addProperty("precision", 8);
            precision.add(p);
        }
        target.add("precision", precision);
        JsonArray conf = new JsonArray();
        currencies.forEach((currency, c) -> {
            JsonObject item = new JsonObject();
            item.addProperty("currency", currency);
            item.addProperty("symbol", c[1]);
            conf.add(item);
        });
        target.add("currency_conf", conf);
    }

    /** The error for a payment password sent under an exchanged key; null when it is the user's. */
    private JsonObject checkPassword(long userId, String keyId, String encrypted) {
        String password = decrypt(sessionKey(userId, keyId), encrypted);
        if (password == null) {
            return error(E_UNKNOWN_KEY, "The payment session has expired");
        }
        return password.equals(passwords.get(userId)) ? null : error(E_WRONG_PASSWORD, "Wrong payment password");
    }

    /** Takes the amount from the coin's balance; false when the balance is too low. */
    private static boolean debit(Account account, String coin, BigDecimal amount) {
        BigDecimal[] balance = account.balances.get(coin);
        if (balance == null || balance[0].compareTo(amount) < 0) {
            return false;
        }
        balance[0] = balance[0].subtract(amount);
        return true;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("e", code);
        answer.addProperty("message", message);
        return answer;
    }

    // --- payments: the ways to pay, the key exchange, the payment password, FansX orders ---

    public static final int HEADER_PAY_CONFIG = 8;
    public static final int HEADER_EXCHANGE_KEY = 9;
    public static final int HEADER_PAY_FANS_ORDER = 10;
    public static final int HEADER_SET_PASSWORD = 11;
    /** The payment password is wrong: the user may enter it again. */
    public static final int E_WRONG_PASSWORD = 100010;
    public static final int E_BALANCE_TOO_LOW = 100011;
    public static final int E_UNKNOWN_KEY = 100012;
    public static final int E_ORDER_PAID = 100013;
    public static final int E_BAD_TOKEN = 100014;

    private final Map<Long, String> passwords = new ConcurrentHashMap<>();
    private final Map<Long, String> passwordTokens = new ConcurrentHashMap<>();
    /** Exchanged session keys by id: {user id, key}; each is used once. */
    private final Map<String, Object[]> sessionKeys = new ConcurrentHashMap<>();
    private final Map<String, String[]> paidOrders = new ConcurrentHashMap<>();
    private int lastKeyId;
    public static final int HEADER_WITHDRAW = 12;
    /** Withdrawals sent: {user id, coin, amount, address}; the trade id is the place in the list. */
    private final List<String[]> withdrawals = new ArrayList<>();

    public synchronized List<String[]> getWithdrawals() {
        return new ArrayList<>(withdrawals);
    }

    /** The token the server gave the user (a verified code) that allows setting the password. */
    public void setPasswordToken(long userId, String token) {
        passwordTokens.put(userId, token);
    }

    public void setPayPassword(long userId, String password) {
        passwords.put(userId, password);
    }

    public String getPayPassword(long userId) {
        return passwords.get(userId);
    }

    /** A paid order: {user id, amount, coin}; null while unpaid. */
    public String[] getPaidOrder(String orderNo) {
        return paidOrders.get(orderNo);
    }

    public synchronized String getBalance(long userId, String coin) {
        BigDecimal[] balance = account(userId).balances.get(coin);
        return balance == null ? null : balance[0].toPlainString();
    }

    private JsonObject payAnswer(long userId, Account account, int header, JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("e", 0);
        switch (header) {
            case HEADER_PAY_CONFIG: {
                JsonArray ways = new JsonArray();
                JsonObject pwd = new JsonObject();
                pwd.addProperty("type", "pwdpay");
                pwd.addProperty("support", passwords.containsKey(userId) ? 1 : 0);
                ways.add(pwd);
                answer.add("payway_get", ways);
                return answer;
            }
            case HEADER_EXCHANGE_KEY: {
                try {
                    byte[] key = org.welnovel.plugin.update.connection.CryptoUtils.generateAesKey();
                    byte[] rsa = org.welnovel.plugin.update.connection.CryptoUtils.base64Decode(body.get("rsa_pubkey").getAsString());
                    String id = "k" + (++lastKeyId);
                    sessionKeys.put(id, new Object[]{userId, key});
                    JsonObject data = new JsonObject();
                    data.addProperty("publickey", org.welnovel.plugin.update.connection.CryptoUtils.base64Encode(
                            org.welnovel.plugin.update.connection.CryptoUtils.rsaEncrypt(key, rsa)));
                    data.addProperty("pubkeyid", id);
                    answer.addProperty("errno", "ERR_OK");
                    answer.add("data", data);
                } catch (Exception e) {
                    answer.addProperty("errno", "ERR_KEY");
                }
                return answer;
            }
            case HEADER_SET_PASSWORD: {
                String token = passwordTokens.get(userId);
                if (token == null || !token.equals(body.get("token").getAsString())) {
                    return error(E_BAD_TOKEN, "The verification has expired");
                }
                byte[] key = sessionKey(userId, body.get("pubkeyid").getAsString());
                String password = decrypt(key, body.get("password").getAsString());
                if (password == null) {
                    return error(E_UNKNOWN_KEY, "The payment session has expired");
                }
                passwordTokens.remove(userId);
                passwords.put(userId, password);
                return answer;
            }
            case HEADER_PAY_FANS_ORDER: {
                JsonObject refused = checkPassword(userId, body.get("keyId").getAsString(), body.get("encPwd").getAsString());
                if (refused != null) {
                    return refused;
                }
                String orderNo = body.get("orderno").getAsString();
                if (paidOrders.containsKey(orderNo)) {
                    return error(E_ORDER_PAID, "This order is paid already");
                }
                String coin = body.get("currency").getAsString();
                BigDecimal amount = new BigDecimal(body.get("amount").getAsString());
                if (!debit(account, coin, amount)) {
                    return error(E_BALANCE_TOO_LOW, "Your balance is too low");
                }
                paidOrders.put(orderNo, new String[]{String.valueOf(userId), amount.toPlainString(), coin});
                JsonObject result = new JsonObject();
                result.addProperty("orderno", orderNo);
                result.addProperty("status", 1);
                result.addProperty("type", "fanstransfer");
                answer.add("result", result);
                return answer;
            }
            case HEADER_WITHDRAW: {
                JsonObject refused = checkPassword(userId, body.get("pubkeyid").getAsString(), body.get("pwd").getAsString());
                if (refused != null) {
                    return refused;
                }
                String coin = body.get("coin_type").getAsString();
                BigDecimal amount = new BigDecimal(body.get("amount").getAsString());
                if (!debit(account, coin, amount)) {
                    return error(E_BALANCE_TOO_LOW, "Your balance is too low");
                }
                withdrawals.add(new String[]{String.valueOf(userId), coin, amount.toPlainString(), body.get("address").getAsString()});
                answer.addProperty("tradeId", withdrawals.size());
                answer.addProperty("resultCode", 0);
                answer.addProperty("errnoForIm", 0);
                answer.addProperty("errortimes", 0);
                answer.addProperty("freezeTime", 0);
                return answer;
            }
            default:
                return error(E_UNKNOWN_CALL, "Unknown request");
        }
    }

    /** The user's exchanged key under the id, taken (it serves one request); null if none. */
    private byte[] sessionKey(long userId, String id) {
        Object[] session = sessionKeys.remove(id);
        return session == null || !session[0].equals(userId) ? null : (byte[]) session[1];
    }

    /** AES-GCM under the key's first 16 bytes; null when the key is missing or the text won't decrypt. */
    private static String decrypt(byte[] key, String base64) {
        if (key == null) {
            return null;
        }
        try {
            return new String(org.welnovel.plugin.update.connection.CryptoUtils.aesDecrypt(
                    org.welnovel.plugin.update.connection.CryptoUtils.base64Decode(base64), java.util.Arrays.copyOf(key, 16)));
        } catch (Exception e) {
            return null;
        }
    }

    public static final int HEADER_ADS = 20;
    /** The wallet's ads: {picture, page}. */
    private final List<String[]> ads = new ArrayList<>();

    public synchronized void addAd(String picUrl, String webUrl) {
        ads.add(new String[]{picUrl, webUrl});
    }

    /** The ad config: the wallet placement's ads. */
    private JsonObject ads(JsonObject answer) {
        JsonArray wallet = new JsonArray();
        for (String[] ad : ads) {
            JsonObject item = new JsonObject();
            item.addProperty("pic_url", ad[0]);
            item.addProperty("web_url", ad[1]);
            wallet.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("wallet", wallet);
        answer.add("data", data);
        return answer;
    }
}
