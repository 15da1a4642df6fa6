// Stand-in for the Huawei SDK's service-URL parser (not served): the GRS value holds base URLs
// separated by commas; blanks are dropped and a trailing "/" is cut.
package com.huawei.hms.videoeditor.ui.misc;

import java.util.ArrayList;

public final class ServiceUrlParser {
    public static ArrayList<String> parseUrls(String value) {
        ArrayList<String> urls = new ArrayList<>();
        for (String url : value.split(",")) {
            url = url.trim();
            if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
            if (!url.isEmpty()) urls.add(url);
        }
        return urls;
    }
}
