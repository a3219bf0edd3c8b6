/*
 * Shows stored scheduled tasks as rows, each with a zero-padded "HH : MM" time and a lock or
 * unlock label, and passes long-pressed rows to a registered delete listener. The owner fills the
 * list through setTasks, and the context saved there supplies the label strings, so setTasks has
 * to run before any row is bound. The tasks list is package-visible so the fragment can insert and
 * remove entries itself and then call the matching notify methods.
 */
package me.ibrahimsn.applock.ui.times;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.data.model.SchTask;

public class TimesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * List order is display order: the row at position n shows tasks.get(n).
     */
    final ArrayList<SchTask> tasks = new ArrayList<>();

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Appends to what is already held rather than replacing it, and sends no change notification,
     * so it is called before the adapter is attached to the RecyclerView.
     */
    void setTasks(final Context context, final List<SchTask> models) {
        this.context = context;
        tasks.addAll(models);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericViewHolder, final int position) {
        final SchTask task = tasks.get(position);

        String hour = String.valueOf(task.getHour());
        String minute = String.valueOf(task.getMinute());

        // String padding gives two digits, so hour 7 and minute 5 render as "07 : 05", while 12
        // and 30 pass through unchanged as "12 : 30".
        if (hour.length() == 1) {
            hour = "0" + hour;
        }

        if (minute.length() == 1) {
            minute = "0" + minute;
        }

        ((GenericViewHolder)genericViewHolder).tvTimeDate.setText(String.format(Locale.US, "%1$s : %2$s", hour, minute));
        // Task type 0 shows the lock label; every other value shows the unlock label.
        if (task.getTask() == 0) {
            ((GenericViewHolder) genericViewHolder).tvTimeTask.setText(context.getString(R.string.lock_the_app));
        } else {
            ((GenericViewHolder) genericViewHolder).tvTimeTask.setText(context.getString(R.string.unlock_the_app));
        }

        // The listener is set again on every bind, so a recycled row reports the task it currently
        // shows, not the one it was created for.
        genericViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return TimesAdapter.this.onItemLongClick(task, view);
            }
        });

    }

    private OnTimeDeleteListener onTimeDeleteListener;

    public interface OnTimeDeleteListener {
        void onTimeDelete(SchTask task);
    }

    public void setOnTimeDeleteListener(OnTimeDeleteListener onTimeDeleteListener) {
        this.onTimeDeleteListener = onTimeDeleteListener;
    }

    /**
     * Calls the delete listener only if one is set; returning false tells Android the long click
     * was not consumed.
     */
    final boolean onItemLongClick(SchTask task, View view) {
        if (onTimeDeleteListener != null) {
            onTimeDeleteListener.onTimeDelete(task);
        }

        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_times, parent, false);
        return new GenericViewHolder(view);
    }

    class GenericViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_date)
        TextView tvTimeDate;

        @BindView(R.id.tv_time_task)
        TextView tvTimeTask;

        private GenericViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
