/*
 * Builds a request signature from a parameter map and a secret key.
 */
package com.dd2007.app.ddlife2018.tools;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request's parameters: MD5 over the non-empty parameters sorted by name, joined as
 * k=v&amp;..., followed by &amp;key=KEY; upper-case hex.
 */
public class SignUtils {
    public static String generateSignature(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts names in natural String order, so the result does not depend on the
        // map's own order; a null parameter name makes this line throw.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // Null or empty values and any existing sign entry are skipped, so a map that already
            // holds its sign gives the same result. For example, {b=2, a=1, c=} with key K hashes
            // "a=1&b=2&key=K".
            if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                // Two upper-case hex digits per byte, so the signature is 32 characters long.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
