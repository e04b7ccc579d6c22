package com.raldabex.helper;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the translation provider's URL template from the settings file shipped with the app.
 */
public class FileIOUtils {

    public static final String PROVIDER_FILE = "provider.txt";

    /**
     * The template's first line: "##" stands for the source language, "**" for the target, and the
     * encoded query is appended. "" when the file can't be read.
     */
    public static String getProviderKey(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(PROVIDER_FILE), "UTF-8"))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
