/*
 * Mutable media settings. Defaults are empty name, path, language and format, a new ConfigOptions,
 * maxItems 10, level 7, autoPlay and showCover on, locked off and timestamp 0; other references
 * start null and other booleans false. The copy constructor sets the same defaults, then
 * overwrites every field from the source.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.util.Map;

public class MediaConfig {
    public boolean checked;
    public String format;
    public String language;
    public String name;
    public ConfigOptions options;
    public String path;
    public String sourceUrl;
    public long timestamp;
    public String token;
    public boolean valid;

    public Map<String, String> extras;

    public String targetUrl;

    public int maxItems;

    public int level;

    public boolean autoPlay;

    public boolean showCover;

    public boolean locked;

    public MediaConfig(MediaConfig config) {
        this.name = "";
        this.path = "";
        this.options = new ConfigOptions();
        this.language = "";
        this.format = "";
        this.maxItems = 10;
        this.level = 7;
        this.autoPlay = true;
        this.showCover = true;
        this.locked = false;
        this.timestamp = 0L;

        // A null config throws NullPointerException here. options and extras are assigned by
        // reference, so the copy and its source share those objects, and the ConfigOptions made
        // above is dropped.
        this.options = config.options;
        this.checked = config.checked;
        this.sourceUrl = config.sourceUrl;
        this.targetUrl = config.targetUrl;
        this.name = config.name;
        this.path = config.path;
        this.language = config.language;
        this.format = config.format;
        this.valid = config.valid;
        this.maxItems = config.maxItems;
        this.level = config.level;
        this.autoPlay = config.autoPlay;
        this.showCover = config.showCover;
        this.locked = config.locked;

        this.extras = config.extras;
        this.token = config.token;
        this.timestamp = config.timestamp;
    }

    public MediaConfig() {
        this.name = "";
        this.path = "";
        this.options = new ConfigOptions();
        this.language = "";
        this.format = "";
        this.maxItems = 10;
        this.level = 7;
        this.autoPlay = true;
        this.showCover = true;
        this.locked = false;
        this.timestamp = 0L;

    }
}
