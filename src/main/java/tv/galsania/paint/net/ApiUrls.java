/*
 * Static builders that join the base address with a path and a query string. Free-text and id
 * parameters pass through encode, while page numbers and ip are appended as decimals. BASE_URL is
 * a mutable static, so reassigning it redirects every url built afterwards.
 */
package tv.galsania.paint.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the request urls of the API; every path hangs off BASE_URL.
 */
public class ApiUrls {

    /**
     * the one base-address setting of the API server
     */
    public static String BASE_URL = "http://localhost:8765";

    private static String encode(String value) {
        try {
            // Every Java runtime must support UTF-8, so the catch only rewraps a checked
            // exception. A space becomes + and & becomes %26, so the search key "oil & water" is
            // sent as oil+%26+water.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getHomeUrl() {
        return BASE_URL + "/home";
    }

    public static String getTypesUrl() {
        return BASE_URL + "/types";
    }

    public static String getFilterUrl(String type, int page) {
        // page is appended as a plain decimal: type "kids" with page 2 gives
        // /filter?type=kids&page=2.
        return BASE_URL + "/filter?type=" + encode(type) + "&page=" + page;
    }

    public static String getSearchUrl(String key, int page) {
        return BASE_URL + "/search?key=" + encode(key) + "&page=" + page;
    }

    public static String getDetailUrl(String id) {
        return BASE_URL + "/detail?id=" + encode(id);
    }

    public static String getHotKeywordsUrl() {
        return BASE_URL + "/hotkeywords";
    }

    public static String getPlayerVidUrl(String id) {
        return BASE_URL + "/vid?id=" + encode(id);
    }

    public static String getYoukuInfoUrl(String vid) {
        return BASE_URL + "/youku/info?vid=" + encode(vid);
    }

    /**
     * ep and sign come already encoded from the caller.
     */
    public static String getYoukuUrl(String vid, String sourceVid, long ip, String ep, String ts, String sign) {
        return BASE_URL + "/youku/url?vid=" + encode(vid) + "&source=" + encode(sourceVid) + "&ip=" + ip
                + "&ep=" + ep + "&ts=" + ts + "&sign=" + sign;
    }

    public static String getUrlDirectUrl(String vid) {
        return BASE_URL + "/urldirect?vid=" + encode(vid);
    }
}
