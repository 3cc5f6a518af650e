package com.jaltetec.didgah.common.onboarding;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The list type of the on-boarding asset, for Gson. */
public final class OnBoardingManager$1 extends TypeToken<ArrayList<OnBoardingItem>> {
    public final Type b = getType();
}
