/*
 * Robolectric tests that count ad views, meaning TextViews whose text starts with the ad prefix,
 * in MainActivity's window after events sent through ZENLAVIO.SendEvent. The splash and the banner
 * each land in their own container, and interstitials land as the top child of the decor view.
 * Destroying the activity must empty both containers.
 */
package com.zenlavio.miad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ym.sdk.ZENLAVIO;
import com.zenlavio.MainActivity;
import com.zenlavio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Ads shown for the game's events, sent through ZENLAVIO.SendEvent. */
@RunWith(RobolectricTestRunner.class)
public class MiADTest {
    private ActivityController<MainActivity> controller;
    private ViewGroup decor;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        decor = (ViewGroup) controller.get().getWindow().getDecorView();
    }

    private static boolean isAd(View view) {
        return view instanceof TextView && ((TextView) view).getText().toString().startsWith("广告");
    }

    /**
     * Counts the view itself plus every ad below it, depth first: a group holding one ad text and
     * a nested group with another ad gives 2.
     */
    private static int ads(View view) {
        int count = isAd(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += ads(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void splashAtStartAndBannerForLevelType() {
        assertEquals(1, ads(decor.findViewById(R.id.splash_ad_container)));

        // Type "3" with event "start" puts one ad into the banner container.
        ZENLAVIO.getInstance().SendEvent("3", "start", "");
        assertEquals(1, ads(decor.findViewById(R.id.banner_container)));
    }

    @Test
    public void interstitialsOverWindowForPurchaseAndMissionEvents() {
        ZENLAVIO.getInstance().SendEvent("buyCancel", "none", "");
        assertTrue(isAd(decor.getChildAt(decor.getChildCount() - 1)));
        // The number of ads after one interstitial, kept to show that the next event replaces an
        // ad rather than adding one.
        int shown = ads(decor);
        View first = decor.getChildAt(decor.getChildCount() - 1);

        ZENLAVIO.getInstance().SendEvent("9", "MissionWon", "");
        assertEquals(shown, ads(decor));
        // A different top view with an unchanged count means the old interstitial was swapped for
        // a new one.
        assertNotSame(first, decor.getChildAt(decor.getChildCount() - 1));
        assertTrue(isAd(decor.getChildAt(decor.getChildCount() - 1)));

        ZENLAVIO.getInstance().SendEvent("9", "none", "");
        // Type "9" with event "none" shows nothing new.
        assertEquals(shown, ads(decor));
    }

    @Test
    public void destroyRemovesBannerAndSplash() {
        ZENLAVIO.getInstance().SendEvent("3", "start", "");
        // decor was taken in setUp, so the containers can still be searched after destroy.
        controller.pause().stop().destroy();

        assertEquals(0, ads(decor.findViewById(R.id.splash_ad_container)));
        assertEquals(0, ads(decor.findViewById(R.id.banner_container)));
    }
}
