// Stand-in for the app's server: voucher, order (incl. baby info and audits) and common theme endpoints.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;
import static stubserver.StubServer.refuse;
import static stubserver.StubServer.result;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Vouchers (gifts to users that the giver turns into album orders), the order life cycle
 * 0 -> 100 -> 110 (merchant upload) or 105/106 -> 110|120 (merchant review of user uploads)
 * -> 130/140 -> 145 -> 150, cancel 200 / refund 201, and the theme catalogue.
 */
final class OrderApi {
    private static final int[] MIN_PHOTOS = {8, 1, 6, 6};          // per photo group, for a new baby
    private static final String[] GROUPS = {"frontalBust", "frontalFull", "leftBust", "rightBust"};
    private static final int MERGE_MIN_PHOTOS = 50;                 // merged photo-only vouchers
    private static final int PAY_BY_VOUCHER = 101;
    private final Model m;

    OrderApi(Model m) {
        this.m = m;
    }

    void register(StubServer s) {
        s.route("POST", "distributor/voucher/sendVoucher", false, this::sendVoucher);
        s.route("POST", "distributor/voucher/transferPermission", false, this::transferVoucher);

        String o = "distributor/order/";
        s.route("GET", o + "voucher", false, this::voucherList);
        s.route("POST", o + "listAppendableDistributorVoucher", false, this::appendable);
        s.route("POST", o + "babyInfoList", false, this::babyInfoList);
        s.route("GET", o + "orderList", false, this::orderList);
        s.route("GET", o + "orderStatistics", false, this::orderStatistics);
        s.route("GET", o + "waitingAuditOrderCount", false, r -> obj("count", m.orders.stream()
                .filter(x -> r.me.distributorId.equals(x.ownerId) && x.state == reviewState(r.me)).count()));
        s.route("GET", o + "orderDetail/{orderId}", false, r -> orderDetail(m.visibleOrder(r.me, r.str("orderId")), r.me));
        s.route("POST", o + "createOrder", false, this::createOrder);
        s.route("POST", o + "payOrder", false, this::payOrder);
        s.route("POST", o + "cancelOrder", false, this::cancelOrder);
        s.route("POST", o + "createRefund", false, this::createRefund);
        s.route("POST", o + "transferPermission", false, this::transferOrder);
        s.route("POST", o + "grantUserOrderDeliveryPermission", false, r -> {
            Model.Order x = m.ownOrder(r.me, r.str("orderId"));
            if (x.state != 145) throw refuse("订单当前不能分享选片");
            x.userPickGranted = true;
            return null;
        });
        s.route("GET", o + "orderBabyInfo/{orderId}", false, r -> orderBabyInfo(m.visibleOrder(r.me, r.str("orderId"))));
        s.route("POST", o + "babyInfo", false, this::addBabyInfo);
        s.route("PUT", o + "babyInfo/{babyId}", false, this::updateBabyInfo);
        s.route("POST", o + "babyInfo/audit", false, this::auditBabyInfo);
        s.route("GET", o + "photo/failedReason", false, r -> {
            List<Object> rows = new ArrayList<>();
            m.failedReasons.forEach(x -> rows.add(obj("value", x.value, "description", x.description)));
            return rows;
        });
        s.route("POST", o + "photo/audit", false, this::auditPhoto);

        String c = "distributor/common/";
        s.route("POST", c + "listAllThemeCategory", false, r -> {
            List<Object> rows = new ArrayList<>();
            m.categories.forEach(x -> rows.add(obj("categoryId", x.categoryId, "categoryName", x.categoryName)));
            return obj("dataList", rows);
        });
        s.route("POST", c + "pageAllThemeByCondition", false, this::pageThemes);
        s.route("POST", c + "getThemeNumByVoucherIds", false, r -> {
            List<Model.Voucher> vs = new ArrayList<>();
            for (Integer id : r.ints("voucherIds")) vs.add(visibleVoucher(r, id));
            if (vs.isEmpty()) throw refuse("请选择授权");
            int[] range = themeRange(vs);
            return obj("data", obj("minThemeNum", range[0], "maxThemeNum", range[1]));
        });
    }

    // ---- access ----
    private static int reviewState(Model.Account me) {
        return me.isDistributor() ? 106 : 105;
    }

    private Model.Voucher visibleVoucher(StubServer.Req r, Integer id) {
        Model.Voucher v = m.voucher(id);
        if (v == null || !Model.visible(r.me, v.ownerId, v.transferredFrom)) throw refuse("授权不存在");
        return v;
    }

