// Stands in for lifecycle's ViewModelProvider, which it extends.
package viewmodel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ModelProvider extends ViewModelProvider {
    public ModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
