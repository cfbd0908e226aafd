// Stands in for RecyclerView's ViewHolder, which it extends.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
