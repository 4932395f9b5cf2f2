/*
 * Shows choices in an AlertDialog built from NumberPicker, DatePicker or TimePicker views and
 * hands the selection to OnSuccess when 确定 is pressed. Every NumberPicker column is set up through
 * fill, so a column's value is always the index of the text it shows. The region picker reads the
 * lazily loaded provinceData tree, which is kept in a static field after the first read. In that
 * picker a province change refills city and area, and a city change refills area.
 */
package com.zalsabex.mall.widget.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.view.OnSuccess;
import com.zalsabex.mall.constant.AppConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wheel pickers in a dialog; "确定" hands the choice to onSuccess, "取消" just closes.
 */
public class PickerView {

    /**
     * Region tree read once from res/raw/province.json:
     * [{"name":province,"city":[{"name":city,"area":[area,...]}]}].
     */
    private static JSONArray provinceData;

    /**
     * One column of texts; onSuccess gets the chosen String.
     */
    public static void pickerPop(Activity activity, List<String> list, OnSuccess onSuccess) {
        NumberPicker picker = new NumberPicker(activity);
        // The list needs at least one entry, because fill sets the maximum to its size minus one.
        fill(picker, list.toArray(new String[0]));
        // The picker's value is used as the list index, so with ["A","B","C"] and the third
        // position picked, value 2 gives list.get(2), "C".
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> onSuccess.onSuccess(list.get(picker.getValue())))
                .show();
    }

    /**
     * Date and/or time picker titled title; onSuccess gets the chosen java.util.Date (fields not
     * shown keep today's date or midnight). With fromToday no earlier day can be chosen.
     */
    public static void getTimeDialog(Activity activity, String title, boolean showDate, boolean showTime, boolean fromToday, OnSuccess onSuccess) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(activity);
        TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        if (fromToday) {
            // The minimum is one second before now, so earlier days are blocked while today can
            // still be picked.
            datePicker.setMinDate(System.currentTimeMillis() - 1000);
        }
        // Both pickers are built either way; with both flags false only the title and buttons
        // show, and the result is today at midnight.
        if (showDate) {
            layout.addView(datePicker);
        }
        if (showTime) {
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar calendar = Calendar.getInstance();
                    // clear() zeroes every field, so seconds and milliseconds end at 0, and hour
                    // and minute stay 0 unless the time picker is shown.
                    calendar.clear();
                    Calendar now = Calendar.getInstance();
                    calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    if (showDate) {
                        // DatePicker months start at 0, as Calendar's do, so picking 5 March with
                        // no time gives 5 March 00:00:00.000.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    if (showTime) {
                        // In the 24-hour view hours run 0 to 23, matching HOUR_OF_DAY, so 14:30
                        // gives that day at 14:30:00.000.
                        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                    }
                    onSuccess.onSuccess(calendar.getTime());
                })
                .show();
    }

    /**
     * Province, city and area columns, each following the one before; onSuccess gets a
     * Map<String, String> with the keys "province", "city" and "area".
     */
    public static void showProvincePicker(Activity activity, OnSuccess onSuccess) {
        JSONArray provinces = getProvinceData(activity);
        NumberPicker provincePicker = new NumberPicker(activity);
        NumberPicker cityPicker = new NumberPicker(activity);
        NumberPicker areaPicker = new NumberPicker(activity);
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(provincePicker, params);
        layout.addView(cityPicker, params);
        layout.addView(areaPicker, params);

        fill(provincePicker, names(provinces));
        // The city and area columns must match province 0 and its first city before any scroll,
        // because the listeners only react to changes.
        fillCities(provinces.getJSONObject(0), cityPicker, areaPicker);
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                fillCities(provinces.getJSONObject(newVal), cityPicker, areaPicker));
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The province index is read from the first column as it is now, so newVal indexes the
            // same city list that fillCities last put in the city column.
            JSONObject city = provinces.getJSONObject(provincePicker.getValue()).getJSONArray("city").getJSONObject(newVal);
            fill(areaPicker, city.getJSONArray("area").toArray(new String[0]));
        });

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Map<String, String> map = new HashMap<>();
                    // fill sets the minimum to 0, so each value is also the index of the text
                    // shown in that column.
                    map.put(AppConstant.PROVINCE, provincePicker.getDisplayedValues()[provincePicker.getValue()]);
                    map.put(AppConstant.CITY, cityPicker.getDisplayedValues()[cityPicker.getValue()]);
                    map.put(AppConstant.AREA, areaPicker.getDisplayedValues()[areaPicker.getValue()]);
                    onSuccess.onSuccess(map);
                })
                .show();
    }

    private static void fillCities(JSONObject province, NumberPicker cityPicker, NumberPicker areaPicker) {
        // Each province needs a non-empty city list, and its first city a non-empty area list;
        // both columns return to their first entry on every province change.
        JSONArray cities = province.getJSONArray("city");
        fill(cityPicker, names(cities));
        fill(areaPicker, cities.getJSONObject(0).getJSONArray("area").toArray(new String[0]));
    }

    /**
     * Keeps the array's order, so column position i is JSON object i, which the listeners rely on
     * when they index back into the tree.
     */
    private static String[] names(JSONArray array) {
        String[] names = new String[array.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = array.getJSONObject(i).getString("name");
        }
        return names;
    }

    /**
     * Replaces a column's texts and selects the first; the old texts are dropped before the range
     * changes, since NumberPicker rejects a range longer than its texts.
     */
    private static void fill(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        // setMaxValue decides wrapping again from the size of the range, so wrapping is turned off
        // only after the range is set.
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    private static JSONArray getProvinceData(Activity activity) {
        // If the read fails the field stays null, so the next call tries again.
        if (provinceData == null) {
            try (InputStream in = activity.getResources().openRawResource(R.raw.province)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // All chunks are gathered before any decoding, so a UTF-8 character split across
                // two reads is still decoded whole.
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                provinceData = JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("province.json unreadable", e);
            }
        }
        return provinceData;
    }
}
