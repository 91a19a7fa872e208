/*
 * Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper: makes the binding of
 * an inflated layout. The app's mapper is androidx.databinding.DataBinderMapperImpl (the form the
 * data-binding compiler writes it in).
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
