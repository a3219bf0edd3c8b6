package me.ibrahimsn.applock.ui.welcome;

public interface WelcomeView {

    /*
     * Interface for pages that handle the back button
     */
    interface View {
        /**
         * Called by the activity on back press, but only for the page that is current and
         * registered.
         */
        void finishStep();
    }

}
