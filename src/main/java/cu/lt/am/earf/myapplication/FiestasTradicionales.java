/*
 * Shows eleven titled tabs over a swipeable pager inside this fragment. It reuses the
 * fragment_constitucion layout and looks up its tabLayout and viewPager views. It installs the
 * inner PagerAdapter and then links the tabs, so each tab takes its label from getPageTitle. Pages
 * are made on demand by Pagina.newInstance.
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

public class FiestasTradicionales extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_constitucion, container, false);
        TabLayout tabLayout = vista.findViewById(R.id.tabLayout);
        ViewPager viewPager = vista.findViewById(R.id.viewPager);
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Must come after setAdapter so that all eleven tabs are created from the adapter at once.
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
            // Eleven pages, positions 0 to 10; each must keep a title case below.
            return 11;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Position 6, for example, yields Pagina.newInstance(6, "Page # 6") under the tab
            // "Tatá".
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Bosquejo";
                case 1:
                    return "Actuales";
                case 2:
                    return "Reflexiones";
                case 3:
                    return "Conclusiones";
                case 4:
                    return "Pedro-Carmen";
                case 5:
                    return "Luis Alberto";
                case 6:
                    return "Tatá";
                case 7:
                    return "Rosa Pereda";
                case 8:
                    return "Elena Montes";
                case 9:
                    return "Nora-Tomás-Lidia";
                case 10:
                    return "Clara Benítez";
                default:
                    // Only positions beyond 10 land here, and the pager does not ask for them
                    // while the count stays 11.
                    return null;
            }
        }
    }
}
