package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.web.browser.R;
import com.web.browser.widgets.CardView;

/** View binding of layout tabs_view (the tab list). */
public final class TabsViewBinding implements ViewBinding {
    private final CardView rootView;
    public final RecyclerView tabsRecycler;
    public final ImageView newTabButton;
    public final ImageView menuButton;
    public final ImageView tabsButton;

    private TabsViewBinding(CardView rootView) {
        this.rootView = rootView;
        tabsRecycler = rootView.findViewById(R.id.tabs_recycler);
        newTabButton = rootView.findViewById(R.id.new_tab_button);
        menuButton = rootView.findViewById(R.id.menu_button);
        tabsButton = rootView.findViewById(R.id.tabs_button);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static TabsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabs_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabsViewBinding((CardView) root);
    }
}
