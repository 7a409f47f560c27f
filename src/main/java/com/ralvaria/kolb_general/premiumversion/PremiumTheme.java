/*
 * Keeps every premium screen setting as a public field, so that load can fill them by reflection,
 * matching JSON keys to field names. Each new PremiumTheme starts from the values written here.
 * load then overwrites only the keys that the saved JSON contains and leaves every other field at
 * its current value.
 */
package com.ralvaria.kolb_general.premiumversion;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

import settings.AppSettings;

/**
 * The premium screen's layout type, colours ("#RRGGBB") and icon. These are the defaults; a theme
 * saved in the settings (a JSON object of these field names) replaces the fields it names.
 */
public class PremiumTheme {
    /**
     * The only int field; load reads it with getInt and every other field with getString.
     */
    public int layoutType = 2;
    public String iconName = "ic_king";
    public String textColor = "#FFFFFF";
    public String gradientStartColor = "#4A148C";
    public String gradientEndColor = "#1A237E";
    public String checkColor = "#FFD54F";
    public String buttonSelectorTextColor = "#B39DDB";
    public String subscribeTextColor = "#212121";
    public String subscribeBackgroundColor = "#FFD54F";
    public String mostPopularGradientStartColor = "#FF6F00";
    public String mostPopularGradientEndColor = "#FFA000";
    public String mostPopularTextColor = "#FFFFFF";
    public String discountTextColor = "#212121";
    public String discountTagColor = "#FFD54F";
    public String secondDiscountTextColor = "#FFFFFF";
    public String secondDiscountTagColor = "#26A69A";
    public String planCardsTextColor = "#FFFFFF";
    public String planCardBackgroundColor = "#311B92";
    public String mostPopularPlanTextColor = "#212121";
    public String mostPopularPlanBackgroundColor = "#FFECB3";
    public String cardStrokeColor = "#7E57C2";
    public String framedCardStrokeColor = "#FFA000";
    public String cardTextColor = "#FFFFFF";
    public String cardBackgroundColor = "#311B92";
    public String popularCardTextColor = "#212121";
    public String popularCardBackgroundColor = "#FFECB3";

    /**
     * Reads the saved theme string from AppSettings; a null string means no theme was saved, and
     * nothing changes.
     */
    public void load(Context context) {
        String saved = AppSettings.getInstance(context).getPremiumTheme();
        if (saved == null) return;
        try {
            JSONObject json = new JSONObject(saved);
            // getFields lists only public fields, so a new setting must be public and named
            // exactly as its JSON key to be loaded.
            for (Field field : PremiumTheme.class.getFields()) {
                if (json.has(field.getName())) {
                    // For example, {"textColor":"#000000","layoutType":1} sets textColor to
                    // "#000000" and layoutType to 1 and keeps the other values. Any field that
                    // isn't an int is given a String, so a new field must be an int or a String.
                    field.set(this, field.getType() == int.class ? json.getInt(field.getName()) : json.getString(field.getName()));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            // A broken theme leaves the fields as they were.
        }
    }
}
