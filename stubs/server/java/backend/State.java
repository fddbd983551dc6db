/*
 * Stands in for the backend's storage: devices and their tokens, users, the log of verification
 * codes sent, pay orders, tickets, completed tasks, and the reports the app sends (proxy, stats,
 * errors, event batches), all in memory. The seed methods are for test code only: the server
 * itself never grants premium, knows no promo code and confirms no payment.
 */
package backend;

import com.google.gson.JsonArray;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {
    public static final class User {
        public final String id, token, email;
        public volatile long premiumEnd; // epoch seconds; 0 = never premium
        public volatile String premiumType;

        User(String id, String token, String email) { this.id = id; this.token = token; this.email = email; }

        public boolean isPremium() { return premiumEnd > System.currentTimeMillis() / 1000; }

        void addPremium(String type, long days) {
            premiumEnd = Math.max(premiumEnd, System.currentTimeMillis() / 1000) + days * 86400;
            premiumType = type;
        }
    }

    /** One verification mail: what a real server would send to the address. */
    public record Code(String email, String verificationId, String verificationToken, String code) {}

    public static final class Order {
        public final String id, sign, typePay, userId, offer;
        public volatile String status = "open"; // open, completed, failed, canceled
        public volatile boolean paid;

        Order(String id, String sign, String typePay, String userId, String offer) {
            this.id = id; this.sign = sign; this.typePay = typePay; this.userId = userId; this.offer = offer;
        }
    }

    public record Ticket(String id, Map<String, String> fields) {}

    public final Map<String, String> devices = new ConcurrentHashMap<>(); // device_id -> device_token
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final List<Code> codes = new CopyOnWriteArrayList<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<Ticket> tickets = new CopyOnWriteArrayList<>();
    public final Map<String, Set<String>> completedTasks = new ConcurrentHashMap<>(); // "u:<id>" or "d:<device>"
    public final List<Map<String, String>> proxyReports = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> stats = new CopyOnWriteArrayList<>(); // banner.info, ads.stat
    public final List<Map<String, String>> errorReports = new CopyOnWriteArrayList<>(); // logs.error, connect.back.error
    public final List<JsonArray> eventBatches = new CopyOnWriteArrayList<>();
    public final AtomicInteger chainHits = new AtomicInteger();
    /** When set, events.batch answers an error and keeps nothing. */
    public volatile boolean refuseEvents;
    final Map<String, String[]> promoCodes = new ConcurrentHashMap<>(); // code -> {type, days}
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger seq = new AtomicInteger(1000);

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String code() { return String.format("%04d", random.nextInt(10000)); }

    int next() { return seq.incrementAndGet(); }

    User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst()
                .orElseGet(() -> { User u = new User(String.valueOf(next()), token(), email); users.put(u.id, u); return u; });
    }

    /** Test seeding: a signed-in user whose premium of the given offer type runs for the given days. */
    public User seedPremiumUser(String email, String type, int days) {
        User u = userByEmail(email);
        u.addPremium(type, days);
        return u;
    }

    /** Test seeding: a promo code that gives premium of the given offer type for the given days. */
    public void seedPromoCode(String code, String type, int days) { promoCodes.put(code, new String[]{type, String.valueOf(days)}); }

    /** Test seeding: marks an order as paid, as a payment provider's callback would. */
    public void seedOrderPaid(String orderId) { orders.get(orderId).paid = true; }
}
