// Stand-in for the app's server: delivery (photo picking), delivered photos, baby-info download, uploads and file hosting.
package stubserver;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;
import static stubserver.StubServer.result;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Picking the made photos of an order (145) and delivering them (150), the delivered photos, a zip
 * of a baby's info, photo uploads kept in a temp folder, and GET files/&lt;name&gt; for all of them.
 * Names "gen-*.png" are the seed images: small solid-colour PNGs drawn on first request.
 */
final class DeliveryApi {
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9._-]+");
    private static final SecureRandom RANDOM = new SecureRandom();
    private final Model m;

    DeliveryApi(Model m) {
        this.m = m;
    }

    void register(StubServer s) {
        s.route("POST", "distributor/delivery/listUpscaleResultV2", false, this::listUpscaleResult);
        s.route("POST", "distributor/delivery/removeUpscalePhoto", false, this::removeUpscalePhoto);
        s.route("POST", "distributor/delivery/deliveryOrder", false, this::deliveryOrder);
        s.route("GET", "distributor/order/deliveredPhoto/v2/{orderId}", false, r -> {
            List<Object> rows = new ArrayList<>();
            for (String url : m.visibleOrder(r.me, r.str("orderId")).delivered) rows.add(photoView(url));
            return rows;
        });
        s.route("POST", "distributor/order/generateBabyInfoFileLink", false, this::babyInfoFile);
        s.route("POST", "distributor/upload/uploadBabyPhotoMaterial", false, this::upload);
        s.route("GET", "files/{name}", true, r -> {
            String name = r.str("name");
            byte[] bytes = name == null ? null : fileBytes(name);
            if (bytes == null) throw new StubServer.ApiError(404, 404, "文件不存在");
            return new StubServer.Raw(contentType(name), bytes);
        });
    }

    // ---- picking and delivery ----
    private Model.Order picking(StubServer.Req r, String id, boolean act) {
        Model.Order o = act ? m.ownOrder(r.me, id) : m.visibleOrder(r.me, id);
        if (o.state != 145) throw refuse("订单当前不在选片阶段");
        return o;
    }

    private Map<String, Object> photoView(String path) {
        String url = m.url(path);
        return obj("thumbnail", url + "?w=200", "thumbnailDetail", url + "?w=800", "original", url);
    }

    private Object listUpscaleResult(StubServer.Req r) {
        Model.Order o = picking(r, r.str("parentOrderId"), false);
        List<Object> subs = new ArrayList<>();
        for (Model.SubOrder s : o.orders) {
            List<Object> photos = new ArrayList<>();
            s.results.forEach(p -> photos.add(photoView(p)));
            Model.Theme t = m.theme(s.themeId);
            subs.add(obj("orderId", s.orderId, "parentOrderId", o.parentOrderId, "themeId", s.themeId,
                    "themeTitle", t == null ? null : t.title, "photos", photos));
        }
        return obj("photoNum", m.photoNum(o), "orders", subs, "parentOrderId", o.parentOrderId);
    }

    private Model.SubOrder sub(Model.Order o, String orderId) {
        return o.orders.stream().filter(s -> s.orderId.equals(orderId)).findFirst()
                .orElseThrow(() -> refuse("子订单不存在"));
    }

    /** The stored path of a result photo given by its URL (with or without the size query). */
    private String resultPath(Model.SubOrder s, String url) {
        String plain = url == null ? "" : url.replaceAll("\\?.*$", "");
        return s.results.stream().filter(p -> m.url(p).equals(plain)).findFirst().orElse(null);
    }

    private Object removeUpscalePhoto(StubServer.Req r) {
        Model.Order o = picking(r, r.str("parentOrderId"), true);
        Model.SubOrder s = sub(o, r.str("orderId"));
        String path = resultPath(s, r.str("photoUrl"));
        if (path == null) throw refuse("照片不存在");
        int left = o.orders.stream().mapToInt(x -> x.results.size()).sum() - 1;
        if (left < m.photoNum(o)) throw refuse("剩余照片不足" + m.photoNum(o) + "张，不能删除");
        s.results.remove(path);
        return result(true);
    }

    /** Exactly the order's photo count, picked from its results, becomes the delivery (150). */
    private Object deliveryOrder(StubServer.Req r) {
        Model.Order o = picking(r, r.str("orderId"), true);
        List<String> picked = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : r.array("photoDeliveryItem")) {
            JsonObject item = e.getAsJsonObject();
            Model.SubOrder s = sub(o, item.has("orderId") ? item.get("orderId").getAsString() : null);
            if (!item.has("photoUrls") || !item.get("photoUrls").isJsonArray()) continue;
            for (JsonElement u : item.getAsJsonArray("photoUrls")) {
                String path = resultPath(s, u.getAsString());
                if (path == null) throw refuse("所选照片不属于该订单");
                if (seen.add(path)) picked.add(path);
            }
        }
        int need = m.photoNum(o);
        if (picked.size() != need) throw refuse("请选择" + need + "张照片（已选" + picked.size() + "张）");
        o.delivered = picked;
        o.state = 150;
        m.notify(o.ownerId, 4, "订单已交付", null, o, null);
        return result(true);
    }

    // ---- baby info download ----
    private Object babyInfoFile(StubServer.Req r) throws IOException {
        Model.Baby b = m.baby(r.integer("babyId"));
        boolean mine = b != null && m.orders.stream().anyMatch(o -> b.babyId == (o.babyId == null ? -1 : o.babyId)
                && (r.me.distributorId.equals(o.ownerId) || r.me.distributorId.equals(o.transferredFrom)));
        if (!mine) throw refuse("宝宝资料不存在");
        String[] groups = {"frontalBust", "frontalFull", "leftBust", "rightBust"};
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip, StandardCharsets.UTF_8)) {
            String info = "宝宝：" + b.title + "\n性别：" + (Integer.valueOf(0).equals(b.gender) ? "男" : "女")
                    + "\n年龄：" + b.age + "岁\n身高：" + b.height + "cm\n体重：" + b.weight + "kg\n用户手机号：" + b.userMobile + "\n";
            out.putNextEntry(new ZipEntry("baby-info.txt"));
            out.write(info.getBytes(StandardCharsets.UTF_8));
            for (Model.Photo p : b.photos) {
                String url = m.url(p.url);
                String name = url.substring(url.lastIndexOf('/') + 1);
                byte[] bytes = url.startsWith(m.baseUrl + "files/") ? fileBytes(name) : null;
                if (bytes == null) continue;
                out.putNextEntry(new ZipEntry(groups[p.type] + "/" + p.seq + "-" + name));
                out.write(bytes);
            }
        }
        String name = "babyinfo-" + b.babyId + "-" + randomHex() + ".zip";
        Files.write(m.fileDir.resolve(name), zip.toByteArray());
        return result(m.url("files/" + name));
    }

    // ---- uploads and files ----
    private record Part(String name, String filename, byte[] data) { }

    private Object upload(StubServer.Req r) throws IOException {
        Map<String, Part> parts = multipart(r.raw, r.contentType);
        Part file = parts.get("file");
        if (file == null || file.data.length == 0) throw refuse("请选择要上传的照片");
        String type = parts.containsKey("photoMaterialType") ? text(parts.get("photoMaterialType")) : "";
        if (!type.matches("[0-3]")) throw refuse("照片类型不正确");
        String orderId = parts.containsKey("orderId") ? text(parts.get("orderId")) : null;
        Model.Order o = m.ownOrder(r.me, orderId);
        if (o.state != 100 && o.state != 120) throw refuse("当前订单状态不能上传照片");
        String ext = file.filename == null ? "" : file.filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = "up-" + o.parentOrderId + "-" + type + "-" + randomHex() + (ext.isEmpty() ? ".jpg" : ext);
        Files.write(m.fileDir.resolve(name), file.data);
        return obj("url", m.url("files/" + name));
    }

    private static String text(Part p) {
        return new String(p.data, StandardCharsets.UTF_8).trim();
    }

    /** Splits a multipart/form-data body into its parts by name. */
    private static Map<String, Part> multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!contentType.startsWith("multipart/") || !bm.find()) throw refuse("请使用表单上传照片");
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];   // a leading CRLF makes every delimiter look alike
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        Map<String, Part> parts = new HashMap<>();
        for (int pos = indexOf(all, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            if (start + 1 < all.length && all[start] == '-' && all[start + 1] == '-') break; // closing delimiter
            int headEnd = indexOf(all, crlf2, start);
            int next = headEnd < 0 ? -1 : indexOf(all, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                parts.put(name.group(1), new Part(name.group(1), file.find() ? file.group(1) : null,
                        Arrays.copyOfRange(all, headEnd + 4, next)));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A stored file, or a seed image drawn (and kept) on first request; null if there is none. */
    private byte[] fileBytes(String name) throws IOException {
        if (!SAFE_NAME.matcher(name).matches()) return null;
        Path path = m.fileDir.resolve(name);
        if (Files.exists(path)) return Files.readAllBytes(path);
        if (!name.startsWith("gen-") || !name.endsWith(".png")) return null;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.95f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        Files.write(path, png.toByteArray());
        return png.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static String randomHex() {
        byte[] b = new byte[6];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
