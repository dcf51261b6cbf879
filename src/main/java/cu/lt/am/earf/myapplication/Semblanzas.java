package cu.lt.am.earf.myapplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs for the biographical sketches; pages read the section's urls set by nav_semblanzas.
 */
public class Semblanzas extends Fragment {

    /**
     * Builds the sketches section: a tab strip plus a pager over the shared layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_constitucion, container, false);

        // Mapea las pestañas con el Tab
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // Both views come from fragment_constitucion, which must keep these ids for every section
        // that reuses it.
        ViewPager viewPager = view.findViewById(R.id.viewPager);

        // Función que añade un objeto de la clase PageAdapter al viewPager
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));

        // Función que sincroniza las pestañas con el viewPager.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }

    /**
     * Manejar diapositivas en android con PageAdapter
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            // FragmentStatePagerAdapter keeps fragments only for the pages near the current one
            // and saves the state of the rest. This bounds the number of live pages across all 27.
            super(fm);
        }

        // Función que recibe la posición de la página
        // y devuelve un objeto de la clase Pagina.
        @Override
        public Fragment getItem(int position) {
            // The position indexes urls, so page i loads urls[i]. The title at case i must name
            // that same entry.
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Función que devuelve el número de paginas
        @Override
        public int getCount() {
            // Must equal the length of the nav_semblanzas urls array.
            return 27;
        }

        // Función que recibe un entero(posición) y devuelve
        // el texto correspondiente(título).
        @Override
        public CharSequence getPageTitle(int position) {
            // One case per page, 0 to 26. Adding a page means a new case here, a new url and a
            // higher count, all at the same position.
            switch (position) {
                case 0:
                    return "Alfredo J.B.R.";
                case 1:
                    return "Alipio C.Z.";
                case 2:
                    return "Amancio R.H.";
                case 3:
                    return "Arsenio Y.A.";
                case 4:
                    return "Bernardo C.S.";
                case 5:
                    return "Carlos V.A.A.";
                case 6:
                    return "César S.L.";
                case 7:
                    return "Darío G.C.";
                case 8:
                    return "Elio C.P.";
                case 9:
                    return "Euclides G.A.";
                case 10:
                    return "Gerardo R.A.";
                case 11:
                    return "Hernán G.C.";
                case 12:
                    return "Humberto G.G.";
                case 13:
                    return "Luis A.P.";
                case 14:
                    return "Luis E.A.C.";
                case 15:
                    return "Luis Manuel R.R.";
                case 16:
                    return "Luis Nelio B.M.";
                case 17:
                    return "Oviedo C.H.";
                case 18:
                    return "Pedro P.F.";
                case 19:
                    return "René A.S.";
                case 20:
                    return "Rigoberto B.M.V.";
                case 21:
                    return "Roberto G.B.";
                case 22:
                    return "Rodolfo R.E.";
                case 23:
                    return "Rogelio C.N.";
                case 24:
                    return "Rubén M.A.";
                case 25:
                    return "Sergio U.M.M.";
                case 26:
                    return "Vicente P.E.";
            }
            // Positions outside 0 to 26 get no title.
            return null;
        }
    }
}
