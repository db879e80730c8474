package http2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

/**
 * Stand-in for the HPACK static table index of okhttp's package-private Hpack: each header name
 * of the RFC 7541 Appendix A static table mapped to the 0-based position of its first entry.
 */
public final class HeaderTable {
    private static final String[] STATIC_NAMES = {
            ":authority", ":method", ":method", ":path", ":path", ":scheme", ":scheme", ":status",
            ":status", ":status", ":status", ":status", ":status", ":status", "accept-charset",
            "accept-encoding", "accept-language", "accept-ranges", "accept",
            "access-control-allow-origin", "age", "allow", "authorization", "cache-control",
            "content-disposition", "content-encoding", "content-language", "content-length",
            "content-location", "content-range", "content-type", "cookie", "date", "etag", "expect",
            "expires", "from", "host", "if-match", "if-modified-since", "if-none-match", "if-range",
            "if-unmodified-since", "last-modified", "link", "location", "max-forwards",
            "proxy-authenticate", "proxy-authorization", "range", "referer", "refresh",
            "retry-after", "server", "set-cookie", "strict-transport-security",
            "transfer-encoding", "user-agent", "vary", "via", "www-authenticate"};

    public static final Map<ByteString, Integer> nameToFirstIndex;

    static {
        Map<ByteString, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < STATIC_NAMES.length; i++) {
            map.putIfAbsent(ByteString.encodeUtf8(STATIC_NAMES[i]), i);
        }
        nameToFirstIndex = Collections.unmodifiableMap(map);
    }

    private HeaderTable() {
    }
}
