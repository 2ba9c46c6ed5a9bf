// Stand-in for the app's server: distributor, trade, statistics, notification and address endpoints.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;
import static stubserver.StubServer.refuse;
import static stubserver.StubServer.result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Service points, assets and their movements (recharge, gifts), records, notifications, regions. */
final class DistributorApi {
    private static final String[] ASSETS = {"lora", "photo", "lower", "writing"};
    private final Model m;

    DistributorApi(Model m) {
        this.m = m;
    }

    void register(StubServer s) {
        s.route("POST", "distributor/statistics", false, r -> obj("data", statistics(r.me)));
        s.route("POST", "distributor/statistics/getByDistributorId", false, r -> obj("data", statistics(myPoint(r))));
        s.route("POST", "distributor/assetDetail", false, r -> obj("data", assetDetail(r.me)));
        s.route("POST", "distributor/assetDetailByInviter", false, r -> obj("data", assetDetail(myPoint(r))));
        s.route("POST", "distributor/pageDistributor", false, this::pageDistributor);
        s.route("POST", "distributor/invite", false, this::invite);
        s.route("GET", "distributor/higherDistributor", false, r -> {
            Model.Account up = m.account(r.me.inviterId);
            if (up == null) throw refuse("当前账号没有上级授权方");
            return obj("distributorId", up.distributorId, "distributorName", up.title);
        });

        String t = "distributor/trade/";
        s.route("POST", t + "pageTradeDetail", false, this::pageTradeDetail);
        s.route("POST", t + "pagePurchaseRecord", false, r -> page(records(r.me, "purchase"), r));
        s.route("POST", t + "pageSendRecord", false, r -> page(records(r.me, "send"), r));
        s.route("POST", t + "pageReceiveRecord", false, r -> page(records(r.me, "receive"), r));
        s.route("POST", t + "pageReceiveRecordByDistributorId", false, r -> page(records(myPoint(r), "receive"), r));
        s.route("POST", t + "recharge", false, this::recharge);
        s.route("POST", t + "sendMemberToUser", false, this::sendMemberToUser);

        s.route("POST", "distributor/notification/pageDistributorRecord", false, this::pageNotifications);
        s.route("POST", "distributor/notification/getUnreadCount", false, r -> result((int) m.notifications.stream()
                .filter(n -> n.distributorId.equals(r.me.distributorId) && !n.read).count()));

        s.route("POST", "address/listProvince", false, r -> regions(m.provinces));
        s.route("POST", "address/listCityByProvinceId", false, r -> regions(children(m.provinces, r.integer("provinceId"))));
        s.route("POST", "address/listDistrictByCityId", false, r -> {
            List<Model.Region> cities = new ArrayList<>();
            m.provinces.forEach(p -> cities.addAll(p.children));
            return regions(children(cities, r.integer("cityId")));
        });
    }

    /** The service point named by "distributorId", which must be the caller's own. */
    private Model.Account myPoint(StubServer.Req r) {
        Model.Account a = m.account(r.need("distributorId", "服务点"));
        if (a == null || !r.me.distributorId.equals(a.inviterId)) throw refuse("服务点不存在");
        return a;
    }

    private static void distributorOnly(Model.Account me) {
        if (!me.isDistributor()) throw refuse("仅授权方可进行此操作");
    }

    private Map<String, Object> statistics(Model.Account a) {
        Map<String, Object> out = obj();
        String[] names = {"LoraNum", "PhotoNum", "LowerNum", "WritingMemberNum"};
        for (int i = 0; i < ASSETS.length; i++) {
            int[] v = m.asset(a.distributorId, ASSETS[i]);
            out.put("cumulative" + names[i], v[0]);
            out.put("used" + names[i], v[1]);
            out.put("remaining" + names[i], v[2]);
        }
        return out;
    }

    private Map<String, Object> assetDetail(Model.Account a) {
        return obj("distributorId", a.distributorId, "distributorName", a.title, "mobile", a.mobile,
                "address", m.fullAddress(a), "loraNum", m.remaining(a.distributorId, "lora"),
                "photoNum", m.remaining(a.distributorId, "photo"),
                "writingMemberNum", m.remaining(a.distributorId, "writing"), "createTime", a.createTime);
    }

