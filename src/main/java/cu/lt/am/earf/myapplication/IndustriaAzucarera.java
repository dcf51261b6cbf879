/*
 * Shows four titled tabs over a swipeable pager inside this fragment. It reuses the
 * fragment_constitucion layout and attaches the inner PagerAdapter to its ViewPager. It then links
 * the TabLayout so the tabs follow the adapter's count and titles. Each page is built by
 * Pagina.newInstance.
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

public class IndustriaAzucarera extends Fragment {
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
            // Four pages, matching the four title cases in getPageTitle.
            return 4;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Position 3 gives Pagina.newInstance(3, "Page # 3") under the tab "Zafra-1970".
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Madre Vieja";
                case 1:
                    return "El Francisco";
                case 2:
                    return "Amancio Rodríguez";
                case 3:
                    return "Zafra-1970";
                default:
                    // Reached only for positions past 3, which the pager does not request while
                    // the count is 4.
                    return null;
            }
        }
    }
}
