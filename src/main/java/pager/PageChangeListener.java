/*
 * Declares three page callbacks: scroll progress with fractional and pixel offsets, page
 * selection, and scroll-state changes.
 */
package pager;

import androidx.annotation.Px;

public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
