/*
 * Shows three titled tabs over a swipeable pager inside this fragment. onCreateView inflates the
 * shared tab-and-pager layout, sets the inner PagerAdapter on the ViewPager, then links the
 * TabLayout so tabs follow the adapter's count and titles. Each page is a fragment from
 * Pagina.newInstance, held by the child fragment manager.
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

public class Constitucion extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_constitucion, container, false);
        TabLayout tabLayout = vista.findViewById(R.id.tabLayout);
        ViewPager viewPager = vista.findViewById(R.id.viewPager);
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
            // Three pages, matching the three titled cases in getPageTitle.
            return 3;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // For position 2 this passes 2 and "Page # 2", shown under the tab "Cubana".
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "¿Qué es?";
                case 1:
                    return "¿Para qué sirve?";
                case 2:
                    return "Cubana";
                default:
                    // Positions past 2 get no title, but the pager never reaches them while the
                    // count is 3.
                    return null;
            }
        }
    }
}
