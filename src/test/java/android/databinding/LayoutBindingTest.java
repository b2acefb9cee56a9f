/*
 * Checks each file under src/main/res/layout: it inflates the file with the app theme, binds it
 * through DataBindingUtil, and checks the result against the class its name maps to. For a layout
 * with a class, every non-static view or nested-binding field of that class must be filled after
 * binding. Problems are collected per layout instead of stopping at the first, then reported
 * together. The number of layouts that bind must also equal 169 exactly.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.lorvarel.content.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of res/layout, inflated as the app inflates it and bound through DataBindingUtil,
 * gets the binding class its name gives (activity_login -> ActivityLoginBinding in one of the three
 * databinding packages); a layout without one is no binding layout. A root tag, binding tag, id or
 * view type that the generated class does not expect makes the bind fail or leaves one of its
 * view fields empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
    private static final String[] PACKAGES = {
            "com.lorvarel.content.databinding.", "com.lorvarel.widget.databinding.",
            "com.obletra.imageselect.databinding."};

    @Test
    public void everyLayoutGetsItsBindingClass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco is started before any inflation so that layouts holding drawee views can be
        // built.
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        // The theme wrapper lets theme attributes used in layouts resolve as they do in the app.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // A relative path, so it resolves against the directory the test runs in.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files != null && files.length > 0);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // For example, "activity_login.xml" becomes "activity_login", the name of its field in
            // R.layout.
            String name = file.substring(0, file.length() - ".xml".length());
            Class<?> expected = bindingClass(name);
            try {
                View view = inflater.inflate(R.layout.class.getField(name).getInt(null), null, false);
                if (expected == null) {
                    try {
                        // A layout that is not a binding layout makes bind throw
                        // IllegalArgumentException, so returning normally counts as a failure.
                        DataBindingUtil.bind(view);
                        failures.add(name + ": bound without a binding class");
                    } catch (IllegalArgumentException notBinding) {
                        // a plain layout
                    }
                } else {
                    ViewDataBinding binding = DataBindingUtil.bind(view);
                    assertEquals(expected, binding.getClass());
                    // Only fields declared by the generated class itself are checked; inherited
                    // ones are not.
                    for (Field field : expected.getDeclaredFields()) {
                        boolean viewField = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        if (viewField && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            if (field.get(binding) == null) failures.add(name + ": no view for " + field.getName());
                        }
                    }
                    bound++;
                }
            } catch (Throwable t) {
                // Throwable is caught so that one layout failing to inflate or bind does not stop
                // the rest.
                failures.add(name + ": " + t);
            }
        }
        if (!failures.isEmpty()) fail(failures.size() + " layouts fail:\n" + String.join("\n", failures));
        assertEquals(169, bound);
    }

    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            // For example, "item_dir" becomes "Item" + "Dir", and "ItemDir" + "Binding" is looked
            // up.
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : PACKAGES) {
            try {
                // The first package that holds the class is used.
                return Class.forName(pkg + name + "Binding");
            } catch (ClassNotFoundException notThere) {
                // next package
            }
        }
        return null;
    }
}
