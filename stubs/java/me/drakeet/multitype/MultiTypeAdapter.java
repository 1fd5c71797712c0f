/* Stand-in for the MultiType 2.x library (not served on Maven Central): a RecyclerView adapter over a
   list of Items whose rows come from the provider registered for each item's class. */
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<? extends Item> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider> providers = new ArrayList<>();

    public MultiTypeAdapter(List<? extends Item> items) {
        this.items = items;
    }

    /** Nothing in this app registers providers globally, so there is no global pool to take over. */
    public void applyGlobalMultiTypePool() {
    }

    /** The view type of a row is the index of its item's class in registration order. */
    public void register(Class<? extends Item> clazz, ItemViewProvider provider) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            classes.add(clazz);
            providers.add(provider);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int index = classes.indexOf(items.get(position).getClass());
        if (index < 0) {
            throw new IllegalStateException("No provider registered for " + items.get(position).getClass());
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
