// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any
// registry). The generated component would expose instance binding adapters; this app uses none.
package androidx.databinding;

public interface DataBindingComponent {
}
