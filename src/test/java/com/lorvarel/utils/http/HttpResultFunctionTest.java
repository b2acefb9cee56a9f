/*
 * Checks that HttpResultFunction picks a ResultParam by the service named in the reply, falling
 * back to the one given to its constructor.
 */
package com.lorvarel.utils.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.agera.Result;
import com.lorvarel.content.bean.app.Version;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A reply's data is parsed with the ResultParam put for the reply's service, else the default one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpResultFunctionTest {

    private static Object parse(HttpResultFunction function, String service) throws Exception {
        // The reply carries its service name next to data, and that name is what the function
        // looks up.
        JSONObject reply = new JSONObject("{\"data\":{\"versionNum\":541}}").put("service", service);
        return function.apply(Result.success(reply)).get();
    }

    @Test
    public void theRepliesServiceChoosesHowItIsParsed() throws Exception {
        HttpResultFunction function = new HttpResultFunction(new ResultParam(-1, String.class, null));
        function.put("AppVersionUpdateService", new ResultParam(0, Version.class, null));
        // The first ResultParam put for a service stays.
        function.put("AppVersionUpdateService", new ResultParam(-1, String.class, null));

        // The first entry for the service decodes data into a Version.
        assertEquals(541, ((Version) parse(function, "AppVersionUpdateService")).getVersionNum());
        // With the default String ResultParam, the data object comes back as its JSON text.
        assertEquals("{\"versionNum\":541}", parse(function, "OtherService"));
    }
}
