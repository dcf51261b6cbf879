/*
 * Tests MainActivity under Robolectric, where @Before gives each test a freshly built activity.
 * Drawer taps go through toca, and checks then read the fragment in contenedor, the tema text, the
 * tab titles, and each page WebView's last URL against MainActivity.urls and the bundled assets.
 * Every action is followed by a main-looper idle so that fragment changes and posted work finish
 * before asserting. The Efemerides test also swaps the AsyncTask executor for a paused one, so
 * that background searches run only when the test releases them.
 */
package cu.lt.am.earf.myapplication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The entries of MainActivity.urls are asset paths relative to this prefix, as the page
     * assertions show.
     */
    private static final String ASSETS = "file:///android_asset/";
    private MainActivity actividad;

    @Before
    public void arranca() {
        actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Flushes work posted during start-up, so that the Inicio fragment is attached before any
        // test looks at it.
        shadowOf(getMainLooper()).idle();
    }

    private Menu menu() {
        return ((NavigationView) actividad.findViewById(R.id.nav_view)).getMenu();
    }

    // Taps a drawer entry as a user would.
    private void toca(int id) {
        // Flag 0 runs the item's selection handling as a real tap would, and the idle commits the
        // resulting fragment replace before the caller asserts.
        menu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    private Fragment mostrado() {
        return actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor);
    }

    private String tema() {
        return ((TextView) actividad.findViewById(R.id.tema)).getText().toString();
    }

    @Test
    public void alArrancarMuestraInicio() {
        assertTrue(mostrado() instanceof Inicio);
        WebView web = mostrado().getView().findViewById(R.id.webView);
        assertEquals(ASSETS + "index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("", tema());
    }

    @Test
    public void cadaEntradaMuestraSuSeccionConSusPaginas() throws IOException {
        // Pairs each tabbed drawer entry with the fragment class it must show; Efemerides and
        // Inicio have no tabs and are checked after the loop.
        Object[][] secciones = {{R.id.nav_constitucion, Constitucion.class}, {R.id.nav_origen, Origen.class},
                {R.id.nav_panorama, Panorama.class}, {R.id.nav_politica, LuchaPolitica.class},
                {R.id.nav_armada, LuchaArmada.class}, {R.id.nav_frentecamaguey, FrenteCamaguey.class},
                {R.id.nav_revolucion, Revolucion.class}, {R.id.nav_azucarera, IndustriaAzucarera.class},
                {R.id.nav_sociedad, Sociedad.class}, {R.id.nav_poderpopular, PoderPopular.class},
                {R.id.nav_fiestas, FiestasTradicionales.class}, {R.id.nav_semblanzas, Semblanzas.class},
                {R.id.nav_personalidades, Personalidades.class}, {R.id.nav_articulos, Articulos.class},
                {R.id.nav_acerca, Acerca.class}};
        for (Object[] seccion : secciones) {
            MenuItem entrada = menu().findItem((int) seccion[0]);
            toca(entrada.getItemId());
            Fragment fragmento = mostrado();
            assertEquals(seccion[1], fragmento.getClass());
            assertEquals(entrada.getTitle().toString(), tema());
            // Read after each tap, since the list belongs to the section just opened; the
            // back-navigation test keeps its own copy for the same reason.
            String[] urls = MainActivity.urls;
            TabLayout tabLayout = fragmento.getView().findViewById(R.id.tabLayout);
            // The section title is the failure message, so a count mismatch (for example 13 tabs
            // against a shorter list) names the section.
            assertEquals(tema(), urls.length, tabLayout.getTabCount());
            for (int i = 0; i < urls.length; i++) {
                assertNotNull(tema() + " " + i, tabLayout.getTabAt(i).getText());
                // open throws IOException for a missing asset, which fails the test, so every page
                // path is proven to exist.
                actividad.getAssets().open(urls[i]).close();
            }
            // The last tab too opens the page at its own position.
            tabLayout.getTabAt(urls.length - 1).select();
            shadowOf(getMainLooper()).idle();
            boolean ultima = false;
            // The adapter only keeps the selected page and its neighbours alive, so after
            // selecting the last tab of Panorama (index 12) only pages 11 and 12 are checked here,
            // and ultima proves that the last one was among them.
            for (Fragment pagina : fragmento.getChildFragmentManager().getFragments()) {
                // "someInt" carries the position that the adapter passed to Pagina.newInstance,
                // which is how a page is matched to its URL.
                int posicion = pagina.getArguments().getInt("someInt");
                WebView web = pagina.getView().findViewById(R.id.webView);
                assertEquals(ASSETS + urls[posicion], shadowOf(web).getLastLoadedUrl());
                ultima |= posicion == urls.length - 1;
            }
            assertTrue(tema(), ultima);
        }
        toca(R.id.nav_efemerides);
        assertTrue(mostrado() instanceof Efemerides);
        assertEquals("Efemérides", tema());
        toca(R.id.nav_inicio);
        assertTrue(mostrado() instanceof Inicio);
        assertEquals("", tema());
    }

    @Test
    public void atrasCierraElMenuYLuegoVuelveALaSeccionAnterior() {
        toca(R.id.nav_armada);
        String[] urlsArmada = MainActivity.urls;
        toca(R.id.nav_origen);
        DrawerLayout drawer = actividad.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press only closes it and leaves Origen in place.
        actividad.onBackPressed();
        // Robolectric draws no frames, so the closing slide is run to its end as a frame would.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(mostrado() instanceof Origen);
        // The second back press returns to LuchaArmada, so section changes must be kept on the
        // back stack.
        actividad.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(mostrado() instanceof LuchaArmada);
        // The returning section, longer than Origen, still shows its own pages, the last one too.
        ((TabLayout) mostrado().getView().findViewById(R.id.tabLayout)).getTabAt(urlsArmada.length - 1).select();
        shadowOf(getMainLooper()).idle();
        for (Fragment pagina : mostrado().getChildFragmentManager().getFragments()) {
            // Pages whose views were already torn down are skipped, because only live views have a
            // WebView to check.
            if (pagina.getView() == null) continue;
            WebView web = pagina.getView().findViewById(R.id.webView);
            // Checking against urlsArmada rather than the current static list catches a returning
            // section that still uses Origen's shorter list.
            assertEquals(ASSETS + urlsArmada[pagina.getArguments().getInt("someInt")], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void salirTerminaLaActividad() {
        toca(R.id.nav_salir);
        assertTrue(actividad.isFinishing());
    }

    @Test
    public void articuloMuestraCargaElHimno() throws IOException {
        // commitNow applies the replace at once, so no looper idle is needed before reading the
        // view.
        actividad.getSupportFragmentManager().beginTransaction()
                .replace(R.id.contenedor, new ArticuloMuestra()).commitNow();
        WebView web = mostrado().getView().findViewById(R.id.webArticulo);
        assertEquals(ASSETS + "articulos/himnoar.html", shadowOf(web).getLastLoadedUrl());
        actividad.getAssets().open("articulos/himnoar.html").close();
    }

    @Test
    public void buscaEfemeridesPorFechaMesAnoYTexto() {
        PausedExecutorService ejecutor = new PausedExecutorService();
        // AsyncTask background work now waits in this executor until busca calls runAll.
        ShadowPausedAsyncTask.overrideExecutor(ejecutor);
        toca(R.id.nav_efemerides);
        ViewGroup pantalla = (ViewGroup) mostrado().getView();
        ((DatePicker) pantalla.findViewById(R.id.datePicker1)).updateDate(1895, 1, 24);

        // DatePicker months start at 0, so updateDate(1895, 1, 24) selects February 24, 1895, and
        // the exact-date mode returns the single row "1895-02-24".
        List<String> filas = busca(pantalla, ejecutor, R.id.rbFecha, "");
        assertEquals(Collections.singletonList("1895-02-24"), filas);
        View fila = ((ListView) pantalla.findViewById(R.id.user_list)).getAdapter().getView(0, null, pantalla);
        assertEquals("Se reinicia la Guerra de Independencia.", ((TextView) fila.findViewById(R.id.hecho)).getText());
        // The next three searches expect rows sharing February 24 across years, then rows from
        // 1895, then rows matching the text, each in the order listed.
        assertEquals(Arrays.asList("1895-02-24", "1976-02-24"), busca(pantalla, ejecutor, R.id.rbMes, ""));
        assertEquals(Arrays.asList("1895-02-24", "1895-05-19"), busca(pantalla, ejecutor, R.id.rbYear, ""));
        assertEquals(Arrays.asList("1976-02-24", "2019-04-10"), busca(pantalla, ejecutor, R.id.rbTexto, "CONSTITUCIÓN"));
        // No toast has appeared yet, because every search so far returned rows.
        assertNull(ShadowToast.getTextOfLatestToast());
        // An empty text matches nothing: the old rows are cleared and the toast tells so.
        assertEquals(Collections.emptyList(), busca(pantalla, ejecutor, R.id.rbTexto, ""));
        assertEquals("Sin efemérides que mostrar", ShadowToast.getTextOfLatestToast());
    }

    // Picks the mode, types the text and presses the screen's button, then waits for the task.
    private List<String> busca(ViewGroup pantalla, PausedExecutorService ejecutor, int modo, String texto) {
        ((RadioButton) pantalla.findViewById(modo)).performClick();
        ((EditText) pantalla.findViewById(R.id.etTexto)).setText(texto);
        // The search button is found by scanning the screen root's direct children, and every
        // Button among them is clicked.
        for (int i = 0; i < pantalla.getChildCount(); i++) {
            if (pantalla.getChildAt(i) instanceof Button) pantalla.getChildAt(i).performClick();
        }
        // Runs the queued search, and the idle then delivers the task's result to the list on the
        // main thread.
        ejecutor.runAll();
        shadowOf(getMainLooper()).idle();
        ListView lista = pantalla.findViewById(R.id.user_list);
        List<String> fechas = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so each date is read
            // straight from the adapter's data rather than from rows the ListView laid out.
            View fila = lista.getAdapter().getView(i, null, lista);
            fechas.add(((TextView) fila.findViewById(R.id.fecha)).getText().toString());
        }
        return fechas;
    }
}
