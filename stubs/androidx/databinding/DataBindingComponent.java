/*
 * Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent (the app declares
 * no binding adapters that need an instance).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
