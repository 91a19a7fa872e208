/*
 * Stand-in for the wallet part of the messenger server: answers LoginRequests.WalletDataRequest
 * (header = which call, JSON body) from its own state: the market (each coin's price and opening
 * price), the users' wallet accounts (balances, followed coins), the quick actions and the bill
 * page. Answers are JSON: "e" is 0 or the error code.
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
    /** The user has no wallet session: sign in again. */
    public static final int E_NOT_SIGNED_IN = 100020;
    public static final int E_UNKNOWN_COIN = 100001;
    public static final int E_UNKNOWN_CALL = 100000;

    /** A coin's market: its price now and at the day's opening, in the fiat currency. */
    static final class Market {
        final BigDecimal price;
        final BigDecimal open;

        Market(BigDecimal price, BigDecimal open) {
            this.price = price;
            this.open = open;
        }
    }

    /** One user's wallet: balances by coin ({available, pending}) and the coins followed. */
    static final class Account {
        final Map<String, BigDecimal[]> balances = new LinkedHashMap<>();
        final Set<String> followed = new LinkedHashSet<>();
    }

    private final Map<String, Market> market = new ConcurrentHashMap<>();
    private final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private final List<String[]> controls = new ArrayList<>();
    private volatile String billUrl = "http://127.0.0.1/bill";
    private volatile int billState = 0;
    private volatile String otcUrl = "http://127.0.0.1/otc";
    private final String currency = "USD";

    public WalletService(MessengerServer server) {
        server.handle(LoginRequests.WalletDataRequest.constructor, LoginRequests.WalletDataRequest::new,
                (userId, request) -> {
                    JsonObject body = request.data == null || request.data.data == null ? new JsonObject()
                            : JsonParser.parseString(request.data.data).getAsJsonObject();
                    NetObjects.JsonBody answer = new NetObjects.JsonBody();
                    answer.data = answer(userId, request.header, body).toString();
                    return answer;
                });
    }

    public synchronized void setPrice(String coin, String price, String open) {
        market.put(coin, new Market(new BigDecimal(price), new BigDecimal(open)));
    }

    /** Opens (or tops up) the user's wallet account in a coin. */
    public synchronized void setBalance(long userId, String coin, String available, String pending) {
        account(userId).balances.put(coin, new BigDecimal[]{new BigDecimal(available), new BigDecimal(pending)});
    }

    public synchronized void follow(long userId, String coin) {
        account(userId).followed.add(coin);
    }

    /** A quick action: its type, picture and page. */
    public synchronized void addControl(String type, String picUrl, String webUrl) {
        controls.add(new String[]{type, picUrl, webUrl});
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
            return error(E_NOT_SIGNED_IN);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("e", 0);
        switch (header) {
            case HEADER_COIN_DETAIL: {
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
                    info.add(c);
                }
                JsonObject walletControl = new JsonObject();
                walletControl.add("info", info);
                data.add("wallet_control", walletControl);
                answer.add("data", data);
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
                        return error(E_UNKNOWN_COIN);
                    }
                }
                answer.add("balance", balances(account, coins));
                return answer;
            }
            default:
                return error(E_UNKNOWN_CALL);
        }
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

    private JsonObject coinInfo(String coin, Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("coin", coin);
        Market m = market.get(coin);
        BigDecimal[] balance = account.balances.get(coin);
        info.addProperty("balance", balance == null ? "0" : balance[0].toPlainString());
        info.addProperty("lc", currency);
        info.addProperty("pic_url", "");
        if (m == null) {
            info.addProperty("status", 1);
            return info;
        }
        BigDecimal change = m.price.subtract(m.open);
        info.addProperty("price", m.price.toPlainString());
        info.addProperty("trends", change.toPlainString());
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
        JsonObject usd = new JsonObject();
        usd.addProperty("currency", currency);
        usd.addProperty("symbol", "$");
        conf.add(usd);
        target.add("currency_conf", conf);
    }

    private static JsonObject error(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("e", code);
        answer.addProperty("message", String.valueOf(code));
        return answer;
    }
}
