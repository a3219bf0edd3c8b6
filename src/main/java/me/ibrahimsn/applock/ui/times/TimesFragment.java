/*
 * Screen that lists scheduled lock and unlock times, with a switch that turns the feature on or
 * off and an add button that opens the presenter's time dialog. On view creation it loads every
 * stored SchTask into the injected adapter, attaches the adapter, and shows either the list or an
 * empty placeholder. The presenter calls onTaskAdded after saving a new task, and the adapter
 * calls onTimeDelete on a long press. Both callbacks edit adapter.tasks directly, notify the
 * adapter and refresh the empty view, so the list and placeholder stay in step.
 */
package me.ibrahimsn.applock.ui.times;

import android.app.AlarmManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.activeandroid.query.Select;

import javax.inject.Inject;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.base.BaseFragment;
import me.ibrahimsn.applock.data.model.SchTask;
import me.ibrahimsn.applock.ui.main.MainActivity;
import me.ibrahimsn.applock.util.helper.LockServiceHelper;

public class TimesFragment
        extends BaseFragment
        implements TimesAdapter.OnTimeDeleteListener, TimesMVP.View {

    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;

    @BindView(R.id.sw_times)
    Switch swTimes;

    @BindView(R.id.ly_recycler_empty)
    LinearLayout lyRecyclerEmpty;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    TimesAdapter adapter;

    @Inject
    TimesMVP.Presenter presenter;

    @Inject
    AlarmManager alarmManager;

    @Inject
    LockServiceHelper lockServiceHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_times;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The query has no ordering clause, so rows appear in the order the database returns them;
        // this fragment also registers itself for long-press deletes.
        adapter.setTasks(m(), new Select().from(SchTask.class).execute());
        adapter.setOnTimeDeleteListener(this);

        swTimes.setChecked(lockServiceHelper.isTimesEnabled());

        setupRecyclerView();
        updateEmptyView();
    }

    private void setupRecyclerView() {
        // The outer NestedScrollView does the scrolling and the RecyclerView's own nested
        // scrolling is off, so the list moves with the rest of the page.
        nestedScrollView.setNestedScrollingEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(m(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.add)
    void onAddAlarmClicked() {
        presenter.showAddTimeDialog(getAppCompatActivity());
    }

    @OnCheckedChanged(R.id.sw_times)
    void onServiceChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the new switch state first, then forwards it to the hosting activity; the cast
        // fails if the fragment is hosted by anything other than MainActivity.
        lockServiceHelper.setTimesEnabled(isChecked);
        ((MainActivity) getAppCompatActivity()).setServiceEnabled(4, isChecked);
    }

    @Override
    public void onTaskAdded(SchTask task) {
        // New tasks go to the top, at index 0, the same index passed to notifyItemInserted. The
        // alarm is scheduled only after the list and empty view are updated.
        adapter.tasks.add(0, task);
        adapter.notifyItemInserted(0);
        updateEmptyView();

        presenter.scheduleTask(getAppCompatActivity(), alarmManager, task);
    }

    @Override
    public void onTimeDelete(SchTask task) {
        // ArrayList.remove(Object) drops the first element equal to task. notifyDataSetChanged
        // then rebinds every row instead of animating one removal, and only after that is the
        // database row deleted.
        adapter.tasks.remove(task);
        adapter.notifyDataSetChanged();
        task.delete();

        updateEmptyView();
    }

    public void updateEmptyView() {
        // Exactly one of the two views is visible: the list when tasks holds at least one entry,
        // and the placeholder when its size is 0.
        if (adapter.tasks.size() > 0) {
            lyRecyclerEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            lyRecyclerEmpty.setVisibility(View.VISIBLE);
        }
    }
}
