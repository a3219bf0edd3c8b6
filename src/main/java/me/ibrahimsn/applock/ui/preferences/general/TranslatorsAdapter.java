/*
 * Supplies a RecyclerView with a fixed list of four translator credits, each row from
 * item_dialog_translators showing a name and a language.
 */
package me.ibrahimsn.applock.ui.preferences.general;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.data.model.Translator;

public class TranslatorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor and never changed, so getItemCount returns four.
     */
    private final ArrayList<Translator> translators;

    TranslatorsAdapter() {
        translators = new ArrayList<>();
        translators.add(new Translator("Juan Perez", "Spanish"));
        translators.add(new Translator("Ayse Yilmaz", "Turkish"));
        translators.add(new Translator("Ion Popescu", "Romanian"));
        translators.add(new Translator("Marco Rossi", "Italian"));
    }

    @Override
    public int getItemCount() {
        return translators.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns this holder type for every row; the
        // name goes to the dialog_item_translator view and the language to dialog_item_language.
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        Translator translator = translators.get(position);
        genericViewHolder.nameView.setText(translator.name);
        genericViewHolder.languageView.setText(translator.language);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_dialog_translators, parent, false);
        return new GenericViewHolder(view);
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {

        final TextView nameView;
        final TextView languageView;

        GenericViewHolder(View itemView) {
            super(itemView);

            // Finds both text views once per inflated row, so binding a recycled row only sets
            // text.
            languageView = itemView.findViewById(R.id.dialog_item_language);
            nameView = itemView.findViewById(R.id.dialog_item_translator);
        }

    }

}