    private Model.Voucher ownVoucher(StubServer.Req r, Integer id) {
        Model.Voucher v = visibleVoucher(r, id);
        if (!r.me.distributorId.equals(v.ownerId)) throw refuse("授权权限已转移给上级授权方");
        return v;
    }

    // ---- vouchers ----
    private Object sendVoucher(StubServer.Req r) {
        String mobile = r.str("mobile");
        if (!StubServer.validMobile(mobile)) throw refuse("请输入正确的手机号");
        int lora = r.integer("loraNum", 0), photo = r.integer("photoNum", 0);
        if (lora < 0 || photo < 0) throw refuse("数量不能为负数");
        if (lora + photo == 0) throw refuse("请输入赠送数量");
        Model.Transfer t = new Model.Transfer();
        t.kind = "voucher"; t.mobile = mobile; t.loraNum = lora; t.photoNum = photo;
        m.spend(r.me, t);
        Model.Voucher v = new Model.Voucher();
        v.id = m.vouchers.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        v.ownerId = v.giverId = r.me.distributorId;
        v.mobile = mobile; v.loraNum = lora; v.photoNum = photo;
        v.loraFreePhotoNum = m.settings.loraFreePhotoNum;
        v.createTime = t.createTime;
        m.vouchers.add(v);
        return result(true);
    }

    private Object transferVoucher(StubServer.Req r) {
        Model.Voucher v = ownVoucher(r, r.integer("voucherId"));
        Model.Account up = higher(r.me);
        if (v.state != 0) throw refuse("授权已使用，不能转移");
        v.ownerId = up.distributorId;
        v.transferredFrom = r.me.distributorId;
        m.notify(up.distributorId, 2, "服务点转移了授权",
                r.me.title + "将用户" + v.mobile + "的授权转移给您", null, v.mobile);
        return null;
    }

    private Model.Account higher(Model.Account me) {
        Model.Account up = m.account(me.inviterId);
        if (me.isDistributor() || up == null) throw refuse("当前账号没有上级授权方");
        return up;
    }

    private Map<String, Object> voucherVo(Model.Voucher v, Model.Account me) {
        return obj("id", v.id, "loraNum", v.loraNum, "loraFreePhotoNum", v.loraFreePhotoNum, "photoNum", v.photoNum,
                "createTime", v.createTime, "permissionType", me.distributorId.equals(v.ownerId) ? 0 : 1,
                "mobile", v.mobile);
    }

    /** The caller's unused vouchers ("pending order"), newest first, optionally by user mobile. */
    private Object voucherList(StubServer.Req r) {
        String mobile = r.str("mobile");
        List<Object> rows = new ArrayList<>();
        for (Model.Voucher v : Model.newestFirst(m.vouchers, x -> x.createTime)) {
            if (v.state != 0 || !Model.visible(r.me, v.ownerId, v.transferredFrom)) continue;
            if (mobile != null && !v.mobile.contains(mobile)) continue;
            rows.add(voucherVo(v, r.me));
        }
        return page(rows, r);
    }

    /** Other unused photo-only vouchers of the same user that can be merged with this one. */
    private Object appendable(StubServer.Req r) {
        Model.Voucher base = ownVoucher(r, r.integer("voucherId"));
        List<Object> rows = new ArrayList<>();
        for (Model.Voucher v : Model.newestFirst(m.vouchers, x -> x.createTime)) {
            if (v == base || v.state != 0 || v.loraNum != 0 || !r.me.distributorId.equals(v.ownerId)
                    || !v.mobile.equals(base.mobile)) continue;
            rows.add(obj("id", v.id, "title", "照片授权", "summary", "照片" + v.photoNum + "张", "loraNum", v.loraNum,
                    "photoNum", v.photoNum, "loraFreePhotoNum", v.loraFreePhotoNum,
                    "expirationTime", v.createTime + 365L * 24 * 3600 * 1000, "appendable", true, "state", v.state));
        }
        return obj("dataList", rows);
    }

