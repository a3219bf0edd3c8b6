/*
 * Supplies a RecyclerView with a fixed, in-memory list of open-source credits, each shown as an
 * author and a name in an item_dialog row.
 */
package me.ibrahimsn.applock.ui.preferences.general;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.data.model.OpenSource;

public class OpenSourcesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled once in the constructor and never changed afterwards, so getItemCount is always nine.
     */
    private final ArrayList<OpenSource> openSources;

    OpenSourcesAdapter() {
        openSources = new ArrayList<>();
        openSources.add(new OpenSource("afollestad", "Material Dialogs"));
        openSources.add(new OpenSource("ReactiveX", "RxJava"));
        openSources.add(new OpenSource("ReactiveX", "RxAndroid"));
        openSources.add(new OpenSource("pardom", "ActiveAndroid"));
        openSources.add(new OpenSource("zagum", "Android SwitchIcon"));
        openSources.add(new OpenSource("takwolf", "lock9view"));
        openSources.add(new OpenSource("ajalt", "Reprint"));
        openSources.add(new OpenSource("bumptech", "Glide"));
        openSources.add(new OpenSource("jakewharton", "ButterKnife"));
    }

    @Override
    public int getItemCount() {
        return openSources.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OpenSource openSource = openSources.get(position);
        // The cast holds because onCreateViewHolder returns a GenericViewHolder for every view
        // type; position ranges from 0 to 8.
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        genericViewHolder.authorView.setText(openSource.author);
        genericViewHolder.nameView.setText(openSource.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is passed
        // only so the row's layout parameters are resolved.
        View view = inflater.inflate(R.layout.item_dialog, parent, false);
        return new GenericViewHolder(view);
    }

    /**
     * Looks up the two text views once per inflated row, so rebinding a recycled row only sets
     * text.
     */
    private class GenericViewHolder extends RecyclerView.ViewHolder {

        private final TextView authorView;
        private final TextView nameView;

        private GenericViewHolder(View itemView) {
            super(itemView);

            authorView = itemView.findViewById(R.id.dialog_item_author);
            nameView = itemView.findViewById(R.id.dialog_item_name);
        }

    }

}
