/*
 * Subclasses supply initBinding; onCreateView calls it, keeps the result in binding and returns
 * its root as the fragment's view.
 */
package me.ibrahimsn.applock.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view comes from its binding, hosted by an activity of type [A].
 */
abstract class BaseBindingFragment<A : AppCompatActivity, VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    /**
     * requireActivity throws while the fragment is detached; the cast to A is unchecked, so a
     * wrong host fails only where it is used as A.
     */
    @Suppress("UNCHECKED_CAST")
    val hostActivity: A get() = requireActivity() as A

    abstract fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Always false, because the fragment manager attaches the returned view itself.
        binding = initBinding(inflater, container, false)
        return binding.root
    }
}
