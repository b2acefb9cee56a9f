/*
 * Checks, in US English and simplified Chinese, that the entries of R.array.medically_repeat after
 * the first two are exactly the seven names StringUtils.formatWeekDay gives for seven consecutive
 * days. For each locale the resource qualifiers and the default Locale are switched together
 * before the array is read, and the earlier default is put back at the end.
 */
package com.lorvarel.content.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorvarel.content.R;
import com.lorvarel.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The morning-check alarm (ClockUtils.addNativeClock) skips days until the saved repeat text
 * contains StringUtils.formatWeekDay of the day, so the weekday items of R.array.medically_repeat
 * must be exactly the names SimpleDateFormat("EEEE") writes in the device language, or the
 * search never ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RepeatWeekdayNamesTest {

    @Test
    public void weekdayItemsAreTheNamesOfTheWeekInEachLanguage() {
        // Saved so that tests run later in the same JVM do not inherit the last locale of the
        // loop.
        Locale before = Locale.getDefault();
        try {
            for (Locale locale : new Locale[]{Locale.US, Locale.SIMPLIFIED_CHINESE}) {
                // Qualifiers such as "en-rUS" select the resources, while the default Locale is
                // set separately, so both are changed to keep the array and the formatted names in
                // one language.
                RuntimeEnvironment.setQualifiers(locale.getLanguage() + "-r" + locale.getCountry());
                Locale.setDefault(locale);
                List<String> items = Arrays.asList(RuntimeEnvironment.getApplication().getResources()
                        .getStringArray(R.array.medically_repeat));
                // The first two items are not day names, so only the rest are matched.
                List<String> weekdays = items.subList(2, items.size());
                Set<String> seen = new HashSet<>();
                long day = 24L * 60 * 60 * 1000;
                for (int i = 0; i < 7; i++) {
                    String name = StringUtils.formatWeekDay(System.currentTimeMillis() + i * day);
                    assertTrue(locale + ": " + name + " not in " + items, weekdays.contains(name));
                    seen.add(name);
                }
                // Seven distinct names, each found among exactly seven items, means the items are
                // precisely the week's names.
                assertEquals(locale + ": " + items, 7, seen.size());
                assertEquals(7, weekdays.size());
            }
        } finally {
            Locale.setDefault(before);
        }
    }
}
