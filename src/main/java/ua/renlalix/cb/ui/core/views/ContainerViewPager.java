/*
 * A pager from the bottom-navigation library whose setAdapter always throws IllegalStateException,
 * so no adapter can be set through that method.
 */
package ua.renlalix.cb.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public class ContainerViewPager extends AHBottomNavigationViewPager {
	public ContainerViewPager(Context context) {
		this(context, null);
	}

	public ContainerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	
	}

	public Fragment getCurrentFragment() {

	    // Joins the pager's view id and current page index in the form FragmentPagerAdapter uses
	    // for fragment tags; id 7 on page 2 gives android:switcher:7:2.
	    String TAG="android:switcher:" + getId() + ":" + getCurrentItem();

	    throw null;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		throw new IllegalStateException("please, usage method init(fm, adapter)");
	}

}
