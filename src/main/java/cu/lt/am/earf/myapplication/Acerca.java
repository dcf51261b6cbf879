/*
 * Shows a pager with two tabs, titled "Acerca" and "Ayuda", inside this fragment. onCreateView
 * inflates the tab-and-pager layout and gives the ViewPager the inner PagerAdapter. It then links
 * the TabLayout to the pager, so the tab strip is built from the adapter's count and titles. Pages
 * are created on demand through Pagina.newInstance.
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

public class Acerca extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista = inflater.inflate(R.layout.fragment_constitucion, container, false);
        TabLayout tabLayout = vista.findViewById(R.id.tabLayout);
        ViewPager viewPager = vista.findViewById(R.id.viewPager);
        // The child fragment manager is used because the pages are fragments nested in this one,
        // so their lifecycle follows this fragment's.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Linking after setAdapter lets the TabLayout make one tab per page, labelled by
        // getPageTitle.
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
            // Must agree with getPageTitle, which titles only positions 0 and 1.
            return 2;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            return Pagina.newInstance(position, "Page # " + position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Acerca";
                case 1:
                    return "Ayuda";
                default:
                    return null;
            }
        }
    }
}