    /** Babies of the voucher's user whose digital human (lora) is made and can be reused. */
    private Object babyInfoList(StubServer.Req r) {
        Model.Voucher v = visibleVoucher(r, r.integer("voucherId"));
        List<Object> rows = new ArrayList<>();
        for (Model.Baby b : m.babies) {
            if (!b.loraReady || !b.userMobile.equals(v.mobile)) continue;
            String photo = b.photos.stream().filter(p -> p.type == 0).map(p -> m.url(p.url)).findFirst().orElse(null);
            rows.add(obj("babyId", b.babyId, "title", b.title, "photoUrl", photo, "gender", b.gender, "age", b.age,
                    "height", b.height, "weight", b.weight));
        }
        return obj("dataList", rows);
    }

    // ---- themes ----
    Map<String, Object> themeVo(int id) {
        Model.Theme t = m.theme(id);
        if (t == null) return null;
        return obj("id", t.id, "title", t.title, "cover", m.url(t.cover), "description", t.description,
                "count", t.count, "gender", t.gender, "minRecommendAge", t.minRecommendAge,
                "maxRecommendAge", t.maxRecommendAge);
    }

    private Object pageThemes(StubServer.Req r) {
        Integer category = r.integer("categoryId"), gender = r.integer("gender"), age = r.integer("age");
        List<Object> rows = new ArrayList<>();
        for (Model.Theme t : m.themes) {
            if (category != null && t.categoryId != category) continue;
            if (gender != null && t.gender != null && !t.gender.equals(gender)) continue;
            if (age != null && ((t.minRecommendAge != null && age < t.minRecommendAge)
                    || (t.maxRecommendAge != null && age > t.maxRecommendAge))) continue;
            rows.add(themeVo(t.id));
        }
        Map<String, Object> page = page(rows, r);
        return obj("page", obj("total", page.get("total"), "dataList", page.get("dataList")));
    }

    /** {min, max} themes for vouchers: each theme carries between min and max photos per theme. */
    private int[] themeRange(List<Model.Voucher> vs) {
        int total = vs.stream().mapToInt(Model.Voucher::totalPhotoNum).sum();
        int min = Math.max(1, (total + m.settings.maxPhotosPerTheme - 1) / m.settings.maxPhotosPerTheme);
        int max = Math.max(min, total / m.settings.minPhotosPerTheme);
        return new int[]{min, max};
    }

    // ---- orders ----
    private Map<String, Object> voucherInfo(Model.Order o, Model.Account me) {
        List<Model.Voucher> vs = o.voucherIds.stream().map(m::voucher).filter(Objects::nonNull).toList();
        if (vs.isEmpty()) return null;
        Map<String, Object> info = voucherVo(vs.get(0), me);
        info.put("loraNum", vs.stream().mapToInt(v -> v.loraNum).sum());
        info.put("photoNum", vs.stream().mapToInt(v -> v.photoNum).sum());
        info.put("permissionType", me.distributorId.equals(o.ownerId) ? 0 : 1);
        return info;
    }

    Map<String, Object> orderVo(Model.Order o, Model.Account me) {
        List<Object> subs = new ArrayList<>();
        for (Model.SubOrder s : o.orders) {
            subs.add(obj("orderId", s.orderId, "parentOrderId", o.parentOrderId, "theme", themeVo(s.themeId),
                    "photoNum", s.pickPhotoNum, "summary", s.summary, "createTime", Model.time(o.createTime),
                    "state", o.state));
        }
        return obj("babyId", o.babyId == null ? 0 : o.babyId, "createOrderDistributorId", o.createOrderDistributorId,
                "parentOrderId", o.parentOrderId, "orderTime", o.createTime, "state", o.state,
                "permissionType", me.distributorId.equals(o.ownerId) ? 0 : 1, "userMobile", o.userMobile,
                "orders", subs, "voucherRecordInfo", voucherInfo(o, me));
    }

    private Object orderList(StubServer.Req r) {
        List<Integer> states = r.ints("parentOrderStates");
        String id = r.str("parentOrderId"), mobile = r.str("mobile");
        List<Object> rows = new ArrayList<>();
        for (Model.Order o : Model.newestFirst(m.orders, x -> x.createTime)) {
            if (!Model.visible(r.me, o.ownerId, o.transferredFrom)) continue;
            if (!states.isEmpty() && !states.contains(o.state)) continue;
            if (id != null && !o.parentOrderId.contains(id)) continue;
            if (mobile != null && !o.userMobile.contains(mobile)) continue;
            rows.add(orderVo(o, r.me));
        }
        return page(rows, r);
    }

