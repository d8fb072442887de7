/*
 * Shows the payment services as swipeable tabbed pages. onCreateView loads the menu entries, and
 * an adapter serves each entry's fragment and title to the ViewPager, which the TabLayout then
 * mirrors.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrodex.benateef.R;

/** The payment services in tabs: one page per entry of MenuFactory.getPaymentItems(), titled as the entry. */
public class TabbedFragment extends BaseFragment {

    public MenuList items;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabbed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reloaded on every onCreateView, and the adapter reads this field rather than holding its
        // own copy.
        items = MenuFactory.getPaymentItems();
        ViewPager pager = view.findViewById(R.id.pager);
        // The adapter must be set before the TabLayout is linked to the pager, because the tabs
        // are built from the adapter's count and titles.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragment instance held in the menu entry, so if the pager asks for
                // the same position again it gets that same instance back.
                return items.get(position).fragment;
            }

            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return items.get(position).title;
            }
        });
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);
        return view;
    }
}
