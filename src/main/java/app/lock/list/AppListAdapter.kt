/*
 * Feeds a RecyclerView a mixed list of app rows, section titles and other items, and lets DiffUtil
 * work out the changes between list versions. getItemViewType turns each item into a type number.
 * onCreateViewHolder builds the holder for that number, and onBindViewHolder fills it from the
 * item at the position. Tapping an app row's switch flips its icon and passes the row's id and new
 * state to the caller's onToggle. Icons are loaded from png files, named after each package, in a
 * private "icons" directory.
 */
package app.lock.list

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.AppDivider
import app.data.AppTitle
import app.data.ListItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.zagum.switchicon.SwitchIconView
import androidx.viewbinding.ViewBindings
import me.ibrahimsn.applock.R
import me.ibrahimsn.applock.databinding.ItemAppBinding
import me.ibrahimsn.applock.databinding.ItemTitleBinding
import me.ibrahimsn.applock.room.App

/**
 * onToggle receives the App's nullable id and the switch state after the flip.
 */
class AppListAdapter(
    val onToggle: (Int?, Boolean) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(AppDiffCallback()) {

    inner class AppViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The icon is flipped first and isIconEnabled is read afterwards, so onToggle gets the
            // new state; a switch that showed enabled reports false.
            binding.appLockSwitcher.setOnClickListener {
                try {
                    binding.appLockSwitcher.setIconEnabled(!binding.appLockSwitcher.isIconEnabled, true)
                    // A stale bindingAdapterPosition, such as -1 while the row is being removed,
                    // makes getItem throw, and so does a failed cast; both exceptions end in the
                    // catch below.
                    val item = getItem(bindingAdapterPosition) as App
                    onToggle.invoke(item.id, binding.appLockSwitcher.isIconEnabled)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    class TitleViewHolder(val binding: ItemTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Matches the 0 that getItemViewType returns for AppTitle; app rows use 1 and every
             * other item uses 2.
             */
            const val TYPE_TITLE = 0
        }
    }

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class AppDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Apps are matched by id, titles by title resource and dividers by type; two items of
         * different kinds are never the same, so a change of kind becomes a remove plus an insert.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return if (oldItem is App && newItem is App) {
                oldItem.id == newItem.id
            } else if (oldItem is AppTitle && newItem is AppTitle) {
                oldItem.title == newItem.title
            } else if (oldItem is AppDivider && newItem is AppDivider) {
                oldItem.type == newItem.type
            } else {
                false
            }
        }

        /**
         * Uses the classes' own equals, so whatever App, AppTitle and AppDivider count as equal
         * decides whether a row is rebound.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
            return if (oldItem is App && newItem is App) {
                oldItem == newItem
            } else if (oldItem is AppTitle && newItem is AppTitle) {
                oldItem == newItem
            } else if (oldItem is AppDivider && newItem is AppDivider) {
                oldItem == newItem
            } else false
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any other ListItem, such as AppDivider, gets 2 and is shown as a placeholder row.
        return when(item){
            is App -> 1
            is AppTitle -> 0
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TitleViewHolder.TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
                    ?: throw NullPointerException("rootView")
                // The item_title root must itself be a TextView, because it serves as both the
                // binding root and its title.
                val title = view as TextView
                TitleViewHolder(ItemTitleBinding(title, title))
            }
            1 -> {
                // Inflate the app row and look up its required child views
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
                // missingId moves forward before each lookup, so the exception names the first
                // view that is absent; if icon is found but name_layout is not, name_layout is
                // reported. name_layout is checked but never stored.
                var missingId = R.id.icon
                val icon = ViewBindings.findChildViewById<View>(view, R.id.icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.name_layout
                    if (ViewBindings.findChildViewById<View>(view, R.id.name_layout) as LinearLayout? != null) {
                        missingId = R.id.app_lock_switcher
                        val switcher = ViewBindings.findChildViewById<View>(view, R.id.app_lock_switcher) as SwitchIconView?
                        if (switcher != null) {
                            missingId = R.id.name
                            val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
                            if (name != null) {
                                // The row's root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                return AppViewHolder(ItemAppBinding(view as RelativeLayout, icon, switcher, name))
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                PlaceholderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_placeholder, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val item = getItem(position) as AppTitle
                val binding = holder.binding

                // item.title holds a string resource id, which is resolved with the row's context.
                binding.title.text = binding.root.context.getString(item.title)
            }
            is AppViewHolder -> {
                val item = getItem(position) as App
                val binding = holder.binding

                binding.name.text = item.name
                // Passing false sets the state without animation, so rebound recycled rows don't
                // animate.
                binding.appLockSwitcher.setIconEnabled(item.isLocked, false)

                // getDir creates the "icons" directory if it is absent; package com.example.notes
                // maps to <icons dir>/com.example.notes.png. DiskCacheStrategy.NONE skips Glide's
                // disk cache, so a rewritten png is read again from the file.
                Glide.with(binding.root)
                    .load(
                        "${ContextWrapper(binding.root.context).getDir("icons", Context.MODE_PRIVATE).absolutePath}/${item.packageName}.png"
                    ).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.icon)
            }
            is PlaceholderViewHolder -> {}
        }
    }
}