    /** Orders the caller holds, by creation time: today, the last 7 and 30 days (today included), all. */
    private Object orderStatistics(StubServer.Req r) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long day = 24L * 3600 * 1000;
        int[] n = new int[4];
        for (Model.Order o : m.orders) {
            if (!r.me.distributorId.equals(o.ownerId)) continue;
            if (o.createTime >= today) n[0]++;
            if (o.createTime >= today - 6 * day) n[1]++;
            if (o.createTime >= today - 29 * day) n[2]++;
            n[3]++;
        }
        return obj("today", n[0], "sevenDays", n[1], "thirtyDays", n[2], "total", n[3]);
    }

    private Object orderDetail(Model.Order o, Model.Account me) {
        List<Object> goods = new ArrayList<>();
        for (Model.SubOrder s : o.orders) {
            Model.Theme t = m.theme(s.themeId);
            goods.add(obj("themeId", s.themeId, "quantity", s.pickPhotoNum, "summary", s.summary,
                    "themeTitle", t == null ? null : t.title, "themeCover", t == null ? null : m.url(t.cover),
                    "minRecommendAge", t == null ? null : t.minRecommendAge,
                    "maxRecommendAge", t == null ? null : t.maxRecommendAge, "gender", t == null ? null : t.gender));
        }
        return obj("orderId", o.parentOrderId, "orderTime", o.createTime, "state", o.state,
                "price", new BigDecimal(m.settings.price), "goodsItems", goods,
                "voucherRecordInfo", voucherInfo(o, me));
    }

    private Object createOrder(StubServer.Req r) {
        List<Integer> ids = r.ints("distributorVoucherRecordIdList");
        if (ids.isEmpty()) throw refuse("请选择授权");
        List<Model.Voucher> vs = new ArrayList<>();
        for (Integer id : new LinkedHashSet<>(ids)) {
            Model.Voucher v = ownVoucher(r, id);
            if (v.state != 0) throw refuse("授权已被使用");
            if (!vs.isEmpty() && !vs.get(0).mobile.equals(v.mobile)) throw refuse("只能合并同一用户的授权");
            vs.add(v);
        }
        int lora = vs.stream().mapToInt(v -> v.loraNum).sum();
        int total = vs.stream().mapToInt(Model.Voucher::totalPhotoNum).sum();
        if (vs.size() > 1 && lora > 0) throw refuse("含数字人的授权不能合并");
        Integer babyId = r.integer("babyInfoId");
        if (babyId != null) {
            Model.Baby b = m.baby(babyId);
            if (b == null || !b.userMobile.equals(vs.get(0).mobile) || !b.loraReady) throw refuse("所选宝宝不可用");
        } else if (lora == 0 && total < MERGE_MIN_PHOTOS) {
            throw refuse("照片授权需选择已有宝宝，或合并至" + MERGE_MIN_PHOTOS + "张及以上");
        }
        List<Integer> themes = new ArrayList<>();
        List<String> summaries = new ArrayList<>();
        for (JsonElement e : r.array("goodsItemList")) {
            JsonObject g = e.getAsJsonObject();
            int themeId = g.has("themeId") ? g.get("themeId").getAsInt() : 0;
            if (m.theme(themeId) == null) throw refuse("主题不存在");
            if (themes.contains(themeId)) throw refuse("主题不能重复选择");
            themes.add(themeId);
            summaries.add(g.has("summary") && !g.get("summary").isJsonNull() ? g.get("summary").getAsString() : null);
        }
        int[] range = themeRange(vs);
        if (themes.size() < range[0] || themes.size() > range[1]) {
            throw refuse(range[0] == range[1] ? "请选择" + range[0] + "个主题" : "请选择" + range[0] + "-" + range[1] + "个主题");
        }
        Model.Order o = new Model.Order();
        int next = m.orders.stream().mapToInt(x -> Integer.parseInt(x.parentOrderId.replaceAll("\\D", ""))).max().orElse(100000) + 1;
        o.parentOrderId = "AO" + next;
        o.ownerId = o.createOrderDistributorId = r.me.distributorId;
        o.userMobile = vs.get(0).mobile;
        o.babyId = babyId;
        o.useExistingBaby = babyId != null;
        o.createTime = System.currentTimeMillis();
        for (Model.Voucher v : vs) {
            o.voucherIds.add(v.id);
            v.state = 1;
            v.orderId = o.parentOrderId;
        }
        m.buildSubOrders(o, themes, summaries);
        m.orders.add(o);
        return obj("orderId", o.parentOrderId);
    }

    /** Pays with the voucher: an existing baby's digital human goes straight to making (130), else upload (100). */
    private Object payOrder(StubServer.Req r) {
        Model.Order o = m.ownOrder(r.me, r.str("parentOrderId"));
        if (o.state != 0) throw refuse("订单已支付或已取消");
        if (!Objects.equals(r.integer("payType"), PAY_BY_VOUCHER)) throw refuse("不支持的支付方式");
        o.state = o.useExistingBaby ? 130 : 100;
        return obj("orderId", o.parentOrderId);
    }

    /** The order's vouchers become usable again. */
    private void release(Model.Order o) {
        for (Integer id : o.voucherIds) {
            Model.Voucher v = m.voucher(id);
            if (v != null && o.parentOrderId.equals(v.orderId)) { v.state = 0; v.orderId = null; }
        }
    }

    private Object cancelOrder(StubServer.Req r) {
        Model.Order o = m.ownOrder(r.me, r.str("parentOrderId"));
        if (o.state != 0) throw refuse("只有待支付的订单可以取消");
        o.state = 200;
        release(o);
        return result(true);
    }

    private Object createRefund(StubServer.Req r) {
        Model.Order o = m.ownOrder(r.me, r.str("parentOrderId"));
        String reason = r.need("reason", "售后原因");
        if (o.state == 0) throw refuse("订单未支付，请直接取消");
        if (o.state >= 130) throw refuse(o.state >= 200 ? "订单已取消" : "订单已进入制作，不能申请售后");
        o.refundReason = reason;
        o.state = 201;
        release(o);
        m.notify(o.ownerId, 2, "售后申请已提交", "售后原因：" + reason, o, null);
        return result(true);
    }

    private Object transferOrder(StubServer.Req r) {
        Model.Order o = m.ownOrder(r.me, r.str("orderId"));
        Model.Account up = higher(r.me);
        if (o.state == 150 || o.state >= 200) throw refuse("订单已完成或已取消，不能转移");
        o.ownerId = up.distributorId;
        o.transferredFrom = r.me.distributorId;
        for (Integer id : o.voucherIds) {
            Model.Voucher v = m.voucher(id);
            if (v != null && r.me.distributorId.equals(v.ownerId)) { v.ownerId = up.distributorId; v.transferredFrom = r.me.distributorId; }
        }
        m.notify(up.distributorId, 2, "服务点转移了订单",
                r.me.title + "将订单" + o.parentOrderId + "的权限转移给您", o, null);
        return null;
    }

    // ---- baby info and audits ----
    private Object orderBabyInfo(Model.Order o) {
        Map<String, Object> out = obj("orderId", o.parentOrderId);
        Model.Baby b = m.baby(o.babyId);
        if (b == null) return out;
        out.putAll(obj("babyId", b.babyId, "gender", b.gender, "age", b.age, "height", b.height, "weight", b.weight));
        for (int type = 0; type < 4; type++) {
            List<Object> photos = new ArrayList<>();
            for (Model.Photo p : b.photos) {
                if (p.type != type) continue;
                photos.add(obj("photoId", p.photoId, "url", m.url(p.url), "photoMaterialType", p.type, "state", p.state,
                        "failedReason", p.failedReason, "distributorAuditState", p.distributorAuditState));
            }
            out.put(GROUPS[type], photos);
        }
        return out;
    }

    /** The four photo groups of the body; the merchant's own upload needs no merchant review. */
    private List<Model.Photo> photos(StubServer.Req r) {
        List<Model.Photo> out = new ArrayList<>();
        int next = m.babies.stream().flatMap(x -> x.photos.stream()).mapToInt(p -> p.photoId).max().orElse(0);
        for (int type = 0; type < 4; type++) {
            for (JsonElement e : r.array(GROUPS[type])) {
                JsonObject j = e.getAsJsonObject();
                String url = j.has("url") ? j.get("url").getAsString() : "";
                if (url.isBlank()) throw refuse("照片地址不能为空");
                Model.Photo p = new Model.Photo();
                p.photoId = ++next; p.url = url; p.type = type; p.state = 0; p.distributorAuditState = 1;
                p.seq = j.has("seq") ? j.get("seq").getAsInt() : 0;
                out.add(p);
            }
        }
        return out;
    }

    private Object addBabyInfo(StubServer.Req r) {
        Model.Order o = m.ownOrder(r.me, r.str("orderId"));
        if (o.babyId != null) throw refuse("该订单已有宝宝资料");
        if (o.state != 100 && o.state != 120) throw refuse("当前订单状态不能上传资料");
        int gender = r.integer("gender", -1), age = r.integer("age", 0);
        int height = r.integer("height", 0), weight = r.integer("weight", 0);
        if (gender != 0 && gender != 1) throw refuse("请选择宝宝性别");
        if (age <= 0 || height <= 0 || weight <= 0) throw refuse("请填写宝宝的年龄、身高和体重");
        Model.Baby b = new Model.Baby();
        b.babyId = m.babies.stream().mapToInt(x -> x.babyId).max().orElse(500) + 1;
        List<Model.Photo> photos = photos(r);
        String[] names = {"正脸半身照", "正脸全身照", "左侧45度半身照", "右侧45度半身照"};
        for (int type = 0; type < 4; type++) {
            final int t = type;
            if (photos.stream().filter(p -> p.type == t).count() < MIN_PHOTOS[type]) {
                throw refuse(names[type] + "至少需要" + MIN_PHOTOS[type] + "张");
            }
        }
        b.userMobile = o.userMobile;
        b.title = "宝宝" + b.babyId;
        b.gender = gender; b.age = age; b.height = height; b.weight = weight;
        b.photos.addAll(photos);
        m.babies.add(b);
        o.babyId = b.babyId;
        o.state = 110;
        return null;
    }

    /** New photos for an order waiting for (re-)upload; they replace the photos that failed review. */
    private Object updateBabyInfo(StubServer.Req r) {
        Integer babyId = r.integer("babyId");
        Model.Baby b = m.baby(babyId);
        Model.Order o = m.orders.stream().filter(x -> Objects.equals(x.babyId, babyId)
                && r.me.distributorId.equals(x.ownerId) && (x.state == 100 || x.state == 120)).findFirst().orElse(null);
        if (b == null || o == null) throw refuse("当前订单状态不能更新资料");
        List<Model.Photo> photos = photos(r);
        if (photos.isEmpty()) throw refuse("请至少上传一张照片");
        b.photos.removeIf(p -> p.state == 2 || p.distributorAuditState == 2);
        b.photos.addAll(photos);
        o.state = 110;
        return null;
    }

    /** The caller's order in its review state (105 service point, 106 distributor) that holds this baby. */
    private Model.Order inReview(StubServer.Req r, Model.Baby b) {
        int state = reviewState(r.me);
        return m.orders.stream().filter(x -> b != null && Objects.equals(x.babyId, b.babyId)
                        && r.me.distributorId.equals(x.ownerId) && x.state == state).findFirst()
                .orElseThrow(() -> refuse("当前订单不在审核中"));
    }

    private Object auditPhoto(StubServer.Req r) {
        int photoId = r.integer("photoId", 0), status = r.integer("status", 0);
        Model.Baby b = m.babies.stream().filter(x -> x.photos.stream().anyMatch(p -> p.photoId == photoId))
                .findFirst().orElseThrow(() -> refuse("照片不存在"));
        inReview(r, b);
        Model.Photo p = b.photos.stream().filter(x -> x.photoId == photoId).findFirst().orElseThrow();
        if (status == 1) {
            p.distributorAuditState = 1;
            p.failedReason = null;
        } else if (status == 2) {
            String reason = m.reasonText(r.integer("reason", 0));
            if (reason == null) throw refuse("请选择不合格原因");
            p.distributorAuditState = 2;
            p.failedReason = reason;
        } else {
            throw refuse("审核结果不正确");
        }
        return null;
    }

    /** Pass: to the official review (110). Not pass: back to the user for new photos (120). */
    private Object auditBabyInfo(StubServer.Req r) {
        Model.Baby b = m.baby(r.integer("babyInfoId"));
        if (b == null) throw refuse("宝宝资料不存在");
        Model.Order o = inReview(r, b);
        int status = r.integer("auditStatus", 0);
        if (status == 1) {
            if (b.photos.stream().anyMatch(p -> p.distributorAuditState == 2)) throw refuse("存在不合格的照片，不能审核通过");
            b.photos.forEach(p -> { if (p.distributorAuditState == 0) p.distributorAuditState = 1; });
            o.state = 110;
        } else if (status == 2) {
            o.state = 120;
            m.notify(o.ownerId, 1, "照片审核未通过", null, o, null);
        } else {
            throw refuse("审核结果不正确");
        }
        return null;
    }
}
