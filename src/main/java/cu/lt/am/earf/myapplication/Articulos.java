/*
 * Presents 22 article pages as swipeable tabs inside this fragment. onCreateView reuses the
 * fragment_constitucion layout, which must contain views with ids tabLayout and viewPager, or the
 * setup calls below fail on null. The inner PagerAdapter supplies the page count and a fixed title
 * for each position, and builds each page through Pagina.newInstance. The TabLayout is linked to
 * the pager after the adapter is set, so it reads those titles.
 */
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

public class Articulos extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_constitucion, container, false);
        TabLayout tabLayout = vista.findViewById(R.id.tabLayout);
        ViewPager viewPager = vista.findViewById(R.id.viewPager);
        // FragmentStatePagerAdapter may destroy off-screen page fragments and keep only their
        // saved state, which suits this many pages. The child manager nests them under this
        // fragment.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return vista;
    }
    public class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of items
        @Override
        public int getCount() {
            // Every position from 0 to 21 has a case in getPageTitle, so changing this count needs
            // a matching title.
            return 22;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh page. For position 12 it passes 12 and "Page # 12", and the
            // tab above reads "El Himno".
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Crimen horrendo";
                case 1:
                    return "Honra";
                case 2:
                    return "Se llama";
                case 3:
                    return "Centenario";
                case 4:
                    return "Calle C";
                case 5:
                    return "Mi central";
                case 6:
                    return "El Che";
                case 7:
                    return "La Faldiquera";
                case 8:
                    return "Fidel";
                case 9:
                    return "Yo vi a Fidel";
                case 10:
                    return "Haydee";
                case 11:
                    return "Haydee y Armando";
                case 12:
                    return "El Himno";
                case 13:
                    return "Jerrones";
                case 14:
                    return "Macondo";
                case 15:
                    return "Boina Guevariana";
                case 16:
                    return "Huracán Ike";
                case 17:
                    return "Paloma";
                case 18:
                    return "Raúl Castro";
                case 19:
                    return "Reaniman Guayabal";
                case 20:
                    return "Tengo que mantener";
                case 21:
                    return "Contraste Guayabal-Francisco";
                // Reached only for positions outside 0..21, which the pager does not request while
                // getCount returns 22.
                default:
                    return null;
            }
        }
    }
}
