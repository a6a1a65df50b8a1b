// Stands in for Aliyun OSS and the app's STS server: temporary credentials on sts/, signed object PUT and public GET on oss/ (and the SDK's path-style bucket paths).
package com.garlalia.stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class ObjectStorage {

    private static final long CREDENTIAL_TTL = 3600_000L;

    private static final class Credential {
        final String secret;
        final String token;
        final long expires;

        Credential(String secret, String token, long expires) {
            this.secret = secret;
            this.token = token;
            this.expires = expires;
        }
    }

    private static final class StoredObject {
        final byte[] data;
        final String type;
        final String etag;

        StoredObject(byte[] data, String type, String etag) {
            this.data = data;
            this.type = type;
            this.etag = etag;
        }
    }

    private final List<String> buckets;
    private final Map<String, Credential> credentials = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    ObjectStorage(List<String> buckets) {
        this.buckets = buckets;
    }

    /** STS: the JSON OSSAuthCredentialsProvider reads (StatusCode, AccessKeyId, AccessKeySecret, SecurityToken, Expiration). */
    synchronized void sts(HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        long expires = System.currentTimeMillis() + CREDENTIAL_TTL;
        String id = "STS." + token(12);
        Credential c = new Credential(token(24), token(48), expires);
        credentials.put(id, c);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", id);
        o.addProperty("AccessKeySecret", c.secret);
        o.addProperty("SecurityToken", c.token);
        o.addProperty("Expiration", iso.format(new Date(expires)));
        BackendServer.send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An object request: PUT stores (signed with STS credentials), GET/HEAD serve, DELETE removes. */
    synchronized void object(HttpExchange ex, String rawPath) throws IOException {
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        if (path.startsWith("oss/")) path = path.substring(4);
        String first = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String key = buckets.contains(first) ? path : buckets.get(0) + "/" + path;
        String method = ex.getRequestMethod();
        byte[] body = ex.getRequestBody().readAllBytes();
        // An empty key or one ending in '/' is refused here, whereas OSS lists the bucket for a
        // request on its root and stores keys ending in '/' as folder objects.
        if (path.isEmpty() || key.endsWith("/")) {
            error(ex, 400, "InvalidObjectName", "The object name is empty.");
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            StoredObject o = objects.get(key);
            if (o == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
                return;
            }
            ex.getResponseHeaders().set("ETag", o.etag);
            ex.getResponseHeaders().set("x-oss-request-id", token(12));
            BackendServer.send(ex, 200, o.type, o.data);
        } else if ("PUT".equals(method) || "DELETE".equals(method)) {
            String denied = authorize(ex, path);
            if (denied != null) {
                error(ex, 403, denied.startsWith("SignatureDoesNotMatch") ? "SignatureDoesNotMatch" : "AccessDenied", denied);
                return;
            }
            String md5 = ex.getRequestHeaders().getFirst("Content-MD5");
            byte[] digest = digest("MD5", body);
            if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(digest))) {
                error(ex, 400, "InvalidDigest", "The Content-MD5 you specified is not valid.");
                return;
            }
            ex.getResponseHeaders().set("x-oss-request-id", token(12));
            if ("DELETE".equals(method)) {
                objects.remove(key);
                BackendServer.send(ex, 204, null, new byte[0]);
                return;
            }
            String etag = "\"" + hex(digest).toUpperCase(Locale.ROOT) + "\"";
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objects.put(key, new StoredObject(body, type == null ? "application/octet-stream" : type, etag));
            ex.getResponseHeaders().set("ETag", etag);
            BackendServer.send(ex, 200, null, new byte[0]);
        } else {
            error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    /** Checks the "OSS id:signature" header the SDK writes: HMAC-SHA1 over verb, MD5, type, date, x-oss- headers and /bucket/key. */
    private String authorize(HttpExchange ex, String path) {
        Headers h = ex.getRequestHeaders();
        String auth = h.getFirst("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) return "Anonymous access is forbidden for this operation.";
        String id = auth.substring(4, auth.lastIndexOf(':')), signature = auth.substring(auth.lastIndexOf(':') + 1);
        Credential c = credentials.get(id);
        if (c == null || c.expires < System.currentTimeMillis()) return "The OSS Access Key Id you provided does not exist or has expired.";
        if (!c.token.equals(h.getFirst("x-oss-security-token"))) return "The security token you provided is invalid.";
        StringBuilder sb = new StringBuilder(ex.getRequestMethod()).append('\n');
        // The Date header is signed but never compared with the clock, so an old request still
        // passes here; OSS refuses one more than 15 minutes off with RequestTimeTooSkewed.
        sb.append(value(h, "Content-MD5")).append('\n').append(value(h, "Content-Type")).append('\n').append(value(h, "Date")).append('\n');
        Map<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (k.startsWith("x-oss-")) oss.put(k, e.getValue().get(0).trim());
        }
        oss.forEach((k, v) -> sb.append(k).append(':').append(v).append('\n'));
        String prefix = sb.toString();
        // The whole raw query goes into the signed resource here, while OSS signs only its listed
        // sub-resources, sorted by name, so a signature made by the OSS rules for a request with
        // other query parameters does not match in this stub.
        String query = ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery();
        for (String b : buckets) {
            if (signature.equals(hmac(c.secret, prefix + "/" + b + "/" + path + query))) return null;
        }
        // A signature over the key without its bucket is also accepted here, which OSS does not
        // allow.
        if (signature.equals(hmac(c.secret, prefix + "/" + path + query))) return null;
        return "SignatureDoesNotMatch: the request signature we calculated does not match the signature you provided.";
    }

    private static String value(Headers h, String name) {
        String v = h.getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private String token(int length) {
        StringBuilder sb = new StringBuilder();
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private void error(HttpExchange ex, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + UUID.randomUUID() + "</RequestId>\n  <HostId>oss-stand-in</HostId>\n</Error>";
        ex.getResponseHeaders().set("x-oss-request-id", token(12));
        BackendServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