    private Map<String, Object> pointDetail(Model.Account a) {
        Model.Region[] path = m.regionPath(a);
        return obj("distributorId", a.distributorId, "distributorName", a.title, "mobile", a.mobile,
                "provinceName", path[0] == null ? "" : path[0].name,
                "cityName", path[1] == null ? "" : path[1].name,
                "districtName", path[2] == null ? "" : path[2].name,
                "address", a.address, "remainingLoraNum", m.remaining(a.distributorId, "lora"),
                "remainingPhotoNum", m.remaining(a.distributorId, "photo"), "createTime", a.createTime);
    }

    private Object pageDistributor(StubServer.Req r) {
        distributorOnly(r.me);
        String mobile = r.str("mobile"), name = r.str("name");
        List<Object> points = new ArrayList<>();
        for (Model.Account a : Model.newestFirst(m.accounts, x -> x.createTime)) {
            if (!r.me.distributorId.equals(a.inviterId)) continue;
            if (mobile != null && !a.mobile.contains(mobile)) continue;
            if (name != null && !a.title.contains(name)) continue;
            points.add(pointDetail(a));
        }
        return page(points, r);
    }

    /** Creates a service point under the caller; it takes one service-point place ("lower") of the caller. */
    private Object invite(StubServer.Req r) {
        distributorOnly(r.me);
        String name = r.need("name", "服务点名称");
        String mobile = r.str("mobile");
        if (!StubServer.validMobile(mobile)) throw refuse("请输入正确的手机号");
        if (m.accountByMobile(mobile) != null) throw refuse("该手机号已注册账号");
        Integer pc = r.integer("provinceCode"), cc = r.integer("cityCode"), dc = r.integer("districtCode");
        Model.Region p = Model.find(m.provinces, pc);
        Model.Region c = p == null ? null : Model.find(p.children, cc);
        Model.Region d = c == null ? null : Model.find(c.children, dc);
        if ((pc != null && p == null) || (cc != null && c == null) || (dc != null && d == null)) {
            throw refuse("所选地区不存在");
        }
        Model.Account a = new Model.Account();
        int next = m.accounts.stream().mapToInt(x -> Integer.parseInt(x.distributorId.replaceAll("\\D", "0"))).max().orElse(1000) + 1;
        a.distributorId = "D" + next;
        a.title = name; a.mobile = mobile; a.roleType = 1; a.inviterId = r.me.distributorId;
        a.provinceCode = pc; a.cityCode = cc; a.districtCode = dc; a.address = r.str("address");
        a.createTime = System.currentTimeMillis();
        if (m.remaining(r.me.distributorId, "lower") < 1) throw refuse("服务点名额不足，请联系管理员");
        Model.Transfer t = new Model.Transfer();
        t.kind = "invite"; t.spId = a.distributorId; t.mobile = mobile; t.lowerNum = 1;
        m.spend(r.me, t);
        m.accounts.add(a);
        return result(true);
    }

    /** Moves counts from the caller to one of its service points. */
    private Object recharge(StubServer.Req r) {
        Model.Account point = myPoint(r);
        Model.Transfer t = new Model.Transfer();
        t.kind = "recharge"; t.toId = point.distributorId;
        t.loraNum = r.integer("loraNum", 0);
        t.photoNum = r.integer("photoNum", 0);
        t.writingMemberNum = r.integer("writingMemberNum", 0);
        if (t.loraNum == 0 && t.photoNum == 0 && t.writingMemberNum == 0) throw refuse("请输入发放数量");
        m.spend(r.me, t);
        return result(true);
    }

    /** Gives AI-writer counts to a user (by mobile). */
    private Object sendMemberToUser(StubServer.Req r) {
        String mobile = r.str("mobile");
        if (!StubServer.validMobile(mobile)) throw refuse("请输入正确的手机号");
        int num = r.integer("num", 0);
        if (num <= 0) throw refuse("请输入赠送数量");
        Model.Transfer t = new Model.Transfer();
        t.kind = "member"; t.mobile = mobile; t.writingMemberNum = num;
        m.spend(r.me, t);
        return result(true);
    }

