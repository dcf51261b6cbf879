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
 * Tabs for the people's power section; pages read the section's urls set by nav_poderpopular.
 */
public class PoderPopular extends Fragment {

    /**
     * Same shape as the other sections: the shared layout, with one tab per adapter page.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_constitucion, container, false);

        // Mapea las pestañas con el Tab
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // Both views are looked up in fragment_constitucion. If either id is missing there,
        // setAdapter or setupWithViewPager below fails on null.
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
            // The manager given here owns the pages, so they are saved and restored with this
            // fragment's children.
            super(fm);
        }

        // Función que recibe la posición de la página
        // y devuelve un objeto de la clase Pagina.
        @Override
        public Fragment getItem(int position) {
            // Only the position selects the page's content, as an index into the urls set by
            // nav_poderpopular.
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Función que devuelve el número de paginas
        @Override
        public int getCount() {
            // Must equal the length of the nav_poderpopular urls array.
            return 5;
        }

        // Función que recibe un entero(posición) y devuelve
        // el texto correspondiente(título).
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles run in urls order, with five cases for five pages.
            switch (position) {
                case 0:
                    return "Orígenes";
                case 1:
                    return "AMPP";
                case 2:
                    return "Atribuciones";
                case 3:
                    return "CAM";
                case 4:
                    return "Consejo Popular";
            }
            // Positions outside 0 to 4 get no title.
            return null;
        }
    }
}
