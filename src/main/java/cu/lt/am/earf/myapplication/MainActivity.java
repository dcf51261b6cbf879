/*
 * Hosts the app's one screen: a toolbar, a navigation drawer and a container where section
 * fragments are swapped in. Choosing a drawer item sets the static urls array to that section's
 * asset paths, copies it into the new fragment's arguments and replaces the container's content,
 * adding the step to the back stack. The tab pages of that section then read the array from their
 * parent's arguments by tab position. The events screen works differently: buscar builds a search
 * key from a text box, radio buttons and a date picker, and an AsyncTask filters efemerides.txt in
 * the background before filling a list on the UI thread.
 */
package cu.lt.am.earf.myapplication;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public String tema;
    /**
     * Holds the last section chosen; each section keeps that array in its arguments for its pages.
     */
    public static String[] titulos, urls;
    public static int tabs, pestananro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The section label starts empty until a section other than the start page is chosen.
        ocultaTema();

        // This runs on every onCreate, so the start fragment goes into the container without a
        // back stack entry and is what Back finally returns to.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, new Inicio()).commit();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle ties the toolbar's drawer icon to the drawer. addDrawerListener makes it
        // follow open and close, and syncState sets its first state to match the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }

    // Oculta la etiqueta del tema seleccionado en la barra de navegación
    private void ocultaTema() {
        TextView etTipo = findViewById(R.id.tema);
        // Only the text is cleared; the label's visibility is left as the last section set it, so
        // it can stay visible but empty.
        etTipo.setText("");
    }


    // Si se pulsa el botón atrás, se cierra el menú.
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer absorbs the Back press; otherwise the default handling pops the fragment
        // back stack, or leaves the activity when the stack is empty.
        if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
        else super.onBackPressed();
    }

    // Tema seleccionado en el menú
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // This stays null for nav_salir and for any id not matched below, so no fragment
        // transaction is made in those cases.
        Fragment fragment = null;

        // The label lives in the activity layout, not in a fragment, so it survives the fragment
        // swaps below.
        TextView etTipo = findViewById(R.id.tema);

        int id = item.getItemId();
        if (id == R.id.nav_inicio) {
            fragment = new Inicio();
            ocultaTema();
        }
        else if (id == R.id.nav_constitucion) {
            // urls is replaced before the fragment is created, because the fragment is handed the
            // array below.
            urls = new String[]{"constitucion/constitucionque.html",
                    "constitucion/constitucionparaque.html",
                    "constitucion/constitucioncubana.html"};
            fragment = new Constitucion();
            etTipo.setText("La Constitución");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_origen) {
            // Origen shows 3 tabs, one per entry here, in the same order as its titles.
            urls = new String[]{"historia/origen/caracteristicas.html",
                    "historia/origen/aborigen.html",
                    "historia/origen/fco-origenes.html"};
            fragment = new Origen();
            etTipo.setText("Origen");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_panorama) {
            urls = new String[]{"historia/panorama/eco1760.html",
                    "historia/panorama/gobierno.html",
                    "historia/panorama/fichas.html",
                    "historia/panorama/crisis1925-33.html",
                    "historia/panorama/eco1940.html",
                    "historia/panorama/decada50.html",
                    "historia/panorama/desalojo_cupeyal.html",
                    "historia/panorama/cana2013-20.html",
                    "historia/panorama/alimentos2015-20.html",
                    "historia/panorama/tenencia.html",
                    "historia/panorama/ci-pob.html",
                    "historia/panorama/ci-emp.html",
                    "historia/panorama/ci-fin.html",
            };
            fragment = new Panorama();
            etTipo.setText("Panorama");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_politica) {
            // LuchaPolitica shows 12 tabs and Pagina indexes this array by tab position, so it
            // must keep 12 entries in the order of the tab titles; for example tab 3, Partido
            // Comunista, loads partido.html.
            urls = new String[]{"historia/luchapolitica/1-mobrero.html",
                    "historia/luchapolitica/2-caudillismo.html",
                    "historia/luchapolitica/3-huelga-marzo1935.html",
                    "historia/luchapolitica/partido.html",
                    "historia/luchapolitica/4-elecciones1940.html",
                    "historia/luchapolitica/5-asesinato-arh.html",
                    "historia/luchapolitica/juventudortodoxa.html",
                    "historia/luchapolitica/6-huelga50.html",
                    "historia/luchapolitica/partidoburgues.html",
                    "historia/luchapolitica/7-adelaida50.html",
                    "historia/luchapolitica/m-26-7.html",
                    "historia/luchapolitica/8-asesinato-srr.html",
            };
            fragment = new LuchaPolitica();
            etTipo.setText("Lucha Política");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_armada) {
            // LuchaArmada has 7 tabs, so this array needs 7 entries in tab order; position 5,
            // Pino-3, loads pino3.html.
            urls = new String[]{"historia/lucharmada/independencia.html",
                    "historia/lucharmada/independencia_veteranos.html",
                    "historia/lucharmada/columnasinvasoras.html",
                    "historia/lucharmada/guerrilleros.html",
                    "historia/lucharmada/columnasguerrilleras.html",
                    "historia/lucharmada/pino3.html",
                    "historia/lucharmada/emboscadakm6.html",
                    };
            fragment = new LuchaArmada();
            etTipo.setText("Lucha Armada");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_frentecamaguey) {
            urls = new String[]{"historia/frentecamaguey/1_avanzadasrebeldes.html",
                    "historia/frentecamaguey/1_gruposalzados.html",
                    "historia/frentecamaguey/1_maboas.html",
                    "historia/frentecamaguey/2_encuentro4c.html",
                    "historia/frentecamaguey/3_corea.html",
                    "historia/frentecamaguey/4_pino3.html",
                    "historia/frentecamaguey/5_caobita.html",
                    "historia/frentecamaguey/6_reorganiza_c11.html",
                    "historia/frentecamaguey/7_fusilamiento.html",
                    "historia/frentecamaguey/8_columna13.html",
                    "historia/frentecamaguey/9_charcopiedra.html",
                    "historia/frentecamaguey/10_aviacionfco.html",
                    "historia/frentecamaguey/12_sanmiguel.html",
                    "historia/frentecamaguey/13_retirada.html",
                    "historia/frentecamaguey/14_kilometro6.html",
                    "historia/frentecamaguey/15_cuartel.html"
                    };
            fragment = new FrenteCamaguey();
            etTipo.setText("Frente Camagüey");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_revolucion) {
            urls = new String[]{"historia/revolucion/triunfo.html",
                    "historia/revolucion/programarevolucion.html",
                    "historia/revolucion/transformaciones.html",
                    "historia/revolucion/educacion.html",
                    "historia/revolucion/salud.html",
                    "historia/revolucion/reforma_urbana.html",
                    "historia/revolucion/cult_dpte.html",
                    "historia/revolucion/sistemapolitico.html",
                    "historia/revolucion/organizaciones.html",
                    "historia/revolucion/resistencia.html",
                    "historia/revolucion/gobierno.html",
                    "historia/revolucion/20220925_referendo_familias.html"
            };
            fragment = new Revolucion();
            etTipo.setText("Revolución");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_azucarera) {
            urls = new String[]{"azucarera/madrevieja.html",
                    "azucarera/fcoycolonias.html",
                    "azucarera/central_arh.html",
                    "azucarera/zafra1970.html"};
            fragment = new IndustriaAzucarera();
            etTipo.setText("Industria Azucarera");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_sociedad) {
            urls = new String[]{"sociedad/arquitectura.html",
                    "sociedad/viviendas.html",
                    "sociedad/carnaval.html",
                    "sociedad/direccion.html",
                    "sociedad/h-notas-aas.html",
                    "sociedad/h-parque.html",
                    "sociedad/poblacional.html",
                    "sociedad/hist-edu.html",
                    "sociedad/salud.html",
                    "sociedad/sld_servicios.html"};
            fragment = new Sociedad();
            etTipo.setText("Sociedad");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_poderpopular) {
            urls = new String[]{"pp/origenespp.html",
                    "pp/ampp.html",
                    "pp/atribuciones.html",
                    "pp/cam.html",
                    "pp/cjopopular.html"};
            fragment = new PoderPopular();
            etTipo.setText("Poder Popular");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_fiestas) {
            urls = new String[]{"fiestaspt/1-bosquejo.html",
                    "fiestaspt/2-actuales.html",
                    "fiestaspt/3-reflexiones.html",
                    "fiestaspt/4-conclusiones.html",
                    "fiestaspt/5-juan-librada.html",
                    "fiestaspt/6-joseagm.html",
                    "fiestaspt/7-cristinomm.html",
                    "fiestaspt/8-irmatc.html",

                    "fiestaspt/9-gladisag.html",
                    "fiestaspt/10-idalmis-orlando-marilin.html",
                    "fiestaspt/11-susanada.html",
                    };
            fragment = new FiestasTradicionales();
            etTipo.setText("Fiestas Tradicionales");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_efemerides) {
            // This branch leaves urls as the previous choice set it, so the arguments below carry
            // that array, or null if no section was chosen yet.
            fragment = new Efemerides();
            etTipo.setText("Efemérides");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_semblanzas) {
            urls = new String[]{"semblanza/alfredojbr.html",
                    "semblanza/alipiocz.html",
                    "semblanza/amanciorh.html",
                    "semblanza/arsenioya.html",
                    "semblanza/bernardocs.html",
                    "semblanza/carlosvaa.html",
                    "semblanza/cesarsl.html",
                    "semblanza/dariogc.html",
                    "semblanza/eliocp.html",
                    "semblanza/euclidesga.html",
                    "semblanza/gerardora.html",
                    "semblanza/hernangc.html",
                    "semblanza/humbertogg.html",
                    "semblanza/luisap.html",
                    "semblanza/luiseac.html",
                    "semblanza/luismanuelrr.html",
                    "semblanza/luisneliobm.html",
                    "semblanza/oviedoch.html",
                    "semblanza/pedropf.html",
                    "semblanza/reneas.html",
                    "semblanza/rigobertobmv.html",
                    "semblanza/robertogb.html",
                    "semblanza/rodolfore.html",
                    "semblanza/rogeliocn.html",
                    "semblanza/rubenma.html",
                    "semblanza/sergioumm.html",
                    "semblanza/vicentepe.html",
            };
            fragment = new Semblanzas();
            etTipo.setText("Semblanzas");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_personalidades) {
            urls = new String[]{"personalidad/armandohd.html",
                    "personalidad/facundomv.html",
                    "personalidad/haydeesc.html",
                    "personalidad/marialni.html",
                    "personalidad/orlandote.html",
                    "personalidad/pedrorr.html",
            };
            fragment = new Personalidades();
            etTipo.setText("Personalidades");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_articulos) {
            urls = new String[]{"articulos/crimenhorrendo.html",
                    "articulos/amancio-centenario.html",
                    "articulos/sellama.html",
                    "articulos/amancio-centenario2.html",
                    "articulos/callec.html",
                    "articulos/cel-aas.html",
                    "articulos/ernestoche.html",
                    "articulos/faldiquera.html",
                    "articulos/fidelcr.html",
                    "articulos/fidel-yolovi.html",

                    "articulos/h-haydee.html",
                    "articulos/h-haydee-armando.html",
                    "articulos/himnoar.html",
                    "articulos/jerrones.html",
                    "articulos/macondo.html",
                    "articulos/che_boina.html",
                    "articulos/huracan_ike.html",
                    "articulos/paloma.html",
                    "articulos/raulguayabal.html",
                    "articulos/paloma_reaniman.html",

                    "articulos/paloma_tengo.html",
                    "articulos/paloma_contraste.html",
            };
            fragment = new Articulos();
            etTipo.setText("Artículos");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_acerca) {
            urls = new String[]{"acerca.html", "ayuda.html"};
            fragment = new Acerca();
            etTipo.setText("La Aplicación");
            etTipo.setVisibility(View.VISIBLE);
        }
        else if (id == R.id.nav_salir) finish();
        if (fragment != null) {
            // The section keeps its own urls, so its pages still find them after Back.
            Bundle arg = new Bundle();
            // The array is stored by reference under the key urls, which is the key Pagina reads
            // from its parent fragment.
            arg.putStringArray("urls", urls);
            fragment.setArguments(arg);
            // addToBackStack lets Back bring the previous section back, along with the arguments
            // it was created with.
            getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragment).addToBackStack(null).commit();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed after every choice, including one that starts no fragment.
        drawer.closeDrawer(GravityCompat.START);

        // Returning true tells NavigationView to show the item as selected.
        return true;
    }

    /**
     * Pads to two digits so month and day match the file's dates; for example 3 becomes 03, while
     * 12 stays 12.
     */
    private String dosdigitos(int numero) {
        return (numero < 10) ? ("0" + numero) : String.valueOf(numero);
    }

    public void buscar(View v) {
        // These lookups search the activity's whole view tree, so they find the search widgets
        // only while the fragment holding them is shown; otherwise they return null.
        EditText etTexto     = findViewById(R.id.etTexto);
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding the keyboard first keeps the results list from being covered.
        imm.hideSoftInputFromWindow(etTexto.getWindowToken(), 0);
        DatePicker picker    = findViewById(R.id.datePicker1);
        int d = picker.getDayOfMonth();
        // DatePicker months are zero-based, so March comes back as 2 and becomes 3 here.
        int m = picker.getMonth() + 1;
        int a = picker.getYear();
        String parSearchFor  = etTexto.getText().toString().toLowerCase();
        // An empty key would match every line, since any string contains the empty string; three
        // dashes replace it.
        if(parSearchFor.length()<1) parSearchFor = "---";
        RadioButton rbYear   = findViewById(R.id.rbYear);
        RadioButton rbFecha  = findViewById(R.id.rbFecha);
        RadioButton rbMes    = findViewById(R.id.rbMes);
        RadioButton rbTexto  = findViewById(R.id.rbTexto);
        // The radio choice overrides the typed text. With 5 March 1958 picked, the year option
        // gives 1958-, the month option gives -03-, and the date option (the final else) gives
        // 1958-03-05. The text option keeps the lowercased text.
        if (rbYear.isChecked()) parSearchFor  = a + "-";
        else if (!rbTexto.isChecked()) {
            if (rbMes.isChecked()) parSearchFor = "-" + dosdigitos(m) + "-";
            else parSearchFor = a + "-" + dosdigitos(m) + "-" + dosdigitos(d);
        }
        // Each press starts a new task; doInBackground runs off the UI thread, and onPostExecute
        // hands the matches back on the UI thread.
        new ProgressBarTask().execute(parSearchFor);
    }

    /**
     * A background filter over the events file that returns a list of maps with keys f (date) and
     * h (event text), the shape SimpleAdapter needs.
     */
    public class ProgressBarTask extends AsyncTask<String,Integer,ArrayList> {

        protected void onPreExecute() {
        }

        /**
         * args[0] is the key built by buscar; it is matched against each line as described below.
         */
        protected ArrayList doInBackground(String... args) {
            ArrayList lst = new ArrayList();
            // Lee las efemérides del fichero en assets y guarda las que contienen el texto buscado
            try {
                String line;
                // The events file is read from the APK assets; an IOException is printed, and the
                // matches found so far are still returned.
                InputStream in = getAssets().open("efemerides.txt");
                // InputStreamReader uses the platform default charset to decode the file.
                BufferedReader txtf = new BufferedReader(new InputStreamReader(in));
                while((line=txtf.readLine())!=null) {
                    HashMap<String,String> map = new HashMap<> ();
                    // The text before the first colon is taken as the date; a line with no colon
                    // gives the whole trimmed line.
                    String f = line.split(":")[0].trim();
                    // Removing f plus the colon leaves the event text. For a line such as
                    // 1958-03-05: Combate, f is 1958-03-05 and h is Combate.
                    String h = line.replace(f+":","").trim();
                    map.put("f",f); map.put("h", h);
                    // Only the event text is lowercased, to meet the lowercased search text; the
                    // date is joined unchanged, so 1958-, -03- and 1958-03-05 all match the
                    // example line.
                    if ((f+h.toLowerCase()).contains(args[0])) lst.add(map);
                }
                in.close();
            }
            catch (IOException e) { e.printStackTrace(); }
            return lst;
        }

        /**
         * Nothing is published, since doInBackground never calls publishProgress.
         */
        protected void onProgressUpdate(Integer...x) {
        }

        protected void onPostExecute(ArrayList lst) {
            ListView lviewData = findViewById(R.id.user_list);
            String[] from = new String[]{"f", "h"};
            int[] to = new int[]{R.id.fecha, R.id.hecho};
            // SimpleAdapter copies f into R.id.fecha and h into R.id.hecho of each list_row.
            ListAdapter adapter = new SimpleAdapter(MainActivity.this, lst, R.layout.list_row, from, to);
            // The adapter is still set when empty, so an earlier result list is cleared along with
            // the toast.
            if(adapter.isEmpty()) Toast.makeText(MainActivity.this, "Sin efemérides que mostrar", Toast.LENGTH_LONG).show();
            lviewData.setAdapter(adapter);
        }

        protected void onCancelled() {
        }
    }
}
