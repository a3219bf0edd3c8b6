/*
 * Shows two sections in one RecyclerView: a header, the locked apps, a second header, then the
 * unlocked apps, so adapter positions are offset by one or two header rows when indexing the two
 * lists. Tapping a row's switch writes the new lock state to the App, saves it and reports it to
 * the presenter, but the row stays in its list. The two pending lists record which rows now differ
 * from their section, so rebinding shows the right switch state. The first header's button asks
 * the presenter to unlock every app.
 */
package me.ibrahimsn.applock.ui.apps;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.zagum.switchicon.SwitchIconView;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.applock.R;
import me.ibrahimsn.applock.data.model.App;

public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Nothing in this class adds to these lists, so other code fills them and must notify the
     * adapter itself; every position calculation below reads their sizes.
     */
    final List<App> lockedApps = new ArrayList<>();
    final List<App> unlockedApps = new ArrayList<>();

    // Apps whose switch was flipped away from the state of the list they are shown in
    private final List<App> pendingLockedToggles = new ArrayList<>();
    /**
     * Membership is checked with List.contains, so it relies on App's equals; an app is added on
     * the first tap and removed on the second.
     */
    private final List<App> pendingUnlockedToggles = new ArrayList<>();

    private final Context context;
    private final AppsMVP.Presenter presenter;

    AppsAdapter(Context context, AppsMVP.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // A header sits at the top and right after the locked apps
        if (position == 0 || position == lockedApps.size() + 1) {
            // Example with 3 locked apps: positions 0 and 4 are headers (type 0), positions 1 to 3
            // are locked rows (type 1), and position 5 onward are unlocked rows (type 2).
            return 0;
        } else if (position > 0 && position <= lockedApps.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlocked rows reuse the locked row layout and differ only in their holder class and in
        // how the switch behaves.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_app_header, parent, false));
            case 1:
                return new LockedViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_app_locked, parent, false));
            default:
                return new UnlockedViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_app_locked, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            if (position == 0) {
                // An empty section hides its header layout instead of removing the row, so the
                // item count and the position offsets stay the same.
                if (lockedApps.size() != 0) {
                    headerViewHolder.lyHeader.setVisibility(View.VISIBLE);
                    headerViewHolder.tvHeader.setText(context.getString(R.string.locked_apps));
                    headerViewHolder.btButton.setVisibility(View.VISIBLE);
                    headerViewHolder.btButton.setOnClickListener(this::onHeaderButtonClick);
                } else {
                    headerViewHolder.lyHeader.setVisibility(View.GONE);
                }
            } else {
                if (unlockedApps.size() != 0) {
                    headerViewHolder.lyHeader.setVisibility(View.VISIBLE);
                    headerViewHolder.tvHeader.setText(context.getString(R.string.unlocked_apps));
                    // The button is hidden explicitly because a recycled holder may still show it
                    // from an earlier bind as the locked header.
                    headerViewHolder.btButton.setVisibility(View.GONE);
                } else {
                    headerViewHolder.lyHeader.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof LockedViewHolder) {
            LockedViewHolder lockedViewHolder = (LockedViewHolder) holder;
            // Minus one skips the top header: position 1 maps to lockedApps index 0.
            App app = lockedApps.get(position - 1);

            lockedViewHolder.tvAppLabel.setText(app.getLabel());
            lockedViewHolder.tvAppDesc.setText(context.getString(R.string.app_desc));

            Glide.b(context)
                    .f()
                    .a(Base64.decode(app.getIcon(), Base64.DEFAULT))
                    .a(lockedViewHolder.ivAppIcon);

            // A locked app shows an enabled switch unless it has been tapped an odd number of
            // times since the last clearAll.
            if (!pendingLockedToggles.contains(app)) {
                lockedViewHolder.sivLock.setIconEnabled(true);
            } else {
                lockedViewHolder.sivLock.setIconEnabled(false);
            }
            // The listener is set again on every bind, so a recycled holder acts on the app it
            // shows now, not the one it showed before.
            lockedViewHolder.sivLock.setOnClickListener(view -> {
                onLockedAppClick(app, lockedViewHolder, view);
            });
        } else {
            UnlockedViewHolder unlockedViewHolder = (UnlockedViewHolder) holder;
            // Subtracts the locked count and both headers: with 3 locked apps, position 5 maps to
            // unlockedApps index 0.
            App app = unlockedApps.get(position - lockedApps.size() - 2);

            unlockedViewHolder.tvAppLabel.setText(app.getLabel());
            unlockedViewHolder.tvAppDesc.setText(context.getString(R.string.app_desc));

            Glide.b(context)
                    .f()
                    .a(Base64.decode(app.getIcon(), Base64.DEFAULT))
                    .a(unlockedViewHolder.ivAppIcon);

            if (!pendingUnlockedToggles.contains(app)) {
                unlockedViewHolder.sivLock.setIconEnabled(false);
            } else {
                unlockedViewHolder.sivLock.setIconEnabled(true);
            }
            unlockedViewHolder.sivLock.setOnClickListener(view -> {
                onUnlockedAppClick(app, unlockedViewHolder, view);
            });
        }
    }

    final void onHeaderButtonClick(View view) {
        presenter.unlockAll();
    }

    /**
     * Flips a locked row's switch. A first tap unlocks the app (state 0, saved, presenter told)
     * and marks it pending; a second tap locks it again and clears the mark. The app stays in
     * lockedApps either way, and only the switch icon changes.
     */
    final void onLockedAppClick(App app, LockedViewHolder lockedViewHolder, View v) {
        boolean state;

        if (pendingLockedToggles.contains(app)) {
            state = true;

            app.setLockState(1);
            app.save();

            presenter.onAppLocked(app);

            pendingLockedToggles.remove(app);
        } else {
            state = false;

            app.setLockState(0);
            app.save();

            presenter.onAppUnlocked(app);

            pendingLockedToggles.add(app);
        }

        // Updates the tapped holder directly instead of calling a notify method, so the row is not
        // rebound.
        lockedViewHolder.sivLock.setIconEnabled(state);
    }

    /**
     * Works the other way from onLockedAppClick: a first tap locks the unlocked app and marks it
     * pending, and a second tap unlocks it again.
     */
    final void onUnlockedAppClick(App app, UnlockedViewHolder unlockedViewHolder, View v) {
        boolean state;

        if (pendingUnlockedToggles.contains(app)) {
            state = false;

            app.setLockState(0);
            app.save();

            presenter.onAppUnlocked(app);

            pendingUnlockedToggles.remove(app);
        } else {
            state = true;

            app.setLockState(1);
            app.save();

            presenter.onAppLocked(app);

            pendingUnlockedToggles.add(app);
        }

        unlockedViewHolder.sivLock.setIconEnabled(state);
    }

    @Override
    public int getItemCount() {
        if (lockedApps.size() == 0 && unlockedApps.size() == 0) {
            return 0;
        }
        // Two header rows always come with the apps: 3 locked and 4 unlocked apps give 9 items.
        return lockedApps.size() + unlockedApps.size() + 2;
    }

    /**
     * Clears the pending marks together with the lists, since they only make sense for the rows
     * being removed.
     */
    public void clearAll() {
        lockedApps.clear();
        unlockedApps.clear();
        pendingLockedToggles.clear();
        pendingUnlockedToggles.clear();
        notifyDataSetChanged();
    }

    class UnlockedViewHolder extends RecyclerView.ViewHolder {

        @BindView
        ImageView ivAppIcon;

        @BindView
        TextView tvAppLabel;

        @BindView
        TextView tvAppDesc;

        @BindView
        SwitchIconView sivLock;

        private UnlockedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class LockedViewHolder extends RecyclerView.ViewHolder {

        @BindView
        ImageView ivAppIcon;

        @BindView
        TextView tvAppLabel;

        @BindView
        TextView tvAppDesc;

        @BindView
        SwitchIconView sivLock;

        private LockedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView
        LinearLayout lyHeader;

        @BindView
        TextView tvHeader;

        @BindView
        Button btButton;

        private HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
