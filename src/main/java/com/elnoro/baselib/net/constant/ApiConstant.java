package com.elnoro.baselib.net.constant;

import com.elnoro.baselib.common.utils.MMKVUtils;

public interface ApiConstant {
    String BASE_URL = "https://api.example/";
    /**
     * Read once when the interface is first loaded; later changes to the stored key are not picked
     * up.
     */
    String catchURL = MMKVUtils.getString("BASE_URL") == null ? "https://api-backup.example/" : MMKVUtils.getString("BASE_URL");
}
