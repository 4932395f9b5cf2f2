package com.elnoro.baselib.net.constant;

import com.elnoro.baselib.common.utils.MMKVUtils;

public interface ApiConstant {
    /**
     * System property mall.baseUrl points the app at another server, e.g. one on this machine;
     * read once, when the interface is first loaded.
     */
    String BASE_URL = System.getProperty("mall.baseUrl", "https://api.example/");
    /**
     * Read once when the interface is first loaded; later changes to the stored key are not picked
     * up.
     */
    String catchURL = MMKVUtils.getString("BASE_URL") == null ? "https://api-backup.example/" : MMKVUtils.getString("BASE_URL");
}