    /** Lines of one asset (tradeEvent 0 lora, 1 photo, 2 service point places, 3 AI writer), +in / -out. */
    private Object pageTradeDetail(StubServer.Req r) {
        int kind = r.integer("tradeEvent", 0);
        if (kind < 0 || kind > 3) throw refuse("交易类型不正确");
        String asset = ASSETS[kind], me = r.me.distributorId;
        List<Object> lines = new ArrayList<>();
        for (Model.Transfer t : Model.newestFirst(m.transfers, x -> x.createTime)) {
            int n = t.count(asset);
            if (n == 0 || !(me.equals(t.toId) || me.equals(t.fromId))) continue;
            boolean in = me.equals(t.toId);
            Model.Account peer = m.account(in ? t.fromId : (t.toId != null ? t.toId : t.spId));
            int event;
            String summary;
            switch (t.kind) {
                case "purchase" -> { event = 0; summary = "平台充值"; }
                case "recharge" -> { event = in ? 5 : 3; summary = in ? "上级授权方发放" : "批量发送服务点"; }
                case "invite" -> { event = 6; summary = "创建服务点"; }
                case "member" -> { event = 1; summary = "赠送AI 作文特级教师"; }
                default -> { event = 1; summary = "发送普通用户"; }
            }
            lines.add(obj("summary", summary, "createTime", t.createTime, "num", in ? n : -n,
                    "receiverMobile", peer != null ? peer.mobile : t.mobile,
                    "receiverName", peer != null ? peer.title : null, "orderId", null, "tradeEvent", event));
        }
        return page(lines, r);
    }

    /** Purchase (platform -> me), send (me -> anyone, with sendType) or receive (higher -> me) records. */
    private List<Object> records(Model.Account a, String which) {
        String me = a.distributorId;
        List<Object> out = new ArrayList<>();
        for (Model.Transfer t : Model.newestFirst(m.transfers, x -> x.createTime)) {
            boolean match = switch (which) {
                case "purchase" -> t.kind.equals("purchase") && me.equals(t.toId);
                case "receive" -> t.kind.equals("recharge") && me.equals(t.toId);
                default -> me.equals(t.fromId);
            };
            if (!match) continue;
            Map<String, Object> rec = obj("loraNum", t.loraNum, "photoNum", t.photoNum, "lowerNum", t.lowerNum,
                    "writingMemberNum", t.writingMemberNum, "createTime", t.createTime);
            if (which.equals("send")) {
                Model.Account to = m.account(t.toId);
                rec.put("mobile", to != null ? to.mobile : t.mobile);
                rec.put("sendType", switch (t.kind) { case "recharge" -> 0; case "invite" -> 2; default -> 1; });
            }
            out.add(rec);
        }
        return out;
    }

    /** A page of the caller's messages, newest first; the messages on it count as read from now on. */
    private Object pageNotifications(StubServer.Req r) {
        List<Model.Notice> mine = new ArrayList<>();
        for (Model.Notice n : Model.newestFirst(m.notifications, x -> x.createTime)) {
            if (n.distributorId.equals(r.me.distributorId)) mine.add(n);
        }
        Map<String, Object> page = page(mine, r);
        List<Object> rows = new ArrayList<>();
        for (Object o : (List<?>) page.get("dataList")) {
            Model.Notice n = (Model.Notice) o;
            rows.add(obj("id", n.id, "messageType", n.messageType, "distributorId", n.distributorId, "title", n.title,
                    "remark", n.remark, "createTime", n.createTime,
                    "parentOrderId", n.parentOrderId, "mobile", n.mobile, "loraNum", n.loraNum,
                    "photoNum", n.photoNum, "babyId", n.babyId));
            n.read = true;
        }
        page.put("dataList", rows);
        return page;
    }

    private static List<Model.Region> children(List<Model.Region> list, Integer id) {
        if (id == null) throw refuse("请选择上级地区");
        return list.stream().filter(x -> x.id == id).findFirst().map(x -> x.children)
                .orElseThrow(() -> refuse("地区不存在"));
    }

    private static Object regions(List<Model.Region> list) {
        List<Object> rows = new ArrayList<>();
        for (Model.Region x : list) rows.add(obj("id", x.id, "code", x.code, "name", x.name));
        return obj("dataList", rows);
    }
}
