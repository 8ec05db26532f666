/*
 * Stand-in for the app's backend (the real server can't be had here): maps each url the app calls
 * (ApiRouter's case labels, and the two upload urls) to the handler that does the work.
 */
package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Each area (AccountApi, UserApi, CommonApi, ReportApi, ...) registers its urls here. A url added
 * with addSigned needs the signed "token" parameter (Signature), as the app's callers of that url
 * send it.
 */
final class Router {

    interface Handler {
        Reply handle(Request request);
    }

    private static final String MSG_BAD_SIGN = "签名校验失败";

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> signed = new HashMap<>();

    void add(String url, Handler handler) {
        if (handlers.put(url, handler) != null) {
            throw new IllegalStateException("url registered twice: " + url);
        }
        signed.put(url, Boolean.FALSE);
    }

    void addSigned(String url, Handler handler) {
        add(url, handler);
        signed.put(url, Boolean.TRUE);
    }

    private final Map<String, String> pages = new HashMap<>();

    /** A web page (HTML) served by GET at this url. */
    void addPage(String url, String html) {
        if (pages.put(url, html) != null) {
            throw new IllegalStateException("page registered twice: " + url);
        }
    }

    /** The page at this url, or null. */
    String page(String url) {
        return pages.get(url);
    }

    boolean has(String url) {
        return handlers.containsKey(url);
    }

    Reply dispatch(Request request) {
        Handler handler = handlers.get(request.url);
        if (handler == null) {
            return Reply.httpError(404, "unknown url: " + request.url);
        }
        if (signed.get(request.url) && !Signature.verify(request.params)) {
            return Reply.refuse(Codes.FAILED, MSG_BAD_SIGN);
        }
        return handler.handle(request);
    }
}
