// Stand-in for the app's server: its database — the in-memory state, seeded from data.json, and shared look-ups.
package stubserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.ToLongFunction;

/**
 * Everything the service knows. Field names in data.json are the field names below; every timed
 * record carries "minutesAgo" in the file and becomes an epoch-millisecond time at load.
 */
public final class Model {

    public static final class Settings {
        int loraFreePhotoNum = 20;      // photos one digital human (lora) of a voucher is worth
        int minPhotosPerTheme = 5;      // a theme yields at least this many photos -> max theme count
        int maxPhotosPerTheme = 20;     // and at most this many -> min theme count
        int extraResultsPerTheme = 2;   // upscale results made beyond each theme's share, to choose from
        int lowQuotaThreshold = 5;      // remaining lora/photo at or below this sends a reminder
        int verifyCodeSeconds = 300;
        String price = "0.00";          // voucher orders are covered by the voucher (payType 101)
    }

    public static final class Account {
        String distributorId, title, mobile, password, inviterId, address;
        int roleType;
        Integer provinceCode, cityCode, districtCode;
        double minutesAgo;
        long createTime;
        boolean isDistributor() { return roleType == 0; }
    }

    /** One movement of counts: kind purchase | recharge | voucher | member | invite. */
    public static final class Transfer {
        int id;
        String kind, fromId, toId, mobile, spId;
        int loraNum, photoNum, lowerNum, writingMemberNum;
        double minutesAgo;
        long createTime;
        int count(String asset) {
            switch (asset) {
                case "lora": return loraNum;
                case "photo": return photoNum;
                case "lower": return lowerNum;
                default: return writingMemberNum;
            }
        }
    }

    /** A gift to a user (by mobile) that the giving account can turn into an order; state 0 unused, 1 used. */
    public static final class Voucher {
        int id, loraNum, photoNum, state;
        Integer loraFreePhotoNum;
        String ownerId, transferredFrom, giverId, mobile, orderId;
        double minutesAgo;
        long createTime;
        int totalPhotoNum() { return loraNum * loraFreePhotoNum + photoNum; }
    }

    public static final class Photo {
        int photoId, type, state, seq, distributorAuditState;
        String url, failedReason;
    }

    public static final class Baby {
        int babyId;
        String userMobile, title;
        Integer gender, age, height, weight;
        boolean loraReady;
        List<Photo> photos = new ArrayList<>();
        // seed only: photo counts per type (0 frontal bust, 1 frontal full, 2 left bust, 3 right bust)
        int[] generate;
        int photoState, auditState;
        List<int[]> failed = new ArrayList<>(); // [type, seq, reason value]
    }

    public static final class SubOrder {
        String orderId, summary;
        int themeId, pickPhotoNum;
        List<String> results = new ArrayList<>();
    }

    public static final class Order {
        String parentOrderId, ownerId, transferredFrom, createOrderDistributorId, userMobile, refundReason;
        int state;
        Integer babyId;
        boolean useExistingBaby, userPickGranted;
        List<Integer> voucherIds = new ArrayList<>();
        List<Integer> themeIds = new ArrayList<>();   // seed only
        List<SubOrder> orders = new ArrayList<>();
        List<String> delivered = new ArrayList<>();
        double minutesAgo;
        long createTime;
    }

    public static final class Category { int categoryId; String categoryName; }

    public static final class Theme {
        int id, categoryId;
        String title, cover, description;
        Integer count, gender, minRecommendAge, maxRecommendAge;
    }

    public static final class Notice {
        String id, distributorId, title, remark, parentOrderId, mobile;
        Integer messageType, loraNum, photoNum, babyId;
        boolean read;
        double minutesAgo;
        long createTime;
    }

    public static final class Region { int id, code; String name; List<Region> children = new ArrayList<>(); }

    public static final class Reason { int value; String description; }

    // ---- the state ----
    Settings settings = new Settings();
    List<Account> accounts = new ArrayList<>();
    List<Transfer> transfers = new ArrayList<>();
    List<Voucher> vouchers = new ArrayList<>();
    List<Baby> babies = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Theme> themes = new ArrayList<>();
    List<Notice> notifications = new ArrayList<>();
    List<Region> provinces = new ArrayList<>();
    List<Reason> failedReasons = new ArrayList<>();

    transient String baseUrl;
    transient Path fileDir;
    transient final Map<String, String> tokens = new HashMap<>();          // token -> distributorId
    transient final Map<String, String[]> verifyCodes = new HashMap<>();   // mobile -> {code, expiresAtMillis}

