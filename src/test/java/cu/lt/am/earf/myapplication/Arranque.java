/*
 * Builds MainActivity once under Robolectric, optionally taps the drawer entry named by the
 * "seccion" property, then reads everything back from that same activity instance. The reads
 * follow the view tree down: menu titles, the fragment in contenedor, its tab texts, and the
 * address last loaded by its first WebView.
 */
package cu.lt.am.earf.myapplication;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start. There is no device here: Robolectric is the host. It builds MainActivity through its
 * lifecycle and prints what the screen shows; with -Dseccion=<an entry's title> it first taps
 * that drawer entry. It asserts nothing, so the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arranca() {
        // setup() drives the activity through create, start and resume, so the drawer menu and the
        // first fragment exist before anything is read.
        MainActivity actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu();
        // With no property set, seccion is null and equals(null) is false for every title, so no
        // entry is tapped and the start screen is printed.
        String seccion = System.getProperty("seccion");
        // Each entry whose title matches is tapped, in menu order, so two entries with the same
        // title would both fire.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(seccion)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        // The tap's fragment change only runs once the main looper is idled; without this the
        // printout would still describe the previous screen.
        shadowOf(getMainLooper()).idle();

        System.out.println("Tema: " + ((TextView) actividad.findViewById(R.id.tema)).getText());
        System.out.print("Menú:");
        for (int i = 0; i < menu.size(); i++) System.out.print(" [" + menu.getItem(i).getTitle() + "]");
        System.out.println();
        Fragment fragment = actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor);
        System.out.println("Pantalla: " + fragment.getClass().getSimpleName());
        // findViewById gives null when the shown screen has no view with this id, and then the tab
        // line is skipped.
        TabLayout tabLayout = fragment.getView().findViewById(R.id.tabLayout);
        if (tabLayout != null) {
            System.out.print("Pestañas:");
            for (int i = 0; i < tabLayout.getTabCount(); i++) System.out.print(" [" + tabLayout.getTabAt(i).getText() + "]");
            System.out.println();
        }
        WebView web = primeraWeb(fragment.getView());
        if (web != null) System.out.println("Página: " + shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first, parent before children: returns the first WebView in child order, which on a
     * tabbed screen need not be the selected tab's page, or null if there is none.
     */
    private static WebView primeraWeb(View vista) {
        if (vista instanceof WebView) return (WebView) vista;
        if (!(vista instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
            WebView web = primeraWeb(((ViewGroup) vista).getChildAt(i));
            if (web != null) return web;
        }
        return null;
    }
}
