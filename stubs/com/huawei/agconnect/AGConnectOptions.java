// Stand-in for AGConnect core's AGConnectOptions (Huawei's repo, not served): reads a config value by path.
package com.huawei.agconnect;

public interface AGConnectOptions {
    String getString(String path);
}
