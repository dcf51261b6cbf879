/*
 * Shows sixteen titled tabs over a swipeable pager inside this fragment. onCreateView inflates the
 * shared tab-and-pager layout, sets the inner PagerAdapter on the ViewPager, and then links the
 * TabLayout. That order lets the tab strip read the adapter's count and titles. Page fragments
 * come from Pagina.newInstance and live under the child fragment manager. The state adapter can
 * drop pages that leave the screen.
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

public class FrenteCamaguey extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_constitucion, container, false);
        TabLayout tabLayout = vista.findViewById(R.id.tabLayout);
        ViewPager viewPager = vista.findViewById(R.id.viewPager);
        // The child manager ties the page fragments to this fragment rather than to the activity.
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
            // Sixteen pages, 0 to 15, each titled in getPageTitle; the count and the cases must
            // change together.
            return 16;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Position 9 gives Pagina.newInstance(9, "Page # 9"), shown under the tab
            // "Columna-13".
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Avanzadas";
                case 1:
                    return "Alzados";
                case 2:
                    return "Las Maboas";
                case 3:
                    return "Cuatro Compañeros";
                case 4:
                    return "Corea";
                case 5:
                    return "Pino 3";
                case 6:
                    return "La Caobita";
                case 7:
                    return "Reorganización";
                case 8:
                    return "Fusilamiento";
                case 9:
                    return "Columna-13";
                case 10:
                    return "Charco Piedra";
                case 11:
                    return "Campo Aviación";
                case 12:
                    return "San Miguel";
                case 13:
                    return "Retirada";
                case 14:
                    return "Kilómetro-6";
                case 15:
                    return "Cuartel";
                default:
                    // A null title would leave a tab blank, but only positions past 15 reach this
                    // case.
                    return null;
            }
        }
    }
}