    static Model load(Path dataFile, int port, Path fileDir) throws IOException {
        Model m;
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            m = StubServer.GSON.fromJson(in, Model.class);
        }
        m.baseUrl = "http://localhost:" + port + "/";
        m.fileDir = fileDir;
        long now = System.currentTimeMillis();
        for (Account a : m.accounts) a.createTime = ago(now, a.minutesAgo);
        for (Transfer t : m.transfers) t.createTime = ago(now, t.minutesAgo);
        for (Notice n : m.notifications) n.createTime = ago(now, n.minutesAgo);
        for (Voucher v : m.vouchers) {
            v.createTime = ago(now, v.minutesAgo);
            if (v.loraFreePhotoNum == null) v.loraFreePhotoNum = m.settings.loraFreePhotoNum;
            if (v.giverId == null) v.giverId = v.transferredFrom != null ? v.transferredFrom : v.ownerId;
            // the gift itself is a movement of the giver's counts
            Transfer t = new Transfer();
            t.kind = "voucher"; t.fromId = v.giverId; t.mobile = v.mobile;
            t.loraNum = v.loraNum; t.photoNum = v.photoNum; t.createTime = v.createTime;
            m.addTransfer(t);
        }
        for (Baby b : m.babies) m.seedPhotos(b);
        for (Order o : m.orders) {
            o.createTime = ago(now, o.minutesAgo);
            if (o.orders.isEmpty()) m.buildSubOrders(o, o.themeIds, null);
            if (o.state >= 145 && o.state <= 150 && o.orders.stream().allMatch(x -> x.results.isEmpty())) m.makeResults(o);
            if (o.state == 150 && o.delivered.isEmpty()) {
                int need = m.photoNum(o);
                for (SubOrder s : o.orders) {
                    for (String url : s.results.subList(0, Math.min(s.pickPhotoNum, s.results.size()))) {
                        if (o.delivered.size() < need) o.delivered.add(url);
                    }
                }
            }
        }
        return m;
    }

    private static long ago(long now, double minutes) { return now - (long) (minutes * 60_000); }

    private void seedPhotos(Baby b) {
        if (b.generate == null) return;
        for (int type = 0; type < 4; type++) {
            for (int seq = 0; seq < b.generate[type]; seq++) {
                Photo p = new Photo();
                p.photoId = b.babyId * 100 + b.photos.size() + 1;
                p.type = type; p.seq = seq; p.state = b.photoState; p.distributorAuditState = b.auditState;
                p.url = "files/gen-baby-" + b.babyId + "-" + type + "-" + seq + ".png";
                for (int[] f : b.failed) {
                    if (f[0] == type && f[1] == seq) { p.distributorAuditState = 2; p.failedReason = reasonText(f[2]); }
                }
                b.photos.add(p);
            }
        }
    }

    // ---- look-ups ----
    Account account(String id) {
        return accounts.stream().filter(a -> a.distributorId.equals(id)).findFirst().orElse(null);
    }

    Account accountByMobile(String mobile) {
        return accounts.stream().filter(a -> a.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Voucher voucher(Integer id) {
        return vouchers.stream().filter(v -> id != null && v.id == id).findFirst().orElse(null);
    }

    Order order(String id) {
        return orders.stream().filter(o -> o.parentOrderId.equals(id)).findFirst().orElse(null);
    }

    /** An item is seen by its owner and, read-only, by the service point that moved it to its higher distributor. */
    static boolean visible(Account me, String ownerId, String transferredFrom) {
        return me.distributorId.equals(ownerId) || me.distributorId.equals(transferredFrom);
    }

    Order visibleOrder(Account me, String id) {
        Order o = id == null ? null : order(id);
        if (o == null || !visible(me, o.ownerId, o.transferredFrom)) throw StubServer.refuse("订单不存在");
        return o;
    }

    /** An order the caller may act on: its own, not one whose permission went to the higher distributor. */
    Order ownOrder(Account me, String id) {
        Order o = visibleOrder(me, id);
        if (!me.distributorId.equals(o.ownerId)) throw StubServer.refuse("订单权限已转移给上级授权方");
        return o;
    }

    Baby baby(Integer id) {
        return babies.stream().filter(b -> id != null && b.babyId == id).findFirst().orElse(null);
    }

    Theme theme(int id) {
        return themes.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    String reasonText(int value) {
        return failedReasons.stream().filter(r -> r.value == value).map(r -> r.description).findFirst().orElse(null);
    }

    /** The account's region names and street address as one line. */
    String fullAddress(Account a) {
        StringBuilder sb = new StringBuilder();
        for (Region r : regionPath(a)) if (r != null) sb.append(r.name);
        if (a.address != null) sb.append(a.address);
        return sb.toString();
    }

    /** {province, city, district} of the account, each null when not set. */
    Region[] regionPath(Account a) {
        Region p = find(provinces, a.provinceCode);
        Region c = p == null ? null : find(p.children, a.cityCode);
        Region d = c == null ? null : find(c.children, a.districtCode);
        return new Region[]{p, c, d};
    }

    static Region find(List<Region> list, Integer code) {
        if (code == null) return null;
        return list.stream().filter(r -> r.code == code).findFirst().orElse(null);
    }

    // ---- assets: cumulative in, used out, remaining, all summed from the transfers ----
    int[] asset(String accountId, String asset) {
        int in = 0, out = 0;
        for (Transfer t : transfers) {
            int n = t.count(asset);
            if (n == 0) continue;
            if (accountId.equals(t.toId)) in += n;
            if (accountId.equals(t.fromId)) out += n;
        }
        return new int[]{in, out, in - out};
    }

    int remaining(String accountId, String asset) { return asset(accountId, asset)[2]; }

    void addTransfer(Transfer t) {
        t.id = transfers.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        if (t.createTime == 0) t.createTime = System.currentTimeMillis();
        transfers.add(t);
    }

    /** Takes counts from an account, refusing when it holds less; sends a reminder when a count runs low. */
    void spend(Account from, Transfer t) {
        String[][] names = {{"lora", "数字人"}, {"photo", "照片"}, {"lower", "服务点名额"}, {"writing", "AI 作文特级教师"}};
        int[] before = new int[4];
        for (int i = 0; i < 4; i++) {
            int n = t.count(names[i][0]);
            if (n < 0) throw StubServer.refuse("数量不能为负数");
            before[i] = remaining(from.distributorId, names[i][0]);
            if (n > before[i]) throw StubServer.refuse(names[i][1] + "剩余数量不足（剩余" + before[i] + "）");
        }
        t.fromId = from.distributorId;
        addTransfer(t);
        int th = settings.lowQuotaThreshold;
        for (int i = 0; i < 2; i++) {
            int after = before[i] - t.count(names[i][0]);
            if (before[i] > th && after <= th) {
                notify(from.distributorId, i == 0 ? 5 : 6, names[i][1] + "剩余数量提醒", null, null, null);
            }
        }
    }

    Notice notify(String to, int type, String title, String remark, Order o, String mobile) {
        Notice n = new Notice();
        n.id = "N" + (notifications.size() + 1);
        n.distributorId = to; n.messageType = type; n.title = title; n.remark = remark;
        n.mobile = mobile; n.createTime = System.currentTimeMillis();
        if (o != null) {
            n.parentOrderId = o.parentOrderId; n.babyId = o.babyId; n.mobile = o.userMobile;
            Voucher[] vs = o.voucherIds.stream().map(this::voucher).filter(Objects::nonNull).toArray(Voucher[]::new);
            n.loraNum = 0; n.photoNum = 0;
            for (Voucher v : vs) { n.loraNum += v.loraNum; n.photoNum += v.photoNum; }
        }
        notifications.add(n);
        return n;
    }

    // ---- orders ----
    int photoNum(Order o) {
        return o.voucherIds.stream().map(this::voucher).filter(Objects::nonNull).mapToInt(Voucher::totalPhotoNum).sum();
    }

    /** One sub-order per theme; the order's photos are shared out over them. */
    void buildSubOrders(Order o, List<Integer> themeIds, List<String> summaries) {
        int total = photoNum(o), n = themeIds.size();
        for (int i = 0; i < n; i++) {
            SubOrder s = new SubOrder();
            s.orderId = o.parentOrderId + "-" + (i + 1);
            s.themeId = themeIds.get(i);
            s.summary = summaries == null ? null : summaries.get(i);
            s.pickPhotoNum = total / n + (i < total % n ? 1 : 0);
            o.orders.add(s);
        }
    }

    /** The making step's output: each sub-order gets its share of photos plus a few to choose from. */
    void makeResults(Order o) {
        for (SubOrder s : o.orders) {
            s.results.clear();
            for (int k = 1; k <= s.pickPhotoNum + settings.extraResultsPerTheme; k++) {
                s.results.add("files/gen-result-" + s.orderId + "-" + k + ".png");
            }
        }
    }

    // ---- output helpers ----
    String url(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) return path;
        return baseUrl + path;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static <T> List<T> newestFirst(List<T> list, ToLongFunction<T> time) {
        List<T> copy = new ArrayList<>(list);
        copy.sort(Comparator.comparingLong(time).reversed());
        return copy;
    }
}
