package com.elnoro.baselib.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

    /**
     * Display text of a spec map in JSON, e.g. {"颜色":"红","尺寸":"L"} gives "红 L".
     */
    public static String getMapValue(String json) {
        // Values are joined with single spaces in the map's iteration order. A nested object
        // appears as its JSON text.
        JSONObject map = JSON.parseObject(json);
        List<String> values = new ArrayList<>();
        for (Object value : map.values()) {
            values.add(String.valueOf(value));
        }
        return String.join(" ", values);
    }
}
