package unnamed;

import okhttp3.internal.Util;

/** OkHttp's canonical form of a host name (lower case, IP addresses normalized), or null. */
public final class DomainUtil {
    private DomainUtil() {
    }

    public static String canonicalDomain(String host) {
        return Util.canonicalizeHost(host);
    }
}
