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
 * Tabs for the political struggle section; pages index into the section's urls set by nav_politica.
 */
public class LuchaPolitica extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_constitucion, container, false);

        // Mapea las pestañas con el Tab
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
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
            super(fm);
        }

        // Función que recibe la posición de la página
        // y devuelve un objeto de la clase Pagina.
        @Override
        public Fragment getItem(int position) {
            // The position passed here selects the asset in the section's urls.
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Función que devuelve el número de paginas
        @Override
        public int getCount() {
            // Has to equal the length of the nav_politica urls array; a larger count reads past
            // its end.
            return 12;
        }

        // Función que recibe un entero(posición) y devuelve
        // el texto correspondiente(título).
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Movimiento Obrero";
                case 1:
                    return "Caudillismo";
                case 2:
                    return "Huelga-1935";
                case 3:
                    return "Partido Comunista";
                case 4:
                    return "Elecciones-1940";
                case 5:
                    return "Amancio y Oviedo";
                case 6:
                    return "Juventud";
                case 7:
                    return "Huelga-1950";
                case 8:
                    return "Burgueses";
                case 9:
                    return "La Adelaida";
                case 10:
                    return "M-26-7";
                case 11:
                    return "Sergio Reynó";
            }
            // Positions outside 0 to 11 get no title.
            return null;
        }
    }
}
