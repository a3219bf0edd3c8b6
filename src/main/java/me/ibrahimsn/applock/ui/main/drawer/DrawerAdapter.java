/*
 * Drives a fixed fourteen-row drawer list: the constructor builds the rows, getItemViewType marks
 * two positions as headers, onCreateViewHolder picks a layout per type, and onBindViewHolder fills
 * each row from its DrawerItem. Item rows forward taps to the presenter by position, and
 * setItemStatus changes a row's status icon, which is taken from the icons array passed in. The
 * header indexes in getItemViewType, the order of menuItems and the positions the presenter
 * expects must all agree.
 */
package me.ibrahimsn.applock.ui.main.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.ibrahimsn.applock.ui.main.MainMVP;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final MainMVP.Presenter presenter;
    /**
     * Order matters: the entries at indexes 5 and 10 are headers and must stay there to match
     * getItemViewType; only the first five items show a status, each starting at status index 0.
     */
    private final DrawerItem[] menuItems;
    /**
     * Indexed by an item's status index when its status is shown, so every status value passed to
     * setItemStatus must be a valid index here.
     */
    private final Drawable[] icons;

    public DrawerAdapter(Context context, MainMVP.Presenter presenter, Drawable[] icons) {
        menuItems = new DrawerItem[]{

                new DrawerItem.DrawerMenuItem(2131230857, true, 0, 2131689634,
                        2131689623
                ),
                new DrawerItem.DrawerMenuItem(2131230860, true, 0, 2131689637,
                        2131689627
                ),
                new DrawerItem.DrawerMenuItem(2131230868, true, 0, 2131689643,
                        2131689629
                ),
                new DrawerItem.DrawerMenuItem(2131230865, true, 0, 2131689635,
                        2131689625
                ),
                new DrawerItem.DrawerMenuItem(2131230867, true, 0, 2131689638,
                        2131689628
                ),
                new DrawerItem.DrawerMenuHeader(2131689639),
                new DrawerItem.DrawerMenuItem(2131230841, false, 0, 2131689616,
                        2131689618
                ),
                new DrawerItem.DrawerMenuItem(2131230845, false, 0, 2131689631,
                        2131689621
                ),
                new DrawerItem.DrawerMenuItem(2131230866, false, 0, 2131689632,
                        2131689624
                ),
                new DrawerItem.DrawerMenuItem(2131230863, false, 0, 2131689636,
                        2131689626
                ),
                new DrawerItem.DrawerMenuHeader(2131689640),
                new DrawerItem.DrawerMenuItem(2131230857, false, 0, 2131689633,
                        2131689622
                ),
                new DrawerItem.DrawerMenuItem(2131230862, false, 0, 2131689630,
                        2131689620
                ),
                new DrawerItem.DrawerMenuItem(2131230848, false, 0, 2131689617,
                        2131689619
                ),

        };
        this.context = context;
        this.presenter = presenter;
        this.icons = icons;
    }

    /**
     * The index must point at a menu item, not 5 or 10, or the cast throws ClassCastException;
     * notifyItemChanged then rebinds only that row so the new icon appears.
     */
    public void setItemStatus(Integer index, Integer status) {
        ((DrawerItem.DrawerMenuItem) menuItems[index]).setStatusIndex(status);

        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        return menuItems.length;
    }

    // Positions 5 and 10 hold section headers
    @Override
    public int getItemViewType(int position) {
        // For example position 5 gives 0 (header layout) and position 6 gives 1 (item layout); if
        // a header moves in menuItems this test must move with it.
        return position != 5 && position != 10 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    2131492982, parent, false));

        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                2131492983, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows only get their title and no click listener, so taps on them never reach the
        // presenter.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).tvTitle
                    .setText(((DrawerItem.DrawerMenuHeader) menuItems[position]).getTitleRes());
        } else {
            final DrawerItem.DrawerMenuItem item = (DrawerItem.DrawerMenuItem) menuItems[position];
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            itemHolder.ivIcon.setImageDrawable(
                    context.getResources().getDrawable(item.getIconRes()));
            itemHolder.tvTitle.setText(item.getTitleRes());
            itemHolder.tvDescription.setText(item.getDescriptionRes());

            // The listener is replaced on every bind, so a recycled row reports the position it
            // was last bound to, not its earlier one.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClicked(position, view);
                }
            });

            // Both branches set visibility because a recycled holder may come from a row with the
            // opposite setting; GONE also frees the icon's space.
            if (item.getShowStatus()) {
                itemHolder.ivStatus.setVisibility(View.VISIBLE);
                itemHolder.ivStatus.setImageDrawable(icons[item.getStatusIndex()]);
            } else {
                itemHolder.ivStatus.setVisibility(View.GONE);
            }
        }
    }

    final void onItemClicked(int position, View view) {
        // The presenter receives the raw adapter position, headers included, so the first item
        // after the first header arrives as 6.
        presenter.menuItemClickAction(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView
        ImageView ivIcon;

        @BindView
        ImageView ivStatus;

        @BindView
        TextView tvTitle;

        @BindView
        TextView tvDescription;

        private ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tvTitle;

        private HeaderViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

    }

}
