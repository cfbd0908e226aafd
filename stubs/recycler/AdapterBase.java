// Stands in for RecyclerView's Adapter, which it extends; holders are made for the RecyclerView parent.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderBase> {
    public abstract ViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }
}
