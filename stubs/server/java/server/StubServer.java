/* Stand-in for the app's API server and for the Qiniu upload host (neither can be reached here):
 * a loopback HTTP server that answers gateway.action from data it loads from seed.json and keeps in
 * memory, takes the multipart image upload the Qiniu SDK makes at "/" and serves the stored images
 * back under /images/<key>. Security codes are not sent by SMS: they are logged and kept for
 * lastCode(mobile). In-process: StubServer.start(0); on its own: java server.StubServer <port>. */
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /** Answer codes of the gateway envelope {code, msg, body}. */
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int WRONG_CODE = 403;
    public static final int NOT_FOUND = 404;
    public static final int ALREADY_DONE = 409;

    /** Gateway method numbers (the app's HttpMethods sends the same). */
    public static final int METHOD_SECURITY_CODE = 1001;
    public static final int METHOD_LOGIN = 1002;
    public static final int METHOD_HOME_AD = 2001;
    public static final int METHOD_FASHIONISTAS = 2002;
    public static final int METHOD_WORKS = 2003;
    public static final int METHOD_HAIRSTYLES = 3001;
    public static final int METHOD_HAIRSTYLE_DETAIL = 3002;
    public static final int METHOD_HAIRSTYLE_COMMENTS = 3003;
    public static final int METHOD_SUBMIT_COMMENT = 3004;
    public static final int METHOD_HAIRSTYLE_FILTERS = 3005;
    public static final int METHOD_STORE_MAP = 4001;
    public static final int METHOD_LIKE_OR_FOLLOW = 8003;
    /** Plain GET gateway.action?method=9001: {code, msg, data:{versionCode, versionName, url, content}}. */
    public static final int METHOD_VERSION = 9001;

    private static final int SORT_LIKE = 3;
    private static final int SORT_FOLLOW = 1;

    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern SEED_IMAGE = Pattern.compile("images/([^\",]+)");

    private final HttpServer http;
    private final JsonObject version;
    private final JsonArray ads;
    private final JsonArray stylists;
    private final JsonArray stores;
    private final JsonArray filters;
    private final JsonArray photos;
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, JsonObject> usersByMobile = new HashMap<>();
    private final Map<Integer, JsonObject> usersById = new HashMap<>();
    /** photo id -> (user id -> like id) and stylist id -> (user id -> follow id). */
    private final Map<Integer, Map<Integer, Integer>> likes = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> follows = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Set<String> seedImages = new HashSet<>();
    private int nextId = 1000;

    private StubServer(int port) throws IOException {
        String text;
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("seed.json");
        try {
            text = new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        version = seed.getAsJsonObject("version");
        ads = seed.getAsJsonArray("ads");
        stylists = seed.getAsJsonArray("stylists");
        stores = seed.getAsJsonArray("stores");
        filters = seed.getAsJsonArray("filters");
        photos = seed.getAsJsonArray("photos");
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            usersByMobile.put(str(user, "mobile"), user);
            usersById.put(num(user, "userId"), user);
        }
        Matcher m = SEED_IMAGE.matcher(text);
        while (m.find()) {
            seedImages.add(m.group(1));
        }

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last security code "sent" to this mobile number, or null. */
    public static String lastCode(String mobile) {
        return LAST_CODES.get(mobile);
    }

    /** Replaces the latest app version the server offers. */
    public synchronized void setLatestVersion(int versionCode, String versionName) {
        version.addProperty("versionCode", versionCode);
        version.addProperty("versionName", versionName);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on " + server.baseUrl());
    }

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String verb = exchange.getRequestMethod();
        if (path.endsWith("/gateway.action")) {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if ("POST".equals(verb) && type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            sendJson(exchange, 200, gateway(params));
        } else if ("GET".equals(verb) && path.startsWith("/images/")) {
            String key = path.substring("/images/".length());
            byte[] image = images.containsKey(key) ? images.get(key) : seedImages.contains(key) ? picture(key) : null;
            if (image == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/jpeg", image);
            }
        } else if ("POST".equals(verb) && path.equals("/")) {
            upload(exchange);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private JsonObject gateway(Map<String, String> p) {
        switch (intParam(p, "method", 0)) {
            case METHOD_SECURITY_CODE:
                return securityCode(p.get("account"));
            case METHOD_LOGIN:
                return login(p.get("account"), p.get("code"));
            case METHOD_HOME_AD:
                return homeAds(intParam(p, "Page", intParam(p, "page", 1)), intParam(p, "rows", 10), intParam(p, "sortId", 0));
            case METHOD_FASHIONISTAS:
                return fashionistas(p.get("cityCode"));
            case METHOD_WORKS:
                return works(p.get("cityCode"), intParam(p, "customerId", -1), intParam(p, "page", 1), intParam(p, "rows", 10));
            case METHOD_HAIRSTYLES:
                return hairstyles(p.get("cityCode"), intParam(p, "page", 1), intParam(p, "rows", 10), p.get("tagCode"), intParam(p, "sort", 0));
            case METHOD_HAIRSTYLE_DETAIL:
                return detail(intParam(p, "id", -1), intParam(p, "customerId", -1));
            case METHOD_HAIRSTYLE_COMMENTS:
                return comments(intParam(p, "photoId", -1), intParam(p, "page", 1), intParam(p, "rows", 10));
            case METHOD_SUBMIT_COMMENT:
                return submitComment(intParam(p, "photoId", -1), intParam(p, "userId", -1), p.get("content"));
            case METHOD_HAIRSTYLE_FILTERS:
                return ok(filters.deepCopy());
            case METHOD_STORE_MAP:
                return stores(p.get("cityCode"), p.get("longitude"), p.get("latitude"), intParam(p, "page", 1), intParam(p, "rows", 20));
            case METHOD_LIKE_OR_FOLLOW:
                return likeOrFollow(intParam(p, "fkId", -1), intParam(p, "sortId", -1), intParam(p, "userId", -1));
            case METHOD_VERSION:
                JsonObject data = version.deepCopy();
                data.addProperty("url", url(str(version, "url")));
                JsonObject answer = envelope(OK, "成功");
                answer.add("data", data);
                return answer;
            default:
                return fail(BAD_REQUEST, "未知的方法: " + p.get("method"));
        }
    }

    private JsonObject securityCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(BAD_REQUEST, "手机号码格式不正确");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        LAST_CODES.put(mobile, code);
        System.out.println("StubServer: security code for " + mobile + " is " + code);
        return ok(new JsonPrimitive("验证码已发送"));
    }

    private JsonObject login(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(LAST_CODES.get(mobile))) {
            return fail(WRONG_CODE, "验证码错误");
        }
        JsonObject user = usersByMobile.get(mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", nextId++);
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(7));
            user.addProperty("userimg", "");
            user.addProperty("sex", "");
            user.addProperty("roleId", 1);
            usersByMobile.put(mobile, user);
            usersById.put(num(user, "userId"), user);
        }
        JsonObject account = new JsonObject();
        account.addProperty("identifier", mobile);
        account.addProperty("isOnline", 1);
        account.addProperty("nickname", str(user, "nickname"));
        account.addProperty("roleId", num(user, "roleId"));
        account.addProperty("sex", str(user, "sex"));
        account.addProperty("userId", num(user, "userId"));
        account.addProperty("userimg", url(str(user, "userimg")));
        return ok(account);
    }

    private JsonObject homeAds(int page, int rows, int sortId) {
        JsonArray body = new JsonArray();
        for (JsonObject ad : page(select(ads, "sortId", sortId == 0 ? null : String.valueOf(sortId)), page, rows)) {
            JsonObject copy = ad.deepCopy();
            copy.addProperty("photourl", url(str(ad, "photourl")));
            body.add(copy);
        }
        return ok(body);
    }

    private JsonObject fashionistas(String cityCode) {
        List<JsonObject> list = select(stylists, "cityCode", cityCode);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(b.get("overall").getAsDouble(), a.get("overall").getAsDouble());
            }
        });
        JsonArray body = new JsonArray();
        for (JsonObject stylist : list) {
            JsonObject f = new JsonObject();
            f.addProperty("id", num(stylist, "id"));
            f.addProperty("nickname", str(stylist, "nickname"));
            f.addProperty("userimg", url(str(stylist, "userimg")));
            JsonObject resume = new JsonObject();
            resume.addProperty("selfhood", str(stylist, "selfhood"));
            f.add("resume", resume);
            body.add(f);
        }
        return ok(body);
    }

    /** The city's works, newest first, with this customer's like and follow state. */
    private JsonObject works(String cityCode, int customerId, int page, int rows) {
        List<JsonObject> list = select(photos, "cityCode", cityCode);
        Collections.sort(list, newest());
        JsonArray body = new JsonArray();
        for (JsonObject photo : page(list, page, rows)) {
            JsonObject stylist = stylistOf(photo);
            JsonObject w = new JsonObject();
            w.addProperty("id", num(photo, "id"));
            w.addProperty("stylistId", num(stylist, "id"));
            w.addProperty("nickName", str(stylist, "nickname"));
            w.addProperty("userimg", url(str(stylist, "userimg")));
            w.addProperty("grade", str(stylist, "grade"));
            w.addProperty("price", num(stylist, "price"));
            w.addProperty("mainShopName", str(storeOf(stylist), "mainShopName"));
            w.addProperty("title", str(photo, "title"));
            w.addProperty("photourl", url(str(photo, "photourl")));
            w.addProperty("photoList", urls(str(photo, "photoList")));
            w.addProperty("hits", num(photo, "hits"));
            w.addProperty("likeCount", likeCount(photo));
            w.addProperty("likeId", idOf(likes, num(photo, "id"), customerId));
            w.addProperty("collectId", idOf(follows, num(stylist, "id"), customerId));
            w.addProperty("commentCount", commentsOf(num(photo, "id")).size());
            w.add("position", photo.get("position").deepCopy());
            body.add(w);
        }
        return ok(body);
    }

    /**
     * The city's hairstyles that carry every tag of tagCode ("a,b"), sorted 0 comprehensive (hits,
     * likes and comments weighed), 1 newest, 2 hottest (most liked), one page of them.
     */
    private JsonObject hairstyles(String cityCode, int page, int rows, String tagCode, int sort) {
        List<JsonObject> list = new ArrayList<>();
        List<String> wanted = tagCode == null || tagCode.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(tagCode.split(","));
        for (JsonObject photo : select(photos, "cityCode", cityCode)) {
            Set<String> codes = new HashSet<>();
            for (JsonElement tag : photo.getAsJsonArray("tags")) {
                codes.add(str(tag.getAsJsonObject(), "code"));
            }
            if (codes.containsAll(wanted)) {
                list.add(photo);
            }
        }
        if (sort == 1) {
            Collections.sort(list, newest());
        } else {
            final boolean hottest = sort == 2;
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int c = Long.compare(score(b, hottest), score(a, hottest));
                    return c != 0 ? c : Integer.compare(num(a, "id"), num(b, "id"));
                }
            });
        }
        JsonArray body = new JsonArray();
        for (JsonObject photo : page(list, page, rows)) {
            JsonObject stylist = stylistOf(photo);
            JsonObject h = new JsonObject();
            h.addProperty("id", num(photo, "id"));
            h.addProperty("photourl", url(str(photo, "photourl")));
            h.addProperty("likeCount", likeCount(photo));
            h.addProperty("userimg", url(str(stylist, "userimg")));
            h.addProperty("stylistName", str(stylist, "nickname"));
            h.addProperty("price", num(stylist, "price"));
            h.addProperty("mainShopName", str(storeOf(stylist), "mainShopName"));
            h.add("position", photo.get("position").deepCopy());
            body.add(h);
        }
        return ok(body);
    }

    private long score(JsonObject photo, boolean hottest) {
        if (hottest) {
            return likeCount(photo) * 100000L + num(photo, "hits");
        }
        return num(photo, "hits") + 20L * likeCount(photo) + 50L * commentsOf(num(photo, "id")).size();
    }

    private JsonObject detail(int id, int customerId) {
        JsonObject photo = find(photos, "id", id);
        if (photo == null) {
            return fail(NOT_FOUND, "作品不存在");
        }
        JsonObject stylist = stylistOf(photo);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("title", str(photo, "title"));
        d.addProperty("photourl", url(str(photo, "photourl")));
        d.addProperty("photoList", urls(str(photo, "photoList")));
        d.addProperty("hits", num(photo, "hits"));
        d.addProperty("likeCount", likeCount(photo));
        d.addProperty("likeId", idOf(likes, id, customerId));
        d.add("position", photo.get("position").deepCopy());
        JsonArray tags = new JsonArray();
        for (JsonElement e : photo.getAsJsonArray("tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tagName", tagName(str(e.getAsJsonObject(), "code")));
            tag.addProperty("isShow", num(e.getAsJsonObject(), "isShow"));
            tags.add(tag);
        }
        d.add("tags", tags);
        JsonObject body = new JsonObject();
        body.add("detail", d);
        // A work whose stylist has left comes without one.
        if (stylist != null) {
            JsonObject store = storeOf(stylist);
            JsonObject s = new JsonObject();
            for (String key : new String[]{"id", "nickname", "grade", "price", "stdprice", "shopId", "ratingCount", "overall", "isLive"}) {
                s.add(key, stylist.get(key));
            }
            s.addProperty("userimg", url(str(stylist, "userimg")));
            s.addProperty("mainShopName", str(store, "mainShopName"));
            s.addProperty("latitude", str(store, "latitude"));
            s.addProperty("longitude", str(store, "longitude"));
            body.add("stylist", s);
        }
        body.add("serviceItem", photo.get("serviceItem").deepCopy());
        return ok(body);
    }

    /** One page of a photo's comments, newest first. */
    private JsonObject comments(int photoId, int page, int rows) {
        List<JsonObject> list = commentsOf(photoId);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = str(b, "inserttime").compareTo(str(a, "inserttime"));
                return c != 0 ? c : Integer.compare(num(b, "id"), num(a, "id"));
            }
        });
        JsonArray body = new JsonArray();
        for (JsonObject comment : page(list, page, rows)) {
            JsonObject user = usersById.get(num(comment, "userId"));
            JsonObject c = new JsonObject();
            c.addProperty("id", num(comment, "id"));
            c.addProperty("nickname", user == null ? "" : str(user, "nickname"));
            c.addProperty("userimg", user == null ? "" : url(str(user, "userimg")));
            c.addProperty("content", str(comment, "content"));
            c.addProperty("inserttime", str(comment, "inserttime"));
            body.add(c);
        }
        return ok(body);
    }

    private JsonObject submitComment(int photoId, int userId, String content) {
        if (!usersById.containsKey(userId)) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        if (find(photos, "id", photoId) == null) {
            return fail(NOT_FOUND, "作品不存在");
        }
        if (content == null || content.isEmpty()) {
            return fail(BAD_REQUEST, "评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId++);
        comment.addProperty("photoId", photoId);
        comment.addProperty("userId", userId);
        comment.addProperty("content", content);
        comment.addProperty("inserttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments.add(comment);
        return ok(new JsonPrimitive("评论成功"));
    }

    /** sortId 3 likes the photo fkId, 1 follows the stylist fkId; doing it twice answers ALREADY_DONE. */
    private JsonObject likeOrFollow(int fkId, int sortId, int userId) {
        if (!usersById.containsKey(userId)) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        Map<Integer, Map<Integer, Integer>> records;
        if (sortId == SORT_LIKE && find(photos, "id", fkId) != null) {
            records = likes;
        } else if (sortId == SORT_FOLLOW && find(stylists, "id", fkId) != null) {
            records = follows;
        } else {
            return fail(NOT_FOUND, "对象不存在");
        }
        if (idOf(records, fkId, userId) != 0) {
            return fail(ALREADY_DONE, sortId == SORT_LIKE ? "已经赞过了" : "已经关注过了");
        }
        if (!records.containsKey(fkId)) {
            records.put(fkId, new HashMap<Integer, Integer>());
        }
        records.get(fkId).put(userId, nextId++);
        return ok(new JsonPrimitive(sortId == SORT_LIKE ? "点赞成功" : "关注成功"));
    }

    /** One page of the city's stores, nearest to the point first, with their distance in metres. */
    private JsonObject stores(String cityCode, String longitude, String latitude, int page, int rows) {
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(longitude);
            lat = Double.parseDouble(latitude);
        } catch (NullPointerException | NumberFormatException e) {
            return fail(BAD_REQUEST, "坐标不正确");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject store : select(stores, "cityCode", cityCode)) {
            JsonObject copy = store.deepCopy();
            copy.addProperty("brandLogo", url(str(store, "brandLogo")));
            copy.addProperty("distance", Math.round(distance(lat, lng,
                    Double.parseDouble(str(store, "latitude")), Double.parseDouble(str(store, "longitude")))));
            list.add(copy);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong());
            }
        });
        JsonArray body = new JsonArray();
        for (JsonObject store : page(list, page, rows)) {
            body.add(store);
        }
        return ok(body);
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The Qiniu form upload: multipart token, key, file; answers {key, hash}. */
    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = type != null && type.contains("boundary=")
                ? multipart(readAll(exchange.getRequestBody()), type) : new HashMap<String, byte[]>();
        JsonObject answer = new JsonObject();
        exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(RANDOM.nextLong()));
        // Only the presence of a token part is checked, so any token passes in this stub, unlike
        // Qiniu, which also verifies the upload token's signature and deadline and refuses an
        // invalid one with 401.
        if (!parts.containsKey("token") || !parts.containsKey("file")) {
            answer.addProperty("error", parts.containsKey("token") ? "file is missing" : "token not specified");
            sendJson(exchange, parts.containsKey("token") ? 400 : 401, answer);
            return;
        }
        byte[] file = parts.get("file");
        // The hash always takes the single-block form, a 0x16 byte and then the SHA-1 of the whole
        // file, whatever its size. Qiniu uses that form only for files up to 4 MB and hashes
        // larger files block by block, with a 0x96 prefix, so their hashes differ from Qiniu's.
        String hash = etag(file);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        // A second upload under the same key quietly replaces the stored bytes in this stub. Qiniu
        // refuses an existing key holding different content with error 614 unless the upload token
        // allows overwriting.
        images.put(key, file);
        System.out.println("StubServer: stored image " + key + " (" + file.length + " bytes)");
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        sendJson(exchange, 200, answer);
    }

    private static Map<String, byte[]> multipart(byte[] body, String type) {
        String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int headerEnd = indexOf(body, blank, start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + blank.length);
            if (next < 0) {
                break;
            }
            Matcher m = PART_NAME.matcher(new String(body, start, headerEnd - start, StandardCharsets.UTF_8));
            if (m.find()) {
                parts.put(m.group(1), Arrays.copyOfRange(body, headerEnd + blank.length, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Qiniu's hash of a small file: 0x16 then the SHA-1 of the data, URL-safe Base64. */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[sha1.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain coloured picture standing for a seed image. */
    private static byte[] picture(String key) throws IOException {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private JsonObject stylistOf(JsonObject photo) {
        return find(stylists, "id", num(photo, "stylistId"));
    }

    private JsonObject storeOf(JsonObject stylist) {
        return find(stores, "id", num(stylist, "shopId"));
    }

    private int likeCount(JsonObject photo) {
        Map<Integer, Integer> records = likes.get(num(photo, "id"));
        return num(photo, "likeCount") + (records == null ? 0 : records.size());
    }

    private static int idOf(Map<Integer, Map<Integer, Integer>> records, int fkId, int userId) {
        Map<Integer, Integer> byUser = records.get(fkId);
        Integer id = byUser == null ? null : byUser.get(userId);
        return id == null ? 0 : id;
    }

    private List<JsonObject> commentsOf(int photoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (num(comment, "photoId") == photoId) {
                list.add(comment);
            }
        }
        return list;
    }

    private String tagName(String code) {
        for (JsonElement group : filters) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("subDict")) {
                if (code.equals(str(tag.getAsJsonObject(), "subentry"))) {
                    return str(tag.getAsJsonObject(), "dictPrompt");
                }
            }
        }
        return code;
    }

    private static Comparator<JsonObject> newest() {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = str(b, "inserttime").compareTo(str(a, "inserttime"));
                return c != 0 ? c : Integer.compare(num(b, "id"), num(a, "id"));
            }
        };
    }

    /** The seed's relative "images/..." paths, absolute on this server. */
    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    private String urls(String paths) {
        if (paths.isEmpty()) {
            return paths;
        }
        StringBuilder sb = new StringBuilder();
        for (String path : paths.split(",")) {
            sb.append(sb.length() == 0 ? "" : ",").append(url(path));
        }
        return sb.toString();
    }

    /** The entries whose key equals value (all when value is null or empty). */
    private static List<JsonObject> select(JsonArray array, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            if (value == null || value.isEmpty() || value.equals(str(e.getAsJsonObject(), key))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject find(JsonArray array, String key, int value) {
        for (JsonElement e : array) {
            if (num(e.getAsJsonObject(), key) == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> list, int page, int rows) {
        int from = Math.max(page - 1, 0) * Math.max(rows, 0);
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList(from, Math.min(from + rows, list.size()));
    }

    private static JsonObject ok(JsonElement body) {
        JsonObject answer = envelope(OK, "成功");
        answer.add("body", body);
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        return envelope(code, msg);
    }

    private static JsonObject envelope(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        send(exchange, status, "application/json;charset=UTF-8", new GsonBuilder().disableHtmlEscaping().create().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
    }
}
