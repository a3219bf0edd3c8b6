/*
 * Supplies a Glide RequestManager for the given context through Glide.with.
 */
package me.ibrahimsn.applock.di.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageModule {

    RequestManager provideGlide(Context context) {
        return Glide.with(context);
    }

}
