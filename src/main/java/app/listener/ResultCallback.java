/*
 * Declares one callback that receives three values together: an H0_2.c_2, a list of U4.d_2 and a
 * d_2.
 */
package app.listener;

import T5.d_2;

import f6.H0_2;

import java.util.List;

public interface ResultCallback {
    void onResult(H0_2.c_2 loadState, List<U4.d_2> items, d_2 pagingState);
}
