/*
 * Finds every generated binding class in the ui.binding and databinding packages by listing the
 * class directories on the test class path. Each class that has a static inflate(LayoutInflater)
 * is called with one shared themed inflater, and each failure is collected instead of stopping the
 * run, so one assertion reports all the broken layouts together.
 */
package ui.binding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.LauncherTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public class BindingsTest extends LauncherTestBase {

    /**
     * Inflates every binding of the build through its inflate(LayoutInflater); a layout that lacks
     * a bound view, or holds it under another type, throws.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Every layout is inflated under R.style.SettingsTheme through this one inflater.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.SettingsTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"ui.binding", "databinding"}) {
            List<String> names = new ArrayList<>();
            // Each class-path root holding the package is opened as a directory, and its file
            // names are gathered.
            for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
                names.addAll(Arrays.asList(new File(url.toURI()).list()));
            }
            for (String name : names) {
                // Only files ending in Binding.class count; inner classes and other files are
                // skipped.
                if (!name.endsWith("Binding.class")) continue;
                Class<?> type = Class.forName(pkg + "." + name.replace(".class", ""));
                Method inflate;
                try {
                    inflate = type.getMethod("inflate", LayoutInflater.class);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                count++;
                try {
                    inflate.invoke(null, inflater);
                } catch (Exception e) {
                    // Reflection wraps the layout's exception, so its cause is recorded when there
                    // is one.
                    failures.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
                }
            }
        }
        // The count guards against the scan finding nothing, which would otherwise let the test
        // pass with no layout checked.
        assertTrue(count > 80);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
