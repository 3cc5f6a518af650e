package com.jaltetec.didgah.common.onboarding;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.CollectionUtils;

public abstract class OnBoardingLoader {

    /**
     * Parses the asset file as a UTF-8 list of items and localizes it, with a flag set when the
     * default locale is fa_IR. An IOException returns null.
     */
    public static ArrayList loadItems(Activity activity, String fileName) {
        try {
            InputStream stream = activity.getAssets().open(fileName);
            Type type = new TypeToken<ArrayList<OnBoardingItem>>() {}.getType();
            List items = new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), type);
            stream.close();

            return CollectionUtils.toLocalizedList(items, activity, Locale.getDefault().equals(new Locale("fa", "IR")));
        } catch (IOException exception) {
            return null;
        }
    }
}
